/*
 * Builds the work home tab and keeps it in step with the account, the current organization and
 * app-wide events. Creating the view registers for EventBus events, reads the current org, builds
 * the header and loading views, then shows either a no-team layout with demo images and a banner
 * or the work list. The list comes from a chain: getAdminType resolves the admin type in the
 * background, the presenter loads the home work, and showHomeWork turns it into WorkListData rows
 * through WorkMapper. Counts, recommendations and card numbers then arrive through later presenter
 * callbacks that patch rows by position. bindStatusView recomputes the status header whenever
 * network, web login, trail, ride or org state changes.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.layoutmanager.SlowScrollLinearLayoutManager;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventAdminInfo;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.core.eventbus.EventDidiStatus;
import com.belrebex.core.eventbus.EventNetworkChanged;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventTrailRecord;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.eventbus.EventUpdateTools;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.im.ImCheckNetHelpActivity;
import com.belrebex.qoffice.biz.im.WebLoginoutDialog;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.work.adapter.WorkAdapter;
import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryViewHolder;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.qoffice.biz.work.presenter.WorkPresenter;
import com.belrebex.qoffice.biz.work.presenter.WorkView;
import com.belrebex.qoffice.biz.work.ui.WorkLoading;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's WorkView, the adapter's WorkAction, the pull-to-refresh load listener
 * and an activity result listener, so most of its public methods are called back from those
 * collaborators rather than by the host.
 */
