/*
 * Login error codes as int constants from 301 to 342. 341 has no constant, and all values are
 * distinct, so each code maps to one name. Each is a compile-time constant, so its value is copied
 * into the code that uses it, and changing a number means that code must be recompiled too.
 */
package com.belrebex.protocol.baaslogin;

/**
 * A plain class rather than a Java enum, so codes are compared as ints and nothing stops an
 * unknown int from appearing where one of these is expected. A new code must take an unused
 * number, such as 341 or one above 342, to keep codes unambiguous. 321 reports a successful
 * QR-code scan, so not every value here marks a failure.
 */
public class BaasloginEnum {

    /**
     * 错误码，不允许登录或者用户不存在
     */
    public static final int LOGIN_NO_USER_OR_NOT_ALLOW = 301;

    /**
     * 错误码，存在多个uid
     */
    public static final int LOGIN_MUL_UID = 302;

    /**
     * 错误码，验证码错误
     */
    public static final int LOGIN_CHECKCODE_ERROR = 303;

    /**
     * 错误码，验证码过期
     */
    public static final int LOGIN_CHECKCODE_TIMEOUT = 304;

    /**
     * 错误码，未设置登录密码
     */
    public static final int LOGIN_NO_PASSWD = 305;

    /**
     * 错误码，userid为空
     */
    public static final int LOGIN_USERID_EMPTY = 306;

    /**
     * 错误码，旧密码错误
     */
    public static final int LOGIN_OLD_PWD_ERROR = 307;

    /**
     * 错误码，密码错误
     */
    public static final int LOGIN_PWD_ERROR = 308;

    /**
     * 错误码，token错误
     */
    public static final int LOGIN_TOKEN_ERROR = 309;

    /**
     * 错误码，token过期
     */
    public static final int LOGIN_TOKEN_TIMEOUT = 310;

    /**
     * 错误码，数据库错误
     */
    public static final int LOGIN_DB_ERROR = 311;

    /**
     * 错误码，修改数据库出错
     */
    public static final int LOGIN_UPDATE_DB_ERROR = 312;

    /**
     * 错误码，发送验证码失败
     */
    public static final int LOGIN_SENDSMS_ERROR = 313;

    /**
     * 错误码，密码不能为空
     */
    public static final int LOGIN_PASSWD_EMPTY = 314;

    /**
     * 错误码，企业授权不允许登陆
     */
    public static final int LOGIN_NO_VALID_LICENSE = 315;

    /**
     * 错误码，要求客户端更新
     */
    public static final int LOGIN_NEED_UPDATE = 316;

    /**
     * 错误码，校验token失败
     */
    public static final int LOGIN_BUSINESS_TOKEN_ERROR = 317;

    /**
     * 错误码，校验token过期失败
     */
    public static final int LOGIN_BUSINESS_TOKEN_TIMEOUT = 318;

    /**
     * 错误码，二维码过期
     */
    public static final int LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT = 319;

    /**
     * 错误码，二维码未扫描
     */
    public static final int LOGIN_TWODIMENSIONCODE_NOT_SCAN = 320;

    /**
     * 错误码，二维码扫描成功
     */
    public static final int LOGIN_TWODIMENSIONCODE_SCAN_SUCCESS = 321;

    /**
     * 错误码，二维码确认超时
     */
    public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_TIMEOUT = 322;

    /**
     * 错误码，二维码确认错误
     */
    public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_ERROR = 323;

    /**
     * 错误码，二维码无token
     */
    public static final int LOGIN_TWODIMENSIONCODE_NO_TOKEN = 324;

    /**
     * 错误码，设备需要验证
     */
    public static final int LOGIN_DEVICE_NEED_VERIFY = 325;

    /**
     * 错误码，需要明文密码
     */
    public static final int LOGIN_NEED_PLAIN_PASSWORD = 326;

    /**
     * 错误码，账户未设置密码，需要设置密码
     */
    public static final int LOGIN_USER_NOT_SET_PASSWD = 327;

    /**
     * 错误码，账号无权限
     */
    public static final int LOGIN_NO_PRIVILEGE = 328;

    /**
     * 错误码，用户没有注册
     */
    public static final int LOGIN_NEED_REGISTER = 329;

    /**
     * 错误码，短信验证登录，验证码频繁
     */
    public static final int LOGIN_CHECKCODE_TOO_FREQUENCY = 330;

    /**
     * 错误码，手机号不允许登录网页
     */
    public static final int LOGIN_NOT_ALLOW_LOGIN_WEB = 331;

    /**
     * 错误码，4G登陆失败
     */
    public static final int LOGIN_CMCC_4G_ERROR = 332;

    /**
     * 错误码，第三方登陆失败。
     */
    public static final int LOGIN_ZHEJIANG_ENERGY_ERROR = 333;

    /**
     * 错误码，调用外部服务返回找不到
     */
    public static final int LOGIN_INVOKE_HY_FOUND_RET = 334;

    /**
     * 错误码，调用外部服务返回异常
     */
    public static final int LOGIN_HY_ERROR = 335;

    /**
     * 错误码，密码错误次数过多被锁定
     */
    public static final int LOGIN_WRONG_PASSWORD_LIMITED = 336;

    /**
     * 错误码，账号被锁定
     */
    public static final int LOGIN_ACCOUNT_LOCKED = 337;

    /**
     * 错误码，账号被禁止登录
     */
    public static final int LOGIN_ACCOUNT_FORBIDDEN = 338;

    /**
     * 错误码，账号正在被锁定
     */
    public static final int LOGIN_ACCOUNT_LOCKING = 339;

    /**
     * 错误码，账号需要验证
     */
    public static final int LOGIN_ACCOUNT_NEED_VERIFY = 340;

    /**
     * 错误码，多因子登陆
     */
    public static final int LOGIN_ACCOUNT_MULTI_FACTOR = 342;

}
