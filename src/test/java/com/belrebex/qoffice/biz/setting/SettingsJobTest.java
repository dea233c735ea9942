package com.belrebex.qoffice.biz.setting;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.Md5Util;
import com.belrebex.protocol.lzfeedback.ProblemFeedBack;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.homepage.PortalJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The me tab's settings against the servers' stand-in: the hand lock set, asked for after a while away
 * from the app, then checked by LockActivity (a wrong pattern first); about (its pages); feedback sent (not before
 * a type and a text); the login password changed; a new phone asked for by the system's notice, with the password.
 */
@RunWith(RobolectricTestRunner.class)
// the screens' lock clock (AppBaseActivity's System.currentTimeMillis) is the looper's: minutes away pass at once
@Config(instrumentedPackages = "com.belrebex.base.core.AppBaseActivity")
public class SettingsJobTest {

    @Test
    public void handLockSetThenCheckedWithAWrongPatternFirst() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        tap(main, R.id.setting_layout);
        Activity settings = AppStart.next(main);
        tap(settings, "账号与安全");
        Activity safe = AppStart.next(settings);
        tap(safe, "手势密码");
        LockSetupActivity setup = AppStart.next(safe);
        // drawn twice, the same: an L from the top left
        draw(setup, 0, 3, 6, 7, 8);
        assertTrue(texts(setup), withText(setup.getWindow().getDecorView(), "请再次绘制手势密码") != null);
        draw(setup, 0, 3, 6, 7, 8);
        assertTrue(texts(setup), setup.isFinishing());
        assertEquals("03678", SharePrefsManager.getInstance().getString(LockActivity.LOCK_KEY));

        // four minutes away from the app: back in it, the pattern is asked for
        AppStart.backTo(safe, setup);
        AppStart.awayAndBack(safe, Duration.ofMinutes(4));
        LockActivity asked = AppStart.next(safe);
        assertTrue(texts(asked), withText(asked.getWindow().getDecorView(), "请绘制手势密码") != null);
        AppStart.seen(asked.findViewById(R.id.more_login));
        draw(asked, 0, 3, 6, 7, 8);
        assertTrue(asked.isFinishing());
        AppStart.backTo(safe, asked);

        AppStart.pause(1200);
        tap(safe, "手势密码");
        LockActivity lock = AppStart.next(safe);
        draw(lock, 0, 1, 2, 5);
        assertTrue(texts(lock), withText(lock.getWindow().getDecorView(), "手势密码错误，4次以后将重新登录") != null);
        assertTrue(!lock.isFinishing());
        draw(lock, 0, 3, 6, 7, 8);
        // the old pattern right: a new one is asked for
        assertTrue(lock.isFinishing());
        assertTrue(AppStart.next(lock) instanceof LockSetupActivity);
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackIsSent() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        tap(main, R.id.setting_layout);
        Activity settings = AppStart.next(main);
        tap(settings, "关于");
        Activity about = AppStart.next(settings);
        assertTrue(texts(about), withText(about, "1.3.8") != null);

        // 功能介绍 and 隐私政策 open their pages from the file server; 版本更新's button says what it does
        tap(about, "功能介绍");
        Activity intro = AppStart.next(about);
        AppStart.pumpUntil(() -> PortalJobTest.webUrl(intro) != null, WAIT_MS);
        assertTrue(PortalJobTest.read(PortalJobTest.webUrl(intro)).contains("<title>功能介绍</title>"));
        AppStart.back(intro, about);
        AppStart.pause(1200);
        tap(about, "隐私政策");
        Activity privacy = AppStart.next(about);
        AppStart.pumpUntil(() -> PortalJobTest.webUrl(privacy) != null, WAIT_MS);
        assertTrue(PortalJobTest.read(PortalJobTest.webUrl(privacy)).contains("<title>隐私政策</title>"));
        AppStart.back(privacy, about);
        AppStart.pause(1200);
        tap(about, "版本更新");
        Activity upgrade = AppStart.next(about);
        assertTrue(texts(upgrade), withText(upgrade, "安装新版本") != null);
        AppStart.back(upgrade, about);

