package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalSortTodoAdapter;
import com.belrebex.qoffice.biz.homepage.ui.TodoPresenter;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class SortTodoViewHolder extends BasePortalViewHolder {

    @BindView(R.id.rv_todo)
    AutoLoadRecyclerView tvTodo;

    /**
     * Owned by this holder and passed to each new adapter, so refilling it in place and notifying
     * is how new counters reach the screen.
     */
    private ArrayList<TodoEntryCounter> mContentList = new ArrayList<>();
    private PortalSortTodoAdapter mAdapter;

    private BaseFragment mFragment;
    private Context mContext;
    private TodoPresenter mPresenter;

    public SortTodoViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        mFragment = fragment;
        mContext = fragment.getActivity();
        ButterKnife.bind(this, itemView);
        tvTodo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        tvTodo.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
        mPresenter = new TodoPresenter();
    }

    @Override
    public void setPortalComponent(boolean isLongClicked) {
        tvMore.setText("待处理");

        // Adds a divider only when none is attached, so repeated binds never stack dividers on top
        // of the one the constructor added.
        if (tvTodo.getItemDecorationCount() == 0) {
            tvTodo.addItemDecoration(new PortalDivider(mContext, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2), CommonUtils.dp2px(15), CommonUtils.dp2px(15)));
        }
        mAdapter = new PortalSortTodoAdapter(mContext, R.layout.layout_portal_sort_todo_item, mContentList);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object obj, int position) {
                if (mComponent.getConfigVo() != null) {
                    TodoEntryCounter todoEntryCounter = (TodoEntryCounter) obj;
                    // The row's business type becomes the route query, e.g. type 4 opens
                    // "index.html#/?type=4" in the app whose id comes from the component config.
                    AppCommonUtils.startMiniApp(mContext, (int) mComponent.getConfigVo().getAppId(),
                            "index.html#/?type=" + todoEntryCounter.getBusinessType(), "", true);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object obj, int position) {
                return false;
            }
        });
        mAdapter.setAfterClickCallback(() -> sendAnalyticsEvent("APP#ZJ#DB#portalId#portalName#elementId#elementName"));
        tvTodo.setAdapter(mAdapter);
        tvMore.setVisibility(View.VISIBLE);
        // The total arrives through a callback; a positive value is appended in parentheses, e.g.
        // 7 gives the base label plus "(7)", while zero or less keeps the plain label.
        mPresenter.getTodoCount(integer -> {
            if (integer > 0) {
                tvMore.setText("待处理(" + integer + ")");
            } else {
                tvMore.setText("待处理");
            }
        });
        mPresenter.getSortTodoList(todoEntryCounters -> {
            // On a null or empty result only the empty view is shown, and mContentList keeps its
            // previous rows.
            if (CollectionsUtil.isEmpty(todoEntryCounters)) {
                showEmptyView(true, tvTodo);
            } else {
                showEmptyView(false, tvTodo);
                // Cleared and refilled in place because the adapter holds this same list instance;
                // assigning a new list to the field would leave the adapter showing the old one.
                mContentList.clear();
                mContentList.addAll(todoEntryCounters);
                mAdapter.notifyDataSetChanged();
                // The relayout is posted so it runs after the adapter change is handled, letting
                // the list re-measure its height for the new row count.
                tvTodo.post(() -> tvTodo.requestLayout());
            }
        });
    }

    @OnClick(R.id.ll_title)
    public void onViewClicked() {
        if (mComponent.getConfigVo() != null) {
            AppCommonUtils.startApp(mContext, mComponent.getConfigVo().getAppId());
        }
    }
}
