/*
 * Binds twelve service interfaces to their implementations, all under the one key "app". The key
 * is shared, and each entry is told apart by its interface class.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.belrebex.core.common.RedirectServiceImp;
import com.belrebex.core.common.WebViewServiceImp;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppUtilsServiceImp;
import com.belrebex.core.utils.MailServiceImp;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactServiceImp;
import com.belrebex.qoffice.biz.contacts.data.impl.SearchServiceImp;
import com.belrebex.qoffice.biz.im.ImServiceImp;
import com.belrebex.qoffice.biz.im.data.ConversationServiceImp;
import com.belrebex.qoffice.biz.login.data.AccountServiceImp;
import com.belrebex.qoffice.biz.workbench.NavigatorImp;
import com.belrebex.qoffice.biz.workbench.OrderCommonServiceImp;
import com.belrebex.router.service.AccountService;
import com.belrebex.router.service.AnalyticsService;
import com.belrebex.router.service.AppUtilsService;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.ConversationService;
import com.belrebex.router.service.ImService;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.NavigatorService;
import com.belrebex.router.service.OrderCommonService;
import com.belrebex.router.service.RedirectService;
import com.belrebex.router.service.SearchService;
import com.belrebex.router.service.WebViewService;

public class ServiceInit_4ba2bb12dec82177029b8a4696555b80 {
    public ServiceInit_4ba2bb12dec82177029b8a4696555b80() {
    }

    /**
     * Implementation classes are class literals, so renaming one breaks the build rather than
     * failing at lookup. AnalyticsService is backed by AnalyticsManager, and NavigatorService by
     * NavigatorImp.
     */
    public static void init() {
        ServiceLoader.put(AccountService.class, "app", AccountServiceImp.class, true);
        ServiceLoader.put(RedirectService.class, "app", RedirectServiceImp.class, true);
        ServiceLoader.put(ConversationService.class, "app", ConversationServiceImp.class, true);
        ServiceLoader.put(MailService.class, "app", MailServiceImp.class, true);
        ServiceLoader.put(OrderCommonService.class, "app", OrderCommonServiceImp.class, true);
        ServiceLoader.put(WebViewService.class, "app", WebViewServiceImp.class, true);
        ServiceLoader.put(SearchService.class, "app", SearchServiceImp.class, true);
        ServiceLoader.put(ImService.class, "app", ImServiceImp.class, true);
        ServiceLoader.put(NavigatorService.class, "app", NavigatorImp.class, true);
        ServiceLoader.put(AnalyticsService.class, "app", AnalyticsManager.class, true);
        ServiceLoader.put(ContactService.class, "app", ContactServiceImp.class, true);
        ServiceLoader.put(AppUtilsService.class, "app", AppUtilsServiceImp.class, true);
    }
}
