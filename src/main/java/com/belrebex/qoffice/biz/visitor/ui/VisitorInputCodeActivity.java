/*
 * Entry screen of the visitor flow, where a receptionist types or scans a visit verification code
 * and an admin reaches the visitor settings. start reads the user's admin roles first, then waits
 * for the visit configuration before launching with both flags as extras. onCreate reads those
 * extras back, and initView uses them to pick which panels to show or to hand off to registration.
 * Typing toggles the submit button. Submit sends the upper-cased code to VisitorManager and opens
 * VisitorDetailActivity with the reply. All panel clicks are routed through onViewClicked.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorSettingActivity;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VisitorInputCodeActivity extends SwipeBackActivity {
    @BindView(R.id.root_layout)
    View rootLayout;

    @BindView(com.belrebex.uban.R.id.input_code_layout)
    View inputCodeLayout;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(com.belrebex.uban.R.id.reservation_item)
    View reservationItem;
    @BindView(com.belrebex.uban.R.id.histor_item)
    View historItem;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    @BindView(com.belrebex.uban.R.id.scan_icon)
    View scanIcon;
    @BindView(com.belrebex.uban.R.id.code_et)
    EditText codeEt;
    @BindView(com.belrebex.uban.R.id.ib_submit)
    CustomizedButton ibSubmit;

    private VisitorManager manager;
    /**
     * Whether the visit configuration marks the current user as receptionist; read from the
     * launching intent in onCreate.
     */
    boolean isReception = false;
    /**
     * Read from the intent extra, and also raised to true by queryRole when the current roles
     * include 0 or 5.
     */
    boolean isAdmin = false;

    /**
     * The activity is started only after getVisitConf succeeds. On failure the error goes through
     * ErrorCodeUtil.handleVisitor as a toast and nothing is launched.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, VisitorInputCodeActivity.class);
        AdminInfo info = AccountManager.getInstance().getAdminInfo(AccountManager.getInstance().getCurrentOrgId(), AccountManager.getInstance().getUserId());
        // With no admin info or an empty role list, no isAdmin extra is put and onCreate falls
        // back to false.
        if (null != info) {
            List<Integer> roles = info.getRoles();
            if (CollectionsUtil.isNotEmpty(roles)) {
                // role 0 or 5 counts as admin
                if (roles.contains(0) || roles.contains(5)) {
                    intent.putExtra("isAdmin", true);
                }
            }
        }
        VisitorManager manager = new VisitorManager();
        manager.getVisitConf().compose(TransformUtils.schedule())
                .subscribe(new Consumer<VisitConf>() {
                    @Override
                    public void accept(VisitConf visitConf) throws Exception {
                        // The intent is completed inside this callback, so the receptionist flag
                        // always comes from this configuration reply.
                        intent.putExtra("isReception", visitConf.getIsReceptionist());
                        context.startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleVisitor(throwable, (code, desc) -> ToastUtil.show(context, desc));
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_visitor_input_code);
        ButterKnife.bind(this);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        isReception = getIntent().getBooleanExtra("isReception", false);
        // Starts disabled because the text watcher in initView reacts only to later edits, and an
        // empty field must not be submittable.
        ibSubmit.setEnabled(false);
        manager = new VisitorManager();
        initBack();
        initView();
    }

    private void queryRole() {

        ServiceManager.getInstance().getContactManager().getMyOrgRole(AccountManager.getInstance().getCurrentOrgId())
                .compose(TransformUtils.<List<Integer>>schedule()).subscribe(new Consumer<List<Integer>>() {
            @Override
            public void accept(List<Integer> roles) throws Exception {
                if (CollectionsUtil.isNotEmpty(roles) && (roles.contains(0)
                        || roles.contains(5))) {
                    // An empty role list, or one without 0 or 5, leaves isAdmin as it was.
                    isAdmin = true;
                }
                // The loading indicator is hidden on both success and failure.
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                ErrorCodeUtil.handleVisitor(throwable, (code, desc) -> showToast(desc));
            }
        });
    }

    private void initView() {
        // A user who is neither receptionist nor admin has no use for this screen, so it closes
        // and opens visitor registration instead.
        if (!isReception && !isAdmin) {
            finish();
            VisitorRegisterActivity.start(this);
        }

        // Receptionist plus admin sees the code entry and the bottom settings entry. Receptionist
        // only sees just the code entry. Admin only sees just the top panel.
        if (isReception && isAdmin) {
            inputCodeLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (isReception && !isAdmin) {
            inputCodeLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else if (!isReception && isAdmin) {
            inputCodeLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables submit for any non-empty text, even a single character, and disables it
                // again when the field is cleared.
                if (null != editable && editable.length() > 0) {
                    ibSubmit.setEnabled(true);
                } else {
                    ibSubmit.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.top_layout, com.belrebex.uban.R.id.reservation_item, com.belrebex.uban.R.id.histor_item, R.id.bottom_layout, com.belrebex.uban.R.id.scan_icon, com.belrebex.uban.R.id.ib_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the top and the bottom panel lead to visitor settings, whichever one initView
            // made visible.
            case R.id.top_layout:
            case R.id.bottom_layout:
                VisitorSettingActivity.start(this);
                break;
            case com.belrebex.uban.R.id.reservation_item:
                VisitorRegisterActivity.start(this);
                break;
            case com.belrebex.uban.R.id.histor_item:
                VisitRecordsActivity.start(this);
                break;
            case com.belrebex.uban.R.id.scan_icon:
                QrcodeActivity.startActivity(this, 0x84);
                break;
            case com.belrebex.uban.R.id.ib_submit:
                checkCode(codeEt.getText().toString());
                break;
            default:
                break;
        }
    }

    private void checkCode(String code) {
        // Upper-cases with Locale.ROOT, so "ab12x" is sent as "AB12X" whatever the device
        // language; a locale-sensitive call could map letters such as i differently.
        code = code.toUpperCase(java.util.Locale.ROOT);
        manager.checkInVisitVerificationCode(code).compose(TransformUtils.<VisitFullInfo>schedule())
                .subscribe(new Consumer<VisitFullInfo>() {
                    @Override
                    public void accept(VisitFullInfo visitFullInfo) throws Exception {
                        // Clearing the field also disables submit through the text watcher before
                        // the detail screen opens.
                        codeEt.setText("");
                        // The visit id and verification code come from the server reply, not from
                        // the typed text; the last argument is passed as -1.
                        VisitorDetailActivity.start(VisitorInputCodeActivity.this, visitFullInfo.getDid(), visitFullInfo.getVerificationCode(), -1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleVisitor(throwable, (code, desc) -> showToast(desc));
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
