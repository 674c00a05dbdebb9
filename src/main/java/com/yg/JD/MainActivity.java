/*
 * Bridges a Unity game to the EgamePay SDK and to the phone's SIM data. Unity calls the static
 * methods, which work through the instance that onCreate stores in thisActivity, so onCreate must
 * run before any of them. dobilling records which Unity object and method receive the result, then
 * starts payment on the main thread. The pay listener reports back "1", "-1" or "0". mobileState
 * picks the carrier once at start-up, and GetMobileState reports that cached number.
 */
package com.yg.JD;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
	public static MainActivity thisActivity;
	public static String channelName = "chengdudangle";
	/**
	 * Receiver of payment results, shared by all calls, so each dobilling overwrites the target
	 * set by the one before it.
	 */
	String gameObjectName = null;
	String runtimeScriptMethodName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
		mobileState();
		EgamePay.init(this);
	}

	public static void exitGame() {
		thisActivity.runOnUiThread(new Runnable() {
			public void run() {
				// finish runs only when the SDK reports exit; on cancel the game keeps running.
				EgamePay.exit(thisActivity, new EgameExitListener() {
					@Override
					public void exit() {
						thisActivity.finish();
					}

					@Override
					public void cancel() {
					}
				});
			}
		});
	}

	public static void moregame() {
		EgamePay.moreGame(thisActivity);
	}

	public static void dobilling(boolean useSMS, boolean multi,
			String pointIndex, String gameObjectName,
			String runtimeScriptMethodName) {
		thisActivity.gameObjectName = gameObjectName;
		thisActivity.runtimeScriptMethodName = runtimeScriptMethodName;
		thisActivity.dobilling(useSMS, multi, pointIndex);
	}

	public void dobilling(final boolean useSMS, final boolean multi,
			final String pointIndex) {
		final HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", pointIndex);
		// Posting to the main looper makes the SDK call run on the UI thread, whichever thread
		// Unity called from.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				pay(payParams);
			}
		});
	}

	private void pay(HashMap<String, String> payParams) {
		EgamePay.pay(thisActivity, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				UnityPlayer.UnitySendMessage(gameObjectName,
						runtimeScriptMethodName, "1");
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				UnityPlayer.UnitySendMessage(gameObjectName,
						runtimeScriptMethodName, "-1");
			}

			@Override
			public void payCancel(Map<String, String> params) {
				UnityPlayer.UnitySendMessage(gameObjectName,
						runtimeScriptMethodName, "0");
			}
		});
	}

	public static void GetChannelID(String gameObjectName, String methodName) {
		UnityPlayer.UnitySendMessage(gameObjectName, methodName, channelName);
	}

	public static void GetMobileState(String gameObjectName, String methodName) {
		// Sends the cached code as text, e.g. "3"; it is the value computed in onCreate, not a
		// fresh check.
		UnityPlayer.UnitySendMessage(gameObjectName, methodName, mobileState + "");
	}

	/**
	 * 
	 * @return <br>
	 *         1 for CMCC. <br>
	 *         2 for UNICOM. <br>
	 *         3 for TELECOM.
	 */
	private static int mobileState;

	public int mobileState() {
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		String operator = telManager.getSimOperator();
		Log.d("PayLib", "operator = " + operator);
		// The subscriber ID is matched by prefix first, and the SIM operator code is matched only
		// when that ID is null. For example, an ID starting with 46001 gives 2. If nothing
		// matches, mobileState keeps its earlier value, which is 0 before any match. It defaults
		// to 1 only when both values are null.
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007"))
				mobileState = 1;
			else if (imsi.startsWith("46001"))
				mobileState = 2;
			else if (imsi.startsWith("46003"))
				mobileState = 3;
		} else if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002")
					|| operator.equals("46007"))
				mobileState = 1;
			else if (operator.equals("46001"))
				mobileState = 2;
			else if (operator.equals("46003"))
				mobileState = 3;
		} else
			mobileState = 1;
		Log.d("cocos2d-x debug info", "networkInfo........." + mobileState);
		return mobileState;
	}

}
