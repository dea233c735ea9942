/*
 * Holds a help-request feed post: the shared feed fields plus a title. FeedBaseVO.getFeedType
 * reports it as type 4.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class AskHelpVO extends FeedBaseVO implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
