/*
 * Stores the web login and notify flags from the web status protocol in shared preferences, then
 * posts the login state as an EventWebLogin on the default EventBus. Web login confirmation is
 * accepted and does nothing.
 */
package com.belrebex.qoffice.biz.login.data.push;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.protocol.webstatus.WebStatusInterface;

import de.greenrobot.event.EventBus;

/**
 * Description: web登陆
 */
public class PushWebLogin extends WebStatusInterface {
    @Override
    protected void notifyWebStatus(boolean isLogin, boolean isNotify) {
        SharePrefsManager.getInstance().putBoolean("webstatus_isnotify", isNotify);
        SharePrefsManager.getInstance().putBoolean("webstatus_islogin", isLogin);
        EventWebLogin eventWebLogin = new EventWebLogin();
        eventWebLogin.isLogin = isLogin;
        EventBus.getDefault().post(eventWebLogin);
    }

    @Override
    protected void confirmWebLogin(String s, boolean b) {

    }
}
