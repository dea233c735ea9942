/*
 * Plain mutable holder of an icon value, a titl string and a type code; the constructor sets all
 * three, and each can later be read or replaced on its own.
 */
package com.belrebex.qoffice.biz.document.entity;

public class AddAttachment {
    private int icon;
    private String titl;
    private int type;

    public AddAttachment(int icon, String titl, int type) {
        this.icon = icon;
        this.titl = titl;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitl() {
        return titl;
    }

    public void setTitl(String titl) {
        this.titl = titl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
