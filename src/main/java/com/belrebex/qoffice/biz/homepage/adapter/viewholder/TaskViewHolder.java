package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.activity.PortalTaskActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalTaskAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

/**
 * Card with a short task list and an unread count; "more" opens the full task screen.
 */
public class TaskViewHolder extends BasePortalViewHolder {
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private Context mContext;
    private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();
    private PortalTaskAdapter mAdapter;

    /**
     * Adapter is bound once to mContentList; later updates change that list in place rather than
     * replacing it.
     */
    public TaskViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
        rvTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTask.addItemDecoration(new PortalDivider(mContext));
        mAdapter = new PortalTaskAdapter(mContext, R.layout.layout_portal_task_item, mContentList);
        rvTask.setAdapter(mAdapter);
    }

    @Override
    public void setPortalComponent(boolean isManagerPortal) {
        if (mComponent.getContentVo() != null) {
            ArrayList<ItemDTOVo> tasks = mComponent.getContentVo().getItems();

            int num = mComponent.getContentVo().getCount();
            if (num > 0) {
                tvUnread.setVisibility(View.VISIBLE);
                // The badge is capped at "99+" for counts above 99.
                tvUnread.setText(num > 99 ? "99+" : num + "");
            } else {
                tvUnread.setVisibility(View.GONE);
            }
            // Cleared before the empty check, so an empty result hides the list and leaves no
            // stale rows.
            mContentList.clear();
            if (CollectionsUtil.isEmpty(tasks)) {
                setHide(true, rvTask);
            } else {
                setHide(false, rvTask);
                mContentList.addAll(tasks);
                mAdapter.notifyDataSetChanged();
                // Layout requested again after the post, so the list measures the rows it was just
                // given.
                rvTask.post(() -> rvTask.requestLayout());

            }
        } else {
            setHide(true, rvTask);
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        // The task screen opens only when clickChildMore allows it.
        if (clickChildMore(mContext)) {
            PortalTaskActivity.startActivity(mContext, mComponent);
        }
    }
}
