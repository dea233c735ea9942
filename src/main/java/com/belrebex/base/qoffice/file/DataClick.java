/*
 * Event reporting entry points with empty bodies. The Event overloads return true without reading
 * their arguments.
 */
package com.belrebex.base.qoffice.file;

import com.belrebex.base.qoffice.common.Event;

public class DataClick {
    public static void onEvent(String ctx, String type) {
    }

    public static boolean onEvent(Event latencyInfo) {
        return true;
    }

    public static boolean onEvent(Event latencyInfo, int value) {
        return true;
    }

    public static void upload() {
    }
}
