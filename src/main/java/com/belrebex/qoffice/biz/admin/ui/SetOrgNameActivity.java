package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.admin.data.AdminManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the short name of an org.
 */
public class SetOrgNameActivity extends AppBaseActivity {

    private final AdminManager mAdminManager = new AdminManager();
    private EditText mName;
    private long mOrgId;

    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, SetOrgNameActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mName = new EditText(this);
        mName.setHint("请输入企业简称");
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        root.addView(mName);
        root.addView(save);
        setContentView(root);
        mCompositeSubscription.add(mAdminManager.getOrgsCustomName(mOrgId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> mName.setText(String.valueOf(name)), throwable -> {
                }));
    }

    private void save() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入企业简称");
            return;
        }
        mCompositeSubscription.add(mAdminManager.setOrgCustomName(mOrgId, name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    toast("保存成功");
                    finish();
                }, throwable -> ErrorCodeUtil.handleCommon(throwable, (code, msg) -> toast(msg))));
    }
}
