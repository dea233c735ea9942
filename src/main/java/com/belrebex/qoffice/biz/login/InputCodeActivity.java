/*
 * Screen where the user enters a verification code sent to mPhoneNumber and then performs an
 * account operation chosen by mType. check() runs as the code changes: it enables the button and
 * auto-submits at six characters, except for types 6, 7 and 8, which wait for a tap on next().
 * next() dispatches on the type: 6 cancels the account after a confirm dialog, 7 replaces the
 * phone number, 8 transfers data, and any other type logs in by code. The first three branches end
 * in handleSuccess(), which logs out, forgets the remembered account and opens LoginActivity.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLogout;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

/**
 * 登录页面
 */
public class InputCodeActivity extends CodeBaseActivity {

    /**
     * 下一步
     */
    @BindView(com.belrebex.hwm.R.id.next_step)
    CustomizedButton mNextBtn;
    @BindView(R.id.title_bar)
    TitleTopBar title;
    @BindView(R.id.caution)
    TextView caution;


    /**
     * Starts for a result with request code 111, the same code InputPhoneActivity uses, and passes
     * phone, userId and type extras. InputPhoneActivity.sendNewCode passes an empty id here.
     */
    public static void startActivity(Activity activity, String phone, String id, int type) {
        Intent intent = new Intent(activity, InputCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("userId",id);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        initBase();

        // Paired with unregister in onDestroy; the bus holds a reference to this activity until
        // then.
        EventBus.getDefault().register(this);

        // Each type check is a separate if that changes only its own labels. Type 3 changes only
        // the button text, and types other than 3, 6, 7 and 8 leave the title and button as they
        // were set before this point.
        if(mType== 3){
            mNextBtn.setText(getString(com.belrebex.hwm.R.string.login));
        }
        if (mType==7){
            title.setTitle(com.belrebex.hwm.R.string.change_phone);
            mNextBtn.setText(com.belrebex.hwm.R.string.complete);
        }
        if (mType==8){
            title.setTitle(com.belrebex.hwm.R.string.data_translate);
            mNextBtn.setText(com.belrebex.hwm.R.string.data_translate_sure);
        }
        if (mType==6){
            title.setTitle(com.belrebex.hwm.R.string.delete_account);
            mNextBtn.setText("确定注销");
            caution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void check() {
        // Spaces are stripped, so a displayed "123 456" becomes "123456", with length 6.
        String code = mCodeView.getText().toString().replace(" ", "");
        if(TextUtils.isEmpty(code)){
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }

        // Reaching exactly six characters submits at once only for login types. Types 6, 7 and 8
        // need a tap, so typing alone never starts those requests.
        if(code.length()==6){
            if(mType==6 || mType == 7 || mType == 8){
                // 这些类型需手动点击确认
            }else {
                next();
            }
        }
    }

    @OnClick(com.belrebex.hwm.R.id.next_step)
    void next() {
        // 登录
        String code = mCodeView.getText().toString().replace(" ", "");
        if(mType==6){
            // For type 6 the cancel request starts only inside onConfirm, after the user accepts
            // the warning dialog.
            DialogUtils.showSimpleDialog(this, "注销账号后所有数据将丢失！确定注销？", new CommonDialog.onConfirmListener() {
                @Override
                public void onConfirm() {
                    showProgressDialog();
                    // The subscription is added to mCompositeSubscription so it can be disposed
                    // with the activity's other calls. On success it toasts and runs
                    // handleSuccess(). Any error is turned into a message by
                    // ErrorCodeUtil.handleCommon and toasted.
                    mCompositeSubscription.add(mLoginManager.cancelUser(mPhoneNumber,code).subscribeWith(new DisposableObserver() {
                        @Override
                        public void onNext(Object revision) {
                            hideProgressDialog();
                            ToastUtil.show(InputCodeActivity.this, "注销成功");
                            handleSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorCodeUtil.handleCommon(e, (errorCode, msg) -> {
                                ToastUtil.show(InputCodeActivity.this, msg);

                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
                }
            });
        }else if(mType==7){
            DataClick.onEvent(EventConstant.seeting_enter_security_code_finish_click);
            showProgressDialog();
            // The current account's phone is passed as the first argument, and mPhoneNumber, the
            // number the code was sent to, as the second.
            mCompositeSubscription.add(mLoginManager.replaceMobile(AccountManager.getInstance().getPhone(),mPhoneNumber,code).subscribeWith(new DisposableObserver() {
                @Override
                public void onNext(Object revision) {
                    hideProgressDialog();
                    ToastUtil.show(InputCodeActivity.this, "更换手机号成功");
                    handleSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorCodeUtil.handleCommon(e, (errorCode, msg) -> {
                        ToastUtil.show(InputCodeActivity.this, msg);

                    });
                }

                @Override
                public void onComplete() {

                }
            }));
        }else if(mType==8){
            showProgressDialog();
            // The argument order is the reverse of replaceMobile: mPhoneNumber comes first and the
            // current account's phone second.
            mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().transferData(mPhoneNumber,AccountManager.getInstance().getPhone(),code).subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onNext(Object value) {
                    hideProgressDialog();
                    ToastUtil.show(InputCodeActivity.this, "数据迁移成功，请重新登录");
                    handleSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorCodeUtil.handleCommon(e, (errorCode, msg) -> {
                        ToastUtil.show(InputCodeActivity.this, msg);
                    });
                }

                @Override
                public void onComplete() {

                }
            }));
        }else {
            showProgressDialog();
            // Only this branch composes TransformUtils.schedule(). On success the progress dialog
            // is not hidden here; the Boolean result goes to queryOrgList.
            mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().codeLogin(mPhoneNumber,code).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean value) {
                    // Stores the phone Base64-encoded under lastestLoginAccount, a key that
                    // handleSuccess() later resets to an empty string. Base64.DEFAULT adds a
                    // trailing line break, so readers of the key must decode it rather than
                    // compare the raw text.
                    SharePrefsManager.getCommonInstance().putString("lastestLoginAccount",new String(Base64.encode(mPhoneNumber.getBytes(), Base64.DEFAULT)));
                    queryOrgList(value);
                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorCodeUtil.handleLogin(e, (errorCode, msg) -> {
                        // Error code 340 shows a dialog whose confirm reopens InputPhoneActivity
                        // for the same number with type 2. Every other code only shows a toast
                        // with its message.
                        if(errorCode == 340){
                            DialogUtils.showSimpleDialog(InputCodeActivity.this, msg, () -> {
                                InputPhoneActivity.startActivity(InputCodeActivity.this, mPhoneNumber, 2);
                            });
                        }else{
                            ToastUtil.show(InputCodeActivity.this, msg);
                        }
                    });
                }

                @Override
                public void onComplete() {

                }
            }));
        }
    }


    /**
     * The phone is read before logout(true) so that the remembered-account cleanup below uses the
     * number that was signed in.
     */
    final void handleSuccess() {
        String phone = AccountManager.getInstance().getPhone();
        AccountManager.getInstance().logout(true);
        SharePrefsManager.getCommonInstance().putString("lastestLoginAccount", "");

        //删除记住的账号信息
        HashMap<String, String> rememberinfo = CommonUtils.loadRememberedAccountInfo();
        // A null map, or a map without this phone, skips the save, so the stored list is rewritten
        // only when an entry is actually removed.
        if (rememberinfo != null) {
            if (rememberinfo.get(phone) != null) {
                rememberinfo.remove(phone);
                CommonUtils.saveRememberedAccountInfo(rememberinfo);
            }
        }

        // The logout event is posted with isFinish set to true for other subscribers. This
        // activity then opens LoginActivity and is not finished itself here.
        EventLogout eventLogout = new EventLogout();
        eventLogout.isFinish = true;
        EventBus.getDefault().post(eventLogout);

        LoginActivity.startActivity(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int provideLayout() {
        return R.layout.input_code;
    }

}
