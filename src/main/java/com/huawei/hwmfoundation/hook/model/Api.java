package com.huawei.hwmfoundation.hook.model;

/**
 * One API call, named "Class.method", as reported to user tracking.
 */
public class Api {
    private String apiName;

    public Api(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
