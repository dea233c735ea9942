/*
 * Shows one team or event reminder, found by the long "remindId" extra, and lets the user edit,
 * recall or cancel, or delete it from a top-right menu. onCreate puts a placeholder record holding
 * only that id into mTeamRemindVo, hands it to a presenter built with this activity, and draws
 * whatever it can. The activity implements the contract's View callbacks, and each one either
 * replaces mTeamRemindVo or redraws it through updateUI, which splits into team and event
 * branches. The isEdited flag is shared by every exit path, so a caller that started this screen
 * for a result gets RESULT_OK once anything changed.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.router.model.MemberAble;
import com.belrebex.router.service.MailManagerService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every view below is bound by ButterKnife in onCreate and unbound in onDestroy, so none of them
 * may be used before binding or after destroy.
 */
public class TeamRemindDetailActivity extends SwipeBackActivity implements TeamRemindDetailContract.View {

    private Unbinder unbind;
    /**
     * Presenter built with this activity as its view; onDestroy calls its own onDestroy after the
     * views are unbound.
     */
    private TeamRemindDetailPresent mPresent;

    /**
     * The one record every draw, menu and dialog reads; it is replaced wholesale by
     * onGetDetailSuccess and by an edit result.
     */
    private TeamRemindVo mTeamRemindVo;

    /**
     * Menu entries rebuilt on each menu open; the click handler looks items up in this list by
     * position, so entries must keep the order in which they were added.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    private TopRightPopupView popupWindow;
    /**
     * Request code for the editor; onActivityResult only handles results that carry this code.
     */
    private static final int REQUEST_CODE_EDIT = 20000;
    private static final int REQUEST_CODE_CREATE = 20001;
    /**
     * Set after any successful edit, recall or cancel, or open or close; each exit path (back
     * icon, back key, delayed finish) then reports RESULT_OK to the caller.
     */
    private boolean isEdited = false;

    @BindView(R.id.back)
    FontIcon backFi;

