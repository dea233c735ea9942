/*
 * Shows the signed-in account's phone number and, on a button tap, sends the user to the password
 * check screen before any phone change. The number is read once from the AccountManager singleton
 * during onCreate.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.login.CheckPasswordActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

public class ChangePhoneActivity extends SwipeBackActivity {

    @BindView(R.id.change_btn)
    CustomizedButton changeBtn;
    @BindView(R.id.current_phone_tv)
    TextView currentPhoneTv;

    /**
     * Plain launch with no extras, because the screen reads the phone number itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initBack();

        // Set only here, so a number changed elsewhere appears only when this screen is created
        // again.
        currentPhoneTv.setText("当前手机号："+AccountManager.getInstance().getPhone());
    }

    @OnClick(R.id.change_btn)
    public void onViewClicked() {
        // Passes this activity as the caller together with the fixed code 7.
        CheckPasswordActivity.startActivity(this, 7);
    }
}
