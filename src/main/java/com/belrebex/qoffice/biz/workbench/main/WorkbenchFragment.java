/*
 * Shows the user's schedule in four switchable modes: a week strip with a day list (fully day), a
 * month calendar, a seven-day week list, and an assistant list filtered by the host's list type.
 * One ViewPager pages over month and week data built once up front. Page changes and mode switches
 * ask WorkbenchPresenter to load a time range, and the presenter answers through WorkbenchView
 * methods such as showData and showRoster, which route each per-day TreeMap to the adapter of the
 * active mode. The chosen mode is saved in SharePrefsManager and restored in onCreateView, and
 * ScheduleInter must be set before then because it is used without null checks. EventBus events
 * and activity results trigger reloads, item creation and read-status updates.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventCreateSchedule;
import com.belrebex.core.eventbus.EventEntryForegroundNotSave;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.CalendarMonth;
import com.belrebex.core.widget.calendar.CalendarMonthView;
import com.belrebex.core.widget.calendar.CalendarWeek;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.OnClickScheduleListener;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarMonthAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.CalendarWeekAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.ScheduleAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.WeekListAdapter;
import com.belrebex.qoffice.biz.workbench.main.adapter.WorkbenchListAdapter;
import com.belrebex.qoffice.biz.workbench.main.presenter.WorkbenchPresenter;
import com.belrebex.qoffice.biz.workbench.main.presenter.WorkbenchView;
import com.belrebex.qoffice.biz.workbench.main.third.TopicDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.qoffice.biz.workbench.model.main.TravelVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.biz.workbench.systemcalendar.SystemCalendarDetailActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.TeamScheduleDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the presenter's view callbacks and the calendar, pager, refresh, activity-result and
 * schedule click listeners, so the calendar widgets and the list adapters all call back into this
 * one object.
 */
