/*
 * List adapter for a drop-down of address strings. Each row shows one string, and the row equal to
 * the string set through setSelectString shows a select icon. Both setters redraw the list.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.mail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Address suggestions under the login field; the one typed so far is marked.
 */
public class EditTextDropAdapter extends BaseAdapter {
    private final Context mContext;
    private List<String> mData;
    private String mSelect;

    public EditTextDropAdapter(Context context, List<String> data) {
        mContext = context;
        // A null list becomes empty, so getCount and getView never meet null.
        mData = data == null ? new ArrayList<String>() : data;
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    public void setSelectString(String select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_select_item, parent, false);
        }
        String item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item);
        // The check is an exact equals, and an empty or null selection marks no row. For example,
        // with selection "x" and items "x" and "y", only the first row shows the icon. INVISIBLE
        // rather than GONE keeps the icon's space, so rows stay aligned.
        convertView.findViewById(R.id.select_iv).setVisibility(
                !TextUtils.isEmpty(mSelect) && mSelect.equals(item) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
