/*
 * Shows a received picture message. initView inflates the row, hands it to the base receive
 * holder, and finds the image and its mask, making the holder the image's click listener.
 * initContent sizes image and mask from the picture's width and height, picks a URL from the
 * message content and passes it to setPicture. It then sets the long-click listener and the mask's
 * need-back state.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class PictureReceiveHolder extends BaseReceiveViewHolder {
    private SimpleDraweeView image;

    private View mask;

    public PictureReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_received_picture, null);
        super.initView(view);
        image = (SimpleDraweeView) view.findViewById(R.id.picture_receive_image);
        image.setOnClickListener(this);

        mask = view.findViewById(R.id.picture_receive_image_mask);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if (messageVo instanceof ImageMessageVo) {
            ImageMessageVo imageMessageVo = (ImageMessageVo) messageVo;
            // Set before the picture check, so even a message without picture info is attached to
            // the image.
            image.setTag(messageVo);
            // With no picture info the picture is cleared; layout and listeners are left as set for
            // the earlier message.
            if (imageMessageVo.picture != null) {
                setImageLayout(imageMessageVo.picture.getWidth(), imageMessageVo.picture.getHeight(), image, mask);

                if (!TextUtils.isEmpty(imageMessageVo.content)) {
                    String url = imageMessageVo.content;
                    // GIFs go through getHttpUrl and other pictures through getThumbleUrl; with
                    // empty content setPicture is not called and the image keeps its previous
                    // content.
                    if (imageMessageVo.picture != null) {
                        url = imageMessageVo.picture.isGif() ? AppCommonUtils.getHttpUrl(imageMessageVo.content)
                                : AppCommonUtils.getThumbleUrl(imageMessageVo.content);
                    }
                    setPicture(url, image);
                }

                image.setOnLongClickListener(mOnLongClickListener);
                setPictureNeedbackView(mask, messageVo.isNeedBack);
            } else {
                image.setImageURI((Uri) null);
            }
        }
    }
}
