/*
 * Lists organizations by name for the create-group flow. Each row is a text title with a divider.
 * The divider is made invisible on the last row.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.uban.R;

import java.util.List;

public class SelectCreateGroupOrgAdapter extends MyBaseAdapter<OrganizationVo> {
    private Context mContext;

    public SelectCreateGroupOrgAdapter(Context context, List<OrganizationVo> datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    public OrganizationVo getItem(int position) {
        // Returns null for a null or empty list instead of throwing. With a non-empty list, an
        // out-of-range position still fails in get().
        return mList == null || mList.size() == 0 ? null : mList.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_text_item, parent, false);
        }

        // Unlike getItem, this reads mList directly and assumes the position is valid.
        OrganizationVo tag = mList.get(position);
        TextView textView = ViewHolder.get(convertView, com.belrebex.hwm.R.id.title);
        textView.setText(tag.name);

        View ViewLine = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
        // INVISIBLE hides the last divider but keeps its space, so the last row stays the same
        // height as the others.
        if (position == getCount() - 1) {
            ViewLine.setVisibility(View.INVISIBLE);
        } else {
            ViewLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
