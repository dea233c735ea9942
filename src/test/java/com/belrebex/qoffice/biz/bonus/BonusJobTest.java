package com.belrebex.qoffice.biz.bonus;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.camera.CameraMarkActivity;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.qoffice.biz.setting.LogoutJobTest;
import com.belrebex.uban.R;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Traffic bonuses from the work bench's 流量红包, the bonus web app's page (served by the stand-in), whose
 * send opens the app's send screen through its bridge link (native://launchbonus): a colleague picked in
 * the person picker, the bonus sent to the stand-in. The page, as any web page opened in the app, also calls
 * the app's other bridge actions (checkmethod, selectcity, manageworkapp, opencommontools, dissolveteam).
 */
@RunWith(RobolectricTestRunner.class)
public class BonusJobTest {

    /**
     * The bonus app's page, the amounts typed into it and sent: a web view runs no script here, so its
     * send's link (the page's pool, the amounts typed, no departments) is handed to the web view as the
     * page's script hands it.
     */
    private static SendBonusActivity launch(MainActivity main, int single, int total) {
        CommonWebViewActivity bonus = WorkBenchApps.openApp(main, "流量红包");
        WebView[] page = new WebView[1];
        AppStart.pumpUntil(() -> (page[0] = webView(bonus.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WAIT_MS);
        String url = shadowOf(page[0]).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8).contains("发红包"));
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
        assertTrue(shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], "native://launchbonus?callback=&data="
                + Uri.encode("{\"single\":" + single + ",\"total\":" + total + ",\"trafficId\":"
                + Uri.parse(url).getQueryParameter("trafficId") + ",\"departments\":[]}")));
        return AppStart.next(bonus);
    }

    public static WebView webView(View v) {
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

    @Test
    public void bonusSentToAPickedColleague() {
        MainActivity main = AppStart.loginToMain();
        SendBonusActivity send = launch(main, 10, 30);
        tap(send, R.id.rl_attend_member);
        Activity picker = AppStart.next(send);
        tap(withText(picker, "示例单位"));
        View dept = withText(picker, "技术部");
        tap(((View) dept.getParent()).findViewById(R.id.department_next));
        tap(withText(picker, "王五"));
        click(picker, R.id.btn_confirm);
        returnTo(send, picker);
        assertEquals("10元", texts(send.findViewById(R.id.tv_total_bonus_amount)));
        tap(send, "发放");
        AppStart.pumpUntil(() -> AppStart.canSee(send.findViewById(R.id.ll_success)), WAIT_MS);
        assertEquals(texts(send), "10元", texts(send.findViewById(R.id.tv_bonus_amount)));
    }

    /** An amount each larger than the whole budget: nobody could be given one, the screen closes. */
    @Test
    public void amountEachAboveTheBudgetClosesTheScreen() {
        SendBonusActivity send = launch(AppStart.loginToMain(), 40, 30);
        assertTrue(send.isFinishing());
    }

    /**
     * A page records sound through the bridge (audioRecord, called as the bonus app's page calls the bridge): with the
     * microphone allowed as a user allows it, the recording screen records from 开始录音 to 停止录音, and the page
     * gets the recording uploaded to the address it gave, its size and its length.
     */
    @Test
    public void aPageRecordsSoundThroughTheBridge() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView[] page = new WebView[1];
        AppStart.pumpUntil(() -> (page[0] = webView(web.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WAIT_MS);
        assertTrue(shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0], "native://audioRecord?callback=cb1&data="
                + Uri.encode("{\"url\":\"https://gov-portal.example:21006/sfs/upload/file\"}")));
        RecordingActivity recording = AppStart.next(web);
        tap(recording, "开始录音");
        AppStart.pumpUntil(() -> withText(recording.getWindow().getDecorView(), "停止录音") != null, WAIT_MS);
        AppStart.pause(2100);
        tap(recording, "停止录音");
        returnTo(web, recording);
        AppStart.pumpUntil(() -> shadowOf(page[0]).getLastLoadedUrl().contains("'cb1'"), WAIT_MS);
        String answer = shadowOf(page[0]).getLastLoadedUrl();
        JSONObject data = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf(')'))).getJSONObject("data");
        assertEquals(answer, "2", data.getString("duration"));
        // 2 s of 16-bit samples at 16 kHz after the WAV header, as the page fetches it from where it was uploaded
        long size = Long.parseLong(data.getString("size"));
        assertTrue(answer, size > 44 + 2 * 16000 * 2 * 9 / 10);
        try (InputStream in = new URL(new JSONObject(data.getString("response")).getString("fileUrl")).openStream()) {
            assertEquals(size, IOUtils.toByteArray(in).length);
        }
    }

    /**
     * A page records through the bridge (startRecord, stopRecord) with the microphone allowed as a user allows it: the
     * stop answers the recording's length and its file, which plays as long as that (the host's recorder: see the README).
     */
    @Test
    public void aPageStartsAndStopsARecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebView page = page(WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://startRecord?callback=r1&data=%7B%7D"));
        AppStart.pause(2100);
        String answer = call(page, "stopRecord", "r2", "{}");
        JSONObject data = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf(')'))).getJSONObject("data");
        assertTrue(answer, data.getLong("duration") >= 2000);
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setDataSource(data.getString("filePath"));
        player.prepare();
        assertEquals(answer, data.getLong("duration"), player.getDuration(), 300);
    }

    /**
     * A page takes a photo with a watermark through the bridge (photo with a watermark list): with the camera allowed as
     * a user allows it, the capture screen shows the preview and the watermark's words, the shot is shown, and its
     * 确定 gives the page the picture (a JPEG, in base64).
     */
    @Test
    public void aPageTakesAPhotoWithAWatermark() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://photo?callback=p1&data="
                + Uri.encode("{\"position\":1,\"list\":[{\"icon\":\"\",\"data\":\"示例单位 张三\"}]}")));
        CameraMarkActivity camera = AppStart.next(web);
        withText(camera, "示例单位 张三");
        AppStart.pumpUntil(() -> ((ViewGroup) camera.findViewById(R.id.previewContainer)).getChildCount() > 0, WAIT_MS);
        tap(camera, R.id.camera_shot_btn);
        AppStart.pumpUntil(() -> shadowOf(camera).peekNextStartedActivityForResult() != null, WAIT_MS);
        Activity shot = AppStart.next(camera);
        tap(shot, "确定");
        returnTo(camera, shot);
        returnTo(web, camera);
        String answer = answer(page, "p1");
        byte[] jpeg = Base64.decode(new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf(')')))
                .getString("data"), Base64.DEFAULT);
        assertTrue(answer, jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        // the shot as wide as the screen (360 px), as the capture screen scales it to put the watermark on it
        assertEquals(360, ImageIO.read(new ByteArrayInputStream(jpeg)).getWidth());
    }

    /** The bonus app's page shown, a web page in the app like any other: what its script calls the app's bridge with. */
    public static WebView page(CommonWebViewActivity web) {
        WebView[] page = new WebView[1];
        AppStart.pumpUntil(() -> (page[0] = webView(web.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WAIT_MS);
        return page[0];
    }

    /** A bridge call as the page's script makes it; the answer the app loads back to it (waited for). */
    private static String call(WebView page, String name, String id, String data) {
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "native://" + name + "?callback=" + id + "&data=" + Uri.encode(data)));
        return answer(page, id);
    }

    private static String answer(WebView page, String id) {
        String[] got = new String[1];
        AppStart.pumpUntil(() -> (got[0] = shadowOf(page).getLastLoadedUrl()) != null
                && got[0].startsWith("javascript:window.JSBridge.onSuccess('" + id + "'"), WAIT_MS);
        return got[0];
    }

    /** A page asks whether the app has an action by its name as written (camelCase too): 1 it has, 0 it lacks. */
    @Test
    public void aPageAsksWhichActionsTheAppHas() {
        WebView page = page(WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包"));
        assertEquals("javascript:window.JSBridge.onSuccess('w1',{\"code\":200,\"data\":1})",
                call(page, "checkmethod", "w1", "{\"method\":\"chooseCloudDriverFile\"}"));
        assertEquals("javascript:window.JSBridge.onSuccess('w2',{\"code\":200,\"data\":0})",
                call(page, "checkmethod", "w2", "{\"method\":\"chooseCloudDrive\"}"));
    }

    /** A page's selectfile (照片, 网盘, 本地文件): 我的网盘 picked in the app's choice, a file put there by 云盘 picked: the page gets it. */
    @Test
    public void aPageSelectsAFileFromTheDisk() throws Exception {
        MainActivity main = AppStart.loginToMain();
        com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest.onTheDisk(main, "值班表.txt", "周二值班".getBytes("UTF-8"));
        CommonWebViewActivity web = WorkBenchApps.openApp(main, "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://selectfile?callback=f1&data="
                + Uri.encode("{\"count\":1,\"type\":7}")));
        android.widget.ListView options = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        AppStart.pumpUntil(() -> options.getChildCount() > 1, WAIT_MS);
        assertEquals("我的网盘", texts(options.getChildAt(1)));
        com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest.attachFromTheDisk(web, "值班表.txt");
        String answer = answer(page, "f1");
        assertTrue(answer, answer.contains("\"fileName\":\"值班表.txt\"") && answer.contains("\"fileSize\":12"));
    }

    /** A page's selectcity: the area picker lists the regions, the district picked goes back to the page. */
    @Test
    public void aPagesCityPickGoesBackToIt() {
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://selectcity?callback=c1&data=%7B%7D"));
        Activity area = AppStart.next(web);
        click((View) withText(area, "宁波市").getParent());
        click((View) withText(area, "鄞州区").getParent());
        returnTo(web, area);
        String picked = answer(page, "c1");
        assertTrue(picked, picked.contains("\"text\":\"浙江省-宁波市-鄞州区\"") && picked.contains("\"value\":\"330212\""));
    }

    /**
     * A page's manageworkapp: the admin's 更多应用 lists the org's apps by group; a group of the admin's own
     * (添加, its name, an app picked) saved is listed there when a page opens it again; an app's row reads its range
     * (部分可见) and its 可见范围 shows the departments and people the org's setting gives it.
     */
    @Test
    public void aPageOpensTheOrgsAppsToManageAndAGroupAddedIsKept() {
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://manageworkapp?callback=m1&data=%7B%7D"));
        Activity manage = AppStart.next(web);
        AppStart.pumpUntil(() -> manage.findViewById(R.id.ll_add_custom_group) != null, WAIT_MS);
        click(manage.findViewById(R.id.ll_add_custom_group));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.type(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.editText), "常用办公");
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        Activity add = AppStart.next(manage);
        tap(add, "任务");
        click(add.findViewById(R.id.btn_confirm));
        returnTo(manage, add);
        click(manage.findViewById(R.id.right_tv));
        AppStart.pumpUntil(manage::isFinishing, WAIT_MS);
        AppStart.back(manage, web);

        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://manageworkapp?callback=m2&data=%7B%7D"));
        Activity again = AppStart.next(web);
        for (String shown : new String[] {"基础应用(仅可修改可见范围)", "办公应用", "会议室", "流量红包"}) {
            assertTrue(texts(again), withText(again, shown) != null);
        }
        View group = withText(again, "常用办公");
        while (!(group.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            group = (View) group.getParent();
        }
        assertTrue(texts(group), withText(group, "任务") != null && withText(group, "会议室") == null);

        View room = WorkBenchApps.row(again, "会议室");
        assertEquals("部分可见", texts(room.findViewById(R.id.des_tv)));
        click(room.findViewById(R.id.des_tv));
        Activity range = AppStart.next(again);
        assertTrue(texts(range), withText(range, "综合部、技术部") != null);
        assertEquals("1", texts(range.findViewById(R.id.members_count_tv)));
    }

    /**
     * A page's opencommontools: the tools' list shows the org's apps by group; a long press on one edits the common
     * tools, one added and saved by 完成; opened again, a long press shows it among 已添加 (above the groups) and
     * offers it no more, 返回 leaves the edit showing the list, and the saved tool taken off while another is added,
     * the list after 完成 shows the org's apps and the new tool alone as 常用工具.
     */
    @Test
    public void aPageOpensTheToolsListWithTheOrgsApps() {
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://opencommontools?callback=m1&data=%7B%7D"));
        Activity tools = AppStart.next(web);
        for (String shown : new String[] {"办公应用", "会议室", "流量红包"}) {
            assertTrue(texts(tools), withText(tools, shown) != null);
        }
        WorkBenchApps.longTap(WorkBenchApps.row(tools, "会议室"));
        withText(tools, "编辑常用工具");
        click(WorkBenchApps.row(tools, "会议室").findViewById(R.id.status_fi));
        click(tools, R.id.right_tv);
        WorkBenchApps.toast("保存成功");
        click(tools, R.id.back);
        AppStart.backTo(web, tools);

        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://opencommontools?callback=m2&data=%7B%7D"));
        Activity again = AppStart.next(web);
        WorkBenchApps.longTap(WorkBenchApps.row(again, "流量红包"));
        View added = again.findViewById(R.id.recycler1_view);
        AppStart.pumpUntil(() -> withText(added, "会议室") != null, WAIT_MS);
        assertTrue(texts(again), !texts(WorkBenchApps.row(again, "办公应用")).contains("会议室"));
        // a card is its title over its tools, no empty band under them
        View office = WorkBenchApps.row(again, "办公应用");
        assertEquals(office.findViewById(R.id.title_tv).getHeight() + office.findViewById(R.id.recycler_view).getHeight(), office.getHeight());
        click(again, R.id.back);
        WorkBenchApps.longTap(WorkBenchApps.row(again, "会议室"));
        click(WorkBenchApps.row(again, "流量红包").findViewById(R.id.status_fi));
        tap(withText(again.findViewById(R.id.recycler1_view), "会议室"));
        click(again, R.id.right_tv);
        AppStart.pumpUntil(() -> withText(again.getWindow().getDecorView(), "常用工具") != null
                && !texts(WorkBenchApps.row(again, "常用工具")).contains("会议室"), WAIT_MS);
        assertTrue(texts(again), texts(WorkBenchApps.row(again, "常用工具")).contains("流量红包"));
        assertTrue(texts(again), texts(WorkBenchApps.row(again, "办公应用")).contains("会议室"));
    }

    /** A page's openportal: the portal it names opens on its own screen, with its title and cards. */
    @Test
    public void aPageOpensAPortal() {
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://openportal?callback=p1&data="
                + Uri.encode("{\"portalId\":501,\"appName\":\"第二单位门户\"}")));
        Activity portal = AppStart.next(web);
        assertTrue(texts(portal), portal instanceof com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity);
        withText(portal, "第二单位门户");
        withText(portal, "第二单位新闻3");
    }

    /**
     * A page's revisephonenumber for the user's own phone: 数据迁移's screen shows the page's words; confirmed
     * (数据迁移成功，请重新登录), the account logs in by the new phone, its me tab the same person's.
     */
    @Test
    public void aPageMovesTheAccountToANewPhone() {
        MainActivity main = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        CommonWebViewActivity web = WorkBenchApps.openApp(main, "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://revisephonenumber?callback=t1&data="
                + Uri.encode("{\"oldmobile\":\"13800000003\",\"newmobile\":\"13800000033\",\"messageTips\":\"数据将迁移到13800000033\"}")));
        Activity move = AppStart.next(web);
        withText(move, "数据将迁移到13800000033");
        tap(move, "确定迁移数据吗？");
        WorkBenchApps.toast("数据迁移成功，请重新登录");
        MainActivity again = LogoutJobTest.loginAgain(main, shadowOf(move).getNextStartedActivity(), "13800000033");
        tap(again, "我的");
        assertTrue(texts(again), withText(again.findViewById(R.id.linear_info).getRootView(), "王五") != null);
    }

    /**
     * A page's 解散团队 (native://dissolveteam) for the user's org: confirmed and the password typed, the org, a
     * certified one and no team, is not dissolved: the servers' why is shown and the page stays.
     */
    @Test
    public void aPageCannotDissolveAnOrgThatIsNoTeam() {
        CommonWebViewActivity web = WorkBenchApps.openApp(AppStart.loginToMain(), "流量红包");
        WebView page = page(web);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "native://dissolveteam?callback=d1&data=" + Uri.encode("{\"orgid\":\"1001\"}")));
        View asked = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.pumpUntil(() -> WorkBenchApps.find(asked, "解散团队") != null, WAIT_MS);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.type(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.editText), AppStart.PASSWORD);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.toast("该单位不是团队，不能解散");
        assertTrue(!web.isFinishing());
    }
}
