/*
 * Puts the password check between the caller and the phone input: startActivity passes an int in
 * the "type" extra, and onCreate reads it back and wires the submit button. A non-empty password
 * goes to the login manager's checkPassword. On success the phone input opens with an empty phone
 * and the same type, and this screen closes. On failure the error message is toasted and the user
 * can try again.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Asks for the login password before a sensitive step; once the server accepts it, the step of
 * the given type (a LoginActivity type, e.g. CHANGE_PHONE) goes on with the phone input.
 */
public class CheckPasswordActivity extends SwipeBackActivity {

    private int mType;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CheckPasswordActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_check_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Falls back to CHANGE_PHONE when the extra is missing, for example when the screen is
        // started without startActivity.
        mType = getIntent().getIntExtra("type", LoginActivity.CHANGE_PHONE);
        final EditText passwordEt = findViewById(R.id.et_password);
        findViewById(R.id.ib_submit).setOnClickListener(v -> {
            String password = passwordEt.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(this, R.string.password_not_null);
                return;
            }
            // The dialog is hidden in both the success and the error callback, so it does not stay
            // up after a reply.
            showProgressDialog();
            mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().checkPassword(password)
                    .subscribe(o -> {
                        hideProgressDialog();
                        InputPhoneActivity.startActivity(this, "", mType);
                        // Finishing here means Back from the phone input skips this password
                        // screen.
                        finish();
                    }, throwable -> {
                        hideProgressDialog();
                        ToastUtil.show(this, throwable.getMessage());
                    }));
        });
    }
}