public class WorkFragment extends BaseFragment<WorkPresenter> implements OnLoadListener, AppBaseActivity.OnActivityResultListener, WorkView, WorkAction {

    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.fi_search)
    FontIconTextView mFiSearch;
    @BindView(R.id.fi_scan)
    FontIconTextView mFiScan;
    @BindView(R.id.fi_web_login)
    FontIconTextView mWebLoginView;
    @BindView(R.id.fl_title)
    FlexboxLayout mFlTitle;
    @BindView(R.id.sv_personal_container)
    View mPersonalView;
    @BindView(R.id.rl_loading_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_demo_1)
    ImageView mIvDemo1;
    @BindView(R.id.iv_demo_2)
    ImageView mIvDemo2;
    @BindView(com.belrebex.hwm.R.id.rl_notify)
    RelativeLayout mRlNotify;
    @BindView(R.id.tv_backlog_count)
    TextView mTvBacklogCount;
    @BindView(com.belrebex.hwm.R.id.banner_view)
    RollPagerView mRollPagerView;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.prv_work_list)
    PullRecycleView mRecycleView;
    @BindView(R.id.tb_didi_status)
    TipBar mTbDidi;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tb_trail_status)
    TipBar mTbTrail;
    /**
     * Set only by bindStatusView when orgs of mixed industry types exist; it tells the switch tip
     * which stored org id to jump to.
     */
    boolean isAtEdu = false;
    private View mStatusView;
    private View mNetChangeView;
    private TipBar mSwitchOrgView;
    private WorkAdapter mAdapter;
    private int adminType;
    private WorkLoading mLoading;

    private boolean isBindSwitchOrg = false;
    private HomeWorkVo mHomeWorkVo;
    private boolean isShowEmpty = false;
    private boolean isResume = false;

    /**
     * Org id last shown; updateViewByOrg compares it with the account's current id to decide
     * whether to rebuild the whole view.
     */
    private long mCurrentOrgId = 0;
    private String mCurrentOrgName = "";

    /**
     * Mirror of the rows given to the adapter; handlers use indexes into this list as the
     * positions they refresh, so it must be replaced whenever the adapter is updated.
     */
    private List<WorkListData> mListVos = new ArrayList<>();
    /**
     * Last known counts, kept so that regenerating the list after a reload starts from them
     * instead of zero; an org change resets both.
     */
    private int backlogCount = 0;
    private int applyCount = 0;

    /**
     * Starts true and is replaced by the presenter's checkExperience answer; it picks which
     * create-team dialog appears.
     */
    private boolean isExperience = true;
    private IndustryViewHolder.ShortcutAdapter mShortcutAdapter;
    /**
     * Copied from the home work data; 1 moves search and the backlog badge into the title bar, any
     * other value puts the backlog count on the first card and allows the web login icon.
     */
    private int showFlag = 0;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public WorkPresenter createPresenter() {
        return new WorkPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events only arrive while the
        // bound views exist. Handlers touch bound views without null checks.
        EventBus.getDefault().register(this);

        mCurrentOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        mCurrentOrgName = AccountManager.getInstance().getCurrentOrgName();

        initView();
        showView();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The first resume after creation only arms the flag, because the initial load already asks
     * for counts; later resumes, such as returning from the backlog list, refetch both counts.
     * Activity results that reload the list clear the flag so the resume right after them does not
     * fetch twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            getPresenter().getBacklogNum();
            getPresenter().getApplyNum();
        } else {
            isResume = true;
        }
    }

    /**
     * Builds the loading helper and the list header, wires its clicks, then sets up the list; the
     * header must exist before bindStatusView and the adapter use it. Also asks for the current
     * ride order, which arrives in showDidiStatus.
     */
    private void initView() {
        mLoading = new WorkLoading(getContext(), mIvLoading, mRlContainer);
        mLoading.setLoadListener(this);
        mStatusView = LayoutInflater.from(getContext()).inflate(R.layout.tab_work_header, null, false);
        mNetChangeView = mStatusView.findViewById(R.id.net_change_text);
        mNetChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ImCheckNetHelpActivity.startActivity(getContext());
            }
        });

        mWebLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                WebLoginoutDialog.show(getContext());
            }
        });

        mSwitchOrgView = mStatusView.findViewById(R.id.edu_switch);
        mSwitchOrgView.setOnClickListener(new DebouncingOnClickListener() {
            // Toggles between the last normal and the last education org stored in preferences,
            // makes that org current, then reloads everything through processChangeOrg once the
            // admin type is known.
            @Override
            public void doClick(View v) {
                long latestOrgId;
                if (isAtEdu) {  //处于教育单位，切换到普通单位
                    latestOrgId = SharePrefsManager.getInstance().getLong("latest_normal_org_id");
                } else {
                    latestOrgId = SharePrefsManager.getInstance().getLong("latest_edu_org_id");
                }

                AccountManager.getInstance().setCurrentOrgId(latestOrgId);

                // If the admin type request yields 0 the callback never runs, so the org id is
                // changed but the view is not reloaded.
                getAdminType(adminType -> processChangeOrg(adminType));
            }
        });
        mTbTrail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.trajectory_record_click);
                TrailActivity.startActivity(getContext());
            }
        });

        bindStatusView();
        mAdapter = new WorkAdapter(getActivity(), new ArrayList<>(), mStatusView, this);

        SlowScrollLinearLayoutManager manager = new SlowScrollLinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        // Item animations are turned off so that frequent notifyItemChanged calls on cards don't
        // flash.
        mRecycleView.removeItemAnimator();
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setPullListener(mLoading);
        // The header view is handed to the adapter separately from the rows, which start empty
        // until showHomeWork fills them.
        mRecycleView.setItemAnimator(null);
        // A large view cache keeps the many card types from being rebound while scrolling.
        mRecycleView.setItemViewCacheSize(30);
        getPresenter().getCarOrder();
    }

    /**
     * An empty org name leaves whatever title text was there before, so the title is not blanked
     * while the org list is still loading.
     */
    private void setOrgTitle() {
        if (!TextUtils.isEmpty(mCurrentOrgName)) {
            mTvOrgName.setText(mCurrentOrgName);
        }
        setOrgArrow();
    }

    /**
     * Guarded because it also runs from event handlers; the title is only tappable, and the arrow
     * only shown, when the account has more than one org id.
     */
    private void setOrgArrow() {
        if (mFiArrow == null || mFlTitle == null) {
            return;
        }
        int size = AccountManager.getInstance().getOrgIds().size();
        if (size > 1) {
            mFiArrow.setVisibility(View.VISIBLE);
            mFlTitle.setClickable(true);
        } else {
            mFiArrow.setVisibility(View.GONE);
            mFlTitle.setClickable(false);
        }
    }

    private void showView() {
        if (OpenHelper.getInstance().isPersonal()) {
            showPersonal();
        } else {
            showWorkVo();
        }
    }

    /**
     * Shown for accounts without a team: hides the list, sizes the two demo images, greets the
     * user, fills the banner with type 1 banners and asks the presenter whether experience mode
     * applies.
     */
    private void showPersonal() {
        mPersonalView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        setImage(mIvDemo1, R.drawable.home_noenterprise1, 0.48f);
        setImage(mIvDemo2, R.drawable.home_noenterprise2, 2.506f);
        String name = AccountManager.getInstance().getName();
        mTvName.setText(getString(R.string.hello_user, CommonUtils.getUserName(name)));
        BannerLoopPagerAdapter bannerLoopPagerAdapter = new BannerLoopPagerAdapter(mRollPagerView, getContext(), 1, new BannerLoopPagerAdapter.MoreAcction() {
            @Override
            public void onClick() {

            }

            @Override
            public void onEmpty() {

            }
        });
        mRollPagerView.setAdapter(bannerLoopPagerAdapter);
        bannerLoopPagerAdapter.setData(ServiceManager.getInstance().getCustomizeManager().queryBannerByType(1));
        mTvOrgName.setText(R.string.work_no_team);
        mFiArrow.setVisibility(View.GONE);
        mFlTitle.setClickable(false);
        getPresenter().checkExperience();

    }

    /**
     * Height is the screen width times the ratio, truncated to int; on a 1080 px wide screen a
     * ratio of 0.48 gives 518 px and 2.506 gives 2706 px, so the images keep their proportions at
     * any width.
     */
    private void setImage(ImageView imageView, int resId, float ratio) {
        imageView.setImageDrawable(getResources().getDrawable(resId));
        int screenWidth = CommonUtils.getScreenWidth(getActivity());
        int height = (int) (screenWidth * ratio);
        imageView.getLayoutParams().height = height;
        imageView.requestLayout();
    }

    private void showWorkVo() {
        mPersonalView.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
        setOrgTitle();
        loadWorkData();
    }

    /**
     * The admin type must be known first because WorkMapper uses it to build the personal card.
     */
    private void loadWorkData() {
        getAdminType(adminType -> loadData(adminType));
    }

    private void loadData(int adminType) {
        this.adminType = adminType;
        getPresenter().getHomeWork();
    }

    /**
     * Pull-to-refresh: unlike loadData it goes to the server instead of allowing a cached answer,
     * and it refreshes the status header too.
     */
    @Override
    public void onLoad() {
        getAdminType(adminType -> {
            this.adminType = adminType;
            getPresenter().getHomeWorkByServer();
            bindStatusView();
        });
    }

    public static final int CODE_BACKLOG = 1001;
    public static final int CODE_SCENE_SETTING = 1002;
    public static final int CODE_CHANGE_ORG = 1003;
    public static final int CODE_EDIT_TOOLS = 1004;

    /**
     * Only successful results are handled; CODE_BACKLOG has no branch here, and its counts are
     * refreshed by onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_SCENE_SETTING) {
                isResume = false;
                getPresenter().getHomeWorkByServer();
            } else if (requestCode == CODE_CHANGE_ORG) {
                isResume = false;
                backlogCount = 0;
                // Counts of the previous org are dropped so the new org's list starts at zero
                // until fresh counts arrive.
                applyCount = 0;
                getAdminType(adminType -> processChangeOrg(adminType));
            } else if (requestCode == CODE_EDIT_TOOLS) {
                isResume = false;
                loadWorkData();
            }
        }
    }

    @OnClick(R.id.rl_top)
    void onCreateTeam() {
        CreateTeamActivity.startActivity(getContext());
    }

    /**
     * When experience mode is on only a create-team button is offered; otherwise a second button
     * joins the test enterprise through the presenter, which confirms with userExperience.
     */
    @OnClick({R.id.tv_title_4, R.id.tv_title_3, R.id.tv_create, R.id.tv_title_foot})
    void onCreateTeamDialog() {
        if (isExperience) {
            ShowDialogUtil.showDialogWithCustomButton(getContext(), getString(R.string.work_create_team_tips_1), getString(com.belrebex.hwm.R.string.create_team), () -> CreateTeamActivity.startActivity(getContext()));
        } else {
            ShowDialogUtil.showDialogWithTwoCustomButton(getContext(), getString(R.string.work_create_team_tips), getString(com.belrebex.hwm.R.string.create_team), getString(com.belrebex.hwm.R.string.join_test_enterprise), () -> CreateTeamActivity.startActivity(getContext()), () -> getPresenter().userExperience());
        }
    }

    @OnClick({R.id.fi_search, R.id.rl_search})
    void search() {
        SearchActivity.startActivity(getContext());
    }

    @OnClick(R.id.fl_title)
    void changeOrg() {
        SelectOrgActivity.startActivity(getActivity(), CODE_CHANGE_ORG);
    }

    /**
     * Only the scan icon is bound, so the id check always passes.
     */
    @OnClick(R.id.fi_scan)
    public void onItemClick(View view) {

        if (view.getId() == R.id.fi_scan) {
            QrcodeActivity.startActivity(getActivity());
        }
    }

    @OnClick(R.id.rl_notify)
    void goNotify() {
        BacklogListActivity.startActivity(getActivity(), CODE_BACKLOG);
    }


    @Override
    public void onLoadComplete() {
        mLoading.loadingComplete();
    }

    @Override
    public void showHomeWork(HomeWorkVo vo) {
        //无数据或类型4时展示空白列表
        if (vo == null || vo.getType() == 4) {
            // Placeholder rows: a personal card with zero counts plus rows of type 2 and 12. Only
            // type 4 sets isShowEmpty, which makes the next org event rebuild the view; a null
            // answer does not.
            List<WorkListData> listVos = new ArrayList<>();
            listVos.add(WorkMapper.INSTANCE.getWorkPersonal(adminType, 0, 0));
            listVos.add(new WorkListData(2));
            listVos.add(new WorkListData(12));
            mListVos = listVos;
            mAdapter.update(listVos);
            if (vo != null && vo.getType() == 4) {
                isShowEmpty = true;
            }
            return;
        }

        isShowEmpty = false;
        // Type 3 with a cached result rebuilds the rows from the cached data marked as type 3 and
        // keeps the old showFlag. A type 3 answer with nothing cached, for example right after an
        // org change cleared the cache, falls through and is treated as a full answer.
        if (vo.getType() == 3 && mHomeWorkVo != null) {
            mHomeWorkVo.setType(3);
            mListVos = WorkMapper.INSTANCE.generateWorkListData(mHomeWorkVo, adminType, backlogCount, applyCount);
            mAdapter.update(mListVos);
            getPresenter().getBacklogNum();
            getPresenter().getApplyNum();
            getPresenter().getRecommendData();
            // Re-enables the switch tip that processChangeOrg disabled while the new org was
            // loading.
            mSwitchOrgView.setClickable(true);
            return;
        }
        showFlag = vo.getShowFlag();
        showViewByFlag();

        mHomeWorkVo = vo;
        mListVos = WorkMapper.INSTANCE.generateWorkListData(mHomeWorkVo, adminType, backlogCount, applyCount);
        mAdapter.update(mListVos);
        // Counts and recommendations are fetched only for type 2 here; their callbacks patch the
        // rows just built.
        if (mHomeWorkVo.getType() == 2) {
            getPresenter().getBacklogNum();
            getPresenter().getApplyNum();
            getPresenter().getRecommendData();
        }

        if (mHomeWorkVo.getType() == 2 || mHomeWorkVo.getType() == 3) {
            mSwitchOrgView.setClickable(true);
        }
    }

    /**
     * Runs before the rows are regenerated so the header's web login icon follows the new
     * showFlag.
     */
    private void showViewByFlag() {
        if (showFlag == 1) {
            mFiSearch.setVisibility(View.VISIBLE);
            mRlNotify.setVisibility(View.VISIBLE);
        } else {
            mFiSearch.setVisibility(View.GONE);
            mRlNotify.setVisibility(View.GONE);
        }
        bindStatusView();
    }

    @Override
    public void showBacklogNum(Integer backlogNum) {
        backlogCount = backlogNum;
        if (showFlag == 1) {
            bindTextCount(backlogCount, mTvBacklogCount);
        } else {
            if (CollectionsUtil.isEmpty(mListVos)) {
                return;
            }
            WorkListData workData = mListVos.get(0);
            if (workData.getType() == 1) {
                WorkPersonal workPersonal = (WorkPersonal) workData.getData();
                workPersonal.setBacklogCount(backlogNum);
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Zero or less hides the badge; 7 shows "7" and 150 shows "99+".
     */
    private void bindTextCount(int count, TextView view) {
        if (count > 0) {
            String str = count > 99 ? "99+" : count + "";
            view.setText(str);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void showApplyNum(Integer applyNum) {
        applyCount = applyNum;
        if (CollectionsUtil.isEmpty(mListVos)) {
            return;
        }
        WorkListData workData = mListVos.get(0);
        if (workData.getType() == 1) {
            WorkPersonal workPersonal = (WorkPersonal) workData.getData();
            workPersonal.setApplyCount(applyNum);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void showRecommendData(List<RecommendData> listVos) {
        for (int i = 0; i < mListVos.size(); i++) {
            if (mListVos.get(i).getType() == 18) {
                mAdapter.setRecommendData(listVos, i);
                break;
            }
        }
    }

    @Override
    public void notifyDataByPosition(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * A running ride takes the slot of the trail bar: the trail bar is hidden here and
     * bindStatusView only shows it again while the ride bar is gone. The click opens the redirect
     * action carried by the order.
     */
    @Override
    public void showDidiStatus(CurrentCarOrderVO carOrderVO) {
        if (carOrderVO.getCount() > 0) {
            if (mTbTrail.isShown()) {
                mTbTrail.setVisibility(View.GONE);
            }
            mTbDidi.setVisibility(View.VISIBLE);
            mTbDidi.setText(carOrderVO.getTitle());
            mTbDidi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.startActivity(getContext(), carOrderVO.getAction());
                }
            });
        } else {
            mTbDidi.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwitchOrgClickable(boolean clickable) {
        mSwitchOrgView.setClickable(clickable);
    }

    @Override
    public void setExperience(boolean isExperience) {
        this.isExperience = isExperience;
    }

    @Override
    public void userExperience() {
        ToastUtil.show(getContext(), R.string.work_join_test_success);
    }

    /**
     * Card rows ask for their numbers through these two; the answers come back through
     * notifyDataByPosition with the same position.
     */
    @Override
    public void load(int position, HomeCardVo card) {
        getPresenter().getWorkNumText(position, card);
    }

    @Override
    public void loadApprove(int position, HomeCardVo card) {
        getPresenter().getWorkNum(position, card);
    }

    /**
     * Keeps the shortcut adapter so restoreIndustryApp can undo its change if the presenter
     * reports a failure.
     */
    @Override
    public void changeIndustryApp(HomeCardVo homeCardVo, IndustryViewHolder.ShortcutAdapter shortcutAdapter) {
        getPresenter().changeIndustryApp(homeCardVo);
        mShortcutAdapter = shortcutAdapter;
    }

    @Override
    public void restoreIndustryApp() {
        if (mShortcutAdapter != null) {
            mShortcutAdapter.restore();
        }
    }

    /**
     * Resolves the admin type off the main thread and stores it in WorkUtils.sAdminType before
     * calling back. A result of 0 calls nothing, so the caller's follow-up step is skipped; an
     * error calls back with 3. The subscription is kept in the base class's composite
     * subscription.
     */
    public void getAdminType(AdminCallback callback) {
        mCompositeSubscription.add(WorkManagerImp.getInstance().getAdminType()
                .compose(TransformUtils.scheduleIo())
                .subscribe(type -> {
                    if (type == 0) {
                        //为0时忽略，不回调
                        return;
                    }
                    WorkUtils.sAdminType = type;
                    callback.getType(type);
                }, e -> {
                    callback.getType(3);
                }));
    }

    public interface AdminCallback {
        void getType(int type);
    }

    /**
     * Reloads for a new org: clearing the cached home work stops showHomeWork's type 3 branch from
     * reusing the previous org's data. The switch tip stays disabled until a type 2 or 3 answer or
     * the presenter enables it again.
     */
    final void processChangeOrg(int adminType) {
        this.adminType = adminType;
        mHomeWorkVo = null;
        if (getPresenter() != null) {
            getPresenter().getHomeWork();
        }
        mCurrentOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        mCurrentOrgName = AccountManager.getInstance().getCurrentOrgName();

        setOrgTitle();
        bindStatusView();
        mSwitchOrgView.setClickable(false);
    }

    /**
     * Recomputes the status header from current state: offline notice, web login icon (only when
     * showFlag is 0), trail bar (only while the ride bar is hidden) and the tip for switching
     * between normal and education orgs. Returns early while detached; without a current org or
     * org list the switch tip and header visibility keep their previous state.
     */
    private void bindStatusView() {
        if (getActivity() == null) {
            return;
        }

        boolean isNetAvail = NetworkUtils.isNetworkAvailable(getContext());
        boolean isWebLoginNet = ServiceManager.getInstance().getLoginManager().isWebLogin();
        boolean isTrainRecording = CommonUtils.isServiceRunning(getContext(), TrailService.class.getName());
        if (isNetAvail) {
            mNetChangeView.setVisibility(View.GONE);
        } else {
            mNetChangeView.setVisibility(View.VISIBLE);
        }
        if (isWebLoginNet && showFlag == 0) {
            mWebLoginView.setVisibility(View.VISIBLE);
        } else {
            mWebLoginView.setVisibility(View.GONE);
        }
        if (mTbDidi.getVisibility() == View.GONE) {
            int vis = isTrainRecording ? View.VISIBLE : View.GONE;
            mTbTrail.setVisibility(vis);
        }
        List<OrganizationVo> organizationVos = AccountManager.getInstance().mergeOrgUnordered();
        OrganizationVo organizationVo = AccountManager.getInstance().getCurrentOrg();
        if (CollectionsUtil.isEmpty(organizationVos) || organizationVo == null) {
            return;
        }

        int orgType = 0;
        boolean isOutOfStudy = false;

        initLatest(organizationVo);

        // Finds out whether the orgs span more than one industry type, seeding the stored latest
        // ids from the current org, the first org and the first differing one. With types [0, 0,
        // 1] the loop stops at index 2 and marks the list as mixed.
        for (int i = 0; i < organizationVos.size(); i++) {
            if (i == 0) {
                orgType = organizationVos.get(i).industryType;
                initLatest(organizationVos.get(i));

            } else {
                if (orgType != organizationVos.get(i).industryType) {
                    initLatest(organizationVos.get(i));
                    isOutOfStudy = true;
                    break;
                }
            }
        }

        // Marks that the org list was available at least once; until then updateViewByOrg keeps
        // calling this method again.
        isBindSwitchOrg = true;

        if (isOutOfStudy) {
            String tips;
            // In a normal org the tip offers the last education org by name, with an empty name if
            // it can't be found; in any other org it offers a way back to the normal one.
            if (organizationVo.industryType == 0) {
                long latestEduId = SharePrefsManager.getInstance().getLong("latest_edu_org_id");
                OrganizationVo eduOrg = AccountManager.getInstance().getOrganization(latestEduId);
                tips = getString(com.belrebex.hwm.R.string.go_caiyun_edu, eduOrg != null ? eduOrg.name : "");
                isAtEdu = false;
            } else {
                tips = getString(com.belrebex.hwm.R.string.back_caiyun_normal);
                isAtEdu = true;
            }

            mSwitchOrgView.setVisibility(View.VISIBLE);
            mSwitchOrgView.setText(tips);
        } else {
            mSwitchOrgView.setVisibility(View.GONE);
        }

        // The header hides only when the network is up and no switch tip is needed.
        if (isNetAvail && !isOutOfStudy) {
            mStatusView.setVisibility(View.GONE);
        } else {
            mStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores an org as the latest of its kind only when nothing is stored yet, so the first org
     * seen of each type is kept. Industry types other than 0 and 1 are ignored.
     */
    private void initLatest(OrganizationVo organizationVo) {
        if (organizationVo == null) {
            return;
        }
        if (organizationVo.industryType == 0) {
            long latestNormalOrg = SharePrefsManager.getInstance().getLong("latest_normal_org_id", 0);
            if (latestNormalOrg == 0) {
                SharePrefsManager.getInstance().putLong("latest_normal_org_id", organizationVo.id);
            }
        } else if (organizationVo.industryType == 1) {
            long latestEduOrgID = SharePrefsManager.getInstance().getLong("latest_edu_org_id", 0);
            if (latestEduOrgID == 0) {
                SharePrefsManager.getInstance().putLong("latest_edu_org_id", organizationVo.id);
            }
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_work;
    }

    /**
     * Both org events go through updateViewByOrg, which decides how much to rebuild.
     */
    public void onEventMainThread(EventOrgLoaded event) {
        LogUtil.d("tag", "#### EventOrgLoaded");
        updateViewByOrg();
    }

    public void onEventMainThread(EventOrgUpdated event) {
        LogUtil.d("tag", "#### EventOrgUpdated");
        updateViewByOrg();
    }

    public void onEventMainThread(EventDidiStatus event) {
        showDidiStatus(event.getCurrentCarOrderVO());
        bindStatusView();
    }

    public void onEventMainThread(EventNetworkChanged event) {
        bindStatusView();
    }

    public void onEventMainThread(EventWebLogin event) {
        bindStatusView();
    }

    public void onEventMainThread(EventTrailRecord event) {
        bindStatusView();
    }

    /**
     * Clears the stored work version before reloading so the presenter won't reuse the cached work
     * data.
     */
    public void onEventMainThread(EventUpdateWork event) {
        WorkUtils.clearWorkVersion();
        loadWorkData();
    }

    /**
     * 更新'为你推荐'
     */
    public void onEventMainThread(EventUpdateCardData event) {
        if (event.getCardType() == 24) {
            getPresenter().getRecommendData();
        }
    }

    public void onEventMainThread(EventUpdateTools event) {
        loadWorkData();
    }

    /**
     * Ignores events for other orgs. For rows of types 8, 10 and 15 whose first data item matches
     * the event's data id, refetches the card's numbers with its index in mListVos as the
     * position; type 15 uses the same request as loadApprove, the others the same as load.
     */
    public void onEventMainThread(EventWorkDataChanged event) {
        if (event.getOrgId() != AccountManager.getInstance().getCurrentOrgId()) {
            return;
        }
        int i = 0;
        for (WorkListData data : mListVos) {
            if (data.getType() == 8 || data.getType() == 10 || data.getType() == 15) {
                if (data.getData() instanceof HomeCardVo) {
                    HomeCardVo homeCardVo = (HomeCardVo) data.getData();
                    List<WorkData> dataList = homeCardVo.getDatas();
                    if (!CollectionsUtil.isEmpty(dataList) && dataList.get(0).getDataId() == event.getDataId()) {
                        if (data.getType() == 15) {
                            getPresenter().getWorkNum(i, homeCardVo);
                        } else {
                            getPresenter().getWorkNumText(i, homeCardVo);
                        }
                    }
                }
            }
            i++;
        }
    }

    /**
     * Rechecks the admin type and, only when it differs from the stored one, updates the personal
     * card in the first row. An empty list or an unchanged type leaves everything alone.
     */
    public void onEventMainThread(EventAdminInfo event) {
        getAdminType(adminType -> {
            if (CollectionsUtil.isEmpty(mListVos)) {
                return;
            }
            if (WorkFragment.this.adminType != adminType) {
                WorkFragment.this.adminType = adminType;
                WorkListData workData = mListVos.get(0);
                if (workData.getType() == 1) {
                    WorkPersonal workPersonal = (WorkPersonal) workData.getData();
                    workPersonal.setAdminType(adminType);
                    mAdapter.notifyItemChanged(0);
                }
            }

        });
    }

    /**
     * Rebinds every banner row so customized banners are redrawn without reloading the list.
     */
    public void onEventMainThread(EventCustomize event) {
        int i = 0;
        for (WorkListData data : mListVos) {
            if (data.getType() == WorkListData.TYPE_BANNER || data.getType() == WorkListData.TYPE_GRID_APP_BANNER) {
                mAdapter.notifyItemChanged(i);
            }
            i++;
        }
    }


    /**
     * A new org id, or a placeholder list still on screen, rebuilds the whole view; otherwise only
     * a missing title is filled in. The arrow is updated each time because the number of orgs may
     * have changed.
     */
    private void updateViewByOrg() {
        long orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        LogUtil.d("tag", "#### EventOrgLoaded  currentOrgName : " + AccountManager.getInstance().getCurrentOrgName()
                + "  orgId : " + orgId + "  mCurrentOrgId : " + mCurrentOrgId);

        if (orgId != mCurrentOrgId || isShowEmpty) {
            mCurrentOrgId = orgId;
            mCurrentOrgName = AccountManager.getInstance().getCurrentOrgName();
            LogUtil.d("tag", "#### EventOrgLoaded orgId:" + orgId + " mCurrentOrgId : " + mCurrentOrgId);

            showView();
            bindStatusView();

        } else {
            if (TextUtils.isEmpty(mCurrentOrgName)) {
                LogUtil.d("tag", "#### EventOrgLoaded mCurrentOrgName isEmpty");

                mCurrentOrgName = AccountManager.getInstance().getCurrentOrgName();
                setOrgTitle();
            }
        }
        if (!isBindSwitchOrg) {
            LogUtil.d("tag", "#### EventOrgLoaded bindStatusView");

            bindStatusView();
        }

        setOrgArrow();
    }

    public void scrollToTop() {
        mRecycleView.smoothScrollToPosition(0);
    }

    /**
     * Called when the tab is tapped again: refreshes the second row if it is of type 2, and does
     * nothing with fewer than two rows.
     */
    public void clickTab() {
        if (mListVos == null || mListVos.size() < 2) {
            return;
        }
        if (mListVos.get(1).getType() == 2) {
            mAdapter.notifyItemChanged(1);
        }
    }
}
