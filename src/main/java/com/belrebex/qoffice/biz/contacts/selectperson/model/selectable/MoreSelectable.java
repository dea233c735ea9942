package com.belrebex.qoffice.biz.contacts.selectperson.model.selectable;

import com.belrebex.router.model.Selectable;

/**
 * A "more" row under a search result section; more type 1 is users, 2 is departments.
 */
public class MoreSelectable implements Selectable {

    private int moreType;
    private String title;

    public MoreSelectable(int moreType, String title) {
        this.moreType = moreType;
        this.title = title;
    }

    public int getMoreType() {
        return moreType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getSelectId() {
        return String.valueOf(moreType);
    }

    @Override
    public String getSelectType() {
        return "more";
    }
}
