package com.belrebex.qoffice.biz.rolodex;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.toast;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card holder (名片) opened from the work bench, against the servers' stand-in and its card service.
 */
@RunWith(RobolectricTestRunner.class)
public class RolodexJobTest {

    /** A card typed in: refused without a mobile number; with one, saved to the card service and listed. */
    @Test
    public void aCardTypedInIsSavedAndListed() {
        MainActivity main = AppStart.loginToMain();
        RolodexMainActivity holder = WorkBenchApps.openApp(main, "名片");
        for (int id : new int[] {R.id.back, R.id.img_search, R.id.rela_rolodex_import_photos,
                R.id.rela_rolodex_camera_scanning, R.id.title_tv, R.id.subtitle_tv}) AppStart.seen(holder.findViewById(id));
        tap(holder, R.id.rela_rolodex_manual_input);
        ActCardEditActivity form = AppStart.next(holder);
        type(form.name, "孙七");
        click(form.btnRight);
        toast("请填写手机号");
        // the 手机 row's value
        type(((android.view.View) withText(form, "手机").getParent()).findViewById(R.id.tv_value), "13900000007");
        AppStart.pause(1100);
        click(form.btnRight);
        toast("保存成功");
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        withText(holder, "孙七");
    }

    /** A card typed into the 名片 app (name and 手机) and saved to the card service; back on the main screen. */
    public static void saveCard(MainActivity main, String name, String mobile) {
        RolodexMainActivity holder = WorkBenchApps.openApp(main, "名片");
        tap(holder, R.id.rela_rolodex_manual_input);
        ActCardEditActivity form = AppStart.next(holder);
        type(form.name, name);
        type(((android.view.View) withText(form, "手机").getParent()).findViewById(R.id.tv_value), mobile);
        click(form.btnRight);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        withText(holder, name);
        AppStart.back(holder, main);
    }
}
