/*
 * Central factory. createSmsLib returns whatever SmsLib.getInstance gives for the context.
 * createActivity turns a Config activity id into one of four lightweight activity objects, each
 * built from the same context and tab button.
 */
package com.fennolin.util;

import android.content.Context;
import android.view.View;

import com.fennolin.common.ILightweightActivity;
import com.fennolin.common.ISmsLib;
import com.fennolin.common.MyLightweightActivityContext;
import com.fennolin.data.SmsLib;
import com.fennolin.sms.AdvancedActivity;
import com.fennolin.sms.EditSmsActivity;
import com.fennolin.sms.PreSmsActivity;
import com.fennolin.sms.SmsBookmarkActivity;

public class SimpleFactory {
	public static ISmsLib createSmsLib(Context context) {
		return SmsLib.getInstance(context);
	}

	public static ILightweightActivity createActivity(int activityId, final MyLightweightActivityContext context, final View tabBtn) {
		ILightweightActivity result = null;

		// Ids 0 to 3 match Config.PRESMS_ACTIVITY through Config.ADVANCED_ACTIVITY. Any other id,
		// Config.INVALID included, falls to default, so the caller receives null and must handle
		// that.
		switch (activityId) {
		case Config.PRESMS_ACTIVITY:
			result = new PreSmsActivity(context, tabBtn);
			break;

		case Config.SMSBOOKMARK_ACTIVITY:
			result = new SmsBookmarkActivity(context, tabBtn);
			break;

		case Config.EDITSMS_ACTIVITY:
			result = new EditSmsActivity(context, tabBtn);
			break;

		case Config.ADVANCED_ACTIVITY:
			result = new AdvancedActivity(context, tabBtn);
			break;

		default:
			break;
		}
		
		return result;
	}
}
