/*
 * Holds the app id, app key and secret strings for the XM, MZ and OPPO push registrations as
 * public constants, grouped by the prefix of each name.
 */
package com.belrebex.push;

public class PushConstans {
    public static final String XM_APP_ID = "XM_APP_ID_PLACEHOLDER";
    public static final String XM_APP_KEY = "XM_APP_KEY_PLACEHOLDER";

    public static final String MZ_APP_ID = "MZ_APP_ID_PLACEHOLDER";
    public static final String MZ_APP_KEY = "MZ_APP_KEY_PLACEHOLDER";

    public static final String OPPO_APP_KEY = "OPPO_APP_KEY_PLACEHOLDER";
    public static final String OPPO_APP_Secret = "OPPO_APP_SECRET_PLACEHOLDER";
}
