package com.belrebex.qoffice.biz.workbench.main;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The schedule app's calendar switched from the day to the month: a schedule made today is listed on its day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    @Test
    public void scheduleIsListedOnItsDayInTheMonthView() {
        MainActivity main = AppStart.loginToMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        Activity schedule = WorkBenchApps.openApp(main, 2020430, "日程");
        WorkBenchApps.click(schedule.findViewById(R.id.fab_add));
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(3);
        CreateOrEditCalendarActivity create = AppStart.next(schedule);
        ((TextView) create.findViewById(R.id.content_et)).setText("月度盘点");
        WorkBenchApps.click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);

        WorkBenchApps.click(schedule.findViewById(R.id.view_switch));
        PopupWindow views = shadowOf(schedule.getApplication()).getLatestPopupWindow();
        WorkBenchApps.tap(WorkBenchApps.withText(views.getContentView(), schedule.getString(com.belrebex.hwm.R.string.wb_view_month)));
        assertFalse(schedule.findViewById(R.id.calendar_day_title_view).isShown());
        WorkBenchApps.withText(schedule, "月度盘点");
    }
}
