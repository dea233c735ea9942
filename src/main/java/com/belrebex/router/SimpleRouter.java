/*
 * Looks up the account and contact services registered under MODULE_APP. The shortcut getters read
 * the current user's id, name, phone and time from the account service. Each call repeats the
 * Router.getService lookup, because nothing is cached here.
 */
package com.belrebex.router;

import com.sankuai.waimai.router.Router;
import com.belrebex.router.service.AccountService;
import com.belrebex.router.service.ContactService;

public class SimpleRouter {

    public static AccountService getAccountService() {
        return Router.getService(AccountService.class, RouterConstants.MODULE_APP);
    }

    public static ContactService getContactService() {
        return Router.getService(ContactService.class, RouterConstants.MODULE_APP);
    }

    public static String getUid() {
        return getAccountService().getUserId();
    }

    public static long getNowTime() {
        return getAccountService().getNowTime();
    }

    public static String getName() {
        return getAccountService().getUserName();
    }

    public static String getPhone() {
        return getAccountService().getPhone();
    }
}
