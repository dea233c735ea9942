/*
 * Lists a fixed set of type labels and shows a mark beside the one equal to the current label
 * given at construction. Each row is bound from the array by position; equality is plain string
 * equals, so the current value must not be null.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

public class SelectTypeAdapter extends BaseAdapter {

    private Context mContext;
    private String[] strings;
    private String current;

    public SelectTypeAdapter(Context context, String[] stringAry, String cur) {
        this.mContext = context;
        this.strings = stringAry;
        this.current = cur;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list.
        if (strings == null) {
            return 0;
        } else {
            return strings.length;
        }
    }

    @Override
    public Object getItem(int position) {
        if (strings == null) {
            return null;
        }
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_type, null);
        }

        TextView typeTv = ViewHolder.get(convertView, R.id.type);
        // The label text is reset on every call so recycled rows show the right entry.
        typeTv.setText(strings[position]);
        View selectView = ViewHolder.get(convertView, R.id.select);
        // Calls equals on current, so a null current throws here; every row not matching it hides
        // the mark.
        if(current.equals(strings[position])){
            selectView.setVisibility(View.VISIBLE);
        }else{
            selectView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
