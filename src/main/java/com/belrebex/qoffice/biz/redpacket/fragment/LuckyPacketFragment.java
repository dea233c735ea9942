/*
 * Builds a lucky red packet for the whole group: the user enters a total amount and a number of
 * shares, and save turns them into a RedPacketCreation with no member list. changeMoney checks the
 * amount against TOTAL_NUM, the share count against 100 and then the amount per share. It colours
 * the count texts when a check fails and ends by calling handleValid to enable or disable the pay
 * button. It runs after every edit of the count field, with an empty argument so that the current
 * amount is used.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class LuckyPacketFragment extends PacketBaseFragment {

    @BindView(R.id.count)
    EditText   mCountView;
    @BindView(R.id.total_count)
    TextView   mTotalCountView;
    @BindView(R.id.ge)
    TextView   mGeView;
    @BindView(R.id.group_count)
    TextView   mGourpCountView;

    public static LuckyPacketFragment newInstance(long groupId, OnCreatePacketListener onCreatePacketListener) {
        LuckyPacketFragment fragment = new LuckyPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        fragment.setArguments(bundle);
        fragment.setOnCreatePacket(onCreatePacketListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_packet, container, false);
        ButterKnife.bind(this, view);

        mMoneyView.addTextChangedListener(new MoneyTextWatcher(9));
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);

        // The group is looked up by id only for the member count text, which is hidden when no
        // group is found.
        mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(mGroupId);

        if (mGroupVo != null) {
            mGourpCountView.setText(getString(R.string.packet_group_count, mGroupVo.memberCount));
        } else {
            mGourpCountView.setVisibility(View.GONE);
        }

        AppCommonUtils.disableCopyAndPaste(mCountView);
        mCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is cut back to four characters. setText calls this watcher again, but the
                // shorter text then passes untouched, so it stops after one round.
                if (s.toString().length() > 4) {
                    String str = s.toString().substring(0, 4);
                    mCountView.setText(str);
                    mCountView.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing an empty string makes changeMoney use the amount already in the money
                // field.
                changeMoney("");
            }
        });

        return view;
    }

    @OnClick(com.belrebex.hwm.R.id.save)
    void save() {

        // Nothing is sent while a caution is showing or the count is empty; the amount itself is
        // not rechecked here.
        if (mCautionView.getVisibility() == View.VISIBLE) return;

        String desc = mDescView.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc);
        }
        int money = getMoney();
        String numStr = mCountView.getText().toString();
        if (TextUtils.isEmpty(numStr)) return;

        DataClick.onEvent(EventConstant.groupchat_luck_red_envelope_pay_click);

        // Unlike the member form, the count is the number typed in, and no member list is
        // attached.
        int count = Integer.valueOf(numStr);

        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(2);
        creation.setContent(desc);
        creation.getFromUser().setName(getName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUserId());
        // This amount is the whole sum, since changeMoney divides it by the count to get each
        // share.
        creation.setMoney(money);
        creation.setCount(count);
        creation.setGroupId(mGroupId);
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());

        onCreatePacket.onCreatePacket(creation);
    }

    @Override
    void changeMoney(String se) {
        // Colours are reset to dark on every pass, so the count texts turn back once a caution
        // clears.
        int darkColor = getResources().getColor(com.belrebex.push.R.color.c_dark);
        final int caution = getResources().getColor(com.belrebex.mail.R.color.c_caution);
        mCountView.setTextColor(darkColor);
        mTotalCountView.setTextColor(darkColor);
        mGeView.setTextColor(darkColor);
        boolean moneyIsCaution = false;

        int money = getMoney();
        if (!TextUtils.isEmpty(se)) {
            money = RedPacketUtil.getMoney(se);
        }

        // These checks do not depend on one another, so a later message replaces an earlier one.
        // An amount over TOTAL_NUM with a count of 150 ends with COUNT_NOT_100 shown.
        if (money > TOTAL_NUM) {
            moneyIsCaution = true;
            setCautionText(NOT_20000);
        }

        String countstr = mCountView.getText().toString();
        if (!TextUtils.isEmpty(countstr)) {
            int count = Integer.valueOf(countstr);
            if (count > 100) {
                moneyIsCaution = true;
                setCautionText(COUNT_NOT_100);
            } else {
                // Each share is the amount over the count as a float; 50 over 100 gives 0.5, which
                // is below 1, so COUNT_NOT_1 shows. A count of 0 with a positive amount gives
                // infinity, which is over 20000 and shows NOT_200, while 0 over 0 gives NaN and no
                // caution.
                float everyMoney = Float.valueOf(money) / count;
                if (everyMoney > 0) {
                    if (everyMoney > 20000.0F) {
                        moneyIsCaution = true;
                        setCautionText(NOT_200);
                    } else if (everyMoney < 1.0F) {
                        moneyIsCaution = true;
                        setCautionText(COUNT_NOT_1);
                    }
                }
            }
            // The count texts take the caution colour whenever any check failed and a count was
            // entered, including a failure on the amount alone. With an empty count they stay
            // dark.
            if (moneyIsCaution) {
                final int finalMoneyIsCaution = moneyIsCaution ? caution : darkColor;
                mCountView.setTextColor(finalMoneyIsCaution);
                mTotalCountView.setTextColor(finalMoneyIsCaution);
                mGeView.setTextColor(finalMoneyIsCaution);
            }
        }

        // The caution text is cleared only when no check fired, so a message stays until the
        // inputs pass.
        if (!moneyIsCaution) {
            setCautionText("");
        }

        // Runs last so that it sees the caution state just set.
        handleValid();
    }

    /**
     * The pay button needs no caution plus a non-empty money and count. A zero amount is
     * rejected here as well, as in the member form.
     */
    private void handleValid() {

        if (mCautionView.getVisibility() == View.VISIBLE) {
            mSureView.setEnabled(false);
            return;
        }

        // getMoney gives 0 for an empty field, so this also covers an empty money.
        if (getMoney() <= 0) {
            mSureView.setEnabled(false);
            return;
        }

        String count = mCountView.getText().toString();
        if (TextUtils.isEmpty(count)) {
            mSureView.setEnabled(false);
            return;
        }

        mSureView.setEnabled(true);
    }

}
