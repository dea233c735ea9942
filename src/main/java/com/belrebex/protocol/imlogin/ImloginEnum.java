/*
 * Integer constants for the login service. Result codes 301 to 338 cover login failures and
 * states, and small groups cover login type, enterprise kind, resend type and update type. The
 * groups reuse values such as 0, 1 and 2, so an int alone doesn't tell which group it comes from;
 * the field that carries it decides.
 */
package com.belrebex.protocol.imlogin;

public class ImloginEnum {

  /**
   * The result codes fill 301 to 338 with no gaps, so a new code needs a number outside that
   * range.
   */
  public static final int LOGIN_NO_USER_OR_NOT_ALLOW = 301;
  public static final int LOGIN_MUL_UID = 302;
  public static final int LOGIN_CHECKCODE_ERROR = 303;
  public static final int LOGIN_CHECKCODE_TIMEOUT = 304;
  public static final int LOGIN_NO_PASSWD = 305;
  public static final int LOGIN_USERID_EMPTY = 306;
  public static final int LOGIN_OLD_PWD_ERROR = 307;
  public static final int LOGIN_PWD_ERROR = 308;
  public static final int LOGIN_TOKEN_ERROR = 309;
  public static final int LOGIN_TOKEN_TIMEOUT = 310;
  public static final int LOGIN_DB_ERROR = 311;
  public static final int LOGIN_UPDATE_DB_ERROR = 312;
  public static final int LOGIN_SENDSMS_ERROR = 313;
  public static final int LOGIN_PASSWD_EMPTY = 314;
  public static final int LOGIN_NO_VALID_LICENSE = 315;
  public static final int LOGIN_NEED_UPDATE = 316;
  public static final int LOGIN_BUSINESS_TOKEN_ERROR = 317;
  public static final int LOGIN_BUSINESS_TOKEN_TIMEOUT = 318;
  /**
   * Listed out of numeric order: 324 sits between 318 and 319 here.
   */
  public static final int LOGIN_TWODIMENSIONCODE_NO_TOKEN = 324;
  public static final int LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT = 319;
  public static final int LOGIN_TWODIMENSIONCODE_NOT_SCAN = 320;
  public static final int LOGIN_TWODIMENSIONCODE_SCAN_SUCCESS = 321;
  public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_TIMEOUT = 322;
  public static final int LOGIN_TWODIMENSIONCODE_CONFIRM_ERROR = 323;
  public static final int LOGIN_DEVICE_NEED_VERIFY = 325;
  public static final int LOGIN_NEED_PLAIN_PASSWORD = 326;
  public static final int LOGIN_USER_NOT_SET_PASSWD = 327;
  public static final int LOGIN_NO_PRIVILEGE = 328;
  public static final int LOGIN_NEED_REGISTER = 329;
  public static final int LOGIN_CHECKCODE_TOO_FREQUENCY = 330;
  public static final int LOGIN_NOT_ALLOW_LOGIN_WEB = 331;
  public static final int LOGIN_CMCC_4G_ERROR = 332;
  public static final int LOGIN_ZHEJIANG_ENERGY_ERROR = 333;
  public static final int LOGIN_INVOKE_HY_FOUND_RET = 334;
  public static final int LOGIN_HY_ERROR = 335;
  public static final int LOGIN_WRONG_PASSWORD_LIMITED = 336;
  public static final int LOGIN_ACCOUNT_LOCKED = 337;
  public static final int LOGIN_ACCOUNT_FORBIDDEN = 338;
  
  //登录类型
  public static final int ACCOUNT_LOGIN_TYPE_LOGINID = 0;
  public static final int ACCOUNT_LOGIN_TYPE_MOBILE = 1;
  
  //认证
  public static final int AUTHENTICATION_ENTERPRISE = 1;
  /**
   * TEAM_ENTERPRISE shares the value 2 with VOICE and PROMPT_UPDATE.
   */
  public static final int TEAM_ENTERPRISE = 2;

  //重发类型
  public static final int SEND_FIRST = 0;
  /**
   * VOICE below takes 2, the next value after SEND_SEC.
   */
  public static final int SEND_SEC = 1;
  //通话
  public static final int VOICE = 2;
  
  //更新类型
  public static final int NO_NEED_UPDATE = 0; //不需要更新
  public static final int SILENT_UPDATE = 1; //静默更新，直接安装apk
  public static final int PROMPT_UPDATE = 2; //提示有新版本，消息框
  public static final int FORCE_UPDATE = 3; //强制更新
  
}
