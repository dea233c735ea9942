/*
 * Screen where the user types a phone number and taps next to obtain a verification code, with
 * behaviour chosen by the type extra (default 2). Types 7 and 8 request an auth code through
 * getAuthCode and then open InputCodeActivity. Every other type calls getCheckCode and, depending
 * on the returned user id, opens RegisterActivity or InputCodeActivity. The activity stays
 * registered on the event bus from onCreate to onDestroy and finishes itself when an
 * EventLoginFinish arrives.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.gesture.LinkMovementClickMethod;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLoginFinish;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

/**
 * 输入手机号获取验证码
 */
public class InputPhoneActivity extends SwipeBackActivity {

    @BindView(R.id.register_phone)
    NoneEmojiEditText mPhoneView;
    /**
     * 下一步
     */
    @BindView(com.belrebex.hwm.R.id.next_step)
    View mNextView;
    /**
     * 清除号码
     */
    @BindView(R.id.clear_phone_number)
    View mClearView;

    @BindView(R.id.title_bar)
    TitleTopBar title;
    @BindView(R.id.input_phone_text1)
    TextView inputPhoneText1;
    @BindView(R.id.input_phone_text2)
    LinearLayout inputPhoneText2;
    @BindView(R.id.input_phone_text3)
    TextView inputPhoneText3;
    @BindView(R.id.input_phone_text4)
    TextView inputPhoneText4;

    int mType;


    /**
     * Starts for a result with request code 111. onCreate reads type back with 2 as the default
     * when the extra is missing.
     */
    public static void startActivity(Activity activity, String phone, int type) {
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();

        EventBus.getDefault().register(this);

        String phoneNumber = getIntent().getStringExtra("phone");
        mPhoneView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // After every edit, the next button is enabled only while getPhoneNumber() is
                // non-empty.
                if (mPhoneView.getPhoneNumber().length() >= 1) {
                    mNextView.setEnabled(true);
                } else {
                    mNextView.setEnabled(false);
                }
            }
        });

        // The watcher is attached before the prefill, so setText runs it and enables the button.
        // With no number passed in, the button starts disabled.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneView.setText(phoneNumber);
            mPhoneView.setSelection(mPhoneView.getText().toString().length());
        } else {
            mNextView.setEnabled(false);
        }

        // Read after the watcher and prefill are in place. Type 7 only retitles the screen and
        // changes the hint.
        mType = getIntent().getIntExtra("type",2);
        if(mType==7){
            title.setTitle(com.belrebex.hwm.R.string.change_phone);
            mPhoneView.setHint("请输入新手机号码");
        }
        if(mType==8){
            title.setTitle(com.belrebex.hwm.R.string.data_translate);
            inputPhoneText4.setVisibility(View.VISIBLE);
            inputPhoneText4.setText("为了信息安全，需要对旧手机号码进行验证");
            inputPhoneText3.setVisibility(View.VISIBLE);
            inputPhoneText3.setMovementMethod(LinkMovementClickMethod.getInstance());
            final String phoneNum  = getString(com.belrebex.hwm.R.string.phone_num);
            SpannableString span = new SpannableString("温馨提示:\n1.修改成功后，新手机号码将会和旧手机号码账号进行关联\n2.如果旧手机号码不再使用，请联系客服："+phoneNum);
            // The clickable span starts at the fixed offset 54 and runs for the length of
            // phoneNum, so it depends on the prefix text keeping the same length. Tapping the span
            // dials phoneNum.
            span.setSpan(new TextHandler.NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    AppCommonUtils.doAPhoneCall(InputPhoneActivity.this, phoneNum);
                }
            }, 54, phoneNum.length()+54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputPhoneText3.setText(span);
            // For type 8 the number field is disabled and the keyboard is kept hidden, so the
            // prefilled number is submitted as given. The clear-button listener is attached only
            // in the else branch.
            mPhoneView.setEnabled(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }else {
            mClearView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mPhoneView.setText("");

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(com.belrebex.hwm.R.id.next_step)
    void next() {
        final String phone = mPhoneView.getPhoneNumber();
        // An empty number shows a toast and returns before any request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, com.belrebex.hwm.R.string.rolodex_edit_no_phone);
            return;
        }

        if(mType==7){
            // Type 7 rejects a number equal to the current account's phone. Otherwise it requests
            // a code with codeType 1, while type 8 uses codeType 0.
            if(phone.equals(AccountManager.getInstance().getPhone())){
                ToastUtil.show(this, "手机号码未更换");
            }else {
                DataClick.onEvent(EventConstant.seeting_enter_new_phone_number_next_step_click);
                sendNewCode(phone,1);
            }
        }else if(mType==8){
            sendNewCode(phone,0);
        }else {
            // The progress dialog is shown here, not inside checkCode, whose callbacks only hide
            // it.
            showProgressDialog();
            checkCode(phone);
        }
    }

    private void sendNewCode(final String phone, int codeType){


        showProgressDialog();
        // On success the code screen opens with an empty userId and the same mType, so
        // InputCodeActivity takes its change-phone or data-transfer branch.
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().getAuthCode(phone,0,codeType).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object value) {
                hideProgressDialog();
                InputCodeActivity.startActivity(InputPhoneActivity.this,phone,"",mType);
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ErrorCodeUtil.handleCommon(e, (errorCode, msg) -> {
                    ToastUtil.show(InputPhoneActivity.this, msg);
                });

            }

            @Override
            public void onComplete() {
            }
        }));
    }



    private void checkCode(final String phone) {
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().getCheckCode(phone).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String userId) {
                hideProgressDialog();
                // Only type 3 checks the user id: an empty id opens RegisterActivity with type 1,
                // and a non-empty id opens InputCodeActivity. Every other type opens
                // RegisterActivity with its own type.
                if(mType==3){
                    if (TextUtils.isEmpty(userId)) {
                        RegisterActivity.startActivity(InputPhoneActivity.this, phone, userId, 1);
                    } else {
                        InputCodeActivity.startActivity(InputPhoneActivity.this, phone, userId, mType);
                    }
                }else {
                    RegisterActivity.startActivity(InputPhoneActivity.this, phone, userId, mType);
                }

            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                ErrorCodeUtil.handleLogin(e, (errorCode, msg) -> {
                    ToastUtil.show(InputPhoneActivity.this, msg);
                });
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * Both text links open CommonWebViewActivity with a fixed URL from Constants and the same two
     * flags.
     */
    @OnClick(R.id.input_phone_text2)
    void clickService() {
        CommonWebViewActivity.startActivity(this, Constants.URL_SERVICE, true, false);
    }

    @OnClick(R.id.input_phone_text1)
    void clickPerson() {
        CommonWebViewActivity.startActivity(this, Constants.URL_PRIVACY, true, false);
    }

    /**
     * The event bus calls this on the main thread when an EventLoginFinish is posted, closing this
     * screen.
     */
    public void onEventMainThread(EventLoginFinish login) {
        finish();
    }

    @Override
    public  int provideLayout() {
        return R.layout.input_phone;
    }
}
