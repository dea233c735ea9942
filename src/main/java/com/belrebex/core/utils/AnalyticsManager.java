/*
 * Sends an analytics event for the logged-in user through BaasAnalysisClient. The one-argument
 * call forwards with an empty appId. The two-argument call returns early when nobody is logged in,
 * fills a DotInfoDTO from account data and fixed fields, and subscribes to a Completable that
 * makes the client call. Failures are only logged.
 */
package com.belrebex.core.utils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.protocol.baasanalysis.BaasAnalysisClient;
import com.belrebex.protocol.baasanalysis.DotInfoDTO;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.service.AnalyticsService;

import io.reactivex.Completable;

@RouterService(interfaces = AnalyticsService.class,key = "app", singleton = true)
public class AnalyticsManager implements AnalyticsService {

    /**
     * Lazy singleton: created on the first getInstance call and reused after that, with no
     * locking.
     */
    private static AnalyticsManager sInstance;

    public static AnalyticsManager getInstance() {

        if (sInstance == null) {
            sInstance = new AnalyticsManager();
        }

        return sInstance;
    }

    @Override
    public void sendAnalyticsDot(String eventId) {
        sendAnalyticsDot(eventId, "");
    }

    public void sendAnalyticsDot(String eventId, String appId) {
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }

        DotInfoDTO dto = new DotInfoDTO();
        dto.setPlatform(2);
        dto.setAppVersion("1.3.8");
        dto.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        try {
            // If the user id is null or not numeric, parseLong throws, the exception is ignored
            // and the uid is left unset.
            dto.setUid(Long.parseLong(AccountManager.getInstance().getUserId()));
        } catch (Exception e) {
        }
        // Every "appId" substring in the event id is replaced by appId, so with the one-argument
        // overload "open_appId" becomes "open_".
        dto.setEventId(eventId.replace("appId", appId));
        sendDot(dto).compose(TransformUtils.completablesSchedule()).subscribe(() -> {
        }, throwable -> LogUtil.e("AnalyticsManager", "dot failed: " + throwable + " event:" + dto.getEventId()));
    }

    private Completable sendDot(final DotInfoDTO dto) {
        return Completable.create(e -> {
            // The client call runs only on subscription. Anything it throws is routed by
            // Completable.create to the error handler above.
            LogUtil.e("AnalyticsManager",  BaasAnalysisClient.get().dotByClient(dto) + " event:" + dto.getEventId());
            e.onComplete();
        });
    }


}
