/*
 * Binds a reply message: the message's own text, a quoted block (name, content, time) of the
 * message being replied to, and an optional emoji reaction strip. initView must run before
 * initContent. Both text views get the message as tag and the caller's long-click listener. Taps
 * on a reaction are forwarded, with the message id, to the activity's menu listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.view.EmojiUserView;
import com.belrebex.uban.R;

import java.util.List;

public class CommonReplyItem {
    private TextView replyName;
    private TextView replyTime;
    private TextView replyContent;
    protected TextView content;
    private TextView replyText;
    private View devide;
    public EmojiUserView emojiUserView;

    public void initView(View view) {
        replyName = (TextView) view.findViewById(R.id.chat_reply_name);
        replyTime = (TextView) view.findViewById(R.id.chat_reply_time);
        replyContent = (TextView) view.findViewById(R.id.chat_reply_content);
        content = (TextView) view.findViewById(R.id.message_reply_content);
        replyText = (TextView) view.findViewById(R.id.chat_reply_text);
        devide = view.findViewById(R.id.chat_reply_devide);
        emojiUserView = (EmojiUserView) view.findViewById(R.id.emoji_recycler_view);
    }

    public void initContent(Context context, final TextMessageVo messageVo, final ChatBaseViewHolder holder,
                            boolean left, View.OnLongClickListener onLongClickListener, boolean hideEmoji, List<MsgEmojiInfo> emojiInfos, final ChatDetailActivity.MsgMenuClickListener msgMenuClickListener) {

        // Emoji conversion runs before handleTextMessage, so the holder receives the view with its
        // final text already set.
        content.setText(SmileUtils.getSmiledText(context, messageVo.content));
        holder.handleTextMessage(content);

        replyContent.setOnLongClickListener(onLongClickListener);
        replyContent.setTag(messageVo);
        content.setOnLongClickListener(onLongClickListener);
        content.setTag(messageVo);

        // The quote fields are cleared first, so a reused row never shows an earlier message's
        // quote when this message has none.
        replyName.setText("");
        replyContent.setText("");
        replyTime.setText("");
        if (messageVo.textVo != null && messageVo.textVo.getReply() != null) {
            ReplyVo replyVo = messageVo.textVo.getReply();
            // Reply fields are set only when present; a missing name, content or zero time
            // stays empty.
            if (replyVo.getName() != null) {
                replyName.setText(replyVo.getName());
            }
            if (replyVo.getContent() != null) {
                replyContent.setText(SmileUtils.getSmiledText(context, replyVo.getContent()));
                if (left) {
                    holder.handleTextMessage(replyContent);
                } else {
                    holder.handleTextMessage(replyContent);
                }

            }
            if (replyVo.getTime() != 0) {
                replyTime.setText(TimeUtil2.getDetailDateString(replyVo.getTime()));
            }
        }
        // The reaction strip shows only when emojis are not suppressed and the list is non-empty.
        // Otherwise it is hidden, so a reused row does not show reactions from an earlier binding.
        if (!hideEmoji && !CollectionsUtil.isEmpty(emojiInfos)) {
            emojiUserView.setVisibility(View.VISIBLE);
            emojiUserView.setData(emojiInfos, new EmojiUserView.MoreAction() {
                @Override
                public void onClickEmoji(int position, int emoji, boolean add) {
                    // With a null listener, reaction taps do nothing. Otherwise position, emoji
                    // and add are passed on unchanged together with the message id.
                    if (msgMenuClickListener != null) {
                        msgMenuClickListener.onAddEmoji(messageVo.getMessageId(), position, emoji, add);
                    }
                }
            });
        } else {
            emojiUserView.setVisibility(View.GONE);
        }
    }

}
