package com.belrebex.qoffice.biz.im.data.impl;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps the generic type List<Long> at runtime, so JSON can be parsed into a
 * list of longs.
 */
class ConversationManager$43 extends TypeToken<List<Long>> {
    final ConversationManager manager;

    ConversationManager$43(ConversationManager conversationmanager) {
        manager = conversationmanager;
    }
}
