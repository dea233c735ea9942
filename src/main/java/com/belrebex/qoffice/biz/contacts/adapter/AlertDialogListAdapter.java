/*
 * Supplies the rows of a dialog list from a string-array resource. The constructor loads the array
 * once, and each row shows one of its strings in a single text view. Rows are recycled through the
 * view's tag, which holds that text view so later binds skip the lookup.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.hwm.R;

import java.util.Arrays;
import java.util.List;

public class AlertDialogListAdapter extends BaseAdapter {


    private Context mContext;

    private List<String> mList;

    public AlertDialogListAdapter(Context context, int resId) {
        this.mContext = context;
        // The list is built once here and never changes, so getCount and getItem read it directly
        // and a valid position must be below the array length.
        mList = Arrays.asList(mContext.getResources().getStringArray(resId));

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list, null);
            textView = (TextView) convertView.findViewById(R.id.dialog_list_item_tv);
            // The else branch depends on this tag: it casts the tag of a reused view back to the
            // TextView stored here.
            convertView.setTag(textView);

        } else {
            textView = (TextView) convertView.getTag();
        }

        textView.setText(getItem(position));
        return convertView;

    }


}
