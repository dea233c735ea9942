/*
 * Edits a component's shown apps. The candidate apps arrive as groups through the intent, and each
 * group is rebuilt from local database entries for the current org. The upper grid holds the shown
 * apps as in EditCustomAppActivity. The lower list is a vlayout DelegateAdapter with a title,
 * optional sub titles and a four-column grid for each group, and there is one tab for each group
 * that still has apps not already shown. setDelegateAdapters rebuilds that list, the tabs and
 * groupHeights after every add or remove. Tapping a tab scrolls to that group's start offset, and
 * a scroll that comes to rest selects the matching tab; isNavi and currentPos keep these two paths
 * from setting each other off.
 */
package com.belrebex.qoffice.biz.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventEditGroup;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.function.adapter.CommonToolsAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionAddAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionSubTitleAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionTitleAdapter;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.function.ui.EditToolsPresenter;
import com.belrebex.qoffice.biz.work.fragment.TouchHelperCallback;
import com.belrebex.qoffice.biz.homepage.model.EditGroup;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EditCustomGroupActivity extends AppBaseActivity<EditToolsPresenter> implements EditToolsListener {
    /**
     * Height of one grid row in pixels; setDelegateAdapters multiplies it by a group's row count
     * to estimate where the next group starts.
     */
    public static final int ICON_HEIGHT = CommonUtils.dip2px(ApplicationContext.getInstance(), 76f + 8f);

    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_common_tools)
    MaxHeightRecyclerView mRvCommonTools;
    @BindView(R.id.tab_view)
    View tabView;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    /**
     * Groups kept from the intent, each holding only apps found in the database; every rebuild of
     * the lower list starts from these.
     */
    private List<FunctionGroup> mFunctionGroups;
    CommonToolsAdapter mCommonToolsAdapter;
    private List<FunctionDetail> mHideTools;
    /**
     * Never changed in this file, so the tab bar is always shown.
     */
    private boolean tabMode = true;
    private boolean mJctStyle;
    private String mComponentId;

    /**
     * Index of the tab last chosen by a tap or by scrolling; naviClick does nothing when asked for
     * this index.
     */
    private int currentPos;

    /**
     * Set when naviClick starts a smooth scroll; the next scroll-idle or tab-selected callback
     * clears it and returns without acting.
     */
    private boolean isNavi = false;

    private DelegateAdapter mDelegateAdapter;
    private VirtualLayoutManager mLayoutManager;
    // Scroll offset at which each tab's group starts
    private List<Integer> groupHeights = new ArrayList<Integer>();

    private List<FunctionDetail> mCommonTools;

    /**
     * Only the group ids of these entries are used by onCreate; their contents are reloaded there.
     */
    public static void startActivity(Context context, String componentId, List<FunctionGroup> functionEntities) {
        Intent intent = new Intent(context, EditCustomGroupActivity.class);
        intent.putExtra("component_id", componentId);
        IntentWrapper.putExtra(intent, "edit_groups", functionEntities);
        context.startActivity(intent);
    }


    public static void startActivity(Context context, String componentId, List<FunctionGroup> functionEntities, boolean jctStyle) {
        Intent intent = new Intent(context, EditCustomGroupActivity.class);
        intent.putExtra("component_id", componentId);
        IntentWrapper.putExtra(intent, "edit_groups", functionEntities);
        intent.putExtra("jct_style", jctStyle);
        context.startActivity(intent);
    }


    @Override
    public EditToolsPresenter createPresenter() {
        return new EditToolsPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initBack();
        mJctStyle = getIntent().getBooleanExtra("jct_style", false);
        mComponentId = getIntent().getStringExtra("component_id");

        // A missing saved group still opens the editor with empty lists, but addFunction then
        // refuses every add.
        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class);
        if (editGroup != null) {
            mCommonTools = editGroup.getShowApps();
            mHideTools = editGroup.getHideApps();
        }
        if (mCommonTools == null) {
            mCommonTools = new ArrayList<>();
        }
        if (mHideTools == null) {
            mHideTools = new ArrayList<>();
        }

        mFunctionGroups = new ArrayList<>();
        // Each requested group is looked up by id and its apps are replaced with database entries
        // for the current org; apps not found are dropped, and groups left with no apps are not
        // kept.
        List<FunctionGroup> groupList = (List<FunctionGroup>) IntentWrapper.getExtra(getIntent(), "edit_groups");
        if (CollectionsUtil.isNotEmpty(groupList)) {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            for (FunctionGroup reqGroup : groupList) {
                FunctionGroup functionGroup = FunctionUtils.getFunctionGroupById(reqGroup.getGroupId());
                if (functionGroup != null && CollectionsUtil.isNotEmpty(functionGroup.getAppList())) {
                    if (CollectionsUtil.isNotEmpty(functionGroup.getAppList())) {
                        List<FunctionDetail> mFunList = new ArrayList<>();
                        for (FunctionDetail functionReq : functionGroup.getAppList()) {
                            FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(functionReq.getAppId(), orgId);
                            if (entity != null) {
                                mFunList.add(FunctionMapper.INSTANCE.dbToVo(entity));
                            }
                        }
                        if (CollectionsUtil.isNotEmpty(mFunList)) {
                            // The filtered list is set on the object returned by CommonUtils.copy
                            // rather than on the looked-up group.
                            FunctionGroup fun = CommonUtils.copy(functionGroup, FunctionGroup.class);
                            fun.setAppList(mFunList);
                            mFunctionGroups.add(fun);
                        }
                    }

                }
            }
        }

        showView();
    }

    public void showView() {
        if (tabMode) {
            tabView.setVisibility(View.VISIBLE);
        } else {
            tabView.setVisibility(View.GONE);
        }
        mRvCommonTools.setLayoutManager(new GridLayoutManager(this, 4));
        mCommonToolsAdapter = new CommonToolsAdapter(this, mCommonTools, this, mJctStyle);
        mCommonToolsAdapter.setComponentId(mComponentId);
        mRvCommonTools.setAdapter(mCommonToolsAdapter);

        TouchHelperCallback callback = new TouchHelperCallback(mCommonToolsAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvCommonTools);

        // Fills groupHeights and the tabs, which both listeners below read.
        setDelegateAdapters();

        mRvTools.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d("tag", "@@@@ new State : " + newState);
                // Only the idle state is handled, so the tab is chosen once the scroll settles,
                // not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle state that ends a scroll started by naviClick is skipped, because
                    // the tap already chose the tab.
                    if (isNavi) {
                        isNavi = false;
                        return;
                    }
                    // Finds the first recorded start offset at or beyond the current offset.
                    // Example with groupHeights [0, 300, 700]: offset 300 matches entry 1 exactly
                    // and selects tab 1; offset 450 first fits under 700 at i = 2, which is not
                    // exact, so tab 1 is selected; offset 0 selects tab 0; past 700 no tab
                    // changes.
                    int firstVisibleItem = mLayoutManager.getOffsetToStart();
                    for (int i = 0; i < groupHeights.size(); i++) {
                        if (firstVisibleItem <= groupHeights.get(i)) {
                            // The tab-count check is needed because groupHeights has one more
                            // entry than there are tabs, the last one being the end of the last
                            // group.
                            if (firstVisibleItem == groupHeights.get(i) && i < tabLayout.getTabCount()) {
                                // currentPos is set before select, so if selecting fires
                                // onTabSelected, naviClick sees the same position and does not
                                // scroll.
                                currentPos = i;
                                tabLayout.getTabAt(i).select(false);
                                return;
                            } else if (i > 0) {
                                i--;
                                if (i < tabLayout.getTabCount()) {
                                    currentPos = i;
                                    tabLayout.getTabAt(i).select(false);
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Skips once while a navigation scroll is pending and clears the flag.
                if (isNavi) {
                    isNavi = false;
                    return;
                }
                // Finds the tapped tab's index by identity and scrolls to that group.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i) == tab) {
                        EditCustomGroupActivity.this.naviClick(i);
                        break;
                    }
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
     * Saves as EditCustomAppActivity.complete does: it sets the edited flag, writes both lists
     * into the stored group under the org and component key, clears the frequence flag, then posts
     * a sticky EventEditGroup and finishes.
     */
    @OnClick(R.id.right_tv)
    void complete(View view) {
        SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_edited" + mComponentId, true);

        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class);
        if (editGroup == null) editGroup = new EditGroup();
        editGroup.setShowApps(mCommonTools);
        editGroup.setHideApps(mHideTools);
        SharePrefsManager.getInstance().setBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, editGroup);

        SharePrefsManager.getInstance().putBoolean(AccountManager.getInstance().getCurrentOrgId() + "portal_function_frequence" + mComponentId, false);
        ToastUtil.show(EditCustomGroupActivity.this, "保存成功");
        EventBus.getDefault().postSticky(new EventEditGroup(mComponentId));
        finish();
    }

    @Override
    public void addFunction(FunctionDetail fun) {
        // The shown-app limit comes from the saved group, and with nothing saved every add is
        // refused. Example: with showAppNum 4 and four apps shown, the app stays in the lower
        // list.
        EditGroup editGroup = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "portal_edit_apps" + mComponentId, EditGroup.class);
        if (editGroup == null) {
            ToastUtil.show(this, "无法添加应用");
            return;
        }
        if (this.mCommonTools.size() >= editGroup.getShowAppNum()) {
            ToastUtil.show(this, "最多添加" + editGroup.getShowAppNum() + "个应用");
            return;
        }
        this.mHideTools.remove(fun);
        this.mCommonTools.add(fun);
        this.mCommonToolsAdapter.notifyDataSetChanged();
        // Rebuilding drops the added app from its group in the lower list, because
        // setDelegateAdapters filters each group against mCommonTools.
        setDelegateAdapters();
    }

    public void naviClick(int pos) {
        // Tapping the tab that is already current does nothing.
        if (currentPos == pos) {
            return;
        }

        // Scrolls by the difference between the group's recorded start and the current offset.
        // Example: at offset 120, tab 2 starting at 700 scrolls down by 580.
        int curTop = mLayoutManager.getOffsetToStart();
        int selectTop = groupHeights.get(pos);
        currentPos = pos;
        // The flag is set only for a non-zero move, because RecyclerView starts no scroll for a
        // zero distance and no idle callback would then clear it.
        isNavi = selectTop != curTop;
        mRvTools.smoothScrollBy(0, selectTop - curTop);
    }


    @Override
    public void removeFunction(FunctionDetail fun) {
        // The lower list is rebuilt from mFunctionGroups filtered by mCommonTools and never reads
        // mHideTools, so the add here only changes what complete saves.
        this.mHideTools.add(fun);
        setDelegateAdapters();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_edit_custom_app;
    }



    /**
     * Replaces the layout manager, the view pool and the DelegateAdapter each time, and rebuilds
     * groupHeights and the tabs from scratch, so it can run after every list change.
     */
    private void setDelegateAdapters() {
        mLayoutManager = new VirtualLayoutManager(this);
        mRvTools.setLayoutManager(mLayoutManager);
        // A fresh pool with separate caps on cached views for view types 0, 1 and 2.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvTools.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 100);
        mLayoutManager.setRecycleOffset(300);
        mDelegateAdapter = new DelegateAdapter(mLayoutManager, true);
        mRvTools.setAdapter(mDelegateAdapter);
        // Starts with offset 0 for the first tab; each group that is kept then adds its end
        // offset, which is also the next tab's start.
        groupHeights.clear();
        groupHeights.add(0);
        tabLayout.removeAllTabs();
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        int totalHeight = 0;
        for (FunctionGroup group : mFunctionGroups) {
            // removeCommonTools below is called on the value returned by clone(), not on the entry
            // in mFunctionGroups.
            FunctionGroup mGroup = group.clone();
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            FunctionTitleAdapter titleAdapter = new FunctionTitleAdapter(this, singleLayoutHelper, mGroup, true);
            // The title goes in first and is taken back off the end of the list when its group
            // turns out to have nothing to show.
            adapters.add(titleAdapter);
            totalHeight += FunctionFragment.TITLE_HEIGHT;
            // A group with no direct apps is shown through its sub groups, each with its own sub
            // title and grid.
            if (CollectionsUtil.isEmpty(mGroup.getAppList())) {
                if (CollectionsUtil.isEmpty(mGroup.getGroupList())) {
                    adapters.remove(adapters.size() - 1);
                } else {
                    boolean hasAdapter = false;
                    for (FunctionGroup subGroup : mGroup.getGroupList()) {
                        subGroup.removeCommonTools(mCommonTools);
                        if (!CollectionsUtil.isEmpty(subGroup.getAppList())) {
                            hasAdapter = true;
                            SingleLayoutHelper subSingleLayoutHelper = new SingleLayoutHelper();
                            adapters.add(new FunctionSubTitleAdapter(this, subSingleLayoutHelper, subGroup));
                            totalHeight += FunctionFragment.SUB_TITLE_HEIGHT;
                            RangeGridLayoutHelper helper = new RangeGridLayoutHelper(4);
                            helper.setBgColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                            helper.setAutoExpand(false);
                            adapters.add(new FunctionAddAdapter(this, subGroup.getAppList(), helper, this, mJctStyle));
                            // Rows are rounded up: 6 apps in 4 columns is ceil(1.5) = 2 rows, or 2
                            // * ICON_HEIGHT; the compound += narrows the double result back to
                            // int.
                            totalHeight += Math.ceil(subGroup.getAppList().size() / 4d) * ICON_HEIGHT;
                        }
                    }
                    // When no sub group has apps, the last adapter is still the title, so removing
                    // the last one drops the title, and its height is subtracted.
                    if (!hasAdapter) {
                        adapters.remove(adapters.size() - 1);
                        totalHeight -= FunctionFragment.TITLE_HEIGHT;
                    } else {
                        groupHeights.add(totalHeight);

                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(group.getGroupName());
                        tabLayout.addTab(tab);
                    }
                }
                continue;
            } else {
                // Drops apps already in the shown grid; if none remain, the group gets no title,
                // grid or tab.
                mGroup.removeCommonTools(mCommonTools);
                if (CollectionsUtil.isEmpty(mGroup.getAppList())) {
                    adapters.remove(adapters.size() - 1);
                    totalHeight -= FunctionFragment.TITLE_HEIGHT;
                    continue;
                }
            }
            RangeGridLayoutHelper helper = new RangeGridLayoutHelper(4);
            helper.setBgColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            helper.setAutoExpand(false);
            adapters.add(new FunctionAddAdapter(this, mGroup.getAppList(), helper, this, mJctStyle));
            // Rows are rounded up the same way as for sub groups; the new total is this group's
            // end offset.
            totalHeight += Math.ceil(mGroup.getAppList().size() / 4d) * ICON_HEIGHT;
            groupHeights.add(totalHeight);

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(mGroup.getGroupName());
            tabLayout.addTab(tab);
        }
        // Adapters are set all at once in group order, the same order in which the tabs were
        // added.
        mDelegateAdapter.setAdapters(adapters);

    }
}
