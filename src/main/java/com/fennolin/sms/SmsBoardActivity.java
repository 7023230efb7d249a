/*
 * Lists the messages of one category. init reads the festival and category from the intent and
 * fills the list at once from the cache Tool returns. After three seconds a Timer task fetches the
 * full list from the ISmsLib and posts it to mHandler, which swaps in a new adapter. Tapping a
 * message finishes this screen and opens the main screen's edit page with that text. The bookmark
 * button opens the bookmark page, and back only finishes.
 */
package com.fennolin.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennolin.R;
import com.fennolin.common.ISmsLib;
import com.fennolin.util.Config;
import com.fennolin.util.IntentFactory;
import com.fennolin.util.SimpleFactory;
import com.fennolin.util.Tool;
import com.fennolin.widget.MySmsAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示特定分类的短信
 */
public class SmsBoardActivity extends Activity
	implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View mBackBtn;
	private View mNaviToBookmarkBtn;
	
	private ListView mSmsLV;
	private TextView mSmsClassTitleTV;
	
	private int mFestivalClassVal;		//当前节日的值
	private int mSmsClassVal;			//当前短信分类的值
	
	private ISmsLib mSmsLib;
	/**
	 * Created in init and cancelled in onDestroy, so onCreate must run first. Cancelling also
	 * discards the task if it has not fired yet.
	 */
	private Timer mTimer;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_board);
		
		init();
	}
	

	@Override
	protected void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}


	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		if(R.id.navi_back_btn == v_id) {
			finish();
		} else if(R.id.navi_bookmark_btn == v_id) {
			naviToBookmarkPage();
		}		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The text is taken from the row view as displayed, not from the adapter data.
		TextView smsContentTV = v.findViewById(R.id.sms_content_tv);
		CharSequence smsBody = smsContentTV.getText();
		
		naviToEditPage(smsBody);		
	}

	
	// -----------------
	// Private
	// -----------------
	
	private void init() {
		findViews();
		
		setListeners();
		
		// Built before showPreSms, because the adapter is given mSmsLib.
		mSmsLib = SimpleFactory.createSmsLib(getApplicationContext());
		
		//从Intent中获得分类信息
		Intent intent = getIntent();
		mFestivalClassVal = intent.getIntExtra(Config.FESTIVAL_CLASS, Config.INVALID);
		mSmsClassVal = intent.getIntExtra(Config.SMS_CLASS, Config.INVALID);

		//显示缓存内容
		Context context = getApplicationContext();
		showPreSms(Tool.getPreSmsCache(context, mSmsClassVal));
		
		mSmsClassTitleTV.setText(Tool.getSMSClassName(context, mSmsClassVal));
		
		// Full list loads 3 s (3 * 1000 ms) later on the Timer's own thread; each init starts a
		// new Timer, which onDestroy cancels.
		mTimer = new Timer();
		mTimer.schedule(new LoadingPreSmsTask(), 3 * 1000);
	}
	
	private void findViews() {
		mBackBtn = findViewById(R.id.navi_back_btn);
		mNaviToBookmarkBtn = findViewById(R.id.navi_bookmark_btn);
		mSmsLV = findViewById(R.id.sms_board_lv);
		mSmsClassTitleTV = findViewById(R.id.sms_class_title_tv);
	}
	
	private void setListeners() {
		mBackBtn.setOnClickListener(this);
		mNaviToBookmarkBtn.setOnClickListener(this);
		mSmsLV.setOnItemClickListener(this);
	}
	
	private void showPreSms(String[] smsContentList) {
		Context context = getApplicationContext();
		ListAdapter adapter = new MySmsAdapter(context, mSmsLib, mSmsClassVal, smsContentList);
		mSmsLV.setAdapter(adapter);
	}
	
	private void naviToBookmarkPage() {
		finish();
		Intent intent = IntentFactory.createMainActivityIntent(getApplicationContext());
		// CLEAR_TOP brings an existing main screen instance forward by closing any activities
		// above it in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(Config.ACTIVED_PAGE, R.id.bookmark_page);
		startActivity(intent);
	}
	
	private void naviToEditPage(CharSequence smsBody) {
		finish();
		Intent intent = IntentFactory.createMainActivityIntent(getApplicationContext());
		intent.putExtra(Config.ACTIVED_PAGE, R.id.edit_page);
		intent.putExtra(Config.SMS_BODY, smsBody);
		startActivity(intent);
	}
	
	class LoadingPreSmsTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer thread, so the list lookup stays off the UI thread. The result
			// crosses to the handler only through the message bundle.
			String[] smsList = mSmsLib.getSmsList(mFestivalClassVal, mSmsClassVal);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putStringArray(Config.SMS_LIST, smsList);
			msg.what = Config.SHOW_PRESMS_MSG;	//短信列表已载入
			msg.setData(data);
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this activity.
	 * handleMessage, and with it showPreSms, therefore run there rather than on the Timer thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages with any other code are ignored.
			if(msg.what == Config.SHOW_PRESMS_MSG) {
				Bundle data = msg.getData();
				String[] smsContentList = data.getStringArray(Config.SMS_LIST);
				showPreSms(smsContentList);
			}
		}
	};
}
