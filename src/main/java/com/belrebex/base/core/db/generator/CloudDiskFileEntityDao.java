/*
 * Maps CloudDiskFileEntity objects to rows of one SQLite table through greenDAO's AbstractDao.
 * Each persisted field has a fixed ordinal that links four places: its Properties constant, its
 * column in createTable, its 1-based parameter index in bindValues (ordinal + 1) and its cursor
 * position in readEntity (offset + ordinal). Writes go from the entity through bindValues into a
 * statement, then updateKeyAfterInsert copies the generated row id back into the entity. Reads go
 * from a cursor through readEntity, which either builds a new entity or refills an existing one.
 * Adding or moving a field therefore means changing all of these places together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLOUD_DISK_FILE_ENTITY".
*/
public class CloudDiskFileEntityDao extends AbstractDao<CloudDiskFileEntity, Long> {

    /**
     * Table name the framework uses; it must match the quoted table name in the SQL of createTable
     * and dropTable.
     */
    public static final String TABLENAME = "CLOUD_DISK_FILE_ENTITY";

    /**
     * Properties of entity CloudDiskFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property passes true as the primary-key flag, and it maps to the column "_id".
         * It is a boxed Long, so an unsaved entity can carry null and let SQLite assign the id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the ordinal and must equal the column's position in the table:
         * FileId is 1, so bindValues binds it at index 2 and readEntity reads it at offset + 1.
         * Primitive types here map to NOT NULL columns and String types to nullable TEXT columns.
         */
        public final static Property FileId = new Property(1, long.class, "fileId", false, "FILE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property ShareId = new Property(4, long.class, "shareId", false, "SHARE_ID");
        public final static Property ShareType = new Property(5, int.class, "shareType", false, "SHARE_TYPE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property ThumbUrl = new Property(7, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property DownloadUrl = new Property(8, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property UploadUrl = new Property(9, String.class, "uploadUrl", false, "UPLOAD_URL");
        /**
         * Booleans are kept as INTEGER 0/1. IS_DIR is also part of the unique index, so two rows
         * that differ only in IS_DIR can coexist.
         */
        public final static Property IsDir = new Property(10, boolean.class, "isDir", false, "IS_DIR");
        public final static Property Md5 = new Property(11, String.class, "md5", false, "MD5");
        public final static Property OrgId = new Property(12, long.class, "orgId", false, "ORG_ID");
        public final static Property Total = new Property(13, long.class, "total", false, "TOTAL");
        public final static Property UploadSize = new Property(14, long.class, "uploadSize", false, "UPLOAD_SIZE");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(16, String.class, "userName", false, "USER_NAME");
        public final static Property MimeType = new Property(17, String.class, "mimeType", false, "MIME_TYPE");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property LocalPath = new Property(19, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property SafeOptType = new Property(20, int.class, "safeOptType", false, "SAFE_OPT_TYPE");
        public final static Property IsSafe = new Property(21, boolean.class, "isSafe", false, "IS_SAFE");
        public final static Property IsAdmin = new Property(22, boolean.class, "isAdmin", false, "IS_ADMIN");
        public final static Property OptType = new Property(23, int.class, "optType", false, "OPT_TYPE");
    }


    public CloudDiskFileEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CloudDiskFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so with ifNotExists set a repeated call skips
        // the existing table and the existing index instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the ordinals used everywhere else in the class. "_id" INTEGER
        // PRIMARY KEY AUTOINCREMENT receives a new rowid whenever the bound id is NULL. The unique
        // index created next rejects a second row with the same FILE_ID, SHARE_ID, SHARE_TYPE,
        // ORG_ID and IS_DIR, so a plain insert of such a duplicate fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_DISK_FILE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_ID\" INTEGER NOT NULL ," + // 1: fileId
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 4: shareId
                "\"SHARE_TYPE\" INTEGER NOT NULL ," + // 5: shareType
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"THUMB_URL\" TEXT," + // 7: thumbUrl
                "\"DOWNLOAD_URL\" TEXT," + // 8: downloadUrl
                "\"UPLOAD_URL\" TEXT," + // 9: uploadUrl
                "\"IS_DIR\" INTEGER NOT NULL ," + // 10: isDir
                "\"MD5\" TEXT," + // 11: md5
                "\"ORG_ID\" INTEGER NOT NULL ," + // 12: orgId
                "\"TOTAL\" INTEGER NOT NULL ," + // 13: total
                "\"UPLOAD_SIZE\" INTEGER NOT NULL ," + // 14: uploadSize
                "\"UID\" TEXT," + // 15: uid
                "\"USER_NAME\" TEXT," + // 16: userName
                "\"MIME_TYPE\" TEXT," + // 17: mimeType
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"LOCAL_PATH\" TEXT," + // 19: localPath
                "\"SAFE_OPT_TYPE\" INTEGER NOT NULL ," + // 20: safeOptType
                "\"IS_SAFE\" INTEGER NOT NULL ," + // 21: isSafe
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 22: isAdmin
                "\"OPT_TYPE\" INTEGER NOT NULL );"); // 23: optType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLOUD_DISK_FILE_ENTITY_FILE_ID_SHARE_ID_SHARE_TYPE_ORG_ID_IS_DIR ON \"CLOUD_DISK_FILE_ENTITY\"" +
                " (\"FILE_ID\" ASC,\"SHARE_ID\" ASC,\"SHARE_TYPE\" ASC,\"ORG_ID\" ASC,\"IS_DIR\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw. SQLite
        // removes the table's unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_DISK_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudDiskFileEntity entity) {
        // Clearing first matters because the statement is reused. A null id or null string below
        // is simply not bound, and after clearBindings such a parameter is NULL rather than the
        // value left from the previous entity.
        stmt.clearBindings();
 
        // An unsaved entity has a null id, which leaves parameter 1 NULL so AUTOINCREMENT assigns
        // the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each parameter index in this method is the property ordinal + 1, because SQLite
        // parameters are 1-based: fileId has ordinal 1 and goes to index 2.
        stmt.bindLong(2, entity.getFileId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getShareId());
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(8, thumbUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(10, uploadUrl);
        }
        // Booleans become 1L or 0L, and readEntity turns them back with getShort(...) != 0; for
        // example, true is stored as 1 and 1 != 0 reads back as true.
        stmt.bindLong(11, entity.getIsDir() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getOrgId());
        stmt.bindLong(14, entity.getTotal());
        stmt.bindLong(15, entity.getUploadSize());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(18, mimeType);
        }
        stmt.bindLong(19, entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
        stmt.bindLong(21, entity.getSafeOptType());
        stmt.bindLong(22, entity.getIsSafe() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(24, entity.getOptType());
    }

    /**
     * Same mapping as the DatabaseStatement overload, for callers that pass Android's
     * SQLiteStatement directly. The two must stay identical, or rows written through one path
     * would store columns differently from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudDiskFileEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getShareId());
        stmt.bindLong(6, entity.getShareType());
        stmt.bindLong(7, entity.getTime());
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(8, thumbUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(10, uploadUrl);
        }
        stmt.bindLong(11, entity.getIsDir() ? 1L: 0L);
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getOrgId());
        stmt.bindLong(14, entity.getTotal());
        stmt.bindLong(15, entity.getUploadSize());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(17, userName);
        }
 
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(18, mimeType);
        }
        stmt.bindLong(19, entity.getStatus());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(20, localPath);
        }
        stmt.bindLong(21, entity.getSafeOptType());
        stmt.bindLong(22, entity.getIsSafe() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsAdmin() ? 1L: 0L);
        stmt.bindLong(24, entity.getOptType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // them. A NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CloudDiskFileEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor, so the argument order must
        // follow the column order exactly. Each column is read at offset + ordinal, which lets the
        // entity's columns sit after other columns in a joined cursor: with offset 5, name is read
        // from column 7. Nullable TEXT columns are checked with isNull so they come back as null,
        // while NOT NULL columns are read directly.
        CloudDiskFileEntity entity = new CloudDiskFileEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // fileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // parentId
            cursor.getLong(offset + 4), // shareId
            cursor.getInt(offset + 5), // shareType
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumbUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downloadUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uploadUrl
            cursor.getShort(offset + 10) != 0, // isDir
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // md5
            cursor.getLong(offset + 12), // orgId
            cursor.getLong(offset + 13), // total
            cursor.getLong(offset + 14), // uploadSize
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mimeType
            cursor.getInt(offset + 18), // status
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // localPath
            cursor.getInt(offset + 20), // safeOptType
            cursor.getShort(offset + 21) != 0, // isSafe
            cursor.getShort(offset + 22) != 0, // isAdmin
            cursor.getInt(offset + 23) // optType
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place with one setter per column, using the same column
     * positions as the constructor-based readEntity. When a column is added, both methods must
     * change together.
     */
    @Override
    public void readEntity(Cursor cursor, CloudDiskFileEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        entity.setShareId(cursor.getLong(offset + 4));
        entity.setShareType(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setThumbUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsDir(cursor.getShort(offset + 10) != 0);
        entity.setMd5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgId(cursor.getLong(offset + 12));
        entity.setTotal(cursor.getLong(offset + 13));
        entity.setUploadSize(cursor.getLong(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMimeType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setLocalPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSafeOptType(cursor.getInt(offset + 20));
        entity.setIsSafe(cursor.getShort(offset + 21) != 0);
        entity.setIsAdmin(cursor.getShort(offset + 22) != 0);
        entity.setOptType(cursor.getInt(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CloudDiskFileEntity entity, long rowId) {
        // rowId is the id SQLite generated for the insert. Writing it into the entity means getKey
        // afterwards returns the saved row's id, and the returned value becomes the key the
        // framework uses for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CloudDiskFileEntity entity) {
        // Tolerates a null entity by returning null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CloudDiskFileEntity entity) {
        // Unlike getKey, this requires a non-null entity, because getId() is called on it directly
        // and would throw NullPointerException. A null id means no key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as mutable, which matches the setter-based
        // readEntity overload and updateKeyAfterInsert; both write into an existing instance.
        return true;
    }
    
}
