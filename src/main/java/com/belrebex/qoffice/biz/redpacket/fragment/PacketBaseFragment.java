/*
 * Base for the red packet amount-entry screens: it keeps the group id from the arguments, the
 * bound money, total, description and caution views, and helpers the subclasses share. Typed
 * amounts pass through MoneyTextWatcher, which trims them to a length cap and two decimals and
 * writes the formatted total through setCount, then hands the text to the subclass's changeMoney.
 * setCautionText shows or hides the caution bar and recolors the amount texts together, and
 * getName picks the sender name from the group's organization or department, falling back to the
 * account name.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.uban.R;

public abstract class PacketBaseFragment extends BaseFragment {
    public static String NOT_200 = "单个红包金额不能超过200元";
    public static String COUNT_NOT_1 = "单个红包金额不能低于0.01元";
    public static String COUNT_NOT_100 = "一次最多发100个红包";
    public static String NOT_20000 = "单次支付总额不能超过5000元";
    public static int TOTAL_NUM = 500000;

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
    @BindView(R.id.caution)
    TipBar mCautionView;
    @BindView(com.belrebex.hwm.R.id.save)
    View mSureView;

    protected long mGroupId;
    /**
     * Receiver for a built RedPacketCreation; it is set through setOnCreatePacket and stays null
     * until then.
     */
    protected OnCreatePacketListener onCreatePacket;
    /**
     * Only read by getName here; while it is null the sender name is the account name.
     */
    protected GroupVo mGroupVo;

    public void setOnCreatePacket(OnCreatePacketListener onCreatePacket) {
        this.onCreatePacket = onCreatePacket;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without a groupId entry, mGroupId stays 0.
        if (getArguments() != null) {
            mGroupId = getArguments().getLong("groupId", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Runs once a subclass's onCreateView, which does not call super, has bound the views.
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCommonUtils.disableCopyAndPaste(mMoneyView);
        AppCommonUtils.disableCopyAndPaste(mDescView);
    }

    public void setCautionText(String text) {
        // The dark color is the default on every call, so an empty text or a non-error message
        // undoes an earlier caution color on all three amount views.
        int colorRes = getResources().getColor(com.belrebex.push.R.color.c_dark);
        if (TextUtils.isEmpty(text)) {
            mCautionView.setVisibility(View.GONE);
        } else {
            // Only these three limit messages switch to the caution color; COUNT_NOT_100 and any
            // other text still show the bar but keep the dark color.
            if (text.equals(PacketBaseFragment.NOT_200) || text.equals(PacketBaseFragment.NOT_20000) || text.equals(PacketBaseFragment.COUNT_NOT_1)) {
                colorRes = getResources().getColor(com.belrebex.mail.R.color.c_caution);
            }
            mCautionView.setVisibility(View.VISIBLE);
            mCautionView.setText(text);
        }
        mTotalMoneyView.setTextColor(colorRes);
        mMoneyView.setTextColor(colorRes);
        mYuanView.setTextColor(colorRes);
    }


    /**
     * Writes the total with exactly two decimals, truncating rather than rounding: "12.345"
     * becomes "12.34", "12.5" becomes "12.50", "12." becomes "12.00" because split drops the
     * trailing empty part, "12" becomes "12.00", and empty input shows "0.00".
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
                count += "0";
            }
        } else {
            if (count.contains(".")) {
                count += "00";
            } else {
                count += ".00";
            }

        }
        mBigCountView.setText(count);
    }

    /**
     * Reads the current money text, so it reflects any trimming MoneyTextWatcher has already
     * applied.
     */
    protected int getMoney() {
        return RedPacketUtil.getMoney(mMoneyView.getText().toString());
    }

    /**
     * Sender name shown on the packet: the department or organization name when the group
     * belongs to one, otherwise the account name.
     */
    protected String getName() {
        String name = "";
        // Any exception in the lookups is swallowed and leaves name empty, so the account name is
        // returned instead.
        try {
            if (mGroupVo != null && mGroupVo.orgId > 0L) {
                // With no positive department id the organization's name is used; otherwise the
                // current user's entry in that department supplies it.
                if (mGroupVo.departmentId <= 0L) {
                    name = AccountUtils.getInstance().getNameByOrgid(mGroupVo.orgId);
                } else {
                    User user = DatabaseManager.getInstance().getContactManager()
                            .getUserByDepartment(mGroupVo.orgId, mGroupVo.departmentId,
                                    Long.valueOf(AccountManager.getInstance().getUserId()));
                    if (user != null) {
                        name = user.getName();
                    }
                }
            }
        } catch (Throwable e) {
        }
        // An empty department user name also falls back to the account name.
        return TextUtils.isEmpty(name) ? AccountManager.getInstance().getName() : name;
    }

    /**
     * Receives the money text after each edit, including empty text, except while it starts or
     * ends with a dot.
     */
    abstract void changeMoney(String content);

    public interface OnCreatePacketListener {
        void onCreatePacket(RedPacketCreation redPacketCreation);
    }

    /**
     * count caps the trimmed text's length when it contains a dot; without a dot the integer part
     * is held to count - 3, leaving room for a dot and two decimals. With count 7, "1234.56" fits
     * while "12345" is cut to "1234".
     */
    class MoneyTextWatcher implements TextWatcher {

        int count;

        public MoneyTextWatcher(int count) {
            this.count = count;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = s.toString().trim();
            if (content.contains(".")) {
                // Text over the cap is cut to count characters with the caret at the end; this
                // path returns before setCount, so the total is not refreshed here.
                if (content.length() > this.count) {
                    String string = content.substring(0, this.count);
                    mMoneyView.setText(string);
                    mMoneyView.setSelection(string.length());
                    return;
                }
                // Digits beyond two after the dot are dropped, so "3.456" becomes "3.45", and the
                // total is shown from the trimmed value.
                if (s.length() - 1 - content.indexOf(".") > 2) {
                    CharSequence s2 = content.subSequence(0,
                            content.indexOf(".") + 3);
                    mMoneyView.setText(s2);
                    mMoneyView.setSelection(s2.length());
                    setCount(s2.toString());
                    return;
                }
            } else {
                if (content.length() > this.count - 3) {
                    String string = content.substring(0, this.count - 3);
                    mMoneyView.setText(string);
                    mMoneyView.setSelection(string.length());
                    return;
                }
            }

            // A lone dot becomes "0." with the caret after the dot, and the total shows "0.00".
            if (content.substring(0).equals(".")) {
                CharSequence s2 = "0" + s;
                mMoneyView.setText(s2);
                mMoneyView.setSelection(2);
                setCount(s2.toString());
                return;
            }
            // A leading zero may only be followed by a dot: "05" collapses to "0", so an amount
            // such as "007" cannot be typed.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    mMoneyView.setText(s.subSequence(0, 1));
                    mMoneyView.setSelection(1);
                    setCount(s.subSequence(0, 1).toString());
                    return;
                }
            }
            setCount(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text ending in a dot, such as "12.", is held back from changeMoney until a digit
            // follows; text starting with a dot is held too, while empty text is passed on.
            String money = s.toString();
            if (!TextUtils.isEmpty(money)) {
                if (money.startsWith(".") || money.endsWith(".")) {
                    return;
                }
            }
            changeMoney(money);
        }
    }
}
