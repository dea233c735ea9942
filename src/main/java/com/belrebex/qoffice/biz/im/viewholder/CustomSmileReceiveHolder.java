/*
 * A received-message row for custom stickers. initView inflates the received-picture layout and
 * routes image taps to this holder. After the base binding, initContent sizes the image, loads it
 * and sets the mask from isNeedBack. Messages that are not CustomSmileMessageVo get only the base
 * binding.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.R;

public class CustomSmileReceiveHolder extends BaseReceiveViewHolder {
    private SimpleDraweeView image;
    private View             mask;

    public CustomSmileReceiveHolder(Context context) {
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
        if (messageVo instanceof CustomSmileMessageVo) {
            CustomSmileMessageVo custom = (CustomSmileMessageVo) messageVo;

            setImageLayout(custom.customSmileVo, image, mask);

            // The message is stored as the image's tag, alongside this holder's click and
            // long-click listeners.
            image.setTag(messageVo);
            // With empty content no picture is requested, and the image view keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(custom.content)) {
                String url = custom.content;
                
                // Without a customSmileVo, the raw content is used as the URL. Otherwise GIFs get
                // getHttpUrl and all other stickers get getThumbleUrl.
                if (custom.customSmileVo != null) { 
                    if (custom.customSmileVo.isGif()) {//gif
                        url = AppCommonUtils.getHttpUrl(custom.content);
                    } else {
                        url = AppCommonUtils.getThumbleUrl(custom.content);
                    }
                }

                setPicture(url, image);
            }

            image.setOnLongClickListener(mOnLongClickListener);

            setPictureNeedbackView(mask, messageVo.isNeedBack);
        }

    }

}
