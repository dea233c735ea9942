package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.common.ServiceManager;

/**
 * Sets a new wage password after an SMS code to the user's phone was confirmed.
 */
public class ForgetPasswordActivity extends AppBaseActivity {

    private EditText mCode;
    private EditText mPwd;

    public static void start(Activity activity) {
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button send = new Button(this);
        send.setText("获取验证码");
        send.setOnClickListener(v -> mCompositeSubscription.add(ServiceManager.getInstance().getWageManager()
                .sendVerificationCode()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> toast("验证码已发送"), this::onFail)));
        mCode = new EditText(this);
        mCode.setHint("请输入验证码");
        mCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPwd = new EditText(this);
        mPwd.setHint("请输入新密码");
        mPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        root.addView(send);
        root.addView(mCode);
        root.addView(mPwd);
        root.addView(confirm);
        setContentView(root);
    }

    private void confirm() {
        final String code = mCode.getText().toString();
        final String pwd = mPwd.getText().toString();
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
            toast("请输入验证码和新密码");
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
                        toast("验证码错误");
                    }
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        ErrorCodeUtil.handleWage(throwable, (code, msg) -> toast(msg));
    }
}
