// Stand-in for the K-9 mail library (com.fsck.k9.mail.store), not served: a mailbox on the server,
// handed on to a javax.mail folder.
package com.fsck.k9.mail.store;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.UIDFolder;

public class RemoteFolder extends Folder {
    private final transient RemoteStore mStore;
    private final String mName;
    private transient javax.mail.Folder mFolder;

    RemoteFolder(RemoteStore store, String name) {
        mStore = store;
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void open(boolean readWrite) throws MessagingException {
        try {
            mFolder = mStore.connected().getFolder(mName);
            if (!mFolder.exists()) {
                throw new MessagingException("Folder " + mName + " does not exist");
            }
            mFolder.open(readWrite ? javax.mail.Folder.READ_WRITE : javax.mail.Folder.READ_ONLY);
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    /** Closes the folder; with expunge set, messages marked deleted are removed. */
    public void close(boolean expunge) {
        if (mFolder != null && mFolder.isOpen()) {
            try {
                mFolder.close(expunge);
            } catch (javax.mail.MessagingException ignored) {
            }
        }
        mFolder = null;
        mStore.close();
    }

    public boolean exists() throws MessagingException {
        try {
            return mStore.connected().getFolder(mName).exists();
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    public void create() throws MessagingException {
        try {
            mStore.connected().getFolder(mName).create(javax.mail.Folder.HOLDS_MESSAGES);
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    public int getMessageCount() throws MessagingException {
        try {
            return mFolder.getMessageCount();
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    public int getUnreadMessageCount() throws MessagingException {
        try {
            return mFolder.getUnreadMessageCount();
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    private String uidOf(javax.mail.Message m) throws javax.mail.MessagingException {
        if (mFolder instanceof UIDFolder) {
            return Long.toString(((UIDFolder) mFolder).getUID(m));
        }
        try {
            // POP3 folders know a server uid for each message
            return (String) mFolder.getClass().getMethod("getUID", javax.mail.Message.class).invoke(mFolder, m);
        } catch (Exception e) {
            return Integer.toString(m.getMessageNumber());
        }
    }

    /** The newest count messages (all when count is 0), each read whole, oldest first. */
    public List<MimeMessage> getMessages(int count) throws MessagingException {
        try {
            int total = mFolder.getMessageCount();
            int start = count <= 0 ? 1 : Math.max(1, total - count + 1);
            List<MimeMessage> out = new ArrayList<MimeMessage>();
            if (total == 0) {
                return out;
            }
            javax.mail.Message[] msgs = mFolder.getMessages(start, total);
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.FLAGS);
            fp.add(UIDFolder.FetchProfileItem.UID);
            mFolder.fetch(msgs, fp);
            for (javax.mail.Message m : msgs) {
                out.add(copy(m));
            }
            return out;
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    public MimeMessage getMessage(String uid) throws MessagingException {
        try {
            javax.mail.Message m = find(uid);
            return m == null ? null : copy(m);
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    private javax.mail.Message find(String uid) throws javax.mail.MessagingException {
        if (mFolder instanceof UIDFolder) {
            try {
                return ((UIDFolder) mFolder).getMessageByUID(Long.parseLong(uid));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (javax.mail.Message m : mFolder.getMessages()) {
            if (uid.equals(uidOf(m))) {
                return m;
            }
        }
        return null;
    }

    private MimeMessage copy(javax.mail.Message m) throws javax.mail.MessagingException, MessagingException {
        // the flags as the server has them, read before the copy: reading the content turns SEEN on in the
        // message's cached flags
        Flags flags = m.getFlags();
        MimeMessage out = MimeMessage.fromJava(new javax.mail.internet.MimeMessage((javax.mail.internet.MimeMessage) m));
        out.setUid(uidOf(m));
        out.setInternalDate(m.getReceivedDate() != null ? m.getReceivedDate() : m.getSentDate());
        out.setFlag(Flag.SEEN, flags.contains(Flags.Flag.SEEN));
        out.setFlag(Flag.FLAGGED, flags.contains(Flags.Flag.FLAGGED));
        out.setFlag(Flag.ANSWERED, flags.contains(Flags.Flag.ANSWERED));
        out.setFlag(Flag.DRAFT, flags.contains(Flags.Flag.DRAFT));
        out.setFlag(Flag.DELETED, flags.contains(Flags.Flag.DELETED));
        out.setFlag(Flag.FORWARDED, flags.contains("$Forwarded"));
        return out;
    }

    private static Flags toJava(Flag flag) {
        switch (flag) {
            case SEEN:
                return new Flags(Flags.Flag.SEEN);
            case FLAGGED:
                return new Flags(Flags.Flag.FLAGGED);
            case ANSWERED:
                return new Flags(Flags.Flag.ANSWERED);
            case DRAFT:
                return new Flags(Flags.Flag.DRAFT);
            case DELETED:
                return new Flags(Flags.Flag.DELETED);
            case FORWARDED:
                return new Flags("$Forwarded");
            default:
                return null;
        }
    }

    /** Sets or clears a flag on the messages with these uids; local-only flags are ignored. */
    public void setFlag(Collection<String> uids, Flag flag, boolean value) throws MessagingException {
        Flags f = toJava(flag);
        if (f == null) {
            return;
        }
        try {
            for (String uid : uids) {
                javax.mail.Message m = find(uid);
                if (m != null) {
                    m.setFlags(f, value);
                }
            }
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }

    public void appendMessage(Message message) throws MessagingException {
        try {
            javax.mail.internet.MimeMessage m = ((MimeMessage) message).toJavaMessage(true);
            if (message.isSet(Flag.SEEN)) {
                m.setFlag(Flags.Flag.SEEN, true);
            }
            mStore.connected().getFolder(mName).appendMessages(new javax.mail.Message[]{m});
        } catch (javax.mail.MessagingException e) {
            throw RemoteStore.wrap(e);
        }
    }
}
