/*
 * Verification-code screen for a guarded-device login. It adds six boxes that mirror the typed
 * code one character per box, on top of the inherited countdown and resend links. Each edit runs
 * two watchers: one redraws the boxes, and the inherited one calls check. check enables the next
 * button only for a non-empty code and submits on its own at six characters. Submitting hides the
 * keyboard and, for a non-empty code, shows a progress dialog.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GuardDevicesCheckCodeActivity extends CodeBaseActivity implements View.OnClickListener {

    @BindView(com.belrebex.hwm.R.id.next_step)
    Button mNextStep;

    /**
     * Box order follows this array: the first typed character goes to tvOne and the sixth to
     * tvSix.
     */
    private int[] mTvIds = new int[]{R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix};
    private ArrayList<TextView> mTextViews = new ArrayList<>();

    private String strPassWd;//密码
    private boolean isChecked;
    private ColorStateList mNextStepTextColors;




    /**
     * The caller gets the result in onActivityResult under request code 111.
     */
    public static void startActivity(Activity context, String phone, String password, boolean isChecked) {
        Intent intent = new Intent(context, GuardDevicesCheckCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        intent.putExtra("isChecked", isChecked);

        context.startActivityForResult(intent, 111);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_get_code_commonly_devices;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBase uses the phone number read in super.onCreate. initView fills mTextViews, and
        // until it has run the box watcher has no boxes to draw into.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        strPassWd = getIntent().getStringExtra("password");
        isChecked = getIntent().getBooleanExtra("isChecked", false);

        rememberedAccountsMap = CommonUtils.loadRememberedAccountInfo();

        initBack();
        initBase();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mCodeView.addTextChangedListener(mFullVerifyCodeWatcher);
        for (int i = 0; i < mTvIds.length; i++) {
            mTextViews.add((TextView) findViewById(mTvIds[i]));
        }
    }

    private TextWatcher mFullVerifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            for (int i = 0; i < mTextViews.size(); i++) {
                mTextViews.get(i).setText("");
            }
            // Example: typing "1234" clears all six boxes, then shows 1 to 4 in the first four and
            // leaves the last two empty. Characters past the sixth are never drawn.
            for (int i = 0; i < s.length(); i++) {
                if (i >= mTextViews.size()) {
                    break;
                }
                mTextViews.get(i).setText(s.charAt(i) + "");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @OnClick(com.belrebex.hwm.R.id.next_step)
    void next() {
        CommonUtils.hideSoftKeyBoard(this, mCodeView);
        judgeCodeIsReasonable();
    }

    /**
     * Tapping the row of boxes focuses the real input field and toggles the soft keyboard, because
     * the boxes are plain TextViews and cannot take input.
     */
    @OnClick(R.id.code_lay)
    void touchCode() {
        mCodeView.setFocusable(true);
        mCodeView.setFocusableInTouchMode(true);
        mCodeView.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void judgeCodeIsReasonable() {
        // Spaces are stripped before the emptiness test, so a field holding only spaces counts as
        // empty.
        String code = mCodeView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {
            showToast(getString(com.belrebex.hwm.R.string.please_write_right_code));
        } else {

            showProgressDialog();
        }
    }


    @Override
    protected void check() {
        String code = mCodeView.getText().toString().replace(" ", "");
        // The original colours are saved once, before any change, so that enabling the button can
        // restore them after the grey set below.
        if (mNextStepTextColors == null) {
            mNextStepTextColors = mNextStep.getTextColors();
        }
        if (TextUtils.isEmpty(code)) {
            mNextStep.setEnabled(false);
            // Disabling here greys the text, and enabling restores the original text colour.
            mNextStep.setTextColor(Color.parseColor("#f6f6f6"));
        } else {
            mNextStep.setEnabled(true);
            mNextStep.setTextColor(mNextStepTextColors);
        }

        // Example: when the sixth non-space character is typed, the code is submitted without a
        // tap on the button.
        if (code.length() == 6) {
            next();
        }
    }

}
