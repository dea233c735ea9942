/*
 * Adds an access device. On create, the device types are loaded into the spinner, and mTypes holds
 * them in the same order as the spinner labels. Scan opens the QR screen, and its result fills the
 * code field. Save checks the name and the selected type, then adds the device. "from" decides
 * whether the device list opens before this screen finishes. Requests are added to the inherited
 * mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds an access device: its type, name and (scanned) code. Opened from the settings (from 1,
 * the first device: the device list follows) or from the device list (from 2).
 */
public class HardwareAccessActivity extends SwipeBackActivity {

    /**
     * Matched against the request code in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 1000;
    private static final int FROM_SETTING = 1;

    private final VisitorManager mManager = new VisitorManager();
    /**
     * Same order as the spinner labels, so a spinner position indexes this list directly.
     */
    private final List<VisitEquTypeInfo> mTypes = new ArrayList<>();
    @BindView(R.id.sp_type)
    Spinner mTypeSpinner;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_code)
    EditText mCode;
    private int mFrom;

    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, HardwareAccessActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as coming from the settings.
        mFrom = getIntent().getIntExtra("from", FROM_SETTING);
        setContentView(R.layout.activity_visitor_hardware_access);
        // Binding must come before the request, because its callback uses mTypeSpinner.
        ButterKnife.bind(this);
        initBack();
        mCompositeSubscription.add(mManager.getVisitEquTypeInfoList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> {
                    // Clearing first keeps mTypes and the spinner in step. Null types leave both
                    // empty.
                    mTypes.clear();
                    List<String> names = new ArrayList<>();
                    if (types != null) {
                        mTypes.addAll(types);
                        for (VisitEquTypeInfo type : types) {
                            names.add(type.getStrEquType());
                        }
                    }
                    mTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
                }, this::onFail));
    }

    @OnClick(R.id.btn_scan)
    void scan() {
        QrcodeActivity.startActivity(this, REQUEST_CODE_SCAN);
    }

    @OnClick(R.id.btn_save)
    void add() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.screens_device_name_empty));
            return;
        }
        // The position is -1 when nothing is selected. The range check also rejects saving before
        // the types have loaded or when there are none.
        int position = mTypeSpinner.getSelectedItemPosition();
        if (position < 0 || position >= mTypes.size()) {
            toast(getString(R.string.screens_device_type_empty));
            return;
        }
        // Only the name is required, and the code may be empty. The selected type's getNEquType
        // identifies the type.
        mCompositeSubscription.add(mManager.addEquInfo(name, mCode.getText().toString().trim(), mTypes.get(position).getNEquType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    // When opened from the settings, the device list is opened first so the user
                    // lands on it. When opened from the list, RESULT_OK alone informs the caller.
                    if (mFrom == FROM_SETTING) {
                        HardwareListActivity.startActivity(this);
                    }
                    setResult(RESULT_OK);
                    finish();
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> toast(msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or missing data leaves the code field unchanged. Otherwise the "data"
        // extra replaces it.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            mCode.setText(data.getStringExtra("data"));
        }
    }
}
