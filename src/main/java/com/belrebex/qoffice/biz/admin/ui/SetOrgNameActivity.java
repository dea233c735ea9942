/*
 * Shows and changes an org's custom name. The caller passes the org id, and onCreate loads the
 * current name into the text field. The save click sends the trimmed text back through
 * AdminManager and closes the screen once the server accepts it. Both requests run on the io
 * scheduler, deliver on the main thread, and are added to the base activity's
 * mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the short name of an org.
 */
public class SetOrgNameActivity extends AppBaseActivity {

    /**
     * One AdminManager per screen, used by both the load in onCreate and the write in save.
     */
    private final AdminManager mAdminManager = new AdminManager();
    @BindView(R.id.et_name)
    EditText mName;
    private long mOrgId;

    /**
     * The org id travels in the "orgId" extra, which onCreate reads back under the same key.
     */
    public static void startActivity(Context context, long orgId) {
        Intent intent = new Intent(context, SetOrgNameActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, and that 0 is then sent as the org id to both the load and the
        // save request.
        mOrgId = getIntent().getLongExtra("orgId", 0);
        setContentView(R.layout.activity_admin_set_org_name);
        ButterKnife.bind(this);
        initBack();
        // The error handler is empty, so a failed load changes nothing and the field keeps
        // whatever the layout gave it.
        mCompositeSubscription.add(mAdminManager.getOrgsCustomName(mOrgId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> mName.setText(String.valueOf(name)), throwable -> {
                }));
    }

    @OnClick(R.id.btn_save)
    void save() {
        String name = mName.getText().toString().trim();
        // Input of only spaces trims to empty and is rejected here with the hint toast, so no
        // request is sent.
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.screens_org_name_hint));
            return;
        }
        mCompositeSubscription.add(mAdminManager.setOrgCustomName(mOrgId, name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    toast(getString(R.string.screens_saved));
                    // The screen closes only after a successful save. On an error it stays open
                    // and ErrorCodeUtil passes the message to a toast.
                    finish();
                }, throwable -> ErrorCodeUtil.handleCommon(throwable, (code, msg) -> toast(msg))));
    }
}
