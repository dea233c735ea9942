/*
 * Plain bean with one field per key of the portal content JSON. PortalServiceApiWrapper also fills
 * it by hand from sorted news, so a field can mean different things depending on where the item
 * came from. PortalDirectoryActivity reads type and itemId to tell folders from entries and to
 * page into them.
 */
package com.belrebex.qoffice.biz.homepage.model;

import java.util.List;

/**
 * One item of a portal element's content, as the portal content JSON gives it.
 */
public class ItemDTOVo {
    /**
     * In a directory, this id is sent as parentId to list a folder's children; for sorted news it
     * holds the news id.
     */
    private long itemId;
    private String name;
    private String desc;
    /**
     * For sorted news this holds the cover image, not the page to open.
     */
    private String url;
    /**
     * For non-folder directory rows this is handed to CommonRedirectActivity. For sorted news it
     * holds the news page URL.
     */
    private String action;
    /**
     * For sorted news, the attachment URL.
     */
    private String fileAction;
    private String more;
    private String user;
    /**
     * The directory page treats 0 as a folder and any other value as an entry to open. Sorted news
     * copy their news type here.
     */
    private int type;
    private int status;
    private int count;
    private long category;
    /**
     * For sorted news, the publish time copied from gmtPublish.
     */
    private long time;
    private long createTime;
    private long startTime;
    private long endTime;
    private boolean topItem;
    /**
     * For sorted news, the extra images taken from moreImg.
     */
    private List<String> multiImgs;
    private List<String> cols;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFileAction() {
        return fileAction;
    }

    public void setFileAction(String fileAction) {
        this.fileAction = fileAction;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isTopItem() {
        return topItem;
    }

    public void setTopItem(boolean topItem) {
        this.topItem = topItem;
    }

    public List<String> getMultiImgs() {
        return multiImgs;
    }

    public void setMultiImgs(List<String> multiImgs) {
        this.multiImgs = multiImgs;
    }

    public List<String> getCols() {
        return cols;
    }

    public void setCols(List<String> cols) {
        this.cols = cols;
    }
}
