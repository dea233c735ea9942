/*
 * Screen where a user who changed phone number confirms moving data from the old number to the new
 * one. The starter passes a tip and both numbers as extras, and onCreate shows the tip plus a
 * notice whose support number dials when tapped. The save button shows a progress dialog and
 * starts transferData. TransferDataObserver then hides the dialog and, on success, calls
 * handleSuccess, which logs out, forgets the account as the last and as a remembered login, and
 * posts EventLogout.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.gesture.LinkMovementClickMethod;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLogout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 新老号码切换时，用户选择数据迁移
 *
 */
public class DataTranslateActivity extends SwipeBackActivity {


    @BindView(R.id.content)
    TextView content;
    @BindView(com.belrebex.uban.R.id.input_phone_text3)
    TextView inputPhoneText3;


    private String newPhone;
    private String oldPhone;
    public static final void startAcitivity(Context context, String tips, String oldPhone, String newPhone) {
        Intent intent = new Intent(context, DataTranslateActivity.class);
        intent.putExtra("tips", tips);
        intent.putExtra("oldPhone", oldPhone);
        intent.putExtra("newPhone", newPhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        inputPhoneText3.setVisibility(View.VISIBLE);
        inputPhoneText3.setMovementMethod(LinkMovementClickMethod.getInstance());
        final String phoneNum = getString(R.string.phone_num);

        SpannableString textString = new SpannableString("温馨提示:\n" +
                "1.修改成功后，新手机号码将会和旧手机号码账号进行关联\n" +
                "2.如果旧手机号码不再使用，请联系客服：" + phoneNum);
        // 54 is the character count of the fixed text before the number (6, 28 and 20 across the
        // three parts), so the span covers exactly the number. Editing the notice means recounting
        // this offset.
        int start = 54;
        textString.setSpan(new TextHandler.NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                AppCommonUtils.doAPhoneCall(DataTranslateActivity.this, phoneNum);
            }
        }, start, start + phoneNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputPhoneText3.setText(textString);

        String tips = getIntent().getStringExtra("tips");
        oldPhone = getIntent().getStringExtra("oldPhone");
        newPhone = getIntent().getStringExtra("newPhone");
        content.setText(tips);
    }

    @OnClick(com.belrebex.uban.R.id.save_btn)
    public void onViewClicked() {
        showProgressDialog();
        mCompositeSubscription.add(ServiceManager.getInstance().getLoginManager().transferData(oldPhone, newPhone, "")
                .subscribeWith(new TransferDataObserver(this)));
    }

    /**
     * The phone is captured before logout, so the remembered entry removed below belongs to the
     * account that was signed in.
     */
    final void handleSuccess() {
        String phone = AccountManager.getInstance().getPhone();
        AccountManager.getInstance().logout(true);
        SharePrefsManager.getCommonInstance().putString("lastestLoginAccount","");
        HashMap<String,String > map = CommonUtils.loadRememberedAccountInfo();
        // The map is saved back only when it held an entry for this phone. A null map or a missing
        // entry leaves the stored data untouched.
        if (map != null && map.get(phone) != null){
            map.remove(phone);
            CommonUtils.saveRememberedAccountInfo(map);
        }
        EventLogout eventLogout = new EventLogout();
        // EventLogout is posted last, so subscribers act only after the account and stored login
        // data have been cleared.
        EventBus.getDefault().post(eventLogout);
    }


    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_data_translate;
    }
}
