/*
 * Turns a list of OrganizationVo into list-view rows and marks the row whose id matches the
 * selected id. setSelect stores that id and redraws the list, so getView reads the new id on the
 * next pass. Each row also has a more icon that logs a click event and opens a dialog for that
 * organisation.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.main.contacts.ContactsTabUtils;
import com.belrebex.uban.R;

import java.util.List;

public class SelectOrgAdapter extends MyBaseAdapter<OrganizationVo> {

    private Context mContext;

    /**
     * Calling notifyDataSetChanged makes the visible rows rebind and move the check icon. An id
     * that no row has clears every mark.
     */
    public void setSelect(long selectOrgId) {
        this.selectOrgId = selectOrgId;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so no row is marked before setSelect unless some organisation has id 0.
     */
    private long selectOrgId = 0;

    public SelectOrgAdapter(Context context, List<OrganizationVo> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public OrganizationVo getItem(int position) {
        // Returns null for a null or empty list. Otherwise an out-of-range position throws from
        // List.get.
        if (mList == null || mList.size() == 0) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_org_item,
                    parent, false);
        }

        final OrganizationVo organizationVo = mList.get(position);

        View line = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
        FontIcon selectIv = ViewHolder.get(convertView, com.belrebex.hwm.R.id.select_iv);
        TextView name = ViewHolder.get(convertView, com.belrebex.hwm.R.id.name);
        TextView moreIconTv = ViewHolder.get(convertView, com.belrebex.hwm.R.id.more_icon);
        TextView tvSchool = ViewHolder.get(convertView, R.id.tv_school_mask);
        // The listener is set again on every bind, so a recycled row reports the organisation it
        // now shows rather than the one it first displayed.
        moreIconTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.worktab_select_enterprise_wronginfoofenterprise_click);
                ContactsTabUtils.showDialog(mContext, organizationVo.id, organizationVo.name);
            }
        });
        // Only the last row's divider is hidden. INVISIBLE keeps its layout space.
        if (position == getCount() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if (organizationVo.id == selectOrgId) {
            selectIv.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            selectIv.setVisibility(View.INVISIBLE);
            name.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
        }
        name.setText(organizationVo.name);

        // When industryType is 1, the school label is shown and the more icon is removed with
        // GONE. Any other value, such as 0, does the reverse.
        if(organizationVo.industryType == 1){
            tvSchool.setVisibility(View.VISIBLE);
            moreIconTv.setVisibility(View.GONE);
        }else{
            tvSchool.setVisibility(View.GONE);
            moreIconTv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
