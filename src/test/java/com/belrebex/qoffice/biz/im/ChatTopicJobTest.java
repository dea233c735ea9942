package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics, against the servers' stand-in: a group that 赵六 made with the user before this install (the
 * stand-in's seed) reaches the contacts tab's 群组 page after the login and opens under its name; in its chat,
 * 赵六's message that @s the user is replied to, which makes it a topic; its replies open on the topic screen, where a blank
 * reply is not sent and another reply is. Muted by 赵六, the user finds the topic's reply box closed (禁言中); back in
 * the chat, a message 赵六 sends to the group shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicJobTest {
    private static final long WAIT = 30_000;
    private static final String TOPIC = "@张三 周五的方案谁来写？";

    @Test
    public void aGroupFromBeforeOnTheGroupPageAndATopicRepliedTo() {
        MainActivity main = AppStart.loginToMain();
        // the login's version of the user's groups has the app fetch them
        AppStart.pumpUntil(() -> ServiceManager.getInstance().getGroupManager().getGroup(2901) != null, WAIT);
        tap(withText(main, "通讯录"));
        tap(withText(main, "群组"));
        tap(withText(main, "我加入的群组"));
        tap(withText(main, "早先的群"));
        ChatDetailActivity chat = AppStart.next(main);
        assertEquals("早先的群", WorkBenchApps.texts(chat.findViewById(com.belrebex.hwm.R.id.title)));

        // 赵六's message @s the user: its bar offers a reply
        AppStart.pumpUntil(() -> MessagingJobTest.find(chat, m -> TOPIC.equals(m.content)) != null, WAIT);
        MessageVo topic = MessagingJobTest.find(chat, m -> TOPIC.equals(m.content));
        tap(shown(chat.findViewById(R.id.chat_list), R.id.reply_msg_btn));
        tap(chat.findViewById(R.id.reply_close)); // a reply begun can be called off
        assertFalse(chat.findViewById(R.id.reply_layout).isShown());
        tap(shown(chat.findViewById(R.id.chat_list), R.id.reply_msg_btn));
        WorkBenchApps.type(chat, R.id.chat_detail_text, "我来写");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> "我来写".equals(m.content) && m.topicId == topic.messageId), WAIT);
        // the reply, quoting the topic, at the right beside the user's avatar
        MessagingJobTest.sentRow(AppStart.seen(MessagingJobTest.messageView(chat, "我来写")));

        tap(MessagingJobTest.waitForText(chat, "1条回复"));
        ChatTopicActivity screen = AppStart.next(chat);
        MessagingJobTest.waitForText(screen, TOPIC);
        AppStart.pumpUntil(() -> replies(screen).contains("我来写"), WAIT);

        EditText text = screen.findViewById(R.id.chat_detail_text);
        WorkBenchApps.type(text, "   ");
        WorkBenchApps.click(screen.findViewById(R.id.chat_detail_send));
        AppStart.pause(1000);
        assertEquals("[我来写]", replies(screen).toString());

        WorkBenchApps.type(text, "今天下班前发给大家");
        WorkBenchApps.click(screen.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(screen, "今天下班前发给大家"), WAIT);
        assertEquals("[我来写, 今天下班前发给大家]", replies(screen).toString());

        // back in the chat, 赵六, the group's maker, mutes the user (群内禁言): the topic opened again takes no reply;
        // left at once, the chat still shows what 赵六 sends
        AppStart.back(screen, chat);
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "gagGroupMember", 2901L,
                new ArrayList<>(java.util.Collections.singletonList("20001")), true);
        tap(MessagingJobTest.waitForText(chat, "2条回复"));
        ChatTopicActivity again = AppStart.next(chat);
        AppStart.pumpUntil(() -> replies(again).size() == 2, WAIT);
        EditText muted = again.findViewById(R.id.chat_detail_text);
        AppStart.pumpUntil(() -> !muted.isEnabled(), WAIT);
        assertEquals("禁言中...", String.valueOf(((EditText) AppStart.seen(muted)).getHint()));
        AppStart.back(again, chat);
        AppStart.pause(500);
        ImMessage pushed = new ImMessage();
        pushed.setType(1);
        pushed.setUserName("赵六");
        pushed.setMessage("我来推荐一位".getBytes());
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "sendMsg", 2901L, 1,
                PackData.struct2String(pushed), false, false);
        AppStart.pumpUntil(() -> MessagingJobTest.find(chat, m -> "我来推荐一位".equals(m.content)) != null, WAIT);

        // 赵六 reads the reply with what it quotes, and the replies counted under his message
        MainActivity zhaoliu = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        ListView his = MessagingJobTest.messageTab(zhaoliu);
        AppStart.pumpUntil(() -> MessagingJobTest.row(his, "2901") >= 0, WAIT);
        ChatDetailActivity group = MessagingJobTest.open(zhaoliu, his, "2901");
        View reply = MessagingJobTest.rowOf(MessagingJobTest.waitForText(group, "我来写"));
        assertNotNull(withText(reply, TOPIC));
        assertNotNull(withText(reply, "赵六"));
        MessagingJobTest.waitForText(group, "2条回复");
    }

    /** The contents of the topic screen's rows below its header, as the screen shows them. */
    private static List<String> replies(ChatTopicActivity screen) {
        List<String> out = new ArrayList<>();
        ListView list = screen.findViewById(R.id.chat_list);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MessageVo && MessagingJobTest.find(list, m -> ((MessageVo) item).content.equals(m.content)) != null) {
                out.add(((MessageVo) item).content);
            }
        }
        return out;
    }

    /** Shown on the topic screen and sent: the stand-in gave it its id. */
    private static boolean sent(ChatTopicActivity screen, String content) {
        MessageVo m = MessagingJobTest.find((ListView) screen.findViewById(R.id.chat_list), v -> content.equals(v.content));
        return m != null && m.status == 0 && m.messageId > 0;
    }

    private static View shown(View root, int id) {
        for (View v : WorkBenchApps.all(root, id)) {
            if (AppStart.canSee(v)) {
                return v;
            }
        }
        throw new AssertionError("nothing shown with that id");
    }
}
