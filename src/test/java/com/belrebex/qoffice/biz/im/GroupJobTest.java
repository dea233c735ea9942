package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static com.belrebex.qoffice.biz.im.Groups.pickMember;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.EditText;
import android.widget.ListView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * Groups from the contacts tab, against the servers' stand-in: a group made of 赵六 (市场部) and 李四 (综合部)
 * picked in the org tree, named and typed, its chat under that name, listed on the 群组 page at once; a message
 * and an @ in it, both there when the chat is opened again; a group another makes with the user while they are
 * online, under its name in the message tab, its chat and 我加入的群组; a group joined by its code (扫一扫).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobTest {
    private static final long WAIT = 30_000;

    @Test
    public void createAGroupAndAtAMember() {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = createGroup(main, "项目组");
        assertEquals("项目组", WorkBenchApps.texts(chat.findViewById(com.belrebex.hwm.R.id.title)));
        EditText text = chat.findViewById(R.id.chat_detail_text);
        WorkBenchApps.type(text, "大家好");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> "大家好".equals(m.content)), WAIT);

        // "@" typed opens the member picker; 赵六 picked goes into the text and the message
        text.append("@");
        SelectMemberActivity members = AppStart.next(chat);
        pickMember(members, "赵六");
        tap(members.findViewById(R.id.btn_confirm));
        returnTo(chat, members);
        assertEquals("@赵六 ", WorkBenchApps.texts(text));
        text.append("请看");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> "@赵六 请看".equals(m.content)), WAIT);
        TextMessageVo at = (TextMessageVo) MessagingJobTest.find(chat, m -> "@赵六 请看".equals(m.content));
        assertEquals("[20004]", String.valueOf(at.textVo.getAtList()));

        // both kept: the chat reopened from the message tab shows them again
        String cid = chat.getIntent().getStringExtra("cid");
        chat.finish();
        AppStart.backTo(main, chat);
        // the 群组 page lists it among the user's own groups at once
        tap(withText(main, "我创建的群组"));
        withText(main, "项目组");
        tap(withText(main, "消息"));
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, cid) >= 0, WAIT);
        ChatDetailActivity again = MessagingJobTest.open(main, tab, cid);
        AppStart.pumpUntil(() -> MessagingJobTest.find(again, m -> "大家好".equals(m.content)) != null
                && MessagingJobTest.find(again, m -> "@赵六 请看".equals(m.content)) != null, WAIT);
    }

    /** 王五 makes a group with the user and 赵六 and writes in it: its row and chat bear its name, and 我加入的群组 lists it. */
    @Test
    public void aGroupMadeByAnother() {
        MainActivity main = AppStart.loginToMain();
        ArrayList<GroupUser> users = new ArrayList<>();
        for (String uid : new String[]{"20001", "20004"}) {
            GroupUser user = new GroupUser();
            user.setUserId(uid);
            users.add(user);
        }
        long gid = ((MutableLong) StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "createGroup",
                "周报小组", users, 0, new ArrayList<String>(), 1001L)[1]).get();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("王五");
        message.setMessage("周报周五交".getBytes());
        StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "sendMsg", gid, 1,
                PackData.struct2String(message), false, false);
        ListView tab = MessagingJobTest.messageTab(main);
        String cid = String.valueOf(gid);
        AppStart.pumpUntil(() -> "周报小组".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_name)), WAIT);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, cid);
        assertEquals("周报小组", WorkBenchApps.texts(chat.findViewById(com.belrebex.hwm.R.id.title)));
        chat.finish();
        AppStart.backTo(main, chat);
        tap(withText(main, "通讯录"));
        tap(withText(main, "群组"));
        tap(withText(main, "我加入的群组"));
        withText(main, "周报小组");
    }

    /** The code of 王五's group, scanned with 扫一扫: its name and members show; 加入 opens its chat, the user in it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aGroupJoinedByItsCode() {
        MainActivity main = AppStart.loginToMain();
        GroupUser zhaoliu = new GroupUser();
        zhaoliu.setUserId("20004");
        ArrayList<GroupUser> users = new ArrayList<>();
        users.add(zhaoliu);
        long gid = ((MutableLong) StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "createGroup",
                "读书会", users, 0, new ArrayList<String>(), 1001L)[1]).get();
        // the code his 群二维码 shows (MyCodeActivity): the group, him and the group's token as his app has it
        ArrayList<GroupInfo> his = (ArrayList<GroupInfo>) StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat",
                "getJoinedGroups", 0L, 0, 100)[2];
        String token = his.stream().filter(g -> g.getGroupId() == gid).findFirst().get().getGroupToken();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity scan = WorkBenchApps.openApp(main, "扫一扫");
        BarcodeCallback decoded = ReflectionHelpers.getField(scan, "callback");
        decoded.barcodeResult(new BarcodeResult(new Result("https://gov-portal.example/group?groupId=" + gid + "&userId=20003&token=" + token,
                null, null, BarcodeFormat.QR_CODE), null));
        AppStart.pumpUntil(() -> shadowOf(scan).peekNextStartedActivity() != null, WAIT);
        AddGroupActivity join = AppStart.next(scan);
        withText(join, "读书会");
        withText(join, "群成员(2)");
        WorkBenchApps.click(join, R.id.btn_confirm);
        AppStart.pumpUntil(() -> shadowOf(join).peekNextStartedActivity() != null, WAIT);
        ChatDetailActivity chat = AppStart.next(join);
        assertEquals("读书会", WorkBenchApps.texts(chat.findViewById(com.belrebex.hwm.R.id.title)));
        // a member now: 王五's message comes to the user's chat
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("王五");
        message.setMessage("欢迎加入".getBytes());
        StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "sendMsg", gid, 1,
                PackData.struct2String(message), false, false);
        AppStart.pumpUntil(() -> MessagingJobTest.find(chat, m -> "欢迎加入".equals(m.content)) != null, WAIT);
    }
}
