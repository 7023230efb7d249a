/*
 * Static helpers that turn Config ids into values: festival dates, localized festival and SMS
 * class names read from string resources, festival table names, and arrays of preset YUANXIAO
 * messages. The message arrays are filled on first request into static fields of PreSmsCache and
 * returned from there afterwards. The strings therefore come from whichever Context made the first
 * call, until a field goes back to null.
 */
package com.fennolin.util;

import android.content.Context;
import android.content.res.Resources;

import com.fennolin.R;
import com.fennolin.data.PreSmsCache;

import java.util.Date;

public class Tool {
	/**
	 * 
	 * @param festivalClassId Config.CHRISTMAS_DAY, Config.NEW_YEAR, Config.SPRING_FESTIVAL
	 * @return date
	 */
	public static Date getFestivalDate(int festivalClassId) {
		Date result = null;

		if (Config.CHRISTMAS_DAY == festivalClassId) {
			// The Date constructor counts the year from 1900 and the month from 0, so 110 and 11
			// mean year 1900+110 and the twelfth month, at midnight in the default time zone.
			result = new Date(110, 11, 25, 0, 0);
		} else if (Config.NEW_YEAR == festivalClassId) {
			result = new Date(111, 0, 1, 0, 0);
		} else if (Config.SPRING_FESTIVAL == festivalClassId) {
			result = new Date(111, 1, 3, 0, 0);
		} else {
			// YUANXIAO (3) and unknown ids throw here with no message, whereas getFestivalName
			// returns null for the same input.
			throw new IllegalArgumentException();
		}

		return result;
	}

	/**
	 * Looks up the localized name via Resources. It returns null for any id outside 0 to 2,
	 * YUANXIAO included.
	 */
	public static String getFestivalName(Context context, int festivalClass) {
		String result = null;
		Resources resources = context.getResources();

		switch (festivalClass) {
		case Config.CHRISTMAS_DAY:
			result = resources.getString(R.string.christmas_day);
			break;

		case Config.NEW_YEAR:
			result = resources.getString(R.string.new_year);
			break;

		case Config.SPRING_FESTIVAL:
			result = resources.getString(R.string.spring_festival);
			break;

		default:
			break;
		}

		return result;
	}

	/**
	 * USER_SHARE (6) and unknown ids have no case, so the caller gets null rather than an
	 * exception.
	 */
	public static String getSMSClassName(Context context, int smsClassId) {
		Resources resources = context.getResources();
		String className = null;

		switch (smsClassId) {
		case Config.FAMILY:
			className = resources.getString(R.string.family);
			break;

		case Config.FRIEND:
			className = resources.getString(R.string.friend);
			break;

		case Config.COLLEAGUE:
			className = resources.getString(R.string.colleague);
			break;

		case Config.TEACHER:
			className = resources.getString(R.string.teacher);
			break;

		case Config.SWEET:
			className = resources.getString(R.string.sweet);
			break;

		case Config.FUNNY:
			className = resources.getString(R.string.funny);
			break;

		case Config.YUANXIAO_ZHUFU:
			className = resources.getString(R.string.yuanxiao_zhufu);
			break;

		case Config.YUANXIAO_LOVE:
			className = resources.getString(R.string.yuanxiao_love);
			break;

		case Config.YUANXIAO_DENGMI:
			className = resources.getString(R.string.yuanxiao_dengmi);
			break;

		default:
			break;
		}

		return className;
	}

	/**
	 * This is the only festival mapping that includes YUANXIAO. An unknown id throws instead of
	 * returning null.
	 */
	public static String getFestivalSmsTableName(int festivalId) {
		String tableName = null;

		switch (festivalId) {
		case Config.CHRISTMAS_DAY:
			tableName = Config.CHRISTMAS_DAY_SMS_TABLE_NAME;
			break;

		case Config.NEW_YEAR:
			tableName = Config.NEW_YEAR_SMS_TABLE_NAME;
			break;

		case Config.SPRING_FESTIVAL:
			tableName = Config.SPRING_FESTIVAL_TABLE_NAME;
			break;

		case Config.YUANXIAO:
			tableName = Config.YUANXIAO_TABLE_NAME;
			break;

		default:
			throw new IllegalArgumentException();
		}

		return tableName;
	}
	
	/**
	 * Returns the cached array itself, not a copy, so a caller writing into it changes what every
	 * later call sees. Class ids other than the three YUANXIAO ones return null.
	 */
	public static String[] getPreSmsCache(Context context, int smsClass) {
		String result[] = null;
		
		switch (smsClass) {
		case Config.YUANXIAO_ZHUFU:
			result = getYuanxiaoZhuFuPreSmsCache(context);
			break;

		case Config.YUANXIAO_LOVE:
			result = getYuanxiaoLovePreSmsCache(context);
			break;
			
		case Config.YUANXIAO_DENGMI:
			result = getYuanxiaoDengmiPreSmsCache(context);
			break;

		default:
			break;

		}
		
		return result;
	}
	
