/*
 * Shows a portal card of meeting items in a vertical list and opens the full meeting screen from
 * its "more" button. The layout manager, the single divider and the adapter are set up once in the
 * constructor. Each bind only refills the shared mContentList and notifies that adapter.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.activity.PortalMeetingActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalMeetingAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MeetingViewHolder extends BasePortalViewHolder {
    private PortalMeetingAdapter mAdapter;

    @BindView(R.id.rv_meeting)
    RecyclerView rvMeeting;

    private Context mContext;

    /**
     * Owned by this holder and handed to the adapter once, so later binds update the rows by
     * mutating it in place.
     */
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();


    public MeetingViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
        rvMeeting.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        PortalDivider portalDivider = new PortalDivider(mContext);
        rvMeeting.addItemDecoration(portalDivider);

        mAdapter = new PortalMeetingAdapter(mContext, R.layout.layout_portal_meeting_item, mContentList);
        // The adapter calls this after a meeting row is tapped, sending this card's analytics
        // event.
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#HY#portalId#portalName#elementId#elementName"));
        rvMeeting.setAdapter(mAdapter);
    }

    @Override
    public void setPortalComponent(boolean hideTitle) {
        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> list = mComponent.getContentVo().getItems();
            // Cleared before the check, so rows from a previous bind are dropped; a missing or
            // empty item list hides the list view.
            mContentList.clear();
            if (CollectionsUtil.isEmpty(list)) {
                setHide(true,rvMeeting);
            } else {
                setHide(false,rvMeeting);
                mContentList.addAll(list);
                mAdapter.notifyDataSetChanged();
                rvMeeting.post(() -> rvMeeting.requestLayout());
            }
        } else {
            setHide(true,rvMeeting);
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        // Stops when clickChildMore returns false; otherwise the meeting screen receives the whole
        // component.
        if(!clickChildMore(mContext)){
            return;
        }
        PortalMeetingActivity.startActivity(mContext, mComponent);
    }
}
