package com.belrebex.qoffice.biz.visitor;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import com.belrebex.core.widget.LimitEditText;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.visitor.ui.AddressListDialog;
import com.belrebex.qoffice.biz.visitor.ui.VisitorRegisterActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareAccessActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.HardwareListActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddOREditAddressActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddressActivity;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorSettingActivity;
import com.belrebex.standin.StandInServer;
import com.belrebex.uban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Visitors from the work bench: an org admin registers a visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobTest {

    @Test
    public void visitRegisteredOnItsScreensReachesTheVisitService() {
        Activity entry = WorkBenchApps.openNative(AppStart.loginToMain(), "630522");
        // the account is an org admin in the seed: its visitor screen offers registration among its items
        click(entry, R.id.reservation_item);
        VisitorRegisterActivity register = AppStart.next(entry);
        type(register, R.id.name_et, "孙七");
        type(register, R.id.phone_et, "13900000007");
        type(register, R.id.et_visitor_company, "甲公司");

        click(register, R.id.ll_visit_intent);
        ListView purposes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        purposes.performItemClick(null, 0, 0);

        click(register, R.id.ll_visit_address);
        AddressListDialog addresses = AppStart.next(register);
        WorkBenchApps.tap(addresses, "一号楼大厅");
        WorkBenchApps.returnTo(register, addresses);

        click(register, R.id.bt_submit);
        AppStart.pumpUntil(register::isFinishing, WorkBenchApps.WAIT_MS);
        List<VisitDetail> sent = StandInServer.get().kept(VisitDetail.class);
        VisitDetail visit = sent.get(sent.size() - 1);
        assertEquals("孙七", visit.getUser().getName());
        assertEquals("商务洽谈", visit.getVisitPurpose());
        assertEquals("一号楼大厅", visit.getDestAddress());
        assertEquals("10001", visit.getAdmitUsers().get(0).getUid());
    }

    /** The admin adds a visit address in the visitors' settings: the visit service keeps it, the list shows it. */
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

        List<VisitAddress> kept = StandInServer.get().kept(VisitAddress.class);
        assertEquals("二号楼前台", kept.get(kept.size() - 1).getAddress());
    }

    /** A device visitors pass, added in the settings (first without a name: refused): the device list shows it. */
    @Test
    public void deviceAddedInTheSettingsIsListed() {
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
        assertNotNull(WorkBenchApps.withText(list, "前台闸机"));
    }

    /** The visitors' settings, opened from the visitor app's entry screen by the org admin. */
    private static VisitorSettingActivity settings() {
        Activity entry = WorkBenchApps.openNative(AppStart.loginToMain(), "630522");
        click(entry, R.id.top_layout);
        return AppStart.next(entry);
    }
}