	private static String[] getYuanxiaoZhuFuPreSmsCache(Context context) {
		// A null field means not yet loaded. Once set, later calls skip getString even when they
		// pass a different Context.
		if (null == PreSmsCache.yuanxiaoZhufuSmsList) {
			// The size 6 must match the number of assignments below: index i holds resource
			// cache(i+1), so index 5 holds cache6.
			PreSmsCache.yuanxiaoZhufuSmsList = new String[6];
			PreSmsCache.yuanxiaoZhufuSmsList[0] = context.getString(R.string.yuanxiao_zhufu_sms_cache1);
			PreSmsCache.yuanxiaoZhufuSmsList[1] = context.getString(R.string.yuanxiao_zhufu_sms_cache2);
			PreSmsCache.yuanxiaoZhufuSmsList[2] = context.getString(R.string.yuanxiao_zhufu_sms_cache3);
			PreSmsCache.yuanxiaoZhufuSmsList[3] = context.getString(R.string.yuanxiao_zhufu_sms_cache4);
			PreSmsCache.yuanxiaoZhufuSmsList[4] = context.getString(R.string.yuanxiao_zhufu_sms_cache5);
			PreSmsCache.yuanxiaoZhufuSmsList[5] = context.getString(R.string.yuanxiao_zhufu_sms_cache6);
		}
		return PreSmsCache.yuanxiaoZhufuSmsList;
	}

	private static String[] getYuanxiaoLovePreSmsCache(Context context) {
		// Same lazy pattern as the ZhuFu list, with six entries read from string resources.
		if (null == PreSmsCache.yuanxiaoLoveSmsList) {
			PreSmsCache.yuanxiaoLoveSmsList = new String[6];
			PreSmsCache.yuanxiaoLoveSmsList[0] = context.getString(R.string.yuanxiao_love_sms_cache1);
			PreSmsCache.yuanxiaoLoveSmsList[1] = context.getString(R.string.yuanxiao_love_sms_cache2);
			PreSmsCache.yuanxiaoLoveSmsList[2] = context.getString(R.string.yuanxiao_love_sms_cache3);
			PreSmsCache.yuanxiaoLoveSmsList[3] = context.getString(R.string.yuanxiao_love_sms_cache4);
			PreSmsCache.yuanxiaoLoveSmsList[4] = context.getString(R.string.yuanxiao_love_sms_cache5);
			PreSmsCache.yuanxiaoLoveSmsList[5] = context.getString(R.string.yuanxiao_love_sms_cache6);
		}
		return PreSmsCache.yuanxiaoLoveSmsList;
	}
	
	private static String[] getYuanxiaoDengmiPreSmsCache(Context context) {
		if (null == PreSmsCache.yuanxiaoDengmiSmsList) {
			// Eleven entries, where index i holds resource cache(i+1); for example, index 10 holds
			// cache11. Adding a resource means growing this size as well.
			PreSmsCache.yuanxiaoDengmiSmsList = new String[11];
			PreSmsCache.yuanxiaoDengmiSmsList[0] = context.getString(R.string.yuanxiao_dengmi_sms_cache1);
			PreSmsCache.yuanxiaoDengmiSmsList[1] = context.getString(R.string.yuanxiao_dengmi_sms_cache2);
			PreSmsCache.yuanxiaoDengmiSmsList[2] = context.getString(R.string.yuanxiao_dengmi_sms_cache3);
			PreSmsCache.yuanxiaoDengmiSmsList[3] = context.getString(R.string.yuanxiao_dengmi_sms_cache4);
			PreSmsCache.yuanxiaoDengmiSmsList[4] = context.getString(R.string.yuanxiao_dengmi_sms_cache5);
			PreSmsCache.yuanxiaoDengmiSmsList[5] = context.getString(R.string.yuanxiao_dengmi_sms_cache6);
			PreSmsCache.yuanxiaoDengmiSmsList[6] = context.getString(R.string.yuanxiao_dengmi_sms_cache7);
			PreSmsCache.yuanxiaoDengmiSmsList[7] = context.getString(R.string.yuanxiao_dengmi_sms_cache8);
			PreSmsCache.yuanxiaoDengmiSmsList[8] = context.getString(R.string.yuanxiao_dengmi_sms_cache9);
			PreSmsCache.yuanxiaoDengmiSmsList[9] = context.getString(R.string.yuanxiao_dengmi_sms_cache10);
			PreSmsCache.yuanxiaoDengmiSmsList[10] = context.getString(R.string.yuanxiao_dengmi_sms_cache11);
		}
		return PreSmsCache.yuanxiaoDengmiSmsList;
	}
}
