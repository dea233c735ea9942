/*
 * Shows one personal memo: the activity reads a memo id from its intent, hands it to
 * MemoDetailPresenter, and the presenter calls back initUI with the loaded MemoVO, which fills in
 * the text, voice clip, repeat description and reminder channels. A top-right menu offers edit,
 * copy into a new memo, or delete after a confirmation dialog. An edit comes back through
 * onActivityResult, which reloads the memo through the presenter. isEdited records whether
 * anything changed, so leaving the screen sets RESULT_OK for the caller. When mSelectedDate is
 * passed, a repeating memo's remind time is moved onto that day before it is shown or deleted.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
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
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemoDetailActivity extends SwipeBackActivity implements MemoDetailContract.View {

    /**
     * Extra keys shared by getCallingIntent and onCreate; onActivityResult also reads the edited
     * memo's id from the result data under the memo id key.
     */
    public static final String INTENT_EXTRA_PARAM_MEMO_ID = "memoId";
    public static final String INTENT_EXTRA_PARAM_SELECTED_DATE = "selectedDate";

    /**
     * Request code for the edit screen; onActivityResult reloads the memo only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_EDIT = 10001;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitleTv;
    @BindView(R.id.record_view)
    RecordProgressView mRecordView;
    @BindView(com.belrebex.hwm.R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.alert_time_tv)
    TextView mAlertTimeTv;
    @BindView(R.id.more_fi)
    FontIcon mMoreFi;
    @BindView(R.id.mail_layout)
    RelativeLayout mMailLayout;
    @BindView(R.id.msg_layout)
    LinearLayout msgLayout;
    @BindView(R.id.week_report_tv)
    TextView weekReportTv;
    @BindView(com.belrebex.hwm.R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;

    private View copyLayout, deleteLayout, editLayout;
    private TopRightPopupView popupWindow;
    /**
     * Menu entries rebuilt on every showPopupWindow; the popup's click handler indexes into this
     * same field by the clicked view's tag, so the list is cleared and refilled rather than
     * replaced.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();

    /**
     * Last memo passed to initUI, with its remind time possibly moved to mSelectedDate; edit, copy
     * and delete all read from it, so they rely on a load having completed.
     */
    private MemoVO mMemoVO;
    /**
     * Memo id from the intent, -1 when absent; replaced by the id returned from the edit screen.
     */
    private Long mMemoId;

    private MemoDetailPresenter mPresenter;

    /**
     * Builds the launch intent; a null memoId leaves the extra out, which onCreate treats as a
     * missing memo and closes the screen.
     */
    public static Intent getCallingIntent(Context context, Long memoId) {
        Intent intent = new Intent(context, MemoDetailActivity.class);
        if (memoId != null) {
            intent.putExtra(INTENT_EXTRA_PARAM_MEMO_ID, memoId);
        }

        return intent;
    }

    /**
     * Same as above, plus the day the memo was opened from, in epoch milliseconds; initUI uses it
     * only when it is greater than 0 and the memo repeats.
     */
    public static Intent getCallingIntent(Context context, Long memoId, long selectedDate) {
        Intent intent = new Intent(context, MemoDetailActivity.class);
        if (memoId != null) {
            intent.putExtra(INTENT_EXTRA_PARAM_MEMO_ID, memoId);
        }
        intent.putExtra(INTENT_EXTRA_PARAM_SELECTED_DATE, selectedDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push-animation theme is applied before super.onCreate and setContentView so the
        // window is created with it.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_memo);
        // Views must be bound before initListener, which attaches a listener to mContentTv.
        ButterKnife.bind(this);

        initListener();
        mMemoId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_MEMO_ID, -1L);
        // getLongExtra returns the -1 default when no id was put in the intent; the presenter is
        // then never created.
        if (mMemoId == -1L) {
            showToast(getResources().getString(com.belrebex.hwm.R.string.resource_does_not_exist));
            finish();
            return;
        }
        mSelectedDate = getIntent().getLongExtra(INTENT_EXTRA_PARAM_SELECTED_DATE, 0L);
        mPresenter = new MemoDetailPresenter(this, mMemoId);

        // The content stays hidden until initUI receives a memo with text or a voice clip; a memo
        // with neither leaves the page blank.
        rootLayout.setVisibility(View.GONE);
        mPresenter.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped only when the clip view is on screen and has a record path, so audio
        // does not keep playing after the screen is left.
        if (mRecordView.isShown()) {
            if (!StringUtils.isEmpty(mRecordView.getmRecordPath())) {
                mRecordView.stopPlay();
            }
        }
    }

    private void initListener() {
        // Long-pressing the memo text copies its whole displayed text and confirms with a toast.
        mContentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(mContentTv.getText().toString());
            showToast(getString(com.belrebex.hwm.R.string.copy_success));
            return true;
        });
    }

    /**
     * Renders a loaded memo; the presenter calls it for each emitted MemoVO, including the reload
     * after an edit, so the optional parts below set their visibility in both directions to undo
     * the previous render.
     */
    @Override
    public void initUI(MemoVO memoVO) {

        // Returns before touching mMemoVO or making the page visible, so a memo with neither text
        // nor voice keeps the earlier state.
        if(StringUtils.isEmpty(memoVO.getContent()) && StringUtils.isEmpty(memoVO.getVoiceUrl())) return;

        rootLayout.setVisibility(View.VISIBLE);
        mMemoVO = memoVO;

        // For repeating memos opened from a given day, show the remind time on that day
        if (mSelectedDate > 0 && mMemoVO.getFrequencyType() != 0) {
            Calendar selectCal = Calendar.getInstance();
            selectCal.setTimeInMillis(mSelectedDate);
            int year = selectCal.get(Calendar.YEAR);
            int month = selectCal.get(Calendar.MONTH);
            int dayOfMonth = selectCal.get(Calendar.DATE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mMemoVO.getRemindTime());
            // Only year, month and day are replaced, so the time of day is kept: a remind time at
            // 09:30 on an earlier day with selected day D becomes 09:30 on D, with seconds and
            // milliseconds unchanged.
            calendar.set(year, month, dayOfMonth);

            // The shifted time is written back into mMemoVO, so the repeat text below, the edit
            // screen and delMemo all use the selected day's occurrence rather than the stored one.
            mMemoVO.setRemindTime(calendar.getTimeInMillis());
        }

        mTitleTv.setText(com.belrebex.hwm.R.string.title_memo_detail);
        mMoreFi.setVisibility(View.VISIBLE);


        // The clip is loaded with its duration and waveform list, and its delete control is hidden
        // because clips are not removed from this screen.
        if (!TextUtils.isEmpty(mMemoVO.getVoiceUrl())) {
            mRecordView.setVisibility(View.VISIBLE);
            mRecordView.loadRecordUrl(mMemoVO.getVoiceUrl(), mMemoVO.getDuration(), mMemoVO.getVoiceBand());
            mRecordView.setDeleteViewVisible(false);
        } else {
            mRecordView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mMemoVO.getContent())) {
            mContentTv.setText(SmileUtils.getSmiledText(this, mMemoVO.getContent()));
            mContentTv.setVisibility(View.VISIBLE);
            TextHandler.getInstance().handleTextMessage(this, mContentTv);

            AppCenterManager ac = ServiceManager.getInstance().getAppCenterManager();
            // The shortcut shows only when the content contains the remind_week_report string and
            // the app center reports the app with the same id that sendWeekReport launches.
            if (mMemoVO.getContent().contains(getString(R.string.remind_week_report)) && ac.haveApp("19957641")) {
                weekReportTv.setVisibility(View.VISIBLE);
            } else {
                weekReportTv.setVisibility(View.GONE);
            }

        } else {
            mContentTv.setVisibility(View.GONE);
            weekReportTv.setVisibility(View.GONE);
        }

        initMailLayout(memoVO);

        boolean isMsgShow = false;
        boolean isPhoneShow = false;
        // clock holds the hour and minute of the possibly shifted remind time and is appended to
        // the repeat phrase in cases 1 to 5; case 6 uses the day interval instead, and the default
        // case, frequency type 0 or any unknown value, shows only the formatted time.
        String clock = TimeUtils.getHourAndMin(mMemoVO.getRemindTime());
        switch (mMemoVO.getFrequencyType()) {
            case 1:
                String everyDay = getString(R.string.memo_repeat_everyday);
                everyDay += clock;

                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), everyDay));
                break;

            case 2:
                String alertEveryWeek = getString(R.string.memo_each_week,
                        TimeUtil2.getWeekDay(mMemoVO.getRemindTime()));
                alertEveryWeek += clock;

                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), alertEveryWeek));
                break;

            case 3:

                // The day of month comes from the remind time, so a remind time on the 15th at
                // 08:00 yields the memo_each_month text for 15 followed by 08:00.
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(mMemoVO.getRemindTime());
                int day = endCal.get(Calendar.DAY_OF_MONTH);

                String alert;
                alert = getString(R.string.memo_each_month, day);
                alert += clock;

                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), alert));
                break;

            case 4:

                String workDate = getString(R.string.memo_each_weekday);
                workDate += clock;

                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), workDate));
                break;

            case 5:
                String yearString = getString(R.string.memo_each_year, TimeUtils.formatChineseMonthDay(mMemoVO.getRemindTime()));
                yearString += clock;

                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), yearString));
                break;

            case 6:
                // getDayInterval fills the memo_day_interval placeholder and no clock is appended.
                String interval = getString(R.string.memo_day_interval, mMemoVO.getDayInterval());
                mAlertTimeTv.setText(getString(R.string.memo_remind_with_repeat,
                        TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), interval));
                break;

            default:
                mAlertTimeTv.setText(getString(R.string.memo_remind_with_time, TimeUtils.formatToMinute(memoVO.getRemindTime())));
                break;
        }

        // remindType 1 shows the message channel and getIsVoiceRemind shows the phone channel; the
        // surrounding msgLayout is hidden only when neither is shown.
        if (mMemoVO.getRemindType() == 1) {
            msgRemindFi.setVisibility(View.VISIBLE);
            msgRemindTv.setVisibility(View.VISIBLE);
            isMsgShow = true;
        } else {
            msgRemindFi.setVisibility(View.GONE);
            msgRemindTv.setVisibility(View.GONE);
        }

        if (mMemoVO.getIsVoiceRemind()) {
            phoneRemindFi.setVisibility(View.VISIBLE);
            phoneRemindTv.setVisibility(View.VISIBLE);
            isPhoneShow = true;
        } else {
            phoneRemindFi.setVisibility(View.GONE);
            phoneRemindTv.setVisibility(View.GONE);
        }

        if (!isPhoneShow && !isMsgShow) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initMailLayout(MemoVO memoVO) {
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick({R.id.more_fi})
    public void clickMore() {
        // The more icon toggles the menu: a tap while it is showing hides it, otherwise it is
        // rebuilt and shown.
        if (null != popupWindow && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow();
        }
    }

    private void hidePopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * Entries are added in this order; the click handler uses the tapped position only to fetch
     * the text and then branches on that text, so changing these string resources changes which
     * branch runs.
     */
    private void showPopupWindow() {
        popupList.clear();
        popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.edit_meetinvite)));
        popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.copy_meetinvite)));
        popupList.add(new TopRightPopupView.MenuIcon("",
                getString(com.belrebex.hwm.R.string.delete), getResources().getColor(com.belrebex.hwm.R.color.c_a_red)));
        initPopupWindow();
        popupWindow.showPopWindow(mMoreFi, this);

    }

    /**
     * The popup and its listener are created once and reused; later shows only refresh popupList.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, v -> {
                // Each menu view's tag is its index into popupList.
                int position = (int) v.getTag();
                String text = popupList.get(position).text;
                if (text.equals(getString(R.string.edit_meetinvite))) {
                    DataClick.onEvent(EventConstant.workbench_personalreminder_mysent_detail_more_modify_click);
                    // Edit opens the create screen with the current memo for REQUEST_CODE_EDIT;
                    // the result arrives in onActivityResult.
                    Navigator.getInstance().navigateToCreateMemo(this, mMemoVO, REQUEST_CODE_EDIT);
                } else if (text.equals(getString(R.string.copy_meetinvite))) {
                    // Copy builds a fresh MemoVO holding only content and voice fields, so the
                    // remind time and repeat settings are not carried over, and starts it without
                    // a request code; isEdited is still set so the caller receives RESULT_OK.
                    isEdited = true;
                    MemoVO memoVO = new MemoVO();
                    memoVO.setContent(mMemoVO.getContent());

                    //收集语音
                    memoVO.setVoiceUrl(mMemoVO.getVoiceUrl());
                    memoVO.setDuration(mMemoVO.getDuration());
                    if (!CollectionsUtil.isEmpty(mMemoVO.getVoiceBand())) {
                        // The waveform list is put in a new ArrayList so the copy and the shown
                        // memo do not share one list object.
                        memoVO.setVoiceBand(new ArrayList<>(mMemoVO.getVoiceBand()));
                    }

                    startActivity(CreateOrEditMemoActivity.getCallingIntent(this, memoVO));
                } else if (text.equals(getString(com.belrebex.hwm.R.string.delete))) {
                    DataClick.onEvent(EventConstant.workbench_personalreminder_mysent_detail_more_delete_click);
                    showDeleteDialog();
                }
                // The popup is hidden after any tap, including one whose text matches none of the
                // branches.
                hidePopupWindow();
            });
        }
    }

    private void showDeleteDialog() {
        CommonDialog dialog = new CommonDialog(this, () -> {
            // Delete passes the remind time held in mMemoVO, which for a repeating memo opened
            // from a day is that day's occurrence; success arrives at showSuccess and failure at
            // showError.
            mPresenter.delMemo(mMemoId, mMemoVO.getRemindTime());
        });
        dialog.setTitle(getString(com.belrebex.hwm.R.string.dialog_delete_team_invite));
        dialog.setWidth(getResources().getDimensionPixelOffset(com.belrebex.hwm.R.dimen.dialog_cancel_width));
        dialog.setConfirmText(getString(com.belrebex.hwm.R.string.confirm));
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT) {

                // If the edit screen returns no id, the current id is kept; the presenter's id is
                // updated before start so the reload fetches that memo.
                mMemoId = data.getLongExtra(INTENT_EXTRA_PARAM_MEMO_ID, mMemoId);

                mPresenter.setMemoId(mMemoId);
                mPresenter.start();

                isEdited = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A back view click hides the keyboard and applies the same RESULT_OK rule as
        // onBackPressed before finishing.
        if (v.getId() == com.belrebex.hwm.R.id.back) {
            hideKeyBoard();
            if (isEdited) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @OnClick(R.id.week_report_tv)
    public void sendWeekReport() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_detail_towritenote_click);
        // Launches the app whose id initUI also checks before showing this shortcut.
        AppCommonUtils.startApp(this, "19957641", "", "", 1, true);
    }

    /**
     * Set after an edit result or a copy; turns leaving the screen into RESULT_OK so the caller
     * can refresh.
     */
    private boolean isEdited = false;

    @Override
    public void onBackPressed() {
        if (isEdited) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showSuccess() {
        // After a delete, subscribers to EventUpdateSchedule are notified and the caller receives
        // RESULT_OK before the screen closes.
        EventBus.getDefault().post(new EventUpdateSchedule());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Day from the intent in milliseconds; 0 when not passed, which disables the per-day shift in
     * initUI.
     */
    private long mSelectedDate;

}
