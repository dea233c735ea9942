package com.belrebex.core.common.jsbridge.model;
/**
 * A picked image file handed to a page: name, size in bytes and path.
 */
public class ImgParentModel {
    private String name;
    private String size;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
