/*
 * ApiResult subclass whose data is a single app info, the single-app counterpart of the
 * list-valued card result.
 */
package com.belrebex.minisinglesdk.api.model;

public class DetailBySecret extends ApiResult {

    private SmallAppInfo data;

    public SmallAppInfo getData() {
        return data;
    }

    public void setData(SmallAppInfo data) {
        this.data = data;
    }
}
