/*
 * Maps RecentMailContact objects to the RECENT_MAIL_CONTACT table through greenDAO's AbstractDao
 * with a String key. The key is the ADDRESS column rather than an "_id" rowid. Both bindValues
 * overloads fill parameters 1 to 3, and readKey and readEntity read cursor columns from offset in
 * the same order. Because the key is supplied by the caller, updateKeyAfterInsert ignores the
 * rowid and getKey and hasKey look only at the address.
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
 * DAO for table "RECENT_MAIL_CONTACT".
*/
public class RecentMailContactDao extends AbstractDao<RecentMailContact, String> {

    public static final String TABLENAME = "RECENT_MAIL_CONTACT";

    /**
     * Properties of entity RecentMailContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary flag is true here, so ADDRESS is the key column instead of an "_id" rowid.
         */
        public final static Property Address = new Property(0, String.class, "address", true, "ADDRESS");
        public final static Property Personal = new Property(1, String.class, "personal", false, "PERSONAL");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }


    public RecentMailContactDao(DaoConfig config) {
        super(config);
    }
    
    public RecentMailContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ADDRESS is TEXT PRIMARY KEY NOT NULL, so SQLite generates no value. Inserting with a
        // null address fails the NOT NULL constraint, and a plain insert with an address that is
        // already stored breaks the key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_MAIL_CONTACT\" (" + //
                "\"ADDRESS\" TEXT PRIMARY KEY NOT NULL," + // 0: address
                "\"PERSONAL\" TEXT," + // 1: personal
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_MAIL_CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentMailContact entity) {
        stmt.clearBindings();
 
        // A null address is skipped and stays NULL after clearBindings, which the NOT NULL key
        // column rejects on insert.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindString(2, personal);
        }
        // time is a primitive long bound to an INTEGER NOT NULL column, so it is always bound.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentMailContact entity) {
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String personal = entity.getPersonal();
        if (personal != null) {
            stmt.bindString(2, personal);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string from the first column of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecentMailContact readEntity(Cursor cursor, int offset) {
        RecentMailContact entity = new RecentMailContact( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // personal
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentMailContact entity, int offset) {
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPersonal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecentMailContact entity, long rowId) {
        // rowId is ignored because the key is the address the caller set; the entity is left
        // unchanged and its address is returned as the key.
        return entity.getAddress();
    }
    
    @Override
    public String getKey(RecentMailContact entity) {
        if(entity != null) {
            return entity.getAddress();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentMailContact entity) {
        // A contact counts as keyed once its address is set; the entity must not be null, unlike
        // in getKey.
        return entity.getAddress() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
