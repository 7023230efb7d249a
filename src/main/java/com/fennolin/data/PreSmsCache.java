/*
 * Holds three public static String arrays that start out null.
 */
package com.fennolin.data;

public class PreSmsCache {
	public static String[] yuanxiaoZhufuSmsList = null;
	public static String[] yuanxiaoLoveSmsList = null;
	public static String[] yuanxiaoDengmiSmsList = null;
}
