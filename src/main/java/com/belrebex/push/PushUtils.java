/*
 * Declares PushUtils as a class with no fields or methods.
 */
package com.belrebex.push;

public class PushUtils {
}
