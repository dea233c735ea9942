/*
 * Drives the homepage for an attached HomepageView. It loads a portal's layout, fetches the
 * content for each of its elements, fills the announcement element, and refreshes the app unread
 * counts. Data comes from PortalServiceManager or the announcement manager. Results go back
 * through HomepageView, a Handler.Callback, or an EventBus event. Each view call is guarded by
 * getView(), because the view may be detached before a result arrives.
 */
package com.belrebex.qoffice.biz.homepage.ui;

import android.os.Handler;
import android.os.Message;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.data.PortalServiceManager;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HomepagePresenter extends BaseRxPresenter<HomepageView> {

    private PortalServiceManager manager;


    public HomepagePresenter(HomepageView view) {
        attachView(view);
        manager = PortalServiceManager.getInstance();
    }


    /**
     * 查询首页的卡片信息
     */
    public void getPortalComponents(long portalId, boolean isRefresh) {
        // The isRefresh flag is passed straight to the manager. The final false argument goes to
        // the base class's subscribeIo.
        subscribeIo(manager.getAppPortal(portalId, isRefresh),
                new Callback<AppPortalVo>() {
                    @Override
                    public void processData(AppPortalVo appPortal) {
                        if (null != getView()) {
                            getView().onGetPortalComponentList(appPortal);
                        }
                    }

                    @Override
                    public void processError(Throwable e) {
                        // handleCommon turns the throwable into a code and a message, and only the
                        // message is shown.
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                            if (null != getView()) {
                                getView().showError(msg);
                            }
                        });

                    }
                }, false);
    }

    public void getElementDatas(List<AppPortalElementVo> appPortalElementVos) {
        // A null or empty list returns at once, so onGetElementDatas is not called for a portal
        // with no elements.
        if (CollectionsUtil.isEmpty(appPortalElementVos)) {
            return;
        }
        // One content request is built per element, from toAppRequest, in the order the elements
        // appear in the list.
        List<Observable<PortalContentVo>> requests = new ArrayList<>();
        for (AppPortalElementVo element : appPortalElementVos) {
            requests.add(manager.getPortalContent(element.toAppRequest()));
        }
        LogUtil.e("getPortalContent", "###portal### getElementDatas:" + requests.size());
        // zip subscribes to all the requests and combines their emissions. The combiner discards
        // them and returns an empty PortalContentVo, so only the end of the stream matters here.
        // If any single request errors, the whole zip fails.
        Observable.zip(requests, eles -> new PortalContentVo())
                .compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<PortalContentVo>() {
                    @Override
                    public void onNext(PortalContentVo s) {
                        LogUtil.e("tag", "###portal### onNext -> setPortalComponent");
                    }

                    // The view is notified on failure too, so it can finish loading even if only
                    // some elements got their content.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("tag", "###portal### onError -> setPortalComponent");

                        if (null != getView()) {
                            getView().onGetElementDatas();
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("tag", "###portal### onComplete -> setPortalComponent");
                        if (null != getView()) {
                            getView().onGetElementDatas();
                        }
                    }
                });
    }

    public void getAnnounceList(AppPortalElementVo element, Handler.Callback callback) {
        // The announcement data is requested for the current org. The subscription is kept in
        // mSubscription.
        mSubscription.add(ServiceManager.getInstance().getAnnouncementManager().getAnnounceData(AccountManager.getInstance()
                .getCurrentOrgId()).subscribeWith(new DisposableObserver<List<OrgAnnouEntity>>() {
            @Override
            public void onNext(List<OrgAnnouEntity> r) {
                ArrayList<ItemDTOVo> items = new ArrayList<>();
                // Items are built, and the callback is called, only for a non-empty list. An empty
                // or null result leaves the element's content as it was and does not notify the
                // callback.
                if (CollectionsUtil.isNotEmpty(r)) {
                    for (OrgAnnouEntity announceEntity : r) {
                        // Each item carries only the announcement title as its name, and the list
                        // keeps the server's order.
                        ItemDTOVo dto = new ItemDTOVo();
                        dto.setName(announceEntity.getTitle());
                        items.add(dto);
                    }
                    PortalContentVo content = element.getContentVo();
                    // When the element has no content yet, a new PortalContentVo is saved to the
                    // portal cache under the element's key, so the element reads the items back.
                    if (null == content) {
                        content = new PortalContentVo();
                        PortalCache.getInstance().saveContent(element, content);
                    }
                    content.setItems(items);
                    // An empty Message is enough here, because the callback only signals that the
                    // content has been updated.
                    callback.handleMessage(Message.obtain());
                }
            }

            // Errors are ignored, so the callback is not called when the fetch fails.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void getAppUnreadCount(ArrayList<Integer> result) {
        subscribeIo(manager.getAppUnreadCount(result), new Callback<TreeMap<Integer, Integer>>() {
            @Override
            public void processData(TreeMap<Integer, Integer> counts) {
                if (null != getView()) {
                    // The event is posted only while a view is attached; the manager has kept the
                    // counts for the badges.
                    EventBus.getDefault().post(new EventAppCenterLoad());
                }
            }

            // On failure nothing is posted, so listeners to EventAppCenterLoad are not told.
            @Override
            public void processError(Throwable e) {
            }
        }, false);
    }


}
