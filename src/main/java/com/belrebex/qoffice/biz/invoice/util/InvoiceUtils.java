/*
 * Keeps one organization selected for invoice work in a static field shared by every caller.
 * setCurrentOrganization picks it from the account manager, and the getters read its id, name and
 * address, answering 0 or an empty string while nothing is set.
 */
package com.belrebex.qoffice.biz.invoice.util;

import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class InvoiceUtils {
    private static OrganizationVo sCurrentOrganization;

    public static void setCurrentOrganization(long orgId) {
        // An id of 0 means the account's current organization. An unknown id also falls back to
        // it, so the field stays null only if that lookup returns null as well.
        if (orgId == 0) {
            sCurrentOrganization = AccountManager.getInstance().getCurrentOrg();
        } else {
            sCurrentOrganization = AccountManager.getInstance().getOrganization(orgId);
            if (sCurrentOrganization == null) {
                sCurrentOrganization = AccountManager.getInstance().getCurrentOrg();
            }
        }
    }

    public static long getCurrentOrgId() {
        if (sCurrentOrganization == null) {
            return 0;
        }
        return sCurrentOrganization.id;
    }

    public static String getCurrentOrgName() {
        if (sCurrentOrganization == null) {
            return "";
        }
        return sCurrentOrganization.name;
    }

    public static String getCurrnetOrgAddr() {
        if (sCurrentOrganization == null) {
            return "";
        }
        return sCurrentOrganization.address;
    }

}
