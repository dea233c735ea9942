/*
 * Pairs a numeric key id with its key text. equals and hashCode both use the id and the key, so
 * the pair works as a map or set key.
 */
package com.belrebex.qoffice.biz.contacts.model;

/**
 * An org's chat encryption key and its key id; equal when id and key match.
 */
public class OrgKeyVo {

    private int id;
    private String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrgKeyVo that = (OrgKeyVo) o;
        // A null key equals only another null key.
        return id == that.id && (key == null ? that.key == null : key.equals(that.key));
    }

    @Override
    public int hashCode() {
        return 31 * id + (key == null ? 0 : key.hashCode());
    }
}
