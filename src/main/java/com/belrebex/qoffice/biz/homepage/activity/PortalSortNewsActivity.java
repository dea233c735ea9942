/*
 * Lists the news of one category of a sorted news element. With a category in the intent,
 * getPortalContent skips the base request: it calls PortalServiceApiWrapper.getSortNews, wraps the
 * items in a PortalContentVo and passes it to onGetPortalContent, the base class's result handler.
 * Without a category, the base class loads the element as its siblings do. The call runs on the
 * scheduler from TransformUtils.scheduleIo. Its subscription joins getmCompositeSubscription(),
 * which ties its disposal to that holder.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalNewsTextAdapter;
import com.belrebex.qoffice.biz.homepage.data.PortalServiceApiWrapper;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * All news of one category of a sorted news element.
 */
public class PortalSortNewsActivity extends BasePortalListActivity {

    /**
     * The category shown; null makes this page behave like a plain element list.
     */
    private ConfigVo.NewsDsBean mCategory;

    public static void startActivity(Context context, AppPortalElementVo element, ConfigVo.NewsDsBean category) {
        Intent intent = new Intent(context, PortalSortNewsActivity.class);
        IntentWrapper.putExtra(intent, "portal_module_entity", element);
        IntentWrapper.putExtra(intent, "portal_news_category", category);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the category is set before the base class starts any work
        // of its own.
        mCategory = (ConfigVo.NewsDsBean) IntentWrapper.getExtra(getIntent(), "portal_news_category");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPortalContent(AppPortalElementVo portalElementVo) {
        if (mCategory == null) {
            super.getPortalContent(portalElementVo);
            return;
        }
        // The category name replaces the base title each time content loads.
        titleTv.setText(mCategory.getCategoryName());
        // The first argument is fixed at 1, and the count is the element's configured showItemNum.
        // No page index is sent, so each call asks for that many items.
        getmCompositeSubscription().add(PortalServiceApiWrapper.getInstance()
                .getSortNews(1, portalElementVo.getConfigVo().getShowItemNum(), mCategory.getCategoryId())
                .compose(TransformUtils.<List<ItemDTOVo>>scheduleIo())
                .subscribeWith(new DisposableObserver<List<ItemDTOVo>>() {
                    @Override
                    public void onNext(List<ItemDTOVo> items) {
                        PortalContentVo contentVo = new PortalContentVo();
                        // The list is copied, and count is set to its size: e.g. 8 items give a
                        // count of 8.
                        contentVo.setItems(new ArrayList<>(items));
                        contentVo.setCount(items.size());
                        // The request is rebuilt from the element, so the base class handles this
                        // result as if its own request had answered.
                        onGetPortalContent(portalElementVo.toAppRequest(), contentVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show only the message; nothing is added to the list.
                        showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected int getTitleId() {
        return R.string.portal_more;
    }

    @Override
    protected CommonAdapter getAdapter() {
        return new PortalNewsTextAdapter(this, R.layout.layout_portal_news_text_item, mContentList);
    }
}
