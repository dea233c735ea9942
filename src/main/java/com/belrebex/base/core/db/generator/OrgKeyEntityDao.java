/*
 * Maps OrgKeyEntity objects to rows of the ORG_KEY_ENTITY table through greenDAO's AbstractDao,
 * keyed by a Long id stored in SQLite's "_id" column. createTable and dropTable manage the schema.
 * The two bindValues overloads copy entity fields into prepared-statement parameters, and readKey
 * and the readEntity pair copy a cursor row back. Column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the 1-based bind indices and the 0-based cursor offsets,
 * so adding or moving a column means changing all four together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.OrgKeyEntity;

/** 
 * DAO for table "ORG_KEY_ENTITY".
*/
public class OrgKeyEntityDao extends AbstractDao<OrgKeyEntity, Long> {

    public static final String TABLENAME = "ORG_KEY_ENTITY";

    /**
     * Properties of entity OrgKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property equals its column position in createTable and its offset in
         * readEntity; ordinal 0 is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyId = new Property(1, int.class, "keyId", false, "KEY_ID");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property OrgId = new Property(3, long.class, "orgId", false, "ORG_ID");
    }


    public OrgKeyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrgKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, SQLite fails if the table exists.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_KEY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"KEY_ID\" INTEGER NOT NULL," + // 1: keyId
                "\"KEY\" TEXT," + // 2: key
                "\"ORG_ID\" INTEGER NOT NULL);"); // 3: orgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgKeyEntity entity) {
        // Clearing first resets every parameter to NULL, so a skipped null id or key is written as
        // NULL rather than keeping the value bound for the previous entity; a NULL _id on insert
        // makes SQLite assign a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getKeyId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        stmt.bindLong(4, entity.getOrgId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgKeyEntity entity) {
        // Binds the same indices as the DatabaseStatement overload, parameter n holding the column
        // with ordinal n-1; the two overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getKeyId());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
        stmt.bindLong(4, entity.getOrgId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgKeyEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 0 id
        // comes from column 0 and orgId from column 3. KEY_ID and ORG_ID are NOT NULL, so they are
        // read without an isNull check.
        OrgKeyEntity entity = new OrgKeyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // keyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.getLong(offset + 3) // orgId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgKeyEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyId(cursor.getInt(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgKeyEntity entity, long rowId) {
        // For a table whose _id is INTEGER PRIMARY KEY, the rowid SQLite returns is the _id value,
        // so it is stored back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgKeyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgKeyEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
