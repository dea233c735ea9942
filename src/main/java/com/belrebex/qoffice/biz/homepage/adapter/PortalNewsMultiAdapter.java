/*
 * Binds portal news items to one of eight row layouts, including one for long titles, and routes
 * taps. getItemContentType picks the type from the adapter-wide settings and the item, getLayoutId
 * maps it to a layout, and convert fills whichever views that layout holds. Unlike
 * PortalNewsCustomAdapter, convert never sets the title's line cap. Its setImage also hides any
 * slot whose url is empty instead of loading it.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class PortalNewsMultiAdapter extends CustomAdapter<ItemDTOVo> {

    private String imgPos; //图片在哪个位置

    private final int TYPE_RIGHT_IMG = 1; //图片在右
    private final int TYPE_LEFT_IMG = 2; //图片在左
    private final int TYPE_FILE = 3; //文档类
    private final int TYPE_MULTI_IMG = 4; //多图
    private final int TYPE_VIDEO = 5; //视频
    private final int TYPE_FILE_ICON = 6;
    private final int TYPE_FILE_TEXT = 7;
    private final int TYPE_LONG_TITLE = 8;
    private int styleType;
    private boolean isFileNews;
    private boolean showDigest;
    /**
     * Title length above which titleOverLength is true, counted by String.length; a 26-character
     * name is over, a 25-character one is not.
     */
    private final int MAX_LENGTH = 25;

    public PortalNewsMultiAdapter(Context mContext, List<ItemDTOVo> mDatas) {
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
     * A non-empty more wins even over video and document types here. A document whose title is
     * over MAX_LENGTH gets TYPE_FILE_ICON, otherwise TYPE_FILE. Any other over-long title gets
     * TYPE_LONG_TITLE before imgPos is looked at. For example, type 1 with a 30-character name
     * gives TYPE_FILE_ICON, and type 0 with a 10-character name and imgPos "left" gives
     * TYPE_LEFT_IMG. Positions at or past the list end get TYPE_LONG_TITLE.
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
                if (!TextUtils.isEmpty(item.getMore())) {
                    return TYPE_MULTI_IMG;
                }else if (item.getType() == 3) {
                    return TYPE_VIDEO;
                } else if (item.getType() == 1) {
                    if(titleOverLength(item)){
                        return  TYPE_FILE_ICON;
                    }else{
                        return TYPE_FILE;
                    }
                } else if(titleOverLength(item)){
                    return TYPE_LONG_TITLE;
                }else if ("left".equals(imgPos)) {
                    return TYPE_LEFT_IMG;
                } else {
                    return TYPE_RIGHT_IMG;
                }
            }
        }
        return  TYPE_LONG_TITLE;
    }


    /**
     * Unknown ids share the long-title layout with TYPE_LONG_TITLE. TYPE_FILE picks the right-file
     * layout only for an exact "right", so a null imgPos takes the left one.
     */
    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_RIGHT_IMG:
                return R.layout.layout_portal_news_right_multi_image_item;
            case TYPE_LEFT_IMG:
                return R.layout.layout_portal_news__multi_left_image_item;
            case TYPE_FILE:
                if ("right".equals(imgPos)) {
                    return R.layout.layout_portal_news_multi_right_file_item;
                } else {
                    return R.layout.layout_portal_news_multi_left_file_item;
                }
            case TYPE_MULTI_IMG:
                return R.layout.layout_portal_news_multi_images_item_new;
            case TYPE_VIDEO:
                return R.layout.layout_portal_news_multi_video_item;
            case TYPE_FILE_ICON:
                return R.layout.layout_portal_news_multi_file_item;
            case TYPE_FILE_TEXT:
                return R.layout.layout_portal_news_multi_title_item;
            case TYPE_LONG_TITLE:
                return R.layout.layout_portal_news_long_titile_item;
            default:
                return R.layout.layout_portal_news_long_titile_item;
        }
    }

    @Override
    public void convert(ViewHolder holder, ItemDTOVo content, int position) {
        TextView titleTV = holder.getView(com.belrebex.hwm.R.id.tv_title);
        TextView descTv = holder.getView(com.belrebex.hwm.R.id.tv_desc);
        SimpleDraweeView imgSdv = holder.getView(R.id.iv_news_pic);
        // Only the digest view is toggled here; the title's max lines are never set in this
        // adapter, so they come from the inflated layout.
        if (descTv != null) {
            if (showDigest) {
                if (!TextUtils.isEmpty(content.getDesc())) {
                    descTv.setVisibility(View.VISIBLE);
                    descTv.setText(content.getDesc());
                } else {
                    descTv.setVisibility(View.GONE);
                }
            } else {
                descTv.setVisibility(View.GONE);
            }
        }
        titleTV.setText(content.getName());
        // Picture height follows the layout's title cap: 1 line gives 90dp, 2 lines give 80dp, and
        // any other cap leaves the height unchanged. This runs only when styleType is 0.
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
        holder.setText(R.id.tv_time, TimeUtils.formatSimpleDateDay2(content.getTime()));
        TextView userTV = holder.getView(R.id.tv_user);
        if (userTV != null) {
            if (TextUtils.isEmpty(content.getUser())) {
                userTV.setVisibility(View.GONE);
            } else {
                userTV.setVisibility(View.VISIBLE);
                userTV.setText(content.getUser());
            }
        }
        setImage(imgSdv, content.getUrl());
        SimpleDraweeView fileImgSdv = holder.getView(R.id.iv_file_pic);
        setImage(fileImgSdv, content.getUrl());
        SimpleDraweeView videoImgSdv = holder.getView(R.id.iv_video_pic);
        setImage(videoImgSdv, content.getUrl());
        // The video frame is hidden when the item has no url, so an empty picture slot takes no
        // space.
        FrameLayout videoPicLayour = holder.getView(R.id.video_pic_wrapper);
        if (videoPicLayour != null) {
            videoPicLayour.setVisibility(!TextUtils.isEmpty(content.getUrl()) ? View.VISIBLE : View.GONE);
        }
        List<String> multiImgs = content.getMultiImgs();
        final SimpleDraweeView image0 = holder.getView(R.id.sdv_image0);
        final SimpleDraweeView image1 = holder.getView(R.id.sdv_image1);
        final SimpleDraweeView image2 = holder.getView(R.id.sdv_image2);
        // Slots are first made invisible; setImage then shows those with a url and sets GONE those
        // with an empty one. With two urls, slot 2 stays invisible and keeps its space.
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
        // The file action opens only when it is non-empty and styleType is above 0 or the item is
        // a document; otherwise clickPortalItem handles the tap. afterClick follows either way.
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
     * Null views are skipped; an empty or null url hides the view with GONE rather than loading
     * it.
     */
    private void setImage(SimpleDraweeView sdv, String url) {

        if (sdv == null) {
            return;
        }
        if(!TextUtils.isEmpty(url)){
            sdv.setVisibility(View.VISIBLE);
            CommonUtils.setImgUrl(sdv, url);
        }else{
            sdv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(ViewHolder holder, ItemDTOVo itemDTOVo) {
    }

    /**
     * The footer label follows the inherited loadMoreFinish: no_more_data when finished,
     * pull_to_refresh otherwise. Logs at error level on each call.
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

    private boolean titleOverLength(ItemDTOVo item) {
        return item.getName().length() > MAX_LENGTH;
    }

}
