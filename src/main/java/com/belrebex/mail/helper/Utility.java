package com.belrebex.mail.helper;

import java.util.regex.Pattern;

public class Utility {
    private static final Pattern IMG_PATTERN = Pattern.compile("<img[^>]*src=\\s*[\"']?(https?|ftp)://", Pattern.CASE_INSENSITIVE);

    /** Whether the html loads images from the network. */
    public static boolean hasExternalImages(final String message) {
        return IMG_PATTERN.matcher(message).find();
    }
}
