package com.fennolin.common;

/**
 * Bookmark indices given to removeSmsBookmark are positions in getSmsBookmarkContentList.
 * Changes are written only by syncToDB.
 */
public interface ISmsLib extends ILifeCycle{
	String[] getSmsList(int festivalClass,int smsClass);
	int indexOfSmsBookmark(int festivalClass,int smsId);
	String[] getSmsBookmarkContentList();
	void addSmsBookmark(int festivalClass,int smsId,String sms);
	void removeSmsBookmark(int smsBookmarkIndex);
	void syncToDB();
}
