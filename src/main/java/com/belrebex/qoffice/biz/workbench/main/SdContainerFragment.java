/*
 * Hosts the schedule area: a pager of four pages (workbench calendar, meetings, reminders,
 * notices) under a tab strip, and a header whose title, weather text, add button and view switch
 * follow the selected tab and the workbench's view. The workbench page calls back through the
 * ScheduleInter methods to update the header. This fragment drives that page in turn by switching
 * its view, setting the list type (all, team or one member) and asking it to reload. Team details
 * are read from the team schedule manager's local copy and re-read on EventBus events, so
 * registration in onCreate must be paired with unregistration in onDestroy. Weather is fetched
 * after location permission is granted and cached per day for the header.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.SdContainerAdapter;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleMemberSelectActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements ScheduleInter so the workbench page can read team state and the list type, and push
 * title, view-type and today-button changes into this header.
 */
public class SdContainerFragment extends BaseFragment implements ScheduleInter {

    @BindView(R.id.vp_container)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tab_layout_schedule)
    TabLayout mTabLayout;

    @BindView(R.id.view_switch)
    View mSwitch;

    @BindView(R.id.tv_weather)
    TextView mTvWeather;

    @BindView(com.belrebex.hwm.R.id.view_divider)
    View mDivider;

    @BindView(com.belrebex.hwm.R.id.back)
    View mBack;

    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    @BindView(R.id.txt_wb_title)
    TextView mTxtWbTitle;

    @BindView(R.id.txt_create_team)
    TextView txtCreateTeam;

    @BindView(R.id.tv_switch_type)
    TextView mTvSwitchType;

    @BindView(R.id.fi_today)
    FontIcon fiToday;

    @BindView(R.id.fi_expand)
    FontIcon fiExpand;

    /**
     * Tab indices equal the page positions set by the add order in initTabLayout, because
     * onPageSelected stores the pager position straight into mCurrentTab.
     */
    public static final int TAB_SCHEDULE = 0;
    public static final int TAB_MEETING = 1;
    public static final int TAB_REMIND = 2;
    public static final int TAB_NOTICE = 3;
    public static final int TAB_TRAVEL = 4;
    /**
     * Negative sentinel for onTabClicked that sends the workbench back to today; it cannot clash
     * with the non-negative ids that onTabClicked passes to setDisplay.
     */
    public static final int WORK_CLICK = -99999;

    /**
     * List types choose whose entries the assistant list loads: everything, the current team, or
     * one member whose uid is kept in mSelectUserId. The value is passed to loadListData and read
     * back through getListType.
     */
    public static final int LIST_ALL = 1;
    public static final int LIST_TEAM = 2;
    public static final int LIST_USER = 3;

    private int mCurrentTab = TAB_SCHEDULE;

    private WorkbenchFragment mWorkbenchFragment = null;
    private MeetingListFragment mMeetingListFragment = null;
    private RemindListFragment mRemindListFragment = null;
    private NoticeListFragment mNoticeListFragment = null;
    private FragmentManager mFragmentManager;
    private SdContainerAdapter mAdapter;

    private TopRightPopupView popupWindow;
    private TopRightPopupView teamPopWindow;

    private TeamMemberDetailVo mTeamMemberDetailVo;
    /**
     * Starts as LIST_ALL; initTitle moves it to LIST_TEAM as soon as a local team exists.
     */
    private int mListType = LIST_ALL;
    /**
     * Mirrors the workbench's view through setViewTypeColor. addSchedule reads it to choose
     * between creating a team schedule and the add menu.
     */
    private int mCurrentView = WorkbenchFragment.VIEW_FULLY_DAY;
    private String mSelectUserId;
    /**
     * Keeps the chosen member's name so setWbTitle can show it again while the list type is
     * LIST_USER.
     */
    private String txtSelectedName;
    /**
     * Forecast cache keyed by a day in milliseconds. initWeather writes keys from today's
     * calendar, one day per entry, and bindWeather reads with TimeUtils.getDayOfCalendar of the
     * selected date. A lookup hits only when both derive the same millisecond value.
     */
    private LongSparseArray<LocalDayWeatherForecast> mWeatherForecasts = new LongSparseArray<>();
    /**
     * Taken from the arguments. When it is null, showFloatDialog falls back to the plain list
     * dialog.
     */
    private FloatActionLayout floatActionLayout;
    /**
     * Read only in onCreateView, so setShowBack has effect only when called before the view is
     * created.
     */
    private boolean isShowBack;

    public void setShowBack(boolean isShowBack) {
        this.isShowBack = isShowBack;
    }

    public static SdContainerFragment newInstance() {
        return new SdContainerFragment();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The team is read here, before the view exists, so that initTitle in onCreateView can
        // pick LIST_TEAM and show the expand icon.
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        floatActionLayout = (FloatActionLayout) IntentWrapper.getExtra(getArguments(), "float_layout");
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound header views are used right after this call, so every view access below
        // depends on it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isShowBack) {
            mBack.setVisibility(View.VISIBLE);
            // The back button finishes the whole host activity, not just this fragment.
            mBack.setOnClickListener(v -> getActivity().finish());
        }
        initTitle();
        // After a restore, the fragment manager already holds the pages. Their references are
        // picked up here so initTabLayout reuses them instead of creating a second set, and the
        // callback is set again on the found workbench.
        if (savedInstanceState != null) {
            for (Fragment fragment : getFragmentManager().getFragments()) {
                if (fragment instanceof WorkbenchFragment) {
                    mWorkbenchFragment = (WorkbenchFragment) fragment;
                    mWorkbenchFragment.setScheduleInter(this);
                } else if (fragment instanceof MeetingListFragment) {
                    mMeetingListFragment = (MeetingListFragment) fragment;
                } else if (fragment instanceof RemindListFragment) {
                    mRemindListFragment = (RemindListFragment) fragment;
                } else if (fragment instanceof NoticeListFragment) {
                    mNoticeListFragment = (NoticeListFragment) fragment;
                }
            }
        }
        // Must run before initWeather, because bindWeather dereferences mWorkbenchFragment.
        initTabLayout();
        initWeather();
        Log.d("tag", "@@@@ SdContainerFragment view:" + view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the team details are requested from the network.
        if (!hidden) {
            ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailsFromNet();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both popups are dismissed on pause so they are not left open over whatever comes to the
        // front.
        hideTeamPopupWindow();
        hidePopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, the event handlers would keep
        // firing on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initTabLayout() {
        // With four pages, a limit of 4 keeps every page alive whichever one is shown.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // The add order below fixes the page positions that TAB_SCHEDULE to TAB_NOTICE refer to.
        // Each page is created only when a restore did not already supply it.
        List<Fragment> fragments = new ArrayList<>();
        if (mWorkbenchFragment == null) {
            mWorkbenchFragment = WorkbenchFragment.newInstance();
            mWorkbenchFragment.setScheduleInter(this);
        }
        fragments.add(mWorkbenchFragment);

        if (mMeetingListFragment == null) {
            mMeetingListFragment = MeetingListFragment.newInstance();
        }
        fragments.add(mMeetingListFragment);

        if (mRemindListFragment == null) {
            mRemindListFragment = RemindListFragment.newInstance();
        }
        fragments.add(mRemindListFragment);

        if (mNoticeListFragment == null) {
            mNoticeListFragment = NoticeListFragment.newInstance();
        }

        fragments.add(mNoticeListFragment);

        mFragmentManager = getFragmentManager();
        mAdapter = new SdContainerAdapter(mFragmentManager, fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is used directly as the tab constant, so the page order and the
                // TAB_ values must stay in step.
                mCurrentTab = position;
                setHeader();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void setHeader() {
        // The schedule tab restores the switch, the weather and the month title, and the add
        // button follows the workbench view. Every other tab shows the add button, hides the today
        // icon, switch, create-team text and weather, sets a fixed title and logs a click event.
        // The travel tab also hides the add button.
        if (mCurrentTab == TAB_SCHEDULE) {
            mWorkbenchFragment.setTodayVisible();
            mSwitch.setVisibility(View.VISIBLE);
            mTvWeather.setVisibility(View.VISIBLE);
            setSelectedMonth(mWorkbenchFragment.getSelectedMonth());
            setListAddButton();
        } else {
            mFabAdd.setVisibility(View.VISIBLE);
            fiToday.setVisibility(View.GONE);
            mSwitch.setVisibility(View.GONE);
            txtCreateTeam.setVisibility(View.GONE);
            mTvWeather.setVisibility(View.GONE);
            if (mCurrentTab == TAB_MEETING) {
                mTxtWbTitle.setText(com.belrebex.hwm.R.string.schedule_meeting);
                DataClick.onEvent(EventConstant.schedule_meeting_tab_click);
            } else if (mCurrentTab == TAB_REMIND) {
                mTxtWbTitle.setText(com.belrebex.hwm.R.string.schedule_remind);
                DataClick.onEvent(EventConstant.schedule_remind_tab_click);
            } else if (mCurrentTab == TAB_NOTICE) {
                mTxtWbTitle.setText(com.belrebex.hwm.R.string.schedule_notice);
                DataClick.onEvent(EventConstant.schedule_inform_tab_click);
            } else if (mCurrentTab == TAB_TRAVEL) {
                mTxtWbTitle.setText(com.belrebex.hwm.R.string.schedule_travel);
                mFabAdd.setVisibility(View.GONE);
            }
        }
    }

    private void initTitle() {
        // Derives the list type from team presence alone and overwrites any earlier choice. For
        // example, changeToTeamView sets LIST_TEAM but ends with LIST_ALL here when no local team
        // exists.
        if (null == mTeamMemberDetailVo) {
            mListType = LIST_ALL;
            fiExpand.setVisibility(View.GONE);
        } else {
            mListType = LIST_TEAM;
            fiExpand.setVisibility(View.VISIBLE);
        }
    }

    private void hideTeamPopupWindow() {
        if (teamPopWindow != null && teamPopWindow.isShowing()) {
            teamPopWindow.hidePopWindow();
        }
    }

    /**
     * The tab strip and its divider are always shown or hidden together.
     */
    private void setTabLayoutVisible(int visible) {
        mTabLayout.setVisibility(visible);
        mDivider.setVisibility(visible);
    }

    @Override
    public void setViewTypeColor(int currentView) {
        this.mCurrentView = currentView;
    }

    @Override
    public void setViewType(boolean lt, int str) {
        // A true lt disables swiping between pages. str is a string resource id, and -1 leaves the
        // switch label unchanged.
        mViewPager.setNoScroll(lt);
        if (str != -1) {
            mTvSwitchType.setText(str);
        }
    }

    private void setWbTitle() {
        // LIST_ALL shows the assistant label when there is no team, or the all-schedules label
        // with the expand icon. LIST_TEAM shows the team name when a team exists. LIST_USER shows
        // the stored member name only when it is non-empty, and otherwise leaves the title as it
        // was.
        if (mListType == LIST_ALL) {
            if (null == mTeamMemberDetailVo) {
                mTxtWbTitle.setText(getString(com.belrebex.hwm.R.string.wb_view_assistant));
                fiExpand.setVisibility(View.GONE);
            } else {
                mTxtWbTitle.setText(getString(com.belrebex.hwm.R.string.wb_all_schedule));
                fiExpand.setVisibility(View.VISIBLE);
            }
        } else if (mListType == LIST_TEAM) {
            if (null == mTeamMemberDetailVo) {
                mTxtWbTitle.setText(getString(com.belrebex.hwm.R.string.wb_view_assistant));
                fiExpand.setVisibility(View.GONE);
            } else {
                mTxtWbTitle.setText(mTeamMemberDetailVo.getTeamName());
                fiExpand.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(txtSelectedName)) {
                mTxtWbTitle.setText(txtSelectedName);
                fiExpand.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public TeamMemberDetailVo getTeamVo() {
        return mTeamMemberDetailVo;
    }

    @Override
    public boolean teamIsEmpty() {
        return null == mTeamMemberDetailVo;
    }

    @Override
    public long getTeamId() {
        if (null != mTeamMemberDetailVo) {
            return mTeamMemberDetailVo.getTeamId();
        }
        // Zero is returned when no team is loaded.
        return 0;
    }

    @Override
    public void setSelectedMonth(String selectedMonth) {
        // The month title replaces any team or member title, and the expand icon is hidden because
        // the member picker acts only in the assistant list. The weather is rebound so it follows
        // the selected date.
        mTxtWbTitle.setText(selectedMonth);
        fiExpand.setVisibility(View.GONE);
        bindWeather();
    }

    @Override
    public int getListType() {
        return mListType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to all four pages; each page is left to ignore request codes it
        // did not start.
        mWorkbenchFragment.onActivityResult(requestCode, resultCode, data);
        mMeetingListFragment.onActivityResult(requestCode, resultCode, data);
        mRemindListFragment.onActivityResult(requestCode, resultCode, data);
        mNoticeListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeToTeamView() {
        // Re-reads the team before switching. setWbTitle runs while the type is LIST_TEAM, so with
        // no team it shows the assistant label. initTitle may then downgrade the type to LIST_ALL,
        // and loadListData uses that final value.
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        mListType = LIST_TEAM;
        setListAddButton();
        setWbTitle();
        initTitle();
        mWorkbenchFragment.loadListData(false, mListType);
    }

    @Override
    public String getSelectedUserId() {
        return mSelectUserId;
    }

    @Override
    public void setTodayVisible(int visible) {
        // Only the schedule tab shows the today icon; on other tabs it stays hidden as setHeader
        // left it.
        if (mCurrentTab == TAB_SCHEDULE) {
            fiToday.setVisibility(visible);
        }
    }

    @Override
    public void changeToList() {
        // The list type again follows team presence, and the tab strip is hidden while the
        // assistant list is shown.
        if (null != mTeamMemberDetailVo) {
            mListType = LIST_TEAM;
        } else {
            mListType = LIST_ALL;
        }
        setWbTitle();
        setListAddButton();
        setTabLayoutVisible(View.GONE);
    }

    @SuppressLint("RestrictedApi")
    private void setListAddButton() {
        // Only in the assistant list with no team does the create-team text replace the add
        // button. Every other case shows the add button.
        if (mWorkbenchFragment.getCurrentView() == WorkbenchFragment.VIEW_LIST) {
            if (null == mTeamMemberDetailVo) {
                txtCreateTeam.setVisibility(View.VISIBLE);
                mFabAdd.setVisibility(View.GONE);
            } else {
                txtCreateTeam.setVisibility(View.GONE);
                mFabAdd.setVisibility(View.VISIBLE);
            }
        } else {
            txtCreateTeam.setVisibility(View.GONE);
            mFabAdd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.fi_today)
    public void setBackToToday() {
        mWorkbenchFragment.setBackToToday();
    }

    /**
     * 显示团队
     */
    @OnClick(R.id.view_expand)
    void showTeamPop(View view) {
        // The member picker opens only in the assistant list with a loaded team. It receives the
        // current list type and selected uid.
        if (mWorkbenchFragment.getCurrentView() == WorkbenchFragment.VIEW_LIST) {
            if (null != mTeamMemberDetailVo) {
                ScheduleMemberSelectActivity.startActivity(getContext(), mTeamMemberDetailVo, mListType, mSelectUserId);
            }
        }
    }

    public void onEventMainThread(EventChangeTeamSchedule event) {
        // Type 1 returns to the whole schedule and switches to the day view. Type 2 selects a
        // team, and type 3 selects one member, both in the assistant view. Type 3 writes the
        // member name to the title directly, because setWbTitle would keep the old title until
        // txtSelectedName is set. Any other type is ignored.
        if (null != event && null != event.scheduleMemberVO) {
            SelectScheduleMemberVO vo = event.scheduleMemberVO;
            if (vo.getType() == 1) {
                mListType = LIST_ALL;
                setWbTitle();
                onCurrentViewChange(getString(com.belrebex.hwm.R.string.wb_view_day));
                mWorkbenchFragment.loadListData(true, mListType);
            } else if (vo.getType() == 2) {
                mListType = LIST_TEAM;
                mTeamMemberDetailVo = vo.getTeamMemberDetailVo();
                onCurrentViewChange(getString(com.belrebex.hwm.R.string.wb_view_assistant));
                setWbTitle();
                mWorkbenchFragment.loadListData(true, mListType);
            } else if (vo.getType() == 3) {
                mListType = LIST_USER;
                mTeamMemberDetailVo = vo.getTeamMemberDetailVo();
                mSelectUserId = vo.getMemberVo().getUid();
                onCurrentViewChange(getString(com.belrebex.hwm.R.string.wb_view_assistant));
                mTxtWbTitle.setText(vo.getMemberVo().getName());
                txtSelectedName = vo.getMemberVo().getName();
                mWorkbenchFragment.loadListData(true, mListType);
            }
        }
    }

    /**
     * 创建团队
     */
    @OnClick(R.id.txt_create_team)
    void createTeam() {
        // 10008 is the request code for creating a team; onActivityResult forwards results to the
        // pages.
        CreateTeamActivity.startActivityForResult(getActivity(), 10008);
        DataClick.onEvent(EventConstant.workbench_assistantview_createteam_click);
    }


    public void onEventMainThread(EventGetTeamDetail event) {
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        // Team data is applied only while the assistant view is not showing a single member (a
        // member picked, which itself asks for the team details, stays shown). Other views pick it
        // up when they switch.
        if (mWorkbenchFragment.getCurrentView() == WorkbenchFragment.VIEW_LIST) {
            if (mListType != LIST_USER) {
                setListAddButton();
                setWbTitle();
                initTitle();
                // changeToTeamView reloads the team from local storage and the team's list.
                changeToTeamView();
            }
        }
    }

    public void onEventMainThread(EventModifyTeam event) {
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        setListAddButton();
        setWbTitle();
        initTitle();
        // The assistant's week follows the team now current, or the whole schedule when none is left.
        if (mWorkbenchFragment.getCurrentView() == WorkbenchFragment.VIEW_LIST) {
            mWorkbenchFragment.loadListData(false, mListType);
        }
    }

    public void onEventMainThread(EventWorkDataChanged event) {
        // Only events with data id 41 cause a refresh. The workbench refreshes only once it is
        // initialized, while the meeting list refreshes whenever it exists.
        if (null != event && event.getDataId() == 41) {
            if (null != mWorkbenchFragment) {
                if (mWorkbenchFragment.isInit()) {
                    mWorkbenchFragment.onRefresh();
                }
            }
            if (mMeetingListFragment != null) {
                mMeetingListFragment.onRefresh();
            }
        }
    }

    @OnClick(R.id.view_switch)
    void switchCalendarType(View view) {
        showPopupWindow(view);
        DataClick.onEvent(EventConstant.workbench_switchbutton_click);
    }

    private void showPopupWindow(View view) {
        // The menu is built once, so its rows are fixed by isPersonal at the first call, and
        // personal mode leaves out the assistant row. A click reads the row index from the view's
        // tag, looks up that row's label and dispatches on the label text.
        if (popupWindow == null) {
            final List<TopRightPopupView.MenuIcon> items = new ArrayList<>();
            if (!OpenHelper.getInstance().isPersonal()) {
                items.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_liebiaoshitu), getString(com.belrebex.hwm.R.string.wb_view_assistant)));
            }
            items.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_tongjishitu), getString(com.belrebex.hwm.R.string.wb_view_day)));
            items.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_zhoushitu), getString(com.belrebex.hwm.R.string.wb_view_week)));
            items.add(new TopRightPopupView.MenuIcon(getString(com.belrebex.hwm.R.string.icon_font_yueshitu), getString(com.belrebex.hwm.R.string.wb_view_month)));
            popupWindow = new TopRightPopupView(getActivity(), items, v -> {
                String txt = items.get((Integer) v.getTag()).text;
                hidePopupWindow();
                onCurrentViewChange(txt);
            });
        }
        // The view codes are 4 for assistant, 1 for day, 2 for week and 3 for month. They are
        // mapped to popup rows 0 to 3 in that order, shifted up by one without the assistant row.
        int currentView = mWorkbenchFragment.getCurrentView();
        // For example, in personal mode with the week view current, row 2 - 1 = 1 is selected,
        // which is the week row in the day, week, month list.
        int rowOffset = OpenHelper.getInstance().isPersonal() ? 1 : 0;
        if (currentView == WorkbenchFragment.VIEW_LIST) {
            popupWindow.setSelected(0);
        } else if (currentView == WorkbenchFragment.VIEW_FULLY_DAY) {
            popupWindow.setSelected(1 - rowOffset);
        } else if (currentView == WorkbenchFragment.VIEW_WEEK) {
            popupWindow.setSelected(2 - rowOffset);
        } else if (currentView == WorkbenchFragment.VIEW_MONTH) {
            popupWindow.setSelected(3 - rowOffset);
        }
        // The menu is anchored under the switch view, offset 8dp downward.
        popupWindow.showPopWindow(view, 0, CommonUtils.dip2px(getActivity(), 8.0F), (AppBaseActivity) getActivity());
    }

    private void onCurrentViewChange(String txt) {
        // Dispatch works by comparing the label against the string resources, so labels and
        // resources must match exactly. The weather is shown first and hidden again for the
        // assistant view. The assistant branch fetches the team and hides the weather even when
        // the list is already shown; every branch returns early when its view is already current.
        mTvWeather.setVisibility(View.VISIBLE);
        // The today-icon state is read before the switch and reapplied afterwards for the day and
        // month views; the week branch does not reapply it.
        int todayVisible = mWorkbenchFragment.getTodayVisible();
        int currentView = mWorkbenchFragment.getCurrentView();
        if (txt.equals(getString(com.belrebex.hwm.R.string.wb_view_assistant))) {
            ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailsFromNet();
            mTvWeather.setVisibility(View.GONE);
            if (currentView == WorkbenchFragment.VIEW_LIST) return;
            mWorkbenchFragment.changeToList();
            setViewTypeColor(WorkbenchFragment.VIEW_LIST);
            DataClick.onEvent(EventConstant.workbench_switch_assistantview_click);
        } else if (txt.equals(getString(com.belrebex.hwm.R.string.wb_view_day))) {
            if (currentView == WorkbenchFragment.VIEW_FULLY_DAY) return;
            setTabLayoutVisible(View.VISIBLE);
            mWorkbenchFragment.changeToFullyDayView(true);
            setSelectedMonth(mWorkbenchFragment.getSelectedMonth());
            setListAddButton();
            setTodayVisible(todayVisible);
            setViewTypeColor(WorkbenchFragment.VIEW_FULLY_DAY);
            DataClick.onEvent(EventConstant.workbench_switch_dayview_click);
        } else if (txt.equals(getString(com.belrebex.hwm.R.string.wb_view_week))) {
            if (currentView == WorkbenchFragment.VIEW_WEEK) return;
            setTabLayoutVisible(View.VISIBLE);
            mWorkbenchFragment.changeToWeekView();
            setListAddButton();
            setViewTypeColor(WorkbenchFragment.VIEW_WEEK);
            DataClick.onEvent(EventConstant.workbench_switch_weekview_click);
        } else if (txt.equals(getString(com.belrebex.hwm.R.string.wb_view_month))) {
            if (currentView == WorkbenchFragment.VIEW_MONTH) return;
            setTabLayoutVisible(View.VISIBLE);
            mWorkbenchFragment.changeToMonthView(true);
            setSelectedMonth(mWorkbenchFragment.getSelectedMonth());
            setListAddButton();
            setTodayVisible(todayVisible);
            setViewTypeColor(WorkbenchFragment.VIEW_MONTH);
            DataClick.onEvent(EventConstant.workbench_switch_monthview_click);
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    public void onTabClicked(int id) {
        // Nothing happens until the workbench exists and is initialized. A non-negative id goes to
        // setDisplay, WORK_CLICK returns to today, and any other negative id only reloads the
        // list.
        if (null != mWorkbenchFragment && mWorkbenchFragment.isInit()) {
            mWorkbenchFragment.loadWorkbenchList(false);
            if (id > -1) {
                mWorkbenchFragment.setDisplay(id);
            } else if (id == WORK_CLICK) {
                mWorkbenchFragment.setBackToToday();
            }
        }
    }

    @OnClick(R.id.fab_add)
    public void add() {
        addSchedule();
    }

    private void addSchedule() {
        // On the schedule tab in the assistant list, a team schedule is created with request code
        // 10009. Every other case opens the add menu. mCurrentView holds the last value given to
        // setViewTypeColor.
        if (mCurrentTab == TAB_SCHEDULE) {
            if (mCurrentView == WorkbenchFragment.VIEW_LIST) {
                CreateTeamScheduleActivity.startActivityForResult(getActivity(), 10009);
                DataClick.onEvent(EventConstant.workbench_assistantview_createschedule_click);
            } else {
                showFloatDialog();
            }
        } else {
            showFloatDialog();
        }
    }

    public void showFloatDialog() {
        // Without a float layout, the plain list dialog is used. Otherwise the float layout maps
        // position 0 to meeting, 1 to memo, 2 to team reminder and any other position to calendar,
        // and passes that string resource id to addWorkbench as the type.
        if (floatActionLayout == null) {
            showCreateDialog();
        } else {
            floatActionLayout.open((v, position) -> {
                int type;
                if (position == 0) {
                    type = com.belrebex.hwm.R.string.add_meeting;
                    DataClick.onEvent(EventConstant.schedule_new_select_meeting_click);
                } else if (position == 1) {
                    type = com.belrebex.hwm.R.string.add_memo;
                    DataClick.onEvent(EventConstant.schedule_new_select_remind_click);
                } else if (position == 2) {
                    type = com.belrebex.hwm.R.string.add_team_remind;
                    DataClick.onEvent(EventConstant.schedule_new_select_inform_click);
                } else {
                    type = com.belrebex.hwm.R.string.add_calendar;
                    DataClick.onEvent(EventConstant.schedule_new_select_schedule_click);
                }
                mWorkbenchFragment.addWorkbench(type);
            }, new FloatActionLayout.OnStatusListener() {
                @Override
                public void beforeOpen() {
                    // The color is dimmed while the menu is open and restored to the title
                    // background after it closes.
                    CommonUtils.setColor(getActivity(), getResources().getColor(com.belrebex.hwm.R.color.c_black_30));
                }

                @Override
                public void afterClose() {
                    CommonUtils.setColor(getActivity(), getResources().getColor(com.belrebex.hwm.R.color.title_background));
                }
            });
        }
    }

    @Override
    public void showCreateDialog() {
        // Uses the same position-to-type mapping as the float layout. The dialog is dismissed
        // before the add call is made.
        ListDialog dialog = new ListDialog(getContext(),
                getResources().getStringArray(com.belrebex.hwm.R.array.add_schedules));
        dialog.setOnItemListener((parent, view, position, id) -> {
            dialog.dismiss();
            int type;
            if (position == 0) {
                type = com.belrebex.hwm.R.string.add_meeting;
                DataClick.onEvent(EventConstant.schedule_new_select_meeting_click);
            } else if (position == 1) {
                type = com.belrebex.hwm.R.string.add_memo;
                DataClick.onEvent(EventConstant.schedule_new_select_remind_click);
            } else if (position == 2) {
                type = com.belrebex.hwm.R.string.add_team_remind;
                DataClick.onEvent(EventConstant.schedule_new_select_inform_click);
            } else {
                type = com.belrebex.hwm.R.string.add_calendar;
                DataClick.onEvent(EventConstant.schedule_new_select_schedule_click);
            }
            mWorkbenchFragment.addWorkbench(type);
        });
        dialog.show();
    }

    public void initWeather() {
        // Binding first sets the header from whatever is cached, with its visibility, before the
        // asynchronous fetch runs.
        bindWeather();
        // The host activity is told that a permission request is in progress. The flag is cleared
        // only after a grant, inside flatMap.
        if (getActivity() instanceof AppBaseActivity) {
            ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());

        // A denied permission is filtered out, so the chain then emits nothing and the header
        // keeps its current weather.
        mCompositeSubscription.add(rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .filter(granted -> granted)
                .flatMap(granted -> {
                    if (getActivity() instanceof AppBaseActivity) {
                        ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                    }
                    return Util.getLocation(getActivity());
                })
                .flatMap(locationParams -> WbUtils.getDayWeatherForecast(getContext(), locationParams))
                .compose(TransformUtils.scheduleIo())
                .subscribe(forecast -> {
                    // An empty result keeps the old cache. Otherwise the cache is cleared and
                    // refilled, for example with three forecasts keyed to today, tomorrow and the
                    // day after, and then the header is rebound.
                    if (!CollectionsUtil.isEmpty(forecast)) {
                        mWeatherForecasts.clear();
                        Calendar calendar = TimeUtils.getTodayCalendar();
                        for (LocalDayWeatherForecast day : forecast) {
                            mWeatherForecasts.put(calendar.getTimeInMillis(), day);
                            calendar.add(Calendar.DATE, 1);
                        }
                        bindWeather();
                    }
                }));
    }

    private void bindWeather() {
        // Falls back to the current time in the default time zone when the workbench has no
        // selected date.
        Calendar calendar = mWorkbenchFragment.getSelectTime();
        if (calendar == null) {
            calendar = TimeUtils.getCalByDefTZ();
        }
        LocalDayWeatherForecast weatherForecast = mWeatherForecasts.get(TimeUtils.getDayOfCalendar(calendar));
        if (weatherForecast != null) {
            // For example, a night temperature of 18 and a day temperature of 26 give the day
            // weather text followed by " 18/26°".
            String weather = weatherForecast.getDayWeather() + " " + weatherForecast.getNightTemp() + "/"
                    + weatherForecast.getDayTemp() + "°";
            mTvWeather.setText(weather);
        } else {
            mTvWeather.setText("");
        }
        // The weather shows only on the schedule tab and outside the assistant list, whatever text
        // was set above.
        if (mCurrentTab == TAB_SCHEDULE && mWorkbenchFragment.getCurrentView() != WorkbenchFragment.VIEW_LIST) {
            mTvWeather.setVisibility(View.VISIBLE);
        } else {
            mTvWeather.setVisibility(View.GONE);
        }
    }
}
