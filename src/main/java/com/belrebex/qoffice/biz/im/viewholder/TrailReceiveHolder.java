/*
 * Shows a received trail record card: start and end times and addresses, distance, duration,
 * record date, and markers for a cross-day trail and an abnormal close. initView inflates the
 * receive layout on top of the receive base and caches the text views. initContent runs the base
 * binding and wires the card root for clicks and long clicks, with the message in its tag. It then
 * fills the fields from mImTrailVo when that is present.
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

public class TrailReceiveHolder extends BaseReceiveViewHolder {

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

    public TrailReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_receive_trail, null);
        super.initView(view);
        root = view.findViewById(R.id.message_receive_trail);
        tvStartTime = (TextView) view.findViewById(R.id.txt_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.txt_end_time);
        tvStartAddress = (TextView) view.findViewById(R.id.txt_start_address);
        tvEndAddress = (TextView) view.findViewById(R.id.txt_end_address);
        tvDinstance = (TextView) view.findViewById(R.id.txt_distance);
        tvDuration = (TextView) view.findViewById(R.id.txt_time);
        tvDate = (TextView) view.findViewById(R.id.trail_date);
        tvClose = (TextView) view.findViewById(R.id.txt_abnormal_close);
        tvCrossDay = (TextView) view.findViewById(R.id.txt_cross_day);

        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);

        if (messageVo instanceof TrailMessageVo) {
            TrailMessageVo trailMessageVo = (TrailMessageVo) messageVo;

            root.setTag(trailMessageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            root.setBackgroundResource(R.drawable.chat_bar_shape);

            // Without trail data, only the root wiring and background are applied and the text
            // fields are left untouched.
            if (trailMessageVo.mImTrailVo != null) {
                setText(tvStartTime, TimeUtils.getHourAndMin(trailMessageVo.mImTrailVo.getStartTime()));
                setText(tvStartAddress, Util.getAddressDes(trailMessageVo.mImTrailVo.getStartAddress()));
                setText(tvEndTime, TimeUtils.getHourAndMin(trailMessageVo.mImTrailVo.getEndTime()));
                setText(tvEndAddress, Util.getAddressDes(trailMessageVo.mImTrailVo.getEndAddress()));
                // The distance passes through CommonUtils.getScaleFloat with a scale of 1 before
                // being placed into the trail_distance_des format string.
                setText(tvDinstance, mContext.getString(R.string.trail_distance_des, CommonUtils.getScaleFloat(trailMessageVo.mImTrailVo.getDistance(),1)));
                // Duration is end time minus start time, so a trail from 1000 to 4000 passes 3000
                // to getTimeDes.
                setText(tvDuration, TimeUtils.getTimeDes(trailMessageVo.mImTrailVo.getEndTime() - trailMessageVo.mImTrailVo.getStartTime()));
                // The record date comes from the start time only, so a trail that spans two days
                // is dated by the day it began; the cross-day marker below flags that case.
                setText(tvDate, mContext.getString(R.string.trail_record_time, TimeUtils.formatToDay(trailMessageVo.mImTrailVo.getStartTime())));
                if (Util.isCrossDay(trailMessageVo.mImTrailVo.getStartTime(), trailMessageVo.mImTrailVo.getEndTime())) {
                    tvCrossDay.setVisibility(View.VISIBLE);
                } else {
                    tvCrossDay.setVisibility(View.GONE);
                }
                // Close type 0 hides the abnormal-close label and keeps the end time and cross-day
                // marker grey (c_gray4). Any other value, such as 2, shows the label and turns
                // both red (c_a_red).
                if (trailMessageVo.mImTrailVo.getCloseType() == 0) {
                    tvClose.setVisibility(View.GONE);
                    tvEndTime.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    tvCrossDay.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                } else {
                    tvClose.setVisibility(View.VISIBLE);
                    tvEndTime.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
                    tvCrossDay.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
                }
            }
        }
    }
}
