/*
 * Carries one load of the work home page: its cards, the full shortcut list, ids of apps tagged as
 * new, a version number and a type code matching the TYPE_ constants. It has no equality or copy
 * logic of its own. Getters hand out the stored lists themselves, so edits made through them
 * change this object.
 */
package com.belrebex.qoffice.biz.work.model;

import java.util.ArrayList;

public class HomeWorkVo {
    public static final int TYPE_LOCAL = 1;//本地数据
    public static final int TYPE_SERVER = 2;//服务器数据
    public static final int TYPE_CACHED = 3;//缓存数据
    public static final int TYPE_ORG_EMPTY = 4;//没有集团数据

    //0：标准模板，1：湖南模板
    public static final int SHOW_TYPE_STANDARD = 0;
    /**
     * No method here checks showFlag against these SHOW_TYPE_ values.
     */
    public static final int SHOW_TYPE_HUNAN = 1;

    private long version = 0;
    /**
     * showFlag and isAdminUpdate are not constructor parameters, so they stay 0 until their
     * setters run.
     */
    private int showFlag = 0;
    private int isAdminUpdate;
    private ArrayList<HomeCardVo> cards;
    private ArrayList<Shortcut> allShortcuts;
    private ArrayList<String> tagNewAppIds;
    private int type;

    public HomeWorkVo() {
    }

    public HomeWorkVo(ArrayList<HomeCardVo> cards, long version, ArrayList<Shortcut> allShortcuts, ArrayList<String> tagNewAppIds, int type) {
        this.cards = cards;
        this.version = version;
        this.allShortcuts = allShortcuts;
        this.tagNewAppIds = tagNewAppIds;
        this.type = type;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public ArrayList<HomeCardVo> getCards() {
        return cards;
    }

    public void setCards(ArrayList<HomeCardVo> cards) {
        this.cards = cards;
    }

    public ArrayList<Shortcut> getAllShortcuts() {
        return allShortcuts;
    }

    public void setAllShortcuts(ArrayList<Shortcut> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    public ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds;
    }

    public void setTagNewAppIds(ArrayList<String> tagNewAppIds) {
        this.tagNewAppIds = tagNewAppIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public int getIsAdminUpdate() {
        return isAdminUpdate;
    }

    public void setIsAdminUpdate(int isAdminUpdate) {
        this.isAdminUpdate = isAdminUpdate;
    }
}
