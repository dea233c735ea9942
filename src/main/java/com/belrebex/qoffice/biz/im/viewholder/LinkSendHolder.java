/*
 * Fills the chat row for a link card sent by the local user, using an AssistantMessageVo. The
 * title comes from the message content. The AssistantVo, when present, supplies an image, a
 * summary and a source line with an optional icon. initView caches the views once. initContent
 * resets the summary and source line on every bind, sets or clears the image in each branch, and
 * tags the root with the message so the click and long-click listeners can reach it.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class LinkSendHolder extends BaseSendViewHolder {
    private View root;
    private TextView title;

    private SimpleDraweeView icon;

    private TextView content;

    private TextView from;

    private SimpleDraweeView fromIcon;

    private View fromLayout;

    public LinkSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_send_link, null);
        super.initView(v);
        icon = (SimpleDraweeView) v.findViewById(R.id.chat_link_image);
        title = (TextView) v.findViewById(R.id.chat_link_title);
        content = (TextView) v.findViewById(R.id.chat_link_content);
        from = (TextView) v.findViewById(R.id.chat_link_from);
        fromIcon = (SimpleDraweeView) v.findViewById(R.id.chat_link_from_icon);
        fromLayout = v.findViewById(R.id.chat_link_from_layout);
        root = v.findViewById(R.id.message_link_root);
        return v;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        // A message of another type leaves all of this row's views unchanged.
        if (message instanceof AssistantMessageVo) {
            AssistantMessageVo messageVo = (AssistantMessageVo) message;
            title.setText(messageVo.content);
            AssistantVo assistantVo = messageVo.assistantVo;
            // Hiding the source line up front means it shows only when the current AssistantVo has
            // a non-empty source.
            fromLayout.setVisibility(View.GONE);
            content.setText("");
            if (assistantVo != null) {
                // The summary is cleared first and an empty image value clears the icon, so
                // earlier content from a recycled row does not stay in place.
                if (!TextUtils.isEmpty(assistantVo.getImage())) {
                    CommonUtils.setImgUrl(icon, assistantVo.getImage());
                } else {
                    icon.setImageURI((Uri) null);
                }
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    content.setText(assistantVo.getContent());
                }

                if (!TextUtils.isEmpty(assistantVo.getFrom())) {
                    fromLayout.setVisibility(View.VISIBLE);
                    from.setText(assistantVo.getFrom());
                    // If the source has no icon, the icon alone is hidden while the name stays
                    // shown. A non-empty value is parsed directly into a Uri.
                    if (!TextUtils.isEmpty(assistantVo.getFromIcon())) {
                        fromIcon.setVisibility(View.VISIBLE);
                        fromIcon.setImageURI(Uri.parse(assistantVo.getFromIcon()));
                    } else {
                        fromIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                // The image is cleared here as well as in the inner branch, because a missing
                // AssistantVo skips that branch entirely.
                icon.setImageURI((Uri) null);
            }

            // The tag carries the message to this holder's click handler and to the shared
            // long-click listener.
            root.setTag(messageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setNeedbackView(root, message.isNeedBack);
        }
    }
}
