/*
 * Shows a received bonus in a dialog: the sender's avatar, the org name, the content, the title,
 * and three claim buttons for this month, next month and the month after. Callers must call
 * setOnClickListener and setData before the dialog is first shown, because onCreate reads both
 * once, in initview and initdata. Values set after that do not reach the views already bound. The
 * single listener is shared by all three buttons, so it has to tell them apart by the clicked
 * view. With no GiveDetail the dialog dismisses itself as soon as it is created.
 */
package com.belrebex.qoffice.biz.bonus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.hwm.R;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.Calendar;
import java.util.Locale;

public class BonusDialog extends Dialog {
    private GiveDetail mGiveDetail;
    /**
     * All three buttons are wired to mOnClickListener in initview.
     */
    private Button mBtnNow, mBtnNext, mBtnNextNext;
    private View.OnClickListener mOnClickListener;

    private TextView mCompanyName;
    private AvatarImageView mHeadView;

    private String userId;
    private String name;
    private TextView mBonusContentTv;
    private TextView mBonusNoteTv;

    public BonusDialog(Context context) {
        super(context, R.style.share_dialog);
    }

    /**
     * Takes effect only if called before onCreate runs. A null listener leaves the buttons without
     * click handling.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_bonusdialog);
        initview();
        initdata();
    }

    private void initview() {
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap does not dismiss twice.
        findViewById(R.id.close).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        mHeadView = findViewById(R.id.img_avatar);
        mCompanyName = findViewById(com.belrebex.uban.R.id.company_name);
        mBonusContentTv = findViewById(com.belrebex.uban.R.id.bonus_content);
        mBonusNoteTv = findViewById(com.belrebex.uban.R.id.bonus_notes);
        findViewById(com.belrebex.uban.R.id.bottom_text)
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Opens the fixed rules page in CommonWebViewActivity. The two boolean
                        // flags are passed through unchanged.
                        CommonWebViewActivity
                                .startActivity(BonusDialog.this.getContext(), "https://bonus.example/traffic/rule.html", true, false);
                    }
                });
        mBtnNow = findViewById(com.belrebex.uban.R.id.button_now);
        // The field is read at this point, so the listener must already be set.
        mBtnNow.setOnClickListener(mOnClickListener);
        mBtnNext = findViewById(com.belrebex.uban.R.id.button_nexmonth);
        mBtnNext.setOnClickListener(mOnClickListener);
        mBtnNextNext = findViewById(com.belrebex.uban.R.id.button_after_nexmonth);
        mBtnNextNext.setOnClickListener(mOnClickListener);
    }

    /**
     * Only stores the values. They are applied once, in initdata, when the dialog is created.
     */
    public void setData(GiveDetail giveDetail, String fromuserid, String username) {
        mGiveDetail = giveDetail;
        userId = fromuserid;
        name = username;
    }

    private void initdata() {
        // The avatar is set before the null check, so the sender's name and id are used even when
        // there is no GiveDetail.
        mHeadView.setAvatar(name, userId);
        if (mGiveDetail == null) {
            this.dismiss();
            return;
        }

        String orgName = AccountManager.getInstance().getOrgNameByOid(mGiveDetail.getOrgId());
        // An empty or null org name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(orgName)) {
            mCompanyName.setText(orgName);
        }
        // An expired bonus hides all three buttons with INVISIBLE, so they keep their space in the
        // layout.
        if (mGiveDetail.getIsExpired()) {
            mBtnNow.setVisibility(View.INVISIBLE);
            mBtnNext.setVisibility(View.INVISIBLE);
            mBtnNextNext.setVisibility(View.INVISIBLE);
        } else {
            // The base time comes from AccountManager.getNowTime, not from the device clock. The
            // text of mBtnNow stays as the layout defines it.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTimeInMillis(AccountManager.getInstance().getNowTime());
            // Calendar.MONTH is zero-based and adding past month 11 rolls into the next year. From
            // November (10) this gives 11, shown as 12. From December (11) it becomes January (0)
            // of the next year, shown as 1.
            calendar.add(Calendar.MONTH, 1);
            // The label takes the 1-based month number, hence the + 1.
            mBtnNext.setText(getContext().getResources().getString(R.string.get_bonus_month, calendar.get(Calendar.MONTH) + 1));
            calendar.add(Calendar.MONTH, 1);
            mBtnNextNext.setText(getContext().getResources().getString(R.string.get_bonus_month, calendar.get(Calendar.MONTH) + 1));
        }
        // Content and title are shown whether or not the bonus has expired.
        mBonusContentTv.setText(mGiveDetail.getContent());
        mBonusNoteTv.setText(mGiveDetail.getTitle());
    }


}
