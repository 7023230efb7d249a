/*
 * Stand-in for MobclickAgent of Umeng's statistics and feedback SDK, which no registry here serves
 * and which reports to a remote service. It has only the members MobclickAgentProxy calls, logs
 * each call with its arguments and sends nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onError(Context context) {
		Log.i(TAG, "onError " + context);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "onEvent " + context + " " + eventId + " " + label);
	}

	/**
	 * Opens no screen here, unlike the SDK, which starts its feedback activity.
	 */
	public static void openFeedbackActivity(Context context) {
		Log.i(TAG, "openFeedbackActivity " + context);
	}
}
