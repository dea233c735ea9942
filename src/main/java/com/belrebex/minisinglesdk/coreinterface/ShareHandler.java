/*
 * Host-supplied share hook; gets the Activity and a JSON string describing the mini-app.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.support.v4.app.FragmentActivity;

public interface ShareHandler {
    /**
     * 分享
     * @param appData App数据
     */
    void share(FragmentActivity activity, String appData);
}
