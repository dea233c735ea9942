/*
 * Integer constants for the red-packet protocol with no behavior: error codes 480 to 487 (481
 * listed last), RPMT_ values 0 and 1, RPS_ states 0 to 2, and RPT_ values with PRMT_OUT covering 0
 * to 2.
 */
package com.belrebex.protocol.redpackage;

public class RedPacketEnum {
    public static final int REDPE_PASSWORD_ERROR = 480;    //密码错误
    public static final int REDPE_CAN_NOT_PARTICIPANT = 482;    //不能参与该红包
    public static final int REDPE_HAVE_NO_NEW_PACKET = 483;    //没有新的红包
    public static final int REDPE_IS_SPONSER = 484;    //普通用户不能打开自己发送的红包
    public static final int REDPE_CONVERT_VALUE_ERROR = 485;    //兑换码错误
    public static final int REDPE_ON_CONVERT_RUNNING = 486;    //兑换正在进行中
    public static final int REDPE_NO_CONVERT_VALUE = 487;    //没用兑换码
    public static final int REDPE_HAVE_GETED = 481;    //已经领取过该红包

    public static final int RPMT_PARTICIPANT = 0;    //参与者红包
    public static final int RPMT_SPONSER = 1;    //发起者红包

    public static final int RPS_NULL = 0;    //未知状态，错误
    public static final int RPS_OPENED = 1;
    public static final int RPS_SENDED = 2;

    public static final int RPT_YD_TRAFFIC = 0;    //移动流量
    public static final int RPT_YD_MONEY = 1;    //移动现金
    /**
     * PRMT_OUT continues the numbering of the group above despite its different prefix.
     */
    public static final int PRMT_OUT = 2;

}
