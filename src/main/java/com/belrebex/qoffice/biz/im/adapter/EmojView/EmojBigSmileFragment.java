/*
 * Shows one page of a built-in sticker set as a 4-by-2 grid and reports taps through
 * OnBigSmileClickListener. newInstance picks the set from a drawable id, loading its names and
 * drawables through loadFaceResource, and stores page index, height and that id in the arguments.
 * onCreate reads them back, subtracts the title height and loads the md5 arrays for the set.
 * onCreateView sizes the cells from that height and builds a RecyclerView whose RecycleAdapter
 * maps each of its eight cells to a global index into mPics, emojStr and the md5 arrays. onCreate
 * must run before the view is built, since cell sizes and md5 lookups depend on fields it fills.
 */
package com.belrebex.qoffice.biz.im.adapter.EmojView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.uban.R;

public class EmojBigSmileFragment extends BaseEmojFragment {

    /**
     * Held only in this field, not in the arguments, so it is null after the system recreates the
     * fragment until it is set again; taps are ignored while it is null.
     */
    private OnBigSmileClickListener onClick;
    private LayoutInflater mLayoutInflater;
    /**
     * Page index within the set, read from the arguments in onCreate; it selects which block of
     * eight entries this fragment shows.
     */
    int position;
    /**
     * Drawable ids of the set, parallel by index to emojStr; both stay null when loadFaceResource
     * gets an id it has no case for.
     */
    private int[] mPics;
    private String[] emojStr;
    private int resId;
    /**
     * Height passed to newInstance, reduced in onCreate by 50dp; it drives cell spacing and cell
     * height.
     */
    private int totalheight;
    /**
     * Per-sticker md5 strings parallel to emojStr, filled only for ids smile_bar_4 to smile_bar_8
     * and null otherwise, in which case clicks send empty strings.
     */
    private String[] md5Array;
    private String[] gifMd5Array;

    /**
     * COL and ROW together give eight cells per page, used both for the page count and for the
     * index arithmetic in the adapter.
     */
    private static int COL = 4;// 每一页的列
    private static int ROW = 2;// 每一页的行

    public void setOnClickListener(OnBigSmileClickListener listener) {
        this.onClick = listener;
    }

    public void setFaceResource(String[] emjis, int[] pics, int resId) {
        this.emojStr = emjis;
        this.mPics = pics;
        this.resId = resId;
    }

    @Override
    public int getCount() {
        // Ceiling of mPics.length / 8: for 20 drawables 20 % 8 is 4, so 20 / 8 + 1 gives 3 pages;
        // an exact multiple such as 16 gives 2; an empty array gives 0.
        return mPics.length % (COL * ROW) == 0 ? mPics.length / (COL * ROW) : mPics.length / (COL * ROW) + 1;
    }

    @Override
    public int getRes() {
        return resId;
    }

    /**
     * The resources are loaded on the new instance right away and also saved as res in the
     * arguments, so onCreate can reload them after recreation.
     */
    public static EmojBigSmileFragment newInstance(int res, int position, OnBigSmileClickListener listener, int height) {
        EmojBigSmileFragment fragment = new EmojBigSmileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("height", height);
        bundle.putInt("res", res);
        fragment.loadFaceResource(res);
        fragment.setArguments(bundle);
        fragment.setOnClickListener(listener);
        return fragment;
    }

    /**
     * Maps a tab drawable id to its name array and its drawable array from SmileUtils; any other
     * id leaves mPics, emojStr and resId unchanged.
     */
    private void loadFaceResource(int res) {
        switch (res) {
            case R.drawable.smile_bar_2:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_1_name), SmileUtils.png1, res);
                break;

