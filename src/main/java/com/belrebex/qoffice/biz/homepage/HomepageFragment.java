package com.belrebex.qoffice.biz.homepage;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StatusBarHeightUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupCustomView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.layoutmanager.FastScrollLinearLayoutManager;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventEditPortal;
import com.belrebex.core.eventbus.EventEntryForeground;
import com.belrebex.core.eventbus.EventFunctionUpdate;
import com.belrebex.core.eventbus.EventOpenPortalDrawer;
import com.belrebex.core.eventbus.EventSelectPortal;
import com.belrebex.core.eventbus.EventToEditPortal;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.DragViewUtil;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.model.ScrollEvent;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.qoffice.biz.function.data.FunctionManager;
import com.belrebex.qoffice.biz.homepage.activity.EditPortalActivity;
import com.belrebex.qoffice.biz.homepage.adapter.FuncItemAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalComponentAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TabsBaseViewHolder;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.fragment.BasePortalFragment;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.EditPortalVo;
import com.belrebex.qoffice.biz.homepage.model.SmallAppInfoVo;
import com.belrebex.qoffice.biz.homepage.ui.HomepagePresenter;
import com.belrebex.qoffice.biz.homepage.ui.HomepageView;
import com.belrebex.qoffice.biz.homepage.ui.TodoPresenter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.OutsideActivity;
import com.belrebex.qoffice.biz.main.ui.MainPresenter;
import com.belrebex.qoffice.biz.main.ui.MainView;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.widget.WorkLoading;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageFragment extends BasePortalFragment implements OnLoadListener, HomepageView, MainView, AppBaseActivity.OnActivityResultListener {
    private boolean singleActivity = false;

    @BindView(R.id.title_layout)
    View titleLayout;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(com.belrebex.uban.R.id.rl_loading_container)
    RelativeLayout mRlContainer;
    @BindView(com.belrebex.uban.R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(com.belrebex.uban.R.id.iv_menu)
    SimpleDraweeView ivMenu;
    @BindView(com.belrebex.uban.R.id.fi_down)
    FontIcon fiDown;
    @BindView(com.belrebex.uban.R.id.top_fi_down)
    FontIcon topFiDown;
    @BindView(com.belrebex.uban.R.id.top_iv_menu)
    SimpleDraweeView topIvMenu;
    @BindView(com.belrebex.uban.R.id.prv_portal_module)
    PullRecycleView portalRecyclerView;
    @BindView(com.belrebex.uban.R.id.main_func_list)
    RecyclerView mainFuncList;

    @BindView(com.belrebex.uban.R.id.dzt_title_layout)
    View titleDztLayout;
    @BindView(com.belrebex.uban.R.id.dzt_main_title)
    TextView mainDztTitle;
    @BindView(com.belrebex.uban.R.id.dzt_portal_title)
    TextView portalDztTitle;
    @BindView(com.belrebex.uban.R.id.dzt_switch_portal)
    View portalDztSwitch;
    @BindView(com.belrebex.uban.R.id.dzt_main_func_list)
    RecyclerView dztMainFuncList;
    @BindView(com.belrebex.uban.R.id.tv_weather)
    TextView tvWeather;
    @BindView(com.belrebex.uban.R.id.sdv_ball)
    SimpleDraweeView mSdvBall;
    @BindView(com.belrebex.uban.R.id.rl_ball_root)
    RelativeLayout mRlBallRoot;
    @BindView(com.belrebex.uban.R.id.rl_ball)
    RelativeLayout mRlBall;
    @BindView(com.belrebex.uban.R.id.main_title)
    TextView mainTitle;
    @BindView(com.belrebex.uban.R.id.rl_top)
    View rlTop;

    /**
     * 保存总门户id，用于切换
     */
    private long mOriginPortalId;
    /**
     * 当前正在显示的门户id
     */
    private long mPortalId = 0;
    private long mLastPortalId = -1;
    private long mGroupId;

    private String portalBgColor;

    private List<AppMenuVo> mMenuList;
    private MainPresenter mMainPresenter;
    private List<ConfigVo.DsItem> mFuncItems = new ArrayList<>();
    private List<ConfigVo.DsItem> mPlusItems = new ArrayList<>();
    private WorkLoading mLoading;
    private boolean hasTopbar = false;
    private boolean hasBrandTopbar = false;
    private boolean hasDztTopbar = false;
    private boolean hasBall = false;
    FastScrollLinearLayoutManager mLayoutManager;

    private CommonAdapter.OnItemClickListener dsItemClick = new CommonAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
            if (data instanceof ConfigVo.DsItem) {
                ConfigVo.DsItem item = (ConfigVo.DsItem) data;
                if (item.getToolType() == 10086) {
                    plusClick(view);
                } else {
                    CommonRedirectActivity.startActivity(getActivity(), item.getUrl());
                }
            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
            return false;
        }
    };

    public static HomepageFragment newInstance(long portalId) {
        HomepageFragment fragment = new HomepageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("portal_id", portalId);
        bundle.putBoolean("single_activity", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomepagePresenter createPresenter() {
        return new HomepagePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRecyclerView = portalRecyclerView;
        mMainPresenter = new MainPresenter(this);
        init();

        return view;
    }

    private void init() {
        if (getArguments() != null) {
            singleActivity = getArguments().getBoolean("single_activity");
            mPortalId = getArguments().getLong("portal_id", -1);
            mGroupId = getArguments().getLong("group_id", -1);
        }
        if (mPortalId >= 0) {
            mOriginPortalId = mPortalId;
        }
        titleLayout.setVisibility(singleActivity ? View.GONE : View.VISIBLE);
        mFragmentType = 0;
        mLoading = new WorkLoading(getContext(), mIvLoading, mRlContainer);
        mLoading.setLoadListener(this);
        mLayoutManager = new FastScrollLinearLayoutManager(getContext());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(3);
        portalRecyclerView.setLayoutManager(mLayoutManager);
        portalRecyclerView.removeItemAnimator();
        portalRecyclerView.setPullListener(mLoading);
        portalRecyclerView.getItemAnimator().setChangeDuration(0);
        portalRecyclerView.setItemAnimator(null);
        portalRecyclerView.setNestedScrollingEnabled(false);
        portalRecyclerView.setItemViewCacheSize(100);
        portalRecyclerView.setHasFixedSize(true);
        portalRecyclerView.setFocusable(false);
        mAdapter = new PortalComponentAdapter(this, mModulelist);
        portalRecyclerView.setAdapter(mAdapter);
        portalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("ScrollListener", "RecyclerView.ScrollListener: newState = " + newState + ", itemType = " + mAdapter.getItemViewType(mAdapter.getItemCount() - 1));
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.onScrollToBottom();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setStateBarColor();
                if (hasDztTopbar && mLayoutManager != null) {
                    int scrolledY = mLayoutManager.computeVerticalScrollOffset(null);
                    if (scrolledY > 0) {
                        titleDztLayout.setBackgroundColor(AppCommonUtils.getBrandColor(getActivity()));
                        portalDztSwitch.setVisibility(View.GONE);
                        if (mGroupId > 0) {
                            topIvMenu.setVisibility(View.VISIBLE);
                            topFiDown.setVisibility(View.VISIBLE);
                        }
                    } else {
                        topIvMenu.setVisibility(View.GONE);
                        topFiDown.setVisibility(View.GONE);
                        titleDztLayout.setBackgroundColor(getResources().getColor(R.color.c_transparent));
                        if (mGroupId > 0) {
                            portalDztSwitch.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });
        if (containType(16) || containType(17)) {
            if (getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
            }
            new RxPermissions(getActivity())
                    .request(Manifest.permission.READ_CALENDAR)
                    .subscribe(granted -> {
                        if (getActivity() instanceof AppBaseActivity) {
                            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
                        }
                    });
        }
        onLoad(false);
    }

    private boolean handLoad = false;

    private void setStateBarColor() {
        if (getUserVisibleHint() && !isHidden()) {
            if (hasBrandTopbar) {
                setTopColor(AppCommonUtils.getBrandColor(getActivity()));
            } else {
                setTopColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            }
        }
    }

    private void setTopColor(int color) {
        if (getActivity() instanceof MainActivity) {
            rlTop.setBackgroundColor(color);
            mTopbar.setBackgroundColor(color);
        } else {
            CommonUtils.setColor(getActivity(), color);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getAppUnreadCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getAppUnreadCount();
            getMiniAccessToken();
            setStateBarColor();
            if (hasDztTopbar) {
                refreshByType(22);
            }
            refreshUserInfo();
            refreshByType(109);
            getTodoCount();
            if (hasBrandTopbar && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setBrandBar();
                Handlers.postDelayed(() -> ((MainActivity) getActivity()).setBrandBar(), 300);
            }
        }
        if (mAdapter != null) {
            mAdapter.onShownChanged(!hidden);
        }
    }

    long miniTokenTime;
    private void getMiniAccessToken() {
        long time = System.currentTimeMillis();
        if (time - miniTokenTime < 3600 * 1000) {
            return;
        }
        miniTokenTime = time;
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == 25) {
                GetTokenHelper.getAccessToken(getActivity(), token -> {
                });
                break;
            }
        }
    }

    public void onEventMainThread(EventSelectPortal event) {
        if (!singleActivity && isVisible() && event.getOriginPortalId() == mOriginPortalId) {
            if (!singleActivity) {
                if (TextUtils.isEmpty(portalBgColor)) {
                    mRlContainer.setBackgroundResource(com.belrebex.push.R.color.c_white);
                } else {
                    try {
                        mRlContainer.setBackgroundColor(Color.parseColor(portalBgColor));
                    } catch (Exception e) {
                    }
                }
                titleLayout.setVisibility(View.VISIBLE);
                titleDztLayout.setVisibility(View.GONE);
                mainFuncList.setVisibility(View.GONE);
                dztMainFuncList.setVisibility(View.GONE);
            }
            mRlBallRoot.setVisibility(View.GONE);
            AppMenuVo vo = event.getMenu();
            SharePrefsManager.getInstance().setBean("portal_selected_menu" + mOriginPortalId, vo);
            mainTitle.setText(vo.getMenuName());
            portalDztTitle.setText(vo.getMenuName());
            mPortalId = event.getMenu().getPortalId();
            if (event.isDataChange() && mPortalId != mLastPortalId) {
                onLoad(true);
            }
        }
    }

    public void onEventMainThread(EventEntryForeground event) {
    }

    public void onEventMainThread(EventFunctionUpdate event) {
        mCompositeSubscription.add(FunctionManager.getInstance().getAllFunctions()
                .compose(TransformUtils.schedule())
                .subscribe());
    }

    public void onEventMainThread(ScrollEvent event) {
        int appId = event.appId;
        for (int i = 0, count = mModulelist.size(); i < count; i++) {
            AppPortalElementVo element = mModulelist.get(i);
            SmallAppInfoVo smallAppInfo = element.getConfigVo() != null ? element.getConfigVo().getApp() : null;
            if (smallAppInfo != null && appId == smallAppInfo.getAppId()) {
                mLayoutManager.scrollToPositionWithOffset(i, -CommonUtils.dip2px(event.topMargin));
                break;
            }
        }
    }

    @Override
    public void onGetPortalComponentList(AppPortalVo vo) {
        if (isDetached()) {
            return;
        }
        if (mainTitle == null || ivMenu == null) {
            return;
        }
        contentLayout.setBackgroundResource(R.color.c_gray1);
        mRecyclerView.setBackgroundResource(com.belrebex.push.R.color.c_white);
        portalBgColor = "";
        if (vo.getConfigVo() != null && !TextUtils.isEmpty(vo.getConfigVo().getBgColor())) {
            try {
                portalBgColor = vo.getConfigVo().getBgColor();
                contentLayout.setBackgroundColor(Color.parseColor(portalBgColor));
                mRecyclerView.setBackgroundColor(Color.parseColor(portalBgColor));
            } catch (Exception e) {

            }
        }
        if (mGroupId <= 0 && !TextUtils.isEmpty(vo.getPortalName())) {
            mainTitle.setText(vo.getPortalName());
            portalDztTitle.setText(vo.getPortalName());
        }
        mLoading.loadingComplete();
        ArrayList<AppPortalElementVo> elementist;
        elementist = vo.getElements();
        PortalCache.getInstance().saveElements(elementist);
        if (vo.getConfigVo() != null && vo.getConfigVo().getComponentIds() != null) {
            portalComponentist = PortalCache.getInstance().getElements(vo.getConfigVo().getComponentIds());
        } else {
            portalComponentist = new ArrayList<>();
        }
        LogUtil.releasePrint("minisdk===", "onGetPortalComponentList");
        refreshComponent();
        mAdapter.setPortalInfo(vo);
        getPresenter().getElementDatas(vo.getElements());
    }

    @Override
    protected void refreshComponent() {
        if (CollectionsUtil.isNotEmpty(originComponentist) && CollectionsUtil.equals(portalComponentist, originComponentist) && CommonUtils.isChangchun(getActivity())) {
            refreshByType(19);
            refreshByType(25);
            refreshTabs();
            return;
        }
        hasTodoItem = false;
        super.refreshComponent();
    }

    @Override
    protected void loadEditPortal() {
        if (SharePrefsManager.getInstance().getBoolean("portal_is_edit" + mPortalId)) {
            SharePrefsManager.getInstance().setBean("portal_origin_elements" + mPortalId, mModulelist);
            EditPortalVo editPortalVo = (EditPortalVo) SharePrefsManager.getInstance().getBean("portal_edit_elements" + mPortalId, EditPortalVo.class);
            if (editPortalVo != null) {
                List<AppPortalElementVo> list = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(editPortalVo.getShowElements())) {
                    for (int i = editPortalVo.getShowElements().size() - 1; i >= 0; i--) {
                        AppPortalElementVo vo = getElement(editPortalVo.getShowElements().get(i).getElementId());
                        if (vo != null) {
                            list.add(0, vo);
                        } else {
                            editPortalVo.getShowElements().remove(i);
                        }
                    }
                }
                if (editPortalVo.getIocElement() != null) {
                    AppPortalElementVo vo = getElement(editPortalVo.getIocElement().getElementId());
                    if (vo != null) {
                        list.add(0, vo);
                    } else {
                        editPortalVo.setIocElement(null);
                    }
                }
                if (CollectionsUtil.isEmpty(list)) {
                    saveEditPortalVo(editPortalVo);
                } else {
                    mModulelist.clear();
                    mModulelist.addAll(list);
                    saveEditPortalVo(editPortalVo);
                }
            } else {
                saveEditPortalVo(new EditPortalVo());
            }
        } else {
            saveEditPortalVo(new EditPortalVo());
        }
        hasTopbar = false;
        hasBrandTopbar = false;
        hasDztTopbar = false;
        hasBall = false;
        mainFuncList.setVisibility(View.GONE);
        dztMainFuncList.setVisibility(View.GONE);
        rlTop.setVisibility(View.GONE);
        mTopbar.setVisibility(View.VISIBLE);
        if (CollectionsUtil.isNotEmpty(mModulelist)) {
            for (AppPortalElementVo vo : mModulelist) {
                if (vo.getElementType() == 22) {
                    int statusBarH = StatusBarHeightUtil.getStatusBarHeight(getActivity());
                    titleDztLayout.setPadding(0, statusBarH, 0, 0);
                    hasTopbar = true;
                    setStateBarColor();
                    titleLayout.setVisibility(View.GONE);
                    titleDztLayout.setVisibility(View.GONE);
                    vo.setHasMenu(mGroupId > 0);
                    if (vo.showCalandar()) {
                        getWeather();
                        mainDztTitle.setText(TimeUtils.formatMonthDay(AccountManager.getInstance().getNowTime()));
                        mainDztTitle.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                OutsideActivity.startActivity(getActivity(), 1);
                            }
                        });
                    } else if (vo.showCustom()) {
                        mainDztTitle.setText(vo.getConfigVo() != null ? vo.getConfigVo().getCustomTitle() : vo.getElementName());
                        mainDztTitle.setOnClickListener(null);
                    } else {
                        tvWeather.setText("");
                        mainDztTitle.setText(getGreetText());
                        mainDztTitle.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                if (topIvMenu.getVisibility() == View.VISIBLE && CollectionsUtil.isNotEmpty(mMenuList)) {
                                    EventBus.getDefault().post(new EventOpenPortalDrawer(mOriginPortalId, mMenuList));
                                }
                            }
                        });
                    }
                    int titleSize = 18;
                    int titleColor = getActivity().getResources().getColor(com.belrebex.push.R.color.c_white);
                    if (vo.getConfigVo() != null) {
                        if (vo.getConfigVo().getTitleSize() > 0) {
                            titleSize = vo.getConfigVo().getTitleSize();
                        }
                        if (!TextUtils.isEmpty(vo.getConfigVo().getTitleColor())) {
                            try {
                                titleColor = Color.parseColor(vo.getConfigVo().getTitleColor());
                            } catch (Exception e) {
                            }
                        }
                    }
                    mainDztTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                    mainDztTitle.setTextColor(titleColor);
                    hasDztTopbar = true;
                    hasBrandTopbar = true;
                    mTopbar.setVisibility(View.GONE);
                    if (!singleActivity) {
                        titleDztLayout.setVisibility(View.VISIBLE);
                        portalDztSwitch.setVisibility(mGroupId > 0 ? View.VISIBLE : View.GONE);
                    }
                } else if (vo.getElementType() == 106 || vo.getElementType() == 115) {
                    hasTopbar = true;
                    hasBrandTopbar = true;
                    titleLayout.setVisibility(View.GONE);
                    titleDztLayout.setVisibility(View.GONE);
                    setStateBarColor();
                } else if (vo.getElementType() == 23 && vo.getConfigVo() != null) {
                    hasBall = true;
                    mRlBallRoot.setVisibility(View.VISIBLE);
                    CommonUtils.setImgUrl(mSdvBall, vo.getConfigVo().getIconUrl());
                    mRlBall.post(() -> {
                        if (DragViewUtil.isDrag) {
                            Log.e("ddddd", "DragViewUtil.left="+DragViewUtil.left+"--DragViewUtil.right=" + DragViewUtil.right+"---DragViewUtil.top=" + DragViewUtil.top+"---DragViewUtil.bottom=" + DragViewUtil.bottom);
                            mRlBall.layout(DragViewUtil.left, DragViewUtil.top, DragViewUtil.right, DragViewUtil.bottom);
                        }
                    });
                    mRlBallRoot.post(() -> {
                        if (mRlBallRoot == null) {
                            return;
                        }
                        Rect rect = new Rect();
                        mRlBallRoot.getLocalVisibleRect(rect);
                        DragViewUtil.drag(mRlBall, rect, () -> {
                            CommonRedirectActivity.startActivity(getActivity(), vo.getConfigVo().getAction());
                        });
                    });
                }
            }
        }
        if (!hasBall) {
            mRlBallRoot.setVisibility(View.GONE);
        }
        if (getUserVisibleHint() && !isHidden() && !hasTopbar) {
            if (TextUtils.isEmpty(portalBgColor)) {
                mRlContainer.setBackgroundResource(com.belrebex.push.R.color.c_white);
            } else {
                try {
                    mRlContainer.setBackgroundColor(Color.parseColor(portalBgColor));
                } catch (Exception e) {
                }
            }
            setTopColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            titleLayout.setVisibility(View.VISIBLE);
            titleDztLayout.setVisibility(View.GONE);
        }
        if (getUserVisibleHint() && !isHidden() && CollectionsUtil.isNotEmpty(mModulelist)) {
            if (mModulelist.get(0).getElementType() == 101) {
                titleLayout.setVisibility(View.GONE);
                titleDztLayout.setVisibility(View.GONE);
            }
        }
        if (singleActivity) {
            titleLayout.setVisibility(View.GONE);
        }
        if (hasBrandTopbar && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBrandBar();
            if (getUserVisibleHint() && !isHidden()) {
                Handlers.postDelayed(() -> ((MainActivity) getActivity()).setBrandBar(), 300);
            }
        }
    }

    private void getWeather() {
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
        }
        mCompositeSubscription.add(new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .filter(granted -> granted)
                .flatMap(granted -> {
                    if (getActivity() instanceof AppBaseActivity) {
                        ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                    }
                    return Util.getLocation(getActivity());
                })
                .flatMap(locationParams -> WbUtils.getDayWeatherForecast(getContext(), locationParams))
                .compose(TransformUtils.scheduleIo())
                .subscribe(localDayWeatherForecasts -> {
                    if (CollectionsUtil.isEmpty(localDayWeatherForecasts)) {
                        return;
                    }
                    LongSparseArray<LocalDayWeatherForecast> longSparseArray = new LongSparseArray<>();
                    Calendar todayCalendar = TimeUtils.getTodayCalendar();
                    for (LocalDayWeatherForecast weather : localDayWeatherForecasts) {
                        longSparseArray.put(todayCalendar.getTimeInMillis(), weather);
                        todayCalendar.add(Calendar.DATE, 1);
                    }
                    LocalDayWeatherForecast weather = longSparseArray.get(TimeUtils.getTodayCalendar().getTimeInMillis());
                    if (weather != null) {
                        String weatherStr = weather.getNightTemp()+ "-" + weather.getDayTemp() + "°" + weather.getDayWeather();
                        tvWeather.setText(weather.getDayWeather() + "\n" + weather.getNightTemp() + "/" + weather.getDayTemp() + "℃");
                    } else {
                        tvWeather.setText("");
                    }
                }));
    }

    private String getGreetText() {
        long now = AccountManager.getInstance().getNowTime();
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(now);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        String name = AccountManager.getInstance().getName();
        StringBuffer buffer = new StringBuffer(name);
        if (hours >= 0 && hours < 3) {
            buffer.append("，晚上好！");
        } else if (hours >= 3 && hours < 11) {
            buffer.append("，早上好！");
        } else if (hours >= 11 && hours < 13) {
            buffer.append("，中午好！");
        } else if (hours >= 13 && hours < 18) {
            buffer.append("，下午好！");
        } else if (hours >= 18) {
            buffer.append("，晚上好！");
        }
        return buffer.toString();
    }

    private void saveEditPortalVo(EditPortalVo editPortalVo) {
        editPortalVo.setPortalId(mPortalId);
        if (CollectionsUtil.isEmpty(mModulelist) && CollectionsUtil.isNotEmpty(portalComponentist)) {
            mModulelist.addAll(portalComponentist);
        }
        List<AppPortalElementVo> showList = new ArrayList<>();
        for (AppPortalElementVo vo : mModulelist) {
            if (vo.canEdit()) {
                if (vo.isTopElement()) {
                    editPortalVo.setIocElement(vo);
                } else {
                    showList.add(vo);
                }
            }
        }
        editPortalVo.setShowElements(showList);
        List<AppPortalElementVo> hideList = new ArrayList<>();
        for (AppPortalElementVo vo : portalComponentist) {
            if (vo.canEdit() && getElement(vo.getElementId()) == null) {
                hideList.add(vo);
            }
        }
        editPortalVo.setHideElements(hideList);
        SharePrefsManager.getInstance().setBean("portal_edit_elements" + mPortalId, editPortalVo);
    }

    public void onEventMainThread(EventEditPortal event) {
        if (mPortalId == event.getPortalId()) {
            super.refreshComponent();
        }
    }

    public void onEventMainThread(EventToEditPortal event) {
        if (getUserVisibleHint() && !isHidden() && CollectionsUtil.isNotEmpty(mModulelist)) {
            EditPortalActivity.startActivity(getActivity(), mPortalId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getUserVisibleHint() && mAdapter != null) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void refreshByType(int type) {
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == type) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    protected void refreshTabs() {
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == 13) {
                RecyclerView.ViewHolder holder = mAdapter.getViewHolder(i);
                if (holder instanceof TabsBaseViewHolder) {
                    ((TabsBaseViewHolder) holder).refreshFragments();
                }
            }
        }
    }

    protected void getAppUnreadCount() {
        if (mPresenter == null) return;
        List<FunctionEntity> list = DatabaseManager.getInstance().getDbFunctionManager().queryAll();
        if (CollectionsUtil.isNotEmpty(list)) {
            ArrayList<Integer> appIdList = new ArrayList<>();
            for (FunctionEntity entity : list) {
                if (entity.getMarkType() == 1) {
                    appIdList.add(entity.getAppId());
                }
            }

            if (CollectionsUtil.isNotEmpty(appIdList)) {
                mPresenter.getAppUnreadCount(appIdList);
            }
        }
    }

    private boolean containType(int type) {
        for (int i = 0; i < mModulelist.size(); i++) {
            if (mModulelist.get(i).getElementType() == type) {
                return true;
            }
        }
        return false;
    }

    private AppPortalElementVo getElement(String elementId) {
        for (int i = 0; i < mModulelist.size(); i++) {
            if (TextUtils.equals(mModulelist.get(i).getElementId(), elementId)) {
                return mModulelist.get(i);
            }
        }
        return null;
    }

    private boolean hasTodoItem;
    @Override
    public void setFunctionMenu(AppPortalElementVo element) {
        mFuncItems.clear();
        mPlusItems.clear();
        hasTodoItem = false;
        if (element != null && element.getConfigVo() != null) {
            List<ConfigVo.DsItem> items = element.getConfigVo().getDsItems();
            if (CollectionsUtil.isNotEmpty(items)) {
                for (ConfigVo.DsItem item : items) {
                    if (item.getPosition() == 2) {
                        mPlusItems.add(item);
                    } else {
                        if (item.getToolType() == 8) {
                            hasTodoItem = true;
                        }
                        mFuncItems.add(item);
                    }
                }
            }
            if (CollectionsUtil.isNotEmpty(mPlusItems)) {
                ConfigVo.DsItem plusItem = new ConfigVo.DsItem();
                if (!TextUtils.isEmpty(element.getConfigVo().getMoreText())) {
                    plusItem.setTitle(element.getConfigVo().getMoreText());
                } else {
                    plusItem.setTitle("更多");
                }
                if (!TextUtils.isEmpty(element.getConfigVo().getMoreIconUrl())) {
                    plusItem.setCover(element.getConfigVo().getMoreIconUrl());
                }
                plusItem.setToolType(10086);
                mFuncItems.add(plusItem);
            }
        }
        setHomePageIcon();
    }

    private FuncItemAdapter mFuncAdapter;
    private FuncItemAdapter mDztFuncAdapter;
    private void setHomePageIcon() {
        if (CollectionsUtil.isEmpty(mFuncItems)) {
            mainFuncList.setVisibility(View.GONE);
            dztMainFuncList.setVisibility(View.GONE);
        } else {
            mainFuncList.setVisibility(View.VISIBLE);
            mainFuncList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            mFuncAdapter = new FuncItemAdapter(getActivity(), com.belrebex.uban.R.layout.layout_main_func_item, mFuncItems);
            mFuncAdapter.setOnItemClickListener(dsItemClick);
            mainFuncList.setAdapter(mFuncAdapter);

            dztMainFuncList.setVisibility(View.VISIBLE);
            dztMainFuncList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            mDztFuncAdapter = new FuncItemAdapter(getActivity(), com.belrebex.uban.R.layout.layout_dzt_main_func_item, mFuncItems);
            mDztFuncAdapter.setOnItemClickListener(dsItemClick);
            dztMainFuncList.setAdapter(mDztFuncAdapter);

            getTodoCount();
        }
    }

    private void getTodoCount() {
        if (hasTodoItem && CollectionsUtil.isNotEmpty(mFuncItems)) {
            TodoPresenter todoPresenter = new TodoPresenter();
            todoPresenter.getTodoCount(count -> {
                for (ConfigVo.DsItem item : mFuncItems) {
                    if (item.getToolType() == 8) {
                        item.setCount(count);
                    }
                }
                if (mFuncAdapter != null) {
                    mFuncAdapter.notifyDataSetChanged();
                }
                if (mDztFuncAdapter != null) {
                    mDztFuncAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({com.belrebex.uban.R.id.iv_menu, com.belrebex.uban.R.id.fi_down,
            com.belrebex.uban.R.id.fi_down_layout, com.belrebex.uban.R.id.top_fi_down, com.belrebex.uban.R.id.top_iv_menu})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.belrebex.uban.R.id.dzt_switch_portal || id == com.belrebex.uban.R.id.switch_layout || id == com.belrebex.uban.R.id.top_fi_down || id == com.belrebex.uban.R.id.top_iv_menu) {
            if (CollectionsUtil.isNotEmpty(mMenuList)) {
                EventBus.getDefault().post(new EventOpenPortalDrawer(mOriginPortalId, mMenuList));
            }
        }
    }

    private void plusClick(View view) {
        if (isDetached()) {
            return;
        }
        showPopupWindow(view);
    }

    private void showPopupWindow(View view) {
        List<TopRightPopupCustomView.MenuIcon> list = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(mPlusItems)) {
            for (ConfigVo.DsItem item : mPlusItems) {
                list.add(new TopRightPopupCustomView.MenuIcon(item.getCover(), item.getTitle()));
            }
        }
        TopRightPopupCustomView popupWindow = new TopRightPopupCustomView(getActivity(), list);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int index = (int) v.getTag();
                dsItemClick.onItemClick(v, null, mPlusItems.get(index), index);
                popupWindow.hidePopWindow();
            }
        });
        popupWindow.showPopWindow(view, ((AppBaseActivity) getActivity()));
    }

    @Override
    public void showError(String str) {
        if (isDetached()) {
            return;
        }
        mLoading.loadingComplete();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            super.showError("网络太差，请检查网络链接");
        } else if (handLoad) {
            super.showError("拉取门户失败，请联系管理员！");
        }
        if (mLastPortalId != mPortalId) {
            mModulelist.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            getAppUnreadCount();
            getMiniAccessToken();
            setStateBarColor();
            if (hasDztTopbar) {
                refreshByType(22);
            }
            refreshByType(17);
            refreshByType(109);
            refreshUserInfo();
            getTodoCount();
            if (mAdapter != null) {
                mAdapter.onShownChanged(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CommonUtils.isHuaWeiMagic(getActivity())) {
            refreshByType(17);
        }
        if (getUserVisibleHint() && !isHidden() && mAdapter != null) {
            mAdapter.onShownChanged(false);
        }
    }

    @Override
    public void onStop() {
        PortalCache.getInstance().saveData();
        super.onStop();
    }

    public void onLoad(boolean handLoad) {
        onLoad();
        this.handLoad = handLoad;
    }

    @Override
    public void onLoad() {
        if (!singleActivity && mGroupId > 0 && CollectionsUtil.isEmpty(mMenuList)) {
            List<AppMenuVo> cache = (List<AppMenuVo>) SharePrefsManager.getInstance().getBean("portal_portal_menu" + mGroupId, new TypeToken<List<AppMenuVo>>(){}.getType());
            onGetPortalTree(cache);
            mMainPresenter.getTabList(mGroupId);
        } else {
            if (mPortalId >= 0) {
                FunctionManager.getInstance().getAllMiniCards(getActivity());
                mCompositeSubscription.add(FunctionManager.getInstance().getAllFunctions()
                        .compose(TransformUtils.schedule())
                        .subscribe());
                getPresenter().getPortalComponents(mPortalId, CollectionsUtil.isEmpty(mModulelist) || mLastPortalId != mPortalId);
                handLoad = true;
                mLastPortalId = mPortalId;
            }
        }
    }

    @Override
    public void onGetPortalTree(List<AppMenuVo> menuVos) {
        if (isDetached()) {
            return;
        }
        if (CollectionsUtil.isEmpty(menuVos) || mainTitle == null || ivMenu == null) {
            return;
        }
        if (ivMenu != null) {
            ivMenu.setVisibility(View.VISIBLE);
            fiDown.setVisibility(View.VISIBLE);
            topIvMenu.setVisibility(View.VISIBLE);
            topFiDown.setVisibility(View.VISIBLE);

            ((LinearLayout.LayoutParams) mainTitle.getLayoutParams()).leftMargin = 0;
            if (!TextUtils.isEmpty(PortalCache.getInstance().getBrandColor()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivMenu.setImageTintList(ColorStateList.valueOf(AppCommonUtils.getBrandColor(getActivity())));
                topIvMenu.setImageTintList(ColorStateList.valueOf(AppCommonUtils.getBrandColor(getActivity())));
            }
        }
        mMenuList = convertPortalTree(menuVos);
        AppMenuVo defaultVo = null;
        for (AppMenuVo vo : mMenuList) {
            if (vo.getDefaultIndex() == 1 && !vo.isFather()) {
                defaultVo = vo;
                break;
            }
        }
        if (defaultVo == null) {
            for (AppMenuVo vo : mMenuList) {
                if (!vo.isFather()) {
                    defaultVo = vo;
                    break;
                }
            }
        }

        if (defaultVo != null) {
            mainTitle.setText(defaultVo.getMenuName());
            portalDztTitle.setText(defaultVo.getMenuName());
            mPortalId = defaultVo.getPortalId();
            SharePrefsManager.getInstance().setBean("portal_selected_menu" + mPortalId, defaultVo);
            mOriginPortalId = mPortalId;
            onLoad(true);
        }
    }

    private List<AppMenuVo> convertPortalTree(List<AppMenuVo> menuList) {
        List<AppMenuVo> returnMenu = new ArrayList<>();
        //顶部添加本组织
        AppMenuVo topMenu = new AppMenuVo();
        topMenu.setMenuName(AccountManager.getInstance().getCurrentOrgName());
        topMenu.setMenuId(0);
        topMenu.setLevel(1);
        topMenu.setFather(true);
        returnMenu.add(topMenu);
        Map<Long, List<AppMenuVo>> menuMap = new HashMap<>();
        for (AppMenuVo menu : menuList) {
            if (CollectionsUtil.isEmpty(menuMap.get(menu.getPid()))) {
                List<AppMenuVo> list = new ArrayList<>();
                list.add(menu);
                menuMap.put(menu.getPid(), list);
            } else {
                menuMap.get(menu.getPid()).add(menu);
            }
        }
        getPortalListFromMap(menuMap, returnMenu, topMenu);
        return returnMenu;
    }

    private void getPortalListFromMap(Map<Long, List<AppMenuVo>> menuMap, List<AppMenuVo> returnMenu, AppMenuVo parentMenu) {
        List<AppMenuVo> list = menuMap.remove(parentMenu.getMenuId());
        if (CollectionsUtil.isNotEmpty(list)) {
            for (AppMenuVo menu : list) {
                menu.setLevel(parentMenu.getLevel() + 1);
                returnMenu.add(menu);
                if (menu.isFather()) {
                    getPortalListFromMap(menuMap, returnMenu, menu);
                }
            }
        }
    }

    @Override
    public void onGetElementDatas() {
        if (isDetached()) {
            return;
        }
        if (mainTitle == null || ivMenu == null) {
            return;
        }

        super.onGetElementDatas();
    }

    private boolean isAddWorkbench(int type) {
        return type == 10007 || type == 10005
                || type == 10003 || type == 10006;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_homepage;
    }
}
