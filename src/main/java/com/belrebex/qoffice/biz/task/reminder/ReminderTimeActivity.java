/*
 * Lets the user choose how a task reminds. Each of five list choices ends with a result Intent
 * that holds a type code and a string from TaskUtil.toServiceTime. "None" returns at once. "One
 * time" asks for a date and then a time. "Daily" and "workday" ask only for a time. "Weekly" opens
 * ReminderTimeForWeekActivity and finishes when that screen returns its days and time.
 */
package com.belrebex.qoffice.biz.task.reminder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.task.Navigator;
import com.belrebex.qoffice.biz.task.utils.TaskUtil;
import com.belrebex.uban.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 任务提醒时间: 不提醒(-1), 一次(0), 每天(1), 工作日(4), 每周(2).
 * Returns the type under "type" and the stored reminder string (TaskUtil.toServiceTime) under
 * "remindTime".
 */
public class ReminderTimeActivity extends SwipeBackActivity {

    /**
     * This array is indexed by list position, so its order must match the names built in onCreate.
     * For example, position 3 (workday) gives type 4, and position 4 (weekly) gives type 2.
     */
    private static final int[] TYPES = {-1, 0, 1, 4, 2};

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ReminderTimeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_time);
        setTitle(R.string.remind_time_title);
        String[] names = {getString(R.string.remind_none), getString(R.string.remind_one_time),
                getString(R.string.remind_everyday), getString(R.string.remind_work_time),
                getString(R.string.remind_every_week)};
        ListView listView = findViewById(R.id.remind_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> onSelectType(TYPES[position]));
    }

    private void onSelectType(int type) {
        // Captured at the tap. Its date and time seed the pickers, and in the daily and workday
        // cases it also supplies the date part of the string.
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case -1:
                finishWithResult(-1, "");
                break;
            case 0:
                // DatePickerDialog reports the month from 0, hence month + 1; a picked month of 0
                // is written as 01. The time dialog opens only once a date is set, and the screen
                // finishes only once a time is set.
                new DatePickerDialog(this, (view, year, month, day) -> new TimePickerDialog(this, (v, hour, minute) ->
                        finishWithResult(0, TaskUtil.toServiceTime(0, String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute), null)),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case 1:
            case 4:
                // Daily and workday share this path, and each passes its own code on to
                // toServiceTime.
                new TimePickerDialog(this, (v, hour, minute) ->
                        finishWithResult(type, TaskUtil.toServiceTime(type, String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d",
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), hour, minute), null)),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case 2:
                Intent intent = ReminderTimeForWeekActivity.getCallingIntent(this);
                // The current choice is read from the starting Intent, with -1 as the type when it
                // is absent, so the week screen opens with the earlier days and time already
                // filled in.
                TaskUtil.DefDateBean kept = TaskUtil.getDate(getIntent().getIntExtra("type", -1), getIntent().getStringExtra("remindTime"));
                // Copied into a HashMap so that the extra is a Serializable map.
                intent.putExtra(ReminderTimeForWeekActivity.WHICHDAY, new HashMap<Integer, String>(kept.week));
                intent.putExtra(ReminderTimeForWeekActivity.TIME, kept.time);
                startActivityForResult(intent, Navigator.week_requestCode);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Navigator.week_requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A cancelled week screen, or one that returns no data, leaves this screen open.
            // Otherwise the days go into a TreeMap so that toServiceTime sees them in key order.
            TreeMap<Integer, String> week = new TreeMap<>((java.util.Map<Integer, String>) data.getSerializableExtra(ReminderTimeForWeekActivity.WHICHDAY));
            String time = data.getStringExtra(ReminderTimeForWeekActivity.TIME);
            finishWithResult(2, TaskUtil.toServiceTime(2, time, week));
        }
    }

    /**
     * These extra names are the same ones the weekly case reads, so a result can be passed back in
     * as a later starting Intent.
     */
    private void finishWithResult(int type, String remindTime) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("remindTime", remindTime);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
