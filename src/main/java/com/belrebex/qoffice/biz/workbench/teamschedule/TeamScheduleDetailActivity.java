/*
 * Shows one team schedule looked up by id. onCreate stores the passed scheduleId in a placeholder
 * TeamScheduleVo and asks the presenter for details. onGetDetailSuccess replaces the placeholder
 * and rebuilds the page through updateUI, which fills date, content, remark, time, location,
 * owners, department, reminder and the leader and member grids. The more menu offers edit and
 * delete only to the creator, a forCreators or leaders member, or a user meIsInSecretarys accepts;
 * edit opens CreateTeamScheduleActivity for a result, and delete confirms and then asks the
 * presenter. An edit or a delete makes the screen return RESULT_OK so the caller can refresh.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.adapter.MemberGridAdapter;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleDetailActivity extends SwipeBackActivity implements TeamScheduleDetailView {

    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;

    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(com.belrebex.hwm.R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(com.belrebex.hwm.R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(com.belrebex.base.R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(com.belrebex.hwm.R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.leader_members_layout)
    LinearLayout leaderMembersLayout;
    @BindView(R.id.leader_members_tv)
    TextView leaderMembersTv;
    @BindView(R.id.leader_members_gridview)
    NoScrollGridView leaderMembersGridview;
    @BindView(R.id.normal_members_layout)
    LinearLayout normalMembersLayout;
    @BindView(R.id.normal_members_tv)
    TextView normalMembersTv;
    @BindView(R.id.normal_members_gridview)
    NoScrollGridView normalMembersGridview;
    @BindView(R.id.alert_time_layout)
    LinearLayout alertTimeLayout;
    @BindView(R.id.alert_time_tv)
    TextView alertTimeTv;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.app_remind_fi)
    FontIcon appRemindFi;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.msg_mail_layout)
    LinearLayout msgMailLayout;
    @BindView(com.belrebex.hwm.R.id.department_layout)
    LinearLayout departmentLayout;
    @BindView(com.belrebex.hwm.R.id.department_tv)
    TextView departmentTv;
    @BindView(R.id.owner_members_layout)
    LinearLayout ownerMembersLayout;
    @BindView(R.id.owner_members_tv)
    TextView ownerMembersTv;

    private Unbinder unbind;


    /**
     * Rebuilt on each showPopupWindow; the popup's click handler indexes into this list by the
     * tapped item's tag, so its order must match the items shown.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    /**
     * Created once, lazily, in initPopupWindow and then reused for later openings.
     */
    private TopRightPopupView popupWindow;
    private TeamScheduleDetailPresenter mPresent;
    /**
     * Starts as a placeholder holding only the id, then is replaced whole by the fetched schedule
     * or by the one returned from the edit screen.
     */
    private TeamScheduleVo mTeamScheduleVo;
    /**
     * Request code for the edit screen; onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE_EDIT = 10001;
    private MemberGridAdapter leadersGridAdapter;
    private MemberGridAdapter membersGridAdapter;
    /**
     * Set after an edit result comes back; back and back-press turn it into RESULT_OK so the
     * caller knows to refresh.
     */
    private boolean isEdited = false;

    /**
     * The id travels in the "scheduleId" extra, which onCreate reads back, and the result returns
     * to the caller under requestCode.
     */
    public static void startActivity(Activity activity, long scheduleId, int requestCode) {
        Intent it = new Intent(activity, TeamScheduleDetailActivity.class);
        it.putExtra("scheduleId", scheduleId);
        activity.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_schedule_detail);
        unbind = ButterKnife.bind(this);
        mPresent = new TeamScheduleDetailPresenter(this);

        // -1 is what getLongExtra yields when no id was passed, and such a launch finishes the
        // screen.
        long scheduleId = getIntent().getLongExtra("scheduleId", -1);
        if (scheduleId == -1) {
            finish();
        }
        // The placeholder carries just the id, which is all the presenter's detail request needs.
        if (mTeamScheduleVo == null) {
            mTeamScheduleVo = new TeamScheduleVo();
        }
        mTeamScheduleVo.setScheduleId(scheduleId);
        init();
        initListener();
    }

    /**
     * Redraws from whatever is currently held each time the screen becomes visible; before details
     * arrive the content is empty, so updateUI only hides the body and the more icon.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateUI();
    }

    private void init() {
        // The right text button is labelled but kept hidden; editing goes through the more menu
        // instead.
        titleTv.setText(getString(R.string.team_schedule_title));
        rightTv.setVisibility(View.GONE);
        rightTv.setText(R.string.team_schedule_edit);
        moreFi.setVisibility(View.GONE);

        // The adapters are attached before the detail request so updateUI can feed them once data
        // arrives.
        leadersGridAdapter = new MemberGridAdapter(this);
        leaderMembersGridview.setAdapter(leadersGridAdapter);
        membersGridAdapter = new MemberGridAdapter(this);
        normalMembersGridview.setAdapter(membersGridAdapter);
        // The answer comes back through onGetDetailSuccess or onGetDetailFailure.
        mPresent.getDetail(mTeamScheduleVo);
    }

    private void initListener() {
        TeamScheduleDetailActivity activity = this;
        // Long-press copies the displayed text and returns true to consume the gesture so no
        // ordinary click follows.
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            showToast(getString(com.belrebex.hwm.R.string.copy_success));
            return true;
        });
        locationTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(locationTv.getText().toString());
            showToast(getString(com.belrebex.hwm.R.string.copy_success));
            return true;
        });
        // Tapping a leader or member in either grid opens that person's detail screen.
        leaderMembersGridview.setOnItemClickListener((parent, view, position, id) -> {
            MemberVo memberVo = activity.leadersGridAdapter.getItem(position);
            // getItem can yield null, so the tap is ignored in that case.
            if (memberVo != null) {
                PersonDetailActivity.startActivity(activity, memberVo.getName(), memberVo.getUid(),
                        "", SourceEnum.SOURCE_NULL);
            }
        });
        normalMembersGridview.setOnItemClickListener((parent, view, position, id) -> {
            MemberVo memberVo = activity.membersGridAdapter.getItem(position);
            if (memberVo != null) {
                PersonDetailActivity.startActivity(activity, memberVo.getName(), memberVo.getUid(),
                        "", SourceEnum.SOURCE_NULL);
            }
        });
    }

    /**
     * Rebuilds the menu against the current permissions each time it opens; if the user no longer
     * qualifies the list stays empty, and updateUI then hides the more icon instead.
     */
    private void showPopupWindow(View view) {
        popupList.clear();

        // The probe holds only the current user's uid, so matching it against forCreators and
        // leaders through contains rests on MemberVo.equals.
        MemberVo uidVo = new MemberVo();
        uidVo.setUid(AccountManager.getInstance().getUserId());
        if (AccountManager.getInstance().getUserId().equals(mTeamScheduleVo.getCreatorUid()) ||
                (!CollectionsUtil.isEmpty(mTeamScheduleVo.getForCreators()) && mTeamScheduleVo.getForCreators().contains(uidVo))
                || (!CollectionsUtil.isEmpty(mTeamScheduleVo.getLeaders()) && mTeamScheduleVo.getLeaders().contains(uidVo))
                || WbUtils.meIsInSecretarys(mTeamScheduleVo)) {
            // Menu entries are told apart later by their text alone, so the edit and delete labels
            // must stay distinct; delete is drawn in red.
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.edit_meetinvite)));
            popupList.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.delete),
                    getResources().getColor(com.belrebex.hwm.R.color.c_a_red)));
        }
        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(view, this);
        } else {
            updateUI();
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * The same icon toggles the menu: a second tap while it is showing closes it.
     */
    @OnClick({R.id.more_fi})
    public void clickMore() {
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(moreFi);
        }
    }

    /**
     * Builds the popup only on first use; its listener reads the tapped position from the view
     * tag, looks up that entry in popupList and compares its text with the string resources to
     * pick the action.
     */
    public void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList,
                    v -> {
                        int position = (int) v.getTag();
                        String popWindowItem = popupList.get(position).text;
                        if (popWindowItem.equals(getString(R.string.edit_meetinvite))) {
                            DataClick.onEvent(EventConstant.workbench_assistantview_edit_click);
                            CreateTeamScheduleActivity.startActivity(TeamScheduleDetailActivity.this,
                                    mTeamScheduleVo, REQUEST_CODE_EDIT);
                        } else if (popWindowItem.equals(getString(com.belrebex.hwm.R.string.delete))) {
                            showDeleteDialog();
                        }
                        // The popup closes after either action, including after opening the edit
                        // screen.
                        hidePopupWindow();
                    });
        }
    }

    /**
     * Deletion runs only when the dialog is confirmed; success comes back through onDeleteSuccess.
     */
    private void showDeleteDialog() {
        TextView textView = (TextView) View.inflate(this, com.belrebex.hwm.R.layout.dialog_text_view, null);
        textView.setText(getText(com.belrebex.hwm.R.string.dialog_delete_team_schedule));
        TeamScheduleDetailActivity activity = this;
        CommonDialog dialog = new CommonDialog(this,
                () -> activity.mPresent.delete(mTeamScheduleVo));
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * An empty content is treated as "not loaded yet": the body and the more icon stay hidden
     * until a schedule with content is held.
     */
    private void updateUI() {
        if (StringUtils.isEmpty(mTeamScheduleVo.getContent())) {
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
        } else {
            bodyScrollView.setVisibility(View.VISIBLE);
            dateMonthTv.setText(TimeUtil2.getMonthWithToday(mTeamScheduleVo.getBeginTime()));
            dateDayTv.setText(TimeUtil2.getDayOfMonth(mTeamScheduleVo.getBeginTime()));
            weekdayTv.setText(TimeUtil2.getWeekDay(mTeamScheduleVo.getBeginTime()));
            updateContentUI();

            // When includeAllLeader is true the label says all leaders and the grid stays hidden.
            // Otherwise the label shows the count, for example 3 leaders giving
            // team_schedule_leaders_num with 3, and the grid lists them.
            if (!mTeamScheduleVo.includeAllLeader()) {
                List<MemberVo> leaders = mTeamScheduleVo.getLeaders();
                if (!CollectionsUtil.isEmpty(leaders)) {
                    leaderMembersLayout.setVisibility(View.VISIBLE);
                    leaderMembersGridview.setVisibility(View.VISIBLE);
                    leaderMembersTv.setText(getString(R.string.team_schedule_leaders_num,
                            leaders.size()));
                    leadersGridAdapter.notifyDataSetChanged(leaders);
                } else {
                    leaderMembersLayout.setVisibility(View.GONE);
                    leaderMembersGridview.setVisibility(View.GONE);
                }
            } else {
                leaderMembersLayout.setVisibility(View.VISIBLE);
                leaderMembersGridview.setVisibility(View.GONE);
                leaderMembersTv.setText(getString(R.string.team_schedule_leaders_all));
            }
            // Members follow the same rule: the count goes into the label, and the section
            // disappears entirely when there are none.
            List<MemberVo> members = mTeamScheduleVo.getMembers();
            if (!CollectionsUtil.isEmpty(members)) {
                normalMembersLayout.setVisibility(View.VISIBLE);
                normalMembersGridview.setVisibility(View.VISIBLE);
                normalMembersTv.setText(getString(R.string.team_schedule_normal_members_num,
                        members.size()));
                membersGridAdapter.notifyDataSetChanged(members);
            } else {
                normalMembersLayout.setVisibility(View.GONE);
                normalMembersGridview.setVisibility(View.GONE);
            }

            // Same permission test as showPopupWindow; the two must stay in step so the icon never
            // opens an empty menu.
            MemberVo uidVo = new MemberVo();
            uidVo.setUid(AccountManager.getInstance().getUserId());
            if (AccountManager.getInstance().getUserId().equals(mTeamScheduleVo.getCreatorUid()) ||
                    (!CollectionsUtil.isEmpty(mTeamScheduleVo.getForCreators()) && mTeamScheduleVo.getForCreators().contains(uidVo))
                    || (!CollectionsUtil.isEmpty(mTeamScheduleVo.getLeaders()) && mTeamScheduleVo.getLeaders().contains(uidVo))
                    || WbUtils.meIsInSecretarys(mTeamScheduleVo)) {
                moreFi.setVisibility(View.VISIBLE);
            } else {
                moreFi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each optional field hides its whole row when empty, so the layout has no blank labels.
     */
    private void updateContentUI() {
        if (!TextUtils.isEmpty(mTeamScheduleVo.getContent())) {
            contentTv.setText(SmileUtils.getSmiledText(this,
                    mTeamScheduleVo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTeamScheduleVo.getRemark())) {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkTv.setText(getString(R.string.team_schedule_remark, mTeamScheduleVo.getRemark()));
        } else {
            remarkLayout.setVisibility(View.GONE);
        }


        updateBeginAndEndTime();

        if (!TextUtils.isEmpty(mTeamScheduleVo.getAddress())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(getString(R.string.team_schedule_address, mTeamScheduleVo.getAddress()));
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        List<MemberVo> forCreators = mTeamScheduleVo.getForCreators();
        if (!CollectionsUtil.isEmpty(forCreators)) {
            ownerMembersLayout.setVisibility(View.VISIBLE);
            // Names are joined with "、" between them and none after the last; for example A, B, C
            // becomes "A、B、C".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < forCreators.size(); i++) {
                String name = TeamScheduleUtil.getName(forCreators.get(i));
                if (i == forCreators.size() - 1) {
                    sb.append(name);
                } else {
                    sb.append(name).append("、");
                }
            }
            ownerMembersTv.setText(getString(R.string.team_schedule_owners, sb));
        } else {
            ownerMembersLayout.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(mTeamScheduleVo.getDepartment())) {
            departmentLayout.setVisibility(View.VISIBLE);
            departmentTv.setText(getString(R.string.team_schedule_department, mTeamScheduleVo.getDepartment()));
        } else {
            departmentLayout.setVisibility(View.GONE);
        }


        // For any remindType except 2 the alert row shows the begin time shifted by remindMin
        // through TeamScheduleUtil.getRemindTime.
        if (mTeamScheduleVo.getRemindType() != 2) {
            alertTimeLayout.setVisibility(View.VISIBLE);
            long remindTime =
                    TeamScheduleUtil.getRemindTime(mTeamScheduleVo.getBeginTime(),
                            mTeamScheduleVo.getRemindMin());
            alertTimeTv.setText(TimeUtils.formatToChineseDate(remindTime) + getString(com.belrebex.hwm.R.string.remind));
        } else {
            alertTimeLayout.setVisibility(View.GONE);
        }
        // remindType picks the icons: 0 shows only the app pair, 1 only the message pair, and 3
        // both; any other value, including 2, hides the whole row.
        if (mTeamScheduleVo.getRemindType() == 0) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
            appRemindFi.setVisibility(View.VISIBLE);
            appRemindTv.setVisibility(View.VISIBLE);
        } else if (mTeamScheduleVo.getRemindType() == 1) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            appRemindFi.setVisibility(View.GONE);
            appRemindTv.setVisibility(View.GONE);
        } else if (mTeamScheduleVo.getRemindType() == 3) {
            msgMailLayout.setVisibility(View.VISIBLE);
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            appRemindFi.setVisibility(View.VISIBLE);
            appRemindTv.setVisibility(View.VISIBLE);
        } else {
            msgMailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On a single day, timeType 0 shows exact clock times as "begin-end", and other types are
     * converted by WbUtils and shown as a vague period. Across days the text is derived from the
     * begin time alone and a day count from lengthByDay is added.
     */
    private void updateBeginAndEndTime() {


        long beginTime = mTeamScheduleVo.getBeginTime();
        long endTime = mTeamScheduleVo.getEndTime();
        if (TimeUtils.isInSameDay(mTeamScheduleVo.getBeginTime(), mTeamScheduleVo.getEndTime())) {
            timeCountTv.setVisibility(View.GONE);
            if (mTeamScheduleVo.getTimeType() == 0) {
                String beginTimeStr = TimeUtils.formatMinutesSecond(beginTime);
                String endTimeStr = TimeUtils.formatMinutesSecond(endTime);
                timePeriodTv.setText(beginTimeStr + "-" + endTimeStr);
            } else {
                int timeType = WbUtils.convertTimeType(beginTime, endTime, mTeamScheduleVo.getTimeType());
                String timePeriod = WbUtils.parseBlurTime(beginTime, endTime, timeType);
                timePeriodTv.setText(timePeriod);
            }

        } else {
            timePeriodTv.setText(TeamScheduleUtil.calcuteTimePeriod(beginTime));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_count,
                    TimeUtils.lengthByDay(beginTime, endTime)));
        }

    }

    /**
     * The result is set before super finishes the activity so it reaches the caller.
     */
    @Override
    public void onBackPressed() {
        if (isEdited) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void back() {
        if (isEdited) {
            setResult(RESULT_OK);
        }
        // Back by the title button also hides the keyboard, which the system back path does not do
        // here.
        hideKeyBoard();
        finish();
    }


    /**
     * An edit result with isDelete true is handled like a delete from this screen. Otherwise the
     * returned schedule replaces the held one, the page redraws and isEdited is set for the exit
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT) {
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                if (isDelete) {
                    onDeleteSuccess();
                } else {
                    mTeamScheduleVo = (TeamScheduleVo) data.getSerializableExtra("teamScheduleVo");
                    updateUI();
                    isEdited = true;
                }
            }
        }
    }

    /**
     * Unbinds the views and releases the presenter when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
        mPresent.onDestroy();
    }

    @Override
    public void onGetDetailSuccess(TeamScheduleVo teamScheduleVo) {
        mTeamScheduleVo = teamScheduleVo;
        updateUI();
    }

    /**
     * The message is always shown; code 1003 additionally closes the screen with RESULT_OK so the
     * caller refreshes.
     */
    @Override
    public void onGetDetailFailure(int code, String msg) {
        showToast(msg);
        if (code == 1003) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Posts EventUpdateSchedule for any subscribers, then closes with RESULT_OK; onActivityResult
     * reuses it for deletes made on the edit screen.
     */
    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new EventUpdateSchedule());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The presenter's loading state maps onto the activity's progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
