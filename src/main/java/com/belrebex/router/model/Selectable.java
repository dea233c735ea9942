package com.belrebex.router.model;

/**
 * An item that can be picked in the select screens, told apart by its type and id.
 */
public interface Selectable {

    String getSelectId();

    String getSelectType();
}
