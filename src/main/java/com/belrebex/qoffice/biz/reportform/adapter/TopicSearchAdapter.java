/*
 * Fills a ListView of topic search results, showing each topic's title and department name. setKey
 * stores the search key. getView hands that key to AppCommonUtils.showHighlightText along with the
 * title and with the department name when it is present. The key stays null until setKey is
 * called, and later getView calls pick up the new value.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.uban.R;

import java.util.List;

public class TopicSearchAdapter extends MyBaseAdapter<TopicData> {

    public TopicSearchAdapter(Context ctx, List<TopicData> list) {
        super(ctx, list);
    }

    /**
     * The search key used by every row. It is read each time getView runs, so the list must be
     * refreshed after setKey for the new value to show.
     */
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the list has no recycled view to pass in. Otherwise
            // the old view is reused and every field below is overwritten.
            convertView = View.inflate(mContext, R.layout.topic_search_item, null);
        }
        TopicData data = mList.get(position);
        TextView tvTitle = (TextView) ViewHolder.get(convertView, com.belrebex.hwm.R.id.title);
        tvTitle.setText(data.getTopicTitle());
        // The text is set first, and then the same title and the key are passed to
        // showHighlightText for the same TextView.
        AppCommonUtils.showHighlightText(tvTitle, data.getTopicTitle(), key);

        TextView depart = (TextView) ViewHolder.get(convertView, R.id.department);
        if (!TextUtils.isEmpty(data.getDeptName())) {
            depart.setVisibility(View.VISIBLE);
            depart.setText(data.getDeptName());
            AppCommonUtils.showHighlightText(depart, data.getDeptName(), key);
        } else {
            // The department row is hidden when the name is empty, so a reused view cannot show
            // the previous result's department.
            depart.setVisibility(View.GONE);
        }
        return convertView;
    }
}
