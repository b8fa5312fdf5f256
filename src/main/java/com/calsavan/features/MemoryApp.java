package com.calsavan.features;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.os.Debug;
import android.util.Log;

import com.calsavan.utils.NativeUtility;
import com.unity3d.player.UnityPlayer;

/**
 * Reports memory limits to the Unity object "AndroidMemoryApp"; it must run after the launcher
 * activity exists, as the activity manager is reached through it.
 */
@SuppressLint("NewApi")
public class MemoryApp {


	public static void GetMaxMemoryAllowed() {
		
		
		long maxMemory = Runtime.getRuntime().maxMemory();

		long maxMem = android.os.Debug.getNativeHeapSize();
				
		Activity _context = NativeUtility.GetLauncherActivity();
		ActivityManager am = (ActivityManager) NativeUtility.GetLauncherActivity().getSystemService(_context.ACTIVITY_SERVICE);

		// The per-app heap limit in megabytes; it is logged but not sent.
		int memoryClass = am.getMemoryClass();
		
		String maxMemory1 = Integer.toString(memoryClass);
		String maxMemory2 =  Long.toString(maxMem);	
	
		Log.v("onCreate", "**** MemoryClass:" + maxMemory1);
		Log.v("onCreate", "**** maxMemory:" + maxMemory2);
		
		// Only the native heap size, in bytes as a decimal string, reaches Unity.
		UnityPlayer.UnitySendMessage("AndroidMemoryApp",  "OnMemoryInfoRetrieved", maxMemory2);
	}
	
	
}
