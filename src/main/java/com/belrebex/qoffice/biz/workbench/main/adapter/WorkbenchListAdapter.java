/*
 * Feeds a ListView with workbench entries, drawing each one either as a festival row showing only
 * its title or as a full workbench row with time, type icon and label, sender, status and conflict
 * marker. getView picks the row kind from getItemViewType, then bindWorkbench or bindFestival
 * either reuses the holder kept in a recycled view's tag or inflates and binds a new one. The
 * entry list and team id are shared state set through the constructor, replaceData and setTeamId.
 * Because rows are recycled, the workbench binder resets colours and sets visibility on every
 * pass.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.TagTextView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchListAdapter extends BaseAdapter {

    private static final int TYPE_WORKBENCH = 0;
    private static final int TYPE_FESTIVAL = 1;

    private List<WorkbenchDetailVo> mWorkbench;
    private Activity                mContext;
    private Resources               mRes;
    /**
     * Stays 0 until setTeamId is called; it is compared with each type 7 entry's team id to choose
     * between the team and calendar variants.
     */
    private long                    mTeamId;

    /**
     * The list reference is kept as given, so changes the caller makes to it, and clearData's
     * clear, act on the same list.
     */
    public WorkbenchListAdapter(List<WorkbenchDetailVo> workbenchDetailVos, Activity context) {
        this.mWorkbench = workbenchDetailVos;
        this.mContext = context;
        mRes = context.getResources();
    }

    @Override
    public int getCount() {
        return mWorkbench == null ? 0 : mWorkbench.size();
    }

    @Override
    public WorkbenchDetailVo getItem(int i) {
        // Indexes at or past the end give null instead of throwing; a null list counts as empty
        // here.
        if (i >= getCount()) {
            return null;
        }
        return mWorkbench.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two row kinds so that a recycled view handed to getView was built for the
        // same kind, which the tag casts in both binders rely on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only workbench type 6 becomes a festival row; every other type, including unlisted ones,
        // uses the full workbench layout.
        return mWorkbench.get(position).getWorkbenchType() == 6 ? TYPE_FESTIVAL : TYPE_WORKBENCH;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        switch (getItemViewType(position)) {
            case TYPE_WORKBENCH:
                view = bindWorkbench(position, view);
                break;
            case TYPE_FESTIVAL:
                view = bindFestival(position, view);
                break;

        }

        return view;

    }

    private View bindWorkbench(int position, View view) {
        WorkbenchHolder holder;
        // A null view means there is nothing to recycle: the row is inflated, its holder is bound
        // once and kept in the tag for later passes.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_workbench, null);
            holder = new WorkbenchHolder(view);
            view.setTag(holder);
        } else {
            holder = (WorkbenchHolder) view.getTag();
        }

        // Resets colours and alpha to the normal style first, because a recycled row may have been
        // grayed for a cancelled or rejected entry; the status block below grays it again when
        // needed.
        setViewStyle(holder, false);

        WorkbenchDetailVo vo = mWorkbench.get(position);
        // With time type 0 the row shows times taken from the entry; any other value is passed
        // with start and end times to WbUtils.parseBlurTime and only that text is shown.
        if (vo.getTimeType() == 0) {
            // These six types show both a start and an end time through WbUtils; each branch sets
            // the end view's visibility because a recycled row may have hidden it.
            if (vo.getWorkbenchType() == 3
                    || vo.getWorkbenchType() == 7
                    || vo.getWorkbenchType() == 10
                    || vo.getWorkbenchType() == 11
                    || vo.getWorkbenchType() == 13
                    || vo.getWorkbenchType() == 15) {
                holder.txtEndTime.setVisibility(View.VISIBLE);
                WbUtils.setStartAndEndTimeTv(holder.txtStartTime, holder.txtEndTime, vo);
            } else if (vo.getWorkbenchType() == 999) {
                // For type 999, an all-day entry shows the full-day string; otherwise an end time
                // of 0 hides the end view and prints only the formatted start time.
                if (vo.getAllDay()) {
                    holder.txtEndTime.setVisibility(View.GONE);
                    holder.txtStartTime.setText(com.belrebex.hwm.R.string.workbench_full_day);
                } else {
                    if (vo.getEndTime() == 0) {
                        holder.txtStartTime.setText(TimeUtils.formatMinutesSecond(vo.getStartTime()));
                        holder.txtEndTime.setVisibility(View.GONE);
                    } else {
                        holder.txtEndTime.setVisibility(View.VISIBLE);
                        WbUtils.setStartAndEndTimeTv(holder.txtStartTime, holder.txtEndTime, vo);
                    }

                }
            } else {
                holder.txtEndTime.setVisibility(View.GONE);
                holder.txtStartTime.setText(TimeUtils.formatMinutesSecond(vo.getRemindTime()));
            }
        } else {
            //模糊时间
            holder.txtEndTime.setVisibility(View.GONE);
            String blurTime = WbUtils.parseBlurTime(vo.getStartTime(), vo.getEndTime(), vo.getTimeType());
            holder.txtStartTime.setText(blurTime);
        }

        if (vo.getContentType() == 1) {  //有语音
            holder.txtHasVoice.setVisibility(View.VISIBLE);
        } else {
            holder.txtHasVoice.setVisibility(View.GONE);
        }
        holder.txtTitle.setText(SmileUtils.getSmiledText(mContext, vo.getTitle()));

        // Starts empty, so a type with no branch below, such as 15, shows an empty label while
        // still getting an icon from setTypeViewIcon.
        String typeIcon = "";
        int workbenchType = vo.getWorkbenchType();

        if (workbenchType == 3) {
            typeIcon = "会议";
        } else if (workbenchType == 4) {
            typeIcon = "任务";
        } else if (workbenchType == 999) {
            typeIcon = "日程";
        } else if (workbenchType == 10) {
            typeIcon = "日程";
        } else if (workbenchType == 2) {
            typeIcon = "通知";
        } else if (workbenchType == 1 || workbenchType == 5) {
            typeIcon = "提醒";
        } else if (workbenchType == 7) {
            // Type 7 is labelled 团队 only when its team id equals mTeamId, which before setTeamId
            // is 0.
            typeIcon = (vo.getTeamId() == mTeamId) ? "团队" : "日程";
        } else if (workbenchType == 8) {
            typeIcon = "电话会议";
        } else if (workbenchType == 11) {
            // Type 11 takes its label, its icon URL and, unless its source is 7, its sender text
            // from the entry's travel methods.
            typeIcon = vo.travelDesc();
        } else if (workbenchType == 13) {
            typeIcon = "视频会议";
        }

        setTypeViewIcon(holder.typeIconView, vo);
        holder.txtFromType.setText(typeIcon);
        // The small icon before the sender depends on type: one icon string for 999, hidden for
        // type 11 entries from source 7, and a default icon otherwise.
        if (workbenchType == 999) {
            holder.txtSenderPerson.setVisibility(View.VISIBLE);
            holder.txtSenderPerson.setText(com.belrebex.hwm.R.string.icon_font_shouji1);
        } else if (workbenchType == 11) {
            if (vo.getFromSource() == 7) {
                holder.txtSenderPerson.setVisibility(View.GONE);
            }else {
                holder.txtSenderPerson.setVisibility(View.VISIBLE);
                holder.txtSenderPerson.setText(com.belrebex.hwm.R.string.icon_font_qiandaodingwei);
            }
        } else {
            holder.txtSenderPerson.setVisibility(View.VISIBLE);
            holder.txtSenderPerson.setText(com.belrebex.hwm.R.string.icon_font_wo2);
        }
        String senderName = "";
        if (workbenchType == 7) {
            final String remindDes = WbUtils.getTeamRemindDes(vo);
            holder.txtSender.setVisibility(View.VISIBLE);
            holder.txtSender.setText(remindDes);
        } else if (workbenchType == 11) {
            if (vo.getFromSource() == 7) {
                holder.txtSender.setVisibility(View.GONE);
            } else {
                holder.txtSender.setVisibility(View.VISIBLE);
                holder.txtSender.setText(vo.travelLocation());
            }
        } else {
            // Other types read the sender from a JSON string; if parsing returns null the sender
            // text becomes empty instead of keeping the recycled row's name.
            CreateUser sender = CommonUtils.parseJson(vo.getFromUser(), CreateUser.class);
            if (sender != null) {
                senderName = sender.getName();
            }
            holder.txtSender.setVisibility(View.VISIBLE);
            holder.txtSender.setText(senderName);
        }

        // Made visible first because the last branch below may have hidden it on an earlier pass
        // of the same recycled row.
        holder.txtStates.setVisibility(View.VISIBLE);

        // Only the first matching status is shown: an approve status other than -1 wins over the
        // cancel and update flags. RoomUtils.getColorByStatus returns a colour resource at index 0
        // and a string resource at index 1.
        if (vo.getApproveStatus() != -1) {
            int[] bindingApproveStatus = RoomUtils.getColorByStatus(vo.getApproveStatus());
            holder.txtStates.setText(bindingApproveStatus[1]);
            holder.txtStates.setTextColor(mContext.getResources().getColor(bindingApproveStatus[0]));
        } else if (vo.getCancelStatus() == 1) {
            holder.txtStates.setText("已取消");
            holder.txtStates.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
            setViewStyle(holder, true);
        } else if (vo.getCancelStatus() == 2) {
            holder.txtStates.setText("已拒绝");
            holder.txtStates.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
            setViewStyle(holder, true);
        } else if (vo.getUpdateStatus() == 1) {
            holder.txtStates.setText("有更新");
            holder.txtStates.setTextColor(mRes.getColor(com.belrebex.mail.R.color.c_caution));
        } else {
            holder.txtStates.setVisibility(View.GONE);
        }

        if (vo.getReadStatus() == 0) {
            holder.llRoot.setBackgroundResource(com.belrebex.hwm.R.drawable.yellowish_item_click);
        } else {
            holder.llRoot.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click);
        }

        if (vo.getConflictStates() == 1) {
            holder.txtConflict.setVisibility(View.VISIBLE);
        } else {
            holder.txtConflict.setVisibility(View.GONE);
        }
        return view;
    }

    class WorkbenchHolder {
        @BindView(com.belrebex.hwm.R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.txt_start_time)
        TextView txtStartTime;
        @BindView(R.id.txt_end_time)
        TextView txtEndTime;
        @BindView(R.id.txt_has_voice)
        TextView txtHasVoice;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_sender)
        TextView txtSender;
        @BindView(R.id.txt_sender_person)
        FontIcon txtSenderPerson;
        @BindView(R.id.type_icon_view)
        AvatarImageView typeIconView;
        @BindView(R.id.txt_from_type)
        TextView txtFromType;
        @BindView(R.id.txt_states)
        TextView txtStates;
        @BindView(R.id.tv_conflict)
        TagTextView txtConflict;

        public WorkbenchHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Picks the icon by workbench type: type 11 loads a URL and the other listed types set a
     * drawable, while an unlisted type leaves whatever image the recycled view showed before.
     */
    private void setTypeViewIcon(AvatarImageView imageView, WorkbenchDetailVo vo) {
        if (vo.getWorkbenchType() == 11) {
            imageView.setAvatarUrl(vo.travelIconURl());
        } else if (vo.getWorkbenchType() == 999 || vo.getWorkbenchType() == 10) {
            imageView.setImageResource(R.drawable.workbench_calendar);
        } else if (vo.getWorkbenchType() == 4) {
            imageView.setImageResource(R.drawable.workbench_task);
        } else if (vo.getWorkbenchType() == 3 || vo.getWorkbenchType() == 13) {
            imageView.setImageResource(R.drawable.workbench_meet);
        } else if (vo.getWorkbenchType() == 2) {
            imageView.setImageResource(R.drawable.workbench_notify);
        } else if (vo.getWorkbenchType() == 1 || vo.getWorkbenchType() == 5) {
            imageView.setImageResource(R.drawable.workbench_remind);
        } else if (vo.getWorkbenchType() == 7) {
            imageView.setImageResource((vo.getTeamId() == mTeamId) ? R.drawable.workbench_team : R.drawable.workbench_calendar);
        } else if (vo.getWorkbenchType() == 8) {
            imageView.setImageResource(R.drawable.workbench_phone_meet);
        } else if (vo.getWorkbenchType() == 15) {
            imageView.setImageResource(R.drawable.workbench_topic);
        }
    }

    /**
     * Grayed rows fade the label and voice mark to half alpha and use lighter gray text; the
     * normal style restores full alpha and the dark and gray4 colours. Both branches set the same
     * seven properties, so either call fully overwrites the other.
     */
    private void setViewStyle(WorkbenchHolder holder, boolean isGray) {

        if (isGray) {
            holder.txtFromType.setAlpha(0.5f);
            holder.txtHasVoice.setAlpha(0.5f);

            holder.txtStartTime.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray3));
            holder.txtEndTime.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray3));
            holder.txtSenderPerson.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray2));
            holder.txtSender.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray3));
            holder.txtTitle.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray3));
        } else {
            holder.txtFromType.setAlpha(1f);
            holder.txtHasVoice.setAlpha(1f);

            holder.txtStartTime.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_dark));
            holder.txtEndTime.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
            holder.txtSenderPerson.setTextColor(mRes.getColor(com.belrebex.hwm.R.color.c_gray3));
            holder.txtSender.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
            holder.txtTitle.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_dark));
        }

    }

    /**
     * Swaps in the new list by reference without notifying; the ListView shows it only after
     * notifyDataSetChanged is called.
     */
    public void replaceData(ArrayList<WorkbenchDetailVo> workbenches) {
        mWorkbench = workbenches;
    }

    public void setTeamId(long teamId) {
        mTeamId = teamId;
    }

    /**
     * Clears the held list in place, which is also the caller's list, then redraws; it needs a
     * non-null list.
     */
    public void clearData() {
        mWorkbench.clear();
        notifyDataSetChanged();
    }


    private View bindFestival(int position, View view) {
        FestivalHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_workbench_festival, null);
            holder = new FestivalHolder(view);
            view.setTag(holder);
        } else {
            holder = (FestivalHolder) view.getTag();
        }


        WorkbenchDetailVo vo = mWorkbench.get(position);
        holder.txtFestival.setText(vo.getTitle());


        return view;


    }

    class FestivalHolder {


        @BindView(R.id.txt_festival)
        TextView txtFestival;

        public FestivalHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
