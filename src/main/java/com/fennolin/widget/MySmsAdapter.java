/*
 * Lists the SMS texts of one class, and each row has a bookmark button. The button's icon shows
 * whether ISmsLib holds a bookmark for that class and position. getView binds the text and icon,
 * and stores the row position in the button's tag. onClick reads that tag back, adds or removes
 * the bookmark through ISmsLib at once, and flips the icon.
 */
package com.fennolin.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennolin.R;
import com.fennolin.common.ISmsLib;

// 用于显示短信
public class MySmsAdapter extends BaseAdapter implements View.OnClickListener {

    private ISmsLib mSmsLib;
    private int mSmsClass;
    private String[] mSmsList;

    private LayoutInflater mInflater;

    public MySmsAdapter(Context context, ISmsLib smsLib, int smsClass,
            String[] smsList) {
        mSmsLib = smsLib;
        mSmsClass = smsClass;
        mSmsList = smsList;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return mSmsList == null ? 0 : mSmsList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView smsContentTV;
        ImageButton bookmarkBtn;

        if (convertView == null) {
            view = mInflater.inflate(R.layout.sms_item, parent, false);

            smsContentTV = view.findViewById(R.id.sms_content_tv);
            bookmarkBtn = view.findViewById(R.id.sms_bookmark_btn);

            // The listener is set only on a newly inflated row, and recycled rows keep this
            // adapter as their listener.
            bookmarkBtn.setOnClickListener(this);
        } else {
            view = convertView;

            smsContentTV = view.findViewById(R.id.sms_content_tv);
            bookmarkBtn = view.findViewById(R.id.sms_bookmark_btn);
        }

        smsContentTV.setText(mSmsList[position]);

        // A negative index means there is no bookmark for this class and position. A non-negative
        // one is the value removeSmsBookmark takes.
        int smsBookmarkIndex = mSmsLib.indexOfSmsBookmark(mSmsClass, position);
        if (smsBookmarkIndex >= 0) {
            bookmarkBtn.setImageResource(R.drawable.favorite);
        } else {
            bookmarkBtn.setImageResource(R.drawable.unfavorite);
        }

        // The tag is rewritten on every bind because a recycled row may now stand for a different
        // position. onClick depends on it.
        bookmarkBtn.setTag(Integer.valueOf(position));
        return view;
    }

    @Override
    public void onClick(View v) {
        int smsId = ((Integer) v.getTag()).intValue();
        int smsBookmarkIndex = mSmsLib.indexOfSmsBookmark(mSmsClass, smsId);
        if (smsBookmarkIndex >= 0) {
            ((ImageButton) v).setImageResource(R.drawable.unfavorite);
            // 删除短信收藏
            mSmsLib.removeSmsBookmark(smsBookmarkIndex);
        } else {
            ((ImageButton) v).setImageResource(R.drawable.favorite);
            // 添加短信收藏
            mSmsLib.addSmsBookmark(
                    mSmsClass, smsId, mSmsList[smsId]);
        }
    }

}
