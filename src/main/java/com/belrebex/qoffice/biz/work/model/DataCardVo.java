/*
 * Serializable bean of six card properties with plain getters and setters and no logic; since its
 * fields are a long, an int and Strings, it can go whole into an Intent extra or a Bundle.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

public class DataCardVo implements Serializable {
    private long cardId;
    private String cardName;
    private String moreAction;
    private String clickAction;
    /**
     * An int rather than a boolean, so any value set is kept as is.
     */
    private int clicked;
    private String imgUrl;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
