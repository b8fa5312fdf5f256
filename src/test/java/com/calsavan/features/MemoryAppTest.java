/*
 * Checks that the memory query logs the device's memory class under the tag onCreate and sends the
 * native heap size to AndroidMemoryApp.OnMemoryInfoRetrieved, read back from the Unity log tag.
 */
package com.calsavan.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Debug;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MemoryAppTest {

	@Test
	public void reportsMemoryClassAndSendsNativeHeapSize() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// The memory class is fixed at 192 so the expected log line is known; currentActivity was
		// set first so the code under test can reach this activity.
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryClass(192);
		MemoryApp.GetMaxMemoryAllowed();
		assertEquals("**** MemoryClass:192", ShadowLog.getLogsForTag("onCreate").get(0).msg);
		assertEquals("AndroidMemoryApp.OnMemoryInfoRetrieved(" + Debug.getNativeHeapSize() + ")",
				ShadowLog.getLogsForTag("Unity").get(0).msg);
	}
}
