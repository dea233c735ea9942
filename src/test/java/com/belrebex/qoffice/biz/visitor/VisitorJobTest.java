package com.belrebex.qoffice.biz.visitor;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.contacts.PickersJobTest;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.visitor.ui.AddressListDialog;
import com.belrebex.qoffice.biz.visitor.ui.VisitRecordsActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorRegisterActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareAccessActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareEditActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareListActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddOREditAddressActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddressActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorPurposeActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorSettingActivity;
import com.belrebex.qoffice.biz.workbench.WorkbenchJobTest;
import com.belrebex.uban.R;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Visitors from the work bench: an org admin registers visits, their approval, records and access devices. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobTest {

    @Test
    public void visitRegisteredOnItsScreensReachesTheVisitService() {
        // the account is an org admin in the seed: its visitor screen offers registration among its items
        Activity entry = WorkBenchApps.openApp(AppStart.loginToMain(), "访客");
        VisitorRegisterActivity first = register(entry);

        // the visit's page the registration opened: the purpose and address picked and its visitor code, each row
        // under the one before, and no error
        VisitorDetailActivity opened = AppStart.next(first);
        View purpose = WorkBenchApps.withText(opened, "商务洽谈");
        View address = WorkBenchApps.withText(opened, "一号楼大厅");
        View code = ((View) WorkBenchApps.withText(opened, opened.getString(R.string.visit_code) + "：").getParent())
                .findViewById(R.id.content_tv);
        assertTrue(((TextView) AppStart.seen(code)).length() > 0);
        assertTrue(top(purpose) < top(address) && top(address) < top(code));
        assertNotEquals("未知错误", ShadowToast.getTextOfLatestToast());

        // back from it, a second visit: the records show both on one screen
        AppStart.back(opened, entry);
        AppStart.pause(1100);
        AppStart.back(AppStart.next(register(entry, "周八")), entry);
        AppStart.pause(1100);
        click(entry, R.id.histor_item);
        VisitRecordsActivity records = AppStart.next(entry);
        View newest = WorkBenchApps.withText(records, "周八");
        View earlier = WorkBenchApps.withText(records.getWindow().getDecorView(), "孙七");
        assertNotNull(newest);
        assertNotNull(earlier);
        assertTrue(onScreen(records, newest) && onScreen(records, earlier));

        // the first one opened: its purpose, address and the one receiving the visitor
        WorkBenchApps.tap(records, "孙七");
        VisitorDetailActivity detail = AppStart.next(records);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(detail, "一号楼大厅") != null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(detail, "商务洽谈"));
        assertEquals("张三", ((TextView) AppStart.seen(detail.findViewById(R.id.reception_people_tv))).getText().toString());
        AppStart.seen(WorkBenchApps.withText(detail, detail.getString(R.string.visitor_receptionist)));
        // waiting for the visit (待到访), made without approval: its maker may cancel it
        AppStart.seen(WorkBenchApps.withText(detail, detail.getString(R.string.visitor_cancel)));
    }

    /** 李四, made the org's receptionist in the settings, checks in by its code a visit waiting for its visitor. */
    @Test
    public void visitWaitingIsCheckedInByItsCode() {
        MainActivity main = AppStart.loginToMain();
        Activity entry = WorkBenchApps.openApp(main, "访客");
        click(entry, R.id.top_layout);
        VisitorSettingActivity settings = AppStart.next(entry);
        click(settings, R.id.reception_item);
        PickersJobTest.pick(settings, "综合部/李四");
        AppStart.back(settings, entry);
        VisitorDetailActivity made = AppStart.next(register(entry, "钱小燕", true));
        String code = ((TextView) ((View) WorkBenchApps.withText(made, made.getString(R.string.visit_code) + "：").getParent())
                .findViewById(R.id.content_tv)).getText().toString();
        for (Activity screen : new Activity[] {made, entry, main}) {
            screen.finish();
            AppStart.leave(screen);
        }

        Activity desk = WorkBenchApps.openApp(AppStart.loginToMain("13800000002", "123456"), "访客");
        type(desk, R.id.code_et, code);
        click(desk, R.id.ib_submit);
        AppStart.pumpUntil(() -> shadowOf(desk).peekNextStartedActivity() != null, WorkBenchApps.WAIT_MS);
        VisitorDetailActivity byCode = AppStart.next(desk);
        WorkBenchApps.tap(byCode, byCode.getString(R.string.visitor_detail_confirm));
        WorkBenchApps.toast(byCode.getString(R.string.visitor_confirm_success));
    }

    /** The admin adds a purpose of visits in the settings: listed there, and offered on 访客登记. */
    @Test
    public void purposeAddedInTheSettingsIsOfferedOnRegistering() {
        Activity entry = WorkBenchApps.openApp(AppStart.loginToMain(), "访客");
        click(entry, R.id.top_layout);
        VisitorSettingActivity settings = AppStart.next(entry);
        click(settings, R.id.purpose_item);
        VisitorPurposeActivity purposes = AppStart.next(settings);
        WorkBenchApps.tap(purposes, purposes.getString(R.string.visitor_setting_add_purpose));
        type(ShadowDialog.getLatestDialog().findViewById(com.belrebex.hwm.R.id.editText), "参观学习");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.seen(WorkBenchApps.withText(purposes, "参观学习"));

        AppStart.back(purposes, settings);
        AppStart.back(settings, entry);
        click(entry, R.id.reservation_item);
        VisitorRegisterActivity register = AppStart.next(entry);
        click(register, R.id.ll_visit_intent);
        AppStart.seen(WorkBenchApps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参观学习"));
    }

    /** A purpose deleted in the settings is gone when reopened; the verify mode picked there is read back. */
    @Test
    public void purposeDeletedAndVerifyModePickedInTheSettingsAreKept() {
        Activity entry = WorkBenchApps.openApp(AppStart.loginToMain(), "访客");
        click(entry, R.id.top_layout);
        VisitorSettingActivity settings = AppStart.next(entry);
        click(settings, R.id.purpose_item);
        VisitorPurposeActivity purposes = AppStart.next(settings);
        WorkBenchApps.tap(purposes, purposes.getString(R.string.visitor_setting_add_purpose));
        type(ShadowDialog.getLatestDialog().findViewById(com.belrebex.hwm.R.id.editText), "培训交流");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        WorkBenchApps.tap(purposes, "培训交流");
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> !WorkBenchApps.texts(purposes).contains("培训交流"), WorkBenchApps.WAIT_MS);
        AppStart.back(purposes, settings);
        click(settings, R.id.purpose_item);
        VisitorPurposeActivity again = AppStart.next(settings);
        AppStart.pause(1_500);
        assertTrue(WorkBenchApps.texts(again).contains("商务洽谈"));
        assertFalse(WorkBenchApps.texts(again).contains("培训交流"));
        AppStart.back(again, settings);

        click(settings, R.id.id_card_item);
        WorkBenchApps.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), 2);
        AppStart.pause(1_000);
        AppStart.back(settings, entry);
        click(entry, R.id.top_layout);
        VisitorSettingActivity reopened = AppStart.next(entry);
        AppStart.pause(1_500);
        AppStart.seen(WorkBenchApps.withText(reopened, "人脸识别验证"));
    }

    /** The admin adds a visit address in the visitors' settings: the list shows it, and again when reopened. */
    @Test
    public void addressAddedInTheSettingsReachesTheVisitService() {
        VisitorSettingActivity settings = settings();
        click(settings, R.id.address_item);
        VisitorAddressActivity addresses = AppStart.next(settings);
        click(addresses, com.belrebex.hwm.R.id.add_btn);
        VisitorAddOREditAddressActivity add = AppStart.next(addresses);
        type(((LimitEditText) add.findViewById(R.id.content_et)).getContentEt(), "二号楼前台");
        click(add, R.id.save_btn);
        WorkBenchApps.returnTo(addresses, add);
        assertNotNull(WorkBenchApps.withText(addresses, "二号楼前台"));

        AppStart.back(addresses, settings);
        click(settings, R.id.address_item);
        VisitorAddressActivity again = AppStart.next(settings);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(again, "二号楼前台") != null, WorkBenchApps.WAIT_MS);

        // its 编辑 renames it, its 删除 deletes it: each as the list reads it when reopened
        AppStart.pause(1100);
        click(((ViewGroup) WorkBenchApps.withText(again, "二号楼前台").getParent()).getChildAt(1));
        VisitorAddOREditAddressActivity edit = AppStart.next(again);
        type(((LimitEditText) edit.findViewById(R.id.content_et)).getContentEt(), "三号楼前台");
        click(edit, R.id.save_btn);
        WorkBenchApps.returnTo(again, edit);
        VisitorAddressActivity edited = reopenAddresses(again, settings);
        assertNull(WorkBenchApps.withText(edited.getWindow().getDecorView(), "二号楼前台"));
        AppStart.pause(1100);
        click(((ViewGroup) WorkBenchApps.withText(edited, "三号楼前台").getParent()).getChildAt(2));
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(edited.getWindow().getDecorView(), "三号楼前台") == null, WorkBenchApps.WAIT_MS);
        assertNull(WorkBenchApps.withText(reopenAddresses(edited, settings).getWindow().getDecorView(), "三号楼前台"));
    }

    /** The addresses left and opened again from the settings, once the visit service has answered. */
    private static VisitorAddressActivity reopenAddresses(VisitorAddressActivity addresses, VisitorSettingActivity settings) {
        AppStart.back(addresses, settings);
        click(settings, R.id.address_item);
        VisitorAddressActivity again = AppStart.next(settings);
        WorkBenchApps.withText(again, "一号楼大厅");
        AppStart.pause(1000);
        return again;
    }

    /** A device visitors pass, added in the settings (first without a name: refused), listed, renamed and deleted. */
    @Test
    public void deviceAddedInTheSettingsIsListedEditedAndDeleted() {
        VisitorSettingActivity settings = settings();
        click(settings, R.id.hardware_access);
        HardwareAccessActivity add = AppStart.next(settings);
        AppStart.pumpUntil(() -> ((Spinner) add.findViewById(R.id.sp_type)).getCount() == 2, WorkBenchApps.WAIT_MS);
        click(add, R.id.btn_save);
        WorkBenchApps.toast("请输入设备名称");
        assertFalse(add.isFinishing());

        AppStart.pause(1100);
        type(add, R.id.et_name, "前台闸机");
        click(add, R.id.btn_save);
        AppStart.pumpUntil(add::isFinishing, WorkBenchApps.WAIT_MS);
        HardwareListActivity list = AppStart.next(add);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "前台闸机") != null, WorkBenchApps.WAIT_MS);

        // renamed on its edit screen, then deleted there
        click(list, R.id.tv_edit);
        HardwareEditActivity edit = AppStart.next(list);
        type(edit, R.id.edt_name, "后门闸机");
        click(edit, R.id.btn_confirm);
        AppStart.backTo(list, edit);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(list, "后门闸机") != null, WorkBenchApps.WAIT_MS);

        AppStart.pause(1100);
        click(list, R.id.tv_edit);
        HardwareEditActivity delete = AppStart.next(list);
        click(delete, R.id.btn_delete);
        WorkBenchApps.tap(ShadowDialog.getLatestDialog(), com.belrebex.base.R.id.dialog_confirm);
        AppStart.backTo(list, delete);
        AppStart.pumpUntil(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0,
                WorkBenchApps.WAIT_MS);
    }

    /**
     * With approval switched on in the settings, a visit registered opens its approval form, the approval web
     * app's page, in the app's web view; the page's submit and its close through the JS bridge (a web view
     * runs no script here: done as the page does them) leave the visit under approval in the records and its details.
     */
    @Test
    public void visitNeedingApprovalIsSubmittedOnItsApprovalPage() throws Exception {
        Activity entry = WorkBenchApps.openApp(AppStart.loginToMain(), "访客");
        click(entry, R.id.top_layout);
        VisitorSettingActivity settings = AppStart.next(entry);
        click(settings, R.id.need_approved_item);
        AppStart.pause(500);
        settings.finish();
        AppStart.backTo(entry, settings);

        VisitorRegisterActivity register = register(entry);
        CommonWebViewActivity approval = AppStart.next(register);
        String url = approvalForm(approval);
        assertTrue(url, url.matches("https://.*/api/approve/1/index.html#/create/.*\\?did=\\d+"));
        submitApproval(approval, "did");
        AppStart.backTo(entry, approval);

        AppStart.pause(1100);
        click(entry, R.id.histor_item);
        VisitRecordsActivity records = AppStart.next(entry);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(records, "孙七") != null, WorkBenchApps.WAIT_MS);
        String approving = records.getString(R.string.visit_type_approving);
        WorkBenchApps.tap(records, approving);
        VisitorDetailActivity detail = AppStart.next(records);
        AppStart.pumpUntil(() -> WorkBenchApps.withText(detail, "一号楼大厅") != null, WorkBenchApps.WAIT_MS);
        assertNotNull(WorkBenchApps.withText(detail, approving));

        // its creator cancels it there: the visit shows as cancelled, the button gone
        WorkBenchApps.tap(detail, detail.getString(R.string.visitor_cancel));
        assertNotNull(WorkBenchApps.withText(detail, detail.getString(R.string.visit_type_canceled)));
        assertNull(WorkBenchApps.withText(detail.getWindow().getDecorView(), detail.getString(R.string.visitor_cancel)));
        // back on the records its row reads cancelled
        AppStart.back(detail, records);
        AppStart.seen(WorkBenchApps.withText(records, records.getString(R.string.visit_type_canceled)));
        assertNull(WorkBenchApps.withText(records.getWindow().getDecorView(), approving));
        // 返回, under the pages, closes the records
        click(records, R.id.back);
        assertTrue(records.isFinishing());
    }

    /** The approval form open on that screen (the approval web app's page in its web view): its url once loaded, the page offering 提交审批. */
    public static String approvalForm(Activity approval) throws Exception {
        WebView[] page = new WebView[1];
        AppStart.pumpUntil(() -> (page[0] = webView(approval.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadedUrl() != null, WorkBenchApps.WAIT_MS);
        String url = shadowOf(page[0]).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8).contains("提交审批"));
        }
        return url;
    }

    /** The approval form's submit, a booking's data changed and the close through the JS bridge, as its page does them (a web view runs no script here): the id its url names by that key posted. */
    public static void submitApproval(Activity approval, String key) throws Exception {
        WebView page = webView(approval.getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        HttpURLConnection submit = (HttpURLConnection) new URL(new URL(url), "submit").openConnection();
        submit.setDoOutput(true);
        submit.getOutputStream().write((key + "=" + url.replaceAll(".*[?&]" + key + "=(\\d+).*", "$1")).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, submit.getResponseCode());
        if (key.equals("meetingInviteId")) { // a booking's: its data changed (the work data 41), told before the close
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8).contains("native://callclientupdate"));
            }
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "native://callclientupdate?callback=&data="
                    + Uri.encode("{\"iconId\":41,\"orgId\":" + url.replaceAll(".*[?&]orgId=(\\d+).*", "$1") + "}")));
        }
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "native://close?callback=&data=" + Uri.encode("{\"refresh\":1}")));
    }

    /** A visit registered from the entry screen: the form filled in and submitted, the screen ended. */
    private static VisitorRegisterActivity register(Activity entry) {
        return register(entry, "孙七");
    }

    private static VisitorRegisterActivity register(Activity entry, String visitor) {
        return register(entry, visitor, false);
    }

    /**
     * With today, a visit the desk may check in today: after 23:00 the form's default start (the next full hour) is
     * tomorrow, so the start is turned on its wheels to the next minute. In the day's last minute none is left today:
     * the user waits for midnight, when the default start is today.
     */
    private static VisitorRegisterActivity register(Activity entry, String visitor, boolean today) {
        if (today) {
            AppStart.pumpUntil(() -> TimeUtils.isToday(nextMinute()), 61_000);
        }
        click(entry, R.id.reservation_item);
        VisitorRegisterActivity register = AppStart.next(entry);
        if (today && !TimeUtils.isToday(TimeUtils.getDefaultRemindTime())) {
            WorkbenchJobTest.startAt(register, nextMinute());
        }
        type(register, R.id.name_et, visitor);
        type(register, R.id.phone_et, "13900000007");
        type(register, R.id.et_visitor_company, "甲公司");

        click(register, R.id.ll_visit_intent);
        ListView purposes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        WorkBenchApps.tapItem(purposes, 0);

        click(register, R.id.ll_visit_address);
        AddressListDialog addresses = AppStart.next(register);
        WorkBenchApps.tap(addresses, "一号楼大厅");
        WorkBenchApps.returnTo(register, addresses);

        click(register, R.id.bt_submit);
        AppStart.pumpUntil(register::isFinishing, WorkBenchApps.WAIT_MS);
        return register;
    }

    private static long nextMinute() {
        return System.currentTimeMillis() + 60_000;
    }

    /** The view lies within the screen's height. */
    private static boolean onScreen(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() <= screen.getWindow().getDecorView().getHeight();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static WebView webView(View v) {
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

    /** The visitors' settings, opened from the visitor app's entry screen by the org admin. */
    private static VisitorSettingActivity settings() {
        Activity entry = WorkBenchApps.openApp(AppStart.loginToMain(), "访客");
        click(entry, R.id.top_layout);
        VisitorSettingActivity settings = AppStart.next(entry);
        // the rows are filled once the settings come: 接待人 then reads its count or 请选择
        com.belrebex.core.widget.ItemMenuView reception = settings.findViewById(R.id.reception_item);
        AppStart.pumpUntil(() -> reception.getRightTv().getText().length() > 0, WorkBenchApps.WAIT_MS);
        return settings;
    }
}
