/*
 * How a new chat message is announced. getId returns the explicit value, so reordering the
 * constants does not change the ids 0, 1 and 2.
 */
package com.huawei.hwmchat.model;

public enum ChatMessageRemindType {
    BULLET_SCREEN(0),
    CHAT_BUBBLE(1),
    NOT_REMIND(2);

    private final int value;

    ChatMessageRemindType(int value) {
        this.value = value;
    }

    public int getId() {
        return value;
    }
}
