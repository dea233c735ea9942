/*
 * Holds card load results in an eagerly created string-keyed map, together with the WebView,
 * callback id and data size they go with.
 */
package com.belrebex.minisinglesdk.api.model;

import android.webkit.WebView;

import java.io.Serializable;
import java.util.HashMap;

public class ResultCardBean implements Serializable {

    public HashMap<String, LoadCardBean> result = new HashMap<>();
    public LoadCardBean loadCardBean;

    public WebView mWebView;
    public String callbackId;
    public int dataSize;
}
