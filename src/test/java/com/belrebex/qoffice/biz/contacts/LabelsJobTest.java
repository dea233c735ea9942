package com.belrebex.qoffice.biz.contacts;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.find;
import static com.belrebex.qoffice.biz.WorkBenchApps.returnTo;
import static com.belrebex.qoffice.biz.WorkBenchApps.row;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.contacts.PickersJobTest.into;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.tag.AddOrEditTagActivity;
import com.belrebex.qoffice.biz.tag.TagDetailActivity;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The contacts tab's labels (我的标签) against the servers' stand-in, members picked in the person picker.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsJobTest {

    /**
     * My labels: a new label with members picked in the person picker handed back to its form, saved, listed, its
     * members together; renamed and deleted, as each shows when reopened, and listed to its maker only.
     */
    @Test
    public void aLabelGetsAMemberPickedInThePicker() {
        MainActivity main = myLabels(AppStart.loginToMain());
        tap(withText(main, "新建常用组"));
        AddOrEditTagActivity form = AppStart.next(main);
        tap(withText(form, "添加人员"));
        SelectPersonActivity picker = AppStart.next(form);
        tap(withText(picker, "示例单位"));
        into(picker, "技术部");
        tap(withText(picker, "王五"));
        // and 李四 of another department
        picker.onBackPressed();
        into(picker, "综合部");
        tap(withText(picker, "李四"));
        click(picker, R.id.btn_confirm);
        returnTo(form, picker);
        withText(form, "王五");
        assertNotNull(texts(form), find(form.getWindow().getDecorView(), "李四"));
        type(form, R.id.tag_name_et, "项目组");
        tap(form, R.id.right_tv);
        AppStart.pumpUntil(form::isFinishing, WAIT_MS);
        AppStart.pumpUntil(() -> find(main.getWindow().getDecorView(), "项目组") != null, WAIT_MS);
        // the label opened: its members listed together
        AppStart.pause(1000);
        tap(withText(main, "项目组"));
        TagDetailActivity label = AppStart.next(main);
        withText(label, "王五");
        assertNotNull(texts(label), find(label.getWindow().getDecorView(), "李四"));
        // renamed from its menu
        tap(label, com.belrebex.hwm.R.id.more_icon);
        ContactsJobTest.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑"));
        AddOrEditTagActivity edit = AppStart.next(label);
        type(edit, R.id.tag_name_et, "研发组");
        tap(edit, R.id.right_tv);
        AppStart.pumpUntil(edit::isFinishing, WAIT_MS);
        // 李四, one of its members, has no such label of his own
        MainActivity lisi = myLabels(AppStart.loginToMain("13800000002", AppStart.PASSWORD));
        AppStart.pause(2000);
        assertNull(texts(lisi), find(lisi.getWindow().getDecorView(), "研发组"));
        // reopened on a fresh install: renamed; deleted by a long press, then gone when reopened
        MainActivity again = myLabels(AppStart.loginToMain());
        withText(again, "研发组");
        assertNull(texts(again), find(again.getWindow().getDecorView(), "项目组"));
        WorkBenchApps.longTap(row(again, "研发组"));
        tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> find(again.getWindow().getDecorView(), "研发组") == null, WAIT_MS);
        MainActivity third = myLabels(AppStart.loginToMain());
        AppStart.pause(2000);
        assertNull(texts(third), find(third.getWindow().getDecorView(), "研发组"));
    }

    /** The contacts tab's 我的标签 page. */
    private static MainActivity myLabels(MainActivity main) {
        tap(withText(main, "通讯录"));
        withText(main, "示例单位");
        // the tab's own view takes the tap
        WorkBenchApps.click(((View) withText(main, "我的标签").getParent()));
        withText(main, "新建常用组");
        return main;
    }

}
