/*
 * Sends an immediate reminder for one meeting. The caller passes the meeting id and participant
 * list; the user edits a message of at most 30 characters, picks recipients from those
 * participants and chooses message and phone delivery. Input builds up in one ForceRemindVO as the
 * user types, toggles and returns from the member picker. create() checks it and hands it to the
 * presenter, whose success callback shows a toast and closes the screen.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.ForceRemindPresenter;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.ForceRemindView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

import java.util.List;

public class ForceRemindActivity extends SwipeBackActivity<ForceRemindPresenter> implements ForceRemindView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.content_et)
    SmileEditText contentEt;
    @BindView(com.belrebex.uban.R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(com.belrebex.uban.R.id.notify_layout)
    NotifyWayItemView notifyLayout;
    @BindView(com.belrebex.uban.R.id.select_member_view)
    SelectMemberView selectMemberView;
    @BindView(com.belrebex.uban.R.id.scroll_view)
    CustomScrollView scrollView;

    /**
     * Read from the intent with a default of -1, so a missing id is caught by the check in
     * onCreate.
     */
    private long meetingId;
    /**
     * Full participant list offered to the member picker; the chosen subset lives in
     * forceRemindVO.
     */
    private List<PinyinMemberAble> members;
    /**
     * Single mutable request object filled by the text watcher, the notify toggles and the member
     * picker result, then sent as is.
     */
    private ForceRemindVO forceRemindVO = new ForceRemindVO();
    private static final int REQUEST_CODE_SELECT_MEMBER = 20000;
    /**
     * Maximum message length; it drives both the counter colour and the rejection in create().
     */
    public static final int CONTENT_MAX_LIMIT = 30;


    /**
     * Meeting id and participants are written under the keys onCreate reads; the caller's
     * requestCode receives the result.
     */
    public static void startActivity(Activity context, long meetingId, List<PinyinMemberAble> participants, int requestCode) {
        Intent intent = new Intent(context, ForceRemindActivity.class);
        intent.putExtra("meetingId", meetingId);
        IntentWrapper.putExtra(intent, "members", participants);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public ForceRemindPresenter createPresenter() {
        return new ForceRemindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place before the base activity sets up
        // the window.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        members = (List<PinyinMemberAble>) IntentWrapper.getExtra(getIntent(), "members");
        meetingId = getIntent().getLongExtra("meetingId", -1);
        // Empty participants or a missing meeting id leaves nothing to remind, so the screen
        // closes; the return keeps setup from running on a finishing activity.
        if (CollectionsUtil.isEmpty(members) || meetingId < 0) {
            finish();
            return;
        }
        // Listeners are attached before the preset text is set, so setting it below runs
        // afterTextChanged and fills the counter and warnContent from the preset.
        initListener();
        contentEt.setText(com.belrebex.uban.R.string.meet_force_remind_hint);
        contentEt.setSelection(contentEt.length());
        // Shows the VO's initial message and phone flags so the toggles start in step with what
        // will be sent.
        notifyLayout.updateUI(forceRemindVO.msgRemind(), forceRemindVO.phoneRemind());
    }

    private void initListener() {
        setOnClickListener(backFi, view -> onBackPressed());
        setOnClickListener(rightTv, view -> create());//发起提醒
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 35 characters gives count 35 against limit 30, shown with c_caution,
                // and tmpLenght's length (2 digits here) is passed along with the string. Text
                // over the limit is only flagged, not cut, and create() rejects it.
                String strLimit = getString(com.belrebex.base.R.string.hint_content_length, s.length(), CONTENT_MAX_LIMIT);
                String tmpLenght = "" + s.length();
                if (s.length() > CONTENT_MAX_LIMIT) {
                    CharSequence charSequence = StringUtils.colorString(strLimit, tmpLenght.length(), getResources().getColor(com.belrebex.mail.R.color.c_caution), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                } else {
                    CharSequence charSequence = StringUtils.colorString(strLimit, tmpLenght.length(), getResources().getColor(com.belrebex.push.R.color.c_dark), getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(charSequence);
                }
                // Every edit is copied into the VO, so create() checks the latest text without
                // reading the view.
                forceRemindVO.setWarnContent(s.toString());
            }
        });
        // Each toggle writes its flag into the VO and returns true, so no change is refused.
        notifyLayout.setListener(checked -> {
            forceRemindVO.setMsgRemind(checked);
            return true;
        }, checked -> {
            forceRemindVO.setPhoneRemind(checked);
            return true;
        });
        setOnClickListener(selectMemberView, view -> {
            // Passes the current selection along with all participants; the result comes back in
            // onActivityResult under REQUEST_CODE_SELECT_MEMBER.
            CommonSearchActivity.startActivity(this, members, forceRemindVO.getWarnMembers(), REQUEST_CODE_SELECT_MEMBER);
        });
    }

    private void create() {
        // Checks run in the order empty text, too long, no recipients, and the first failure shows
        // its toast and stops; for example, 31 characters with members chosen fails on length.
        if (StringUtils.isEmpty(forceRemindVO.getWarnContent())) {
            showToast(getString(com.belrebex.uban.R.string.meet_force_remind_no_content));
            return;
        }
        if (forceRemindVO.getWarnContent().length() > CONTENT_MAX_LIMIT) {
            showToast(getString(com.belrebex.uban.R.string.meet_force_remind_long_content));
            return;
        }
        if (CollectionsUtil.isEmpty(forceRemindVO.getWarnMembers())) {
            showToast(getString(com.belrebex.uban.R.string.meet_force_remind_no_member));
            return;
        }
        getPresenter().immediateWarn(meetingId, forceRemindVO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous selection; an accepted pick replaces it entirely
        // with the returned selectList and redraws the member view.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_MEMBER) {
                forceRemindVO.setWarnMembers((List<PinyinMemberAble>) IntentWrapper.getExtra(data, "selectList"));
                selectMemberView.setMemberAbles(forceRemindVO.getWarnMembers());
            }
        }
    }

    @Override
    public void onImmediateWarnSuccess() {
        // Called back by the presenter after immediateWarn succeeds; it ends the screen.
        showToast("已发送提醒");
        finish();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_meet_force_remind;
    }
}
