/*
 * Each LocalMessage is built only by load from a row of a store query: the row gives the id, uid,
 * flags, preview, attachment count and date, and the full source is parsed from the message's
 * file. Flags are stored as enum names joined by commas; setFlag writes the whole list back to the
 * row, and destroy removes the row and the file.
 */
package com.belrebex.mail.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrebex.mail.Account;
import com.belrebex.mail.activity.MessageReference;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.internet.MimeMessage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * A message of the local store: its whole source, its flags and the preview shown in lists.
 */
public class LocalMessage extends MimeMessage {
    private long mId;
    private String mPreview;
    private int mAttachmentCount;
    private LocalFolder mLocalFolder;

    private LocalMessage() {
    }

    /**
     * Expects this column order in the cursor: 0 id, 1 uid, 2 flags, 3 preview, 4 attachment
     * count, 6 date in milliseconds; column 5 is not read.
     */
    static LocalMessage load(LocalStore store, LocalFolder folder, Cursor c) throws MessagingException {
        LocalMessage m = new LocalMessage();
        m.mId = c.getLong(0);
        m.mUid = c.getString(1);
        m.mPreview = c.getString(3);
        m.mAttachmentCount = c.getInt(4);
        m.mLocalFolder = folder;
        m.setInternalDate(new java.util.Date(c.getLong(6)));
        m.mFolder = folder;
        try {
            InputStream in = new FileInputStream(store.messageFile(m.mId));
            try {
                m.parse(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new MessagingException("Unable to read message " + m.mUid, e);
        }
        // Flags are applied after parsing; a stored name that is not a Flag constant makes valueOf
        // throw and is skipped, so "SEEN,UNKNOWN" sets only SEEN.
        String flags = c.getString(2);
        if (flags != null && flags.length() > 0) {
            for (String f : flags.split(",")) {
                try {
                    m.setFlagInternal(Flag.valueOf(f), true);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return m;
    }

    /**
     * Joins flag names with commas in the set's iteration order, for example SEEN and ANSWERED
     * giving "SEEN,ANSWERED"; an empty set gives "".
     */
    static String flagsToString(Set<Flag> flags) {
        StringBuilder sb = new StringBuilder();
        for (Flag f : flags) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(f.name());
        }
        return sb.toString();
    }

    /**
     * Calls the parent setFlag directly, so flags restored during load are not written back to the
     * database.
     */
    private void setFlagInternal(Flag flag, boolean set) throws MessagingException {
        super.setFlag(flag, set);
    }

    public long getId() {
        return mId;
    }

    @Override
    public LocalFolder getFolder() {
        return mLocalFolder;
    }

    public Account getAccount() {
        return mLocalFolder.getAccount();
    }

    public String getPreview() {
        return mPreview;
    }

    public boolean hasAttachments() {
        return mAttachmentCount > 0;
    }

    /** Sets the flag and keeps it in the store. */
    @Override
    public void setFlag(Flag flag, boolean set) throws MessagingException {
        // The in-memory flag changes first, and then the full current flag list replaces the
        // stored string.
        super.setFlag(flag, set);
        ContentValues cv = new ContentValues();
        cv.put("flags", flagsToString(getFlags()));
        mLocalFolder.store().mDb.update("messages", cv, "id = ?", new String[]{Long.toString(mId)});
    }

    /** Removes the message from the device. */
    public void destroy() throws MessagingException {
        // The row is deleted before the file; the file's delete result is not checked.
        LocalStore store = mLocalFolder.store();
        store.mDb.delete("messages", "id = ?", new String[]{Long.toString(mId)});
        store.messageFile(mId).delete();
    }

    public MessageReference makeMessageReference() {
        // Identifies the message by account uuid, folder name and uid, with null as the last
        // argument.
        return new MessageReference(getAccount().getUuid(), mLocalFolder.getName(), mUid, null);
    }
}
