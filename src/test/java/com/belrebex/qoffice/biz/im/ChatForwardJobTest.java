package com.belrebex.qoffice.biz.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** A message forwarded from its long-press menu to the chat with 赵六 (20004), then two chosen together (多选) as one chat record (its page kept when made again), against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void forwardAMessage() {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("赵六");
        message.setMessage("明天九点开会".getBytes());
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20004", 1, PackData.struct2String(message),
                false, 900001L, System.currentTimeMillis(), false);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        AppStart.pumpUntil(() -> MessagingJobTest.messageView(chat, "明天九点开会") != null, WAIT);

        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, "明天九点开会"));
        MessagingJobTest.menuItem("转发");
        toZhaoliu(chat);

        // sent by the user now: the stand-in gave it an id, and it shows in the chat
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> "明天九点开会".equals(m.content) && "20001".equals(String.valueOf(m.sendId))), WAIT);

        // both chosen (多选) and forwarded as one chat record (合并转发): it shows at the right, beside the user's avatar
        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, "明天九点开会"));
        MessagingJobTest.menuItem("多选");
        WorkBenchApps.all(MessagingJobTest.chatList(chat), R.id.check_box).stream().filter(AppStart::canSee).forEach(WorkBenchApps::click);
        WorkBenchApps.click(chat.findViewById(R.id.forword));
        MessagingJobTest.menuItem("合并转发");
        toZhaoliu(chat);
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> m.type == MessageVo.TYPE_MULTI_MSG), WAIT);
        MessagingJobTest.sentRow(AppStart.seen(MessagingJobTest.chatList(chat).findViewById(R.id.chat_multi_layout)));

        // 赵六 reads the record: its card names the chat, and its page lists both messages with their senders
        MainActivity zhaoliu = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        ListView his = MessagingJobTest.messageTab(zhaoliu);
        AppStart.pumpUntil(() -> MessagingJobTest.row(his, "20001") >= 0, WAIT);
        ChatDetailActivity received = MessagingJobTest.open(zhaoliu, his, "20001");
        View card = MessagingJobTest.waitForText(received, "赵六和张三的聊天记录");
        WorkBenchApps.tap(card);
        MultiMsgActivity record = AppStart.next(received);
        assertNotNull(WorkBenchApps.withText(record, "赵六和张三的聊天记录"));
        assertNotNull(WorkBenchApps.withText(record, "张三"));
        assertNotNull(WorkBenchApps.withText(record, "赵六"));
        assertNotNull(WorkBenchApps.withText(record, "明天九点开会"));
        // he leaves it and the system ends the process (its static fields gone): the page, made again from its saved state, still lists them
        Bundle saved = new Bundle();
        ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(record), "controller")).pause().stop().saveInstanceState(saved).destroy();
        ReflectionHelpers.setStaticField(MultiMsgActivity.class, "mMessageList", null);
        record = Robolectric.buildActivity(MultiMsgActivity.class, record.getIntent()).setup(saved).get();
        assertNotNull(WorkBenchApps.withText(record, "明天九点开会"));
    }

    /** On the chat picker the forward opened, the chat with 赵六 (20004) tapped and the sending confirmed. */
    private static void toZhaoliu(ChatDetailActivity chat) {
        SelectChatActivity select = AppStart.next(chat);
        ListView chats = select.findViewById(com.belrebex.hwm.R.id.listview);
        // the chats under the header on the first screen, without a scroll
        AppStart.pumpUntil(() -> position(chats, "20004") >= 0 && chats.getChildAt(position(chats, "20004")) != null, WAIT);
        WorkBenchApps.tapItem(chats, position(chats, "20004"));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** A file sent to 赵六 (20004) forwarded to 王五 (20003): the stand-in copies it, and 王五 opens the copy at his login. */
    @Test
    public void forwardAFile() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setMessage("报价发我".getBytes());
        for (String uid : new String[] {"20003", "20004"}) {
            StandInServer.get().push(20001, "SingleChat", "notifyMsg", uid, 1, PackData.struct2String(message),
                    false, Long.parseLong(uid) * 100, System.currentTimeMillis(), false);
        }
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20003") >= 0 && MessagingJobTest.row(tab, "20004") >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        String name = MessagingJobTest.sendFile(chat, "报价.txt").content;

        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, name));
        MessagingJobTest.menuItem("转发");
        SelectChatActivity select = AppStart.next(chat);
        ListView chats = select.findViewById(com.belrebex.hwm.R.id.listview);
        AppStart.pumpUntil(() -> position(chats, "20003") >= 0, WAIT);
        WorkBenchApps.tapItem(chats, position(chats, "20003"));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        ChatDetailActivity forwarded = MessagingJobTest.open(main, tab, "20003");
        AppStart.pumpUntil(() -> MessagingJobTest.sent(forwarded, m -> m instanceof DiskMessageVo), WAIT);

        // 王五: the file in its bubble (no bar under it), opened: its bytes come back to its preview
        MainActivity wangwu = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        ListView his = MessagingJobTest.messageTab(wangwu);
        AppStart.pumpUntil(() -> MessagingJobTest.row(his, "20001") >= 0, WAIT);
        ChatDetailActivity received = MessagingJobTest.open(wangwu, his, "20001");
        AppStart.pumpUntil(() -> MessagingJobTest.messageView(received, name) != null, WAIT);
        View bubble = MessagingJobTest.messageView(received, name);
        assertNotNull(WorkBenchApps.withText(bubble, name));
        assertNull(WorkBenchApps.withText((View) bubble.getParent(), "消息"));
        WorkBenchApps.click(bubble);
        WorkBenchApps.withText(AppStart.next(received), "预览");
    }

    /** The picker's search: 王五's group found by its member 赵六 shows him on its line; found again by its own name, that line is empty. */
    @Test
    public void aGroupFoundInThePickersSearch() {
        MainActivity main = AppStart.loginToMain();
        ArrayList<GroupUser> users = new ArrayList<>();
        for (String uid : new String[] {"20001", "20004"}) {
            GroupUser user = new GroupUser();
            user.setUserId(uid);
            users.add(user);
        }
        long gid = ((MutableLong) StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "createGroup",
                "周报小组", users, 0, new ArrayList<String>(), 1001L)[1]).get();
        StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "sendMsg", gid, 1,
                MessagingJobTest.textMessage("王五", "周报周五交"), false, false);
        ListView tab = MessagingJobTest.messageTab(main);
        String cid = String.valueOf(gid);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, cid) >= 0, WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, cid);
        AppStart.pumpUntil(() -> MessagingJobTest.messageView(chat, "周报周五交") != null, WAIT);
        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, "周报周五交"));
        MessagingJobTest.menuItem("转发");
        SelectChatActivity select = AppStart.next(chat);
        ListView results = select.findViewById(R.id.search_listview);
        Groups.tap(select.findViewById(com.belrebex.hwm.R.id.search_layout));
        WorkBenchApps.type(select, com.belrebex.hwm.R.id.et_search, "赵六");
        AppStart.pumpUntil(() -> "包含：赵六".equals(groupLine(results)), WAIT);
        WorkBenchApps.type(select, com.belrebex.hwm.R.id.et_search, "周报");
        AppStart.pumpUntil(() -> results.getAdapter().getCount() == 2 && results.getChildCount() == 2, WAIT); // 我的群组 and the group
        assertEquals("", groupLine(results));
    }

    /** The member line of the search's group row, or null while it shows none. */
    private static String groupLine(ListView results) {
        for (int i = 0; i < results.getChildCount(); i++) {
            View sub = results.getChildAt(i).findViewById(R.id.tv_sub_title);
            if (sub != null && results.getChildAt(i).findViewById(com.belrebex.uban.R.id.img_group_avatar) != null) {
                return WorkBenchApps.texts(sub);
            }
        }
        return null;
    }

    public static int position(ListView list, String cid) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.belrebex.qoffice.biz.im.data.impl.ConversationImpl
                    && cid.equals(((com.belrebex.qoffice.biz.im.data.impl.ConversationImpl) item).getCid())) {
                return i;
            }
        }
        return -1;
    }
}
