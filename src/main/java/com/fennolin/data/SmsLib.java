/*
 * Serves festival message lists and a bookmark list from the SQLite database set up by
 * SmsDBHelper, through one shared instance. Message lists are read once per festivalClass and
 * smsClass pair and cached in mSmsMap. Bookmarks are loaded once into mSmsBookmarkList and edited
 * only in memory, each entry carrying a flag; syncToDB later writes pending inserts and deletes
 * back. Each load or write opens the database through the helper and closes it again.
 */
package com.fennolin.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennolin.common.ISmsLib;
import com.fennolin.util.Config;
import com.fennolin.util.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SmsLib implements ISmsLib {
	private Context mContext;
	private SmsDBHelper mSmsDBHelper;
	private static ISmsLib mInstance;
	/**
	 * Message arrays keyed as festivalClass_smsClass; null until the first getSmsList and again
	 * after destroy.
	 */
	private Map<String, String[]> mSmsMap;
	/**
	 * Bookmarks in list order, DELETED ones included until syncToDB removes them; null until first
	 * loaded.
	 */
	private List<SmsBookmark> mSmsBookmarkList;
	/**
	 * Delete format string, built on first use by createDeleteSmsBookmarkWhereClause and reused
	 * afterwards.
	 */
	private String mWhereClause;
	
	private SmsLib(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call's context is kept. Later contexts are ignored until destroy drops it.
	 */
	public static ISmsLib getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new SmsLib(context);
		} else if (((SmsLib) mInstance).mContext == null) {
			((SmsLib) mInstance).mContext = context;
		}
		return mInstance;
	}

	public String[] getSmsList(int festivalClass, int smsClass) {
		String[] smsList;
		if (mSmsMap == null) {
			// Initial capacity of three; the map grows if more pairs are requested.
			mSmsMap = new HashMap<String, String[]>(3);
		}
		// The cache key is festivalClass and smsClass together.
		String key = festivalClass + "_" + smsClass;
		if (mSmsMap.containsKey(key)) {
			smsList = mSmsMap.get(key);
		} else {
			smsList = loadSmsList(festivalClass, smsClass);
			mSmsMap.put(key, smsList);
		}
		return smsList;
	}

	public String[] getSmsBookmarkContentList() {
		if (mSmsBookmarkList == null) {
			mSmsBookmarkList = loadSmsBookmarkList();
		}
		int size = mSmsBookmarkList.size();
		if(size > 0)
		{
			String[] smsBookmarkContentList = new String[size];
			SmsBookmark item = null;
			// DELETED entries are copied too, so position i here matches position i in
			// mSmsBookmarkList, as removeSmsBookmark expects.
			for(int location = 0; location < size; location++) {
				item = mSmsBookmarkList.get(location);
				smsBookmarkContentList[location] = item.getSms();
			}
			return smsBookmarkContentList;
		}
		// An empty list gives null, not an empty array.
		return null;
	}
	
	public int indexOfSmsBookmark(int festivalClass, int smsId) {
		int index = indexOfSmsBookmarkWithRemoved(festivalClass, smsId);
		// The index covers DELETED entries, so a match still counts as absent while it is flagged
		// DELETED.
		if(index >= 0 && mSmsBookmarkList.get(index).getFlag() != SmsBookmark.DELETED)
		{
			return index;
		}
		return -1;
	}

	public void addSmsBookmark(int festivalClass, int smsId, String sms) {
		int index = indexOfSmsBookmarkWithRemoved(festivalClass, smsId);
		// A DELETED match still has its row in the database, so setting it back to INDB cancels
		// the pending delete instead of inserting the row again.
		if(index >= 0 && mSmsBookmarkList.get(index).getFlag() == SmsBookmark.DELETED )
		{
			mSmsBookmarkList.get(index).setFlag(SmsBookmark.INDB);
		}else {
			// Otherwise a new INSERTED entry is appended at the end, to be written by the next
			// syncToDB.
			mSmsBookmarkList.add(new SmsBookmark(festivalClass, smsId, sms,
					SmsBookmark.INSERTED));
		}
	}

	/**
	 * smsBookmarkIndex is a list position. An INSERTED entry never reached the database, so it is
	 * dropped, which shifts later positions down by one. An INDB entry is only flagged until
	 * syncToDB runs. A DELETED entry is left as is.
	 */
	public void removeSmsBookmark(int smsBookmarkIndex) {
		SmsBookmark item = mSmsBookmarkList.get(smsBookmarkIndex);
		if(SmsBookmark.INSERTED == item.getFlag()) {
			mSmsBookmarkList.remove(smsBookmarkIndex);
		}else if(item.getFlag() == SmsBookmark.INDB) {
			item.setFlag(SmsBookmark.DELETED);
		}
	}
	
	/**
	 * Uses mSmsDBHelper, which is created only by loadSmsList or loadSmsBookmarkList. INDB entries
	 * are not touched; a synced INSERTED entry becomes INDB and a synced DELETED one leaves the list.
	 */
	public void syncToDB() {
		if(mSmsBookmarkList != null) {
			int size = mSmsBookmarkList.size();
			SmsBookmark item = null;
			// Walking from the end keeps the positions not yet visited valid when a DELETED entry
			// is removed from the list.
			for (int location = size - 1; location >= 0; location--) {
				item = mSmsBookmarkList.get(location);
				if(item.getFlag() == SmsBookmark.DELETED) {
					deleteSmsBookmarkToDB(item);
					mSmsBookmarkList.remove(location);
				}else if(item.getFlag() == SmsBookmark.INSERTED) {
					insertSmsBookmarkToDB(item);
					item.setFlag(SmsBookmark.INDB);
				}
			}
		}
	}
	
	/**
	 * The bookmark list and the singleton are kept, so unsynced bookmark changes survive; the next
	 * getInstance hands in a context again.
	 */
	public void destroy() {
		if (mSmsMap != null) {
			mSmsMap.clear();
			mSmsMap = null;
		}
		// Dropping the helper makes the next load build a new one and run createDB again.
		mSmsDBHelper = null;
		mContext = null;
	}

	/**
	 * Reads the content column of every row in the festival's table whose sms class column equals
	 * smsClass, in query order.
	 */
	private String[] loadSmsList(int festivalClass, int smsClass) {
		if (mSmsDBHelper == null) {
			mSmsDBHelper = new SmsDBHelper(mContext);
			mSmsDBHelper.createDB();
		}
		SQLiteDatabase db = mSmsDBHelper.openDB();
		String tableName = Tool.getFestivalSmsTableName(festivalClass);
		String[] columns = new String[] { Config.ID_COLUMN_NAME, Config.CONTENT_COLUMN_NAME };
		// smsClass is an int, so it is written straight into the selection with no bind arguments.
		String selection = Config.SMS_CLASS_COLUMN_NAME + "=" + smsClass;
		Cursor cursor = db.query(tableName, columns, selection, null, null,
				null, null);
		// The array is sized by the row count and filled in cursor order, so its length equals the
		// number of matching rows.
		String[] smsList = new String[cursor.getCount()];
		int pos = 0;
		int colIndex = cursor.getColumnIndex(Config.CONTENT_COLUMN_NAME);
		while (cursor.moveToNext()) {
			smsList[pos++] = cursor.getString(colIndex);
		}
		cursor.close();
		// Closing the helper also closes mDB, the handle openDB just returned.
		mSmsDBHelper.close();
		return smsList;
	}

	/**
	 * Builds a fresh list of INDB entries from every bookmark row.
	 */
	private List<SmsBookmark> loadSmsBookmarkList() {
		if (mSmsDBHelper == null) {
			mSmsDBHelper = new SmsDBHelper(mContext);
			mSmsDBHelper.createDB();
		}
		SQLiteDatabase db = mSmsDBHelper.openDB();
		String[] columns = new String[] { Config.FESTIVAL_CLASS_COLUMN_NAME, Config.ID_COLUMN_NAME,
				Config.CONTENT_COLUMN_NAME };
		Cursor cursor = db.query(Config.SMS_BOOKMARK_TABLE_NAME, columns, null, null, null,
				null, null);
		// The field is assigned here and also returned, so callers that assign the result store
		// the same list.
		mSmsBookmarkList = new ArrayList<SmsBookmark>();
		int festivalClass,festivalClassColIndex,smsId,smsIdColIndex,smsContentColIndex;
		String smsContent;
		festivalClassColIndex = cursor.getColumnIndex(Config.FESTIVAL_CLASS_COLUMN_NAME);
		smsIdColIndex = cursor.getColumnIndex(Config.ID_COLUMN_NAME);
		smsContentColIndex = cursor.getColumnIndex(Config.CONTENT_COLUMN_NAME);
		while (cursor.moveToNext()) {
			festivalClass = cursor.getInt(festivalClassColIndex);
			smsId = cursor.getInt(smsIdColIndex);
			smsContent = cursor.getString(smsContentColIndex);
			mSmsBookmarkList.add(new SmsBookmark(festivalClass, smsId,
					smsContent,SmsBookmark.INDB));
		}
		cursor.close();
		mSmsDBHelper.close();
		return mSmsBookmarkList;
	}

	/**
	 * Counts DELETED entries too. Loads the list from the database on first use, then returns the
	 * first match on both keys, or -1.
	 */
	private int indexOfSmsBookmarkWithRemoved(int festivalClass, int smsId) {
		if (mSmsBookmarkList == null) {
			mSmsBookmarkList = loadSmsBookmarkList();
		}
		if(mSmsBookmarkList != null)
		{
			int size = mSmsBookmarkList.size();
			SmsBookmark item;
			for(int location = 0; location < size; location++) {
				item = mSmsBookmarkList.get(location);
				if(item.getFestivalClass() == festivalClass && item.getSmsId() == smsId) {
					return location;
				}
			}
		}
		return -1;
	}

	private void insertSmsBookmarkToDB(SmsBookmark smsBookmark) {
		// Each insert opens its own handle and closes it when done.
		SQLiteDatabase db = mSmsDBHelper.openDB();
		ContentValues contentValues = new ContentValues(3);
		contentValues.put(Config.ID_COLUMN_NAME, smsBookmark.getSmsId());
		contentValues.put(Config.FESTIVAL_CLASS_COLUMN_NAME, smsBookmark.getFestivalClass());
		contentValues.put(Config.CONTENT_COLUMN_NAME, smsBookmark.getSms());
		db.insert(Config.SMS_BOOKMARK_TABLE_NAME, null, contentValues);
		db.close();
	}

	private void deleteSmsBookmarkToDB(SmsBookmark smsBookmark) {
		SQLiteDatabase db = mSmsDBHelper.openDB();
		String whereClause = createDeleteSmsBookmarkWhereClause(smsBookmark);
		db.delete(Config.SMS_BOOKMARK_TABLE_NAME, whereClause, null);
		db.close();
	}

	private String createDeleteSmsBookmarkWhereClause(SmsBookmark smsBookmark) {
		// For smsId 7 and festivalClass 2 the two %d slots become 7 and 2, in that order;
		// Locale.US keeps the digits ASCII.
		if (mWhereClause == null) {
			StringBuilder whereClause = new StringBuilder();
			whereClause.append(Config.ID_COLUMN_NAME).append(" = ");
			whereClause.append("%d").append(" and ");
			whereClause.append(Config.FESTIVAL_CLASS_COLUMN_NAME).append(" = ");
			whereClause.append("%d");
			mWhereClause = whereClause.toString();
		}
		return String.format(Locale.US, mWhereClause, smsBookmark.getSmsId(),
				smsBookmark.getFestivalClass());
	}
}
