/*
 * Stores CollectionEntity objects in one SQLite table through greenDAO's AbstractDao, keyed by a
 * String that the caller must set. Property ordinal n is bound at statement index n+1 and read at
 * cursor column offset+n, in the same order as the CREATE TABLE columns. Unlike a Long key
 * declared INTEGER PRIMARY KEY, this key is not the SQLite rowid. The row id from an insert is
 * therefore ignored, and the entity's own uniqueId remains the key.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.CollectionEntity;

/** 
 * DAO for table "COLLECTION_ENTITY".
*/
public class CollectionEntityDao extends AbstractDao<CollectionEntity, String> {

    /**
     * The same name is also written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECTION_ENTITY";

    /**
     * Properties of entity CollectionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * String primary key with no generated value; ordinal 0, bound at index 1.
         */
        public final static Property UniqueId = new Property(0, String.class, "uniqueId", true, "UNIQUE_ID");
        /**
         * long and int properties match NOT NULL columns and are bound unconditionally.
         */
        public final static Property CollectTime = new Property(1, long.class, "collectTime", false, "COLLECT_TIME");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ContentType = new Property(4, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property UidType = new Property(5, int.class, "uidType", false, "UID_TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
    }


    public CollectionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS avoids an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE_ID is TEXT PRIMARY KEY NOT NULL, so SQLite neither makes it a rowid alias nor
        // generates it. An insert whose uniqueId is null leaves parameter 1 unbound, stores NULL
        // and violates the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_ENTITY\" (" + //
                "\"UNIQUE_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: uniqueId
                "\"COLLECT_TIME\" INTEGER NOT NULL," + // 1: collectTime
                "\"UID\" TEXT," + // 2: uid
                "\"NAME\" TEXT," + // 3: name
                "\"CONTENT_TYPE\" INTEGER NOT NULL," + // 4: contentType
                "\"UID_TYPE\" INTEGER NOT NULL," + // 5: uidType
                "\"CONTENT\" TEXT);"); // 6: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionEntity entity) {
        // The statement is reused and null binds are skipped, so this clear is required; otherwise
        // a null uid or name would keep the previous entity's value.
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
        // Primitive values are always bound, so a collectTime of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getCollectTime());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getContentType());
        stmt.bindLong(6, entity.getUidType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionEntity entity) {
        stmt.clearBindings();
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(1, uniqueId);
        }
        stmt.bindLong(2, entity.getCollectTime());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getContentType());
        stmt.bindLong(6, entity.getUidType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
    }

    /**
     * Reads the String key at offset+0; NULL gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Passes columns in constructor order. The NOT NULL columns collectTime, contentType and
     * uidType are read without an isNull check.
     */
    @Override
    public CollectionEntity readEntity(Cursor cursor, int offset) {
        CollectionEntity entity = new CollectionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uniqueId
            cursor.getLong(offset + 1), // collectTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // contentType
            cursor.getInt(offset + 5), // uidType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // content
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, key included.
     */
    @Override
    public void readEntity(Cursor cursor, CollectionEntity entity, int offset) {
        entity.setUniqueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCollectTime(cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentType(cursor.getInt(offset + 4));
        entity.setUidType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowid SQLite reports is not this table's key, so rowId is ignored and the entity is left
     * unchanged. The returned key is the uniqueId the caller set before insert.
     */
    @Override
    protected final String updateKeyAfterInsert(CollectionEntity entity, long rowId) {
        return entity.getUniqueId();
    }
    
    @Override
    public String getKey(CollectionEntity entity) {
        if(entity != null) {
            return entity.getUniqueId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionEntity entity) {
        // The entity must be non-null. False means no uniqueId is set, and such an entity cannot
        // be inserted because the key column is NOT NULL.
        return entity.getUniqueId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
