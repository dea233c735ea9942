/*
 * Maps Conversation objects to rows of the CONVERSATION table for greenDAO's AbstractDao.
 * bindValues writes all nineteen fields into a prepared statement and readEntity rebuilds them
 * from a cursor row, both relying on the column order fixed by the Properties ordinals and the
 * column list in createTable. The key is the String cid, which the caller must set before
 * inserting, because the table's TEXT primary key is NOT NULL and is never filled from the rowid.
 * Five boolean fields are stored as INTEGER 0 or 1.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "CONVERSATION".
*/
public class ConversationDao extends AbstractDao<Conversation, String> {

    /**
     * Must stay equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Cid is the only property flagged as the primary key; being a String, it is not an alias
         * for the rowid as an INTEGER key would be.
         */
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property ConversationType = new Property(1, int.class, "conversationType", false, "CONVERSATION_TYPE");
        /**
         * Declared with boolean.class, but bindValues stores the value in an INTEGER column as 1
         * or 0.
         */
        public final static Property IsNotification = new Property(2, boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property LastModifyTime = new Property(3, long.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property UrlList = new Property(6, String.class, "urlList", false, "URL_LIST");
        public final static Property LastMessage = new Property(7, String.class, "lastMessage", false, "LAST_MESSAGE");
        public final static Property ChatBackgroud = new Property(8, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
        /**
         * Each ordinal is the column's cursor position and one less than its statement parameter
         * index, so IsTop at ordinal 9 binds as parameter 10 and reads from offset + 9.
         */
        public final static Property IsTop = new Property(9, boolean.class, "isTop", false, "IS_TOP");
        public final static Property GroupToken = new Property(10, String.class, "groupToken", false, "GROUP_TOKEN");
        public final static Property IsAt = new Property(11, boolean.class, "isAt", false, "IS_AT");
        public final static Property MessageType = new Property(12, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Draft = new Property(13, String.class, "draft", false, "DRAFT");
        public final static Property IsSecurit = new Property(14, boolean.class, "isSecurit", false, "IS_SECURIT");
        public final static Property IsOpenState = new Property(15, boolean.class, "isOpenState", false, "IS_OPEN_STATE");
        public final static Property GroupType = new Property(16, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property LastMid = new Property(17, long.class, "lastMid", false, "LAST_MID");
        /**
         * Highest ordinal, 18, so this table's rows span offset + 0 through offset + 18 in a
         * cursor.
         */
        public final static Property LastPullMid = new Property(18, long.class, "lastPullMid", false, "LAST_PULL_MID");
    }


    public ConversationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; the single-argument form leaves it out.
     */
    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, CREATE TABLE fails when the table exists; "IF NOT EXISTS "
        // makes it a no-op, and its trailing space keeps it apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CID is the only TEXT column declared NOT NULL; the other TEXT columns accept NULL, and
        // every column for a primitive field is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"CID\" TEXT PRIMARY KEY NOT NULL," + // 0: cid
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL," + // 1: conversationType
                "\"IS_NOTIFICATION\" INTEGER NOT NULL," + // 2: isNotification
                "\"LAST_MODIFY_TIME\" INTEGER NOT NULL," + // 3: lastModifyTime
                "\"NAME\" TEXT," + // 4: name
                "\"UNREAD_COUNT\" INTEGER NOT NULL," + // 5: unreadCount
                "\"URL_LIST\" TEXT," + // 6: urlList
                "\"LAST_MESSAGE\" TEXT," + // 7: lastMessage
                "\"CHAT_BACKGROUD\" TEXT," + // 8: chatBackgroud
                "\"IS_TOP\" INTEGER NOT NULL," + // 9: isTop
                "\"GROUP_TOKEN\" TEXT," + // 10: groupToken
                "\"IS_AT\" INTEGER NOT NULL," + // 11: isAt
                "\"MESSAGE_TYPE\" INTEGER NOT NULL," + // 12: messageType
                "\"DRAFT\" TEXT," + // 13: draft
                "\"IS_SECURIT\" INTEGER NOT NULL," + // 14: isSecurit
                "\"IS_OPEN_STATE\" INTEGER NOT NULL," + // 15: isOpenState
                "\"GROUP_TYPE\" INTEGER NOT NULL," + // 16: groupType
                "\"LAST_MID\" INTEGER NOT NULL," + // 17: lastMid
                "\"LAST_PULL_MID\" INTEGER NOT NULL);"); // 18: lastPullMid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag works as in createTable: without it, dropping a missing table is an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // The String fields below are bound only when non-null, so a skipped parameter becomes
        // NULL only because the bindings were cleared first; otherwise a statement used for
        // several entities would keep the previous entity's value there.
        stmt.clearBindings();
 
        // A null cid leaves parameter 1 as NULL, which the NOT NULL key column rejects on insert.
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
        stmt.bindLong(2, entity.getConversationType());
        // Booleans become 1L or 0L: an entity with isNotification true binds 1 at parameter 3.
        stmt.bindLong(3, entity.getIsNotification() ? 1L: 0L);
        stmt.bindLong(4, entity.getLastModifyTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL; int
        // values widen to long.
        stmt.bindLong(6, entity.getUnreadCount());
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(7, urlList);
        }
 
        String lastMessage = entity.getLastMessage();
        if (lastMessage != null) {
            stmt.bindString(8, lastMessage);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(9, chatBackgroud);
        }
        stmt.bindLong(10, entity.getIsTop() ? 1L: 0L);
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(11, groupToken);
        }
        stmt.bindLong(12, entity.getIsAt() ? 1L: 0L);
        stmt.bindLong(13, entity.getMessageType());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(14, draft);
        }
        // isSecurit and isOpenState are neighbouring booleans at parameters 15 and 16, so a swap
        // between them would still bind valid 0/1 values but to the wrong column.
        stmt.bindLong(15, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsOpenState() ? 1L: 0L);
        stmt.bindLong(17, entity.getGroupType());
        // Parameter index is ordinal + 1, so lastMid at ordinal 17 binds as parameter 18 and
        // lastPullMid at ordinal 18 as parameter 19.
        stmt.bindLong(18, entity.getLastMid());
        stmt.bindLong(19, entity.getLastPullMid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        // Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; the
        // two must stay in step parameter for parameter.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
        stmt.bindLong(2, entity.getConversationType());
        stmt.bindLong(3, entity.getIsNotification() ? 1L: 0L);
        stmt.bindLong(4, entity.getLastModifyTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getUnreadCount());
 
        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(7, urlList);
        }
 
        String lastMessage = entity.getLastMessage();
        if (lastMessage != null) {
            stmt.bindString(8, lastMessage);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(9, chatBackgroud);
        }
        stmt.bindLong(10, entity.getIsTop() ? 1L: 0L);
 
        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(11, groupToken);
        }
        stmt.bindLong(12, entity.getIsAt() ? 1L: 0L);
        stmt.bindLong(13, entity.getMessageType());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(14, draft);
        }
        stmt.bindLong(15, entity.getIsSecurit() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsOpenState() ? 1L: 0L);
        stmt.bindLong(17, entity.getGroupType());
        stmt.bindLong(18, entity.getLastMid());
        stmt.bindLong(19, entity.getLastPullMid());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from offset + 0 and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Arguments follow the Conversation constructor's order, which matches the column order;
        // boolean columns are decoded with getShort != 0, so a stored 1 reads as true and 0 as
        // false.
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.getInt(offset + 1), // conversationType
            cursor.getShort(offset + 2) != 0, // isNotification
            cursor.getLong(offset + 3), // lastModifyTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getInt(offset + 5), // unreadCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // urlList
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastMessage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chatBackgroud
            cursor.getShort(offset + 9) != 0, // isTop
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // groupToken
            cursor.getShort(offset + 11) != 0, // isAt
            cursor.getInt(offset + 12), // messageType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // draft
            cursor.getShort(offset + 14) != 0, // isSecurit
            cursor.getShort(offset + 15) != 0, // isOpenState
            cursor.getInt(offset + 16), // groupType
            cursor.getLong(offset + 17), // lastMid
            cursor.getLong(offset + 18) // lastPullMid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form above,
        // so a change to one must be mirrored in the other.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversationType(cursor.getInt(offset + 1));
        // Any non-zero value in the column reads as true.
        entity.setIsNotification(cursor.getShort(offset + 2) != 0);
        entity.setLastModifyTime(cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setUrlList(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChatBackgroud(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsTop(cursor.getShort(offset + 9) != 0);
        entity.setGroupToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsAt(cursor.getShort(offset + 11) != 0);
        entity.setMessageType(cursor.getInt(offset + 12));
        entity.setDraft(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsSecurit(cursor.getShort(offset + 14) != 0);
        entity.setIsOpenState(cursor.getShort(offset + 15) != 0);
        entity.setGroupType(cursor.getInt(offset + 16));
        entity.setLastMid(cursor.getLong(offset + 17));
        entity.setLastPullMid(cursor.getLong(offset + 18));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Conversation entity, long rowId) {
        // The rowId is not used: the key is the caller-supplied cid, not the rowid, so the entity
        // is left unchanged and its cid is returned as the key for the inserted row.
        return entity.getCid();
    }
    
    @Override
    public String getKey(Conversation entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // True only when the caller has set a cid, since nothing in this class assigns one.
        return entity.getCid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this table.
        return true;
    }
    
}
