/*
 * Adapts MailManager's synchronous delete to the MessageActor interface, passing the folder's name
 * in place of the Folder object.
 */
package com.belrebex.mail.manager;

import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.belrebex.mail.Account;

import java.util.List;

class DeleteMessagesActor implements MailManager.MessageActor {

    final MailManager mailManager;

    DeleteMessagesActor(MailManager mailManager) {
        this.mailManager = mailManager;
    }

    @Override
    public void act(final Account account, final Folder folder,
                    final List<Message> messages) {
        mailManager.deleteMessagesSynchronous(account, folder.getName(), messages);
    }
}
