/*
 * Shows a received reply message. Drawing the reply body is handed to a CommonReplyItem, and this
 * holder adds the outer bubble, a mention bar with reply and add-emoji buttons, and clicks that
 * open the topic thread. initContent sets the tag, long-click and background for any message, but
 * the rest runs only for a TextMessageVo. menuClickListener and replyCountListener come from the
 * base class and may be null, so each handler checks them before use.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

/**
 * 回复消息
 */
public class ReplyReceiveHolder extends BaseReceiveViewHolder {
    /**
     * Bar made visible only when the message mentions the current user outside topic mode.
     */
    protected View atMeLayout;
    protected View replyMsgBtn;
    protected View addEmojiBtn;
    private View   root;

    private CommonReplyItem commonViewHolder = new CommonReplyItem();

    public ReplyReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_reply, null);
        super.initView(view);
        root = view.findViewById(R.id.chat_reply_layout);
        commonViewHolder.initView(view);
        atMeLayout = view.findViewById(R.id.at_me_layout);
        replyMsgBtn = view.findViewById(R.id.reply_msg_btn);
        addEmojiBtn = view.findViewById(R.id.add_emoji_btn);
        return view;
    }

    @Override
    protected void initContent(int position, final MessageVo message) {
        super.initContent(position, message);
        root.setTag(message);
        root.setOnLongClickListener(mOnLongClickListener);
        // The background is applied for every message type, before the TextMessageVo check.
        root.setBackgroundResource(R.drawable.xx_qp_other_white);
        if (message instanceof TextMessageVo){
            TextMessageVo messageVo = (TextMessageVo)message;
            commonViewHolder.initContent(mContext, messageVo, this, false, mOnLongClickListener, mIsTopicMode
                    , msgEmojiInfos, menuClickListener);
            // The bar shows only when textVo exists, topic mode is off, and the message is either
            // for all or its at-list contains the user id from AccountManager; an empty or null
            // at-list with isAtAll false hides it.
            if (messageVo.textVo != null && !mIsTopicMode && (messageVo.textVo.isAtAll() || (CollectionsUtil.isNotEmpty(messageVo.textVo.getAtList()) &&
                    messageVo.textVo.getAtList().contains(AccountManager.getInstance().getUserId())))){
                atMeLayout.setVisibility(View.VISIBLE);
                // New listeners are built on each bind and capture the final message, so each
                // button acts on the message bound last.
                replyMsgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuClickListener != null) {
                            menuClickListener.onReplyMsg(message);
                        }
                    }
                });
                addEmojiBtn.setTag(message);
                addEmojiBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuClickListener != null) {
                            menuClickListener.onAddEmoji(addEmojiBtn, message);
                        }
                    }
                });
            }else {
                // Hiding the bar in this branch keeps a rebound view from showing the bar left by
                // an earlier message.
                atMeLayout.setVisibility(View.GONE);
            }
            // A topicId above zero makes both the bubble and the body open the topic through one
            // shared debounced listener; zero or below installs empty debounced handlers in place
            // of any earlier ones.
            if (messageVo.topicId > 0){
                DebouncingOnClickListener listener = new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (replyCountListener != null){
                            // The topic is looked up in the group message store when tapped, not
                            // when bound.
                            MessageVo topic = DatabaseManager.getInstance().getGroupMessageManager().query(message.topicId);
                            // When the topic is not stored locally, a placeholder TextMessageVo
                            // carrying the topic's messageId and the cid, with type 9 and isDelete
                            // true, is passed on instead of null.
                            if (topic == null){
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
                commonViewHolder.content.setOnClickListener(listener);
            } else{
                root.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
                commonViewHolder.content.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                    }
                });
            }
        }
    }
}
