/*
 * Holds the app's shared constants: database name, schema column names and types, table names, and
 * numeric ids for activities, pages, festivals, SMS classes, menus and dialogs, plus string keys
 * and URI prefixes. Tool, SimpleFactory and IntentFactory read these values, for example switching
 * on activity ids or mapping festival ids to table names, so changing a value here changes their
 * behaviour too.
 */
package com.fennolin.util;

import com.fennolin.R;

public class Config {
	// preference settings
	public static final String DATABASE_NAME = "smssprite";
	public static final String DATABASE_SETTING = "com.fennolin.smssprite.database";
	/**
	 * The directory string embeds the package name, so a package rename would need this path
	 * changed as well.
	 */
	public static final String DATABASE_PATH = "/data/data/com.fennolin/databases/";
	/**
	 * The id column name and type pair with the column names and types declared further down.
	 */
	public static final String ID_COLUMN_NAME = "_id";
	public static final String ID_COLUMN_TYPE = "integer";
	public static final int DATABASE_VERSION = 1;

	// activity id
	public static final int PRESMS_ACTIVITY = 0;
	/**
	 * SimpleFactory.createActivity switches on exactly these four values, 0 to 3; any other id
	 * makes it return null.
	 */
	public static final int SMSBOOKMARK_ACTIVITY = 1;
	public static final int EDITSMS_ACTIVITY = 2;
	public static final int ADVANCED_ACTIVITY = 3;

	// page ids
	public static final int HOME_PAGE = R.id.home_page;
	/**
	 * These page ids are view ids taken from the generated R class, not small indexes like the
	 * activity ids above.
	 */
	public static final int BOOKMARK_PAGE = R.id.bookmark_page;
	public static final int EDIT_PAGE = R.id.edit_page;
	public static final int ADVANCED_PAGE = R.id.advanced_page;
	public static final String ACTIVED_PAGE = "activedPage";

	// festivalclass
	public static final int FESTIVAL_NUM = 3;
	public static final int CHRISTMAS_DAY = 0;
	public static final int NEW_YEAR = 1;
	public static final int SPRING_FESTIVAL = 2;
	public static final int YUANXIAO = 3;
	public static final String FESTIVAL_CLASS = "festivalClass";

	// smsclass
	//for editsms activity
	public static final int FAMILY = 0;
	/**
	 * Tool.getSMSClassName gives names for ids 0 to 5 and 7 to 9; USER_SHARE (6) has no case there
	 * and yields null.
	 */
	public static final int FRIEND = 1;
	public static final int COLLEAGUE = 2;
	public static final int TEACHER = 3;
	public static final int SWEET = 4;
	public static final int FUNNY = 5;
	public static final int USER_SHARE = 6;
	//for presms activity
	public static final int YUANXIAO_ZHUFU = 7;
	public static final int YUANXIAO_LOVE = 8;
	public static final int YUANXIAO_DENGMI = 9;

	public static final String SMS_CLASS = "smsClass";
	public static final String SMS_NUM = "smsNum";
	public final static String MESSAGE_CONTENT = "messageContent";

	// column of databases
	public static final String FESTIVAL_CLASS_COLUMN_NAME = "festival_class";
	public static final String SMS_CLASS_COLUMN_NAME = "sms_class";
	public static final String CONTENT_COLUMN_NAME = "content";
	public static final String SMS_CLASS_COLUMN_TYPE = "integer";
	public static final String FESTIVAL_CLASS_COLUMN_TYPE = "integer";
	public static final String CONTENT_COLUMN_TYPE = "text";

	// database table name
	public static final String SMS_BOOKMARK_TABLE_NAME = "sms_bookmark";
	/**
	 * Tool.getFestivalSmsTableName maps festival ids 0 to 3 onto these four tables; sms_bookmark
	 * has no festival id.
	 */
	public static final String SPRING_FESTIVAL_TABLE_NAME = "spring_festival";
	public static final String CHRISTMAS_DAY_SMS_TABLE_NAME = "christmas_day";
	public static final String NEW_YEAR_SMS_TABLE_NAME = "new_year";
	public static final String YUANXIAO_TABLE_NAME = "yuanxiao";
	
	
	public static final String NEED_UPDATED = "needUpdated";

