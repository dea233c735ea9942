/*
 * Android screen for creating a new meeting invitation or editing an existing one, where every
 * edit is written straight into one shared MeetInviteVo. The static launchers choose a mode
 * through the "type" extra. onCreate runs that mode's init method to fill in the invite, wires
 * listeners, then calls updateUI to copy the invite into the views. Pickers, toggles and
 * onActivityResult change the invite and refresh parts of the screen. createOrEdit checks the
 * invite and hands it to CreateOrEditMeetPresenter, which calls back through finishCreate,
 * finishEdit or one of the conflict handlers; the conflict handlers retry with different flags.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.DropMeetInviteEvent;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.ChooseRoomActivity;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.CreateOrEditMeetContract;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.CreateOrEditMeetPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Works as the View side of CreateOrEditMeetContract and builds on BaseUploadAttachmentActivity,
 * which reads and writes attachments through getAttachments and setAttachments.
 */
public class CreateOrEditMeetActivity extends BaseUploadAttachmentActivity implements CreateOrEditMeetContract.View {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.record_view)
    RecordProgressView recordView;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;


    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.select_person_title_tv)
    TextView selectPersonTitleTv;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.mail_sbtn)
    SwitchButton mailSbtn;
    @BindView(R.id.mail_layout)
    RelativeLayout mailLayout;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.remind_time_layout)
    RelativeLayout remindTimeLayout;
    @BindView(R.id.need_more_view)
    CommonItemView needMoreView;
    @BindView(R.id.choose_Type)
    ChooseType chooseType;

    private ListDialog mDialogAddAttachments;
    /**
     * Launch mode read from the "type" extra; it picks the init method in onCreate, the back
     * behaviour, the validation branch in createOrEdit, and the result content in finishCreate.
     */
    private int mTypeMode;
    /**
     * The invite being built, shared by every listener and callback; updateUI and setMemberLayout
     * render from it, and the presenter receives it directly.
     */
    private MeetInviteVo mMeetInviteVo;
    /**
     * Snapshot cloned from the incoming invite, set only in edit mode; used to keep existing
     * members' reply state, to check whether the original start time has already passed, and
     * passed to the presenter's edit as the before-state.
     */
    private MeetInviteVo mOldMeetInviteVo;

    private CreateOrEditMeetPresenter mPresent;

    /**
     * Reminder choice labels from R.array.remind_array; getRemindChoiceArray reads up to the first
     * seven entries, so the array needs at least seven.
     */
    private String[] mRemindChoiceArray;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(R.id.remind_time_arrow_iv)
    View remindTimeArrowIv;

    private Unbinder bind;

    /**
     * Mode constants; the two room and chat modes are private and only set through their dedicated
     * static launchers.
     */
    private static final int TYPE_MODE_CREATE_FROM_ROOM = 3;
    private static final int TYPE_MODE_CREATE_FROM_CHAT = 4;
    public static final int TYPE_MODE_CREATE = 1;
    public static final int TYPE_MODE_EDIT = 2;

    /**
     * Request codes for the sub-screens; onActivityResult branches on these values, so each must
     * stay unique within this activity.
     */
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 30000;

    private static final int REQUEST_CODE_MAIL = 30001;
    private static final int REQUEST_SELECT_ROOM = 30003;
    private static final int REQUEST_CODE_SELECT_RECORDER = 30004;
    private static final int REQUEST_CODE_NEED = 30005;

    /**
     * ADDRESS_MAX_LIMIT applies only to free-text addresses without a booked room;
     * CONTENT_MAX_LIMIT is checked against the content field on submit.
     */
    public static final int ADDRESS_MAX_LIMIT = 100;
    public static final int CONTENT_MAX_LIMIT = 1000;

    /**
     * 从会议室预订进来
     */
    public static void startCreateActivityForResult(Activity context, MyBookRoomVo myBookRoomVo, int requestCode) {
        // Room-booking entry passes only the booking; initCreateFromRoom builds the invite from it
        // because no "meetInviteVo" extra is set here.
        Intent intent = new Intent(context, CreateOrEditMeetActivity.class);
        intent.putExtra("myBookRoomVo", myBookRoomVo);
        intent.putExtra("type", TYPE_MODE_CREATE_FROM_ROOM);
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * 从聊天进来
     */
    public static void startCreateActivityForChat(Activity context, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditMeetActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE_FROM_CHAT);
        intent.putExtra("meetInviteVo", meetInviteVo);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps a bare start time in a new invite; initCreate then sees a positive begin time and
     * derives the end time and reminder from it.
     */
    public static void startCreateActivityForResult(Activity context, long beginTime, int requestCode) {
        MeetInviteVo meetInviteVo = new MeetInviteVo();
        meetInviteVo.setBeginTime(beginTime);
        startCreateActivityForResult(context, meetInviteVo, requestCode);
    }

    public static void startCreateActivityForResult(Activity context, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(context, CreateOrEditMeetActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("meetInviteVo", meetInviteVo);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startEditActivityForResult(Activity context, MeetInviteVo meetInviteVo, int requestCode) {
        // Edit mode expects a complete existing invite; initEdit clones it as the baseline and
        // finishes if it is missing.
        Intent intent = new Intent(context, CreateOrEditMeetActivity.class);
        intent.putExtra("type", TYPE_MODE_EDIT);
        intent.putExtra("meetInviteVo", meetInviteVo);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the transition theme is in place before the window is
        // created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_meetremind);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPresent = new CreateOrEditMeetPresenter(this);

        // Loaded before initListener, because adjustRemindChoices reads this array while setting
        // up the reminder picker.
        mRemindChoiceArray = getResources().getStringArray(R.array.remind_array);

        // Each time block is half the screen width plus 8dp; on a 1080px-wide screen at density 3
        // that gives 540 + 24 = 564px per block.
        int width = CommonUtils.getScreenWidth(this) / 2 + CommonUtils.dip2px(this, 8);
        startTimeLayout.getLayoutParams().width = width;
        endTimeLayout.getLayoutParams().width = width;

        // May be null, for example on the room path; initCreate and initCreateFromRoom then create
        // an empty invite.
        mMeetInviteVo = (MeetInviteVo) getIntent().getSerializableExtra("meetInviteVo");
        mTypeMode = getIntent().getIntExtra("type", 0);
        switch (mTypeMode) {
            case TYPE_MODE_EDIT:
                initEdit();
                break;
            case TYPE_MODE_CREATE_FROM_ROOM:
                initCreateFromRoom();
                break;
            case TYPE_MODE_CREATE:
            case TYPE_MODE_CREATE_FROM_CHAT:
                initCreate();
                break;
            // An unknown or missing mode finishes at once and returns, so no listeners or UI are
            // set up without an invite.
            default:
                finish();
                return;
        }

        selectPersonTitleTv.setText(R.string.meeting_meet_member);

        // Must run after the init method, because several listeners read mMeetInviteVo while they
        // are being attached.
        initListener();

        // Fills every view from the invite; the content setText here also fires the TextWatcher,
        // which writes the same text back into the invite.
        updateUI();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback only when the recording view is visible and has a local path, so
        // leaving the screen does not keep audio playing.
        if (recordView.isShown() && !StringUtils.isEmpty(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }
    }

    /**
     * Attachment hooks used by the base upload class; the attachment list lives inside the invite,
     * so it is sent along with create or edit.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return mMeetInviteVo.getAttachments();
    }

    @Override
    protected void setAttachments(List attachments) {
        mMeetInviteVo.setAttachments(attachments);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        super.initListener();
        // Hides the soft keyboard whenever the form scrolls.
        scrollView.setOnScrollListener(this::hideKeyBoard);

        // Deleting the recording clears all three voice fields, so updateUI, onBackPressed and
        // createOrEdit all treat the invite as having no voice.
        recordView.setDeleteClickListener(() -> {
            mMeetInviteVo.setVoiceUrl(null);
            mMeetInviteVo.setVoiceLength(0);
            mMeetInviteVo.setVoiceWave(null);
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
                // Builds the counter text from the current length and a fixed 1000; over 1000 the
                // leading digits get the caution colour, otherwise the dark colour.
                String content = getString(R.string.hint_content_length, s.length(), 1000);
                String length = "" + s.length();
                if (s.length() > 1000) {
                    // The second argument is the digit count of the current length, for example 4
                    // for 1,234 characters, which sets how much of the counter string gets the
                    // first colour.
                    CharSequence tips = StringUtils.colorString(content, length.length(), getResources().getColor(R.color.c_caution), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(tips);
                } else {
                    CharSequence tips = StringUtils.colorString(content, length.length(), getResources().getColor(R.color.c_dark), getResources().getColor(R.color.c_gray4));
                    textLimitTv.setText(tips);
                }
                // Every edit is copied into the invite at once, so the field and the model always
                // match; the length limit is enforced only in createOrEdit.
                mMeetInviteVo.setContent(s.toString());
            }
        });

        mailSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DataClick.onEvent(EventConstant.workbench_meetinginvite_sendemail_click);
            // Turning mail on needs at least one local mail account; with none, the switch starts
            // mail login, and onActivityResult under REQUEST_CODE_MAIL sets the final state.
            if (isChecked) {
                MailManagerService service = Router.getService(MailManagerService.class, "mail");
                int size = 0;
                if (service != null) {
                    // If the mail service cannot be found, size stays 0 and the login route is
                    // taken, the same as having no account.
                    size = service.getLoaclAccountSize();
                }
                if (size > 0) {
                    mMeetInviteVo.setPushMail(true);
                } else {
                    // 没有本地邮箱账号时先去登录邮箱
                    new DefaultUriRequest(this, "/mail/loginForMailActivity").putExtra("loginType", 1)
                            .activityRequestCode(REQUEST_CODE_MAIL).start();
                }
            } else {
                mMeetInviteVo.setPushMail(false);
            }
        });
        chooseType.setTitle(getString(R.string.schedule_new_alert_time));
        // Limits the picker to the choices that can still fall in the future, based on the current
        // start time.
        adjustRemindChoices();
        // Turns the picked label back into minutes by comparing it with each localized string; a
        // label that matches none leaves remindMin as it was.
        chooseType.setPickerListener(choice -> {
            remindTimeTv.setText(choice);
            if (choice.equals(getString(R.string.remind_at_time))) {
                mMeetInviteVo.setRemindMin(0);
            } else if (choice.equals(getString(R.string.remind_before_5min))) {
                mMeetInviteVo.setRemindMin(5);
            } else if (choice.equals(getString(R.string.remind_before_10min))) {
                mMeetInviteVo.setRemindMin(10);
            } else if (choice.equals(getString(R.string.remind_before_15min))) {
                mMeetInviteVo.setRemindMin(15);
            } else if (choice.equals(getString(R.string.remind_before_30min))) {
                mMeetInviteVo.setRemindMin(30);
            } else if (choice.equals(getString(R.string.remind_before_60min))) {
                mMeetInviteVo.setRemindMin(60);
            } else if (choice.equals(getString(R.string.remind_before_1day))) {
                // 1440 minutes is one day (24 × 60).
                mMeetInviteVo.setRemindMin(1440);
            }
        });
        // throttleFirst drops taps within 500 ms of the first one, so a double tap cannot open two
        // time pickers.
        RxView.clicks(startTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            TimePickerDialog dialog = new TimePickerDialog(this, selectedTime -> {
                // The picked value is cut down to whole minutes before it is checked and stored.
                long selectTime = TimeUtils.timeToMinute(selectedTime);
                // A start time that TimeUtil2 reports as overdue is refused with a toast and
                // nothing in the invite changes.
                if (TimeUtil2.isOverdueRealTime(selectTime)) {
                    showToast(getString(R.string.begin_time_overdue));
                    return;
                }
                mMeetInviteVo.setBeginTime(selectTime);
                // Keeps end from coming before start: if the new start is later than the end, the
                // end becomes start plus 7,200,000 ms (two hours), so a start of 14:00 against an
                // end of 13:00 yields an end of 16:00.
                if (mMeetInviteVo.getBeginTime() > mMeetInviteVo.getEndTime()) {
                    mMeetInviteVo.setEndTime(selectTime + 1000 * 60 * 60 * 2);
                }
                // Order matters: the choice list is trimmed to the new lead time first, then a
                // reminder that now lies in the past is moved down, then updateUI shows the
                // result.
                adjustRemindChoices();
                adjustRemindTime();
                updateUI();
            });
            // Title and time are highlighted in the brand colour while the picker is open;
            // dismissing it, whether or not a time was picked, restores grey and dark.
            dialog.setOnDismissListener(dialog1 -> {
                startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            });
            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            dialog.show();
            dialog.setSelectedTime(mMeetInviteVo.getBeginTime());
        });
        RxView.clicks(endTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            TimePickerDialog dialog = new TimePickerDialog(this, selectedTime -> {
                long selectTime = TimeUtils.timeToMinute(selectedTime);
                if (TimeUtil2.isOverdueRealTime(selectTime)) {
                    showToast(getString(R.string.end_time_overdue));
                    return;
                }
                // An end equal to the start is accepted; only an end strictly earlier than the
                // start is refused.
                if (selectTime < mMeetInviteVo.getBeginTime()) {
                    showToast(getString(R.string.end_time_smaller));
                    return;
                }
                mMeetInviteVo.setEndTime(TimeUtils.timeToMinute(selectedTime));
                updateUI();
            });
            dialog.setOnDismissListener(dialog1 -> {
                endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            });
            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            dialog.show();
            dialog.setSelectedTime(mMeetInviteVo.getEndTime());
        });
        // With recorders already chosen, the receiver picker opens pre-filled with them; otherwise
        // the plain person picker opens. Both return under REQUEST_CODE_SELECT_RECORDER.
        setOnClickListener(recorderView, v -> {
            if (CollectionsUtil.isNotEmpty(recorderView.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(this, 1, 4, 2, 433, recorderView.getSelectMember(), REQUEST_CODE_SELECT_RECORDER);
            } else {
                SelectPersonActivity.startCommonActivityForResult(this, 1, 4, 2, 433, REQUEST_CODE_SELECT_RECORDER);
            }
        });
        // The extra-needs screen gets the whole invite and the mode, and returns under
        // REQUEST_CODE_NEED; this activity has no branch for that code in onActivityResult.
        setOnClickListener(needMoreView, v -> MeetNeedActivity.startActivityForResult(this, mMeetInviteVo, mTypeMode, REQUEST_CODE_NEED));
    }

    /**
     * Copies the whole invite into the views; it is called after init, after a start-time change
     * and after a room is picked, so any new invite field shown on screen should be set here.
     */
    private void updateUI() {
        // The recording view is shown only when a voice URL exists, and it is loaded with the
        // stored length and waveform.
        if (!TextUtils.isEmpty(mMeetInviteVo.getVoiceUrl())) {
            recordView.loadRecordUrl(mMeetInviteVo.getVoiceUrl(), mMeetInviteVo.getVoiceLength(), mMeetInviteVo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
        } else {
            recordView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mMeetInviteVo.getContent())) {
            // Emoji codes in the content are rendered through SmileUtils, and the cursor moves to
            // the end of the text.
            contentEt.setText(SmileUtils.getSmiledText(this, mMeetInviteVo.getContent()));
            contentEt.setSelection(mMeetInviteVo.getContent().length());
        } else {
            contentEt.setText("");
        }
        updateAttachUI();
        if (!TextUtils.isEmpty(mMeetInviteVo.getAddress())) {
            addressTv.setText(SmileUtils.getSmiledText(this, mMeetInviteVo.getAddress()));
        } else {
            addressTv.setText("");
        }
        setMemberLayout();
        recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
        updateBeginAndTime();
        // Only 0, 30, 60 and 1440 minutes have their own labels; any other value such as 5, 10 or
        // 15 uses the generic "before x min" string formatted with that number.
        switch (mMeetInviteVo.getRemindMin()) {
            case 0:
                remindTimeTv.setText(getString(R.string.remind_at_time));
                break;
            case 30:
                remindTimeTv.setText(getString(R.string.remind_before_30min));
                break;
            case 60:
                remindTimeTv.setText(getString(R.string.remind_before_60min));
                break;
            case 1440:
                remindTimeTv.setText(getString(R.string.remind_before_1day));
                break;
            default:
                remindTimeTv.setText(getString(R.string.remind_before_xmin, mMeetInviteVo.getRemindMin()));
                break;
        }
        // remindType 1 means the message reminder is on and is shown with the filled style; any
        // other value gets the outlined style, matching the toggle in onClick.
        if (mMeetInviteVo.getRemindType() == 1) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }
        if (mMeetInviteVo.getIsVoiceRemind()) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }
        if (mMeetInviteVo.isPushMail()) {
            // Setting the switch state here fires its change listener, which also logs a click
            // event and may start the mail account check.
            mailSbtn.setChecked(true);
        } else {
            mailSbtn.setChecked(false);
        }
    }

    /**
     * When start and end fall in the same year a shorter date format without the year is used;
     * otherwise both dates include the year. The weekday is added to each label and the clock
     * times go into the separate time fields.
     */
    private void updateBeginAndTime() {
        String beginDay;
        String endDay;
        if (TimeUtils.equalsYear(mMeetInviteVo.getBeginTime(), mMeetInviteVo.getEndTime())) {
            beginDay = TimeUtils.formatSimpleDateDay2(mMeetInviteVo.getBeginTime());
            endDay = TimeUtils.formatSimpleDateDay2(mMeetInviteVo.getEndTime());
        } else {
            beginDay = TimeUtils.formatToDay(mMeetInviteVo.getBeginTime());
            endDay = TimeUtils.formatToDay(mMeetInviteVo.getEndTime());
        }
        String beginWeek = TimeUtil2.getWeekDay(mMeetInviteVo.getBeginTime());
        String endWeek = TimeUtil2.getWeekDay(mMeetInviteVo.getEndTime());
        startTimeTitleTv.setText(getString(R.string.start_time_label, beginDay + " " + beginWeek));
        endTimeTitleTv.setText(getString(R.string.end_time_label, endDay + " " + endWeek));

        String beginTime = TimeUtils.formatMinutesSecond(mMeetInviteVo.getBeginTime());
        String endTime = TimeUtils.formatMinutesSecond(mMeetInviteVo.getEndTime());
        startTimeTv.setText(beginTime);
        endTimeTv.setText(endTime);
    }

    private void initEdit() {
        titleTv.setText(getString(R.string.edit_meet_invite));

        // Without an invite to edit there is nothing to load, so the screen closes.
        if (mMeetInviteVo == null) {
            finish();
            return;
        }
        // The clone is taken before the mail flag is changed, so the baseline keeps the original
        // pushMail value.
        mOldMeetInviteVo = mMeetInviteVo.clone();
        MailManagerService service = Router.getService(MailManagerService.class, "mail");
        // With the mail service present but no local account, mail push is turned off, because
        // mail cannot be sent from this device.
        if (service != null && service.getLoaclAccountSize() == 0) {
            mMeetInviteVo.setPushMail(false);
        }
    }

    private void initCreateFromRoom() {
        titleTv.setText(getString(R.string.create_meet_invite));

        // Start, end, address and room identifiers all come from the booking; a missing booking
        // closes the screen.
        MyBookRoomVo myBookRoomVo = (MyBookRoomVo) getIntent().getSerializableExtra("myBookRoomVo");
        if (myBookRoomVo == null) {
            finish();
            return;
        }

        if (mMeetInviteVo == null) {
            mMeetInviteVo = new MeetInviteVo();
        }

        mMeetInviteVo.setBeginTime(myBookRoomVo.getBeginTime());
        mMeetInviteVo.setEndTime(myBookRoomVo.getEndTime());
        mMeetInviteVo.setAddress(myBookRoomVo.getRoom().getName());
        mMeetInviteVo.setMeetingRoomId(myBookRoomVo.getBid());
        mMeetInviteVo.setRoomOrgId(myBookRoomVo.getOrgId());
        mMeetInviteVo.setRoomAddrId(myBookRoomVo.getRoomId());

        mMeetInviteVo.setRoomName(myBookRoomVo.getRoomName());

        // The default reminder is the largest of 15, 10 or 5 minutes that still falls after now;
        // for example a start 12 minutes away (720,000 ms) is above 10 minutes (600,000 ms) and
        // gets 10, and a start 3 minutes away gets 0.
        long diff = mMeetInviteVo.getBeginTime() - AccountManager.getInstance().getNowTime();
        if (diff > 1000 * 60 * 15) {
            mMeetInviteVo.setRemindMin(15);
        } else if (diff > 1000 * 60 * 10) {
            mMeetInviteVo.setRemindMin(10);
        } else if (diff > 1000 * 60 * 5) {
            mMeetInviteVo.setRemindMin(5);
        } else {
            mMeetInviteVo.setRemindMin(0);
        }

        // New invites start with the message reminder off.
        mMeetInviteVo.setRemindType(0);
    }

    private void initCreate() {
        titleTv.setText(getString(R.string.create_meet_invite));
        if (mMeetInviteVo == null) {
            mMeetInviteVo = new MeetInviteVo();
        }

        // A start time of zero or less means none was given: the default reminder time is used
        // with a two-hour meeting and a 15-minute reminder.
        if (mMeetInviteVo.getBeginTime() <= 0) {
            mMeetInviteVo.setBeginTime(TimeUtils.getDefaultRemindTime());
            mMeetInviteVo.setEndTime(mMeetInviteVo.getBeginTime() + (1000 * 60 * 60 * 2));
            mMeetInviteVo.setRemindMin(15);
        } else {
            // A given start always gets an end two hours later, and a reminder chosen the same way
            // as in initCreateFromRoom, by how far away the start is.
            mMeetInviteVo.setEndTime(mMeetInviteVo.getBeginTime() + (1000 * 60 * 60 * 2));
            long diff = mMeetInviteVo.getBeginTime() - AccountManager.getInstance().getNowTime();
            if (diff > 1000 * 60 * 15) {
                mMeetInviteVo.setRemindMin(15);
            } else if (diff > 1000 * 60 * 10) {
                mMeetInviteVo.setRemindMin(10);
            } else if (diff > 1000 * 60 * 5) {
                mMeetInviteVo.setRemindMin(5);
            } else {
                mMeetInviteVo.setRemindMin(0);
            }
        }

        mMeetInviteVo.setRemindType(0);

        // With no recorders yet, the current user becomes the only recorder, so the recorder view
        // always starts with the creator.
        if (CollectionsUtil.isEmpty(mMeetInviteVo.getRecorders())) {
            mMeetInviteVo.setRecorders(new ArrayList<>());
            MeetInviteMemberVo memberVo = new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName());
            mMeetInviteVo.getRecorders().add(memberVo);
        }
    }

    /**
     * Picks how many leading reminder labels to offer from the time left until the start; for
     * example a start 45 minutes away (2,700,000 ms) is over 30 minutes but not over an hour, so
     * the first five labels are offered.
     */
    private void adjustRemindChoices() {
        // Uses the device clock, while the init methods use AccountManager's now time for the same
        // kind of comparison.
        long begin = mMeetInviteVo.getBeginTime() - System.currentTimeMillis();
        List<String> remindChoices;
        if (begin > 1000 * 60 * 60 * 24) {
            remindChoices = getRemindChoiceArray(7);
        } else if (begin > 1000 * 60 * 60) {
            remindChoices = getRemindChoiceArray(6);
        } else if (begin > 1000 * 60 * 30) {
            remindChoices = getRemindChoiceArray(5);
        } else if (begin > 1000 * 60 * 15) {
            remindChoices = getRemindChoiceArray(4);
        } else if (begin > 1000 * 60 * 10) {
            remindChoices = getRemindChoiceArray(3);
        } else if (begin > 1000 * 60 * 5) {
            remindChoices = getRemindChoiceArray(2);
        } else {
            remindChoices = getRemindChoiceArray(1);
        }
        chooseType.setData(remindChoices);
    }

    /**
     * Moves the reminder only when it would fall before now, that is when its lead time is longer
     * than the time left; the new value is the largest step shorter than the time left.
     */
    private void adjustRemindTime() {
        // Worked case: a 60-minute reminder with the start 45 minutes away gives 3,600,000 >
        // 2,700,000, so the 30-minute branch is taken because 1,800,000 < 2,700,000.
        long choice = mMeetInviteVo.getRemindMin() * 60 * 1000L;
        long begin = mMeetInviteVo.getBeginTime() - System.currentTimeMillis();
        if (choice > begin) {
            if (1000 * 60 * 60 * 24 < begin) {
                mMeetInviteVo.setRemindMin(1440);
                remindTimeTv.setText(getString(R.string.remind_before_1day));
            } else if (1000 * 60 * 60 < begin) {
                mMeetInviteVo.setRemindMin(60);
                remindTimeTv.setText(getString(R.string.remind_before_60min));
            } else if (1000 * 60 * 30 < begin) {
                mMeetInviteVo.setRemindMin(30);
                remindTimeTv.setText(getString(R.string.remind_before_30min));
            } else if (1000 * 60 * 15 < begin) {
                mMeetInviteVo.setRemindMin(15);
                remindTimeTv.setText(getString(R.string.remind_before_15min));
            } else if (1000 * 60 * 10 < begin) {
                mMeetInviteVo.setRemindMin(10);
                remindTimeTv.setText(getString(R.string.remind_before_10min));
            } else if (1000 * 60 * 5 < begin) {
                mMeetInviteVo.setRemindMin(5);
                remindTimeTv.setText(getString(R.string.remind_before_5min));
            } else {
                mMeetInviteVo.setRemindMin(0);
                remindTimeTv.setText(getString(R.string.remind_at_time));
            }
        }
    }

    /**
     * Clamps count to the range 1 to 7 and returns that many labels from the start of
     * mRemindChoiceArray, so the label order must go from shortest to longest lead time.
     */
    private List<String> getRemindChoiceArray(int count) {
        if (count < 1) {
            count = 1;
        }
        if (count > 7) {
            count = 7;
        }
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            choices.add(mRemindChoiceArray[i]);
        }
        return choices;
    }

    /**
     * Any DropMeetInviteEvent on the bus closes this screen, whatever it holds; this handler is
     * why onCreate registers with EventBus.
     */
    public void onEventMainThread(DropMeetInviteEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views, releases the presenter and unregisters from EventBus, mirroring the
        // setup in onCreate.
        bind.unbind();
        mPresent.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Edit mode always asks for confirmation; create mode leaves silently only when content,
        // voice and members are all empty.
        if (mTypeMode == TYPE_MODE_EDIT) {
            showCancelDialog();
            return;
        }
        if (StringUtils.isEmpty(mMeetInviteVo.getContent()) && StringUtils.isEmpty(mMeetInviteVo.getVoiceUrl()) && CollectionsUtil.isEmpty(mMeetInviteVo.getMembers())) {
            finish();
        } else {
            showCancelDialog();
        }
    }

    /**
     * The dialog text differs between edit and create, and confirming runs finish without saving.
     */
    private void showCancelDialog() {
        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        if (mTypeMode == TYPE_MODE_EDIT) {
            tv.setText(getText(R.string.not_finish_content));
        } else {
            tv.setText(getText(R.string.dialog_cancel_create_meet_invite));
        }
        CommonDialog dialog = new CommonDialog(this, this::finish);
        dialog.setView(tv);
        dialog.show();
    }

    @OnClick({R.id.back, R.id.address_layout, R.id.members_layout, R.id.msg_remind_tv, R.id.phone_remind_tv, R.id.remind_time_layout, R.id.right_tv, R.id.input_layout, R.id.content_et, R.id.app_remind_tv, R.id.member_tag_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_time_layout:
                // Preselects the label that is currently shown, then opens the picker in place.
                chooseType.setSelected(remindTimeTv.getText().toString());
                chooseType.setVisibility(View.VISIBLE);
                break;
            case R.id.input_layout:
            case R.id.content_et:
                // Tapping the content area closes the reminder picker if it is open.
                if (chooseType.isShown()) {
                    chooseType.setVisibility(View.GONE);
                }
                break;
            case R.id.member_tag_tv:
                // Turns the current members into UserVo entries so the picker opens with them
                // preselected; uids must be numeric strings, because Long.valueOf parses them.
                ArrayList<UserVo> member = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getMembers())) {
                    for (MeetInviteMemberVo vo : mMeetInviteVo.getMembers()) {
                        UserVo userVo = new UserVo();
                        userVo.uid = Long.valueOf(vo.getUid());
                        userVo.name = vo.getName();
                        member.add(userVo);
                    }
                }

                SelectPersonActivity.startCommonActivityForResult(this, 1, 1, 2000, 1, 256, member, 1, REQUEST_CODE_SELECT_ATTENDERS);
                break;
            case R.id.members_layout:
                // Hides the keyboard before leaving; with no members the plain person picker
                // opens, otherwise the receiver picker opens with the current members. Both return
                // under REQUEST_CODE_SELECT_ATTENDERS.
                CommonUtils.hideSoftKeyBoard(this, contentEt);
                if (mMeetInviteVo.getMembers() == null || mMeetInviteVo.getMembers().isEmpty()) {
                    SelectPersonActivity.startCommonActivityForResult(this, 1, 2000, 1, 1457, REQUEST_CODE_SELECT_ATTENDERS);
                } else {
                    ArrayList<UserVo> member1 = new ArrayList<>();
                    for (MeetInviteMemberVo vo : mMeetInviteVo.getMembers()) {
                        UserVo userVo = new UserVo();
                        userVo.uid = Long.valueOf(vo.getUid());
                        userVo.name = vo.getName();
                        member1.add(userVo);
                    }
                    SelectReceiverActivity.startCommonActivityForResult(this, 1, 2000, 1, 1457, member1, REQUEST_CODE_SELECT_ATTENDERS);
                }
                break;
            case R.id.address_layout:
                DataClick.onEvent(EventConstant.workbench_meetinginvite_choosemeetingroom);
                // A room id of zero or less means there is no booked room, so the free-text
                // address is passed; otherwise the current room is wrapped in a RoomChoiceVo so
                // the chooser opens on it. The invite's times go along in both cases.
                if (mMeetInviteVo.getRoomAddrId() <= 0) {
                    ChooseRoomActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), mMeetInviteVo.getBeginTime(), mMeetInviteVo.getEndTime()
                            , mMeetInviteVo.getAddress(), mMeetInviteVo.getMeetingId(), REQUEST_SELECT_ROOM);
                } else {
                    RoomVo roomVo = new RoomVo();
                    roomVo.setRoomId(mMeetInviteVo.getRoomAddrId());
                    roomVo.setName(mMeetInviteVo.getRoomName());
                    roomVo.setOrgId(mMeetInviteVo.getRoomOrgId());
                    ChooseRoomActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), mMeetInviteVo.getBeginTime(), mMeetInviteVo.getEndTime()
                            , new RoomChoiceVo(3, roomVo), mMeetInviteVo.getMeetingId(), REQUEST_SELECT_ROOM);
                }
                break;
            case R.id.app_remind_tv:
                showToast(getString(R.string.meet_app_remind_hint));
                break;
            case R.id.msg_remind_tv:
                // Toggles remindType between 0 and 1 and restyles the button right away, using the
                // same styles updateUI uses.
                if (mMeetInviteVo.getRemindType() == 1) {
                    mMeetInviteVo.setRemindType(0);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mMeetInviteVo.setRemindType(1);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;
            case R.id.phone_remind_tv:
                // Toggles the voice reminder flag with the same filled or outlined styles.
                if (mMeetInviteVo.getIsVoiceRemind()) {
                    mMeetInviteVo.setIsVoiceRemind(false);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mMeetInviteVo.setIsVoiceRemind(true);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                // The keyboard is hidden before checking and submitting.
                hideKeyBoard();
                createOrEdit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: content or voice
     * present, start time, end not before start, reminder time, content length, then room length
     * or address length.
     */
    private void createOrEdit() {
        if (StringUtils.isEmpty(mMeetInviteVo.getContent()) && StringUtils.isEmpty(mMeetInviteVo.getVoiceUrl())) {
            showToast(getString(R.string.meet_content_check));
            return;
        }
        // The start time plus 300,000 ms (five minutes) is the value checked for being overdue.
        if (TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime() + 1000 * 60 * 5)) {
            showToast(getString(R.string.begin_time_overdue));
            return;
        }

        if (mMeetInviteVo.getEndTime() < mMeetInviteVo.getBeginTime()) {
            showToast(getString(R.string.end_time_smaller));
            return;
        }

        // The reminder instant is the start minus remindMin minutes; for example a 10:00 start
        // with a 30-minute reminder is checked at 09:30, and the invite is refused if that time
        // counts as overdue.
        if (TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime() - (mMeetInviteVo.getRemindMin() * 60 * 1000L))) {
            showToast(getString(R.string.remind_time_early_now));
            return;
        }

        if (contentEt.getText().length() > CONTENT_MAX_LIMIT) {
            showToast(getString(R.string.meet_invite_content_exceed, CONTENT_MAX_LIMIT));
            return;
        }

        // With a booked room, a meeting longer than three days by TimeUtils.lengthByDay is
        // refused; the address length limit applies only when no room is booked.
        if (mMeetInviteVo.getRoomAddrId() > 0) {
            if (TimeUtils.lengthByDay(mMeetInviteVo.getBeginTime(), mMeetInviteVo.getEndTime()) > 3) {
                showToast(getString(R.string.meet_room_max_length));
                return;
            }
        } else if (!TextUtils.isEmpty(mMeetInviteVo.getAddress()) && mMeetInviteVo.getAddress().length() > ADDRESS_MAX_LIMIT) {
            showToast(getString(R.string.meet_invite_address_exceed));
            return;
        }

        switch (mTypeMode) {
            case TYPE_MODE_EDIT:
                // The edit is refused if the original start time has already passed; the check
                // uses the saved baseline, not the edited start, and the screen then closes.
                if (TimeUtil2.isOverdueRealTime(mOldMeetInviteVo.getBeginTime())) {
                    showToast(getString(R.string.edit_overdue));
                    finish();
                    return;
                }
                // Both branches make sure a MeetNeedVO exists before the invite goes to the
                // presenter.
                if (mMeetInviteVo.getMeetNeedVO() == null) {
                    mMeetInviteVo.setMeetNeedVO(new MeetNeedVO());
                }
                // When a room from another org is booked, the invite's org is switched to the
                // room's org.
                if (mMeetInviteVo.getRoomOrgId() > 0 && mMeetInviteVo.getOrgId() != mMeetInviteVo.getRoomOrgId()) {
                    mMeetInviteVo.setOrgId(mMeetInviteVo.getRoomOrgId());
                }
                showEditConfirmDialog();
                break;
            case TYPE_MODE_CREATE:
            case TYPE_MODE_CREATE_FROM_ROOM:
            case TYPE_MODE_CREATE_FROM_CHAT:
                DataClick.onEvent(EventConstant.workbench_meetinginvite_submit_click);
                if (mMeetInviteVo.getMeetNeedVO() == null) {
                    mMeetInviteVo.setMeetNeedVO(new MeetNeedVO());
                }
                // New invites always take the user's current org and are first sent with both
                // presenter flags true; the conflict callbacks below resend with flags turned off.
                mMeetInviteVo.setOrgId(AccountManager.getInstance().getCurrentOrgId());
                mPresent.create(mMeetInviteVo, true, true);
                break;
        }
    }

    private void showEditConfirmDialog() {
        TextView tv = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
        tv.setText(getText(R.string.dialog_confirm_edit_meet_invite));
        // Edits are sent only after this confirmation, with the baseline clone passed next to the
        // edited invite.
        CommonDialog dialog = new CommonDialog(this, () -> mPresent.edit(mMeetInviteVo, mOldMeetInviteVo, true, true));
        dialog.setView(tv);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied for the room, attendee and recorder codes; the mail
        // code is handled after this block so a cancel can turn the switch back off.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ROOM:
                    RoomChoiceVo roomChoiceVo = (RoomChoiceVo) data.getSerializableExtra("roomChoiceVo");
                    String addressString = data.getStringExtra("addressString");

                    // The chooser may return changed times; -1 means not returned, and only
                    // positive values replace the invite's times.
                    long beginTime = data.getLongExtra("beginTime", -1);
                    long endTime = data.getLongExtra("endTime", -1);
                    if (beginTime > 0) {
                        mMeetInviteVo.setBeginTime(beginTime);
                    }
                    if (endTime > 0) {
                        mMeetInviteVo.setEndTime(endTime);
                    }
                    RoomVo roomVo;
                    // No room chosen means a free-text address: it is stored and all room fields
                    // are reset to empty or zero, which later makes createOrEdit apply the address
                    // length limit.
                    if (roomChoiceVo == null || (roomVo = roomChoiceVo.getRoomVo()) == null) {
                        mMeetInviteVo.setAddress(addressString);
                        mMeetInviteVo.setRoomName("");
                        mMeetInviteVo.setRoomAddrId(0);
                        mMeetInviteVo.setRoomOrgId(0L);
                    } else {
                        mMeetInviteVo.setAddress(roomVo.getName());
                        mMeetInviteVo.setRoomName(roomVo.getName());
                        mMeetInviteVo.setRoomAddrId(roomVo.getRoomId());
                        mMeetInviteVo.setRoomOrgId(roomVo.getOrgId());
                    }
                    updateUI();
                    break;
                case REQUEST_CODE_SELECT_ATTENDERS:
                    // The member list is rebuilt from the picker result, and the current user is
                    // never added as a member.
                    List<UserVo> list = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (mMeetInviteVo.getMembers() == null) {
                        mMeetInviteVo.setMembers(new ArrayList<>());
                    }
                    if (mMeetInviteVo.getRecorders() == null) {
                        mMeetInviteVo.setRecorders(new ArrayList<>());
                    }
                    // 清空会议成员
                    mMeetInviteVo.getMembers().clear();
                    if (list != null) {
                        for (UserVo vo : list) {
                            if (!("" + vo.uid).equals(AccountManager.getInstance().getUserId())) {
                                MeetInviteMemberVo m = new MeetInviteMemberVo();
                                m.setUid(String.valueOf(vo.uid));
                                // In edit mode, a member who was already invited keeps name,
                                // reminder, delete flag, status, mail binding and reply data from
                                // the baseline; matching uses the list's contains and indexOf, so
                                // it depends on MeetInviteMemberVo equality. New members start
                                // with reminder on and no reply.
                                if (mTypeMode == TYPE_MODE_EDIT && mOldMeetInviteVo != null && !CollectionsUtil.isEmpty(mOldMeetInviteVo.getMembers()) && mOldMeetInviteVo.getMembers().contains(m)) {
                                    int index = mOldMeetInviteVo.getMembers().indexOf(m);
                                    MeetInviteMemberVo oldVo = mOldMeetInviteVo.getMembers().get(index);
                                    m.setName(oldVo.getName());
                                    m.setRemind(oldVo.isRemind());
                                    m.setDelete(oldVo.isDelete());
                                    m.setStatus(oldVo.getStatus());
                                    m.setBindingMail(oldVo.isBindingMail());
                                    m.setGmtReply(oldVo.getGmtReply());
                                    m.setReply(oldVo.getReply());
                                } else {
                                    m.setName(vo.name);
                                    m.setRemind(true);
                                    m.setDelete(false);
                                    m.setStatus(0);
                                    m.setBindingMail(false);
                                    m.setGmtReply(0);
                                    m.setReply(null);
                                }
                                mMeetInviteVo.getMembers().add(m);
                            }
                        }
                    }

                    // Recorders no longer among the members are dropped, then the current user is
                    // put back at index 0; this runs only when recorders already exist.
                    if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {
                        mMeetInviteVo.getRecorders().retainAll(mMeetInviteVo.getMembers());
                        mMeetInviteVo.getRecorders().add(0, new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName()));
                    }
                    setMemberLayout();
                    recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
                    break;
                case REQUEST_CODE_SELECT_RECORDER:
                    // Recorders are rebuilt the same way as members, with old data taken from the
                    // baseline's member list.
                    List<UserVo> list2 = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (mMeetInviteVo.getMembers() == null) {
                        mMeetInviteVo.setMembers(new ArrayList<>());
                    }
                    if (mMeetInviteVo.getRecorders() == null) {
                        mMeetInviteVo.setRecorders(new ArrayList<>());
                    }
                    // 清空记录人
                    mMeetInviteVo.getRecorders().clear();
                    if (!CollectionsUtil.isEmpty(list2)) {
                        for (UserVo vo : list2) {
                            MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();
                            meetInviteMemberVo.setUid(String.valueOf(vo.uid));
                            if (mTypeMode == TYPE_MODE_EDIT && mOldMeetInviteVo != null && !CollectionsUtil.isEmpty(mOldMeetInviteVo.getMembers()) && mOldMeetInviteVo.getMembers().contains(meetInviteMemberVo)) {
                                int index = mOldMeetInviteVo.getMembers().indexOf(meetInviteMemberVo);
                                MeetInviteMemberVo oldVo = mOldMeetInviteVo.getMembers().get(index);
                                meetInviteMemberVo.setName(oldVo.getName());
                                meetInviteMemberVo.setRemind(oldVo.isRemind());
                                meetInviteMemberVo.setDelete(oldVo.isDelete());
                                meetInviteMemberVo.setStatus(oldVo.getStatus());
                                meetInviteMemberVo.setBindingMail(oldVo.isBindingMail());
                                meetInviteMemberVo.setGmtReply(oldVo.getGmtReply());
                                meetInviteMemberVo.setReply(oldVo.getReply());
                            } else {
                                meetInviteMemberVo.setName(vo.name);
                                meetInviteMemberVo.setRemind(true);
                                meetInviteMemberVo.setDelete(false);
                                meetInviteMemberVo.setStatus(0);
                                meetInviteMemberVo.setBindingMail(false);
                                meetInviteMemberVo.setGmtReply(0);
                                meetInviteMemberVo.setReply(null);
                            }
                            mMeetInviteVo.getRecorders().add(meetInviteMemberVo);
                        }
                    }

                    // 记录人同时加入会议成员(自己除外)
                    if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {
                        for (MeetInviteMemberVo vo : mMeetInviteVo.getRecorders()) {
                            if (!mMeetInviteVo.getMembers().contains(vo) && !AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                                mMeetInviteVo.getMembers().add(vo);
                            }
                        }
                    }
                    setMemberLayout();
                    recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
                    break;
                default:
                    break;
            }
        }

        // Result of the mail login started by the switch: success turns mail push on and anything
        // else turns it off, so the switch never stays on without an account.
        if (requestCode == REQUEST_CODE_MAIL) {
            if (resultCode == RESULT_OK) {
                mailSbtn.setChecked(true);
                mMeetInviteVo.setPushMail(true);
            } else {
                mailSbtn.setChecked(false);
                mMeetInviteVo.setPushMail(false);
            }
        }
    }

    /**
     * Hides all avatars and the count first, then shows one avatar per member for up to three;
     * with four or more the first three are shown plus a count label formatted with the full size,
     * for example 5.
     */
    private void setMemberLayout() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        List<MeetInviteMemberVo> voList = mMeetInviteVo.getMembers();
        if (!CollectionsUtil.isEmpty(voList)) {
            addMemberFi.setText(R.string.icon_font_xiayibu);
            switch (voList.size()) {
                case 1:
                    member1AvatarView.setAvatar(voList.get(0).getName(), voList.get(0).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatar(voList.get(0).getName(), voList.get(0).getUid());
                    member2AvatarView.setAvatar(voList.get(1).getName(), voList.get(1).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatar(voList.get(0).getName(), voList.get(0).getUid());
                    member2AvatarView.setAvatar(voList.get(1).getName(), voList.get(1).getUid());
                    member3AvatarView.setAvatar(voList.get(2).getName(), voList.get(2).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatar(voList.get(0).getName(), voList.get(0).getUid());
                    member2AvatarView.setAvatar(voList.get(1).getName(), voList.get(1).getUid());
                    member3AvatarView.setAvatar(voList.get(2).getName(), voList.get(2).getUid());
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), voList.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            addMemberFi.setText(R.string.icon_font_xiayibu);
        }
    }

    /**
     * Sets the result and finishes before starting room approval or showing a toast; finish does
     * not destroy at once, so this activity is still a valid context for those calls.
     */
    @Override
    public void finishCreate(boolean isApprove) {
        Intent intent = new Intent();
        // The room-booking path gets no "createTime" extra; the other modes return the invite's
        // start time under that key.
        if (mTypeMode != TYPE_MODE_CREATE_FROM_ROOM) {
            intent.putExtra("createTime", mMeetInviteVo.getBeginTime());
        }
        // From chat, a forward message is built from the created invite, with creator, voice,
        // title, time range and an action made from the meeting id, and returned under "data" so
        // the caller can post it.
        if (mTypeMode == TYPE_MODE_CREATE_FROM_CHAT) {
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            ImScheduleVo scheduleVo = new ImScheduleVo();
            scheduleVo.setUid(mMeetInviteVo.getCreatorUid());
            scheduleVo.setName(mMeetInviteVo.getCreatorName());
            scheduleVo.setTime(mMeetInviteVo.getCreateTime());
            scheduleVo.setAudioUrl(mMeetInviteVo.getVoiceUrl());
            scheduleVo.setDuration(mMeetInviteVo.getVoiceLength());
            scheduleVo.setVoice(CollectionsUtil.toIntArray(mMeetInviteVo.getVoiceWave()));
            scheduleVo.setBizName(getString(R.string.invite_meeting));
            scheduleVo.setAction(CommonUtils.getWorkAction(3, mMeetInviteVo.getMeetingId()));
            scheduleVo.setColor("#4E9AFA");
            scheduleVo.setTitle(mMeetInviteVo.getContent());
            List<String> contents = new ArrayList<>();
            contents.add(getString(R.string.meet_time));
            contents.add(TimeUtils.formatSimpleDate2(mMeetInviteVo.getBeginTime()) + " - " + TimeUtils.formatSimpleDate2(mMeetInviteVo.getEndTime()));
            scheduleVo.setContent(contents);
            forwardMessageVo.setContent("[" + getString(R.string.invite_meeting) + "]");
            forwardMessageVo.setType(27);
            forwardMessageVo.setScheduleVo(scheduleVo);
            intent.putExtra("data", forwardMessageVo);
        }
        // Tells schedule lists to refresh; posted for create here and for edit in finishEdit.
        EventBus.getDefault().post(new EventUpdateSchedule(Integer.valueOf(3)));
        setResult(RESULT_OK, intent);
        finish();
        if (isApprove) {
            MeetRemindUtil.startRoomApprove(this, mMeetInviteVo.getMeetingId(), mMeetInviteVo.getRoomOrgId());
        } else {
            showToast(getString(R.string.create_successful));
        }
    }

    @Override
    public void finishEdit(boolean isApprove) {

        // The edited invite is returned under "edit_meetInviteVo", and an EventRoom of type 7 is
        // posted along with the schedule refresh.
        Intent intent = new Intent();
        intent.putExtra("edit_meetInviteVo", mMeetInviteVo);
        setResult(RESULT_OK, intent);

        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 7;
        EventBus.getDefault().post(eventRoom);


        EventBus.getDefault().post(new EventUpdateSchedule(Integer.valueOf(3)));
        finish();
        if (isApprove) {
            MeetRemindUtil.startRoomApprove(this, mMeetInviteVo.getMeetingId(), mMeetInviteVo.getRoomOrgId());
        } else {
            showToast(getString(R.string.edit_successful));
        }
    }

    /**
     * On a room approval conflict the user can go on; the retry uses the same mode split as
     * createOrEdit with both presenter flags false.
     */
    @Override
    public void onRoomApproveConflict() {
        ShowDialogUtil.showDialogWithCustomButton(this, getString(R.string.room_approve_conflict), getString(R.string.room_approve_conflict_cancel), getString(R.string.room_approve_conflict_continue), null, () -> {
            switch (mTypeMode) {
                case TYPE_MODE_CREATE_FROM_ROOM:
                case TYPE_MODE_CREATE_FROM_CHAT:
                case TYPE_MODE_CREATE:
                    mPresent.create(mMeetInviteVo, false, false);
                    break;
                default:
                    mPresent.edit(mMeetInviteVo, mOldMeetInviteVo, false, false);
                    break;
            }
        });
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Lists the names of the clashing attendees in a dialog; continuing resends with the first
     * flag still true and the second false, which differs from the room-conflict retry.
     */
    @Override
    public void onMemberConflict(List<MemberUser> memberUsers) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_conflict_members, null);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        StringBuilder sb = new StringBuilder();
        sb.append("参会人:");
        for (MemberUser memberUser : memberUsers) {
            sb.append(memberUser.getName()).append("、");
        }
        // 把"、" 删掉
        sb.deleteCharAt(sb.length() - 1);
        sb.append(",时间冲突!");
        tvDesc.setText(sb.toString());


        CommonDialog commonDialog = new CommonDialog(this, () -> {
            switch (mTypeMode) {
                case TYPE_MODE_CREATE_FROM_ROOM:
                case TYPE_MODE_CREATE_FROM_CHAT:
                case TYPE_MODE_CREATE:
                    mPresent.create(mMeetInviteVo, true, false);
                    break;
                default:
                    mPresent.edit(mMeetInviteVo, mOldMeetInviteVo, true, false);
                    break;
            }
        });

        commonDialog.setTitle("确定继续发布?");
        commonDialog.setView(view);
        commonDialog.show();
    }

    /**
     * Loading callbacks from the presenter are forwarded to the base class's progress dialog.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

}
