/*
 * Shows the choices of a schedule-member picker in a RecyclerView: an "all" entry, teams and
 * members, with each row's holder chosen by the item's getType(). Each holder stores its item in
 * itemView's tag during bind, and its click handler reads the item back from there. Tapping any
 * row posts an EventChangeTeamSchedule carrying that item and finishes the hosting Activity; for
 * types 2 and 3 it first saves the item's team id. Team rows whose creator is the current user
 * also show an edit icon that opens RoomAdminManagerActivity for that team.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.workbench.data.wrapper.TeamScheduleApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ScheduleMemberAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so a caller that changes the list must notify the adapter
     * itself.
     */
    private List<SelectScheduleMemberVO> mList;
    private Activity mContext;
    private SelectScheduleMemberVO selected;

    public ScheduleMemberAdapter(Activity context, List<SelectScheduleMemberVO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder;
        // Type 2 gets the team layout. Type 3 gets a member holder on the "all" layout, since both
        // only need a title and a check icon. Every other type falls through to AllViewHolder.
        switch (viewType) {
            case 2:
                viewHolder = new TeamViewHolder(inflater.inflate(R.layout.item_select_schedule_member_team, parent, false));
                break;
            case 3:
                viewHolder = new MemberViewHolder(inflater.inflate(R.layout.item_select_schedule_member_all, parent, false));
                break;
            default:
                viewHolder = new AllViewHolder(inflater.inflate(R.layout.item_select_schedule_member_all, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; the three classes are unrelated,
        // so the order of checks does not matter.
        if (holder instanceof AllViewHolder) {
            AllViewHolder allViewHolder = (AllViewHolder) holder;
            allViewHolder.bindValue(mList.get(position));
        } else if (holder instanceof TeamViewHolder) {
            TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            teamViewHolder.bindValue(mList.get(position));
        } else if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            memberViewHolder.bindValue(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type drives both the row layout here and the click behaviour in
        // switchSelectScheduleMember.
        return mList.get(position).getType();
    }

    class AllViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(com.belrebex.hwm.R.id.check_fi)
        FontIcon checkFi;

        AllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the item from the tag at click
            // time, so a recycled holder acts on whatever it was last bound to.
            CommonUtils.setOnClickListener(itemView, v -> switchSelectScheduleMember((SelectScheduleMemberVO) v.getTag()));
        }

        public void bindValue(SelectScheduleMemberVO vo) {
            itemView.setTag(vo);
            // The "all" row always shows the same fixed title; only the selected flag comes from
            // the item.
            titleTv.setText(com.belrebex.hwm.R.string.wb_all_schedule);
            if (vo.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.edit_fi)
        FontIcon editFi;
        @BindView(com.belrebex.hwm.R.id.check_fi)
        FontIcon checkFi;

        TeamViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setOnClickListener(view, v -> switchSelectScheduleMember((SelectScheduleMemberVO) v.getTag()));

            // Reads the item from the row's tag at click time, so the bound item must carry a
            // TeamMemberDetailVo.
            CommonUtils.setOnClickListener(editFi, v -> RoomAdminManagerActivity.startActivityTeam(mContext,
                    ((SelectScheduleMemberVO) view.getTag()).getTeamMemberDetailVo().getTeamId()));
        }

        public void bindValue(SelectScheduleMemberVO vo) {
            itemView.setTag(vo);
            TeamMemberDetailVo teamMemberDetailVo = vo.getTeamMemberDetailVo();
            // When the detail is null, the title and edit icon are left untouched and keep
            // whatever a previously bound item set.
            if (teamMemberDetailVo != null) {
                titleTv.setText(teamMemberDetailVo.getTeamName());
                MemberVo creator = teamMemberDetailVo.getCreator();
                // The edit icon is shown only when the team's creator uid equals the current
                // user's id.
                if (creator != null && AccountManager.getInstance().getUserId().equals(creator.getUid())) {
                    editFi.setVisibility(View.VISIBLE);
                } else {
                    editFi.setVisibility(View.GONE);
                }
            }

            if (vo.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;
        @BindView(com.belrebex.hwm.R.id.check_fi)
        FontIcon checkFi;

        MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setOnClickListener(view, v -> switchSelectScheduleMember((SelectScheduleMemberVO) v.getTag()));
        }

        public void bindValue(SelectScheduleMemberVO vo) {
            itemView.setTag(vo);
            MemberVo memberVo = vo.getMemberVo();
            // A null MemberVo leaves the title as it was from the holder's previous item.
            if (memberVo != null) {
                titleTv.setText(memberVo.getName());
            }

            // The check icon is the only selection cue. GONE rather than INVISIBLE lets the row
            // reclaim the icon's space.
            if (vo.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换日程成员展示
     *
     * @param scheduleMemberVO
     */
    private void switchSelectScheduleMember(SelectScheduleMemberVO scheduleMemberVO) {
        // Member items (type 3) also save a team id, so they must carry a TeamMemberDetailVo as
        // well, or this line throws. The "all" item saves nothing.
        switch (scheduleMemberVO.getType()) {
            case 2:
            case 3:
                TeamScheduleApiWrapper.getInstance().saveCurrentTeamId(scheduleMemberVO.getTeamMemberDetailVo().getTeamId());
                break;
            default:
                break;
        }
        // Every tap, including a tap on the row already selected, posts the event and then closes
        // the picker Activity.
        EventBus.getDefault().post(new EventChangeTeamSchedule(scheduleMemberVO));
        mContext.finish();
    }

}
