/*
 * Checks the cold start. StartupActivity's timer must issue an intent for MainActivity and then
 * finish. MainActivity built from that intent must show the home page with its three classes and
 * their counts, with the home tab alone active.
 */
package com.fennolin;

import static com.fennolin.Helpers.row;
import static com.fennolin.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Before
	public void setUp() throws Exception {
		Helpers.newProcess();
	}

	@Test
	public void startupOpensHomePageWithClassesAndCounts() throws Exception {
		StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		// Waits up to 10 s for the timer; a null on timeout makes the next line throw.
		Intent next = Helpers.nextStarted();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(startup.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup banner = main.findViewById(R.id.banner_view);
		assertEquals("元宵短信", ((TextView) banner.getChildAt(0)).getText().toString());
		ListView list = Helpers.pageList(main);
		assertEquals(3, list.getCount());
		// The counts 10, 10 and 15 match the full lists that SmsBoardTest waits for on the loaded
		// boards.
		String[][] classes = { { "元宵祝福", "10条" }, { "元宵情话", "10条" }, { "元宵灯谜", "15条" } };
		for (int i = 0; i < 3; i++) {
			assertEquals(classes[i][0], text(row(list, i), R.id.sms_class_name_tv));
			assertEquals(classes[i][1], text(row(list, i), R.id.sms_num_tv));
		}
		Helpers.assertOnlyActiveTab(main, R.id.home_page);
	}
}
