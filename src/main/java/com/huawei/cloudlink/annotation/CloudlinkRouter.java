package com.huawei.cloudlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a page to its cloudlink:// address for the router.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface CloudlinkRouter {
    /** The cloudlink:// address that opens this page. */
    String value();
}
