/*
 * Reports the outcome of signing: the resulting path, or the exception.
 */
package com.belrebex.qoffice.biz.autograph;

public interface AnnotationCallback {
    void signSuccess(String path);
    void signFailed(Exception e);
}
