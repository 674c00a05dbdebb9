/*
 * Calls MainActivity's static entry points once each and streams the log to standard output, so
 * the answers can be read by eye.
 */
package com.yg.JD;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Example, no test: starts MainActivity and calls its static methods as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void run() {
		// This is set before the activity starts, so the activity's own log lines are printed too.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.GetChannelID("GameManager", "OnChannelID");
		MainActivity.GetMobileState("GameManager", "OnMobileState");
		MainActivity.dobilling(true, false, "1", "Shop", "OnPay");
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity.moregame();
		// The exit dialog is left open; nothing clicks it.
		MainActivity.exitGame();
	}
}
