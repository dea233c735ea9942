/*
 * Backs a dropdown of previously entered strings for a dialog's edit box. Each non-empty entry
 * shows its text with a clear icon, and an empty entry renders as a single clear-history label
 * instead. Tapping an entry's clear icon removes it from the backing list, invalidates the list
 * view and passes the removed string to the registered DialogEditListItemClick.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.interfacees.DialogEditListItemClick;
import com.huawei.hwmcommonui.utils.ArrayListAdapter;
import com.mapp.hccommonui.R;

/**
 * 弹窗编辑框历史列表adapter
 */
public class DialogEditListAdapter extends ArrayListAdapter<String> implements Filterable {

    /**
     * Optional; when it is null, clearing still removes the entry but notifies no one.
     */
    private DialogEditListItemClick callback;

    public DialogEditListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =
                    getLayoutInflater().inflate(R.layout.hwmconf_dialog_edit_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.clearHistory = convertView.findViewById(R.id.dialog_edit_list_clear_history);
            viewHolder.textView = convertView.findViewById(R.id.dialog_edit_list_name);
            viewHolder.clear = convertView.findViewById(R.id.dialog_edit_list_clear);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty or null string marks the clear-history row, and views are toggled both ways
        // because a recycled row may have shown either kind.
        if (TextUtils.isEmpty(item)) {
            viewHolder.clearHistory.setVisibility(View.VISIBLE);
            viewHolder.textView.setVisibility(View.GONE);
            viewHolder.clear.setVisibility(View.GONE);
            viewHolder.clearHistory.setText(com.huawei.cloudlink.permission.R.string.hwmconf_joinconf_clear_nickname);
        } else {
            viewHolder.textView.setText(item);
            viewHolder.clearHistory.setVisibility(View.GONE);
            viewHolder.textView.setVisibility(View.VISIBLE);
            viewHolder.clear.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every getView so the lambda captures this row's current
        // item; remove(item) drops the first equal string, so with duplicates each tap removes one
        // copy.
        viewHolder.clear.setOnClickListener(v -> {
            getData().remove(item);
            notifyDataSetInvalidated();
            if (callback != null) {
                callback.onClearClicked(item);
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                return null;
            }
        };
    }

    public void setCallback(DialogEditListItemClick callback) {
        this.callback = callback;
    }

    /**
     * Keeps the row's three child views in its tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView textView;
        TextView clearHistory;
        ImageView clear;
    }
}
