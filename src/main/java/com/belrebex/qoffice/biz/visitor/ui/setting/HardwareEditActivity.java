/*
 * Edits or deletes one access device. onCreate takes the device from the static field and clears
 * it, then finishes at once if there is none. Otherwise it fills the name and serial number
 * fields. onViewClicked routes by view id: scan fills the serial number from the QR screen, delete
 * asks for confirmation before removing the device, and confirm checks the name before saving the
 * edit. Success of either request sets RESULT_OK and finishes.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.visitsrvstruct.VisitEquInfo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits or deletes one access device (set in sVisitEquInfo before starting): its name and its
 * code, which can be scanned.
 */
public class HardwareEditActivity extends SwipeBackActivity {

    /**
     * Matched against the request code in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 1000;

    /**
     * The device to edit, handed over by the list.
     */
    public static VisitEquInfo sVisitEquInfo;

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_scan)
    EditText mEdtScan;

    private VisitorManager mManager = new VisitorManager();
    /**
     * Private reference to the device, so the static field can be cleared right away.
     */
    private VisitEquInfo mEquInfo;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HardwareEditActivity.class));
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_hardware_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEquInfo = sVisitEquInfo;
        // Clearing the field means a later start without setting it finishes instead of showing an
        // old device. This also applies when the activity is recreated.
        sVisitEquInfo = null;
        if (mEquInfo == null) {
            finish();
            return;
        }
        mEdtName.setText(mEquInfo.getStrEquName());
        mEdtScan.setText(mEquInfo.getStrEquSn());
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fi_scan) {
            QrcodeActivity.startActivity(this, REQUEST_CODE_SCAN);
        } else if (id == R.id.btn_delete) {
            // The delete request is sent only after the dialog is confirmed. The device is
            // identified by its id.
            ShowDialogUtil.showDialog(this, "确定删除该设备？", () -> mCompositeSubscription.add(
                    mManager.deleteEquInfo(mEquInfo.getNEquId())
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::done, this::onFail)));
        } else if (id == R.id.btn_confirm) {
            String name = mEdtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入设备名称");
                return;
            }
            // Only the name is required, and the scanned code may be empty.
            mCompositeSubscription.add(mManager.editEquInfo(mEquInfo.getNEquId(), name, mEdtScan.getText().toString().trim())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::done, this::onFail));
        } else {
            // Any other view id finishes the screen without a result.
            finish();
        }
    }

    private void done() {
        // RESULT_OK tells the opener the device was changed or deleted.
        setResult(RESULT_OK);
        finish();
    }

    private void onFail(Throwable throwable) {
        ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> toast(msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            mEdtScan.setText(data.getStringExtra("data"));
        }
    }
}
