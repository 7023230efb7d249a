/*
 * Holds one bookmarked message, keyed by festival class and message id, plus a flag giving its
 * database state: INDB for stored, INSERTED for not yet written, DELETED for pending removal.
 * shouldInDB is true for INDB and INSERTED.
 */
package com.fennolin.data;

public class SmsBookmark {
	private int mFestivalClass;
	private int mSmsId;
	private String mSms;
	private int mFlag;
	
	public static final int INDB = 0;
	public static final int INSERTED = 1;
	public static final int DELETED = 2;
	
	public SmsBookmark(int festivalClass,int smsId,String sms,int flag)
	{
		mFestivalClass = festivalClass;
		mSmsId = smsId;
		mSms = sms;
		mFlag = flag;
	}

	public int getFestivalClass()
	{
		return mFestivalClass;
	}
	
	public int getSmsId()
	{
		return mSmsId;
	}
	
	public String getSms()
	{
		return mSms;
	}
	
	public int getFlag()
	{
		return mFlag;
	}
	
	public void setFlag(int val)
	{
		mFlag = val;
	}
	
	public boolean shouldInDB()
	{
		return mFlag == INDB || mFlag == INSERTED;
	}
}
