/*
 * Maps RemarkEntity objects to rows of the REMARK_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id stored in the _id column. The Properties ordinals, the
 * column order in createTable, the 1-based bind positions in bindValues and the cursor offsets in
 * readEntity all follow one sequence (id, orgId, remarkStr, uid), so a column added or moved has
 * to be changed in every one of them together. On insert greenDAO binds the values, runs the
 * statement and then passes the new row id to updateKeyAfterInsert, which stores it in the entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.RemarkEntity;

/** 
 * DAO for table "REMARK_ENTITY".
*/
public class RemarkEntityDao extends AbstractDao<RemarkEntity, Long> {

    public static final String TABLENAME = "REMARK_ENTITY";

    /**
     * Properties of entity RemarkEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's cursor index relative to offset and one less than its bind
         * position, e.g. OrgId has ordinal 1 and is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property RemarkStr = new Property(2, String.class, "remarkStr", false, "REMARK_STR");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
    }


    public RemarkEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RemarkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "REMARK_ENTITY" (...), so
        // a repeated call does not fail; _id as INTEGER PRIMARY KEY is the SQLite rowid, and
        // ORG_ID is NOT NULL because orgId is a primitive long.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ORG_ID\" INTEGER NOT NULL," + // 1: orgId
                "\"REMARK_STR\" TEXT," + // 2: remarkStr
                "\"UID\" TEXT);"); // 3: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkEntity entity) {
        // Clearing first resets every parameter to NULL, so a null id, remarkStr or uid skipped
        // below is written as NULL instead of a value left over from the previously bound entity;
        // with id unbound SQLite assigns a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrgId());
 
        String remarkStr = entity.getRemarkStr();
        if (remarkStr != null) {
            stmt.bindString(3, remarkStr);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both must
     * bind the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrgId());
 
        String remarkStr = entity.getRemarkStr();
        if (remarkStr != null) {
            stmt.bindString(3, remarkStr);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0;
        // a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemarkEntity readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order; with offset 0, uid is read at index 3. orgId skips
        // the null check because its column is NOT NULL.
        RemarkEntity entity = new RemarkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // orgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remarkStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemarkEntity entity, int offset) {
        // Overwrites every field of an existing instance in place rather than allocating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setRemarkStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemarkEntity entity, long rowId) {
        // The rowid returned by the insert equals _id, so after this the entity carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemarkEntity entity) {
        // A null entity gives a null key; otherwise the id, which is null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkEntity entity) {
        // True only once an id is present, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that RemarkEntity instances can be changed, as
        // setId above does.
        return true;
    }
    
}
