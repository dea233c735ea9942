/*
 * Serializable holder of a small app's package values: a download URL, an int version, a separate
 * String outVersion, a file MD5, a secret and an autoDown flag. It only carries these values
 * through getters and setters, with no logic of its own.
 */
package com.belrebex.qoffice.biz.function.model;

import java.io.Serializable;

public class SmallAppVo implements Serializable {
    private String downloadUrl;
    /**
     * The int version and the String outVersion are separate fields; nothing here converts one to
     * the other or keeps them in step.
     */
    private int version;
    private String fileMd5;
    private String secret;
    private String outVersion;
    /**
     * autoDown is false until set.
     */
    private boolean autoDown;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getOutVersion() {
        return outVersion;
    }

    public void setOutVersion(String outVersion) {
        this.outVersion = outVersion;
    }

    public boolean getAutoDown() {
        return autoDown;
    }

    public void setAutoDown(boolean autoDown) {
        this.autoDown = autoDown;
    }
}
