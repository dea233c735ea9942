/*
 * Settings screen for fingerprint login, whose state is the stored boolean "frint" shown by one
 * switch. Turning the switch on stores true only when LockUtil reports fingerprint support;
 * otherwise the flag is cleared and a hint is shown. Turning it off needs proof: the switch is put
 * back on and a fingerprint check runs, and only a successful check clears the flag and the
 * switch. From Android P this check is a BiometricPrompt handled here; below that, a dialog from
 * FingerprintCharacterStepBuilder reports back through the FingerprintAuthenticatedCallback
 * methods.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockUtil;
import com.belrebex.qoffice.biz.setting.handlock.verify.callback.FingerprintAuthenticatedCallback;
import com.belrebex.qoffice.biz.setting.handlock.verify.callback.InputPassWordCallback;
import com.belrebex.qoffice.biz.setting.handlock.verify.fingerprint.FingerprintCharacterStepBuilder;

public class FingerprintLoginSettingActivity extends BasicSettingActivity implements FingerprintAuthenticatedCallback {
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FingerprintLoginSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        initView();
    }
    @BindView(R.id.switch_btn)
    SwitchButton switch_btn;
    private void initView() {
       switch_btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
           // Support is checked on every change, so a device without fingerprint support is reset
           // to off on its next toggle.
           if (LockUtil.isSupportFingerPrint(this)) {
               if (isChecked) {
                   SharePrefsManager.getInstance().putBoolean("frint", true);
                   switch_btn.setChecked(true);
               } else {
                   // If the flag is already false there is nothing to protect, so nothing more
                   // happens.
                   if(!SharePrefsManager.getInstance().getBoolean("frint", false)){
                       return;
                   }
                   // keep the switch on until the fingerprint check succeeds
                   switch_btn.setChecked(true);
                   showFrintDialog();

               }
           } else {
               SharePrefsManager.getInstance().putBoolean("frint", false);
               switch_btn.setChecked(false);
               ToastUtil.show(this, "请确认手机是否再系统设置中开启锁屏界面，并已添加指纹");

           }


        });
    }
    private void showFrintDialog() {
        // BiometricPrompt exists only from API 28, hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cancel button's listener is empty, so cancelling leaves the flag and the switch
            // on.
            BiometricPrompt prompt = new BiometricPrompt.Builder(this).setDescription("")
                    .setNegativeButton("取消", this.getMainExecutor(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setSubtitle("").setTitle("指纹验证").build();
            BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // 10 is BiometricPrompt's user-cancelled code, which gets no toast; any other
                    // error shows its message with the code in parentheses.
                    if(errorCode == 10){
                        return;
                    }
                    ToastUtil.show(FingerprintLoginSettingActivity.this, errString.toString()+"("+errorCode+")", 0L);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // On this path, only success turns fingerprint login off.
                    SharePrefsManager.getInstance().putBoolean("frint", false);
                    switch_btn.setChecked(false);

                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }
            };
            // The CancellationSignal is not kept, so nothing here cancels the prompt; callbacks
            // run on the main executor.
            prompt.authenticate(new CancellationSignal(), this.getMainExecutor(), callback);
        } else {
            FingerprintCharacterStepBuilder.newBuilder().setKeystoreAlias("caitong-key1").
                    setDialogTag("FingerprintAuthenticationDialogFragment").
                    setFingerprintCallback(this).//设置callback  用于接收认证 结果
                    build().//构建 具体的指纹流程实体类
                    show(getSupportFragmentManager());


        }


    }

    @Override
    protected void loadPreference() {
        // The switch starts from the stored flag, which defaults to off.
        switch_btn.setChecked(SharePrefsManager.getInstance().getBoolean("frint", false));
    }

    @Override
    protected void savePreference() {
        // With fingerprint off and "OpenGesture" stored as false, "HasGesture" is cleared too;
        // since "OpenGesture" defaults to true, an unset value leaves it alone.
        if (!switch_btn.isChecked() && !SharePrefsManager.getInstance().getBoolean("OpenGesture", true)) {
            SharePrefsManager.getInstance().putBoolean("HasGesture", false);
        }
    }

    @Override
    public void onFingerprintAuthenticatedSucceed(String s, InputPassWordCallback inputPassWordCallback) {


    }

    @Override
    public void onFingerprintAuthenticatedErr() {

    }

    /**
     * Forwards the older dialog's success, using its needResetPwd flag as the decision.
     */
    @Override
    public void onFingerprintAuthenticatedSucceed(FingerprintManager.CryptoObject cryptoObject, boolean needResetPwd) {

        onPurchased(needResetPwd, cryptoObject);

    }


    /**
     * Only a true flag clears "frint" and turns the switch off; false changes nothing.
     */
    public void onPurchased(boolean withFingerprint, @Nullable FingerprintManager.CryptoObject cryptoObject) {
        if (withFingerprint) {
            SharePrefsManager.getInstance().putBoolean("frint", false);
            switch_btn.setChecked(false);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_fingerprint_setting;

    }

    @Override
    public void onChangeFinger() {
        showFrintDialog();
    }
}
