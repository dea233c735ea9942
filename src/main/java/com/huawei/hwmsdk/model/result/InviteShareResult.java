package com.huawei.hwmsdk.model.result;

/**
 * 获取共享邀请信息
 */
public class InviteShareResult {
    /**
     * Plain int code; no range is checked here, and an unset field reads as 0.
     */
    private int operType; // 操作类型
    private int userId; // 参会者id

    public InviteShareResult setOperType(int operType) {
        this.operType = operType;
        return this;
    }

    public int getOperType() {
        return operType;
    }

    /**
     * Chaining setter; the id is stored as given, with no check that it names a real attendee.
     */
    public InviteShareResult setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
        return userId;
    }
}
