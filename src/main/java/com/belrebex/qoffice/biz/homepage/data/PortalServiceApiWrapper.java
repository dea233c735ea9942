/*
 * Loads sorted news as RxJava observables. getPortalContent only forwards to PortalServiceManager.
 * getSortNews wraps the blocking InformationServiceClient.queryNewsList call in Observable.create,
 * so it runs at subscription on the subscriber's scheduler. Each NewsPortal goes through
 * PortalComponentMapper to a NewsPortalVo. Its fields are then copied into an ItemDTOVo, so news
 * rows use the same item type as other portal content.
 */
package com.belrebex.qoffice.biz.homepage.data;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.newsportal.InformationServiceClient;
import com.belrebex.protocol.newsportal.NewsPortal;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.NewsPortalVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.homepage.model.mapper.PortalComponentMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Server calls of the sorted news element: its content (with the categories) and the news of one
 * category, turned into portal items.
 */
public class PortalServiceApiWrapper extends BaseManager {

    private static PortalServiceApiWrapper sInstance;

    public static synchronized PortalServiceApiWrapper getInstance() {
        if (sInstance == null) {
            sInstance = new PortalServiceApiWrapper();
        }
        return sInstance;
    }

    public Observable<PortalContentVo> getPortalContent(AppRequest request) {
        return PortalServiceManager.getInstance().getPortalContent(request);
    }

    public Observable<List<ItemDTOVo>> getSortNews(final int categoryType, final int count, final long category) {
        return Observable.create((ObservableOnSubscribe<List<ItemDTOVo>>) e -> {
            // The emitter goes to the connection check. When that check fails, this lambda returns
            // without emitting anything of its own.
            if (!isThereInternetConnection(e)) {
                return;
            }
            // Only one category is queried per call.
            ArrayList<Long> categories = new ArrayList<>();
            categories.add(category);
            ArrayList<NewsPortal> newsList = new ArrayList<>();
            // newsList is filled in place; the value written into the MutableLong is not read.
            int result = InformationServiceClient.get().queryNewsList(categoryType, count, 0, 0, categories, 0,
                    newsList, new MutableLong());
            // 0 means success; any other code reaches the subscriber wrapped in an AceException.
            if (result == 0) {
                // The fields change meaning: the cover image goes to url, the news page to action,
                // the attachment to fileAction, and the news type to type.
                List<ItemDTOVo> items = new ArrayList<>(newsList.size());
                for (NewsPortal news : newsList) {
                    NewsPortalVo vo = PortalComponentMapper.INSTANCE.sortNewsToVo(news);
                    ItemDTOVo item = new ItemDTOVo();
                    item.setItemId(vo.getId());
                    item.setName(vo.getTitle());
                    item.setDesc(vo.getDigest());
                    item.setUser(vo.getPublisher());
                    item.setUrl(vo.getCoverImg());
                    item.setAction(vo.getUrl());
                    item.setFileAction(vo.getAttachmentUrl());
                    item.setTime(vo.getGmtPublish());
                    item.setMultiImgs(vo.getMoreImg());
                    item.setType(vo.getBaasNewsType());
                    items.add(item);
                }
                // One list is emitted, then the stream completes, so subscribers get a single
                // onNext per subscription.
                e.onNext(items);
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }
}
