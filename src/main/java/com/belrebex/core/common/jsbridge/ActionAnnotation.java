/*
 * Method annotation kept at runtime, so reflection can read its isAsyn flag, which defaults to
 * false.
 */
package com.belrebex.core.common.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionAnnotation
{
    boolean isAsyn() default false;
}
