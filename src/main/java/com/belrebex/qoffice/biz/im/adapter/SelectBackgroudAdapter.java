/*
 * Shows the selectable chat background images as square thumbnails with a check mark. The
 * thumbnail side is fixed in the constructor from the screen width. setCurrentPosition moves the
 * check mark and redraws. mCurrentPosition starts at 0, so the first image is checked until it is
 * set.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

public class SelectBackgroudAdapter extends BaseAdapter {
	private Context mContext;
	private int mCurrentPosition;
    private int mImageWidth;

	/**
	 * There are 7 resources, and getCount and getView index into them directly by position.
	 */
	private int mDrawables[] = new int[] { R.drawable.hhbj_0,
            R.drawable.hhbj_1,
            R.drawable.hhbj_2,
            R.drawable.hhbj_3,
            R.drawable.hhbj_4,
            R.drawable.hhbj_6,
			R.drawable.hhbj_7 };
	


	public SelectBackgroudAdapter(Context context) {
		super();
		mContext = context;

        // Subtracts two picture_select_padding and two list_padding from the screen width, then
        // splits the rest into three columns. For example, 1080 px with paddings of 30 and 20
        // gives 1080-60-40 = 980, and 980/3 = 326 px after integer division.
        int padding = mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.picture_select_padding) * 2 - mContext.getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.list_padding) * 2;
        mImageWidth = padding / 3;
    }

	@Override
	public int getCount() {
		return mDrawables.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is its own position, so the selection is identified only by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	public void setCurrentPosition(int mCurrentPosition) {
		this.mCurrentPosition = mCurrentPosition;
        notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		if (contentView == null) {
			contentView = View.inflate(mContext, R.layout.select_backgroud_item,
					null);
		}

        ImageView checkBox = ViewHolder.get(contentView,
                com.belrebex.hwm.R.id.image_checkbox);
        // Both states are set on every call, because a recycled row may still show the other icon.
        if (position == mCurrentPosition) {
            checkBox.setImageResource(com.belrebex.hwm.R.drawable.contacts_select);
        } else {
            checkBox.setImageResource(com.belrebex.hwm.R.drawable.contacts_unselect);
        }
		ImageView imageView = ViewHolder.get(contentView, com.belrebex.hwm.R.id.image_item);
        // Sets the thumbnail to mImageWidth by mImageWidth, which keeps it square whatever the
        // drawable's size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);
        imageView.setLayoutParams(layoutParams);
		imageView.setImageResource(mDrawables[position]);
		return contentView;
	}

}
