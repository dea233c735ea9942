// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: a message with its uid, folder and flags.
package com.fsck.k9.mail;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/**
 * There is no equals or hashCode here, so two messages match only when they are the same object;
 * K-9's Message compares uid and folder.
 */
public abstract class Message implements Part, Serializable {

    public enum RecipientType {
        TO, CC, BCC
    }

    protected String mUid;
    protected Folder mFolder;
    private final EnumSet<Flag> mFlags = EnumSet.noneOf(Flag.class);
    private Date mInternalDate;

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public abstract String getSubject();

    public abstract Address[] getFrom();

    public abstract Address[] getRecipients(RecipientType type) throws MessagingException;

    public abstract Date getSentDate();

    /** When the server received the message. */
    public Date getInternalDate() {
        return mInternalDate;
    }

    public void setInternalDate(Date internalDate) {
        mInternalDate = internalDate;
    }

    public Set<Flag> getFlags() {
        return Collections.unmodifiableSet(mFlags);
    }

    public boolean isSet(Flag flag) {
        return mFlags.contains(flag);
    }

    public void setFlag(Flag flag, boolean set) throws MessagingException {
        if (set) {
            mFlags.add(flag);
        } else {
            mFlags.remove(flag);
        }
    }
}
