/*
 * Creates or edits one team reminder, held in a TeamRemindVo passed in the launching intent.
 * onCreate reads the mode extra, prepares the object in initCreate or initEdit, attaches listeners
 * and then has updateUI paint every section from it. After that, each control writes its change
 * straight back into mTeamRemindVo, so that object is the state the whole screen shares and the
 * one that gets submitted. createOrEdit validates it and hands it to
 * CreateOrEditTeamRemindPresenter, and the contract callbacks finishCreate, finishEdit and
 * showError close or repaint the screen. Member choice goes out to contact pickers and comes back
 * through onActivityResult.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.miniapp.model.ScheduleModel;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.BaseUploadAttachmentActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 团队备忘录
 * 创建备忘录
 */
public class CreateOrEditTeamRemindActivity extends BaseUploadAttachmentActivity implements CreateOrEditTeamRemindContract.View {

    /**
     * Request code used by both member-picker launches; it is the only code onActivityResult acts
     * on.
     */
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 30000;
    private static final int REQUEST_SELECT_DISK = 30003;

    @BindView(R.id.right_tv)
    TextView rightTv;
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

    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;

    @BindView(R.id.team_app_remind_tv)
    TextView teamAppRemindTv;
    @BindView(R.id.team_msg_remind_tv)
    TextView teamMsgRemindTv;
    @BindView(R.id.team_phone_remind_tv)
    TextView teamPhoneRemindTv;

