package com.belrebex.core.eventbus;

/**
 * The data of a work bench card type changed.
 */
public class EventUpdateCardData {
    private int cardType;

    public EventUpdateCardData(int cardType) {
        this.cardType = cardType;
    }

    public int getCardType() {
        return cardType;
    }
}
