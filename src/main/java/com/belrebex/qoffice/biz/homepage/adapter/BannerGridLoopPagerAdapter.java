/*
 * Builds looping banner pages, each showing a grid of images taken from one inner list of the
 * paged data. The constructor fixes the cell width and height ratio. setColumnRow fixes how many
 * columns are shown, setData swaps the pages and redraws, and getView inflates one page.
 * getRealCount reports the page count and also hides or shows the pager and its indicator. Call
 * setColumnRow before data is shown: with the default column count of 0, every cell is hidden.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.component.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class BannerGridLoopPagerAdapter extends LoopPagerAdapter {

    private RollPagerView viewPager;
    private Context mContext;
    private LayoutInflater inflater;
    private int column;
    private int row;
    private int width;
    /**
     * The outer list holds pages and each inner list holds the items of one page in row-major
     * order; it stays null until setData is called.
     */
    private ArrayList<ArrayList<Customize>> customizes = null;
    /**
     * Cell height as a fraction of width; zero or a negative value falls back to a fixed 75dp
     * height.
     */
    private double ratio = 0.75;

    public BannerGridLoopPagerAdapter(RollPagerView viewPager, Context context, int width, double ratio) {
        super(viewPager);
        this.viewPager = viewPager;
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.width = width;
        this.ratio = ratio;
    }

    public void setColumnRow(int column, int row) {
        this.column = column;
        this.row = row;
    }

    public void setData(ArrayList<ArrayList<Customize>> customizes) {
        this.customizes = customizes;
        notifyDataSetChanged();
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        final ArrayList<Customize> list = customizes.get(position);

        View view = inflater.inflate(R.layout.layout_portal_banner_grid_item, null);
        SimpleDraweeView pic;

        // Cell ids in row-major order; the layout has three rows of three, so a column count above
        // three adds no cells.
        int[][] ids =
                {{R.id.sdv_pic1, R.id.sdv_pic2, R.id.sdv_pic3}
                        , {R.id.sdv_pic4, R.id.sdv_pic5, R.id.sdv_pic6}
                        , {R.id.sdv_pic7, R.id.sdv_pic8, R.id.sdv_pic9}};

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                pic = (SimpleDraweeView) view.findViewById(ids[i][j]);
                // Only the column count limits the grid here: each of the three rows is processed,
                // and cells at or past the column count are removed from layout.
                if (j >= column) {
                    pic.setVisibility(View.GONE);
                } else {
                    pic.getLayoutParams().width = width;
                    if (ratio > 0) {
                        pic.getLayoutParams().height = (int) (width * ratio);
                    } else {
                        pic.getLayoutParams().height = CommonUtils.dp2px(75);
                    }
                    pic.requestLayout();
                    // Item index is row-major: with column 2, cell (1,0) maps to index 2. Cells
                    // with no matching item get no image and no click listener.
                    if (list.size() > column * i + j) {
                        pic.setVisibility(View.VISIBLE);
                        final Customize item = list.get(column * i + j);
                        CommonUtils.setImgUrl(pic, item.getImgUrl());
                        pic.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // Debouncing drops rapid repeat taps before the item's action is
                                // handed to the redirect activity.
                                CommonRedirectActivity.startActivity(mContext, item.getAction());
                            }
                        });
                    }
                }

            }
        }
        return view;

    }

    @Override
    public int getRealCount() {
        // When there are no pages, the whole pager is hidden and zero pages are reported.
        if (CollectionsUtil.isEmpty(customizes)) {
            viewPager.setVisibility(View.GONE);
            return 0;
        }
        viewPager.setVisibility(View.VISIBLE);
        // A single page hides the page indicator, since there is nothing to switch to.
        if (customizes.size() == 1) {
            viewPager.setHintViewVisibility(View.GONE);
        } else {
            viewPager.setHintViewVisibility(View.VISIBLE);
        }
        return customizes.size();

    }
}
