/*
 * Handles the wage password in two modes chosen by the type extra. TYPE_SET asks for the password
 * twice, stores it and ends with RESULT_OK. Every other type verifies the password and, if it is
 * right, opens WageDetailActivity for the given org and wage and closes itself. Errors from either
 * call are shown as toasts through ErrorCodeUtil.handleWage.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The wage password: checked before a wage slip opens (startToDetail), or set anew (start with
 * TYPE_SET), entered twice.
 */
public class InputPasswardActivity extends AppBaseActivity {

    /**
     * Set a new password.
     */
    public static final int TYPE_SET = 4;
    /**
     * Also the default when the intent has no type extra, so a start without a type verifies.
     */
    private static final int TYPE_TO_DETAIL = 0;

    private int mType;
    /**
     * Only startToDetail supplies these; otherwise they read as 0.
     */
    private long mOrgId;
    private long mWageId;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_password)
    EditText mPwd;
    @BindView(R.id.et_password_again)
    EditText mPwdAgain;

    /**
     * Callers pass TYPE_SET here to set a password; the title replaces the layout's title only
     * when it is non-empty.
     */
    public static void start(Activity activity, int type, String title, int requestCode) {
        Intent intent = new Intent(activity, InputPasswardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startToDetail(Context context, long orgId, long wageId) {
        Intent intent = new Intent(context, InputPasswardActivity.class);
        intent.putExtra("type", TYPE_TO_DETAIL);
        intent.putExtra("orgId", orgId);
        intent.putExtra("wageId", wageId);
        // Plain startActivity delivers no result; the flow ends in the detail screen.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("type", TYPE_TO_DETAIL);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        mWageId = getIntent().getLongExtra("wageId", 0);
        setContentView(R.layout.activity_wage_input_password);
        ButterKnife.bind(this);
        initBack();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // Only set mode switches the hint and shows the second field; other modes leave both as
        // the layout defines them.
        if (mType == TYPE_SET) {
            mPwd.setHint(R.string.screens_wage_new_pwd_hint);
            mPwdAgain.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        String pwd = mPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.screens_wage_pwd_empty));
            return;
        }
        if (mType == TYPE_SET) {
            // Exact string match, so "abc" and "abc " count as a mismatch and nothing is sent.
            if (!pwd.equals(mPwdAgain.getText().toString())) {
                toast(getString(R.string.screens_wage_pwd_mismatch));
                return;
            }
            mCompositeSubscription.add(ServiceManager.getInstance().getWageManager().setPassword(pwd)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        setResult(RESULT_OK);
                        finish();
                    }, this::onFail));
            // This return keeps set mode from falling through to verification.
            return;
        }
        mCompositeSubscription.add(ServiceManager.getInstance().getWageManager().verifyPassword(pwd)
                .compose(TransformUtils.schedule())
                .subscribe(right -> {
                    if (right) {
                        // Finishing after starting the detail removes this screen from the back
                        // stack, so pressing back from the detail skips the password.
                        WageDetailActivity.start(this, mOrgId, mWageId, "");
                        finish();
                    } else {
                        // A wrong password keeps the screen open for another try.
                        toast(getString(R.string.screens_wage_pwd_wrong));
                    }
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        ErrorCodeUtil.handleWage(throwable, (code, msg) -> toast(msg));
    }
}
