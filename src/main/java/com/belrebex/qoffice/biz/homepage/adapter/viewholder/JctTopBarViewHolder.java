/*
 * Builds the portal top bar card from the bound component: a background banner, a row of up to
 * four featured apps, and a paged grid of the component's other apps with a dot indicator.
 * setPortalComponent does all of this on each bind. It reads the component and looks up each app
 * id in the local function table for the current org. It then passes the resolved list to
 * setAppViewPager, which builds four-slot pages, calls create for each item and initHintView for
 * the dots. The hint view and the page-change listener are kept in fields so a later bind can
 * reach or replace them.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.rollviewpager.HintView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.component.widget.rollviewpager.hintview.ShapeHintView;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.MViewPageAdapter;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalFunctionAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JctTopBarViewHolder extends BasePortalViewHolder {

    @BindView(com.belrebex.uban.R.id.card_view)
    View cardLayout;
    @BindView(com.belrebex.uban.R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(com.belrebex.uban.R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.content_layout)
    LinearLayout layout;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    @BindView(com.belrebex.uban.R.id.jct_loading)
    ImageView jctLoading;

    /**
     * Dot indicator for the app pages. It is assigned only when there are at least two pages, and
     * the page-change listener reads it to move the focused dot.
     */
    private ShapeHintView mHintView;

    /**
     * Listener added on the previous bind, kept so the next bind can remove it before adding its
     * own.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    private Context mContext;

    public ImageView getJctLoading() {
        return jctLoading;
    }

    public JctTopBarViewHolder(Activity activity, View rootView) {
        super(rootView);
        mContext = activity;
        ButterKnife.bind(this, rootView);
        // Binding must come first because rvFunction is only set by ButterKnife.bind. The grid has
        // four columns, matching the cap of four featured apps applied below.
        rvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    @Override
    public void setPortalComponent(boolean isCopy) {
        // Only style types 0 and 3 are drawn by this holder; any other style hides it and skips
        // all the work below.
        if (mComponent.getStyleType() != 0 && mComponent.getStyleType() != 3) {
            hide();
            return;
        }

        show();
        List<Customize> customizes = new ArrayList<>();
        // With banner config present, each item with a non-empty cover becomes one slide, using
        // its url as the action and its title as the name; items without a cover are dropped.
        // Without banner config, a single slide is made from the component's background image
        // alone.
        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getBgBanner() != null) {
            List<ConfigVo.DsItem> dsItems = mComponent.getConfigVo().getBgBanner().getDsItems();
            if (CollectionsUtil.isNotEmpty(dsItems)) {
                for (ConfigVo.DsItem dsItem : dsItems) {
                    if (!TextUtils.isEmpty(dsItem.getCover())) {
                        Customize customize = new Customize();
                        customize.setImgUrl(dsItem.getCover());
                        customize.setAction(dsItem.getUrl());
                        customize.setName(dsItem.getTitle());
                        customizes.add(customize);
                    }
                }
            }
        } else {
            Customize customize = new Customize();
            customize.setImgUrl(mComponent.getBgImage());
            customizes.add(customize);
        }

        // If the config had banner items but none had a cover, the list is empty and the banner
        // keeps whatever adapter it had before. Both hint delegate callbacks are empty, so
        // position changes are not reported anywhere.
        if (CollectionsUtil.isNotEmpty(customizes)) {
            show();
            BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, mContext, false);
            bannerView.setAdapter(adapter);
            bannerView.setHintViewDelegate(new RollPagerView.HintViewDelegate() {
                @Override
                public void setCurrentPosition(int position, HintView hintview) {
                }

                @Override
                public void initView(int length, int gravity, HintView hintview) {

                }
            });
            adapter.setData(customizes);
        }

        if (CollectionsUtil.isNotEmpty(mComponent.getFeatureApps())) {
            // The featured row is sized to the screen width minus 20dp. On every path where no
            // featured app resolves, its width is set to 0 so it takes no room.
            rvFunction.getLayoutParams().width = CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(20);
            List<FunctionDetail> functions = new ArrayList<>();
            // Each featured app id is looked up for the current org, and ids with no local record
            // are skipped. Once four apps are found, the rest are still looked up but not added.
            // Example: six ids where the second is unknown give apps 1, 3, 4 and 5.
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            for (FunctionDetail detail : mComponent.getFeatureApps()) {
                FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(detail.getAppId(), orgId);
                if (entity != null && functions.size() < 4) {
                    functions.add(FunctionMapper.INSTANCE.dbToVo(entity));
                }
            }
            if (CollectionsUtil.isNotEmpty(functions)) {
                PortalFunctionAdapter adapter = new PortalFunctionAdapter(mContext, com.belrebex.uban.R.layout.item_jct_function_icon4, functions);
                rvFunction.setAdapter(adapter);
            } else {
                rvFunction.getLayoutParams().width = 0;
            }
        } else {
            rvFunction.getLayoutParams().width = 0;
        }
        // Unlike the featured row, every resolved app is kept here. INVISIBLE rather than GONE
        // keeps the card's space in the layout when nothing resolves.
        if (CollectionsUtil.isNotEmpty(mComponent.getFunctionList())) {
            List<FunctionDetail> list = new ArrayList<>();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            for (FunctionDetail detail : mComponent.getFunctionList()) {
                FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(detail.getAppId(), orgId);
                if (entity != null) {
                    list.add(FunctionMapper.INSTANCE.dbToVo(entity));
                }
            }
            if (CollectionsUtil.isNotEmpty(list)) {
                setAppViewPager(list);
                cardLayout.setVisibility(View.VISIBLE);
            } else {
                cardLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            cardLayout.setVisibility(View.INVISIBLE);
        }

        // The listener from the previous bind is removed before a new one is added, so only one
        // is attached. It only moves the current indicator if it exists.
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    public void setAppViewPager(List<FunctionDetail> functions) {
        // The indicator container is emptied on every call, which drops the previous bind's hint
        // view before initHintView may add a new one.
        List<View> views = new ArrayList<View>();
        layout.removeAllViews();
        if (CollectionsUtil.isEmpty(functions)) {
            viewPager.setVisibility(View.GONE);
        } else {
            //支持4个一排
            int numPageCount = (int) Math.ceil(functions.size() / 4f);
            // Full size with weight 1, used only for the spacers that fill empty slots on the last
            // page. Pages hold four apps each: 6 apps give ceil(1.5) = 2 pages, and 4 apps give 1
            // page, which hides the indicator container.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            if (numPageCount <= 1) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
            // Each step builds one horizontal page from positions i to i+3 and puts a Space in
            // each slot past the end. With 6 apps, the second page holds apps 4 and 5 followed by
            // two spaces, so every page has four children.
            for (int i = 0; i <= functions.size() - 1; i += 4) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(create(functions.get(i), linearLayout));
                int index1 = i + 1;
                if (index1 < functions.size()) {
                    linearLayout.addView(create(functions.get(index1), linearLayout));
                } else {
                    Space space = new Space(mContext);
                    space.setLayoutParams(layoutParams);
                    linearLayout.addView(space);
                }

                int index2 = i + 2;
                if (index2 < functions.size()) {
                    linearLayout.addView(create(functions.get(index2), linearLayout));
                } else {
                    Space space = new Space(mContext);
                    space.setLayoutParams(layoutParams);
                    linearLayout.addView(space);
                }
                int index3 = i + 3;
                if (index3 < functions.size()) {
                    linearLayout.addView(create(functions.get(index3), linearLayout));
                } else {
                    Space space = new Space(mContext);
                    space.setLayoutParams(layoutParams);
                    linearLayout.addView(space);
                }
                views.add(linearLayout);
            }

            // The pager is reset to the first page before the indicator is built, so the indicator
            // starts on position 0.
            MViewPageAdapter pageAdapter = new MViewPageAdapter(views);
            viewPager.setAdapter(pageAdapter);
            viewPager.setCurrentItem(0);
            initHintView(numPageCount);
        }
    }

    /**
     * 初始化HintView
     */
    private void initHintView(int numPageCount) {
        // A single page needs no dots; in that case mHintView keeps any value from an earlier
        // bind.
        if (numPageCount < 2)
            return;
        // The anonymous subclass supplies the focused and normal dot drawables from app resources.
        mHintView = new ShapeHintView(mContext) {
            @Override
            public Drawable makeFocusDrawable() {
                return getResources().getDrawable(R.drawable.hint_app_focus);
            }

            @Override
            public Drawable makeNormalDrawable() {
                return getResources().getDrawable(R.drawable.hint_app_normal);
            }
        };
        // The indicator spans the parent width, has 5dp bottom padding and bottom-aligned params,
        // and shows one centred dot per page.
        mHintView.setPadding(0, 0, 0, CommonUtils.dp2px(5));
        RelativeLayout.LayoutParams layoutParams_hintview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_hintview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mHintView.setLayoutParams(layoutParams_hintview);
        mHintView.initView(numPageCount, Gravity.CENTER_HORIZONTAL);
        layout.addView(mHintView);

        // Syncs the focused dot with the pager, which is on page 0 after setAppViewPager.
        mHintView.setCurrent(viewPager.getCurrentItem());
    }

    private View create(FunctionDetail function, ViewGroup parent) {
        // Inflated with the page as parent but not attached, so the item gets its XML layout
        // params and the caller adds it itself. A click starts the captured app.
        View item = LayoutInflater.from(mContext).inflate(com.belrebex.uban.R.layout.layout_jct_function_viewpager_item, parent, false);
        TextView textView = item.findViewById(com.belrebex.uban.R.id.tv_function_name);
        textView.setText(function.getAppName());
        CommonUtils.setImgUrl((SimpleDraweeView) item.findViewById(R.id.sdv_icon), function.getIconUrl());
        item.setOnClickListener(v -> {
            AppCommonUtils.startApp(mContext, function);
        });
        return item;
    }


}
