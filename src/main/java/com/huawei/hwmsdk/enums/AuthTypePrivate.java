package com.huawei.hwmsdk.enums;

/**
 * 私有化支持的鉴权方式<br>
 * 
 */
public enum AuthTypePrivate {

    /**
     * Indicates account+password authentication.<br>
     * 帐号鉴权
     */
    AUTH_ACCOUNT_PRIVATE(0, "Indicates account+password authentication."
        + ":\u5e10\u53f7\u9274\u6743"),

    /**
     * Indicates the ticket authentication.<br> 中台toke登录usg
     */
    AUTH_MIDDLE_TOKEN_PRIVATE(1, "Indicates the ticket authentication."
        + ":\u4e2d\u53f0toke\u767b\u5f55usg"),

    /**
     * Indicates the app ID authentication.<br>
     * 应用ID鉴权
     */
    AUTH_APPID_PRIVATE(2, "Indicates the app ID authentication."
        + ":\u5e94\u7528ID\u9274\u6743"),

    /**
     * Indicates the android smart auth type.<br>
     * 安卓智慧屏
     */
    AUTH_AUTHCODE_PRIVATE(3, "Indicates the android smart auth type."
        + ":\u5b89\u5353\u667a\u6167\u5c4f"),

    /**
     * Indicates the register token auth type.<br>
     * 注册时鉴权
     */
    AUTH_REGISTER_TOKEN_PRIVATE(4, "Indicates the register token auth type."
        + ":\u6ce8\u518c\u65f6\u9274\u6743"),

    /**
     * Indicates the verifycode auth type.<br>
     * 验证码登录
     */
    AUTH_VERIFYCODE_PRIVATE(5, "Indicates the verifycode auth type."
        + ":\u9a8c\u8bc1\u7801\u767b\u5f55"),

    /**
     * Indicates the wechat auth type.<br>
     * 微信登录验证
     */
    AUTH_WECHAT_PRIVATE(6, "Indicates the wechat auth type."
        + ":\u5fae\u4fe1\u767b\u5f55\u9a8c\u8bc1"),

    /**
     * Indicates the refresh token auth type.<br>
     * usg长token登录usg
     */
    AUTH_USG_TOKEN_PRIVATE(7, "Indicates the refresh token auth type."
        + ":usg\u957ftoken\u767b\u5f55usg"),

    /**
     * Indicates the sso auth type.<br>
     * sso登录验证
     */
    AUTH_SSO_PRIVATE(8, "Indicates the sso auth type."
        + ":sso\u767b\u5f55\u9a8c\u8bc1"),

    /*最大值*/
    AUTH_TYPE_BUTT_PRIVATE(9, "TODO"),

    ;

    private int value;
    private String description;

    private AuthTypePrivate(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for values outside 0 to 9.
     */
    public static AuthTypePrivate enumOf(int value) {
        for (AuthTypePrivate atp : AuthTypePrivate.values()) {
            if (atp.getValue() == value) {
                return atp;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
