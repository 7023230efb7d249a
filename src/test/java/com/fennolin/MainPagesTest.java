/*
 * Drives MainActivity's pages without the startup screen. Each test clears statics and builds
 * MainActivity directly. It then taps tabs or banner buttons, dispatches back keys or delivers
 * intents through the controller. Activities started by these taps are read off Robolectric's
 * queue at once, without waiting. Statistics calls are checked through the lines MobclickAgent
 * logs under its tag.
 */
package com.fennolin;

import static com.fennolin.Helpers.clickRow;
import static com.fennolin.Helpers.pageList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennolin.widget.LineEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
	private ActivityController<MainActivity> mController;
	private MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		Helpers.newProcess();
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mMain = mController.get();
	}

	/**
	 * No waiting: gives null when nothing was started, and removes a returned intent from the
	 * queue.
	 */
	private Intent startedAtOnce() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private View banner() {
		return ((ViewGroup) mMain.findViewById(R.id.banner_view)).getChildAt(0);
	}

	/**
	 * Casts the banner's first child, so it throws on a page whose banner does not begin with a
	 * TextView.
	 */
	private String bannerTitle() {
		return ((TextView) banner()).getText().toString();
	}

	private LineEditText openEditPage(String smsBody) {
		Intent intent = new Intent(mMain, MainActivity.class);
		intent.putExtra("activedPage", R.id.edit_page);
		intent.putExtra("sms_body", smsBody);
		// newIntent delivers the extras to the running activity, as a second launch would, rather
		// than building a new one.
		mController.newIntent(intent);
		return mMain.findViewById(R.id.sms_content_et);
	}

	private void pressBack() {
		// Both down and up are sent, so the activity sees a complete key press.
		mMain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mMain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void sendStartsMessagingAppWithText() {
		LineEditText editor = openEditPage("元宵快乐");
		assertEquals("元宵快乐", editor.getText().toString());
		banner().findViewById(R.id.send_sms_btn).performClick();

		Intent sent = startedAtOnce();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		assertEquals("sms:", sent.getDataString());
		assertEquals("元宵快乐", sent.getStringExtra("sms_body"));
		// The logged line is onEvent, the context, the event id and the label. So this matches id
		// SEND_MESSAGE with label sms, and it appears only while Config.USE_STAT is set.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.contains("SEND_MESSAGE sms")));
	}

	@Test
	public void emptySendOnlyShowsToast() {
		// A null body is passed, then an empty text is set explicitly, so the editor is empty
		// whatever a null extra leaves in it.
		openEditPage(null).setText("");
		banner().findViewById(R.id.send_sms_btn).performClick();
		assertEquals(mMain.getString(R.string.input_content_alert), ShadowToast.getTextOfLatestToast());
		assertNull(startedAtOnce());
	}

	@Test
	public void backButtonReturnsHome() {
		openEditPage("x");
		banner().findViewById(R.id.back_btn).performClick();
		Intent home = startedAtOnce();
		assertEquals(R.id.home_page, home.getIntExtra("activedPage", -1));
		// Robolectric does not deliver the intent itself, so it is handed back to the same
		// activity.
		mController.newIntent(home);
		assertEquals("元宵短信", bannerTitle());
	}

	@Test
	public void backKeyReturnsHomeThenLeaves() {
		mMain.findViewById(R.id.bookmark_page).performClick();
		pressBack();
		assertEquals("元宵短信", bannerTitle());
		assertFalse(mMain.isFinishing());
		// The first back only returned from the bookmark page to home; the second, on home,
		// finishes the activity.
		pressBack();
		assertTrue(mMain.isFinishing());
	}

	@Test
	public void eachTabShowsItsPageAndIsActive() {
		// Ends on home, so every tab, home included, is reached from another one.
		int[] tabs = { R.id.bookmark_page, R.id.edit_page, R.id.advanced_page, R.id.home_page };
		for (int tab : tabs) {
			mMain.findViewById(tab).performClick();
			Helpers.assertOnlyActiveTab(mMain, tab);
			if (tab == R.id.edit_page)
				assertTrue(banner().findViewById(R.id.send_sms_btn) != null
						&& mMain.findViewById(R.id.sms_content_et) != null);
			else
				assertEquals(tab == R.id.bookmark_page ? "我的收藏" : tab == R.id.home_page ? "元宵短信" : "更多",
						bannerTitle());
		}
	}

	@Test
	public void feedbackRowReachesStandIn() {
		mMain.findViewById(R.id.advanced_page).performClick();
		clickRow(pageList(mMain), 1);
		clickRow(pageList(mMain), 2);
		// Rows 1 and 2 of the advanced page start no activity and open no feedback; only row 0
		// reaches openFeedbackActivity.
		assertNull(startedAtOnce());
		assertFalse(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.startsWith("openFeedbackActivity")));
		clickRow(pageList(mMain), 0);
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
				.anyMatch(log -> log.msg.startsWith("openFeedbackActivity")));
	}
}
