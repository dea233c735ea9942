/*
 * Sent-side rich-text holder that binds like the received one but into the send layout. It wires
 * long-click with the message first. Then, for a TextMessageVo with a non-null textVo, it toggles
 * title visibility and sets the content with the base spannable map and the messageId.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.view.ImageSetCallback;
import com.belrebex.qoffice.biz.im.view.MoreTextView;
import com.belrebex.uban.R;

import java.util.Map;

public class RichTextSendHolder extends BaseSendViewHolder {
    private MoreTextView textView;

    public RichTextSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_rich_text, null);
        super.initView(view);
        textView = (MoreTextView) view.findViewById(R.id.message_content);
        return view;
    }

    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        // Long-click is attached before the type check, so messages that are not a TextMessageVo
        // still respond to it.
        textView.setOnLongClickListener(messageVo, mOnLongClickListener);
        if (messageVo instanceof TextMessageVo) {
            TextMessageVo vo = (TextMessageVo) messageVo;
            if (vo.textVo != null) {
                Map<Long, ImageSetCallback> spannableMap = getSpannableMap();
                // The title row is shown only for a non-empty title; null and "" both hide it.
                if (!TextUtils.isEmpty(vo.textVo.getTitle())) {
                    textView.setTitleVisibility(true);
                    textView.setTitle(vo.textVo.getTitle());
                } else {
                    textView.setTitleVisibility(false);
                }
                // Empty content clears the text left from a previous bind on a reused view.
                if (!TextUtils.isEmpty(vo.textVo.getContent())) {
                    textView.setText(messageVo.messageId, vo.textVo.getContent(), spannableMap);
                } else {
                    textView.setText(messageVo.messageId, "", spannableMap);
                }
            }
        }
    }
}
