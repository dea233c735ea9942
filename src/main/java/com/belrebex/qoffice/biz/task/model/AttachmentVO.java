/*
 * A serializable attachment record with a source code, two URLs, name, size, type and local path,
 * kept as given with plain getters and setters.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class AttachmentVO implements Serializable {

    /**
     * Only the value 1 is described; other source values are not defined here.
     */
    private int source;  //1 图片
    private String smallUrl;
    private String originalUrl;
    private String name;
    /**
     * The unit of fileSize is not defined here, and it defaults to 0 when never set.
     */
    private long fileSize;
    private String fileType;
    /**
     * localPath is separate from the two URLs, so an attachment may have a file path, a URL or
     * both.
     */
    private String localPath;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
