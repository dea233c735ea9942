package com.belrebex.qoffice.biz.redpacket;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.redpacketsrv.RedPacketSrvClient;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.Groups;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;

/**
 * A red packet of another member, against the servers' stand-in: 赵六 sends a lucky packet of 10 yuan
 * in 2 shares into the group; tapped in the chat, it shows the open dialog, opened, the detail screen shows
 * the 5 yuan received, as 红包记录's 我收到的 does (leaving it, when an untaken share goes back); tapped again, it goes straight to the detail (already opened).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketOpenJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aMembersPacketOpenedFromTheChat() {
        ChatDetailActivity chat = Groups.createGroup(AppStart.loginToMain(), "抢红包");
        sentByZhaoLiu(chat, 1000, 2);

        // at the left, beside 赵六's avatar
        MessagingJobTest.receivedRow(RedPacketJobTest.shownLater(chat, R.id.chat_redpacket_layout));
        click(RedPacketJobTest.shown(chat, R.id.chat_redpacket_layout));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenPacketDialog, WAIT);
        Dialog open = ShadowDialog.getLatestDialog();
        assertTrue(texts(open.getWindow().getDecorView()), WorkBenchApps.withText(open.getWindow().getDecorView(), "恭喜发财") != null);
        click(open.findViewById(R.id.open));
        AppStart.pumpUntil(() -> shadowOf(chat).peekNextStartedActivity() != null, WAIT);
        PacketDetailActivity detail = AppStart.next(chat);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(detail, "5.00") != null, WAIT);
        assertTrue(texts(detail), WorkBenchApps.withText(detail, "恭喜发财") != null);
        // 红包记录, 我收到的: his share of 赵六's packet, still being taken
        WorkBenchApps.tap(detail, R.id.right_tv);
        PacketRecordsActivity records = AppStart.next(detail);
        WorkBenchApps.tab(records, R.id.tab_layout, 1);
        for (String read : new String[]{"张三共收到", "5.00", "赵六", "5.00元", "拼手气红包 领取中"}) {
            assertTrue(read + ": " + texts(records), WorkBenchApps.withText(records, read) != null);
        }
        AppStart.back(records, detail);

        // a second tap: the share is taken, the detail opens without the dialog
        click(detail.findViewById(R.id.back));
        // his share is in no account yet: leaving, he is told when it goes back; 我知道了 leaves
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(texts(told.getWindow().getDecorView()), texts(told.getWindow().getDecorView()).matches("(?s).*23小时5\\d分钟后退回.*"));
        WorkBenchApps.tap(told, com.belrebex.base.R.id.dialog_cancel);
        assertTrue(detail.isFinishing());
        AppStart.pause(1500);
        click(RedPacketJobTest.shown(chat, R.id.chat_redpacket_layout));
        AppStart.pumpUntil(() -> shadowOf(chat).peekNextStartedActivity() != null, WAIT);
        assertEquals(PacketDetailActivity.class.getName(), shadowOf(chat).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() == told);
    }

    /** 赵六 sends a lucky packet 恭喜发财 of money (fen) in count shares into the chat's group; its id. */
    static long sentByZhaoLiu(ChatDetailActivity chat, long money, int count) {
        RedPacketCreation packet = new RedPacketCreation();
        packet.setType(2);
        packet.setMoney(money);
        packet.setCount(count);
        packet.setContent("恭喜发财");
        packet.setOrgId(1001);
        packet.setGroupId(Long.parseLong(chat.getIntent().getStringExtra("cid")));
        RedPacketUserInfo from = new RedPacketUserInfo();
        from.setUid("20004");
        from.setName("赵六");
        packet.setFromUser(from);
        Object[] made = StandInServer.get().callAs(20004, RedPacketSrvClient.class, "RedPacketSrv", "addRedPacket",
                packet, 0, new TreeMap<Integer, String>());
        long id = ((MutableLong) made[1]).get();
        StandInServer.get().callAs(20004, RedPacketSrvClient.class, "RedPacketSrv", "affirmSendMsg", id);
        return id;
    }
}
