// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: a mailbox server account.
package com.fsck.k9.mail;

import com.fsck.k9.mail.store.RemoteFolder;

import java.util.List;

public abstract class Store {
    public abstract void checkSettings() throws MessagingException;

    public abstract List<RemoteFolder> getPersonalNamespaces(boolean forceListAll) throws MessagingException;

    public abstract RemoteFolder getFolder(String name);
}
