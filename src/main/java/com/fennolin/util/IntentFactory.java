/*
 * Builds Intents. Three are explicit and target screen classes directly. Two are implicit
 * ACTION_SENDTO intents whose data is only the bare sms: or mailto: scheme from Config.
 */
package com.fennolin.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennolin.MainActivity;
import com.fennolin.sms.PreSmsActivity;
import com.fennolin.sms.SmsBoardActivity;

public class IntentFactory {
	public static Intent createMainActivityIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}

	public static Intent createPreSmsIntent(Context context) {
		return new Intent(context, PreSmsActivity.class);
	}

	public static Intent createSmsBoardIntent(Context context) {
		return new Intent(context, SmsBoardActivity.class);
	}

	public static Intent createSendSmsIntent(Context context) {
		// The URI holds a scheme but no recipient, and the intent carries no body or extras.
		return new Intent(Intent.ACTION_SENDTO, Uri.parse(Config.SMS_SENDTO_URI));
	}
	
	public static Intent createSendEmailIntent(Context context) {
		return new Intent(Intent.ACTION_SENDTO, Uri.parse(Config.EMAIL_SENDTO_URI));
	}
}
