/*
 * Shows the bookmarked SMS texts and lets the user unmark them without changing ISmsLib until
 * syncData runs. A tap toggles the row position in mRemovedBookmarkSet and flips the icon. getView
 * reads the same set, so recycled rows show the pending state. syncData then removes the marked
 * bookmarks from ISmsLib, and reset clears the marks and reloads the list.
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
import com.fennolin.common.MyBaseAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// 用于显示短信收藏
public class MySmsBookmarkAdapter extends BaseAdapter implements MyBaseAdapter, View.OnClickListener {

    private ISmsLib mSmsLib;
    // 用于标记短信收藏列表项的索引
    private Set<Integer> mRemovedBookmarkSet;
    // 短信收藏列表
    private String[] mSmsBookmarkContentList;

    private LayoutInflater mInflater;

    public MySmsBookmarkAdapter(Context context, ISmsLib smsLib) {
        mSmsLib = smsLib;

        // The list is fetched here and again only in reset, so later ISmsLib changes do not show
        // until then.
        mSmsBookmarkContentList = smsLib.getSmsBookmarkContentList();
        mRemovedBookmarkSet = new HashSet<Integer>();

        mInflater = LayoutInflater.from(context);
    }

    /**
     * Pushes the pending removals to ISmsLib but leaves mRemovedBookmarkSet and the shown list as
     * they are. reset clears the set and reloads the list.
     */
    @Override
    public void syncData() {
        // 删除短信收藏
        if (!mRemovedBookmarkSet.isEmpty()) {
            Iterator<Integer> iter = mRemovedBookmarkSet.iterator();
            int[] removedBookmarkList = new int[mRemovedBookmarkSet.size()];

            int i = 0;
            while (iter.hasNext()) {
                removedBookmarkList[i++] = iter.next().intValue();
            }

            // Indices are sorted ascending and then removed from the highest down. Each index then
            // still refers to the bookmark it named when marked, even if a removal shifts later
            // entries down. For example, marks {1, 3} remove 3 and then 1.
            Arrays.sort(removedBookmarkList);
            for (i = removedBookmarkList.length - 1; i >= 0; --i) {
                mSmsLib.removeSmsBookmark(removedBookmarkList[i]);
            }
        }
    }

    @Override
    public void reset() {
        mRemovedBookmarkSet.clear();
        mSmsBookmarkContentList = mSmsLib.getSmsBookmarkContentList();
    }

    @Override
    public int getCount() {
        return mSmsBookmarkContentList == null ? 0
                : mSmsBookmarkContentList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mInflater.inflate(R.layout.sms_item, parent, false);

            ImageButton bookmarkBtn = view.findViewById(R.id.sms_bookmark_btn);
            bookmarkBtn.setOnClickListener(this);
        }

        TextView smsContentTV = view.findViewById(R.id.sms_content_tv);
        ImageButton bookmarkBtn = view.findViewById(R.id.sms_bookmark_btn);

        smsContentTV.setText(mSmsBookmarkContentList[position]);
        // A marked position keeps showing the unfavorite icon until it is synced, also on recycled
        // rows.
        if (mRemovedBookmarkSet.contains(position)) {
            bookmarkBtn.setImageResource(R.drawable.unfavorite);
        } else {
            bookmarkBtn.setImageResource(R.drawable.favorite);
        }

        // The tag holds the position that onClick toggles in the set.
        bookmarkBtn.setTag(Integer.valueOf(position));

        return view;
    }

    @Override
    public void onClick(View v) {
        int smsBookmarkIndex = ((Integer) v.getTag()).intValue();
        if (mRemovedBookmarkSet.contains(smsBookmarkIndex)) {
            ((ImageButton) v).setImageResource(R.drawable.favorite);
            mRemovedBookmarkSet.remove(smsBookmarkIndex);
        } else {
            ((ImageButton) v).setImageResource(R.drawable.unfavorite);
            mRemovedBookmarkSet.add(smsBookmarkIndex);
        }
    }

}
