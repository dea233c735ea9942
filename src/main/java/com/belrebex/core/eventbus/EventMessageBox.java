package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import java.util.List;

/**
 * A message for the message box arrived, or a list of them.
 */
public class EventMessageBox {
    public MessageVo messageVo;
    public List<MessageVo> list;

    public EventMessageBox() {
    }

    public EventMessageBox(MessageVo messageVo) {
        this.messageVo = messageVo;
    }
}
