/*
 * Adds platform, device and path settings on top of AppInfoParam and is in turn extended by
 * AndroidAppInfoParamPrivate. Each setter assigns one field and returns this object typed as
 * AppInfoParamPrivate, which lets calls be chained. No value is checked or converted: enums and
 * strings stay null and paths stay unset until their setters run.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.enums.PlatformType;
import com.huawei.hwmsdk.model.param.AppInfoParam;

public class AppInfoParamPrivate extends AppInfoParam {
    /**
     * Both enum fields, platformType and deviceLevel, hold whatever reference is passed, so
     * passing null clears an earlier value rather than being rejected.
     */
    private PlatformType platformType;
    private String terminalType;//小终端类型
    private String appVersion;//应用程序版本
    private String osName;//系统架构
    private String deviceModel;//设备型号
    private DevicePerformanceLevel deviceLevel;//设备性能信息
    /**
     * The four pc path fields are plain strings; nothing here checks that a path exists or is well
     * formed, and each can be set or left null independently of the others.
     */
    private String pcBsMoudlePath;
    private String pcBsMoudleCpuPath;
    private String pcSegProcPath;
    private String pcSegCoordPath;
    /**
     * The return type is this class, so in a chain that starts here the AndroidAppInfoParamPrivate
     * setters are only reachable after a cast.
     */
    public AppInfoParamPrivate setPlatformType(final PlatformType platformType)
    {
        this.platformType = platformType;
        return this;
    }

    public PlatformType getPlatformType()
    {
        return this.platformType;
    }

    public AppInfoParamPrivate setTerminalType(final String terminalType)
    {
        this.terminalType = terminalType;
        return this;
    }

    public String getTerminalType()
    {
        return this.terminalType;
    }

    public AppInfoParamPrivate setAppVersion(final String appVersion)
    {
        this.appVersion = appVersion;
        return this;
    }

    public String getAppVersion()
    {
        return this.appVersion;
    }

    public AppInfoParamPrivate setOsName(final String osName)
    {
        this.osName = osName;
        return this;
    }

    public String getOsName()
    {
        return  this.osName;
    }
	
    public AppInfoParamPrivate setDeviceModel(final String deviceModel)
    {
        this.deviceModel = deviceModel;
        return this;
    }

    public String getDeviceModel()
    {
        return this.deviceModel;
    }

    /**
     * Stores the enum reference as given; a later call replaces it, and passing null resets it to
     * the unset state.
     */
    public AppInfoParamPrivate setDeviceLevel(final DevicePerformanceLevel deviceLevel)
    {
        this.deviceLevel = deviceLevel;
        return this;
    }

    public DevicePerformanceLevel getDeviceLevel()
    {
        return this.deviceLevel;
    }

    public AppInfoParamPrivate setPcBsMoudlePath(final String pcBsMoudlePath)
    {
        this.pcBsMoudlePath = pcBsMoudlePath;
        return this;
    }

    public String getPcBsMoudlePath()
    {
        return this.pcBsMoudlePath;
    }

    public AppInfoParamPrivate setPcBsMoudleCpuPath(final String pcBsMoudleCpuPath)
    {
        this.pcBsMoudleCpuPath = pcBsMoudleCpuPath;
        return this;
    }

    public String getPcBsMoudleCpuPath()
    {
        return this.pcBsMoudleCpuPath;
    }

    public AppInfoParamPrivate setPcSegProcPath(final String pcSegProcPath)
    {
        this.pcSegProcPath = pcSegProcPath;
        return this;
    }

    public String getPcSegProcPath()
    {
        return this.pcSegProcPath;
    }

    public AppInfoParamPrivate setPcSegCoordPath(final String pcSegCoordPath)
    {
        this.pcSegCoordPath = pcSegCoordPath;
        return this;
    }

    public String getPcSegCoordPath()
    {
        return this.pcSegCoordPath;
    }
}
