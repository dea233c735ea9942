/*
 * Carries fifteen string attributes describing the client app, device, system, access and tenant,
 * each written by a setter that returns this so a caller can fill them in one chain. No value is
 * parsed or checked, and any field left unset reads back as null.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "utils public param", handed to the native engine.
 */
public class UtilsPublicParam {
    private String version;
    /**
     * Kept as an opaque string that nothing here formats or derives, so callers supply it fully
     * formed.
     */
    private String deviceId;
    private String brand;
    private String deviceModel;
    private String cpu;
    /**
     * Held as a String rather than a width and height pair, so any formatting is left to the
     * caller and whoever reads it.
     */
    private String resolution;
    private String appId;
    private String language;
    private String osVersion;
    private String carrier;
    /**
     * access and accessSubtype are independent fields, and setting one never fills or clears the
     * other.
     */
    private String access;
    private String accessSubtype;
    /**
     * tenantId and channelId are plain strings with no defaults, so a request built without them
     * carries null.
     */
    private String tenantId;
    private String channelId;
    /**
     * Kept apart from osVersion, so each must be set separately.
     */
    private String osName;

    public UtilsPublicParam setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public UtilsPublicParam setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public UtilsPublicParam setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public UtilsPublicParam setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public UtilsPublicParam setCpu(String cpu) {
        this.cpu = cpu;
        return this;
    }

    public String getCpu() {
        return cpu;
    }

    public UtilsPublicParam setResolution(String resolution) {
        this.resolution = resolution;
        return this;
    }

    public String getResolution() {
        return resolution;
    }

    public UtilsPublicParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public UtilsPublicParam setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public UtilsPublicParam setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public UtilsPublicParam setCarrier(String carrier) {
        this.carrier = carrier;
        return this;
    }

    public String getCarrier() {
        return carrier;
    }

    public UtilsPublicParam setAccess(String access) {
        this.access = access;
        return this;
    }

    public String getAccess() {
        return access;
    }

    public UtilsPublicParam setAccessSubtype(String accessSubtype) {
        this.accessSubtype = accessSubtype;
        return this;
    }

    public String getAccessSubtype() {
        return accessSubtype;
    }

    public UtilsPublicParam setTenantId(String tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public String getTenantId() {
        return tenantId;
    }

    public UtilsPublicParam setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public UtilsPublicParam setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public String getOsName() {
        return osName;
    }
}
