/*
 * Carries one file path in an event; it is null until setPath is called.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

/**
 * 扫描文件生成PDF后，回传文件路径的事件
 */
public class CroppereeEvent {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
