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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.uban.R;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Traffic bonuses from the work bench's 流量红包, the bonus web app's page (served by the stand-in), whose
 * send opens the app's send screen through its bridge link (native://launchbonus): a colleague picked in
 * the person picker, the bonus sent to the stand-in.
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
}
