/*
 * Declares refreshes for phone records and mail, and clearing of mail conversations.
 */
package com.belrebex.router.service;

import com.belrebex.router.model.IPhoneRecordVo;

public interface ConversationService {
    void refreshPhoneRecord(IPhoneRecordVo iPhoneRecordVo);

    void clearMailConversation();

    void refreshMail(String mailId, long orgId);
}
