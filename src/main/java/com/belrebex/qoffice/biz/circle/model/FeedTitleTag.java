/*
 * Pairs a feed title with a tag. Both are set once in the constructor and have no setters.
 */
package com.belrebex.qoffice.biz.circle.model;

/**
 * 资讯标题和标签
 */
public class FeedTitleTag {

    private String title;
    private String tag;

    public FeedTitleTag(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
