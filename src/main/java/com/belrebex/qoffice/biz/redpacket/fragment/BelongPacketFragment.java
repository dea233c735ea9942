/*
 * Builds a red packet addressed to chosen group members: the user enters one amount and picks
 * members through SelectMemberActivity, and save turns both into a RedPacketCreation with one
 * RedPacketUserInfo per member. mSelectList is the state every step shares. onActivityResult
 * refills it, setMemberLayout draws it, setCount multiplies the entered amount by its size, and
 * changeMoney and handleValid check it. changeMoney sets or clears the caution text and then calls
 * handleValid to enable the pay button. save also refuses to run while the caution view is
 * visible.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.qoffice.biz.im.SelectMemberActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.uban.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BelongPacketFragment extends PacketBaseFragment {

    @BindView(com.belrebex.mail.R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(com.belrebex.mail.R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(com.belrebex.mail.R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.members_count_tv)
    TextView       membersCountTv;
    @BindView(R.id.add_member_fi)
    FontIcon       addMemberFi;
    @BindView(R.id.members_layout)
    LinearLayout   membersLayout;

    /**
     * Members picked for this packet, in picker order. The list is only cleared and refilled,
     * never replaced, and its size is the count that setCount, changeMoney, handleValid and save
     * use.
     */
    private ArrayList<GroupMemberVo> mSelectList = new ArrayList<>();

    /**
     * The group id travels in the arguments bundle under "groupId", while the listener that save
     * hands the finished packet to is set directly on the new instance.
     */
    public static BelongPacketFragment newInstance(long groupId, OnCreatePacketListener onCreatePacketListener) {
        BelongPacketFragment fragment = new BelongPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        fragment.setArguments(bundle);
        fragment.setOnCreatePacket(onCreatePacketListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_belong_packet, container, false);
        // Binding must come before any use of the bound views below, including mMoneyView and
        // mDescView, which come from the base class.
        ButterKnife.bind(this, view);

        mMoneyView.addTextChangedListener(new MoneyTextWatcher(7));
        // Focus is requested through a posted, delayed runnable, so it runs only after
        // onCreateView has returned the view.
        mMoneyView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMoneyView.requestFocus();
            }
        }, 300);

        mDescView.setHint(R.string.red_packet_desc1);
        addMemberFi.setText(com.belrebex.base.R.string.icon_font_xiayibu);
        addMemberFi.setTextSize(18);
        // Called once here so that a fresh form shows the prompt text in place of avatars, since
        // the list starts empty.
        setMemberLayout();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code leaves the earlier selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<GroupMemberVo> selectmembers = data.getParcelableArrayListExtra("data");
            // A missing "data" extra leaves the selection empty, and handleValid then disables the
            // pay button.
            mSelectList.clear();
            if (selectmembers != null)
                mSelectList.addAll(selectmembers);
            // The list is refilled before these three calls because all of them read its size. The
            // total is recomputed from the amount text as it stands, e.g. two members and "5" give
            // "10.0".
            setMemberLayout();
            setCount(mMoneyView.getText().toString());
            handleValid();
        }

    }

    @OnClick(R.id.members_layout)
    void selectPerson() {
        DataClick.onEvent(EventConstant.groupchat_exclusive_red_envelope_select_person_click);
        // The current selection is handed to the picker, and its answer comes back through
        // onActivityResult under the "data" extra.
        SelectMemberActivity.startActivity(this, String.valueOf(mGroupId), 8, mSelectList, 111);
    }

    private void setMemberLayout() {
        // Every slot starts hidden, so shrinking the selection, say from three members to one,
        // hides the avatars that are no longer needed.
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);

        if (!CollectionsUtil.isEmpty(mSelectList)) {
            // At most three avatars are shown. From four members on, the first three appear plus a
            // count text, e.g. five members show three avatars and the task_member_more text
            // formatted with 5.
            switch (mSelectList.size()) {
                case 1:
                    member1AvatarView.setAvatar(mSelectList.get(0).name, String.valueOf(mSelectList.get(0).uid));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatar(mSelectList.get(0).name, String.valueOf(mSelectList.get(0).uid));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setAvatar(mSelectList.get(1).name, String.valueOf(mSelectList.get(1).uid));
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    member1AvatarView.setAvatar(mSelectList.get(0).name, String.valueOf(mSelectList.get(0).uid));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setAvatar(mSelectList.get(1).name, String.valueOf(mSelectList.get(1).uid));
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setAvatar(mSelectList.get(2).name, String.valueOf(mSelectList.get(2).uid));
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatar(mSelectList.get(0).name, String.valueOf(mSelectList.get(0).uid));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setAvatar(mSelectList.get(1).name, String.valueOf(mSelectList.get(1).uid));
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setAvatar(mSelectList.get(2).name, String.valueOf(mSelectList.get(2).uid));
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), mSelectList.size()));
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // With no members, the count view is reused for the prompt string instead of a number.
            membersCountTv.setVisibility(View.VISIBLE);
            membersCountTv.setText(com.belrebex.hwm.R.string.create_team_select);
        }
    }

    @OnClick(com.belrebex.hwm.R.id.save)
    void save() {

        // Two of handleValid's checks are repeated here: nothing is sent while a caution is
        // showing or when no member is chosen. The amount itself is not checked.
        if (mCautionView.getVisibility() == View.VISIBLE) return;

        if (null == mSelectList || mSelectList.size() == 0) return;

        DataClick.onEvent(EventConstant.groupchat_exclusive_red_envelope_pay_click);

        String desc = mDescView.getText().toString();
        // An empty description falls back to the same string that serves as the field's hint.
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.red_packet_desc1);
        }

        RedPacketCreation creation = new RedPacketCreation();
        creation.setType(3);
        creation.setContent(desc);
        creation.getFromUser().setName(getName());
        creation.getFromUser().setUid(AccountManager.getInstance().getUserId());
        // getMoney gives one amount while the count is the number of members, and setCount's
        // display multiplies the two, so the amount is treated as per member.
        creation.setMoney(getMoney());
        creation.setCount(mSelectList.size());
        creation.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        creation.setGroupId(mGroupId);
        ArrayList<RedPacketUserInfo> userInfos = new ArrayList<>();
        // Only name and uid are copied from each member, in selection order.
        for (GroupMemberVo groupMemberVo : mSelectList) {
            RedPacketUserInfo userInfo = new RedPacketUserInfo();
            userInfo.setName(groupMemberVo.name);
            userInfo.setUid(groupMemberVo.uid);
            userInfos.add(userInfo);
        }
        creation.setMembers(userInfos);

        // Creation stops here; what happens to the packet next is up to the listener passed to
        // newInstance.
        onCreatePacket.onCreatePacket(creation);
    }

    @Override
    protected void setCount(String money) {
        // An empty amount goes straight to the base class so that its own empty case applies.
        if (TextUtils.isEmpty(money)) {
            super.setCount(money);
            return;
        }
        // The total shown is members times amount, computed in BigDecimal and then narrowed to
        // float, e.g. three members and "1.5" give "4.5". With no members the total is blank.
        int count = mSelectList.size();
        if (count > 0) {
            BigDecimal p = new BigDecimal(count);
            BigDecimal v = new BigDecimal(money);
            super.setCount(String.valueOf(p.multiply(v).floatValue()));
        } else {
            super.setCount("");
        }
    }

    @Override
    void changeMoney(String se) {
        boolean caution = false;

        // When se is not empty, it is parsed by RedPacketUtil.getMoney in place of the current
        // field value.
        int money = getMoney();
        if (!TextUtils.isEmpty(se)) {
            money = RedPacketUtil.getMoney(se);
        }

        // The checks run in order and the first that fires wins, because each later one needs
        // caution to be false. An amount over 20000 shows NOT_200 even with 150 members, 101
        // members with an amount of 1 show COUNT_NOT_100, and only after both pass is count times
        // amount compared with TOTAL_NUM.
        if (money > 20000) {
            caution = true;
            setCautionText(NOT_200);
        }

        int count = mSelectList.size();
        if (!caution && count > 100) {
            caution = true;
            setCautionText(COUNT_NOT_100);
        }

        if (!caution && (count * money) > TOTAL_NUM) {
            caution = true;
            setCautionText(NOT_20000);
        }

        if (!caution) {
            setCautionText("");
        }

        // handleValid reads the caution view that was just set here, so this call has to come
        // last.
        handleValid();
    }

    /**
     * The pay button is enabled only when there is no caution, the amount is non-empty and above
     * zero, and at least one member is chosen.
     */
    private void handleValid() {
        if (mCautionView.getVisibility() == View.VISIBLE) {
            mSureView.setEnabled(false);
            return;
        }
        String money = mMoneyView.getText().toString();
        if (TextUtils.isEmpty(money) || getMoney() <= 0) {
            mSureView.setEnabled(false);
        } else {
            if (CollectionsUtil.isEmpty(mSelectList)) {
                mSureView.setEnabled(false);
            } else {
                mSureView.setEnabled(true);
            }
        }
    }
}
