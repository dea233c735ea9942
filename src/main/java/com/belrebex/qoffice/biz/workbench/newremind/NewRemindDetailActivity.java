/*
 * Shows one reminder loaded by id and offers edit, reminding on/off and delete through a top-right
 * menu. onCreate reads the id and an optional selected day, calls updateUI while no data exists
 * (which hides the body), then asks the presenter for the detail. The presenter answers through
 * the NewRemindDetailView callbacks, each of which stores or changes state and calls updateUI
 * again. mTeamRemindVo is the one piece of state that updateUI draws from and that the menu
 * actions hand to the presenter or the edit screen. isEdited records whether anything changed, so
 * that leaving returns RESULT_OK to a caller that started this screen for a result.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;
import com.belrebex.qoffice.widget.CommonItemView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewRemindDetailActivity extends SwipeBackActivity<NewRemindDetailPresenter> implements NewRemindDetailView {

    /**
     * Request code for the edit screen; onActivityResult only acts on results that carry this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 20000;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(com.belrebex.uban.R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(com.belrebex.uban.R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(com.belrebex.uban.R.id.remind_time_tv)
    TextView remindTimeTv;
    @BindView(com.belrebex.uban.R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(com.belrebex.uban.R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(com.belrebex.uban.R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(com.belrebex.uban.R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(com.belrebex.uban.R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;
    @BindView(com.belrebex.uban.R.id.member_layout)
    CommonItemView memberLayout;
    @BindView(com.belrebex.uban.R.id.scroll_view)
    ScrollView scrollView;
    @BindView(com.belrebex.uban.R.id.record_view)
    RecordProgressView recordView;

    @BindView(com.belrebex.uban.R.id.host_avatar_view)
    AvatarImageView hostAvatarView;


    @BindView(com.belrebex.uban.R.id.content_attach_layout)
    LinearLayout contentAttachLayout;

    /**
     * Null until onGetDetail or an edit result sets it; while it is null, updateUI hides the
     * scroll view and the more icon, so the menu cannot be opened before data exists.
     */
    private TeamRemindVo mTeamRemindVo;
    /**
     * Cleared and refilled on every menu open; the click handler looks up the tapped position in
     * this same list instance, so positions match the entries added in showPopupWindow.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    private TopRightPopupView popupWindow;
    /**
     * Day chosen by the caller, or 0 when none was passed; onGetDetail uses it to move a repeating
     * reminder onto that day.
     */
    private long mSelectedDate;
    /**
     * Set by an edit result, onCancel or onDelete; onBackPressed returns RESULT_OK only when it is
     * true.
     */
    private boolean isEdited = false;

    /**
     * Opens without a selected day, so the remind time is shown as loaded, and the caller gets no
     * result back.
     */
    public static void startActivity(Context context, long remindId) {
        Intent intent = new Intent(context, NewRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        context.startActivity(intent);
    }

    /**
     * Passes the selected day and a request code, so the caller receives RESULT_OK when the
     * reminder changed here.
     */
    public static void startActivity(Activity activity, long remindId, long selectedDate, int request) {
        Intent intent = new Intent(activity, NewRemindDetailActivity.class);
        intent.putExtra("remindId", remindId);
        intent.putExtra("selectedDate", selectedDate);
        activity.startActivityForResult(intent, request);
    }


    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_new_remind_detail;
    }

    @Override
    public NewRemindDetailPresenter createPresenter() {
        return new NewRemindDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the default when no id was passed; a missing id shows a toast and closes before
        // any view setup or presenter call.
        long remindId = getIntent().getLongExtra("remindId", -1);
        if (remindId == -1) {
            showToast(getResources().getString(R.string.resource_does_not_exist));
            finish();
            return;
        }
        // 0 means no selected day, and onGetDetail then leaves the remind time unchanged.
        mSelectedDate = getIntent().getLongExtra("selectedDate", 0L);
        titleTv.setText(R.string.remind);
        initListener();
        // Runs before the detail arrives, so content stays hidden until onGetDetail supplies data.
        updateUI();
        getPresenter().getDetail(remindId);
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, no result is set and the caller receives the default canceled
        // result.
        if(isEdited){
            setResult(RESULT_OK);
        }
        // Calls finish directly instead of the superclass back handling.
        NewRemindDetailActivity.this.finish();
    }

    private void initListener() {
        // The back icon goes through onBackPressed, so the same result rule applies to both ways
        // of leaving.
        setOnClickListener(backFi, v -> onBackPressed());

        setOnClickListener(hostAvatarView, v -> PersonDetailActivity.startActivity(NewRemindDetailActivity.this, mTeamRemindVo.getCreatorName(), mTeamRemindVo.getCreatorUid(), "", SourceEnum.SOURCE_NULL));

        // Copies the text currently shown; returning true consumes the long press.
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            showToast(getString(R.string.copy_success));
            return true;
        });

        setOnClickListener(moreFi, v -> clickMore(v));

        setOnClickListener(memberLayout, v -> {
            // The cast requires getMembers to return an ArrayList instance.
            TeamMembersStatusActivity.startActivityFromTeam(NewRemindDetailActivity.this, (ArrayList) mTeamRemindVo.getMembers());
        });
    }

    /**
     * Adds entries in a fixed order (edit, reminding toggle, delete), each only when the
     * reminder's matching flag allows it. If no entry applies, no popup is shown and the screen is
     * redrawn instead.
     */
    private void showPopupWindow(View view) {
        popupList.clear();
        if (mTeamRemindVo.showEditOpForNewRemind()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.uban.R.string.edit_meetinvite)));
        }
        if (mTeamRemindVo.showRemindOpForNewRemind()) {
            // The label follows isPersonRemind: when it is true the entry offers to turn reminding
            // off, otherwise to turn it on; the click handler maps that label back to closeWarm or
            // openWarm.
            popupList.add(new TopRightPopupView.MenuIcon("", mTeamRemindVo.isPersonRemind() ? getString(com.belrebex.uban.R.string.no_remind_meetinvite) : getString(com.belrebex.uban.R.string.remind_meetinvite)));
        }
        if (mTeamRemindVo.showDeleteOpForNewRemind()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.delete), getResources().getColor(R.color.c_a_red)));
        }
        // For example, when only delete is allowed the list holds a single entry at position 0.
        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(view, NewRemindDetailActivity.this);
        }else{
            updateUI();
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * Toggles the menu: a tap while it is showing hides it, any other tap rebuilds and shows it.
     */
    private void clickMore(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(view);
        }
    }

    /**
     * Builds the popup only the first time; later opens reuse it with the refilled popupList. The
     * tapped view's tag is read as the index into that list.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, v -> {
                int position = (int) v.getTag();
                String mText = popupList.get(position).text;
                // Each action is chosen by comparing the label with the same string resources used
                // to build the list, so the labels must stay distinct and identical in both
                // places.
                if (mText.equals(getString(com.belrebex.uban.R.string.edit_meetinvite))) {
                    CreateOrEditNewRemindActivity.startEditActivityForResult(NewRemindDetailActivity.this, mTeamRemindVo, REQUEST_CODE_EDIT);
                } else if (mText.equals(getString(com.belrebex.uban.R.string.remind_meetinvite))) {
                    getPresenter().openWarm(mTeamRemindVo);
                } else if (mText.equals(getString(com.belrebex.uban.R.string.no_remind_meetinvite))) {
                    getPresenter().closeWarm(mTeamRemindVo);
                } else if (mText.equals(getString(R.string.delete))) {
                    // When the reminder has members and belongs to the current user, the
                    // confirmation uses the host-specific text; otherwise it uses the general
                    // text. Either confirmation calls delete, and the presenter then answers
                    // through onDelete.
                    if (CollectionsUtil.isNotEmpty(mTeamRemindVo.getMembers()) && mTeamRemindVo.belongMe()) {
                        ShowDialogUtil.showDialog(NewRemindDetailActivity.this, getString(com.belrebex.uban.R.string.remind_delete_by_host), () -> {
                            getPresenter().delete(mTeamRemindVo);
                        });
                    } else {
                        ShowDialogUtil.showDialog(NewRemindDetailActivity.this, getString(com.belrebex.uban.R.string.remind_delete), () -> {
                            getPresenter().delete(mTeamRemindVo);
                        });
                    }
                }
                // Runs after every choice, including delete, whose confirmation dialog is still
                // open at this point.
                hidePopupWindow();
            });
        }
    }

    /**
     * Draws every field from mTeamRemindVo and is called again after each state change; each
     * branch sets visibility explicitly, so repeated calls leave no stale views behind.
     */
    private void updateUI() {
        if (mTeamRemindVo == null) {
            scrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }
        scrollView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(mTeamRemindVo.getVoiceUrl())) {
            this.recordView.loadRecordUrl(mTeamRemindVo.getVoiceUrl(), mTeamRemindVo.getVoiceLength(), mTeamRemindVo.getVoiceWave());
            this.recordView.setVisibility(View.VISIBLE);
            // The recording is shown read-only, with its delete control hidden.
            this.recordView.setDeleteViewVisible(false);

        } else {
            this.recordView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTeamRemindVo.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(SmileUtils.getSmiledText(this, mTeamRemindVo.getContent()));
            TextHandler.getInstance().handleTextMessage(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        MeetRemindUtil.updateAttachmentUI(this, mTeamRemindVo.getAttachments(), contentAttachLayout);

        // The avatar and the owner name both come from the creator; the name is replaced by the
        // "me" string when the reminder belongs to the current user.
        hostAvatarView.setAvatar(mTeamRemindVo.getCreatorName(), mTeamRemindVo.getCreatorUid());

        if (mTeamRemindVo.belongMe()) {
            ownerNameTv.setText(getString(R.string.me));
        } else {
            ownerNameTv.setText(mTeamRemindVo.getCreatorName());
        }
        // The creation time is formatted by TimeUtil2 and inserted into the publish_time format
        // string.
        createTimeTv.setText(String.format(getString(com.belrebex.uban.R.string.publish_time), TimeUtil2.getDetailDateString(mTeamRemindVo.getCreateTime())));

        //-----提醒时间-----
        if (!mTeamRemindVo.isPersonRemind() && mTeamRemindVo.includeMe()) {
            // When isPersonRemind is false and includeMe is true, this fixed text replaces any
            // time.
            remindTimeTv.setText(com.belrebex.uban.R.string.remind_remind_close);
        } else {
            // Starts as hour and minute; each repeat case puts its repeat description in front of
            // it, then wraps that, together with formatChineseTime of the same instant, in
            // memo_remind_with_repeat.
            String timeText = TimeUtils.getHourAndMin(mTeamRemindVo.getRemindTime());
            switch (mTeamRemindVo.getFrequencyType()) {
                case 1:
                    timeText = getString(com.belrebex.uban.R.string.memo_repeat_everyday) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                case 2:
                    timeText = getString(com.belrebex.uban.R.string.memo_each_week, TimeUtil2.getWeekDay(mTeamRemindVo.getRemindTime())) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                case 3:
                    // Reads the day of month from the remind time in the device's default time
                    // zone; a remind time on the 15th gives memo_each_month with 15.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(mTeamRemindVo.getRemindTime());
                    timeText = getString(com.belrebex.uban.R.string.memo_each_month, calendar.get(Calendar.DAY_OF_MONTH)) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                case 4:
                    timeText = getString(com.belrebex.uban.R.string.memo_each_weekday) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                case 5:
                    timeText = getString(com.belrebex.uban.R.string.memo_each_year, TimeUtils.formatChineseMonthDay(mTeamRemindVo.getRemindTime())) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                case 6:
                    // Uses the reminder's day interval count in place of a calendar field.
                    timeText = getString(com.belrebex.uban.R.string.memo_day_interval, mTeamRemindVo.getDayInterval()) + timeText;
                    timeText = getString(com.belrebex.uban.R.string.memo_remind_with_repeat, TimeUtils.formatChineseTime(mTeamRemindVo.getRemindTime()), timeText);
                    remindTimeTv.setText(timeText);
                    break;
                default:
                    // Any frequency value outside 1 to 6, including 0, shows the single remind
                    // time to the minute.
                    remindTimeTv.setText(getString(com.belrebex.uban.R.string.memo_remind_with_time, TimeUtils.formatToMinute(mTeamRemindVo.getRemindTime())));
                    break;
            }
        }
        // The message and phone items are shown or hidden independently for a reminder where
        // isPersonRemind is true; when neither flag is set, or isPersonRemind is false, the whole
        // row is hidden.
        if (mTeamRemindVo.isPersonRemind()) {
            if (mTeamRemindVo.getIsVoiceRemind() && mTeamRemindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.VISIBLE);
                msgRemindTv.setVisibility(View.VISIBLE);
                phoneRemindFi.setVisibility(View.VISIBLE);
                phoneRemindTv.setVisibility(View.VISIBLE);
            } else if (mTeamRemindVo.getIsVoiceRemind() && !mTeamRemindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.GONE);
                msgRemindTv.setVisibility(View.GONE);
                phoneRemindFi.setVisibility(View.VISIBLE);
                phoneRemindTv.setVisibility(View.VISIBLE);
            } else if (!mTeamRemindVo.getIsVoiceRemind() && mTeamRemindVo.isMsgRemind()) {
                msgPhoneLayout.setVisibility(View.VISIBLE);
                msgRemindFi.setVisibility(View.VISIBLE);
                msgRemindTv.setVisibility(View.VISIBLE);
                phoneRemindFi.setVisibility(View.GONE);
                phoneRemindTv.setVisibility(View.GONE);
            } else {
                msgPhoneLayout.setVisibility(View.GONE);
            }
        } else {
            msgPhoneLayout.setVisibility(View.GONE);
        }

        if (CollectionsUtil.isNotEmpty(mTeamRemindVo.getMembers())) {
            memberLayout.setVisibility(View.VISIBLE);
            // Shows the member count as text, and a tap opens the member status list.
            memberLayout.setContent(mTeamRemindVo.getMembers().size() + "");
        } else {
            memberLayout.setVisibility(View.GONE);
        }
        // Only a reminder that includes the current user shows the more icon, so others cannot
        // open the action menu.
        if (mTeamRemindVo.includeMe()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results leave the screen as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_EDIT) {
            isEdited = true;
            // The edited reminder comes back in the result intent and replaces the local copy
            // without a reload, so onGetDetail's shift to the selected day is not applied again.
            mTeamRemindVo = (TeamRemindVo) IntentWrapper.getExtra(data, "edit_remindVo");
            updateUI();
        }
    }


    @Override
    public void onGetDetail(TeamRemindVo teamRemindVo) {
        mTeamRemindVo = teamRemindVo;

        // Repeating reminders are shown on the selected day, keeping their time of day
        if (mSelectedDate > 0 && mTeamRemindVo.getFrequencyType() != 0) {
            // Frequency 0 is left untouched. For a selected day D and a remind time at 08:30 on
            // another day, the calendar takes the remind time and then has its year, month and day
            // replaced by D's, while hour and minute stay, giving D at 08:30. This changes the
            // object itself, so the edit screen later receives the shifted time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mSelectedDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTimeInMillis(mTeamRemindVo.getRemindTime());
            calendar.set(year, month, day);
            mTeamRemindVo.setRemindTime(calendar.getTimeInMillis());
        }

        updateUI();
    }

    @Override
    public void onFinish() {
        // Closes after a 500 ms delay rather than at once.
        Handlers.postDelayed(NewRemindDetailActivity.this::finish, 500L);
    }

    @Override
    public void onCancel() {
        // Marks the reminder as changed so that leaving returns RESULT_OK, then redraws.
        isEdited = true;
        updateUI();
    }

    @Override
    public void onDelete() {
        // Posts EventUpdateSchedule for subscribers and closes at once with RESULT_OK, without
        // waiting for the back handling.
        EventBus.getDefault().post(new EventUpdateSchedule());
        isEdited = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenWarm() {
        // Redraws after reminding is turned on; the menu label is rebuilt from isPersonRemind the
        // next time the menu opens.
        updateUI();
    }

    @Override
    public void onCloseWarm() {
        // Redraws after reminding is turned off, the same way as onOpenWarm.
        updateUI();
    }
}
