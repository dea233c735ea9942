/*
 * Screen for creating or editing a reminder held as a TeamRemindVo. The static starters put a mode
 * ("type"), an optional TeamRemindVo and, from one starter, a fromH5 flag into the intent.
 * onCreate reads these, prepares the VO for the mode, wires the listeners and then fills the views
 * from the VO. Every listener and result handler writes straight into mTeamRemindVo, and that
 * object is what the presenter's create or edit receives after validation. The success callbacks
 * set a result, post EventUpdateSchedule(5) and finish; in edit mode a clone of the starting VO
 * lets re-picked members keep their earlier details.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.app.Activity;
import android.content.Context;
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
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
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
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.personalnote.RemindFrequencyActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建/编辑备忘
 */
public class CreateOrEditNewRemindActivity extends BaseUploadAttachmentActivity<CreateOrEditNewRemindPresenter> implements CreateOrEditNewRemindView {


    /**
     * These codes tell the member picker results apart from the frequency picker result in
     * onActivityResult. Both member pickers share the first code.
     */
    private static final int REQUEST_CODE_SELECT_MEMBERS = 30000;
    private static final int REQUEST_CODE_FREQUENCY = 30001;

    /**
     * Values of the "type" extra. Any other value, including the 0 that is read when the extra is
     * missing, makes onCreate finish at once.
     */
    private static final int TYPE_MODE_CREATE = 1;
    private static final int TYPE_MODE_EDIT = 2;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;

    @BindView(com.belrebex.uban.R.id.scroll_view)
    CustomScrollView scrollView;

