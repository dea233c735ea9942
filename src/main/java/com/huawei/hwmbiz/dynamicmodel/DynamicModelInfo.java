/*
 * Mutable descriptor of one downloadable model: name, download url, model version, minimum client
 * version and a SHA-256 string, all filled through setters after the no-arg constructor, plus a
 * failure counter.
 */
package com.huawei.hwmbiz.dynamicmodel;

public class DynamicModelInfo {
    private String modelName;

    private String url;

    private String modelVersion;

    private String clientMinVersion;

    private String modelSHA256;

    /**
     * Starts at 0; this class only stores the count and never changes it on its own.
     */
    private int failTimes;

    public DynamicModelInfo() {
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setClientMinVersion(String clientMinVersion) {
        this.clientMinVersion = clientMinVersion;
    }

    public void setModelSHA256(String modelSHA256) {
        this.modelSHA256 = modelSHA256;
    }

    public String getUrl() {
        return url;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public String getClientMinVersion() {
        return clientMinVersion;
    }

    public String getModelSHA256() {
        return modelSHA256;
    }

    public int getFailTimes() {
        return failTimes;
    }

    public void setFailTimes(int failTimes) {
        this.failTimes = failTimes;
    }

}
