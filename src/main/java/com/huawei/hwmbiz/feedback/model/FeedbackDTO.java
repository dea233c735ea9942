package com.huawei.hwmbiz.feedback.model;

public class FeedbackDTO {
    private com.huawei.hwmbiz.feedback.model.FeedbackDTO.Description description;

    private com.huawei.hwmbiz.feedback.model.FeedbackDTO.TerminalInfo terminalInfo;

    private com.huawei.hwmbiz.feedback.model.FeedbackDTO.UserInfo userInfo;

    public FeedbackDTO() {
    }

    public void setDescription(com.huawei.hwmbiz.feedback.model.FeedbackDTO.Description description) {
        this.description = description;
    }

    public void setTerminalInfo(com.huawei.hwmbiz.feedback.model.FeedbackDTO.TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    public void setUserInfo(com.huawei.hwmbiz.feedback.model.FeedbackDTO.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static Object Description(String str, Object obj) {
        return null;
    }

    public static Object TerminalInfo(String str, Object obj) {
        return null;
    }

    public static Object UserInfo(Object obj, Object obj2, Object obj3, Object obj4) {
        return null;
    }

}
