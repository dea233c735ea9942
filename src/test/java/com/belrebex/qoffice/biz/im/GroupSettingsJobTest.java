package com.belrebex.qoffice.biz.im;

import static com.belrebex.qoffice.biz.WorkBenchApps.all;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.im.Groups.createGroup;
import static com.belrebex.qoffice.biz.im.Groups.pickMember;
import static com.belrebex.qoffice.biz.im.Groups.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** A group's members and settings, as its admin, against the servers' stand-in (a class of its own: a fresh start). */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsJobTest {
    private static final long WAIT = 30_000;

    /** Its creator, the group's admin, renames it, adds and removes members, sets a nick and a notice, lets only admins add members; a member mutes it. */
    @Test
    public void membersAndSettingsAsAdmin() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "项目组");
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        withText(detail, "群成员(3)");
        for (int id : new int[] {R.id.group_name, R.id.group_type_name, R.id.group_type_desc, R.id.group_code, R.id.group_nick, R.id.group_notice, R.id.group_file, R.id.quit_group}) AppStart.seen(detail.findViewById(id));

        tap(detail.findViewById(R.id.change_group_name));
        GroupModifyNameActivity rename = AppStart.next(detail);
        type(rename, R.id.group_name_text, "新项目组");
        tap(withText(rename, "保存"));
        AppStart.pumpUntil(rename::isFinishing, WAIT);
        withText(detail, "新项目组");

        // 群成员: its maker sees the members and adds 王五, found by the picker's search, shown there and in the count at once
        tap(detail.findViewById(R.id.group_all_layout));
        GroupMemberActivity members = AppStart.next(detail);
        withText(members, "李四");
        tap(members.findViewById(com.belrebex.hwm.R.id.add));
        SelectPersonActivity pick = AppStart.next(members);
        tap(pick.findViewById(R.id.search_layout));
        tap(WorkBenchApps.typeUntil(pick, R.id.et_search, "王五", R.id.search_listview, "王五"));
        tap(pick.findViewById(R.id.btn_confirm));
        AppStart.pumpUntil(pick::isFinishing, WAIT);
        withText(members, "王五");
        tap(members.findViewById(com.belrebex.hwm.R.id.back));
        AppStart.backTo(detail, members);
        withText(detail, "群成员(4)");

        tap(detail.findViewById(R.id.chat_nick));
        ModifyNickActivity nick = AppStart.next(detail);
        type(nick, R.id.et_nick, "老张");
        tap(nick.findViewById(R.id.tv_save));
        AppStart.pumpUntil(nick::isFinishing, WAIT);

        // the notice: written, sent (发布), shown in place of 暂无公告
        tap(detail.findViewById(R.id.group_notice));
        GroupNoticeActivity notice = AppStart.next(detail);
        tap(withText(notice, "发布公告"));
        type(notice, com.belrebex.hwm.R.id.content, "周五前交预算表");
        AppStart.seen(notice.findViewById(R.id.clear_phone_number));
        tap(withText(notice, "发布"));
        withText(notice, "周五前交预算表");
        assertFalse(notice.findViewById(R.id.notice_center).isShown());
        notice.finish();
        AppStart.backTo(detail, notice);

        tap(detail.findViewById(R.id.delete_member));
        SelectMemberActivity delete = AppStart.next(detail);
        pickMember(delete, "李四");
        // 李四's chip tapped in the strip below unpicks him: its confirm counts none picked and is off; picked again
        RecyclerView strip = delete.findViewById(com.belrebex.hwm.R.id.recycler_view);
        AppStart.pumpUntil(() -> strip.getChildCount() == 1 && strip.getChildAt(0).getWidth() > 0, WAIT);
        View chip = strip.getChildAt(0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, chip.getLeft() + chip.getWidth() / 2f, chip.getTop() + chip.getHeight() / 2f, 0));
        }
        TextView confirm = delete.findViewById(R.id.btn_confirm);
        assertTrue(texts(confirm), !confirm.isEnabled() && texts(confirm).matches(delete.getString(R.string.confirm) + "0/\\d+"));
        pickMember(delete, "李四");
        tap(delete.findViewById(R.id.btn_confirm));
        AppStart.pumpUntil(delete::isFinishing, WAIT);
        withText(detail, "群成员(3)");
        assertTrue(texts(detail), withText(detail.getWindow().getDecorView(), "李四") == null);

        tap(detail.findViewById(R.id.group_manager));
        GroupDetailAdminActivity admin = AppStart.next(detail);
        Checkable onlyAdmin = admin.findViewById(R.id.only_admin_manager);
        tap((View) onlyAdmin);
        AppStart.pause(1000); // a refusal would turn it off again
        assertTrue(onlyAdmin.isChecked());
        // 群内禁言: 王五 muted shows in its list with 解除 beside him, and again when it is opened anew
        for (int i = 0; i < 2; i++) {
            tap(withText(admin, "群内禁言"));
            ChatSpeakActivity speak = AppStart.next(admin);
            if (i == 0) {
                tap(speak.findViewById(R.id.action_add));
                SelectMemberActivity mute = AppStart.next(speak);
                pickMember(mute, "王五");
                tap(mute.findViewById(R.id.btn_confirm));
                WorkBenchApps.returnTo(speak, mute);
            }
            withText(speak, "群内禁言"); // its title
            MessagingJobTest.beside(withText(speak, "王五"), withText(speak, "解除"));
            speak.finish();
            AppStart.backTo(admin, speak);
        }
        // the gag kept on 王五's row: 群成员 opened anew counts him once
        admin.finish();
        AppStart.backTo(detail, admin);
        detail.finish();
        AppStart.backTo(chat, detail);
        tap(chat.findViewById(R.id.chat_detail_right));
        withText(AppStart.next(chat), "群成员(3)");

        // 王五, added while logged out, has the group's row at his login, 李四's removal its last message; its chat shows the notice, its members 张三's nick
        String cid = chat.getIntent().getStringExtra("cid");
        MainActivity wang = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        ListView tab = MessagingJobTest.messageTab(wang);
        AppStart.pumpUntil(() -> "新项目组".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_name)), WAIT);
        AppStart.pumpUntil(() -> "李四被张三移出群聊".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_content)), WAIT);
        ChatDetailActivity his = MessagingJobTest.open(wang, tab, cid);
        withText(his, "李四被张三移出群聊");
        // muted (群内禁言), his input is closed and reads 禁言中
        TextView input = (TextView) AppStart.seen(his.findViewById(R.id.chat_detail_text));
        AppStart.pumpUntil(() -> !input.isEnabled() && "禁言中".contentEquals(input.getHint()), WAIT);
        assertFalse(his.findViewById(R.id.chat_detail_send).isEnabled());
        assertEquals("周五前交预算表", texts(his.findViewById(R.id.notice_content)));
        tap(his.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity hisDetail = AppStart.next(his);
        AppStart.pumpUntil(() -> AppStart.canSee(hisDetail.findViewById(R.id.group_all_layout)), WAIT); // its count comes with the members
        tap(hisDetail.findViewById(R.id.group_all_layout));
        GroupMemberActivity hisMembers = AppStart.next(hisDetail);
        withText(hisMembers, "老张");

        // 王五's 新消息通知 reads on in the new group, 赵六's message counted on the 消息 tab and notified under the group's name;
        // turned off, it reads off when reopened and 赵六's next message is left out of the count and raises no notification
        Activity[] back = {hisMembers, hisDetail, his, wang};
        for (int i = 0; i < 3; i++) {
            back[i].finish();
            AppStart.backTo(back[i + 1], back[i]);
        }
        NotificationManager notices = (NotificationManager) wang.getSystemService(Context.NOTIFICATION_SERVICE);
        zhaoWrites(tab, cid, "明早九点开会");
        AppStart.pumpUntil(() -> MessagingJobTest.told(notices).contains("新项目组: 赵六: 明早九点开会"), WAIT);
        AppStart.pumpUntil(() -> AppStart.canSee(wang.findViewById(R.id.tab_message_dot)), WAIT);
        assertEquals("1", texts(wang.findViewById(R.id.tab_message_dot)));
        gag(cid, false); // 张三's 解除
        ChatDetailActivity chat2 = MessagingJobTest.open(wang, tab, cid);
        // his input open again, he is muted anew as he writes: the server refuses it (its resend mark); lifted, it goes
        type(chat2, R.id.chat_detail_text, "我来抽检");
        gag(cid, true);
        tap(chat2.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> MessagingJobTest.find(chat2, m -> "我来抽检".equals(m.content) && m.status == 2) != null, WAIT);
        gag(cid, false);
        tap(AppStart.seen(((View) MessagingJobTest.messageView(chat2, "我来抽检").getParent()).findViewById(R.id.send_status)));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        tap(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat2, m -> "我来抽检".equals(m.content)), WAIT);
        tap(chat2.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity settings = AppStart.next(chat2);
        Checkable notify = (Checkable) AppStart.seen(settings.findViewById(R.id.chat_notify_switch));
        assertTrue(notify.isChecked());
        tap((View) notify);
        settings.finish();
        AppStart.backTo(chat2, settings);
        // kept on the group's row once its server has it: reopened, it reads off
        AppStart.pumpUntil(() -> !MessagingJobTest.notifying(chat2), WAIT);
        chat2.finish();
        AppStart.backTo(wang, chat2);
        zhaoWrites(tab, cid, "材料已备好");
        assertEquals("1", MessagingJobTest.rowText(tab, cid, R.id.tv_unread));
        assertFalse(AppStart.canSee(wang.findViewById(R.id.tab_message_dot)));
        assertFalse(MessagingJobTest.told(notices).contains("材料已备好"));
        // read on his other client a moment later, the server tells his phone (as a chat read elsewhere): the row's count goes
        AppStart.pause(1000);
        StandInServer.get().callAs(20003, GroupChatClient.class, "GroupChat", "clearGroupUnreadMsgCount", Long.parseLong(cid), 0L);
        AppStart.pumpUntil(() -> "".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_unread)), WAIT);
        // 赵六's 必达 reaches him all the same, marked so
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "sendMsg", Long.parseLong(cid), 1,
                MessagingJobTest.textMessage("赵六", "今晚加班"), true, true);
        AppStart.pumpUntil(() -> MessagingJobTest.told(notices).contains("[必达消息]今晚加班"), WAIT);

        // kept by the server: off at his next login on a new install (the phone keeps no chat)
        MessagingJobTest.newInstall(wang);
        MainActivity again = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        ListView tab2 = MessagingJobTest.messageTab(again);
        zhaoWrites(tab2, cid, "预算表已交");
        ChatDetailActivity chat3 = MessagingJobTest.open(again, tab2, cid);
        AppStart.pumpUntil(() -> !MessagingJobTest.notifying(chat3), WAIT);
    }

    /**
     * 群类型: 李四 (示例单位 and 第三单位) makes his group 第三单位's own: the check lists 张三 and 赵六, who are not of it, for
     * removal; removed, the group reads 内部群 with him alone, and its chat tells of it.
     */
    @Test
    public void aGroupBecomesAnOrgsOwn() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain("13800000002", AppStart.PASSWORD), "三方组", "综合部", "张三", "市场部", "赵六");
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        withText(detail, "群成员(3)");
        tap(withText(detail, "普通群"));
        CreateGroupTypeActivity type = AppStart.next(detail);
        withText(type, "普通群");
        tap(withText(type, "内部群"));
        SelectCreateGroupOrgActivity orgs = AppStart.next(type);
        tap(withText(orgs, "第三单位"));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级为内部群") != null, WAIT); // past the check's progress
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String text : new String[] {"升级为内部群", "张三", "赵六"}) {
            assertTrue(text, withText(dialog, text) != null);
        }
        tap(withText(dialog, "确定移除"));
        WorkBenchApps.returnTo(type, orgs);
        AppStart.pumpUntil(type::isFinishing, WAIT);
        AppStart.backTo(detail, type);
        withText(detail, "内部群");
        withText(detail, "群成员(1)");
        detail.finish();
        AppStart.backTo(chat, detail);
        withText(chat, "你将群改为第三单位部门群");
    }

    /**
     * 群消息已读未读反馈 on: 张三's message reads 2人未读; 李四 opens the chat, and at 张三's next login it reads 1人未读, its
     * 未读 page one read, 赵六 still to read; 王五 added after it by 李四 (in 张三's 聊天设置 and 群成员 too) is not counted; 赵六's
     * read turns it to 全部已读 at once.
     */
    @Test
    public void readsOfAGroupMessageAreCounted() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "回执组");
        String cid = chat.getIntent().getStringExtra("cid");
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        tap(detail.findViewById(R.id.group_manager));
        GroupDetailAdminActivity admin = AppStart.next(detail);
        tap(withText(admin, "群消息已读未读反馈"));
        admin.finish();
        AppStart.backTo(detail, admin);
        detail.finish();
        AppStart.backTo(chat, detail);
        type(chat, R.id.chat_detail_text, "请确认收到");
        tap(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> unreadOf(chat, "请确认收到") != null && "2人未读".equals(texts(unreadOf(chat, "请确认收到"))), WAIT);
        AppStart.seen(unreadOf(chat, "请确认收到"));

        MainActivity li = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        ListView tab = MessagingJobTest.messageTab(li);
        AppStart.pumpUntil(() -> "请确认收到".equals(MessagingJobTest.rowText(tab, cid, R.id.tv_content)), WAIT);
        ChatDetailActivity his = MessagingJobTest.open(li, tab, cid);
        withText(his, "请确认收到");
        his.finish(); // what he saw is read as he leaves
        AppStart.backTo(li, his);
        AppStart.pause(1000);

        MainActivity zhang = AppStart.loginToMain();
        ListView mine = MessagingJobTest.messageTab(zhang);
        AppStart.pumpUntil(() -> MessagingJobTest.row(mine, cid) >= 0, WAIT);
        ChatDetailActivity again = MessagingJobTest.open(zhang, mine, cid);
        AppStart.pumpUntil(() -> unreadOf(again, "请确认收到") != null && "1人未读".equals(texts(unreadOf(again, "请确认收到"))), WAIT);
        GroupUser wang = new GroupUser();
        wang.setUserId("20003");
        wang.setUserName("王五");
        StandInServer.get().callAs(20002, GroupChatClient.class, "GroupChat", "addMembers", Long.parseLong(cid),
                new ArrayList<>(Collections.singletonList(wang)), new ArrayList<String>());
        withText(again, "李四邀请王五加入群聊");
        // added by another, 王五 is in the group's 聊天设置 and 群成员 on 张三's phone too
        tap(again.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity settings = AppStart.next(again);
        withText(settings, "群成员(4)");
        tap(settings.findViewById(R.id.group_all_layout));
        GroupMemberActivity members = AppStart.next(settings);
        withText(members, "王五");
        members.finish();
        AppStart.backTo(settings, members);
        settings.finish();
        AppStart.backTo(again, settings);
        tap(unreadOf(again, "请确认收到"));
        MessageUnreadActivity unread = AppStart.next(again);
        withText(unread, "1人未读 / 已读1");
        withText(unread, "赵六");
        unread.finish();
        AppStart.backTo(again, unread);

        // 赵六's phone acknowledges his read
        AckGroupMsg read = new AckGroupMsg();
        read.setGroupId(Long.parseLong(cid));
        read.setMsgId(MessagingJobTest.find(again, m -> "请确认收到".equals(m.content)).messageId);
        read.setUserId("20001");
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "ackReadMsg", new ArrayList<>(Collections.singletonList(read)));
        AppStart.pumpUntil(() -> "全部已读".equals(texts(unreadOf(again, "请确认收到"))), WAIT);
        tap(unreadOf(again, "请确认收到"));
        withText(AppStart.next(again), "0人未读 / 已读2");
    }

    /**
     * 群管理: 张三 turns on 入群验证 and 必达 and lets members @ all (仅群主@所有人 off), then hands the group to 李四
     * (转让群主); 李四, its creator now, has its 群管理 and reads the switches as 张三 left them; 王五 added by 张三, a member
     * now, waits for 李四 as an application (入群验证).
     */
    @Test
    public void settingsKeptAndTheGroupHandedOver() {
        ChatDetailActivity chat = createGroup(AppStart.loginToMain(), "移交组");
        String cid = chat.getIntent().getStringExtra("cid");
        type(chat, R.id.chat_detail_text, "群交给李四");
        tap(chat.findViewById(R.id.chat_detail_send));
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        tap(detail.findViewById(R.id.group_manager));
        GroupDetailAdminActivity admin = AppStart.next(detail);
        for (int id : new int[] {R.id.enter_auth, R.id.msg_bida, R.id.at_buttom}) {
            tap(admin.findViewById(id));
        }
        AppStart.pause(1000); // a refusal would turn them back
        tap(admin.findViewById(R.id.permission_move_layout));
        SelectMemberActivity move = AppStart.next(admin);
        pickMember(move, "李四");
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog, WAIT);
        tap(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(move::isFinishing, WAIT);

        MainActivity li = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        ListView tab = MessagingJobTest.messageTab(li);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, cid) >= 0, WAIT);
        ChatDetailActivity his = MessagingJobTest.open(li, tab, cid);
        tap(his.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity hisDetail = AppStart.next(his);
        tap(AppStart.seen(hisDetail.findViewById(R.id.group_manager)));
        GroupDetailAdminActivity hisAdmin = AppStart.next(hisDetail);
        assertTrue(((Checkable) hisAdmin.findViewById(R.id.enter_auth)).isChecked());
        assertTrue(((Checkable) hisAdmin.findViewById(R.id.msg_bida)).isChecked());
        assertFalse(((Checkable) hisAdmin.findViewById(R.id.at_buttom)).isChecked());

        // 入群验证 on: 张三, a member now, adds 王五 to it: an application to 李四 (申请加入群组), 王五 not in it
        MainActivity zhang = AppStart.loginToMain();
        ListView mine = MessagingJobTest.messageTab(zhang);
        AppStart.pumpUntil(() -> MessagingJobTest.row(mine, cid) >= 0, WAIT);
        ChatDetailActivity ours = MessagingJobTest.open(zhang, mine, cid);
        tap(ours.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity ourDetail = AppStart.next(ours);
        tap(ourDetail.findViewById(R.id.group_all_layout));
        GroupMemberActivity members = AppStart.next(ourDetail);
        tap(members.findViewById(com.belrebex.hwm.R.id.add));
        SelectPersonActivity pick = AppStart.next(members);
        for (View org : all(pick.getWindow().getDecorView(), R.id.company_item_layout)) {
            if (org.getTag() != null) {
                tap(org);
            }
        }
        tap(((View) withText(pick, "技术部").getParent()).findViewById(R.id.department_next));
        tap(withText(pick, "王五"));
        tap(pick.findViewById(R.id.btn_confirm));
        WorkBenchApps.toast("申请加入群组");
        AppStart.pumpUntil(pick::isFinishing, WAIT);
        assertTrue(texts(members), withText(members.getWindow().getDecorView(), "王五") == null);
    }

    /** The 未读 label of the row of the user's own message, null while the chat does not show it. */
    private static View unreadOf(ChatDetailActivity chat, String text) {
        View row = MessagingJobTest.messageView(chat, text);
        while (row != null && row.findViewById(R.id.unread_count) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row == null ? null : row.findViewById(R.id.unread_count);
    }

    /** 张三 (20001), its admin, mutes 王五 in the group (群内禁言) or lifts it (解除). */
    private static void gag(String cid, boolean on) {
        StandInServer.get().callAs(20001, GroupChatClient.class, "GroupChat", "gagGroupMember", Long.parseLong(cid),
                new ArrayList<>(Collections.singletonList("20003")), on);
    }

    /** 赵六 (20004) writes in the group; the tab shows it. */
    private static void zhaoWrites(ListView tab, String cid, String text) {
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "sendMsg", Long.parseLong(cid), 1,
                MessagingJobTest.textMessage("赵六", text), false, false);
        AppStart.pumpUntil(() -> text.equals(MessagingJobTest.rowText(tab, cid, R.id.tv_content)), WAIT);
    }

    /**
     * 设置聊天背景 in its 聊天设置: the picture picked reads marked when opened anew, and the chat shows it behind its messages;
     * 群管理's 聊天水印: the open chat, back from it, shows the watermark and refuses to forward its picture; switched off,
     * both come back; switched on again, a member sees it at his login. The picture is still drawn after 张三's next login
     * and a new group list.
     */
    @Test
    public void theWatermark() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = createGroup(main, "保密组");
        String cid = chat.getIntent().getStringExtra("cid");
        tap(chat.findViewById(R.id.detail_add));
        tap(withText(chat, "图片"));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bitmapUrls", new String[]{MessagingJobTest.png()}));
        AppStart.pumpUntil(() -> MessagingJobTest.sent(chat, m -> m.type == MessageVo.TYPE_IMAGE), WAIT);
        String picture = MessagingJobTest.find(chat, m -> m.type == MessageVo.TYPE_IMAGE).content;
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity settings = AppStart.next(chat);
        GridView pictures = MessagingJobTest.backgrounds(settings);
        tap(pictures.getChildAt(3));
        AppStart.back((Activity) pictures.getContext(), settings);
        GridView again = MessagingJobTest.backgrounds(settings);
        assertTrue(MessagingJobTest.marked(again, 3) && !MessagingJobTest.marked(again, 0));
        AppStart.back((Activity) again.getContext(), settings);
        settings.finish();
        AppStart.backTo(chat, settings);
        assertEquals(0xFF4CAF50, MessagingJobTest.drawnBehind(chat)); // hhbj_3, the fourth picture

        switchWatermark(chat);
        AppStart.pumpUntil(() -> AppStart.canSee(chat.findViewById(R.id.water)), WAIT);
        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, picture));
        MessagingJobTest.menuItem("转发");
        AppStart.pumpUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该消息不支持此操作") != null, WAIT);
        ShadowDialog.getLatestDialog().dismiss();

        switchWatermark(chat);
        AppStart.pumpUntil(() -> !AppStart.canSee(chat.findViewById(R.id.water)), WAIT);
        WorkBenchApps.longTap(MessagingJobTest.messageView(chat, picture));
        MessagingJobTest.menuItem("转发");
        SelectChatActivity forward = AppStart.next(chat);
        forward.finish();
        AppStart.backTo(chat, forward);

        switchWatermark(chat);
        MainActivity zhao = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        ListView tab = MessagingJobTest.messageTab(zhao);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, cid) >= 0, WAIT);
        AppStart.seen(MessagingJobTest.open(zhao, tab, cid).findViewById(R.id.water));

        // 张三's next login, and the group list fetched anew for 李四's new group: his picture is still drawn
        MainActivity zhang = AppStart.loginToMain();
        ListView rows = MessagingJobTest.messageTab(zhang);
        GroupUser me = new GroupUser();
        me.setUserId("20001");
        long gid = ((MutableLong) StandInServer.get().callAs(20002, GroupChatClient.class, "GroupChat", "createGroup",
                "盘点组", new ArrayList<>(Collections.singletonList(me)), 0, new ArrayList<String>(), 1001L)[1]).get();
        StandInServer.get().callAs(20002, GroupChatClient.class, "GroupChat", "sendMsg", gid, 1, MessagingJobTest.textMessage("李四", "今天盘点"), false, false);
        AppStart.pumpUntil(() -> "盘点组".equals(MessagingJobTest.rowText(rows, String.valueOf(gid), R.id.tv_name)), WAIT);
        assertEquals(0xFF4CAF50, MessagingJobTest.drawnBehind(MessagingJobTest.open(zhang, rows, cid)));
    }

    /** 群管理's 聊天水印 tapped from the chat, then back to the chat, left open under them. */
    private static void switchWatermark(ChatDetailActivity chat) {
        tap(chat.findViewById(R.id.chat_detail_right));
        GroupChatDetailActivity detail = AppStart.next(chat);
        tap(detail.findViewById(R.id.group_manager));
        GroupDetailAdminActivity admin = AppStart.next(detail);
        tap(withText(admin, "聊天水印"));
        admin.finish();
        AppStart.backTo(detail, admin);
        detail.finish();
        AppStart.backTo(chat, detail);
    }
}
