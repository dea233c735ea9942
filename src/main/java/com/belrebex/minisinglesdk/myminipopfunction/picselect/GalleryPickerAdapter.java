/*
 * Feeds a three-column picture grid in which each cell is a square sized from the screen width and
 * shows either a camera entry or a local image with a checkbox and an order badge. The caller
 * supplies the items, the ordered list of selected paths and two click listeners. The adapter only
 * reads those lists, so the caller must update them and call notifyDataSetChanged to change what
 * is shown. Mode 1 turns the grid into a plain browser with no selection marks.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.widget.MagicSelectorImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryPickerAdapter extends BaseAdapter {

    private Context mContext;
    private List<MultiItem> mImagePathList;

    /**
     * Selected image paths in pick order; a cell's badge number is its 1-based index in this list.
     */
    private ArrayList<String> mSelectImagePath;

    /**
     * Receives taps on the image or camera cell, which carry their position under the
     * R.id.multi_picture_select_albums tag key.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Receives taps on the checkbox, which carries its position as its plain tag.
     */
    private View.OnClickListener mSelectListener;

    private int mImageWidth;
    /**
     * 1 hides all selection views; any other value shows them.
     */
    private int mMode;

    public GalleryPickerAdapter(Context context, List<MultiItem> imagePathList, ArrayList<String> selectImagePath, View.OnClickListener selectListener, View.OnClickListener onClickListener, int mode) {
        mContext = context;
        mImagePathList = imagePathList;
        mSelectImagePath = selectImagePath;
        mSelectListener = selectListener;
        mOnClickListener = onClickListener;

        mMode = mode;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Three columns separated by two 3dp gaps. For example, on a 1080 px wide screen where 3dp
        // is 9 px, each cell is (1080 - 18) / 3 = 354 px square.
        mImageWidth = (dm.widthPixels - 2 * MiniSingleUtils.dip2px(mContext, 3.0F)) / 3 ;
    }
    
    @Override
    public int getCount() {
        return mImagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no items it returns the position itself instead of a MultiItem.
        if(mImagePathList.isEmpty())
            return position;
        return mImagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views come back as they were left, so every branch below sets visibility and
        // tags again.
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.multi_mini_single_picture_selector_selected_item,
                    null);
        }

        View frameView = ViewHolder.get(convertView, R.id.layout);
        View selectView = ViewHolder.get(convertView, R.id.image_checkbox);
        TextView orderView = ViewHolder.get(convertView, R.id.image_count);
        MagicSelectorImageView imageView = ViewHolder.get(convertView,
                R.id.image_item);
        // One params object shared by the image, frame and camera views keeps all three the same
        // square size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);

        imageView.setLayoutParams(params);
        frameView.setLayoutParams(params);

        MultiItem item = mImagePathList.get(position);
        View cameraView = ViewHolder.get(convertView,R.id.multi_camera);
        cameraView.setLayoutParams(params);
        // The camera entry is recognised by id 0 at the first position, which is where
        // MultiManager.getAlbumPicture inserts it.
        if(item.getImageId() == 0 && position == 0){
            selectView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            cameraView.setTag(R.id.multi_picture_select_albums, position);
            cameraView.setOnClickListener(mOnClickListener);
        }else{
            cameraView.setVisibility(View.GONE);
            selectView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.loadLocalImage(item.getImagePath(), 300, mContext.getResources().getDrawable(R.drawable.chat_picture_holder), null);
            // keyed: the plain tag is Glide's, which holds the view's request there and throws on a rebind otherwise
            imageView.setTag(R.id.multi_picture_select_albums, position);
            imageView.setOnClickListener(mOnClickListener);
        }


        // 模式为1时不显示选择框
        if (mMode == 1) {
            selectView.setVisibility(View.GONE);
            orderView.setVisibility(View.GONE);
            frameView.setVisibility(View.GONE);
        } else {
            selectView.setOnClickListener(mSelectListener);
            if (item.isSelect() == 1) {
                // Linear scan for the badge number: with selected paths [a, b, c], an item at path
                // c shows 3. If a path is listed twice, the later index wins.
                int size = mSelectImagePath.size();
                for (int i = 0; i < size; i++) {
                    if (item.getImagePath().equals(mSelectImagePath.get(i))) {

                        orderView.setText(String.valueOf(i + 1));
                    }
                }
                orderView.setVisibility(View.VISIBLE);
                frameView.setVisibility(View.VISIBLE);
            } else {
                // Cleared so a recycled view does not carry an old number.
                orderView.setText("");
                orderView.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
            }
            selectView.setTag(position);
        }
        return convertView;
    }


}
