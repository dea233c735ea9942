/*
 * Shows one portal component's apps as a scrolling list of grouped icon grids, with one tab per
 * group, and lets the user edit, reset or frequency-sort the groups. onCreate reads the component
 * id, scope apps and editable groups from the intent. loadData then builds mFunctionGroups from
 * preferences and the local database, and setDelegateAdapters turns each group into a title row
 * plus icon grids while recording the scroll offset where each group starts. Scrolling and tab
 * selection are kept in step through groupHeights, currentPos and the isNavi flag. Preference keys
 * join the current org id, a fixed name and mComponentId, so all stored state is per org and per
 * component.
 */
package com.belrebex.qoffice.biz.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.function.adapter.FunctionListAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionSubTitleAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionTitleAdapter;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 自定义分组
 */
public class CustomGroupActivity extends SwipeBackActivity {

    @BindView(R.id.rv_apps)
    RecyclerView rvFunction;
    @BindView(R.id.tab_view)
    View tabView;
    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Index of the group last reached by scrolling or navigation; naviClick ignores a request for
     * this same index.
     */
    private int currentPos;
    /**
     * Replaced on every setDelegateAdapters call; the listeners read it through the field, so they
     * always use the current one.
     */
    private VirtualLayoutManager mLayoutManager;
    //展示以及隐藏的所有应用
    private ArrayList<FunctionDetail> mContentList = new ArrayList<>();
    /**
     * Apps of the first, personal group: either the first showAppNum scope apps or the saved shown
     * apps.
     */
    private ArrayList<FunctionDetail> mCommonList = new ArrayList<>();
    //所有分组
    private List<FunctionGroup> mFunctionGroups = new ArrayList<>();
    //业务场景范围内权限应用 
    private List<FunctionDetail> scopeApps;
    //全部可编辑分组
    private List<FunctionGroup> editGroups;
    /**
     * Never changed in this class, so loadData always shows the tab bar.
     */
    private boolean tabMode = true;
    private String mComponentId;
    /**
     * True while a scroll started by naviClick is running, so the idle scroll handler skips its
     * tab update once and clears the flag.
     */
    private boolean isNavi = false;
    private List<FunctionListAdapter> mFunctionListAdapters = new ArrayList<>();
    /**
     * Start offsets of the groups: entry 0 is 0 and entry i+1 is the summed title and grid heights
     * of groups 0 to i, so there is one more entry than there are tabs.
     */
    private List<Integer> groupHeights = new ArrayList<>();
    //已保存的编辑分组
    private EditGroup mSavedGroup;
    /**
     * Kept so each listener is attached only once, even though setDelegateAdapters runs again on
     * every reload.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * The lists go through IntentWrapper under the same keys that onCreate reads back.
     */
    public static void startActivity(Context context, String componentId, List<FunctionDetail> scopeApps, List<FunctionGroup> editGroups) {
        Intent intent = new Intent(context, CustomGroupActivity.class);
        intent.putExtra("component_id", componentId);
        IntentWrapper.putExtra(intent, "scope_apps", scopeApps);
        IntentWrapper.putExtra(intent, "edit_groups", editGroups);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_custom_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mComponentId = getIntent().getStringExtra("component_id");
        scopeApps = (List<FunctionDetail>) IntentWrapper.getExtra(getIntent(), "scope_apps");
        editGroups = (List<FunctionGroup>) IntentWrapper.getExtra(getIntent(), "edit_groups");
        // Read once at creation; its showAppNum decides where the scope apps are split into shown
        // and hidden.
        mSavedGroup = SharePrefsManager.getInstance().getBean(
                AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId,
                EditGroup.class);
        loadData();
    }

