package com.belrebex.hwm;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.hwm.model.UserVo;
import com.belrebex.hwm.ui.BookMeetingActivity;
import com.belrebex.hwm.ui.MeetingDetailActivity;
import com.belrebex.hwm.ui.VideoMeetingHomeActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.internal.DebouncingOnClickListener;
import com.belrebex.router.model.IUserVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting jobs that need the engine's answers, from the work bench's 视频会议: booking a meeting,
 * seeing it in the list and its detail, cancelling it. The engine stand-in answers through the SDK's
 * own callbacks (the shared shadows, in the sandbox of MeetingScreensTest and HwmStartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingEngineJobTest {

    /**
     * ButterKnife's click guard is static in the sandbox and re-armed by a runnable posted to the
     * clicked view, which the screens left open here never run: later tests' clicks must not be
     * swallowed.
     */
    @After
    public void rearmClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper (and its frames) until the SDK's answer, handed over from an io thread, is shown. */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.call());
    }

    @Test
    public void bookedMeetingIsListedShownInDetailAndCancelled() throws Exception {
        MainActivity main = AppStart.loginToMain();
        AppStart.pumpUntil(() -> HwmServiceImpl.isLogin, WorkBenchApps.WAIT_MS);
        VideoMeetingHomeActivity home = WorkBenchApps.openApp(main, "视频会议");
        RecyclerView list = home.findViewById(R.id.valid_conference);
        WorkBenchApps.tap(home, R.id.ll_make_appointment_meeting);
        BookMeetingActivity book = AppStart.next(home);
        WorkBenchApps.type(book, R.id.content_et, "周会");
        WorkBenchApps.type(book, R.id.et_duration, "30");
        // what the time picker and the person picker hand back
        ReflectionHelpers.setField(book, "startTime", System.currentTimeMillis() + 24 * 3600 * 1000L);
        ReflectionHelpers.<List<IUserVo>>getField(book, "selectedUsers").add(new UserVo(7, "张三"));
        // a duration typed with too many digits for a number: the longest allowed is put in its place
        WorkBenchApps.type(book, R.id.et_duration, "30000000000");
        WorkBenchApps.click(book.findViewById(R.id.publish_tv));
        WorkBenchApps.toast("会议时长最大值为1425");
        assertEquals("1425", WorkBenchApps.texts(book.findViewById(R.id.et_duration)));
        WorkBenchApps.type(book, R.id.et_duration, "30");
        WorkBenchApps.click(book.findViewById(R.id.publish_tv));
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        // the row as laid out on the next frame
        AppStart.pumpUntil(() -> list.getChildAt(0) != null, WorkBenchApps.WAIT_MS);
        WorkBenchApps.click(list.getChildAt(0));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), started.getComponent().getClassName());
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, started).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        await(() -> "周会".equals(WorkBenchApps.texts(title)));
        assertNotNull(WorkBenchApps.find(detail.findViewById(R.id.member_view), "张三"));
        assertNotNull(WorkBenchApps.find(detail.findViewById(R.id.during_view), "30分钟"));

        WorkBenchApps.click(detail.findViewById(R.id.cancel_tv));
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals("会议取消成功", ShadowToast.getTextOfLatestToast());
    }
}
