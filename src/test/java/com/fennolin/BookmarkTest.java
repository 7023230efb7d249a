/*
 * Follows bookmark stars from a board to the bookmark tab and the smssprite database. Each test
 * starts from cleared statics and a fresh MainActivity. relaunch replaces only the activity, while
 * Helpers.newProcess also drops the SmsLib singleton and the preset caches, so a star still seen
 * after both must have come from disk.
 */
package com.fennolin;

import static com.fennolin.Helpers.pageList;
import static com.fennolin.Helpers.row;
import static com.fennolin.Helpers.tapStar;
import static com.fennolin.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fennolin.sms.SmsBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
	/**
	 * Held as a controller so that relaunch can drive this instance through destroy.
	 */
	private ActivityController<MainActivity> mMain;

	@Before
	public void setUp() throws Exception {
		Helpers.newProcess();
		mMain = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Leaves the app: MainActivity is destroyed and a later launch creates a new one. */
	private void relaunch() {
		mMain.pause().stop().destroy();
		mMain = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The loaded board of the home page's class row at position. */
	private ListView board(int position) throws Exception {
		SmsBoardActivity board = Helpers.openBoard(mMain.get(), position);
		ListView list = board.findViewById(R.id.sms_board_lv);
		ListAdapter presets = list.getAdapter();
		// The first adapter holds the board's preset rows. Stars are tapped only after it has been
		// replaced by the loaded one; otherwise the test fails after 10 s.
		assertTrue(Helpers.waitUntil(() -> list.getAdapter() != presets));
		return list;
	}

	private ListView bookmarkTab() {
		mMain.get().findViewById(R.id.bookmark_page).performClick();
		return pageList(mMain.get());
	}

	private static boolean starred(ListView list, int position) {
		ImageButton star = row(list, position).findViewById(R.id.sms_bookmark_btn);
		// Robolectric records the resource a drawable was built from, so the icon is identified
		// without comparing bitmaps.
		return R.drawable.favorite == shadowOf(star.getDrawable()).getCreatedFromResId();
	}

	private long storedRows() {
		// Opens the file directly and read-only, so the count is what reached disk.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				mMain.get().getDatabasePath("smssprite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		long rows = DatabaseUtils.queryNumEntries(db, "sms_bookmark");
		db.close();
		return rows;
	}

	@Test
	public void starredMessagesAreListedAndKeptAcrossLaunches() throws Exception {
		ListView board = board(1);
		tapStar(board, 0);
		tapStar(board, 3);
		String kept = text(row(board, 3), R.id.sms_content_tv);

		ListView tab = bookmarkTab();
		assertEquals(2, tab.getCount());
		// Unstarring tab row 0 removes the star of the board's row 0, leaving only the message
		// saved in kept, as asserted after the relaunches.
		tapStar(tab, 0);
		mMain.get().findViewById(R.id.home_page).performClick();

		relaunch();
		// Two relaunches keep the statics, then newProcess clears them, so the count of 1 is
		// checked both before and after the statics are gone.
		relaunch();
		assertEquals(1, bookmarkTab().getCount());
		Helpers.newProcess();
		relaunch();
		tab = bookmarkTab();
		assertEquals(1, tab.getCount());
		assertEquals(kept, text(row(tab, 0), R.id.sms_content_tv));
		mMain.get().findViewById(R.id.home_page).performClick();
		board = board(1);
		assertTrue(starred(board, 3));
		assertTrue(!starred(board, 0));
	}

	@Test
	public void savedStarShowsOnBoardOpenedBeforeBookmarkTab() throws Exception {
		tapStar(board(0), 2);
		Helpers.newProcess();
		relaunch();
		assertTrue(starred(board(0), 2));
		assertEquals(1, bookmarkTab().getCount());
	}

	@Test
	public void syncedStarCanBeRemovedAndStarredAgain() throws Exception {
		tapStar(board(2), 4);
		relaunch();
		// Tapping the same star three times must store 1, then 0, then 1 rows, each read after the
		// activity has been destroyed.
		assertEquals(1, storedRows());
		tapStar(board(2), 4);
		relaunch();
		assertEquals(0, storedRows());
		tapStar(board(2), 4);
		relaunch();
		assertEquals(1, storedRows());
	}
}
