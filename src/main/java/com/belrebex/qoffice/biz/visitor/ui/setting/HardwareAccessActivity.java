package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds an access device: its type, name and (scanned) code. Opened from the settings (from 1,
 * the first device: the device list follows) or from the device list (from 2).
 */
public class HardwareAccessActivity extends SwipeBackActivity {

    private static final int REQUEST_CODE_SCAN = 1000;
    private static final int FROM_SETTING = 1;

    private final VisitorManager mManager = new VisitorManager();
    private final List<VisitEquTypeInfo> mTypes = new ArrayList<>();
    private Spinner mTypeSpinner;
    private EditText mName;
    private EditText mCode;
    private int mFrom;

    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, HardwareAccessActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrom = getIntent().getIntExtra("from", FROM_SETTING);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTypeSpinner = new Spinner(this);
        mName = new EditText(this);
        mName.setHint("设备名称");
        mCode = new EditText(this);
        mCode.setHint("设备编码");
        Button scan = new Button(this);
        scan.setText("扫码");
        scan.setOnClickListener(v -> QrcodeActivity.startActivity(this, REQUEST_CODE_SCAN));
        Button confirm = new Button(this);
        confirm.setText("保存");
        confirm.setOnClickListener(v -> add());
        root.addView(mTypeSpinner);
        root.addView(mName);
        root.addView(mCode);
        root.addView(scan);
        root.addView(confirm);
        setContentView(root);
        mCompositeSubscription.add(mManager.getVisitEquTypeInfoList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> {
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

    private void add() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入设备名称");
            return;
        }
        int position = mTypeSpinner.getSelectedItemPosition();
        if (position < 0 || position >= mTypes.size()) {
            toast("请选择设备类型");
            return;
        }
        mCompositeSubscription.add(mManager.addEquInfo(name, mCode.getText().toString().trim(), mTypes.get(position).getNEquType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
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
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            mCode.setText(data.getStringExtra("data"));
        }
    }
}
