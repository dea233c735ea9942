/*
 * Drives a portal card that shows a week-paged calendar above a list of schedule items for the
 * selected day. The constructor builds 120 week pages and attaches a WorkbenchPresenter, which
 * reports results back through showData, showRoster, showEmpty and showDialog. loadWorkbench works
 * out the current week's time window from mCurrentPosition and picks one of three loaders by
 * mListType. EventBus events switch mListType between all schedules, one team and one team member.
 * Taps on days, pages and buttons update mSelectedCalendar and the pager position, and showList
 * narrows mCurrentData to the selected day.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.core.eventbus.EventGetTeamDetail;
import com.belrebex.core.eventbus.EventModifyTeam;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.CalendarWeek;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.report.idealrecorder.utils.Log;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.WorkbenchFragment;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarWeekAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.WorkbenchPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.WorkbenchView;
import com.belrebex.qoffice.biz.workbench.main.third.TopicDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.main.TravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.systemcalendar.SystemCalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamScheduleActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleMemberSelectActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements WorkbenchView so the presenter created in the constructor can push results back, and
 * IViewHolderStateListener so event subscription follows window attachment.
 */
public class ScheduleViewHolder extends BasePortalViewHolder implements WorkbenchView,IViewHolderStateListener {

    @BindView(R.id.lv_workbench)
    ListView mListView;
    @BindView(R.id.calendar_header)
    CalendarHeaderView mCalendarHeaderView;
    @BindView(R.id.calendar_viewpager)
    ViewPager mCalendarViewPage;
    @BindView(R.id.calendar_day_title_view)
    FullDayView mFullDayView;
    @BindView(R.id.calendar_content_layout)
    LinearLayout mCalendarContentLayout;
    @BindView(R.id.fi_today)
    View fiToday;
    @BindView(R.id.tv_month)
    TextView mTvMonth;

