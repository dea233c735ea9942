/*
 * Lets the user choose the reminder offsets for a calendar entry, or choose no reminder at all.
 * The caller launches it through startActivityForResult with a flag and a list of offsets in
 * milliseconds. onCreate copies these into isWarm and a sorted set. Each option click changes that
 * state and then calls updateUI. updateUI clears every check item and checks them again from the
 * state, and enables or disables the confirm button. Confirm returns the flag and the set as the
 * result; back finishes without setting a result.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.widget.CheckItemView;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RemindTimeSelectActivity extends SwipeBackActivity {
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.scroll_view)
    ScrollView scrollView;
    @BindView(com.belrebex.uban.R.id.no_remind_cv)
    CheckItemView noRemindCv;
    @BindView(com.belrebex.uban.R.id.immediate_remind_cv)
    CheckItemView immediateRemindCv;
    @BindView(com.belrebex.uban.R.id.remind_5_min_cv)
    CheckItemView remind5MinCv;
    @BindView(com.belrebex.uban.R.id.remind_15_min_cv)
    CheckItemView remind15MinCv;
    @BindView(com.belrebex.uban.R.id.remind_30_min_cv)
    CheckItemView remind30MinCv;
    @BindView(com.belrebex.uban.R.id.remind_1_hour_cv)
    CheckItemView remind1HourCv;
    @BindView(com.belrebex.uban.R.id.remind_2_hour_cv)
    CheckItemView remind2HourCv;
    @BindView(com.belrebex.uban.R.id.remind_1_day_cv)
    CheckItemView remind1DayCv;
    @BindView(com.belrebex.uban.R.id.remind_2_day_cv)
    CheckItemView remind2DayCv;
    @BindView(com.belrebex.uban.R.id.remind_1_week_cv)
    CheckItemView remind1WeekCv;

    /**
     * When false, no reminder is wanted, and only the no-remind item is shown checked. It defaults
     * to true when the launching intent does not carry the extra.
     */
    private boolean isWarm;

    /**
     * A TreeSet keeps the offsets unique and in ascending order, so a duplicate in the incoming
     * list collapses into one entry.
     */
    private Set<Long> warmTime = new TreeSet<>();

    /**
     * The chosen values come back to the caller's onActivityResult under the same reqCode, with
     * the same two extra keys.
     */
    public static void startActivityForResult(Activity context, boolean isWarm, List<Long> warmTime, int reqCode) {
        Intent intent = new Intent(context, RemindTimeSelectActivity.class);
        intent.putExtra("isWarm", isWarm);
        IntentWrapper.putExtra(intent, "warmTime", warmTime);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_remind_time_select);
        ButterKnife.bind(this);

        rightTv.setVisibility(View.VISIBLE);

        titleTv.setText(com.belrebex.uban.R.string.calendar_remind);
        rightTv.setText(R.string.confirm);
        isWarm = getIntent().getBooleanExtra("isWarm", true);
        // The stored extra is cast without a check, so the caller must put a List of Long under
        // "warmTime".
        List<Long> outerWarmTimes = (List<Long>) IntentWrapper.getExtra(getIntent(), "warmTime");
        if (!CollectionsUtil.isEmpty(outerWarmTimes)) {
            // TreeSet compares elements by their natural ordering, so the incoming list must
            // contain no null element.
            warmTime.addAll(outerWarmTimes);
        }

        updateUI();
    }

    private void updateUI() {
        // The confirm button is disabled only when reminders are on and no offset is selected.
        // With no reminder chosen, an empty set is a valid answer.
        if (CollectionsUtil.isEmpty(warmTime) && isWarm) {
            rightTv.setClickable(false);
            rightTv.setEnabled(false);
        } else {
            rightTv.setClickable(true);
            rightTv.setEnabled(true);
        }

        // Every item is unchecked first, so an offset removed from the set also loses its check.
        initCheckStatus();

        if (!isWarm) {
            noRemindCv.setCheck(true);
        } else {
            noRemindCv.setCheck(false);

            for (Long item : warmTime) {
                if (item == null) {
                    continue;
                }

                // Each item is unboxed and compared by value against a fixed offset; for example,
                // 300000 is 5*60*1000 and checks the 5-minute item. A value that matches no option
                // checks nothing, but it stays in the set and is returned on confirm.
                if (item == 0L) {
                    immediateRemindCv.setCheck(true);
                } else if (item == 5 * 60 * 1000L) {
                    remind5MinCv.setCheck(true);
                } else if (item == 15 * 60 * 1000L) {
                    remind15MinCv.setCheck(true);
                } else if (item == 30 * 60 * 1000L) {
                    remind30MinCv.setCheck(true);
                } else if (item == 60 * 60 * 1000L) {
                    remind1HourCv.setCheck(true);
                } else if (item == 2 * 60 * 60 * 1000L) {
                    remind2HourCv.setCheck(true);
                } else if (item == 24 * 60 * 60 * 1000L) {
                    remind1DayCv.setCheck(true);
                } else if (item == 48 * 60 * 60 * 1000L) {
                    remind2DayCv.setCheck(true);
                } else if (item == 7 * 24 * 60 * 60 * 1000L) {
                    remind1WeekCv.setCheck(true);
                }

            }
        }
    }

    private void initCheckStatus() {
        noRemindCv.setCheck(false);
        immediateRemindCv.setCheck(false);
        remind5MinCv.setCheck(false);
        remind15MinCv.setCheck(false);
        remind30MinCv.setCheck(false);
        remind1HourCv.setCheck(false);
        remind2HourCv.setCheck(false);
        remind1DayCv.setCheck(false);
        remind2DayCv.setCheck(false);
        remind1WeekCv.setCheck(false);
    }

    @OnClick({R.id.back, com.belrebex.uban.R.id.right_tv,
            com.belrebex.uban.R.id.no_remind_cv, com.belrebex.uban.R.id.immediate_remind_cv, com.belrebex.uban.R.id.remind_5_min_cv,
            com.belrebex.uban.R.id.remind_15_min_cv, com.belrebex.uban.R.id.remind_30_min_cv, com.belrebex.uban.R.id.remind_1_hour_cv,
            com.belrebex.uban.R.id.remind_2_hour_cv, com.belrebex.uban.R.id.remind_1_day_cv, com.belrebex.uban.R.id.remind_2_day_cv,
            com.belrebex.uban.R.id.remind_1_week_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // No setResult is called here, so the caller receives Android's default
                // RESULT_CANCELED.
                finish();
                break;
            case com.belrebex.uban.R.id.right_tv:
                Intent intent = new Intent();
                intent.putExtra("isWarm", isWarm);
                // The set is returned with its current contents, which are empty whenever no
                // reminder was chosen.
                IntentWrapper.putExtra(intent, "warmTime", warmTime);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case com.belrebex.uban.R.id.no_remind_cv:
                // This flips the flag and always empties the set. Example: on with {300000}, one
                // click gives off with an empty set: only no-remind is checked and confirm is
                // enabled. A second click gives on with an empty set: nothing is checked and
                // confirm is disabled.
                isWarm = !isWarm;
                warmTime.clear();
                updateUI();
                break;
            case com.belrebex.uban.R.id.immediate_remind_cv:
                // Choosing any offset turns reminders back on, so no-remind becomes unchecked in
                // updateUI.
                isWarm = true;

                // Each click toggles this offset. Removing the last offset leaves reminders on
                // with an empty set, which disables confirm.
                if (warmTime.contains(0L)) {
                    warmTime.remove(0L);
                } else {
                    warmTime.add(0L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_5_min_cv:
                isWarm = true;

                // The L suffix makes the product a long, so it boxes to Long and matches the set's
                // elements; an int key would not match them.
                if (warmTime.contains(5 * 60 * 1000L)) {
                    warmTime.remove(5 * 60 * 1000L);
                } else {
                    warmTime.add(5 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_15_min_cv:
                isWarm = true;

                if (warmTime.contains(15 * 60 * 1000L)) {
                    warmTime.remove(15 * 60 * 1000L);
                } else {
                    warmTime.add(15 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_30_min_cv:
                isWarm = true;

                if (warmTime.contains(30 * 60 * 1000L)) {
                    warmTime.remove(30 * 60 * 1000L);
                } else {
                    warmTime.add(30 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_1_hour_cv:
                isWarm = true;

                if (warmTime.contains(60 * 60 * 1000L)) {
                    warmTime.remove(60 * 60 * 1000L);
                } else {
                    warmTime.add(60 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_2_hour_cv:
                isWarm = true;

                if (warmTime.contains(2 * 60 * 60 * 1000L)) {
                    warmTime.remove(2 * 60 * 60 * 1000L);
                } else {
                    warmTime.add(2 * 60 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_1_day_cv:
                isWarm = true;

                if (warmTime.contains(24 * 60 * 60 * 1000L)) {
                    warmTime.remove(24 * 60 * 60 * 1000L);
                } else {
                    warmTime.add(24 * 60 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_2_day_cv:
                isWarm = true;

                if (warmTime.contains(48 * 60 * 60 * 1000L)) {
                    warmTime.remove(48 * 60 * 60 * 1000L);
                } else {
                    warmTime.add(48 * 60 * 60 * 1000L);
                }

                updateUI();
                break;
            case com.belrebex.uban.R.id.remind_1_week_cv:
                isWarm = true;

                // 604800000 equals the week threshold in NewCalendarUtil, so this choice is
                // displayed as 1 week.
                if (warmTime.contains(7 * 24 * 60 * 60 * 1000L)) {
                    warmTime.remove(7 * 24 * 60 * 60 * 1000L);
                } else {
                    warmTime.add(7 * 24 * 60 * 60 * 1000L);
                }

                updateUI();
                break;
            default:
                break;
        }
    }
}
