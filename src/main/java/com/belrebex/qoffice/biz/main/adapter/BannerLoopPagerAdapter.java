/*
 * Feeds a looping RollPagerView with pages built from a private copy of Customize items. setData
 * replaces the copy, sizes the pager from the aspect ratio and reports an empty list. getRealCount
 * gives the page count and also shows or hides the pager and its indicator. Clicking a page's
 * close mark tells the customize manager, then sends the shortened list back through setData, so
 * the count, the visibility and the empty callback all update along one path.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.component.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.homepage.widget.RoundViewOutlineProvider;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner of Customize images for one location. A click follows the item's action; the
 * close mark hides the item at this location (CustomizeManager.closeBanner). Without items the
 * pager is hidden and the listener hears onEmpty.
 */
public class BannerLoopPagerAdapter extends LoopPagerAdapter {

    /**
     * Callbacks for the owner: onClick runs before the redirect on a banner click, and onEmpty
     * runs each time setData leaves no items. Both are skipped when the callback passed in is
     * null.
     */
    public interface MoreAcction {
        void onClick();

        void onEmpty();
    }

    private final RollPagerView viewPager;
    private final Context mContext;
    private final LayoutInflater inflater;
    private final int location;
    private final MoreAcction moreAcction;
    private boolean cardStyle;
    /**
     * True by default, false after the two- and three-argument constructors. setShowClose only
     * affects pages inflated after the call.
     */
    private boolean showClose = true;
    /**
     * Zero leaves the pager height as it is; only a value above zero makes setData resize it.
     */
    private float aspectRatio;
    private final List<Customize> customizes = new ArrayList<>();

    /**
     * Uses LOCATION_ALL with no callback. showClose is set after the delegated constructor, so it
     * overrides the true default.
     */
    public BannerLoopPagerAdapter(RollPagerView viewPager, Context context) {
        this(viewPager, context, Customize.LOCATION_ALL, null);
        showClose = false;
    }

    /**
     * Same as the two-argument form, with rounded corners on the images when cardStyle is true.
     */
    public BannerLoopPagerAdapter(RollPagerView viewPager, Context context, boolean cardStyle) {
        this(viewPager, context);
        this.cardStyle = cardStyle;
    }

    public BannerLoopPagerAdapter(RollPagerView viewPager, Context context, int location, MoreAcction moreAcction) {
        super(viewPager);
        this.viewPager = viewPager;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.location = location;
        this.moreAcction = moreAcction;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * Width divided by height of the banner; the pager's height follows its width.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setData(List<Customize> list) {
        customizes.clear();
        if (list != null) {
            customizes.addAll(list);
        }
        if (aspectRatio > 0) {
            // The height is the screen width divided by the ratio, truncated: a 1080 px wide
            // screen with ratio 2.5 gives 432 px. The layout params are changed in place.
            viewPager.getLayoutParams().height = (int) (CommonUtils.getScreenWidth(mContext) / aspectRatio);
        }
        // Fires on every empty setData, including the call made after the last banner is closed.
        if (customizes.isEmpty() && moreAcction != null) {
            moreAcction.onEmpty();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final Customize item = customizes.get(position);
        View view = inflater.inflate(R.layout.layout_banner_loop_item, container, false);
        SimpleDraweeView pic = view.findViewById(R.id.sdv_pic);
        // Outline clipping needs API 21, hence the version check; the corner radius is 6 dp.
        if (cardStyle && CommonUtils.hasLOLLIPOP()) {
            pic.setClipToOutline(true);
            pic.setOutlineProvider(new RoundViewOutlineProvider(CommonUtils.dp2px(6)));
        }
        CommonUtils.setImgUrl(pic, item.getImgUrl());
        pic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (moreAcction != null) {
                    moreAcction.onClick();
                }
                CommonRedirectActivity.startActivity(mContext, item.getAction());
            }
        });
        View close = view.findViewById(R.id.fi_close);
        close.setVisibility(showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ServiceManager.getInstance().getCustomizeManager().closeBanner(item, location);
                // The remaining items are passed to setData as a new list, because setData clears
                // customizes before copying and would otherwise copy from an already empty list.
                customizes.remove(item);
                setData(new ArrayList<>(customizes));
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // Besides counting, this hides the pager when there are no items and shows it otherwise.
        // The indicator is hidden when only one banner is left.
        if (CollectionsUtil.isEmpty(customizes)) {
            viewPager.setVisibility(View.GONE);
            return 0;
        }
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setHintViewVisibility(customizes.size() == 1 ? View.GONE : View.VISIBLE);
        return customizes.size();
    }
}
