/*
 * A callback that receives one file result of type T.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

interface ReadCallback<T> {
    void onGetFile(T file);
}
