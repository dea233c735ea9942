package com.belrebex.qoffice.biz.trail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.trail.presenter.TrailSettingActivity;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailMyReceivedActivity;
import com.belrebex.qoffice.biz.trail.presenter.myreceived.TrailReceivedCountActivity;
import com.belrebex.qoffice.biz.trail.presenter.record.TrailRecordActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Work tracks from the work bench: 赵六 records a track where the device is (started on the trail screen,
 * shared with 李四, stopped there); his recorded tracks then list it as the track service answers him (the
 * first page of the list is the service's), with the time it took; 李四's 我收到的 lists it with its distance, and
 * his statistics of the tracks shared with him this month count it, one row for 赵六; both exported as files.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailJobTest {

    @Test
    public void recordedTrackIsListedAsTheUsersOwn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.at(32.2044, 119.4551);
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        TrailActivity trail = WorkBenchApps.openApp(main, "轨迹");
        for (int id : new int[] {R.id.fiw_member, com.belrebex.hwm.R.id.help_iv, R.id.btn_reset_location}) AppStart.seen(trail.findViewById(id));

        // Android binds the screen to the recording service: here the service is made and its binder handed on
        Intent bind = new Intent(app, TrailService.class);
        TrailService service = Robolectric.buildService(TrailService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, TrailService.class),
                service.onBind(bind));
        WorkBenchApps.click(trail, R.id.rl_start_locate);
        TrailSettingActivity setting = AppStart.next(trail);
        ViewGroup inform = setting.findViewById(R.id.fl_inform_list);
        WorkBenchApps.click(inform.getChildAt(inform.getChildCount() - 1));
        PickersJobTest.pick(setting, "综合部/李四");
        WorkBenchApps.tap(setting, "确定");
        // the screen binds the service with the uids the setting returns, which Android hands to its onBind
        service.onBind(new Intent(bind).putExtras(shadowOf(setting).getResultIntent()));
        WorkBenchApps.returnTo(trail, setting);
        // the first fix begins the track, which the service numbers on its first upload
        AppStart.pumpUntil(() -> service.record != null && service.record.getRecordId() > 0, WorkBenchApps.WAIT_MS);
        long start = service.record.getStartTime();
        assertEquals(TimeUtils.getHourAndMin(start), ((TextView) AppStart.seen(trail.findViewById(R.id.txt_start_time))).getText().toString());
        // he walks some 280 m east, then 260 m on to the square: each fix is kept with the track, but not the fix
        // 9 m from the last between them (kept, it would add 18 m: 0.6公里)
        AppStart.at(32.2053, 119.45785);
        AppStart.pumpUntil(() -> service.record.getPathPoints().size() == 2, WorkBenchApps.WAIT_MS);
        AppStart.at(32.2053, 119.45795);
        AppStart.at(32.2062, 119.4553);
        AppStart.pumpUntil(() -> service.record.getPathPoints().size() >= 3, WorkBenchApps.WAIT_MS);

        WorkBenchApps.click(trail, R.id.btn_stop_locate);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        // the records open once the final upload is answered
        AppStart.pumpUntil(() -> shadowOf(trail).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        TrailRecordActivity records = AppStart.next(trail);
        String row = TimeUtils.formatToSecond(start) + "  0分钟";
        assertNotNull(WorkBenchApps.withText(records, row));
        assertFalse(WorkBenchApps.texts(records), WorkBenchApps.texts(records).contains("null"));

        // the track opened once its map has loaded: its times, places, distance and time taken under the map
        WorkBenchApps.tap(records, row);
        RecordDetailActivity detail = AppStart.next(records);
        AppStart.pumpUntil(() -> ((TextView) detail.findViewById(R.id.txt_consume_time)).length() > 0, WorkBenchApps.WAIT_MS);
        for (int id : new int[] {R.id.txt_start_time, R.id.txt_start_address, R.id.txt_end_time, R.id.txt_end_address,
                R.id.txt_distance, R.id.txt_consume_time}) AppStart.seen(detail.findViewById(id));
        assertEquals("0.5公里", ((TextView) detail.findViewById(R.id.txt_distance)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txt_start_address)).getText().toString().contains("市图书馆"));
        assertTrue(((TextView) detail.findViewById(R.id.txt_end_address)).getText().toString().contains("文化广场"));

        // 李四 (赵六's screens closed): 我收到的 -> 轨迹次数, the month's tracks shared with him by whom
        for (Activity screen : new Activity[] {detail, records, trail, main}) {
            screen.finish();
            AppStart.leave(screen);
        }
        TrailActivity his = WorkBenchApps.openApp(AppStart.loginToMain("13800000002", "123456"), "轨迹");
        WorkBenchApps.click(his, R.id.fiw_received);
        TrailMyReceivedActivity received = AppStart.next(his);
        // his list of the tracks shared with him: 赵六's, with its distance
        assertNotNull(WorkBenchApps.texts(received), WorkBenchApps.withText(received, "赵六  " + TimeUtils.formatToSecond(start) + "\n0.5公里"));
        WorkBenchApps.click(received, R.id.right_tv);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        WorkBenchApps.tap(WorkBenchApps.withText(menu.getContentView(), app.getString(R.string.trail_count)));
        TrailReceivedCountActivity count = AppStart.next(received);
        RecyclerView rows = count.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> rows.getAdapter().getItemCount() > 0, WorkBenchApps.WAIT_MS);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(WorkBenchApps.texts(count), WorkBenchApps.withText(count, "赵六"));
        // 导出 on each: the file the track service made of them, offered to download
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(start));
        WorkBenchApps.click(count, R.id.tv_export);
        AppStart.pumpUntil(() -> shadowOf(count).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        Activity counted = AppStart.next(count);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(counted.getWindow().getDecorView(), "轨迹次数" + month + ".csv") != null, WorkBenchApps.WAIT_MS);
        AppStart.back(counted, count);
        AppStart.back(count, received);
        WorkBenchApps.click(received, R.id.right_tv);
        WorkBenchApps.tap(WorkBenchApps.withText(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(R.string.trail_export)));
        AppStart.pumpUntil(() -> shadowOf(received).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        Activity listed = AppStart.next(received);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(listed.getWindow().getDecorView(), "收到的轨迹" + month + ".csv") != null, WorkBenchApps.WAIT_MS);
    }
}
