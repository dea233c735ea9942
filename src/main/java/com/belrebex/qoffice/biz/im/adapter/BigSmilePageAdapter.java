/*
 * Splits a flat array of image resource ids into ViewPager pages, each a GridView of ROW × COL
 * cells (2 × 4 = 8). A map from resource id to name supplies each cell's caption and the string
 * passed to OnBigSmileClickListener on a tap. setFaceMap must run before the pager asks for the
 * count, because getCount reads mPics directly. Each page gets its own GridViewAdapter holding its
 * page index, which it combines with the cell position to find the absolute picture index.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.hwm.R;

import java.util.Map;

public class BigSmilePageAdapter extends PagerAdapter {
    /**
     * Static and not final, so both grid sizes are shared by every instance.
     */
    private static int COL = 4;// 列数
    private static int ROW = 2;// 行数
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mScreenWidth;// 屏幕宽度
    private Map<Integer, String> mFaceMap;
    private int[] mPics;
    private OnBigSmileClickListener onClick;
    private int mTextHeight;

    public BigSmilePageAdapter(Context context, OnBigSmileClickListener
            onClickListener) {
        super();
        this.mContext = context;
        this.onClick = onClickListener;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mTextHeight = (int) context.getResources().getDimension(R.dimen.big_smile_text_height);
    }

    public void setFaceMap(Map<Integer, String> map, int[] pics) {
        mFaceMap = map;
        mPics = pics;
        // Makes the pager ask for the count again, so new data changes the number of pages.
        notifyDataSetChanged();
    }


    /**
     * 获取页面个数，根据item的总个数/每页显示的个数
     **/
    @Override
    public int getCount() {
        // Rounds up: 20 pictures give 20 % 8 = 4, so 2 + 1 = 3 pages, while 16 give exactly 2 and
        // an empty array gives 0.
        if (mPics.length % (ROW * COL) == 0) {
            return mPics.length / (ROW * COL);
        }

        return mPics.length / (ROW * COL) + 1;// 要显示全部，必须加1页
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (object instanceof View) {
            return view == ((View) object) ? true : false;
        }
        return false;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The "page#N" tag lets a page still attached to the pager be returned again rather than
        // added a second time.
        final String tag = "page#" + position;
        GridView pagerItem = (GridView) container.findViewWithTag(tag);
        if (pagerItem != null) {
            return pagerItem;
        }
        pagerItem = createPagerItemView(position);
        pagerItem.setTag(tag);
        final ViewPager pager = (ViewPager) container;
        final ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pager.addView(pagerItem, 0, lp);
        return pagerItem;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception from cache or child cleanup is swallowed after the view is already removed
        // from the pager.
        if (object instanceof View) {
            View view = (View) object;
            ((ViewPager) container).removeView(view);
            try {
                view.destroyDrawingCache();
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).removeAllViews();
                }
            } catch (Throwable e) {
            }
        }
    }


    /**
     * 格式化gridview
     */
    protected GridView createPagerItemView(final int position) {
        int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.big_smile_spacing);
        // With a 1080 px screen and 12 px spacing, each column is (1080 - 48) / 4 = 258 px.
        int itemWidth = (mScreenWidth - 4 * spacing) / COL;
        // Grid height minus one spacing, split across the rows: a 400 px smile_height gives (400 -
        // 12) / 2 = 194 px per row.
        int itemHeight = (mContext.getResources().getDimensionPixelSize(R.dimen.smile_height) - spacing) / ROW;
        final GridView pagerItem = new GridView(mContext);
        pagerItem.setGravity(Gravity.CENTER);
        pagerItem.setColumnWidth(itemWidth);
        pagerItem.setNumColumns(COL);
        pagerItem.setHorizontalSpacing(spacing);
        pagerItem.setVerticalSpacing(spacing);
        pagerItem.setSelected(false);
        pagerItem.setClickable(true);
        pagerItem.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        pagerItem.setScrollContainer(false);
        pagerItem.setSelector(android.R.color.transparent);
        GridViewAdapter adapter = new GridViewAdapter(itemWidth, itemHeight);
        // The page index is set after construction; getView needs it to turn cell positions into
        // absolute indexes.
        adapter.pageIndex = position;
        pagerItem.setAdapter(adapter);
        pagerItem.setNumColumns(COL);
        return pagerItem;
    }

    protected class GridViewAdapter extends BaseAdapter implements
            View.OnClickListener {
        private int mItemWidth;
        private int mItemHeight;
        private int pageIndex;

        public GridViewAdapter(int width, int height) {
            mItemWidth = width;
            mItemHeight = height;
        }

        @Override
        public int getCount() {
            // Every page reports 8 cells, even the last partial one; cells past the array end are
            // handled in getView and onClick.
            return ROW * COL;// 每页最多显示ROW * COL条
        }


        @Override
        public Object getItem(int item) {
            return item;
        }

        @Override
        public long getItemId(int itemId) {
            return itemId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View root;
            if (convertView == null) {
                holder = new ViewHolder();
                root = mLayoutInflater.inflate(com.belrebex.uban.R.layout.adapter_gridview_item, null, false);
                holder.bigSmileIV = (ImageView) root.findViewById(com.belrebex.uban.R.id.big_smile_IV);
                holder.bigSmileTV = (TextView) root.findViewById(com.belrebex.uban.R.id.big_smile_TV);
                root.setTag(holder);
            } else {
                root = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bigSmileIV.setOnClickListener(this);
            root.setLayoutParams(new android.widget.AbsListView.LayoutParams
                    (mItemWidth, mItemHeight));
            // Page 2, cell 3 gives 2 × 8 + 3 = 19.
            int smileIndex = pageIndex * ROW * COL + position;// smileIndex为表情绝对索引值

            // A cell past the end of mPics gets no new image or caption, but its index tag is
            // still set below so onClick can reject it.
            if (smileIndex < mPics.length) {// 判断图片索引是否越界
                holder.bigSmileIV.setImageResource(mPics[smileIndex]);
                // The resource id goes under a keyed tag, so it does not clash with the plain
                // index tag that onClick reads.
                holder.bigSmileIV.setTag(R.id.action_bar, mPics[smileIndex]);
                holder.bigSmileTV.setText(mFaceMap.get(mPics[smileIndex]));
            }
            holder.bigSmileIV.setTag(smileIndex);// tag保存该表情的索引值，点击时用来取表情名称
            return root;
        }

        /**
         * 表情点击事件，回调该表情的名称
         */
        @Override
        public void onClick(View view) {
            // A tap is ignored when no listener is set or the index tag is past the array end.
            // Otherwise the name is looked up by resource id, which is null when the map lacks
            // that id.
            if (BigSmilePageAdapter.this.onClick == null) return;
            int tag = (Integer) view.getTag();
            if (tag >= mPics.length) return;
            BigSmilePageAdapter.this.onClick.onSmileClick(mFaceMap.get(mPics[tag]));
        }

        class ViewHolder {
            ImageView bigSmileIV;
            TextView bigSmileTV;
        }
    }

    public interface OnBigSmileClickListener {
        void onSmileClick(String name);
    }
}
