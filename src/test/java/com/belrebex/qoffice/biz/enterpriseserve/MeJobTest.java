package com.belrebex.qoffice.biz.enterpriseserve;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The me tab against the servers' stand-in: the user's name and org, the info screen, the sex changed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MeJobTest {

    @Test
    public void meTabShowsTheUserAndEditsTheInfo() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        View me = main.findViewById(R.id.linear_info);
        assertTrue(texts(main), withText(me.getRootView(), "张三") != null && withText(me.getRootView(), "示例单位") != null);
        tap(main, R.id.linear_info);
        Activity info = AppStart.next(main);
        assertTrue(texts(info), withText(info, "13800000001") != null && withText(info, "综合部") != null);
        tap(info, R.id.sex);
        ChooseType sex = info.findViewById(R.id.choose_Type);
        sex.setSelected("女");
        tap(sex.findViewById(R.id.btnConfirm));
        assertEquals("女", sexShown(info));

        // the screen opened again with nothing kept on the phone: the sex comes from the stand-in
        SharePrefsManager.getInstance().remove("SEX2");
        info.finish();
        AppStart.pause(1200);
        tap(main, R.id.linear_info);
        Activity again = AppStart.next(main);
        AppStart.pumpUntil(() -> "女".equals(sexShown(again)), WAIT_MS);
    }

    private static String sexShown(Activity info) {
        return ((TextView) info.findViewById(R.id.sex_text)).getText().toString();
    }
}
