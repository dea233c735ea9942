/*
 * Holds one row of the custom smile table through private fields with direct getters and setters
 * that store whatever they are given.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "CUSTOM_SMILE_ENTITY".
 */
public class CustomSmileEntity {

    /**
     * Boxed Long, so it can be null; all other numeric fields are primitives and default to 0.
     */
    private Long iconId;
    private int width;
    private int height;
    private String url;
    private int sequence;
    private boolean isGif;
    private String path;

    public CustomSmileEntity() {
    }

    /**
     * width and height are adjacent ints, so passing them in reverse order compiles and stores a
     * transposed size.
     */
    public CustomSmileEntity(Long iconId, int width, int height, String url, int sequence, boolean isGif, String path) {
        this.iconId = iconId;
        this.width = width;
        this.height = height;
        this.url = url;
        this.sequence = sequence;
        this.isGif = isGif;
        this.path = path;
    }

    public Long getIconId() {
        return this.iconId;
    }

    public void setIconId(Long iconId) {
        this.iconId = iconId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * The accessor pair is named getIsGif and setIsGif after the field as it stands. It returns
     * the primitive value, which is false until set.
     */
    public boolean getIsGif() {
        return this.isGif;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
