import android.app.Activity;
import android.app.AlertDialog;

import com.calsavan.features.MemoryApp;
import com.dalveria.androidutilities.CallActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does Unity's part: holds an activity and calls the plugins as the game's C# scripts would. The lines
 * tagged I/Unity are the messages that the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

		CallActivity plugin = CallActivity.getInstance();
		plugin.setObjectName("DialogListener");
		plugin.dialogBoxWithThreeButtons("Race over", "Race again?", "Yes", "No", "Garage", "app_icon", "raceOver");
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();

		plugin.toastShort("Saved");
		ShadowLooper.idleMainLooper();
		MemoryApp.GetMaxMemoryAllowed();
	}
}
