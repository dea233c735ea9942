/*
 * Fills the chat row for a received link card from an AssistantMessageVo. The title comes from the
 * message content, and an optional image, summary and source line come from its AssistantVo.
 * initView looks up the views once. initContent resets the image, summary and source line on each
 * bind, then applies whatever the AssistantVo supplies, and tags the root with the message for the
 * click and long-click listeners.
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

public class LinkReceiveHolder extends BaseReceiveViewHolder {
    private View root;
    private TextView title;

    private SimpleDraweeView icon;

    private TextView content;

    private TextView from;

    private SimpleDraweeView fromIcon;

    private View fromLayout;

    public LinkReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(mContext, R.layout.chat_receive_link, null);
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
        // Other message types leave every view of this row as it was.
        if (message instanceof AssistantMessageVo) {
            AssistantMessageVo messageVo = (AssistantMessageVo) message;
            title.setText(messageVo.content);
            AssistantVo assistantVo = messageVo.assistantVo;
            // The source line starts hidden and is shown only when getFrom is non-empty. While it
            // stays hidden, its text and icon are left untouched because they cannot be seen.
            fromLayout.setVisibility(View.GONE);
            // This reset also covers a null AssistantVo, where nothing below runs.
            icon.setImageURI((Uri) null);
            content.setText(null);
            if (assistantVo != null) {
                // Image and summary are cleared first and updated only when non-empty, so an empty
                // value leaves the view blank.
                if (!TextUtils.isEmpty(assistantVo.getImage())) {
                    CommonUtils.setImgUrl(icon, assistantVo.getImage());
                }
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    content.setText(assistantVo.getContent());
                }

                if (!TextUtils.isEmpty(assistantVo.getFrom())) {
                    fromLayout.setVisibility(View.VISIBLE);
                    from.setText(assistantVo.getFrom());
                    // With a source name but no source icon, only the icon is hidden and the name
                    // stays visible. A non-empty value is parsed straight into a Uri for the view.
                    if (!TextUtils.isEmpty(assistantVo.getFromIcon())) {
                        fromIcon.setVisibility(View.VISIBLE);
                        fromIcon.setImageURI(Uri.parse(assistantVo.getFromIcon()));
                    } else {
                        fromIcon.setVisibility(View.GONE);
                    }
                }
            }
            // The root tag hands the bound message to this holder's click handler and to the
            // shared long-click listener.
            root.setTag(messageVo);
            root.setOnClickListener(this);
            root.setOnLongClickListener(mOnLongClickListener);
            setNeedbackView(root, message.isNeedBack);
        }
    }
}
