/*
 * Shows a received rich-text message in a MoreTextView. The long-click is bound together with the
 * message for every message type. For a TextMessageVo with a textVo, the title row is shown or
 * hidden and the content is rendered with the spannable map from the base class, keyed to the
 * messageId. initView must run before initContent so that textView is set.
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

public class RichTextReceiveHolder extends BaseReceiveViewHolder {
    private MoreTextView textView;

    public RichTextReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_rich_text, null);
        super.initView(view);
        textView = (MoreTextView) view.findViewById(R.id.message_content);
        return view;
    }

    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        textView.setOnLongClickListener(messageVo, mOnLongClickListener);
        if (messageVo instanceof TextMessageVo) {
            TextMessageVo vo = (TextMessageVo) messageVo;
            if (vo.textVo != null) {
                Map<Long, ImageSetCallback> spannableMap = getSpannableMap();
                // A null or empty title hides the title row, so a rebound view drops the title of
                // an earlier message.
                if (!TextUtils.isEmpty(vo.textVo.getTitle())) {
                    textView.setTitleVisibility(true);
                    textView.setTitle(vo.textVo.getTitle());
                }else{
                    textView.setTitleVisibility(false);
                }
                // Content goes to setText without a check here, unlike the send holder, which
                // swaps empty content for "".
                textView.setText(messageVo.messageId, vo.textVo.getContent(), spannableMap);
            }
        }
    }
}
