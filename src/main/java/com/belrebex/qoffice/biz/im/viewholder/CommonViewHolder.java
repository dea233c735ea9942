/*
 * Binds one shared card layout for three message kinds, chosen by the message's runtime class:
 * mail, log and new system notices. The constructor caches the views. initContent first tags the
 * root with the message and wires the holder's click and long-click handlers. Each instanceof
 * branch then fills the title, sender, time and colored type badge, and log and system messages
 * also get a list of inflated text lines. The branches are independent ifs, so every one that
 * matches runs, in order.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.uban.R;

public class CommonViewHolder {
    private View root;
    private TextView messageType;
    private TextView title;
    private TextView name;
    private LinearLayout contentView;
    private TextView time;
    private TextView content;
    private View divide;
    private View detail;
    private View bottom;

    public CommonViewHolder(View view) {
        root = view.findViewById(R.id.message_mail_root);
        messageType = (TextView) view.findViewById(R.id.message_type);
        title = (TextView) view.findViewById(R.id.email_title);
        name = (TextView) view.findViewById(R.id.email_from);
        contentView = (LinearLayout) view.findViewById(R.id.message_content);
        time = (TextView) view.findViewById(R.id.email_date);
        content = (TextView) view.findViewById(R.id.email_content);
        divide =  view.findViewById(com.belrebex.hwm.R.id.divide);
        detail =  view.findViewById(R.id.look_detail);
        bottom =  view.findViewById(com.belrebex.hwm.R.id.bottom);
    }

    /**
     * holder supplies the click listener, the long-click listener and the Context used to inflate
     * extra lines.
     */
    protected void initContent(MessageVo messageVo,ChatBaseViewHolder holder) {

        root.setTag(messageVo);
        root.setOnClickListener(holder);
        root.setOnLongClickListener(holder.mOnLongClickListener);
        root.setBackgroundResource(R.drawable.chat_bar_shape);
        if (messageVo instanceof MailMessageVo) {
            MailMessageVo mailMessageVo = (MailMessageVo) messageVo;
            messageType.setText(root.getResources().getString(com.belrebex.hwm.R.string.mail));
            title.setText(mailMessageVo.getContent());
            MailVo mailVo = mailMessageVo.mMailVo;
            // A null MailVo leaves the body, sender and time from the last binding; only the badge
            // text and title are set.
            if(mailVo != null){
                if (!TextUtils.isEmpty(mailVo.getContent())) {
                    content.setVisibility(View.VISIBLE);
                    content.setText(mailVo.getContent());
                } else {
                    content.setVisibility(View.GONE);
                }
                // Sender is explicitly cleared when empty, so a reused row does not show an
                // earlier sender.
                if(!TextUtils.isEmpty(mailVo.getSender())){
                    name.setText(mailVo.getSender());
                }else{
                    name.setText("");
                }
                time.setText(TimeUtils.formatSimpleDate(mailVo.getSendTime()));
            }

        }

        // Log messages never show the body TextView; their text lines go into contentView instead.
        if (messageVo instanceof LogMessageVo) {
            content.setVisibility(View.GONE);
            LogMessageVo logMessageVo = (LogMessageVo) messageVo;
            // Lines inflated earlier are removed before new ones are added; without this, lines
            // from earlier bindings would pile up.
            contentView.removeAllViews();
            if(logMessageVo.logVo != null){
                // The badge color is a color string from the message, passed to Color.parseColor,
                // for example "#FF0000". An unparseable string throws IllegalArgumentException.
                // mutate() keeps the recolor from reaching other views that share the drawable.
                if (!TextUtils.isEmpty(logMessageVo.logVo.getColor())) {
                    GradientDrawable drawable = (GradientDrawable) messageType.getBackground().mutate();
                    drawable.setColor(Color.parseColor(logMessageVo.logVo.getColor()));
                }

                ChatBaseViewHolder.setText(title,logMessageVo.logVo.getTitle());
                ChatBaseViewHolder.setText(name,logMessageVo.logVo.getName());

                if (logMessageVo.logVo.getContent() != null && logMessageVo.logVo.getContent().size() > 0) {
                    contentView.setVisibility(View.VISIBLE);


                    // One chat_map_item row is inflated per string, so a list of three strings
                    // adds three child views.
                    for (String str : logMessageVo.logVo.getContent()) {
                        View v = View.inflate(holder.mContext, R.layout.chat_map_item, null);
                        TextView textView = (TextView) v.findViewById(R.id.chat_textview);
                        textView.setText(str);
                        contentView.addView(v);
                    }
                } else {
                    contentView.setVisibility(View.GONE);
                }

                String sendTime = null;
                sendTime = TimeUtils.formatSimpleDate(logMessageVo.logVo.getTime());

                ChatBaseViewHolder.setText(time,sendTime);
                messageType.setText(logMessageVo.logVo.getBizName());
            }
        }

        // System notices hide the bottom bar and stay clickable only when an action string is
        // present; the divider and detail link follow the same rule.
        if (messageVo instanceof NewSystemMessageVo) {
            bottom.setVisibility(View.GONE);
            NewSystemVo systemVo = ((NewSystemMessageVo) messageVo).systemVo;
            contentView.removeAllViews();
            if(systemVo != null){
                if (!TextUtils.isEmpty(systemVo.getColor())) {
                    GradientDrawable drawable = (GradientDrawable) messageType.getBackground().mutate();
                    drawable.setColor(Color.parseColor(systemVo.getColor()));
                }
                if(TextUtils.isEmpty(systemVo.getAction())){
                    // Clearing the listener undoes the setOnClickListener(holder) made at the top
                    // of the method.
                    root.setOnClickListener(null);
                    divide.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                }else{
                    root.setOnClickListener(holder);
                    divide.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                }

                // Badge height is overridden to the value CommonUtils.dip2px returns for 15, using
                // the badge's own context.
                ViewGroup.LayoutParams layoutParams = messageType.getLayoutParams();
                layoutParams.height =  CommonUtils.dip2px(messageType.getContext(),15);
                messageType.setLayoutParams(layoutParams);

                ChatBaseViewHolder.setText(title,systemVo.getTitle());
                ChatBaseViewHolder.setText(content,systemVo.getContent());
                // For system notices, the body text is set to gray with no line limit, so the full
                // notice is shown.
                content.setTextColor(root.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                content.setMaxLines(Integer.MAX_VALUE);
                if (systemVo.getDesc() != null && systemVo.getDesc().size() > 0) {
                    contentView.setVisibility(View.VISIBLE);


                    for (String str : systemVo.getDesc()) {
                        View v = View.inflate(holder.mContext, R.layout.chat_map_item, null);
                        TextView textView = (TextView) v.findViewById(R.id.chat_textview);
                        textView.setText(str);
                        contentView.addView(v);
                    }
                } else {
                    contentView.setVisibility(View.GONE);
                }
            }
        }
    }
}
