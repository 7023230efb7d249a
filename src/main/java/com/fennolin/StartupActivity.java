package com.fennolin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennolin.util.IntentFactory;
import com.fennolin.util.MobclickAgentProxy;

import java.util.Timer;
import java.util.TimerTask;

public class StartupActivity extends Activity {
	private Timer mTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgentProxy.onError(this);
		setContentView(R.layout.startup);
		mTimer = new Timer();
		// After 3 seconds the task opens the main screen and finishes this one, so back does not
		// return to the startup screen. Leaving earlier destroys this screen and cancels the task.
		mTimer.schedule(new EnterAppTimerTask(), 3000);
	}

	@Override
	public void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgentProxy.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgentProxy.onPause(this);
	}
	
	class EnterAppTimerTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's background thread, not the UI thread.
			Context context = StartupActivity.this.getApplicationContext();
			Intent intent = IntentFactory.createMainActivityIntent(context);
			StartupActivity.this.startActivity(intent);
			StartupActivity.this.finish();
		}
	}
}
