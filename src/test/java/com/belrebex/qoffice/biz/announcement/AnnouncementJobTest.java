package com.belrebex.qoffice.biz.announcement;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.MessagingJobTest;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Announcements from the work bench: written, previewed, published, then listed, opened to their page and sent to a chat. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the shared link's picture decoded as on a device
    public void announcementWrittenPreviewedAndPublishedIsListed() throws Exception {
        MainActivity main = AppStart.loginToMain();
        AnnouncementActivity list = WorkBenchApps.openApp(main, "公告");
        click(list, R.id.title_btn);
        WriteAnnounceActivity write = AppStart.next(list);
        type(write, R.id.write_announce_title, "停电通知");
        type(write, R.id.write_announce_content, "周六九点到十二点停电");
        // two photos attached (添加附件, 照片), both listed on the preview
        click(write, R.id.add_attach_tv);
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bitmapUrls", new String[]{MeetingJobTest.png("线路图.png"), MeetingJobTest.png("值班表.png")}));
        // each a row of its own below the content field
        int[] field = new int[2], first = new int[2], second = new int[2];
        write.findViewById(R.id.write_announce_content).getLocationOnScreen(field);
        WorkBenchApps.withText(write, "线路图.png").getLocationOnScreen(first);
        WorkBenchApps.withText(write, "值班表.png").getLocationOnScreen(second);
        assertTrue(first[1] > field[1] && second[1] > field[1] && first[1] != second[1]);
        click(write, com.belrebex.hwm.R.id.next_step);
        AnnounceSettingActivity setting = AppStart.next(write);

        click(setting, R.id.button1);
        AnnouncePreviewActivity preview = AppStart.next(setting);
        assertEquals("停电通知", WorkBenchApps.texts(preview.findViewById(R.id.title)));
        assertEquals("周六九点到十二点停电", WorkBenchApps.texts(preview.findViewById(R.id.content)));
        assertNotNull(WorkBenchApps.withText(preview, "线路图.png"));
        assertNotNull(WorkBenchApps.withText(preview, "值班表.png"));
        preview.finish();

        // set to 显示水印
        click(setting, R.id.switch_btn_water);
        click(setting, R.id.button3);
        AppStart.pumpUntil(setting::isFinishing, WorkBenchApps.WAIT_MS);

        // the list screen asks again once the writing screen reports the announcement made
        shadowOf(list).receiveResult(write.getIntent(), Activity.RESULT_OK, null);
        assertNotNull(WorkBenchApps.withText(list, "停电通知"));

        // the row opens the announcement's page in the app's web view
        WorkBenchApps.tap(list, "停电通知");
        CommonWebViewActivity opened = AppStart.next(list);
        WebView[] page = new WebView[1];
        AppStart.pumpUntil(() -> (page[0] = webView(opened.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WorkBenchApps.WAIT_MS);
        // a title bar over the page, which fills the rest: its title and 返回, which goes back; its watermark
        WorkBenchApps.withText(opened, "停电通知");
        AppStart.seen(opened.findViewById(R.id.common_webview));
        AppStart.seen(opened.findViewById(R.id.water));
        // its right menu's 发送给朋友 sends the page to 赵六, picked for a new chat
        WorkBenchApps.tap(opened, R.id.common_webview_right);
        WorkBenchApps.tap(WorkBenchApps.withText(shadowOf(opened.getApplication()).getLatestPopupWindow().getContentView(), "发送给朋友"));
        SelectChatActivity select = AppStart.next(opened);
        click(select.findViewById(R.id.create_new_chat));
        Activity people = AppStart.next(select);
        if (WorkBenchApps.withText(people.getWindow().getDecorView(), "市场部") == null) {
            WorkBenchApps.tap(WorkBenchApps.withText(people, "示例单位"));
        }
        WorkBenchApps.tap(((View) WorkBenchApps.withText(people, "市场部").getParent()).findViewById(R.id.department_next));
        WorkBenchApps.tap(WorkBenchApps.withText(people, "赵六"));
        click(people.findViewById(R.id.btn_confirm));
        AppStart.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WorkBenchApps.WAIT_MS);
        click(ShadowDialog.getLatestDialog().findViewById(com.belrebex.base.R.id.dialog_confirm));
        WorkBenchApps.toast("发送成功");
        for (Activity screen : new Activity[] {people, select}) {
            screen.finish();
            AppStart.leave(screen);
        }
        WorkBenchApps.tap(opened, "返回");
        assertTrue(opened.isFinishing());
        try (InputStream in = new URL(shadowOf(page[0]).getLastLoadedUrl()).openStream()) {
            String html = new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("停电通知") && html.contains("周六九点到十二点停电"));
            // its attachments named, each a link that opens it from the file server
            assertTrue(html, html.contains("线路图.png") && html.contains("值班表.png"));
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(html);
            assertTrue(html, link.find());
            try (InputStream file = new URL(link.group(1).replace("&amp;", "&")).openStream()) {
                assertTrue(IOUtils.toByteArray(file).length > 0);
            }
        }

        // the chat with 赵六 shows it as a link card titled 停电通知, with the placeholder picture: the page gives none of its own
        click(main, R.id.tab_message);
        ListView tab = MessagingJobTest.messageTab(main);
        AppStart.pumpUntil(() -> MessagingJobTest.row(tab, "20004") >= 0, WorkBenchApps.WAIT_MS);
        ChatDetailActivity chat = MessagingJobTest.open(main, tab, "20004");
        WorkBenchApps.withText(chat, "停电通知");
        AppStart.pumpUntil(() -> { // the card looked for anew each time: the chat's list binds its rows again as they come
            View card = WorkBenchApps.withText(chat.getWindow().getDecorView(), "停电通知");
            SimpleDraweeView picture = card == null ? null : ((View) card.getParent()).findViewById(R.id.chat_link_image);
            return picture != null && AppStart.canSee(picture) && WorkBenchApps.picture(picture) != null
                    && WorkBenchApps.picture(picture).getPixel(24, 24) == 0xFF8A9099;
        }, WorkBenchApps.WAIT_MS);
        // the card collected from its long-press menu: 我的收藏 lists it titled 停电通知, with its picture
        View card = WorkBenchApps.withText(chat, "停电通知");
        while (!(card.isLongClickable() && card.getTag() instanceof MessageVo)) {
            card = (View) card.getParent();
        }
        WorkBenchApps.longTap(card);
        MessagingJobTest.menuItem("收藏");
        WorkBenchApps.toast("收藏成功");
        AppStart.back(chat, main);
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, "我的收藏");
        SimpleDraweeView collected = WorkBenchApps.row(AppStart.next(main), "停电通知").findViewById(R.id.pic_view);
        AppStart.pumpUntil(() -> AppStart.canSee(collected) && WorkBenchApps.picture(collected) != null, WorkBenchApps.WAIT_MS);

        // it went to all: 赵六's 公告 lists it
        assertTrue(listed("13800000004", "停电通知"));
    }

    /** Whether the user's 公告, from their work bench, lists the title (the list given time to come from the server). */
    private static boolean listed(String phone, String title) {
        AnnouncementActivity list = WorkBenchApps.openApp(AppStart.loginToMain(phone, AppStart.PASSWORD), "公告");
        View screen = list.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 2000;
        AppStart.pumpUntil(() -> WorkBenchApps.withText(screen, title) != null || System.currentTimeMillis() > end,
                WorkBenchApps.WAIT_MS);
        return WorkBenchApps.withText(screen, title) != null;
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A title of spaces only is no title: the next step stays off. */
    @Test
    public void blankTitleCannotGoOn() {
        AnnouncementActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "公告");
        click(list, R.id.title_btn);
        WriteAnnounceActivity write = AppStart.next(list);
        type(write, R.id.write_announce_title, "   ");
        type(write, R.id.write_announce_content, "周六停电");
        assertFalse(write.findViewById(com.belrebex.hwm.R.id.next_step).isEnabled());
    }

    /** Receivers chosen on the announcement's settings screen: the announcement goes to them, not to all. */
    @Test
    public void announcementForChosenReceiversGoesToThem() {
        AnnouncementActivity list = WorkBenchApps.openApp(AppStart.loginToMain(), "公告");
        click(list, R.id.title_btn);
        WriteAnnounceActivity write = AppStart.next(list);
        type(write, R.id.write_announce_title, "部门例会");
        type(write, R.id.write_announce_content, "周一十点开会");
        click(write, com.belrebex.hwm.R.id.next_step);
        AnnounceSettingActivity setting = AppStart.next(write);

        click(setting, R.id.add_member_fi);
        PickersJobTest.pick(setting, "综合部/李四");
        click(setting, R.id.button3);
        AppStart.pumpUntil(setting::isFinishing, WorkBenchApps.WAIT_MS);

        // 李四's 公告 lists it, 赵六's not
        assertTrue(listed("13800000002", "部门例会"));
        assertFalse(listed("13800000004", "部门例会"));
    }
}
