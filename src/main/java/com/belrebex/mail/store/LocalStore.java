package com.belrebex.mail.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrebex.component.ApplicationContext;
import com.belrebex.mail.Account;
import com.fsck.k9.mail.MessagingException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mail kept on the device for one account: its folders and whole messages. Rows live in the
 * account's database (named by its UUID), message sources in files under the app's files folder.
 */
public class LocalStore {
    private static final Map<String, LocalStore> sInstances = new HashMap<>();

    final Account mAccount;
    final SQLiteDatabase mDb;
    final File mMessageDir;

    private LocalStore(Account account) {
        mAccount = account;
        MailDbOpenHelper helper = new MailDbOpenHelper(ApplicationContext.getInstance(), account.getUuid(), null);
        mDb = helper.getWritableDatabase();
        mDb.execSQL("CREATE TABLE IF NOT EXISTS folders (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, "
                + "unread_count INTEGER DEFAULT 0, last_updated INTEGER DEFAULT 0)");
        mDb.execSQL("CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id INTEGER, "
                + "uid TEXT, subject TEXT, date INTEGER, flags TEXT, preview TEXT, attachment_count INTEGER, "
                + "sender_list TEXT, to_list TEXT, cc_list TEXT, UNIQUE(folder_id, uid))");
        mMessageDir = new File(ApplicationContext.getInstance().getFilesDir(), "mail/" + account.getUuid());
        mMessageDir.mkdirs();
    }

    public static synchronized LocalStore getInstance(Account account) throws MessagingException {
        LocalStore store = sInstances.get(account.getUuid());
        if (store == null || !store.mDb.isOpen()) {
            try {
                store = new LocalStore(account);
            } catch (RuntimeException e) {
                throw new MessagingException("Unable to open the local store", e);
            }
            sInstances.put(account.getUuid(), store);
        }
        return store;
    }

    /** Forgets the store of this account, so the next use opens its database again. */
    public static synchronized void removeInstance(Account account) {
        LocalStore store = sInstances.remove(account.getUuid());
        if (store != null) {
            store.mDb.close();
        }
    }

    public Account getAccount() {
        return mAccount;
    }

    File messageFile(long id) {
        return new File(mMessageDir, id + ".eml");
    }

    public LocalFolder getFolder(String name) {
        return new LocalFolder(this, name);
    }

    public List<LocalFolder> getPersonalNamespaces() {
        List<LocalFolder> folders = new ArrayList<>();
        Cursor c = mDb.query("folders", new String[]{"name"}, null, null, null, null, "id");
        try {
            while (c.moveToNext()) {
                folders.add(new LocalFolder(this, c.getString(0)));
            }
        } finally {
            c.close();
        }
        return folders;
    }

    /** Adds the folders not yet known and drops the local ones the server no longer has. */
    public void syncFolders(List<String> names) throws MessagingException {
        mDb.beginTransaction();
        try {
            for (String name : names) {
                ContentValues cv = new ContentValues();
                cv.put("name", name);
                mDb.insertWithOnConflict("folders", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
            }
            for (LocalFolder folder : getPersonalNamespaces()) {
                if (!names.contains(folder.getName()) && !mAccount.isSpecialFolder(folder.getName())) {
                    folder.delete();
                }
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }

    /** The columns each search type looks in: 1 senders, 2 recipients, 3 subject, any other all of them and the preview. */
    private static final String[][] SEARCH_COLUMNS = {{"subject", "sender_list", "to_list", "cc_list", "preview"},
            {"sender_list"}, {"to_list", "cc_list"}, {"subject"}};

    /** Messages of the folder (of every folder when null) whose columns of that search type contain the text. */
    public List<LocalMessage> searchForMessages(String text, int type, String folderName) throws MessagingException {
        String like = "%" + text + "%";
        String where = "";
        List<String> args = new ArrayList<>();
        for (String column : SEARCH_COLUMNS[type >= 1 && type <= 3 ? type : 0]) {
            where += (where.isEmpty() ? "(" : " OR ") + column + " LIKE ?";
            args.add(like);
        }
        where += ")";
        if (folderName != null) {
            where += " AND folder_id = (SELECT id FROM folders WHERE name = ?)";
            args.add(folderName);
        }
        return queryMessages(where, args.toArray(new String[0]));
    }

    /** Messages carrying the flag, newest first, from all folders. */
    public List<LocalMessage> getMessagesWithFlag(String flag) throws MessagingException {
        return queryMessages("(',' || flags || ',') LIKE ?", new String[]{"%," + flag + ",%"});
    }

    List<LocalMessage> queryMessages(String where, String[] args) throws MessagingException {
        List<LocalMessage> messages = new ArrayList<>();
        Cursor c = mDb.rawQuery("SELECT m.id, m.uid, m.flags, m.preview, m.attachment_count, f.name, m.date FROM messages m "
                + "JOIN folders f ON f.id = m.folder_id WHERE " + where + " ORDER BY m.date DESC", args);
        try {
            while (c.moveToNext()) {
                messages.add(LocalMessage.load(this, new LocalFolder(this, c.getString(5)), c));
            }
        } finally {
            c.close();
        }
        return messages;
    }

    /** Removes the account's messages and folders from the device. */
    public void delete() {
        mDb.delete("messages", null, null);
        mDb.delete("folders", null, null);
        File[] files = mMessageDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
