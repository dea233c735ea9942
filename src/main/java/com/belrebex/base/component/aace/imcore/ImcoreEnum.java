/*
 * Integer result-code constants, 201 to 205 and 221, each with a note on its meaning; callers can
 * compare them with the int codes the client methods return.
 */
package com.belrebex.base.component.aace.imcore;

public class ImcoreEnum {
    public static final int QLOGIN_INVLID_KEYID  = 201 ;       // id错误，或者已经过期了
    public static final int QLOGIN_INVLID_SESSION  = 202 ;     // session错误
    public static final int QLOGIN_MISMATCH_DEVID  = 203 ;     // devId不匹配
    public static final int QLOGIN_MISMATCH_VERSION  = 204 ;   // 协议版本不匹配
    public static final int QLOGIN_TIME_EXPIRE  = 205 ;        // 超通信限制
    public static final int INVALID_KEY  = 221 ;              // 无效的Key

}
