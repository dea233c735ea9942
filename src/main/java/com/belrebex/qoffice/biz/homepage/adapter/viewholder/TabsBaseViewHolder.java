package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.NestedScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.tagview.FlowLayoutSingleTagView;
import com.belrebex.qoffice.biz.homepage.activity.EditTabsActivity;
import com.belrebex.qoffice.biz.homepage.adapter.TabViewPagerAdapter;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Portal card that shows a component's tabs over a pager of child fragments; selectList holds the
 * tabs shown, unselectList the editable leftovers.
 */
public class TabsBaseViewHolder extends BasePortalViewHolder {

    @BindView(R.id.fl_expand)
    View expandLayout;
    @BindView(R.id.fi_expand)
    FontIcon fiExpand;
    @BindView(R.id.view_shader)
    View viewShader;
    @BindView(com.belrebex.hwm.R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_top)
    RelativeLayout topLayout;
    @BindView(com.belrebex.hwm.R.id.root_layout)
    FrameLayout rootLayout;
    @BindView(R.id.ll_title)
    View titleView;

    /**
     * Index into selectList of the tab in view; every tab lookup by this index assumes it stays
     * below selectList's size.
     */
    protected int currentTabIndex = 0;
    protected TabViewPagerAdapter mAdapter;

    protected List<ConfigVo.TabVo> selectList = new ArrayList<>();
    protected List<ConfigVo.TabVo> unselectList = new ArrayList<>();

    protected Context mContext;
    protected BaseFragment mFragment;

