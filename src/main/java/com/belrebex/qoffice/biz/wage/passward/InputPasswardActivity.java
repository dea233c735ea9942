package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Context;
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
import com.belrebex.qoffice.biz.wage.wagedetail.WageDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;

/**
 * The wage password: checked before a wage slip opens (startToDetail), or set anew (start with
 * TYPE_SET), entered twice.
 */
public class InputPasswardActivity extends AppBaseActivity {

    /**
     * Set a new password.
     */
    public static final int TYPE_SET = 4;
    private static final int TYPE_TO_DETAIL = 0;

    private int mType;
    private long mOrgId;
    private long mWageId;
    private EditText mPwd;
    private EditText mPwdAgain;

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
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("type", TYPE_TO_DETAIL);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        mWageId = getIntent().getLongExtra("wageId", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPwd = passwordField("请输入工资条密码");
        root.addView(mPwd);
        if (mType == TYPE_SET) {
            mPwd.setHint("请输入新密码");
            mPwdAgain = passwordField("请再次输入新密码");
            root.addView(mPwdAgain);
        }
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);
        setContentView(root);
    }

    private EditText passwordField(String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return editText;
    }

    private void confirm() {
        String pwd = mPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        if (mType == TYPE_SET) {
            if (!pwd.equals(mPwdAgain.getText().toString())) {
                toast("两次输入的密码不一致");
                return;
            }
            mCompositeSubscription.add(ServiceManager.getInstance().getWageManager().setPassword(pwd)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        setResult(RESULT_OK);
                        finish();
                    }, this::onFail));
            return;
        }
        mCompositeSubscription.add(ServiceManager.getInstance().getWageManager().verifyPassword(pwd)
                .compose(TransformUtils.schedule())
                .subscribe(right -> {
                    if (right) {
                        WageDetailActivity.start(this, mOrgId, mWageId, "");
                        finish();
                    } else {
                        toast("密码错误");
                    }
                }, this::onFail));
    }

    private void onFail(Throwable throwable) {
        ErrorCodeUtil.handleWage(throwable, (code, msg) -> toast(msg));
    }
}
