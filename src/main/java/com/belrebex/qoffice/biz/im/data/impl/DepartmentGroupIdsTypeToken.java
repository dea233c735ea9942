/*
 * Gson TypeToken that captures List<Long>, so JSON can be parsed into a typed list of Long ids
 * despite erasure. It also holds the ConversationManager passed to it.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DepartmentGroupIdsTypeToken extends TypeToken<List<Long>> {
    final ConversationManager manager;

    DepartmentGroupIdsTypeToken(ConversationManager conversationmanager) {
        manager = conversationmanager;
    }
}
