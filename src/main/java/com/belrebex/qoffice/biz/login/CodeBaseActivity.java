/*
 * Shared base for the verification-code screens. It reads the phone number, user id and type from
 * the launching intent, shows the number, and runs a countdown during which the "can't get code"
 * link is hidden. When the countdown ends the link reappears, and its two clickable ranges restart
 * the countdown and request an SMS code or a voice code. The type picks the backend call: 4 and 5
 * send the account-binding SMS, 6 and 7 request an auth code, and any other type uses the login
 * manager's check-code or voice-code call. Subclasses call initBase and override check.
 */
package com.belrebex.qoffice.biz.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.login.data.ILoginManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class CodeBaseActivity extends LoginBaseActivity {

    @BindView(R.id.register_checkcode)
    public EditText mCodeView;
    @BindView(R.id.can_not_get_text)
    TextView mCanNotGetText;
    @BindView(R.id.code_message)
    TextView mCodeMessage;
    @BindView(R.id.phone_number)
    TextView mPhoneNumberView;

    protected String mPhoneNumber;
    /**
     * Starts from the "userId" extra and is overwritten by CheckCodeObserver or VoiceCodeObserver
     * when a resend returns an id.
     */
    protected String mUserId;
    /**
     * Chooses the send path in resendCheckCode and sendVoiceCode. It defaults to 2 when the extra
     * is missing, and 2 takes the login-manager path.
     */
    protected int mType;
    /**
     * At most one timer runs at a time: createTimer cancels the previous one and onDestroy cancels
     * the last, so no tick writes to the views after the screen is destroyed.
     */
    protected CountDownTimer countDownTimer;
    protected ILoginManager mLoginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginManager = ServiceManager.getInstance().getLoginManager();
        mPhoneNumber = getIntent().getStringExtra("phone");
        mUserId = getIntent().getStringExtra("userId");
        mType = getIntent().getIntExtra("type",2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Must run after the bound view fields are set, because it writes to them. It also starts the
     * first 60-second countdown at once, so the link stays hidden until that countdown ends.
     */
    protected void initBase(){
        mPhoneNumberView.setText(mPhoneNumber);
        initNotData();
        createTimer(60 * 1000);
        mCodeView.addTextChangedListener(mTextWatcher);
    }

    /**
     * Runs after each change to the code field through mTextWatcher. It is empty here, so a screen
     * that doesn't override it doesn't react to typing.
     */
    protected void check() {

    }

    protected TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            check();
        }
    };

    /**
     * The offsets 2 to 9 and 21 to 28 index into the text of the can_not_get_checkcode string. If
     * that text or a translation of it changes length, these offsets must move too, because
     * setSpan throws when an end passes the string's length.
     */
    protected void initNotData() {
        //不能获取验证码text
        SpannableString spannableString = new SpannableString(getString(com.belrebex.hwm.R.string.can_not_get_checkcode));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }

            @Override
            public void onClick(View widget) {
                // Restarting the countdown first hides the link at once, so it can't be tapped
                // again until the new countdown ends.
                createTimer(60 * 1000);
                resendCheckCode();
            }
        };

        ClickableSpan clickableVoiceSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }

            @Override
            public void onClick(View widget) {
                CodeBaseActivity.this.createTimer(60 * 1000);
                CodeBaseActivity.this.sendVoiceCode();
            }
        };
        spannableString.setSpan(clickableSpan, 2, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.belrebex.hwm.R.color.c_brand)), 2, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableVoiceSpan, 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.belrebex.hwm.R.color.c_brand)), 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        mCanNotGetText.setMovementMethod(LinkMovementMethod.getInstance());
        mCanNotGetText.setText(spannableString);

    }

    /**
     * Example: createTimer(60 * 1000) ticks about once a second, and with 45,300 ms left the
     * message shows 45, because integer division drops the remainder. The link is hidden from this
     * call until onFinish.
     */
    protected void createTimer(long mills) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mCanNotGetText.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(mills, 1000) {
            public void onTick(long millisUntilFinished) {
                mCodeMessage.setVisibility(View.VISIBLE);
                String send = String.valueOf(millisUntilFinished / 1000);
                mCodeMessage.setText(getString(com.belrebex.hwm.R.string.code_message, send));
            }

            public void onFinish() {
                mCodeMessage.setVisibility(View.GONE);
                mCanNotGetText.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    protected void resendCheckCode() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Types 4 to 7 go through sendCode instead of the login manager's check-code call.
            if (mType != 4 && mType != 5
                    && mType != 7 && mType != 6
            ){
                mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().getCheckCode(mPhoneNumber)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new CheckCodeObserver(this)));
            } else {
                sendCode();
            }
        } else {
            showToast(getString(com.belrebex.hwm.R.string.no_network));
        }
    }

    protected void sendVoiceCode() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (mType != 4 && mType != 5
                    && mType != 7 && mType != 6){
                mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().sendVoiceCode(mPhoneNumber)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new VoiceCodeObserver(this)));
            } else {
                // For types 4 to 7 the voice link sends the same request as the resend link,
                // because sendCode has no voice variant.
                sendCode();
            }
        } else {
            showToast(getString(com.belrebex.hwm.R.string.no_network));
        }
    }

    private void sendCode(){
        // Type 4 sends the SMS for the "bindAccount" scene and type 5 for "unbindAccount". Success
        // is silent and only errors are shown.
        if (mType == 4 || mType == 5){
            String scene = "bindAccount";
            if (mType == 5){
                scene = "unbindAccount";
            }
            mCompositeSubscription.add(ServiceManager.getInstance()
                    .getRedPacketManager()
                    .sendSms(1, scene)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new SendCodeCompletableObserver(this)));
        } else if (mType == 7
                || mType == 6){
            mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().getAuthCode(mPhoneNumber, 1, 0)
                    .subscribeWith(new AuthCodeObserver(this)));
        }
    }
}
