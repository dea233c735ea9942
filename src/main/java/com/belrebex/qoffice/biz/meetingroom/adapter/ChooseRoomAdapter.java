/*
 * Turns a list of room choices into rows for a list widget, made of section titles and room rows.
 * getView picks a layout from each element's type. It reuses a recycled view only when that view's
 * tagged holder fits the type, then hands the element to that holder's bindValue. The selected
 * choice and the search time window are adapter state that the inner holders read, so updateChoice
 * and updateSearchTime redraw every row after changing them. Room rows show a check icon, optional
 * detail lines, a divider and an approval marker.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.meetingroom.model.MeetingRoomDeviceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.uban.R;

import java.util.List;

/**
 * Item types: 0 custom address, 1 free-rooms title, 2 clashing-rooms title,
 * 3 selectable room, 4 unavailable room.
 */
public class ChooseRoomAdapter extends BaseAdapter {

    /**
     * Used to inflate layouts and to look up strings and colours.
     */
    private Activity mContext;
    private List<RoomChoiceVo> mList;
    /**
     * The current selection. A room row of type 3 is drawn as checked when it equals this value.
     */
    private RoomChoiceVo mChoiceVo;
    private long mOrgId;
    /**
     * The search window, read only by updateTimeText to decide whether a booking clashes with it.
     */
    private long mSearchBeginTime;
    private long mSearchEndTime;
    /**
     * Shared type-0 marker that the footer compares against to tell whether the custom address is
     * the selected choice.
     */
    public final static RoomChoiceVo ITEM_ROOM_CUSTOM = new RoomChoiceVo(0);

    public ChooseRoomAdapter(Activity context, List<RoomChoiceVo> list, long orgId) {
        this.mContext = context;
        this.mList = list;
        this.mOrgId = orgId;
    }

    public void updateChoice(RoomChoiceVo choiceVo) {
        mChoiceVo = choiceVo;
        notifyDataSetChanged();
    }

