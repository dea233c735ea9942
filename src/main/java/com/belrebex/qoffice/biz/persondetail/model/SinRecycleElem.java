package com.belrebex.qoffice.biz.persondetail.model;

import com.belrebex.qoffice.biz.contacts.model.UserVo;

/**
 * One row of a person's detail list: title and value, the row type (0 value row, 1 remark, other
 * divider), the data type that picks its action icons, and the index of the phone it shows (-1 for
 * none). vo is the person, when the row belongs to one.
 */
public class SinRecycleElem {

    public UserVo vo;
    private String key;
    private String value;
    private int type;
    private int datatype;
    private int index;

    public SinRecycleElem(String key, String value, int type, int datatype, int index) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.datatype = datatype;
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public int getDatatype() {
        return datatype;
    }

    public int getIndex() {
        return index;
    }
}
