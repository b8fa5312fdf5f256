package com.calsavan.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Gives the plugins the activity that Unity's player runs in.
 */
public class NativeUtility {

	public static Activity GetLauncherActivity() {
		return UnityPlayer.currentActivity;
	}
}
