package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;

/**
 * The compose service's answer: success and the url of the merged pdf in data.
 */
public class MergePdfModel implements Serializable {

    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
