package com.fennolin.common;

import android.view.ViewGroup;

public interface ILightweightActivity {
	/**
	 * Called when shown, with the main screen's banner and content containers passed in.
	 */
	void onShow(ViewGroup bannerView,ViewGroup contentView);
	void onHide();
}
