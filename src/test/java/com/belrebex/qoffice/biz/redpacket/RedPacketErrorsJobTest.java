package com.belrebex.qoffice.biz.redpacket;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.belrebex.protocol.redpacketsrv.RedPacketSrvClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.Groups;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A red packet all taken by others, against the servers' stand-in: 赵六's packet of one share is offered in
 * the open dialog, 李四 takes it first, so opening it is refused (6008) and the dialog says it is all taken;
 * tapped again, the check finds none left (status 2) and the dialog says so with no open button.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketErrorsJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aPacketTakenByOthers() {
        ChatDetailActivity chat = Groups.createGroup(AppStart.loginToMain(), "抢不到");
        long id = RedPacketOpenJobTest.sentByZhaoLiu(chat, 500, 1);
        click(RedPacketJobTest.shownLater(chat, R.id.chat_redpacket_layout));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenPacketDialog, WAIT);
        Dialog open = ShadowDialog.getLatestDialog();
        AppStart.seen(open.findViewById(R.id.open));

        StandInServer.get().callAs(20002, RedPacketSrvClient.class, "RedPacketSrv", "openRedPacket", id, "rp" + id, 0.0, 0.0);
        click(open.findViewById(R.id.open));
        AppStart.pumpUntil(() -> !AppStart.canSee(open.findViewById(R.id.open)), WAIT);
        assertTakenAll(open);

        click(open.findViewById(com.belrebex.hwm.R.id.close));
        AppStart.pause(1500);
        click(RedPacketJobTest.shown(chat, R.id.chat_redpacket_layout));
        // the check's loading dialog first, then the packet's
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != open && ShadowDialog.getLatestDialog() instanceof OpenPacketDialog, WAIT);
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none != open && none instanceof OpenPacketDialog);
        assertTakenAll(none);
        assertTrue(!AppStart.canSee(none.findViewById(R.id.open)));
    }

    private static void assertTakenAll(Dialog d) {
        View decor = d.getWindow().getDecorView();
        assertEquals(texts(decor), "手慢了，红包已领完", texts(d.findViewById(com.belrebex.hwm.R.id.title)));
        AppStart.seen(d.findViewById(R.id.look_detail));
    }
}
