/*
 * Binds a received text message into its chat bubble. The bubble shows plain or encrypted text,
 * plus an optional mention bar with reply and emoji buttons, a reply counter in group chats, an
 * emoji reaction strip and a translation area. initView caches every view once. initContent always
 * sets the text, the encryption badge, the tags and the long-click handling. Only a TextMessageVo
 * drives the mention, reply, emoji and translation parts; other types leave those views as they
 * were. Listeners capture the final message, so each click reports the message bound when the
 * listener was set.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.view.EmojiUserView;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

public class MessageReceiveHolder extends BaseReceiveViewHolder {
    private TextView content;
    private SimpleDraweeView linkThumb;

    private TextView tvLinkTitle;

    private TextView tvLinkContent;

    private View layout;

    private View linkWrapper;

    protected View atMeLayout;

    protected View replyMsgBtn;

    protected View addEmojiBtn;

    private EmojiUserView emojiUserView;

    private View replyCountLayout;

    private TextView tvReplyCount;

    private View messageEnc;

    //翻译
    private View mTranslateLayout;

    private View mTranslateDesc;

    private TextView mTvTranslate;

    private View progress;

    public MessageReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_received_message, null);
        super.initView(v);
        layout = v.findViewById(R.id.message_receive_layout);
        content = (TextView) v.findViewById(R.id.message_receive_content);
        atMeLayout = v.findViewById(R.id.at_me_layout);
        replyMsgBtn = v.findViewById(R.id.reply_msg_btn);
        addEmojiBtn = v.findViewById(R.id.add_emoji_btn);
        emojiUserView = v.findViewById(R.id.emoji_recycler_view);
        replyCountLayout = v.findViewById(R.id.reply_count_layout);
        tvReplyCount = v.findViewById(R.id.tv_reply_count);
        messageEnc = v.findViewById(R.id.receive_enc);
        mTranslateLayout = v.findViewById(R.id.translate_text_layout);
        // The progress view is looked up by an id from a different R class than the other views.
        progress = v.findViewById(com.belrebex.hwm.R.id.progress);
        mTvTranslate = v.findViewById(R.id.tv_translate);
        mTranslateDesc = v.findViewById(R.id.translate_desc);

        tvLinkTitle = v.findViewById(R.id.chat_link_title);
        tvLinkContent = v.findViewById(R.id.chat_link_content);
        linkThumb = v.findViewById(R.id.chat_link_image);
        return v;
    }

    @Override
    protected void initContent(int position, final MessageVo message) {
        super.initContent(position, message);
        // An encrypted message shows a fixed string instead of its content. Other types render
        // emoticons in the content before the base class post-processes the text view.
        if (message.type == MessageVo.TYPE_ENC) {
            content.setText(mContext.getString(com.belrebex.hwm.R.string.message_enc));
        } else {
            content.setText(SmileUtils.getSmiledText(mContext, message.content));
            handleTextMessage(content);
        }

        // The badge follows the object's class, not the type code checked above, so the two can
        // differ.
        if (message instanceof EncMessageVo) {
            messageEnc.setVisibility(View.VISIBLE);
        } else {
            messageEnc.setVisibility(View.GONE);
        }

        content.setTag(message);
        content.setOnLongClickListener(mOnLongClickListener);
        layout.setTag(message);
        layout.setOnLongClickListener(mOnLongClickListener);
        // The touch listener is set only when present, so a null one leaves any earlier listener
        // on the view.
        if (msgContentOntouchListener != null) {
            content.setOnTouchListener(msgContentOntouchListener);
        }
        content.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        layout.setBackgroundResource(R.drawable.xx_qp_other_white);

        if (message instanceof TextMessageVo) {
            TextMessageVo textMessageVo = (TextMessageVo) message;
            // The mention bar appears only outside topic mode, and only when the text is marked as
            // at-all or its at-list contains the current user's id. For example, an at-list of [5,
            // 9] shows it for user 9 but not for user 7.
            if (textMessageVo.textVo != null && !mIsTopicMode
                    && (textMessageVo.textVo.isAtAll() || (CollectionsUtil
                    .isNotEmpty(textMessageVo.textVo.getAtList()) && textMessageVo.textVo
                    .getAtList().contains(AccountManager.getInstance().getUserId())))) {
                atMeLayout.setVisibility(View.VISIBLE);
                replyMsgBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu listener may be null, so each click checks it before forwarding
                        // the reply request.
                        if (menuClickListener != null) {
                            menuClickListener.onReplyMsg(message);
                        }
                    }
                });

                // The button's tag is set to the message, and the button itself is also passed on,
                // so the menu can position itself against it.
                addEmojiBtn.setTag(message);
                addEmojiBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuClickListener != null) {
                            menuClickListener.onAddEmoji(addEmojiBtn, message);
                        }
                    }
                });
            } else {
                atMeLayout.setVisibility(View.GONE);
            }

            // 2: group conversation
            if (replyCountLayout != null && converType == 2) {
                // A count of 3 shows "3条回复"; a count of zero or less hides the counter and
                // restores the plain message click.
                if (message.replyCount > 0) {
                    replyCountLayout.setVisibility(View.VISIBLE);
                    tvReplyCount.setText(message.replyCount + "条回复");
                    replyCountLayout.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            if (replyCountListener != null) {
                                replyCountListener.onClickReplyCount(message);
                            }
                        }
                    });
                    // With replies present, a tap on the text does both things: it runs the usual
                    // message click and opens the reply thread. The debounce keeps a quick double
                    // tap from firing twice.
                    content.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View view) {
                            if (mMsgClick != null) {
                                mMsgClick.onClick(view);
                            }
                            if (replyCountListener != null) {
                                replyCountListener.onClickReplyCount(message);
                            }
                        }
                    });
                } else {
                    replyCountLayout.setVisibility(View.GONE);
                    content.setOnClickListener(mMsgClick);
                }
            } else {
                // Outside group chats, or when the counter view is absent, the text keeps only the
                // usual message click.
                content.setOnClickListener(mMsgClick);
            }

            // The reaction strip is hidden in topic mode or when there are no reactions; otherwise
            // it gets the current reactions and a callback carrying the message id.
            if (mIsTopicMode || CollectionsUtil.isEmpty(msgEmojiInfos)) {
                emojiUserView.setVisibility(View.GONE);
            } else {
                emojiUserView.setVisibility(View.VISIBLE);
                emojiUserView.setData(msgEmojiInfos, new EmojiUserView.MoreAction() {
                    @Override
                    public void onClickEmoji(int emojiType, int userId, boolean isAdd) {
                        if (menuClickListener != null) {
                            menuClickListener.onAddEmoji(message.getMessageId(), emojiType, userId, isAdd);
                        }
                    }
                });
            }
            TextVo textVo = textMessageVo.textVo;
            // The translation area shows only when the text object asks for it. While the
            // translation is in progress, only the spinner is visible and long-press is removed.
            if (textVo != null && textVo.isShow()){
                mTranslateLayout.setVisibility(View.VISIBLE);
                if (textVo.isProgress()){
                    progress.setVisibility(View.VISIBLE);
                    mTvTranslate.setVisibility(View.GONE);
                    mTranslateDesc.setVisibility(View.GONE);
                    mTranslateLayout.setOnLongClickListener(null);
                } else {
                    // Once translated, the text and its description replace the spinner. The area
                    // is tagged with the message so the shared long-click listener can act on it.
                    progress.setVisibility(View.GONE);
                    mTvTranslate.setVisibility(View.VISIBLE);
                    mTvTranslate.setText(textVo.getTranslatedContent());
                    mTranslateDesc.setVisibility(View.VISIBLE);
                    mTranslateLayout.setOnLongClickListener(mOnLongClickListener);
                    mTranslateLayout.setTag(message);
                }
            } else {
                mTranslateLayout.setVisibility(View.GONE);
            }
        }


    }
}
