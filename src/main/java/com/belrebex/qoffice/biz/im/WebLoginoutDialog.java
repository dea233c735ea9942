/*
 * Shows a full-screen dialog for a web login that can toggle notifications, open a file-assistant
 * chat, or kick the web login out after a confirmation prompt. onCreate binds the views, then
 * draws the notify state read from the login manager. Clicks reach the handlers through the
 * generated binding class. The notify flag is never cached here: each click reads it again from
 * the login manager and redraws only after the manager reports success.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.common.ServiceManager;

public class WebLoginoutDialog extends Dialog {

    @BindView(com.belrebex.uban.R.id.notify_layout)
    TextView mNotifyView;

    @BindView(R.id.image)
    ImageView mImageView;

    public static void show(Context context) {
        // The no-title feature must be requested before show(), because show() runs onCreate and
        // setContentView, and Android rejects feature requests once content is set.
        WebLoginoutDialog dialog = new WebLoginoutDialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.webloginoutAnimation);
        dialog.show();
    }

    public WebLoginoutDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.dialog_webloginout);
        // Binding must follow setContentView so the views exist, and must come before
        // setNotifyView, which uses both bound fields.
        ButterKnife.bind(this);

        setNotifyView(ServiceManager.getInstance().getLoginManager().isWebNotify());
    }

    private void setNotifyView(boolean notify) {
        // Enabled notifications give gray text with the xx_sys_dn icon; disabled ones give the
        // brand colour with the _close icon.
        if (notify) {
            mNotifyView.setTextColor(getContext().getResources().getColor(R.color.c_gray5));
            mImageView.setImageResource(R.drawable.xx_sys_dn);
        } else {
            mNotifyView.setTextColor(getContext().getResources().getColor(R.color.c_brand));
            mImageView.setImageResource(R.drawable.xx_sys_dn_close);
        }
    }

    @OnClick(com.belrebex.uban.R.id.notify_layout)
    void setNotify() {
        // The old value is captured before the async call, so the success handler draws its
        // negation rather than reading the manager a second time.
        final boolean isNofify = ServiceManager.getInstance().getLoginManager().isWebNotify();
        ServiceManager.getInstance().getLoginManager().setNotify(!isNofify, new DefaultCallback<Void>(getContext()) {
            @Override
            protected void onDataSuccess(Void aVoid) {
                // The callback can arrive after the dialog is dismissed; the views are touched
                // only while it is still showing.
                if (isShowing()) {
                    setNotifyView(!isNofify);
                }
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // Error handling from DefaultCallback runs only while the dialog is showing;
                // otherwise the error is silently dropped.
                if (isShowing())
                    super.onException(errCode, errMsg);
            }
        });
    }

    @OnClick(com.belrebex.uban.R.id.file_layout)
    void transfile() {
        // Opens the chat screen with the fixed id "19999", the file-assistant title and 1, then
        // closes this dialog.
        ChatDetailActivity.startActivity(getContext(), "19999", getContext().getResources().getString(R.string.web_file_assistant)
                , 1);
        dismiss();
    }


    @OnClick(R.id.back)
    void back() {
        dismiss();
    }

    @OnClick(com.belrebex.uban.R.id.loginout)
    void logout() {
        final CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle(getContext().getString(R.string.edit_menu_title), getContext().getString(R.string.weblogin_out));
        dialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // This dialog closes only when the kickout succeeds; a failure is left to
                // DefaultCallback's own handling and the dialog stays open.
                ServiceManager.getInstance().getLoginManager().kickoutWebLogin(new DefaultCallback<Void>(getContext()) {
                    @Override
                    protected void onDataSuccess(Void aVoid) {
                        WebLoginoutDialog.this.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }
}
