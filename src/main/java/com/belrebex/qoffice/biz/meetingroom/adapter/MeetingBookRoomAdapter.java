/*
 * Feeds a RecyclerView with a list of BookRoomVo reservations, one row per entry, and reports row
 * taps through MoreAction. The list is held by reference, replaced by setData or shrunk by rmData,
 * and each of these is followed by a full refresh. getItemCount both sizes the list and toggles
 * the supplied empty view, so that view must be non-null. onBindViewHolder fills each row's date
 * block, purpose, time span, room name, color and status. It resets every visibility it touches
 * because holders are reused across positions.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预订列表适配
 */
public class MeetingBookRoomAdapter extends RecyclerView.Adapter<MeetingBookRoomAdapter.ViewHolder> {

    /**
     * Callback for a tap on a reservation row; it receives the item bound to that row.
     */
    public interface MoreAction {
        void onClickRoomReservation(BookRoomVo bookRoomVo);
    }

    private Context mContext;
    private List<BookRoomVo> mValues;
    private MoreAction mListener;
    /**
     * Shown by getItemCount whenever the list is null or empty, and hidden otherwise.
     */
    private View emptyView;

    /**
     * items is stored as is, so later changes the caller makes to that list show up after the next
     * refresh.
     */
    public MeetingBookRoomAdapter(Context context, List<BookRoomVo> items, MoreAction listener, View emptyView) {
        mListener = listener;
        mContext = context;
        this.emptyView = emptyView;
        mValues = items;
    }

