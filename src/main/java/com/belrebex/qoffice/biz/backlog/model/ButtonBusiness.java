/*
 * Mutable pair of strings: the reason is given at construction and the sign url is set afterwards.
 */
package com.belrebex.qoffice.biz.backlog.model;

import java.io.Serializable;

/**
 * 待办按钮提交的业务对象, 以json字符串交给服务端: 审批理由和签名图片地址
 */
public class ButtonBusiness implements Serializable {

    private String approve_reason;
    private String approve_sign_url;

    /**
     * The only constructor takes just the reason. approve_sign_url stays null until
     * setApprove_sign_url is called.
     */
    public ButtonBusiness(String approve_reason) {
        this.approve_reason = approve_reason;
    }

    public String getApprove_reason() {
        return approve_reason;
    }

    public void setApprove_reason(String approve_reason) {
        this.approve_reason = approve_reason;
    }

    public String getApprove_sign_url() {
        return approve_sign_url;
    }

    public void setApprove_sign_url(String approve_sign_url) {
        this.approve_sign_url = approve_sign_url;
    }
}
