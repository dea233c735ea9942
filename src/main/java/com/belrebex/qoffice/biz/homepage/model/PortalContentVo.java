package com.belrebex.qoffice.biz.homepage.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Content of one portal element: its items, their total count and, for sorted news, the categories by id.
 */
public class PortalContentVo {
    private int count;
    private ArrayList<ItemDTOVo> items;
    private LinkedHashMap<Long, String> categories;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ItemDTOVo> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemDTOVo> items) {
        this.items = items;
    }

    public LinkedHashMap<Long, String> getCategories() {
        return categories;
    }

    public void setCategories(LinkedHashMap<Long, String> categories) {
        this.categories = categories;
    }
}
