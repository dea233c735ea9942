/*
 * Phone-number entry form with a country-code picker, a next button and a service and privacy
 * notice. Text watchers tie the fields together: the country code sets the phone field's length
 * limit, and the phone text decides whether the next button is enabled. Clicks and focus changes
 * go to a single Listener, which must be set for the picker and the button to do anything. The
 * auto-register mode from the anonymous-join handler chooses between a clickable agreement notice
 * with an agree-and-verify button and a plain description with a next button.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.OnSingleClick;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.AutoRegisterMode;

public class PhoneVerification extends FrameLayout implements View.OnClickListener {
    private Listener mListener;
    LinearLayout mSelectCountryCode;
    TextView mCountryCode;
    TextView mNextBtn;
    MultifunctionEditText mPhoneNumberText;
    ImageView mPhoneNumberUnderline;
    private TextView mServiceAndPrivacyTxt;

    public PhoneVerification(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PhoneVerification(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneVerification(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhoneVerification(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The layout is added before any lookup; initPhoneNumberText searches this frame, so it
        // depends on addView having run.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_verify_phone_layout, PhoneVerification.this, false);
        addView(view);
        mSelectCountryCode = view.findViewById(R.id.conf_select_country_code);
        if (mSelectCountryCode != null) {
            mSelectCountryCode.setOnClickListener(this);
        }
        mCountryCode = view.findViewById(R.id.conf_country_code);
        if (mCountryCode != null) {
            mCountryCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // A non-Chinese code allows up to 14 characters and a Chinese code allows 11.
                    if (!StringUtil.isChineseCountryCode(editable.toString())) {
                        mPhoneNumberText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});
                    } else {
                        mPhoneNumberText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
                        // A length filter limits only new input, so text already over 11
                        // characters is cleared rather than trimmed; e.g. 13 digits typed under
                        // another code are wiped on switching to a Chinese code.
                        if (mPhoneNumberText.getText().toString().length() > 11) {
                            mPhoneNumberText.setText("");
                        }
                    }
                }
            });
        }
        mNextBtn = view.findViewById(R.id.conf_btn_one);
        if (mNextBtn != null) {
            mNextBtn.setOnClickListener(this);
        }
        initPhoneNumberText();
        mPhoneNumberUnderline = view.findViewById(R.id.conf_include_phone_number_underline);
        mServiceAndPrivacyTxt = view.findViewById(R.id.conf_service_and_privacy_txt);
        // The notice and the button label are set only when both views exist.
        if (mNextBtn != null && mServiceAndPrivacyTxt != null) {
            if (ConfUI.getAnonymousJoinConfDifferenceHandle().getAutoRegisterMode() == AutoRegisterMode.STATE_AUTO) {
                initPrivacyAndServiceMessage();
                mNextBtn.setText(R.string.hwmconf_agree_verify);
            } else {
                mServiceAndPrivacyTxt.setText(R.string.hwmconf_phone_vertify_descrip);
                mNextBtn.setText(R.string.hwmconf_next);
            }
        }
    }

    private void initPhoneNumberText() {
        // Cast without a null check, so the layout must contain this id as a
        // MultifunctionEditText.
        mPhoneNumberText = (MultifunctionEditText) findViewById(R.id.conf_phone_number);
        // Focus changes go only to the listener; this view does not recolour the underline itself,
        // and setPhoneNumberUnderlineBackground is public for that.
        mPhoneNumberText.setOnFocusChangeListener((v, hasFocus) -> {
            if (mListener != null) {
                mListener.onPhoneNumberTextFocusChangeListener(mPhoneNumberText, hasFocus);
            }
        });
        mPhoneNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // First pass: a Chinese number in the expected format enables the button and logs
                // a usage event, and it logs again on every edit that stays valid.
                if (StringUtil.isChinesePhoneNumber(mCountryCode.getText().toString(), editable.toString())
                    && PhoneNumUtil.checkFormat(editable.toString())) {
                    Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "phone_number_input", null);
                    mNextBtn.setEnabled(true);
                } else {
                    mNextBtn.setEnabled(false);
                }
                // For a non-Chinese code this second pass overrides the first, and six or more
                // characters enable the button; e.g. 12345 keeps it disabled and 123456 enables
                // it. Under a Chinese code only the first pass decides.
                if (!StringUtil.isChineseCountryCode(mCountryCode.getText().toString())) {
                    if (editable.toString().length() >= 6) {
                        Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "phone_number_input", null);
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Both ranges come from the first occurrence of each link text inside the localized label, so
     * the label must contain both strings.
     */
    private void initPrivacyAndServiceMessage() {
        String serviceText = Utils.getResContext().getString(R.string.hwmconf_agreement);
        String privacyText = Utils.getResContext().getString(R.string.hwmconf_privacy);
        String agreementTxt = Utils.getResContext().getString(R.string.hwmconf_agree_verify_label);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(agreementTxt);
        ForegroundColorSpan serviceSpan = new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue));
        int startServiceTxt = agreementTxt.indexOf(serviceText) + serviceText.length();
        int startPrivacyTxt = agreementTxt.indexOf(privacyText) + privacyText.length();
        // Each range gets two spans: a blue colour, and a click handler that opens the matching
        // page.
        style.setSpan(serviceSpan, agreementTxt.indexOf(serviceText), startServiceTxt,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacySpan, agreementTxt.indexOf(privacyText), startPrivacyTxt,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ServiceAgreementLinkSpan(this), agreementTxt.indexOf(serviceText), startServiceTxt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new PrivacyPolicyLinkSpan(this), agreementTxt.indexOf(privacyText), startPrivacyTxt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mServiceAndPrivacyTxt.setText(style);
        // A transparent highlight hides the tap flash, and LinkMovementMethod is required for
        // ClickableSpan clicks to be delivered.
        mServiceAndPrivacyTxt.setHighlightColor(Color.TRANSPARENT);
        mServiceAndPrivacyTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setPhoneNumberUnderlineBackground(boolean hasFocus) {
        if (mPhoneNumberUnderline != null) {
            if (hasFocus) {
                // The focused and unfocused states each use a colour resource as the drawable.
                mPhoneNumberUnderline.setImageDrawable(Utils.getApp().getDrawable(R.color.hwmconf_color_0d94ff));
            } else {
                mPhoneNumberUnderline.setImageDrawable(Utils.getApp().getDrawable(R.color.hwmconf_color_e9e9e9));
            }
        }
    }

    public void setNextBtnEnable(boolean enable) {
        if (mNextBtn != null) {
            mNextBtn.setEnabled(enable);
        }
    }

    /**
     * Returns an empty string when the view is absent.
     */
    public String getCountryCode() {
        if (mCountryCode != null) {
            return mCountryCode.getText().toString();
        }
        return "";
    }

    /**
     * Null or empty input keeps the current code; a real change fires the country watcher, which
     * resets the length limit.
     */
    public void setCountryCode(String text) {
        if (!TextUtils.isEmpty(text) && mCountryCode != null) {
            mCountryCode.setText(text);
        }
    }

    public String getPhoneNumber() {
        if (mPhoneNumberText != null) {
            return mPhoneNumberText.getText().toString();
        }
        return "";
    }

    /**
     * Null or empty input is ignored, so this cannot clear the field; setting text runs the phone
     * watcher and updates the button state.
     */
    public void setPhoneNumber(String text) {
        if (!TextUtils.isEmpty(text) && mPhoneNumberText != null) {
            mPhoneNumberText.setText(text);
        }
    }

    @OnSingleClick
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Without a listener, clicks are dropped.
        if (mListener == null) {
            return;
        }
        if (viewId == R.id.conf_select_country_code) {
            mListener.onClickSelectCountryCode();
        } else if (viewId == R.id.conf_btn_one) {
            mListener.onClickNextBtn();
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onClickSelectCountryCode();

        void onClickNextBtn();

        void onPhoneNumberTextFocusChangeListener(EditText editText, boolean hasFocus);
    }

    /**
     * Initialized with the other fields, after the FrameLayout constructor returns and before init
     * runs.
     */
    private ComponentHelper componentHelper = new ActualHelper(PhoneVerification.this);

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Overrides only getTitle, which returns an empty string.
     */
    class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return "";
        }
    }

}
