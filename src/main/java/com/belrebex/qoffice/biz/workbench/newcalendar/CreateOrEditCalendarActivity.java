/*
 * Shows a form for creating or editing one calendar entry, chosen by the "type" extra, with the
 * entry itself passed in the "calendarVo" extra. onCreate reads both extras, runs the mode's init,
 * then attaches listeners and renders. One mutable model, mCalendarVo, is shared by everything:
 * listeners and picker results write into it, updateUI redraws the views from it, and createOrEdit
 * checks it before handing it to the presenter. The onCreateSuccess and onEditSuccess callbacks
 * return the outcome to the caller, post a schedule update event and close the screen.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.qoffice.widget.StartAndEndTimeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CreateOrEditCalendarActivity extends BaseUploadAttachmentActivity<CreateOrEditCalendarPresenter> implements CreateOrEditCalendarView {

    /**
     * Request codes for the picker screens; onActivityResult matches on the first three to decide
     * which part of mCalendarVo to replace.
     */
    private static final int REQUEST_CODE_SELECT_MEMBERS = 30000;
    private static final int REQUEST_CODE_SELECT_REMIND_TIME = 30001;
    private static final int REQUEST_CODE_SELECT_ADDRESS = 30002;
    private static final int REQUEST_SELECT_DISK = 30003;
    /**
     * Values of the "type" extra; onCreate closes the screen for any other value, including the 0
     * read when the extra is missing.
     */
    private static final int TYPE_MODE_CREATE = 1;
    private static final int TYPE_MODE_EDIT = 2;
    /**
     * Description limit enforced by truncating in the descEt watcher; the 1000 limit for content
     * is hard-coded separately and only enforced at submit.
     */
    private static final int DESC_MAX_LIMIT = 500;

    private int mTypeMode;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(com.belrebex.uban.R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(com.belrebex.uban.R.id.content_et)
    SmileEditText contentEt;
    @BindView(com.belrebex.uban.R.id.text_input_layout)
    LinearLayout textInputLayout;
    @BindView(com.belrebex.uban.R.id.whole_day_sbtn)
    SwitchButton wholeDaySbtn;
    @BindView(com.belrebex.uban.R.id.start_and_end_time_layout)
    StartAndEndTimeLayout startAndEndTimeLayout;
    @BindView(com.belrebex.uban.R.id.remind_layout)
    CommonItemView remindLayout;
    @BindView(com.belrebex.uban.R.id.notify_layout)
    NotifyWayItemView notifyLayout;
    @BindView(com.belrebex.uban.R.id.way_pay_desc_tv)
    TextView wayPayDescTv;
    @BindView(com.belrebex.uban.R.id.location_layout)
    CommonItemView locationLayout;
    @BindView(com.belrebex.uban.R.id.select_member_view)
    SelectMemberView selectMemberView;
    @BindView(com.belrebex.uban.R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(com.belrebex.uban.R.id.hide_tv)
    TextView hideTv;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(com.belrebex.uban.R.id.desc_et)
    SmileEditText descEt;

    /**
     * The entry being built; every listener writes into it, and updateUI and createOrEdit read
     * from it.
     */
    private CalendarVo mCalendarVo;
    /**
     * Copy of the entry as it was loaded, set only in edit mode; onActivityResult uses it to keep
     * the existing state of members who stay selected.
     */
    private CalendarVo mOldCalendarVo;
    /**
     * Clock times remembered while whole-day is on, so they can be merged back when the switch is
     * turned off.
     */
    private long wholeDayBeginTime;
    private long wholeDayEndTime;
    private boolean showMore = false;//是否展开展开更多布局



    /**
     * Only the begin time is set; initCreate then sets the end to begin plus 7200000 ms, so a
     * 09:00 begin gives an 11:00 end.
     */
    public static void startCreateActivityForResult(Activity context, long beginTime, int requestCode) {
        CalendarVo calendarVo = new CalendarVo();
        calendarVo.setBeginTime(beginTime);
        startCreateActivityForResult(context, calendarVo, requestCode);
    }

    /**
     * initCreate overwrites the end time of the passed entry with begin plus two hours, whatever
     * end it carried.
     */
    public static void startCreateActivityForResult(Activity context, CalendarVo calendarVo, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditCalendarActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("calendarVo", calendarVo);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The entry is required here; initEdit closes the screen when it is null.
     */
    public static void startEditActivityForResult(Activity context, CalendarVo calendarVo, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditCalendarActivity.class);
        intent.putExtra("type", TYPE_MODE_EDIT);
        intent.putExtra("calendarVo", calendarVo);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public CreateOrEditCalendarPresenter createPresenter() {
        return new CreateOrEditCalendarPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCalendarVo = (CalendarVo) getIntent().getSerializableExtra("calendarVo");
        // A missing "type" extra reads as 0, which falls into the default branch below and
        // finishes.
        mTypeMode =  getIntent().getIntExtra("type", 0);

        rightTv.setText(R.string.complete);

        switch (mTypeMode) {
            case TYPE_MODE_CREATE:
                initCreate();
                break;
            case TYPE_MODE_EDIT:
                initEdit();
                break;
            default:
                finish();
                return;
        }

        //编辑时没有日程数据，已经结束
        if (mCalendarVo == null) {
            return;
        }

        // initListener runs first, so startAndEndTimeLayout is initialised before updateUI
        // refreshes it, and the text set by updateUI passes through the new watchers, which write
        // the same values back into mCalendarVo and refresh the length hint.
        initListener();
        updateUI();

    }

    /**
     * Create mode starts from an empty entry when none was passed and always gives it a two-hour
     * span.
     */
    private void initCreate() {
        titleTv.setText(com.belrebex.uban.R.string.calendar_create);

        if (mCalendarVo == null) {
            mCalendarVo = new CalendarVo();
        }

        // A begin of 0 or less counts as unset, so the default remind time from TimeUtils is used.
        if (mCalendarVo.getBeginTime() <= 0) {
            //没有开始时间使用默认时间，时长2小时
            mCalendarVo.setBeginTime(TimeUtils.getDefaultRemindTime());
            mCalendarVo.setEndTime(mCalendarVo.getBeginTime() + 7200000L);
        } else {
            //有开始时间默认时长2小时
            mCalendarVo.setEndTime(mCalendarVo.getBeginTime() + 7200000L);
        }
    }

    /**
     * Edit mode opens the extra options straight away and snapshots the entry before any change is
     * made.
     */
    private void initEdit() {
        titleTv.setText(com.belrebex.uban.R.string.calendar_edit);

        showMore = true;//展开更多布局

        if (mCalendarVo == null) {
            finish();
            return;
        }

        // A whole-day entry stores day bounds rather than clock times, so the times restored when
        // whole-day is switched off are seeded with the default remind time and a two-hour span.
        if (mCalendarVo.getIsWholeDay()) {
            wholeDayBeginTime = TimeUtils.getDefaultRemindTime();
            wholeDayEndTime = wholeDayBeginTime + 7200000L;
        }
        // The switch listener is not yet attached at this point, so setting the switch here leaves
        // the stored begin and end as they are.
        wholeDaySbtn.setCheckedNoEvent(mCalendarVo.getIsWholeDay());

        mOldCalendarVo = mCalendarVo.clone();
    }


    /**
     * Edit mode always asks before leaving; create mode leaves silently only when there is neither
     * content nor a member, and otherwise asks first.
     */
    @Override
    public void onBackPressed() {
        if (mTypeMode == TYPE_MODE_EDIT) {
            ShowDialogUtil.showDialog(this, getText(R.string.not_finish_content), this::finish);
            return;
        }
        if (StringUtils.isEmpty(mCalendarVo.getContent()) && CollectionsUtil.isEmpty(mCalendarVo.getMembers())){
            finish();
            return;
        }
        ShowDialogUtil.showDialog(this, getText(R.string.dialog_cancel_create_calendar), this::finish);
    }

    /**
     * The base upload class reads and writes attachments through these two methods, so attachments
     * live on mCalendarVo alongside the other fields.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return mCalendarVo.getAttachments();
    }

    @Override
    protected void setAttachments(List attachments) {
        mCalendarVo.setAttachments(attachments);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Scrolling the form hides the soft keyboard.
        scrollView.setOnScrollListener(this::hideKeyBoard);

        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });


        // The submit button hides the keyboard and logs a click event before validating and
        // saving.
        setOnClickListener(rightTv, view -> {
            hideKeyBoard();
            DataClick.onEvent(EventConstant.schedule_new_schedule_admit_click);
            createOrEdit();
        });


        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The hint shows the current length against a cap of 1000.
                String hint = getString(com.belrebex.base.R.string.hint_content_length, s.length(), 1000);
                String promt = s.length() + "";

                // Over 1000 characters the count is drawn in the caution colour; the length of the
                // count string, for example 4 for 1005, is what colorString receives. The text
                // itself is not cut, and createOrEdit rejects it instead.
                if (s.length() > 1000) {
                    CharSequence text = StringUtils.colorString(hint, promt.length(), getResources().getColor(com.belrebex.mail.R.color.c_caution), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(text);
                } else {
                    CharSequence text = StringUtils.colorString(hint, promt.length(), getResources().getColor(com.belrebex.push.R.color.c_dark), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(text);
                }

                // The hint appears only from 970 characters, giving a 30-character warning before
                // the cap.
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }

                mCalendarVo.setContent(s.toString());
            }
        });


        // Turning whole-day on saves the current times and widens them to the start and end of
        // their days; turning it off passes each day-bound time and its saved time to
        // TimeUtils.mergeTime, then the time layout is redrawn in the new mode.
        wholeDaySbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mCalendarVo.setIsWholeDay(isChecked);

            if (isChecked) {//开启全天时记录之前的时间
                wholeDayBeginTime = mCalendarVo.getBeginTime();
                wholeDayEndTime = mCalendarVo.getEndTime();

                mCalendarVo.setBeginTime(TimeUtils.theDayBeginning(mCalendarVo.getBeginTime()));
                mCalendarVo.setEndTime(TimeUtils.theDayEnd(mCalendarVo.getEndTime()));
            } else {//合并时间
                mCalendarVo.setBeginTime(TimeUtils.mergeTime(mCalendarVo.getBeginTime(), wholeDayBeginTime));
                mCalendarVo.setEndTime(TimeUtils.mergeTime(mCalendarVo.getEndTime(), wholeDayEndTime));
            }
            startAndEndTimeLayout.updateUI(isChecked, mCalendarVo.getBeginTime(), mCalendarVo.getEndTime());
        });


        // Validator for times picked in the layout; the first failing check shows a toast and
        // returns false. Otherwise both times are stored and true is returned.
        startAndEndTimeLayout.init(this, mCalendarVo.getBeginTime(), mCalendarVo.getEndTime(), (beginTime, endTime) -> {

            // For whole-day entries, a begin on an earlier day is rejected, and so is a begin on a
            // day whose end has already passed; timed entries only reject a begin that is already
            // past.
            if (mCalendarVo.getIsWholeDay()) {

                if (TimeUtil2.beforeToday(beginTime)) {//早于今天
                    showToast(getString(R.string.begin_time_overdue));
                    return false;
                }

                if (TimeUtil2.isOverdueRealTime(TimeUtils.theDayEnd(beginTime))) {//当天已经结束
                    showToast(getString(R.string.begin_time_overdue));
                    return false;
                }
            } else {
                if (TimeUtil2.isOverdueRealTime(beginTime)) {//时间已经过期
                    showToast(getString(R.string.begin_time_overdue));
                    return false;
                }
            }

            // The end is checked against the current time separately from the begin. An end equal
            // to the begin passes the next check, because only a strictly earlier end is rejected.
            if (TimeUtil2.isOverdueRealTime(endTime)) {//结束时间在当前时间之前
                showToast(getString(R.string.end_time_overdue));
                return false;
            }

            // Compared with the new begin; returning false rejects the change
            // and leaves both times as they were.
            if (endTime < beginTime) {//结束时间在开始时间之前
                showToast(getString(R.string.end_time_smaller));
                return false;
            }

            mCalendarVo.setBeginTime(beginTime);
            mCalendarVo.setEndTime(endTime);

            return true;
        });


        // The remind picker gets the current flag and times; its answer is applied in the
        // REQUEST_CODE_SELECT_REMIND_TIME branch.
        setOnClickListener(remindLayout, view -> RemindTimeSelectActivity.startActivityForResult(this, mCalendarVo.getIsWarm(), mCalendarVo.getWarnTime(), REQUEST_CODE_SELECT_REMIND_TIME));


        // Both notify switches write their state straight into the entry and always accept the
        // change by returning true.
        notifyLayout.setListener(isMsgRemind -> {
            mCalendarVo.setMsgRemind(isMsgRemind);
            return true;
        }, isPhoneRemind -> {
            mCalendarVo.setPhoneRemind(isPhoneRemind);
            return true;
        });


        // Expanding is one-way: nothing here sets showMore back to false.
        setOnClickListener(hideTv, view -> {
            showMore = true;
            updateUI();
        });


        setOnClickListener(locationLayout, view -> SelectAddressActivity.startActivityForResult(CreateOrEditCalendarActivity.this, mCalendarVo.getAddressVo(), REQUEST_CODE_SELECT_ADDRESS));


        // Opens the person picker preselected with the members already shown; the numeric
        // arguments are passed through as they are.
        setOnClickListener(memberTagTv, view -> SelectPersonActivity.startCommonActivityForResult(this,
                1,
                1,
                2000,
                1,
                256,
                selectMemberView.getSelectMember(),
                1,
                REQUEST_CODE_SELECT_MEMBERS));

        // With members already selected, the receiver list is opened to edit them; otherwise the
        // plain person picker is opened. Both report back under the same request code.
        setOnClickListener(selectMemberView, view -> {
            if (CollectionsUtil.isNotEmpty(selectMemberView.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(CreateOrEditCalendarActivity.this,
                        1,
                        2000,
                        1,
                        433,
                        selectMemberView.getSelectMember(),
                        REQUEST_CODE_SELECT_MEMBERS);
            } else {
                SelectPersonActivity.startCommonActivityForResult(CreateOrEditCalendarActivity.this,
                        1,
                        2000,
                        1,
                        433,
                        REQUEST_CODE_SELECT_MEMBERS);
            }
        });

        descEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 500 characters is cut to the first 500 and the cursor is put at the
                // end. setText fires this watcher again with exactly 500 characters, so the else
                // branch stores the same text. Pasting to reach 520 characters keeps the first
                // 500.
                if (s.length() > DESC_MAX_LIMIT) {
                    String temp = s.subSequence(0, DESC_MAX_LIMIT).toString();
                    descEt.setText(temp);
                    descEt.setSelection(DESC_MAX_LIMIT);

                    mCalendarVo.setDesc(temp);
                } else {
                    mCalendarVo.setDesc(s.toString());
                }
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: content must not be
     * empty, the begin must not be past, the end must not be before the begin, and content must be
     * at most 1000 characters.
     */
    private void createOrEdit() {

        if (StringUtils.isEmpty(mCalendarVo.getContent())) {
            showToast(getString(com.belrebex.uban.R.string.calendar_content_check));
            return;
        }

        // At submit, a whole-day entry only needs its begin to be today or later; the picker's
        // extra check for a day that has already ended is not repeated here.
        if (mCalendarVo.getIsWholeDay()) {
            if (TimeUtil2.beforeToday(mCalendarVo.getBeginTime())) {//早于今天
                showToast(getString(R.string.begin_time_overdue));
                return;
            }
        } else {
            if (TimeUtil2.isOverdueRealTime(mCalendarVo.getBeginTime())) {
                showToast(getString(R.string.begin_time_overdue));
                return;
            }
        }

        if (mCalendarVo.getEndTime() < mCalendarVo.getBeginTime()) {
            showToast(getString(R.string.end_time_smaller));
            return;
        }

        if (mCalendarVo.getContent().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }


        // Create saves at once; edit saves only after the user confirms the dialog.
        if (mTypeMode == TYPE_MODE_CREATE) {
            getPresenter().create(mCalendarVo);
        } else {
            ShowDialogUtil.showDialog(this, getText(R.string.dialog_confirm_edit_calendar),
                    () -> getPresenter().edit(mCalendarVo));
        }
    }

    /**
     * Redraws every field from mCalendarVo. It runs once at start, after remind or address
     * results, and when the extra options are expanded.
     */
    private void updateUI() {

        if (!TextUtils.isEmpty(mCalendarVo.getContent())) {
            contentEt.setText(SmileUtils.getSmiledText(this, mCalendarVo.getContent()));
            contentEt.setSelection(mCalendarVo.getContent().length());
        } else {
            contentEt.setText("");
        }

        updateAttachUI();
        startAndEndTimeLayout.updateUI(mCalendarVo.getIsWholeDay(), mCalendarVo.getBeginTime(), mCalendarVo.getEndTime());

        //时间提醒
        if (!mCalendarVo.getIsWarm()) {
            remindLayout.setContent(getString(com.belrebex.uban.R.string.calendar_not_remind));

            notifyLayout.setVisibility(View.GONE);//消息提醒和短信提醒布局
            wayPayDescTv.setVisibility(View.GONE);
        } else {
            remindLayout.setContent(NewCalendarUtil.transformWarmTimes(mCalendarVo.getWarnTime()));
            notifyLayout.setVisibility(View.VISIBLE);
            notifyLayout.updateUI(mCalendarVo.msgRemind(), mCalendarVo.phoneRemind());
            wayPayDescTv.setVisibility(View.VISIBLE);
        }

        //更多选项
        if (showMore) {
            moreLayout.setVisibility(View.VISIBLE);
            hideTv.setVisibility(View.GONE);

            if (mCalendarVo.getAddressVo() != null && !TextUtils.isEmpty(mCalendarVo.getAddressVo().getTitle())) {
                locationLayout.setContent(mCalendarVo.getAddressVo().getTitle());
            } else {
                locationLayout.setContent(getString(com.belrebex.uban.R.string.calendar_no));
            }

            selectMemberView.setMemberAbles(mCalendarVo.getMembers());


            if (!TextUtils.isEmpty(mCalendarVo.getDesc())) {
                descEt.setText(SmileUtils.getSmiledText(this, mCalendarVo.getDesc()));
                descEt.setSelection(mCalendarVo.getDesc().length());
            } else {
                descEt.setText("");
            }
        } else {
            moreLayout.setVisibility(View.GONE);
            hideTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Results are ignored unless the picker returned RESULT_OK with data, so a cancelled picker
     * leaves the entry unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_MEMBERS:
                    // The member list is rebuilt from scratch on each result, and the current user
                    // is skipped by comparing the uid string with the logged-in user id.
                    List<UserVo> receiversList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    if (mCalendarVo.getMembers() == null) {
                        mCalendarVo.setMembers(new ArrayList<>());
                    }

                    mCalendarVo.getMembers().clear();

                    if (!CollectionsUtil.isEmpty(receiversList)) {
                        for (UserVo userVo : receiversList) {
                            if ((userVo.uid + "").equals(AccountManager.getInstance().getUserId())) {
                                continue;
                            }
                            TeamRemindMemberVo memberVo = new TeamRemindMemberVo();
                            memberVo.setUid(userVo.uid + "");

                            // In edit mode, a member who was already on the entry keeps its
                            // earlier name, remind flag, status and reply details. The lookup uses
                            // TeamRemindMemberVo.equals against the new object, which so far
                            // carries only the uid.
                            if (mTypeMode == TYPE_MODE_EDIT && mOldCalendarVo != null && !CollectionsUtil.isEmpty(mOldCalendarVo.getMembers()) && mOldCalendarVo.getMembers().contains(memberVo)) {
                                TeamRemindMemberVo oldMemberVo = mOldCalendarVo.getMembers().get(mOldCalendarVo.getMembers().indexOf(memberVo));
                                memberVo.setName(oldMemberVo.getName());
                                memberVo.setRemind(oldMemberVo.isRemind());
                                memberVo.setDelete(oldMemberVo.isDelete());
                                memberVo.setStatus(oldMemberVo.getStatus());
                                memberVo.setBindingMail(oldMemberVo.isBindingMail());
                                memberVo.setGmtReply(oldMemberVo.getGmtReply());
                                memberVo.setReply(oldMemberVo.getReply());

                            } else {
                                // Newly added members start with reminders on, status 0, no
                                // binding mail and no reply.
                                memberVo.setName(userVo.name);
                                memberVo.setRemind(true);
                                memberVo.setDelete(false);
                                memberVo.setStatus(0);
                                memberVo.setBindingMail(false);
                                memberVo.setGmtReply(0L);
                                memberVo.setReply(null);
                            }

                            mCalendarVo.getMembers().add(memberVo);
                        }
                    }

                    // The view receives the full returned list, including the current user who was
                    // left out of the entry; updateUI is not called for this result.
                    selectMemberView.setSelectMember(receiversList);
                    break;

                case REQUEST_CODE_SELECT_REMIND_TIME:
                    // A missing "isWarm" extra is read as true; the reminder times are then
                    // replaced by the returned set, and a missing or empty set leaves the list
                    // empty.
                    mCalendarVo.setIsWarm(data.getBooleanExtra("isWarm", true));

                    Set<Long> timeList = (Set<Long>) IntentWrapper.getExtra(data, "warmTime");

                    if (mCalendarVo.getWarnTime() == null) {
                        mCalendarVo.setWarnTime(new ArrayList<>());
                    }

                    mCalendarVo.getWarnTime().clear();

                    if (!CollectionsUtil.isEmpty(timeList)) {
                        mCalendarVo.getWarnTime().addAll(timeList);
                    }

                    updateUI();
                    break;

                case REQUEST_CODE_SELECT_ADDRESS:
                    // The address is replaced outright, so a missing extra clears it.
                    AddressVo addressVo = (AddressVo) IntentWrapper.getExtra(data, "addressVo");

                    mCalendarVo.setAddressVo(addressVo);

                    updateUI();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Returns the begin time as "createTime" and a ScheduleModel of type 10 built from the entry,
     * and posts an EventUpdateSchedule with the same type for other subscribers before closing.
     */
    @Override
    public void onCreateSuccess() {

        showToast(getString(R.string.create_successful));

        Intent data = new Intent();
        data.putExtra("createTime", mCalendarVo.getBeginTime());

        ScheduleModel scheduleModel = new ScheduleModel();
        scheduleModel.setId(mCalendarVo.getCalendarId());
        scheduleModel.setContent(mCalendarVo.getContent());
        scheduleModel.setType(10);
        scheduleModel.setBeginTime(mCalendarVo.getBeginTime());
        data.putExtra("schedule", scheduleModel);

        EventBus.getDefault().post(new EventUpdateSchedule(Integer.valueOf(10)));

        setResult(RESULT_OK, data);

        finish();
    }

    /**
     * Returns the edited entry under "edit_calendarVo" through IntentWrapper and posts the same
     * schedule update event as create before closing.
     */
    @Override
    public void onEditSuccess() {
        showToast(getString(R.string.edit_successful));

        Intent data = new Intent();
        IntentWrapper.putExtra(data, "edit_calendarVo", mCalendarVo);
        setResult(RESULT_OK, data);

        EventBus.getDefault().post(new EventUpdateSchedule(Integer.valueOf(10)));

        finish();
    }


    @Override
    public int provideLayout() {
        // Layout that holds every view bound by the BindView fields above.
        return com.belrebex.uban.R.layout.activity_create_new_calendar;
    }

}
