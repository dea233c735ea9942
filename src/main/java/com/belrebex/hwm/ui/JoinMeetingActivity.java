/*
 * Lets the user join an existing meeting by code, in either normal mode or a password mode, chosen
 * by two options that exclude each other. Typing enables the join button. A click trims the code
 * and reads the display name from the account, and joinMeeting goes on only while the meeting SDK
 * reports an idle user state. Normal mode calls enterMeeting at once with an empty password, while
 * the other mode first collects a password through a dialog. enterMeeting shows a loading
 * indicator and sends one join request whose callback hides it, and only success closes the dialog
 * and the screen.
 */
package com.belrebex.hwm.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.hwm.R;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.dialog.AlertDialog;

public class JoinMeetingActivity extends SwipeBackActivity {

    private static final String TAG = "JoinMeetingActivity";

    @BindView(R.id.code_et)
    EditText codeEt;

    @BindView(R.id.join_tv)
    TextView joinTv;

    @BindView(R.id.cb_normal)
    CheckBox cbNormal;
    @BindView(R.id.cb_webinar)
    CheckBox cbWebinar;
    @BindView(R.id.tv_webinar_tips)
    TextView tvWebinarTips;

    /**
     * True selects normal mode, in which no password is asked for. onClick flips it only when the
     * other option is picked, and joinMeeting reads it to choose the path.
     */
    private boolean isNormal = true;
    /**
     * Kept as a field so the dialog's own button lambdas and dismissDialog can reach the instance.
     * It is reassigned on each password-mode join attempt.
     */
    private AlertDialog dialog;

    @Override
    public int provideLayout() {
        return R.layout.activity_join_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the untrimmed text, so spaces alone enable the button. onClick trims the
                // text and rejects that case with a toast.
                if (editable.toString().length() != 0) {
                    joinTv.setEnabled(true);
                } else {
                    joinTv.setEnabled(false);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.join_tv, R.id.ll_normal, R.id.ll_webinar})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_tv) {
            String inputCode = codeEt.getText().toString().trim();
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtil.show(this, R.string.please_input_meeting_code);
                return;
            }
            String name = AccountUtils.getInstance().getName();
            joinMeeting(inputCode, name);
        } else if (id == R.id.ll_normal) {
            // Clicking the option that is already selected does nothing, so the flag and the
            // checkboxes change only on a real switch.
            if (!isNormal) {
                isNormal = !isNormal;
                checkNormal(true);
            }
        } else if (id == R.id.ll_webinar) {
            if (isNormal) {
                isNormal = !isNormal;
                checkNormal(false);
            }
        }
    }

    /**
     * Keeps the two checkboxes opposite and shows the tips text only while the non-normal option
     * is selected.
     */
    private void checkNormal(boolean isChecked) {
        tvWebinarTips.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        cbNormal.setChecked(isChecked);
        cbWebinar.setChecked(!isChecked);
    }

    private void joinMeeting(String inputCode, String name) {
        // Any state other than idle, such as already being in a meeting, stops here with a toast
        // before any dialog or request is made.
        if (HwmApi.getInstance().getUserState() != HWMUserState.HWM_STATE_IDLE) {
            ToastUtil.show(this, R.string.hwm_is_in_meeting1);
            return;
        }

        if (isNormal) {
            enterMeeting(inputCode, name, "");
        } else {
            // The lambdas read the dialog field only when clicked, which is after this assignment
            // completes, so the field is set by then. Confirming with an empty trimmed password
            // only shows a toast and leaves the dialog open.
            dialog = new AlertDialog.Builder(this)
                    .setContentView(R.layout.layout_dialog_enter_password)
                    .setOnClickListener(R.id.dialog_cancel, view -> dialog.dismiss())
                    .setOnClickListener(R.id.dialog_confirm, view -> {
                        String inputPassword = ((EditText) dialog.getView(R.id.et_password)).getText().toString().trim();
                        if (TextUtils.isEmpty(inputPassword)) {
                            ToastUtil.show(this, "请输入会议密码");
                        } else {
                            enterMeeting(inputCode, name, inputPassword);
                        }
                    }).show();
        }
    }

    private void enterMeeting(String inputCode, String name, String password) {
        showLoading();
        // Camera and mic are always requested on. The password is an empty string in normal mode.
        PasswordJoinConfParam passwordJoinConfParam = new PasswordJoinConfParam()
                .setConfId(inputCode).setPassword(password).setNickname(name).setCameraOn(true).setMicOn(true);
        HwmApi.getInstance().joinConf(passwordJoinConfParam, new HwmCancelableCallBack<Void>() {
            @Override
            public void onCancel() {
                // Cancel and failure leave any password dialog open, so the user can try again
                // without reopening it.
                hideLoading();
                LogUtil.e(TAG, "joinConf onCancel");
                ToastUtil.show(JoinMeetingActivity.this, R.string.meeting_cancel);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // The toast text comes from the SDK error factory keyed by the numeric code. The
                // msg argument is not used.
                String errorMessage = ErrorMessageFactory.create(code);
                LogUtil.e(TAG, "joinConf onFailed-------code = " + code + ", msg = " + errorMessage);
                ToastUtil.show(JoinMeetingActivity.this,
                        getString(R.string.join_meeting_failure) + errorMessage);
            }

            @Override
            public void onSuccess(Void result) {
                hideLoading();
                // Closes the password dialog if one is showing, and then the screen finishes.
                dismissDialog();
                LogUtil.e(TAG, "joinConf onSuccess");
                finish();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
