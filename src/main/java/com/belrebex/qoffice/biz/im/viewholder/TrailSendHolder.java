/*
 * Renders an outgoing chat message that carries a recorded trail. initView inflates the layout
 * once and caches its views, and initContent fills them from the message's mImTrailVo on each
 * bind. Start and end times become hour-and-minute text, and addresses go through
 * Util.getAddressDes. Distance is rounded to one decimal, and duration is the end time minus the
 * start time. A cross-day badge and a nonzero close type change which views are visible and how
 * the end time is coloured.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.uban.R;

public class TrailSendHolder extends BaseSendViewHolder {

    private View root;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvStartAddress;
    private TextView tvEndAddress;
    private TextView tvDinstance;
    private TextView tvDuration;
    private TextView tvDate;
    private TextView tvClose;
    private TextView tvCrossDay;

    public TrailSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // The base holder is handed the same inflated item that the fields below are then looked
        // up in, so it must be inflated first.
        View item = View.inflate(mContext, R.layout.chat_send_trail, null);
        super.initView(item);
        root = item.findViewById(R.id.message_send_trail);
        tvStartTime = (TextView) item.findViewById(R.id.txt_start_time);
        tvEndTime = (TextView) item.findViewById(R.id.txt_end_time);
        tvStartAddress = (TextView) item.findViewById(R.id.txt_start_address);
        tvEndAddress = (TextView) item.findViewById(R.id.txt_end_address);
        tvDinstance = (TextView) item.findViewById(R.id.txt_distance);
        tvDuration = (TextView) item.findViewById(R.id.txt_time);
        tvDate = (TextView) item.findViewById(R.id.trail_date);
        tvClose = (TextView) item.findViewById(R.id.txt_abnormal_close);
        tvCrossDay = (TextView) item.findViewById(R.id.txt_cross_day);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        if (message instanceof TrailMessageVo) {
            TrailMessageVo trailMessageVo = (TrailMessageVo) message;
            // The root carries the message as its tag and routes clicks to this holder and long
            // presses to the shared mOnLongClickListener, so those handlers can tell which trail
            // was tapped.
            root.setTag(trailMessageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            root.setBackgroundResource(R.drawable.chat_bar_shape);
            // Without mImTrailVo, only the tag, listeners and background above are set.
            if (trailMessageVo.mImTrailVo != null) {
                setText(tvStartTime, TimeUtils.getHourAndMin(trailMessageVo.mImTrailVo.getStartTime()));
                setText(tvStartAddress, Util.getAddressDes(trailMessageVo.mImTrailVo.getStartAddress()));
                setText(tvEndTime, TimeUtils.getHourAndMin(trailMessageVo.mImTrailVo.getEndTime()));
                setText(tvEndAddress, Util.getAddressDes(trailMessageVo.mImTrailVo.getEndAddress()));
                // getScaleFloat with scale 1 keeps one decimal place before the value is placed
                // into the trail_distance_des format string.
                setText(tvDinstance, mContext.getString(R.string.trail_distance_des, (CommonUtils.getScaleFloat(trailMessageVo.mImTrailVo.getDistance(),1))));
                // Duration is the plain difference endTime - startTime, so both times must be in
                // the same unit, and that difference is what TimeUtils.getTimeDes receives.
                setText(tvDuration, TimeUtils.getTimeDes((trailMessageVo.mImTrailVo.getEndTime() - trailMessageVo.mImTrailVo.getStartTime())));
                setText(tvDate, mContext.getString(R.string.trail_record_time, TimeUtils.formatToDay(trailMessageVo.mImTrailVo.getStartTime())));

                // Visibility is set in both branches, so a holder bound again to another message
                // shows the badge only when Util.isCrossDay holds for this trail.
                if (Util.isCrossDay(trailMessageVo.mImTrailVo.getStartTime(),trailMessageVo.mImTrailVo.getEndTime())) {
                    tvCrossDay.setVisibility(View.VISIBLE);
                } else {
                    tvCrossDay.setVisibility(View.GONE);
                }
                // A non-zero close type marks an abnormally closed trail
                if (trailMessageVo.mImTrailVo.getCloseType() != 0) {
                    tvClose.setVisibility(View.VISIBLE);
                    // Both branches set the colours of tvEndTime and tvCrossDay explicitly, so red
                    // from a closed trail does not carry over when the holder is bound to the next
                    // message.
                    tvEndTime.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
                    tvCrossDay.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
                } else {
                    tvClose.setVisibility(View.GONE);
                    tvEndTime.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    tvCrossDay.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                }
            }
        }
    }
}
