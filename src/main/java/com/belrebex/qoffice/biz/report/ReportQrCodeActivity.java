/*
 * Hosts the report QR code screen: onCreate puts a new ReportQrCodeFragment into the fl_container
 * view of the layout returned by provideLayout, and tapping the close control finishes the
 * activity. The close click arrives through ReportQrCodeActivity_ViewBinding, which calls
 * onCloseClicked.
 */
package com.belrebex.qoffice.biz.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.report.fragment.ReportQrCodeFragment;
import com.belrebex.uban.R;

public class ReportQrCodeActivity extends SwipeBackActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ReportQrCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_report_qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportQrCodeFragment reportQrCodeFragment = ReportQrCodeFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so a fragment restored into fl_container after recreation is
        // swapped out instead of having a second one stacked on top.
        transaction.replace(R.id.fl_container, reportQrCodeFragment);
        // Does not throw if the activity state has already been saved, at the cost that the
        // transaction can be lost in that case.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.close_layout)
    public void onCloseClicked() {
        finish();
    }
}
