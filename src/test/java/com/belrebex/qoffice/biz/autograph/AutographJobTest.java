package com.belrebex.qoffice.biz.autograph;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signatures: an approval in the backlog that asks for one opens the signature screen; the signature
 * drawn there goes to the file server and its address with the approval, which then leaves the backlog
 * (the stand-in refuses it without one).
 */
@RunWith(RobolectricTestRunner.class)
public class AutographJobTest {

    @Test
    public void signedApprovalLeavesTheBacklog() {
        BacklogListActivity backlog = WorkBenchApps.openApp(AppStart.loginToMain(), "待办");
        sign(backlog);

        View list = backlog.findViewById(R.id.rv_list);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "王五的用章申请") == null, WorkBenchApps.WAIT_MS);
        assertNull(WorkBenchApps.withText(list, "王五的用章申请"));
        assertNotNull(WorkBenchApps.withText(list, "王五提交的请假申请"));
    }

    /** 批准 on the backlog's item that asks for a signature: 去签名, a stroke drawn on the pad, 完成; back on the backlog. */
    public static void sign(BacklogListActivity backlog) {
        signed(toSign(backlog), backlog);
    }

    /** 批准 on the backlog's item that asks for a signature, then 去签名: the signature screen. */
    public static AutographActivity toSign(BacklogListActivity backlog) {
        WorkBenchApps.tap(backlog, "批准");
        Dialog reason = ShadowDialog.getLatestDialog();
        WorkBenchApps.tap(WorkBenchApps.withText(reason.getWindow().getDecorView(), "去签名"));
        return AppStart.next(backlog);
    }

    /** A stroke drawn on the pad, 完成; back on the backlog. */
    public static void signed(AutographActivity autograph, BacklogListActivity backlog) {
        View pad = autograph.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 90, 0));
        WorkBenchApps.click(autograph, R.id.btn_complete);
        WorkBenchApps.returnTo(backlog, autograph);
    }
}
