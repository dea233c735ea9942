/*
 * Holds one homepage news item as plain fields, each with a getter and a setter: id, publisher,
 * title, cover and extra images, digest, publish time, link, attachment link, flags and a type
 * number. Nothing is checked on the way in or out. The setters keep the objects they are given, so
 * the list passed to setMoreImg stays shared with the caller.
 */
package com.belrebex.qoffice.biz.homepage.model;

import java.util.ArrayList;

public class NewsPortalVo {
    private long id;
    private String publisher;
    private String title;
    private String coverImg;
    private String digest;
    /**
     * A plain long that reads 0 until it is set.
     */
    private long gmtPublish;
    private String url;
    private int flags;
    private String attachmentUrl;
    /**
     * Null until it is set; getMoreImg returns the stored list itself, so a caller that edits it
     * changes this item.
     */
    private ArrayList<String> moreImg;
    private int baasNewsType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public long getGmtPublish() {
        return gmtPublish;
    }

    public void setGmtPublish(long gmtPublish) {
        this.gmtPublish = gmtPublish;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public ArrayList<String> getMoreImg() {
        return moreImg;
    }

    public void setMoreImg(ArrayList<String> moreImg) {
        this.moreImg = moreImg;
    }

    public int getBaasNewsType() {
        return baasNewsType;
    }

    public void setBaasNewsType(int baasNewsType) {
        this.baasNewsType = baasNewsType;
    }
}
