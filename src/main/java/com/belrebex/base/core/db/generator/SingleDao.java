/*
 * Maps Single objects to and from the SINGLE table for greenDAO's AbstractDao, which calls these
 * methods when it inserts, updates, loads or deletes rows. The Properties indexes fix the column
 * order. createTable declares the columns in that order, bindValues fills parameters 1 to 4 in it,
 * and readKey and both readEntity methods read cursor columns offset+0 to offset+3 in it, so a
 * change must touch all of them together. The key is the text column CID, which the entity carries
 * itself.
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
 * DAO for table "SINGLE".
*/
public class SingleDao extends AbstractDao<Single, String> {

    public static final String TABLENAME = "SINGLE";

    /**
     * Properties of entity Single.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks CID as the primary key property, and the leading index is the column
         * position that every bind and read below relies on.
         */
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property MaskType = new Property(1, Integer.class, "maskType", false, "MASK_TYPE");
        public final static Property IsNotification = new Property(2, Boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property ChatBackgroud = new Property(3, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
    }


    public SingleDao(DaoConfig config) {
        super(config);
    }
    
    public SingleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing SINGLE table is left alone instead of the CREATE
        // failing. IS_NOTIFICATION is declared INTEGER because the flag is stored as 1 or 0.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE\" (" + //
                "\"CID\" TEXT PRIMARY KEY NOT NULL," + // 0: cid
                "\"MASK_TYPE\" INTEGER," + // 1: maskType
                "\"IS_NOTIFICATION\" INTEGER," + // 2: isNotification
                "\"CHAT_BACKGROUD\" TEXT);"); // 3: chatBackgroud
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Single entity) {
        // Clearing first means any null field skipped below leaves its parameter unbound, which
        // SQLite stores as NULL. Without the clear, a value from the previous entity on a reused
        // statement would remain.
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        Integer maskType = entity.getMaskType();
        if (maskType != null) {
            stmt.bindLong(2, maskType);
        }
 
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            // A true flag is stored as 1 and false as 0. A null flag is not bound, so the column
            // is stored as NULL.
            stmt.bindLong(3, isNotification ? 1L: 0L);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(4, chatBackgroud);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement version above, but for the platform
     * SQLiteStatement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Single entity) {
        stmt.clearBindings();
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }
 
        Integer maskType = entity.getMaskType();
        if (maskType != null) {
            stmt.bindLong(2, maskType);
        }
 
        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            stmt.bindLong(3, isNotification ? 1L: 0L);
        }
 
        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(4, chatBackgroud);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Single readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 4, CID is column 4 and
        // CHAT_BACKGROUD is column 7. A stored 1 in IS_NOTIFICATION becomes true, 0 becomes false,
        // and NULL stays null.
        Single entity = new Single( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // maskType
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isNotification
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // chatBackgroud
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Single entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaskType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsNotification(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setChatBackgroud(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Single entity, long rowId) {
        // The row id is ignored because the key is the CID text the entity already holds.
        return entity.getCid();
    }
    
    @Override
    public String getKey(Single entity) {
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Single entity) {
        // The entity must be non-null here, whereas getKey returns null for a null entity.
        return entity.getCid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
