/*
 * Holds the SDK application ID and a member limit of 100.
 */
package com.belrebex.hwm.constant;

public class HwmConstants {

    public static final String APP_ID = "YOUR_APP_ID";

    public static final int MAX_MEMBER = 100;
}
