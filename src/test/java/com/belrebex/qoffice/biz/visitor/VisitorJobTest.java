package com.belrebex.qoffice.biz.visitor;

import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.belrebex.protocol.visitsrvstruct.VisitDetail;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import com.belrebex.qoffice.biz.visitor.ui.AddressListDialog;
import com.belrebex.qoffice.biz.visitor.ui.VisitorRegisterActivity;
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
}