        AppStart.pause(1200);
        tap(settings, "意见反馈");
        Activity feedback = AppStart.next(settings);
        assertFalse(feedback.findViewById(R.id.submit).isEnabled());
        // the types are the server's: 功能建议 among them
        tap(feedback, "功能建议");
        type(feedback, R.id.etFeedbackOpinion, "消息提醒太晚");
        tap(feedback, R.id.submit);
        AppStart.pumpUntil(feedback::isFinishing, WAIT_MS);
        ProblemFeedBack sent = StandInServer.get().kept(ProblemFeedBack.class).get(0);
        assertEquals("消息提醒太晚", sent.getProblemDesc());
        assertEquals(4, sent.getProblemType());
    }

    /**
     * 账号与安全 → 登录密码: a wrong old password refused (原密码错误), the right one changes it and the new one
     * logs in; 指纹解锁's switch shows its label.
     */
    @Test
    public void theLoginPasswordIsChangedOnlyWithTheOldOne() {
        MainActivity main = AppStart.loginToMain("13800000003", AppStart.PASSWORD);
        tap(main, "我的");
        tap(main, R.id.setting_layout);
        Activity settings = AppStart.next(main);
        tap(settings, "账号与安全");
        Activity safe = AppStart.next(settings);
        tap(safe, "登录密码");
        Activity password = AppStart.next(safe);
        type(WorkBenchApps.field(password, "请输入原密码"), "999999");
        type(WorkBenchApps.field(password, "请输入新密码"), "qaz741");
        type(WorkBenchApps.field(password, "请再次输入新密码"), "qaz741");
        tap(password, "完成");
        AppStart.pumpUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertFalse(password.isFinishing());
        type(WorkBenchApps.field(password, "请输入原密码"), AppStart.PASSWORD);
        AppStart.pause(1200);
        tap(password, "完成");
        AppStart.pumpUntil(password::isFinishing, WAIT_MS);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // kept salted: not the new password's bare MD5
        assertNotEquals(Md5Util.getStringMD5("qaz741"), SharePrefsManager.getCommonInstance().getString("password"));

        AppStart.backTo(safe, password);
        AppStart.pause(1200);
        tap(safe, "指纹解锁");
        Activity fingerprint = AppStart.next(safe);
        assertTrue(texts(fingerprint), withText(fingerprint, "指纹解锁") != null);

        // left as the user leaves the app: a screen left started would take a later test's events (EventBus)
        AppStart.leave(AppStart.loginToMain("13800000003", "qaz741"));
    }

    /**
     * The system account's notice (type 25, a dialog) asks for a new phone: confirmed, 更换手机号 asks for the
     * password, a wrong one refused (密码错误 请重试), the right one goes on to the new phone, a malformed one refused
     * (手机号格式错误); its check code, a wrong one refused, changes the phone (更换手机号成功).
     */
    @Test
    public void aNewPhoneIsAskedForOnlyWithThePassword() {
        MainActivity main = AppStart.loginToMain("13800000004", AppStart.PASSWORD);
        ImMessage notice = new ImMessage();
        notice.setType(25);
        notice.setExtdata("{\"title\":\"请更换手机号\",\"desc\":[\"您的手机号已停用\"],\"dialogType\":1}".getBytes());
        StandInServer.get().push(20004, "SingleChat", "notifyMsg", "10003", 25, PackData.struct2String(notice),
                false, 900251L, System.currentTimeMillis(), false);
        AppStart.pumpUntil(() -> shadowOf(main).peekNextStartedActivity() != null, WAIT_MS);
        Activity dialog = AppStart.next(main);
        assertTrue(texts(dialog), withText(dialog, "您的手机号已停用") != null);
        tap(dialog, "确定");
        Activity change = AppStart.next(dialog);
        tap(change, "更换手机号");
        Activity password = AppStart.next(change);
        type(WorkBenchApps.field(password, "请输入密码"), "000000");
        tap(password, "确定");
        AppStart.pumpUntil(() -> "密码错误 请重试".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertFalse(password.isFinishing());
        type(WorkBenchApps.field(password, "请输入密码"), AppStart.PASSWORD);
        AppStart.pause(1200);
        tap(password, "确定");
        AppStart.pumpUntil(password::isFinishing, WAIT_MS);
        Activity phone = AppStart.next(password);
        assertTrue(texts(phone), withText(phone, "更换手机号") != null);
        // a malformed number (7 digits) refused by the server, the screen kept
        type(WorkBenchApps.field(phone, "请输入新手机号码"), "1391111");
        tap(phone, "下一步");
        AppStart.pumpUntil(() -> "手机号格式错误".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        assertTrue(shadowOf(phone).peekNextStartedActivity() == null);
        type(WorkBenchApps.field(phone, "请输入新手机号码"), "13800000044");
        AppStart.pause(1200);
        tap(phone, "下一步");
        Activity code = AppStart.next(phone);
        type(WorkBenchApps.field(code, "验证码"), "000000".equals(StandInServer.get().checkCode("13800000044")) ? "111111" : "000000");
        tap(code, "完成");
        AppStart.pumpUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
        type(WorkBenchApps.field(code, "验证码"), StandInServer.get().checkCode("13800000044"));
        AppStart.pause(1200);
        tap(code, "完成");
        AppStart.pumpUntil(() -> "更换手机号成功".equals(ShadowToast.getTextOfLatestToast()), WAIT_MS);
    }

    /** A finger drawn over the pattern's dots (row * 3 + column), touching each dot's centre. */
    static void draw(Activity screen, int... cells) {
        View grid = screen.findViewById(R.id.lock_pattern);
        float size = Math.min(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(),
                grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = grid.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            float y = grid.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            touch(grid, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length - 1) {
                touch(grid, t, MotionEvent.ACTION_UP, x, y);
            }
        }
        AppStart.pause(100);
    }

    private static void touch(View grid, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        grid.dispatchTouchEvent(e);
        e.recycle();
    }
}