    @BindView(R.id.timing_send_sbtn)
    SwitchButton timingSendSbtn;
    @BindView(R.id.send_time_layout)
    RelativeLayout sendTimeLayout;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.send_time_arrow_iv)
    FontIcon sendTimeArrowIv;

    @BindView(R.id.text_input_layout)
    LinearLayout textInputLayout;
    @BindView(R.id.from_layout)
    RelativeLayout fromLayout;
    @BindView(R.id.from_icon_view)
    SimpleDraweeView fromIconView;
    @BindView(R.id.from_title_tv)
    TextView fromTitleTv;
    @BindView(R.id.from_content_tv)
    FontIcon fromContentTv;

    @BindView(R.id.timing_send_layout)
    RelativeLayout timingSendLayout;
    @BindView(R.id.team_part_layout)
    LinearLayout teamPartLayout;

    private Unbinder unbind;
    /**
     * Intent extra key for the screen mode. onCreate reads it with a default of 0, which matches
     * neither mode, so a launch without it ends in finish().
     */
    private static final String TYPE_MODE = "typeMode";
    private static final int TYPE_MODE_CREATE = 1;
    private static final int TYPE_MODE_EDIT = 2;
    private int mTypeMode;
    /**
     * Working object that every control edits and that createOrEdit validates and submits.
     */
    private TeamRemindVo mTeamRemindVo;
    /**
     * Cloned in initEdit before the push-mail flag is adjusted. It is read by the timing-send
     * toast check, used to restore member details in onActivityResult, and passed alongside the
     * edited copy to the presenter.
     */
    private TeamRemindVo mOldTeamRemindVo;//编辑模式时的初始数据

    /**
     * Built on the first tap of the send-time row and reused afterwards, so later taps reopen the
     * same dialog.
     */
    private TimePickerDialog mRemindTimeDialog;
    private CreateOrEditTeamRemindPresenter mPresent;

    /**
     * Starts create mode without expecting a result. A null teamRemindVo is tolerated because
     * initCreate substitutes a new one.
     */
    public static void createTeamActivity(Context context, TeamRemindVo teamRemindVo) {
        Intent intent = new Intent(context, CreateOrEditTeamRemindActivity.class);
        intent.putExtra(TYPE_MODE, TYPE_MODE_CREATE);
        intent.putExtra("teamRemindVo", teamRemindVo);
        context.startActivity(intent);
    }

    /**
     * Starts create mode for a result with a fresh, empty TeamRemindVo that initCreate then fills
     * with defaults.
     */
    public static void startCreateActivityForResult(Activity activity, long dateMillis, int requestCode){
        TeamRemindVo teamRemindVo = new TeamRemindVo();
        startCreateActivityForResult(activity, teamRemindVo, requestCode);
    }

    public static void startCreateActivityForResult(Activity activity, TeamRemindVo teamRemindVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditTeamRemindActivity.class);
        intent.putExtra(TYPE_MODE, TYPE_MODE_CREATE);
        intent.putExtra("teamRemindVo", teamRemindVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode needs a non-null teamRemindVo; initEdit finishes the screen when it is missing.
     */
    public static void startEditActivityForResult(Activity activity, TeamRemindVo teamRemindVo, int requestCode) {
        Intent intent = new Intent(activity, CreateOrEditTeamRemindActivity.class);
        intent.putExtra(TYPE_MODE, TYPE_MODE_EDIT);
        intent.putExtra("teamRemindVo", teamRemindVo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_teamremind);
        // Views must be bound before initCreate, initEdit or updateUI touch them; the Unbinder is
        // released in onDestroy.
        unbind = ButterKnife.bind(this);
        mPresent = new CreateOrEditTeamRemindPresenter(this);
        // The object is read before the mode so that both init paths can inspect or replace it.
        mTeamRemindVo = (TeamRemindVo) getIntent().getSerializableExtra("teamRemindVo");
        mTypeMode = getIntent().getIntExtra(TYPE_MODE, 0);
        switch (mTypeMode) {
            case TYPE_MODE_CREATE:
                initCreate();
                break;
            case TYPE_MODE_EDIT:
                initEdit();
                break;
            // Any mode other than create or edit closes the screen.
            default:
                finish();
                break;
        }
        // Listeners are attached before updateUI on purpose. Setting the text there fires the
        // TextWatcher, which fills in the length counter, and checking the switch fires its
        // listener, which shows the send-time row.
        initListener();
        updateUI();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback is stopped only when a recording is on screen and has a path, so leaving the
        // screen does not keep audio playing.
        if (recordView.isShown() && !StringUtils.isEmpty(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }
    }

    /**
     * Requires the passed object. It sets the edit title and hint and keeps a baseline clone. It
     * turns push mail off when the mail service cannot be found or reports zero local accounts.
     */
    private void initEdit() {
        if (mTeamRemindVo == null) {
            finish();
            return;
        }
        titleTv.setText(getString(R.string.edit_team_remind));
        contentEt.setHint(R.string.edit_team_remind);
        // The clone is taken before setPushMail, so the baseline keeps the flag the reminder was
        // loaded with.
        mOldTeamRemindVo = mTeamRemindVo.clone();
        // Looks up the mail service by the key "mail"; either a missing service or a size of 0
        // clears push mail.
        MailManagerService service = Router.getService(MailManagerService.class, "mail");
        if (service != null) {
            int size = service.getLoaclAccountSize();
            if (size == 0) {
                mTeamRemindVo.setPushMail(false);
            }
        } else {
            mTeamRemindVo.setPushMail(false);
        }
    }

    /**
     * Whatever the caller passed in, create mode always starts with type 2, timing send off,
     * remind time 0 and remind type 0. Content and source are kept.
     */
    private void initCreate() {
        titleTv.setText(R.string.create_team_remind);
        contentEt.setHint(R.string.create_team_remind_hint);
        if (mTeamRemindVo == null) {
            mTeamRemindVo = new TeamRemindVo();
        }
        // Type 2 is the value createOrEdit checks before logging the team-notice submit event.
        mTeamRemindVo.setType(2);
        mTeamRemindVo.setIsTimingSend(false);
        mTeamRemindVo.setRemindTime(0);
        mTeamRemindVo.setRemindType(0);
        int fromSource = mTeamRemindVo.getFromSource();
        // 来自邮件
        if (fromSource == 1) {
            mTeamRemindVo.setContent(getString(R.string.label_from_mail, mTeamRemindVo.getContent()));
        }
    }

    /**
     * Repaints every section from mTeamRemindVo without changing it. For that reason showError
     * also calls it to bring the screen back in line with the object.
     */
    private void updateUI() {
        //语音
        if (!TextUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
            // The voice player is shown only when a voice URL exists; its length and wave data
            // come from the same object.
            recordView.loadRecordUrl(mTeamRemindVo.getVoiceUrl(), mTeamRemindVo.getVoiceLength(),
                    mTeamRemindVo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
        } else {
            recordView.setVisibility(View.GONE);
        }

        //文字内容
        if (!TextUtils.isEmpty(mTeamRemindVo.getContent())) {
            // Text is converted to smiley spans for display, and the cursor is placed at the end
            // of the stored content.
            contentEt.setText(SmileUtils.getSmiledText(CreateOrEditTeamRemindActivity.this, mTeamRemindVo.getContent()));
            contentEt.setSelection(mTeamRemindVo.getContent().length());
        }

        //附件
        updateAttachUI();

        //来自
        try {
            // Source 4 carries a JSON extra. getString throws when iconurl, title or subtitle is
            // missing, and the catch then hides the row again. For example, an extra of "{}" first
            // shows the row and then hides it.
            if (mTeamRemindVo.getFromSource() == 4 && !TextUtils.isEmpty(mTeamRemindVo.getExtra())) {
                fromLayout.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(mTeamRemindVo.getExtra());
                String iconUrl = jsonObject.getString("iconurl");
                String title = jsonObject.getString("title");
                String subtitle = jsonObject.getString("subtitle");
                fromIconView.setImageURI(iconUrl);
                fromTitleTv.setText(title);
                fromContentTv.setText(subtitle);
            } else {
                fromLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fromLayout.setVisibility(View.GONE);
        }

        //添加备忘录对象
        setMemberLayout();
        // The team section is always shown on this screen.
        teamPartLayout.setVisibility(View.VISIBLE);

        //提醒形式
        if (mTeamRemindVo.getRemindType() == 1) {
            teamMsgRemindTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }
        if (mTeamRemindVo.getIsVoiceRemind()) {
            teamPhoneRemindTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        //定时发送
        if (mTeamRemindVo.getIsTimingSend()) {
            timingSendSbtn.setChecked(true);
            sendTimeLayout.setVisibility(View.VISIBLE);
            // Only a positive send time is formatted to the minute.
            if (mTeamRemindVo.getSendTime() > 0) {
                sendTimeTv.setText(TimeUtils.formatToMinute(mTeamRemindVo.getSendTime()));
            } else {
                sendTimeTv.setText("");
            }
        } else {
            timingSendSbtn.setChecked(false);
            sendTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows avatars for at most the first three members. With more than three it also shows
     * task_member_more formatted with the full count; for example, 5 members show three avatars
     * plus the count 5. Every avatar is hidden first, so a shorter list leaves no stale faces
     * behind.
     */
    private void setMemberLayout() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);

        List<TeamRemindMemberVo> members = mTeamRemindVo.getMembers();
        if (CollectionsUtil.isEmpty(members)) {
            addMemberFi.setText(com.belrebex.base.R.string.icon_font_xiayibu);
        } else {
            addMemberFi.setText(com.belrebex.base.R.string.icon_font_xiayibu);
            switch (members.size()) {
                case 1:
                    member1AvatarView.setAvatar(members.get(0).getName(), members.get(0).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatar(members.get(0).getName(), members.get(0).getUid());
                    member2AvatarView.setAvatar(members.get(1).getName(), members.get(1).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatar(members.get(0).getName(), members.get(0).getUid());
                    member2AvatarView.setAvatar(members.get(1).getName(), members.get(1).getUid());
                    member3AvatarView.setAvatar(members.get(2).getName(), members.get(2).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatar(members.get(0).getName(), members.get(0).getUid());
                    member2AvatarView.setAvatar(members.get(1).getName(), members.get(1).getUid());
                    member3AvatarView.setAvatar(members.get(2).getName(), members.get(2).getUid());
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), members.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Base-class hook that reads attachments from the working object, so uploads act on
     * mTeamRemindVo directly.
     */
    @Override
    protected List<AttachmentVO> getAttachments() {
        return mTeamRemindVo.getAttachments();
    }

    /**
     * Base-class hook that stores the attachment list back on the working object.
     */
    @Override
    protected void setAttachments(List attachments) {
        mTeamRemindVo.setAttachments(attachments);
    }

    /**
     * Calls the base listeners first, then adds this screen's own.
     */
    @Override
    protected void initListener() {
        super.initListener();

        //滚动时隐藏键盘
        scrollView.setOnScrollListener(this::hideKeyBoard);

        //语音删除
        recordView.setDeleteClickListener(() -> {
            mTeamRemindVo.setVoiceUrl(null);
            mTeamRemindVo.setVoiceLength(0);
            mTeamRemindVo.setVoiceWave(null);
        });

        //字数监听
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ori;
                ori = getString(com.belrebex.base.R.string.hint_content_length, s.length(), 1000);
                String num = "" + s.length();
                CharSequence mark;
                if (s.length() > 1000) {
                    mark = StringUtils.colorString(ori, num.length(), getResources()
                            .getColor(com.belrebex.mail.R.color.c_caution), getResources()
                            .getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(mark);
                } else {
                    mark = StringUtils.colorString(ori, num.length(), getResources()
                            .getColor(com.belrebex.push.R.color.c_dark), getResources()
                            .getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(mark);
                }

                // The counter stays hidden below 970 characters and appears from 970 on, within 30
                // characters of the limit.
                if (s.length() < 970) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // Keeps the object in sync with the text, because validation reads the object
                // rather than the EditText.
                mTeamRemindVo.setContent(s.toString());
            }
        });


        // Mirrors the switch into the object and shows or hides the send-time row.
        timingSendSbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Belongs to this single listener instance, so the cancellation toast appears at most
            // once per screen.
            private boolean hasToast = false;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTeamRemindVo.setIsTimingSend(isChecked);
                if (isChecked) {
                    sendTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    sendTimeLayout.setVisibility(View.GONE);
                }

                if (!hasToast) {
                    if (mTypeMode == TYPE_MODE_EDIT) {
                        // The toast fires only in edit mode, when the original reminder had timing
                        // send on and the user has just turned it off.
                        if (mOldTeamRemindVo.getIsTimingSend() && !mTeamRemindVo.getIsTimingSend()) {
                            showToast(getString(R.string.team_remind_cancel_timing_send));
                            hasToast = true;
                        }
                    }
                }
            }
        });

    }

    /**
     * Releases the view bindings and lets the presenter clean up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
        mPresent.onDestroy();
    }

    /**
     * Edit mode always asks for confirmation. Create mode closes at once when there is neither
     * text nor voice; members and attachments are not counted.
     */
    @Override
    public void onBackPressed() {
        if (mTypeMode == TYPE_MODE_EDIT) {
            showCancelDialog();
        } else {
            if (StringUtils.isEmpty(mTeamRemindVo.getContent()) && StringUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
                finish();
            } else {
                showCancelDialog();
            }
        }
    }


    /**
     * Single click handler for the header, member, reminder-type and send-time views listed in the
     * annotation.
     */
    @OnClick({R.id.team_app_remind_tv, R.id.member_tag_tv, R.id.back, R.id.right_tv, R.id.members_layout, R.id.team_phone_remind_tv, R.id.send_time_layout, R.id.team_msg_remind_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_tv:
                // The keyboard is hidden before validation so that toasts and dialogs are not
                // covered.
                hideKeyBoard();
                createOrEdit();
                break;
            case R.id.member_tag_tv:
                // Preselects the current members. Long.valueOf throws on a uid string that is not
                // numeric.
                ArrayList<UserVo> userList = new ArrayList<>();
                if (CollectionsUtil.isNotEmpty(mTeamRemindVo.getMembers())) {
                    for (TeamRemindMemberVo task : mTeamRemindVo.getMembers()) {
                        UserVo user = new UserVo();
                        user.uid = Long.valueOf(task.getUid());
                        user.name = task.getName();
                        userList.add(user);
                    }
                }
                SelectPersonActivity.startCommonActivityForResult(this, 1, 1, 2000,
                        1, 256, userList, 1, REQUEST_CODE_SELECT_ATTENDERS);
                break;
            case R.id.members_layout:
                // An empty member list opens the person picker; a non-empty list opens the
                // receiver picker with the current members. Both use the same request code, so the
                // result is handled the same way.
                CommonUtils.hideSoftKeyBoard(this, contentEt);
                if (mTeamRemindVo.getMembers() == null || mTeamRemindVo.getMembers().isEmpty()) {
                    SelectPersonActivity.startCommonActivityForResult(this, 1, 2000, 1, 433, REQUEST_CODE_SELECT_ATTENDERS);
                } else {
                    ArrayList<UserVo> userVos = new ArrayList<>();
                    for (TeamRemindMemberVo task : mTeamRemindVo.getMembers()) {
                        UserVo user = new UserVo();
                        user.uid = Long.valueOf(task.getUid());
                        user.name = task.getName();
                        userVos.add(user);
                    }
                    SelectReceiverActivity.startCommonActivityForResult(this, 1, 2000, 1, 433, userVos, REQUEST_CODE_SELECT_ATTENDERS);
                }
                break;
            case R.id.team_phone_remind_tv:
                // Toggles voice reminding, writing the flag to the object and restyling the chip
                // to match.
                if (mTeamRemindVo.getIsVoiceRemind()) {
                    mTeamRemindVo.setIsVoiceRemind(false);
                    teamPhoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mTeamRemindVo.setIsVoiceRemind(true);
                    teamPhoneRemindTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                    teamPhoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;
            case R.id.send_time_layout:
                // The picked string is converted to a minute timestamp. Overdue picks only show a
                // toast and keep the previous send time; accepted picks are displayed exactly as
                // picked.
                if (mRemindTimeDialog == null) {
                    mRemindTimeDialog = new TimePickerDialog(this, pickedDateTime -> {
                        long time = TimeUtils.timeToMinute(pickedDateTime);
                        if (TimeUtil2.isOverdueRealTime(time)) {
                            showToast(getString(R.string.remind_send_time_overdue));
                            return;
                        }
                        mTeamRemindVo.setSendTime(time);
                        sendTimeTv.setText(pickedDateTime);
                    });
                    mRemindTimeDialog.show();
                } else {
                    mRemindTimeDialog.show();
                }
                break;
            case R.id.team_msg_remind_tv:
                // Switches remind type between 1 (selected) and 0 (not selected).
                if (mTeamRemindVo.getRemindType() == 1) {
                    mTeamRemindVo.setRemindType(0);
                    teamMsgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
                    teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mTeamRemindVo.setRemindType(1);
                    teamMsgRemindTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
                    teamMsgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;
            case R.id.team_app_remind_tv:
                // The app-reminder chip changes no state; it only shows a hint.
                showToast(getString(R.string.meet_app_remind_hint_2));
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in this order, and the first one that fails shows a toast and stops: content
     * or voice present, text of 1000 characters or fewer, at least one member, a send time set, a
     * send time not in the past. For example, timing send with a send time of 0 fails the
     * send-time check before the overdue check is reached.
     */
    private void createOrEdit() {
        if (StringUtils.isEmpty(mTeamRemindVo.getContent()) && StringUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
            showToast(getString(R.string.team_remind_content_check));
            return;
        }
        if (mTeamRemindVo.getContent() != null && mTeamRemindVo.getContent().length() > 1000) {
            showToast(getString(R.string.meet_invite_content_exceed, 1000));
            return;
        }
        if (CollectionsUtil.isEmpty(mTeamRemindVo.getMembers())) {
            showToast(getString(R.string.team_remind_memebers_check));
            return;
        }
        if (mTeamRemindVo.getIsTimingSend() && mTeamRemindVo.getSendTime() <= 0) {
            showToast(getString(R.string.team_remind_send_time_check));
            return;
        }
        // The send time is compared with System.currentTimeMillis, so it is held in epoch
        // milliseconds.
        if (mTeamRemindVo.getIsTimingSend() && mTeamRemindVo.getSendTime() < System.currentTimeMillis()) {
            showToast(getString(R.string.remind_send_time_overdue));
            return;
        }
        // With timing send off, any earlier pick is cleared so that no stale send time is
        // submitted.
        if (!mTeamRemindVo.getIsTimingSend()) {
            mTeamRemindVo.setSendTime(0);
        }

        // Create submits at once and then logs an analytics event by type; edit asks for
        // confirmation first.
        if (mTypeMode == TYPE_MODE_CREATE) {
            mPresent.create(mTeamRemindVo);
            if(mTeamRemindVo.getType() == 2){
                DataClick.onEvent(EventConstant.workbench_teamnotice_submit_click);
            } else if(mTeamRemindVo.getType() == 5){
                DataClick.onEvent(EventConstant.workbench_issues_submit_click);
            }
        } else if (mTypeMode == TYPE_MODE_EDIT) {
            showEditConfirmDialog();
        }
    }

    /**
     * Confirming finishes the screen without saving; the message differs between edit and create
     * mode.
     */
    private void showCancelDialog() {
        TextView textView = (TextView) View.inflate(CreateOrEditTeamRemindActivity.this, R.layout.dialog_text_view, null);
        if(mTypeMode == TYPE_MODE_EDIT) {
            textView.setText(getText(R.string.not_finish_content));
        }else {
            textView.setText(getText(R.string.dialog_cancel_create_team_remind));
        }
        CommonDialog dialog = new CommonDialog(CreateOrEditTeamRemindActivity.this, () -> {
            finish();
        });
        dialog.setView(textView);
        dialog.show();
    }

    /**
     * Only a confirmed dialog sends the edited object and the untouched baseline to the presenter.
     */
    private void showEditConfirmDialog() {
        TextView textView = (TextView) View.inflate(CreateOrEditTeamRemindActivity.this, R.layout.dialog_text_view, null);
        textView.setText(getString(R.string.dialog_confirm_edit_team_remind));
        CommonDialog dialog = new CommonDialog(this, () -> {
            mPresent.edit(mTeamRemindVo, mOldTeamRemindVo);
        });
        dialog.setView(textView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick returns here and leaves the current members as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_ATTENDERS:
                List<UserVo> userList = (List<UserVo>) IntentWrapper.getExtra(intent, "userList");
                if (mTeamRemindVo.getMembers() == null) {
                    mTeamRemindVo.setMembers(new ArrayList<>());
                }
                // The returned selection replaces the member list entirely instead of merging with
                // it.
                mTeamRemindVo.getMembers().clear();
                if (userList != null) {
                    for (UserVo u : userList) {
                        String uid = "" + u.uid;
                        // The signed-in user is skipped by comparing the uid as a string, so the
                        // list never includes the author.
                        if (uid.equals(AccountManager.getInstance().getUserId())) {
                            continue;
                        }
                        TeamRemindMemberVo memberVo = new TeamRemindMemberVo();
                        memberVo.setUid(String.valueOf(u.uid));
                        // The original member is found through TeamRemindMemberVo equality while
                        // only the uid is set on the new entry. A match keeps its saved name,
                        // remind, delete, status, mail-binding and reply fields; any other user
                        // starts reminded, with status 0 and no reply.
                        if (mTypeMode == TYPE_MODE_EDIT && mOldTeamRemindVo != null
                                && !CollectionsUtil.isEmpty(mOldTeamRemindVo.getMembers())
                                && mOldTeamRemindVo.getMembers().contains(memberVo)) {
                            int index = mOldTeamRemindVo.getMembers().indexOf(memberVo);
                            TeamRemindMemberVo mv = mOldTeamRemindVo.getMembers().get(index);
                            memberVo.setName(mv.getName());
                            memberVo.setRemind(mv.isRemind());
                            memberVo.setDelete(mv.isDelete());
                            memberVo.setStatus(mv.getStatus());
                            memberVo.setBindingMail(mv.isBindingMail());
                            memberVo.setGmtReply(mv.getGmtReply());
                            memberVo.setReply(mv.getReply());
                        } else {
                            memberVo.setName(u.name);
                            memberVo.setRemind(true);
                            memberVo.setDelete(false);
                            memberVo.setStatus(0);
                            memberVo.setBindingMail(false);
                            memberVo.setGmtReply(0);
                            memberVo.setReply(null);
                        }
                        mTeamRemindVo.getMembers().add(memberVo);
                    }
                }
                // Only the avatar row needs refreshing after the members change.
                setMemberLayout();
                break;
            default:
                break;
        }
    }

    /**
     * The result carries the send time under "createTime" and a type-2 ScheduleModel built from
     * the working object. An EventUpdateSchedule(2) is posted before the screen closes.
     */
    @Override
    public void finishCreate(long id) {
        showToast(getString(R.string.create_successful));
        Intent intent = new Intent();
        intent.putExtra("createTime", mTeamRemindVo.getSendTime());
        ScheduleModel scheduleModel = new ScheduleModel();
        scheduleModel.setBeginTime(mTeamRemindVo.getRemindTime());
        scheduleModel.setContent(mTeamRemindVo.getContent());
        scheduleModel.setType(2);
        scheduleModel.setId(mTeamRemindVo.getRemindId());
        intent.putExtra("schedule", scheduleModel);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new EventUpdateSchedule(2));
        finish();
    }

    /**
     * Returns the edited object under "edit_teamRemindVo" and posts the same schedule-update
     * event.
     */
    @Override
    public void finishEdit() {
        showToast(getString(R.string.edit_successful));
        Intent intent = new Intent();
        intent.putExtra("edit_teamRemindVo", mTeamRemindVo);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new EventUpdateSchedule(2));
        finish();
    }

    /**
     * After the toast, the screen is repainted from the working object.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        updateUI();
    }

    /**
     * Loading state is mapped onto the base class's progress dialog.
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
