/*
 * Covers the message board. It first shows a fixed preset list and later swaps in the full list. A
 * tapped row or a navigation button finishes it and reopens MainActivity on a chosen page. The
 * last test bypasses the activities and checks the ISmsLib from SimpleFactory directly: lists are
 * looked up per festival table, and a new instance loads again after destroy.
 */
package com.fennolin;

import static com.fennolin.Helpers.clickRow;
import static com.fennolin.Helpers.row;
import static com.fennolin.Helpers.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.common.ISmsLib;
import com.fennolin.sms.SmsBoardActivity;
import com.fennolin.util.Config;
import com.fennolin.util.SimpleFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsBoardTest {
	private MainActivity mMain;

	@Before
	public void setUp() throws Exception {
		Helpers.newProcess();
		mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void boardShowsPresetsThenDatabaseListAndTapOpensEditPage() throws Exception {
		SmsBoardActivity board = Helpers.openBoard(mMain, 0);
		assertEquals("元宵祝福", ((TextView) board.findViewById(R.id.sms_class_title_tv)).getText().toString());
		ListView list = board.findViewById(R.id.sms_board_lv);
		// Right after setup the board shows 6 preset rows, before the full list of 10 arrives.
		assertEquals(6, list.getCount());
		String first = board.getString(R.string.yuanxiao_zhufu_sms_cache1);
		assertEquals(first, text(row(list, 0), R.id.sms_content_tv));

		assertTrue(Helpers.waitUntil(() -> list.getCount() == 10));
		// Row 0 keeps its text across the swap, so the first preset equals the first loaded
		// message.
		assertEquals(first, text(row(list, 0), R.id.sms_content_tv));
		assertEquals("把思念包进汤圆，把祝福挂上花灯，祝你元宵快乐！", text(row(list, 9), R.id.sms_content_tv));

		clickRow(list, 9);
		Intent edit = Helpers.nextStarted();
		assertEquals(MainActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(R.id.edit_page, edit.getIntExtra("activedPage", -1));
		assertEquals("把思念包进汤圆，把祝福挂上花灯，祝你元宵快乐！", edit.getCharSequenceExtra("sms_body").toString());
		assertTrue(board.isFinishing());
	}

	@Test
	public void riddleBoardHasNoBlankRow() throws Exception {
		SmsBoardActivity board = Helpers.openBoard(mMain, 2);
		ListView list = board.findViewById(R.id.sms_board_lv);
		// The riddle board starts with 11 preset rows, none of them blank, and ends with 15.
		assertEquals(11, list.getCount());
		for (int i = 0; i < list.getCount(); i++)
			assertFalse(text(row(list, i), R.id.sms_content_tv).isEmpty());
		assertTrue(Helpers.waitUntil(() -> list.getCount() == 15));
	}

	@Test
	public void naviButtonsCloseBoardOrOpenBookmarkPage() throws Exception {
		SmsBoardActivity board = Helpers.openBoard(mMain, 1);
		ListView list = board.findViewById(R.id.sms_board_lv);
		assertTrue(Helpers.waitUntil(() -> list.getCount() == 10));

		board.findViewById(R.id.navi_bookmark_btn).performClick();
		Intent intent = Helpers.nextStarted();
		assertEquals(R.id.bookmark_page, intent.getIntExtra("activedPage", -1));
		assertTrue(board.isFinishing());

		// nextStarted consumed the first board's intent, so a second tap on the same home row
		// starts a fresh board.
		SmsBoardActivity other = Helpers.openBoard(mMain, 1);
		other.findViewById(R.id.navi_back_btn).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void listsAreKeptPerFestivalAndLoadAgainAfterDestroy() {
		ISmsLib lib = SimpleFactory.createSmsLib(mMain.getApplicationContext());
		assertEquals(10, lib.getSmsList(Config.YUANXIAO, Config.YUANXIAO_ZHUFU).length);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				mMain.getDatabasePath("smssprite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// A table named new_year is added to the same database. The lookup below reads it only if
		// Config.NEW_YEAR maps to that table, with sms_class picking the class.
		db.execSQL("create table new_year(_id integer, sms_class integer, content text)");
		db.execSQL("insert into new_year values(0, ?, '新年快乐')", new Object[] { Config.YUANXIAO_ZHUFU });
		db.close();
		assertArrayEquals(new String[] { "新年快乐" }, lib.getSmsList(Config.NEW_YEAR, Config.YUANXIAO_ZHUFU));

		// After destroy, the factory must hand out an instance that still loads the 10 messages.
		lib.destroy();
		lib = SimpleFactory.createSmsLib(mMain.getApplicationContext());
		assertEquals(10, lib.getSmsList(Config.YUANXIAO, Config.YUANXIAO_ZHUFU).length);
	}
}
