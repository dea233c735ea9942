/*
 * Redirect with no precondition: realExcute reports true, and launchResult opens MainActivity from
 * the given activity.
 */
package com.belrebex.core.common.redirect;

import android.app.Activity;

import com.belrebex.core.common.RedirectListener;
import com.belrebex.qoffice.biz.main.MainActivity;

public class MainRedirect extends BaseRedirectCommand {


    public MainRedirect(String id, RedirectListener listener) {
        super(id, listener);
    }

    @Override
    public void launchResult(Activity activity) {
        MainActivity.startActivity(activity);
    }

    @Override
    boolean realExcute(Activity activity) {
        // Returns true unconditionally; it does no checks and starts nothing.
        return true;
    }
}
