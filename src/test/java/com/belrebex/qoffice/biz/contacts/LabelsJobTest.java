package com.belrebex.qoffice.biz.contacts;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.contacts.PickersJobTest.into;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.tag.AddOrEditTagActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The contacts tab's labels (我的标签) against the servers' stand-in, members picked in the person picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class LabelsJobTest {

    /** My labels: a new label with a member picked in the person picker handed back to its form, saved and listed. */
    @Test
    public void aLabelGetsAMemberPickedInThePicker() {
        MainActivity main = AppStart.loginToMain();
        tap(withText(main, "通讯录"));
        withText(main, "示例单位");
        // the tab's own view takes the tap
        ((View) withText(main, "我的标签").getParent()).performClick();
        tap(withText(main, "新建常用组"));
        AddOrEditTagActivity form = AppStart.next(main);
        tap(withText(form, "添加人员"));
        SelectPersonActivity picker = AppStart.next(form);
        tap(withText(picker, "示例单位"));
        into(picker, "技术部");
        tap(withText(picker, "王五"));
        click(picker, R.id.btn_confirm);
        returnTo(form, picker);
        withText(form, "王五");
        type(form, R.id.tag_name_et, "项目组");
        tap(form, R.id.right_tv);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        AppStart.pumpUntil(() -> find(main.getWindow().getDecorView(), "项目组") != null, WAIT_MS);
    }

}
