/*
 * Request describing a new data conference: it wraps the DataconfParams join details and adds the
 * component flag, log, temp and annotation paths, option and device type, plus message fields read
 * through getters. Values are set after construction through the setters.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class NewConfMsg {
    private int componentFlag;

    private String confLogPath;

    private String confTempDir;

    private String annoPath;

    private int option;

    private Object deviceType;

    private DataconfParams confUriData;

    private int msgType;

    private String paramName;

    private Object paramData;

    private int ucMsgType;

    private int ucTokenType;

    private int ulUserID;

    private int userType;

    /**
     * Keeps the given DataconfParams reference; getConfUriData returns that same object, so later
     * changes to it show through.
     */
    public NewConfMsg(com.huawei.hwmconf.sdk.model.dataconf.entity.DataconfParams dataconfParams) {
        this.confUriData = dataconfParams;
    }

    public DataconfParams getConfUriData() {
        return confUriData;
    }

    public int getOption() {
        return option;
    }

    public void clear() {
    }

    public String getAnnoPath() {
        return annoPath;
    }

    /**
     * componentFlag is 0 until setComponentFlag is called.
     */
    public int getComponentFlag() {
        return componentFlag;
    }

    /**
     * msgType, paramName, paramData and the uc and user fields have no setter here, so they read 0
     * or null for each object.
     */
    public int getMsgType() {
        return msgType;
    }

    public int getnValue1() {
        return 0;
    }

    public int getnValue2() {
        return 0;
    }

    public String getParamName() {
        return paramName;
    }

    public Object getParamData() {
        return paramData;
    }

    public int getUcMsgType() {
        return ucMsgType;
    }

    public int getUcTokenType() {
        return ucTokenType;
    }

    public int getUlUserID() {
        return ulUserID;
    }

    public int getUserType() {
        return userType;
    }

    public void setComponentFlag(int componentFlag) {
        this.componentFlag = componentFlag;
    }

    public void setConfLogPath(String confLogPath) {
        this.confLogPath = confLogPath;
    }

    public void setConfTempDir(String confTempDir) {
        this.confTempDir = confTempDir;
    }

    public void setAnnoPath(String annoPath) {
        this.annoPath = annoPath;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setxDpi(int value) {
    }

    public void setyDpi(int value) {
    }

    /**
     * Stored as Object, so any device type value passes through unchanged.
     */
    public void setDeviceType(Object deviceType) {
        this.deviceType = deviceType;
    }

    public void setnHmeLevel(int value) {
    }

    public void setnSdkLevel(int value) {
    }

}
