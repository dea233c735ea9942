/*
 * Maps one named folder to a row in the "folders" table and its messages to rows in "messages"
 * that carry its folder_id, with each message's full source kept in a file named after the message
 * row id. Most methods look up the folder id through getId on every call, and getId inserts the
 * folder row when it is missing, so counting, listing or storing also creates the folder. Only
 * exists checks without creating. Messages are built from rows by the store's queryMessages and
 * come back as LocalMessage objects.
 */
package com.belrebex.mail.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrebex.mail.Account;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Folder;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;
import com.fsck.k9.mail.internet.MessageExtractor;
import com.fsck.k9.mail.internet.MimeMessage;
import com.fsck.k9.mail.internet.MimeUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the local store.
 */
public class LocalFolder extends Folder {
    /**
     * Largest number of characters a stored preview keeps.
     */
    private static final int PREVIEW_LENGTH = 200;

    /**
     * Not serialized; store() fetches it again from the account when it is null.
     */
    private transient LocalStore mStore;
    private final Account mAccount;
    private final String mName;

    LocalFolder(LocalStore store, String name) {
        mStore = store;
        mAccount = store.getAccount();
        mName = name;
    }

    LocalStore store() throws MessagingException {
        if (mStore == null) {
            mStore = mAccount.getLocalStore();
        }
        return mStore;
    }

    @Override
    public String getName() {
        return mName;
    }

    public Account getAccount() {
        return mAccount;
    }

    /** The folder's row id, made when missing. */
    long getId() throws MessagingException {
        // Runs a lookup query on every call, with no caching of the id.
        SQLiteDatabase db = store().mDb;
        Cursor c = db.query("folders", new String[]{"id"}, "name = ?", new String[]{mName}, null, null, null);
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        // No row was found, so one is inserted; SQLiteDatabase.insert returns -1 on failure, and
        // later queries with folder id -1 then match no messages.
        ContentValues cv = new ContentValues();
        cv.put("name", mName);
        return db.insert("folders", null, cv);
    }

    public boolean exists() throws MessagingException {
        Cursor c = store().mDb.query("folders", new String[]{"id"}, "name = ?", new String[]{mName}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public int getMessageCount() throws MessagingException {
        return count(null);
    }

    public int getUnreadMessageCount() throws MessagingException {
        // Wrapping the flag list in commas makes only the whole name SEEN match: "ANSWERED,SEEN"
        // becomes ",ANSWERED,SEEN,", which contains ",SEEN,", while an empty list becomes ",," and
        // counts as unread.
        return count("(',' || flags || ',') NOT LIKE '%,SEEN,%'");
    }

    private int count(String extra) throws MessagingException {
        // The extra condition is appended as raw SQL, so callers pass only fixed strings; the
        // folder id is bound as a parameter.
        Cursor c = store().mDb.rawQuery("SELECT COUNT(*) FROM messages WHERE folder_id = ?"
                + (extra == null ? "" : " AND " + extra), new String[]{Long.toString(getId())});
        try {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds even for an empty
            // folder.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    /** The newest messages, at most limit of them (all when limit is 0). */
    public List<LocalMessage> getMessages(int limit) throws MessagingException {
        String where = "m.folder_id = ?";
        // Any limit of 0 or below returns all messages; a positive limit keeps the ids of the
        // newest messages by date through a subquery.
        if (limit > 0) {
            where += " AND m.id IN (SELECT id FROM messages WHERE folder_id = ? ORDER BY date DESC LIMIT " + limit + ")";
            // The folder id is bound twice, once for each placeholder, and getId runs its lookup
            // twice.
            return store().queryMessages(where, new String[]{Long.toString(getId()), Long.toString(getId())});
        }
        return store().queryMessages(where, new String[]{Long.toString(getId())});
    }

    public LocalMessage getMessage(String uid) throws MessagingException {
        List<LocalMessage> list = store().queryMessages("m.folder_id = ? AND m.uid = ?",
                new String[]{Long.toString(getId()), uid});
        // Returns null when no message in this folder has that uid.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<String> getUids() throws MessagingException {
        List<String> uids = new ArrayList<>();
        Cursor c = store().mDb.query("messages", new String[]{"uid"}, "folder_id = ?",
                new String[]{Long.toString(getId())}, null, null, null);
        try {
            while (c.moveToNext()) {
                uids.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return uids;
    }

    /**
     * Keeps a whole message under its uid, replacing an earlier copy, with its flags.
     */
    public LocalMessage storeMessage(MimeMessage message) throws MessagingException {
        LocalStore store = store();
        long folderId = getId();
        ContentValues cv = new ContentValues();
        cv.put("folder_id", folderId);
        cv.put("uid", message.getUid());
        cv.put("subject", message.getSubject());
        // The date prefers the internal date, then the sent date, then the current time when both
        // are null.
        java.util.Date date = message.getInternalDate() != null ? message.getInternalDate() : message.getSentDate();
        cv.put("date", date == null ? System.currentTimeMillis() : date.getTime());
        cv.put("flags", LocalMessage.flagsToString(message.getFlags()));
        cv.put("preview", preview(message));
        cv.put("attachment_count", LocalMessageExtractor.countAttachments(message));
        cv.put("sender_list", com.fsck.k9.mail.Address.toString(message.getFrom()));
        cv.put("to_list", com.fsck.k9.mail.Address.toString(message.getRecipients(Message.RecipientType.TO)));
        cv.put("cc_list", com.fsck.k9.mail.Address.toString(message.getRecipients(Message.RecipientType.CC)));
        // The new row's id, or -1 if the insert fails, names the file the source is written to.
        long id = store.mDb.insertWithOnConflict("messages", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        File file = store.messageFile(id);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                message.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // If writing the source fails, the row is removed so that no row stays pointing at a
            // file that could not be written.
            store.mDb.delete("messages", "id = ?", new String[]{Long.toString(id)});
            throw new MessagingException("Unable to store message", e);
        }
        // Reads the message back, so the returned object has its row id and preview and is parsed
        // from the file just written.
        return getMessage(message.getUid());
    }

    /**
     * Uses the first text/plain part, or otherwise the first text/html part converted to text;
     * with neither, the preview is "". Whitespace runs collapse to one space, so "Hi\n\n  there"
     * gives "Hi there", and a 250-character result is cut to its first 200 characters.
     */
    private static String preview(Message message) throws MessagingException {
        Part part = MimeUtility.findFirstPartByMimeType(message, "text/plain");
        String text = null;
        if (part != null) {
            text = MessageExtractor.getTextFromPart(part);
        } else {
            part = MimeUtility.findFirstPartByMimeType(message, "text/html");
            if (part != null) {
                text = com.belrebex.mail.helper.HtmlConverter.htmlToText(MessageExtractor.getTextFromPart(part));
            }
        }
        if (text == null) {
            return "";
        }
        text = text.replaceAll("\\s+", " ").trim();
        return text.length() > PREVIEW_LENGTH ? text.substring(0, PREVIEW_LENGTH) : text;
    }

    public void setFlag(Flag flag, boolean value) throws MessagingException {
        // Loads and parses every message in the folder, then writes each one's flags back with its
        // own update.
        for (LocalMessage m : getMessages(0)) {
            m.setFlag(flag, value);
        }
    }

    public void delete() throws MessagingException {
        // Each message's row and file are removed before the folder row itself.
        for (LocalMessage m : getMessages(0)) {
            m.destroy();
        }
        store().mDb.delete("folders", "name = ?", new String[]{mName});
    }
}
