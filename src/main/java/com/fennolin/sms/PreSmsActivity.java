/*
 * Shows the category list for one festival: three rows, each with a name and a count taken from
 * string resources. A tap opens the board screen with the festival and the chosen category. On the
 * first show, init inflates and attaches the views. Later shows attach the kept views again, and
 * every show marks the tab button pressed.
 */
package com.fennolin.sms;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fennolin.R;
import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.util.Config;
import com.fennolin.util.IntentFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类短信列表页面.
 */
public class PreSmsActivity implements ILightweightActivity, AdapterView.OnItemClickListener {
	private MyLightweightActivityContext mContext;
	private View mTabBtn;
		
	private boolean mInit;

	private TextView mPageTitleTV;
	private ListView mSmsClassLV;
	
	private LayoutInflater mInflater;
		
	public PreSmsActivity(MyLightweightActivityContext context, View tabBtn) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mTabBtn = tabBtn;
	}
	
	// -------------
	// Implements ILightweightActivity
	// -------------

	@Override
	public void onShow(ViewGroup bannerView, ViewGroup contentView) {
		// The first show attaches inside init, so attaching here only in the else branch avoids
		// adding the same views twice.
		if(!mInit) {
			init(bannerView, contentView);
			mInit = true;
		} else {
			bannerView.addView(mPageTitleTV);
			contentView.addView(mSmsClassLV);
		}
		
		mTabBtn.setBackgroundColor(Config.TAB_BTN_DN_BG);
	}

	@Override
	public void onHide() {
		mTabBtn.setBackgroundColor(Config.TAB_BTN_UP_BG);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// Positions without a matching item id keep Config.INVALID, which is still passed on to
		// onSmsClassItemClick.
		int smsClass = Config.INVALID;
		// The row order built in createAdapter must match these item ids, or a tap opens the wrong
		// category.
		switch (pos) {
		case Config.YUANXIAO_ZHUFU_ITEM_ID:
			smsClass = Config.YUANXIAO_ZHUFU;
			break;
		case Config.YUANXIAO_LOVE_ITEM_ID:
			smsClass = Config.YUANXIAO_LOVE;
			break;
		case Config.YUANXIAO_DENGMI_ITEM_ID:
			smsClass = Config.YUANXIAO_DENGMI;
			break;
		default:
			;
		}
		onSmsClassItemClick(smsClass);
	}
	
	
	
	// --------------
	// Private
	// --------------
	
	/**
	 * 为初始显示作准备
	 */
	private void init(ViewGroup bannerView, ViewGroup contentView) {
		mPageTitleTV = (TextView)mInflater.inflate(R.layout.base_banner, bannerView, false);
		mSmsClassLV = (ListView)mInflater.inflate(R.layout.base_listview, contentView, false);
		
		mSmsClassLV.setOnItemClickListener(this);
		
		mPageTitleTV.setText(R.string.home_page_title);

		ListAdapter adapter = createAdapter();
		mSmsClassLV.setAdapter(adapter);
		
		// Add to view
		bannerView.addView(mPageTitleTV);
		contentView.addView(mSmsClassLV);
	}
	
	
	private ListAdapter createAdapter() {
		Resources res = mContext.getResources();
		// SimpleAdapter uses this application context to get the inflater for its row views.
		Context context = mContext.getApplicationContext();
		
		ArrayList<HashMap<String,String>> data = new ArrayList<HashMap<String,String>>();
		// Keys pair by index with the view ids given to SimpleAdapter: SMS_CLASS fills
		// sms_class_name_tv and SMS_NUM fills sms_num_tv.
		String[] from = new String[] {Config.SMS_CLASS,Config.SMS_NUM};
		
		// Initial capacity 2 is set for the two keys each row map holds.
		HashMap<String,String> yxZhuFuItemMap = new HashMap<String,String>(2);
		yxZhuFuItemMap.put(Config.SMS_CLASS, res.getString(R.string.yuanxiao_zhufu));
		yxZhuFuItemMap.put(Config.SMS_NUM, res.getString(R.string.yuanxiao_zhufu_class_num));
		data.add(yxZhuFuItemMap);
		
		HashMap<String,String> yxLoveItemMap = new HashMap<String,String>(2);
		yxLoveItemMap.put(Config.SMS_CLASS, res.getString(R.string.yuanxiao_love));
		yxLoveItemMap.put(Config.SMS_NUM, res.getString(R.string.yuanxiao_love_class_num));
		data.add(yxLoveItemMap);
		
		HashMap<String,String> yxDengMiItemMap = new HashMap<String,String>(2);
		yxDengMiItemMap.put(Config.SMS_CLASS, res.getString(R.string.yuanxiao_dengmi));
		yxDengMiItemMap.put(Config.SMS_NUM, res.getString(R.string.yuanxiao_dengmi_class_num));
		data.add(yxDengMiItemMap);
		
		return new SimpleAdapter(context, 
	    		data, 
	    		R.layout.sms_class_item, 
	    		from, 
	    		new int[]{R.id.sms_class_name_tv, R.id.sms_num_tv});
	}
	
	
	/**
	 * 列表子项目单击处理
	 * @param smsClass
	 */
	private void onSmsClassItemClick(int smsClass) {
		// SmsBoardActivity reads both extras with Config.INVALID as the default. Here the festival
		// is always YUANXIAO and only the category varies.
		Intent intent = IntentFactory.createSmsBoardIntent(mContext.getApplicationContext());
		intent.putExtra(Config.FESTIVAL_CLASS, Config.YUANXIAO);
		intent.putExtra(Config.SMS_CLASS, smsClass);
		mContext.startActivity(intent);		
	}
}
