/*
 * Android screen for writing a new memo reminder or editing an existing one, built around one
 * MemoVO that every widget reads from and writes into. onCreate takes the memo from the intent, or
 * an empty one, attaches listeners, then gives the memo id to a presenter that drives the screen
 * through the contract's view methods. Text edits, reminder-time picks, remind-type toggles,
 * frequency results and template buttons all change the shared mMemoVO and refresh views through
 * updateUI and updateFrequenceUI. Submitting validates the memo and asks the presenter to create
 * (1) or edit (2). Success and back navigation both end in finishUI, which reports the outcome to
 * the caller.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.content.Context;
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

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.uban.R;

import java.util.Calendar;

public class CreateOrEditMemoActivity extends SwipeBackActivity implements CreateOrEditMemoContract.View {
    /**
     * Key for the serialized MemoVO extra; getCallingIntent writes it and onCreate reads it back.
     */
    public static final String INTENT_EXTRA_PARAM_MEMO = "memo";
    /**
     * Matched in onActivityResult to pick up the repeat rule chosen on RemindFrequencyActivity.
     */
    private static final int REQUEST_CODE_FREQUENCY = 10001;

    @BindView(R.id.scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.record_view)
    RecordProgressView mRecordView;
    @BindView(R.id.content_et)
    SmileEditText mContentEt;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.remind_time_tv)
    TextView mRemindTimeTv;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.text_count)
    TextView mTextCount;
    @BindView(R.id.remind_frequency_tv)
    TextView remindFrequencyTv;
    @BindView(R.id.remind_frequency_title_tv)
    TextView remindFrequencyTitleTv;
    @BindView(R.id.rl_count_hint)
    LinearLayout rlCountHint;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.app_remind_tv)
    TextView appRemindTv;
    @BindView(R.id.remind_frequency_layout)
    RelativeLayout remindFrequencyLayout;

    private CreateOrEditMemoPresenter mPresenter;
    /**
     * Stays 0 until submit, then 1 for create or 2 for edit. showSuccess picks its toast from it,
     * and finishUI decides the result extras from it.
     */
    private int type;
    /**
     * The memo being created or edited; views write into it and the presenter is handed this same
     * object on submit.
     */
    private MemoVO mMemoVO;
    /**
     * Built lazily on the first tap and then reused, so later opens keep the same dialog and
     * callback.
     */
    private TimePickerDialog mRemindTimeDialog;

    public static Intent getCallingIntent(Context context, MemoVO memoVO) {
        Intent intent = new Intent(context, CreateOrEditMemoActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_MEMO, memoVO);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the theme is in place when the
        // window is built.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_memo);
        ButterKnife.bind(this);
        mMemoVO = (MemoVO) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_MEMO);
        // A missing extra means a brand-new memo; the empty MemoVO lets the rest of the screen
        // read it without null checks.
        if (mMemoVO == null) {
            mMemoVO = new MemoVO();
        }

        // Listeners go on before the presenter starts, so content later filled in by updateUI
        // passes through the text watcher and the counter matches it.
        initListener();
        mPresenter = new CreateOrEditMemoPresenter(this, mMemoVO.getMemoId());
        mPresenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped only when the record view is showing and holds a recording path, so
        // leaving the screen does not keep audio running.
        if (mRecordView.isShown() && !StringUtils.isEmpty(mRecordView.getmRecordPath())) {
            mRecordView.stopPlay();
        }
    }


    @OnClick(R.id.back_img)
    public void clickBack() {
        // With no text and no voice clip there is nothing to lose, so the screen closes at once;
        // otherwise the user must confirm discarding.
        if (TextUtils.isEmpty(mContentEt.getText().toString())
                && (TextUtils.isEmpty(mMemoVO.getVoiceUrl()))) {
            finishUI(false);
        } else {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
            // A positive id marks an existing memo, which selects the unfinished-edit wording
            // instead of the cancel-create wording.
            if (mMemoVO.getMemoId() > 0) {
                textView.setText(getText(R.string.not_finish_content));
            } else {
                textView.setText(getText(R.string.dialog_cancel_create_memo));

            }
            // The confirm action discards changes by finishing with isComplete false.
            CommonDialog commonDialog = new CommonDialog(this, () -> finishUI(false));
            commonDialog.setView(textView);
            commonDialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the same discard check as the back icon.
        clickBack();
    }

    @OnClick(R.id.right_tv)
    public void clickRightBtn() {
        // Checks run in order and the first failure stops with a toast: no text and no voice, more
        // than 1000 characters, then a remind time already past. For example, 1001 characters
        // shows memo_content_exceed and sends nothing.
        if (StringUtils.isEmpty(mContentEt.getText().toString())
                && StringUtils.isEmpty(mMemoVO.getVoiceUrl())) {
            toast(R.string.content_empty);
            return;
        }
        if (mContentEt.getText().length() > 1000) {
            showToast(getString(R.string.memo_content_exceed));
            return;
        }
        if (TimeUtil2.isOverdueRealTime(mMemoVO.getRemindTime())) {
            showToast(getString(R.string.remind_time_error));
            return;
        }
        // A positive memo id means edit mode 2, which also logs an analytics event; otherwise the
        // memo is created with mode 1.
        if (mMemoVO.getMemoId() > 0) {
            type = 2;
            DataClick.onEvent(EventConstant.workbench_personalreminder_submit_click);
            mPresenter.createOrEdit(mMemoVO, 2);

        } else {
            mPresenter.createOrEdit(mMemoVO, 1);
            type = 1;
        }

    }

    @OnClick(R.id.remind_time_lay)
    public void clickRemindTime() {
        if (mRemindTimeDialog == null) {
            mRemindTimeDialog = new TimePickerDialog(this, dateStr -> {
                // The picked string is turned into a minute timestamp; a past time is rejected and
                // the memo keeps its previous time.
                long date = TimeUtils.timeToMinute(dateStr);
                if (TimeUtil2.isOverdueRealTime(date)) {
                    showToast(getString(R.string.remind_time_error));
                    return;
                }
                // An empty string leaves the label and time untouched, but the repeat text is
                // still refreshed because it is derived from the remind time.
                if (!TextUtils.isEmpty(dateStr)) {
                    mRemindTimeTv.setText(dateStr);
                    mMemoVO.setRemindTime(date);
                }
                updateFrequenceUI();
            });

            mRemindTimeDialog.show();
            // The preselection runs after show and only on first creation; later opens show the
            // dialog as it was last left.
            mRemindTimeDialog.setSelectedTime((mMemoVO.getRemindTime()));
        } else {
            mRemindTimeDialog.show();
        }
    }


    @Override
    public void initCreateUI() {
        mTitleTv.setText(R.string.title_create_memo);
        mRightTv.setText(R.string.finish);
        // memo created from a mail
        if (mMemoVO.getFromSource() == 1) {
            mMemoVO.setContent(getString(R.string.label_from_mail, mMemoVO.getContent()));
        }

        long time = mMemoVO.getRemindTime();
        // A positive remind time passed in is kept; otherwise a default is used. The frequency is
        // then reset to 0, which updateFrequenceUI shows as never repeat.
        if (time > 0) {
            mMemoVO.setRemindTime(time);
        } else {
            mMemoVO.setRemindTime(TimeUtils.getDefaultRemindTime());
        }

        mMemoVO.setFrequencyType(0);
        updateUI();
    }

    private void updateUI() {
        // The record view is only made visible here when a voice URL exists; it is never hidden by
        // this method.
        if (!TextUtils.isEmpty(mMemoVO.getVoiceUrl())) {
            mRecordView.setVisibility(View.VISIBLE);
            mRecordView.loadRecordUrl(mMemoVO.getVoiceUrl(), mMemoVO.getDuration(), mMemoVO.getVoiceBand());
        }
        if (!TextUtils.isEmpty(mMemoVO.getContent())) {
            mContentEt.setText(SmileUtils.getSmiledText(this, mMemoVO.getContent()));
            // Moves the cursor to the end of the loaded content so typing appends to it.
            mContentEt.setSelection(mMemoVO.getContent().length());
        }
        mRemindTimeTv.setText(TimeUtils.formatToMinute(mMemoVO.getRemindTime()));

        updateFrequenceUI();

        // remindType 1 means the message reminder is on and gets the highlighted white-on-bg_3
        // style; any other value gets the dark bg_4 style. The voice toggle follows the same
        // pattern.
        if (mMemoVO.getRemindType() == 1) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }
        if (mMemoVO.getIsVoiceRemind()) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

    }

    @Override
    public void initEditUI() {
        // Edit mode shows the memo as loaded, without the default-time and frequency reset that
        // initCreateUI applies.
        mTitleTv.setText(R.string.title_edit_memo);
        mRightTv.setText(R.string.save);
        updateUI();

    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showSuccess() {
        // The mode stored at submit chooses the toast, then the screen finishes with isComplete
        // true.
        if (type == 2) {
            toast(R.string.edit_success);
        } else {
            toast(R.string.create_success);
        }
        finishUI(true);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }


    private void initListener() {
        // Deleting the recording clears every voice field, so the empty checks in clickBack and
        // clickRightBtn see no voice.
        mRecordView.setDeleteClickListener(() -> {
            mMemoVO.setVoiceUrl(null);
            mMemoVO.setDuration(0);
            mMemoVO.setVoiceBand(null);
        });

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter turns to the caution colour above 1000, the same limit clickRightBtn
                // enforces. The hint row appears from 970 characters on. For example, 975
                // characters shows the hint with a dark count, and 1001 also turns the count to
                // caution.
                if (s.length() > 1000) {
                    mTextCount.setTextColor(getResources().getColor(R.color.c_caution));
                } else {
                    mTextCount.setTextColor(getResources().getColor(R.color.c_dark));
                }
                mTextCount.setText(s.length() + "");
                // Every edit is written straight into the memo, so submit reads the content from
                // there rather than from the view.
                mMemoVO.setContent(s.toString());
                if (s.length() < 970) {
                    rlCountHint.setVisibility(View.GONE);
                } else {
                    rlCountHint.setVisibility(View.VISIBLE);
                }
            }


        });


    }

    private void finishUI(boolean isComplete) {
        hideKeyBoard();
        // If nothing was submitted, the "type" intent extra is used instead. A non-zero mode
        // returns RESULT_OK with the remind time under "createTime", the memoId only in edit mode,
        // and isComplete; with mode 0 no result is set.
        if (type == 0) {
            type = getIntent().getIntExtra("type", 0);
        }
        if (type != 0) {
            Intent intent = new Intent();
            intent.putExtra("createTime", mMemoVO.getRemindTime());
            if (type == 2) {
                intent.putExtra("memoId", mMemoVO.getMemoId());
            }
            intent.putExtra("isComplete", isComplete);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * ButterKnife sends taps on these four views here; the method also overrides an interface
     * onClick.
     */
    @OnClick({R.id.msg_remind_tv, R.id.phone_remind_tv, R.id.app_remind_tv, R.id.remind_frequency_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The app-reminder option only shows a hint and changes no memo state.
            case R.id.app_remind_tv:
                showToast(getString(R.string.meet_app_remind_hint));
                break;
            case R.id.msg_remind_tv:
                // Toggles remindType between 1 and 0, with styling that matches what updateUI
                // draws for the same value.
                if (mMemoVO.getRemindType() == 1) {
                    mMemoVO.setRemindType(0);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mMemoVO.setRemindType(1);
                    msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);

                }
                break;
            case R.id.phone_remind_tv:
                if (mMemoVO.getIsVoiceRemind()) {
                    mMemoVO.setIsVoiceRemind(false);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_dark));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
                } else {
                    mMemoVO.setIsVoiceRemind(true);
                    phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
                    phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
                }
                break;
            case R.id.remind_frequency_layout:
                // Passes the current frequency and day interval so the picker opens on the memo's
                // present rule.
                RemindFrequencyActivity.startActivityForResult(this, mMemoVO.getFrequencyType(), mMemoVO.getDayInterval(), REQUEST_CODE_FREQUENCY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_FREQUENCY:
                // Results other than RESULT_OK leave the memo unchanged; missing extras default to
                // 0, which means never repeat.
                if (resultCode == RESULT_OK) {
                    int frequencyType = data.getIntExtra("frequencyType", 0);
                    int dayInterval = data.getIntExtra("dayInterval", 0);
                    mMemoVO.setFrequencyType(frequencyType);
                    mMemoVO.setDayInterval(dayInterval);
                    updateFrequenceUI();
                }

                break;
            default:
        }
    }

    private void updateFrequenceUI() {
        // The title is hidden for every repeating rule and shown again only in the default branch.
        remindFrequencyTitleTv.setVisibility(View.GONE);
        String timeInfo;
        String type;
        // Types 1 to 6 mean daily, weekly on the remind time's weekday, monthly on its day of
        // month, weekdays, yearly on its month and day, and every dayInterval days; any other
        // value means never repeat. Each repeating case is paired with the remind time's clock
        // time.
        switch (mMemoVO.getFrequencyType()) {
            case 1:
                type = getString(R.string.memo_repeat_everyday);
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            case 2:
                String weekday = TimeUtil2.getWeekDay(mMemoVO.getRemindTime());
                type = getString(R.string.memo_each_week, weekday);
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            case 3:
                // The day of month comes from the remind time in the device's default time zone;
                // for example, a remind time on the 15th formats memo_each_month with 15.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mMemoVO.getRemindTime());
                type = getString(R.string.memo_each_month, calendar.get(Calendar.DATE));
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            case 4:
                type = getString(R.string.memo_each_weekday);
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            case 5:
                type = getString(R.string.memo_each_year, TimeUtils.formatChineseMonthDay(mMemoVO.getRemindTime()));
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            case 6:
                type = getString(R.string.memo_day_interval, mMemoVO.getDayInterval());
                timeInfo = getString(R.string.memo_time_repeat, TimeUtils.formatChineseTime(mMemoVO.getRemindTime()), type);
                remindFrequencyTv.setText(timeInfo);
                break;
            default:
                remindFrequencyTv.setText(R.string.memo_never_repeat);
                remindFrequencyTitleTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.water_pay_lay)
    public void waterPay() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_expense_click);

        // Template buttons overwrite the content and repeat rule, and updateUI puts the new text
        // into the editor, where the watcher counts it again. The remind time is untouched, so the
        // monthly day is taken from it.
        mMemoVO.setContent(getString(R.string.remind_water_pay));
        mMemoVO.setFrequencyType(3);
        updateUI();
    }

    @OnClick(R.id.card_pay_lay)
    public void cardPay() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_creditcard_click);

        mMemoVO.setContent(getString(R.string.remind_card_pay));
        mMemoVO.setFrequencyType(3);
        updateUI();
    }

    @OnClick(R.id.birth_memo_lay)
    public void birthMemo() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_birthday_click);

        mMemoVO.setContent(getString(R.string.remind_birth_memo));
        // Birthday template: yearly repeat on the remind time's month and day.
        mMemoVO.setFrequencyType(5);
        updateUI();
    }

    @OnClick(R.id.month_pay_lay)
    public void monthPay() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_loan_click);

        mMemoVO.setContent(getString(R.string.remind_month_pay));
        mMemoVO.setFrequencyType(3);
        updateUI();
    }

    @OnClick(R.id.week_pay_lay)
    public void weekPay() {
        DataClick.onEvent(EventConstant.workbench_personalreminder_weeknote_click);

        mMemoVO.setContent(getString(R.string.remind_week_pay));
        // Weekly template: repeats on the weekday of the current remind time.
        mMemoVO.setFrequencyType(2);
        updateUI();
    }


}
