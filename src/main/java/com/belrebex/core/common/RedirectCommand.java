/*
 * Contract for a deep-link action run against an activity.
 */
package com.belrebex.core.common;

import android.app.Activity;

public interface RedirectCommand {

    /**
     * 是否被该命令拦截
     */
    boolean excute(Activity activity);
    void launchResult(Activity act);
}
