/*
 * Maps DealMessage objects from the entity package to rows of DEAL_MESSAGE for greenDAO. Every
 * field is a boxed type and no column is NOT NULL, so each bind is skipped for null and each read
 * checks isNull first. The mid key is the INTEGER PRIMARY KEY: an unset mid lets SQLite choose
 * one, which updateKeyAfterInsert writes back. isGroup is kept in an INTEGER column as 1 or 0.
 * Column order must stay the same across Properties, createTable, bindValues and both readEntity
 * methods.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.DealMessage;

/** 
 * DAO for table "DEAL_MESSAGE".
*/
public class DealMessageDao extends AbstractDao<DealMessage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DEAL_MESSAGE";

    /**
     * Properties of entity DealMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "MID", not "_id", so queries on the key must use this property's
         * column name.
         */
        public final static Property Mid = new Property(0, Long.class, "mid", true, "MID");
        public final static Property SeqId = new Property(1, Long.class, "seqId", false, "SEQ_ID");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property SendTime = new Property(5, Long.class, "sendTime", false, "SEND_TIME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        /**
         * SQLite has no boolean type, so this field is stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsGroup = new Property(9, Boolean.class, "isGroup", false, "IS_GROUP");
        public final static Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
    }


    public DealMessageDao(DaoConfig config) {
        super(config);
    }
    
    public DealMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no NOT NULL columns, any field can round-trip as null.
        db.execSQL("CREATE TABLE " + constraint + "\"DEAL_MESSAGE\" (" + //
                "\"MID\" INTEGER PRIMARY KEY," + // 0: mid
                "\"SEQ_ID\" INTEGER," + // 1: seqId
                "\"CID\" TEXT," + // 2: cid
                "\"NAME\" TEXT," + // 3: name
                "\"UID\" TEXT," + // 4: uid
                "\"SEND_TIME\" INTEGER," + // 5: sendTime
                "\"CONTENT\" TEXT," + // 6: content
                "\"TIME\" INTEGER," + // 7: time
                "\"TYPE\" INTEGER," + // 8: type
                "\"IS_GROUP\" INTEGER," + // 9: isGroup
                "\"GROUP_NAME\" TEXT);"); // 10: groupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEAL_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DealMessage entity) {
        // Clearing first makes each skipped null bind become NULL rather than a value left from
        // the previous entity.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            // Slot 1 holds the key; leaving it unbound on null lets SQLite assign one.
            stmt.bindLong(1, mid);
        }
 
        Long seqId = entity.getSeqId();
        if (seqId != null) {
            stmt.bindLong(2, seqId);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        Long sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindLong(6, sendTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for the bind, and the SQLite INTEGER column holds it
            // unchanged.
            stmt.bindLong(9, type);
        }
 
        Boolean isGroup = entity.getIsGroup();
        if (isGroup != null) {
            // true becomes 1 and false becomes 0, while a null isGroup stays NULL, so all three
            // states survive a round trip.
            stmt.bindLong(10, isGroup ? 1L: 0L);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DealMessage entity) {
        // Same as the DatabaseStatement overload, but for Android's own statement; edit both
        // together.
        stmt.clearBindings();
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(1, mid);
        }
 
        Long seqId = entity.getSeqId();
        if (seqId != null) {
            stmt.bindLong(2, seqId);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        Long sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindLong(6, sendTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Boolean isGroup = entity.getIsGroup();
        if (isGroup != null) {
            stmt.bindLong(10, isGroup ? 1L: 0L);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the MID column at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DealMessage readEntity(Cursor cursor, int offset) {
        // Each argument reads offset plus its ordinal; for example, with offset 0, groupName comes
        // from column 10 and isGroup from column 9.
        DealMessage entity = new DealMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seqId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // sendTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isGroup
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // groupName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DealMessage entity, int offset) {
        // Replaces every field of the given instance, setting nulls too, rather than building a
        // new object.
        entity.setMid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeqId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false and NULL gives
        // null.
        entity.setIsGroup(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setGroupName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DealMessage entity, long rowId) {
        // The new row id becomes mid, which hasKey then sees as non-null.
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DealMessage entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DealMessage entity) {
        // A null mid marks a message that has no key yet.
        return entity.getMid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets loaded values be written into an existing DealMessage through the
        // in-place readEntity.
        return true;
    }
    
}
