package com.belrebex.component.widget.recyclerview.draghelper;

/**
 * A row told when it is picked up for a drag and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