    /**
     * 加载分组数据
     */
    private void loadData() {
        //标签栏显示
        if (tabMode) tabView.setVisibility(View.VISIBLE);
        else tabView.setVisibility(View.GONE);

        // The lists are cleared before refilling because loadData runs again on each matching
        // EventEditGroup.
        mFunctionGroups.clear();
        mContentList.clear();
        mCommonList.clear();

        // In frequency mode all scope apps form the content and the first showAppNum of them are
        // shown; with 10 scope apps and showAppNum 4, the personal group gets 4 apps, and a
        // showAppNum of 15 is clamped to 10.
        if (SharePrefsManager.getInstance().getBoolean(
                AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId)) {
            if (CollectionsUtil.isNotEmpty(scopeApps)) {
                mContentList.addAll(scopeApps);
                if (mSavedGroup != null)
                    mCommonList.addAll(mContentList.subList(0, Math.min(mSavedGroup.getShowAppNum(), mContentList.size())));
            }
        } else {
            // Otherwise a saved edit wins: its shown apps make up the personal group, and shown
            // plus hidden apps make up the content list.
            EditGroup editGroup = SharePrefsManager.getInstance().getBean(
                    AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId,
                    EditGroup.class);

            if (editGroup != null) {

                if (CollectionsUtil.isNotEmpty(editGroup.getShowApps())) {
                    mContentList.addAll(editGroup.getShowApps());
                    mCommonList.addAll(editGroup.getShowApps());

                }

                if (CollectionsUtil.isNotEmpty(editGroup.getHideApps())) {
                    mContentList.addAll(editGroup.getHideApps());
                }

            } else if (CollectionsUtil.isNotEmpty(scopeApps)) {
                // No saved edit yet: the scope apps are split at showAppNum and the split is
                // stored under the edit key, so the next load takes the saved-edit branch.
                mContentList.addAll(scopeApps);
                EditGroup showGroup = new EditGroup();
                if (mSavedGroup != null) {
                showGroup.setShowAppNum(mSavedGroup.getShowAppNum());

                mCommonList.addAll(mContentList.subList(0, Math.min(mSavedGroup.getShowAppNum(), mContentList.size())));
                showGroup.setShowApps(mCommonList);
                showGroup.setHideApps(mContentList.subList(Math.min(mSavedGroup.getShowAppNum(), mContentList.size()), mContentList.size()));
                SharePrefsManager.getInstance().setBean(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, showGroup);
                }
            }
        }


        // Sorting runs only after both lists are filled, and the returned lists replace the
        // fields.
        if (SharePrefsManager.getInstance().getBoolean(
                AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId)) {
            mContentList = FunctionUtils.orderByFrequence(mContentList);
            mCommonList = FunctionUtils.orderByFrequence(mCommonList);
        }

        // The personal group is always added first, so it owns tab 0 and groupHeights entry 1.
        FunctionGroup group = new FunctionGroup();
        group.setGroupName("个人应用");
        group.setAppList(mCommonList);
        mFunctionGroups.add(group);

        // Each editable group is resolved by id, and its apps are looked up in the database for
        // the current org; apps with no database row are dropped, and a group left with no apps
        // gets no tab.
        if (CollectionsUtil.isNotEmpty(editGroups)) {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            for (FunctionGroup functionGroup : editGroups) {
                FunctionGroup detailGroup = FunctionUtils.getFunctionGroupById(functionGroup.getGroupId());
                if (detailGroup != null && CollectionsUtil.isNotEmpty(detailGroup.getAppList())) {
                    if (CollectionsUtil.isNotEmpty(detailGroup.getAppList())) {
                        ArrayList<FunctionDetail> functionList = new ArrayList<>();
                        for (FunctionDetail detail : detailGroup.getAppList()) {
                            FunctionEntity functionEntity = DatabaseManager.getInstance()
                                    .getDbFunctionManager().getFunctionById(detail.getAppId(), orgId);
                            if (functionEntity != null)
                                functionList.add(FunctionMapper.INSTANCE.dbToVo(functionEntity));
                        }
                        if (CollectionsUtil.isNotEmpty(functionList)) {
                            // The copy leaves the resolved group unchanged while its app list is
                            // replaced with the database-backed details.
                            FunctionGroup copyGroup = CommonUtils.copy(detailGroup, FunctionGroup.class);
                            copyGroup.setAppList(functionList);
                            mFunctionGroups.add(copyGroup);
                        }
                    }
                }

            }
        }

        setDelegateAdapters();

    }

