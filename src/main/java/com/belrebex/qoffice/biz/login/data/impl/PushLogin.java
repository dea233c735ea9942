/*
 * Reacts to SCImpl callbacks: a forced disconnect logs the account out and announces it, while
 * logoff and session renewal are accepted and ignored.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;
import com.belrebex.protocol.im.imsc.SCImpl;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.EventLogout;

import de.greenrobot.event.EventBus;

public class PushLogin extends SCImpl {


    @Override
    public void forceDisconnect(int reason) {
        LogUtil.login("PushLogin", "forceDisconnect");
        AccountManager.getInstance().logout(false);
        EventLogout eventLogout = new EventLogout();
        eventLogout.errorMsg = ApplicationContext.getInstance().getString(R.string.RET_LOGINOUT);
        // Posted sticky, so a subscriber that registers after the disconnect still receives the
        // logout event.
        EventBus.getDefault().postSticky(eventLogout);
    }

    @Override
    public void logoff() {
    }

    @Override
    public void renewLoginSession(int serviceId, byte[] data) {
    }

}
