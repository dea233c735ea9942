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
import android.widget.ListView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.announcement.AnnounceSettingActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.announcement.WriteAnnounceActivity;
import com.belrebex.qoffice.biz.homepage.activity.EditPortalActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalMeetingActivity;
import com.belrebex.qoffice.biz.homepage.activity.PortalNewsActivity;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.meeting.MeetingJobTest;
import com.belrebex.qoffice.biz.meeting.create.CreateMeetActivity;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The portal tabs of 第二单位: the cards with what the stand-in keeps, a card's more list, an item, the edit kept; a portal group. */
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
        click(create, R.id.tv_save);
        returnTo(schedule, create);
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

        tap(main, "门户");
        withText(main, "门户公告");
        withText(main, "第二单位新闻3");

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
        withText(main, "门户周会");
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

    private static String webUrl(Activity screen) {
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
}