    @BindView(com.belrebex.uban.R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(com.belrebex.uban.R.id.content_et)
    SmileEditText contentEt;

    @BindView(com.belrebex.uban.R.id.hide_tv)
    TextView hideTv;

    @BindView(com.belrebex.uban.R.id.repeat_layout)
    CommonItemView repeatLayout;
    @BindView(com.belrebex.uban.R.id.remind_time_layout)
    CommonItemView remindTimeLayout;
    @BindView(com.belrebex.uban.R.id.remind_type_layout)
    NotifyWayItemView remindTypeLayout;

    @BindView(com.belrebex.uban.R.id.show_more_layout)
    LinearLayout showMoreLayout;

    @BindView(com.belrebex.uban.R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(com.belrebex.uban.R.id.members_layout)
    SelectMemberView membersLayout;

    /**
     * Working copy of the reminder. The UI listeners, onActivityResult and the attachment
     * accessors all read and write this object.
     */
    private TeamRemindVo mTeamRemindVo;
    private TeamRemindVo mOldTeamRemindVo; //编辑状态保留旧数据
    /**
     * When set, cancelling returns RESULT_OK with isComplete false, and a successful create
     * returns isComplete true in place of createTime.
     */
    private boolean fromH5 = false;
    private int mTypeMode;
    /**
     * Controls whether the repeat and member section is shown. Edit mode starts expanded; create
     * mode expands only when hideTv is tapped.
     */
    private boolean showMore = false;

    public static void startCreateActivity(Context mContext) {
        Intent intent = new Intent(mContext, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        mContext.startActivity(intent);
    }

    /**
     * Builds a VO that carries only the time. initCreate keeps any time above 0 and replaces 0 or
     * a negative value with the default time.
     */
    public static void startCreateActivityForResult(final Activity activity, final long remindTime, int requestCode) {
        TeamRemindVo remindVo = new TeamRemindVo();
        remindVo.setRemindTime(remindTime);
        startCreateActivityForResult(activity, remindVo, requestCode);
    }


    public static void startCreateActivity(final Activity activity, TeamRemindVo remindVo) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("remindVo", remindVo);
        activity.startActivity(intent);
    }

    public static void startCreateActivityForResult(final Activity activity, TeamRemindVo remindVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This is the only starter that sets fromH5, so only callers that use it get the isComplete
     * flag back.
     */
    public static void startCreateActivityFromH5(final Activity activity, TeamRemindVo remindVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("fromH5", true);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEditActivityForResult(final Activity activity, TeamRemindVo remindVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_EDIT);
        intent.putExtra("remindVo", remindVo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public CreateOrEditNewRemindPresenter createPresenter() {
        return new CreateOrEditNewRemindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VO may be absent in create mode, in which case initCreate creates an empty one.
        mTeamRemindVo = (TeamRemindVo) getIntent().getSerializableExtra("remindVo");
        mTypeMode = getIntent().getIntExtra("type", 0);
        fromH5 = getIntent().getBooleanExtra("fromH5", false);

        rightTv.setText(R.string.complete);

        switch (mTypeMode) {
            case TYPE_MODE_CREATE:
                initCreate();
                break;
            case TYPE_MODE_EDIT:
                initEdit();
                if (mTeamRemindVo == null) {
                    return;
                }
                break;
            // An unknown mode returns before initListener and updateUI, so no view is filled from
            // a VO.
            default:
                finish();
                return;
        }

        initListener();
        updateUI();
    }

    private void initCreate() {
        titleTv.setText(com.belrebex.uban.R.string.remind_create);

        if (mTeamRemindVo == null) {
            mTeamRemindVo = new TeamRemindVo();
        }
        // The type is forced to 5. The same value is used for the ScheduleModel type and the
        // EventUpdateSchedule posted in the success callbacks.
        mTeamRemindVo.setType(5);
        if (mTeamRemindVo.getRemindTime() <= 0) {
            mTeamRemindVo.setRemindTime(TimeUtils.getDefaultRemindTime());
        }

        // 来自邮件的提醒，内容加上来源标记
        if (mTeamRemindVo.getFromSource() == 1) {
            mTeamRemindVo.setContent(getString(R.string.label_from_mail, mTeamRemindVo.getContent()));
        }

    }

    private void initEdit() {
        titleTv.setText(com.belrebex.uban.R.string.remind_edit);
        showMore = true;

        if (mTeamRemindVo == null) {
            // Editing needs an existing remind. Without one the screen closes, and onCreate stops
            // before initListener and updateUI.
            finish();
            return;
        }
        // The clone is taken before any listener can change the VO, so it holds the reminder as it
        // was when the screen opened. onActivityResult reads its member list.
        mOldTeamRemindVo = mTeamRemindVo.clone();
    }

    @Override
    public void onBackPressed() {
        // Leaving an edit always asks for confirmation. Leaving a create asks only when some
        // content or members have been entered; with neither, the screen closes straight away.
        if (mTypeMode == TYPE_MODE_EDIT) {
            ShowDialogUtil.showDialog(this, getText(R.string.not_finish_content), () -> cancelAndFinish());
        } else {
            if (StringUtils.isEmpty(mTeamRemindVo.getContent()) && CollectionsUtil.isEmpty(mTeamRemindVo.getMembers())) {
                cancelAndFinish();
            } else {
                ShowDialogUtil.showDialog(this, getText(com.belrebex.uban.R.string.remind_create_give_up), () -> cancelAndFinish());
            }
        }
    }

    private void cancelAndFinish() {
        // An H5 caller gets RESULT_OK with isComplete false so it can tell a cancel apart from a
        // completed create. Other callers get no result set, which Android reports as
        // RESULT_CANCELED.
        if (fromH5) {
            Intent intent = new Intent();
            intent.putExtra("isComplete", false);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_create_new_remind;
    }

    /**
     * Attachments are stored on the VO itself, so whatever the base class uploads or removes is
     * sent along with the reminder.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return mTeamRemindVo.getAttachments();
    }

    @Override
    protected void setAttachments(List attachments) {
        mTeamRemindVo.setAttachments(attachments);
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

        // The complete button hides the keyboard, logs the click event and runs validation before
        // any presenter call.
        setOnClickListener(rightTv, v -> {
            hideKeyBoard();
            DataClick.onEvent(EventConstant.schedule_new_remind_admit_click);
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

                // The counter is formatted with the current length and the limit of 1000.
                // colorString receives the number of digits in the count, for example 4 for 1001
                // characters, and the caution color replaces the dark color once the length passes
                // 1000.
                String format = getString(com.belrebex.base.R.string.hint_content_length, s.length(), 1000);
                String lengthStr = s.length() + "";
                if (s.length() > 1000) {
                    CharSequence charSequence = StringUtils.colorString(format, lengthStr.length(), getResources().getColor(com.belrebex.mail.R.color.c_caution), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                } else {
                    CharSequence charSequence = StringUtils.colorString(format, lengthStr.length(), getResources().getColor(com.belrebex.push.R.color.c_dark), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                }

                // The counter is hidden below 970 characters. For example, it is hidden at 969 and
                // shown at 970, so it appears only in the last 30 characters before the limit and
                // beyond it.
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // The text is written to the VO on every change, even past 1000 characters;
                // createOrEdit rejects it later. initListener runs before updateUI, so the setText
                // in updateUI also passes through this watcher.
                mTeamRemindVo.setContent(s.toString());
            }
        });


        setOnClickListener(remindTimeLayout, v -> {
            TimePickerDialog dialog = new TimePickerDialog(CreateOrEditNewRemindActivity.this, time -> {
                // The picked time is converted with timeToMinute before it is stored, while the
                // label shows the picked time as given. The repeat label is refreshed afterwards.
                long timeMinute = TimeUtils.timeToMinute(time);

                mTeamRemindVo.setRemindTime(timeMinute);
                remindTimeLayout.setContent(time);
                updateRepeatUI();
            });

            dialog.show();
            // The stored time is applied after show(), so the picker opens at the reminder's
            // current time.
            dialog.setSelectedTime(mTeamRemindVo.getRemindTime());
        });

        remindTypeLayout.setListener((aBoolean) -> {
            // The message-reminder switch is stored as 1 or 0, and the voice switch is stored as a
            // boolean.
            mTeamRemindVo.setRemindType(aBoolean ? 1 : 0);
            return true;
        }, (aBoolean) -> {
            mTeamRemindVo.setIsVoiceRemind(aBoolean);
            return true;
        });

        setOnClickListener(hideTv, v -> {
            showMore = true;
            updateUI();
        });

        setOnClickListener(repeatLayout, v -> {
            // The current frequency and interval are passed to the picker. Its answer returns
            // under REQUEST_CODE_FREQUENCY.
            RemindFrequencyActivity.startActivityForResult(CreateOrEditNewRemindActivity.this, mTeamRemindVo.getFrequencyType(),
                    mTeamRemindVo.getDayInterval(), REQUEST_CODE_FREQUENCY);
        });

        // Opens the person picker with the members already selected in the view. The result
        // arrives under REQUEST_CODE_SELECT_MEMBERS.
        setOnClickListener(memberTagTv, v -> {
            SelectPersonActivity.startCommonActivityForResult(this,
                    1,
                    1,
                    2000,
                    1,
                    256,
                    membersLayout.getSelectMember(),
                    1,
                    REQUEST_CODE_SELECT_MEMBERS);
        });

        setOnClickListener(membersLayout, v -> {
            // With members already chosen, the receiver picker opens on them; with none, a person
            // picker opens without a preselection. Both use the same request code.
            if (CollectionsUtil.isNotEmpty(membersLayout.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(this,
                        1,
                        2000,
                        1,
                        433,
                        membersLayout.getSelectMember(),
                        REQUEST_CODE_SELECT_MEMBERS);
            } else {
                SelectPersonActivity.startCommonActivityForResult(this, 1, 2000, 1,
                        433, REQUEST_CODE_SELECT_MEMBERS);
            }
        });

    }

    private void createOrEdit() {
        // Empty content or content over 1000 characters shows a toast and sends nothing to the
        // presenter.
        if (StringUtils.isEmpty(mTeamRemindVo.getContent())) {
            showToast(getString(com.belrebex.uban.R.string.remind_content_check));
            return;
        }
        if (mTeamRemindVo.getContent().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }
        // A create is sent at once; an edit is sent only after the user confirms the dialog.
        if (mTypeMode == TYPE_MODE_CREATE) {
            getPresenter().create(mTeamRemindVo);
        } else {
            ShowDialogUtil.showDialog(this, getText(R.string.dialog_confirm_edit_remind), () -> {
                getPresenter().edit(mTeamRemindVo);
            });
        }

    }

    private void updateUI() {
        // Non-empty content is shown with emoticons rendered and the cursor placed at its end;
        // empty content clears the field.
        if (!TextUtils.isEmpty(mTeamRemindVo.getContent())) {
            contentEt.setText(SmileUtils.getSmiledText(this, mTeamRemindVo.getContent()));
            contentEt.setSelection(mTeamRemindVo.getContent().length());
        } else {
            contentEt.setText("");
        }
        updateAttachUI();

        remindTimeLayout.setContent(TimeUtils.formatToMinute(mTeamRemindVo.getRemindTime()));
        remindTypeLayout.updateUI(mTeamRemindVo.isMsgRemind(), mTeamRemindVo.getIsVoiceRemind());

        // The repeat label and the members are refreshed only when the section is expanded.
        // Otherwise the section is hidden and hideTv offers to expand it.
        if (showMore) {
            showMoreLayout.setVisibility(View.VISIBLE);
            hideTv.setVisibility(View.GONE);

            updateRepeatUI();
            membersLayout.setMemberAbles(mTeamRemindVo.getMembers());

        } else {
            showMoreLayout.setVisibility(View.GONE);
            hideTv.setVisibility(View.VISIBLE);
        }

    }

    private void updateRepeatUI() {
        // Maps frequencyType codes to labels. For example, 6 with a dayInterval of 3 formats 3
        // into memo_day_interval, and 0 or any unlisted code shows "never repeat".
        switch (mTeamRemindVo.getFrequencyType()) {
            case 1:
                String everydayStr = getString(com.belrebex.uban.R.string.memo_repeat_everyday);
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), everydayStr);
                break;
            case 2:
                String everyweekStr = getString(com.belrebex.uban.R.string.memo_repeat_everyweek);
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), everyweekStr);
                break;
            case 3:
                String everymonthStr = getString(com.belrebex.uban.R.string.memo_repeat_everymonth);
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), everymonthStr);
                break;
            case 5:
                String everyyearStr = getString(com.belrebex.uban.R.string.memo_repeat_everyyear);
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), everyyearStr);
                break;
            case 4:
                String eachWeekdayStr = getString(com.belrebex.uban.R.string.memo_each_weekday);
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), eachWeekdayStr);
                break;
            case 6:
                String intervalStr = getString(com.belrebex.uban.R.string.memo_day_interval, mTeamRemindVo.getDayInterval());
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), intervalStr);
                break;
            default:
                repeatLayout.setTitleAndContent(getString(com.belrebex.uban.R.string.memo_repeat), getString(com.belrebex.uban.R.string.memo_never_repeat));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the VO unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_MEMBERS:
                    List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    // The member list is created if missing and then cleared, so each picker
                    // result fully replaces the VO's members. A null or empty userList leaves the
                    // reminder with no members.
                    if (mTeamRemindVo.getMembers() == null) {
                        mTeamRemindVo.setMembers(new ArrayList<>());
                    }
                    mTeamRemindVo.getMembers().clear();

                    if (!CollectionsUtil.isEmpty(userList)) {
                        for (UserVo userVo: userList) {
                            // 不包含自己
                            if (("" + userVo.uid).equals(AccountManager.getInstance().getUserId())) {
                                continue;
                            }
                            TeamRemindMemberVo teamRemindMemberVo = new TeamRemindMemberVo();
                            teamRemindMemberVo.setUid(userVo.uid + "");

                            // The match uses contains and indexOf on the old list, so it depends
                            // on TeamRemindMemberVo.equals for an object that has only its uid set
                            // at this point. A match copies the old name, reply and status details
                            // so re-picked members keep them.
                            if (mTypeMode == TYPE_MODE_EDIT && mOldTeamRemindVo != null
                                    && !CollectionsUtil.isEmpty(mOldTeamRemindVo.getMembers()) && mOldTeamRemindVo.getMembers().contains(teamRemindMemberVo)) {
                                int index = mOldTeamRemindVo.getMembers().indexOf(teamRemindMemberVo);
                                TeamRemindMemberVo oldTeamRemindMember = mOldTeamRemindVo.getMembers().get(index);

                                teamRemindMemberVo.setName(oldTeamRemindMember.getName());
                                teamRemindMemberVo.setRemind(oldTeamRemindMember.isRemind());
                                teamRemindMemberVo.setDelete(oldTeamRemindMember.isDelete());
                                teamRemindMemberVo.setStatus(oldTeamRemindMember.getStatus());
                                teamRemindMemberVo.setBindingMail(oldTeamRemindMember.isBindingMail());
                                teamRemindMemberVo.setGmtReply(oldTeamRemindMember.getGmtReply());
                                teamRemindMemberVo.setReply(oldTeamRemindMember.getReply());
                            } else {
                                // A newly added member starts with reminding on, not deleted,
                                // status 0 and no reply.
                                teamRemindMemberVo.setName(userVo.name);
                                teamRemindMemberVo.setRemind(true);
                                teamRemindMemberVo.setDelete(false);
                                teamRemindMemberVo.setStatus(0);
                                teamRemindMemberVo.setBindingMail(false);
                                teamRemindMemberVo.setGmtReply(0);
                                teamRemindMemberVo.setReply(null);
                            }

                            mTeamRemindVo.getMembers().add(teamRemindMemberVo);

                        }
                    }

                    // The view receives the picker's full list, including the current user, while
                    // the VO's member list leaves that user out.
                    membersLayout.setSelectMember((ArrayList<UserVo>) userList);

                    break;
                case REQUEST_CODE_FREQUENCY:
                    // A missing extra reads as 0, which updateRepeatUI shows as "never repeat".
                    int frequencyType = data.getIntExtra("frequencyType", 0);
                    int dayInterval = data.getIntExtra("dayInterval", 0);

                    mTeamRemindVo.setFrequencyType(frequencyType);
                    mTeamRemindVo.setDayInterval(dayInterval);
                    updateRepeatUI();
                    break;
            }
        }
    }

    @Override
    public void onCreateSuccess() {
        showToast(getString(R.string.create_successful));
        Intent intent = new Intent();
        // H5 callers get isComplete true; other callers get the reminder time under createTime.
        if (fromH5) {
            intent.putExtra("isComplete", true);
        } else {
            intent.putExtra("createTime", mTeamRemindVo.getRemindTime());
        }
        // The result also carries a schedule entry built from the VO's time, content and remind
        // id, with type 5.
        ScheduleModel scheduleModel = new ScheduleModel();
        scheduleModel.setBeginTime(mTeamRemindVo.getRemindTime());
        scheduleModel.setContent(mTeamRemindVo.getContent());
        scheduleModel.setType(5);
        scheduleModel.setId(mTeamRemindVo.getRemindId());
        intent.putExtra("schedule", scheduleModel);
        setResult(RESULT_OK, intent);
        // The update event is posted before finish so that subscribers to EventUpdateSchedule
        // receive type 5.
        EventBus.getDefault().post(new EventUpdateSchedule(5));
        finish();
    }

    @Override
    public void onEditSuccess() {
        showToast(getString(R.string.edit_successful));
        Intent intent = new Intent();
        // The edited VO is returned under edit_remindVo through IntentWrapper.
        IntentWrapper.putExtra(intent, "edit_remindVo", mTeamRemindVo);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new EventUpdateSchedule(5));
        finish();
    }
}
