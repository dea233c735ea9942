/*
 * Holds shared integer codes 1001 to 1007 for document urgency levels and send-back or sign
 * states.
 */
package com.belrebex.qoffice.biz.document.util;

public class GloabParameter {
    public static int DOCUMENT_EXTRA_URGENT = 1001;
    public static int DOCUMENT_URGENT = 1002;
    public static int DOCUMENT_GENERAL = 1003;
    public static int DOCUMENT_NOTHING = 1004;
    public static int DOCUMENT_SEND_BACK = 1005;
    public static int DOCUMENT_GIVE_SIGN = 1006;
    public static int DOCUMENT_ALREADY_SIGN = 1007;
}
