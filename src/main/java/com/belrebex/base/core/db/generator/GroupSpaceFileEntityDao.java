/*
 * Maps GroupSpaceFileEntity objects, whose class comes from the entity package, to and from the
 * GROUP_SPACE_FILE_ENTITY table for greenDAO's AbstractDao. Rows are keyed by the nullable Long id
 * in the _id column. Fifteen columns share one order across the Properties ordinals, createTable,
 * the 1-based indexes in bindValues and the offset + n reads in readEntity, and the new-entity
 * readEntity passes them to the entity's constructor positionally in that same order. Only id and
 * the six String fields can be NULL; every other field is a primitive bound unconditionally into a
 * NOT NULL column. After an insert, updateKeyAfterInsert writes the assigned row id back into the
 * entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;

/** 
 * DAO for table "GROUP_SPACE_FILE_ENTITY".
*/
public class GroupSpaceFileEntityDao extends AbstractDao<GroupSpaceFileEntity, Long> {

    /**
     * Matches the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_SPACE_FILE_ENTITY";

    /**
     * Properties of entity GroupSpaceFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key column _id, declared INTEGER PRIMARY KEY so SQLite uses it as the
         * rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DirId = new Property(1, long.class, "dirId", false, "DIR_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property GroupId = new Property(3, long.class, "groupId", false, "GROUP_ID");
        public final static Property IsDir = new Property(4, boolean.class, "isDir", false, "IS_DIR");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        /**
         * FileSize (ordinal 7) and CurrentSize (ordinal 14) are both plain long columns, so
         * neither can hold NULL.
         */
        public final static Property FileSize = new Property(7, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property MimeType = new Property(8, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Hashval = new Property(9, String.class, "hashval", false, "HASHVAL");
        public final static Property Uid = new Property(10, String.class, "uid", false, "UID");
        public final static Property LocalPath = new Property(11, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property UploadUrl = new Property(12, String.class, "uploadUrl", false, "UPLOAD_URL");
        /**
         * SendMsg and IsDir are the only boolean properties; both are stored as 1 or 0.
         */
        public final static Property SendMsg = new Property(13, boolean.class, "sendMsg", false, "SEND_MSG");
        public final static Property CurrentSize = new Property(14, long.class, "currentSize", false, "CURRENT_SIZE");
    }


    public GroupSpaceFileEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupSpaceFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS prefix lets the same call run without error on a database
        // that already has this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_SPACE_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DIR_ID\" INTEGER NOT NULL," + // 1: dirId
                "\"STATUS\" INTEGER NOT NULL," + // 2: status
                "\"GROUP_ID\" INTEGER NOT NULL," + // 3: groupId
                "\"IS_DIR\" INTEGER NOT NULL," + // 4: isDir
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"NAME\" TEXT," + // 6: name
                "\"FILE_SIZE\" INTEGER NOT NULL," + // 7: fileSize
                "\"MIME_TYPE\" TEXT," + // 8: mimeType
                "\"HASHVAL\" TEXT," + // 9: hashval
                "\"UID\" TEXT," + // 10: uid
                "\"LOCAL_PATH\" TEXT," + // 11: localPath
                "\"UPLOAD_URL\" TEXT," + // 12: uploadUrl
                "\"SEND_MSG\" INTEGER NOT NULL," + // 13: sendMsg
                "\"CURRENT_SIZE\" INTEGER NOT NULL);"); // 14: currentSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is missing makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_SPACE_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupSpaceFileEntity entity) {
        // Every parameter goes back to NULL first, so a null String field skipped below is stored
        // as NULL instead of inheriting a value from an earlier bind on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unset id leaves parameter 1 NULL, letting SQLite assign the next rowid on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDirId());
        // status is an int widened to long; readEntity narrows it back with getInt.
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getGroupId());
        stmt.bindLong(5, entity.getIsDir() ? 1L: 0L);
        stmt.bindLong(6, entity.getTime());
 
        String name = entity.getName();
        if (name != null) {
            // name is bound at index 7 because it is the property with ordinal 6, the first
            // nullable column after the key.
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getFileSize());
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(9, mimeType);
        }
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(10, hashval);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(11, uid);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(12, localPath);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(13, uploadUrl);
        }
        stmt.bindLong(14, entity.getSendMsg() ? 1L: 0L);
        // currentSize is bound last, at index 15, matching its ordinal 14 and the last column in
        // createTable.
        stmt.bindLong(15, entity.getCurrentSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupSpaceFileEntity entity) {
        // Same bindings as the DatabaseStatement overload but for Android's SQLiteStatement; keep
        // both in step when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDirId());
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getGroupId());
        stmt.bindLong(5, entity.getIsDir() ? 1L: 0L);
        stmt.bindLong(6, entity.getTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getFileSize());
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(9, mimeType);
        }
 
        String hashval = entity.getHashval();
        if (hashval != null) {
            stmt.bindString(10, hashval);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(11, uid);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(12, localPath);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(13, uploadUrl);
        }
        stmt.bindLong(14, entity.getSendMsg() ? 1L: 0L);
        stmt.bindLong(15, entity.getCurrentSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, since id has ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupSpaceFileEntity readEntity(Cursor cursor, int offset) {
        // Passes the fifteen values straight into the entity's constructor, with column k coming
        // from offset + k; with offset 0, currentSize comes from index 14. Flags read true for any
        // nonzero stored value.
        GroupSpaceFileEntity entity = new GroupSpaceFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // dirId
            cursor.getInt(offset + 2), // status
            cursor.getLong(offset + 3), // groupId
            cursor.getShort(offset + 4) != 0, // isDir
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getLong(offset + 7), // fileSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mimeType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hashval
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // localPath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uploadUrl
            cursor.getShort(offset + 13) != 0, // sendMsg
            cursor.getLong(offset + 14) // currentSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupSpaceFileEntity entity, int offset) {
        // Overwrites each of the fifteen fields of an existing entity through its setters, using
        // the same positions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDirId(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setGroupId(cursor.getLong(offset + 3));
        entity.setIsDir(cursor.getShort(offset + 4) != 0);
        entity.setTime(cursor.getLong(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileSize(cursor.getLong(offset + 7));
        entity.setMimeType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHashval(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocalPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUploadUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSendMsg(cursor.getShort(offset + 13) != 0);
        entity.setCurrentSize(cursor.getLong(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupSpaceFileEntity entity, long rowId) {
        // Stores the SQLite rowid as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupSpaceFileEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupSpaceFileEntity entity) {
        // True once id is non-null, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat these entities as changeable in place, as the
        // in-place readEntity does.
        return true;
    }
    
}
