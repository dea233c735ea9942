/*
 * Participant-picker row that shows up to three member avatars and a count text for the chosen
 * users. On a tap, it asks the CreateOptListener to pick users within a maximum count. bind also
 * ensures the row holds a UserCtrlData, so the click handler always has one to pass.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.mail.R;
import com.belrebex.protocol.meetinginvite.UserCtrlData;
import com.belrebex.protocol.meetinginvite.UserCtrlInit;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;

import java.util.List;

public class MASelectUserHolder extends MABaseHolder {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTile;
    @BindView(com.belrebex.uban.R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(com.belrebex.uban.R.id.members_count_tv)
    TextView membersCountTv;

    private CreateOptListener mOptListener;

    public MASelectUserHolder(@NonNull View itemView, Context context, CreateOptListener mOptListener) {
        super(itemView, context);
        this.mOptListener = mOptListener;
    }

    public void bind(CreateMeetingListVo<UserCtrlInit, UserCtrlData> listVo) {
        tvTile.setText(listVo.getName());
        setRequired(listVo, tvMust);
        // All three avatars are hidden first, so a recycled row never shows stale members. Each is
        // shown again only when the list has that many entries.
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        UserCtrlData createData = listVo.getCreateData();
        if (createData == null || CollectionsUtil.isEmpty(createData.getValues())) {
            membersCountTv.setVisibility(View.GONE);
        } else {
            List<MemberUser> values = createData.getValues();
            member1AvatarView.setVisibility(View.VISIBLE);
            member1AvatarView.setAvatar(values.get(0).getName(), values.get(0).getUid());
            // Avatars fill in order: one user shows only the first, and three users show all
            // three. For example, five users show the first three avatars plus a count text built
            // with 5.
            if (values.size() > 1) {
                member2AvatarView.setVisibility(View.VISIBLE);
                member2AvatarView.setAvatar(values.get(1).getName(), values.get(1).getUid());
            }
            if (values.size() > 2) {
                member3AvatarView.setVisibility(View.VISIBLE);
                member3AvatarView.setAvatar(values.get(2).getName(), values.get(2).getUid());
            }
            // The count text appears only above three members. It is formatted from the
            // task_member_more string with the full list size, not the hidden remainder.
            if (values.size() > 3) {
                membersCountTv.setVisibility(View.VISIBLE);
                membersCountTv.setText(mContext.getString(com.belrebex.uban.R.string.task_member_more, values.size()));
            } else {
                membersCountTv.setVisibility(View.GONE);
            }
        }
        // Stored after the display step so the click handler below reads a non-null UserCtrlData
        // from the row.
        if (createData == null) {
            listVo.setCreateData(new UserCtrlData());
        }
        UserCtrlInit data = listVo.getData();
        // The cap defaults to 200 and is replaced only by a positive getMaxCount from the init
        // data. A value of 0 or less keeps 200.
        int maxCount = 200;
        if (data != null && data.getMaxCount() > 0) {
            maxCount = data.getMaxCount();
        }
        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalMaxCount = maxCount;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOptListener != null) {
                    // Read at click time, not bind time, so the listener gets whatever data the
                    // row holds when tapped.
                    UserCtrlData userCtrlData = listVo.getCreateData();
                    mOptListener.selectUser(userCtrlData, finalMaxCount, getAdapterPosition());
                }
            }
        });
    }
}
