/*
 * Binds portal news items to one of seven row layouts and routes taps on a row. getItemContentType
 * picks a type from the adapter-wide settings and the item at that position. getLayoutId maps that
 * type, plus imgPos for documents, to a layout. convert then fills whichever views that layout
 * holds. Each bind reads styleType, isFileNews, showDigest and imgPos as they stand at that
 * moment, so the setters change only rows bound after they are called.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.adapter.CustomAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.List;

public class PortalNewsCustomAdapter extends CustomAdapter<ItemDTOVo> {

    /**
     * Compared only with the exact strings "left" and "right"; null or any other value falls to
     * each check's else branch, so a null imgPos gives right-image rows but left-file rows.
     */
    private String imgPos; //图片在哪个位置

    private final int TYPE_RIGHT_IMG = 1; //图片在右
    private final int TYPE_LEFT_IMG = 2; //图片在左
    private final int TYPE_FILE = 3; //文档类
    private final int TYPE_MULTI_IMG = 4; //多图
    private final int TYPE_VIDEO = 5; //视频
    private final int TYPE_FILE_ICON = 6;
    private final int TYPE_FILE_TEXT = 7;
    /**
     * Read in three places: 2 picks the icon layout in file-news mode, 0 lets convert resize the
     * news picture, and any positive value lets the file action handle a tap.
     */
    private int styleType;
    /**
     * Set by any call to setStyleType, even with 0, and never cleared; once set, every row gets a
     * file type whatever the item holds.
     */
    private boolean isFileNews;
    private boolean showDigest;

    public PortalNewsCustomAdapter(Context mContext, List<ItemDTOVo> mDatas) {
        super(mContext, mDatas);
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
        isFileNews = true;
    }

    public void setShowDigest(boolean b) {
        this.showDigest = b;
    }

    public void setImgPos(String imgPos) {
        this.imgPos = imgPos;
    }

    /**
     * Checks run in order, so a document (type 1) or video (type 3) wins over a non-empty more
     * field, which wins over imgPos. For example, a type 0 item with more set gives
     * TYPE_MULTI_IMG, and with more empty and imgPos "top" gives TYPE_RIGHT_IMG. A position at or
     * past the list end gets TYPE_RIGHT_IMG.
     */
    @Override
    public int getItemContentType(int position) {
        if (isFileNews) {
            if (styleType == 2) {
                return TYPE_FILE_ICON;
            } else {
                return TYPE_FILE_TEXT;
            }
        } else {
            if (position < mDatas.size()) {
                ItemDTOVo item = mDatas.get(position);
                if (item.getType() == 1) {
                    return TYPE_FILE;
                } else if (item.getType() == 3) {
                    return TYPE_VIDEO;
                } else if (!TextUtils.isEmpty(item.getMore())) {
                    return TYPE_MULTI_IMG;
                } else if ("left".equals(imgPos)) {
                    return TYPE_LEFT_IMG;
                } else {
                    return TYPE_RIGHT_IMG;
                }
            }
        }
        return TYPE_RIGHT_IMG;
    }


    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_LEFT_IMG:
                return R.layout.layout_portal_news_left_image_item;
            case TYPE_FILE:
                if ("right".equals(imgPos)) {
                    return R.layout.layout_portal_news_right_file_item;
                } else {
                    return R.layout.layout_portal_news_left_file_item;
                }
            case TYPE_MULTI_IMG:
                return R.layout.layout_portal_news_multi_images_item;
            case TYPE_VIDEO:
                return R.layout.layout_portal_news_video_item;
            case TYPE_FILE_ICON:
                return R.layout.layout_portal_news_file_item;
            case TYPE_FILE_TEXT:
                return R.layout.layout_portal_news_title_item;
            default:
                return R.layout.layout_portal_news_right_image_item;
        }
    }

    /**
     * Layouts differ in the views they hold, so each lookup may return null and is checked before
     * use; titleTV is used without a check.
     */
    @Override
    public void convert(ViewHolder holder, ItemDTOVo content, int position) {
        TextView titleTV = holder.getView(com.belrebex.hwm.R.id.tv_title);
        TextView descTv = holder.getView(com.belrebex.hwm.R.id.tv_desc);
        SimpleDraweeView imgSdv = holder.getView(R.id.iv_news_pic);
        // The title's line cap is set on every bind, because a reused row keeps the last item's
        // value: one line when a digest is shown, two otherwise.
        if (descTv != null) {
            if (showDigest) {
                if (!TextUtils.isEmpty(content.getDesc())) {
                    descTv.setVisibility(View.VISIBLE);
                    descTv.setText(content.getDesc());
                    titleTV.setMaxLines(1);
                } else {
                    descTv.setVisibility(View.GONE);
                    titleTV.setMaxLines(2);
                }
            } else {
                descTv.setVisibility(View.GONE);
                titleTV.setMaxLines(2);
            }
        } else {
            titleTV.setMaxLines(2);
        }
        titleTV.setText(content.getName());
        // The cap set above drives the picture height: 1 line gives 90dp, 2 lines give 80dp, both
        // converted to pixels by dp2px, and only when styleType is 0.
        if (imgSdv != null && styleType == 0) {
            ViewGroup.LayoutParams layoutParams = imgSdv.getLayoutParams();
            if (titleTV.getMaxLines() == 1) {
                layoutParams.height = CommonUtils.dp2px(90);
            } else if (titleTV.getMaxLines() == 2) {
                layoutParams.height = CommonUtils.dp2px(80);
            }
            imgSdv.setLayoutParams(layoutParams);
        }
        TextView topTV = holder.getView(R.id.tv_top);
        if (topTV != null) {
            topTV.setVisibility(content.isTopItem() ? View.VISIBLE : View.GONE);
            topTV.setTextColor(AppCommonUtils.getBrandColor(mContext));
        }
        holder.setText(R.id.tv_time, TimeUtils.formatSimpleDate2(content.getTime()));
        TextView userTV = holder.getView(R.id.tv_user);
        if (userTV != null) {
            if (TextUtils.isEmpty(content.getUser())) {
                userTV.setVisibility(View.GONE);
            } else {
                userTV.setVisibility(View.VISIBLE);
                userTV.setText(content.getUser());
            }
        }
        // The same url goes to the news, file and video pictures; only those present in the layout
        // take it, as setImage skips null views.
        setImage(imgSdv, content.getUrl());
        SimpleDraweeView fileImgSdv = holder.getView(R.id.iv_file_pic);
        setImage(fileImgSdv, content.getUrl());
        SimpleDraweeView videoImgSdv = holder.getView(R.id.iv_video_pic);
        setImage(videoImgSdv, content.getUrl());
        List<String> multiImgs = content.getMultiImgs();
        final SimpleDraweeView image0 = holder.getView(R.id.sdv_image0);
        final SimpleDraweeView image1 = holder.getView(R.id.sdv_image1);
        final SimpleDraweeView image2 = holder.getView(R.id.sdv_image2);
        // All three grid slots are hidden first but keep their space, so a reused row shows no
        // stale image; with two urls, slots 0 and 1 show and slot 2 stays invisible, and urls past
        // the third are ignored.
        if (image0 != null) {
            image0.setVisibility(View.INVISIBLE);
        }
        if (image1 != null) {
            image1.setVisibility(View.INVISIBLE);
        }
        if (image2 != null) {
            image2.setVisibility(View.INVISIBLE);
        }
        if (CollectionsUtil.isNotEmpty(multiImgs)) {
            setImage(image0, multiImgs.get(0));
            if (multiImgs.size() > 1) {
                setImage(image1, multiImgs.get(1));
            }
            if (multiImgs.size() > 2) {
                setImage(image2, multiImgs.get(2));
            }
        }
        // The file action is used only when it is non-empty and either styleType is above 0 or the
        // item is a document; for example styleType 0 with type 3 goes to clickPortalItem.
        // afterClick runs after either branch.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                if ((styleType > 0 || content.getType() == 1) && !TextUtils.isEmpty(content.getFileAction())) {
                    CommonRedirectActivity.startActivity(mContext, content.getFileAction());
                } else {
                    AppCommonUtils.clickPortalItem(mContext, content);
                }
                afterClick();
            }
        });
    }

    /**
     * Shows the view and loads the url even when the url is empty.
     */
    private void setImage(SimpleDraweeView sdv, String url) {
        if (sdv == null) {
            return;
        }
        sdv.setVisibility(View.VISIBLE);
        CommonUtils.setImgUrl(sdv, url);
    }

    /**
     * Left empty; all binding happens in the overload that takes the position.
     */
    @Override
    protected void convert(ViewHolder holder, ItemDTOVo itemDTOVo) {
    }

    /**
     * Sets the footer label from the inherited loadMoreFinish: no_more_data once loading is
     * finished, pull_to_refresh otherwise. Logs at error level on each call and does nothing
     * without the footer or its tv_footer view.
     */
    @Override public void initFooterView() {
        if (footerView != null) {
            TextView loadMore = footerView.findViewById(R.id.tv_footer);
            if (loadMore != null) {
                LogUtil.e("initFooterView", "initFooterView load " + loadMoreFinish + ", " + loadMore.getText());
                if (loadMoreFinish) {
                    loadMore.setText(R.string.no_more_data);
                } else {
                    loadMore.setText(R.string.pull_to_refresh);
                }
            }
        }
    }

}
