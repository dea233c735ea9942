/*
 * Builds a week list in which each schedule row is one day holding that day's entries, followed by
 * a single remarks row when hasTeam is set. getCount and getItemViewType decide which positions
 * are days and which is the remarks row. getView inflates or recycles the holder for that type,
 * then rebuilds the row's child views on every bind. Day labels come from mWorkbenchWeek, indexed
 * by the same position as mWorkbenchs, so the two must stay aligned. Entry taps go to the optional
 * listener; remark taps open activities with request codes 10011 and 10012.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.workbench.OnClickScheduleListener;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateScheduleRemarkActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleRemarkDetailActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends BaseAdapter {

    /**
     * One inner list per day row; position n in the adapter reads mWorkbenchs.get(n) and
     * mWorkbenchWeek at n.
     */
    private ArrayList<ArrayList<WorkbenchDetailVo>> mWorkbenchs;
    private Activity mContext;
    private WorkbenchWeek mWorkbenchWeek;
    private OnClickScheduleListener mScheduleListener;

    /**
     * Only values 2 and 3 change rendering: they tint entries that WbUtils.includeMe accepts.
     */
    private int listType = 1;

    /**
     * Adds the trailing remarks row to getCount; it is false until setHasTeam is called.
     */
    private boolean hasTeam;
    /**
     * These type values must stay in the range 0 to getViewTypeCount() - 1, so that recycled views
     * are handed back only to rows of the same type.
     */
    private static final int TYPE_SCHEDULE = 0;

    private static final int TYPE_REMARKS = 1;
    private List<TeamRemarkVo> mTeamRemarkVos;


    /**
     * Stores the caller's lists by reference, so later changes the caller makes to them show
     * through here.
     */
    public ScheduleAdapter(ArrayList<ArrayList<WorkbenchDetailVo>> workbenchs, Activity context,
                           WorkbenchWeek workbenchWeek, List<TeamRemarkVo> teamRemarkVos) {
        mWorkbenchs = workbenchs;
        mContext = context;
        mWorkbenchWeek = workbenchWeek;
        mTeamRemarkVos = teamRemarkVos;
    }

    /**
     * Swaps all three data references without redrawing; the list shows them only after
     * notifyDataSetChanged runs.
     */
    public void dataChanged(ArrayList<ArrayList<WorkbenchDetailVo>> workbenchs,
                            WorkbenchWeek workbenchWeek, List<TeamRemarkVo> teamRemarkVos) {
        mWorkbenchWeek = workbenchWeek;
        mWorkbenchs = workbenchs;
        mTeamRemarkVos = teamRemarkVos;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        // With hasTeam, 7 day lists give 8 rows, the eighth being the remarks row.
        if (mWorkbenchs == null) {
            return 0;
        }
        if (hasTeam) {
            return mWorkbenchs.size() + 1;
        } else {
            return mWorkbenchs.size();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // The remarks position lies past the end of mWorkbenchs, so it falls through and returns
        // null.
        if (mWorkbenchs == null) {
            return null;
        }
        if (position >= 0 && position < mWorkbenchs.size()) {
            return mWorkbenchs.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond the day count is the remarks row; for example, with 7 days,
        // position 7 returns TYPE_REMARKS.
        if (position < mWorkbenchs.size()) {
            return TYPE_SCHEDULE;
        } else {
            return TYPE_REMARKS;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Exactly one of these holders is set, matching the row type.
        ScheduleHolder scheduleHolder = null;
        RemarksHolder remarksHolder = null;
        if (convertView == null) {
            if (getItemViewType(position) == TYPE_SCHEDULE) {
                convertView = View.inflate(mContext, R.layout.item_workbench_schedule, null);
                scheduleHolder = new ScheduleHolder(convertView);
                convertView.setTag(scheduleHolder);
            } else {
                convertView = View.inflate(mContext, R.layout.item_workbench_remarks, null);
                remarksHolder = new RemarksHolder(convertView);
                convertView.setTag(remarksHolder);
            }
        } else {
            // The tag cast relies on the list recycling views by type, so a recycled view always
            // carries the holder class of this row type.
            if (getItemViewType(position) == TYPE_SCHEDULE) {
                scheduleHolder = (ScheduleHolder) convertView.getTag();
            } else {
                remarksHolder = (RemarksHolder) convertView.getTag();
            }
        }

        // The holder null check keeps a view of the wrong kind from being bound.
        if (getItemViewType(position) == TYPE_SCHEDULE && scheduleHolder != null) {
            // Today's row shows the marker and the brand colour; other days hide the marker with
            // INVISIBLE, so the row keeps its layout space.
            if (mWorkbenchWeek.isToday(position)) {
                scheduleHolder.viewToday.setVisibility(View.VISIBLE);
                scheduleHolder.txtWeek.setText(mContext.getString(com.belrebex.hwm.R.string.today));
                scheduleHolder.txtWeek.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                scheduleHolder.txtDate.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            } else {
                scheduleHolder.viewToday.setVisibility(View.INVISIBLE);
                String week = mWorkbenchWeek.getWeek(position);
                scheduleHolder.txtWeek.setText(week);
                scheduleHolder.txtWeek.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                scheduleHolder.txtDate.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            }

            String date = mWorkbenchWeek.getDate(position);
            scheduleHolder.txtDate.setText(date);
            final List<WorkbenchDetailVo> schedules = mWorkbenchs.get(position);
            // A recycled container still holds the previous day's entries, so they are removed
            // before re-adding.
            scheduleHolder.llContainer.removeAllViews();
            if (schedules.size() == 0) {
                scheduleHolder.txtEmptyView.setVisibility(View.VISIBLE);
                scheduleHolder.llContainer.setVisibility(View.GONE);
            } else {
                scheduleHolder.txtEmptyView.setVisibility(View.GONE);
                scheduleHolder.llContainer.setVisibility(View.VISIBLE);
                for (final WorkbenchDetailVo detailVo : schedules) {
                    // A new item view and ItemHolder are inflated for each entry on every bind;
                    // entry views are not reused.
                    View itemView = View.inflate(mContext, R.layout.item_schedule, null);
                    if (listType == 2 || listType == 3) {
                        if (WbUtils.includeMe(detailVo)) {
                            itemView.setBackgroundDrawable(ColorUtils.getClickBg(0.08f, 0.15f, com.belrebex.hwm.R.color.c_success));
                        }
                    }
                    ItemHolder itemHolder = new ItemHolder(itemView);

                    // Cancel statuses 1 and 2 both dim the entry through setCancelStyle.
                    if (detailVo.getCancelStatus() == 1 || detailVo.getCancelStatus() == 2) {
                        setCancelStyle(itemHolder);
                    }

                    // Type 6 always shows the full-day label. Otherwise, a timeType of 0 chooses
                    // by workbench type: types 3, 7, 10, 11 and 13 use WbUtils.getScheduleDesc,
                    // type 999 uses the full-day label or the start time, and all others use the
                    // remind time. A non-zero timeType formats start, end and type through
                    // parseBlurTime.
                    if (detailVo.getWorkbenchType() == 6) {
                        itemHolder.txtTime.setText(mContext.getString(com.belrebex.hwm.R.string.workbench_full_day));
                    } else {
                        if (detailVo.getTimeType() == 0) {
                            if (detailVo.getWorkbenchType() == 3
                                    || detailVo.getWorkbenchType() == 7
                                    || detailVo.getWorkbenchType() == 10
                                    || detailVo.getWorkbenchType() == 11
                                    || detailVo.getWorkbenchType() == 13) {
                                itemHolder.txtTime.setText(WbUtils.getScheduleDesc(detailVo));
                            } else if (detailVo.getWorkbenchType() == 999) {
                                if (detailVo.getAllDay()) {
                                    itemHolder.txtTime.setText(mContext.getString(com.belrebex.hwm.R.string.workbench_full_day));
                                } else {
                                    itemHolder.txtTime.setText(TimeUtils.formatMinutesSecond(detailVo.getStartTime()));
                                }
                            } else {
                                itemHolder.txtTime.setText(TimeUtils.formatMinutesSecond(detailVo.getRemindTime()));
                            }
                        } else {
                            itemHolder.txtTime.setText(WbUtils.parseBlurTime(detailVo.getStartTime(), detailVo.getEndTime(), detailVo.getTimeType()));
                        }
                    }

                    String title = detailVo.getTitle();
                    // A null title becomes empty so the prefix concatenation never yields the text
                    // "null".
                    if (title == null) {
                        title = "";
                    }
                    // Content type 1 prefixes the voice tag to the title.
                    if (detailVo.getContentType() == 1) {
                        title = "[语音]" + title;
                    }

                    itemHolder.txtTitle.setText(title);

                    // A conflicting entry shows the conflict mark and a brand-coloured side mark;
                    // others hide the mark and use the link colour.
                    if (detailVo.getConflictStates() == 1) {
                        itemHolder.txtConflictMark.setVisibility(View.VISIBLE);
                        itemHolder.viewMark.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                    } else {
                        itemHolder.txtConflictMark.setVisibility(View.GONE);
                        itemHolder.viewMark.setBackgroundColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_link));
                    }

                    String teamRemindDes = WbUtils.getTeamRemindDes(detailVo);
                    // This background is set after the listType tint, so for an entry matching
                    // both, this one wins.
                    if (teamRemindDes.equals("全体")) {
                        itemView.setBackgroundDrawable(ColorUtils.getClickBg(0.08f, 0.15f, com.belrebex.mail.R.color.c_caution));
                    }
                    itemHolder.txtDes.setText(teamRemindDes);
                    scheduleHolder.llContainer.addView(itemView);
                    // mScheduleListener is read at click time, so a listener set after binding
                    // still receives taps.
                    itemView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (mScheduleListener != null) {
                                mScheduleListener.onItemClick(detailVo);
                            }
                        }
                    });

                }
            }
        } else if (getItemViewType(position) == TYPE_REMARKS && remarksHolder != null) {
            // The remarks container is emptied first for the same recycling reason as the day
            // container.
            remarksHolder.mLlRemarksContainer.removeAllViews();
            if (CollectionsUtil.isEmpty(mTeamRemarkVos)) {
                View.inflate(mContext, R.layout.item_workbench_remark_empty, remarksHolder.mLlRemarksContainer);
            } else {
                // The pre-increment numbers remarks from 1. With three remarks the labels are 1, 2
                // and 3, and the third has index equal to the size, so only its divider is hidden.
                int index = 0;
                for (final TeamRemarkVo vo : mTeamRemarkVos) {

                    View itemView = View.inflate(mContext, R.layout.item_workbench_remark_item, null);
                    ((TextView) itemView.findViewById(R.id.txt_content)).setText(mContext.getString(com.belrebex.hwm.R.string.workbench_remarks_format, ++index, vo.getContent()));
                    ((TextView) itemView.findViewById(R.id.txt_members)).setText(WbUtils.getTeamRemarkDes(vo));

                    if (index == mTeamRemarkVos.size()) {
                        itemView.findViewById(com.belrebex.hwm.R.id.view_divider).setVisibility(View.GONE);
                    }

                    // The remark detail screen is started for a result with request code 10012.
                    itemView.setOnClickListener(v -> ScheduleRemarkDetailActivity.startActivity(mContext, vo, 10012));
                    remarksHolder.mLlRemarksContainer.addView(itemView);
                }
            }
        }
        return convertView;
    }

    /**
     * Dims the mark and time to half opacity and greys the title and description, keeping the
     * entry readable.
     */
    private void setCancelStyle(ItemHolder holder) {
        //设置已取消的样式
        holder.viewMark.setAlpha(0.5f);
        holder.txtTime.setAlpha(0.5f);
        holder.txtTitle.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        holder.txtDes.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
    }

    public void setScheduleListener(OnClickScheduleListener scheduleListener) {
        this.mScheduleListener = scheduleListener;
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Clears the caller's list through the shared reference, then redraws, leaving no day rows.
     */
    public void clearData() {
        mWorkbenchs.clear();
        notifyDataSetChanged();
    }

    /**
     * Changes getCount only when the list next asks for it, since no refresh is triggered.
     */
    public void setHasTeam(boolean hasTeam) {
        this.hasTeam = hasTeam;
    }

    /**
     * Holds the remarks row. Its add button is wired once, when the holder is created.
     */
    class RemarksHolder {

        @BindView(R.id.ll_remarks_container)
        LinearLayout mLlRemarksContainer;
        @BindView(R.id.ll_add_remarks)
        LinearLayout mLlAddRemarks;

        public RemarksHolder(View view) {
            ButterKnife.bind(this, view);
            mLlAddRemarks.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // mWorkbenchWeek is read at click time, so after dataChanged the create screen
                    // gets the current week's start.
                    CreateScheduleRemarkActivity.startActivity(mContext, mWorkbenchWeek.getStartTime(), 10011);
                }
            });
        }
    }

    /**
     * Holds one day's row. It is cached on the row view's tag and reused while that view is
     * recycled.
     */
    class ScheduleHolder {

        @BindView(R.id.view_today)
        View viewToday;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_week)
        TextView txtWeek;
        @BindView(R.id.ll_schedule_container)
        LinearLayout llContainer;
        @BindView(R.id.txt_empty_view)
        TextView txtEmptyView;

        public ScheduleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one schedule entry's views. A new holder is made for each entry in getView and is
     * never stored in a tag.
     */
    class ItemHolder {

        @BindView(R.id.view_mark)
        View viewMark;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_conflict_mark)
        TextView txtConflictMark;
        @BindView(R.id.txt_des)
        TextView txtDes;
        @BindView(com.belrebex.hwm.R.id.view_divider)
        View viewDivider;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
