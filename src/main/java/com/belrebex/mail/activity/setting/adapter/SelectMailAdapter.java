/*
 * Lists mail address strings for single choice and appends a final "none" row. A row is checked
 * when it equals selectString, and the none row is checked when no string matches. setSelectString
 * changes the choice and redraws, and getCount and getItem both account for the extra row.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;

import java.util.List;

/**
 * 邮箱选择适配器，末尾附加“无”选项
 */

public class SelectMailAdapter extends MyBaseAdapter<String> {

    private Context mContext;
    private String selectString = "";
    private boolean haveSelect = false;

    public SelectMailAdapter(Context context, List list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Clearing haveSelect resets the record of whether a drawn row matched.
     */
    public void setSelectString(String s) {
        selectString = s;
        haveSelect = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra position for the none row: three addresses give a count of four, with the none
        // row at position 3.
        return super.getCount() + 1;
    }

    @Override
    public String getItem(int position) {
        // Positions at or past the list size, including the none row, return an empty string.
        if (position < mList.size()) {
            return mList.get(position);
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.common_select_item, null);
        }

        View line = ViewHolder.get(convertView, R.id.line);
        FontIcon selectTv = ViewHolder.get(convertView, R.id.select_iv);
        TextView tv = ViewHolder.get(convertView, R.id.name);

        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // Icon and color are first reset to unchecked because a recycled row may still show an
        // earlier check.
        selectTv.setVisibility(View.GONE);
        tv.setTextColor(mContext.getResources().getColor(R.color.s_text_main_color));
        // The "none" row is checked only if no row in the list matches selectString.
        if (mList.size() == position) {
            tv.setText(R.string.none);
            if (!mList.contains(selectString)) {
                selectTv.setVisibility(View.VISIBLE);
                tv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
            }
            return convertView;
        }

        // Matching uses equals, so every duplicate of the selected string is checked.
        String s = mList.get(position);
        tv.setText(s);
        if (s.equals(selectString)) {
            selectTv.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
            haveSelect = true;
        }
        return convertView;
    }
}
