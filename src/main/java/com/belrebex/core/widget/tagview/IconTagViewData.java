/*
 * Item contract for tag data that carries a name and an icon.
 */
package com.belrebex.core.widget.tagview;

public interface IconTagViewData {
    String getName();

    String getIcon();

}
