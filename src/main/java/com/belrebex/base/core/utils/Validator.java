/*
 * Tests whether a whole input matches a regular expression.
 */
package com.belrebex.base.core.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class Validator {

    /**
     * 整个输入是否匹配正则, 输入为空时不匹配
     */
    public static boolean matches(String regex, CharSequence input) {
        // The regex is compiled anew on every call.
        return input != null && Pattern.matches(regex, input);
    }
}
