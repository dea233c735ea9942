/*
 * Renders a message that lists several articles. The first article fills the header title and
 * image, and the second fills a fixed row that is hidden when there are fewer than two. Each
 * further article inflates a row of height multi_item_height. setContent binds each article to its
 * views, stores the article index and the message as tags for the long-click handler, and opens
 * the article URL in CommonWebViewActivity on tap. For example, with 4 articles, index 0 is the
 * header, index 1 the fixed row, and indexes 2 and 3 are inflated rows.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.im.model.Articles;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtMessage;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtVo;
import com.belrebex.uban.R;

import java.util.List;

public class MultiImageTxtHolder extends ChatBaseViewHolder {

    TextView title;
    SimpleDraweeView image;
    ViewGroup addView;
    View divide;

    TextView title1;
    SimpleDraweeView image1;
    View layout;

    public MultiImageTxtHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_multi_imagetxt, null);
        initCommon(view);
        addView = (ViewGroup) view.findViewById(R.id.multi_image_layout);
        title = (TextView) view.findViewById(com.belrebex.hwm.R.id.title_text);
        image = (SimpleDraweeView) view.findViewById(com.belrebex.hwm.R.id.title_image);
        title1 = (TextView) view.findViewById(R.id.multi_item_text);
        image1 = (SimpleDraweeView) view.findViewById(R.id.multi_item_image);
        divide = view.findViewById(com.belrebex.hwm.R.id.divider);
        layout = view.findViewById(R.id.multi_item_layout);
        // The divider is hidden once at inflation; initContent never shows it.
        divide.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        if (message instanceof MultiImageTxtMessage) {
            // The inflated rows are cleared at the start of each bind of a MultiImageTxtMessage,
            // so a reused view does not keep rows from an earlier message.
            addView.removeAllViews();
            MultiImageTxtMessage multiImageTxtMessage = (MultiImageTxtMessage) message;
            MultiImageTxtVo vo = multiImageTxtMessage.imageTxtVo;
            if (vo != null) {
                List<Articles> list = vo.getArticles();
                if (list != null) {
                    int size = list.size();
                    if (size > 0) {
                        // For the first article, the header image itself is passed as the
                        // clickable view, so taps and long-presses on the header title are not
                        // wired here.
                        setContent(title, image, image, multiImageTxtMessage, 0);
                    }
                    if (size > 1) {
                        layout.setVisibility(View.VISIBLE);
                        setContent(title1, image1, layout, multiImageTxtMessage, 1);
                    } else {
                        layout.setVisibility(View.GONE);
                    }

                    if (size > 2) {
                        for (int i = 2; i < size; i++) {
                            View view = View.inflate(mContext, R.layout.chat_multiimage_item, null);
                            TextView titleItem = (TextView) view.findViewById(R.id.multi_item_text);
                            SimpleDraweeView imageItem = (SimpleDraweeView) view.findViewById(R.id.multi_item_image);
                            // ViewGroup.addView(View, int, int) takes a width and a height, so -1
                            // is MATCH_PARENT width and the height comes from the dimen resource.
                            addView.addView(view, -1,
                                    mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.multi_item_height));
                            setContent(titleItem, imageItem, view, multiImageTxtMessage, i);
                        }
                    }

                }
            }
        }
    }

    /**
     * Reads the article at index from the message's own list, so callers must pass an index below
     * its size; each caller here does so by checking size first.
     */
    private void setContent(TextView title, SimpleDraweeView image, View layout, MultiImageTxtMessage message, int index) {
        final Articles articles = message.imageTxtVo.getArticles().get(index);
        title.setText(articles.getTitle());
        // A null picture URL clears the image instead of being parsed.
        String picUrl = articles.getPicUrl();
        image.setImageURI(picUrl == null ? null : Uri.parse(picUrl));
        // The index is stored under the key R.id.multi_image_layout, next to the message as the
        // plain tag, so both are on the view when mOnLongClickListener gets it.
        layout.setTag(R.id.multi_image_layout, index);
        layout.setTag(message);
        layout.setOnLongClickListener(mOnLongClickListener);
        // A new debounced listener is created per bind and captures this article, so a tap opens
        // its URL, not one from an earlier bind.
        layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity.startActivity(mContext, articles.getUrl());
            }
        });
    }
}
