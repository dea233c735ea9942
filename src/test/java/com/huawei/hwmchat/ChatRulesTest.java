/*
 * Checks the chat rules on three layers: ordering and date lines in ChatDataLogic, unread counting
 * and send status in ImChatManager, and the input lock in ChatFragment while chat is forbidden.
 * Each test starts from ChatReceiveJobTest's meeting (IM group 1001, own account "me") with unread
 * counting switched on. All message times are the fixed base T plus an offset, so ordering and gap
 * checks do not depend on the clock. received() builds ready list models for ChatDataLogic.
 * chatInfo() builds engine-side ChatInfo values for ImChatManager. describe() flattens a list to a
 * string such as "D 1 2 D 3".
 */
package com.huawei.hwmchat;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.callback.IConfStateNotifyCallback;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.shadows.ShadowIHwmConfState;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.msg.chat.GroupChat;
import com.huawei.imsdk.msg.chat.GroupChatAck;
import com.huawei.imsdk.msg.data.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the in-meeting chat: list order and date lines, unread counting, the send status of an
 * own message, and who may type while chat is forbidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRulesTest {
    /**
     * Fixed base time in epoch milliseconds.
     */
    private static final long T = 1_700_000_000_000L;

    @Before
    public void inMeeting() {
        ChatReceiveJobTest.enterChatMeeting();
        // One test switches counting off midway, and the singleton would carry that into the next
        // test without this reset.
        ImChatManager.getInstance().setUnReadCountEnabled(true);
    }

    @After
    public void leaveMeeting() {
        ChatReceiveJobTest.leaveChatMeeting();
    }

    @Test
    public void messagesSortByServerTimeWithDateLinesOnlyAfterGaps() {
        // 1001 matches the IM group id in the meeting JSON.
        ChatDataLogic logic = new ChatDataLogic(1001L);
        logic.appendIMMessage(received("1", T));
        // Messages are appended out of order: "3" at T plus ten minutes comes before "2" at T plus
        // one minute, and "2" is appended twice.
        logic.appendIMMessage(received("3", T + 10 * 60_000L));
        logic.appendIMMessage(received("2", T + 60_000L));
        logic.appendIMMessage(received("2", T + 60_000L));
        // Traced: "1" is first and gets a date line; "2" is one minute after "1", inside the
        // three-minute gap, so no line; "3" is nine minutes after "2", so a line precedes it; the
        // repeated "2" adds no entry.
        assertEquals("D 1 2 D 3", describe(logic.getMessageList()));

        // Deleting the only message after a date line takes the line too.
        logic.deleteIMMessage(received("3", T + 10 * 60_000L));
        assertEquals("D 1 2", describe(logic.getMessageList()));
    }

    @Test
    public void onlyOthersMessagesCountAsUnreadAndNotWhileTheChatScreenIsOpen() {
        ImChatManager manager = ImChatManager.getInstance();
        // A message from another account counts as one unread.
        manager.onReceiveMessage(chatInfo(1L, "zhangsan"));
        assertEquals(1, manager.getUnReadCount());

        // The own message coming back from the server shows as sent and is not unread.
        manager.onReceiveMessage(chatInfo(2L, "me"));
        assertEquals(1, manager.getUnReadCount());
        // The own message is the last entry because its server time, T plus 2 s, is the latest so
        // far.
        ChatItemModel own = manager.getData().get(manager.getData().size() - 1);
        assertEquals(ItemType.MsgSendText, own.getItemType());
        assertEquals("0102", own.getStatus());

        // Switching counting off resets the count to zero. Messages received while it is off are
        // not counted afterwards: after turning it back on, only the next message counts.
        manager.setUnReadCountEnabled(false);
        assertEquals(0, manager.getUnReadCount());
        manager.onReceiveMessage(chatInfo(3L, "zhangsan"));
        assertEquals(0, manager.getUnReadCount());
        manager.setUnReadCountEnabled(true);
        manager.onReceiveMessage(chatInfo(4L, "lisi"));
        assertEquals(1, manager.getUnReadCount());
    }

    @Test
    public void ownMessageIsSendingThenFailedThenSentAfterResend() {
        ImChatManager manager = ImChatManager.getInstance();
        // Builds the outgoing message as the send path sees it; clientMsgId "c1" is the key the
        // failure and success callbacks use to name it.
        GroupChat groupChat = new GroupChat();
        groupChat.clientMsgId = "c1";
        groupChat.chatInfo = new ChatInfo();
        groupChat.chatInfo.content = "收到";
        groupChat.chatInfo.clientSendTime = T;
        groupChat.chatInfo.senderNativeName = "我";
        ChatMessageDataModel sent = new ChatMessageDataModel("c1", groupChat);

        // After each callback the status of the last list entry is checked. The resend returns it
        // to the same status it had after the first send, and success leaves it an own text item.
        manager.onSendTextMessage(sent);
        assertEquals("0105", lastMessage(manager).getStatus());
        manager.onSendMsgFailed("c1", 1, "timeout");
        assertEquals("0101", lastMessage(manager).getStatus());
        manager.onReSendTextMessage(sent);
        assertEquals("0105", lastMessage(manager).getStatus());
        manager.onSendMsgSuccess("c1", new GroupChatAck());
        assertEquals("0102", lastMessage(manager).getStatus());
        assertEquals(ItemType.MsgSendText, lastMessage(manager).getItemType());
    }

    @Test
    public void forbiddenChatLocksAnAttendeeButNotTheHostAndKeepsTheDraft() throws Exception {
        // Forbidden chat is on for both screens below; only the own role changes between them.
        ShadowIHwmConfState.forbiddenChat = true;
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
        assertTrue(openChat().isEnabled());

        ShadowIHwmConfState.selfRole = ConfRole.ROLE_ATTENDEE;
        EditText input = openChat();
        assertFalse(input.isEnabled());
        // An attendee gets a disabled input with the host-only hint, while the host's input above
        // stays enabled.
        assertEquals("聊天仅主持人可以发送消息", input.getHint().toString());

        // The test plays the conference SDK: it flips the shadow's flag, then calls the state
        // callback registered through the shadow's stored pointer with the JSON the SDK would
        // deliver.
        ShadowIHwmConfState.forbiddenChat = false;
        ((IConfStateNotifyCallback) BaseCallback.fromPointer(ShadowIHwmConfState.notifyCallback))
                .onConfIsForbiddenChatChanged("{\"isForbiddenChat\":false}");
        // The change reaches the input through the main looper, so it is idled before the check.
        shadowOf(input.getContext().getMainLooper()).idle();
        assertTrue(input.isEnabled());

        // A draft typed while chat is allowed is cleared from the box when chat is forbidden
        // again, and is put back once chat is allowed.
        input.setText("草稿");
        ((IConfStateNotifyCallback) BaseCallback.fromPointer(ShadowIHwmConfState.notifyCallback))
                .onConfIsForbiddenChatChanged("{\"isForbiddenChat\":true}");
        shadowOf(input.getContext().getMainLooper()).idle();
        assertFalse(input.isEnabled());
        assertEquals("", input.getText().toString());
        ((IConfStateNotifyCallback) BaseCallback.fromPointer(ShadowIHwmConfState.notifyCallback))
                .onConfIsForbiddenChatChanged("{\"isForbiddenChat\":false}");
        shadowOf(input.getContext().getMainLooper()).idle();
        assertEquals("草稿", input.getText().toString());
    }

    /**
     * Each call builds a fresh activity and fragment, so the role and flag set just before it
     * decide the input's first state.
     */
    private static EditText openChat() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chatFragment = ChatFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, chatFragment).commitNow();
        return activity.findViewById(R.id.et_txt_input);
    }

    private static ChatItemModel lastMessage(ImChatManager manager) {
        List<ChatItemModel> data = manager.getData();
        return data.get(data.size() - 1);
    }

    /**
     * Text and server time both derive from the id: id 3 gets T plus 3000 ms, so a higher id
     * always has a later server time.
     */
    private static ChatInfo chatInfo(long msgId, String account) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.msgId = msgId;
        chatInfo.content = "消息" + msgId;
        chatInfo.senderName = account;
        chatInfo.userAccount = account;
        chatInfo.serverSendTime = T + msgId * 1000L;
        return chatInfo;
    }

    private static ChatItemModel received(String id, long time) {
        ChatItemModel model = new ChatItemModel();
        model.setItemType(ItemType.MsgRecvText);
        model.setMessageId(id);
        model.setTimeStamp(new Timestamp(time));
        model.setContent("消息" + id);
        return model;
    }

    /**
     * Date lines print as "D" and messages as their id, in list order.
     */
    private static String describe(List<ChatItemModel> list) {
        List<String> parts = new ArrayList<>();
        for (ChatItemModel item : list) {
            parts.add(item.getItemType() == ItemType.PromptDate ? "D" : item.getMessageId());
        }
        return String.join(" ", parts);
    }
}