    /**
     * Order matters here: views must be bound before initCalendarData writes the month label, and
     * the week list must be filled before CalendarWeekAdapter is built from it. The listener
     * fields passed to the adapter are already set, because Java runs field initializers after
     * super() and before the rest of the constructor body.
     */
    public ScheduleViewHolder(
            Activity context,
            View rootView) {
        super(rootView);
        mContext = context;


        ButterKnife.bind(this, rootView);

        mPresenter = new WorkbenchPresenter();
        mPresenter.attachView(this);

        initCalendarData();

        mWeekAdapter = new CalendarWeekAdapter(mContext, mWeekDataList, onCalendarClickListener, onItemClickListener);
        mCalendarViewPage.setAdapter(mWeekAdapter);
        // The pager opens on page 50, the week built from today's date. setCurrentItem runs before
        // the page listener is added, so no onPageSelected fires here, and mCurrentPosition has to
        // be copied by hand.
        mCalendarViewPage.setCurrentItem(mWeekPosition, false);
        mCalendarViewPage.addOnPageChangeListener(mPageChangeListener);
        mCurrentPosition = mWeekPosition;

        // Switches to the week-type layout and schedules today's day selection and a network load
        // after delays; see changeToFullyDayView.
        changeToFullyDayView(false);

        mAdapter = new WorkbenchListAdapter(new ArrayList<WorkbenchDetailVo>(), mContext);
        mListView.setAdapter(mAdapter);

        // A tap records the tapped item and opens it. Passing 0 makes itemClick fall back to the
        // time of the selected day.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            mCurrentReadWorkbench = mAdapter.getItem(position);
            itemClick(0);

            sendAnalyticsEvent("APP#ZJ#RC#portalId#portalName#elementId#elementName");
        });

        // A long press offers deletion. Returning true consumes the event, so no click follows it.
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            deleteWorkbench(position);
            return true;
        });

        // Re-centres on today after 300 ms. The isFinishing check avoids touching the views of an
        // activity that is closing.
        Handlers.postDelayed(() -> {
            if (!mContext.isFinishing()) {
                setBackToToday();
            }
        }, 300);

        // tvTitle comes from the base class and may be null. When it is present, tapping it opens
        // member selection with the current team, list type and selected user.
        if (tvTitle != null) {
            tvTitle.setOnClickListener(v -> ScheduleMemberSelectActivity.startActivity(rootView.getContext(), mTeamMemberDetailVo, mListType, mSelectUserId));
        }

        ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailsFromNet();
    }

    @Override
    public void onViewAttachedToWindow() {
        // Subscribing only while attached keeps events from updating a detached card. The two
        // calls must stay paired, because greenrobot EventBus rejects a second register of the
        // same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setComponentData(AppPortalElementVo componentVo) {
        super.setComponentData(componentVo);
        // The title follows mListType: the fixed all-schedules string, the team name, or the
        // selected member name. Types 2 and 3 rely on mTeamMemberDetailVo or mSelectUserName
        // having been set by the event handlers below.
        if (mListType == 1) {
            tvTitle.setText(com.belrebex.hwm.R.string.wb_all_schedule);
        } else if (mListType == 2) {
            tvTitle.setText(mTeamMemberDetailVo.getTeamName());
        } else if (mListType == 3) {
            tvTitle.setText(mSelectUserName);
        }
        // Puts a down arrow to the right of the title, with 5 dp of padding between text and
        // arrow.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        tvTitle.setCompoundDrawablePadding(CommonUtils.dip2px(5));
    }

    @Override
    public void setPortalComponent(boolean isPortal) {
        // Labels the more button as a create action, then loads the current week from the network.
        tvMore.setText("新建");
        tvMore.setVisibility(View.VISIBLE);
        loadWorkbench(true);

        // On devices matched by this CommonUtils check, the calendar is re-laid out and redrawn
        // after the card is shown.
        if (CommonUtils.isHuaWeiMagic(mContext)){
            changeToFullyDayView(false);
            mFullDayView.postInvalidate();
            mCalendarViewPage.postInvalidate();
            if (mWeekAdapter != null) {
                mWeekAdapter.notifyDataSetChanged();
            }
        }
    }

    private TeamMemberDetailVo mTeamMemberDetailVo;
    private WorkbenchListAdapter mAdapter;
    private CalendarWeekAdapter mWeekAdapter;
    /**
     * Items of the selected day, taken from mCurrentData in showList.
     */
    private ArrayList<WorkbenchDetailVo> mSelectedDetails;
    private Calendar mToday = TimeUtils.getCalByDefTZ();
    private List<CalendarWeek> mWeekDataList = new ArrayList<>();
    /**
     * Latest presenter result for the current week, keyed by the day values
     * TimeUtils.getDayOfCalendar produces; it stays null until the first showData.
     */
    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> mCurrentData;
    private WorkbenchPresenter mPresenter;
    /**
     * Window set by loadWorkbench: startTime is the week's start and endTime is six days later.
     * showList uses them to tell which days lie outside the loaded week.
     */
    private long startTime;
    private long endTime;
    private WorkbenchDetailVo mCurrentReadWorkbench;
    private Calendar mSelectedCalendar;
    /**
     * Value handed over by grid taps and passed to WbUtils.getDayTimeOfCalendar when creating
     * items; taps on the day labels reset it to 0.
     */
    private int currentDuring = 0;
    /**
     * Page currently shown by the pager. It indexes mWeekDataList and decides which week
     * loadWorkbench fetches.
     */
    private int mCurrentPosition;
    /**
     * Index of the week built from today; initCalendarData fixes it at 50.
     */
    private int mWeekPosition;
    private Activity mContext;
    /**
     * While true, onPageSelected skips resetting height and selection until the pager reaches
     * positionToSet. This keeps the day chosen in changeToFullyDayView from being overwritten by
     * the default first-day selection.
     */
    private boolean setDay;
    private int positionToSet;
    /**
     * Set by changeToFullyDayView(true) to suppress the local load in the next onPageSelected; it
     * is cleared after that one page change.
     */
    private boolean isManualSwitched = false;

    private int mListType = 1;//1 全部 2团队 3团队成员
    /**
     * Member chosen for list type 3; EventChangeTeamSchedule sets it together with
     * mSelectUserName.
     */
    private String mSelectUserId;
    private String mSelectUserName;

    /**
     * 日历初始化
     */
    private void initCalendarData() {

        // The selected day starts as today. getTodayVisible compares only day, month and year, so
        // the 09:00 hour does not affect the today button.
        mSelectedCalendar = TimeUtils.getCalByDefTZ();
        mSelectedCalendar.setTimeInMillis(System.currentTimeMillis());
        mSelectedCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mSelectedCalendar.set(Calendar.MINUTE, 0);
        mTvMonth.setText(TimeUtils.formatYearMonth(mSelectedCalendar.getTimeInMillis()));

        // Pages start 350 days (50 weeks) before today and step by 7 days, so page i is built from
        // today + (i - 50) * 7 days. Page 50 therefore uses today itself, which is why
        // mWeekPosition is 50. The 120 pages cover 50 weeks back and 69 ahead.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.add(Calendar.DAY_OF_MONTH, -5 * 70);

        mWeekPosition = 50;
        for (int i = 1; i <= 120; i++) {
            CalendarWeek calendarWeek = new CalendarWeek(calendar);
            mWeekDataList.add(calendarWeek);
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        }

    }


    //日历下月份点击
    CalendarBaseView.OnCalendarClickListener onCalendarClickListener = new CalendarBaseView.OnCalendarClickListener() {
        // A day-label tap resets currentDuring and shows that day's items from data already
        // loaded, without starting a new load. It then scrolls the list to its top.
        @Override
        public void onCalendarClick(Calendar calendar) {
            currentDuring = 0;
            mSelectedCalendar = calendar;
            mTvMonth.setText(TimeUtils.formatYearMonth(mSelectedCalendar.getTimeInMillis()));
            showList();
            mListView.setSelection(0);
            setTodayVisible();
        }
    };
    //日历下日期点击
    CalendarWeekView.OnItemClickListener onItemClickListener = new CalendarWeekView.OnItemClickListener() {
        @Override
        public void onItemClick(Calendar calendar, int during, int listPosition, int dayPosition, CalendarWeek week) {

            currentDuring = during;
            mSelectedCalendar = calendar;
            mTvMonth.setText(TimeUtils.formatYearMonth(mSelectedCalendar.getTimeInMillis()));
            showList();
            mListView.setSelection(listPosition);
            setTodayVisible();
            mWeekAdapter.setItemSelectedCalendarWeek(week);
            mWeekAdapter.setItemSelectedPosition(dayPosition);
        }

        @Override
        public void onItemLongClick() {
            showFloatDialog();
        }
    };

    //日历向左向右翻页

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            if (!setDay) {
                setCalendarContentHeight(mWeekAdapter.getHeight());
                mWeekAdapter.setViewSelectedDayOne(mCurrentPosition);
            } else {
                if (position == positionToSet) {
                    setDay = false;
                }
            }
            if (!isManualSwitched) {
                loadWorkbench(false);
            }
            isManualSwitched = false;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 显示 悬浮菜单
     */
    public void showFloatDialog() {


        View contentView = LayoutInflater.from(mContext).inflate(R.layout.schedule_action_layout, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each of the four entries first closes the popup. It then derives the start time from the
        // selected day, today and currentDuring, and starts the matching create screen with its
        // own request code: 10005 meeting, 10003 remind, 10006 team remind, 10007 calendar.
        contentView.findViewById(R.id.meet_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mPopupWindow.dismiss();
                long dayTime = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
                Navigator.getInstance().navigateToCreateMeeting(mContext, 10005, dayTime);
            }
        });
        contentView.findViewById(R.id.remind_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mPopupWindow.dismiss();

                long dayTime = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
                CreateOrEditNewRemindActivity.startCreateActivityForResult(mContext, dayTime, 10003);
            }
        });
        contentView.findViewById(R.id.notify_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mPopupWindow.dismiss();
                long dayTime = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
                Navigator.getInstance().navigateToCreateTeamRemind(mContext, 10006, dayTime);
            }
        });
        contentView.findViewById(R.id.calendar_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mPopupWindow.dismiss();
                long dayTime = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
                CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, dayTime, 10007);
            }
        });

        //显示PopupWindow
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Dimming is applied only on API 18 and above, and the dismiss listener clears it, so both
        // must stay inside the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mPopupWindow.setOnDismissListener(() -> CommonUtils.clearDim(mContext));
            CommonUtils.applyDim(mContext, 0.6f);
        }

        // y shifts the popup vertically. If the card's top, relative to its parent, is negative,
        // the popup moves down by that amount. If screen height minus that top is under 350 dp,
        // the second rule overrides and lifts the popup by 250 dp. Example at 3x density: screen
        // 2000 px, top 1500 px, 2000 - 1500 = 500 < 1050, so y = -750.
        int y = 0;
        if (itemView.getTop() < 0) {
            y = -itemView.getTop();
        }
        if (CommonUtils.getScreenHeight(mContext) - itemView.getTop() < CommonUtils.dp2px(350)) {
            y = -CommonUtils.dp2px(250);
        }
        // Anchored below tvMore, offset by the two dimension resources plus y.
        PopupWindowCompat.showAsDropDown(mPopupWindow, tvMore, (int) mContext.getResources().getDimension(R.dimen.schedule_popup_xoffset), (int) mContext.getResources().getDimension(R.dimen.schedule_popup_yoffset) + y, Gravity.BOTTOM | Gravity.LEFT);


    }

    /**
     * 弹出 创建 弹窗
     */
    public void showCreateDialog() {
        // List positions map to the same four actions as the popup; any position past 2 falls
        // through to calendar creation.
        String[] type = mContext.getResources().getStringArray(com.belrebex.hwm.R.array.add_schedules);
        ListDialog listDialog = new ListDialog(mContext, type);
        listDialog.setOnItemListener((parent, view, position, id) -> {
            listDialog.dismiss();
            long dayTime = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
            if (position == 0) {
                Navigator.getInstance().navigateToCreateMeeting(mContext, 10005, dayTime);
            } else if (position == 1) {
                CreateOrEditNewRemindActivity.startCreateActivityForResult(mContext, dayTime, 10003);
            } else if (position == 2) {
                Navigator.getInstance().navigateToCreateTeamRemind(mContext, 10006, dayTime);
            } else {
                CreateOrEditCalendarActivity.startCreateActivityForResult(mContext, dayTime, 10007);
            }
        });
        listDialog.show();
    }

    //日历头部”回今天“
    public void setTodayVisible() {

        // The back-to-today button shows only when the selected day is not today.
        fiToday.setVisibility(getTodayVisible());

    }

    public int getTodayVisible() {

        // Compares day, month and year separately, so the time of day is ignored. mToday is
        // captured once, when the holder is created.
        if (mSelectedCalendar.get(Calendar.DAY_OF_MONTH) == mToday.get(Calendar.DAY_OF_MONTH) && mToday.get(Calendar.MONTH) == mSelectedCalendar.get(Calendar.MONTH) && mToday.get(Calendar.YEAR) == mSelectedCalendar.get(Calendar.YEAR)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public void setBackToToday() {
        // Jumping without animation fires onPageSelected at once if the page changes.
        // mCurrentPosition therefore already points at today's week when the next two lines run.
        mCalendarViewPage.setCurrentItem(mWeekPosition, false);
        setCalendarContentHeight(mWeekAdapter.getHeight());
        mWeekAdapter.setViewSelectedDayOne(mCurrentPosition);
    }

    public void changeToFullyDayView(boolean isScroll) {
        // isScroll marks the switch so the next page change skips its local load. The delayed
        // network load below still runs whenever the selected day falls inside the built weeks.
        if (isScroll) {
            isManualSwitched = true;
        }
        // The header receives today's weekday as a 0-based index; DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday.
        mCalendarHeaderView.changeModeToWeek(mToday.get(Calendar.DAY_OF_WEEK) - 1, 0);
        mFullDayView.setVisibility(View.GONE);
        // Saves the chosen view under workbench_calendar_type, then sets the adapter again so the
        // pager rebuilds its pages with week type 2.
        SharePrefsManager.getInstance().putInt("workbench_calendar_type", WorkbenchFragment.VIEW_FULLY_DAY);
        mWeekAdapter.setWeekType(2);
        mCalendarViewPage.setAdapter(mWeekAdapter);

        // Finds the page holding the selected day. A result of -1 means the day lies outside the
        // 120 built weeks, and nothing is scheduled.
        int calWeekPosition = getCalWeekPosition(mSelectedCalendar);
        if (calWeekPosition != -1) {
            positionToSet = calWeekPosition;
            // After 300 ms this marks the day as selected and raises setDay so onPageSelected
            // keeps that selection. It then jumps to the day's page, so the network load at 1000
            // ms comes after the jump.
            Handlers.postDelayed(() -> {
                if (!mContext.isFinishing()) {
                    mWeekAdapter.setViewSelectedDayByCal(calWeekPosition, mSelectedCalendar, false);
                    setDay = true;
                    positionToSet = calWeekPosition;
                    mCalendarViewPage.setCurrentItem(calWeekPosition, false);
                }
            }, 300);

            Handlers.postDelayed(() -> {
                if (!mContext.isFinishing()) {
                    loadWorkbench(true);
                }
            }, 1000);
        }

    }

    /**
     * 获取某天在mWeekDataList中的位置
     */
    private int getCalWeekPosition(Calendar calendar) {
        // Linear scan for the first week whose inclusive startTime..endTime range contains the
        // calendar's instant.
        for (int i = 0; i < mWeekDataList.size(); i++) {
            if (mWeekDataList.get(i).startTime <= calendar.getTimeInMillis() && mWeekDataList.get(i).endTime >= calendar.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    private void setCalendarContentHeight(int calendarHeight) {

        // Gives the content layout full width and the height measured by the week adapter.
        mCalendarContentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calendarHeight));
    }

    @OnClick({R.id.tv_more, R.id.fi_next, R.id.fi_previous, R.id.fi_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi_previous:
                // Stays on the first page, so the position never drops below 0.
                if (mCurrentPosition > 0) {
                    mCurrentPosition--;
                    mCalendarViewPage.setCurrentItem(mCurrentPosition);
                }
                break;

            case R.id.fi_next:
                mCurrentPosition++;
                mCalendarViewPage.setCurrentItem(mCurrentPosition);
                break;

            case R.id.fi_today:
                setBackToToday();
                break;

            case R.id.tv_more:
                if (mListType == 1) {//全部
                    showFloatDialog();
                } else {
                    CreateTeamScheduleActivity.startActivityForResult(mContext, 10009);
                }
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(EventGetTeamDetail event) {
        // Reloads the team detail from the local store. When none exists, the list falls back to
        // all schedules by calling the change handler directly rather than posting an event.
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        if (mTeamMemberDetailVo == null) {
            onEventMainThread(new EventChangeTeamSchedule(new SelectScheduleMemberVO(1, true)));
        }
    }

    public void onEventMainThread(EventModifyTeam event) {
        long oldTeamId;
        long newTeamId;
        // Keeps the previous team to decide whether the stored team really changed. A missing team
        // falls back to all schedules. The same object, or the same team id (a missing old team
        // counts as id 0), returns without reloading. Otherwise the list switches to the new team
        // and reloads.
        TeamMemberDetailVo oldTeam = mTeamMemberDetailVo;
        mTeamMemberDetailVo = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailFromLocal();
        if (mTeamMemberDetailVo == null) {
            onEventMainThread(new EventChangeTeamSchedule(new SelectScheduleMemberVO(1, true)));
        } else {
            oldTeamId = oldTeam == null ? 0 : oldTeam.getTeamId();
            newTeamId = mTeamMemberDetailVo == null ? 0 : mTeamMemberDetailVo.getTeamId();
            if (oldTeam == mTeamMemberDetailVo) {
                return;
            } else if (oldTeamId == newTeamId) {
                return;
            }
            onEventMainThread(new EventChangeTeamSchedule(new SelectScheduleMemberVO(mTeamMemberDetailVo, true)));
        }

    }

    public void onEventMainThread(EventChangeTeamSchedule event) {
        // Applies a selection from the member picker or from the fallbacks above, then always
        // reloads from the network. A type other than 1, 2 or 3 leaves the list type unchanged but
        // still triggers the reload.
        if (event == null || event.scheduleMemberVO == null) {
            return;
        }
        SelectScheduleMemberVO scheduleMemberVO = event.scheduleMemberVO;
        if (scheduleMemberVO.getType() == 1) {//全部日程
            mListType = 1;
            tvTitle.setText(com.belrebex.hwm.R.string.wb_all_schedule);
        } else if (scheduleMemberVO.getType() == 2) {//团队
            mListType = 2;
            mTeamMemberDetailVo = scheduleMemberVO.getTeamMemberDetailVo();
            tvTitle.setText(mTeamMemberDetailVo.getTeamName());
        } else if (scheduleMemberVO.getType() == 3) {//团队成员
            mListType = 3;
            mTeamMemberDetailVo = scheduleMemberVO.getTeamMemberDetailVo();
            // Type 3 expects the VO to carry a member; its uid selects whose items
            // loadTeamSchedulesByUser requests.
            mSelectUserId = scheduleMemberVO.getMemberVo().getUid();
            mSelectUserName = scheduleMemberVO.getMemberVo().getName();
            tvTitle.setText(mSelectUserName);
        }
        loadWorkbench(true);

    }

    public void loadWorkbench(final boolean fromRemote) {
        // Returns without loading when there are no weeks or the page index falls outside the
        // list.
        if (CollectionsUtil.isEmpty(mWeekDataList) || mCurrentPosition >= mWeekDataList.size() || mCurrentPosition < 0) {
            return;
        }
        startTime = mWeekDataList.get(mCurrentPosition).startTime;
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        // The window ends six days after the week start at the same clock time; for a start of
        // Monday 00:00, endTime is Sunday 00:00.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        endTime = calendar.getTimeInMillis();

        // Type 3 has no local variant, so fromRemote is ignored for it.
        if (mListType == 1) {//全部日程
            loadAllSchedule(fromRemote);
        } else if (mListType == 2) {//团队日程
            loadTeamSchedules(fromRemote);
        } else if (mListType == 3) {//团队单个成员日程
            loadTeamSchedulesByUser();
        }


    }

    private void loadAllSchedule(final boolean fromRemote) {

        // fromRemote picks a network fetch or a local read, and both include system calendar
        // entries. Roster info for the same window is requested either way.
        if (fromRemote) {
            mPresenter.loadWorkbenchFromNetAndSystemCalendar(startTime, endTime, true);
        } else {
            mPresenter.loadWorkbenchAndSystemCalendar(startTime, endTime);
        }

        mPresenter.loadRosterInfo(startTime, endTime);
    }

    private void loadTeamSchedules(final boolean fromRemote) {

        // Without a team detail nothing is requested, and the list keeps what it showed.
        if (mTeamMemberDetailVo != null) {
            if (fromRemote) {
                mPresenter.loadWorkbenchFromNet(mTeamMemberDetailVo.getTeamId(), startTime, endTime);
            } else {
                mPresenter.loadWorkbench(mTeamMemberDetailVo.getTeamId(), startTime, endTime);
            }
        }
    }

    //团队单个成员日程
    private void loadTeamSchedulesByUser() {
        if (mTeamMemberDetailVo != null) {
            mPresenter.loadWorkbenchByUser(mTeamMemberDetailVo.getTeamId(), mSelectUserId, startTime, endTime);
        }
    }

    @Override
    public void showEmpty() {
        // Clears the list but leaves mCurrentData and the week grid unchanged.
        mAdapter.replaceData(new ArrayList<WorkbenchDetailVo>());
    }

    @Override
    public void showData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> workbenchDetailMap,
                         TreeMap<Long, Boolean> overdueMap, List<TeamRemarkVo> teamRemarks) {
        Log.d("tag","@@@@ showData");
        // Stores the map and lets WbUtils.checkConflict process it. It then converts the map into
        // the cells of the week at mCurrentPosition and refreshes the day list.
        this.mCurrentData = workbenchDetailMap;
        WbUtils.checkConflict(mCurrentData);
        mWeekAdapter.dataChanged(WorkbenchMapper.INSTANCE.convertToWeekData(mCurrentData, mWeekDataList.get(mCurrentPosition)), overdueMap, mCurrentPosition);
        showList();
    }

    private void showList() {
        // Before any data has arrived, the list is cleared and the empty view is shown.
        if (mCurrentData == null) {
            mAdapter.replaceData(new ArrayList<>());
            emptyView.setVisibility(View.VISIBLE);
        } else {
            Long day = TimeUtils.getDayOfCalendar(mSelectedCalendar);
            mSelectedDetails = mCurrentData.get(day);
            if (CollectionsUtil.isNotEmpty(mSelectedDetails)) {
                mAdapter.replaceData(mSelectedDetails);
                emptyView.setVisibility(View.GONE);
            } else {
                // If the selected day has no items and lies outside the window of the last load,
                // this returns early, and the list keeps its previous items.
                if (day < startTime || day > endTime) {
                    return;
                }

                mAdapter.replaceData(new ArrayList<WorkbenchDetailVo>());
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is set again after every replaceData, which resets the list's scroll. That
        // is why callers such as onItemClick call setSelection only after showList.
        mListView.setDivider(null);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void showRoster(TreeMap<Long, UserRosterInfo> rosterInfoNewMap) {
        // Maps the roster onto the current page's week and hands it to the week adapter with that
        // position.
        mWeekAdapter.rosterInfoChanged(WorkbenchMapper.INSTANCE.convertToWeekRoster(rosterInfoNewMap, mWeekDataList.get(mCurrentPosition)), mCurrentPosition);
    }

    @Override
    public void showToast(String content) {
        // Toasts are dropped once the activity is finishing.
        if (mContext instanceof Activity && !mContext.isFinishing()) {
            ToastUtil.show(mContext, content);
        }
    }

    @Override
    public void showDialog(final int type, final long id, final long time) {
        // type picks both the message and the delete call made on confirm. For type 2, the message
        // depends on whether TimeUtil2.isOverdueRealTime reports the time as passed. Types 10 and
        // 11 both delete a calendar entry.
        TextView tv = (TextView) View.inflate(mContext, com.belrebex.hwm.R.layout.dialog_text_view, null);
        if (7 == type) {
            tv.setText(com.belrebex.hwm.R.string.dialog_delete_team_schedule);
        } else if (type == 4) {
            tv.setText(R.string.delete_task_content);
        } else if (type == 2) {
            if (TimeUtil2.isOverdueRealTime(time)) {
                tv.setText(com.belrebex.hwm.R.string.dialog_delete_title);
            } else {
                tv.setText(com.belrebex.hwm.R.string.dialog_delete_team_notify);
            }
        } else {
            tv.setText(com.belrebex.hwm.R.string.dialog_delete_team_invite);
        }

        // The lambda runs on confirm, using id and time exactly as they were passed to showDialog.
        CommonDialog dialog = new CommonDialog(mContext, () -> {
            if (type == 2) {
                mPresenter.deleteTeamRemind(id);
            } else if (type == 5) {
                mPresenter.deleteNewRemind(id, time);
            } else if (type == 1) {
                mPresenter.deletePersonalRemind(id, time);
            } else if (type == 3) {
                mPresenter.deleteMeetingRemind(id);
            } else if (type == 7) {
                mPresenter.deleteTeamSchedule(id);
            } else if (type == 10 || type == 11) {
                //删除日历
                mPresenter.deleteNewCalendar(id);
            }
        });
        dialog.setView(tv);
        dialog.show();
    }

    @Override
    public void refresh() {
        loadWorkbench(true);
    }

    /**
     * 点击事件
     *
     * @param clickTime 当不为0时候取 clickTime
     */
    private void itemClick(long clickTime) {
        // Dispatches on workbench type: 4 redirects through the extra string, 6 opens a holiday by
        // bid, 7 opens team schedule detail and logs an analytics event, 999 opens a system
        // calendar entry, 11 runs a travel action, and 15 opens a topic. Every other type opens
        // the generic detail screen.
        if (mCurrentReadWorkbench.getWorkbenchType() == 4) {
            String extra = mCurrentReadWorkbench.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                CommonRedirectActivity.startActivity(mContext, extra);
            }
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 6) {
            Navigator.getInstance().navigateToHoliday(mContext, mCurrentReadWorkbench.getBid());
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 7) {
            TeamScheduleDetailActivity.startActivity(mContext, mCurrentReadWorkbench.getBid(), 10002);
            DataClick.onEvent(EventConstant.workbench_assistantview_item_click);

        } else if (mCurrentReadWorkbench.getWorkbenchType() == 999) {
            // For system calendar entries, setLockUnanable(true) is called on the host activity
            // before the detail screen starts.
            if (mContext != null && mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setLockUnanable(true);
            }
            SystemCalendarDetailActivity.startActivity(mContext, mCurrentReadWorkbench);
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 11) {
            TravelVO travelVO = mCurrentReadWorkbench.getTravelVO();
            if (travelVO != null) {
                // The travel action runs only when the creator id is empty or equals the signed-in
                // user's id; otherwise the tap does nothing.
                if (TextUtils.isEmpty(travelVO.getCreatorId()) || StringUtils.equals(travelVO.getCreatorId(), AccountManager.getInstance().getUserId())) {
                    CommonRedirectActivity.startActivity(mContext, travelVO.getOnclickAction());
                }
            }
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 15) {
            TopicDetailActivity.startActivity(mContext, mCurrentReadWorkbench);
        } else {
            long currentTime = 0;
            // The list passes 0, so the detail opens with the selected day's time, for example
            // 09:00 today before any day is tapped.
            if (clickTime > 0) {
                currentTime = clickTime;
            } else {
                currentTime = mSelectedCalendar.getTimeInMillis();
            }
            Navigator.getInstance().navigateToWorkbenchDetail(mContext, mCurrentReadWorkbench.getBid(), mCurrentReadWorkbench.getWorkbenchType(), currentTime, mCurrentReadWorkbench.getExtendedData(), 10002);
        }
    }


    @Override
    public void showError(String error) {
        ToastUtil.show(mContext, error);

    }

    /**
     * 删除
     */
    private void deleteWorkbench(final int i) {
        // A single-entry menu. Choosing the entry reads the item at position i at that moment and
        // hands it to the presenter for deletion.
        String[] items = {"删除"};
        ListDialog listDialog = new ListDialog(mContext, items);
        listDialog.setOnItemListener((parent, view, position, id) -> {
            listDialog.dismiss();
            mPresenter.deleteWorkbench(mAdapter.getItem(i));
        });
        listDialog.show();
    }

}
