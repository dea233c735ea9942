package com.huawei.hwmsdk.model.result;

/**
 * Url info, as the native engine reports it in JSON.
 */
public class UrlInfo {
    private String url;

    public UrlInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
