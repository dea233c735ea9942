package com.belrebex.base.qoffice.biz.orderroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.router.Navigator.PersonDetailNavigator;
import com.belrebex.router.SimpleRouter;
import com.belrebex.router.model.MemberAble;
import com.belrebex.router.service.OrderCommonService;

import java.util.List;

/**
 * Lists meeting-related members; invite members whose status equals the refuse status get the
 * refuse layout, everything else the normal one.
 */
public class MeetStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_MEET_NORMAL = 0;
    private static final int ITEM_MEET_REFUSE = 1;

    private final Context mContext;
    /**
     * Shared with the owning fragment, which edits it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<MemberAble> mList;
    /**
     * Read at bind time only; changing it does not refresh rows already shown.
     */
    private String mCreatorUid;

    public MeetStatusAdapter(Context context, List<MemberAble> list) {
        mContext = context;
        mList = list;
    }

    public void setCreatorUid(String creatorUid) {
        mCreatorUid = creatorUid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view type decides the layout, so getItemViewType and this method must agree on the
        // constants.
        if (viewType == ITEM_MEET_REFUSE) {
            return new MeetRefuseItem(inflater.inflate(R.layout.item_meet_refuse_status, parent, false));
        } else {
            View rootView = inflater.inflate(R.layout.item_meet_status, parent, false);
            // Height is forced to 55dp on the normal row, overriding whatever the layout file
            // sets; width fills the parent.
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            lp.height = CommonUtils.dp2px(mContext, 55);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return new MeetStatusItem(rootView);
        }
    }

    class MeetStatusItem extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root_layout)
        View itemRootLayout;
        @BindView(R.id.member_avatar_view)
        AvatarImageView memberAvatarView;
        @BindView(R.id.member_name_tv)
        TextView memberNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;
        @BindView(R.id.bottom_line_view)
        View bottomLineView;

        public MeetStatusItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemRootLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Looks up by current position at click time, so the member matches the row
                    // even after the list changed.
                    MemberAble member = mList.get(getPosition());
                    PersonDetailNavigator.startActivity(mContext, member.getName(), member.getUid());
                }
            });
        }

        /**
         * Creator label wins over the "me" label; names come from the member only when neither
         * matches.
         */
        public void bindValue(MemberAble member) {
            memberAvatarView.setAvatar(member.getName(), member.getUid());
            if (!TextUtils.isEmpty(mCreatorUid) && mCreatorUid.equals(member.getUid())) {
                memberNameTv.setText(R.string.meet_owner);
            } else if (SimpleRouter.getUid().equals(member.getUid())) {
                memberNameTv.setText(R.string.me);
            } else {
                memberNameTv.setText(member.getName());
            }
            // Each member type sets only the views it uses; TeamRemindMemberVo and
            // ActivityMemberVo never touch reasonTv, so a recycled row can keep a reason from an
            // earlier bind.
            if (member instanceof SignMemberVo) {
                SignMemberVo memberVo = (SignMemberVo) member;
                // A sign time of 0 or less means not signed, so the time line is hidden.
                if (memberVo.getSignTime() > 0) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(TimeUtils.formatToSecond(memberVo.getSignTime()));
                } else {
                    timeTv.setVisibility(View.GONE);
                }
            } else if (member instanceof MeetInviteMemberVo) {
                MeetInviteMemberVo meetInviteMemberVo = (MeetInviteMemberVo) member;
                if (meetInviteMemberVo.getStatus() == Router.getService(OrderCommonService.class, "app").getPersonRefuseStatus()) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(TimeUtil2.getDetailDateString(meetInviteMemberVo.getGmtReply()));
                    reasonTv.setVisibility(View.VISIBLE);
                    reasonTv.setText(meetInviteMemberVo.getReply());
                } else {
                    timeTv.setVisibility(View.GONE);
                    reasonTv.setVisibility(View.GONE);
                }
            } else if (member instanceof TeamRemindMemberVo) {
                TeamRemindMemberVo remindMemberVo = (TeamRemindMemberVo) member;
                timeTv.setVisibility(View.GONE);
            } else if (member instanceof OrderMemberVo) {
                OrderMemberVo orderMemberVo = (OrderMemberVo) member;
                if (orderMemberVo.getIsRefuse()) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(TimeUtil2.getDetailDateString(orderMemberVo.getRefuseTime()));
                    reasonTv.setVisibility(View.VISIBLE);
                    reasonTv.setText(orderMemberVo.getReason());
                } else {
                    timeTv.setVisibility(View.GONE);
                    reasonTv.setVisibility(View.GONE);
                }
            } else if (member instanceof ActivityMemberVo) {
                ActivityMemberVo activityMemberVo = (ActivityMemberVo) member;
                // Registration time takes precedence when both show flags are set.
                if (activityMemberVo.getShowRegTime()) {
                    if (activityMemberVo.getRegTime() > 0) {
                        timeTv.setVisibility(View.VISIBLE);
                        timeTv.setText(TimeUtils.formatToSecond(activityMemberVo.getRegTime()));
                    } else {
                        timeTv.setVisibility(View.GONE);
                    }
                } else if (activityMemberVo.getShowSignTime()){
                    if (activityMemberVo.getSignTime() > 0) {
                        timeTv.setVisibility(View.VISIBLE);
                        timeTv.setText(TimeUtils.formatToSecond(activityMemberVo.getSignTime()));
                    } else {
                        timeTv.setVisibility(View.GONE);
                    }
                } else {
                    timeTv.setVisibility(View.GONE);
                }
            }
            // Hides the divider on the last row; with 5 items, position 4 hides it.
            if (getAdapterPosition() >= getItemCount() - 1) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for invite members who refused; reason is shown only when a reply text exists.
     */
    class MeetRefuseItem extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root_layout)
        View itemRootLayout;
        @BindView(R.id.member_avatar_view)
        AvatarImageView memberAvatarView;
        @BindView(R.id.member_name_tv)
        TextView memberNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;
        @BindView(R.id.bottom_line_view)
        View bottomLineView;

        public MeetRefuseItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemRootLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    MemberAble member = mList.get(getPosition());
                    PersonDetailNavigator.startActivity(mContext, member.getName(), member.getUid());
                }
            });
        }

        public void bindValue(MemberAble member) {
            memberAvatarView.setAvatar(member.getName(), member.getUid());
            if (!TextUtils.isEmpty(mCreatorUid) && mCreatorUid.equals(member.getUid())) {
                memberNameTv.setText(R.string.meet_owner);
            } else if (SimpleRouter.getUid().equals(member.getUid())) {
                memberNameTv.setText(R.string.me);
            } else {
                memberNameTv.setText(member.getName());
            }
            if (member instanceof MeetInviteMemberVo) {
                MeetInviteMemberVo meetInviteMemberVo = (MeetInviteMemberVo) member;
                if (meetInviteMemberVo.getStatus() == Router.getService(OrderCommonService.class, "app").getPersonRefuseStatus()) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(TimeUtil2.getDetailDateString(meetInviteMemberVo.getGmtReply()));
                    // An empty reply hides the reason line instead of showing the format string
                    // with a blank reason.
                    if(!TextUtils.isEmpty(meetInviteMemberVo.getReply())) {
                        reasonTv.setVisibility(View.VISIBLE);
                        reasonTv.setText(mContext.getString(R.string.meet_refuse_reason,meetInviteMemberVo.getReply()));
                    } else {
                        reasonTv.setVisibility(View.GONE);
                    }
                } else {
                    timeTv.setVisibility(View.GONE);
                    reasonTv.setVisibility(View.GONE);
                }
            }
            if (getAdapterPosition() >= getItemCount() - 1) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                bottomLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        MemberAble member = mList.get(position);
        if (member instanceof MeetInviteMemberVo) {
            MeetInviteMemberVo meetInviteMemberVo = (MeetInviteMemberVo) member;
            if (meetInviteMemberVo.getStatus() == Router.getService(OrderCommonService.class, "app").getPersonRefuseStatus()) {
                return ITEM_MEET_REFUSE;
            } else {
                return ITEM_MEET_NORMAL;
            }
        }
        return ITEM_MEET_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberAble member = mList.get(position);
        if (holder instanceof MeetStatusItem) {
            ((MeetStatusItem) holder).bindValue(member);
        } else if (holder instanceof MeetRefuseItem) {
            ((MeetRefuseItem) holder).bindValue(member);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no binding touches an absent list.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }


}
