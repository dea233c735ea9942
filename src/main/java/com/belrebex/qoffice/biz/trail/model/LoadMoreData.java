/*
 * Exposes a list row's view type, the int that tells row kinds apart.
 */
package com.belrebex.qoffice.biz.trail.model;

public interface LoadMoreData {
    int getViewType();
}
