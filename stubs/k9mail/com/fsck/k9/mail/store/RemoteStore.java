// Stand-in for the K-9 mail library (com.fsck.k9.mail.store), not served: an IMAP or POP3 account on a
// server, handed on to javax.mail.
package com.fsck.k9.mail.store;

import android.content.Context;

import com.fsck.k9.mail.AuthenticationFailedException;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Store;

import java.util.ArrayList;
import java.util.List;

public class RemoteStore extends Store {
    private final ServerSettings mSettings;
    private final StoreConfig mConfig;
    private javax.mail.Store mStore;

    private RemoteStore(StoreConfig config, ServerSettings settings) {
        mConfig = config;
        mSettings = settings;
    }

    public static Store getInstance(Context context, StoreConfig config) throws MessagingException {
        ServerSettings settings = ServerSettings.decode(config.getStoreUri());
        if (!settings.type.equals("imap") && !settings.type.equals("pop3")) {
            throw new MessagingException("Unable to locate an applicable Store for " + config.getStoreUri());
        }
        return new RemoteStore(config, settings);
    }

    public boolean isImap() {
        return mSettings.type.equals("imap");
    }

    synchronized javax.mail.Store connected() throws MessagingException {
        if (mStore != null && mStore.isConnected()) {
            return mStore;
        }
        try {
            mStore = mSettings.session().getStore(mSettings.javaProtocol());
            mStore.connect(mSettings.host, mSettings.port, mSettings.username, mSettings.password);
            return mStore;
        } catch (javax.mail.AuthenticationFailedException e) {
            throw new AuthenticationFailedException(e.getMessage(), e);
        } catch (javax.mail.MessagingException e) {
            if (e.getNextException() instanceof java.io.IOException) {
                throw new MessagingException("Cannot connect to host", e);
            }
            throw wrap(e);
        }
    }

    static MessagingException wrap(javax.mail.MessagingException e) {
        if (e instanceof javax.mail.AuthenticationFailedException) {
            return new AuthenticationFailedException(e.getMessage(), e);
        }
        return new MessagingException(e.getMessage(), e);
    }

    @Override
    public void checkSettings() throws MessagingException {
        connected();
        close();
    }

    @Override
    public List<RemoteFolder> getPersonalNamespaces(boolean forceListAll) throws MessagingException {
        List<RemoteFolder> out = new ArrayList<RemoteFolder>();
        try {
            javax.mail.Store store = connected();
            if (!isImap()) {
                out.add(new RemoteFolder(this, mConfig.getInboxFolderName()));
                return out;
            }
            javax.mail.Folder root = store.getDefaultFolder();
            javax.mail.Folder[] list = (mConfig.subscribedFoldersOnly() && !forceListAll)
                    ? root.listSubscribed("*") : root.list("*");
            for (javax.mail.Folder f : list) {
                if ((f.getType() & javax.mail.Folder.HOLDS_MESSAGES) != 0) {
                    out.add(new RemoteFolder(this, f.getFullName()));
                }
            }
            return out;
        } catch (javax.mail.MessagingException e) {
            throw wrap(e);
        }
    }

    @Override
    public RemoteFolder getFolder(String name) {
        return new RemoteFolder(this, name);
    }

    public synchronized void close() {
        if (mStore != null) {
            try {
                mStore.close();
            } catch (javax.mail.MessagingException ignored) {
            }
            mStore = null;
        }
    }
}