    /**
     * 设置展示adapter
     */
    private void setDelegateAdapters() {

        // A fresh layout manager, view pool and DelegateAdapter are built on every call, replacing
        // the previous ones.
        mLayoutManager = new VirtualLayoutManager(this);
        rvFunction.setLayoutManager(mLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvFunction.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 100);
        mLayoutManager.setRecycleOffset(300);

        DelegateAdapter delegateAdapter = new DelegateAdapter(mLayoutManager, true);
        rvFunction.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // maxTemp sums estimated heights from the fixed FunctionFragment constants, not from
        // measured views, so groupHeights holds offsets only as exact as those constants.
        int maxTemp = 0;
        groupHeights.clear();
        groupHeights.add(0);
        // Tabs and adapter lists are rebuilt from scratch so they stay index-aligned with
        // mFunctionGroups.
        tabLayout.removeAllTabs();

        mFunctionListAdapters.clear();

        // Each group gets one tab and one title row, then either its own icon grid or, when it has
        // no apps, a subtitle and grid for each non-empty subgroup.
        for (FunctionGroup group : mFunctionGroups) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(group.getGroupName());
            tabLayout.addTab(tab);

            // header view
            SingleLayoutHelper helper = new SingleLayoutHelper();
            helper.setBgColor(getResources().getColor(com.belrebex.hwm.R.color.c_f7));
            adapters.add(new FunctionTitleAdapter(CustomGroupActivity.this, helper, group, true));
            maxTemp += FunctionFragment.TITLE_HEIGHT;

            // 无应用时展示子分组
            if (CollectionsUtil.isEmpty(group.getAppList())) {

                if (group.getType() == FunctionGroup.TYPE_COMMON && CollectionsUtil.isNotEmpty(group.getAppList())) {
                    SharePrefsManager.getInstance().putInt("common_function_count", group.getAppList().size());
                }

                // 子分组
                if (!CollectionsUtil.isEmpty(group.getGroupList())) {
                    for (FunctionGroup grp : group.getGroupList()) {
                        if (!CollectionsUtil.isEmpty(grp.getAppList())) {
                            SingleLayoutHelper helper1 = new SingleLayoutHelper();
                            helper1.setBgColor(getResources().getColor(com.belrebex.hwm.R.color.c_f7));
                            adapters.add(new FunctionSubTitleAdapter(CustomGroupActivity.this, helper1, grp));
                            maxTemp += FunctionFragment.SUB_TITLE_HEIGHT;
                            // adapter
                            RangeGridLayoutHelper helper2 = new RangeGridLayoutHelper(4);
                            helper2.setBgColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                            helper2.setAutoExpand(false);
                            FunctionListAdapter adapter = new FunctionListAdapter(CustomGroupActivity.this, grp.getAppList(), helper2);
                            adapters.add(adapter);
                            // Icons sit four to a row: 9 apps give ceil(9 / 4.0) = 3 rows, adding
                            // 3 * ICON_HEIGHT.
                            maxTemp += Math.ceil(grp.getAppList().size() / 4.0) * FunctionFragment.ICON_HEIGHT;
                            mFunctionListAdapters.add(adapter);
                        }
                    }
                }

            } else {

                RangeGridLayoutHelper helper2 = new RangeGridLayoutHelper(4);
                helper2.setBgColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                helper2.setAutoExpand(false);
                FunctionListAdapter adapter = new FunctionListAdapter(CustomGroupActivity.this, group.getAppList(), helper2);
                adapters.add(adapter);
                // Same row count rule as for subgroups: 4 apps give 1 row and 5 apps give 2.
                maxTemp += Math.ceil(group.getAppList().size() / 4.0) * FunctionFragment.ICON_HEIGHT;
                mFunctionListAdapters.add(adapter);

            }

            // Offset where the next group starts; after group i this becomes entry i + 1.
            groupHeights.add(maxTemp);

        }

        delegateAdapter.setAdapters(adapters);

