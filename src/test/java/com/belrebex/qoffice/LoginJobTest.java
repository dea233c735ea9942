package com.belrebex.qoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.advert.AdDialogActivity;
import com.belrebex.qoffice.biz.guide.GuideActivity;
import com.belrebex.qoffice.biz.login.InputCodeActivity;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.LoginSelectOrgActivity;
import com.belrebex.qoffice.biz.login.PrivacyActivity;
import com.belrebex.qoffice.biz.login.RegisterActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Logging in from the launcher against the servers' stand-in: with a check code, with the password, and
 * with a phone number the servers don't know.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void freshInstall() {
        SharePrefsManager.getCommonInstance().editor().clear().commit();
        AccountUtils.getInstance().clearData();
    }

    /** The main screen, its tabs those of the stand-in's portal menus, for the account that logged in. */
    private static void assertOnMainWithTabs(Activity screen) {
        assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
        List<String> titles = new ArrayList<>();
        for (int id : new int[]{R.id.tab_message_tv, R.id.tab_agenda_tv, R.id.tab_work_tv, R.id.tab_contact_tv,
                R.id.tab_service_tv}) {
            TextView title = screen.findViewById(id);
            if (AppStart.canSee(title)) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(Arrays.asList("消息", "工作台", "通讯录", "我的"), titles);
        assertEquals("20001", AccountUtils.getInstance().getUserId());
    }

    /** A check code login; the minute up, 获取语音验证码 has a new code read out (the one sent before no longer counts), and it logs in. */
    @Test
    public void checkCodeLoginLandsOnMain() {
        List<Activity> seen = new ArrayList<>();
        Activity end = AppStart.follow(AppStart.launch(), AppStart.PHONE, null, null, screen -> {
            seen.add(screen);
            if (screen instanceof InputCodeActivity) {
                String sent = StandInServer.get().checkCode(AppStart.PHONE);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
                TextView help = (TextView) AppStart.seen(screen.findViewById(R.id.can_not_get_text));
                android.text.Spanned text = (android.text.Spanned) help.getText();
                int voice = text.toString().indexOf("获取语音验证码");
                text.getSpans(voice, voice + 1, android.text.style.ClickableSpan.class)[0].onClick(help);
                AppStart.pumpUntil(() -> !sent.equals(StandInServer.get().checkCode(AppStart.PHONE)), 30_000);
            }
        });
        assertTrue(seen.stream().anyMatch(a -> a instanceof InputCodeActivity));
        assertOnMainWithTabs(end);
    }

    /**
     * A person of two orgs (李四) is asked for the org at a first login, under the title bar and its 返回, not at the
     * next: the one picked, 第三单位, is opened (its tabs, its name on 我的), and again at the next login.
     */
    @Test
    public void aFirstLoginOfAPersonOfTwoOrgsAsksForTheOrg() {
        List<String> asked = new ArrayList<>();
        // 第三单位's first tab, 日程, reads the calendar
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        Activity end = AppStart.follow(AppStart.launch(), "13800000002", AppStart.PASSWORD, null, screen -> {
            if (screen instanceof LoginSelectOrgActivity) {
                View third = WorkBenchApps.withText(screen, "第三单位");
                assertEquals("返回 | 选择单位 | 示例单位 | 第三单位", WorkBenchApps.texts(screen));
                // a row as tall as the app's other list rows, to be tapped
                assertTrue(((View) third.getParent()).getHeight() >= 48 * screen.getResources().getDisplayMetrics().density);
                ListView orgs = screen.findViewById(R.id.select_list);
                WorkBenchApps.tapItem(orgs, orgs.getPositionForView(third));
                asked.add(screen.getClass().getSimpleName());
            }
        });
        assertEquals(Arrays.asList("LoginSelectOrgActivity"), asked);
        assertOpened(end, "第三单位");

        freshInstall();
        List<Activity> again = new ArrayList<>();
        end = AppStart.follow(AppStart.launch(), "13800000002", AppStart.PASSWORD, null, again::add);
        assertFalse(again.stream().anyMatch(a -> a instanceof LoginSelectOrgActivity));
        assertOpened(end, "第三单位");
    }

    /** The main screen opened on that org (第三单位): the tabs its menus give (共享空间), its name on 我的. */
    private static void assertOpened(Activity main, String org) {
        assertTrue(AppStart.texts(main), main instanceof MainActivity);
        assertNotNull(AppStart.texts(main), WorkBenchApps.withText(main, "共享空间"));
        WorkBenchApps.tap(main, "我的");
        assertNotNull(AppStart.texts(main), WorkBenchApps.withText(main, org));
    }

    /** Then each tab opens its own page in turn; each tab shows its icon, the one picked in its own colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the icons' pictures decoded as on a device
    public void passwordLoginLandsOnMainAndItsTabsSwitch() {
        MainActivity main = AppStart.loginToMain();
        assertOnMainWithTabs(main);
        int[] tabs = {R.id.tab_message, R.id.tab_agenda, R.id.tab_work, R.id.tab_contacts};
        int[] icons = {R.id.tab_message_icon, R.id.tab_agenda_icon, R.id.tab_work_icon, R.id.tab_contacts_icon};
        String[] pages = {"message", "agenda", "work", "contacts"};
        for (int i = 0; i < tabs.length; i++) {
            AppStart.click(main, tabs[i]);
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(pages[i]);
            assertTrue(pages[i], page != null && page.isVisible());
            showsIcon(main, icons[i], 0xFF3A7BD5);
        }
        showsIcon(main, R.id.tab_message_icon, 0xFFC7CBD1);
    }

    /** Waits for the tab's icon to show its picture in that colour. */
    private static void showsIcon(MainActivity main, int icon, int colour) {
        SimpleDraweeView drawee = (SimpleDraweeView) AppStart.seen(main.findViewById(icon));
        AppStart.pumpUntil(() -> WorkBenchApps.picture(drawee) != null && WorkBenchApps.picture(drawee).getPixel(12, 12) == colour, 30_000);
    }

    /**
     * A phone the servers don't know (无法登录？ → the phone → 完成注册): a wrong check code refused, then with the
     * code sent the new person is logged in with the password chosen, and the me tab shows the name typed.
     */
    @Test
    public void aNewPhoneRegistersAndLogsInWithItsPassword() {
        String phone = "13912345678";
        Activity register = AppStart.follow(AppStart.launch(), phone, null, null, null);
        assertTrue(register.getClass().getName(), register instanceof RegisterActivity);
        // the form's fields found by their hints, the switch by its label, 完成 below the fields
        String code = StandInServer.get().checkCode(phone);
        TextView codeField = WorkBenchApps.field(register, "请输入验证码");
        WorkBenchApps.type(codeField, code.equals("000000") ? "111111" : "000000");
        WorkBenchApps.type(WorkBenchApps.field(register, "请输入密码"), "qaz741");
        assertNotNull(WorkBenchApps.withText(register, "显示密码"));
        WorkBenchApps.type(WorkBenchApps.field(register, "请再次输入新密码"), "qaz741");
        TextView name = WorkBenchApps.field(register, "请输入姓名");
        WorkBenchApps.type(name, "孙七");
        int[] field = new int[2], button = new int[2];
        name.getLocationInWindow(field);
        WorkBenchApps.withText(register, "完成").getLocationInWindow(button);
        assertTrue(button[1] > field[1]);
        WorkBenchApps.tap(register, "完成");
        AppStart.pumpUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertNull(shadowOf(register).peekNextStartedActivityForResult());

        WorkBenchApps.type(codeField, code);
        AppStart.pause(1000);
        WorkBenchApps.tap(register, "完成");
        AppStart.pumpUntil(() -> shadowOf(register).peekNextStartedActivityForResult() != null, 30_000);
        Activity main = AppStart.follow(AppStart.next(register), phone, "qaz741", null, null);
        assertTrue(AppStart.texts(main), main instanceof MainActivity);
        WorkBenchApps.tap(main, "我的");
        WorkBenchApps.withText(main, "孙七");
    }

    /**
     * 重置密码 on the login screen: a wrong check code refused, then with the code sent the new password kept:
     * the old one refused, the new one logs in.
     */
    @Test
    public void aPasswordResetReplacesTheOldPassword() {
        String phone = "13800000004";
        LoginActivity login = loginScreen();
        AppStart.type(login, R.id.tvPhone, phone);
        AppStart.click(login, R.id.reset_password);
        Activity input = AppStart.next(login);
        AppStart.click(input, com.belrebex.hwm.R.id.next_step);
        AppStart.pumpUntil(() -> shadowOf(input).peekNextStartedActivityForResult() != null, 30_000);
        RegisterActivity reset = AppStart.next(input);
        AppStart.type(reset, R.id.register_passwod_1, "wsx852");
        AppStart.type(reset, R.id.register_passwod_2, "wsx852");
        String code = StandInServer.get().checkCode(phone);
        AppStart.type(reset, R.id.register_checkcode, code.equals("000000") ? "111111" : "000000");
        AppStart.click(reset, com.belrebex.hwm.R.id.next_step);
        AppStart.pumpUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        AppStart.type(reset, R.id.register_checkcode, code);
        AppStart.pause(1000);
        AppStart.click(reset, com.belrebex.hwm.R.id.next_step);
        AppStart.pumpUntil(() -> shadowOf(reset).peekNextStartedActivityForResult() != null, 30_000);
        Activity main = AppStart.follow(AppStart.next(reset), phone, "wsx852", null, null);
        assertTrue(AppStart.texts(main), main instanceof MainActivity);

        LoginActivity again = loginScreen();
        AppStart.type(again, R.id.tvPhone, phone);
        AppStart.type(again, R.id.tvPasswd, AppStart.PASSWORD);
        AppStart.click(again, R.id.iv_agree);
        AppStart.click(again, R.id.ib_submit);
        AppStart.pumpUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 30_000);
    }

    /** The login screen from the launcher, on an install whose privacy terms were agreed to before. */
    private LoginActivity loginScreen() {
        freshInstall();
        SharePrefsManager.getCommonInstance().editor().putBoolean("AgreePrivacy", true).commit();
        AppStart.tapsAgain();
        return (LoginActivity) AppStart.follow(AppStart.launch(), null, null, null, null);
    }

    @Test
    public void emptyPhoneCannotBeSentAndMalformedOneIsRefused() {
        StandInServer.get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the bound 重置密码 and 新用户注册, no dead 忘记密码 and 注册 beside them
        View root = login.getWindow().getDecorView();
        assertTrue(WorkBenchApps.withText(root, "重置密码") != null && WorkBenchApps.withText(root, "新用户注册") != null);
        assertNull(AppStart.texts(login), WorkBenchApps.withText(root, "忘记密码"));
        assertNull(AppStart.texts(login), WorkBenchApps.withText(root, "注册"));
        for (int id : new int[] {R.id.tv_cannot_login, R.id.more, R.id.more_help}) AppStart.seen(login.findViewById(id));
        AppStart.type(login, R.id.tvPasswd, AppStart.PASSWORD);
        AppStart.click(login, R.id.iv_agree);
        assertFalse(login.findViewById(R.id.ib_submit).isEnabled());

        AppStart.type(login, R.id.tvPhone, "1380000000");
        AppStart.type(login, R.id.tvPasswd, AppStart.PASSWORD);
        AppStart.click(login, R.id.ib_submit);
        AppStart.pumpUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // 无法登录？: a phone short of 11 digits gets no check code; the servers' answer shows
        AppStart.click(login, R.id.tv_cannot_login);
        Activity input = AppStart.next(login);
        AppStart.type(input, R.id.register_phone, "1371234");
        AppStart.click(input, com.belrebex.hwm.R.id.next_step);
        AppStart.pumpUntil(() -> "手机号格式错误".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    /** The privacy screen agrees only once its tick is set. */
    @Test
    public void privacyAgreesOnlyAfterTheTick() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WorkBenchApps.click(privacy.findViewById(R.id.tv_agree));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, SharePrefsManager.getCommonInstance().getBoolean("AgreePrivacy", false));

        WorkBenchApps.click(privacy.findViewById(R.id.remember_privacy));
        shadowOf(Looper.getMainLooper()).idle();
        WorkBenchApps.click(privacy.findViewById(R.id.tv_agree));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, SharePrefsManager.getCommonInstance().getBoolean("AgreePrivacy", false));
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
    }
    /** Puts bytes on the file server, as the servers' publishing does. */
    private static void publish(String path, byte[] bytes) throws Exception {
        StandInServer.get();
        HttpURLConnection put = (HttpURLConnection) new URL(FILES + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, put.getResponseCode());
    }

    private static final String FILES = "https://gov-portal.example:21006/";

    /**
     * An advert the org published (SplashScreen.getConfig) shows at the next start with its countdown: a tap on it
     * opens the main screen and its link; at the start after, 跳过 goes straight to the main screen.
     */
    @Test
    public void aPublishedAdvertShowsAtTheNextStartWithItsCountdownSkipAndLink() throws Exception {
        long now = System.currentTimeMillis();
        publish("advert/1001/1.png", Files.readAllBytes(Paths.get("stubs/server/icons/1.png")));
        String link = FILES + "advert/1001/1.html";
        publish("advert/1001/1.json", ("{\"adId\": 1, \"adName\": \"春季招聘\", \"imgUrl\": \"" + FILES + "advert/1001/1.png\", "
                + "\"action\": \"" + link + "\", \"over\": 0, \"splashScreenTime\": 3, \"startTime\": " + (now - 3_600_000)
                + ", \"endTime\": " + (now + 3_600_000) + "}").getBytes(StandardCharsets.UTF_8));
        AppStart.loginToMain();
        AppStart.pumpUntil(() -> !DatabaseManager.getInstance().getAdvertManager().queryByPosition(0, 1001).isEmpty(), 30_000);

        Activity splash = AppStart.launch();
        TextView count = splash.findViewById(R.id.spalash_time);
        AppStart.pumpUntil(() -> AppStart.canSee(count) && count.getText().toString().startsWith("跳过"), 30_000);
        AppStart.click(splash, R.id.spalash_picture);
        AppStart.pumpUntil(splash::isFinishing, 30_000);
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(i.getData() != null ? i.getData().toString() : i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()) && started.contains(link));

        AppStart.tapsAgain();
        Activity again = AppStart.launch();
        TextView skip = again.findViewById(R.id.spalash_time);
        AppStart.pumpUntil(() -> AppStart.canSee(skip) && skip.getText().toString().startsWith("跳过"), 30_000);
        AppStart.click(again, R.id.spalash_time);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // left by back during the countdown: the main screen opens no more
        AppStart.tapsAgain();
        Activity left = AppStart.launch();
        TextView counting = left.findViewById(R.id.spalash_time);
        AppStart.pumpUntil(() -> AppStart.canSee(counting) && counting.getText().toString().startsWith("跳过"), 30_000);
        left.finish();
        AppStart.leave(left);
        AppStart.pause(4_000);
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    /** An advert pushed to the user (IM type 23) shows its image in a dialog over the main screen; a tap opens its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPushedAdvertShowsItsDialog() throws Exception {
        publish("advert/push/2.png", Files.readAllBytes(Paths.get("stubs/server/icons/1.png")));
        MainActivity main = AppStart.loginToMain();
        String link = FILES + "advert/push/2.html";
        ImMessage ad = new ImMessage();
        ad.setExtdata(("{\"image\": \"" + FILES + "advert/push/2.png\", \"action\": \"" + link + "\"}").getBytes(StandardCharsets.UTF_8));
        StandInServer.get().push(20001L, "SingleChat", "notifyMsg", "10101", 23, PackData.struct2String(ad),
                false, 0L, System.currentTimeMillis(), false);
        AppStart.pumpUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 30_000);
        AdDialogActivity dialog = AppStart.next(main);
        AppStart.seen(dialog.findViewById(R.id.fi_close));
        AppStart.click(dialog, R.id.iv_ad);
        assertTrue(dialog.isFinishing());
        assertEquals(link, shadowOf(dialog).getNextStartedActivity().getData().toString());
    }

    /**
     * Guide images given for the version the app runs (put beside its releases) show the guide once at the next
     * start, whose 进入 goes on to the main screen; the start after goes straight there.
     */
    @Test
    public void aVersionGuideShowsOnceAtTheNextStart() throws Exception {
        publish("release/baas/1.3.8/guide/1.png", Files.readAllBytes(Paths.get("stubs/server/icons/1.png")));
        AppStart.loginToMain();
        AppStart.pumpUntil(() -> SharePrefsManager.getCommonInstance().getString("upgrade_version_images1.3.8", "").contains("guide"), 30_000);

        Activity guide = AppStart.follow(AppStart.launch(), null, null, null, null);
        assertTrue(AppStart.texts(guide), guide instanceof GuideActivity);
        AppStart.click(guide, R.id.tv_enter);
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        Activity next = AppStart.follow(AppStart.launch(), null, null, null, null);
        assertTrue(AppStart.texts(next), next instanceof MainActivity);
    }
}
