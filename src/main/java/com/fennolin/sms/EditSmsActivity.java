/*
 * Shows the message editor page. The first onShow inflates a banner with send and back buttons and
 * a LineEditText. Each onShow reattaches them, marks the tab pressed and reloads any text passed
 * under Config.SMS_BODY in the host intent. Send shows a toast for empty text; otherwise it logs
 * an event and starts the send intent with the text. Back opens the main screen on the home page.
 */
package com.fennolin.sms;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fennolin.R;
import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.util.Config;
import com.fennolin.util.IntentFactory;
import com.fennolin.util.MobclickAgentProxy;
import com.fennolin.widget.LineEditText;

/**
 * 短信编辑页面
 */
public class EditSmsActivity
	implements ILightweightActivity, View.OnClickListener {	
	private MyLightweightActivityContext mContext;
	private View mTabBtn;

	private boolean mInit;
	private ViewGroup mBannerContentView; 
	private LineEditText mSmsContentET;
	private View mSendBtn;	
	
	private LayoutInflater mInflater;
		
	public EditSmsActivity(MyLightweightActivityContext context, View tabBtn) {
		mContext = context;
		mTabBtn = tabBtn;
		
		mInflater = LayoutInflater.from(mContext);
	}
	
	// -------------
	// Implements ILightweightActivity
	// -------------	
	
	@Override
	public void onShow(ViewGroup bannerView, ViewGroup contentView) {
		if(!mInit) {
			initView(bannerView, contentView);
			mInit = true;
		}		
		bannerView.addView(mBannerContentView);
		contentView.addView(mSmsContentET);
		
		mTabBtn.setBackgroundColor(Config.TAB_BTN_DN_BG);
		
		// Runs on every show, not just the first, so each show re-reads the current intent's
		// extra. An absent or empty extra keeps whatever the editor already held.
		initET();
	}

	@Override
	public void onHide() {
		mTabBtn.setBackgroundColor(Config.TAB_BTN_UP_BG);		
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();		
		if(R.id.send_sms_btn == v_id) {
			onSendSmsBtnClick();
		} else if(R.id.back_btn == v_id) {
			onBackBtnClick();
		}		
	}

	
	
	// -------------
	// Private
	// -------------
	
	private void initView(ViewGroup bannerView, ViewGroup contentView) {		
		mBannerContentView = (ViewGroup)mInflater.inflate(R.layout.edit_page_banner, bannerView, false);
		mSmsContentET = (LineEditText)mInflater.inflate(R.layout.edit_sms, contentView, false);
		
		mSendBtn = mBannerContentView.findViewById(R.id.send_sms_btn);
		
		// Both buttons share this listener, and onClick dispatches by view id.
		mSendBtn.setOnClickListener(this);
		mBannerContentView.findViewById(R.id.back_btn).setOnClickListener(this);
	}
	
	
	/**
	 * 载入Intent中的短信内容并设置编辑框
	 */
	private void initET() {
		String content = mContext.getIntent().getStringExtra(Config.SMS_BODY);
		if(content != null && content.length() > 0) {
			mSmsContentET.setText(content);
		}
		
		// Uses zero extra spacing with a 1.5 multiplier. The cursor is placed at offset 0 so
		// editing starts at the beginning of the text.
		mSmsContentET.setLineSpacing(0, 1.5f);
		mSmsContentET.requestFocus();
		mSmsContentET.setSelection(0);
	}
	
	private void onSendSmsBtnClick() {
		String content = mSmsContentET.getText().toString();
		
		// Only zero-length text is rejected, so text made only of spaces is still sent.
		if(content.length() <= 0) {
			Toast.makeText(mContext, R.string.input_content_alert, Toast.LENGTH_SHORT).show();
		} else {
			MobclickAgentProxy.onEvent(mContext, Config.SEND_EVENT_ID, Config.SEND_SMS_LABEL);
			
			Intent sendIntent = IntentFactory.createSendSmsIntent(mContext);
			sendIntent.putExtra(Config.SMS_BODY, content);
			mContext.startActivity(sendIntent);
		}
	}
	
	
	private void onBackBtnClick() {
		Intent intent = IntentFactory.createMainActivityIntent(mContext);
		// Tells the main screen which page to activate.
		intent.putExtra(Config.ACTIVED_PAGE, R.id.home_page);
		mContext.startActivity(intent);
	}	
}