    @BindView(R.id.more_fi)
    FontIcon moreFi;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.status_iv)
    ImageView statusIv;

    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.body_scroll_view)
    CustomScrollView bodyScrollView;

    @BindView(R.id.remind_time_tv)
    TextView remindTimeTv;

    @BindView(R.id.remind_time_layout)
    View remindTimeLayout;

    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;

    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;

    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;

    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;

    @BindView(R.id.member_statue_tv)
    TextView memberStatueTv;

    @BindView(R.id.member_arrow_iv)
    FontIcon memberArrowIv;

    @BindView(R.id.member_status_layout)
    RelativeLayout memberStatusLayout;

    @BindView(R.id.unread_status_layout)
    MemberStatusLayout unreadStatusLayout;

    @BindView(R.id.source_fi)
    FontIcon sourceFi;

    @BindView(R.id.source_tv)
    TextView sourceTv;

    @BindView(R.id.mail_fi)
    FontIcon mailFi;

    @BindView(R.id.mail_tv)
    TextView mailTv;

    @BindView(R.id.record_view)
    RecordProgressView recordView;

    @BindView(R.id.mail_layout)
    LinearLayout mailLayout;

    @BindView(R.id.source_layout)
    RelativeLayout sourceLayout;

    @BindView(R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;

    @BindView(R.id.from_layout)
    RelativeLayout fromLayout;

    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;

    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;

    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;

    @BindView(R.id.from_icon_view)
    SimpleDraweeView fromIconView;

    @BindView(R.id.from_title_tv)
    TextView fromTitleTv;

    @BindView(R.id.from_content_tv)
    TextView fromContentTv;

    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;

    @BindView(R.id.future_publish_fi)
    FontIcon futurePublishFi;

    /**
     * Starts the screen without expecting a result, so isEdited and any RESULT_OK it leads to go
     * unread.
     */
    public static void startActivity(Context context, long remindId) {
        Intent intent = new Intent(context, TeamRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result; the caller receives RESULT_OK after an edit, recall, delete
     * or other change, under its own requestCode.
     */
    public static void startActivity(Activity context, long remindId, int requestCode) {
        Intent intent = new Intent(context, TeamRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Applied before super.onCreate so the push transition theme is in place before the window
        // is set up.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teamremind_detail);
        unbind = ButterKnife.bind(this);
        mPresent = new TeamRemindDetailPresent(this);

        // -1 is the default returned when the extra is absent; the screen then shows a "does not
        // exist" toast and closes without loading anything.
        long remindId = getIntent().getLongExtra("remindId", -1);
        if (remindId == -1) {
            showToast(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }

        // Placeholder holding only the id, so the presenter knows what to load and updateUI has a
        // record to read before details arrive.
        if (mTeamRemindVo == null) {
            mTeamRemindVo = new TeamRemindVo();
        }
        mTeamRemindVo.setRemindId(remindId);
        titleTv.setVisibility(View.GONE);
        // Shown here and then judged again by updateUI; if the placeholder has neither content nor
        // a voice URL, updateUI hides this button and the body at once.
        moreFi.setVisibility(View.VISIBLE);
        mPresent.getDetail(mTeamRemindVo);
        initListener();
        updateUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped only when the player is visible and has a recording path, so leaving
        // the screen does not keep audio playing.
        if (recordView.isShown() && !StringUtils.isEmpty(recordView.getmRecordPath())) {
            recordView.stopPlay();
        }
    }

    private void initListener() {

        // Long press copies the raw displayed text to the clipboard and consumes the event by
        // returning true.
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(TeamRemindDetailActivity.this.contentTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });

        // Opens the creator's profile from the current record's name and uid, with an empty third
        // argument and no source.
        setOnClickListener(hostAvatarView, v -> {
            PersonDetailActivity.startActivity(this, mTeamRemindVo.getCreatorName(), mTeamRemindVo.getCreatorUid(), "", SourceEnum.SOURCE_NULL);
        });
    }


    private void showPopupWindow(View v) {
        // The menu only lists actions the record allows; edit, recall or cancel, and delete each
        // depend on their own check on the record.
        popupList.clear();
        if (mTeamRemindVo.showEditOpForTeam()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.edit_meetinvite)));
        }
        if (mTeamRemindVo.showRecallOpForTeam()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.cancel_teamremind_2)));
        }
        if (mTeamRemindVo.showDeleteOpForTeam()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }

        // With no permitted actions no menu appears, and the screen redraws from the current
        // record instead.
        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(v, this);
        } else {
            updateUI();
        }
    }

    private void hidePopupWindow() {
        // Hides the menu only when it exists and is showing, so calling this at any time is
        // harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    public void initPopupWindow() {
        // The popup is created once and reused; later opens only refill popupList, which the
        // handler reads by position.
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, v -> {
                // The clicked view's tag is read as the entry's index in popupList, and the action
                // is chosen by comparing that entry's label with the same string resources used to
                // build it.
                final int position = (int) v.getTag();
                String tag = popupList.get(position).text;
                if (tag.equals(getString(R.string.edit_meetinvite))) {
                    DataClick.onEvent(EventConstant.workbench_teamnotice_mysent_detail_more_modify_click);
                    CreateOrEditTeamRemindActivity.startEditActivityForResult(this, mTeamRemindVo, REQUEST_CODE_EDIT);
                } else if (tag.equals(getString(R.string.cancel_teamremind_2))) {
                    showRecallOrCancelDialog();
                } else if (tag.equals(getString(R.string.delete))) {
                    showDeleteDialog();
                }
                // Runs after every entry, so the menu closes even while a dialog or the editor is
                // opening.
                hidePopupWindow();
            });
        }
    }


    private void clickMore(View v) {
        // Acts as a toggle: a tap while the menu is showing closes it, any other tap rebuilds and
        // opens it.
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(v);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even after an early finish in onCreate, because both the binder and the presenter
        // are set before the remindId check.
        unbind.unbind();
        mPresent.onDestroy();
    }

    @Override
    @OnClick({R.id.back, R.id.from_layout,
            R.id.member_status_layout, R.id.unread_status_layout, R.id.more_fi, R.id.source_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Same result rule as onBackPressed: the caller sees RESULT_OK only when isEdited
                // is set.
                if (isEdited) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.from_layout:
                try {
                    // Only source 4 records with non-empty extra JSON carry a redirect; the
                    // "action" string in that JSON is passed to the redirect screen.
                    if (mTeamRemindVo.getFromSource() == 4 && !TextUtils.isEmpty(mTeamRemindVo.getExtra())) {
                        JSONObject js = new JSONObject(mTeamRemindVo.getExtra());
                        String action = js.getString("action");
                        CommonRedirectActivity.startActivity(this, action);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.member_status_layout:
            case R.id.unread_status_layout:
                // Both the summary row and the unread panel open the same member status list for
                // the record's members.
                TeamMembersStatusActivity.startActivityFromTeam(this, (ArrayList) mTeamRemindVo.getMembers());
                break;
            case R.id.more_fi:
                clickMore(v);
                break;
            case R.id.source_layout:
                // The row's current label tells which source it shows, since updateFromApproveUI
                // and updateFromMailUI each set their own label.
                String tag = sourceTv.getText().toString();
                if (getString(R.string.enter_approve_detail).equals(tag)) {
                    DataClick.onEvent(EventConstant.workbench_issues_myreceived_detail_viewapproval_click);
                    // The approval URL was stored as this row's tag by updateFromApproveUI; an
                    // empty tag makes the tap do nothing.
                    String url = (String) v.getTag();
                    if (!TextUtils.isEmpty(url))
                        CommonWebViewActivity.startAppActivity(this, url, "5");
                } else if (getString(R.string.memo_mail_detail).equals(tag)) {
                    DataClick.onEvent(EventConstant.workbench_issues_myreceived_detail_viewemail_click);
                    // The mail module is looked up by the name "mail" and may be absent, in which
                    // case the tap does nothing; the row is passed on because setMailViewTag
                    // stored the mail data on it.
                    MailManagerService setting = Router.getService(MailManagerService.class, "mail");
                    if (setting != null)
                        setting.startMailDetailActivity(this, v);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Sets the result before the base class finishes the activity, so the caller can refresh
        // only after a change.
        if (isEdited) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void showRecallOrCancelDialog() {
        // The inflated layout's root is cast to TextView, so dialog_text_view must have a TextView
        // as its root.
        View view = View.inflate(this, R.layout.dialog_text_view, null);
        if (mTeamRemindVo.isEventRemind()) {
            ((TextView) view).setText(this.getText(R.string.dialog_cancel_team_invite));
        } else {
            ((TextView) view).setText(this.getText(R.string.team_remind_recall_confirm));
        }

        // Runs only on confirm; the presenter call comes first and the analytics event is picked
        // by whether the record is a team reminder.
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            mPresent.recallOrCancel(mTeamRemindVo);
            if (mTeamRemindVo.isTeamRemind()) {
                DataClick.onEvent(EventConstant.workbench_teamnotice_mysent_detail_more_cancle_click);
            } else {
                DataClick.onEvent(EventConstant.workbench_issues_mysent_detail_more_cancle_click);
            }
        });
        commonDialog.setView(view);
        commonDialog.show();
    }


    private void showDeleteDialog() {
        View view = View.inflate(this, R.layout.dialog_text_view, null);
        if (mTeamRemindVo.isTeamRemind()) {
            // A team reminder still waiting to send (status 0 and send time not passed) gets its
            // own warning; sent or past ones get the plain delete title.
            if (mTeamRemindVo.getStatus() == 0 && !TimeUtil2.isOverdueRealTime(mTeamRemindVo.getSendTime())) {
                ((TextView) view).setText(this.getText(R.string.dialog_delete_team_notify));
            } else {
                ((TextView) view).setText(this.getText(R.string.dialog_delete_title));
            }
        } else {
            ((TextView) view).setText(this.getText(R.string.dialog_delete_team_invite));
        }
        // On confirm the presenter deletes, and one of four analytics events is logged: sent or
        // received, crossed with team reminder or the other kind.
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            mPresent.delete(mTeamRemindVo);
            if (mTeamRemindVo.belongMe()) {
                if (mTeamRemindVo.isTeamRemind()) {
                    DataClick.onEvent(EventConstant.workbench_teamnotice_mysent_detail_more_delete_click);
                } else {
                    DataClick.onEvent(EventConstant.workbench_issues_mysent_detail_more_delete_click);
                }
            } else {
                if (mTeamRemindVo.isTeamRemind()) {
                    DataClick.onEvent(EventConstant.workbench_teamnotice_myreceived_detail_more_delete_click);
                } else {
                    DataClick.onEvent(EventConstant.workbench_issues_myreceived_detail_more_delete_click);
                }
            }


        });
        commonDialog.setView(view);
        commonDialog.show();
    }

    private void updateUI() {
        // Without content and without voice there is nothing to show, so the body and the more
        // button are hidden and the rest of the drawing is skipped; the title keeps its current
        // visibility.
        if (StringUtils.isEmpty(mTeamRemindVo.getContent()) && StringUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }
        bodyScrollView.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        // A voice reminder loads its URL, length and wave into the player as a play-only view,
        // with the delete control hidden.
        if (!TextUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
            recordView.loadRecordUrl(mTeamRemindVo.getVoiceUrl(), mTeamRemindVo.getVoiceLength(), mTeamRemindVo.getVoiceWave());
            recordView.setVisibility(View.VISIBLE);
            recordView.setDeleteViewVisible(false);
        } else {
            recordView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTeamRemindVo.getContent())) {
            // Emoji codes in the content are turned into images first, then TextHandler processes
            // the text view.
            contentTv.setText(SmileUtils.getSmiledText(this, mTeamRemindVo.getContent()));
            contentTv.setVisibility(View.VISIBLE);
            TextHandler.getInstance().handleTextMessage(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        // Attachments are drawn into their own layout in every case, whether or not there is text
        // or voice.
        MeetRemindUtil.updateAttachmentUI(this, mTeamRemindVo.getAttachments(), contentAttachLayout);

        try {
            // For source 4 the extra JSON must hold "iconurl", "title" and "subtitle"; if any key
            // is missing or the JSON is bad, JSONObject throws and the catch hides the source
            // card.
            if (mTeamRemindVo.getFromSource() == 4 && !TextUtils.isEmpty(mTeamRemindVo.getExtra())) {
                fromLayout.setVisibility(View.VISIBLE);
                JSONObject js = new JSONObject(mTeamRemindVo.getExtra());
                String iconUrl = js.getString("iconurl");
                String title = js.getString("title");
                String subtitle = js.getString("subtitle");
                fromIconView.setImageURI(iconUrl);
                fromTitleTv.setText(title);
                fromContentTv.setText(subtitle);
            } else {
                fromLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            fromLayout.setVisibility(View.GONE);
        }

        hostAvatarView.setAvatar(mTeamRemindVo.getCreatorName(), mTeamRemindVo.getCreatorUid());
        // The owner line shows the "me" string for the user's own records and the creator's name
        // otherwise.
        if (mTeamRemindVo.belongMe()) {
            ownerNameTv.setText(getString(R.string.me));
        } else {
            ownerNameTv.setText(mTeamRemindVo.getCreatorName());
        }

        // The event and team branches differ in title, time fields, status emblems and which rules
        // show the more button.
        if (mTeamRemindVo.isEventRemind()) {
            updateEventUI();
        } else {
            updateTeamUI();
        }
    }

    @Override
    public void onGetDetailSuccess(TeamRemindVo teamRemindVo) {
        // The loaded record replaces the placeholder outright, and the screen is redrawn from it
        // before the open-detail event is logged.
        mTeamRemindVo = teamRemindVo;
        updateUI();
        if (mTeamRemindVo.isTeamRemind()) {
            DataClick.onEvent(EventConstant.workbench_teamnotice_myreceived_opendetail_click);
        } else {
            DataClick.onEvent(EventConstant.workbench_issues_myreceived_opendetail_click);
        }
    }

    private void updateTeamUI() {
        titleTv.setText(getString(R.string.team_remind));
        // Hidden first so the future-publish icon only appears for the one case below that shows
        // it.
        futurePublishFi.setVisibility(View.GONE);
        // Send time wins over remind time. For example, when the user owns the record, its status
        // is 0 and its send time is positive, the future publish text is shown in the brand color
        // with its icon; a record from someone else with the same send time shows the plain
        // publish time in gray.
        if (mTeamRemindVo.getSendTime() > 0) {
            if (mTeamRemindVo.belongMe() && mTeamRemindVo.getStatus() == 0) {
                futurePublishFi.setVisibility(View.VISIBLE);
                publishTimeTv.setText(String.format(getString(R.string.future_publish_time), TimeUtil2.getDetailDateStringWithTomorrow(mTeamRemindVo.getSendTime())));
                publishTimeTv.setTextColor(getResources().getColor(R.color.c_brand));
            } else {
                publishTimeTv.setText(String.format(getString(R.string.publish_time), TimeUtil2.getDetailDateString(mTeamRemindVo.getSendTime())));
                publishTimeTv.setTextColor(getResources().getColor(R.color.c_gray4));
            }
        } else if (mTeamRemindVo.getRemindTime() > 0) {
            publishTimeTv.setText(String.format(getString(R.string.publish_time), TimeUtil2.getDetailDateString(mTeamRemindVo.getRemindTime())));
        }

        updateMsgPhoneMailUI();

        // Team reminders never show a remind time row; only the event branch fills it.
        remindTimeLayout.setVisibility(View.GONE);
        // Status 2 shows the cancelled emblem and status 4 the recalled emblem; every other status
        // shows no emblem.
        if (mTeamRemindVo.getStatus() == 2) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (mTeamRemindVo.getStatus() == 4) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_recall);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        // The "all read" label is only for the owner; otherwise the row shows the member count, 0
        // when the list is null or empty.
        if (mTeamRemindVo.isAllReaded() && mTeamRemindVo.belongMe()) {
            memberStatueTv.setText(R.string.meet_all_readed_label);
        } else {
            int count = 0;
            if (!CollectionsUtil.isEmpty(mTeamRemindVo.getMembers())) {
                count = mTeamRemindVo.getMembers().size();
            }
            memberStatueTv.setText(String.valueOf(count));
        }

        // Only the owner sees who has not read the reminder.
        if (mTeamRemindVo.belongMe()) {
            List<MemberAble> unreadMembers = mTeamRemindVo.getUnreadMembers();

            unreadStatusLayout.setVisibility(View.VISIBLE);
            unreadStatusLayout.setTitle(getString(R.string.unread));
            unreadStatusLayout.setMembers(unreadMembers);
        } else {
            unreadStatusLayout.setVisibility(View.GONE);
        }

        if (mTeamRemindVo.isFromApprove()) {
            updateFromApproveUI();
        } else if (mTeamRemindVo.isFromMail()) {
            updateFromMailUI();
        } else
            sourceLayout.setVisibility(View.GONE);

        // The more button follows includeMe, so it overrides any visibility set earlier in this
        // pass.
        if (mTeamRemindVo.includeMe()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }

        // A recipient viewing a recalled reminder sees an empty screen, then after 1000 ms a toast
        // and the screen closes, still reporting RESULT_OK if isEdited is set.
        if (!mTeamRemindVo.belongMe() && mTeamRemindVo.getStatus() == 4) {
            bodyScrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            Handlers.postDelayed(() -> {
                showToast(getString(R.string.team_remind_recall_tip));
                if (isEdited) {
                    setResult(RESULT_OK);
                }
                finish();
            }, 1000);
        }
    }

    private void updateEventUI() {
        titleTv.setText(getString(R.string.event_remind_detail));

        // Event reminders show their creation time as the publish time, not a send time.
        publishTimeTv.setText(String.format(getString(R.string.publish_time), TimeUtil2.getDetailDateString(mTeamRemindVo.getCreateTime())));
        // The actual remind time appears for personal reminders or when the user is not a member;
        // otherwise the "closed" text is shown.
        if (mTeamRemindVo.isPersonRemind() || !mTeamRemindVo.includeMe())
            remindTimeTv.setText(getString(R.string.team_remind_time, TimeUtils.formatToMinute(mTeamRemindVo.getRemindTime())));
        else
            remindTimeTv.setText(getString(R.string.team_remind_time_close));

        updateMsgPhoneMailUI();

        // Only status 2 gets an emblem here; event reminders have no recalled emblem.
        if (mTeamRemindVo.getStatus() == 2) {
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else {
            statusIv.setVisibility(View.GONE);
        }
        if (mTeamRemindVo.isAllReaded() && mTeamRemindVo.belongMe()) {
            memberStatueTv.setText(R.string.meet_all_readed_label);
        } else {
            int count = 0;
            if (!CollectionsUtil.isEmpty(mTeamRemindVo.getMembers())) {
                count = mTeamRemindVo.getMembers().size();
            }
            memberStatueTv.setText(String.valueOf(count));
        }


        // The unread panel is filled for every event reminder, but its visibility is not changed
        // in this branch, so it keeps whatever the layout or a previous pass set.
        List<MemberAble> unreadMembers = mTeamRemindVo.getUnreadMembers();

        unreadStatusLayout.setTitle(getString(R.string.unread));
        unreadStatusLayout.setMembers(unreadMembers);

        if (mTeamRemindVo.isFromApprove()) {
            updateFromApproveUI();
        } else if (mTeamRemindVo.isFromMail()) {
            updateFromMailUI();
        } else
            sourceLayout.setVisibility(View.GONE);

        // The menu stays reachable when the user is a member who has not deleted it personally, or
        // while the remind time has not passed.
        if ((mTeamRemindVo.includeMe() && !mTeamRemindVo.isPersonDelete()) ||
                !TimeUtil2.isOverdueRealTime(mTeamRemindVo.getRemindTime())) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    private void updateMsgPhoneMailUI() {
        // Team reminders use the "_2" wording for both labels, other reminders the plain wording.
        if (mTeamRemindVo.isTeamRemind()) {
            msgRemindTv.setText(R.string.msg_remind_2);
            phoneRemindTv.setText(R.string.phone_remind_2);
        } else {
            msgRemindTv.setText(R.string.msg_remind);
            phoneRemindTv.setText(R.string.phone_remind);
        }

        // Each flag records whether its channel is shown, so the row holding both can be hidden
        // when neither is.
        boolean flag1 = false;
        boolean flag2 = false;

        // Both channels share one rule: enabled on the record and either the user is not a member
        // or it is a personal remind. For example, remindType 1 with voice off and the user not a
        // member shows only the message channel, so the row stays visible.
        if (mTeamRemindVo.getRemindType() == 1 && (!mTeamRemindVo.includeMe() ||
                mTeamRemindVo.isPersonRemind())) {
            flag1 = true;
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
        } else {
            flag1 = false;
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
        }

        if (mTeamRemindVo.getIsVoiceRemind() && (!mTeamRemindVo.includeMe() ||
                mTeamRemindVo.isPersonRemind())) {
            flag2 = true;
            phoneRemindFi.setVisibility(View.VISIBLE);
            phoneRemindTv.setVisibility(View.VISIBLE);
        } else {
            flag2 = false;
            phoneRemindFi.setVisibility(View.GONE);
            phoneRemindTv.setVisibility(View.GONE);
        }

        if (flag1 || flag2) {
            msgPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            msgPhoneLayout.setVisibility(View.GONE);
        }
    }

    private void updateFromApproveUI() {
        // The approval URL is read from the extra JSON parsed as a string-to-string map.
        if (mTeamRemindVo.isFromApprove() && !TextUtils.isEmpty(mTeamRemindVo.getExtra())) {
            try {
                Map<String, String> data = CommonUtils.parseJson(mTeamRemindVo.getExtra(), new TypeToken<Map<String, String>>() {
                });
                String url = data.get("url");
                if (!TextUtils.isEmpty(url)) {
                    sourceFi.setText(R.string.icon_font_chuangjianshenpi);
                    sourceTv.setText(R.string.enter_approve_detail);
                    // The URL is stored as the row's tag so onClick can open it, and the label set
                    // here is how onClick knows it is an approval row.
                    sourceLayout.setTag(url);
                }
            } catch (Exception e) {
                // Bad JSON or a value that is not a string makes parsing fail, and the source row
                // is hidden.
                sourceLayout.setVisibility(View.GONE);
            }
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    private void updateFromMailUI() {
        if (mTeamRemindVo.isFromMail() && !TextUtils.isEmpty(mTeamRemindVo.getExtra())) {
            // If the mail module is missing or refuses the extra, the method returns before
            // setting the mail icon and label.
            MailManagerService setting = Router.getService(MailManagerService.class, "mail");
            if (setting == null || !setting.setMailViewTag(mTeamRemindVo.getExtra(), sourceLayout))
                return;
            // The label set here is how onClick tells a mail row from an approval row.
            sourceFi.setText(R.string.icon_font_fayoujian);
            sourceTv.setText(R.string.memo_mail_detail);
        } else {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor is handled; the edited record comes back in the
        // "edit_teamRemindVo" extra and replaces the current one.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            // Marks the screen changed so the caller refreshes when this screen closes.
            isEdited = true;
            mTeamRemindVo = (TeamRemindVo) data.getSerializableExtra("edit_teamRemindVo");
            updateUI();
        }
    }

    @Override
    public void onRecallOrCancelSuccess() {
        // The change is recorded for the caller, then the screen is redrawn from the record
        // currently held.
        isEdited = true;
        updateUI();
    }

    @Override
    public void onDeleteSuccess() {
        // Posts an update event on EventBus so subscribers can reload schedules, then closes with
        // RESULT_OK because the record is gone.
        EventBus.getDefault().post(new EventUpdateSchedule());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenRemindSuccess() {
        // Counts as a change for the caller's result, like an edit.
        isEdited = true;
        updateUI();
    }

    @Override
    public void onCloseRemindSuccess() {
        // Counts as a change for the caller's result, like an edit.
        isEdited = true;
        updateUI();
    }

    @Override
    public void showError(String error) {
        // After the toast the screen is redrawn from the record still held, so the view matches
        // the data the activity has.
        showToast(error);
        updateUI();
    }

    @Override
    public void showLoading() {
        // Uses the progress dialog provided by the base activity.
        this.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        // Closes the base activity's progress dialog opened by showLoading.
        this.hideProgressDialog();
    }

}
