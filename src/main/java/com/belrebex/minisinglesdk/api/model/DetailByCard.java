/*
 * ApiResult subclass whose data is a list of app infos, one per card, for requests that load
 * several cards at once.
 */
package com.belrebex.minisinglesdk.api.model;

import java.util.ArrayList;

public class DetailByCard extends ApiResult {
    /**
     * 同时有几个卡片需要加载
     */

    private ArrayList<SmallAppInfo> data;

    public ArrayList<SmallAppInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SmallAppInfo> data) {
        this.data = data;
    }
}
