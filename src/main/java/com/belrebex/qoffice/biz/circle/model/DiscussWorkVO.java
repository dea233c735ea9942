/*
 * Body of a type 3 feed: adds a title and a specialUsers list, which
 * CircleMapper.convertFeedVoByType fills from the content's title and atUsers.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

/**
 * 描述:讨论工作vo
 */
public class DiscussWorkVO extends FeedBaseVO {

    //专人看
    private List<SimpleUser> specialUsers;
    //标题
    private String title;

    public List<SimpleUser> getSpecialUsers() {
        return specialUsers;
    }

    public void setSpecialUsers(List<SimpleUser> specialUsers) {
        this.specialUsers = specialUsers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
