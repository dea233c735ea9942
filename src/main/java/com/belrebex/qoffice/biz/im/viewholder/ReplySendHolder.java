/*
 * Shows a reply message the user sent. For a TextMessageVo it tags the bubble, attaches
 * long-click, sets the bubble background and lets a CommonReplyItem draw the body with the sent
 * flag true. Bubble and body clicks open the parent topic when topicId is positive; otherwise both
 * get debounced listeners that do nothing. Non-text messages get only the base send-holder
 * binding.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.uban.R;

/**
 * 回复消息
 */
public class ReplySendHolder extends BaseSendViewHolder {
    private View root;

    private CommonReplyItem replyItem = new CommonReplyItem();

    public ReplySendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_reply, null);
        super.initView(view);
        root = view.findViewById(R.id.chat_reply_layout);
        replyItem.initView(view);
        return view;
    }

    @Override
    protected void initContent(int position, final MessageVo message) {
        super.initContent(position, message);
        if (message instanceof TextMessageVo) {
            TextMessageVo messageTextVo = (TextMessageVo) message;

            root.setTag(messageTextVo);
            //设置长按事件监听
            root.setOnLongClickListener(mOnLongClickListener);
            root.setBackgroundResource(R.drawable.xx_qp_me_red);
            replyItem.initContent(mContext, messageTextVo, this, true, mOnLongClickListener, mIsTopicMode, msgEmojiInfos, menuClickListener);
            // One listener instance is shared by the bubble and the body, so either tap leads to
            // the same topic.
            if (message.topicId > 0) {
                DebouncingOnClickListener listener = new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (replyCountListener != null) {
                            // Lookup happens when tapped; a missing topic is replaced by a
                            // placeholder with its messageId and the cid, type 9 and isDelete
                            // true, so onClickReplyCount never receives null.
                            MessageVo topic = DatabaseManager.getInstance().getGroupMessageManager().query(message.topicId);
                            if (topic == null) {
                                topic = new TextMessageVo();
                                topic.type = 9;
                                topic.messageId = message.topicId;
                                topic.cid = message.cid;
                                topic.isDelete = true;

                            }
                            replyCountListener.onClickReplyCount(topic);
                        }
                    }
                };
                root.setOnClickListener(listener);
                replyItem.content.setOnClickListener(listener);
            } else {
                // Empty handlers replace any topic listener set in an earlier bind, so a reply
                // outside a topic does not open an old thread.
                root.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
                replyItem.content.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
            }
        }
    }
}
