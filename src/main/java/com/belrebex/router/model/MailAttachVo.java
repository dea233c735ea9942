package com.belrebex.router.model;

import java.io.Serializable;

/**
 * An attachment handed to the mail writer: a url to download, or a local path, with its name.
 */
public class MailAttachVo implements Serializable {

    private String url;
    private String path;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
