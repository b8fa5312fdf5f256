/*
 * Checks that the app's package matches the package of the generated Manifest class and that the
 * app declares its C2D_MESSAGE permission with signature protection.
 */
package com.tellalio.realrivalsfuriousracing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

	@Test
	public void appDeclaresItsC2dPermission() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(Manifest.class.getPackage().getName(), activity.getPackageName());
		// getPermissionInfo throws if the permission is not declared, failing the test through
		// throws Exception.
		PermissionInfo info = activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
	}
}