            case R.drawable.smile_bar_3:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_2_name), SmileUtils.png2, res);
                break;

            case R.drawable.smile_bar_4:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_3_name), SmileUtils.png3, res);
                break;
            case R.drawable.smile_bar_5:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_4_name), SmileUtils.png4, res);
                break;
            case R.drawable.smile_bar_6:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_5_name), SmileUtils.png5, res);
                break;
            case R.drawable.smile_bar_7:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_6_name), SmileUtils.png6, res);
                break;
            case R.drawable.smile_bar_8:
                setFaceResource(ApplicationContext.getInstance().getResources().getStringArray(com.belrebex.hwm.R.array.smile_7_name), SmileUtils.png7, res);
                break;
            default:

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments set in newInstance survive recreation; the face resources, plain fields, are
        // rebuilt from the saved res, and EmojAdapter sets the listener again.
        position = getArguments().getInt("position");
        totalheight = getArguments().getInt("height");
        // The null check skips the reload when newInstance already filled the fields on this same
        // instance.
        if (mPics == null && getArguments().containsKey("res")) {
            loadFaceResource(getArguments().getInt("res"));
        }
        // 去掉标题的高度
        totalheight = totalheight - CommonUtils.dip2px(getActivity(), 50);
        // Loads the md5 arrays that onClick looks up by index; it uses getActivity(), which is
        // attached by the time onCreate runs. Ids without a case leave both arrays null.
        switch (resId) {
            case R.drawable.smile_bar_4:
                md5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_1_md5);
                gifMd5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_1_md5_gif);
                break;
            case R.drawable.smile_bar_5:
                md5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_2_md5);
                gifMd5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_2_md5_gif);
                break;
            case R.drawable.smile_bar_6:
                md5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_5_md5);
                gifMd5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_5_md5_gif);
                break;
            case R.drawable.smile_bar_7:
                md5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_6_md5);
                gifMd5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_6_md5_gif);
                break;
            case R.drawable.smile_bar_8:
                md5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_7_md5);
                gifMd5Array = getActivity().getResources().getStringArray(com.belrebex.hwm.R.array.smile_7_md5_gif);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the page index read in onCreate; the inflater and container passed in are not used.
        return createPagerItemView(position, getActivity());
    }

    /**
     * 封装了每一个选项卡里面的内容
     *
     * @param position
     * @return
     */
    public RecyclerView createPagerItemView(int position, Context context) {
        // Kept in a field because RecycleAdapter inflates its cells with it.
        this.mLayoutInflater = LayoutInflater.from(context);
        // 间距 = 表情布局高度/25
        int space = totalheight / 25;
        //单个表情的宽度 =（屏幕宽度 – 间距*列数）/ 列数
        //单个表情的高度 =（表情布局高度–间距）/ 行数

        int dw = (context.getResources().getDisplayMetrics().widthPixels - space * COL) / COL;
        // Example: a height of 500 after the title cut gives space 20; on a 1080-pixel-wide screen
        // each cell is (1080 - 80) / 4 = 250 wide and (500 - 20) / 2 = 240 tall.
        int dh = (totalheight - space) / ROW;
        RecyclerView gridView = new RecyclerView(context);
        // Each page gets its own adapter, with pageIndex set before it is attached so the first
        // bind already uses the right offset.
        final RecycleAdapter recycleAdapter = new RecycleAdapter(dw, dh);
        recycleAdapter.pageIndex = position;
        gridView.setAdapter(recycleAdapter);
        GridLayoutManager manager = new GridLayoutManager(context, COL);
        gridView.setLayoutManager(manager);
        return gridView;
    }

    /**
     * Adapter for one page: always eight cells, each bound to a global index, with the adapter
     * itself acting as the click listener.
     */
    protected class RecycleAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private int pageIndex;

        public RecycleAdapter(int itemWidth, int itemHeight) {
            this.mItemWidth = itemWidth;
            this.mItemHeight = itemHeight;
        }

        private int mItemWidth = 0;
        private int mItemHeight = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mLayoutInflater.inflate(R.layout.adapter_gridview_item, null, false);
            // Cell size comes from the dimensions computed in createPagerItemView.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemHeight));
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Without a loaded set the cells stay blank.
            if (mPics == null) {
                return;
            }
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                ViewGroup.LayoutParams imgPR = viewHolder.bigSmileIV.getLayoutParams();
                // The image is square: 52dp for smile_bar_8 and 60dp for the other sets.
                if (resId == R.drawable.smile_bar_8) {
                    imgPR.width = CommonUtils.dip2px(getActivity(), 52);
                } else {
                    imgPR.width = CommonUtils.dip2px(getActivity(), 60);
                }
                imgPR.height = imgPR.width;

                viewHolder.bigSmileIV.setOnClickListener(this);
                // Global index into the set: page 2, cell 3 gives 8 * 2 + 3 = 19.
                int index = COL * ROW * pageIndex + position;
                // On the last page, cells past the end of the set get no image or text.
                if (index < mPics.length) {
                    viewHolder.bigSmileIV.setImageResource(mPics[index]);
                    viewHolder.bigSmileIV.setTag(com.belrebex.hwm.R.id.action_bar, mPics[index]);
                    viewHolder.bigSmileTV.setText(emojStr[index]);
                }
                // The plain tag holds the global index even for empty cells; onClick reads it and
                // checks it against emojStr's bounds. The keyed tag set above holds the drawable
                // id instead.
                viewHolder.bigSmileIV.setTag(index);
            }

        }

        @Override
        public int getItemCount() {
            // Fixed at eight so every page has a full grid; a short last page shows blank cells.
            return COL * ROW;
        }

        @Override
        public void onClick(View view) {
            if (onClick == null) return;
            // Tag set in onBindViewHolder; a missing md5 entry falls back to an empty string.
            int position = (int) view.getTag();
            String md5 = "";
            if (md5Array != null && position >= 0 && position < md5Array.length)
                md5 = md5Array[position];
            String gifMd5 = "";
            if (gifMd5Array != null && position >= 0 && position < gifMd5Array.length) {
                gifMd5 = gifMd5Array[position];
            }
            if (position >= 0 && position < emojStr.length) {
                int size = 0;
                // The size sent with the tap is 75 for smile_bar_8 and 0 for every other set.
                if (resId == R.drawable.smile_bar_8) {
                    size = 75;
                }
                onClick.onSmileClick(emojStr[position], md5, gifMd5, size);
            }
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
                bigSmileIV = (ImageView) itemView.findViewById(R.id.big_smile_IV);
                bigSmileTV = (TextView) itemView.findViewById(R.id.big_smile_TV);
            }

            ImageView bigSmileIV;
            TextView bigSmileTV;
        }
    }

    /**
     * Receives the sticker name, its md5 and gif md5 (empty when unknown) and a size hint.
     */
    public interface OnBigSmileClickListener {
        void onSmileClick(String emoj, String md5, String gifMd5, int size);
    }

}
