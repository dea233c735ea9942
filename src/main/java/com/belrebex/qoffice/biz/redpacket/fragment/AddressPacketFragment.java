/*
 * Builds a location red packet from an amount in the inherited money field, a packet count and a
 * place picked in PositionSendActivity, then hands a RedPacketCreation to the listener passed to
 * newInstance. Each edit of the count reruns changeMoney, which compares amount times count and
 * the count against limits, shows or clears the caution text and calls handleValid. An address
 * result also calls handleValid. mAddressVo stays null until the first successful address result,
 * and both save and handleValid refuse to proceed while it is null.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.belrebex.hwm.R;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.im.model.ImAddressVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.common.ServiceManager;

import java.math.BigDecimal;

public class AddressPacketFragment extends PacketBaseFragment {

    @BindView(com.belrebex.uban.R.id.count)
    EditText mCountView;
    @BindView(com.belrebex.uban.R.id.total_count)
    TextView mTotalCountView;
    @BindView(com.belrebex.uban.R.id.ge)
    TextView mGeView;
    @BindView(com.belrebex.uban.R.id.group_count)
    TextView mGourpCountView;
    @BindView(R.id.address)
    TextView mAddressView;

    private ImAddressVo mAddressVo;


    /**
     * Only the group id goes into the arguments bundle; the listener is set on the instance
     * directly.
     */
    public static AddressPacketFragment newInstance(long groupId, OnCreatePacketListener onCreatePacket) {
        AddressPacketFragment fragment = new AddressPacketFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("groupId", groupId);
        fragment.setArguments(mBundle);
        fragment.setOnCreatePacket(onCreatePacket);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_address_packet, container, false);
        ButterKnife.bind(this, view);

        mMoneyView.addTextChangedListener(new MoneyTextWatcher(7));
        // Focus goes to the money field through a post delayed by 300 ms rather than at once,
        // while the view is still being created.
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);

        // Without a known group, the member-count line is hidden instead of showing a count.
        mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(mGroupId);
        if (mGroupVo != null) {
            mGourpCountView.setText(getString(com.belrebex.uban.R.string.packet_group_count, mGroupVo.memberCount));
        } else {
            mGourpCountView.setVisibility(View.GONE);
        }

        mDescView.setHint(com.belrebex.uban.R.string.red_packet_desc2);

        mCountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep the packet count to at most 4 digits
                if (s.toString().length() > 4) {
                    // Replacing the text runs this watcher again with four characters, which
                    // passes the check. For example, typing 12345 leaves 1234 with the cursor
                    // after the last digit.
                    CharSequence newCharSequence = s.toString().substring(0, 4);
                    mCountView.setText(newCharSequence);
                    mCountView.setSelection(newCharSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty argument makes changeMoney use the amount already in the money field,
                // so every count change rechecks the limits against it; setCount then receives the
                // money text.
                changeMoney("");
                setCount(mMoneyView.getText().toString());
            }
        });

        return view;
    }

    /**
     * Passes the base the product of count and the given amount as a float string, or an empty
     * string when the amount or count is empty or the count is not positive. For example, count 3
     * and text 1.5 give 4.5, and count 2 and text 5 give 10.0.
     */
    @Override
    protected void setCount(String text) {
        if (TextUtils.isEmpty(text)) {
            super.setCount(text);
            return;
        }

        String countString = mCountView.getText().toString();
        if (TextUtils.isEmpty(countString)) {
            super.setCount("");
            return;
        }

        // The count stays within int range because the watcher caps the field at four characters.
        int count = Integer.valueOf(countString);
        if (count > 0) {
            // Multiplying as BigDecimal keeps the product exact until the final float conversion.
            super.setCount(String.valueOf(new BigDecimal(countString)
                    .multiply(new BigDecimal(text)).floatValue()));
        } else {
            super.setCount("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result is taken as an address, whatever its request code. Latitude,
        // longitude and scope default to 0 when their extra is missing. The first result creates
        // mAddressVo, and later results overwrite it in place.
        if (resultCode == Activity.RESULT_OK) {
            if (mAddressVo == null) mAddressVo = new ImAddressVo();
            mAddressVo.setLatitude(data.getDoubleExtra("latitude", 0));
            mAddressVo.setLongitude(data.getDoubleExtra("longitude", 0));
            mAddressVo.setTitle(data.getStringExtra("title"));
            mAddressVo.setScope(data.getIntExtra("scope", 0));
            mAddressVo.setDetail(data.getStringExtra("address"));
            mAddressView.setText(mAddressVo.getTitle());
            handleValid();
        }
    }

    @OnClick(com.belrebex.uban.R.id.address_layout)
    void selectAddress() {
        DataClick.onEvent(EventConstant.groupchat_location_red_envelope_select_location_click);

        // The picker opens with a range of 500 until an address has been chosen, then with that
        // address's scope, so a repeat pick starts from the last range.
        int range = 500;
        if (mAddressVo != null) {
            range = mAddressVo.getScope();
        }

        PositionSendActivity.startActivityForResult(this, 2, range, 111);
    }

    @OnClick(R.id.save)
    void save() {
        // Save does nothing while a caution shows, before an address is chosen, or with an empty
        // count. The click event is sent before the count check, so a tap with an empty count is
        // still reported.
        if (mCautionView.getVisibility() == View.VISIBLE) return;
        if (mAddressVo == null) return;
        DataClick.onEvent(EventConstant.groupchat_location_red_envelope_pay_click);

        String desc = mDescView.getText().toString();
        // An empty description falls back to the same string that the field shows as its hint.
        if (TextUtils.isEmpty(desc)) {
            desc = getString(com.belrebex.uban.R.string.red_packet_desc2);
        }
        int money = getMoney();
        String number = mCountView.getText().toString();
        if (TextUtils.isEmpty(number)) return;

        int count = Integer.valueOf(number);

        // Every field of the creation, including place name, detail, range and coordinates from
        // mAddressVo, is filled before it goes to the listener set through newInstance.
        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(4);
        creation.setContent(desc);
        creation.getFromUser().setName(getName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUserId());
        creation.setMoney(money);
        creation.setCount(count);
        creation.setGroupId(mGroupId);
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        creation.getRplInfo().setPoi(mAddressVo.getTitle());
        creation.getRplInfo().setAddress(mAddressVo.getDetail());
        creation.getRplInfo().setRange(mAddressVo.getScope());
        creation.getRplInfo().setLongitude(mAddressVo.getLongitude());
        creation.getRplInfo().setLatitude(mAddressVo.getLatitude());

        onCreatePacket.onCreatePacket(creation);
    }

    @Override
    void changeMoney(String text) {
        boolean fail = false;
        int blackColor = getResources().getColor(com.belrebex.push.R.color.c_dark);

        int invalidColor = getResources().getColor(com.belrebex.mail.R.color.c_caution);

        // The count views are reset to the dark colour first, so a colour from an earlier failure
        // does not persist once the values are valid.
        mCountView.setTextColor(blackColor);
        mTotalCountView.setTextColor(blackColor);
        mGeView.setTextColor(blackColor);

        String countString = mCountView.getText().toString();
        float money = getMoney();
        // A non-empty text replaces the field's amount, parsed by RedPacketUtil.getMoney. An empty
        // count counts as 0, which makes the total 0, so only the amount check can fail.
        if (!TextUtils.isEmpty(text)) {
            money = RedPacketUtil.getMoney(text);
        }

        int count = 0;
        if (!TextUtils.isEmpty(countString)) {
            count = Integer.valueOf(countString);
        }
        float allMoney = money * count;
        // For example, amount 250 and count 100 give 25000. If that exceeds TOTAL_NUM, only the
        // total caution is set and the amount and count checks are skipped.
        if (allMoney > TOTAL_NUM) {
            fail = true;
            setCautionText(NOT_20000);
            mCountView.setTextColor(invalidColor);
            mTotalCountView.setTextColor(invalidColor);
            mGeView.setTextColor(invalidColor);
        } else {
            if (money > 20000) {
                fail = true;
                setCautionText(NOT_200);
            }

            // When both the amount and the count are over their limits, the count caution is set
            // last.
            if (count > 100) {
                fail = true;
                setCautionText(COUNT_NOT_100);
                mCountView.setTextColor(invalidColor);
                mTotalCountView.setTextColor(invalidColor);
                mGeView.setTextColor(invalidColor);
            }
        }

        // The caution is cleared only when no check failed, and handleValid runs in every case so
        // the save button follows the new state.
        if (!fail) {
            setCautionText("");
        }
        handleValid();
    }

    /**
     * Save is enabled only with no caution shown, a positive amount, the count filled in and an
     * address chosen.
     */
    private void handleValid() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            mSureView.setEnabled(false);
        } else if (getMoney() <= 0) { // also an empty field, for which getMoney gives 0
            mSureView.setEnabled(false);
        } else if (TextUtils.isEmpty(mCountView.getText().toString())) {
            mSureView.setEnabled(false);
        } else if (mAddressVo == null) {
            mSureView.setEnabled(false);
        } else {
            mSureView.setEnabled(true);
        }
    }
}
