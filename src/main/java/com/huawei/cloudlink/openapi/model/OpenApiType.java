package com.huawei.cloudlink.openapi.model;

/**
 * Open API calls that user tracking follows, by the method name the API hook reports.
 */
public enum OpenApiType {
    LOGIN("login"),
    LOGIN_BY_APPID("loginByAppId"),
    CREATE_CONF("createConf"),
    JOIN_CONF("joinConf");

    private final String openApiName;

    OpenApiType(String openApiName) {
        this.openApiName = openApiName;
    }

    public String getOpenApiName() {
        return openApiName;
    }
}
