/*
 * Collects an amount and an optional message for a red packet to a single recipient, checks the
 * amount on every keystroke, and hands a one-member RedPacketCreation to the inherited
 * createPacket. MoneyTextWatcher reshapes the typed text and mirrors it into the large amount
 * label through setCount. Its afterTextChanged then shows or hides the caution bar and enables the
 * save button through handleValid. saveMoney reads the same amount through getMoney, so the
 * watcher's limit and the save guard share one threshold of 20000.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class SendSinglePacketActivity extends SendBasePacketActivity {
    @BindView(R.id.caution)
    TipBar mCautionView;

    @BindView(R.id.money)
    EditText mMoneyView;

    @BindView(R.id.total_money)
    TextView mTotalMoneyView;

    @BindView(R.id.yuan)
    TextView mYuanView;

    @BindView(R.id.desc_tv)
    EditText mDescView;

    @BindView(R.id.big_count)
    TextView mBigCountView;

    @BindView(com.belrebex.hwm.R.id.save)
    View mSaveView;

    String mTitle;

    /**
     * Recipient id and name come from the launching intent, and they become the sole member of the
     * created packet.
     */
    String mUid;
    String mName;

    public static void startActivity(Activity activity, String uid, String name, int requestCode) {
        Intent intent = new Intent(activity, SendSinglePacketActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above, but also passes a title, which onCreate puts into the
     * description field.
     */
    public static void startActivity(Activity activity, String uid, String name, String title, int requestCode) {
        Intent intent = new Intent(activity, SendSinglePacketActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();

        mUid = getIntent().getStringExtra("uid");
        mName = getIntent().getStringExtra("name");
        mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle)) {
            mDescView.setText(mTitle);
        }
        AppCommonUtils.disableCopyAndPaste(mMoneyView);
        AppCommonUtils.disableCopyAndPaste(mDescView);
        // A maxLength of 7 allows at most four integer digits, or seven characters in total once a
        // decimal point is typed.
        mMoneyView.addTextChangedListener(new MoneyTextWatcher(7));
        // Focus moves to the amount field 300 ms after creation rather than immediately.
        mMoneyView.postDelayed(new Runnable() {
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_send_single_packet;
    }


    @OnClick(com.belrebex.hwm.R.id.save)
    void saveMoney() {

        // Amounts above 20000 return without sending; handleValid normally has the button disabled
        // by then, and it also disables it for zero.
        int money = getMoney();
        if (money > 20000) {
            return;
        }
        DataClick.onEvent(EventConstant.singlechat_red_envelope_pay_click);
        mTitle = mDescView.getText().toString();
        // An empty description falls back to the red_packet_desc string.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.red_packet_desc);
        }
        RedPacketCreation red = new RedPacketCreation();
        // Type 1 with count 1 means one packet holding the whole amount, sent from the current
        // account in its current org.
        red.setType(1);
        red.setContent(mTitle);
        red.getFromUser().setName(AccountManager.getInstance().getName());
        red.getFromUser().setUid(AccountManager.getInstance().getUserId());
        red.setMoney(money);
        red.setCount(1);
        red.setOrgId(AccountManager.getInstance().getCurrentOrgId());

        ArrayList<RedPacketUserInfo> members = new ArrayList<>();
        RedPacketUserInfo user = new RedPacketUserInfo();
        user.setUid(mUid);
        user.setName(mName);
        members.add(user);
        red.setMembers(members);

        createPacket(red);
    }

    int getMoney() {
        String moneyText = mMoneyView.getText().toString();
        int money = 0;
        // Empty text yields 0 without calling RedPacketUtil.getMoney.
        if (!TextUtils.isEmpty(moneyText)) {
            money = RedPacketUtil.getMoney(moneyText);
        }

        return money;
    }

    private void handleValid() {
        int money = getMoney();
        // Save is enabled only for 0 < money <= 20000.
        if (money > 20000 || money <= 0) {
            mSaveView.setEnabled(false);
        } else {
            mSaveView.setEnabled(true);
        }
    }

    class MoneyTextWatcher implements TextWatcher {
        int maxLength;

        public MoneyTextWatcher(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each setText below re-enters this watcher with the corrected text, so those branches
            // return and let the nested call update the count.
            String amount = charSequence.toString().trim();
            if (amount.contains(".")) {
                // With a point present, text longer than maxLength is cut to its first maxLength
                // characters, so with maxLength 7 the text "1234.567" becomes "1234.56".
                if (amount.length() > maxLength) {
                    amount = amount.substring(0, maxLength);
                    mMoneyView.setText(amount);
                    //将光标移至文字末尾
                    mMoneyView.setSelection(amount.length());
                    return;
                }

                // More than two digits after the point are dropped: for "12.345" this is 6 - 1 - 2
                // = 3 > 2, so the text becomes "12.34".
                if (charSequence.length() - 1 - amount.indexOf(".") > 2) {
                    charSequence = amount.subSequence(0, amount.indexOf(".") + 3);
                    mMoneyView.setText(charSequence);
                    mMoneyView.setSelection(charSequence.length());
                    setCount(amount);
                    return;
                }
            } else {
                // Without a point, the integer part is capped at maxLength - 3 digits, so "12345"
                // becomes "1234".
                if (amount.length() > maxLength - 3) {
                    amount = amount.substring(0, maxLength - 3);
                    mMoneyView.setText(amount);
                    //将光标移至文字末尾
                    mMoneyView.setSelection(amount.length());
                    return;
                }
            }

            // A lone point becomes "0." with the cursor placed after it.
            if (amount.substring(0).equals(".")) {
                //如果内容只有"."，则补"0"+charSequence
                charSequence = "0" + charSequence;
                mMoneyView.setText(charSequence);
                mMoneyView.setSelection(2);
                setCount(charSequence.toString());
                return;
            }
            // A leading zero may only be followed by a point, so typing "05" leaves "0" and
            // discards the new digit.
            if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    //如果第一个字符为0，而且文字长度大于1，而且第二位不为"."，则只保留第一个0
                    charSequence = charSequence.subSequence(0, 1);
                    mMoneyView.setText(charSequence);
                    mMoneyView.setSelection(1);
                    setCount(charSequence.toString());
                    return;
                }
            }
            setCount(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The caution colours the amount views and shows NOT_200 only while the amount exceeds
            // 20000, and handleValid runs after it on every change.
            if (getMoney() > 20000) {
                setCautionText(PacketBaseFragment.NOT_200);
            } else {
                setCautionText("");
            }
            handleValid();
        }
    }

    /**
     * Renders the amount with exactly two decimals. Empty gives "0.00" and "5" gives "5.00". "5."
     * also gives "5.00", because split drops the trailing empty part. "5.1" gives "5.10" and
     * "5.123" gives "5.12".
     */
    protected void setCount(String count) {
        if (TextUtils.isEmpty(count)) {
            mBigCountView.setText("0.00");
            return;
        }
        String[] split = count.split("\\.");
        if (split.length > 1) {
            if (split[1].length() >= 2) {
                count = split[0] + "." + split[1].substring(0, 2);
            } else {
                count = count + "0";
            }
        } else {
            if (count.contains(".")) {
                count = count + "00";
            } else {
                count = count + ".00";
            }
        }
        mBigCountView.setText(count);
    }

    public void setCautionText(String text) {
        // Dark text is the default. A non-empty message switches the amount, total and yuan labels
        // to the caution colour, and an empty one hides the bar and restores them.
        int textColor = getResources().getColor(com.belrebex.push.R.color.c_dark);
        if (TextUtils.isEmpty(text)) {
            mCautionView.setVisibility(View.GONE);
        } else {
            textColor = getResources().getColor(com.belrebex.mail.R.color.c_caution);
            mCautionView.setVisibility(View.VISIBLE);
            mCautionView.setText(text);
        }
        mTotalMoneyView.setTextColor(textColor);
        mMoneyView.setTextColor(textColor);
        mYuanView.setTextColor(textColor);
    }
}
