package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

import java.io.File;

public class CustomSmileSendHolder extends BaseSendViewHolder {

    private SimpleDraweeView image;
    private View             mask;

    public CustomSmileSendHolder(Context context) {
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
        if (messageVo instanceof CustomSmileMessageVo) {

            CustomSmileMessageVo custom = (CustomSmileMessageVo) messageVo;

            setImageLayout(custom.customSmileVo, image, mask);

            image.setTag(messageVo);

            image.setOnLongClickListener(mOnLongClickListener);

            String url = custom.content;
            if (custom.customSmileVo != null) {

                boolean isExists = false;

                // prefer the local file when it is still present
                String path = custom.customSmileVo.getPath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        isExists = true;
                        url = "file://" + path;
                    }
                }

                if (!isExists && !TextUtils.isEmpty(custom.content)) {
                    if (custom.customSmileVo.isGif()) {//gif
                        url = AppCommonUtils.getHttpUrl(custom.content);
                    } else {
                        url = AppCommonUtils.getThumbleUrl(custom.content);
                    }
                }
            } else if (!TextUtils.isEmpty(custom.content)) {
                url = AppCommonUtils.getThumbleUrl(custom.content);
            }

            // url is empty only when the content is empty and no local file was used. The previous
            // image is then left in place.
            if (!TextUtils.isEmpty(url)) {
                setPicture(url, image);
            }

            setPictureNeedbackView(mask, messageVo.isNeedBack);
        }
    }

}
