package com.huawei.hwmsdk.model.result;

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
