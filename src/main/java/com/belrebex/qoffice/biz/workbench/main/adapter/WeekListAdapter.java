/*
 * Feeds a ListView with one row per day of a week, and each row lists that day's workbench
 * entries. getView uses the row position twice: to pick the day's entries from mWorkbench and to
 * ask mWorkbenchWeek for the date and the today state, so the two must stay in step. Entry rows
 * are built inside the day row, styled by cancel, approve, update, conflict and read status, and
 * clicks on them go to the OnClickScheduleListener. dataChanged swaps both sources together, and
 * clearData empties the list.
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
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.workbench.OnClickScheduleListener;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class WeekListAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * The outer index is the day position. Each inner list holds that day's entries in display
     * order.
     */
    private ArrayList<ArrayList<WorkbenchDetailVo>> mWorkbench;
    private WorkbenchWeek mWorkbenchWeek;
    private OnClickScheduleListener mScheduleListener;
    private Resources mRes;
    /**
     * This stays 0 until setTeamId is called. It is compared with the team id of type-7 entries to
     * choose their label.
     */
    private long mTeamId;

    /**
     * The passed list is kept by reference, so clearData also empties the caller's list.
     */
    public WeekListAdapter(ArrayList<ArrayList<WorkbenchDetailVo>> mWorkbench, Activity context, WorkbenchWeek workbenchWeek, OnClickScheduleListener onClickScheduleListener) {
        this.mWorkbench = mWorkbench;
        this.mContext = context;
        this.mWorkbenchWeek = workbenchWeek;
        this.mScheduleListener = onClickScheduleListener;
        mRes = context.getResources();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty ListView instead of failing.
        return mWorkbench == null ? 0 : mWorkbench.size();
    }

    @Override
    public Object getItem(int position) {
        if (mWorkbench == null) {
            return null;
        }

        // An out-of-range position returns null rather than throwing.
        if (position < 0 || position >= mWorkbench.size()) {
            return null;
        }
        return mWorkbench.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell days apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleHolder holder;
        // A recycled row already carries its ScheduleHolder as the tag, so binding runs once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_workbench_schedule, null);
            holder = new ScheduleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleHolder) convertView.getTag();
        }

        // Both branches set the indicator, label and colors, because a recycled row may come from
        // today's row and would otherwise keep its highlight.
        if (mWorkbenchWeek.isToday(position)) {
            holder.viewToday.setVisibility(View.VISIBLE);
            holder.txtWeek.setText(mContext.getString(com.belrebex.hwm.R.string.today));
            holder.txtWeek.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            holder.txtDate.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            holder.viewToday.setVisibility(View.INVISIBLE);
            String week = mWorkbenchWeek.getWeek(position);
            holder.txtWeek.setText(week);
            holder.txtWeek.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            holder.txtDate.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
        }

        String date = mWorkbenchWeek.getDate(position);
        holder.txtDate.setText(date);

        List<WorkbenchDetailVo> vo = mWorkbench.get(position);

        // Clearing first stops a recycled row from keeping the previous day's entries next to the
        // new ones.
        holder.llContainer.removeAllViews();

        if (vo.size() == 0) {
            holder.txtEmptyView.setVisibility(View.VISIBLE);
            holder.llContainer.setVisibility(View.GONE);
        } else {
            holder.txtEmptyView.setVisibility(View.GONE);
            holder.llContainer.setVisibility(View.VISIBLE);
            for (final WorkbenchDetailVo detailVo : vo) {
                // Each entry gets a newly inflated row and holder. Entry rows are not reused
                // between getView calls.
                View view = View.inflate(mContext, R.layout.item_workbench_week, null);
                ItemHolder h = new ItemHolder(view);

                if (detailVo.getCancelStatus() == 1 || detailVo.getCancelStatus() == 2) {//已取消or已拒绝
                    setCancelStyle(h);
                }

                // Type 6 always shows the full-day text. Otherwise timeType 0 picks the text by
                // type, and any other timeType uses WbUtils.parseBlurTime. For example, type 999
                // with timeType 0 and allDay false shows its start time through
                // TimeUtils.formatMinutesSecond.
                if (detailVo.getWorkbenchType() == 6) {
                    h.txtTime.setText(mContext.getString(com.belrebex.hwm.R.string.workbench_full_day));
                } else {
                    if (detailVo.getTimeType() == 0) {
                        if (detailVo.getWorkbenchType() == 3 || detailVo.getWorkbenchType() == 7 || detailVo.getWorkbenchType() == 10 || detailVo.getWorkbenchType() == 11 || detailVo.getWorkbenchType() == 13) {
                            h.txtTime.setText(WbUtils.getScheduleDesc(detailVo));
                        } else if (detailVo.getWorkbenchType() == 999) {
                            if (detailVo.getAllDay()) {
                                h.txtTime.setText(mContext.getString(com.belrebex.hwm.R.string.workbench_full_day));
                            } else {
                                h.txtTime.setText(TimeUtils.formatMinutesSecond(detailVo.getStartTime()));
                            }
                        } else {
                            // The remaining types with timeType 0 show the remind time, not the
                            // start time.
                            h.txtTime.setText(TimeUtils.formatMinutesSecond(detailVo.getRemindTime()));
                        }
                    } else {
                        h.txtTime.setText(WbUtils.parseBlurTime(detailVo.getStartTime(), detailVo.getEndTime(), detailVo.getTimeType()));
                    }
                }

                String title = detailVo.getTitle();

                // A null title becomes empty so the prefix added below never produces the text
                // null.
                if (title == null) {
                    title = "";
                }

                if (detailVo.getContentType() == 1) {
                    title = "[语音]" + title;
                }

                h.txtTitle.setText(title);
                // The mark text is chosen by priority. An approve status other than -1 wins over
                // the rejected mark, which wins over the update mark. A conflict state of 1 only
                // forces the mark visible and keeps whatever text is already there. The cancelled
                // mark is written last, so it overrides all of them. For example, approveStatus 0
                // with cancelStatus 1 first gets the RoomUtils text and ends with the cancelled
                // mark.
                boolean conflictVisible = false;

                if (detailVo.getApproveStatus() != -1) {
                    // The pair holds a color resource at index 0 and a string resource at index 1.
                    int[] colorByStatus = RoomUtils.getColorByStatus(detailVo.getApproveStatus());
                    h.txtConflictMark.setText(colorByStatus[1]);
                    h.txtConflictMark.setTextColor(mContext.getResources().getColor(colorByStatus[0]));
                    conflictVisible = true;
                } else if (detailVo.getCancelStatus() == 2) {//已拒绝
                    h.txtConflictMark.setText("已拒绝");
                    h.txtConflictMark.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
                    // setCancelStyle may already have run for this entry above, and running it
                    // again sets the same values.
                    setCancelStyle(h);
                    conflictVisible = true;
                } else if (detailVo.getUpdateStatus() == 1) {
                    h.txtConflictMark.setText("有更新");
                    h.txtConflictMark.setTextColor(mRes.getColor(com.belrebex.mail.R.color.c_caution));
                    conflictVisible = true;
                }

                if (detailVo.getConflictStates() == 1) {
                    conflictVisible = true;
                }

                if (detailVo.getCancelStatus() == 1) {//已取消
                    h.txtConflictMark.setText("已取消");
                    h.txtConflictMark.setTextColor(mRes.getColor(com.belrebex.push.R.color.c_gray4));
                    setCancelStyle(h);
                    conflictVisible = true;
                }

                if (conflictVisible) {
                    h.txtConflictMark.setVisibility(View.VISIBLE);
                } else {
                    h.txtConflictMark.setVisibility(View.GONE);
                }

                String wbTypeDes;

                // Type-7 entries are labelled by whether their team id equals mTeamId, while other
                // types take their label from WbUtils.
                if (detailVo.getWorkbenchType() == 7) {
                    wbTypeDes = detailVo.getTeamId() == mTeamId ? "团队" : "日程";
                } else {
                    wbTypeDes = WbUtils.getWbTypeDes(detailVo.getWorkbenchType());
                }

                h.txtDes.setText(wbTypeDes);
                holder.llContainer.addView(view);

                // The click listener field is read when the click happens, so a null listener just
                // ignores the click.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (mScheduleListener != null) {
                            mScheduleListener.onItemClick(detailVo);
                        }
                    }
                });

                // An entry with read status 0 gets the yellowish background and all others get the
                // white one. Both are set because each entry row is new.
                if (detailVo.getReadStatus() == 0) {//未读
                    h.mLlRoot.setBackgroundResource(com.belrebex.hwm.R.drawable.yellowish_item_click);
                } else {
                    h.mLlRoot.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click);
                }
            }
        }
        return convertView;
    }

    /**
     * Dims the time by alpha and greys the title and description. The conflict mark is colored
     * separately by the caller.
     */
    private void setCancelStyle(ItemHolder h) {
        h.txtTime.setAlpha(0.5f);
        h.txtTitle.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        h.txtDes.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
    }

    public void clearData() {
        mWorkbench.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the day lists and the week together so positions keep matching dates. It does not
     * notify observers itself.
     */
    public void dataChanged(ArrayList<ArrayList<WorkbenchDetailVo>> workbenchList, WorkbenchWeek workbenchWeek) {
        this.mWorkbenchWeek = workbenchWeek;
        mWorkbench = workbenchList;
    }

    public void setTeamId(long teamId) {
        this.mTeamId = teamId;
    }

    /**
     * Holds the views of one day row. It is bound once when the row is inflated and is stored as
     * the row's tag.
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
     * Holds the views of one entry row. A new holder is made for each entry on every getView call.
     */
    class ItemHolder {
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_conflict_mark)
        TextView txtConflictMark;
        @BindView(R.id.txt_des)
        TextView txtDes;
        @BindView(com.belrebex.hwm.R.id.ll_root)
        LinearLayout mLlRoot;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
