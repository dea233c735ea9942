/*
 * Exposes conversation operations through the router's ConversationService interface by forwarding
 * each call to the conversation manager held by ServiceManager. Only refreshMail does work of its
 * own: it wraps the mail text and time in a new message object before passing it on.
 */
package com.belrebex.qoffice.biz.im.data;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IPhoneRecordVo;
import com.belrebex.router.service.ConversationService;

/**
 * Registered under key "app" as a singleton, so router lookups of ConversationService share one
 * instance.
 */
@RouterService(interfaces = ConversationService.class, key = "app", singleton = true)
public class ConversationServiceImp implements ConversationService {
    @Override
    public void clearMailConversation() {
        ServiceManager.getInstance().getConversationManager().clearMailConversation();
    }

    @Override
    public void refreshMail(String content, long time) {
        // The message gets fixed type and status values and the caller's text and time; the
        // manager receives this object, not the raw arguments.
        MessageVo msg = new MessageVo();
        msg.type = 11;
        msg.content = content;
        msg.status = 2;
        msg.sendTime = time;
        ServiceManager.getInstance().getConversationManager().refreshMail(msg);
    }

    @Override
    public void refreshPhoneRecord(IPhoneRecordVo phoneRecordVo) {
        ServiceManager.getInstance().getConversationManager().refreshPhoneRecord(phoneRecordVo);
    }
}
