package com.belrebex.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A mini app listed on the work bench, against the servers' stand-in: its package comes from the file
 * server, unzipped and shown in the mini app screen's web view; the me tab's feedback app too. A web view runs no JS here, so the page's
 * bridge calls are made as its jsbridge.js makes them (a native:// address the web view hands to the app)
 * and the answer is read from the javascript: address the app loads back.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppJobTest {

    private MiniAppActivity mini;
    private WebView page;

    /** The work bench's 示例小程序 tapped; its home page loaded from the unzipped package. */
    private void open() {
        open(AppStart.loginToMain());
    }

    private void open(MainActivity main) {
        WorkBenchApps.click(main, R.id.tab_agenda);
        // the work bench's list scrolled down to its last app, as a user scrolls
        android.support.v7.widget.RecyclerView apps = list(WorkBenchApps.withText(main, "云盘"));
        apps.scrollToPosition(apps.getAdapter().getItemCount() - 1);
        WorkBenchApps.tap(main, "示例小程序");
        mini = AppStart.next(main);
        AppStart.pumpUntil(() -> (page = webView(mini.getWindow().getDecorView())) != null
                && home(mini) != null, WorkBenchApps.WAIT_MS);
        assertTrue(home(mini), home(mini).matches("file:/.*/70001/1_0_0/index.html.*"));
        assertTrue(new java.io.File(home(mini).substring(5).replaceAll("[?#].*", "")).length() > 0);
    }

    private static android.support.v7.widget.RecyclerView list(View v) {
        return v instanceof android.support.v7.widget.RecyclerView ? (android.support.v7.widget.RecyclerView) v : list((View) v.getParent());
    }

    /** The page shown: the address the top page of the mini app's stack gave its web view, or null. */
    private static String home(MiniAppActivity mini) {
        return mini.getCurrentStack() == null || mini.getCurrentStack().isEmpty() ? null : mini.getCurrentStack().peek().getmUrl();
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

    /** The page's bridge call, as its jsbridge.js sends it; the javascript: address the app loads back, or null. */
    private String call(String name, String id, String data) {
        String before = shadowOf(page).getLastLoadedUrl();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "native://" + name + "?callback=" + id + "&data=" + android.net.Uri.encode(data)));
        AppStart.pause(300);
        String after = shadowOf(page).getLastLoadedUrl();
        return after.equals(before) ? null : after;
    }

    /** The answer to the page's call with this id that the app loads back once it has one (an asynchronous action's). */
    private String answer(String id) {
        String[] got = new String[1];
        AppStart.pumpUntil(() -> (got[0] = shadowOf(page).getLastLoadedUrl()) != null
                && got[0].startsWith("javascript:window.JSBridge.onSuccess(\"" + id + "\""), WorkBenchApps.WAIT_MS);
        return got[0];
    }

    /** The data an answer carries (an object, or a JSON text), as the page's script reads it. */
    private static com.google.gson.JsonObject data(String answer) {
        String body = answer.substring(answer.indexOf(',') + 1, answer.length() - 1).trim();
        com.google.gson.JsonElement data = new com.google.gson.JsonParser().parse(body);
        data = data.isJsonObject() && data.getAsJsonObject().has("data") ? data.getAsJsonObject().get("data") : data;
        return (data.isJsonPrimitive() ? new com.google.gson.JsonParser().parse(data.getAsString()) : data).getAsJsonObject();
    }

    /** A file the page has (as one it picked before), in the app's own files. */
    private java.io.File file(String name, String text) throws IOException {
        java.io.File f = new java.io.File(mini.getFilesDir(), name);
        org.apache.commons.io.FileUtils.writeStringToFile(f, text, StandardCharsets.UTF_8);
        return f;
    }

    /** uploadFile sends the page's file to the address it names; the answer, JSON, names the file and carries the server's reply. */
    @Test
    public void theMiniAppsUploadAnswersTheFileAndTheServersReply() throws IOException {
        open();
        java.io.File f = file("纪要.txt", "周五例会纪要");
        call("uploadFile", "up1", "{\"url\":\"" + com.belrebex.uban.Constants.URL_FILE + "sfs/upload/file\",\"filePath\":\""
                + f.getPath() + "\",\"name\":\"file\"}");
        com.google.gson.JsonObject info = data(answer("up1"));
        assertEquals(info.toString(), "纪要.txt", info.get("fileName").getAsString());
        String url = new com.google.gson.JsonParser().parse(info.get("data").getAsString()).getAsJsonObject().get("fileUrl").getAsString();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals("周五例会纪要", org.apache.commons.io.IOUtils.toString(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * The page's file put into the cloud disk where the user saves it (uploadFileToCloudDriver, 保存到此处),
     * then picked from the cloud disk (chooseCloudDriverFile): each answered to the page.
     */
    @Test
    public void theMiniAppsFileGoesIntoTheCloudDiskAndIsPickedFromIt() throws IOException {
        open();
        java.io.File f = file("方案.txt", "方案初稿");
        call("uploadFileToCloudDriver", "cd1", "{\"chooseUploadPath\":true,\"filePath\":\"" + f.getPath() + "\",\"fileName\":\"方案.txt\"}");
        android.app.Activity where = AppStart.next(mini);
        WorkBenchApps.tap(where, "保存到此处");
        WorkBenchApps.returnTo(mini, where);
        com.google.gson.JsonObject saved = data(answer("cd1"));
        assertTrue(saved.toString(), saved.get("state").getAsBoolean());
        assertEquals(saved.toString(), "方案.txt", saved.getAsJsonObject("file").get("name").getAsString());

        call("chooseCloudDriverFile", "cd2", "{}");
        android.app.Activity pick = AppStart.next(mini);
        WorkBenchApps.tap(pick, "方案.txt");
        WorkBenchApps.returnTo(mini, pick);
        com.google.gson.JsonObject picked = data(answer("cd2"));
        assertEquals(picked.toString(), "方案.txt", picked.get("name").getAsString());
    }

    /** The page's selectfile (照片, 网盘, 本地文件): 我的网盘 picked in the app's choice, a file put there by 云盘 picked: the page gets it. */
    @Test
    public void thePageSelectsAFileFromTheDisk() throws IOException {
        MainActivity main = AppStart.loginToMain();
        com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest.onTheDisk(main, "排班表.txt", "周一值班".getBytes("UTF-8"));
        open(main);
        call("selectfile", "sf1", "{\"count\":1,\"type\":7}");
        android.widget.ListView options = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        AppStart.pumpUntil(() -> options.getChildCount() > 1, WorkBenchApps.WAIT_MS);
        assertEquals("我的网盘", WorkBenchApps.texts(options.getChildAt(1)));
        com.belrebex.qoffice.biz.clouddisk.CloudDiskJobTest.attachFromTheDisk(mini, "排班表.txt");
        String answer = answer("sf1");
        assertTrue(answer, answer.contains("\"fileName\":\"排班表.txt\"") && answer.contains("\"fileSize\":12"));
    }

    /** The me tab's 意见反馈 opens the feedback app (10007); its button (the bridge's feedback) the feedback screen. */
    @Test
    public void theMeTabsFeedbackOpensTheFeedbackAppThenTheFeedbackScreen() {
        MainActivity main = AppStart.loginToMain();
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.tap(main, R.id.feedback_layout);
        mini = AppStart.next(main);
        AppStart.pumpUntil(() -> (page = webView(mini.getWindow().getDecorView())) != null
                && home(mini) != null, WorkBenchApps.WAIT_MS);
        assertTrue(home(mini), home(mini).matches("file:/.*/10007/1_0_0/index.html.*"));
        call("feedback", "cb1", "{}");
        android.app.Activity feedback = AppStart.next(mini);
        assertTrue(WorkBenchApps.texts(feedback), WorkBenchApps.withText(feedback, "产品体验") != null);
    }

    @Test
    public void theWorkBenchsMiniAppOpensAsksForTheUserAndItsActionsThenCloses() throws IOException {
        open();
        // the page's bridge script, from the base package that the app unzipped from its assets at start
        WebResourceResponse lib = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, "shinemosdk://20000/lib/jsbridge.js");
        assertTrue(org.apache.commons.io.IOUtils.toString(lib.getData(), StandardCharsets.UTF_8).contains("window.JSBridge"));

        String answer = call("getLoginUserInfo", "cb1", "{}");
        assertTrue(answer, answer.startsWith("javascript:window.JSBridge.onSuccess(\"cb1\",{\"code\":200,\"data\":{"));
        assertTrue(answer, answer.contains("\"name\":\"张三\"") && answer.contains("13800000001"));

        // the page asks which actions the app has, then calls one it lacks: the not-found answer comes back
        assertEquals("javascript:window.JSBridge.onSuccess(\"cb2\",{\"code\":200,\"data\":[true,true,false]})",
                call("checkmethod", "cb2", "{\"method\":[\"getLoginUserInfo\",\"close\",\"scanQRCodeX\"]}"));
        answer = call("scanQRCodeX", "cb3", "{}");
        assertTrue(answer, answer != null && answer.startsWith("javascript:window.JSBridge.onSuccess(\"cb3\"")
                && answer.contains("\"not found the method scanqrcodex\""));
        assertFalse(mini.isFinishing());

        call("close", "cb4", "{}");
        assertTrue(mini.isFinishing());
    }

    /** The page asks where the device is (location allowed), then for a place: the picker lists the places near, the one picked goes back to the page. */
    @Test
    public void thePageGetsThePositionAndAPlacePickedNearIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.at(32.2044, 119.4551);
        open();
        call("getlocation", "cb1", "{}");
        AppStart.pumpUntil(() -> shadowOf(page).getLastLoadedUrl().contains("\"cb1\""), WorkBenchApps.WAIT_MS);
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"lat\":32.2044") && answer.contains("\"lng\":119.4551") && answer.contains("市图书馆"));

        call("selectaddress", "cb2", "{}");
        PositionSendActivity places = AppStart.next(mini);
        WorkBenchApps.tap(places, "文化广场");
        WorkBenchApps.tap(places, "发送");
        WorkBenchApps.returnTo(mini, places);
        AppStart.pumpUntil(() -> shadowOf(page).getLastLoadedUrl().contains("\"cb2\""), WorkBenchApps.WAIT_MS);
        answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.contains("文化广场") && answer.contains("文化路9号") && answer.contains("32.2062"));
    }

    /** The page's own table: its update, delete and select take the values of their conditions as args, bound to the ? in them. */
    @Test
    public void thePagesTableTakesItsConditionsValuesAsArgs() {
        open();
        call("createTable", "db1", "{\"tableName\":\"mini_notes\",\"columnList\":[{\"column\":\"title\",\"type\":\"TEXT\"}]}");
        call("insert", "db2", "{\"tableName\":\"mini_notes\",\"list\":[{\"title\":\"周一例会\"},{\"title\":\"王五's 周报\"}]}");
        call("update", "db3", "{\"tableName\":\"mini_notes\",\"condition\":\"SET title = ? WHERE title = ?\",\"args\":[\"周二例会\",\"周一例会\"]}");
        call("delete", "db4", "{\"tableName\":\"mini_notes\",\"where\":\"title = ?\",\"args\":[\"王五's 周报\"]}");
        assertEquals("javascript:window.JSBridge.onSuccess(\"db5\",{\"code\":200,\"data\":[{\"title\":\"周二例会\"}]})",
                call("select", "db5", "{\"tableName\":\"mini_notes\",\"condition\":\"WHERE title <> ?\",\"args\":[\"周一例会\"]}"));
    }

    /** The page's calljs hands its data back to the page as it was, line breaks and all. */
    @Test
    public void thePagesCalljsGetsItsTextBackAsItWas() {
        open();
        assertEquals("第一行\n第二行\t完", data(call("calljs", "cj1", "{\"text\":\"第一行\\n第二行\\t完\"}")).get("text").getAsString());
    }

    /** The page's navigateBack without a delta goes back one page, the page that opened it shown again. */
    @Test
    public void thePagesNavigateBackGoesBackOnePage() {
        open();
        String first = home(mini);
        call("openurl", "nb1", "{\"url\":\"index.html?p=2\"}");
        AppStart.pumpUntil(() -> mini.getCurrentStack().size() == 2, WorkBenchApps.WAIT_MS);
        call("navigateBack", "nb2", "{}");
        AppStart.pumpUntil(() -> mini.getCurrentStack().size() == 1, WorkBenchApps.WAIT_MS);
        assertEquals(first, home(mini));
    }

    /** The mini app's openportal opens the portal named on its own screen, with its cards. */
    @Test
    public void theMiniAppOpensAPortal() {
        open();
        call("openportal", "cb1", "{\"portalId\":501,\"appName\":\"第二单位门户\"}");
        android.app.Activity portal = AppStart.next(mini);
        assertTrue(WorkBenchApps.texts(portal), portal instanceof com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity);
        WorkBenchApps.withText(portal, "第二单位门户");
        WorkBenchApps.withText(portal, "第二单位新闻3");
    }
}
