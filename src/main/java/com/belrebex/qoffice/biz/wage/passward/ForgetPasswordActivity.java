/*
 * Lets a user reset the wage password. sendCode asks the service to send a code, and confirm
 * checks the typed code and, only if it is right, stores the new password and finishes with
 * RESULT_OK. A wrong code keeps the screen open with a toast; service errors go through
 * ErrorCodeUtil.handleWage and are shown as toasts.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Sets a new wage password after an SMS code to the user's phone was confirmed.
 */
public class ForgetPasswordActivity extends AppBaseActivity {

    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.et_password)
    EditText mPwd;

    public static void start(Activity activity) {
        // Request code 0 still returns a result to the caller's onActivityResult.
        start(activity, 0);
    }

    /**
     * The result (RESULT_OK once the password is set) comes back under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ForgetPasswordActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_forget_password);
        ButterKnife.bind(this);
        initBack();
    }

    @OnClick(R.id.btn_send_code)
    void sendCode() {
        // Runs the send on the io scheduler and shows the toast on the main thread.
        mCompositeSubscription.add(ServiceManager.getInstance().getWageManager()
                .sendVerificationCode()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> toast(getString(R.string.screens_code_sent)), this::onFail));
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        final String code = mCode.getText().toString();
        final String pwd = mPwd.getText().toString();
        // Both fields are required before any network call.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.screens_code_pwd_empty));
            return;
        }
        mCompositeSubscription.add(ServiceManager.getInstance().getWageManager().verifyCode(code)
                .flatMap(right -> {
                    if (!right) {
                        return io.reactivex.Observable.just(false);
                    }
                    return ServiceManager.getInstance().getWageManager().setPassword(pwd).andThen(io.reactivex.Observable.just(true));
                })
                .compose(TransformUtils.schedule())
                .subscribe(done -> {
                    if (done) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast(getString(R.string.screens_code_wrong));
                    }
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        // The callback receives a code and a message; only the message is shown.
        ErrorCodeUtil.handleWage(throwable, (code, msg) -> toast(msg));
    }
}
