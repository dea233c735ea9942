/*
 * Shows several portal cards through one mini app with a fixed appId. setPortalComponent fetches
 * the app info when online, caches it in SharePrefsManager under "mini_card_" plus the appId, and
 * passes it to setSmallApp. When offline it uses the cached copy instead. initParam joins the
 * configured cards' ids and symbols into a query string, which addHomeUrlParam appends to homeUrl.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.mail.util.UrlEncodingHelper;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.NetworkUtils;
import com.belrebex.qoffice.biz.homepage.adapter.PortalComponentAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

public class MiniCardViewHolder extends MiniBaseViewHolder {

    /**
     * Null until initParam finds cards; while empty, addHomeUrlParam leaves homeUrl alone.
     */
    private String params;

    @Override
    protected void addHomeUrlParam() {
        if (!TextUtils.isEmpty(params)) {
            homeUrl = MiniSingleUtils.addHttpParameter(homeUrl, "", params);
        }
    }

    public MiniCardViewHolder(Fragment fragment, View itemView, PortalComponentAdapter mAdapter) {
        super(fragment, itemView, mAdapter);
        appId = 25003;
    }

    /**
     * Skips cards with no config or no componentSymbol. For example, cards (7, "x"), (8, no
     * config) and (9, "y") give ids "7,9" and symbols "x,y", each encoded with encodeUtf8. With no
     * cards at all it returns early, and params keeps its previous value.
     */
    @Override
    protected void initParam() {
        if (null == mComponent.getConfigVo() || !CollectionsUtil.isNotEmpty(mComponent.getConfigVo().getCards()))
            return;
        StringBuffer idsBuffer = new StringBuffer();
        StringBuffer symbolsBuffer = new StringBuffer();
        for (ConfigVo.CardVo card : mComponent.getConfigVo().getCards()) {
            if (card.getConfig() == null || TextUtils.isEmpty(card.getConfig().getComponentSymbol())) {
                continue;
            }
            if (!TextUtils.isEmpty(idsBuffer)) {
                idsBuffer.append(",");
            }
            idsBuffer.append(card.getAppId());
            if (!TextUtils.isEmpty(symbolsBuffer)) {
                symbolsBuffer.append(",");
            }
            symbolsBuffer.append(card.getConfig().getComponentSymbol());
        }
        params = "&multiple=1" + "&appId=" + UrlEncodingHelper.encodeUtf8(idsBuffer.toString()) + "&componentSymbol=" + UrlEncodingHelper.encodeUtf8(symbolsBuffer.toString());
    }

    /**
     * Returns at once if the frame already holds a pager, so rebinding or a reload tap does not
     * load the card twice. When there are no cards, it calls onContentLoad to clear the spinner
     * and timeout, then shows the empty view.
     */
    @Override
    public void setPortalComponent(boolean needOrder) {
        if (flMiniApp.getChildCount() > 0) {
            return;
        }
        SmallAppInfo smallAppInfo;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (mComponent.getConfigVo() == null ||
                !CollectionsUtil.isNotEmpty(mComponent.getConfigVo().getCards())) {
                onContentLoad();
                emptyView.setVisibility(View.VISIBLE);
                return;
            }


            showProgress();
            int height = mComponent.getConfigVo().getHeight();
            // A zero or negative configured height falls back to 100 dp for the frame's minimum
            // height.
            if (height <= 0) {
                height = 100;
            }
            flMiniApp.setMinimumHeight(CommonUtils.dp2px(height));

            MiniAppDownloadManager.getExperienceByAppId(mContext, appId, new DefaultCallback<SmallAppInfo>(mContext) {
                @Override
                protected void onDataSuccess(SmallAppInfo data) {
                    setSmallApp(data);
                    // Caches the fetched info so the offline branch can still load the card later.
                    SharePrefsManager.getInstance().setBean("mini_card_" + appId, data);
                }
            });
            emptyView.setVisibility(View.GONE);
        } else {
            // Offline: loads from the cached info, if any; without both the cache and config it
            // shows the empty view.
            smallAppInfo = SharePrefsManager.getInstance().getBean("mini_card_" + appId, SmallAppInfo.class);
            if (smallAppInfo != null && mComponent.getConfigVo() != null) {
                // As in the online branch, a missing config object shows the empty view.
                int height = mComponent.getConfigVo().getHeight();
                if (height <= 0) {
                    height = 100;
                }
                flMiniApp.setMinimumHeight(CommonUtils.dp2px(height));
                setSmallApp(smallAppInfo);
                emptyView.setVisibility(View.GONE);
            } else {
                onContentLoad();
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

}
