/*
 * Lets the user edit the meeting-needs part of a meeting invite (needs on or off, chosen devices,
 * a remark, staff members), plus the leave-approval and permit-other-sign switches, then hands the
 * edits back to the calling screen. onCreate reads the invite from the intent and works on a clone
 * of it. Every listener writes into that working copy, mMeetInviteVo, while mOldMeetInviteVo is
 * left alone. The presenter's getData call answers through onGetNeed, which supplies the device
 * catalogue and may seed the staff list before the view is redrawn. Only createOrEdit copies the
 * edited values onto the original object and returns RESULT_OK, while the back button finishes
 * without doing so.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetNeedPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetNeedView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class MeetNeedActivity extends SwipeBackActivity<MeetNeedPresenter> implements MeetNeedView {

    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.need_sbtn)
    SwitchButton needSbtn;
    @BindView(R.id.need_layout)
    RelativeLayout needLayout;
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;
    @BindView(R.id.mark_et)
    SmileEditText markEt;
    @BindView(R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(R.id.open_need_layout)
    LinearLayout openNeedLayout;
    @BindView(R.id.approve_sbtn)
    SwitchButton approveSbtn;
    @BindView(R.id.approve_layout)
    RelativeLayout approveLayout;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.select_person_title_tv)
    TextView selectPersonTitleTv;
    @BindView(com.belrebex.mail.R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(com.belrebex.mail.R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(com.belrebex.mail.R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.members_layout)
    LinearLayout mStaffView;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.permit_sign_sbtn)
    SwitchButton permitSignSbtn;
    @BindView(R.id.permit_sign_layout)
    RelativeLayout permitSignLayout;

    /**
     * Request code 30000, used by both staff pickers; onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_STAFF = 10000 * 3;
    /**
     * Working copy that every listener edits; cloned from mOldMeetInviteVo in onCreate.
     */
    private MeetInviteVo mMeetInviteVo;
    /**
     * Invite object read from the intent; it changes only in createOrEdit, when the edited fields
     * are copied onto it.
     */
    private MeetInviteVo mOldMeetInviteVo;
    /**
     * Devices offered for the organization, filled by onGetNeed; null until then, which keeps the
     * device tag view hidden.
     */
    private List<Device> allDevices;
    /**
     * Is 1 when the launcher passed no mode; only in mode 1 may onGetNeed replace the staff list
     * with the one it receives.
     */
    private int mMode;
    /**
     * Remark length past which the counter switches to the caution color; typing beyond it is not
     * blocked here.
     */
    public static final int MARK_MAX_LIMIT = 128;

    /**
     * Puts no mode extra, so onCreate falls back to mode 1.
     */
    public static void startActivityForResult(Activity activity, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(activity, MeetNeedActivity.class);
        IntentWrapper.putExtra(intent, "mMeetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Also passes the mode under "mTypeMode", which decides whether staff loaded by the presenter
     * may overwrite the current list.
     */
    public static void startActivityForResult(Activity activity, MeetInviteVo meetInviteVo, int mode, int requestCode) {
        Intent intent = new Intent(activity, MeetNeedActivity.class);
        IntentWrapper.putExtra(intent, "mMeetInviteVo", meetInviteVo);
        intent.putExtra("mTypeMode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public MeetNeedPresenter createPresenter() {
        return new MeetNeedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        // A missing extra yields null here, and the clone call on the next line then throws.
        mOldMeetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "mMeetInviteVo");
        this.mMeetInviteVo = mOldMeetInviteVo.clone();
        mMode = getIntent().getIntExtra("mTypeMode", 1);

        // Guarantees a MeetNeedVO before the listeners and updateUI run, since they call
        // getMeetNeedVO() without null checks.
        if (mMeetInviteVo.getMeetNeedVO() == null)
            mMeetInviteVo.setMeetNeedVO(new MeetNeedVO());
        initListener();
        // This first draw runs before any devices are loaded, so the device tag view starts
        // hidden.
        updateUI();

        // Loads needs for the room's organization when its id is positive, otherwise for the
        // user's current organization; e.g. a room org id of 0 falls back to the current org id.
        getPresenter().getData(mMeetInviteVo.getRoomOrgId() > 0 ? mMeetInviteVo.getRoomOrgId() : AccountManager.getInstance().getCurrentOrgId());
    }


    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED and the edits
        // in the clone are dropped.
        finish();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_create_meetneed;
    }

    private void initListener() {
        setOnClickListener(backFi, v -> MeetNeedActivity.this.onBackPressed());
        setOnClickListener(rightTv, v -> MeetNeedActivity.this.createOrEdit());


        // Turning needs on or off redraws the screen, which shows or hides the whole needs
        // section.
        needSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mMeetInviteVo.setMeetNeed(isChecked);
            updateUI();
        });

        markEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the counter text from the current length and the 128 limit; colorString
                // also receives the digit count of the length (e.g. 3 for a 130-character remark)
                // and two colors.
                String maxLength = MeetNeedActivity.this.getString(com.belrebex.base.R.string.hint_content_length, s.length(), MARK_MAX_LIMIT);
                String currentLength = s.length() + "";
                // Above 128 characters the first color is the caution color instead of the dark
                // one.
                if (s.length() > MARK_MAX_LIMIT) {
                    CharSequence charSequence = StringUtils.colorString(maxLength, currentLength.length(), MeetNeedActivity.this.getResources().getColor(com.belrebex.mail.R.color.c_caution)
                            , MeetNeedActivity.this.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                } else {
                    CharSequence charSequence = StringUtils.colorString(maxLength, currentLength.length(), MeetNeedActivity.this.getResources().getColor(com.belrebex.push.R.color.c_dark)
                            , MeetNeedActivity.this.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                }
                // The remark is stored as typed, including any text past the limit; this also runs
                // whenever updateUI calls setText.
                mMeetInviteVo.getMeetNeedVO().setRemark(s.toString());
            }
        });

        // With staff already chosen, opens the receiver picker preloaded with them; with none,
        // opens the organization branch picker with an empty list. Both report back through
        // onActivityResult.
        setOnClickListener(mStaffView, view -> {
            List<MeetInviteMemberVo> staffList = mMeetInviteVo.getMeetNeedVO().getStaffList();
            ArrayList<UserVo> userList = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(staffList)) {
                for (MeetInviteMemberVo vo : staffList) {
                    userList.add(new UserVo(vo));
                }
                SelectReceiverActivity.startCommonActivityForResult(MeetNeedActivity.this, 1, 100, 0, AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), 1, userList, REQUEST_CODE_SELECT_STAFF);
            } else {
                SelectPersonActivity.startOrgBranchActivityForResult(MeetNeedActivity.this,
                        AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getCurrentOrgName(), null, 1, 100, 0, 1, userList, REQUEST_CODE_SELECT_STAFF);
            }
        });

        approveSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> mMeetInviteVo.setOpenLeaveApprove(isChecked));

        // The model keeps this flag as an int: 1 for on, 0 for off.
        permitSignSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> mMeetInviteVo.setIsPermitOtherSign(isChecked ? 1 : 0));
    }

    /**
     * Validates and commits the edits, then finishes with RESULT_OK and an empty intent; the
     * outcome is carried only by the fields written onto mOldMeetInviteVo.
     */
    private void createOrEdit() {
        if (mMeetInviteVo.getMeetNeed()) {
            // drop chosen devices that are no longer available
            if (mMeetInviteVo.getMeetNeedVO() != null && !CollectionsUtil.isEmpty(mMeetInviteVo.getMeetNeedVO().getDevices())) {
                // Walks backwards so that removing an entry never shifts an index still to be
                // visited; membership is decided by Device equality. With no devices loaded, every
                // chosen device is dropped.
                List<Device> choseList = mMeetInviteVo.getMeetNeedVO().getDevices();
                if (CollectionsUtil.isEmpty(allDevices))
                    choseList.clear();
                else
                    for (int i = choseList.size() - 1; i >= 0; i--) {
                        if (!allDevices.contains(choseList.get(i))) {
                            choseList.remove(i);
                        }
                    }
            }
            // Needs switched on with no remark and no devices, chosen or shown, is rejected with
            // an error and the screen stays open.
            if (TextUtils.isEmpty(mMeetInviteVo.getMeetNeedVO().getRemark())
                    && CollectionsUtil.isEmpty(mMeetInviteVo.getMeetNeedVO().getDevices())
                    && CollectionsUtil.isEmpty(deviceList.getData())) {
                showError(getString(R.string.meet_need_no_hint));
                return;
            }
        }
        // The device list is then replaced by whatever the tag view reports.
        mMeetInviteVo.getMeetNeedVO().setDevices(deviceList.getData());
        // Marks the needs as edited, so that if this VO is opened again, onGetNeed in mode 1 keeps
        // its staff list.
        mMeetInviteVo.getMeetNeedVO().setUpdated(true);
        mOldMeetInviteVo.setMeetNeed(mMeetInviteVo.getMeetNeed());
        // With needs off, the original gets an empty MeetNeedVO rather than the edited one.
        mOldMeetInviteVo.setMeetNeedVO(mMeetInviteVo.getMeetNeed() ? mMeetInviteVo.getMeetNeedVO() : new MeetNeedVO());
        mOldMeetInviteVo.setOpenLeaveApprove(mMeetInviteVo.getOpenLeaveApprove());
        mOldMeetInviteVo.setIsPermitOtherSign(mMeetInviteVo.getIsPermitOtherSign());
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * Redraws every control from mMeetInviteVo; called on create, on the needs switch and after
     * loading.
     */
    private void updateUI() {
        selectPersonTitleTv.setText(R.string.meet_need_staff);
        needSbtn.setCheckedImmediatelyNoEvent(mMeetInviteVo.getMeetNeed());
        if (mMeetInviteVo.getMeetNeed()) {
            openNeedLayout.setVisibility(View.VISIBLE);
            if (CollectionsUtil.isNotEmpty(allDevices)) {
                deviceList.setVisibility(View.VISIBLE);
                // Shows all loaded devices, with the chosen ones marked.
                deviceList.setDataAndSelect(allDevices, mMeetInviteVo.getMeetNeedVO().getDevices());
            } else {
                deviceList.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mMeetInviteVo.getMeetNeedVO().getRemark())) {
                // setText fires the TextWatcher, which stores the remark again and refreshes the
                // counter; the cursor is then placed at the remark's length.
                markEt.setText(SmileUtils.getSmiledText(this, mMeetInviteVo.getMeetNeedVO().getRemark()));
                markEt.setSelection(mMeetInviteVo.getMeetNeedVO().getRemark().length());
            } else
                markEt.setText("");
            setStaffLayout();
        } else {
            openNeedLayout.setVisibility(View.GONE);
        }
        approveSbtn.setCheckedImmediatelyNoEvent(mMeetInviteVo.getOpenLeaveApprove());
        permitSignSbtn.setCheckedImmediatelyNoEvent(mMeetInviteVo.getIsPermitOtherSign() == 1);
    }

    /**
     * Hides every avatar and the count first, so a shorter list leaves no stale avatars visible,
     * then shows up to three.
     */
    private void setStaffLayout() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        List<MeetInviteMemberVo> staffList = mMeetInviteVo.getMeetNeedVO().getStaffList();
        if (!CollectionsUtil.isEmpty(staffList)) {
            switch (staffList.size()) {
                case 1:
                    member1AvatarView.setAvatar(staffList.get(0).getName(), staffList.get(0).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatar(staffList.get(0).getName(), staffList.get(0).getUid());
                    member2AvatarView.setAvatar(staffList.get(1).getName(), staffList.get(1).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatar(staffList.get(0).getName(), staffList.get(0).getUid());
                    member2AvatarView.setAvatar(staffList.get(1).getName(), staffList.get(1).getUid());
                    member3AvatarView.setAvatar(staffList.get(2).getName(), staffList.get(2).getUid());
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                // Four or more entries show three avatars plus a count of the whole list; e.g. 5
                // staff gives three avatars and a count formatted with 5.
                default:
                    member1AvatarView.setAvatar(staffList.get(0).getName(), staffList.get(0).getUid());
                    member2AvatarView.setAvatar(staffList.get(1).getName(), staffList.get(1).getUid());
                    member3AvatarView.setAvatar(staffList.get(2).getName(), staffList.get(2).getUid());
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), staffList.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_STAFF) {
            // A null or empty list from the picker clears the staff list.
            List<UserVo> allUser = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            List<MeetInviteMemberVo> meetInviteMemberVos = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(allUser)) {
                for (UserVo vo : allUser) {
                    meetInviteMemberVos.add(new MeetInviteMemberVo(vo));
                }
            }
            mMeetInviteVo.getMeetNeedVO().setStaffList(meetInviteMemberVos);
            // Only the staff row is redrawn; the other controls keep their state.
            setStaffLayout();
        }
    }

    /**
     * Presenter callback carrying the loaded devices and staff.
     */
    @Override
    public void onGetNeed(List<Device> facilityList, List<MeetInviteMemberVo> meetList) {
        this.allDevices = facilityList;

        // Server staff replaces the current list only in mode 1, and only if these needs were
        // never committed through createOrEdit.
        if (mMode == 1 && !mMeetInviteVo.getMeetNeedVO().isUpdated()) {
            mMeetInviteVo.getMeetNeedVO().setStaffList(meetList);
        }
        updateUI();
    }
}
