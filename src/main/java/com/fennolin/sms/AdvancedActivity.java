/*
 * Builds the "more" page inside a shared banner and content area. The first onShow inflates a
 * title and a three-entry list. Every onShow attaches them and marks the tab button pressed, while
 * onHide only restores the tab colour. A list tap is routed by position, and only the feedback
 * entry does anything.
 */
package com.fennolin.sms;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.R;
import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.util.Config;
import com.fennolin.util.MobclickAgentProxy;

/**
 * 更多页面
 */
public class AdvancedActivity implements ILightweightActivity, AdapterView.OnItemClickListener {
	private MyLightweightActivityContext mContext;
	private View mTabBtn;

	/**
	 * Guards init so views are inflated once and later shows reuse them. addView throws if a view
	 * still has a parent, so the containers must be emptied between shows.
	 */
	private boolean mInit;
	private TextView mPageTitleTV;
	private ListView mAdvancedFuncLV;
	
	private LayoutInflater mInflater;
	
	public AdvancedActivity(MyLightweightActivityContext context, View tabBtn)  {
		mContext = context;
		mTabBtn = tabBtn;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public void onShow(ViewGroup bannerView, ViewGroup contentView) {
		if(!mInit) {
			init(bannerView, contentView);
			mInit = true;
		}
		bannerView.addView(mPageTitleTV);
		contentView.addView(mAdvancedFuncLV);
		
		mTabBtn.setBackgroundColor(Config.TAB_BTN_DN_BG);
	}

	@Override
	public void onHide() {
		mTabBtn.setBackgroundColor(Config.TAB_BTN_UP_BG);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		switch(position) {
		case Config.FEEDBACK_ITEM_ID:		//意见反馈
			MobclickAgentProxy.openFeedbackActivity(mContext);
			break;
		default:
			;
		}		
	}
	
	private void init(ViewGroup bannerView, ViewGroup contentView) {
		// Inflating with attachToRoot false takes layout params from the parent but leaves
		// attaching to onShow.
		mPageTitleTV = (TextView)mInflater.inflate(R.layout.base_banner, bannerView, false);
		mAdvancedFuncLV = (ListView)mInflater.inflate(R.layout.base_listview, contentView, false);
		
		mPageTitleTV.setText(R.string.advanced_page_title);
		
		mAdvancedFuncLV.setAdapter(createAdapter());
		mAdvancedFuncLV.setOnItemClickListener(this);		
	}
	
	private ListAdapter createAdapter() {
		Resources res = mContext.getResources();
		// Entry order sets the list positions that onItemClick matches against the Config item
		// ids.
		String[] data = new String[] {
				res.getString(R.string.feedback),
				res.getString(R.string.recommend_friend),
				res.getString(R.string.jiaoliu_qq)
		};
		return new ArrayAdapter<String>(
				mContext,
				R.layout.advanced_item, R.id.advanced_func_btn, data);
	}
}
