/*
 * Shows a paged, sortable and filterable list of activities and keeps it in step with the create,
 * filter and edit screens. onCreate builds four filter groups (role, date, status, type) and a
 * sort choice. Every reload then goes through getActivityList, which turns the current selections
 * into request arguments for the presenter. The presenter answers through onGetActivityList, which
 * fills the list shared with the adapter. Pull-to-refresh, a sort change, a confirmed create or
 * filter result and an ActivityListChangeEvent all restart from the first page, while scrolling to
 * the end asks for the next page; an ActivityModifyEvent edits one loaded row in place without a
 * reload.
 */
package com.belrebex.qoffice.biz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.ActivityListChangeEvent;
import com.belrebex.core.eventbus.ActivityModifyEvent;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.activity.adapter.ActivityListAdapter;
import com.belrebex.qoffice.biz.activity.data.ActivityFilterData;
import com.belrebex.qoffice.biz.activity.data.FilterDataIntentWrap;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.presenter.ActivityListPresenter;
import com.belrebex.qoffice.biz.activity.presenter.ActivityListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the presenter's view callback as well as the refresh and load-more listener, so
 * every data request starts here and every answer comes back here.
 */
public class ActivityListActivity extends SwipeBackActivity<ActivityListPresenter> implements ActivityListView, SwipeRefreshLayout.OnRefreshListener, AutoLoadRecyclerView.LoadMoreListener {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FontIcon add;
    @BindView(com.belrebex.uban.R.id.btn_create)
    CustomizedButton btnCreate;
    @BindView(com.belrebex.uban.R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(com.belrebex.uban.R.id.tv_order)
    TextView tvOrder;
    @BindView(com.belrebex.uban.R.id.fi_order_arrow)
    FontIcon fiOrderArrow;
    @BindView(com.belrebex.uban.R.id.tv_filter)
    TextView tvFilter;
    @BindView(com.belrebex.uban.R.id.recycler_view_activity)
    AutoLoadRecyclerView recyclerViewActivity;
    @BindView(com.belrebex.uban.R.id.refresh_widget)
    SwipeRefreshLayout refreshWidget;

    /**
     * Request codes handed to the create and filter screens; onActivityResult uses them to tell
     * the two results apart.
     */
    private final int REQUEST_CODE_CREATE = 20001;
    private final int REQUEST_CODE_FILTER = 20002;

    private ActivityListAdapter mActivityAdapter;



    /**
     * 一页的条目数
     */
    private final int mCount = 30;

    /**
     * 当前加载的总数
     */
    private int mTotalCount = 0;

    /**
     * Filter groups in fixed order: role, date, status, type. The filter screen receives this list
     * and returns one whose positions onActivityResult maps back onto the four group fields below.
     */
    private List<ActivityFilterData> mFilterDataList;

    /**
     * 1.发起人，默认全部
     */
    private ActivityFilterData mActivityRole;

    /**
     * Rebuilt from mActivityRole on every request, as mFilterStatus and mFilterType are from their
     * groups.
     */
    private ArrayList<Integer> mFilterRole;

    /**
     * 2.活动时间 默认全部
     */
    private ActivityFilterData mActivityDate;


    /**
     * 3.活动状态 默认全部
     */
    private ArrayList<Integer> mFilterStatus;
    private ActivityFilterData mActivityStatus;

    /**
     * 4.活动类型
     */
    private ActivityFilterData mActivityType;
    private ArrayList<Long> mFilterType;

    /**
     * Sort rule sent to the presenter: 0 is the time order, 1 the deadline order. onCreate calls
     * setListOrder(0) before the first request, so the initial 1 is never sent.
     */
    private int mOrderRule = 1;

    @BindView(com.belrebex.uban.R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(com.belrebex.uban.R.id.fi_order_time)
    FontIcon fiOrderTime;
    @BindView(com.belrebex.uban.R.id.tv_order_deadline)
    TextView tvOrderDeadline;
    @BindView(com.belrebex.uban.R.id.fi_order_deadline)
    FontIcon fiOrderDeadline;
    @BindView(com.belrebex.uban.R.id.linear_order)
    LinearLayout linearOrder;


    /**
     * The same list instance is given to the adapter in onCreate, so it is changed in place
     * (clear, addAll, set) and followed by notifyDataSetChanged rather than replaced.
     */
    private List<ActivityVO> mActivityList = new ArrayList<>();

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_activity_list;
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter();
    }
    /**
     * Launches the screen with no extras, so it opens with default filters and the time order.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context,ActivityListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the activity's whole life so the two onEventMainThread methods receive
        // list-change and modify events on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);

        refreshWidget.setVisibility(View.VISIBLE);
        linearEmpty.setVisibility(View.GONE);
        mActivityAdapter=new ActivityListAdapter(this,mActivityList);
        // Tapping a row opens the detail screen for that row's activity id.
        mActivityAdapter.setOnItemClickLitener(data -> ActivityDetailActivity.startActivity(this,data.getActivityId()));


        refreshWidget.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);
        refreshWidget.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewActivity.setLayoutManager(linearLayoutManager);
        recyclerViewActivity.setLoadMoreListener(this);
        recyclerViewActivity.setAdapter(mActivityAdapter);

        // The sort menu starts hidden; tapping tv_order shows it, and choosing an option or
        // tapping the menu area hides it again.
        linearOrder.setVisibility(View.GONE);
        mFilterDataList = new ArrayList<>();
        // Each FilterCell pairs a label with the value sent in the request; every "all" cell
        // carries -1, the same value getActivityList sends when a group has no selection.
        List<ActivityFilterData.FilterCell> roleList = new ArrayList<>();
        roleList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_all), -1));
        roleList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_role_sponsor), 0));
        roleList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_role_inform), 1));
        roleList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_role_register), 8));
        mActivityRole = new ActivityFilterData(0, getString(com.belrebex.uban.R.string.activity_filter_sponsor), roleList);
        mFilterDataList.add(mActivityRole);

        // The date group has no cells; its range lives in the begin and end dates that
        // getActivityList reads from mActivityDate.
        List<ActivityFilterData.FilterCell> dateList = new ArrayList<>();
        mActivityDate = new ActivityFilterData(1, getString(com.belrebex.uban.R.string.activity_filter_time), dateList);
        mFilterDataList.add(mActivityDate);

        List<ActivityFilterData.FilterCell> statusList = new ArrayList<>();
        statusList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_all), -1));
        statusList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_status_registering), 0));
        statusList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_status_unregisterable), 1));
        statusList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_status_cancel), 2));
        statusList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_status_invalie), 3));
        mActivityStatus = new ActivityFilterData(0, getString(com.belrebex.uban.R.string.activity_filter_status), statusList);
        mFilterDataList.add(mActivityStatus);

        // The type group starts with only its "all" cell.
        List<ActivityFilterData.FilterCell> typeList = new ArrayList<>();
        typeList.add(new ActivityFilterData.FilterCell(getString(com.belrebex.uban.R.string.activity_filter_all), -1));
        mActivityType = new ActivityFilterData(0, getString(com.belrebex.uban.R.string.activity_type), typeList);
        mFilterDataList.add(mActivityType);

        // Must stay last: it stores the time order and triggers the first load, and
        // getActivityList dereferences mActivityRole, mActivityDate and mActivityStatus, which are
        // only assigned above.
        setListOrder(0);





    }

    /**
     * Any list-change event reloads from the first page with the current filters and sort order.
     */
    public void onEventMainThread(ActivityListChangeEvent event){
        getActivityList(true);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.add, com.belrebex.uban.R.id.btn_create, com.belrebex.uban.R.id.tv_order_time, com.belrebex.uban.R.id.tv_order_deadline, com.belrebex.uban.R.id.tv_order, com.belrebex.uban.R.id.tv_filter, com.belrebex.uban.R.id.linear_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                DataClick.onEvent(EventConstant.activity_newbuilt);
                CreateOrEditActivityActivity.startActivityForResult(this, REQUEST_CODE_CREATE);
                break;
            // The create button of the empty layout does exactly what the add icon does.
            case com.belrebex.uban.R.id.btn_create:
                DataClick.onEvent(EventConstant.activity_newbuilt);
                CreateOrEditActivityActivity.startActivityForResult(this, REQUEST_CODE_CREATE);
                break;
            case com.belrebex.uban.R.id.linear_order:
                linearOrder.setVisibility(View.GONE);
                break;
            case com.belrebex.uban.R.id.tv_order:
                linearOrder.setVisibility(View.VISIBLE);
                break;
            case com.belrebex.uban.R.id.tv_filter:
                // Passes the current groups with their selections, so the filter screen opens
                // showing what is already applied.
                FilterActivityActivity.startActivityForResult(this, mFilterDataList, REQUEST_CODE_FILTER);
                break;
            case com.belrebex.uban.R.id.tv_order_time:
                linearOrder.setVisibility(View.GONE);
                // Choosing the order already in use only closes the menu; returning early avoids a
                // reload that would reset the list to its first page.
                if(mOrderRule==0) {
                    return;
                }
                setListOrder(0);
                break;
            case com.belrebex.uban.R.id.tv_order_deadline:
                linearOrder.setVisibility(View.GONE);
                if(mOrderRule==1) {
                    return;
                }
                setListOrder(1);
                break;
            default:
                break;


        }
    }