public class WorkbenchFragment extends BaseFragment implements WorkbenchView, CalendarBaseView.OnCalendarClickListener,
        CalendarWeekView.OnItemClickListener, CalendarMonthView.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
        AppBaseActivity.OnActivityResultListener, OnClickScheduleListener {

    /**
     * Mode codes kept in mCurrentView and saved under the preference key workbench_calendar_type;
     * changing a value would restore a different mode from stored preferences.
     */
    public static final int VIEW_FULLY_DAY = 1;
    public static final int VIEW_WEEK = 2;
    public static final int VIEW_MONTH = 3;
    public static final int VIEW_LIST = 4;

    /**
     * isAddWorkbench groups the codes 10003, 10005, 10006 and 10007, so these results page to the
     * created day, while REQUEST_CODE_ADD_TEAM has its own branch in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_NEW_REMIND = 10003;
    public static final int REQUEST_CODE_ADD_MEETING = 10005;
    public static final int REQUEST_CODE_ADD_CALENDAR = 10007;
    public static final int REQUEST_CODE_ADD_TEAM_REMIND = 10006;
    public static final int REQUEST_CODE_ADD_TEAM = 10008;

    /**
     * On RESULT_OK these three codes reload the assistant list from the network for the host's
     * current list type.
     */
    public static final int REQUEST_CODE_GO_SCHEDULEDETAIL = 10010;
    public static final int REQUEST_CODE_GO_TEAM_REMARK = 10012;
    public static final int REQUEST_CODE_ADD_TEAM_REMARK = 10011;

    public static final int REQUEST_CODE_ADD_TEAM_SCHEDULE = 10009;
    /**
     * Passed to the detail screens that itemClick opens; a successful result reloads the active
     * mode with error toasts enabled.
     */
    public static final int REQUEST_CODE_GO_WORKBENCH = 10002;

    /**
     * Handled in onActivityResult the same way as REQUEST_CODE_GO_WORKBENCH.
     */
    public static final int REQUEST_CODE_GO_MEETING = 10020;
    public static final int REQUEST_CODE_GO_REMIND = 10021;
    public static final int REQUEST_CODE_GO_NOTICE = 10022;


    /**
     * Extra key read as epoch millis from creation results, where 0 means no time came back.
     */
    public static final String INTENT_DATA_CREATE_TIME = "createTime";
    public static final String INTENT_DATA_IS_APPROVE = "isApprove";

    /**
     * Views bound in onCreateView and unbound in onDestroy; setCalendarContentHeight resizes this
     * container for each pager page.
     */
    @BindView(com.belrebex.uban.R.id.calendar_content_layout)
    LinearLayout mCalendarContentLayout;
    @BindView(com.belrebex.uban.R.id.calendar_viewpager)
    ViewPager mCalendarViewPage;
    @BindView(com.belrebex.uban.R.id.calendar_header)
    CalendarHeaderView mCalendarHeaderView;
    @BindView(com.belrebex.uban.R.id.calendar_day_title_view)
    FullDayView mFullDayView;
    /**
     * A single ListView for every mode: showList, showScheduleList and showWeekList each attach
     * their own adapter and divider.
     */
    @BindView(com.belrebex.uban.R.id.lv_workbench)
    ListView mListView;
    @BindView(com.belrebex.uban.R.id.sdv_empty)
    View mEmptyView;
    @BindView(com.belrebex.uban.R.id.tv_empty_desc)
    TextView mTvEmptyDesc;
    @BindView(com.belrebex.uban.R.id.srl_workbench)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(com.belrebex.uban.R.id.iv_empty)
    ImageView mIvEmpty;
    /**
     * Title bar with the week label, shown only while the calendar is hidden, that is in week and
     * list modes.
     */
    @BindView(com.belrebex.uban.R.id.ll_list_title)
    RelativeLayout mLlListTitle;

    @BindView(com.belrebex.uban.R.id.txt_week_des)
    TextView txtWeekDes;

    private Unbinder unbind;
    /**
     * Empty-state pictures indexed 0 for Monday through 6 for Sunday; initEmpty pairs each one
     * with the schedule_intro string at the same index, so both need seven entries.
     */
    private int[] emptyImgRes = new int[]{R.drawable.schedule_1,R.drawable.schedule_2, R.drawable.schedule_3,
            R.drawable.schedule_4, R.drawable.schedule_5,R.drawable.schedule_6,R.drawable.schedule_7};

    private WorkbenchPresenter mPresenter;

    /**
     * Captured once when the fragment object is built, so every today comparison keeps using that
     * date for the fragment's lifetime.
     */
    private Calendar mToday = TimeUtils.getCalByDefTZ();
    /**
     * Page data for the ViewPager, filled once in initCalendarData: 444 months and 120 weeks.
     * mCurrentPosition indexes whichever list backs the active adapter.
     */
    private List<CalendarMonth> mMonthDataList = new ArrayList<>();
    private List<CalendarWeek> mWeekDataList = new ArrayList<>();
    /**
     * Week shown in week and list modes; it is moved separately from the pager and replaced by a
     * fresh instance in setBackToToday.
     */
    private WorkbenchWeek mWorkbenchWeek;
    private CalendarWeekAdapter mWeekAdapter;
    private ScheduleAdapter mScheduleAdapter = null;
    private WeekListAdapter mWeekListAdapter = null;

    private WorkbenchListAdapter mAdapter;
    /**
     * Selected day; it starts at 09:00 today and is replaced by the calendar passed from day
     * clicks.
     */
    private Calendar mSelectedCalendar;
    /**
     * Slot value from the last week-strip item click, passed with mSelectedCalendar to
     * WbUtils.getDayTimeOfCalendar when an item is created; a plain date click resets it to 0.
     */
    private int currentDuring;
    private int mCurrentPosition;
    private int mCurrentView = VIEW_FULLY_DAY;
    private int mMonthPosition;
    private int mWeekPosition;
    private ArrayList<WorkbenchDetailVo> mSelectedDetails;


    /**
     * Set by a clicked mode switch so the next onPageSelected skips its own load; the switch
     * method loads explicitly instead, so only one request is made.
     */
    private boolean isManualSwitched = false;
    private boolean isInit = false;

    /**
     * Range of the most recent load. showList uses it to tell an unloaded day from an empty one,
     * and the permission callback reloads with it.
     */
    private long startTime;
    private long endTime;

    /**
     * Last map passed to showData, keyed by day millis; showList reads the selected day from it
     * and read events edit its items in place.
     */
    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> mCurrentData;
    private WorkbenchDetailVo mCurrentReadWorkbench;
    /**
     * Cleared by loadWorkbenchList(false) to suppress one error toast; showError and showData set
     * it back to true.
     */
    private boolean canShowError = true;


    /**
     * Fires on every page change of the shared pager, from a swipe or from setCurrentItem, under
     * both the month and the week adapter.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            if (mCurrentView == VIEW_MONTH) {
                setCalendarContentHeight(mMonthAdapter.getHeight(mCurrentPosition));
                mCalendarViewPage.invalidate();
                // setDay is raised by a mode switch that has already chosen a day. It stops pages
                // from selecting their first day until positionToSet is reached; without a pending
                // switch, a new page selects its first day.
                if (!setDay) {
                    mMonthAdapter.setViewSelectedDayOne(mCurrentPosition);
                } else {
                    if (position == positionToSet) {
                        setDay = false;
                    }
                }
            } else {
                if (!setDay) {
                    // Strip height is set only here, so in the setDay branch the switching method
                    // has to set the height itself.
                    setCalendarContentHeight(mWeekAdapter.getHeight());
                    mWeekAdapter.setViewSelectedDayOne(mCurrentPosition);
                } else {
                    if (position == positionToSet) {
                        setDay = false;
                    }
                }
            }
            // Loads the new page's range unless a clicked mode switch is in progress; the flag is
            // cleared either way, so it covers just one page change.
            if (!isManualSwitched) {
                loadWorkbench(false);
            }
            isManualSwitched = false;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private CalendarMonthAdapter mMonthAdapter;
    /**
     * Host callbacks for the title, mode buttons, list type and team; most methods call them
     * without a null check.
     */
    private ScheduleInter mScheduleInter;
    /**
     * Pending day selection from a mode switch: setDay holds it until the pager reaches page
     * positionToSet.
     */
    private boolean setDay;
    private int positionToSet;

    /**
     * Must be called before onCreateView, which calls the host without a null check.
     */
    public void setScheduleInter(ScheduleInter scheduleInter) {
        this.mScheduleInter = scheduleInter;
    }

    public static WorkbenchFragment newInstance() {
        return new WorkbenchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and EventBus registered here are released in onDestroy. initCalendarData
        // fills the page lists before onCreateView builds adapters from them.
        mPresenter = new WorkbenchPresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        initCalendarData();
    }

    private void initEmpty() {
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7; this maps Monday to 0 and Sunday
        // to 6. For example, Wednesday (4) gives 4-2=2, and Sunday (1) takes the second branch and
        // gives 6.
        int day = mSelectedCalendar.get(Calendar.DAY_OF_WEEK);
        int position;
        if (day > 2 && day < 8) {
            position = day -2;
        } else if (day == 1) {
            position = 6;
        } else {
            position = 0;
        }

        int imageId = emptyImgRes[position];
        // Takes the intro string at the same index as the picture, so the array needs at least
        // seven entries.
        String str[] = getResources().getStringArray(R.array.schedule_intro);
        String msg = str[position];

        mIvEmpty.setImageDrawable(getResources().getDrawable(imageId));
        mTvEmptyDesc.setText(msg);
    }

    private void initCalendarData() {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(System.currentTimeMillis());
        mSelectedCalendar = calendar;
        int year = mSelectedCalendar.get(Calendar.YEAR);
        int month = mSelectedCalendar.get(Calendar.MONTH);
        // Only hour and minute are set, so seconds and milliseconds keep the current clock's
        // values.
        mSelectedCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mSelectedCalendar.set(Calendar.MINUTE, 0);
        // Builds 37 years × 12 = 444 months. mMonthPosition is the index of the current month: six
        // years after the first year, at month 2, gives 6*12+2 = 74. A current month outside the
        // range leaves it at 0.
        for (int i = 2014; i <= 2050; i++) {
            for (int j = 0; j <= 11; j++) {
                CalendarMonth calendarMonth = new CalendarMonth(i, j);
                mMonthDataList.add(calendarMonth);
                if (i == year && j == month) {
                    mMonthPosition = mMonthDataList.size() - 1;
                }
            }
        }

        calendar = TimeUtils.getCalByDefTZ();

        // Starts 350 days (50 weeks) back and adds 120 weekly entries, so index 50 is built from
        // today's date, with 50 weeks before it and 69 after.
        calendar.add(Calendar.DAY_OF_MONTH, -5 * 70);
        mWeekPosition = 5 * 10;
        for (int i = 1; i <= 120; i++) {
            CalendarWeek calendarWeek = new CalendarWeek(calendar);
            mWeekDataList.add(calendarWeek);
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        }

        // Separate week model for week and list modes, initialised to the current week.
        mWorkbenchWeek = new WorkbenchWeek();
        mWorkbenchWeek.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_workbench, container, false);
        unbind = ButterKnife.bind(this, view);
        // Sends the selected date to the host title when a host is already set.
        setSelectedMonth();
        // The week strip is the default pager. The header highlights today's weekday, where
        // DAY_OF_WEEK-1 gives 0 for Sunday.
        mCalendarHeaderView.changeModeToWeek(mToday.get(Calendar.DAY_OF_WEEK) - 1);
        mWeekAdapter = new CalendarWeekAdapter(getActivity(), mWeekDataList, this, this);
        mCalendarViewPage.setAdapter(mWeekAdapter);
        // Opens on today's week (index 50) before the listener is attached, so this first
        // selection does not load through onPageSelected; loadWorkbench below does the load.
        mCalendarViewPage.setCurrentItem(mWeekPosition);
        mCalendarViewPage.addOnPageChangeListener(mPageChangeListener);
        mCurrentPosition = mWeekPosition;

        // Restores the last mode. Fully day needs no switch because the week adapter is already in
        // place.
        mCurrentView = SharePrefsManager.getInstance().getInt("workbench_calendar_type", VIEW_FULLY_DAY);
        if (mCurrentView != VIEW_FULLY_DAY) {
            if (mCurrentView == VIEW_MONTH) {
                changeToMonthView(false);
            } else if (mCurrentView == VIEW_WEEK) {
                changeToWeekView();
            } else if (mCurrentView == VIEW_LIST) {
                changeToList();
            }
        }
        mScheduleInter.setViewTypeColor(mCurrentView);
        // Day-list adapter for the calendar modes; it starts empty and carries the team id when
        // the host has a team.
        mAdapter = new WorkbenchListAdapter(new ArrayList<>(), getActivity());
        if (!mScheduleInter.teamIsEmpty()) {
            mAdapter.setTeamId(mScheduleInter.getTeamId());
        }

        mListView.setAdapter(mAdapter);
        // In list and week modes, taps are handled by ScheduleAdapter and WeekListAdapter through
        // onItemClick(WorkbenchDetailVo), so this listener acts only in calendar modes. Passing 0
        // makes itemClick use the selected day.
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            if (mCurrentView == VIEW_LIST || mCurrentView == VIEW_WEEK) {
                return;
            }
            mCurrentReadWorkbench = mAdapter.getItem(position);
            itemClick(0);
        });

        // Consumes the long press in every mode but offers deletion only in calendar modes.
        mListView.setOnItemLongClickListener((parent, view1, position, id) -> {
            if (mCurrentView == VIEW_LIST || mCurrentView == VIEW_WEEK) {
                return true;
            }
            deleteWorkbench(position);
            return true;
        });

        // When the adapter has no rows, the weekday picture and intro text from initEmpty show
        // instead.
        mListView.setEmptyView(mEmptyView);
        mListView.setVisibility(View.VISIBLE);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.c_brand, R.color.c_brand1);

        // READ_CALENDAR is requested only when system calendar loading is enabled (default true)
        // and not yet granted. The activity is flagged while the prompt is up, and a grant reloads
        // startTime–endTime with the system calendar; a denial only clears the flag.
        boolean loadSystem = SharePrefsManager.getInstance().getBoolean("workbench_load_system_calendar", true);
        boolean hasPermission = CommonUtils.hasPermission(getActivity(), "android.permission.READ_CALENDAR");
        if (loadSystem && !hasPermission) {
            if (getActivity() != null) {
                ((AppBaseActivity) getActivity()).setIsRequestPermission(true);
                RxPermissions permissions = new RxPermissions(getActivity());
                permissions.request("android.permission.READ_CALENDAR")
                        .subscribe(granted -> {
                            ((AppBaseActivity) getActivity()).setIsRequestPermission(false);
                            if (granted) {
                                mPresenter.loadWorkbenchAndSystemCalendar(startTime, endTime);
                            }
                        });
            }
        }
        // First load for the calendar modes. In week and list modes loadWorkbench does nothing,
        // and the mode switch above has already loaded.
        loadWorkbench(false);
        // isInit reports that views are bound and the first load has been issued.
        isInit = true;
        initEmpty();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offers a one-entry menu; choosing the entry hands the item read here to
     * mPresenter.deleteWorkbench.
     */
    private void deleteWorkbench(int pos) {
        final WorkbenchDetailVo item = mAdapter.getItem(pos);
        ListDialog dialog = new ListDialog(getContext(), new String[]{"删除"});
        dialog.setOnItemListener((adapterView, view, i, l) -> {
            dialog.dismiss();

            // The adapter item is read when the dialog opens, so a data refresh in between does
            // not change which item is deleted.
            mPresenter.deleteWorkbench(item);
        });
        dialog.show();
    }

    /**
     * Does nothing when type is already active. Switches run with click=false, so the pager's
     * onPageSelected does the load after setCurrentItem. An unknown type changes mCurrentView
     * without switching any views.
     */
    public void setDisplay(int type) {
        if (mCurrentView != type) {
            mCurrentView = type;
            switch (mCurrentView) {
                case VIEW_FULLY_DAY:
                    changeToFullyDayView(false);
                    break;
                case VIEW_MONTH:
                    changeToMonthView(false);
                    break;
                case VIEW_WEEK:
                    changeToWeekView();
                    break;
                case VIEW_LIST:
                    changeToList();
                    break;
                default:
                    break;
            }
            mScheduleInter.setViewTypeColor(mCurrentView);
        }
    }

    /**
     * Routes a tapped item by its workbench type to a redirect, holiday, team schedule, system
     * calendar or topic screen. Every other type opens the general detail screen with
     * REQUEST_CODE_GO_WORKBENCH, so a successful result reloads the list.
     */
    private void itemClick(long remindTime) {
        if (mCurrentReadWorkbench.getWorkbenchType() == 4) {
            // The item's extra string is the redirect target; when it is empty the tap does
            // nothing.
            String url = mCurrentReadWorkbench.getExtra();
            if (!TextUtils.isEmpty(url)) {
                CommonRedirectActivity.startActivity(getActivity(), url);
            }
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 6) {
            Navigator.getInstance().navigateToHoliday(getContext(), mCurrentReadWorkbench.getBid());
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 7) {
            TeamScheduleDetailActivity.startActivity(getActivity(), mCurrentReadWorkbench.getBid(), REQUEST_CODE_GO_WORKBENCH);
            DataClick.onEvent(EventConstant.workbench_assistantview_item_click);
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 999) {
            // For type 999, the hosting AppBaseActivity is flagged before the system calendar
            // detail screen opens.
            if (getActivity() != null && getActivity() instanceof AppBaseActivity) {
                ((AppBaseActivity) getActivity()).setLockUnanable(true);
            }
            SystemCalendarDetailActivity.startActivity(getActivity(), mCurrentReadWorkbench);
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 11) {
            // Travel items open only when a TravelVO exists and its creator id is empty or equals
            // the signed-in user's id; otherwise the tap does nothing.
            TravelVO travelVO = mCurrentReadWorkbench.getTravelVO();
            if (travelVO != null && (TextUtils.isEmpty(travelVO.getCreatorId()) ||
                    StringUtils.equals(travelVO.getCreatorId(), AccountManager.getInstance().getUserId()))) {
                CommonRedirectActivity.startActivity(getActivity(), travelVO.getOnclickAction());
            }
        } else if (mCurrentReadWorkbench.getWorkbenchType() == 15) {
            TopicDetailActivity.startActivity(getContext(), mCurrentReadWorkbench);
        } else {
            // A positive remindTime from the week or list adapters wins; the 0 passed by the day
            // list falls back to the selected day's millis.
            long time = remindTime > 0 ? remindTime : mSelectedCalendar.getTimeInMillis();
            Navigator.getInstance().navigateToWorkbenchDetail(getActivity(),
                    mCurrentReadWorkbench.getBid(),
                    mCurrentReadWorkbench.getWorkbenchType(),
                    time, mCurrentReadWorkbench.getExtendedData(), REQUEST_CODE_GO_WORKBENCH);
        }

    }

    private void setSelectedMonth() {
        // Skips the host update when no host is set, so it can run from onCreateView.
        String dateString = TimeUtils.formatChineseMonthDay(mSelectedCalendar.getTimeInMillis());
        if (mScheduleInter != null) {
            mScheduleInter.setSelectedMonth(dateString);
        }
    }

    public String getSelectedMonth() {
        // Week mode uses the WorkbenchWeek title description; every other mode uses the selected
        // day's month-day text.
        if (mCurrentView == VIEW_WEEK) {
            return mWorkbenchWeek.getTitleDesc();
        }
        return TimeUtils.formatChineseMonthDay(mSelectedCalendar.getTimeInMillis());
    }

    public Calendar getSelectTime() {
        // Week mode returns the week model's title calendar, and the other modes return
        // mSelectedCalendar itself.
        if (mCurrentView == VIEW_WEEK) {
            return mWorkbenchWeek.getTitleCalendar();
        }
        return mSelectedCalendar;
    }

    public void loadWorkbenchList(boolean showToast) {
        // Cache-first reload of the active mode. showToast=false suppresses only the next error
        // toast, because showError and showData set canShowError back to true. In list mode
        // nothing loads when no host is set.
        canShowError = showToast;
        if (mCurrentView == VIEW_LIST) {
            if (mScheduleInter != null) {
                loadListData(false, mScheduleInter.getListType());
            }
        } else if (mCurrentView == VIEW_WEEK) {
            loadAllSchedule(false);
        } else {
            loadWorkbench(false);
        }
    }

    /**
     * Loads the visible pager page for the two calendar modes and records its range in
     * startTime/endTime; week and list modes are ignored here. loadNet=true makes the presenter
     * fetch from the network.
     */
    public void loadWorkbench(boolean loadNet) {
        if (mCurrentView == VIEW_MONTH) {
            // The range runs from the first shown week's start to the last shown week's end, so
            // the edge days from neighbouring months get data too.
            CalendarMonth calendarMonth = mMonthDataList.get(mCurrentPosition);
            startTime = calendarMonth.startTimeOfFirstWeek;
            endTime = calendarMonth.endTimeOfLastWeek;
            if (loadNet) {
                mPresenter.loadWorkbenchFromNetAndSystemCalendar(
                        calendarMonth.startTimeOfFirstWeek,
                        calendarMonth.endTimeOfLastWeek,
                        true);
            } else {
                mPresenter.loadWorkbenchAndSystemCalendar(calendarMonth.startTimeOfFirstWeek, calendarMonth.endTimeOfLastWeek);
            }
            mPresenter.loadRosterInfo(calendarMonth.startTimeOfFirstWeek, calendarMonth.endTimeOfLastWeek);
        } else if (mCurrentView == VIEW_FULLY_DAY) {
            CalendarWeek calendarWeek = mWeekDataList.get(mCurrentPosition);
            startTime = calendarWeek.startTime;
            // The range ends six days after the week's start: a start at midnight gives an endTime
            // at the midnight that opens the seventh day, which still covers that day's key in
            // showList.
            Calendar calendar = TimeUtils.getCalByDefTZ();
            calendar.setTimeInMillis(startTime);
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            endTime = calendar.getTimeInMillis();
            if (loadNet) {
                mPresenter.loadWorkbenchFromNetAndSystemCalendar(calendarWeek.startTime, endTime, true);
            } else {
                mPresenter.loadWorkbenchAndSystemCalendar(calendarWeek.startTime, endTime);
            }
            // Roster info for the same range comes back through showRoster.
            mPresenter.loadRosterInfo(startTime, endTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what onCreate and onCreateView set up: the view bindings, the presenter link
        // and the EventBus registration.
        if (unbind != null) {
            unbind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; a cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GO_SCHEDULEDETAIL ||
                    requestCode == REQUEST_CODE_ADD_TEAM_REMARK ||
                    requestCode == REQUEST_CODE_GO_TEAM_REMARK) {
                loadListData(true, mScheduleInter.getListType());
            } else if (requestCode == REQUEST_CODE_ADD_TEAM_SCHEDULE) {
                // A new team schedule moves the week model to its begin time before the reload, so
                // the list opens on that week.
                TeamScheduleVo teamScheduleVo = (TeamScheduleVo) data
                        .getSerializableExtra("teamScheduleVo");
                if (teamScheduleVo != null) {
                    mWorkbenchWeek.navigateToTime(teamScheduleVo.getBeginTime());
                    bindWeekData();
                    setTodayVisible();
                }
                loadListData(true, mScheduleInter.getListType());
            } else if (requestCode == REQUEST_CODE_ADD_TEAM) {
                // A newly created team switches the host to its team view.
                mScheduleInter.changeToTeamView();
            } else if (isAddWorkbench(requestCode)) {
                Long createTime = data.getLongExtra(INTENT_DATA_CREATE_TIME, 0L);
                // createTime 0 means no time came back. Otherwise the pager jumps to the page
                // holding that time in the current mode; for example, the third stored month gives
                // position 2 in month mode. A -1 (outside the stored months or 120 weeks) leaves
                // the page unchanged, and the list then reloads with error toasts on.
                if (createTime != 0)
                {
                    final int position = getPositionByTime(createTime);
                    final Calendar calendar = TimeUtils.getCalByDefTZ();
                    calendar.setTimeInMillis(createTime);

                    if (position != -1) {
                        setBackToCreateDay(position, calendar);
                    }
                }
                loadWorkbenchList(true);
            } else if (requestCode == REQUEST_CODE_GO_WORKBENCH
                    || requestCode == REQUEST_CODE_GO_MEETING
                    || requestCode == REQUEST_CODE_GO_NOTICE
                    || requestCode == REQUEST_CODE_GO_REMIND
                    ) {
                // Results from screens that may have edited an item reload the active mode with
                // error toasts enabled.
                loadWorkbenchList(true);
            }
        }
    }

    @Override
    public void onCalendarClick(Calendar calendar) {
        // A day tap in the month or week grid resets the slot, updates the title, empty picture
        // and today button, and shows that day's items from mCurrentData scrolled to the top.
        currentDuring = 0;
        mSelectedCalendar = calendar;
        setSelectedMonth();
        initEmpty();
        showList();
        mListView.setSelection(0);
        setTodayVisible();
    }

    @Override
    public void onPageChange(int direction, Calendar calendar) {
        // Direction 1 steps back one month page, any other value steps forward. setCurrentItem
        // runs onPageSelected synchronously, which selects the page's first day; the call after it
        // replaces that with the tapped day, so the order matters.
        if (direction == 1) {
            mCurrentPosition--;
        } else {
            mCurrentPosition++;
        }
        mCalendarViewPage.setCurrentItem(mCurrentPosition);
        mMonthAdapter.setViewSelectedDayByCal(mCurrentPosition, calendar);

    }

    @Override
    public void onItemClick(Calendar calendar, int during, int listPosition, int selectPostion, CalendarWeek calendarWeek) {
        // A week-strip tap stores the slot and day, shows the day's list scrolled to listPosition,
        // and tells the week adapter which week and cell are selected so the highlight follows.
        currentDuring = during;
        mSelectedCalendar = calendar;
        setSelectedMonth();
        showList();
        mListView.setSelection(listPosition);
        setTodayVisible();
        mWeekAdapter.setItemSelectedCalendarWeek(calendarWeek);
        mWeekAdapter.setItemSelectedPosition(selectPostion);

    }

    @Override
    public void onItemLongClick() {
        mScheduleInter.showCreateDialog();
    }


    public void setTodayVisible() {
        mScheduleInter.setTodayVisible(getTodayVisible());
    }

    /**
     * Returns GONE when the view already shows today: the current week in week and list modes, or
     * the same year, month and day as mToday otherwise. Every other case returns VISIBLE.
     */
    public int getTodayVisible() {
        {
            int visible = View.VISIBLE;
            if (mCurrentView == VIEW_LIST || mCurrentView == VIEW_WEEK) {
                if (mWorkbenchWeek.isCurrentWeek()) {
                    visible = View.GONE;
                }
            } else {
                if (mSelectedCalendar.get(Calendar.DAY_OF_MONTH) == mToday.get(Calendar.DAY_OF_MONTH)
                        && mToday.get(Calendar.MONTH)
                        == mSelectedCalendar.get(Calendar.MONTH)
                        && mToday.get(Calendar.YEAR) == mSelectedCalendar.get(Calendar.YEAR)
                        ) {
                    visible = View.GONE;
                }
            }
            return visible;
        }

    }

    @OnClick(com.belrebex.uban.R.id.btn_help)
    void goCreateIntro() {
        CommonWebViewActivity.startActivity(getContext(),
                "https://note.api.example/u-h5/show/index.html?name=schedule_help_documentation&dadian=schedule_help_documentation_click");
    }

    @OnClick(com.belrebex.uban.R.id.txt_week_des)
    void chooseWeekDialog() {
        // Offers WorkbenchWeek's list of weeks; picking one moves mWorkbenchWeek there and reloads
        // from the network. Week mode loads all schedules and updates the title, other modes load
        // the host's list type. The label's current text is preselected.
        StringPickerDialog dialog = new StringPickerDialog(getContext(), WorkbenchWeek.getWeekList(), s -> {
            WorkbenchWeek.navigateToTime(mWorkbenchWeek, s);
            bindWeekData();
            setTodayVisible();
            if (mCurrentView == VIEW_WEEK) {
                loadAllSchedule(true);
                mScheduleInter.setSelectedMonth(mWorkbenchWeek.getTitleDesc());
            } else {
                loadListData(true, mScheduleInter.getListType());
            }
        });
        dialog.show();
        dialog.setSelected(txtWeekDes.getText().toString());
        dialog.setTitle(getString(com.belrebex.uban.R.string.select_time));
    }


    /**
     * Month mode pages to the stored current-month index and selects mToday. Week and list modes
     * replace the week model with the current week and reload from cache. Fully day pages to week
     * index 50 and selects today. The calendar modes reload through onPageSelected when the page
     * changes.
     */
    public void setBackToToday() {
        if (mCurrentView == VIEW_MONTH) {
            mCalendarViewPage.setCurrentItem(mMonthPosition);
            setCalendarContentHeight(mMonthAdapter.getHeight(mCurrentPosition));
            mMonthAdapter.setViewSelectedDayByCal(mMonthPosition, mToday);
        } else if (mCurrentView == VIEW_LIST || mCurrentView == VIEW_WEEK) {
            mWorkbenchWeek = new WorkbenchWeek();
            mWorkbenchWeek.init();
            bindWeekData();
            if (mCurrentView == VIEW_LIST) {
                loadListData(false, mScheduleInter.getListType());
            } else {
                loadAllSchedule(false);
            }
            setTodayVisible();

            if ( mCurrentView == VIEW_WEEK){
                mScheduleInter.setSelectedMonth(mWorkbenchWeek.getTitleDesc());
            }
        } else {
            mCalendarViewPage.setCurrentItem(mWeekPosition);
            mWeekAdapter.setViewSelectedToday(mWeekPosition);
            setCalendarContentHeight(mWeekAdapter.getHeight());
        }
        DataClick.onEvent(EventConstant.workbench_today_click);

    }

    /**
     * position must come from getPositionByTime in the same mode, since it indexes the month list
     * in month mode and the week list otherwise.
     */
    public void setBackToCreateDay(int position, Calendar calendar) {
        if (mCurrentView == VIEW_MONTH) {
            mCalendarViewPage.setCurrentItem(position);
            setCalendarContentHeight(mMonthAdapter.getHeight(mCurrentPosition));
            mMonthAdapter.setViewSelectedDayByCal(position, calendar);
        } else {
            mCalendarViewPage.setCurrentItem(position);
            mWeekAdapter.setViewSelectedDayByCal(position, calendar, true);
            setCalendarContentHeight(mWeekAdapter.getHeight());
        }
    }

    /**
     * Returns -1 when the time lies outside the stored pages of the active mode.
     */
    public int getPositionByTime(long time)
    {
        final Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(time);

        if (mCurrentView == VIEW_MONTH) {
            return getCalMonthPosition(calendar);
        } else {
            return getCalWeekPosition(calendar);
        }
    }

    public void changeToWeekView() {
        // Hides the calendar, saves the mode and clears the week-list rows from the last visit
        // before the label is rebound and the new week loads from cache.
        showOrHideCalendar(false);
        mCurrentView = VIEW_WEEK;
        SharePrefsManager.getInstance().putInt("workbench_calendar_type", VIEW_WEEK);
        if (mWeekListAdapter != null) {
            mWeekListAdapter.clearData();
        }
        bindWeekData();
        mScheduleInter.setSelectedMonth(mWorkbenchWeek.getTitleDesc());
        setTodayVisible();

        loadAllSchedule(false);
        DataClick.onEvent(EventConstant.workbench_weekview_click);
        // Week and calendar modes pass false with their label; only list mode passes true.
        mScheduleInter.setViewType(false, R.string.wb_view_week);
        // Gives week and calendar modes a 10dp top margin; list mode uses 0.
        setRefreshMargin(true);
    }

    public void changeToMonthView(boolean click) {
        // click=true marks a user switch: onPageSelected skips its load, and this method clears
        // the schedule list and loads directly. The month adapter is built on the first switch and
        // reused after that.
        if (click) {
            isManualSwitched = true;
        }

        showOrHideCalendar(true);
        mCalendarHeaderView.changeModeToMonth();
        mFullDayView.setVisibility(View.GONE);
        mCurrentView = VIEW_MONTH;
        SharePrefsManager.getInstance().putInt("workbench_calendar_type", VIEW_MONTH);
        if (mMonthAdapter == null) {
            mMonthAdapter = new CalendarMonthAdapter(getActivity(), mMonthDataList, this, this);
        }
        mCalendarViewPage.setAdapter(mMonthAdapter);
        // Selects the stored day before paging, with setDay keeping that selection until page pos
        // is selected. A day outside the 444 stored months returns -1 and leaves the page
        // unchanged.
        int pos = getCalMonthPosition(mSelectedCalendar);
        if (pos != -1) {
            mMonthAdapter.setViewSelectedDayByCal(pos, mSelectedCalendar);
            setDay = true;
            positionToSet = pos;
            mCalendarViewPage.setCurrentItem(pos);
        }

        if (click) {
            if (mScheduleAdapter != null) {
                mScheduleAdapter.clearData();
            }
            loadWorkbench(false);
        }

        DataClick.onEvent(EventConstant.workbench_monthview_click);
        mScheduleInter.setViewType(false, R.string.wb_view_month);
        setRefreshMargin(true);

    }



    /**
     * Mirrors changeToMonthView for the week strip: it restores the day header and the week
     * adapter in week type 1, then pages to the selected day's week under the same setDay
     * handshake.
     */
    public void changeToFullyDayView(boolean click) {

        if (click) {
            isManualSwitched = true;
        }
        showOrHideCalendar(true);

        mCalendarHeaderView.changeModeToWeek(mToday.get(Calendar.DAY_OF_WEEK) - 1);
        mFullDayView.setVisibility(View.VISIBLE);
        mCurrentView = VIEW_FULLY_DAY;
        SharePrefsManager.getInstance().putInt("workbench_calendar_type", VIEW_FULLY_DAY);
        mWeekAdapter.setWeekType(1);
        mCalendarViewPage.setAdapter(mWeekAdapter);
        int pos = getCalWeekPosition(mSelectedCalendar);
        if (pos != -1) {
            mWeekAdapter.setViewSelectedDayByCal(pos, mSelectedCalendar, false);
            setDay = true;
            positionToSet = pos;
            mCalendarViewPage.setCurrentItem(pos);
        }

        // Height is set here because the setDay branch of onPageSelected skips it.
        setCalendarContentHeight(mWeekAdapter.getHeight());
        if (click) {
            if (mScheduleAdapter != null) {
                mScheduleAdapter.clearData();
            }
            loadWorkbench(false);
        }

        DataClick.onEvent(EventConstant.workbench_weekdayview_click);
        mScheduleInter.setViewType(false, R.string.wb_view_day);
        setRefreshMargin(true);
    }


    /**
     * type is a string resource id naming the kind of item; ids other than the four checked do
     * nothing. createDate comes from the selected day and week-strip slot through WbUtils.
     */
    public void addWorkbench(int type) {

        long createDate = WbUtils.getDayTimeOfCalendar(mSelectedCalendar, mToday, currentDuring);
        if (type == R.string.add_meeting) {
            // When createDate is not positive, the meeting screen opens without preset times.
            if (createDate > 0) {
                // a new meeting defaults to two hours
                CreateMeetActivity.startActivity(getActivity(), createDate, createDate + 7200000L, REQUEST_CODE_ADD_MEETING);
            } else {
                CreateMeetActivity.startActivity(getActivity(), REQUEST_CODE_ADD_MEETING);
            }
            DataClick.onEvent(EventConstant.schedule_new_select_meeting_click);

        } else if (type == R.string.add_memo) {
            CreateOrEditNewRemindActivity.startCreateActivityForResult(getActivity(), createDate, REQUEST_CODE_ADD_NEW_REMIND);
            DataClick.onEvent(EventConstant.schedule_new_select_remind_click);
        } else if (type == R.string.add_calendar) {
            CreateOrEditCalendarActivity.startCreateActivityForResult(getActivity(), createDate, REQUEST_CODE_ADD_CALENDAR);
            DataClick.onEvent(EventConstant.schedule_new_select_schedule_click);
        } else if (type == R.string.add_team_remind) {
            Navigator.getInstance().navigateToCreateTeamRemind(getActivity(), REQUEST_CODE_ADD_TEAM_REMIND, createDate);
            DataClick.onEvent(EventConstant.schedule_new_select_inform_click);
        }
    }

    public void onEventMainThread(EventCreateSchedule schedule)
    {
        if (schedule.getType() == 0)
        {
            addWorkbench(R.string.add_meeting);
        } else if (schedule.getType() == 1)
        {
            addWorkbench(R.string.add_memo);
        }  else
        {
            addWorkbench(R.string.add_team_remind);
        }
    }

    /**
     * Matches the request codes of the four creation screens started by addWorkbench.
     */
    private boolean isAddWorkbench(int requestCode) {
        return requestCode == REQUEST_CODE_ADD_CALENDAR
                || requestCode == REQUEST_CODE_ADD_MEETING
                || requestCode == REQUEST_CODE_ADD_NEW_REMIND
                || requestCode == REQUEST_CODE_ADD_TEAM_REMIND;
    }

    private int getCalWeekPosition(Calendar calendar) {
        // Linear search for the first week whose inclusive start and end bounds enclose the time;
        // returns -1 outside the 120 weeks.
        for (int i = 0; i < mWeekDataList.size(); i++) {
            if (mWeekDataList.get(i).startTime <= calendar.getTimeInMillis() && mWeekDataList.get(i).endTime >= calendar.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    private int getCalMonthPosition(Calendar calendar) {
        // Compares year and zero-based Calendar.MONTH with each CalendarMonth; for example, month
        // 3 of the first stored year is index 3.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        for (int i = 0; i < mMonthDataList.size(); i++) {
            if (mMonthDataList.get(i).month == month && mMonthDataList.get(i).year == year) {
                return i;
            }
        }
        return -1;
    }

    private void setCalendarContentHeight(int height) {
        // New LinearLayout params replace any earlier ones, and the width always matches the
        // parent.
        mCalendarContentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height));
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String error) {
        // Shows a toast only when the activity is alive and errors are not suppressed, and always
        // re-enables them afterwards, so suppression covers one error.
        if (getActivity() != null && !getActivity().isFinishing() && canShowError) {
            ToastUtil.show(getActivity(), error);
            hideRefreshLayout();
        }
        canShowError = true;
    }

    @Override
    public void showToast(String error) {
        if (!getActivity().isFinishing()) {
            ToastUtil.show(getActivity(), error);
        }
    }

    @Override
    public void showEmpty() {
        // Empties only the day-list adapter; the week and list adapters keep their rows.
        hideRefreshLayout();
        mAdapter.replaceData(new ArrayList<>());
    }

    @Override
    public void showDialog(int type, long id, long realBeginTime) {
        TextView textView = (TextView) View.inflate(getActivity(), R.layout.dialog_text_view, null);
        if (type == 7) {
            textView.setText(getText(R.string.dialog_delete_team_schedule));
        }
        else if (type == 4) {
            textView.setText(getText(com.belrebex.uban.R.string.delete_task_content));
        } else if (type == 2) {
            if (TimeUtil2.isOverdueRealTime(realBeginTime)) {
                textView.setText(getText(R.string.dialog_delete_title));
            } else {
                textView.setText(getText(R.string.dialog_delete_team_notify));
            }
        } else {
            textView.setText(getText(R.string.dialog_delete_team_invite));
        }
        CommonDialog commonDialog = new CommonDialog(getContext(), () -> {
            if (type == 2) {
                mPresenter.deleteTeamRemind(id);
            } else if (type == 5) {
                mPresenter.deleteNewRemind(id, realBeginTime);
            } else if (type == 1) {
                mPresenter.deletePersonalRemind(id, realBeginTime);
            } else if (type == 3) {
                mPresenter.deleteMeetingRemind(id);
            } else if (type == 7) {
                mPresenter.deleteTeamSchedule(id);
            } else if (type == 10 || type == 11) {
                mPresenter.deleteNewCalendar(id);
            } else if (type == 8) {
                mPresenter.deletePhoneOrder(id);
            }
        });
        commonDialog.setView(textView);
        commonDialog.show();
    }

    @Override
    public void refresh() {
        if (mCurrentView == VIEW_LIST) {
            loadListData(true, mScheduleInter.getListType());
        } else if (mCurrentView == VIEW_WEEK) {
            loadAllSchedule(true);
        } else {
            loadWorkbench(true);
        }
    }

    @Override
    public void showData(
            TreeMap<Long, ArrayList<WorkbenchDetailVo>> mapData,
            TreeMap<Long, Boolean> tipsMap, List<TeamRemarkVo> teamRemarkVos) {
        // Stores the map as mCurrentData and routes it to the active mode. Calendar modes run the
        // conflict check first, convert the map into month or week page data with the tips, then
        // refresh the selected day's list.
        canShowError = true;
        hideRefreshLayout();
        mCurrentData = mapData;
        if (mCurrentView == VIEW_LIST) {
            showScheduleList(mapData, teamRemarkVos);
        } else if (mCurrentView == VIEW_WEEK) {
            showWeekList(mapData);
        } else {
            WbUtils.checkConflict(mapData);
            if (mCurrentView == VIEW_MONTH) {
                // Month data is converted against the selected day's month and handed to the page
                // at mCurrentPosition.
                MonthData monthData = WorkbenchMapper.INSTANCE.convertToMonthData(mapData, mSelectedCalendar.get(Calendar.MONTH));
                monthData.setTipsMap(tipsMap);
                mMonthAdapter.dataChanged(monthData, mCurrentPosition);
            } else {
                mWeekAdapter.dataChanged(WorkbenchMapper.INSTANCE.convertToWeekData(mapData,
                        mWeekDataList.get(mCurrentPosition)), tipsMap, mCurrentPosition);
            }
            showList();
        }
    }

    @Override
    public void showRoster(TreeMap<Long, UserRosterInfo> map) {
        // List mode ignores roster data and week mode has no branch, so only the month and fully
        // day pagers receive it.
        if (mCurrentView != VIEW_LIST) {
            if (mCurrentView == VIEW_MONTH) {
                mMonthAdapter.rostoreChanged(WorkbenchMapper.INSTANCE.convertToMonthRoster(map), mCurrentPosition);
            } else if (mCurrentView == VIEW_FULLY_DAY) {
                mWeekAdapter.rosterInfoChanged(WorkbenchMapper.INSTANCE.convertToWeekRoster(map,
                        mWeekDataList.get(mCurrentPosition)), mCurrentPosition);
            }
        }
    }

    private void showScheduleList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> datas, List<TeamRemarkVo> teamRemarkVos) {
        // Splits the map into seven daily lists, keyed by each day's start millis from the week's
        // start, filling missing days with empty lists so the adapter always gets seven entries.
        Calendar calendar = mWorkbenchWeek.getStartCalendar();

        ArrayList<ArrayList<WorkbenchDetailVo>> dataList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ArrayList<WorkbenchDetailVo> scheduleVos = datas.get(calendar.getTimeInMillis());
            if (scheduleVos == null) {
                scheduleVos = new ArrayList<>();
            }
            dataList.add(scheduleVos);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Conflicts are checked for the signed-in user, or for the user chosen in the host when
        // the list type is 3.
        String uid = AccountUtils.getInstance().getUserId();

        int type = mScheduleInter.getListType();
        if (type == 3) {
            uid = mScheduleInter.getSelectedUserId();
        }
        WbUtils.checkConflict(dataList, type, mScheduleInter.getTeamVo(), uid);
        // Adapter and divider are set up once and later calls only swap data; the adapter is
        // reattached every time because other modes replace it on the shared ListView.
        if (mScheduleAdapter == null) {
            mScheduleAdapter = new ScheduleAdapter(dataList, getActivity(), mWorkbenchWeek, teamRemarkVos);
            mScheduleAdapter.setScheduleListener(this);
            mScheduleAdapter.setHasTeam(!mScheduleInter.teamIsEmpty());
            mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_gray2)));
            mListView.setDividerHeight(1);
        } else {
            mScheduleAdapter.setHasTeam(!mScheduleInter.teamIsEmpty());
            mScheduleAdapter.dataChanged(dataList, mWorkbenchWeek, teamRemarkVos);
        }

        mScheduleAdapter.setListType(type);
        mListView.setAdapter(mScheduleAdapter);
        // A pending navigate position is used once and reset to -1; otherwise the list scrolls to
        // the today position unless that is -1.
        if (mWorkbenchWeek.getNavigatePosition() != -1) {
            mListView.setSelection(mWorkbenchWeek.getNavigatePosition());
            mWorkbenchWeek.setNavigatePosition(-1);
        } else if (mWorkbenchWeek.getTodayPosition() != -1) {
            mListView.setSelection(mWorkbenchWeek.getTodayPosition());
        }
    }

    private void showWeekList(TreeMap<Long, ArrayList<WorkbenchDetailVo>> datas) {
        // Same seven-day split as showScheduleList, but conflicts are checked on the whole map,
        // with no list type or user.
        WbUtils.checkConflict(datas);
        Calendar calendar = mWorkbenchWeek.getStartCalendar();

        ArrayList<ArrayList<WorkbenchDetailVo>> dataList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            ArrayList<WorkbenchDetailVo> scheduleVos = datas.get(calendar.getTimeInMillis());
            if (scheduleVos == null) {
                scheduleVos = new ArrayList<>();
            }
            dataList.add(scheduleVos);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        if (mWeekListAdapter == null) {
            mWeekListAdapter = new WeekListAdapter(dataList, getActivity(), mWorkbenchWeek, this);
            if (!mScheduleInter.teamIsEmpty()) {
                mWeekListAdapter.setTeamId(mScheduleInter.getTeamId());
            }
            mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_gray2)));
            mListView.setDividerHeight(1);
        } else {
            mWeekListAdapter.dataChanged(dataList, mWorkbenchWeek);
        }

        mListView.setAdapter(mWeekListAdapter);
        if (mWorkbenchWeek.getNavigatePosition() != -1) {
            mListView.setSelection(mWorkbenchWeek.getNavigatePosition());
            mWorkbenchWeek.setNavigatePosition(-1);
        } else if (mWorkbenchWeek.getTodayPosition() != -1) {
            mListView.setSelection(mWorkbenchWeek.getTodayPosition());
        }
    }

    private void showList() {
        // Shows the selected day's items from mCurrentData. When the day has no entry and lies
        // outside the last loaded range, the list is left as is; an in-range day without an entry
        // shows empty. Divider and adapter are reset because week and list modes replace them.
        if (mCurrentData != null) {
            Long day = TimeUtils.getDayOfCalendar(mSelectedCalendar);
            mSelectedDetails = mCurrentData.get(day);
            if (mSelectedDetails != null) {
                mAdapter.replaceData(mSelectedDetails);
            } else {
                if (day < startTime || day > endTime) return;
                mAdapter.replaceData(new ArrayList<>());
            }
        } else {
            mAdapter.replaceData(new ArrayList<>());
        }
        mListView.setDivider(null);
        mListView.setAdapter(mAdapter);
    }

    public void onThemeUpdate() {
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void hideRefreshLayout() {
        // Stops the pull-to-refresh spinner only when it is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void onEventMainThread(EventWorkbenchRead event) {
        // For tapped items of types 3, 5, 7, 10, 11 or 13, every entry on any day whose bid
        // matches the event id is marked read (status 1, update status 0) and saved through the
        // presenter. The view is then redrawn with no tips or remarks.
        boolean update = false;
        if (mCurrentView != VIEW_LIST && mCurrentReadWorkbench != null && mCurrentData != null) {
            // Reads mCurrentReadWorkbench, which is set only by a tap. An event that arrives
            // before any item was tapped, or before data loaded, is ignored.
            if (mCurrentReadWorkbench.getWorkbenchType() == 3
                    || mCurrentReadWorkbench.getWorkbenchType() == 7
                    || mCurrentReadWorkbench.getWorkbenchType() == 10
                    || mCurrentReadWorkbench.getWorkbenchType() == 11
                    || mCurrentReadWorkbench.getWorkbenchType() == 5
                    || mCurrentReadWorkbench.getWorkbenchType() == 13
                    ) {
                for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> entry : mCurrentData.entrySet()) {
                    List<WorkbenchDetailVo> schedules = entry.getValue();
                    for (WorkbenchDetailVo vo : schedules) {
                        if (vo.getBid() == event.getId()) {
                            vo.setReadStatus(1);
                            vo.setUpdateStatus(0);
                            mPresenter.updateWorkbench(vo);
                            update = true;
                        }
                    }
                }
            }
            if (update) {
                showData(mCurrentData, null, null);
            }
        }
    }

    public void onEventMainThread(EventEntryForegroundNotSave event) {
        // Reloads from cache when the app returns to the foreground; in week and list modes
        // loadWorkbench does nothing.
        loadWorkbench(false);
    }

    public boolean isInit() {
        return isInit;
    }

    public void changeToList() {
        // Unlike the other switches, this one tells the host via changeToList and uses no top
        // margin; the day adapter is cleared and the host's list type decides what loads.
        mCurrentView = VIEW_LIST;
        mScheduleInter.changeToList();
        showOrHideCalendar(false);
        bindWeekData();
        setTodayVisible();
        SharePrefsManager.getInstance().putInt("workbench_calendar_type", VIEW_LIST);
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        loadListData(false, mScheduleInter.getListType());
        mScheduleInter.setViewType(true, R.string.wb_view_assistant);
        setRefreshMargin(false);
    }

    private void setRefreshMargin(boolean isStart) {
        // Edits the existing FrameLayout params in place: 10dp converted to pixels, or 0.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                mRefreshLayout.getLayoutParams();
        params.setMargins(0, isStart ? CommonUtils.dp2px(10) : 0, 0, 0);
    }

    private void bindWeekData() {
        // The current week uses its own string; both strings format the year and the week of the
        // year.
        String info;
        if (mWorkbenchWeek.isCurrentWeek()) {
            info = getString(R.string.wb_week_des_1, mWorkbenchWeek.getYear(), mWorkbenchWeek.getWeekOfYear());
        } else {
            info = getString(R.string.wb_week_des, mWorkbenchWeek.getYear(), mWorkbenchWeek.getWeekOfYear());
        }
        txtWeekDes.setText(info);
    }

    private void showOrHideCalendar(boolean isShowCalendar) {
        // Calendar modes show the header and pager and hide the week title bar; week and list
        // modes do the reverse.
        if (isShowCalendar) {
            mCalendarHeaderView.setVisibility(View.VISIBLE);
            mCalendarContentLayout.setVisibility(View.VISIBLE);
            mLlListTitle.setVisibility(View.GONE);
        } else {
            mCalendarHeaderView.setVisibility(View.GONE);
            mCalendarContentLayout.setVisibility(View.GONE);
            mLlListTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({com.belrebex.uban.R.id.btn_next_week, com.belrebex.uban.R.id.btn_pre_week})
    void navigateWeekClick(View view) {
        switch (view.getId()) {
            case com.belrebex.uban.R.id.btn_pre_week:
                mWorkbenchWeek.previousWeek();
                DataClick.onEvent(EventConstant.workbench_assistantview_switch_lastweek_click);
                break;
            case com.belrebex.uban.R.id.btn_next_week:
                mWorkbenchWeek.nextWeek();
                DataClick.onEvent(EventConstant.workbench_assistantview_switch_nextweek_click);
                break;
            default:break;
        }
        bindWeekData();

        if (mCurrentView == VIEW_LIST) {
            loadListData(false, mScheduleInter.getListType());
        } else if (mCurrentView == VIEW_WEEK) {
            loadAllSchedule(false);
            mScheduleInter.setSelectedMonth(mWorkbenchWeek.getTitleDesc());
        }
        setTodayVisible();
    }

    public int getCurrentView() {
        return mCurrentView;
    }

    public void loadListData(boolean refresh, int type) {
        // Type 1 loads all schedules, 2 the team's, and 3 one team member's; other values load
        // nothing, and refresh is not used for type 3.
        switch (type) {
            case 1:
                loadAllSchedule(refresh);
                break;
            case 2:
                loadTeamSchedules(refresh);
                break;
            case 3:
                loadTeamSchedulesByUser();
                break;
        }
    }

    private void loadAllSchedule(boolean refresh) {
        // Records the week range in startTime/endTime, where showList and the permission callback
        // read it, then loads from the network or the cache.
        startTime = mWorkbenchWeek.getStartTime();
        endTime = mWorkbenchWeek.getEndTime();
        if (refresh) {
            mPresenter.loadWorkbenchFromNetAndSystemCalendar(startTime, endTime, true);
        } else {
            mPresenter.loadWorkbenchAndSystemCalendar(startTime, endTime);
        }

    }

    private void loadTeamSchedules(boolean refresh) {
        // Loads nothing when the host has no team.
        if (!mScheduleInter.teamIsEmpty()) {
            if (refresh) {
                mPresenter.loadWorkbenchFromNet(mScheduleInter.getTeamId(),
                        mWorkbenchWeek.getStartTime(),
                        mWorkbenchWeek.getEndTime());
            } else {
                mPresenter.loadWorkbench(mScheduleInter.getTeamId(),
                        mWorkbenchWeek.getStartTime(),
                        mWorkbenchWeek.getEndTime());
            }

        }
    }

    private void loadTeamSchedulesByUser() {
        // Loads one member's schedules for the week, only when the host has a team.
        if (!mScheduleInter.teamIsEmpty()) {
            mPresenter.loadWorkbenchByUser(mScheduleInter.getTeamId(),
                    mScheduleInter.getSelectedUserId(),
                    mWorkbenchWeek.getStartTime(),
                    mWorkbenchWeek.getEndTime());
        }
    }

    @Override
    public void onItemClick(WorkbenchDetailVo workbenchDetailVo) {
        mCurrentReadWorkbench = workbenchDetailVo;
        itemClick(mCurrentReadWorkbench.getRemindTime());
    }

}
