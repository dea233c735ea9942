/*
 * Binds the video-thumbnail part of a chat bubble and is shared by the send and receive video
 * holders. Each holder calls initView once after inflating, then calls initContent on every bind,
 * passing itself as the ChatBaseViewHolder. The thumbnail prefers a local image file that still
 * exists and otherwise falls back to a remote thumbnail URL. Duration text and the mask state are
 * also set here.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.uban.R;

import java.io.File;

public class VedioItem {


    private SimpleDraweeView image;

    private View mask;

    private TextView sizeView;

    private TextView durationView;


    public void initView(View item) {
        image = (SimpleDraweeView) item.findViewById(R.id.vedio_image);
        mask = item.findViewById(R.id.vedio_image_mask);
        sizeView = item.findViewById(R.id.vedio_size);
        durationView = item.findViewById(R.id.vedio_duration);
        // The thumbnail corners are rounded with a 4 dp radius, converted to pixels through the
        // application context because this class holds no Context of its own.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(CommonUtils.dip2px(ApplicationContext.getInstance(), 4));
        image.getHierarchy().setRoundingParams(roundingParams);
    }

    public void initContent(MessageVo message, ChatBaseViewHolder chatBaseViewHolder) {
        // Tag and listeners are set before the type check, so the image stays clickable for any
        // message. For a VedioMessageVo they are set again below through the typed reference,
        // which points to the same object.
        image.setTag(message);
        image.setOnClickListener(chatBaseViewHolder);
        image.setOnLongClickListener(chatBaseViewHolder.mOnLongClickListener);
        if (message instanceof VedioMessageVo) {
            VedioMessageVo vedioMessageVo = (VedioMessageVo) message;
            if (vedioMessageVo.vedioVo != null) {
                chatBaseViewHolder.setImageLayout(vedioMessageVo.vedioVo.getWidth(), vedioMessageVo.vedioVo.getHeight(), image, mask);
                image.setTag(vedioMessageVo);
                image.setOnLongClickListener(chatBaseViewHolder.mOnLongClickListener);

                boolean isLocal = false;
                String thumbUrl = vedioMessageVo.vedioVo.getPictureUrl();
                String localUrl = vedioMessageVo.vedioVo.getPicturePath();
                if (!TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
                    thumbUrl = "file://" + localUrl;
                    isLocal = true;
                }
                if (!isLocal) {
                    thumbUrl = AppCommonUtils.getThumbleUrl(thumbUrl);
                }
                if (!TextUtils.isEmpty(thumbUrl)) {
                    chatBaseViewHolder.setPicture(thumbUrl, image);
                }

                // Duration is shown as minutes:seconds; 7 becomes "0:07", 42 becomes "0:42"
                // and 75 becomes "1:15".
                long duration = vedioMessageVo.vedioVo.getDuration();
                long seconds = duration % 60;
                if (seconds > 9) {
                    durationView.setText(duration / 60 + ":" + seconds);
                } else {
                    durationView.setText(duration / 60 + ":0" + seconds);
                }

                chatBaseViewHolder.setPictureNeedbackView(mask, vedioMessageVo.isNeedBack);
            }
        }
    }

}
