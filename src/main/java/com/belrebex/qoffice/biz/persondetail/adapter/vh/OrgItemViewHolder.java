/*
 * Binds one organization row in a RecyclerView list: setOrgName stores the row's PersonOrgInfo and
 * shows its name, and setView switches between highlighted and plain styling. The click listener
 * set up in the constructor reads the stored PersonOrgInfo when a click happens and passes its org
 * id to the ItemOnClick callback. setOrgName therefore has to run for a holder before its row can
 * be clicked.
 */
package com.belrebex.qoffice.biz.persondetail.adapter.vh;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;
import com.belrebex.uban.R;

public class OrgItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private PersonOrgInfo mPersonOrgInfo;

    private TextView tvOrgName;

    private View viewOrgUnderline;

    private ConstraintLayout clOrgItem;

    /**
     * Runs view lookup first, then stores the context, then wires the click, because the listener
     * needs clOrgItem to be found.
     */
    public OrgItemViewHolder(Context context, View itemView, ItemOnClick click) {
        super(itemView);
        init(context, itemView, click);
    }

    private void init(Context context, View itemView, ItemOnClick click) {

        initView(itemView);
        initData(context);
        initEvent(click);
    }

    private void initView(View itemView) {
        tvOrgName = (TextView) itemView.findViewById(R.id.tv_org_name);
        viewOrgUnderline = itemView.findViewById(R.id.view_org_underline);
        clOrgItem = (ConstraintLayout) itemView.findViewById(R.id.cl_org_item);
    }

    private void initData(Context context) {
        mContext = context;
    }

    private void initEvent(ItemOnClick click) {
        // The org id is read when the click happens rather than when the holder is built, so a
        // recycled holder reports whichever PersonOrgInfo setOrgName stored last.
        clOrgItem.setOnClickListener(v -> {
            long orgId = mPersonOrgInfo.getOrgId();
            click.onItemOnClick(orgId);
        });
    }

    public void setOrgName(PersonOrgInfo personOrgInfo) {

        mPersonOrgInfo = personOrgInfo;
        tvOrgName.setText(personOrgInfo.getOrgName());
    }

    /**
     * A true value gives the highlight color plus a visible underline. A false value restores the
     * dark text color and removes the underline from layout.
     */
    public void setView(boolean isLocatePos) {
        if (isLocatePos) {
            tvOrgName.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.main_mini_app_color));
            viewOrgUnderline.setVisibility(View.VISIBLE);
        } else {
            tvOrgName.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            viewOrgUnderline.setVisibility(View.GONE);
        }
    }

    /**
     * Callback that the click listener invokes with the org id of the clicked row.
     */
    public interface ItemOnClick {
        void onItemOnClick(long orgId);
    }
}
