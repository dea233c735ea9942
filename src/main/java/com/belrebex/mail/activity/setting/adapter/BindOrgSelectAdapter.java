/*
 * Adapts a list of organizations for a list view, showing each name in a bind_org_item row; a null
 * list counts as empty.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IOrganizationVo;

import java.util.List;

public class BindOrgSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<IOrganizationVo> orgs;

    public BindOrgSelectAdapter(Context context, List<IOrganizationVo> orgs) {
        this.orgs = orgs;
        mContext = context;
    }

    @Override
    public int getCount() {
        return orgs == null ? 0 : orgs.size();
    }

    @Override
    public IOrganizationVo getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if(position >= orgs.size()){
            return null;
        }
        return orgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each attribute below is set in both branches rather than only when
        // it changes.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.bind_org_item, null);
        }
        View iv = ViewHolder.get(convertView, R.id.line);
        TextView tv = ViewHolder.get(convertView, R.id.name);

        // Only the last row hides its divider; with three organizations, position 2 has none.
        if(position == getCount() - 1){
            iv.setVisibility(View.GONE);
        }else {
            iv.setVisibility(View.VISIBLE);
        }
        IOrganizationVo org = orgs.get(position);
        tv.setText(org.getName());
        return convertView;
    }
}
