/*
 * Formats a backlog count for display as a badge.
 */
package com.belrebex.qoffice.biz.backlog.util;

public class BacklogUtils {

    /**
     * Counts up to 99 come back as their digits, e.g. 42 gives "42", and anything larger gives
     * "99+". A null count throws NullPointerException at the comparison.
     */
    public static String getCount(Integer count) {
        String backlogCount = count + "";
        if (count > 99) {
            backlogCount = "99+";
        }
        return backlogCount;
    }

}
