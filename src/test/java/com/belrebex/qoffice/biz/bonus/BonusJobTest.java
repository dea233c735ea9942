package com.belrebex.qoffice.biz.bonus;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.bonus.presenter.SendBonusActivity;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Traffic bonuses, opened as a web page's bridge link opens them (native://launchbonus through
 * CommonRedirectActivity): a colleague picked in the person picker, the bonus sent to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class BonusJobTest {

    private static SendBonusActivity launch(MainActivity main, int single, int total) {
        return WorkBenchApps.open(main, "native://launchbonus?data=" + Uri.encode(
                "{\"single\":" + single + ",\"total\":" + total + ",\"trafficId\":5,\"departments\":[]}"));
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
        assertEquals("10元", ((TextView) send.findViewById(R.id.tv_total_bonus_amount)).getText().toString());
        click(send, R.id.btn_send_bonus);
        AppStart.pumpUntil(() -> send.findViewById(R.id.ll_success).isShown(), WAIT_MS);
        assertEquals(texts(send), "10元", ((TextView) send.findViewById(R.id.tv_bonus_amount)).getText().toString());
    }

    /** An amount each larger than the whole budget: nobody could be given one, the screen closes. */
    @Test
    public void amountEachAboveTheBudgetClosesTheScreen() {
        SendBonusActivity send = launch(AppStart.loginToMain(), 40, 30);
        assertTrue(send.isFinishing());
    }
}
