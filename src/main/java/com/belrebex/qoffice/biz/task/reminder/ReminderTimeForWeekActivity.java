/*
 * Lets the user pick one or more weekdays and a time of day, then returns both to the calling
 * screen. Preset days and time arrive as intent extras and are replayed through the same toggle
 * that handles taps, so the TreeMap selectWhichDay holds the selection either way. Every change to
 * the days or the time text reruns checkCanClick, which keeps done enabled only while at least one
 * day is chosen and a time is shown. Done then packs both values back under the same two keys.
 */
package com.belrebex.qoffice.biz.task.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.ITimePicker;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public class ReminderTimeForWeekActivity extends SwipeBackActivity {

    /**
     * Extra key used both for the incoming preset days and for the days returned in the result.
     */
    public static final String WHICHDAY = "whichDay";
    /**
     * Extra key for the time text, read on start and written back with the result.
     */
    public static final String TIME = "time";
    @BindView(R.id.back)
    FontIcon        back;
    @BindView(com.belrebex.uban.R.id.done)
    TextView        done;
    /**
     * Each weekday has a mark view whose visibility records whether that day is chosen, and a row
     * layout that receives the tap.
     */
    @BindView(com.belrebex.uban.R.id.monday_iv)
    View            mondayIv;
    @BindView(com.belrebex.uban.R.id.monday_layout)
    LinearLayout    mondayLayout;
    @BindView(com.belrebex.uban.R.id.tuesday_iv)
    View            tuesdayIv;
    @BindView(com.belrebex.uban.R.id.tuesday_layout)
    LinearLayout    tuesdayLayout;
    @BindView(com.belrebex.uban.R.id.wednesday_iv)
    View            wednesdayIv;
    @BindView(com.belrebex.uban.R.id.wednesday_layout)
    LinearLayout    wednesdayLayout;
    @BindView(com.belrebex.uban.R.id.thursday_iv)
    View            thursdayIv;
    @BindView(com.belrebex.uban.R.id.thursday_layout)
    LinearLayout    thursdayLayout;
    @BindView(com.belrebex.uban.R.id.friday_iv)
    View            fridayIv;
    @BindView(com.belrebex.uban.R.id.friday_layout)
    LinearLayout    fridayLayout;
    @BindView(com.belrebex.uban.R.id.saturday_iv)
    View            saturdayIv;
    @BindView(com.belrebex.uban.R.id.saturday_layout)
    LinearLayout    saturdayLayout;
    @BindView(com.belrebex.uban.R.id.sunday_iv)
    View            sundayIv;
    @BindView(com.belrebex.uban.R.id.sunday_layout)
    LinearLayout    sundayLayout;
    @BindView(R.id.time)
    TextView        mTimeTv;
    @BindView(com.belrebex.uban.R.id.select_tiem_layout)
    LinearLayout    selectTiemLayout;
    @BindView(R.id.time_picker)
    TimePicker      mTimePicker;
    /**
     * Chosen days, keyed 1 (Monday) through 7 (Sunday); the values are empty strings and only the
     * keys matter. A TreeMap keeps the keys ascending, so picking Friday and then Monday still
     * gives the keys 1, 5.
     */
    private TreeMap<Integer, String> selectWhichDay = new TreeMap<>();

    /**
     * Receives each time change from the picker, shows part of the formatted value as the time
     * text, and rechecks whether done may be enabled.
     */
    private ITimePicker mTimePickerListener = new ITimePicker() {
        @Override
        public void onTimeSelectChanged(long timeMillis) {
            // Relies on formatToMinute returning at least two space-separated parts; index 1 is
            // the part after the first space.
            String[] time = TimeUtils.formatToMinute(timeMillis).split(" ");
            mTimeTv.setText(time[1]);
            checkCanClick();
        }
    };

    /**
     * Builds a plain intent for this screen with no extras, so the caller must put WHICHDAY and
     * TIME on it for initDefView to read.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReminderTimeForWeekActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_reminder_time_for_week);
        ButterKnife.bind(this);
        initTimePicker();
        initDefView();
        // Runs after initDefView, so done starts enabled when preset days and a time are passed
        // in, and disabled otherwise.
        checkCanClick();
    }

    private void initDefView() {
        TreeMap<Integer, String> whichday;
        // Copies the WHICHDAY extra, which the cast requires to be a HashMap, into a TreeMap so
        // the presets are replayed in ascending day order.
        whichday = new TreeMap<Integer, String>((HashMap<Integer, String>) getIntent().getSerializableExtra(WHICHDAY));
        String time = getIntent().getStringExtra(TIME);
        // With no preset days, the TIME extra is ignored and the time text keeps its layout value.
        if (whichday.size() > 0) {
            Iterator it = whichday.keySet().iterator();
            while (it.hasNext()) {
                int day = (int) it.next();
                // Keys outside 1 to 7 match no case and are skipped.
                switch (day) {
                case 1:
                    // Replaying through itemClict turns a hidden mark visible and adds the day to
                    // selectWhichDay; a day whose mark is already visible would be toggled off
                    // instead.
                    itemClict(mondayIv, 1);
                    break;
                case 2:
                    itemClict(tuesdayIv, 2);
                    break;
                case 3:
                    itemClict(wednesdayIv, 3);
                    break;
                case 4:
                    itemClict(thursdayIv, 4);
                    break;
                case 5:
                    itemClict(fridayIv, 5);
                    break;
                case 6:
                    itemClict(saturdayIv, 6);
                    break;
                case 7:
                    itemClict(sundayIv, 7);
                    break;
                }
            }
            mTimeTv.setText(time);
        }
    }

    private void initTimePicker() {
        // Reassigns the field ButterKnife already bound, then points the picker at
        // mTimePickerListener.
        mTimePicker = (TimePicker) findViewById(R.id.time_picker);
        mTimePicker.setPickerListener(mTimePickerListener);
        // Starts the picker at the current date and time from the device's default calendar.
        Calendar c = Calendar.getInstance();
        this.mTimePicker.setYear(c.get(Calendar.YEAR));
        this.mTimePicker.setDate(c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        this.mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        this.mTimePicker.setMinute(c.get(Calendar.MINUTE));
        this.mTimePicker.setCheckValid(false);
        this.mTimePicker.setJsutSelectTimeMode(true);
    }

    @Override
    @OnClick({R.id.back, com.belrebex.uban.R.id.done, com.belrebex.uban.R.id.monday_layout,
            com.belrebex.uban.R.id.tuesday_layout, com.belrebex.uban.R.id.wednesday_layout,
            com.belrebex.uban.R.id.thursday_layout, com.belrebex.uban.R.id.friday_layout,
            com.belrebex.uban.R.id.saturday_layout, com.belrebex.uban.R.id.sunday_layout,
            com.belrebex.uban.R.id.select_tiem_layout})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        case com.belrebex.uban.R.id.done:
            // Checks again before returning; with no day chosen the screen stays open and nothing
            // is set as the result.
            if (selectWhichDay.size() != 0 && mTimeTv.getText() != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The days go back as the TreeMap itself under WHICHDAY, and the time text goes
                // back as a String under TIME.
                bundle.putSerializable(WHICHDAY, selectWhichDay);
                intent.putExtras(bundle);
                intent.putExtra(TIME, mTimeTv.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            break;
        case com.belrebex.uban.R.id.monday_layout:
            itemClict(mondayIv, 1);
            break;
        case com.belrebex.uban.R.id.tuesday_layout:
            itemClict(tuesdayIv, 2);
            break;
        case com.belrebex.uban.R.id.wednesday_layout:
            itemClict(wednesdayIv, 3);
            break;
        case com.belrebex.uban.R.id.thursday_layout:
            itemClict(thursdayIv, 4);
            break;
        case com.belrebex.uban.R.id.friday_layout:
            itemClict(fridayIv, 5);
            break;
        case com.belrebex.uban.R.id.saturday_layout:
            itemClict(saturdayIv, 6);
            break;
        case com.belrebex.uban.R.id.sunday_layout:
            itemClict(sundayIv, 7);
            break;
        case com.belrebex.uban.R.id.select_tiem_layout:
            // Only shows the picker; the chosen time reaches mTimeTv through mTimePickerListener.
            mTimePicker.setVisibility(View.VISIBLE);
            break;
        }
    }

    // Toggles the check mark of a weekday and its entry in the selection
    private void itemClict(View view, int whichDay) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            selectWhichDay.remove(whichDay);
        } else {
            view.setVisibility(View.VISIBLE);
            selectWhichDay.put(whichDay, new String());
        }
        checkCanClick();
    }

    private void checkCanClick() {
        // Example: Monday chosen with empty time text gives false and done stays disabled; one day
        // plus any non-empty time enables it.
        if (selectWhichDay.size() != 0 && !TextUtils.isEmpty(mTimeTv.getText())) {
            done.setEnabled(true);
        } else {
            done.setEnabled(false);
        }
    }
}