	// the tab button is actived 
	public static final int TAB_BTN_DN_BG = 0x22ffffff;
	// the tab button is not actived 
	public static final int TAB_BTN_UP_BG = 0x00ffffff;

	// main menu
	public static final int HOME_MENU = 0;
	public static final int CLEAR_MENU = 1;

	public static final int EMAIL_MENU = 2;
	public static final int SHARE_MENU = 3;

	public static final int FEEDBACK_MENU = 4;

	//bookmark activity  menu
	public static final int FUNNY_ITEM_ID = 5;//from 0
	/**
	 * These zero-based positions have the same values as the SMS class ids, so FAMILY_ITEM_ID
	 * equals FAMILY (0) and FUNNY_ITEM_ID equals FUNNY (5).
	 */
	public static final int SWEET_ITEM_ID = 4;//from 0
	public static final int TEACHER_ITEM_ID = 3;//from 0
	public static final int COLLEAGUE_ITEM_ID = 2;//from 0
	public static final int FRIEND_ITEM_ID = 1;//from 0
	public static final int FAMILY_ITEM_ID = 0;//from 0

	/**
	 * These ids reuse 0 to 2, so an item id only has meaning within its own menu.
	 */
	public static final int RECOMMEND_ITEM_ID = 1;//from 0
	public static final int FEEDBACK_ITEM_ID = 0;//from 0
	public static final int QQ_ITEM_ID = 2;//from 0

	public static final int BUFFER_SIZE = 1024;
	/**
	 * The festival item ids equal the festival ids 0 to 2. The YUANXIAO item ids also run 0 to 2,
	 * unlike the YUANXIAO class ids 7 to 9.
	 */
	public static final int CHRISTMAS_DAY_ITEM_ID = 0;//from 0
	public static final int NEW_YEAR_ITEM_ID = 1;//from 0
	public static final int SPRING_FESTIVAL_ITEM_ID = 2;//from 0
	public static final int YUANXIAO_ZHUFU_ITEM_ID = 0;
	public static final int YUANXIAO_LOVE_ITEM_ID = 1;
	public static final int YUANXIAO_DENGMI_ITEM_ID = 2;

	public static final int PROGRESS_DLG_ID = 0;
	/**
	 * The three backup targets are numbered 0 to 2.
	 */
	public static final int BACKUP_SD = 0;
	public static final int BACKUP_MEMORY = 1;
	public static final int BACKUP_EMAIL = 2;

	public static final int CLEAR_ALERT_DLG = 1;

	public static final String SMS_LIST = "smsContentList";
	
	public static final String PHONE_NUMBER_LIST = "phoneNumberList";
	public static final String EMAIL_SENDTO_URI = "mailto:";
	public static final String SMS_SENDTO_URI = "sms:";
	public static final int SHOW_PRESMS_MSG = 0;
	public static final String EMPTY_SMS = "";
	/**
	 * This is the root URI of the Android SMS content provider, and SMS_PERSON, SMS_ADDRESS and
	 * SMS_ID below name columns read from it.
	 */
	public static final String READ_SMS_URI_ALL = "content://sms/";
	public static final String SMS_BODY = "sms_body";
	public static final String SMS_PERSON = "person";
	public static final String SMS_ADDRESS = "address";
	public static final String SMS_ID = "_id";
	public static final boolean USE_STAT = true;
	public static final String SEND_EMAIL_LABEL = "email";
	public static final String SEND_EVENT_ID = "SEND_MESSAGE";
	public static final String SEND_SMS_LABEL = "sms";
	/**
	 * The sentinel -1 lies outside every id range above, since all of those start at 0.
	 */
	public static final int INVALID = -1;
}
