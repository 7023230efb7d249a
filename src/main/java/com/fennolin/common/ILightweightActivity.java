package com.fennolin.common;

import android.view.ViewGroup;

public interface ILightweightActivity {
	/**
	 * Called when shown, with the window's decor view and content container passed in.
	 */
	void onShow(ViewGroup decorView,ViewGroup contentView);
	void onHide();
}
