/*
 * Collects a four-character sign code in four single-character NestedEditText fields and passes
 * the joined code to an OnTextCompletedListener once every field holds a character. Text watchers
 * move focus forward as each field fills, and the callbacks set through setKeyCodeDelListenner
 * clear fields and step focus back. The back key is swallowed, so the dialog closes through
 * cancel(), which also notifies the optional OnCancelListener. The public methods touch views that
 * are only bound in onCreate.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.uban.R;

public class SignCodeDialog extends Dialog {

    @BindView(com.belrebex.hwm.R.id.dialog_bg)
    View dialogBg;
    @BindView(com.belrebex.hwm.R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.sign_code_hint_tv)
    TextView signCodeHintTv;
    @BindView(R.id.code_1_et)
    NestedEditText code1Et;
    @BindView(R.id.code_2_et)
    NestedEditText code2Et;
    @BindView(R.id.code_3_et)
    NestedEditText code3Et;
    @BindView(R.id.code_4_et)
    NestedEditText code4Et;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.sign_later_tv)
    TextView signLaterTv;
    @BindView(com.belrebex.hwm.R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * This is separate from Dialog's own cancel listener and is notified only from cancel(), after
     * the dialog is dismissed.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    private OnTextCompletedListener onTextCompletedListener;
    private OnCancelListener onCancelListener;

    /**
     * This constructor leaves onCancelListener null, so cancel() only dismisses the dialog.
     */
    public SignCodeDialog(Context context, OnTextCompletedListener listener) {
        super(context, com.belrebex.hwm.R.style.share_dialog);
        onTextCompletedListener = listener;
    }

    public SignCodeDialog(Context context, OnTextCompletedListener listener, OnCancelListener onCancelListener) {
        super(context, com.belrebex.hwm.R.style.share_dialog);
        onTextCompletedListener = listener;
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // The keyboard opens with the dialog, and the window resizes instead of being covered
            // by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.dialog_sign_code);
        // Binding must follow setContentView because the views are looked up in the content.
        // initListener must follow binding because it uses the bound fields.
        ButterKnife.bind(this);

        initListener();
    }

    private void initListener() {

        // Swallow the back key so the dialog is only left through cancel()
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        // Each watcher keeps its field to one character. One character moves focus on and rechecks
        // the code. Longer text is replaced by its second-to-last character, so "57" becomes "5",
        // and that setText re-enters the watcher with length 1. An empty field does nothing.
        code1Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    code2Et.requestFocus();
                    checkTextStatus();
                } else if (editable.length() > 1) {
                    code1Et.setText(editable.toString().substring(editable.length() - 2, editable.length() - 1));
                }
            }
        });
        code2Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    code3Et.requestFocus();
                    checkTextStatus();
                } else if (editable.length() > 1) {
                    code2Et.setText(editable.toString().substring(editable.length() - 2, editable.length() - 1));
                }
            }
        });
        code3Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    code4Et.requestFocus();
                    checkTextStatus();
                } else if (editable.length() > 1) {
                    code3Et.setText(editable.toString().substring(editable.length() - 2, editable.length() - 1));
                }
            }
        });
        // The last field has no next field to focus, so filling it only rechecks the code.
        code4Et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 1) {
                    checkTextStatus();
                } else if (editable.length() > 1) {
                    code4Et.setText(editable.toString().substring(editable.length() - 2, editable.length() - 1));
                }
            }
        });

        // The first field has nothing before it, so its callback only clears it.
        code1Et.setKeyCodeDelListenner(() -> code1Et.setText(""));

        // If this field is already empty, the previous field is cleared and focused; for example,
        // "1","2","" with focus on the third field clears the second. Otherwise this field is
        // cleared and focus stays.
        code2Et.setKeyCodeDelListenner(() -> {
            if (TextUtils.isEmpty(code2Et.getText().toString())) {
                code1Et.setText("");
                code1Et.requestFocus();
            } else {
                code2Et.setText("");
            }
        });
        code3Et.setKeyCodeDelListenner(() -> {
            if (TextUtils.isEmpty(code3Et.getText().toString())) {
                code2Et.setText("");
                code2Et.requestFocus();
            } else {
                code3Et.setText("");
            }
        });
        code4Et.setKeyCodeDelListenner(() -> {
            if (TextUtils.isEmpty(code4Et.getText().toString())) {
                code3Et.setText("");
                code3Et.requestFocus();
            } else {
                code4Et.setText("");
            }
        });


    }


    /**
     * Any non-empty field resets the hint to its default text and gray color, which undoes
     * setHintTextAndColor. When all four are filled, the first character of each is joined, so
     * "1","2","3","4" gives "1234". Each later single-character refill rechecks the code and can
     * call the listener again.
     */
    public void checkTextStatus() {
        if (code1Et.getText().length() >= 1 ||
                code2Et.getText().length() >= 1 ||
                code3Et.getText().length() >= 1 ||
                code4Et.getText().length() >= 1) {
            signCodeHintTv.setText(R.string.meet_sign_code_hint);
            signCodeHintTv.setTextColor(getContext().getResources()
                    .getColor(com.belrebex.push.R.color.c_gray4));
        }
        if (code1Et.getText().length() >= 1 &&
                code2Et.getText().length() >= 1 &&
                code3Et.getText().length() >= 1 &&
                code4Et.getText().length() >= 1) {
            if (onTextCompletedListener != null) {
                String code = code1Et.getText().toString().substring(0, 1) +
                        code2Et.getText().toString().substring(0, 1) +
                        code3Et.getText().toString().substring(0, 1) +
                        code4Et.getText().toString().substring(0, 1);
                onTextCompletedListener.OnTextCompleted(code);
            }

        }
    }


    /**
     * This both handles the sign-later click and overrides Dialog.cancel(), so every cancel() call
     * dismisses first and then notifies the listener.
     */
    @Override
    @OnClick(R.id.sign_later_tv)
    public void cancel() {
        dismiss();
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    /**
     * colorId is a color value, not a resource id, because it goes straight to setTextColor. The
     * text stays until a field is next filled.
     */
    public void setHintTextAndColor(String msg, @ColorInt int colorId, boolean isShake) {
        signCodeHintTv.setText(msg);
        signCodeHintTv.setTextColor(colorId);
        if (isShake) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            signCodeHintTv.startAnimation(animation);
        }
    }

    /**
     * The empty texts reach the watchers with length 0, so focus does not move and no code is
     * reported. The hint is left unchanged.
     */
    public void clearCode() {
        code1Et.setText("");
        code2Et.setText("");
        code3Et.setText("");
        code4Et.setText("");
        code1Et.requestFocus();

    }

    public interface OnTextCompletedListener {
        void OnTextCompleted(String code);
    }

}
