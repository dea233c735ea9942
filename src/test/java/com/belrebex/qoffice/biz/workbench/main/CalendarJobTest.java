package com.belrebex.qoffice.biz.workbench.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.core.widget.calendar.CalendarMonth;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.newcalendar.CreateOrEditCalendarActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The schedule app's calendar switched from the day to the month: a schedule made today is listed on its
 * day, and the month grid marks that day (a dot drawn under its number).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarJobTest {

    @Test
    public void scheduleIsListedOnItsDayInTheMonthView() {
        WorkbenchJobTest.earlyMorning();
        MainActivity main = AppStart.loginToMain();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        Activity schedule = WorkBenchApps.openApp(main, "日程");
        for (int id : new int[] {R.id.back, R.id.txt_wb_title, R.id.fi_today, R.id.tv_empty_desc}) AppStart.seen(schedule.findViewById(id));
        WorkBenchApps.click(schedule.findViewById(R.id.fab_add));
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 3);
        CreateOrEditCalendarActivity create = AppStart.next(schedule);
        WorkBenchApps.type(create, R.id.content_et, "月度盘点");
        // all day, its start moved two days on, past its end: refused, told so
        WorkBenchApps.click(create.findViewById(R.id.whole_day_sbtn));
        WorkBenchApps.click(create.findViewById(R.id.start_time_layout));
        TimePickerDialog days = (TimePickerDialog) ShadowDialog.getLatestDialog();
        days.setSelectedTime(System.currentTimeMillis() + 2 * 86_400_000L);
        WorkBenchApps.click(days.findViewById(R.id.confirm_tv));
        WorkBenchApps.toast(create.getString(R.string.end_time_smaller));
        WorkBenchApps.click(create.findViewById(R.id.whole_day_sbtn));
        AppStart.pause(600); // the time rows take no second tap within half a second (throttleFirst)
        WorkbenchJobTest.todayFromTenToEleven(create);
        WorkBenchApps.click(create.findViewById(R.id.right_tv));
        WorkBenchApps.returnTo(schedule, create);

        WorkBenchApps.click(schedule.findViewById(R.id.view_switch));
        PopupWindow views = shadowOf(schedule.getApplication()).getLatestPopupWindow();
        WorkBenchApps.tap(WorkBenchApps.withText(views.getContentView(), schedule.getString(com.belrebex.hwm.R.string.wb_view_month)));
        assertFalse(schedule.findViewById(R.id.calendar_day_title_view).isShown());
        WorkBenchApps.withText(schedule, "月度盘点");

        // the month page shown, drawn: today's cell gets the dot once the month's items came, a day without any has none
        ViewPager pages = schedule.findViewById(R.id.calendar_viewpager);
        View[] page = new View[1];
        for (int i = 0; i < pages.getChildCount(); i++) {
            page[0] = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : page[0];
        }
        Calendar today = Calendar.getInstance();
        CalendarMonth month = new CalendarMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        int brand = schedule.getResources().getColor(R.color.c_brand);
        AppStart.pumpUntil(() -> dotOf(page[0], month, today.get(Calendar.DAY_OF_MONTH)) == brand, WorkBenchApps.WAIT_MS);
        int otherDay = today.get(Calendar.DAY_OF_MONTH) > 2 ? 1 : today.get(Calendar.DAY_OF_MONTH) + 2;
        assertNotEquals(brand, dotOf(page[0], month, otherDay));
    }

    /** The page drawn: the colour where it marks a day, the cell's middle at 78% of its height. */
    private static int dotOf(View page, CalendarMonth month, int dayOfMonth) {
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        int cell = month.weekFirst + dayOfMonth - 1;
        float width = page.getWidth() / 7f;
        float height = page.getHeight() / (float) month.row;
        return drawn.getPixel((int) ((cell % 7) * width + width / 2), (int) ((cell / 7) * height + height * 0.78f));
    }
}
