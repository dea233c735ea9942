package com.belrebex.qoffice.biz.bonus;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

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
 * A traffic bonus received, against the servers' stand-in: 赵六 gives the user 100 MB; its message in the chat
 * with him, tapped, offers it; taken this month, the amount shows; tapped again, it shows as taken, not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusReceiveJobTest {

    @Test
    public void bonusTakenFromTheChat() {
        MainActivity main = AppStart.loginToMain();
        // Sent as account 20004 to a list holding only 20001; the 100 here is the amount checked
        // later as the text "100".
        StandInServer.get().callAs(20004, TrafficClient.class, "Traffic", "sendTraffic", "新年流量", 100, 5L,
                new ArrayList<String>(Collections.singletonList("20001")));
        ListView tab = MessagingJobTest.messageTab(main);
        // row gives a negative index while the chat with 20004 is not listed, so this pumps until
        // it appears.
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT_MS);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        AppStart.pumpUntil(() -> bonusMessage(chat) != null, WAIT_MS);
        // at the left, beside 赵六's avatar
        MessagingJobTest.receivedRow(bonusMessage(chat));
        click(bonusMessage(chat));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof BonusDialog, WAIT_MS);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The message is all the dialog's text, so a failure shows what the offer actually
        // displayed.
        assertTrue(texts(offer.getWindow().getDecorView()), WorkBenchApps.withText(offer.getWindow().getDecorView(), "新年流量") != null);
        tap(offer, R.id.button_now);
        AppStart.pumpUntil(() -> shadowOf(chat).peekNextStartedActivity() != null, WAIT_MS);
        GetBonusActivity got = AppStart.next(chat);
        // Checks the shown amount against the 100 sent; on failure the whole screen's text is
        // printed.
        assertEquals(texts(got), "100", texts(got.findViewById(R.id.bonus_number)));

        got.finish();
        AppStart.pause(1500);
        click(bonusMessage(chat));
        AppStart.pumpUntil(() -> shadowOf(chat).peekNextStartedActivity() != null, WAIT_MS);
        assertEquals(GetBonusActivity.class.getName(), shadowOf(chat).peekNextStartedActivity().getComponent().getClassName());
        // Counts every BonusDialog shown during the test: exactly one means the second tap skipped
        // the offer.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BonusDialog).count());
    }

    /**
     * Returns the first visible view with the bonus-message id whose tag is a BonusMessageVo. It
     * returns null when none qualifies, which the pumpUntil conditions read as not yet arrived.
     */
    static View bonusMessage(Activity chat) {
        for (View v : WorkBenchApps.all(chat.getWindow().getDecorView(), R.id.message_receive_bonus)) {
            if (AppStart.canSee(v) && v.getTag() instanceof BonusMessageVo) {
                return v;
            }
        }
        return null;
    }
}
