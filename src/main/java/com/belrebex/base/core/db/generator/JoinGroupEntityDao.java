/*
 * Maps JoinGroupEntity objects to the JOIN_GROUP_ENTITY table through greenDAO's AbstractDao, with
 * a Long key stored in the "_id" column. createTable and dropTable manage the schema. Both
 * bindValues overloads write eight fields into parameters 1 to 8, and readKey and the two
 * readEntity forms read columns offset to offset+7 back in the same order. Properties ordinals,
 * CREATE TABLE column order, bind indices and cursor offsets are tied purely by position, so any
 * added or moved field has to change in all of them at once.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.JoinGroupEntity;

/** 
 * DAO for table "JOIN_GROUP_ENTITY".
*/
public class JoinGroupEntityDao extends AbstractDao<JoinGroupEntity, Long> {

    public static final String TABLENAME = "JOIN_GROUP_ENTITY";

    /**
     * Properties of entity JoinGroupEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This key column is named "_id" rather than an upper-case form of the field name, so
         * queries must use Properties.Id.columnName instead of assuming "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property SrcName = new Property(3, String.class, "srcName", false, "SRC_NAME");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        /**
         * status, groupId and createTime are primitives, so their columns are declared NOT NULL
         * and are bound unconditionally below.
         */
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property GroupId = new Property(6, long.class, "groupId", false, "GROUP_ID");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
    }


    public JoinGroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public JoinGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The comment after each column gives the Properties ordinal it must match. For example,
        // UID is column 4 here, cursor offset+4, and bind index 5.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_GROUP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"SRC_NAME\" TEXT," + // 3: srcName
                "\"UID\" TEXT," + // 4: uid
                "\"STATUS\" INTEGER NOT NULL," + // 5: status
                "\"GROUP_ID\" INTEGER NOT NULL," + // 6: groupId
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinGroupEntity entity) {
        // Resetting all parameters to NULL means that each of the five nullable fields skipped
        // below is stored as NULL. A null id lets SQLite choose the row id on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String srcName = entity.getSrcName();
        if (srcName != null) {
            stmt.bindString(4, srcName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
        // Status is an int and is widened to long for binding. It is read back with getInt, so
        // values outside the int range cannot come back unchanged.
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getGroupId());
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinGroupEntity entity) {
        // This mirrors the DatabaseStatement overload for the platform SQLiteStatement. The
        // indices and the null handling must match it exactly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
 
        String srcName = entity.getSrcName();
        if (srcName != null) {
            stmt.bindString(4, srcName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getGroupId());
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the same DAO can read
        // its part of a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JoinGroupEntity readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull so that SQL NULL becomes Java null. status,
        // groupId and createTime are read directly because their columns are NOT NULL. With offset
        // 0, uid comes from column 4 and createTime from column 7.
        JoinGroupEntity entity = new JoinGroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // srcName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.getInt(offset + 5), // status
            cursor.getLong(offset + 6), // groupId
            cursor.getLong(offset + 7) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JoinGroupEntity entity, int offset) {
        // This refreshes an existing instance in place using the same offsets as the constructor
        // form, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSrcName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setGroupId(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(JoinGroupEntity entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so it aliases SQLite's row id. The rowId returned by
        // the insert is therefore the assigned key and is stored back on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JoinGroupEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinGroupEntity entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it. An
        // unsaved entity with a null id yields false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
