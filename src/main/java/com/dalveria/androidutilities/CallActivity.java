/*
 * Bridge that Unity calls to show alert dialogs with one, two or three buttons and short or long
 * toasts on the current Unity activity. Every dialog and toast is built inside runOnUiThread,
 * because Android views must be created on the UI thread. Button clicks report back through
 * UnitySendMessage to the object named in objName, calling pressedPositive, pressedNegative or
 * pressedNeutral with the caller's TAG so the receiver can tell which dialog was answered.
 * setObjectName should therefore be called before dialogs are shown.
 */
package com.dalveria.androidutilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class CallActivity {
	
	/**
	 * Shared instance created lazily by getInstance; the constructor is public, so other instances
	 * can exist, each with its own objName.
	 */
	public static CallActivity instance;
	String objName = "";
	String title = "";
	String msg = "";
	String positive = "";
	String negative = "";
	String neutral = "";
	String iconName = "";
	String funcName = "";
	boolean toastLength = false;


	public static CallActivity getInstance() {
		if (instance == null) {
			instance = new CallActivity();
		}
		return instance;
	}

	public CallActivity() {
	}

	public void SetActivity() {

	}
	
	public void dialogBoxWithOneButton(final String title, final String msg, final String buttonName, final String iconName, final String TAG) {

		// The dialog is built and shown later on the UI thread, so this method returns before the
		// dialog appears.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(title); 
				builder.setMessage(msg);

				// getIdentifier looks up a drawable by name in this app's package and returns 0
				// when there is none, so the check below leaves the dialog without an icon rather
				// than failing.
				int		iconId = getActivity().getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName());
				Log.d("icon id ",   iconName + " " + iconId);
				if( iconId > 0 )
				{
					builder.setIcon(iconId);
				}
				
				builder.setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// objName is read when the button is clicked, not when the dialog is
						// shown, so calling setObjectName while a dialog is open redirects its
						// reply.
						UnityPlayer.UnitySendMessage(objName, "pressedPositive", TAG);
					}});
				builder.show();
			}
		});
	}
	
	/**
	 * Same flow as the one-button dialog, with negative and neutral buttons that report their own
	 * method names.
	 */
	public void dialogBoxWithThreeButtons(final String title, final String msg, final String positiveName, final String negativeName, final String neutralName, final String iconName, final String TAG) {

		getActivity().runOnUiThread(new Runnable() {
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(title); 
				builder.setMessage(msg);

				
				int		iconId = getActivity().getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName());
				Log.d("icon id ",   iconName + " " + iconId);
				if( iconId > 0 )
				{
					builder.setIcon(iconId);
				}
				
				builder.setPositiveButton(positiveName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						
						UnityPlayer.UnitySendMessage(objName, "pressedPositive", TAG);
					}});
				
				builder.setNegativeButton(negativeName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage(objName, "pressedNegative", TAG);
					}});
				
				// The neutral button sends pressedNeutral with the same TAG as the other two
				// buttons.
				builder.setNeutralButton(neutralName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage(objName, "pressedNeutral", TAG);
					}});
				
				builder.show();
			}
		});
	}

	/**
	 * Two-button variant: positive and negative only.
	 */
	public void dialogBoxWithTwoButtons(final String title, final String msg, final String positiveName, final String negativeName, final String iconName, final String TAG) {

		getActivity().runOnUiThread(new Runnable() {
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(title); 
				builder.setMessage(msg);

				int		iconId = getActivity().getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName());
				Log.d("icon id ",   iconName + " " + iconId);
				if( iconId > 0 )
				{
					builder.setIcon(iconId);
				}
				
				builder.setPositiveButton(positiveName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage(objName, "pressedPositive", TAG);
					}});
				
				builder.setNegativeButton(negativeName, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage(objName, "pressedNegative", TAG);
					}});

				builder.show();
			}
		});
	}

	/**
	 * The activity is fetched again on every call, so dialogs and toasts attach to whichever
	 * activity Unity currently holds.
	 */
	public Activity getActivity() {
		return UnityPlayer.currentActivity;
	}
	
	/**
	 * Sets the Unity object that receives every button callback from dialogs shown through this
	 * instance.
	 */
	public void setObjectName(String Name){
		Log.d("AVP Pro", "Object Name " + Name);
		this.objName = Name;	
	}
	
	/**
	 * Shows the text using the platform's long toast duration.
	 */
	public void toastLong(final String text){
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Shows the text using the platform's short toast duration.
	 */
	public void toastShort(final String text){
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
