/*
 * Android screen that creates a new team schedule entry or edits one passed in through the intent.
 * All form state lives in one TeamScheduleVo, `detail`, which view listeners update as the user
 * works and create() fills from the views on submit. create() hands `detail` to
 * TeamSchedulePresenter together with the `force` flag. The presenter answers through
 * onCreateOrModTeamSchedule: a conflict opens a dialog whose confirmation resubmits with force on,
 * and a clean result returns `detail` to the caller. Leader, member and department pickers report
 * back through onActivityResult, which updates both the views and `detail`.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.biz.workbench.widget.SelectStringView;
import com.belrebex.qoffice.biz.workbench.widget.SelectTimeView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CreateTeamScheduleActivity extends SwipeBackActivity implements TeamScheduleContract.View {

    /**
     * Request codes given to memberView for its first pick and re-pick; onActivityResult treats
     * both the same way.
     */
    public static final int select_member = 1004;
    public static final int re_select_member = 1005;
    /**
     * Extra key for the schedule passed in for editing and for the schedule returned on success.
     */
    public static final String DETAILVO = "teamScheduleVo";
    /**
     * Result extra that finishActivity sets to true.
     */
    public static final String ISDELETE = "isDelete";

    private static final int CONTENT_MAX_LIMIT = 1000;

    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;

    @BindView(R.id.remind_layout)
    LinearLayout remindLayout;

    @BindView(R.id.remind_type_layout)
    SelectStringView remindTypeLayout;

    @BindView(R.id.remind_time_layout)
    RelativeLayout remindTimeLayout;

    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;

    @BindView(R.id.content_et)
    LimitEditText contentEt;

    @BindView(R.id.remark_et)
    LimitEditText remarkEt;

    @BindView(R.id.remind_switch_btn)
    SwitchButton remindSwitchBtn;

    @BindView(R.id.leader_view)
    SelectMemberView leaderView;
    @BindView(R.id.member_view)
    SelectMemberView memberView;

    @BindView(R.id.address_et)
    EditText addressEt;

    @BindView(R.id.dept_layout)
    View deptLayout;

    @BindView(R.id.select_dept_layout)
    View selectDeptLayout;

    @BindView(R.id.select_dept)
    View selectDept;

    /**
     * Not bound by ButterKnife; onCreate points it at either the picker-backed field or the
     * free-text field, and create() and onBackPressed both read it afterwards.
     */
    private EditText departmentEt;

    @BindView(R.id.select_tiem_view)
    SelectTimeView selectTimeView;

    private StringPickerDialog typeDialog;

    private TimePickerDialog mRemindTimeDialog;

    @BindView(R.id.show_content_switch_btn)
    SwitchButton showContentSwitchBtn;

    /**
     * Single holder of the form state; listeners write to it directly and the same object goes to
     * the presenter and back to the caller.
     */
    TeamScheduleVo detail;

    private CommonDialog mDialog;
    /**
     * Starts false and becomes true only when the user confirms the conflict dialog; nothing
     * resets it, so every later submit is also forced.
     */
    private boolean force = false;
    /**
     * Set once the leader picker returns OK, so back navigation asks for confirmation even if the
     * picker cleared the leaders.
     */
    private boolean haveSelectMember = false;
    private TeamSchedulePresenter presenter;

    /**
     * Set by initEditData; switches save versus create calls, dialog texts and back behaviour.
     */
    private boolean isEdit = false;

    /**
     * Opens the screen in edit mode for the given schedule and expects a result under `code`.
     */
    public static void startActivity(Activity fromActivity, TeamScheduleVo teamScheduleVo, int code) {
        Intent intent = new Intent(fromActivity, CreateTeamScheduleActivity.class);
        intent.putExtra(DETAILVO, teamScheduleVo);
        fromActivity.startActivityForResult(intent, code);
    }

    /**
     * Opens the screen in create mode without asking for a result.
     */
    public static void startActivity(Context fromActivity) {
        Intent intent = new Intent(fromActivity, CreateTeamScheduleActivity.class);
        fromActivity.startActivity(intent);
    }

    public static void startActivityForResult(Activity fromActivity, int requestCode) {
        Intent intent = new Intent(fromActivity, CreateTeamScheduleActivity.class);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, and initView must run before initEditData because
        // initEditData uses mRemindTimeDialog built there.
        setContentView(R.layout.new_activity_create_team_schedule);
        ButterKnife.bind(this);
        presenter = new TeamSchedulePresenter(this);
        initView();
        detail = (TeamScheduleVo) getIntent().getSerializableExtra(DETAILVO);
        TeamMemberDetailVo teamVo = null;

        // No schedule in the intent means create mode: the current account becomes creator and the
        // current team is used.
        if (detail == null) {
            detail = new TeamScheduleVo();
            detail.setCreatorName(AccountManager.getInstance().getName());
            detail.setCreatorUid(AccountManager.getInstance().getUserId());
            teamVo = WbUtils.getCurrentTeamInfo();
            detail.setTeamId(teamVo.getTeamId());
        } else {
            // Edit mode looks up the team by the schedule's stored team id.
            teamVo = WbUtils.getTeamInfo(detail.getTeamId());
            initEditData();
        }

        // Teams with department names get a read-only field that opens SelectDepartmentActivity;
        // other teams show a free-text department field.
        if (teamVo != null && !CollectionsUtil.isEmpty(teamVo.getDepartmentNames())) {
            departmentEt = (EditText) findViewById(R.id.department_et);
            selectDeptLayout.setVisibility(View.VISIBLE);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectDepartmentActivity.startActivity(CreateTeamScheduleActivity.this, detail.getTeamId(), detail.getDepartment());

                }
            };

            // With no key listener and no touch focus the field only reacts to clicks, so its text
            // comes from the picker result.
            departmentEt.setFocusableInTouchMode(false);
            departmentEt.setKeyListener(null);
            departmentEt.setOnClickListener(clickListener);
            selectDept.setOnClickListener(clickListener);

        } else {
            deptLayout.setVisibility(View.VISIBLE);
            departmentEt = (EditText) findViewById(R.id.dept_et);
        }

        // Empty for a new schedule, the stored department when editing.
        departmentEt.setText(detail.getDepartment());
    }

    private void initView() {
        titleTv.setText(R.string.teamremind_create_team_remind);
        memberView.initView(this, select_member, re_select_member);

        // Passes the current leaders as a new list, or null when there are none, plus the all-in
        // flag, so the picker can preselect them.
        leaderView.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.workbench_assistantview_addleader_click);
                SelectMemberActivity.startActivity(CreateTeamScheduleActivity.this, detail.getTeamId(),
                        CollectionsUtil.isEmpty(detail.getLeaders()) ? null : new ArrayList<>(detail.getLeaders()), detail.isAllIn());
            }
        });

        remindSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Default reminder when switched on: for time type 0 it is 30 minutes before the
                // start, so a 10:00 start gives 9:30 (30 * 60000 = 1,800,000 ms earlier); other
                // types use TeamScheduleUtil.getTime with the custom begin time.
                if (isChecked) {
                    long remindTime;
                    long beginTime = selectTimeView.getBeginTime();
                    if (selectTimeView.getTimeType() == 0) {
                        remindTime = beginTime - 30 * 60000;
                    } else {
                        remindTime = TeamScheduleUtil.getTime(selectTimeView.getBeginTime(), selectTimeView.getmBeginCustomTime());
                    }
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTimeTv.setText(TimeUtils.formatToMinute(remindTime));
                    detail.setRemindTime(remindTime);
                } else {
                    // Turning off only hides the section; the stored remind time stays, and
                    // create() then sets remind type 2.
                    remindLayout.setVisibility(View.GONE);
                }

            }
        });

        // Picked time text is converted to milliseconds, and only a non-empty pick updates the
        // label and `detail`.
        mRemindTimeDialog = new TimePickerDialog(this, time -> {
            long timeLongTime = TimeUtils.timeToMinute(time);
            if (!TextUtils.isEmpty(time)) {
                remindTimeTv.setText(time);
                detail.setRemindTime(timeLongTime);
            }
        });
        remindTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.workbench_assistantview_remindtime_click);
                // The picker is shown first and then preset to the stored remind time.
                mRemindTimeDialog.show();
                mRemindTimeDialog.setSelectedTime(detail.getRemindTime());
            }
        });

        String[] remindTypes = getResources().getStringArray(R.array.teamremind_type);
        List<String> typeList = Arrays.asList(remindTypes);
        // Defaults to the first entry of teamremind_type. The choice is kept only as the view's
        // text and is converted to a type number in create().
        typeDialog = new StringPickerDialog(this, typeList, remindTypes[0], new StringPickerDialog.OnSelectedListener() {
            @Override
            public void onSelected(String type) {
                remindTypeLayout.setContent(type);
            }
        });

        remindTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                typeDialog.show();
                typeDialog.setTitle(getString(R.string.teamremind_type));
            }
        });

        // These hints belong to the isToLong/isEmpty checks that create() calls with `true`.
        contentEt.setTolongHint(R.string.teamremind_remind_content_too_long);
        remarkEt.setTolongHint(R.string.teamremind_remark_content_too_long);

        contentEt.setEmptyHint(R.string.teamremind_remind_content_empty);
        remarkEt.setEmptyHint(R.string.teamremind_remark_content_empty);


        selectTimeView.setMoreAction(new SelectTimeView.MoreAction() {
            @Override
            public void onStartTimeSelect(long time, int timeType) {
                // Recomputes the reminder with the same rules as the switch listener whenever the
                // start changes, but only while reminders are on.
                if (remindSwitchBtn.isChecked()) {
                    long remindTime;
                    if (timeType == 0) {
                        remindTime = time - 30 * 60000;
                    } else {
                        remindTime = TeamScheduleUtil.getTime(selectTimeView.getBeginTime(), selectTimeView.getmBeginCustomTime());
                    }
                    remindTimeTv.setText(TimeUtils.formatToMinute(remindTime));
                    mRemindTimeDialog.setSelectedTime(time);
                    detail.setRemindTime(remindTime);
                }
            }
        });

        // Writes straight into `detail`, so no extra step is needed in create().
        showContentSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> detail.setIsShow(isChecked));
    }

    /**
     * Puts the screen into edit mode and fills every view from `detail`.
     */
    private void initEditData() {
        isEdit = true;
        rightTv.setText(com.belrebex.hwm.R.string.save);
        titleTv.setText(R.string.teamremind_edit_team_remind);

        leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(detail.getLeaders()));

        // With all-in set, the leader count label is replaced by the "all leaders" text.
        if (detail.isAllIn()) {
            leaderView.setCountTv(getString(R.string.teamremind_select_all_leader));
        }

        memberView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(detail.getMembers()));
        if (!TextUtils.isEmpty(detail.getContent())) {
            contentEt.setContent(detail.getContent());
            // Moves the cursor to the end of the prefilled content.
            contentEt.setSelection(detail.getContent().length());
        }

        addressEt.setText(detail.getAddress());

        remarkEt.setContent(detail.getRemark());

        // Remind type 2 is the "no reminder" value create() writes when the switch is off; a
        // default remind time is still derived from the start so the time picker has a value.
        if (detail.getRemindType() == 2) {
            remindLayout.setVisibility(View.GONE);
            detail.setRemindTime(TeamScheduleUtil.getDefRemindTime(detail.getBeginTime()));
        } else {
            remindTypeLayout.setContent(TeamScheduleUtil.getRemindStringBytype(detail.getRemindType()));
            remindLayout.setVisibility(View.VISIBLE);
            remindSwitchBtn.setChecked(true);
            // For other types the remind time comes from the start time and the stored remind
            // minutes.
            detail.setRemindTime(TeamScheduleUtil.getRemindTime(detail.getBeginTime(), detail.getRemindMin()));
        }

        long remindTime = detail.getRemindTime();
        remindTimeTv.setText(TimeUtils.formateTime2(remindTime));
        mRemindTimeDialog.setSelectedTime(remindTime);

        // Time view is filled after the reminder fields; the reminder values above come from
        // `detail`, not from this view.
        selectTimeView.setData(detail.getBeginTime(), detail.getEndTime(), detail.getTimeType());
        showContentSwitchBtn.setChecked(detail.getIsShow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The user list extra is read for every request
        // code but used only by the two member codes.
        if (resultCode == RESULT_OK) {
            ArrayList<UserVo> selectMember = (ArrayList<UserVo>) IntentWrapper.getExtra(data, "userList");
            if (requestCode == select_member) {
                memberView.setSelectMember(selectMember);

            } else if (requestCode == re_select_member) {
                memberView.setSelectMember(selectMember);
            } else if (requestCode == SelectMemberActivity.requestCode) {
                // Leader picker result. In all-in mode the leader list is taken from the locally
                // cached team details for this team; if the cache has no entry, the list stays
                // empty and `memberVos` stays null.
                haveSelectMember = true;
                boolean isAll = data.getBooleanExtra("ISALL", false);
                detail.setAllIn(isAll);
                ArrayList<MemberVo> memberVos = null;
                if (isAll) {
                    leaderView.setSelectMember(new ArrayList<>());
                    Map<Long, TeamMemberDetailVo> teamDetailsMap = ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailMapFromLocal();
                    if (teamDetailsMap != null && teamDetailsMap.size() > 0) {
                        TeamMemberDetailVo vo = teamDetailsMap.get(detail.getTeamId());
                        if (vo != null) {
                            memberVos = vo.getMembers();
                            leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(memberVos));
                        }
                    }
                    leaderView.setCountTv(getString(R.string.teamremind_select_all_leader));
                } else {
                    // Otherwise the picked leaders come from the "memberVos" extra.
                    memberVos = (ArrayList<MemberVo>) data.getSerializableExtra("memberVos");
                    leaderView.setSelectMember(WorkbenchMapper.INSTANCE.memberVoToUserVos(memberVos));
                }
                // Stored in both branches, but create() later replaces it with the list currently
                // shown in leaderView.
                detail.setLeaders(memberVos);
            } else if (requestCode == 1001) {
                // result of SelectDepartmentActivity
                String deptName = data.getStringExtra("data");
                detail.setDepartment(deptName);
                departmentEt.setText(deptName);
            }
        }
    }

    @OnClick({com.belrebex.hwm.R.id.back, R.id.right_tv})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back runs the same confirmation logic as the system back key; the right-hand button
        // submits.
        if (id == com.belrebex.hwm.R.id.back) {
            onBackPressed();
        } else if (id == R.id.right_tv) {
            DataClick.onEvent(EventConstant.workbench_assistantview_launchschedule_click);
            create();

        }
    }

    private void create() {
        // Times, members, address and department are copied into `detail` before validation, so
        // they are stored even if a later check stops the submit.
        detail.setBeginTime(selectTimeView.getBeginTime());
        detail.setEndTime(selectTimeView.getEndTime());

        int timeType = selectTimeView.getTimeType();
        // Time type 0 is kept as is; any other value is recalculated from the begin time.
        if (timeType != 0) {
            timeType = TeamScheduleUtil.getTimeType(detail.getBeginTime());
        }

        detail.setTimeType(timeType);

        detail.setMembers(WorkbenchMapper.INSTANCE.userVotoMemberVos(memberView.getSelectMember()));

        // Address and department are trimmed, and blank input becomes an empty string.
        if (addressEt.getText() != null && !TextUtils.isEmpty(addressEt.getText().toString().trim())) {
            detail.setAddress(addressEt.getText().toString().trim());
        } else {
            detail.setAddress("");
        }

        if (departmentEt.getText() != null && !TextUtils.isEmpty(departmentEt.getText().toString().trim())) {
            detail.setDepartment(departmentEt.getText().toString().trim());
        } else {
            detail.setDepartment("");
        }

        String content = contentEt.getContent();

        // Content that is empty or too long stops the submit here; the `true` argument matches the
        // hints set in initView.
        if (contentEt.isEmpty(true)) {
            return;
        }
        if (contentEt.isToLong(true)) {
            return;
        }
        detail.setContent(content);

        ArrayList<UserVo> leaders = leaderView.getSelectMember();
        // Leaders are required unless all-in was chosen.
        if (CollectionsUtil.isEmpty(leaders) && !detail.isAllIn()) {
            ToastUtil.show(this, R.string.teamremind_remind_leaders_empty);
            return;
        }

        String remark = remarkEt.getContent();

        // Remark may be empty but not too long; empty or null is stored as "".
        if (remarkEt.isToLong(true)) {
            return;
        }

        detail.setRemark(TextUtils.isEmpty(remark) ? "" : remark);

        detail.setLeaders(WorkbenchMapper.INSTANCE.userVotoMemberVos(leaders));

        // With reminders on, the type comes from the picker text and the minutes are derived from
        // the begin time and remind time; with reminders off, type 2 is stored.
        if (remindSwitchBtn.isChecked()) {
            detail.setRemindType(TeamScheduleUtil.getRemindTypeByString(remindTypeLayout.getContent()));
            detail.setRemindMin(TeamScheduleUtil.getRemindMin(detail.getBeginTime(), detail.getRemindTime()));
        } else {
            detail.setRemindType(2);
        }


        // The force flag decides whether the presenter call is a first attempt or a confirmed
        // retry after a conflict.
        if (isEdit) {
            presenter.modTeamSchedule(detail, force);
        } else {
            presenter.createTeamSchedule(detail, force);
        }
    }


    /**
     * Confirming re-runs create(), which reads the whole form again, now with force set.
     */
    public void showDialog(String leaderNames) {

        mDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                force = true;
                create();
            }
        });

        // The message names the conflicting leaders and uses the edit or create wording to match
        // the mode.
        mDialog.setTitle("", isEdit ? getString(R.string.teamremind_can_not_edit_remind, leaderNames) : getString(R.string.teamremind_can_not_create_remind, leaderNames));

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


    /**
     * Loading and error callbacks from the view contract do nothing on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onCreateOrModTeamSchedule(ConflictInfo conflictInfo) {

        // A conflict result builds a name list and asks the user whether to force. For example,
        // names A, B, C, D give "A、B、C..."; A, B, C give "A、B、C"; A, B give "A、B". An empty user
        // list still opens the dialog, with an empty name list.
        if (conflictInfo != null) {
            String msg = "";
            if (CollectionsUtil.isNotEmpty(conflictInfo.getUserList())) {
                for (int i = 0; i < conflictInfo.getUserList().size(); i++) {
                    String leader = conflictInfo.getUserList().get(i).getName();
                    if (i == conflictInfo.getUserList().size() - 1) {
                        msg += leader;
                    } else if (i < 2) {
                        msg += leader + "、";
                    } else {
                        msg += leader + "...";
                        break;
                    }
                }
            }
            showDialog(msg);
        } else {
            // Success shows a save or create toast, returns the updated `detail` under DETAILVO
            // with RESULT_OK, and closes the screen.
            if (isEdit) {
                ToastUtil.show(this, com.belrebex.hwm.R.string.save_success);
            } else {
                ToastUtil.show(this, com.belrebex.hwm.R.string.create_successful);
            }
            Intent intent = new Intent();
            intent.putExtra(DETAILVO, detail);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onCreateTeam(ArrayList<MemberVo> members) {
    }

    /**
     * Returns RESULT_OK with ISDELETE set to true and closes the screen.
     */
    @Override
    public void finishActivity() {
        Intent data = new Intent();
        data.putExtra(ISDELETE, true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Edit mode always asks before leaving. Create mode asks only if leaders, members,
        // content, address or department were entered; otherwise it leaves at once.
        if (isEdit) {
            showCancelDialog();
        } else if (haveSelectMember || leaderView.haveSelected() || memberView.haveSelected() ||
                !contentEt.isEmpty(false) || (addressEt.getText() != null && !StringUtils.isEmpty(addressEt.getText().toString())) ||
                (departmentEt.getText() != null && !TextUtils.isEmpty(departmentEt.getText().toString()))) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }


    }

    private void showCancelDialog() {
        // Edit and create modes each get their own warning text.
        @SuppressLint("InflateParams") TextView dialogTextView = (TextView) View.inflate(this, com.belrebex.hwm.R.layout.dialog_text_view, null);
        if (isEdit) {
            dialogTextView.setText(getText(com.belrebex.hwm.R.string.not_finish_content));
        } else {
            dialogTextView.setText(getText(R.string.dialog_cancel_create_teamremind));
        }
        // Confirming closes the screen without setting a result.
        CommonDialog commonDialog = new CommonDialog(this, () -> finish());
        commonDialog.setView(dialogTextView);
        commonDialog.show();
    }
}
