/*
 * Runs the home page's portal requests as RxJava observables. Each wraps one blocking server call
 * in Observable.create, so it runs at subscription on the subscriber's scheduler. Each starts with
 * BaseManager's connection check and emits nothing more when that fails. Result 0 means success;
 * any other code becomes an AceException. Results are also stored: the portal and menu lists in
 * SharePrefsManager, element contents in PortalCache, and unread counts per app. getAppPortal can
 * emit twice, cached then fresh.
 */
package com.belrebex.qoffice.biz.homepage.data;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.BaseConstants;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.portal.AppMenu;
import com.belrebex.protocol.portal.AppPortal;
import com.belrebex.protocol.portal.AppPortalServiceClient;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.protocol.portal.AppSite;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.AppSiteVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.homepage.model.mapper.PortalComponentMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Portal requests of the home page: the portal with its elements, element contents, the menu tree
 * of a group and the menu configuration. Contents are kept in PortalCache.
 */
public class PortalServiceManager extends BaseManager {

    private static PortalServiceManager sInstance;

    public static synchronized PortalServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new PortalServiceManager();
        }
        return sInstance;
    }

    private String portalKey(long portalId) {
        // Holds both the user id and the portal id, so two users on one device keep separate saved
        // portals.
        return "portal_" + AccountManager.getInstance().getUserId() + "_" + portalId;
    }

    /**
     * Without a refresh, the portal saved last time is given first; the server's answer follows
     * and is saved.
     */
    public Observable<AppPortalVo> getAppPortal(final long portalId, final boolean isRefresh) {
        return Observable.create((ObservableOnSubscribe<AppPortalVo>) e -> {
            // The saved portal is emitted before the connection check, so offline subscribers
            // still get it. A refresh skips it and waits for the server.
            if (!isRefresh) {
                AppPortalVo cache = SharePrefsManager.getInstance().getBean(portalKey(portalId), AppPortalVo.class);
                if (cache != null) {
                    e.onNext(cache);
                }
            }
            if (!isThereInternetConnection(e)) {
                return;
            }
            AppPortal portal = new AppPortal();
            // The portal of the current organisation is asked for and filled into portal in place.
            int result = AppPortalServiceClient.get().portalRecordById(portalId,
                    AccountManager.getInstance().getCurrentOrgId(), portal);
            if (result == 0) {
                AppPortalVo vo = PortalComponentMapper.INSTANCE.portalToVo(portal);
                // Saved before it is emitted, so the next call without a refresh starts from this
                // copy.
                SharePrefsManager.getInstance().setBean(portalKey(portalId), vo);
                e.onNext(vo);
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Observable<PortalContentVo> getPortalContent(final AppRequest request) {
        return Observable.create((ObservableOnSubscribe<PortalContentVo>) e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            MutableString response = new MutableString();
            int result = AppPortalServiceClient.get().getContentById(request, response);
            if (result == 0) {
                // The answer is a JSON string parsed here, not a typed object from the client.
                PortalContentVo vo = Jsons.fromJson(response.get(), PortalContentVo.class);
                // RxJava 2 refuses null in onNext, so an unparsable or empty answer becomes an
                // empty content. That empty content also overwrites the cached entry.
                if (vo == null) {
                    vo = new PortalContentVo();
                }
                // The key must match PortalCache.getContent(AppRequest): e.g. id 12 with page size
                // 5 is stored as "12size5".
                PortalCache.getInstance().saveContent(request.getId() + "size" + request.getPageSize(), vo);
                e.onNext(vo);
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Observable<List<AppMenuVo>> getTabList(final long groupId) {
        return Observable.create((ObservableOnSubscribe<List<AppMenuVo>>) e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            ArrayList<AppMenu> menus = new ArrayList<>();
            int result = AppPortalServiceClient.get().menuRecordsByGroupId(groupId, 0, menus);
            if (result == 0) {
                // Other groups get keys with the group id appended, e.g. group 3 uses
                // "portal_portal_menu3". These keys hold no user id, unlike portalKey.
                List<AppMenuVo> list = PortalComponentMapper.INSTANCE.menuListToVo(menus);
                // the main tabs (group 0) are kept as MainActivity and AppCommonUtils.containTab read them
                SharePrefsManager.getInstance().setBean(groupId == 0 ? BaseConstants.PORTAL_TAB_LIST : "portal_portal_menu" + groupId, list);
                e.onNext(list);
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Observable<AppSiteVo> getMenuConfig() {
        return Observable.create((ObservableOnSubscribe<AppSiteVo>) e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            AppSite site = new AppSite();
            // The site is filled in place. Unlike the other calls here, the result is emitted
            // without being stored.
            int result = AppPortalServiceClient.get().getMenuConfig(0,
                    AccountManager.getInstance().getCurrentOrgId(), site);
            if (result == 0) {
                e.onNext(PortalComponentMapper.INSTANCE.portalToVo(site));
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    /**
     * Unread counts of the marked apps, by app id; each is kept for the app's badge.
     */
    public Observable<TreeMap<Integer, Integer>> getAppUnreadCount(final ArrayList<Integer> appIds) {
        return Observable.create((ObservableOnSubscribe<TreeMap<Integer, Integer>>) e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            TreeMap<Integer, Integer> counts = new TreeMap<>();
            int result = WorkNumClient.get().getNums(appIds, AccountManager.getInstance().getCurrentOrgId(), counts);
            if (result == 0) {
                // Each count is stored under FUNCTION_UNREAD_COUNT followed by the app id, e.g.
                // app 5 uses that constant plus "5". Apps missing from the answer keep their old
                // stored count.
                for (Integer appId : counts.keySet()) {
                    SharePrefsManager.getInstance().putInt(BaseConstants.FUNCTION_UNREAD_COUNT + appId, counts.get(appId));
                }
                e.onNext(counts);
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }
}
