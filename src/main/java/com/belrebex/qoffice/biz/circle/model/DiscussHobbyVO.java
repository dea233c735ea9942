/*
 * Holds a hobby-discussion feed post: the shared feed fields plus a sub-type number and a tag
 * string. FeedBaseVO.getFeedType reports it as type 2.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class DiscussHobbyVO extends FeedBaseVO implements Serializable {

    private int subType;
    private String tag;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
