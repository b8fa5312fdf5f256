/*
 * Reads the current native heap size and the app's memory class, logs both, and sends only the
 * heap size to the Unity object "AndroidMemoryApp" via its "OnMemoryInfoRetrieved" method.
 */
package com.calsavan.features;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;

import com.calsavan.utils.NativeUtility;
import com.unity3d.player.UnityPlayer;

@SuppressLint("NewApi")
public class MemoryApp {


	public static void GetMaxMemoryAllowed() {
		
		
		// Total size in bytes of the native heap at this moment, which is what gets logged as
		// "maxMemory" and sent to Unity.
		long nativeHeapSize = Debug.getNativeHeapSize();
				
		ActivityManager am = (ActivityManager) NativeUtility.GetLauncherActivity().getSystemService(Context.ACTIVITY_SERVICE);

		// Memory class is in megabytes and is only logged, never passed to Unity.
		int memoryClass = am.getMemoryClass();
		
		String nativeHeapSizeText = Long.toString(nativeHeapSize);	
	
		Log.v("onCreate", "**** MemoryClass:" + memoryClass);
		Log.v("onCreate", "**** maxMemory:" + nativeHeapSizeText);
		
		// Unity receives the byte count as a decimal string.
		UnityPlayer.UnitySendMessage("AndroidMemoryApp",  "OnMemoryInfoRetrieved", nativeHeapSizeText);
	}
	
	
}
