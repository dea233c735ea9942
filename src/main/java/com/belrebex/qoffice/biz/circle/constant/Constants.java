/*
 * Declares the storage key under which the circle feed version number is saved and read back.
 */
package com.belrebex.qoffice.biz.circle.constant;

public interface Constants {
    /**
     * 记录feed版本号的存储键
     */
    String SP_CIRCLE_FEED_VERSION = "circle_feed_version";
}
