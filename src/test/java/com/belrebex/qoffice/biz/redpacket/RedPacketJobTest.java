package com.belrebex.qoffice.biz.redpacket;

import static com.belrebex.qoffice.biz.WorkBenchApps.all;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.navigation.PositionDetailActivity;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Red packets in a group chat, against the servers' stand-in: a lucky packet of 10 yuan in 2 shares
 * sent from the chat's add panel is affirmed and shows in the chat, in the sender's 红包记录, and at a logged-out member's login
 * (opening one: RedPacketOpenJobTest).
 * (The mistakes, one share over 200 yuan and a total of 0, are checked on the same send screen.)
 * A place packet: its place and range picked near the sender, 2 yuan a share (the field 单个金额), opened by a
 * member there, its detail showing the place, his 2.00 and the day left to bind an account before it goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void aLuckyPacketSentShowsInTheGroup() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "红包群");
        SendGroupPacketActivity send = packetScreen(chat);
        assertEquals("本群共3人", texts(shown(send, R.id.group_count)));
        // a mistake first: one share over 200 yuan shows the caution and keeps the pay button off
        type(shown(send, R.id.money), "300");
        type(shown(send, R.id.count), "1");
        assertTrue(texts(send), withText(send, PacketBaseFragment.NOT_200) != null);
        assertFalse(shown(send, com.belrebex.hwm.R.id.save).isEnabled());
        // and a total of 0 yuan keeps it off as well
        type(shown(send, R.id.money), "0");
        assertFalse(shown(send, com.belrebex.hwm.R.id.save).isEnabled());

        type(shown(send, R.id.money), "10");
        type(shown(send, R.id.count), "2");
        type(shown(send, R.id.desc_tv), "新年好");
        WorkBenchApps.click(shown(send, com.belrebex.hwm.R.id.save));
        AppStart.pumpUntil(send::isFinishing, WAIT);
        assertTrue("result " + shadowOf(send).getResultCode(), shadowOf(send).getResultIntent().getLongExtra("packetId", 0) > 0);
        returnTo(chat, send);

        // the stand-in puts the affirmed packet into the group
        View packet = shownLater(chat, R.id.chat_redpacket_layout);
        assertTrue(WorkBenchApps.texts(packet), WorkBenchApps.withText(packet, "新年好") != null);
        assertTrue(((com.belrebex.qoffice.biz.im.model.RedpacketMessageVo) packet.getTag()).redPacketVo.getPacketId() > 0);
        // at the right, beside the user's avatar
        MessagingJobTest.sentRow(packet);
        // the sender takes a share too; 红包记录, 我发出的: 10.00 in 1 packet, 1 of its 2 shares taken
        WorkBenchApps.click(packet);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenPacketDialog, WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(R.id.open));
        AppStart.pumpUntil(() -> shadowOf(chat).peekNextStartedActivity() != null, WAIT);
        PacketDetailActivity detail = AppStart.next(chat);
        WorkBenchApps.tap(detail, R.id.right_tv);
        PacketRecordsActivity records = AppStart.next(detail);
        for (String read : new String[]{"张三共发出", "10.00", "拼手气红包", "10.00元", "已领取1/2"}) {
            assertTrue(read + ": " + texts(records), withText(records, read) != null);
        }

        // 李四, logged out, has it at his login: the group's last message, counted unread
        String cid = chat.getIntent().getStringExtra("cid");
        ListView tab = MessagingJobTest.messageTab(AppStart.loginToMain("13800000002", AppStart.PASSWORD));
        AppStart.pumpUntil(() -> "[拼手气红包]新年好".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_content)), WAIT);
        assertEquals("1", MessagingJobTest.rowText(tab, cid, R.id.tv_unread));
        AppStart.seen(tab.getChildAt(MessagingJobTest.row(tab, cid) - tab.getFirstVisiblePosition()).findViewById(R.id.group_avatar));
    }

    @Test
    public void aPlacePacketShowsItsPlaceToTheMember() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.at(32.2044, 119.4551);
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "位置红包群");
        SendGroupPacketActivity send = packetScreen(chat);
        WorkBenchApps.tab(send, R.id.tab_layout, 2);
        assertEquals("单个金额", texts(shown(send, R.id.total_money)));
        type(shown(send, R.id.money), "2");
        type(shown(send, R.id.count), "2");
        WorkBenchApps.tap(shown(send, R.id.address_layout));
        PositionSendActivity places = AppStart.next(send);
        assertEquals("500米内", texts(AppStart.seen(places.findViewById(R.id.address_scope))));
        WorkBenchApps.tap(places, R.id.address_scope);
        WorkBenchApps.tap(withText(shadowOf(places.getApplication()).getLatestPopupWindow().getContentView(), "1千米"));
        assertEquals("1千米内", texts(AppStart.seen(places.findViewById(R.id.address_scope))));
        WorkBenchApps.tap(places, "文化广场");
        WorkBenchApps.tap(places, "完成");
        returnTo(send, places);
        assertEquals("文化广场", texts(shown(send, com.belrebex.hwm.R.id.address)));
        WorkBenchApps.click(shown(send, com.belrebex.hwm.R.id.save));
        AppStart.pumpUntil(send::isFinishing, WAIT);
        returnTo(chat, send);
        shownLater(chat, R.id.chat_redpacket_layout);

        // 李四 opens it where he is, and its detail names the place, which opens on its map
        String cid = chat.getIntent().getStringExtra("cid");
        MainActivity main = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, cid) >= 0, WAIT);
        ChatDetailActivity his = MessagingJobTest.open(main, tab, cid);
        AppStart.at(32.2044, 119.4551);
        WorkBenchApps.click(shownLater(his, R.id.chat_redpacket_layout));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenPacketDialog, WAIT);
        Dialog open = ShadowDialog.getLatestDialog();
        assertTrue(texts(open.getWindow().getDecorView()), withText(open.getWindow().getDecorView(), "给你发了一个位置红包") != null);
        WorkBenchApps.click(open.findViewById(R.id.open));
        AppStart.pumpUntil(() -> shadowOf(his).peekNextStartedActivity() != null, WAIT);
        PacketDetailActivity detail = AppStart.next(his);
        AppStart.pumpUntil(() -> withText(detail.getWindow().getDecorView(), "张三的红包") != null, WAIT);
        assertEquals("2.00", texts(shown(detail, R.id.money_tv)));
        String left = texts(shown(detail, R.id.no_bind_hint_tv));
        assertTrue(left, left.matches("23小时5\\d分钟内未绑定将退回"));
        assertEquals("绑定", texts(shown(detail, R.id.withdraw_tv)));
        WorkBenchApps.tap(detail, "文化广场");
        PositionDetailActivity place = AppStart.next(detail);
        assertTrue(texts(place), withText(place, "文化广场") != null);
    }

    /** The chat's add panel, its red packet item: the send screen. */
    private static SendGroupPacketActivity packetScreen(ChatDetailActivity chat) {
        WorkBenchApps.click(chat.findViewById(R.id.detail_add));
        WorkBenchApps.click(((View) withText(chat, "红包").getParent()));
        shadowOf(Looper.getMainLooper()).idle();
        return AppStart.next(chat);
    }

    static View shown(Activity screen, int id) {
        for (View v : all(screen.getWindow().getDecorView(), id)) {
            if (AppStart.canSee(v) && (id != R.id.chat_redpacket_layout || v.getTag() instanceof com.belrebex.qoffice.biz.im.model.RedpacketMessageVo)) {
                return v;
            }
        }
        return null;
    }

    static View shownLater(Activity screen, int id) {
        AppStart.pumpUntil(() -> shown(screen, id) != null, WAIT);
        return shown(screen, id);
    }
}