    /**
     * Recolours the two menu entries, shows the matching check icon and sets the header label for
     * the chosen order, then stores it and reloads from the first page. A value other than 0 or 1
     * skips the view changes but is still stored and sent.
     */
    private void setListOrder(int order){
        switch (order) {
            case 1:
                tvOrderTime.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                tvOrderDeadline.setTextColor(getResources().getColor(R.color.c_brand));
                fiOrderTime.setVisibility(View.GONE);
                fiOrderDeadline.setVisibility(View.VISIBLE);
                tvOrder.setText(com.belrebex.uban.R.string.activity_order_deadline);
                break;
            case 0:
                tvOrderTime.setTextColor(getResources().getColor(R.color.c_brand));
                tvOrderDeadline.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                fiOrderTime.setVisibility(View.VISIBLE);
                fiOrderDeadline.setVisibility(View.GONE);
                tvOrder.setText(com.belrebex.uban.R.string.activity_order_time);
                break;
            default:
                break;
        }
        mOrderRule = order;
        getActivityList(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CREATE:
                // Only a confirmed create reloads; a cancelled one leaves the loaded rows as they
                // are.
                if (resultCode == RESULT_OK) {

                    getActivityList(true);
                }
                break;
            case REQUEST_CODE_FILTER:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        FilterDataIntentWrap filterWrap = (FilterDataIntentWrap) data.getSerializableExtra("filter");
                        if (filterWrap != null) {
                            // Groups are picked up by position; if the returned list has fewer
                            // than four entries, the remaining fields keep their earlier objects.
                            // mFilterDataList itself is replaced, so the next filter screen opens
                            // with the returned list.
                            mFilterDataList = filterWrap.getDataList();
                            if (mFilterDataList.size() >= 1) {
                                mActivityRole = mFilterDataList.get(0);
                            }
                            if (mFilterDataList.size() >= 2) {
                                mActivityDate = mFilterDataList.get(1);
                            }
                            if (mFilterDataList.size() >= 3) {
                                mActivityStatus = mFilterDataList.get(2);
                            }
                            if (mFilterDataList.size() >= 4) {
                                mActivityType = mFilterDataList.get(3);
                            }
                        }
                        // Reloads whenever result data exists, even without a filter wrap, in
                        // which case the earlier filters are used again.
                        getActivityList(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one request from the current filters and order. With isFirst the offset is 0;
     * otherwise it is mTotalCount + mCount. Example: after the first page mTotalCount is 0, so the
     * first load-more sends offset 30; once that page arrives mTotalCount becomes 30, and the next
     * load-more sends offset 60.
     */
    private void getActivityList(boolean isFirst) {
        if (isFirst) {
            mTotalCount = 0;
        } else {
            // The next page's offset is sent here, but mTotalCount only moves forward once that
            // page arrives, so a failed load-more asks for the same page again.
        }
        // Selections are read again on every call, so changes returned by the filter screen apply
        // to the next request.
        mFilterRole = mActivityRole.getSelectedIntegerValues();
        mFilterStatus = mActivityStatus.getSelectedIntegerValues();
        if (mActivityType != null) {
            mFilterType = mActivityType.getSelectedLongValues();
        } else {
            mFilterType = new ArrayList<>();
        }

        // An empty selection falls back to the list [-1], so the request never carries an empty
        // role, status or type list.
        if (CollectionsUtil.isEmpty(mFilterRole)) {
            mFilterRole.add(-1);
        }

        // -1 表示不限日期
        if (mActivityDate.getBegDate() == 0) {
            // The fallback is written back into mActivityDate, which is also an entry of
            // mFilterDataList, so the filter screen later receives -1 instead of 0.
            mActivityDate.setBegDate(-1L);
        }
        if (mActivityDate.getEndDate() == 0) {
            mActivityDate.setEndDate(-1L);
        }
        if (CollectionsUtil.isEmpty(mFilterStatus)) {
            mFilterStatus.add(-1);
        }

        if (CollectionsUtil.isEmpty(mFilterType)) {
            mFilterType.add(-1L);
        }
        // Argument order: offset, page size, roles, begin date, end date, statuses, types, sort
        // rule.
        getPresenter().getActivityList(isFirst ? mTotalCount : mTotalCount + mCount, mCount, mFilterRole, mActivityDate.getBegDate(), mActivityDate.getEndDate(), mFilterStatus, mFilterType, mOrderRule);

    }

    @Override
    public void onRefresh() {
        getActivityList(true);
    }

    @Override
    public void onLoadMore() {
        getActivityList(false);
    }


    /**
     * Replaces the first loaded entry whose id matches the edited activity and redraws; an empty
     * list or an id that is not loaded leaves the rows unchanged.
     */
    public void onEventMainThread(ActivityModifyEvent event) {
        if (CollectionsUtil.isEmpty(mActivityList)) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            if (mActivityList.get(i).getActivityId() == event.getActivity().getActivityId()) {
                mActivityList.set(i,event.getActivity());
                mActivityAdapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void onGetActivityList(List<ActivityVO> vos, boolean isLastPage, boolean isFirst) {
        // Both loading indicators are stopped first, whichever of refresh or load-more started the
        // request.
        refreshWidget.setRefreshing(false);
        recyclerViewActivity.setLoading(false);
        // A first page replaces all rows. A later page advances mTotalCount by mCount, the page
        // size requested, not by the number of rows received.
        if (isFirst) {
            mActivityList.clear();
        } else {
            mTotalCount += mCount;
        }
        mActivityList.addAll(vos);

        // With no rows at all, the empty layout takes the list's place; setHasMore is only updated
        // when there are rows.
        if (CollectionsUtil.isEmpty(mActivityList)) {
            recyclerViewActivity.setVisibility(View.GONE);
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerViewActivity.setHasMore(!isLastPage);
            mActivityAdapter.notifyDataSetChanged();
            recyclerViewActivity.setVisibility(View.VISIBLE);
            linearEmpty.setVisibility(View.GONE);
        }
    }
}
