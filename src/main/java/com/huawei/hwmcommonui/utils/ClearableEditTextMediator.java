package com.huawei.hwmcommonui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.Normalizer;

/**
 * 类ClearableEditTextMediator.java的实现描述：EditText清空Button绑定功能和端口输入位置设置
 */
public class ClearableEditTextMediator implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher {
    /**
     * Port first char
     */
    private static final char IP_FIRST_ZERO = '0';

    /**
     * Port max number
     */
    private static final int PORT_MAX_VALUE = 65535;

    /**
     * EditText of the mediator
     */
    private EditText mEditText;

    /**
     * Button to bind
     */
    private View mClearButton;

    /**
     * OnFocusChangeListener
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    /**
     * TextWatcher
     */
    private TextWatcher mOnTextChangeListener;

    /**
     * 判断edit text 是否需要输入端口
     */
    private boolean isPort = false;

    /**
     * Instantiates a new clearable edit text mediator.
     *
     * @param view                the view
     * @param editTextId          the edit text id
     * @param clearButtonId       the clear button id
     * @param onFocusChangeListener the on focus change listener
     * @param onTextChangeListener the on text change listener
     */
    public ClearableEditTextMediator(View view, int editTextId, int clearButtonId,
                                     View.OnFocusChangeListener onFocusChangeListener, TextWatcher onTextChangeListener) {
        // Either view may be missing; the listeners are wired only for the views that exist, but
        // the callbacks below use both without null checks.
        mEditText = (EditText) view.findViewById(editTextId);
        mClearButton = view.findViewById(clearButtonId);

        if (mEditText != null) {
            mEditText.setOnFocusChangeListener(this);
            mEditText.addTextChangedListener(this);
        }

        if (mClearButton != null) {
            mClearButton.setOnClickListener(this);
        }

        this.mOnFocusChangeListener = onFocusChangeListener;
        this.mOnTextChangeListener = onTextChangeListener;
    }

    /**
     * Instantiates a new clearable edit text mediator.
     *
     * @param view          the view
     * @param editTextId    the edit text id
     * @param clearButtonId the clear button id
     */
    public ClearableEditTextMediator(View view, int editTextId, int clearButtonId) {
        this(view, editTextId, clearButtonId, null, null);
    }

    /**
     * 是否需要输入端口
     * if this edit text need input port
     *
     * @param isPort 是否需要输入端口
     */
    public void setIsPort(boolean isPort) {
        this.isPort = isPort;
    }

    @Override
    public void onClick(View v) {
        mEditText.setText("");
        // The text change from setText already hides the button through afterTextChanged; this
        // also hides it if the port rules refill the field.
        mClearButton.setVisibility(View.GONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && mEditText.getText().length() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
        } else {
            mClearButton.setVisibility(View.GONE);
        }
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isPort) {
            // Port rules run before the clear button update, so the button reflects the corrected
            // text.
            portTextChanged(mEditText);
        }
        // The button shows only while the field has focus and text, matching onFocusChange.
        if (s.length() > 0 && mEditText.hasFocus()) {
            mClearButton.setVisibility(View.VISIBLE);
        } else {
            mClearButton.setVisibility(View.GONE);
        }
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.afterTextChanged(s);
        }

    }

    /**
     * 判断端口值是否符合要求
     * If port value is valid
     *
     * @param editText 当前输入框
     */
    private void portTextChanged(TextView editText) {
        CharSequence inputStr = editText.getText();
        // Empty text is left as is so the user can clear the field.
        if ("".equals(inputStr.toString())) {
            return;
        }

        int port;
        try {
            port = Integer.parseInt(Normalizer.normalize(inputStr.toString(), Normalizer.Form.NFC));
            // A leading zero is removed one character per change; each edit fires afterTextChanged
            // again, so "007" becomes "7" over repeated calls.
            if (inputStr.charAt(0) == IP_FIRST_ZERO) {
                ((Editable) editText.getText()).replace(0, 1, "");
            } else if (port > PORT_MAX_VALUE) {
                // Values above 65535 are clamped, so typing "70000" leaves "65535". setText and
                // append each fire afterTextChanged again.
                editText.setText("");
                editText.append(String.valueOf(PORT_MAX_VALUE));
            }
        } catch (NumberFormatException ex) {
            // Text that does not parse as an int, such as "12a" or a number too large for int,
            // loses its last character; repeated calls strip it until it parses or is empty.
            editText.setText("");
            editText.append(inputStr.subSequence(0, inputStr.length() - 1));
        }
    }
}
