/*
 * Renders the department breadcrumb bar, where each entry is a pair of id and name and the name is
 * the only text shown.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

import java.util.List;

class DepartmentAdapter extends CommonAdapter<Pair<Long, String>> {
    DepartmentAdapter(Context context, List<Pair<Long, String>> mDatas) {
        super(context, R.layout.item_department_navigation, mDatas);
    }

    /**
     * Replaces the list reference instead of copying into it, so a list the caller keeps changing
     * afterwards is no longer the one displayed.
     */
    public void setData(List<Pair<Long, String>> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, Pair<Long, String> longStringPair) {

    }

    @Override
    public void convert(ViewHolder holder, Pair<Long, String> longStringPair, int position) {
        View view = holder.getView(com.belrebex.hwm.R.id.line);
        TextView name = (TextView) holder.getView(R.id.departmentName);
        // The last entry is the current level: its name is disabled and its separator line hidden,
        // while every earlier entry is enabled with a visible separator.
        if (position != this.getItemCount() - 1) {
            name.setEnabled(true);
            view.setVisibility(View.VISIBLE);
        } else {
            name.setEnabled(false);
            view.setVisibility(View.GONE);
        }
        if (longStringPair != null) {
            name.setText(longStringPair.second);
        }
    }
}
