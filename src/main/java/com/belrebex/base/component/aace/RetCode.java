/*
 * Result codes for the connection layer: zero is success and every failure is negative. Transport
 * and call errors are in the -90xxx range, and client-side errors are in the -80xxx range.
 */
package com.belrebex.base.component.aace;

public class RetCode {
    public static final int RET_SUCCESS       =       0;

    public static final int RET_TIMEOUT       =   -90001;    //超时
    public static final int RET_DISCONN       =   -90002;    //掉线
    public static final int RET_NOINTERFACE   =   -90003;    //接口不存在
    public static final int RET_NOMATHOD      =   -90004;    //方法不存在
    public static final int RET_NORESPONSE    =   -90005;    //空包
    public static final int RET_INVALID       =   -90006;    //无效参数
    public static final int RET_NOSERVER      =   -90007;    //无服务器
    public static final int RET_FAILURE       =   -90008;
    public static final int RET_UNKNOWN       =   -90099;    //未知错误
    public static final int RET_UNUSE         =   -90100;    //未启用

    public static final int ERROR_NETWORK     =   -80001;     //无网络

    public static final int ERROR_ADMIN_EXIST =   -80002;     // 该手机的管理员已存在
}
