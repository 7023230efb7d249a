/*
 * Shared plumbing for the Robolectric tests. It resets process-wide statics and drives the main
 * looper against real time, so timers and background loads can finish. It reaches rows through
 * adapters rather than through laid-out views. Tests call newProcess before building activities,
 * and nextStarted after an action whose activity start comes later.
 */
package com.fennolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.data.PreSmsCache;
import com.fennolin.data.SmsLib;
import com.fennolin.sms.SmsBoardActivity;
import com.fennolin.util.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a new process's static state, waiting for the app's timers, list rows.
 */
class Helpers {
	/** Clears the statics that a new process starts without; files stay. */
	static void newProcess() throws Exception {
		// mInstance is private, so it is cleared through reflection.
		Field instance = SmsLib.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		PreSmsCache.yuanxiaoZhufuSmsList = null;
		PreSmsCache.yuanxiaoLoveSmsList = null;
		PreSmsCache.yuanxiaoDengmiSmsList = null;
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 100 rounds of idle, each followed by a 100 ms real sleep. The sleep lets timers
		// and other threads advance, and a timeout returns false for the caller to assert.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(100);
		}
		return false;
	}

	/** The next activity intent that the app started, waiting for a timer that issues it. */
	static Intent nextStarted() throws InterruptedException {
		// A one-element array, because the lambda cannot assign a local variable.
		Intent[] next = new Intent[1];
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call yields the
		// next one; the result is null after a timeout.
		waitUntil(() -> null != (next[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()));
		return next[0];
	}

	static final int[] TABS = { R.id.home_page, R.id.bookmark_page, R.id.edit_page, R.id.advanced_page };

	/** Only the tab active has the active colour; the others have the plain one. */
	static void assertOnlyActiveTab(Activity main, int active) {
		for (int tab : TABS) {
			int color = ((ColorDrawable) main.findViewById(tab).getBackground()).getColor();
			assertEquals(tab == active ? Config.TAB_BTN_DN_BG : Config.TAB_BTN_UP_BG, color);
		}
	}

	/** The list that the main screen's current page shows. */
	static ListView pageList(Activity main) {
		// The cast fails on a page whose first child is not a ListView.
		return (ListView) ((ViewGroup) main.findViewById(R.id.container_view)).getChildAt(0);
	}

	/** Taps the home page's class row at position and starts the board it asks for. */
	static SmsBoardActivity openBoard(Activity main, int position) throws InterruptedException {
		clickRow(pageList(main), position);
		// Robolectric records the start but creates nothing, so the board is built here from the
		// recorded intent.
		return Robolectric.buildActivity(SmsBoardActivity.class, nextStarted()).setup().get();
	}

	/** The row at position as the list's adapter builds it. */
	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a new view on every call, with whatever
		// listeners it attaches, outside the list.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void clickRow(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		list.performItemClick(row(list, position), position, adapter.getItemId(position));
	}

	static void tapStar(ListView list, int position) {
		row(list, position).findViewById(R.id.sms_bookmark_btn).performClick();
	}
}
