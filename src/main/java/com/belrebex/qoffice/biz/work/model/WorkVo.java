/*
 * Holds one workbench in app form: its cards, data entries, admins, shortcut lists, version and a
 * source type. The source type marks whether the data came from local storage, the server, the
 * cache or an empty organisation. WorkMapper.voToAce(WorkVo) sends only the admins, cards, datas
 * and version back in protocol form. getDataCards derives its list from the cards on every call.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkVo {
    /**
     * These are values for type; generateWorkListData checks TYPE_SERVER and TYPE_CACHED to decide
     * which scene cards fetch their data.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_CACHED = 3;
    public static final int TYPE_ORG_EMPTY = 4;
    private List<WorkCardVo> cards;
    private List<WorkData> datas;
    private List<WorkAdminVo> admins;
    private List<String> tagNewAppIds;
    private List<Shortcut> allShortcuts;
    private int adminType;
    private int type;
    private long version;

    public List<WorkCardVo> getCards() {
        return cards;
    }

    public void setCards(List<WorkCardVo> cards) {
        this.cards = cards;
    }

    public List<WorkData> getDatas() {
        return datas;
    }

    public void setDatas(List<WorkData> datas) {
        this.datas = datas;
    }

    public List<WorkAdminVo> getAdmins() {
        return admins;
    }

    public void setAdmins(List<WorkAdminVo> admins) {
        this.admins = admins;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public List<Shortcut> getAllShortcuts() {
        return allShortcuts;
    }

    public void setAllShortcuts(List<Shortcut> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    public List<String> getTagNewAppIds() {
        return tagNewAppIds;
    }

    public void setTagNewAppIds(List<String> tagNewAppIds) {
        this.tagNewAppIds = tagNewAppIds;
    }

    /**
     * Builds a new list on each call, empty when cards is null or empty. It keeps, in card order,
     * only cards of TYPE_DATA whose datacard is not null. For example, two data cards, one with a
     * null datacard, give a list of one.
     */
    public List<DataCardVo> getDataCards() {
        List<DataCardVo> dataCards = new ArrayList<>();
        if (CollectionsUtil.isEmpty(cards)) {
            return dataCards;
        }
        for (WorkCardVo workCardVo : cards) {
            if (workCardVo.getCardType() == WorkCardVo.TYPE_DATA && workCardVo.getDatacard() != null) {
                dataCards.add(workCardVo.getDatacard());
            }
        }
        return dataCards;
    }
}
