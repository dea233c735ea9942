package com.belrebex.qoffice.biz.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Checkable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OptMessage;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.ContactsJobTest;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.fragment.MessageFragment;
import com.belrebex.qoffice.biz.setting.LogoutJobTest;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Messaging from the main screen's message tab, against the servers' stand-in: a chat with a person
 * (a pushed message with its unread count, then text (one failed offline, sent again from its mark), picture, file, a smiley (and the custom smiles' add cell) and a voice message sent and kept over a
 * reopening, the picture collected opening from 我的收藏 at a size seen; the person's own chat, on a fresh install, fetched from the server, its picture in its size), a
 * message collected, a chat's 新消息通知 turned off and its 聊天背景 picked, and the app messages in the message box (its 全部 page; on a new install its 审批 page
 * from the server); what was written to a person while logged out comes at their login; a message deleted stays gone on a
 * new install, a chat cleared (a person's, a group's) over a new login; custom smiles added, moved to the front and deleted in 我的表情.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobTest {
    private static final long WAIT = 30_000;

    /** 赵六 (20004) writes to the user; the tab shows the chat with one unread, which opens on a tap. */
    private static ChatDetailActivity openChatPushedByZhaoliu(MainActivity main, String text) {
        return openChatPushedBy(main, "20004", "赵六", text);
    }

    /** That person's app writes to the user; the tab shows the chat with one unread, which opens on a tap. */
    static ChatDetailActivity openChatPushedBy(MainActivity main, String uid, String name, String text) {
        StandInServer.get().callAs(Long.parseLong(uid), SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                textMessage(name, text), false, false, "");
        ListView tab = messageTab(main);
        AppStart.pumpUntil(() -> "1".equals(rowText(tab, uid, R.id.tv_unread)), WAIT);
        assertEquals(text, rowText(tab, uid, R.id.tv_content));
        // the row shows the person's avatar; the tab's badge counts the unread
        AppStart.seen(tab.getChildAt(row(tab, uid) - tab.getFirstVisiblePosition()).findViewById(R.id.user_avatar));
        assertEquals("1", WorkBenchApps.texts(AppStart.seen(main.findViewById(R.id.tab_message_dot))));
        return open(main, tab, uid);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the add panel's icons decoded as on a device
    public void chatWithAPerson() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = openChatPushedBy(main, "20003", "王五", "你好，张三");
        AppStart.pumpUntil(() -> find(chat, m -> "你好，张三".equals(m.content)) != null, WAIT);

        // text: shown, answered by the stand-in with its id
        WorkBenchApps.type(chat, R.id.chat_detail_text, "收到");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(chat, m -> "收到".equals(m.content)), WAIT);
        // in bubbles holding their text: the sent one orange at the right, beside the user's avatar; the received one white at the left
        View mine = AppStart.seen(messageView(chat, "收到")), theirs = AppStart.seen(messageView(chat, "你好，张三"));
        assertEquals(0xFFFA9D3B, ((GradientDrawable) mine.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, ((GradientDrawable) theirs.getBackground()).getColor().getDefaultColor());
        assertEquals("收到", WorkBenchApps.texts(mine));
        // in time order: the received one above the reply
        assertTrue(y(theirs) + theirs.getHeight() <= y(mine));
        assertTrue(x(mine) > x(theirs) + theirs.getWidth());
        assertTrue(x(AppStart.seen(((View) mine.getParent()).findViewById(R.id.send_avatar))) > x(mine) + mine.getWidth());
        // each row as tall as what it shows (its bubble, the first its time): four such rows fit in the chat
        assertTrue(4 * rowOf(mine).getHeight() < chatList(chat).getHeight());
        assertTrue(4 * rowOf(theirs).getHeight() < chatList(chat).getHeight());

        // offline: a text that fails shows the red resend mark beside its bubble; tapped once online, it goes again
        ConnectivityManager net = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        WorkBenchApps.type(chat, R.id.chat_detail_text, "稍后回电");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> find(chat, m -> "稍后回电".equals(m.content) && m.status == 2) != null, WAIT);
        View failed = messageView(chat, "稍后回电");
        View mark = AppStart.seen(((View) failed.getParent()).findViewById(R.id.send_status));
        beside(mark, failed);
        shadowOf(net).setActiveNetworkInfo(online);
        WorkBenchApps.click(mark);
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(() -> sent(chat, m -> "稍后回电".equals(m.content)), WAIT);

        // a picture, from the add panel
        WorkBenchApps.click(chat.findViewById(R.id.detail_add));
        View picture = waitForText(chat, "图片");
        // its icon shown above it
        SimpleDraweeView icon = (SimpleDraweeView) AppStart.seen(((View) picture.getParent()).findViewById(R.id.chat_select_image));
        AppStart.pumpUntil(() -> WorkBenchApps.picture(icon) != null, WAIT);
        WorkBenchApps.click(((View) picture.getParent()));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        String photo = png();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bitmapUrls", new String[]{photo}));
        AppStart.pumpUntil(() -> sent(chat, m -> m.type == MessageVo.TYPE_IMAGE), WAIT);
        // uploaded: its address is on the file server, which holds the picture's bytes
        String address = find(chat, m -> m.type == MessageVo.TYPE_IMAGE).content;
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), fetch(address));
        // shown at the right, beside the user's avatar
        sentRow(AppStart.seen(messageView(chat, address)));
        // a chat without a watermark: the picture is collected from its long-press menu
        WorkBenchApps.longTap(messageView(chat, address));
        menuItem("收藏");
        AppStart.pumpUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        List<CollectInfo> kept = StandInServer.get().kept(CollectInfo.class);
        assertTrue(kept.get(kept.size() - 1).getContent().contains(address));

        // a file
        sendFile(chat, "说明.txt");

        // a smiley from the smiley panel goes into the text
        WorkBenchApps.click(chat.findViewById(R.id.chat_smile_btn));
        AppStart.pumpUntil(() -> chat.findViewById(R.id.emoji_icon) != null, WAIT);
        WorkBenchApps.click(chat.findViewById(R.id.emoji_icon));
        String smiley = WorkBenchApps.texts(chat.findViewById(R.id.chat_detail_text));
        assertEquals("[赞]", smiley);
        // the custom smiles' page, from the smile bar: its add cell shows its +
        WorkBenchApps.tap(((ViewGroup) ((ViewGroup) chat.findViewById(R.id.smileBar)).getChildAt(0)).getChildAt(1));
        AppStart.pumpUntil(() -> WorkBenchApps.all(chat.getWindow().getDecorView(), R.id.icon).stream().anyMatch(AppStart::canSee), WAIT);
        assertEquals("+", WorkBenchApps.texts(WorkBenchApps.all(chat.getWindow().getDecorView(), R.id.icon).stream().filter(AppStart::canSee).findFirst().get()));
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(chat, m -> smiley.equals(m.content)), WAIT);

        // a custom smile of 王五's (a picture on the file server), tapped, shows large on its own screen
        String smileUrl = "https://gov-portal.example:21006/sfs/icon/1.png";
        ImMessage custom = new ImMessage();
        custom.setType(MessageVo.TYPE_CUSTOM_SMILE);
        custom.setUserName("王五");
        custom.setMessage(smileUrl.getBytes());
        custom.setExtdata("{\"width\":120,\"height\":120,\"gif\":false}".getBytes());
        StandInServer.get().callAs(20003, SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                PackData.struct2String(custom), false, false, "");
        AppStart.pumpUntil(() -> find(chat, m -> smileUrl.equals(m.content)) != null, WAIT);
        WorkBenchApps.click(messageView(chat, smileUrl));
        SmileDetailActivity big = AppStart.next(chat);
        View large = AppStart.seen(big.findViewById(R.id.image));
        assertTrue(large.getHeight() + "px", large.getHeight() >= large.getWidth());
        AppStart.back(big, chat);

        // a voice message, held on the record button
        recordVoice(chat);
        // its bubble at the right, beside the user's avatar
        sentRow(AppStart.seen(chatList(chat).findViewById(R.id.voice_bg)));
        // a press the phone takes back (ACTION_CANCEL): the button is ready for the next one
        View record = chat.findViewById(R.id.audio);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL));
        assertEquals("按住 说话", ((TextView) AppStart.seen(record)).getText().toString());

        // the chat kept in the user database: reopened from the tab, all of it shows again
        ListView tab = messageTab(main);
        chat.finish();
        ChatDetailActivity again = open(main, tab, "20003");
        AppStart.pumpUntil(() -> find(again, m -> "收到".equals(m.content)) != null, WAIT);
        assertNotNull(find(again, m -> m.type == MessageVo.TYPE_IMAGE));
        assertNotNull(find(again, m -> "你好，张三".equals(m.content)));

        // the collected picture in 我的 → 我的收藏: its row opens to the picture, at least as large as the row's thumbnail
        AppStart.back(again, main);
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, "我的收藏");
        Activity collections = AppStart.next(main);
        AppStart.pumpUntil(() -> collections.findViewById(R.id.simpleDraweeView) != null, WAIT);
        View thumbnail = collections.findViewById(R.id.simpleDraweeView);
        WorkBenchApps.tap(thumbnail);
        Activity collected = AppStart.next(collections);
        SimpleDraweeView pic = (SimpleDraweeView) collected.findViewById(R.id.pic_view);
        AppStart.pumpUntil(() -> WorkBenchApps.picture(pic) != null, WAIT);
        assertTrue(pic.getHeight() + "px", AppStart.seen(pic).getHeight() >= thumbnail.getHeight());
        // the whole picture fits inside the view: drawn once faded in, its blue ends show at its top and bottom
        Bitmap drawn = Bitmap.createBitmap(pic.getWidth(), pic.getHeight(), Bitmap.Config.ARGB_8888);
        pic.draw(new Canvas(drawn)); // its first frame starts its fade in
        AppStart.pause(500);
        pic.draw(new Canvas(drawn));
        assertTrue(IntStream.range(0, pic.getHeight() / 2).anyMatch(y -> drawn.getPixel(pic.getWidth() / 2, y) == Color.BLUE));
        assertTrue(IntStream.range(pic.getHeight() / 2, pic.getHeight()).anyMatch(y -> drawn.getPixel(pic.getWidth() / 2, y) == Color.BLUE));
        // the picture tapped: the picture viewer opens and draws the picture at its address
        WorkBenchApps.tap(pic);
        ShowImageActivity viewer = AppStart.next(collected);
        DraweeView<?> viewed = (DraweeView<?>) viewer.findViewById(R.id.show_goods_image);
        AppStart.pumpUntil(() -> AppStart.canSee(viewed) && WorkBenchApps.picture(viewed) != null, WAIT);
        byte[] bytes = fetch(address);
        assertTrue(WorkBenchApps.picture(viewed).sameAs(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));

        // 王五 on a fresh install: what 张三 wrote while he was logged out comes at his login, as six unread
        MainActivity wangwu = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        AppStart.pumpUntil(() -> "6".equals(rowText(messageTab(wangwu), "20001", R.id.tv_unread)), WAIT);
        assertEquals("[语音]", rowText(messageTab(wangwu), "20001", R.id.tv_content));
        // his chat with 张三, from 张三's detail, comes back from the server with the picture
        Groups.tap(waitForText(wangwu, "通讯录"));
        Groups.tap(waitForText(wangwu, "示例单位"));
        Activity tree = AppStart.next(wangwu);
        Groups.tap(waitForText(tree, "综合部"));
        Activity dept = AppStart.next(tree);
        Groups.tap(waitForText(dept, "张三"));
        Activity person = AppStart.next(dept);
        waitForText(person, "张三");
        Groups.tap(waitForText(person, "发消息"));
        ChatDetailActivity other = AppStart.next(person);
        AppStart.pumpUntil(() -> find(other, m -> "收到".equals(m.content)) != null, WAIT);
        assertEquals(address, find(other, m -> m.type == MessageVo.TYPE_IMAGE).content);
        // the picture shown in its size (40x30): as wide as a chat picture, three quarters as high
        View shown = AppStart.seen(chatList(other).findViewById(R.id.picture_receive_image));
        int side = other.getResources().getDimensionPixelSize(R.dimen.chat_picture_size);
        assertEquals(side * 3 / 4, shown.getHeight());
        // at the left, beside 张三's avatar
        receivedRow(shown);
        // so is the file
        receivedRow(AppStart.seen(messageView(other, find(other, m -> m instanceof DiskMessageVo).content)));
        // the voice received: its length (3") on one line in its bubble
        assertNotNull(find(other, m -> m.type == MessageVo.TYPE_VOICE));
        receivedRow(AppStart.seen(chatList(other).findViewById(R.id.chat_audio))); // at the left, beside 张三's avatar
        assertEquals(1, ((android.widget.TextView) AppStart.seen(chatList(other).findViewById(R.id.recode_time_small))).getLineCount());
        // not played yet: its red dot and its play mark show
        AppStart.seen(chatList(other).findViewById(R.id.chat_audio_dot));
        assertNotNull(((android.widget.ImageView) AppStart.seen(chatList(other).findViewById(R.id.play_state))).getDrawable());
        // the app messages waiting at the stand-in are 李四's: 王五 has no message box chat
        assertEquals(-1, row(messageTab(wangwu), "10102"));
    }

    /**
     * 我的表情, from the chat's custom smiles (+): two pictures added from its + cell, the second moved to the front
     * and the first deleted in 编辑; the chat opened again offers the one left, sent as that picture, which 王五 sees in its size.
     */
    @Test
    public void customSmilesAddedMovedAndDeleted() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = openChatPushedBy(main, "20003", "王五", "发个表情");
        WorkBenchApps.click(customSmiles(chat, "add"));
        CustomSmileActivity smiles = AppStart.next(chat);
        RecyclerView grid = smiles.findViewById(R.id.recycler_view);
        String first = png("smile1.png", 60, 60), second = png("smile2.png", 40, 30);
        for (String picture : new String[]{first, second}) {
            int cells = grid.getAdapter().getItemCount();
            WorkBenchApps.click((View) AppStart.seen(WorkBenchApps.withText(smiles, "+")).getParent());
            Intent pick = shadowOf(smiles).getNextStartedActivityForResult().intent;
            shadowOf(smiles).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bitmapUrls", new String[]{picture}));
            AppStart.pumpUntil(() -> grid.getAdapter().getItemCount() == cells + 1, WAIT);
        }
        WorkBenchApps.click(smiles, R.id.tv_right);
        AppStart.pumpUntil(() -> AppStart.canSee(smiles.findViewById(R.id.move_front)) && grid.getChildCount() == 2, WAIT);
        WorkBenchApps.click(grid.getChildAt(1));
        WorkBenchApps.click(smiles, R.id.move_front);
        AppStart.pumpUntil(() -> grid.getChildAt(1).findViewById(R.id.image_flag).getVisibility() != View.VISIBLE, WAIT);
        WorkBenchApps.click(grid.getChildAt(1));
        WorkBenchApps.click(smiles, R.id.tv_delete);
        for (int i = 0; i < 2; i++) { // 完成 and 编辑 again before the stand-in answers: the deleted one goes all the same
            WorkBenchApps.click(smiles, R.id.tv_right);
        }
        AppStart.pumpUntil(() -> grid.getAdapter().getItemCount() == 1, WAIT);
        smiles.finish();
        AppStart.backTo(chat, smiles);
        chat.finish();
        AppStart.backTo(main, chat);

        ChatDetailActivity again = open(main, messageTab(main), "20003");
        WorkBenchApps.click(customSmiles(again, "0"));
        AppStart.pumpUntil(() -> sent(again, m -> m.type == MessageVo.TYPE_CUSTOM_SMILE), WAIT);
        String sent = find(again, m -> m.type == MessageVo.TYPE_CUSTOM_SMILE).content;
        assertArrayEquals(Files.readAllBytes(new File(second).toPath()), fetch(sent));
        // 王五 on a fresh install, in his chat with 张三 from 张三's detail, sees it in its size (40x30): as wide as a chat picture, three quarters as high
        MainActivity wangwu = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        Groups.tap(waitForText(wangwu, "通讯录"));
        Groups.tap(waitForText(wangwu, "示例单位"));
        Activity tree = AppStart.next(wangwu);
        Groups.tap(waitForText(tree, "综合部"));
        Activity dept = AppStart.next(tree);
        Groups.tap(waitForText(dept, "张三"));
        Activity person = AppStart.next(dept);
        waitForText(person, "张三");
        Groups.tap(waitForText(person, "发消息"));
        ChatDetailActivity other = AppStart.next(person);
        AppStart.pumpUntil(() -> find(other, m -> sent.equals(m.content)) != null, WAIT);
        View shown = AppStart.seen(messageView(other, sent));
        assertEquals(other.getResources().getDimensionPixelSize(R.dimen.chat_picture_size) * 3 / 4, shown.getHeight());

        // 聊天设置's + in his chat with 张三 starts a new group, 张三 kept picked (已选择3/1000 with 李四), made
        // on 创建群组's screen; he writes in it: its chat and its members (the three) on his phone, its row too at 张三's login
        Groups.tap(other.findViewById(R.id.chat_detail_right));
        SingleChatDetailActivity single = AppStart.next(other);
        Groups.tap(single.findViewById(R.id.add_new_member));
        Activity pick = AppStart.next(single);
        Groups.tap(pick.findViewById(R.id.search_layout));
        Groups.tap(WorkBenchApps.typeUntil(pick, R.id.et_search, "李四", R.id.search_listview, "李四"));
        assertEquals("已选择3/1000", WorkBenchApps.texts(AppStart.seen(pick.findViewById(R.id.btn_confirm))));
        Groups.tap(pick.findViewById(R.id.btn_confirm));
        CreateGroupActivity create = AppStart.next(pick);
        WorkBenchApps.type(create, R.id.group_name, "三人组");
        Groups.tap(create.findViewById(R.id.submit));
        AppStart.pumpUntil(() -> shadowOf(create).peekNextStartedActivity() != null, WAIT);
        ChatDetailActivity group = AppStart.next(create);
        String cid = group.getIntent().getStringExtra("cid");
        WorkBenchApps.type(group, R.id.chat_detail_text, "人齐了");
        WorkBenchApps.click(group.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(group, m -> "人齐了".equals(m.content)), WAIT);
        ChatDetailActivity opened = group;
        for (int i = 0; i < 2; i++) {
            if (i == 1) { // 张三's phone: the group's row at his login, opened
                MainActivity zhang = AppStart.loginToMain();
                ListView rows = messageTab(zhang);
                AppStart.pumpUntil(() -> "三人组".equals(rowText(rows, cid, R.id.tv_name)), WAIT);
                opened = open(zhang, rows, cid);
            }
            assertEquals("三人组", WorkBenchApps.texts(opened.findViewById(com.belrebex.hwm.R.id.title)));
            Groups.tap(opened.findViewById(R.id.chat_detail_right));
            GroupChatDetailActivity detail = AppStart.next(opened);
            WorkBenchApps.withText(detail, "群成员(3)");
            Groups.tap(detail.findViewById(R.id.group_all_layout));
            GroupMemberActivity members = AppStart.next(detail);
            for (String name : new String[] {"张三", "李四", "王五"}) {
                WorkBenchApps.withText(members, name);
            }
        }
    }

    /** The chat's custom smiles panel opened from its smile bar, and its cell of that tag ("add", or a smile's place). */
    private static View customSmiles(ChatDetailActivity chat, String tag) {
        WorkBenchApps.click(chat.findViewById(R.id.chat_smile_btn));
        AppStart.pumpUntil(() -> chat.findViewById(R.id.smileBar) != null && AppStart.canSee(chat.findViewById(R.id.smileBar)), WAIT);
        WorkBenchApps.tap(((ViewGroup) ((ViewGroup) chat.findViewById(R.id.smileBar)).getChildAt(0)).getChildAt(1));
        AppStart.pumpUntil(() -> WorkBenchApps.all(chat.getWindow().getDecorView(), R.id.view).stream()
                .anyMatch(v -> AppStart.canSee(v) && cell((ViewGroup) v, tag) != null), WAIT);
        return WorkBenchApps.all(chat.getWindow().getDecorView(), R.id.view).stream()
                .filter(AppStart::canSee).map(v -> cell((ViewGroup) v, tag)).filter(c -> c != null).findFirst().get();
    }

    private static View cell(ViewGroup grid, String tag) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (tag.equals(grid.getChildAt(i).getTag())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** Spaces alone are not a message: nothing is added to the chat. */
    @Test
    public void blankTextIsNotSent() {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = openChatPushedByZhaoliu(main, "在吗");
        AppStart.pumpUntil(() -> find(chat, m -> "在吗".equals(m.content)) != null, WAIT);
        WorkBenchApps.type(chat, R.id.chat_detail_text, "   ");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> true, 500);
        // (the chat's history from the server may still come in, so no count is compared)
        assertNull(find(chat, m -> m.content != null && m.content.trim().isEmpty()));
    }

    /** The server locks the chat with 王五 (an operation push, SingleChat type 24, of the lock kind 4): it opens with the watermark. */
    @Test
    public void aLockedChatShowsTheWatermark() {
        MainActivity main = AppStart.loginToMain();
        OptMessage lock = new OptMessage();
        lock.setType(4);
        lock.setChatUid("20003");
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "20003", 24, PackData.struct2String(lock), false, 0L,
                System.currentTimeMillis(), false);
        ChatDetailActivity chat = openChatPushedBy(main, "20003", "王五", "合同已锁定");
        AppStart.pumpUntil(() -> AppStart.canSee(chat.findViewById(R.id.water)), WAIT);
    }

    /** The app messages waiting at login for 李四 show in the tab; their chat opens the message box, whose 全部 page lists both. */
    @Test
    public void appMessagesInTheMessageBox() {
        MainActivity main = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        ListView tab = messageTab(main);
        AppStart.pumpUntil(() -> rowText(tab, "10102", R.id.tv_content) != null && rowText(tab, "10103", R.id.tv_content) != null, WAIT);
        assertEquals("请假申请待审批", rowText(tab, "10102", R.id.tv_content));
        int rows = tab.getAdapter().getCount();
        WorkBenchApps.tapItem(tab, row(tab, "10102"));
        MessageBoxActivity box = AppStart.next(main);
        AppStart.pumpUntil(() -> {
            for (Fragment page : box.getSupportFragmentManager().getFragments()) {
                if (page instanceof MessageBoxFragment && page.getArguments().getInt("type") == MessageBoxFragment.TYPE_ALL) {
                    return WorkBenchApps.withText(page.getView(), "请假申请待审批") != null && WorkBenchApps.withText(page.getView(), "新任务：整理周报") != null;
                }
            }
            return false;
        }, WAIT);
        // the box's pages add no row to the tab
        box.finish();
        AppStart.backTo(main, box);
        assertEquals(rows, tab.getAdapter().getCount());
    }

    /**
     * On a new install (his notices taken on his other phone), a new notice opens 李四's message box, whose 审批
     * page shows his approval notice from the server.
     */
    @Test
    public void theBoxHistoryOnANewInstall() {
        StandInServer.get().callAs(20002, OfflineMsgClient.class, "OfflineMsg", "getAppMsg");
        MainActivity main = AppStart.loginToMain("13800000002", AppStart.PASSWORD);
        ImMessage notice = new ImMessage();
        notice.setType(1);
        notice.setUserName("任务");
        notice.setMessage("新任务：核对台账".getBytes());
        StandInServer.get().callAs(10103, SingleChatClient.class, "SingleChat", "sendMsg", "20002", 1,
                PackData.struct2String(notice), false, false, "");
        ListView tab = messageTab(main);
        AppStart.pumpUntil(() -> "新任务：核对台账".equals(rowText(tab, "10103", R.id.tv_content)), WAIT);
        WorkBenchApps.tapItem(tab, row(tab, "10103"));
        MessageBoxActivity box = AppStart.next(main);
        WorkBenchApps.click((View) WorkBenchApps.withText(box, "审批").getParent());
        AppStart.pumpUntil(() -> {
            for (Fragment page : box.getSupportFragmentManager().getFragments()) {
                if (page instanceof MessageBoxFragment && "10102".equals(page.getArguments().getString("cid"))) {
                    return WorkBenchApps.withText(page.getView(), "请假申请待审批") != null;
                }
            }
            return false;
        }, WAIT);
    }

    /** A message is collected from its long-press menu; so is a voice, which 我的 → 收藏 lists and opens with its length, and plays. */
    @Test
    public void collectAMessage() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = openChatPushedByZhaoliu(main, "会议改到三点");
        AppStart.pumpUntil(() -> messageView(chat, "会议改到三点") != null, WAIT);

        WorkBenchApps.longTap(messageView(chat, "会议改到三点"));
        menuItem("收藏");
        AppStart.pumpUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        List<CollectInfo> kept = StandInServer.get().kept(CollectInfo.class);
        assertEquals("会议改到三点", kept.get(kept.size() - 1).getContent());

        // a voice recorded (3"), collected the same way: its row in 我的 → 收藏 reads its length, so does its detail, which plays it
        recordVoice(chat);
        String voiceUrl = find(chat, m -> m.type == MessageVo.TYPE_VOICE).content;
        ShadowToast.reset();
        WorkBenchApps.longTap(messageView(chat, voiceUrl));
        menuItem("收藏");
        AppStart.pumpUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        AppStart.back(chat, main);
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, "我的收藏");
        Activity collections = AppStart.next(main);
        AppStart.pumpUntil(() -> collections.findViewById(R.id.recode_time_small) != null, WAIT);
        assertEquals("3\"", WorkBenchApps.texts(AppStart.seen(collections.findViewById(R.id.recode_time_small))));
        WorkBenchApps.tap(WorkBenchApps.row(collections, "3\"").findViewById(R.id.time_tv));
        Activity detail = AppStart.next(collections);
        assertEquals("3\"", WorkBenchApps.texts(AppStart.seen(detail.findViewById(R.id.recode_time_small))));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceUrl), new ShadowMediaPlayer.MediaInfo(3000, 0)); // the phone's player streams it
        WorkBenchApps.click(detail.findViewById(R.id.record_background));
        ImageView playing = (ImageView) detail.findViewById(R.id.play_state);
        AppStart.pumpUntil(() -> playing.getDrawable() instanceof AnimationDrawable, WAIT);
    }

    /**
     * 新消息通知 turned off in 李四's 聊天设置 reads off there again; his next message raises no notification, as his first did;
     * on a new install it reads off from the server.
     */
    @Test
    public void aChatsNotificationTurnedOff() {
        MainActivity main = AppStart.loginToMain();
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ListView tab = messageTab(main);
        liSiWrites(tab, "周会改到周四");
        AppStart.pumpUntil(() -> told(notices).contains("周会改到周四"), WAIT);
        ChatDetailActivity chat = open(main, tab, "20002");
        Groups.tap(chat.findViewById(R.id.chat_detail_right));
        SingleChatDetailActivity settings = AppStart.next(chat);
        // 设置聊天背景 first (the chat, opened from his message, keeps no row yet): its pictures show, three a row, the first
        // marked; the one tapped is marked instead, and again when opened anew; the chat shows it behind its messages
        GridView pictures = backgrounds(settings);
        View first = AppStart.seen(pictures.getChildAt(0).findViewById(com.belrebex.hwm.R.id.image_item));
        View third = AppStart.seen(pictures.getChildAt(2).findViewById(com.belrebex.hwm.R.id.image_item));
        assertTrue(first.getHeight() > 80 && y(first) == y(third) && x(third) > x(first) + first.getWidth());
        assertTrue(marked(pictures, 0) && !marked(pictures, 2));
        Groups.tap(third);
        assertTrue(marked(pictures, 2) && !marked(pictures, 0));
        AppStart.back((Activity) pictures.getContext(), settings);
        GridView again = backgrounds(settings);
        assertTrue(marked(again, 2) && !marked(again, 0));
        AppStart.back((Activity) again.getContext(), settings);
        Groups.tap(settings.findViewById(R.id.chat_notify_switch));
        settings.finish();
        AppStart.backTo(chat, settings);
        assertEquals(0xFFFA9D3B, drawnBehind(chat)); // hhbj_2, the third picture
        // 聊天设置 opened again reads it off once the server has it
        AppStart.pumpUntil(() -> !notifying(chat), WAIT);
        chat.finish();
        AppStart.backTo(main, chat);

        liSiWrites(tab, "材料已备好");
        AppStart.pause(500);
        assertFalse(told(notices).contains("材料已备好"));

        // a new install: the phone keeps no chat
        newInstall(main);
        MainActivity fresh = AppStart.loginToMain();
        ListView freshTab = messageTab(fresh);
        liSiWrites(freshTab, "明早九点开会");
        // read back by the login (on its own thread)
        ChatDetailActivity freshChat = open(fresh, freshTab, "20002");
        AppStart.pumpUntil(() -> !notifying(freshChat), WAIT);
    }

    /**
     * A message deleted from its long-press menu does not come back with the chat's history on a new install; a chat
     * cleared in 聊天设置 (清空聊天记录), the one with 赵六 and a group's, neither, after 退出登录 and a new login on the same phone.
     */
    @Test
    public void aDeletedMessageAndAClearedChatStayGone() {
        MainActivity main = AppStart.loginToMain();
        ChatDetailActivity chat = openChatPushedByZhaoliu(main, "周报周五交");
        WorkBenchApps.type(chat, R.id.chat_detail_text, "好的，写错了");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(chat, m -> "好的，写错了".equals(m.content)), WAIT);
        WorkBenchApps.longTap(messageView(chat, "好的，写错了"));
        menuItem("删除");
        AppStart.pumpUntil(() -> find(chat, m -> "好的，写错了".equals(m.content)) == null, WAIT);
        chat.finish();
        AppStart.backTo(main, chat);

        newInstall(main);
        MainActivity fresh = AppStart.loginToMain();
        ChatDetailActivity again = openChatPushedByZhaoliu(fresh, "收到请回复");
        AppStart.pumpUntil(() -> find(again, m -> "周报周五交".equals(m.content)) != null, WAIT);
        assertNull(find(again, m -> "好的，写错了".equals(m.content)));
        clearChat(again);
        AppStart.pumpUntil(() -> find(again, m -> "收到请回复".equals(m.content)) == null, WAIT);
        again.finish();
        AppStart.backTo(fresh, again);
        AppStart.pumpUntil(() -> "".equals(rowText(messageTab(fresh), "20004", R.id.tv_content)), WAIT); // the row shows no cleared text
        // 赵六's group with the user, his message in it, cleared too
        GroupUser me = new GroupUser();
        me.setUserId("20001");
        long gid = ((MutableLong) StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "createGroup",
                "盘点组", new ArrayList<>(Collections.singletonList(me)), 0, new ArrayList<String>(), 1001L)[1]).get();
        String cid = String.valueOf(gid);
        StandInServer.get().callAs(20004, GroupChatClient.class, "GroupChat", "sendMsg", gid, 1, textMessage("赵六", "今天盘点"), false, false);
        ListView rows = messageTab(fresh);
        AppStart.pumpUntil(() -> "今天盘点".equals(rowText(rows, cid, R.id.tv_content)), WAIT);
        ChatDetailActivity group = open(fresh, rows, cid);
        AppStart.pumpUntil(() -> find(group, m -> "今天盘点".equals(m.content)) != null, WAIT);
        clearChat(group);
        AppStart.pumpUntil(() -> find(group, m -> "今天盘点".equals(m.content)) == null, WAIT);
        group.finish();
        AppStart.backTo(fresh, group);
        AppStart.pumpUntil(() -> "".equals(rowText(rows, cid, R.id.tv_content)), WAIT);

        // 退出登录 and a new login on the same phone: each chat opened from its row shows none of them
        MainActivity next = LogoutJobTest.logoutAndLogin(fresh, AppStart.PHONE);
        ListView tab = messageTab(next);
        for (String chatId : new String[] {"20004", cid}) {
            AppStart.pumpUntil(() -> row(tab, chatId) >= 0, WAIT);
            ChatDetailActivity last = open(next, tab, chatId);
            AppStart.pause(1000); // the chat's history as the phone and the server give it
            for (String text : new String[] {"周报周五交", "收到请回复", "今天盘点"}) {
                assertNull(text, find(last, m -> text.equals(m.content)));
            }
            last.finish();
            AppStart.backTo(next, last);
            assertEquals("", rowText(tab, chatId, R.id.tv_content));
        }
    }

    /** 聊天设置's 清空聊天记录, confirmed; back in the chat. */
    static void clearChat(ChatDetailActivity chat) {
        Groups.tap(chat.findViewById(R.id.chat_detail_right));
        Activity settings = AppStart.next(chat);
        Groups.tap(waitForText(settings, "清空聊天记录"));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        settings.finish();
        AppStart.backTo(chat, settings);
    }

    /** 设置聊天背景 opened from 聊天设置: its pictures, once shown. */
    static GridView backgrounds(Activity settings) {
        Groups.tap(WorkBenchApps.withText(settings, "设置聊天背景"));
        SelectBackgroudActivity backgrounds = AppStart.next(settings);
        GridView pictures = backgrounds.findViewById(R.id.selet_backgrroud_gridview);
        AppStart.pumpUntil(() -> pictures.getChildCount() > 3, WAIT);
        return pictures;
    }

    /** The colour the chat shows behind its messages. */
    static int drawnBehind(ChatDetailActivity chat) {
        return ((GradientDrawable) AppStart.seen((View) chat.findViewById(R.id.chat_list).getParent()).getBackground()).getColor().getDefaultColor();
    }

    /** Whether the chat background at that place in the grid shows its check mark. */
    static boolean marked(GridView pictures, int i) {
        ImageView mark = (ImageView) AppStart.seen(pictures.getChildAt(i).findViewById(com.belrebex.hwm.R.id.image_checkbox));
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == com.belrebex.hwm.R.drawable.contacts_select;
    }

    /** A new install's phone: every database of the app deleted, so it keeps no chat. */
    public static void newInstall(Context app) {
        for (String db : app.databaseList()) {
            app.deleteDatabase(db);
        }
    }

    /** 聊天设置 (a group's settings) opened from the chat: whether its 新消息通知 reads on; closed again. */
    static boolean notifying(ChatDetailActivity chat) {
        Groups.tap(chat.findViewById(R.id.chat_detail_right));
        Activity settings = AppStart.next(chat);
        boolean on = ((Checkable) AppStart.seen(settings.findViewById(R.id.chat_notify_switch))).isChecked();
        settings.finish();
        AppStart.backTo(chat, settings);
        return on;
    }

    /** 李四 (20002) writes to the user; the tab shows it. */
    private static void liSiWrites(ListView tab, String text) {
        StandInServer.get().callAs(20002, SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                textMessage("李四", text), false, false, "");
        AppStart.pumpUntil(() -> text.equals(rowText(tab, "20002", R.id.tv_content)), WAIT);
    }

    /** A text message written by that person, as his app packs it to send. */
    static byte[] textMessage(String name, String text) {
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName(name);
        message.setMessage(text.getBytes());
        return PackData.struct2String(message);
    }

    /** The notifications shown, a line each: its title, ": ", its text. */
    static String told(NotificationManager notices) {
        return shadowOf(notices).getAllNotifications().stream().map(n -> shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText()).collect(Collectors.joining("\n"));
    }

    // ---------------------------------------------------------------------------------- the screens

    /**
     * An open account's message (state 18) reaches the chat list under the account's name; its avatar in the chat opens the
     * account's page, whose 接收消息 reads on; turned off, it reads off after a new login; 取消关注 takes its chat away.
     */
    @Test
    public void anOpenAccountsMessageOpensItsChatAndPage() {
        Activity account = openAccountPage(AppStart.loginToMain());
        // under its title bar, the account's rows with their titles and the button into its chat
        assertEquals("政务服务中心", ((TextView) AppStart.seen(account.findViewById(R.id.title))).getText().toString());
        for (String row : new String[] {"账号主体", "示例单位", "客服电话", "12345", "接收消息", "进入账号"}) {
            assertNotNull(row, WorkBenchApps.withText(account, row));
        }
        CompoundButton receive = account.findViewById(R.id.as_recivemessage);
        AppStart.pumpUntil(() -> AppStart.canSee(receive) && receive.isChecked(), WAIT);
        WorkBenchApps.click(receive);
        assertFalse(receive.isChecked());
        MainActivity main = AppStart.loginToMain();
        Activity again = openAccountPage(main);
        AppStart.pause(1000); // the account as the server gives it
        assertFalse(((CompoundButton) AppStart.seen(again.findViewById(R.id.as_recivemessage))).isChecked());
        // 更多's 取消关注, confirmed: the page closes and the account's chat leaves the message tab
        WorkBenchApps.click(again.findViewById(com.belrebex.mail.R.id.more));
        WorkBenchApps.tap(WorkBenchApps.withText(shadowOf(again.getApplication()).getLatestPopupWindow().getContentView(), "取消关注"));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        WorkBenchApps.click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        AppStart.pumpUntil(again::isFinishing, WAIT);
        AppStart.pumpUntil(() -> row(messageTab(main), "oa-9001") < 0, WAIT);
    }

    /** 王五's video of 75 seconds shows its length as 1:15; his article card whose article has no picture shows its title. */
    @Test
    public void aLongVideoAndAnArticleWithoutPicture() {
        ChatDetailActivity chat = openChatPushedBy(AppStart.loginToMain(), "20003", "王五", "看看这些");
        ImMessage video = new ImMessage(), card = new ImMessage();
        video.setType(MessageVo.TYPE_VEDIO);
        video.setUserName("王五");
        video.setMessage("[视频]".getBytes());
        video.setExtdata("{\"width\":40,\"height\":30,\"size\":1000,\"duration\":75}".getBytes());
        card.setType(MessageVo.TYPE_MULTI_IMAGETXT);
        card.setUserName("王五");
        card.setMessage("[图文]".getBytes());
        card.setExtdata("{\"articles\":[{\"title\":\"无图文章\",\"url\":\"https://gov-portal.example/a\"}]}".getBytes());
        for (ImMessage m : new ImMessage[] {video, card}) {
            StandInServer.get().callAs(20003, SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                    PackData.struct2String(m), false, false, "");
        }
        AppStart.pumpUntil(() -> find(chat, m -> m.type == MessageVo.TYPE_VEDIO) != null, WAIT);
        assertEquals("1:15", WorkBenchApps.texts(AppStart.seen(chatList(chat).findViewById(R.id.vedio_duration))));
        assertNotNull(waitForText(chat, "无图文章"));
    }

    /** 王五's mail card and position card that came without their details: tapped, each opens nothing. */
    @Test
    public void cardsWithoutTheirDetailsTapped() {
        ChatDetailActivity chat = openChatPushedBy(AppStart.loginToMain(), "20003", "王五", "两张卡片");
        String map = "https://gov-portal.example:21006/sfs/icon/1.png";
        ImMessage mail = new ImMessage(), position = new ImMessage();
        mail.setType(MessageVo.TYPE_NEW_MAIL);
        mail.setUserName("王五");
        mail.setMessage("季度报告".getBytes());
        position.setType(MessageVo.TYPE_POSITION);
        position.setUserName("王五");
        position.setMessage(map.getBytes());
        for (ImMessage m : new ImMessage[] {mail, position}) {
            StandInServer.get().callAs(20003, SingleChatClient.class, "SingleChat", "sendMsg", "20001", 1,
                    PackData.struct2String(m), false, false, "");
        }
        for (String content : new String[] {"季度报告", map}) {
            AppStart.pumpUntil(() -> find(chat, m -> content.equals(m.content)) != null && messageView(chat, content) != null, WAIT);
            WorkBenchApps.click(messageView(chat, content));
            assertNull(content, shadowOf(chat).getNextStartedActivity());
        }
    }

    /** The account pushes a message; its chat opens from the tab, and the page from its avatar there. */
    private static Activity openAccountPage(MainActivity main) {
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setMessage("本周六政务大厅照常办公".getBytes());
        StandInServer.get().push(20001, "SingleChat", "notifyMsg", "oa-9001", 18, PackData.struct2String(message),
                false, 900101L, System.currentTimeMillis(), false);
        ListView tab = messageTab(main);
        AppStart.pumpUntil(() -> row(tab, "oa-9001") >= 0 && "政务服务中心".equals(rowText(tab, "oa-9001", R.id.tv_name)), WAIT);
        ChatDetailActivity chat = open(main, tab, "oa-9001");
        AppStart.pumpUntil(() -> messageView(chat, "本周六政务大厅照常办公") != null, WAIT);
        View avatar = messageView(chat, "本周六政务大厅照常办公");
        while (avatar.findViewById(R.id.receive_avatar) == null) {
            avatar = (View) avatar.getParent();
        }
        WorkBenchApps.click(avatar.findViewById(R.id.receive_avatar));
        Activity account = AppStart.next(chat);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(account.getWindow().getDecorView(), "办事指南与政务通知") != null, WAIT);
        WorkBenchApps.withText(account, "政务服务中心");
        return account;
    }

    public static ListView messageTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no message tab");
    }

    public static int row(ListView list, String cid) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ConversationImpl && cid.equals(((ConversationImpl) item).getCid())) {
                return i;
            }
        }
        return -1;
    }

    /** The text of that view in the conversation's row, as the tab shows it (scrolled to it), or null with no row. */
    public static String rowText(ListView list, String cid, int id) {
        int i = row(list, cid);
        View shown = i < 0 ? null : list.getChildAt(i - list.getFirstVisiblePosition());
        if (i >= 0 && shown == null) {
            list.setSelection(i);
        }
        return shown == null ? null : WorkBenchApps.texts(shown.findViewById(id));
    }

    public static ChatDetailActivity open(MainActivity main, ListView tab, String cid) {
        int i = row(tab, cid);
        WorkBenchApps.tapItem(tab, i + tab.getHeaderViewsCount());
        return AppStart.next(main);
    }

    static ListView chatList(ChatDetailActivity chat) {
        return ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
    }

    /** The message that p matches as the chat shows it, its row scrolled to as a user scrolls; null if it shows none. */
    static MessageVo find(ChatDetailActivity chat, Predicate<MessageVo> p) {
        return find(chatList(chat), p);
    }

    /** The message that p matches as the list shows it, its row scrolled to as a user scrolls; null if it shows none. */
    static MessageVo find(ListView list, Predicate<MessageVo> p) {
        Predicate<View> bears = v -> p.test((MessageVo) v.getTag());
        if (position(list, p) < 0) {
            return null;
        }
        AppStart.pumpUntil(() -> {
            if (tagged(list, bears) != null || position(list, p) < 0) {
                return true;
            }
            list.setSelection(position(list, p));
            return false;
        }, WAIT);
        View seen = tagged(list, v -> bears.test(v) && AppStart.canSee(v));
        return seen == null ? null : (MessageVo) seen.getTag();
    }

    /** The list position of the message that p matches, or -1. */
    private static int position(ListView list, Predicate<MessageVo> p) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MessageVo && p.test((MessageVo) adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Shown in the chat, and sent: the stand-in gave it its id (and passed it on to the person). */
    public static boolean sent(ChatDetailActivity chat, Predicate<MessageVo> p) {
        MessageVo m = find(chat, p);
        return m != null && m.status == 0 && m.messageId > 0;
    }

    /** The view showing that text, waited for and scrolled to as a user looks for it. */
    static View waitForText(Activity screen, String text) {
        return WorkBenchApps.withText(screen, text);
    }

    /** The row view of a shown message that answers a long press. */
    static View messageView(ChatDetailActivity chat, String content) {
        return tagged(chatList(chat), v -> v.isLongClickable() && content.equals(((MessageVo) v.getTag()).content));
    }

    private static View tagged(View view, Predicate<View> p) {
        if (view.getTag() instanceof MessageVo && view.isShown() && p.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagged(((ViewGroup) view).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Where the view starts down the screen. */
    static int y(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Where the view starts across the screen. */
    static int x(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** The chat's row holding that view. */
    static View rowOf(View view) {
        return view.getParent() instanceof ListView ? view : rowOf((View) view.getParent());
    }

    /** The right view just right of the left one, the gap narrower than it. */
    static void beside(View left, View right) {
        int gap = x(right) - x(left) - left.getWidth();
        assertTrue("gap " + gap, gap >= 0 && gap < right.getWidth());
    }

    /** A sent row's content (bubble, picture, card) at the right, beside the user's avatar. */
    public static void sentRow(View content) {
        View avatar = AppStart.seen(rowOf(content).findViewById(R.id.send_avatar));
        beside(content, avatar);
        assertTrue(x(avatar) > rowOf(content).getWidth() / 2);
    }

    /** A received row's content at the left, beside the sender's avatar. */
    public static void receivedRow(View content) {
        beside(AppStart.seen(rowOf(content).findViewById(R.id.receive_avatar)), content);
        assertTrue(x(content) < rowOf(content).getWidth() / 2);
    }

    /** Taps the item of the menu dialog on screen. */
    public static void menuItem(String text) {
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                WorkBenchApps.tapItem(items, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** A voice message held on the chat's record button (3"), sent. */
    static void recordVoice(ChatDetailActivity chat) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_voice));
        View record = chat.findViewById(R.id.audio);
        AppStart.pumpUntil(() -> AppStart.canSee(record), WAIT);
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        AppStart.pause(600); // held: the overlay shows the loudness
        Field pathField = record.getClass().getDeclaredField("mRecordFilePath");
        pathField.setAccessible(true);
        String voice = (String) pathField.get(record);
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[2048]); // the recorder's output, which Robolectric does not write
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        record.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        AppStart.pumpUntil(() -> sent(chat, m -> m.type == MessageVo.TYPE_VOICE), WAIT);
    }

    /** 必达消息 from a colleague's card: a voice sent must-reach, unread; its 未读 offers 短信提醒, and the SMS reaches their phone; a text goes must-reach too. */
    @Test
    public void aMustReachMessageUnreadIsRemindedBySms() throws Exception {
        MainActivity main = AppStart.loginToMain();
        ContactsJobTest.tap(ContactsJobTest.shown(main, "通讯录"));
        AppStart.pumpUntil(() -> ContactsJobTest.shown(main, "示例单位") != null, WAIT);
        ContactsJobTest.tap(ContactsJobTest.shown(main, "示例单位"));
        Activity tree = AppStart.next(main);
        AppStart.pumpUntil(() -> ContactsJobTest.shown(tree, "技术部") != null, WAIT);
        ContactsJobTest.tap(ContactsJobTest.shown(tree, "技术部"));
        Activity dept = AppStart.next(tree);
        AppStart.pumpUntil(() -> ContactsJobTest.shown(dept, "王五") != null, WAIT);
        ContactsJobTest.tap(ContactsJobTest.shown(dept, "王五"));
        Activity person = AppStart.next(dept);
        AppStart.pumpUntil(() -> ContactsJobTest.shown(person, "必达消息") != null, WAIT);
        WorkBenchApps.tap(person, "必达消息");
        ChatDetailActivity chat = AppStart.next(person);
        recordVoice(chat);
        AppStart.pumpUntil(() -> chatList(chat).findViewById(R.id.new_unread) != null
                && "未读".contentEquals(((TextView) chatList(chat).findViewById(R.id.new_unread)).getText()), WAIT);
        WorkBenchApps.click(chatList(chat).findViewById(R.id.new_unread));
        View reminders = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.pumpUntil(() -> WorkBenchApps.withText(reminders, "短信提醒") != null, WAIT);
        WorkBenchApps.tap(WorkBenchApps.withText(reminders, "短信提醒"));
        AppStart.pumpUntil(() -> "已短信提醒".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(java.util.Collections.singletonList("【必达】张三给您发来一条语音消息，请及时查看"), StandInServer.get().sms("13800000003"));
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_voice)); // back to the keyboard
        WorkBenchApps.type(chat, R.id.chat_detail_text, "明早带上合同");
        WorkBenchApps.click(chat.findViewById(R.id.chat_detail_send));
        AppStart.pumpUntil(() -> sent(chat, m -> "明早带上合同".equals(m.content)), WAIT);
        View unread = rowOf(AppStart.seen(messageView(chat, "明早带上合同"))).findViewById(R.id.new_unread);
        AppStart.pumpUntil(() -> AppStart.canSee(unread) && "未读".contentEquals(((TextView) unread).getText()), WAIT);

        // 张三 logs out; 王五's phone reads it meanwhile; at 张三's next login the text reads 已读
        AckSingleMsg read = new AckSingleMsg();
        read.setMsgId(find(chat, m -> "明早带上合同".equals(m.content)).messageId);
        read.setUserId("20001");
        Activity[] open = {chat, person, dept, tree, main};
        for (int i = 0; i < 4; i++) {
            open[i].finish();
            AppStart.backTo(open[i + 1], open[i]);
        }
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, R.id.setting_layout);
        Activity settings = AppStart.next(main);
        WorkBenchApps.tap(settings, "退出登录");
        StandInServer.get().callAs(20003, SingleChatClient.class, "SingleChat", "ackReadMsg", new ArrayList<>(Collections.singletonList(read)));
        MainActivity again = LogoutJobTest.loginAgain(main, shadowOf(settings).getNextStartedActivity(), AppStart.PHONE);
        ListView tab = messageTab(again);
        AppStart.pumpUntil(() -> row(tab, "20003") >= 0, WAIT);
        ChatDetailActivity later = open(again, tab, "20003");
        AppStart.pumpUntil(() -> messageView(later, "明早带上合同") != null
                && "已读".equals(WorkBenchApps.texts(rowOf(messageView(later, "明早带上合同")).findViewById(R.id.new_unread))), WAIT);
    }

    static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    static String png() throws Exception {
        return png("photo.png", 40, 30);
    }

    /** A picture of that size in the app's cache (its top and bottom three rows blue, black between), its path. */
    static String png(String name, int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        new Canvas(picture).drawRect(0, 3, width, height - 3, new Paint());
        try (FileOutputStream out = new FileOutputStream(f)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** What the file server serves at that address. */
    static byte[] fetch(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] block = new byte[4096];
            for (int n; (n = in.read(block)) > 0; ) {
                out.write(block, 0, n);
            }
        }
        return out.toByteArray();
    }

    /** A file of the phone's of that name sent in the chat (add panel, 文件, its path picked): its message, shown and sent. */
    static MessageVo sendFile(ChatDetailActivity chat, String name) throws Exception {
        WorkBenchApps.click(chat.findViewById(R.id.detail_add));
        WorkBenchApps.click(((View) waitForText(chat, "文件").getParent()));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("paths", new String[]{file(name)}));
        Predicate<MessageVo> p = m -> m instanceof DiskMessageVo && m.content != null && m.content.contains(name);
        try {
            AppStart.pumpUntil(() -> sent(chat, p), WAIT);
        } catch (AssertionError e) {
            MessageVo m = find(chat, p);
            throw new AssertionError(m == null ? "no file message" : "status " + m.status + " id " + m.messageId + " type " + m.type, e);
        }
        return find(chat, p);
    }

    static String file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("会议纪要".getBytes());
        }
        return f.getAbsolutePath();
    }
}
