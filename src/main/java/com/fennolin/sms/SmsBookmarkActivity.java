/*
 * Shows the bookmarked messages page. Views are inflated once. Each show attaches them, creates
 * the bookmark adapter on first use or resets it afterwards, and marks the tab pressed. onHide
 * asks the adapter to sync its data, and a tapped row opens the main screen's edit page with its
 * text.
 */
package com.fennolin.sms;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.R;
import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.MyBaseAdapter;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.util.Config;
import com.fennolin.util.IntentFactory;
import com.fennolin.widget.MySmsBookmarkAdapter;

/**
 * 短信收藏页面.
 */
public class SmsBookmarkActivity implements ILightweightActivity, AdapterView.OnItemClickListener {
	private MyLightweightActivityContext mContext;
	private View mTabBtn;
	
	private boolean mInit;
	private TextView mPageTitleTV;
	private ListView mSmsBookmarkLV;
	
	/**
	 * Created on the first show, so onHide relies on onShow having run before it.
	 */
	private MyBaseAdapter mAdapter;
	
	private LayoutInflater mInflater;
	
	public SmsBookmarkActivity(MyLightweightActivityContext context, View tabBtn)  {
		mContext = context;
		mTabBtn = tabBtn;
		
		mInflater = LayoutInflater.from(context);
	}
	
	
	// -------------
	// Implements ILightweightActivity
	// -------------
	
	@Override
	public void onShow(ViewGroup bannerView, ViewGroup contentView) {
		if(!mInit) {
			init(bannerView, contentView);
			
			mInit = true;
		} 
		bannerView.addView(mPageTitleTV);
		contentView.addView(mSmsBookmarkLV);
		
		//获得Adapter
		if(mAdapter == null) {
			mAdapter = createAdapter();
		} else {
			// The same adapter instance is reused across shows. reset runs before setAdapter, so
			// the list is bound to the refreshed state.
			mAdapter.reset();			//数据发生了变化
		}
		mSmsBookmarkLV.setAdapter(mAdapter);
		
		mTabBtn.setBackgroundColor(Config.TAB_BTN_DN_BG);
	}

	@Override
	public void onHide() {
		mAdapter.syncData();
		mTabBtn.setBackgroundColor(Config.TAB_BTN_UP_BG);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Reads the row's displayed text, the same way SmsBoardActivity does.
		TextView smsContentTV = v.findViewById(R.id.sms_content_tv);
		CharSequence smsBody = smsContentTV.getText();
		
		// Opens the edit page with the clicked text under Config.SMS_BODY, which
		// EditSmsActivity.initET loads.
		Intent intent = IntentFactory.createMainActivityIntent(mContext);
		intent.putExtra(Config.ACTIVED_PAGE, R.id.edit_page);
		intent.putExtra(Config.SMS_BODY, smsBody);
		mContext.startActivity(intent);
	}
	
	
	// --------------
	// Private
	// --------------
	private void init(ViewGroup bannerView, ViewGroup contentView) {
		mPageTitleTV = (TextView)mInflater.inflate(R.layout.base_banner, contentView, false);
		
		mSmsBookmarkLV = (ListView)mInflater.inflate(R.layout.base_listview, contentView, false);
		
		mPageTitleTV.setText(R.string.bookmark_page_title);

		// Only the click listener is set here; the adapter is attached in onShow.
		mSmsBookmarkLV.setOnItemClickListener(this);
	}
	
	private MyBaseAdapter createAdapter() {
		// Pairs the application context with the library held by the host context.
		return new MySmsBookmarkAdapter(
				mContext.getApplicationContext(), mContext.getSmsLib());
	}
}
