/*
 * Renders an assistant message as a card with a title, optional body text and an optional banner
 * image. initView inflates the layout and fixes the image height from the screen width.
 * initContent then fills the card from AssistantMessageVo.assistantVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class TxtImageHolder extends ChatBaseViewHolder {
    TextView title;
    TextView content;
    SimpleDraweeView image;
    View root;

    public TxtImageHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_assistant, null);
        initCommon(item);
        title = item.findViewById(R.id.chat_assistant_title);
        content = item.findViewById(R.id.chat_assistant_content);
        image = item.findViewById(R.id.chat_assistant_image);
        root = item.findViewById(R.id.chat_assistant_root);

        // The image height follows a 300:610 ratio of the usable width. If the screen is 1080 px
        // and dip2px returns 60, the width is 1020 and the height is 1020 * 300 / 610 = 501 after
        // integer division.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        width -= CommonUtils.dip2px(mContext, 20);
        int realHeight = width * 300 / 610;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.height = realHeight;
        image.setLayoutParams(lp);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        // Tag, click and long-press wiring happen before the type check, so any message bound here
        // is clickable and tagged even when it is not an AssistantMessageVo.
        root.setTag(message);
        root.setOnClickListener(this);
        root.setOnLongClickListener(mOnLongClickListener);
        if (message instanceof AssistantMessageVo) {
            AssistantVo assistantVo = ((AssistantMessageVo) message).assistantVo;
            if (assistantVo != null) {
                setText(title, assistantVo.getTitle());
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    setText(content, assistantVo.getContent());
                } else {
                    content.setVisibility(View.GONE);
                }
                String url = assistantVo.getImage();
                // An empty or null image URL hides the image, so the card shrinks to its text.
                if (!TextUtils.isEmpty(url)) {
                    image.setVisibility(View.VISIBLE);
                    setPicture(url, image);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
        }
    }
}
