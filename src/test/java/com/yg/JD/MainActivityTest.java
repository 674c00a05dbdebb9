/*
 * Runs MainActivity under Robolectric with a faked TelephonyManager and checks each static entry
 * point by what it leaves in the log. Answers to game scripts are read from the Unity tag in the
 * form Object.Method("value"), and SDK calls from the EgamePay tag. launch, lastLog and click are
 * the shared steps each test combines.
 */
package com.yg.JD;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The SIM values go into the shadow TelephonyManager before setup, so they are already in
	 * place whenever the activity reads them.
	 */
	private MainActivity launch(String imsi, String operator) {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId(imsi);
		shadowOf(telephony).setSimOperator(operator);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// If nothing was logged under the tag, get(-1) throws and the test fails.
		return logs.get(logs.size() - 1).msg;
	}

	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work posted by the click, such as the dialog's listener,
		// before the test looks at the activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsUnityPlayerAndAnswersCarrierOfImsi() {
		MainActivity activity = launch("460011234567890", "46000");
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of the content view is expected to be the UnityPlayer.
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		MainActivity.GetMobileState("Menu", "OnState");
		// The expected state 2 depends on this IMSI, whose first five digits differ from the
		// operator's.
		assertEquals("Menu.OnState(\"2\")", lastLog("Unity"));
	}

	@Test
	public void getChannelIdAnswersChannelName() {
		launch(null, null);
		MainActivity.GetChannelID("Menu", "OnChannel");
		assertEquals("Menu.OnChannel(\"chengdudangle\")", lastLog("Unity"));
	}

	@Test
	public void simOperatorDecidesWithoutImsiAndDefaultIsOne() {
		// With no IMSI the SIM operator alone sets the state; with neither, the state is expected
		// to fall back to 1.
		assertEquals(3, launch(null, "46003").mobileState());
		assertEquals(1, launch(null, null).mobileState());
	}

	@Test
	public void billingAnswersUnpaidToNamedScript() {
		launch(null, null);
		MainActivity.dobilling(true, false, "5", "Shop", "OnPay");
		// The looper is idled before reading the log, so an answer posted to the main thread is
		// also seen. The stub SDK fails every payment, hence "-1".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Shop.OnPay(\"-1\")", lastLog("Unity"));
	}

	@Test
	public void exitFinishesOnlyWhenConfirmed() {
		MainActivity activity = launch(null, null);
		MainActivity.exitGame();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// exitGame is called again to open a fresh dialog, since click always presses a button on
		// the latest dialog shown.
		MainActivity.exitGame();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGameReachesSdk() {
		launch(null, null);
		MainActivity.moregame();
		// The stub's moreGame only logs, so the log line is the only sign that the call reached
		// the SDK.
		assertTrue(lastLog("EgamePay").startsWith("moreGame"));
	}
}
