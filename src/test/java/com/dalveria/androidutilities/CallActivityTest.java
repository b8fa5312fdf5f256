/*
 * Drives the dialog and toast plugin on a Robolectric activity and checks what each button press
 * sends to Unity, read back from the Unity log tag as object.method(tag). Each test starts from a
 * cleared singleton and a new activity. Dialogs and toasts appear only after the main looper is
 * idled, so the helpers idle before inspecting and after clicking.
 */
package com.dalveria.androidutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

	Activity activity;
	int appIcon;

	@Before
	public void setUp() {
		// Clears the singleton so an object name set by an earlier test cannot carry over;
		// answerBeforeAnyNameGoesToNoObject depends on this.
		CallActivity.instance = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// Resource id of the app_icon drawable, or 0 if none exists;
		// oneButtonDialogShowsItsTextAndIcon asserts it is positive so a missing drawable cannot
		// make both sides of an icon check 0.
		appIcon = activity.getResources().getIdentifier("app_icon", "drawable", activity.getPackageName());
	}

	/**
	 * The dialog is posted to the main looper, so idle first; called twice in a row, it returns
	 * the same latest dialog.
	 */
	static AlertDialog shown() {
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a button of the dialog on screen and returns what Unity received. */
	static String press(int which) {
		shown().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
		// The newest Unity log line is the message this press sent.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void answerGoesToTheObjectNamedBeforeThePress() {
		CallActivity.getInstance().dialogBoxWithOneButton("Pause", "Quit?", "Yes", "app_icon", "quit");
		shown();
		// The name is set after the dialog is already on screen, yet the answer carries it, so the
		// name is taken at press time.
		CallActivity.getInstance().setObjectName("PauseMenu");
		assertEquals("PauseMenu.pressedPositive(quit)", press(AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void answerBeforeAnyNameGoesToNoObject() {
		CallActivity.getInstance().dialogBoxWithOneButton("Pause", "Quit?", "Yes", "app_icon", "quit");
		// No name was set, so nothing precedes the dot in the expected message.
		assertEquals(".pressedPositive(quit)", press(AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void oneButtonDialogShowsItsTextAndIcon() {
		CallActivity.getInstance().setObjectName("Shop");
		CallActivity.getInstance().dialogBoxWithOneButton("Sale", "Half price", "Buy", "app_icon", "sale");
		AlertDialog dialog = shown();
		assertTrue(dialog.isShowing() && appIcon > 0);
		assertEquals("Sale", shadowOf(dialog).getTitle());
		assertEquals("Half price", shadowOf(dialog).getMessage());
		assertEquals("Buy", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(appIcon, shadowOf(dialog).getIconId());
		assertEquals("Shop.pressedPositive(sale)", press(AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void unknownIconShowsTheDialogWithoutIcon() {
		CallActivity.getInstance().dialogBoxWithOneButton("Sale", "Half price", "Buy", "no_such_icon", "sale");
		AlertDialog dialog = shown();
		assertTrue(dialog.isShowing());
		// getIdentifier gives 0 for an unknown name, and the dialog still shows, with no icon.
		assertEquals(0, shadowOf(dialog).getIconId());
	}

	/** Shows the dialog once per button, checks its icon and the button, and what the press sends. */
	void answersEachButton(Runnable dialog, int buttons) {
		// Button i pairs which[i], names[i] and answers[i]; with buttons = 2 only positive and
		// negative are checked.
		int[] which = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL };
		String[] names = { "Yes", "No", "Later" }, answers = { "pressedPositive", "pressedNegative", "pressedNeutral" };
		CallActivity.getInstance().setObjectName("Menu");
		for (int i = 0; i < buttons; i++) {
			// A new dialog is shown for each button, so each press is checked on its own dialog.
			dialog.run();
			assertEquals(appIcon, shadowOf(shown()).getIconId());
			assertEquals(names[i], shown().getButton(which[i]).getText());
			// Each answer carries the dialog's last argument, here "tag", as its message.
			assertEquals("Menu." + answers[i] + "(tag)", press(which[i]));
		}
	}

	@Test
	public void twoButtonDialogAnswersEachButton() {
		answersEachButton(() -> CallActivity.getInstance().dialogBoxWithTwoButtons("T", "M", "Yes", "No", "app_icon", "tag"), 2);
	}

	@Test
	public void threeButtonDialogAnswersEachButton() {
		answersEachButton(() -> CallActivity.getInstance()
				.dialogBoxWithThreeButtons("T", "M", "Yes", "No", "Later", "app_icon", "tag"), 3);
	}

	@Test
	public void toastsShowTheirTextForTheirLength() {
		CallActivity.getInstance().toastLong("Saved");
		// The toast is posted to the main looper, so idle before reading the latest toast.
		ShadowLooper.idleMainLooper();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		CallActivity.getInstance().toastShort("Loading");
		ShadowLooper.idleMainLooper();
		assertEquals("Loading", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
