/*
 * Shows a privacy consent screen that callers open for a result, and records consent in shared
 * preferences. The agree button succeeds only after the remember_privacy toggle is on; it then
 * stores AgreePrivacy as true, sets RESULT_OK and finishes. Declining hides the content behind a
 * dialog that either restores it or finishes without a result. The two policy links open
 * PrivacyFullActivity and ProtocolActivity without waiting for a result.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.uban.R;

public class PrivacyActivity extends AppCompatActivity {

    /**
     * The caller's requestCode comes back in its onActivityResult, with RESULT_OK only on
     * agreement.
     */
    public static void startActivity(Activity activity, int requestCode){
        Intent intent = new Intent(activity, PrivacyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    TextView privacyTitle;

    TextView rememberPrivacy;

    /**
     * Toggle state shown through remember_privacy's text; it starts false on each new instance
     * because nothing saves it across recreation.
     */
    boolean isChecked;

    View privacyRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        privacyTitle = (TextView) findViewById(R.id.privacy_title);
        rememberPrivacy = (TextView) findViewById(R.id.remember_privacy);
        privacyRoot = findViewById(R.id.privacy_root);

        privacyTitle.setText("欢迎使用" + getString(com.belrebex.hwm.R.string.app_name));

        findViewById(R.id.tv_not_agree).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The agreement stays hidden while the dialog is up; the confirm button restores
                // it and lets the user read and choose again.
                privacyRoot.setVisibility(View.GONE);
                DialogUtils.showSimpleDialogPrivacy(PrivacyActivity.this, "您需要同意本协议政策才能继续使用"+ getString(com.belrebex.hwm.R.string.app_name),
                        "若您不同意本隐私政策，很遗憾我们将无法为您提供服务",
                        "查看协议", "退出应用" , new CommonDialog.onConfirmListener() {
                            @Override
                            public void onConfirm() {
                                privacyRoot.setVisibility(View.VISIBLE);
                            }
                        }, new CommonDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // No setResult call precedes this finish, so the caller receives
                                // RESULT_CANCELED.
                                finish();
                            }
                        });
            }
        });

        findViewById(R.id.tv_agree).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!isChecked){
                    ToastUtil.show(PrivacyActivity.this, "您需要先查看并同意《隐私政策》");
                } else {
                    //同意协议
                    SharePrefsManager.getCommonInstance().putBoolean("AgreePrivacy", true);
                    // The result is set before finish so it is delivered, while the AgreePrivacy
                    // flag stored above is what remains after this screen closes.
                    PrivacyActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        findViewById(R.id.remember_privacy).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Flip the state, then redraw. For example, the first tap shows the check-mark
                // glyph, and a second tap clears the text and makes agree refuse again.
                isChecked = !isChecked;
                privacyChecked();
            }
        });

        findViewById(R.id.personal_policy).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                PrivacyFullActivity.startActivity(PrivacyActivity.this);
            }
        });

        findViewById(R.id.personal_agreement).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ProtocolActivity.startActivity(PrivacyActivity.this);
            }
        });

    }

    private void privacyChecked(){
        if (isChecked){
            rememberPrivacy.setText(com.belrebex.hwm.R.string.icon_font_denglu_xuanzhong);
        } else {
            rememberPrivacy.setText("");
        }
    }
}
