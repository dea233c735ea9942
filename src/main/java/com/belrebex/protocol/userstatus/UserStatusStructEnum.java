/*
 * Named int status codes, from UST_NULL at 0 to UST_VACATION at 4.
 */
package com.belrebex.protocol.userstatus;

public class UserStatusStructEnum
{
    public static final int UST_NULL = 0;
    public static final int UST_LEAVE = 1;
    public static final int UST_OUT = 2;
    public static final int UST_EVECTION = 3;
    public static final int UST_VACATION = 4;

}
