/*
 * Item contract for tag chips; only the name is read.
 */
package com.belrebex.core.widget.tagview;

/**
 * 标签数据
 */

public interface TagViewData {

    String getName();
}
