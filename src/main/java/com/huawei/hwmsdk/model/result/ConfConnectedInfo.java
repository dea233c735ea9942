/*
 * Holds two conference ids (confId and vmrConfId), the subject and the isCallTransConf flag.
 * Setters assign their value and return this so they chain, and getters only return fields. The
 * two ids are independent strings, and nothing here keeps them in step.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Conf connected info, as the native engine reports it in JSON.
 */
public class ConfConnectedInfo {
    private String vmrConfId;
    private String confId;
    private String confSubject;
    /**
     * False until setIsCallTransConf(true) is called.
     */
    private boolean isCallTransConf;

    public ConfConnectedInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfConnectedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfConnectedInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfConnectedInfo setIsCallTransConf(boolean isCallTransConf) {
        this.isCallTransConf = isCallTransConf;
        return this;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }
}
