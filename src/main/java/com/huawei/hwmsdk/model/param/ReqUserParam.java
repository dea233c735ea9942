/*
 * Pairs a user id string with an int update time; each setter returns this, so both can be set in
 * one chained call.
 */
package com.huawei.hwmsdk.model.param;

public class ReqUserParam {

    private String userId;

    private int updateTime;

    public ReqUserParam setUserId(String userId) {
        this.userId = userId; return this;
    }

    public String getUserId() {
        return userId;
    }

    public ReqUserParam setUpdateTime(int updateTime) {
        this.updateTime = updateTime; return this;
    }

    public int getUpdateTime() {
        return updateTime;
    }

}