    public TabsBaseViewHolder(BaseFragment fragment, View itemView) {
        super(itemView);
        this.mFragment = fragment;
        mContext = fragment.getContext();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean isManagerPortal) {
        // With no config the current tabs are left untouched; an empty tab list clears the strip
        // and keeps the old lists.
        if (null != mComponent.getConfigVo()) {
            List<ConfigVo.TabVo> tabVos = mComponent.getConfigVo().getTab();
            if (CollectionsUtil.isEmpty(tabVos)) {
                tabLayout.removeAllTabs();
                return;
            }
            // The two lists together should hold every configured tab, so the page is only rebuilt
            // when the tab set changes, not when only its order or split changes.
            List<ConfigVo.TabVo> tempList = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(selectList)) {
                tempList.addAll(selectList);
            }
            if (CollectionsUtil.isNotEmpty(unselectList)) {
                tempList.addAll(unselectList);
            }
            if (!CollectionsUtil.equalsNoOrder(tabVos, tempList)) {
                initData(tabVos);
            }
        }
    }

    /**
     * Splits the configured tabs into shown and hidden ones, then builds the view on the last tab
     * the user picked, or on the first tab.
     */
    protected void initData(List<ConfigVo.TabVo> tabVos) {
        selectList.clear();
        unselectList.clear();
        // A subList view of tabVos, so the removals below change the caller's list as well.
        List<ConfigVo.TabVo> tempList = tabVos;
        // Editable order: the first fixedNum tabs are always shown, then either the user's saved
        // choice or the first showNum of the rest.
        if (mComponent.isTabsEditable()) {
            //动态列表
            //固定数目
            int fixedNum = Math.min(mComponent.getConfigVo().getFixedItemNum(), tabVos.size());
            if (fixedNum > 0) {
                selectList.addAll(tabVos.subList(0, fixedNum));
                tempList = tabVos.subList(fixedNum, tabVos.size());
            }
            //展示数目
            int showNum = Math.min(mComponent.getConfigVo().getShowItemNum(), tempList.size());
            // Cache key is org id + "PORTAL_SAVE_TABS" + element id, so each org and component
            // keeps its own saved choice.
            List<ConfigVo.TabVo> cacheList = SharePrefsManager.getInstance().getBean(AccountManager.getInstance().getCurrentOrgId() + "PORTAL_SAVE_TABS" + mComponent.getElementId(), new TypeToken<List<ConfigVo.TabVo>>() {
            }.getType());
            if (CollectionsUtil.isNotEmpty(cacheList)) {
                for (ConfigVo.TabVo vo : cacheList) {
                    // Matches by name, in saved order; a name already taken is skipped, so
                    // duplicate names in the cache add only one tab.
                    for (int i = tempList.size()-1; i >= 0; i--) {
                        if (TextUtils.equals(tempList.get(i).getName(), vo.getName()) && !containsTab(selectList, tempList.get(i).getName())) {
                            selectList.add(tempList.get(i));
                            tempList.remove(i);
                            break;
                        }
                    }

                }
                if (CollectionsUtil.isNotEmpty(tempList)) {
                    unselectList.addAll(tempList);
                }
            } else {
                // A show count of zero or less means no limit: every tab that is not fixed is
                // shown.
                if (showNum <= 0) {
                    selectList.addAll(tempList);
                } else {
                    selectList.addAll(tempList.subList(0, showNum));
                    unselectList.addAll(tempList.subList(showNum, tempList.size()));
                }
            }
            // If the saved names match nothing and there are no fixed tabs, the list falls back to
            // the first showNum tabs (all of them for a show count of zero or less), in place of
            // the hidden ones taken above.
            if (CollectionsUtil.isEmpty(selectList)) {
                int count = showNum > 0 ? showNum : tempList.size();
                unselectList.clear();
                selectList.addAll(tempList.subList(0, count));
                unselectList.addAll(tempList.subList(count, tempList.size()));
            }
        } else {
            selectList.addAll(tempList);
        }
        // The saved index is a tab name, not a position, so it survives reordering; an unknown
        // name falls back to tab 0.
        String tabIndex = PortalCache.getInstance().getTabIndex(mComponent.getElementId());
        if (!TextUtils.isEmpty(tabIndex) && CollectionsUtil.isNotEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                if (TextUtils.equals(selectList.get(i).getName(), tabIndex)) {
                    //选中
                    initView(i, selectList, unselectList, false);
                    return;
                }
            }
        }
        initView(0, selectList, unselectList, false);
    }

    /**
     * Rebuilds the strip and puts a new pager into rootLayout; showEdit delays the first selection
     * by 300 ms after the edit screen returns.
     */
    protected void initView(int selectIndex, List<ConfigVo.TabVo> selectTabs, List<ConfigVo.TabVo> unselectTabs, boolean showEdit) {
        tabLayout.setSelectedTabIndicatorColor(AppCommonUtils.getBrandColor(mContext));
        tabLayout.setTabTextColors(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4), AppCommonUtils.getBrandColor(mContext));
        tabLayout.removeAllTabs();
        // Child 0 is kept; every earlier pager is removed so that pagers do not pile up on
        // rebuild.
        while (rootLayout.getChildCount() > 1) {
            //清楚多余child
            rootLayout.removeViewAt(1);
        }
        for (ConfigVo.TabVo tab : selectTabs) {
            TabLayout.Tab tab1 = tabLayout.newTab();
            tab1.setText(tab.getName());
            tabLayout.addTab(tab1);
        }
        mAdapter = new TabViewPagerAdapter(mFragment.getChildFragmentManager(), selectTabs);
        NestedScrollViewPager tabViewPager = new NestedScrollViewPager(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 40 dp top margin keeps the pager below the tab strip inside the same FrameLayout.
        layoutParams.topMargin = CommonUtils.dp2px(40);
        // A fresh id per pager, since fragment pagers look up their host view by id and an old one
        // may remain.
        tabViewPager.setId(View.generateViewId());
        tabViewPager.setLayoutParams(layoutParams);
        // Keeps every tab page alive, so switching tabs never recreates fragments.
        tabViewPager.setOffscreenPageLimit(selectTabs.size());
        tabViewPager.setAdapter(mAdapter);
        rootLayout.addView(tabViewPager);
        tabLayout.setupWithViewPager(tabViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setTextBold(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setTextBold(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter != null && portalInfo != null) {
                    mAdapter.setPortalInfo(portalInfo);
                }
                // Saves the name of the chosen tab so that initData can restore it later.
                if (position < selectTabs.size()) {
                    //保存最近点击位置
                    PortalCache.getInstance().saveTabIndex(mComponent.getElementId(), selectTabs.get(position).getName());
                }
                currentTabIndex = position;
                tabViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentTabIndex = selectIndex;
        // Posted so that the selection and the expand check run after the strip has laid out its
        // tabs; setExpandView reads the measured width.
        tabLayout.postDelayed(() -> {
            if (mAdapter != null && portalInfo != null) {
                mAdapter.setPortalInfo(portalInfo);
            }
            tabLayout.setScrollPosition(currentTabIndex, 0, true);
            tabViewPager.setCurrentItem(currentTabIndex);
            tabLayout.getTabAt(currentTabIndex).select();
            tabLayout.getTabAt(currentTabIndex).setTextBold(true);
            tabViewPager.requestLayout();
            setExpandView();
        }, showEdit ? 300 : 0);


        fiExpand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (mComponent.isTabsEditable()) {
                    //动态列表
                    int fixedNum = mComponent.getConfigVo().getFixedItemNum();
                    int showNum = mComponent.getConfigVo().getShowItemNum();
                    // Least number of tabs the edit screen must keep: fixedNum, limited to showNum
                    // when a show count is set; e.g. fixed 2, show 5 gives 2.
                    int minNum = showNum > 0 ? Math.min(fixedNum, showNum) : fixedNum;
                    EditTabsActivity.startActivity(mContext, mComponent.getElementId(), selectTabs, unselectTabs, currentTabIndex, minNum, new CallbackT<TwoContainer<List<ConfigVo.TabVo>, String>>() {
                        @Override
                        public void call(TwoContainer<List<ConfigVo.TabVo>, String> twoContainer) {
                            List<ConfigVo.TabVo> sTabs = twoContainer.getFirst();
                            String selectTab = twoContainer.getSecond();
                            if (CollectionsUtil.isEmpty(sTabs)) {
                                return;
                            }
                            //判断是否有新增或者删除
                            //无变动 直接切换选中tab
                            if (CollectionsUtil.equals(sTabs, selectTabs)) {
                                int selectIndex = 0;
                                for (int i = 0; i < selectTabs.size(); i++) {
                                    if (TextUtils.equals(selectTabs.get(i).getName(), selectTab)) {
                                        selectIndex = i;
                                        break;
                                    }
                                }
                                currentTabIndex = selectIndex;
                                tabLayout.getTabAt(currentTabIndex).select();
                                tabLayout.getTabAt(currentTabIndex).setTextBold(true);
                            } else {
                                //TabPage有变化 重新刷新view
                                selectTabs.clear();
                                unselectTabs.clear();
                                selectTabs.addAll(sTabs);
                                // Hidden tabs are the configured ones the user dropped, found
                                // through equals on TabVo.
                                for (ConfigVo.TabVo tab : mComponent.getConfigVo().getTab()) {
                                    if (!sTabs.contains(tab)) {
                                        unselectTabs.add(tab);
                                    }
                                }
                                int selectIndex = 0;
                                for (int i = 0; i < selectTabs.size(); i++) {
                                    if (TextUtils.equals(selectTabs.get(i).getName(), selectTab)) {
                                        selectIndex = i;
                                        break;
                                    }
                                }
                                initView(selectIndex, selectTabs, unselectTabs, true);
                            }
                        }
                    });

                } else {
                    // Tabs that cannot be edited: a popup that lists every shown tab for quick
                    // jumping.
                    View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_portal_tabs_popup, null);
                    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    FlowLayoutSingleTagView flowLayoutSingleTagView = popupView.findViewById(R.id.prv_tab_popup);
                    flowLayoutSingleTagView.setData(selectTabs, R.layout.layout_portal_tabs_popup_item, (CallbackT<TwoContainer>) twoContainer -> {
                        if ((Boolean) twoContainer.getSecond()) {
                            ((TextView) twoContainer.getFirst()).setTextColor(AppCommonUtils.getBrandColor(mContext));
                        } else {
                            ((TextView) twoContainer.getFirst()).setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                        }
                    });
                    flowLayoutSingleTagView.setOnItemClickListener(position -> {
                        popupWindow.dismiss();
                        currentTabIndex = position;
                        tabLayout.getTabAt(currentTabIndex).select();
                        tabLayout.getTabAt(currentTabIndex).setTextBold(true);
                    });
                    flowLayoutSingleTagView.setSelectIndex(currentTabIndex);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, com.belrebex.hwm.R.color.c_black_40));
                    popupWindow.setOutsideTouchable(true);
                    // The dim is applied and cleared only on API 18 and above; below that the
                    // popup shows without a dim.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        popupWindow.setOnDismissListener(() -> CommonUtils.clearDim(mFragment.getActivity()));
                        CommonUtils.applyDim(mFragment.getActivity(), 0.6f);
                    }
                    // When the card has scrolled partly above the list top, its negative top moves
                    // the popup down by that much.
                    int barHeight = itemView.getTop() >= 0 ? 0 : -itemView.getTop();
                    PopupWindowCompat.showAsDropDown(popupWindow, fiExpand
                            , (int) mContext.getResources().getDimension(R.dimen.tabs_popup_xoffset), (int) mContext.getResources().getDimension(R.dimen.tabs_popup_yoffset) + barHeight, Gravity.BOTTOM | Gravity.LEFT);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mAdapter != null) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean containsTab(List<ConfigVo.TabVo> tabs, String name) {
        if (CollectionsUtil.isNotEmpty(tabs)) {
            for (ConfigVo.TabVo vo : tabs) {
                if (TextUtils.equals(vo.getName(), name)) {
                    return true;
                }
            }
        }
        return false;
    }


    protected void setExpandView() {
        if (mComponent.isTabsEditable()) {
            fiExpand.setVisibility(View.VISIBLE);
            viewShader.setVisibility(View.VISIBLE);
        } else {
            // The expand icon shows only when the strip is within 42 dp of the screen width, which
            // means tabs may overflow.
            if (tabLayout.getMeasuredWidth() < CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(42)) {
                fiExpand.setVisibility(View.GONE);
                viewShader.setVisibility(View.GONE);
            } else {
                fiExpand.setVisibility(View.VISIBLE);
                viewShader.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onScrollToBottom() {
        if (mAdapter != null) {
            mAdapter.onScrollToBottom(currentTabIndex);
        }
    }

    public void refreshFragments() {
        if (mAdapter != null) {
            mAdapter.refreshFragments();
        }
    }

    @Override
    public void setPortalInfo(AppPortalVo appPortalVo) {
        super.setPortalInfo(appPortalVo);
        if (mAdapter != null) {
            mAdapter.setPortalInfo(appPortalVo);
        }
    }
}
