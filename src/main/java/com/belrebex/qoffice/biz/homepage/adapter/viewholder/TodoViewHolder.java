package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalTodoAdapter;
import com.belrebex.qoffice.biz.homepage.ui.TodoPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class TodoViewHolder extends BasePortalViewHolder {

    @BindView(R.id.rv_todo)
    AutoLoadRecyclerView tvTodo;
    private BaseFragment mFragment;
    private Context mContext;
    private TodoPresenter mPresenter;
    private PortalTodoAdapter mAdapter;
    /**
     * Owned by this holder and handed to every adapter it creates, so refilling it and notifying
     * the current adapter updates the list without building a new adapter.
     */
    private ArrayList<AceTodoTaskDto> mContentList = new ArrayList<>();

    public TodoViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, itemView);
        // 1 = vertical orientation
        tvTodo.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        // The gray divider with 15dp insets is added once here; the image branch of
        // setPortalComponent keeps it, while the text branch removes it.
        tvTodo.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
        mPresenter = new TodoPresenter();

    }

    @Override
    public void setPortalComponent(boolean isLast) {
        tvMore.setText("待处理");
        if (mComponent.isShowImage()) {
            // Image mode adds a plain PortalDivider only when no decoration is present, so
            // repeated binds do not stack dividers.
            if (tvTodo.getItemDecorationCount() == 0) {
                tvTodo.addItemDecoration(new PortalDivider(mContext));
            }
            mAdapter = new PortalTodoAdapter(mContext, R.layout.layout_portal_list_image_item, mContentList);
        } else {
            // Text mode strips every decoration, including the one added in the constructor.
            while (tvTodo.getItemDecorationCount() > 0) {
                tvTodo.removeItemDecorationAt(0);
            }
            mAdapter = new PortalTodoAdapter(mContext, R.layout.layout_portal_list_text_item, mContentList);
        }
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#DB#portalId#portalName#elementId#elementName"));
        tvTodo.setAdapter(mAdapter);
        tvMore.setVisibility(View.VISIBLE);
        TodoViewHolder holder = this;
        // The label is first set without a count; this callback replaces it with the count in
        // parentheses when that count is above zero, so 3 gives "待处理(3)".
        mPresenter.getTodoCount(unReadCount -> {
            if (unReadCount > 0) {
                holder.tvMore.setText("待处理(" + unReadCount + ")");
            } else {
                holder.tvMore.setText("待处理");
            }
        });
        if (mComponent.getConfigVo() != null) {
            mPresenter.getTodoList(mComponent.getConfigVo().getShowItemNum(), list -> {
                if (CollectionsUtil.isEmpty(list)) {
                    holder.showEmptyView(true, holder.tvTodo);
                } else {
                    holder.showEmptyView(false, holder.tvTodo);
                    // The list is replaced rather than appended to, and the relayout is posted so
                    // it runs on a later pass of the view's message queue, after the adapter
                    // change.
                    mContentList.clear();
                    mContentList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    tvTodo.post(() -> tvTodo.requestLayout());
                }
            });
        } else {
            showEmptyView(true, tvTodo);
        }

    }

    @OnClick(R.id.ll_title)
    public void onViewClicked() {
        // Without a config there is no app id, so the tap does nothing.
        if (mComponent.getConfigVo() != null) {
            AppCommonUtils.startApp(mContext, mComponent.getConfigVo().getAppId());
        }
    }
}