    /**
     * Replaces the list reference and redraws every row. The new reference may be null, which
     * getItemCount treats as empty.
     */
    public void setData(List<BookRoomVo> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry whose bid matches. With no match the list is unchanged, but a
     * refresh still runs.
     */
    public void rmData(long bid) {
        if (CollectionsUtil.isEmpty(mValues)) {
            return;
        }

        for (BookRoomVo vo : mValues) {
            if (vo.getBid() == bid) {
                mValues.remove(vo);
                // Breaking right after remove keeps the for-each iterator from advancing over the
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the bid of the last entry, or 0 for a null or empty list; for example, bids 5, 9 and
     * 12 give 12.
     */
    public long getLastId() {
        return CollectionsUtil.isEmpty(mValues) ? 0 : mValues.get(mValues.size() - 1).getBid();
    }

    public List<BookRoomVo> getData() {
        // For a null or empty list a fresh empty ArrayList comes back, so adding to it does not
        // reach the adapter. Otherwise the held list itself is returned.
        return CollectionsUtil.isEmpty(mValues) ? new ArrayList<BookRoomVo>() : mValues;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room_reservation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Month, day and weekday are all derived from the start time.
        final BookRoomVo bookRoomVo = mValues.get(position);
        holder.dateMonthTv.setText(TimeUtil2.getMonthWithToday(bookRoomVo.getBeginTime()));
        holder.dateDayTv.setText(TimeUtil2.getDayOfMonth(bookRoomVo.getBeginTime()));
        holder.weekdayTv.setText(TimeUtil2.getWeekDay(bookRoomVo.getBeginTime()));

        String purpose = bookRoomVo.getPurpose();
        // An empty or null purpose hides the view. The else branch sets VISIBLE again because a
        // recycled holder may still carry GONE from an earlier row.
        if (TextUtils.isEmpty(purpose)) {
            holder.purposeTv.setVisibility(View.GONE);
        } else {
            holder.purposeTv.setText(SmileUtils.getSmiledText(mContext
                    , purpose,
                    (int) holder.purposeTv.getTextSize() + CommonUtils.dp2px(2))//表情尺寸比字体大 2dp
            );
            holder.purposeTv.setVisibility(View.VISIBLE);
        }
        String begin = TimeUtils.formatMinutesSecond(bookRoomVo.getBeginTime());
        String end = TimeUtils.formatMinutesSecond(bookRoomVo.getEndTime());
        // Same-day bookings show begin and end joined by a hyphen and hide dateTv2. Multi-day
        // bookings show only the start, and dateTv2 gets the days_count string filled with
        // TimeUtils.lengthByDay.
        if (TimeUtils.isInSameDay(bookRoomVo.getBeginTime(), bookRoomVo.getEndTime())) { //是否同一天
            holder.dateTv.setText(begin + "-" + end);
            holder.dateTv2.setVisibility(View.GONE);
        } else {
            holder.dateTv.setText(begin);
            holder.dateTv2.setVisibility(View.VISIBLE);
            holder.dateTv2.setText(ApplicationContext.getInstance().getResources().getString(R.string.days_count,
                    TimeUtils.lengthByDay(bookRoomVo.getBeginTime(), bookRoomVo.getEndTime())));
        }
        holder.roomNameTv.setText(bookRoomVo.getRoomName());

        // Active bookings, neither over nor canceled, get the brand color behind the month label;
        // over or canceled ones get gray.
        if (!bookRoomVo.getIsOver() && !bookRoomVo.getIsCanceled()) {
            holder.dateMonthTv.setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(mContext,
                    4, 4, 0, 0, com.belrebex.hwm.R.color.c_brand, -1, -1));
        } else {
            holder.dateMonthTv.setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(mContext,
                    4, 4, 0, 0, com.belrebex.hwm.R.color.c_gray3, -1, -1));
        }

        // Hidden first so a recycled row does not keep an old status. Canceled takes priority over
        // pushed, and a row that is neither shows no status.
        holder.statusTv.setVisibility(View.GONE);
        if (bookRoomVo.getIsCanceled()) {
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.statusTv.setText(R.string.meeting_room_cancel_mark);
        } else if(bookRoomVo.getIsPushed()) {
            holder.statusTv.setVisibility(View.VISIBLE);
            holder.statusTv.setText(R.string.meeting_room_remind_is_push);
        }

        // A new debouncing listener is set on each bind and captures this row's item, so a reused
        // holder reports the item it now shows. A null listener makes taps do nothing.
        holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (mListener != null) {
                    mListener.onClickRoomReservation(bookRoomVo);
                }
            }
        });
    }

    /**
     * Switches a row between a suspended look and the normal look. The suspended look dims the
     * date block, shows the suspend icon and panel, names who suspended the room, adds an optional
     * reason and grays the texts. The disabled branch calls getDisableInfo on vo, so that info
     * must be present. The enabled branch hides the suspend views but leaves the peopleTv and
     * reasonTv text as it was.
     */
    private void setDisabledView(ViewHolder holder, BookRoomVo vo, boolean disabled) {
        if (disabled) {
            holder.dateView.setAlpha(0.6f);
            holder.suspendIcon.setVisibility(View.VISIBLE);
            holder.suspendLayout.setVisibility(View.VISIBLE);
            holder.peopleTv.setText(mContext.getString(R.string.meeting_room_suspend_people, vo.getDisableInfo().getName()));
            if (TextUtils.isEmpty(vo.getDisableInfo().getReason())) {
                holder.reasonTv.setVisibility(View.GONE);
            } else {
                holder.reasonTv.setVisibility(View.VISIBLE);
                holder.reasonTv.setText(mContext.getString(R.string.meeting_room_suspend_reason, vo.getDisableInfo().getReason()));
            }
            holder.roomNameTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_gray3));
            holder.dateTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_gray3));
            holder.dateTv2.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_gray3));
            holder.statusTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_gray3));


        } else {
            holder.dateView.setAlpha(1.0f);
            holder.suspendIcon.setVisibility(View.GONE);
            holder.suspendLayout.setVisibility(View.GONE);
            holder.roomNameTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.hwm.R.color.c_black));
            holder.dateTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_dark));
            holder.dateTv2.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_dark));
            holder.statusTv.setTextColor(ContextCompat.getColor(mContext, com.belrebex.push.R.color.c_gray4));
        }
    }

    /**
     * Besides counting, this sets emptyView visibility from whether the list is null or empty, so
     * the empty view updates whenever RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        if (CollectionsUtil.isEmpty(mValues)) {
            emptyView.setVisibility(View.VISIBLE);
            return 0;
        }
        emptyView.setVisibility(View.GONE);
        return mValues.size();
    }


    /**
     * Holds the row views; ButterKnife.bind in the constructor fills the annotated fields from the
     * inflated item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.date_month_tv)
        TextView dateMonthTv;

        @BindView(com.belrebex.hwm.R.id.date_day_tv)
        TextView dateDayTv;

        @BindView(com.belrebex.base.R.id.weekday_tv)
        TextView weekdayTv;

        @BindView(R.id.room_name_tv)
        TextView roomNameTv;

        @BindView(R.id.date_tv)
        TextView dateTv;

        @BindView(R.id.date_tv2)
        TextView dateTv2;

        @BindView(R.id.status_tv)
        TextView statusTv;

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        @BindView(R.id.suspend_icon)
        View suspendIcon;

        @BindView(R.id.suspend_layout)
        View suspendLayout;

        @BindView(R.id.people_tv)
        TextView peopleTv;

        @BindView(com.belrebex.hwm.R.id.reason_tv)
        TextView reasonTv;

        @BindView(R.id.date_view)
        View dateView;

        @BindView(R.id.room_purpose_tv)
        TextView purposeTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
