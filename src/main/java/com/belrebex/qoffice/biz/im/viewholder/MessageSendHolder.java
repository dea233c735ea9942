/*
 * Binds a sent text message to its chat bubble. initView inflates the layout and caches the child
 * views, so it must run before initContent, which reads those fields. initContent first runs the
 * base binding, then fills the text and the encryption marker and wires the click, long-click and
 * touch handlers. It then decides whether the reply count row, the emoji reaction bar and the
 * translation area are visible, from the message's fields and from state held by the base class
 * (converType, mIsTopicMode, msgEmojiInfos, the listeners).
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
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
import com.belrebex.uban.R;

public class MessageSendHolder extends BaseSendViewHolder {

    public View layout;

    public TextView content;

    private EmojiUserView emojiUserView;


    private TextView tvReplyCount;

    /**
     * messageEnc is a marker view whose visibility depends only on whether the message is an
     * EncMessageVo instance.
     */
    private View replyCountLayout, messageEnc;

    private View mTranslateLayout, progress, mTranslateDesc;
    private TextView mTvTranslate;
    private TextView tvLinkTitle, tvLinkContent;
    private View linkWrapper;
    private SimpleDraweeView linkThumb;

    public MessageSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // The layout is inflated with no parent; the base initView then receives the whole view to
        // set up the shared parts before this class looks up its own children.
        View view = View.inflate(mContext, R.layout.chat_send_message, null);
        super.initView(view);

        layout = view.findViewById(R.id.message_send_layout);
        content = (TextView) view.findViewById(R.id.message_send_content);
        emojiUserView = (EmojiUserView) view.findViewById(R.id.emoji_recycler_view);
        replyCountLayout = view.findViewById(R.id.reply_count_layout);
        tvReplyCount = (TextView) view.findViewById(R.id.tv_reply_count);
        messageEnc = view.findViewById(R.id.send_enc);

        mTranslateLayout = view.findViewById(R.id.translate_text_layout);
        progress = view.findViewById(com.belrebex.hwm.R.id.progress);
        mTvTranslate = (TextView) view.findViewById(R.id.tv_translate);
        mTranslateDesc = view.findViewById(R.id.translate_desc);

        tvLinkTitle = (TextView) view.findViewById(R.id.chat_link_title);
        tvLinkContent = (TextView) view.findViewById(R.id.chat_link_content);
        linkThumb = (SimpleDraweeView) view.findViewById(R.id.chat_link_image);
        return view;
    }

    @Override
    protected void initContent(final int position, final MessageVo message) {
        super.initContent(position, message);
        // The placeholder text is chosen by the type code, while the marker below is chosen by the
        // message class, so the two are decided separately. A TYPE_ENC message shows the fixed
        // string message_enc instead of its content.
        if (message.type == MessageVo.TYPE_ENC) {
            content.setText(mContext.getString(com.belrebex.hwm.R.string.message_enc));
        } else {
            // The raw content goes through SmileUtils.getSmiledText before it is shown, and
            // handleTextMessage is then applied to the TextView that now holds that text.
            content.setText(SmileUtils.getSmiledText(mContext, message.content));
            handleTextMessage(content);
        }

        if (message instanceof EncMessageVo) {
            messageEnc.setVisibility(View.VISIBLE);
        } else {
            messageEnc.setVisibility(View.GONE);
        }

        // Each bind overwrites the tag on both views with the current message before the shared
        // mOnLongClickListener is attached to them.
        layout.setTag(message);
        layout.setOnLongClickListener(mOnLongClickListener);
        content.setTag(message);
        content.setOnLongClickListener(mOnLongClickListener);

        if (msgContentOntouchListener != null) {
            content.setOnTouchListener(msgContentOntouchListener);
        }

        // The background resource is set again on every bind, so it does not depend on what an
        // earlier message left on the view.
        layout.setBackgroundResource(R.drawable.xx_qp_me_red);

        //评论
        if (replyCountLayout != null) {
            // The reply row is handled only when converType is 2 and replyCount is above 0. For
            // example, replyCount 3 shows "3条回复". In that case a tap on the text first runs
            // mMsgClick and then opens the replies. In every other case the text gets mMsgClick
            // directly.
            if (converType == 2) {
                if (message.replyCount > 0) {
                    replyCountLayout.setVisibility(View.VISIBLE);
                    tvReplyCount.setText(message.replyCount + "条回复");
                    // DebouncingOnClickListener drops a second tap that arrives before the first
                    // has been handled, so a double tap does not open the replies twice.
                    replyCountLayout.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (replyCountListener != null) {
                                replyCountListener.onClickReplyCount(message);
                            }
                        }
                    });

                    content.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (mMsgClick != null) {
                                mMsgClick.onClick(v);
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
                content.setOnClickListener(mMsgClick);
            }
        } else {
            content.setOnClickListener(mMsgClick);
        }

        // The reaction bar appears only outside topic mode and only when msgEmojiInfos has
        // entries. Each tap is forwarded with this message's id, the emoji type, its position and
        // whether it was added.
        if (!mIsTopicMode && !CollectionsUtil.isEmpty(msgEmojiInfos)) {
            emojiUserView.setVisibility(View.VISIBLE);
            emojiUserView.setData(msgEmojiInfos, new EmojiUserView.MoreAction() {
              @Override
              public void onClickEmoji(int type, int position, boolean isAdd) {
                if(menuClickListener != null) {
                  menuClickListener.onAddEmoji(message.getMessageId(), type, position, isAdd);
                }
              }
            });
        } else {
            emojiUserView.setVisibility(View.GONE);
        }

        // Only TextMessageVo carries translation state. While the translation is in progress, a
        // spinner shows and long-press is removed. Once it is done, the translated text and its
        // description show, and long-press is enabled with the message as the tag.
        if(message instanceof TextMessageVo) {
            TextVo vo = ((TextMessageVo) message).textVo;
            if(vo != null && vo.isShow()) {
                mTranslateLayout.setVisibility(View.VISIBLE);
                if(vo.isProgress()) {
                    progress.setVisibility(View.VISIBLE);
                    mTvTranslate.setVisibility(View.GONE);
                    mTranslateDesc.setVisibility(View.GONE);
                    mTranslateLayout.setOnLongClickListener(null);
                } else {
                    progress.setVisibility(View.GONE);
                    mTvTranslate.setVisibility(View.VISIBLE);
                    mTvTranslate.setText(vo.getTranslatedContent());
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
