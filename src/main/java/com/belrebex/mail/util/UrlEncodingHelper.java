/*
 * URL-encodes text as UTF-8 form data, so a space becomes + and non-ASCII characters become
 * percent escapes.
 */
package com.belrebex.mail.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodingHelper {

    public static String encodeUtf8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not reached in practice.
            throw new RuntimeException("UTF-8 not found");
        }
    }
}
