/*
 * Hosts four switchable child pages inside one screen, each drawing into a shared banner area and
 * a shared content area. Button clicks, the back key and new intents all go through
 * activeChildPage, which hides the current page, empties both areas and shows the chosen one. Each
 * page is created on first use and then reused. The SMS library is built in onCreate, before the
 * first page is shown, and synced to the database in onDestroy.
 */
package com.fennolin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.ISmsLib;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.util.Config;
import com.fennolin.util.SimpleFactory;

public class MainActivity extends MyLightweightActivityContext
		implements View.OnClickListener {
	/*
	 * 内存短信分类
	 */
	private ISmsLib mSmsLib;
	/*
	 * 私有成员
	 */
	private ViewGroup mBannerView;
	private ViewGroup mContainerView;
	private View mHomeBtn;
	private View mBookmarkBtn;
	private View mEditBtn;
	private View mAdvancedBtn;
	/**
	 * The page now on screen; onKeyDown compares it by reference with the home page.
	 */
	private ILightweightActivity mCurrentChildActivity;
	private ILightweightActivity mPreSmsActivity;
	private ILightweightActivity mSmsBookmarkActivity;
	private ILightweightActivity mEditSmsActivity;
	private ILightweightActivity mAdvancedActivity;

	@Override
	public ISmsLib getSmsLib() {
		return mSmsLib;
	}

	/**
	 * The button ids are also the page ids, so onClick passes the clicked view's id straight
	 * through.
	 */
	public void activeChildPage(int pageId) {
		if (null != mCurrentChildActivity)
			mCurrentChildActivity.onHide();
		// Both areas are emptied before the next page's onShow, so that page fills them from
		// scratch.
		mBannerView.removeAllViews();
		mContainerView.removeAllViews();

		switch (pageId) {
		case R.id.home_page:
			activePreSmsActivity();
			break;
		case R.id.bookmark_page:
			activeSmsBookmarkActivity();
			break;
		case R.id.edit_page:
			activeEditSmsActivity();
			break;
		case R.id.advanced_page:
			activeAdvancedActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_page);

		findViews();
		setListeners();

		// Assigned before the home page is shown, so getSmsLib returns the library from then on.
		mSmsLib = SimpleFactory.createSmsLib(getApplicationContext());
		activePreSmsActivity();
	}

	@Override
	public void onDestroy() {
		if (null != mCurrentChildActivity)
			mCurrentChildActivity.onHide();
		// The current page is hidden first, the same hide step that activeChildPage performs
		// before a page switch.
		mSmsLib.syncToDB();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back on any page except home jumps to home and consumes the key. On home, the key
			// goes to the superclass handling.
			if (mCurrentChildActivity != mPreSmsActivity) {
				// 这里点击返回按钮之后直接显示默认视图
				activeChildPage(R.id.home_page);
				isConsumed = true;
			}
			break;
		default:
			break;
		}

		if (!isConsumed)
			isConsumed = super.onKeyDown(keyCode, event);

		return isConsumed;
	}

	@Override
	public void onClick(View v) {
		activeChildPage(v.getId());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent lets later getIntent calls see the new intent. An intent without the extra
		// opens home.
		setIntent(intent);
		int activedPageId = intent.getIntExtra(Config.ACTIVED_PAGE,
				R.id.home_page);
		activeChildPage(activedPageId);
	}

	/**
	 * 激活预装短信分页
	 */
	private void activePreSmsActivity() {
		// Created once, bound to its button, and reused on every later activation.
		if (null == mPreSmsActivity)
			mPreSmsActivity = SimpleFactory.createActivity(Config.PRESMS_ACTIVITY, this,
					mHomeBtn);
		mCurrentChildActivity = mPreSmsActivity;
		mPreSmsActivity.onShow(mBannerView, mContainerView);
	}

	/**
	 * 激活收藏短信分页
	 */
	private void activeSmsBookmarkActivity() {
		if (null == mSmsBookmarkActivity)
			mSmsBookmarkActivity = SimpleFactory.createActivity(
					Config.SMSBOOKMARK_ACTIVITY, this, mBookmarkBtn);
		mCurrentChildActivity = mSmsBookmarkActivity;
		mSmsBookmarkActivity.onShow(mBannerView, mContainerView);
	}

	/**
	 * 激活短信编辑分页
	 */
	private void activeEditSmsActivity() {
		if (null == mEditSmsActivity)
			mEditSmsActivity = SimpleFactory.createActivity(Config.EDITSMS_ACTIVITY,
					this, mEditBtn);
		mCurrentChildActivity = mEditSmsActivity;
		mEditSmsActivity.onShow(mBannerView, mContainerView);
	}

	/**
	 * 激活高级功能分页
	 */
	private void activeAdvancedActivity() {
		if (null == mAdvancedActivity)
			mAdvancedActivity = SimpleFactory.createActivity(Config.ADVANCED_ACTIVITY,
					this, mAdvancedBtn);
		mCurrentChildActivity = mAdvancedActivity;
		mAdvancedActivity.onShow(mBannerView, mContainerView);
	}

	private void findViews() {
		mBannerView = findViewById(R.id.banner_view);
		mContainerView = findViewById(R.id.container_view);

		mHomeBtn = findViewById(R.id.home_page);
		mBookmarkBtn = findViewById(R.id.bookmark_page);
		mEditBtn = findViewById(R.id.edit_page);
		mAdvancedBtn = findViewById(R.id.advanced_page);
	}

	private void setListeners() {
		mHomeBtn.setOnClickListener(this);
		mBookmarkBtn.setOnClickListener(this);
		mEditBtn.setOnClickListener(this);
		mAdvancedBtn.setOnClickListener(this);
	}
}
