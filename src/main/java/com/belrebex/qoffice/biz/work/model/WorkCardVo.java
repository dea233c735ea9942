/*
 * Wraps one card of the work screen, whose cardType picks which payload matters: a ShortcutGroup
 * for app cards, a DataCardVo for data cards, or neither for the section marker and other types.
 * The group and data-card constructors set the type and fill the unused slot with an empty object,
 * so neither field is null there. The is-checks, isValid and getName read cardType first and then
 * the matching payload, guarding against null because the type-only constructor and the setters
 * can leave either field empty.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.qoffice.biz.work.util.WorkUtils;

public class WorkCardVo {
    public static final int TYPE_APP = 1;
    public static final int TYPE_DATA = 2;
    public static final int TYPE_DATA_AREA = 999; // 分区标志
    public static final int TYPE_OTHER = 3; // 其他类型工具

    private int cardType;
    private ShortcutGroup group;

    public WorkCardVo() {
    }
    /**
     * Leaves group and datacard null, so the is-checks return false and getName falls back unless
     * the setters fill them in.
     */
    public WorkCardVo(int type) {
        cardType = type;
    }

    private DataCardVo datacard;

    public WorkCardVo(ShortcutGroup group) {
        cardType = TYPE_APP;
        this.group = group;
        datacard = new DataCardVo();
    }

    public WorkCardVo(DataCardVo datacard) {
        cardType = TYPE_DATA;
        this.datacard = datacard;
        group = new ShortcutGroup();
    }

    public boolean isCommonTool() {
        return cardType == TYPE_APP && group != null && group.getType() == ShortcutGroup.TYPE_TOOL;
    }

    public boolean isEduGroup() {
        return cardType == TYPE_APP && group != null && group.getType() == ShortcutGroup.TYPE_EDU;
    }

    /**
     * Same test as the other app-group checks, matching group type 1.
     */
    public boolean isOrgCustom() {
        return cardType == TYPE_APP && group != null && group.getType() == 1;
    }

    public boolean isAd() {
        // TYPE_OTHER, not TYPE_APP like the other group checks.
        return cardType == TYPE_OTHER && group != null && group.getType() == ShortcutGroup.TYPE_AD;
    }

    /**
     * Only a data card with a non-null datacard is checked, by passing its card id to
     * WorkUtils.checkValid; every other card, and a data card with no datacard, counts as valid.
     */
    public boolean isValid() {
        return cardType != TYPE_DATA || datacard == null || WorkUtils.checkValid(datacard.getCardId());
    }

    /**
     * Picks the name by card type; an app card with a null group, a data card with a null
     * datacard, TYPE_OTHER and any unknown type all return an empty string.
     */
    public String getName() {
        if (cardType == TYPE_APP && group != null) {
            return group.getName();
        }
        if (cardType == TYPE_DATA && datacard != null) {
            return datacard.getCardName();
        }
        if (cardType == TYPE_DATA_AREA) {
            // The section marker has no payload, so it gets a fixed label.
            return "数据看板";
        }
        return "";
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public ShortcutGroup getGroup() {
        return group;
    }

    public void setGroup(ShortcutGroup group) {
        this.group = group;
    }

    public DataCardVo getDatacard() {
        return datacard;
    }

    public void setDatacard(DataCardVo datacard) {
        this.datacard = datacard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkCardVo that = (WorkCardVo) o;

        // Compares both payloads, so two app cards with equal groups are equal only if their
        // placeholder data cards are equal too.
        if (cardType != that.cardType) return false;
        if (group != null ? !group.equals(that.group) : that.group != null) return false;
        return datacard != null ? datacard.equals(that.datacard) : that.datacard == null;
    }

    @Override
    public int hashCode() {
        int result = cardType;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (datacard != null ? datacard.hashCode() : 0);
        return result;
    }
}
