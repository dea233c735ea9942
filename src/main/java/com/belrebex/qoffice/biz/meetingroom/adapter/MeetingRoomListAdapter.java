/*
 * Shows meeting rooms in a RecyclerView, either as a plain booking list or, in manager mode, as an
 * add row at position 0 followed by the rooms. The caller supplies the room list, a MoreAction
 * listener and the mode. setData, rmData and pause trigger full rebinds, and onBindViewHolder
 * fills each row from its RoomVo and wires click listeners that report back through MoreAction.
 * Disabled rooms are greyed, ignore taps on the row body and offer an open button in place of
 * suspend. The room list is held by reference, and rmData removes from it in place.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.view.RoomListTable;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_ROOM_LIST and TYPE_MANAGER_ROOM_LIST are modes compared against type, while TYPE_ADD
     * and TYPE_OTHER are the view types getItemViewType returns; the two pairs reuse the numbers 1
     * and 2 but are never compared with each other.
     */
    public static final int TYPE_ROOM_LIST = 1;
    public static final int TYPE_OTHER = 2;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_MANAGER_ROOM_LIST = 2;

    private List<RoomVo> mValues;
    private MoreAction mListener;
    private Context mContent;
    private long selecttime = 0;
    private int type = TYPE_ROOM_LIST;
    /**
     * While true, enabled rows outside manager mode skip loading bookings into their time table
     * during binding.
     */
    private boolean isPause = false;

    public MeetingRoomListAdapter(Context context, List<RoomVo> list, MoreAction listener, int type) {
        this.mListener = listener;
        this.type = type;
        mValues = list;
        mContent = context;
    }

    /**
     * Passing false rebinds every row at once, so tables skipped while paused get their bookings;
     * passing true rebinds nothing and only affects later binds.
     */
    public void pause(boolean openAnimation) {
        isPause = openAnimation;
        if (!isPause) {
            notifyDataSetChanged();
        }
    }

    public void setSelecttime(long selecttime) {
        this.selecttime = selecttime;
    }

    public void setData(List<RoomVo> list) {
        mValues = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to vo from the shared list and rebinds even if nothing
     * matched; an empty list returns before any rebind.
     */
    public void rmData(RoomVo vo) {
        if (CollectionsUtil.isEmpty(mValues)) return;
        mValues.remove(vo);
        notifyDataSetChanged();
    }

    /**
     * When the list is empty this returns a fresh ArrayList, so items a caller adds to it never
     * reach the adapter; otherwise it returns the adapter's own list.
     */
    public List<RoomVo> getData() {
        return CollectionsUtil.isEmpty(mValues) ? new ArrayList<RoomVo>() : mValues;
    }

    /**
     * Id of the last room, or 0 when empty: with rooms of ids 5 and 9 it returns 9.
     */
    public long getLastId() {
        return CollectionsUtil.isEmpty(mValues) ? 0 : mValues.get(mValues.size() - 1).getRoomId();
    }

    @Override
    public int getItemViewType(int position) {
        if (type == TYPE_MANAGER_ROOM_LIST) {
            if (position == 0) {
                return TYPE_ADD;
            }
        }
        return TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_room, parent, false);
            return new AddViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_room, parent, false);
        return new RoomItemViewHlder(view);
    }

    /**
     * The add row only gets its click listener. For a room row, every visibility, alpha, colour
     * and listener is set on both branches, so a recycled row keeps nothing from the room it
     * showed before; listeners capture vo, so a tap reports the room bound now.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder2, int position) {
        if (holder2 instanceof AddViewHolder) {
            holder2.itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (null != mListener) mListener.onAdd();
                }
            });
            return;
        }
        final RoomItemViewHlder holder = (RoomItemViewHlder) holder2;
        final RoomVo vo;
        // In manager mode position 0 is the add row, so room indices lag positions by one: with
        // three rooms, positions 1 to 3 read indices 0 to 2.
        if (type == TYPE_MANAGER_ROOM_LIST) {
            vo = mValues.get(position - 1);
            holder.btnLayout.setVisibility(View.VISIBLE);
        } else {
            vo = mValues.get(position);
            holder.btnLayout.setVisibility(View.GONE);
        }
        holder.roomNameTv.setText(vo.getName());
        List<Device> deviceList = RoomUtils.getDeviceList(mContent, vo);
        if (CollectionsUtil.isNotEmpty(deviceList)) {
            holder.deviceList.setVisibility(View.VISIBLE);
            holder.deviceList.setEnabled(false);
            // Alpha is set on both branches because a recycled tag view may still be faded.
            if (vo.getIsDisabled()) {
                holder.deviceList.setAlpha(0.3f);
            } else {
                holder.deviceList.setAlpha(1f);
            }
            holder.deviceList.setData(deviceList);
        } else {
            holder.deviceList.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.getLocation())) {
            holder.locationTv.setVisibility(View.VISIBLE);
            holder.locationTv.setText(mContent.getString(R.string.room_list_location, vo.getLocation()));
        } else {
            holder.locationTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.getRemark())) {
            holder.remarkTv.setVisibility(View.VISIBLE);
            holder.remarkTv.setText(mContent.getString(R.string.room_list_remark, vo.getRemark()));
        } else {
            holder.remarkTv.setVisibility(View.GONE);
        }
        holder.itemLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A disabled room's row body still has a listener, but it reports nothing while
                // getIsDisabled is true.
                if (null != mListener && !vo.getIsDisabled()) {
                    mListener.onClickMeetingRoom(vo);
                }
            }
        });

        if (vo.isIfNeedApprove()) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }
        if (vo.getIsDisabled()) {
            // viewItem's background is cleared for disabled rooms, and the enabled branch puts
            // the layout's own background back.
            holder.viewItem.setBackground(null);
            holder.suspendIcon.setVisibility(View.VISIBLE);
            // For a disabled room the suspend icon becomes the tap target, reporting through
            // onClickSuspendItem instead of onClickMeetingRoom.
            holder.suspendIcon.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (null != mListener) mListener.onClickSuspendItem(vo);
                }
            });
            // In list mode a disabled room keeps its table visible, faded and in enabled mode, but
            // setData is not called here; other modes hide the table.
            if (type == TYPE_ROOM_LIST) {
                holder.timeTable.setVisibility(View.VISIBLE);
                holder.timeTable.setEnabledMode();
                holder.timeTable.setAlpha(0.3f);
            } else {
                holder.timeTable.setVisibility(View.GONE);
            }
            // The same button toggles: for a disabled room it reads open and calls onOpen, and for
            // an enabled one it reads suspend and calls onSuspend.
            holder.btnSuspend.setText(R.string.meeting_room_open);
            holder.btnSuspend.setTextColor(ContextCompat.getColor(mContent, R.color.c_success));
            holder.btnSuspend.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (null != mListener) mListener.onOpen(vo);
                }
            });
        } else {
            holder.viewItem.setBackground(holder.defaultBg);
            holder.btnSuspend.setText(R.string.meeting_room_suspend);
            holder.btnSuspend.setTextColor(ContextCompat.getColor(mContent, R.color.c_dark));
            holder.btnSuspend.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (null != mListener) mListener.onSuspend(vo);
                }
            });
            holder.suspendIcon.setVisibility(View.GONE);
            if (type == TYPE_MANAGER_ROOM_LIST) {
                holder.timeTable.setVisibility(View.GONE);
            } else {
                holder.timeTable.setVisibility(View.VISIBLE);
                holder.timeTable.setAlpha(1f);
                // Bookings load only while not paused, using the time last given to setSelecttime,
                // which is 0 until set.
                if (!isPause) {
                    holder.timeTable.setData(vo.getBookingTimes(), selecttime);
                }
            }
        }
        setColor(holder, vo.getIsDisabled());
        holder.btnDel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (null != mListener) mListener.onClickDel(vo);
            }
        });
        holder.btnEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (null != mListener) mListener.onClickEdit(vo);
            }
        });

    }

    /**
     * Greys name, location and remark and fades the approval status for a disabled room; the other
     * branch restores black, gray4 and full alpha, so every bind ends in its own room's colours.
     */
    private void setColor(RoomItemViewHlder holder, boolean setDisabled) {
        if (setDisabled) {
            holder.roomNameTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_gray3));
            holder.locationTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_gray3));
            holder.remarkTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_gray3));
            holder.statusTv.setAlpha(0.3f);
        } else {
            holder.roomNameTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_black));
            holder.locationTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_gray4));
            holder.remarkTv.setTextColor(ContextCompat.getColor(mContent, R.color.c_gray4));
            holder.statusTv.setAlpha(1f);
        }
    }

    /**
     * Manager mode always counts the add row: an empty list gives 1 and three rooms give 4; other
     * modes give 0 or the room count.
     */
    @Override
    public int getItemCount() {
        if (type == TYPE_MANAGER_ROOM_LIST) {
            return CollectionsUtil.isEmpty(mValues) ? 1 : mValues.size() + 1;
        }
        return CollectionsUtil.isEmpty(mValues) ? 0 : mValues.size();
    }

    class RoomItemViewHlder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.view_item)
        RelativeLayout viewItem;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.suspend_icon)
        View suspendIcon;
        @BindView(R.id.device_list)
        FlowLayoutTagView deviceList;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.btn_layout)
        View btnLayout;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_suspend)
        TextView btnSuspend;
        @BindView(R.id.btn_del)
        TextView btnDel;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.time_layout2)
        RoomListTable timeTable;

        /**
         * viewItem's background as inflated, read right after binding and before any bind can
         * clear it, so enabled rooms can get it back.
         */
        Drawable defaultBg;

        RoomItemViewHlder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBg = viewItem.getBackground();
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        AddViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Callbacks through which row taps reach the adapter's owner; each row action passes the
     * RoomVo bound at tap time, and onAdd comes from the add row.
     */
    public interface MoreAction {
        void onClickItem(RoomVo currRoom);

        void onClickMeetingRoom(RoomVo currRoom);

        void onClickSuspendItem(RoomVo currRoom);

        void onClickEdit(RoomVo currRoom);

        void onClickDel(RoomVo currRoom);

        void onSuspend(RoomVo currRoom);

        void onOpen(RoomVo currRoom);

        void onAdd();
    }
}
