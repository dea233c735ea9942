/*
 * Opens the person detail page through the router. It passes the current organization id from the
 * account service together with the given uid and name.
 */
package com.belrebex.router.Navigator;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.router.RouterConstants;
import com.belrebex.router.SimpleRouter;

/**
 * 跳转到个人详情页面
 */

public class PersonDetailNavigator {

    /**
     * No request code is set, so no result comes back to the caller.
     */
    public static void startActivity(Context context, String name, String uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", SimpleRouter.getAccountService().getCurrentOrgId());
        bundle.putString("UID", uid);
        bundle.putString("NAME", name);
        DefaultUriRequest request = new DefaultUriRequest(context, RouterConstants.PERSON_DETAIL_ACTIVITY);
        request.putExtras(bundle);
        request.start();
    }
}
