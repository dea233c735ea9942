/*
 * Shows a numeric dial pad as an overlay on the activity's content view and types into its own
 * EditText. init builds the keyboard from an XML key layout, inflates the pad and finds the
 * content root; showKeyboard adds the pad there and hideKeyboard removes it. isShow keeps these
 * two in step so the pad is added at most once. Key presses reach onKeyboardActionListener, which
 * inserts one character at the cursor.
 */
package com.huawei.hwmcommonui.ui.popup.dialpad;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mapp.hccommonui.R;

/**
 * 拨号键盘类
 */
public class Dialpad {
    private Activity mActivity;
    private Keyboard mKeyboard;
    private KeyboardView mKeyboardView;
    private EditText mInput;
    private RelativeLayout mDialpadLayout;
    private ViewGroup mRootView;

    private boolean isShow = false;    //用于防止显示多个dialpad


    public Dialpad(Activity activity) {
        mActivity = activity;
        init();
    }

    private void init() {
        mKeyboard = new Keyboard(mActivity, R.xml.hwmconf_number_dialpad);
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.hwmconf_comui_dialpad, null);
        mKeyboardView = popupView.findViewById(R.id.dialpad_keyboard_view);
        mDialpadLayout = popupView.findViewById(R.id.dialpad_layout);
        mInput = popupView.findViewById(R.id.dialpad_edit_text);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(onKeyboardActionListener);
        setCancelListener();
        // This content frame is the parent that showKeyboard adds the pad to and hideKeyboard
        // removes it from.
        mRootView = (ViewGroup) (mActivity.getWindow().getDecorView()).findViewById(android.R.id.content);
    }

    //点击其他区域隐藏键盘
    private void setCancelListener() {
        mDialpadLayout.setOnClickListener(v -> Dialpad.this.hideKeyboard());
    }

    /**
     * Only onKey does any work; the other callbacks belong to the interface and are left empty.
     */
    KeyboardView.OnKeyboardActionListener onKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mInput.getText();
            // The character goes in at the cursor, so after the user moves the cursor a key press
            // inserts in the middle of the text rather than appending.
            int start = mInput.getSelectionStart();
            String text;
            // Codes 70 and 71 are mapped to "*" and "#"; any other code is cast to a char, so a
            // key coded 49 inserts "1".
            switch (primaryCode) {
                case 70:
                    text = "*";
                    break;
                case 71:
                    text = "#";
                    break;
                default:
                    text = Character.toString((char) primaryCode);
            }

            editable.insert(start, text);//在当前光标位置添加
        }


        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Does nothing while the pad is already shown.
     */
    public void showKeyboard() {
        if (!isShow) {
            RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

            // A view can have only one parent, so the pad is detached first; removeAllViews clears
            // every child of that old parent, not only the pad.
            ViewGroup parent = (ViewGroup) mDialpadLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            mRootView.addView(mDialpadLayout, relativeLayout);
            isShow = true;
        }

    }

    /**
     * Acts only while the pad is shown, and clears isShow before removing it so repeated calls do
     * nothing.
     */
    public void hideKeyboard() {
        if (mRootView != null && mDialpadLayout != null && isShow) {
            isShow = false;
            mRootView.removeView(mDialpadLayout);
        }
    }
}
