package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

/**
 * A plain text row in the select lists: titles, sub-titles, "select all" and the searched text.
 */
public class StringSelectable implements Selectable {

    private String text;

    public StringSelectable(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getSelectId() {
        return text;
    }

    @Override
    public String getSelectType() {
        return "string";
    }
}