        // The listener is added on the first setDelegateAdapters call only.
        if (mScrollListener == null) rvFunction.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d("tag", "@@@@ new State : " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isNavi) {
                        // 如果是由点击导航引起的滚动，则不做任何提示
                        isNavi = false;
                        return;
                    }
                    // Finds the first start offset not below the current offset: an exact match
                    // selects that group, otherwise the group before it. With groupHeights [0,
                    // 300, 700] and offset 450, index 2 is the first with 700 >= 450, so tab 1 is
                    // selected. If the offset is past every entry, no tab changes.
                    int offset = mLayoutManager.getOffsetToStart();
                    for (int i = 0; i < groupHeights.size(); i++) {
                        if (offset > groupHeights.get(i)) continue;

                        // The tab-count check guards the last entry, which marks the end of the
                        // list rather than the start of a group.
                        if (offset == groupHeights.get(i) && i < tabLayout.getTabCount()) {
                            currentPos = i;
                            tabLayout.getTabAt(i).select(false);
                        } else {
                            if (i > 0) {
                                if (i - 1 < tabLayout.getTabCount()) {
                                    currentPos = i - 1;
                                    tabLayout.getTabAt(i - 1).select(false);
                                }
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        if (mTabSelectedListener == null) tabLayout.addOnTabSelectedListener(mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While a navigation scroll is pending, a selection only clears the flag and
                // starts no further scroll.
                if (isNavi) {
                    isNavi = false;
                    return;
                }

                // The tab's index is found by identity, and that index is also the group's index
                // in groupHeights.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i) != tab)
                        continue;
                    naviClick(i);
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Scrolls by the gap between the group's start offset and the current offset; at offset 120, a
     * group starting at 700 scrolls 580 down. isNavi is set only for a non-zero gap, so the flag
     * is not left pending when there is nothing to scroll.
     */
    public void naviClick(int position) {
        if (currentPos == position)
            return;
        int offset = mLayoutManager.getOffsetToStart();
        int toOffset = groupHeights.get(position);
        currentPos = position;
        isNavi = toOffset != offset;
        rvFunction.smoothScrollBy(0, toOffset - offset);
    }

    @OnClick(R.id.fi_setting)
    public void onViewClicked() {
        // The dialog position picks the action in this order: edit groups, restore defaults, sort
        // by frequency.
        final String[] items = {"编辑应用组", "恢复默认应用组", "按使用频率排序"};
        ListDialog listDialog = new ListDialog(this, items);
        final CustomGroupActivity activity = this;
        listDialog.setOnItemListener((parent, view, position, id) -> {
            listDialog.dismiss();
            if (position == 0) {
                // Before the editor opens, if no edit is stored, the current content order is
                // split at showAppNum and stored through mSavedGroup, so a stored split exists
                // when the editor starts.
                if (SharePrefsManager.getInstance().getBean(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId,
                        EditGroup.class) == null) {
                    //排列前面的 mSavedGroup.getShowAppNum()个数
                    if (mSavedGroup != null && mSavedGroup.getShowAppNum() > 0) {
                        mSavedGroup.setShowApps(mContentList.subList(0, Math.min(mSavedGroup.getShowAppNum(), mContentList.size())));
                        mSavedGroup.setHideApps(mContentList.subList(Math.min(mSavedGroup.getShowAppNum(), mContentList.size()), mContentList.size()));
                        SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, mSavedGroup);
                    }
                }
                EditCustomGroupActivity.startActivity(activity, mComponentId, editGroups);
            } else if (position == 1) {
                // 恢复默认应用组
                SharePrefsManager.getInstance().remove(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId);
                // Restoring defaults removes the saved edit and clears the frequency and edited
                // flags; the sticky EventEditGroup then tells listeners for this component to
                // reload.
                SharePrefsManager.getInstance().putBoolean(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId, false);

                SharePrefsManager.getInstance().putBoolean(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_function_edited" + mComponentId, false);

                EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
            } else {
                SharePrefsManager.getInstance().remove(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId);

                // Frequency sort drops the saved edit and sets the flag, so the next loadData
                // takes the frequency branch.
                SharePrefsManager.getInstance().putBoolean(
                        AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId, true);
                EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
            }
        });
        listDialog.show();
    }

    /**
     * Only events for this component trigger a reload; events for other components are ignored.
     */
    public void onEventMainThread(EventEditGroup event) {
        if (TextUtils.equals(mComponentId, event.getComponentId())) {
            loadData();
        }
    }

}
