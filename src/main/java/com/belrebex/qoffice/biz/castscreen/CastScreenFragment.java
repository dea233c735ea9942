/*
 * Declares an empty class with no fields or methods.
 */
package com.belrebex.qoffice.biz.castscreen;

public class CastScreenFragment {
}
