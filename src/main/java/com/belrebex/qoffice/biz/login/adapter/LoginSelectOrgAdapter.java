/*
 * Adapts a list of OrganizationVo entries into single-line rows that show each organization's
 * name, with a divider under every row except the last. Rows are recycled through convertView.
 * Their child views are looked up through ViewHolder.get, and the text is bound from the inherited
 * mList.
 */
package com.belrebex.qoffice.biz.login.adapter;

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

public class LoginSelectOrgAdapter extends MyBaseAdapter<OrganizationVo> {

    private Context mContext;

    public LoginSelectOrgAdapter(Context context, List<OrganizationVo> javas) {
        super(context, javas);
        mContext = context;
    }

    @Override
    public OrganizationVo getItem(int arg0) {

        // An empty or null list gives null instead of throwing, but a non-empty list with an
        // out-of-range position still throws from List.get.
        if (mList == null || mList.size() == 0) {
            return null;
        }
        return mList.get(arg0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled row is offered; otherwise the old row is
        // rebound in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.login_select_org_item, parent,
                    false);
        }

        OrganizationVo org = mList.get(position);

        // Views are looked up with ids from the com.belrebex.hwm R class while the layout comes
        // from com.belrebex.uban; both must define these ids for the lookup to succeed.
        View divider = ViewHolder.get(convertView, com.belrebex.hwm.R.id.line);
        TextView name = ViewHolder.get(convertView, com.belrebex.hwm.R.id.name);
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it. INVISIBLE
        // still keeps the divider's space, so every row has the same height.
        if (position == getCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        name.setText(org.name);

        return convertView;
    }
}
