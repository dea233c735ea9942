package com.belrebex.mail.vo;

import com.belrebex.mail.store.AttachmentViewInfo;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.Part;

import java.util.List;

/**
 * A message prepared for display: one container per message part shown, each with its html text
 * and its attachments.
 */
public class MessageViewInfo {
    public final List<MessageViewContainer> containers;
    public final Message message;

    public MessageViewInfo(List<MessageViewContainer> containers, Message message) {
        this.containers = containers;
        this.message = message;
    }

    public static class MessageViewContainer {
        public final Message message;
        public final String text;
        public final List<AttachmentViewInfo> attachments;
        public Part rootPart;

        public MessageViewContainer(Message message, String text, List<AttachmentViewInfo> attachments) {
            this.message = message;
            this.text = text;
            this.attachments = attachments;
        }
    }
}
