/*
 * Shows a received bonus on a full page. It is started through startActivity, which stores a
 * BonusDetailVo under the key "bonus". onCreate reads that object back; without it the page
 * finishes before any view is set up. Otherwise it fills in the sender's avatar, the org name, the
 * note, the amount in MB or GB, and a line naming the year and month of the bonus date. The
 * swipe-back base class receives the red-packet background color through getColor.
 */
package com.belrebex.qoffice.biz.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.text.DecimalFormat;

public class GetBonusActivity extends SwipeBackActivity {

    private TextView mBeizhuTv;
    private TextView mNumberTv;
    private TextView mNumberExTv;
    private TextView mButtomTv;
    private TextView mRuleTv;

    private AvatarImageView mHeadAvaster;

    private TextView mCompanyNameTv;

    /**
     * onCreate reads the object back with getSerializableExtra under the same "bonus" key.
     */
    public static void startActivity(Context from, BonusDetailVo bonus) {
        Intent intent = new Intent(from, GetBonusActivity.class);
        intent.putExtra("bonus", bonus);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getbonus);
        BonusDetailVo vo = (BonusDetailVo) getIntent()
                .getSerializableExtra("bonus");
        // Finishing before initBack and initview means no view is touched when the extra is
        // missing.
        if (vo == null) {
            finish();
            return;
        }
        initBack();
        initview();
        initdata(vo);
    }

    /**
     * Supplies the red-packet background color as this page's color to the SwipeBackActivity base.
     */
    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.hwm.R.color.redpacket_bg);
    }

    private void initview() {
        mHeadAvaster = findViewById(com.belrebex.hwm.R.id.img_avatar);
        mCompanyNameTv = findViewById(R.id.bonus_company);
        mBeizhuTv = findViewById(R.id.bonus_beizhu);
        mNumberTv = findViewById(R.id.bonus_number);
        mNumberExTv = findViewById(R.id.bonus_ex);
        mButtomTv = findViewById(R.id.bonus_buttomtext);
        mRuleTv = findViewById(R.id.bonus_rule);
        mRuleTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity
                        .startActivity(GetBonusActivity.this, "https://bonus.example/traffic/rule.html", true, false);

            }
        });
    }

    private void initdata(BonusDetailVo vo) {
        mHeadAvaster.setAvatar(vo.userName, vo.uid);
        String orgName = AccountManager.getInstance().getOrgNameByOid(vo.orgId);
        if (!TextUtils.isEmpty(orgName)) {
            mCompanyNameTv.setText(orgName);
        }
        mBeizhuTv.setText(vo.content);

        String amount;
        // Amounts over 1024 MB are shown in GB with one decimal. For example, 1100 / 1024 = 1.074,
        // which shows as "1.1" GB. Exactly 1024 is not over the limit, so it stays "1024" MB.
        if (vo.count > 1024) {
            float temp = vo.count / 1024.0f;
            // DecimalFormat uses the default locale, so the decimal separator can differ by
            // device.
            amount = new DecimalFormat("0.0").format(temp);
            mNumberExTv.setText("GB");
        } else {
            amount = String.valueOf(vo.count);
            mNumberExTv.setText("MB");
        }
        mNumberTv.setText(amount);
        // The footer text takes the bonus date formatted as year and month by
        // TimeUtils.formatToYearMonth.
        mButtomTv.setText(getString(com.belrebex.hwm.R.string.bonus_buttom, TimeUtils
                .formatToYearMonth(vo.date)));
    }


}
