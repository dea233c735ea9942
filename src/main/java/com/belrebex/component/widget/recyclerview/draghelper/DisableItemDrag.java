package com.belrebex.component.widget.recyclerview.draghelper;

/**
 * Marks a row that cannot be dragged or swiped.
 */
public interface DisableItemDrag {
}
