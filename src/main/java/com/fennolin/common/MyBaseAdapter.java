package com.fennolin.common;

import android.widget.ListAdapter;

/**
 * A ListAdapter that can be refilled from its data source or emptied.
 */
public interface MyBaseAdapter extends ListAdapter {
	/*
	 * synchronize the data from the data source to adaptor.
	 */
	public void syncData();
	/*
	 * Empty adapter data. 
	 */
	public void reset();
}
