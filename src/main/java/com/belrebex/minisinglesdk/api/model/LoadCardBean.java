/*
 * Pair of flags for one card load, kept by key in ResultCardBean's result map.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

public class LoadCardBean implements Serializable {

    //当webview 已存在url 为相对路径时，更新其path和version
    public boolean updated;
    //有更新，不需要在调用更新，只需加载url即可
    public boolean loaded;
}
