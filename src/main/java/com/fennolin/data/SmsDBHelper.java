/*
 * Provides a SQLite database by copying a prebuilt file from the app assets into the app's
 * database path; onCreate and onUpgrade build nothing. createDB must run before openDB, which
 * opens that path read-write and keeps the handle in mDB so close shuts it along with the helper's
 * own connection.
 */
package com.fennolin.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennolin.util.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SmsDBHelper extends SQLiteOpenHelper {

	private Context mContext;
	private SQLiteDatabase mDB;
	private final String DB_PATH;
	private static final String DB_NAME = Config.DATABASE_NAME;

	public SmsDBHelper(Context context) {
		super(context, DB_NAME, null, Config.DATABASE_VERSION);
		mContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getPath();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void close()
	{
		if(mDB != null)
		{
			mDB.close();
		}
		super.close();
	}	

	/*
	 * Create database
	 */
	public void createDB()
	{
		SharedPreferences settings = mContext.getSharedPreferences(Config.DATABASE_SETTING,Context.MODE_PRIVATE);
		boolean needUpdated = settings.getBoolean(Config.NEED_UPDATED, true);
		// With no file yet, getReadableDatabase makes the helper create the file before copyDB
		// overwrites it. An existing file is replaced only while NEED_UPDATED is still true (its
		// default), after which it is set false.
		if(!checkDB())
		{
			this.getReadableDatabase();
			copyDB();
			if(needUpdated)
			{
				settings.edit().putBoolean(Config.NEED_UPDATED, false).commit();
			}
		}else if(needUpdated){
			copyDB();
			settings.edit().putBoolean(Config.NEED_UPDATED, false).commit();
		}
	}

	/*
	 * open database connection
	 */
	public SQLiteDatabase openDB()
	{
		return mDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/*
	 * Check database exist
	 */
	private boolean checkDB()
	{
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(DB_PATH, null,SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e) {
		}
		if(db != null) {
			db.close();
			return true;
	
		}else {
			return false;	
		}
	}
	
	/*
	 * copy database
	 */
	private void copyDB()
	{
		try {
			InputStream is = mContext.getAssets().open(DB_NAME);
			OutputStream os = new FileOutputStream(DB_PATH);
			byte[] buff = new byte[Config.BUFFER_SIZE];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while((length = is.read(buff)) > 0)
			{
				os.write(buff, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		}catch(IOException e){
			// An IOException becomes an Error, so createDB declares no checked exception.
			throw new Error("Error copy db");
		}
	}
}
