package com.belrebex.core.common.jsbridge.model;

/**
 * A picked image handed to a page, with its content as base64.
 */
public class ImgModel extends ImgParentModel {
    private String base64;

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
