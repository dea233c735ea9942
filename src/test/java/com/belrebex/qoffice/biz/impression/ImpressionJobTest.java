package com.belrebex.qoffice.biz.impression;

import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Impression labels: the user's info screen shows the labels colleagues gave, one opened to who gave it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ImpressionJobTest {

    @Test
    public void labelsShownAndOneOpensToWhoGaveIt() {
        MainActivity main = AppStart.loginToMain();
        tap(main, "我的");
        tap(main, R.id.linear_info);
        Activity info = AppStart.next(main);
        tap(info, "认真负责 2");
        ImpressionDetailActivity detail = AppStart.next(info);
        assertNotNull(texts(detail), withText(detail, "李四"));
        assertNotNull(texts(detail), withText(detail, "赵六"));
    }
}
