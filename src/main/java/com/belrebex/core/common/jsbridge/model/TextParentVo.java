package com.belrebex.core.common.jsbridge.model;

/**
 * One choice of a list offered by a page: the text shown, the value returned and an optional
 * description.
 */
public class TextParentVo {
    private String text;
    private String value;
    private String desc;

    public TextParentVo(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
