/*
 * Shows a picture message the user sent. Its layout setup matches the received picture row.
 * initContent prefers the local file the picture came from and falls back to a server URL derived
 * from the message content. It then applies the mask's need-back state.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.io.File;

public class PictureSendHolder extends BaseSendViewHolder {
    private SimpleDraweeView image;

    private View mask;

    public PictureSendHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_send_picture, null);
        super.initView(view);
        image = (SimpleDraweeView) view.findViewById(R.id.picture_send_image);
        image.setOnClickListener(this);

        mask = view.findViewById(R.id.picture_send_image_mask);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        if (messageVo instanceof ImageMessageVo) {
            ImageMessageVo imageMessageVo = (ImageMessageVo) messageVo;
            // Without picture info the image keeps its previous size, but the tag, long-click
            // listener and URL choice below still run.
            if (imageMessageVo.picture != null) {
                setImageLayout(imageMessageVo.picture.getWidth(), imageMessageVo.picture.getHeight(), image, mask);
            }
            image.setTag(messageVo);

            image.setOnLongClickListener(mOnLongClickListener);
            String url = imageMessageVo.content;
            if (imageMessageVo.picture != null) {
                boolean f = false;
                String path = imageMessageVo.picture.getPath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        url = "file://" + path;
                        f = true;
                    }
                }
                if (!f && !TextUtils.isEmpty(imageMessageVo.content)) {
                    url = imageMessageVo.picture.isGif() ? AppCommonUtils.getHttpUrl(imageMessageVo.content)
                            : AppCommonUtils.getThumbleUrl(imageMessageVo.content);
                }
            } else if (!TextUtils.isEmpty(imageMessageVo.content)) {
                url = AppCommonUtils.getThumbleUrl(imageMessageVo.content);
            }

            // url can still be empty here, with no usable local file and empty content; the image
            // is then left as it was.
            if (!TextUtils.isEmpty(url)) {
                setPicture(url, image);
            }

            setPictureNeedbackView(mask, messageVo.isNeedBack);
        }
    }
}
