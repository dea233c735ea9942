/*
 * Shows the pictures or the single video picked for a new circle post in a grid, followed by an
 * add cell while more can be picked. getItemCount and getItemViewType read the shared list to
 * decide whether the add cell exists: there is none for a video or for nine pictures. A picture
 * cell opens a video player or an image viewer, and its delete button removes it. The add cell
 * opens a chooser that starts picture selection, photo capture or video capture in the hosting
 * PublishWCActivity. Drag callbacks reorder or remove entries in that same list.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.DisableItemDrag;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：发布圈子--图片列表
 */

public class PublishPicAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * View type of a cell bound to a list entry; ITEM_ADD marks the trailing add cell.
     */
    public static final int ITEM_PIC = 0;
    public static final int ITEM_ADD = 1;
    /**
     * Limit on pictures. Once it is reached the add cell is dropped and the grid shows exactly
     * this many cells.
     */
    public static final int MAX_PIC_NUM = 9;

    /**
     * Must be a PublishWCActivity for the photo and video options of the add cell, because they
     * cast it.
     */
    private Activity mContext;

    /**
     * Held by reference, not copied, so deletions and moves here change the caller's list too.
     */
    private List<ImageVO> mList;

    public PublishPicAdapter(Activity context, List<ImageVO> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list without any notify call, so the caller has to refresh the adapter
     * afterwards.
     */
    public void setList(List<ImageVO> list) {
        this.mList = list;
    }

    private class PicViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        SimpleDraweeView draweeView;
        View itemVideoIcon;
        View deleteIv;

        PicViewHolder(View itemView) {
            super(itemView);
            draweeView = itemView.findViewById(R.id.drawee_view);
            itemVideoIcon = itemView.findViewById(R.id.item_video_icon);
            deleteIv = itemView.findViewById(com.belrebex.hwm.R.id.delete_iv);

            draweeView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The tag is the entry set in bindValue, so the click acts on whatever entry
                    // is currently bound.
                    ImageVO vo = (ImageVO) itemView.getTag();
                    //播放视频
                    if (vo.isVideo()) {
                        VedioVo vedioVo = new VedioVo();
                        vedioVo.setHeight(vo.getHeight());
                        vedioVo.setWidth(vo.getWidth());
                        vedioVo.setDuration(vo.getDuration());
                        String videoUrl = vo.getVideoUrl();
                        // A valid URL is treated as a remote address, anything else as a local
                        // file path. The thumbnail below is split the same way.
                        if (URLUtil.isValidUrl(videoUrl)) {
                            vedioVo.setVedioUrl(videoUrl);
                        } else {
                            vedioVo.setVedioPath(videoUrl);
                        }

                        String url = vo.getUrl();
                        if (URLUtil.isValidUrl(url)) {
                            vedioVo.setPictureUrl(url);
                        } else {
                            vedioVo.setPicturePath(url);
                        }

                        vedioVo.setSize(vo.getSize());
                        VedioPlayActivity.startActivity(mContext, vedioVo);
                    } else {
                        //打开长图
                        ArrayList<AttachmentVO> attachments = new ArrayList<>();
                        // Index of the tapped entry in the viewer. Matching uses equals, so among
                        // duplicate entries the last match wins; if nothing matches, it stays 0.
                        int position = 0;
                        for (int i = 0; i < mList.size(); i++) {
                            ImageVO imageVO = mList.get(i);
                            if (vo.equals(imageVO)) {
                                position = i;
                            }

                            AttachmentVO attachment = new AttachmentVO();
                            if (imageVO.getUrl().startsWith("http")) {
                                attachment.setOriginalUrl(imageVO.getUrl());
                            } else {
                                StringBuilder stringBuilder = new StringBuilder("file://");
                                stringBuilder.append(imageVO.getUrl());
                                attachment.setOriginalUrl(stringBuilder.toString());
                            }
                            attachments.add(attachment);
                        }
                        ShowImageActivity.startActivity(mContext, attachments, position, 1);
                    }

                }
            });

            deleteIv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The count is read before removal so it can be compared afterwards. Example:
                    // with nine pictures the count is 9. After removing one, eight pictures plus
                    // the add cell still give 9, so the add cell is inserted at position 8.
                    int position = getAdapterPosition();
                    int count = getItemCount();
                    mList.remove(position);
                    notifyItemRemoved(position);
                    // A full list or the single video shows the add cell again at the end, so the
                    // count stays the same and that cell is inserted.
                    if (getItemCount() == count) {
                        notifyItemInserted(count - 1);
                    }
                    // When the list becomes empty, the activity's grid is reset to three columns
                    // if it has another span count.
                    if (mList.size() == 0) {
                        RecyclerView recyclerView = mContext.findViewById(R.id.pic_recycler_view);
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                            int spanCount = layoutManager.getSpanCount();
                            if (spanCount != 3) {
                                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                            }
                        }
                    }
                }
            });
        }

        /**
         * Binds one entry and tags the item view with it, so the click handlers can read it back.
         */
        void bindValue(ImageVO imageVO) {
            itemView.setTag(imageVO);
            // Any exception during binding is swallowed, leaving the cell bound only up to the
            // step that failed.
            try {
                // Values starting with http load directly. Anything else is treated as a file path
                // and loaded resized to 75dp square, converted to pixels.
                if (!TextUtils.isEmpty(imageVO.getUrl())) {
                    if (imageVO.getUrl().startsWith("http")) {
                        draweeView.setImageURI(imageVO.getUrl());
                    } else {
                        StringBuilder stringBuilder = new StringBuilder("file://");
                        stringBuilder.append(imageVO.getUrl());
                        int networkWidth = CommonUtils.dip2px(mContext, 75);
                        int networkHeight = CommonUtils.dip2px(mContext, 75);
                        AppCommonUtils.setDraweeViewUri(draweeView, Uri.parse(stringBuilder.toString()), networkWidth, networkHeight);
                    }
                }

                //视频
                if (imageVO.isVideo()) {
                    // For a video, the ratio string is built from height then width; e.g. height
                    // 1280 and width 720 give "w,1280:720". Pictures use a square ratio instead.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) draweeView.getLayoutParams();
                    StringBuilder logStringBuilder = new StringBuilder("w,");
                    logStringBuilder.append(imageVO.getHeight()).append(":").append(imageVO.getWidth());
                    params.dimensionRatio = logStringBuilder.toString();
                    draweeView.requestLayout();
                    itemVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) draweeView.getLayoutParams();
                    params.dimensionRatio = "w,1:1";
                    itemVideoIcon.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onItemSelected() {
            // While the cell is dragged it grows by 10% and fades to 80% opacity; onItemClear
            // restores both.
            itemView.animate().scaleX(1.1f).scaleY(1.1f).alpha(0.8f).start();
        }

        @Override
        public void onItemClear() {
            itemView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1f).start();
        }
    }

    /**
     * Trailing add cell. It carries the DisableItemDrag marker and has no entry to bind.
     */
    private class AddViewHolder extends RecyclerView.ViewHolder implements DisableItemDrag {

        AddViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> {
                String[] stringArray = view.getContext().getResources().getStringArray(R.array.circle_select_picture);
                List<String> itemList = new ArrayList<>(Arrays.asList(stringArray));
                // The switch maps option 0 to multi-select, 1 to photo and 2 to video. Once the
                // list holds anything the last option is removed, so only positions 0 and 1 can be
                // picked.
                if (!CollectionsUtil.isEmpty(getAdapter().mList)) {
                    //视频只有一个，所以最后一项去掉视频选项
                    itemList.remove(itemList.size() - 1);
                }

                String[] items = new String[itemList.size()];
                itemList.toArray(items);
                ListDialog listDialog = new ListDialog(view.getContext(), items);
                listDialog.setOnItemListener((parent1, itemView, position, id) -> {
                    switch (position) {
                        case 0:
                            //多图选择
                            int selectNum = CollectionsUtil.isEmpty(getAdapter().mList)? 0 : getAdapter().mList.size();
                            // Passes the number already chosen, the limit of nine and request code
                            // 10001.
                            MultiSelectorActivity.startActivityFromWorkCircle(getAdapter().mContext, selectNum, MAX_PIC_NUM, false, 10001);
                            break;
                        case 1:
                            //拍照
                            ((PublishWCActivity) getAdapter().mContext).takePhoto();
                            break;
                        case 2:
                            //拍视频
                            ((PublishWCActivity) getAdapter().mContext).takeVideo();
                            break;
                    }
                    listDialog.dismiss();
                });
                listDialog.show();
            });
        }

        /**
         * Gives the lambdas access to the outer adapter's list and activity.
         */
        private PublishPicAdapter getAdapter() {
            return PublishPicAdapter.this;
        }
    }

    /**
     * Only the two view types produced by getItemViewType are handled; any other type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_PIC:
                holder = new PicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.publish_pic_item, parent, false));
                break;
            case ITEM_ADD:
                holder = new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.publish_add_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add cell needs no binding; only picture cells receive their entry.
        if (holder instanceof PicViewHolder) {
            ImageVO imageVO = mList.get(position);
            PicViewHolder picViewHolder = ((PicViewHolder) holder);
            picViewHolder.bindValue(imageVO);
        }
    }

    /**
     * Examples: an empty list gives 1 (just the add cell); a video first gives 1 (just the video);
     * 4 pictures give 5; 9 or more pictures give 9, so entries past the ninth are never shown.
     */
    @Override
    public int getItemCount() {
        //添加按钮
        if (CollectionsUtil.isEmpty(mList)) {
            return 1;
        }
        //视频只有一个
        if (mList.get(0).isVideo()) {
            return 1;
        }

        //图片最多9张
        if (mList.size() >= MAX_PIC_NUM) {
            return MAX_PIC_NUM;
        } else {
            return mList.size() + 1;
        }
    }

    /**
     * Must agree with getItemCount. With 4 pictures, positions 0 to 3 are ITEM_PIC and position 4
     * is ITEM_ADD. With a video or nine pictures, every position is ITEM_PIC.
     */
    @Override
    public int getItemViewType(int position) {
        //添加按钮
        if (CollectionsUtil.isEmpty(mList)) {
            return ITEM_ADD;
        }

        //视频只有一个
        if (mList.get(0).isVideo()) {
            return ITEM_PIC;
        }

        //图片最多9张
        if (mList.size() >= MAX_PIC_NUM) {
            return ITEM_PIC;
        }

        // 添加按钮
        return (position < mList.size()) ? ITEM_PIC : ITEM_ADD;
    }

    /**
     * Moves the entry in the shared list and animates the same move; returning true accepts it.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        CollectionsUtil.move(mList,fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Removes the swiped entry from the shared list and notifies only that single removal.
     */
    @Override
    public void onItemDismiss(int position) {
        mList.remove(position);
        notifyItemRemoved(position);

    }
}
