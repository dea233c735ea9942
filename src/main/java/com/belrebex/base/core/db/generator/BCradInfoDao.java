/*
 * Maps BCradInfo beans to the BCRAD_INFO SQLite table for greenDAO, keyed by a nullable Long id
 * stored in the _id column. On insert, each field is bound by position, and a null id is left
 * unbound so SQLite assigns a row id, which updateKeyAfterInsert copies back into the bean. On
 * read, a bean is built or refreshed from a cursor. The Properties ordinals, the createTable
 * column order, the bind indices and the cursor offsets all follow one eleven-column order and
 * must change together. Both bindValues overloads repeat the same bindings, one for greenDAO's
 * DatabaseStatement and one for Android's SQLiteStatement.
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
 * DAO for table "BCRAD_INFO".
*/
public class BCradInfoDao extends AbstractDao<BCradInfo, Long> {

    public static final String TABLENAME = "BCRAD_INFO";

    /**
     * Properties of entity BCradInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key. Its column is named _id rather than ID, and
         * ordinal 0 binds at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UuId = new Property(2, String.class, "uuId", false, "UU_ID");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property GroupId = new Property(5, Long.class, "groupId", false, "GROUP_ID");
        /**
         * A boolean property, so its column holds the integer 1 or 0.
         */
        public final static Property HasReaded = new Property(6, boolean.class, "hasReaded", false, "HAS_READED");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Ecid = new Property(8, String.class, "ecid", false, "ECID");
        public final static Property Account = new Property(9, String.class, "account", false, "ACCOUNT");
        public final static Property PicPath = new Property(10, String.class, "picPath", false, "PIC_PATH");
    }


    public BCradInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BCradInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, which is why an insert with an
        // unbound id receives a fresh value. For example, the first insert into an empty table
        // gets 1.
        db.execSQL("CREATE TABLE " + constraint + "\"BCRAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"UU_ID\" TEXT," + // 2: uuId
                "\"ADDRESS\" TEXT," + // 3: address
                "\"DATE\" TEXT," + // 4: date
                "\"GROUP_ID\" INTEGER," + // 5: groupId
                "\"HAS_READED\" INTEGER NOT NULL," + // 6: hasReaded
                "\"STATUS\" TEXT," + // 7: status
                "\"ECID\" TEXT," + // 8: ecid
                "\"ACCOUNT\" TEXT," + // 9: account
                "\"PIC_PATH\" TEXT);"); // 10: picPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BCRAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BCradInfo entity) {
        // Required because the statement is reused and null fields are skipped. Without it, a null
        // field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id stays unbound, letting SQLite choose the key, while a non-null id is inserted
        // as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(3, uuId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(6, groupId);
        }
        // The boolean is encoded as 1L or 0L. It is always bound, because its column is NOT NULL.
        stmt.bindLong(7, entity.getHasReaded() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(9, ecid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(10, account);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(11, picPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BCradInfo entity) {
        // Identical to the DatabaseStatement overload, so any change to one must be made to the
        // other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String uuId = entity.getUuId();
        if (uuId != null) {
            stmt.bindString(3, uuId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(6, groupId);
        }
        stmt.bindLong(7, entity.getHasReaded() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(9, ecid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(10, account);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(11, picPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the entity's range, and a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BCradInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset+0 to offset+10. For example, if the entity's
        // columns start at cursor column 2, picPath is read from column 12.
        BCradInfo entity = new BCradInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // groupId
            cursor.getShort(offset + 6) != 0, // hasReaded
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ecid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // account
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // picPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BCradInfo entity, int offset) {
        // Refreshes every field of an existing bean, id included, using the same column order as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Any nonzero stored value reads as true. For example, a stored 2 becomes true and would
        // be bound as 1 the next time the bean is written.
        entity.setHasReaded(cursor.getShort(offset + 6) != 0);
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEcid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAccount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPicPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BCradInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it in the bean means getKey and
        // hasKey report it from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BCradInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BCradInfo entity) {
        // True once the bean has an id, whether the caller set it or it was written back after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the DAO write into beans, as updateKeyAfterInsert and the three-argument
        // readEntity do through setters.
        return true;
    }
    
}
