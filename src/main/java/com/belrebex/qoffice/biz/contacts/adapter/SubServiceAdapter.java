/*
 * Fills one list row per ServiceVO, reusing the recycled row when one is passed in and inflating
 * service_phone_item otherwise; the title shows subService and the subtitle shows phone.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;

import java.util.List;

public class SubServiceAdapter extends MyBaseAdapter<ServiceVO> {

    public SubServiceAdapter(Context context, List<ServiceVO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.service_phone_item, null);
        }

        TextView tv_title = (TextView) ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_sub_title = (TextView) ViewHolder.get(convertView, R.id.tv_sub_title);

        // Position indexes straight into mList, which is held by the base adapter.
        ServiceVO model = mList.get(position);

        tv_title.setText(model.subService);
        // String.valueOf hands setText a string whatever type phone has.
        tv_sub_title.setText(String.valueOf(model.phone));

        return convertView;
    }


}
