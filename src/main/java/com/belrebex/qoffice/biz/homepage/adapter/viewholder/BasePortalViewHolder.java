/*
 * Base class for portal home-page rows. It styles a row's title, "more" link and card frame from
 * an element's config, then decides where the row's content comes from. setComponentData is the
 * entry point: it skips unchanged content, shows any cached copy, and asks the presenter to fetch
 * fresh content. The presenter answers through onGetPortalContent or showError, and both content
 * routes end in the subclass's setPortalComponent. mComponent and mContentVo keep the bound
 * element between binds, while show, hide and showEmptyView move the row between collapsed, empty
 * and filled states.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigman.wmzx.customcardview.library.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.homepage.ui.PortalContentPresenter;
import com.belrebex.qoffice.biz.homepage.ui.PortalContentView;
import com.belrebex.uban.R;

public abstract class BasePortalViewHolder extends RecyclerView.ViewHolder implements PortalContentView {
    // title
    private View titleView;
    /**
     * The data view last passed to showEmptyView; showError keeps it on screen instead of swapping
     * in the empty view.
     */
    private View dataView;
    private View progressView;
    protected TextView tvTitle;
    private View dividerView;
    protected TextView tvMore;
    protected View emptyView;
    protected SimpleDraweeView sdvTitle;
    protected CardView cardContainer;

    /**
     * The presenter reports back to this holder, so its results arrive in onGetPortalContent or
     * showError.
     */
    protected PortalContentPresenter mPresenter = new PortalContentPresenter(this);

    /**
     * Content of the last bound element, serialized to JSON in setComponentData to spot an
     * unchanged rebind.
     */
    private PortalContentVo mContentVo;
    /**
     * Null until the first setComponentData call that is not skipped; most later methods read
     * their config from it.
     */
    protected AppPortalElementVo mComponent;

    /**
     * Set from outside through setPortalInfo and read only by sendAnalyticsEvent.
     */
    protected AppPortalVo portalInfo;


    /**
     * A layout may lack any of these views, so later code checks most of them for null before use.
     */
    public BasePortalViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.ll_title);
        tvTitle = itemView.findViewById(com.belrebex.hwm.R.id.tv_title);
        tvMore = itemView.findViewById(R.id.tv_more);
        emptyView = itemView.findViewById(R.id.portal_empty_view);
        progressView = itemView.findViewById(R.id.loading);
        dividerView = itemView.findViewById(com.belrebex.hwm.R.id.view_divider);
        sdvTitle = itemView.findViewById(R.id.sdv_title);
        cardContainer = itemView.findViewById(R.id.card_container);
    }


    /**
     * True only once an element is bound and that element carries embedded content.
     */
    public boolean hasContent() {
        return mComponent != null && (mComponent.getContentVo() != null);
    }

    public void setComponentData(AppPortalElementVo component) {
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(component.getElementName())) {
                tvTitle.setText(component.getElementName());
            }

            if (component.getConfigVo() != null && !TextUtils.isEmpty(component.getConfigVo().getTitleColor())) {
                try {
                    tvTitle.setTextColor(Color.parseColor(component.getConfigVo().getTitleColor()));
                } catch (Exception e) {

                }

            }
        }

        if (tvMore != null) {
            tvMore.setVisibility(component.isShowMore() ? View.VISIBLE : View.GONE);
            if (component.getConfigVo() != null && !TextUtils.isEmpty(component.getConfigVo().getMoreText())) {
                tvMore.setText(component.getConfigVo().getMoreText());
            } else {
                tvMore.setText(R.string.portal_more);
            }
            tvMore.setTextColor(AppCommonUtils.getBrandColor(YbApplication.getInstance()));
        }
        if (titleView != null) {
            titleView.setVisibility(component.isShowTitle() ? View.VISIBLE : View.GONE);
        }

        if (sdvTitle != null) {
            if (component.getConfigVo() != null && !TextUtils.isEmpty(component.getConfigVo().getTitleIcon())) {
                // The title's parent must be a LinearLayout for this cast. With an icon the title
                // sits 10dp from it; without one it gets a 15dp left margin.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                params.leftMargin = CommonUtils.dp2px(10);

                sdvTitle.setVisibility(View.VISIBLE);
                CommonUtils.setImgUrlHeight(sdvTitle, component.getConfigVo().getTitleIcon(),
                        CommonUtils.dp2px(30));
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                params.leftMargin = CommonUtils.dp2px(15);
                sdvTitle.setVisibility(View.GONE);
            }
        }


        if (cardContainer != null) {
            if (component.showCardStyle()) {
                // The card must be the item root inside the RecyclerView for this cast. With a
                // shadow it gets 5dp side margins and 5dp elevation; without one it gets 10dp
                // sides, a 5dp bottom and a tiny nonzero elevation.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardContainer.getLayoutParams();
                if (component.showCardShadow()) {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = CommonUtils.dp2px(5);
                    layoutParams.rightMargin = CommonUtils.dp2px(5);
                    layoutParams.bottomMargin = 0;
                    cardContainer.setCardElevation(CommonUtils.dp2px(5));
                    cardContainer.setMaxCardElevation(CommonUtils.dp2px(5));
                } else {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = CommonUtils.dp2px(10);
                    layoutParams.rightMargin = CommonUtils.dp2px(10);
                    layoutParams.bottomMargin = CommonUtils.dp2px(5);
                    cardContainer.setCardElevation(0.0000001f);
                    cardContainer.setMaxCardElevation(0.0000001f);
                }
                // Both card variants get 10dp corners, and the divider is hidden because the card
                // edge already separates rows.
                cardContainer.setRadius(CommonUtils.dp2px(10));
                cardContainer.setContentPadding(0, 0, 0, 0);
                cardContainer.requestLayout();

                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE);
                }
            } else {
                // The flat style clears all margins, rounding and elevation, which undoes any
                // earlier card styling when a recycled holder gets a flat element.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardContainer.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                cardContainer.setCardElevation(0.0000001f);
                cardContainer.setMaxCardElevation(0.0000001f);
                cardContainer.setRadius(0);
                cardContainer.setContentPadding(0, 0, 0, 0);
                cardContainer.requestLayout();

                if (dividerView != null) {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }

            // An unparseable or missing background colour falls back to white, so a recycled row
            // never keeps the previous element's colour.
            if (component.getConfigVo() != null && !TextUtils.isEmpty(component.getConfigVo().getBgColor())) {
                try {
                    cardContainer.setCardBackgroundColor(Color.parseColor(component.getConfigVo().getBgColor()));
                } catch (Exception e) {
                    cardContainer.setCardBackgroundColor(YbApplication.getInstance().getResources().getColor(com.belrebex.push.R.color.c_white));
                }

            } else {
                cardContainer.setCardBackgroundColor(YbApplication.getInstance().getResources().getColor(com.belrebex.push.R.color.c_white));
            }

        }

        // Skip reloading when the same content is already bound, except for element types that always refresh
        if (needPortalData(component) && mComponent != null && StringUtils.equals(CommonUtils.toJson(mContentVo),
                component.getContent()) && mContentVo != null) {

            // Only element types 3, 5008 and 5009 fall through here and rebind even when their
            // content JSON is unchanged.
            if (component.getElementType() != 3 && component.getElementType() != 5008 &&
                    component.getElementType() != 5009) {
                LogUtil.e("tag", "setPortalComponent empty " + this + " " + mComponent.getContent());
                return;
            }
        }

        // The new element is stored before any loading starts, because the cache key, the request
        // and the later callbacks all read mComponent.
        mComponent = component;
        mContentVo = component.getContentVo();

        LogUtil.e("tag", "setPortalComponent mComponent " + mComponent.getContent());

        // If content must be fetched and none is embedded, a cached copy is drawn first (fromCache
        // true), then a network request is sent. Otherwise the subclass renders straight away with
        // fromCache false.
        if (needPortalData(component) && component.getContentVo() == null) {


            PortalContentVo content = PortalCache.getInstance().getContent(mComponent.getCacheKey());
            if (content != null) {
                LogUtil.e("tag", "setPortalComponent local " + this + " " + content.getItems());
                showPortalContent(content, false);
            }
            mPresenter.getPortalContent(mComponent.toAppRequest());
        } else {
            LogUtil.e("tag", "setPortalComponent false " + this);

            setPortalComponent(false);
        }


    }


    /**
     * For a card-style element the divider stays hidden whatever show says. This requires
     * mComponent to be set when a card container exists.
     */
    protected void showDividerView(boolean show) {
        if (dividerView != null) {

            if (cardContainer != null && mComponent.showCardStyle()) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(show ? View.VISIBLE : View.GONE);

            }
        }
    }

    /**
     * Passing true collapses the whole row. Passing false reaches showEmptyView with empty false,
     * which shows hasData and hides the empty view.
     */
    protected void setHide(boolean empty, View hasData) {

        if (empty) {
            hide();
        } else {
            showEmptyView(empty, hasData);
        }
    }

    /**
     * With no empty view in the layout, the data view is shown even when empty is true, and
     * dataView is left unchanged.
     */
    protected void showEmptyView(boolean empty, View hasData) {
        if (emptyView == null) {
            hasData.setVisibility(View.VISIBLE);
            return;
        }
        dataView = hasData;
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            hasData.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            hasData.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The flag is true when drawing from PortalCache, and false for fresh network content or
     * content the element already carried.
     */
    protected abstract void setPortalComponent(boolean fromCache);


    /**
     * Element type 13 never loads portal content, even when it asks for it.
     */
    private boolean needPortalData(AppPortalElementVo portalComponent) {
        return portalComponent.needPortalContent() && portalComponent.getElementType() != 13;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The spinner is always hidden. If real data is visible, including through its ancestors
     * (isShown), the error is ignored. Otherwise the empty view appears, or the row collapses when
     * there is none.
     */
    @Override
    public void showError(String errMsg) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (dataView != null && dataView.isShown()) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            hide();
        }
    }

    @Override
    public void onGetPortalContent(AppRequest appRequest, PortalContentVo portalContentVo) {
        showPortalContent(portalContentVo, true);
    }

    /**
     * Only network results are saved to the cache, under the current mComponent. The content
     * object is only logged and cached here, and the subclass receives just the inverted flag.
     */
    private void showPortalContent(PortalContentVo contentVo, boolean fromWeb) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }

        if (fromWeb) {
            PortalCache.getInstance().saveContent(mComponent, contentVo);
        }
        LogUtil.e("tag", "setPortalComponent web " + this + " " + contentVo.getItems());
        setPortalComponent(!fromWeb);

    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void onContentLoad() {

    }


    /**
     * Restores the item's visibility and wrap-content height only; the card container's visibility
     * and margins are left as hide() set them.
     */
    protected void show() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemView.setVisibility(View.VISIBLE);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * The row is collapsed to 1 px and made invisible rather than gone. The card's margins,
     * elevation and radius are also zeroed, with a -4dp top margin, and the card is set to GONE.
     */
    protected void hide() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemView.setVisibility(View.INVISIBLE);
        layoutParams.height = 1;
        itemView.setLayoutParams(layoutParams);

        if (cardContainer != null) {

            RecyclerView.LayoutParams recyclerLayoutParams = (RecyclerView.LayoutParams) cardContainer.getLayoutParams();
            recyclerLayoutParams.topMargin = -CommonUtils.dp2px(4);
            recyclerLayoutParams.leftMargin = 0;
            recyclerLayoutParams.rightMargin = 0;
            recyclerLayoutParams.bottomMargin = 0;
            cardContainer.setCardElevation(0f);
            cardContainer.setMaxCardElevation(0f);
            cardContainer.setRadius(0);
            cardContainer.setContentPadding(0, 0, 0, 0);
            cardContainer.requestLayout();
            cardContainer.setVisibility(View.GONE);
        }

        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
    }

    public void onShownChanged(boolean show) {

    }

    /**
     * Unparseable input, null included since parseFloat throws on it, yields 0. For example, "1.5"
     * gives 1.5f and "abc" gives 0.
     */
    protected float getFloatValue(String text) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns false only when it opened the element's configured "more" URL itself. It returns
     * true when nothing is bound or no URL is set.
     */
    protected boolean clickChildMore(Context context) {
        if (mComponent == null) {
            return true;
        }

        if (mComponent.getConfigVo() != null && mComponent.getConfigVo().getMoreAction() != null &&
                !TextUtils.isEmpty(mComponent.getConfigVo().getMoreAction().getUrl())) {
            CommonRedirectActivity.startActivity(context, mComponent.getConfigVo().getMoreAction().getUrl());
            return false;
        }

        return true;
    }

    /**
     * Replaces the literal placeholders portalName, portalId, elementName and elementId everywhere
     * in the event text. For example, "home_portalId_elementId" with portal 7 and element "e1"
     * becomes "home_7_e1". The event is sent only when an element with a non-empty id is bound.
     */
    protected void sendAnalyticsEvent(String event) {
        if (portalInfo != null) {
            if (!TextUtils.isEmpty(portalInfo.getPortalName())) {
                event = event.replace("portalName", portalInfo.getPortalName());
            }

            event = event.replace("portalId", portalInfo.getPortalId() + "");
        }

        if (mComponent != null) {
            if (!TextUtils.isEmpty(mComponent.getElementName())) {
                event = event.replace("elementName", mComponent.getElementName());
            }

            if (!TextUtils.isEmpty(mComponent.getElementId())) {
                event = event.replace("elementId", mComponent.getElementId());
                AnalyticsManager.getInstance().sendAnalyticsDot(event);
            }
        }

    }

    public void setPortalInfo(AppPortalVo portalInfo) {
        this.portalInfo = portalInfo;
    }
}
