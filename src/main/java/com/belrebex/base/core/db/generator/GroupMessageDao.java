/*
 * Maps GroupMessage objects to and from the GROUP_MESSAGE table for greenDAO's AbstractDao, keyed
 * by the nullable Long mid stored in the MID column. Twenty columns share one order, repeated in
 * the Properties ordinals, in createTable, in the 1-based indexes in bindValues and in the offset
 * + n reads in readEntity, so any column change has to be made in each place. Entities flow out
 * through bindValues and in through readEntity, and updateKeyAfterInsert copies the row id SQLite
 * assigns back into mid. Primitive fields map to NOT NULL columns; Strings and the boxed Boolean
 * fields map to nullable ones.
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
 * DAO for table "GROUP_MESSAGE".
*/
public class GroupMessageDao extends AbstractDao<GroupMessage, Long> {

    /**
     * Matches the table name quoted in the createTable and dropTable statements below.
     */
    public static final String TABLENAME = "GROUP_MESSAGE";

    /**
     * Properties of entity GroupMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Mid is the primary key; unlike the other two tables here its column is named MID rather
         * than _id, and INTEGER PRIMARY KEY makes it the SQLite rowid.
         */
        public final static Property Mid = new Property(0, Long.class, "mid", true, "MID");
        public final static Property SeqId = new Property(1, long.class, "seqId", false, "SEQ_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Cid = new Property(7, String.class, "cid", false, "CID");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property NeedBack = new Property(9, boolean.class, "needBack", false, "NEED_BACK");
        public final static Property IsBida = new Property(10, boolean.class, "isBida", false, "IS_BIDA");
        public final static Property Unreadcount = new Property(11, int.class, "unreadcount", false, "UNREADCOUNT");
        public final static Property IsRead = new Property(12, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsReadSuccess = new Property(13, boolean.class, "isReadSuccess", false, "IS_READ_SUCCESS");
        public final static Property IsMsmSend = new Property(14, boolean.class, "isMsmSend", false, "IS_MSM_SEND");
        /**
         * The three Boolean.class properties, IsDelete, IsAtMe and IsClound, are the only flags
         * whose columns allow NULL.
         */
        public final static Property IsDelete = new Property(15, Boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property IsAtMe = new Property(16, Boolean.class, "isAtMe", false, "IS_AT_ME");
        public final static Property ParentMid = new Property(17, long.class, "parentMid", false, "PARENT_MID");
        public final static Property Extra = new Property(18, String.class, "extra", false, "EXTRA");
        public final static Property IsClound = new Property(19, Boolean.class, "isClound", false, "IS_CLOUND");
    }


    public GroupMessageDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement is plain CREATE TABLE and fails if GROUP_MESSAGE
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MESSAGE\" (" + //
                "\"MID\" INTEGER PRIMARY KEY," + // 0: mid
                "\"SEQ_ID\" INTEGER NOT NULL," + // 1: seqId
                "\"CONTENT\" TEXT," + // 2: content
                "\"UID\" TEXT," + // 3: uid
                "\"NAME\" TEXT," + // 4: name
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"CID\" TEXT," + // 7: cid
                "\"STATUS\" INTEGER NOT NULL," + // 8: status
                "\"NEED_BACK\" INTEGER NOT NULL," + // 9: needBack
                "\"IS_BIDA\" INTEGER NOT NULL," + // 10: isBida
                "\"UNREADCOUNT\" INTEGER NOT NULL," + // 11: unreadcount
                "\"IS_READ\" INTEGER NOT NULL," + // 12: isRead
                "\"IS_READ_SUCCESS\" INTEGER NOT NULL," + // 13: isReadSuccess
                "\"IS_MSM_SEND\" INTEGER NOT NULL," + // 14: isMsmSend
                "\"IS_DELETE\" INTEGER," + // 15: isDelete
                "\"IS_AT_ME\" INTEGER," + // 16: isAtMe
                "\"PARENT_MID\" INTEGER NOT NULL," + // 17: parentMid
                "\"EXTRA\" TEXT," + // 18: extra
                "\"IS_CLOUND\" INTEGER);"); // 19: isClound
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the string is DROP TABLE IF EXISTS "GROUP_MESSAGE", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMessage entity) {
        // Resets all twenty parameters to NULL, so each field skipped below for being null ends up
        // NULL rather than holding a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            // When mid is null this parameter stays NULL and SQLite chooses the row id on insert.
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getSeqId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getTime());
        // type, status and unreadcount are ints widened to long for binding; the reads below
        // narrow them back with getInt.
        stmt.bindLong(7, entity.getType());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(8, cid);
        }
        stmt.bindLong(9, entity.getStatus());
        // The primitive flags are written as 1 for true and 0 for false.
        stmt.bindLong(10, entity.getNeedBack() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsBida() ? 1L: 0L);
        stmt.bindLong(12, entity.getUnreadcount());
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsReadSuccess() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsMsmSend() ? 1L: 0L);
 
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            // A null isDelete skips the bind and stays NULL, which keeps null apart from false
            // (stored as 0); isAtMe and isClound below follow the same rule.
            stmt.bindLong(16, isDelete ? 1L: 0L);
        }
 
        Boolean isAtMe = entity.getIsAtMe();
        if (isAtMe != null) {
            stmt.bindLong(17, isAtMe ? 1L: 0L);
        }
        // parentMid is a primitive long bound unconditionally, so its NOT NULL column receives 0
        // when the entity never set it.
        stmt.bindLong(18, entity.getParentMid());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extra);
        }
 
        Boolean isClound = entity.getIsClound();
        if (isClound != null) {
            stmt.bindLong(20, isClound ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMessage entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement with identical
        // indexes; a change to one must be copied to the other.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
        stmt.bindLong(2, entity.getSeqId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getType());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(8, cid);
        }
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getNeedBack() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsBida() ? 1L: 0L);
        stmt.bindLong(12, entity.getUnreadcount());
        stmt.bindLong(13, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsReadSuccess() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsMsmSend() ? 1L: 0L);
 
        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(16, isDelete ? 1L: 0L);
        }
 
        Boolean isAtMe = entity.getIsAtMe();
        if (isAtMe != null) {
            stmt.bindLong(17, isAtMe ? 1L: 0L);
        }
        stmt.bindLong(18, entity.getParentMid());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extra);
        }
 
        Boolean isClound = entity.getIsClound();
        if (isClound != null) {
            stmt.bindLong(20, isClound ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the cursor, or null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity with column k read at offset + k; for offset 3, isClound comes from
        // cursor index 22. The Boolean columns 15, 16 and 19 are checked with isNull first so NULL
        // stays null. The NOT NULL flags use getShort != 0, so a stored 5 would read as true.
        GroupMessage entity = new GroupMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.getLong(offset + 1), // seqId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cid
            cursor.getInt(offset + 8), // status
            cursor.getShort(offset + 9) != 0, // needBack
            cursor.getShort(offset + 10) != 0, // isBida
            cursor.getInt(offset + 11), // unreadcount
            cursor.getShort(offset + 12) != 0, // isRead
            cursor.getShort(offset + 13) != 0, // isReadSuccess
            cursor.getShort(offset + 14) != 0, // isMsmSend
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // isDelete
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isAtMe
            cursor.getLong(offset + 17), // parentMid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // extra
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0 // isClound
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupMessage entity, int offset) {
        // Refills an existing instance in place from the same positions the constructor form uses,
        // replacing every one of its twenty fields.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeqId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setCid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setNeedBack(cursor.getShort(offset + 9) != 0);
        entity.setIsBida(cursor.getShort(offset + 10) != 0);
        entity.setUnreadcount(cursor.getInt(offset + 11));
        entity.setIsRead(cursor.getShort(offset + 12) != 0);
        entity.setIsReadSuccess(cursor.getShort(offset + 13) != 0);
        entity.setIsMsmSend(cursor.getShort(offset + 14) != 0);
        entity.setIsDelete(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setIsAtMe(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setParentMid(cursor.getLong(offset + 17));
        entity.setExtra(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsClound(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupMessage entity, long rowId) {
        // rowId is the id SQLite gave the new row; it becomes the entity's mid and the key
        // returned to the base class.
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupMessage entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMessage entity) {
        // True when mid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that GroupMessage instances may be changed in place,
        // as the setters and the in-place readEntity do.
        return true;
    }
    
}
