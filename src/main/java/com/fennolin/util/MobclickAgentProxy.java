/*
 * Static gate in front of the statistics SDK: the flag is read anew on every call, never cached,
 * so a call made while it is off is simply dropped, and callers need no checks of their own.
 */
package com.fennolin.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands statistics and feedback calls on to MobclickAgent, only while Config.USE_STAT is set.
 */
public class MobclickAgentProxy {
	public static void onError(Context context) {
		if (Config.USE_STAT)
			MobclickAgent.onError(context);
	}

	public static void onResume(Context context) {
		if (Config.USE_STAT)
			MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		if (Config.USE_STAT)
			MobclickAgent.onPause(context);
	}

	public static void onEvent(Context context, String eventId, String label) {
		if (Config.USE_STAT)
			MobclickAgent.onEvent(context, eventId, label);
	}

	public static void openFeedbackActivity(Context context) {
		if (Config.USE_STAT)
			MobclickAgent.openFeedbackActivity(context);
	}
}
