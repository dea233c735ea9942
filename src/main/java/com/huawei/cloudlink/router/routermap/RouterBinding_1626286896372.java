/*
 * Builds a new map on each call, from route URIs to the class names of the contact screens and of
 * a hybrid web view activity.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1626286896372 {
    public HashMap bind() {
        // These keys carry no query string; all but the galaxy route end in the target activity's
        // simple name.
        HashMap router = new HashMap();
        router.put("cloudlink://hwmeeting/AddContactActivity","com.huawei.contact.AddContactActivity" );
        router.put("cloudlink://hwmeeting/ContactPageActivity","com.huawei.contact.ContactPageActivity" );
        router.put("cloudlink://hwmeeting/EditContactActivity","com.huawei.contact.EditContactActivity" );
        router.put("cloudlink://hwmeeting/galaxy","com.huawei.hwmclink.webview.view.GalaxyHybridActivity" );
        router.put("cloudlink://hwmeeting/ContactDetailActivity","com.huawei.contact.ContactDetailActivity" );
        router.put("cloudlink://hwmeeting/ContactSearchActivity","com.huawei.contact.ContactSearchActivity" );
        return router;
    }
}
