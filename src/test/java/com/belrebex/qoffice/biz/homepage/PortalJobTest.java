package com.belrebex.qoffice.biz.homepage;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ListView;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.announcement.AnnounceSettingActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.announcement.WriteAnnounceActivity;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.homepage.activity.EditPortalActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalMeetingActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalNewsActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalWorkActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalSortNewsActivity;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The portal tabs of 第二单位: the cards with what the stand-in keeps, a card's more list, an item, the edit kept; a portal group; 第三单位's other tab kinds. */
@RunWith(RobolectricTestRunner.class)
public class PortalJobTest {

    @Test
    public void thePortalTabShowsItsCards() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        // a meeting 赵六 makes in the schedule shows on the portal's 我的会议 card
        Activity schedule = MeetingJobTest.schedule(main);
        click(schedule, R.id.fab_add);
        WorkBenchApps.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 0);
        CreateMeetActivity create = AppStart.next(schedule);
        withText(create, "会议主题");
        type(WorkBenchApps.field(create, "请输入会议主题"), "门户周会");
        tap(MeetingJobTest.row((RecyclerView) create.findViewById(R.id.rv_list), "参会人"));
        PickersJobTest.pick(create, "综合部/李四");
        long before = System.currentTimeMillis();
        click(create, R.id.tv_save);
        returnTo(schedule, create);
        String made = TimeUtils.getHourAndMin(before) + "|" + TimeUtils.getHourAndMin(System.currentTimeMillis());
        AppStart.back(schedule, main);
        switchTo(main, "第二单位");
        // an announcement 赵六 publishes in 第二单位 shows on its portal's 公告 card
        AnnouncementActivity annou = WorkBenchApps.openApp(main, "公告");
        click(annou, R.id.title_btn);
        WriteAnnounceActivity write = AppStart.next(annou);
        type(write, R.id.write_announce_title, "门户公告");
        type(write, R.id.write_announce_content, "周五大扫除");
        click(write, com.belrebex.hwm.R.id.next_step);
        AnnounceSettingActivity setting = AppStart.next(write);
        click(setting, R.id.button3);
        AppStart.backTo(write, setting);
        AppStart.back(write, main);
        AppStart.back(annou, main);
        // the search finds by a word: under 公告 that announcement, under 新闻 the portal's news, under 待办 赵六's to-do
        tap(main, "通讯录");
        tap(main, com.belrebex.hwm.R.id.search_layout);
        SearchActivity search = AppStart.next(main);
        View found = search.findViewById(R.id.global_search_listview);
        // the contacts of the org switched to indexed first (the screen says it is updating them till then)
        AppStart.pumpUntil(found::isShown, WAIT_MS);
        click((View) withText(search, "公告").getParent());
        type(search, com.belrebex.hwm.R.id.et_search, "门户");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(found, "门户公告") != null, WAIT_MS);
        click((View) withText(search, "新闻").getParent());
        type(search, com.belrebex.hwm.R.id.et_search, "新闻2");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(found, "第二单位新闻2") != null, WAIT_MS);
        assertNull(WorkBenchApps.withText(found, "第二单位新闻1"));
        search.findViewById(com.belrebex.hwm.R.id.tab_layout).scrollTo(1000, 0);
        click((View) withText(search, "待办").getParent());
        type(search, com.belrebex.hwm.R.id.et_search, "差旅");
        AppStart.pumpUntil(() -> WorkBenchApps.withText(found, "张三提交的差旅报销") != null, WAIT_MS);
        assertNull(WorkBenchApps.withText(found, "李四的用章申请"));
        AppStart.back(search, main);

        tap(main, "门户");
        withText(main, "门户公告");
        withText(main, "第二单位新闻3");
        // the 公告 card opens the 公告 web app's page: the org's announcements, each linking to its own page
        tap(main, "门户公告");
        CommonWebViewActivity annous = AppStart.next(main);
        AppStart.pumpUntil(() -> webUrl(annous) != null, WAIT_MS);
        String listed = read(webUrl(annous));
        assertTrue(listed, listed.matches("(?s).*<a href=\"[^\"]*/annou/\\d+\\.html\">门户公告</a>.*"));
        AppStart.back(annous, main);

        // the news card's more lists the news 20 at a time: the 25th comes with the second page
        tap(main, "更多");
        PortalNewsActivity news = AppStart.next(main);
        withText(news, "第二单位新闻25");
        // an item opens its page from the file server in the app's web view
        tap(news, "第二单位新闻21");
        Activity redirect = AppStart.next(news);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/401/21.html"));
        AppStart.back(page, news);
        AppStart.back(news, main);

        // the meetings card's more lists the meeting; it opens its detail
        String meeting = texts(row(withText(main, "门户周会")));
        assertTrue(meeting, meeting.matches("门户周会 \\| \\d\\d:\\d\\d \\| \\d\\d:\\d\\d \\| 赵六 \\| (" + made + ")"));
        View title = withText(main, "我的会议");
        AppStart.pause(1100);
        tap(((View) title.getParent()).findViewById(R.id.tv_more));
        PortalMeetingActivity meetings = AppStart.next(main);
        tap(meetings, "门户周会");
        Activity open = AppStart.next(meetings);
        MeetDetailActivity detail = AppStart.next(open);
        withText(detail, "门户周会");
        AppStart.back(detail, meetings);
        AppStart.back(meetings, main);

        // 赵六's 待办 show on the 我的待办 card with their count; one opens its page
        withText(main, "待处理(2)");
        tap(main, "李四的用章申请");
        Activity todo = AppStart.next(main);
        CommonWebViewActivity todoPage = AppStart.next(todo);
        AppStart.pumpUntil(() -> webUrl(todoPage) != null, WAIT_MS);
        assertTrue(webUrl(todoPage), webUrl(todoPage).endsWith("businessId=yz-1"));
        AppStart.back(todoPage, main);

        // the 应用 card shows the work bench's 办公应用 group; an app opens its screen
        View apps = (View) withText(main, "办公应用").getParent().getParent();
        AppStart.pause(1100);
        tap(WorkBenchApps.withText(apps, "投票"));
        Activity redirected = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(redirected).peekNextStartedActivity() != null, WAIT_MS);
        Activity vote = AppStart.next(redirected);
        withText(vote, "投票");
        AppStart.back(vote, main);

        // the title bar's 编辑 opens the portal's cards: 公告 hidden is kept, the tab shows the news only
        EditPortalActivity edit = editPortal(main);
        tap(WorkBenchApps.row(edit, "公告").findViewById(R.id.iv_switch));
        click(edit, R.id.right_tv);
        AppStart.backTo(main, edit);
        withText(main, "第二单位新闻1");
        assertNull(WorkBenchApps.withText(main.getWindow().getDecorView(), "门户公告"));
        // a reset brings the portal's own cards back
        edit = editPortal(main);
        click(edit, R.id.tv_reset);
        click(edit, R.id.right_tv);
        AppStart.backTo(main, edit);
        withText(main, "门户公告");
        assertTrue(card(main, "门户公告") < card(main, "第二单位新闻1"));
        // the news card dragged above 公告 is kept: the tab shows the news first
        edit = editPortal(main);
        drop(edit, "新闻", "公告");
        click(edit, R.id.right_tv);
        AppStart.backTo(main, edit);
        AppStart.pumpUntil(() -> card(main, "第二单位新闻1") < card(main, "门户公告"), WAIT_MS);
    }

    /** 第三单位 (李四's other org): its shared spaces with one he makes, a web page, the seed's mini app, its schedule tab. */
    @Test
    public void theOtherTabKindsShowTheirContent() {
        // the schedule asks to read the phone's calendar: allowed
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        MainActivity main = AppStart.loginToMain("13800000002", "123456");
        switchTo(main, "第三单位");
        tap(main, "共享空间");
        click(main, R.id.create_dir_tv);
        CreateOrRenameActivity create = AppStart.next(main);
        type(create, R.id.et_name, "第三单位空间");
        click(create, R.id.btnRight);
        returnTo(main, create);
        AppStart.backTo(main, create);
        withText(main, "第三单位空间");

        tap(main, "办事指南");
        AppStart.pumpUntil(() -> urls(main.getWindow().getDecorView()).stream()
                .anyMatch(u -> u.endsWith("/portal/web/guide.html")), WAIT_MS);
        tap(main, "小程序");
        AppStart.pumpUntil(() -> miniPage(main) != null && miniPage(main).matches("file:/.*/miniapp/70001/index.html.*"), WAIT_MS);
        tap(main, "日程");
        withText(main, "会议");
        withText(main, "提醒");
    }

    /** A row of the edit screen's cards dropped on another's place, as the drag on its handle ends there. */
    private static void drop(EditPortalActivity edit, String card, String onto) {
        RecyclerView shown = edit.findViewById(R.id.show_list);
        RecyclerView.ViewHolder from = shown.getChildViewHolder(WorkBenchApps.row(edit, card));
        RecyclerView.ViewHolder to = shown.getChildViewHolder(WorkBenchApps.row(edit, onto));
        try {
            java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
            f.setAccessible(true);
            ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(shown.getItemDecorationAt(0));
            assertTrue(drag.onMove(shown, from, to));
            drag.clearView(shown, from);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The place among the portal's cards of the card showing that text. */
    private static int card(MainActivity main, String text) {
        View v = withText(main, text);
        View card = null;
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                card = v;
            }
        }
        return ((RecyclerView) card.getParent()).getChildAdapterPosition(card);
    }

    /** The page the mini app tab shows, from the seed's mini app package; null before. */
    private static String miniPage(MainActivity main) {
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments()
                    : java.util.Collections.<android.support.v4.app.Fragment>emptyList()) {
                if (page instanceof com.belrebex.minisinglesdk.BaseSimpleMiniWebviewFragment) {
                    return ((com.belrebex.minisinglesdk.BaseSimpleMiniWebviewFragment) page).getmUrl();
                }
            }
        }
        return null;
    }

    /** The addresses the web views under that view last loaded. */
    private static java.util.List<String> urls(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            out.add(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            out.addAll(urls(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** 第二单位's portal group tab (通知) asks for its group's menus and opens the default one, a portal with its cards. */
    @Test
    public void thePortalGroupTabOpensItsDefaultPortal() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "通知");
        withText(main, "通知门户");
        withText(main, "第二单位通知3");
    }

    private static EditPortalActivity editPortal(MainActivity main) {
        AppStart.pause(1100);
        tap(main, "编辑");
        Activity redirect = AppStart.next(main);
        AppStart.backTo(main, redirect);
        return AppStart.next(main);
    }

    /** A page as the app's web view gets it: with the cookies the app set for its address. */
    public static String read(String url) {
        try {
            java.net.URLConnection page = new java.net.URL(url).openConnection();
            page.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(url));
            return new String(org.apache.commons.io.IOUtils.toByteArray(page.getInputStream()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String webUrl(Activity screen) {
        android.webkit.WebView web = find(screen.getWindow().getDecorView(), android.webkit.WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The org picked on the me tab's 切换单位, back on the main screen. */
    private static void switchTo(MainActivity main, String name) {
        tap(main, "我的");
        tap(main, com.belrebex.hwm.R.id.tv_setting_switch_company);
        Activity select = AppStart.next(main);
        View row = withText(select, name);
        ListView list = select.findViewById(R.id.select_list);
        WorkBenchApps.tapItem(list, list.getPositionForView(row));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        returnTo(main, select);
        AppStart.backTo(main, select);
    }

    /** 第二单位's 常用应用 (type 18) and 我的应用 (type 102) cards: 任务 opens the task list, a task added there is its number on both; 我的任务 opens it. */
    @Test
    public void theAppCardsShowTheMarkedAppsNumbers() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "常用应用");
        assertNull(badge(main, "我的应用", "任务"));
        tap(WorkBenchApps.withText(portalCard(main, "我的应用"), "任务"));
        Activity redirected = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(redirected).peekNextStartedActivity() != null, WAIT_MS);
        com.belrebex.qoffice.biz.task.tasklist.TaskListActivity tasks = AppStart.next(redirected);
        click(tasks, R.id.action_add);
        com.belrebex.qoffice.biz.task.addtask.AddTaskActivity add = AppStart.next(tasks);
        type(add, R.id.edit_task, "门户任务");
        click(add.findViewById(R.id.rl_deadline));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        String made = TimeUtils.getHourAndMin(System.currentTimeMillis()) + "|";
        click(add, R.id.tv_finish);
        made += TimeUtils.getHourAndMin(System.currentTimeMillis());
        returnTo(tasks, add);
        AppStart.back(tasks, main);
        AppStart.pumpUntil(() -> "1".equals(badge(main, "我的应用", "任务")) && "1".equals(badge(main, "常用应用", "任务")), WAIT_MS);
        // 我的任务 lists it once the portal comes again (back in the org); the item opens the task itself
        switchTo(main, "示例单位");
        switchTo(main, "第二单位");
        tap(main, "门户");
        // made now, due at the end of the day picked
        String listed = texts(row(withText(main, "门户任务")));
        assertTrue(listed, listed.matches("门户任务 \\| (" + made + ") \\| 23:59"));
        tap(main, "门户任务");
        Activity open = AppStart.next(main);
        AppStart.pumpUntil(() -> shadowOf(open).peekNextStartedActivity() != null, WAIT_MS);
        com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity task = AppStart.next(open);
        withText(task, "门户任务");
    }

    /** The portal's card with that title. */
    private static View portalCard(MainActivity main, String title) {
        return row(withText(main, title));
    }

    /** The nearest list row holding that view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The number an app of that card shows, null if none. */
    private static String badge(MainActivity main, String title, String app) {
        View v = row(WorkBenchApps.withText(portalCard(main, title), app));
        android.widget.TextView count = v.findViewById(R.id.unread_count);
        return count.isShown() ? count.getText().toString() : null;
    }

    /** 第二单位's 工作事项 card shows the work items with their state; its more lists them 20 at a time; an item opens its page. */
    @Test
    public void theWorkCardListsItsItems() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "工作事项3");
        withText(main, "待核实");
        View title = withText(main, "工作事项");
        tap(((View) title.getParent()).findViewById(R.id.tv_more));
        PortalWorkActivity work = AppStart.next(main);
        withText(work, "工作事项25");
        tap(work, "工作事项21");
        Activity redirect = AppStart.next(work);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1450/21.html"));
    }

    /** 第二单位's portal: the list card (规章制度) shows the console's first items; its more lists them 20 at a time; an item opens its page. */
    @Test
    public void theListCardPagesAndOpensAnItem() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "第二单位制度3");
        assertNull(WorkBenchApps.withText(main.getWindow().getDecorView(), "第二单位制度4"));
        View title = withText(main, "规章制度");
        AppStart.pause(1100);
        tap(((View) title.getParent()).findViewById(R.id.tv_more));
        com.belrebex.qoffice.biz.homepage.activity.PortalListActivity list = AppStart.next(main);
        withText(list, "第二单位制度22");
        tap(list, "第二单位制度22");
        Activity redirect = AppStart.next(list);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1201/22.html"));
    }

    /** 第二单位's portal: the directory card (资料目录) shows the top folders and files; a folder lists its files 20 at a time; a file opens its page. */
    @Test
    public void theDirectoryCardOpensAFolderAndAFile() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "员工手册.docx");
        tap(main, "制度文件");
        com.belrebex.qoffice.biz.homepage.activity.PortalDirectoryActivity folder = AppStart.next(main);
        withText(folder, "制度文件22.pdf");
        tap(folder, "制度文件22.pdf");
        Activity redirect = AppStart.next(folder);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1202/122.html"));
    }

    /** 第二单位's banners: 轮播图 shows the pictures its data source gives, from the file server, and one opens its page; 专题's picture its own. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decoded as on a device
    public void thePortalBannersShowTheirPicturesAndOpenTheirPages() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        AppStart.pumpUntil(() -> pictureWidth(picture(main, "轮播图")) == 320, WAIT_MS);
        tap(picture(main, "轮播图"));
        Activity redirect = AppStart.next(main);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).matches(".*/portal/1101/[123]\\.html"));
        AppStart.back(page, main);

        AppStart.pumpUntil(() -> pictureWidth(picture(main, "专题")) == 320, WAIT_MS);
        AppStart.pause(1100);
        tap(picture(main, "专题"));
        Activity redirect2 = AppStart.next(main);
        CommonWebViewActivity page2 = AppStart.next(redirect2);
        AppStart.pumpUntil(() -> webUrl(page2) != null, WAIT_MS);
        assertTrue(webUrl(page2), webUrl(page2).endsWith("/portal/e21/1.html"));
    }

    /** 第二单位's 图文 card shows its items with their pictures from the file server; one opens its page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decoded as on a device
    public void thePortalImageTextOpensItsPages() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "图文");
        withText(main, "窗口办理时间");
        View item = (View) withText(main, "食堂菜单").getParent();
        AppStart.pumpUntil(() -> pictureWidth(item.findViewById(R.id.sdv_pic)) == 320, WAIT_MS);
        tap(main, "食堂菜单");
        Activity redirect = AppStart.next(main);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/e22/2.html"));
    }

    /** The picture a user sees on the card with that title (a banner's page shown now), null before. */
    private static View picture(MainActivity main, String title) {
        View card = portalCard(main, title);
        for (View pic : WorkBenchApps.all(card, R.id.sdv_pic)) {
            if (AppStart.canSee(pic)) {
                return pic;
            }
        }
        return null;
    }

    /** The width of the picture a drawee shows (Fresco's layers around it), -1 for none. */
    private static int pictureWidth(View drawee) {
        return drawee == null ? -1 : pictureWidth(((com.facebook.drawee.view.SimpleDraweeView) drawee).getTopLevelDrawable());
    }

    private static int pictureWidth(android.graphics.drawable.Drawable d) {
        if (d instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth();
        }
        int width = -1;
        if (d instanceof com.facebook.drawee.drawable.DrawableParent) {
            width = pictureWidth(((com.facebook.drawee.drawable.DrawableParent) d).getDrawable());
        }
        for (int i = 0; d instanceof com.facebook.drawee.drawable.ArrayDrawable && i < ((com.facebook.drawee.drawable.ArrayDrawable) d).getNumberOfLayers(); i++) {
            width = Math.max(width, pictureWidth(((com.facebook.drawee.drawable.ArrayDrawable) d).getDrawable(i)));
        }
        return width;
    }

    /** The sorted news card: a category's news, another category picked, its more listing that category, an item opened. */
    @Test
    public void theSortNewsCardShowsNewsByCategory() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "第二单位要闻1");
        tap(main, "部门动态");
        withText(main, "部门动态3");
        assertNull(WorkBenchApps.withText(main.getWindow().getDecorView(), "第二单位要闻1"));
        View title = withText(main, "分类新闻");
        AppStart.pause(1100);
        tap(((View) title.getParent()).findViewById(R.id.tv_more));
        PortalSortNewsActivity list = AppStart.next(main);
        withText(list, "部门动态");
        tap(list, "部门动态2");
        Activity redirect = AppStart.next(list);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1302/2.html"));
    }

    /** The tabs card: each tab shows its own cards with all their items; an item opens its page. */
    @Test
    public void theTabsCardShowsEachTabsCards() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        withText(main, "学习园地3");
        // a tab of the strip takes the tap itself (its view selects it)
        tap((View) withText(main, "办事通知").getParent());
        withText(main, "办事须知3");
        tap(main, "办事须知2");
        Activity redirect = AppStart.next(main);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1312/2.html"));
    }

    /** 第二单位's 文件新闻 card (type 75, its files' style): each file with its icon from the file server; a file opens its own page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decoded as on a device
    public void theFileNewsCardOpensAFile() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        View file = WorkBenchApps.row(main, "第二单位文件1");
        AppStart.pumpUntil(() -> pictureWidth(file.findViewById(R.id.iv_file_pic)) == 320, WAIT_MS);
        tap(main, "第二单位文件2");
        Activity redirect = AppStart.next(main);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1601/file-2.html"));
    }

    /** 第二单位's 多样式新闻 card (type 121): its news in their styles with pictures from the file server; its more lists them 20 at a time; an item opens its page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decoded as on a device
    public void theMultiStyleNewsCardPagesAndOpensAnItem() {
        MainActivity main = AppStart.loginToMain("13800000004", "123456");
        switchTo(main, "第二单位");
        tap(main, "门户");
        View first = WorkBenchApps.row(main, "图片新闻1");
        AppStart.pumpUntil(() -> pictureWidth(first.findViewById(R.id.iv_news_pic)) == 320, WAIT_MS);
        View pictures = WorkBenchApps.row(main, "图片新闻2");
        AppStart.pumpUntil(() -> pictureWidth(pictures.findViewById(R.id.sdv_image2)) == 320, WAIT_MS);
        View title = withText(main, "多样式新闻");
        AppStart.pause(1100);
        tap(((View) title.getParent()).findViewById(R.id.tv_more));
        com.belrebex.qoffice.biz.homepage.activity.PortalMultiNewsActivity news = AppStart.next(main);
        withText(news, "图片新闻25");
        tap(news, "图片新闻21");
        Activity redirect = AppStart.next(news);
        CommonWebViewActivity page = AppStart.next(redirect);
        AppStart.pumpUntil(() -> webUrl(page) != null, WAIT_MS);
        assertTrue(webUrl(page), webUrl(page).endsWith("/portal/1602/21.html"));
    }
}