    /**
     * Search time and selection change together here, so a single redraw covers both.
     */
    public void updateSearchTime(long beginTime, long endTime, RoomChoiceVo choiceVo) {
        mSearchBeginTime = beginTime;
        mSearchEndTime = endTime;
        mChoiceVo = choiceVo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change when the list is reordered.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the element. The list widget accepts only values from 0 up
        // to getViewTypeCount() minus 1.
        return mList.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Six types are declared, so element types 0 to 5 stay within the range the widget allows.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A recycled view is reused only if its tag holds the holder kind this type needs.
        // Otherwise a fresh row is inflated and tagged.
        if (convertView == null || !convertViewLegal(convertView, viewType)) {
            switch (viewType) {
                case 1:
                case 2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_room_title, parent, false);
                    convertView.setTag(new TitleViewHolder(convertView));
                    break;
                case 3:
                case 4:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_room, parent, false);
                    convertView.setTag(new RoomChoiceViewHolder(convertView));
                    break;
                // Type 0 inflates nothing here, so convertView is returned exactly as it was
                // passed in.
                case 0:
                    break;
            }
        }
        RoomChoiceVo choiceVo = mList.get(position);

        switch (viewType) {
            case 3:
            case 4:
                RoomChoiceViewHolder holder = (RoomChoiceViewHolder) convertView.getTag();
                holder.bindValue(position, choiceVo);
                break;
            case 1:
            case 2:
                TitleViewHolder titleViewHolder = (TitleViewHolder) convertView.getTag();
                titleViewHolder.bindValue(choiceVo);
                break;
            case 0:
            default:
                break;
        }
        return convertView;
    }

    /**
     * Types 1 and 2 need a TitleViewHolder tag, and every other type needs a RoomChoiceViewHolder.
     * For example, a recycled title view offered for a type 3 row fails this check and a new room
     * row is inflated instead.
     */
    private boolean convertViewLegal(View convertView, int viewType) {
        boolean isLegal = true;
        if (viewType == 1
                || viewType == 2) {
            isLegal = convertView.getTag() instanceof TitleViewHolder;
        } else {
            isLegal = convertView.getTag() instanceof RoomChoiceViewHolder;
        }
        return isLegal;
    }

    /**
     * An inner class, so it reads the adapter's list, selection, context and search window
     * directly.
     */
    class RoomChoiceViewHolder {

        @BindView(com.belrebex.hwm.R.id.check_fi)
        FontIcon checkFi;
        @BindView(R.id.approve_tv)
        View approveTv;
        @BindView(R.id.member_arrow_fi)
        FontIcon memberArrowFi;
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.order_time_layout)
        LinearLayout orderTimeLayout;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.seat_tv)
        TextView seatTv;
        @BindView(R.id.seat_layout)
        LinearLayout seatLayout;
        @BindView(R.id.device_tv)
        TextView deviceTv;
        @BindView(R.id.device_layout)
        LinearLayout deviceLayout;
        @BindView(R.id.memo_tv)
        TextView memoTv;
        @BindView(R.id.memo_layout)
        LinearLayout memoLayout;
        @BindView(R.id.divider_view)
        View dividerView;

        private RoomChoiceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindValue(int position, RoomChoiceVo choiceVo) {
            // An unavailable room (type 4) always shows the empty check icon in gray at half
            // opacity, whatever is selected.
            if (choiceVo.getType() == 4) {
                checkFi.setText(com.belrebex.hwm.R.string.icon_font_weixuanzhong);
                checkFi.setTextColor(ColorUtils.getAlphaColor(0.5f, com.belrebex.hwm.R.color.c_gray3));
            } else {
                if (choiceVo.equals(mChoiceVo)) {
                    checkFi.setText(com.belrebex.hwm.R.string.icon_font_xuanzhong);
                    checkFi.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                } else {
                    checkFi.setText(com.belrebex.hwm.R.string.icon_font_weixuanzhong);
                    checkFi.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                }
            }
            RoomVo roomVo;
            // Both branches hide the booking time and read the same room. Only the arrow differs:
            // it is hidden for selectable rooms and shown for unavailable ones.
            if (choiceVo.getType() == 3) {
                orderTimeLayout.setVisibility(View.GONE);
                roomVo = choiceVo.getRoomVo();
                memberArrowFi.setVisibility(View.GONE);
            } else {
                orderTimeLayout.setVisibility(View.GONE);
                roomVo = choiceVo.getRoomVo();
                memberArrowFi.setVisibility(View.VISIBLE);
            }
            // roomVo must be non-null, because both updateRoomUI and the approval check
            // dereference it.
            updateRoomUI(roomVo);
            lineVisible(position);

            if (roomVo.isIfNeedApprove()) {
                approveTv.setVisibility(View.VISIBLE);
            } else {
                approveTv.setVisibility(View.GONE);
            }
        }

        /**
         * On the same day the label is the begin date followed by the end hour and minute. Across
         * days it is both full dates. The booking counts as fitting only when the search window
         * lies inside it. For example, a booking from 9:00 to 11:00 with a search from 10:00 to
         * 12:00 fails because 12:00 is after 11:00, so the clash text is appended and the label
         * turns to the brand colour.
         */
        private void updateTimeText(long beginTime, long endTime) {
            orderTimeLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (TimeUtils.isInSameDay(beginTime, endTime)) {
                builder.append(TimeUtils.formatSimpleDate2(beginTime));
                builder.append("-");
                builder.append(TimeUtils.getHourAndMin(endTime));
            } else {
                builder.append(TimeUtils.formatSimpleDate2(beginTime));
                builder.append("-");
                builder.append(TimeUtils.formatSimpleDate2(endTime));
            }
            if (mSearchBeginTime >= beginTime && mSearchEndTime <= endTime) {
                orderTimeTv.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
            } else {
                builder.append(mContext.getString(R.string.meeting_room_time_clash));
                orderTimeTv.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            }
            orderTimeTv.setText(builder.toString());

        }

        /**
         * The divider is hidden on the last row and above any section title. For the types
         * [1,3,3,2,4], position 1 shows it, position 2 hides it because a type 2 title follows,
         * and position 4 hides it because it is the last row.
         */
        private void lineVisible(int position) {
            if (position >= getCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                RoomChoiceVo choiceVo = mList.get(position + 1);
                if (choiceVo.getType() == 1
                        || choiceVo.getType() == 2) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Each optional detail line is shown only when its value is present, so a recycled row
         * never keeps lines from an earlier room.
         */
        private void updateRoomUI(RoomVo roomInfoVo) {
            roomNameTv.setText(roomInfoVo.getName());
            if (!TextUtils.isEmpty(roomInfoVo.getLocation())) {
                locationLayout.setVisibility(View.VISIBLE);
                locationTv.setText(roomInfoVo.getLocation());
            } else {
                locationLayout.setVisibility(View.GONE);
            }
            // A count of zero or below hides the seat line altogether.
            if (roomInfoVo.getHoldCounts() > 0) {
                seatLayout.setVisibility(View.VISIBLE);
                seatTv.setText(roomInfoVo.getHoldCounts() + "");
            } else {
                seatLayout.setVisibility(View.GONE);
            }

            if (CollectionsUtil.isNotEmpty(roomInfoVo.getRoomDeviceInfos())) {
                StringBuilder devicesBuilder = new StringBuilder();
                // Device names are joined with commas, so the names "TV" and "Phone" become
                // "TV,Phone".
                for (MeetingRoomDeviceVo deviceVo : roomInfoVo.getRoomDeviceInfos()) {
                    devicesBuilder.append(deviceVo.getName()).append(",");
                }
                // Every pass through the loop appends a comma, so a non-empty list always leaves
                // exactly one trailing comma to remove.
                if (devicesBuilder.length() > 0) {
                    devicesBuilder.deleteCharAt(devicesBuilder.length() - 1);
                }
                deviceLayout.setVisibility(View.VISIBLE);
                deviceTv.setText(devicesBuilder.toString());
            } else {
                deviceLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(roomInfoVo.getRemark())) {
                memoLayout.setVisibility(View.VISIBLE);
                memoTv.setText(roomInfoVo.getRemark());
            } else {
                memoLayout.setVisibility(View.GONE);
            }

        }
    }

    class TitleViewHolder {
        @BindView(com.belrebex.mail.R.id.title_tv)
        TextView titleTv;

        private TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void bindValue(RoomChoiceVo choiceVo) {
            // Any type other than 1 or 2 leaves the title text unchanged.
            switch (choiceVo.getType()) {
                case 1:
                    titleTv.setText(R.string.meeting_room_free);
                    break;
                case 2:
                    titleTv.setText(R.string.meeting_room_clash);
                    break;
            }
        }
    }

}
