/*
 * Binds a schedule message into views shared by the send and receive holders. initView caches the
 * views, and initContent fills them from a ScheduleMessageVo. The main text comes from the message
 * content for TYPE_SCHEDULE, or from the schedule title for type 27. The ImScheduleVo supplies the
 * label colour, business name, sender name, time, an optional voice record and a list of content
 * lines. Holders pass in their own click and long-click listeners, and initView must run before
 * initContent.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.uban.R;

public class ScheduleItem {
    private TextView            scheduleContent;
    private TextView            scheduleFrom;
    private TextView            scheduleTime;
    private TextView            messageType;
    private LinearLayout        contentView;
    private View                root;
    private View                bgView;
    private RecordProgressView  mLayoutView;


    public void initView(View view) {
        root = view.findViewById(R.id.message_schedule_root);
        mLayoutView = (RecordProgressView) view.findViewById(R.id.voice_bg);
        bgView = view.findViewById(R.id.record_background);
        scheduleContent = (TextView) view.findViewById(R.id.schedule_content);
        scheduleFrom = (TextView) view.findViewById(R.id.schedule_from);
        scheduleTime = (TextView) view.findViewById(R.id.schedule_time);
        messageType = (TextView) view.findViewById(R.id.message_type);
        contentView = (LinearLayout) view.findViewById(R.id.message_content);
    }


    /**
     * Non-schedule messages leave every view untouched, and a view skipped by a branch keeps what
     * the previous bind set; e.g. scheduleFrom keeps an old name when getName is empty.
     */
    protected void initContent(Context context, MessageVo msg, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        if (msg instanceof ScheduleMessageVo) {
            ScheduleMessageVo messageScheduleVo = (ScheduleMessageVo) msg;

            root.setTag(msg);
            root.setOnClickListener(clickListener);
            bgView.setTag(msg);
            //设置长按事件监听
            root.setOnLongClickListener(longClickListener);
            root.setBackgroundResource(R.drawable.chat_bar_shape);
            mLayoutView.setDeleteViewVisible(false);
            // For TYPE_SCHEDULE the label starts as a string resource, which a non-empty business
            // name below then overwrites.
            if (msg.type == MessageVo.TYPE_SCHEDULE) {
                messageType.setText(ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.schedule_old));
                if (!TextUtils.isEmpty(msg.getContent())) {
                    scheduleContent.setText(SmileUtils.getSmiledText(context, msg.getContent()));
                    scheduleContent.setVisibility(View.VISIBLE);
                } else {
                    scheduleContent.setVisibility(View.GONE);
                }
            }
            ImScheduleVo scheduleVo = messageScheduleVo.scheduleVo;
            if (scheduleVo != null) {
                // For type 27 the schedule title takes the place of message content, and an empty
                // title hides the content line.
                if (msg.type == 27) {
                    if (!TextUtils.isEmpty(scheduleVo.getTitle())) {
                        scheduleContent.setText(scheduleVo.getTitle());
                        scheduleContent.setVisibility(View.VISIBLE);
                    } else {
                        scheduleContent.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(scheduleVo.getColor())) {
                    // mutate gives this view its own copy of the drawable, so setting the colour
                    // does not tint other views sharing the same background; Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse.
                    GradientDrawable gradientDrawable = (GradientDrawable) messageType.getBackground().mutate();
                    gradientDrawable.setColor(Color.parseColor(scheduleVo.getColor()));
                }
                if (!TextUtils.isEmpty(scheduleVo.getBizName())) {
                    messageType.setText(scheduleVo.getBizName());
                }
                if (!TextUtils.isEmpty(scheduleVo.getName())) {
                    scheduleFrom.setText(scheduleVo.getName());
                }
                scheduleTime.setText(TimeUtils.formatSimpleDate(scheduleVo.getTime()));
                // A null or empty audio URL hides the record view; otherwise the view is switched
                // to chat mode and loaded with the schedule's duration and voice values.
                String url = messageScheduleVo.scheduleVo.getAudioUrl();
                if (TextUtils.isEmpty(url)) {
                    mLayoutView.setVisibility(View.GONE);
                } else {
                    mLayoutView.setVisibility(View.VISIBLE);
                    mLayoutView.setChatNeedBackMode();
                    mLayoutView.loadRecordUrl(url, messageScheduleVo.scheduleVo.getDuration(), messageScheduleVo.scheduleVo.getVoice());
                }
                // Old rows are removed before one chat_map_item is inflated per string, so
                // rebinding does not append to earlier rows; e.g. three strings yield three rows,
                // and a null or empty list hides the container.
                if (scheduleVo.getContent() != null && scheduleVo.getContent().size() > 0){
                    contentView.setVisibility(View.VISIBLE);
                    contentView.removeAllViews();
                    for (String content : scheduleVo.getContent()) {
                        View msgView = View.inflate(root.getContext(), R.layout.chat_map_item, null);
                        ((TextView) msgView.findViewById(R.id.chat_textview)).setText(content);
                        contentView.addView(msgView);
                    }
                } else {
                    contentView.setVisibility(View.GONE);
                }
            }
        }
    }

}
