package com.belrebex.qoffice.biz.bonus;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.protocol.traffic.TrafficClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.model.BonusMessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A traffic bonus taken elsewhere while the chat offers it, against the servers' stand-in: the take is refused
 * (701) and the chat says it is taken already, as the message box does, and opens no result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusErrorsJobTest {

    @Test
    public void bonusTakenElsewhereWhileOffered() {
        MainActivity main = AppStart.loginToMain();
        // Called as 20004 with 20001 as the only recipient; the chat row keyed by 20004 appears
        // only once this message arrives.
        StandInServer.get().callAs(20004, TrafficClient.class, "Traffic", "sendTraffic", "新年流量", 100, 5L,
                new ArrayList<String>(Collections.singletonList("20001")));
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT_MS);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        AppStart.pumpUntil(() -> BonusReceiveJobTest.bonusMessage(chat) != null, WAIT_MS);
        View message = BonusReceiveJobTest.bonusMessage(chat);
        click(message);
        // The offer must already be shown before the bonus is taken elsewhere, or the dialog would
        // open on a taken bonus.
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof BonusDialog, WAIT_MS);
        Dialog offer = ShadowDialog.getLatestDialog();

        StandInServer.get().callAs(20001, TrafficClient.class, "Traffic", "giveTraffic",
                ((BonusMessageVo) message.getTag()).bonus.getGiveDetailId(), 1);
        tap(offer, R.id.button_now);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog, WAIT_MS);
        View said = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(said), WorkBenchApps.withText(said, "流量已领取!") != null);
        // No activity was queued, so the result screen never opened.
        assertNull(shadowOf(chat).peekNextStartedActivity());
    }
}
