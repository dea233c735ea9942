/*
 * Declares an empty public class with no fields or methods.
 */
package com.belrebex.qoffice.biz.clouddisk;

public class Utils {
}
