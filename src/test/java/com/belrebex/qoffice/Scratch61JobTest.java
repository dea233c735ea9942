package com.belrebex.qoffice;

import android.view.View;
import android.widget.TextView;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** scratch, not committed */
@RunWith(RobolectricTestRunner.class)
public class Scratch61JobTest {
    static void press(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppStart.pause(300);
    }

    @Test
    public void survey() {
        MainActivity main = AppStart.loginToMain();
        press(WorkBenchApps.find(main.getWindow().getDecorView(), "通讯录"));
        AppStart.pause(5000);
        TabLayout tabs = main.findViewById(com.belrebex.uban.R.id.tab_layout);
        Dump61.dump(main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            AppStart.pause(1000);
            android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888);
            long t0 = System.nanoTime();
            main.getWindow().getDecorView().draw(new android.graphics.Canvas(bm));
            System.out.println("draw ns " + (System.nanoTime() - t0) + " roots=" + java.util.Arrays.toString(android.view.WindowManagerGlobal.getInstance().getViewRootNames()));
            android.support.v4.view.ViewPager vp = main.findViewById(com.belrebex.uban.R.id.vhl_viewpager);
            System.out.println("=== TAB " + i + " " + tabs.getTabAt(i).getText() + " cur=" + vp.getCurrentItem() + " sx=" + vp.getScrollX() + " attached=" + vp.isAttachedToWindow() + " layoutReq=" + vp.isLayoutRequested());
        }
    }
}
