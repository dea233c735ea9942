/*
 * Runs the password change screen. It shows the account phone number and enables the finish button
 * only while all three password fields hold non-blank text. It also colours the underline of
 * whichever field has focus. On finish it checks that the new and confirmation entries match, then
 * sends modifyPassword through the login manager and tracks the subscription in
 * mCompositeSubscription. On success it stores a salted hash of the new password in common
 * preferences under "password" and closes; on error it shows the message that
 * ErrorCodeUtil.handleLogin reports.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;

import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SettingPswActivity extends SwipeBackActivity {
    @BindView(R.id.phoneNum)
    TextView tvPhone;
    @BindView(R.id.etOldPsw)
    TextView etOldPsw;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.etPswConfirm)
    EditText etConfirm;
    @BindView(R.id.finish)
    TextView btnFinish;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id
            .line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.setting_desc)
    TextView settingDesc;


    /**
     * The number sent with the modify request; it is set once, in initView.
     */
    private String mPhone;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingPswActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The "phone" extra is what initView reads first; the no-argument variant leaves it out, so
     * the account's own phone is used.
     */
    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, SettingPswActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psw_setting);
        ButterKnife.bind(this);

        initBack();
        // initView attaches listeners to bound views, so it has to follow ButterKnife.bind.
        initView();

        if (CommonUtils.isHunan()) {
            settingDesc.setVisibility(View.GONE);
        }
    }


    private void initView() {
        mPhone = getIntent().getStringExtra("phone");
        // isEmpty covers both a missing extra (null) and an empty one, and either falls back to
        // AccountManager.
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = AccountManager.getInstance().getPhone();
        }
        tvPhone.setText(mPhone);

        etPsw.setOnFocusChangeListener(mFocusListener);
        etConfirm.setOnFocusChangeListener(mFocusListener);
        etOldPsw.setOnFocusChangeListener(mFocusListener);
        // One watcher serves all three fields, so an edit in any of them re-evaluates the button.
        etPsw.addTextChangedListener(mTextWatcher);
        etConfirm.addTextChangedListener(mTextWatcher);
        etOldPsw.addTextChangedListener(mTextWatcher);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int
                count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Lengths are taken after trim, so a field holding only spaces counts as empty and
            // keeps the button disabled, even though the request itself sends the untrimmed text.
            if (etPsw.getText().toString().trim().length() > 0 && etConfirm.getText().toString().trim()
                    .length() > 0 && etOldPsw.getText().toString().trim().length() > 0) {
                btnFinish.setEnabled(true);
            } else {
                btnFinish.setEnabled(false);
            }
        }
    };

    private View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // etOldPsw maps to line0 and etPsw to line1, and any other view (etConfirm) falls
            // through to line2; each gets c_brand on focus and c_gray4 on blur.
            if (v.getId() == R.id.etOldPsw) {
                if (hasFocus) {
                    line0.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line0.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            } else if (v.getId() == R.id.etPsw) {
                if (hasFocus) {
                    line1.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line1.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            } else {
                if (hasFocus) {
                    line2.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line2.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            }
        }
    };

    @OnClick(R.id.finish)
    void setPsw() {
        hideKeyBoard();
        // Emptiness is already handled by the button's enabled state, so this check only compares
        // the new password with its confirmation.
        if (!checkPswAvailable()) {
            return;
        }

        // The dialog is hidden in both onComplete and onError, so every outcome dismisses it.
        showProgressDialog();
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().modifyPassword(mPhone,
                etOldPsw.getText().toString(), etPsw.getText().toString()).compose(TransformUtils
                .completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideProgressDialog();
                showToast(getString(R.string.modify_password_success));

                // The field is read again at completion time, so the stored hash reflects whatever
                // etPsw holds when the request finishes.
                SharePrefsManager.getCommonInstance().putString("password", saltedHash(etPsw.getText()
                        .toString()));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                // Only the message is shown; the error code is ignored here.
                ErrorCodeUtil.handleLogin(e, (errorCode, errorMsg) -> ToastUtil.show(SettingPswActivity.this,
                        errorMsg));
            }
        }));
    }

    /**
     * The password kept as a salted PBKDF2 hash, "salt:hash" in Base64; null when the platform lacks it.
     */
    private static String saltedHash(String password) {
        try {
            // A new 16-byte random salt per call means the same password yields a different string
            // each time; the salt is kept in front of the hash so it can be recomputed.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            // 10000 iterations with a 256-bit key length give a 32-byte hash.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // Base64 has no ':', so the result splits cleanly at the colon: 16 salt bytes give 24
            // characters, 32 hash bytes give 44, for 69 characters in all.
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean checkPswAvailable() {

        // The comparison is exact and untrimmed, so "abc" and "abc " count as different and show
        // two_password_different.
        if (!etPsw.getText().toString().equals(etConfirm.getText().toString())) {
            ToastUtil.show(this, getString(R.string.two_password_different));
            return false;
        }

        return true;
    }


}
