/*
 * Maps CloudDiskSpaceEntity objects to rows of their own SQLite table through greenDAO's
 * AbstractDao. Each field's ordinal links its Properties constant, its column in createTable, its
 * bind index (ordinal + 1) and its cursor position (offset + ordinal). Inserts bind the entity's
 * fields and then store the generated row id back into the entity. Queries rebuild entities from a
 * cursor or refill existing ones. The unique index on SHARE_ID, SHARE_TYPE and ORG_ID allows only
 * one row per such combination.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CLOUD_DISK_SPACE_ENTITY".
*/
public class CloudDiskSpaceEntityDao extends AbstractDao<CloudDiskSpaceEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CLOUD_DISK_SPACE_ENTITY";

    /**
     * Properties of entity CloudDiskSpaceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long mapped to "_id", so a new entity can hold null until SQLite
         * assigns a rowid. It is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShareId = new Property(1, long.class, "shareId", false, "SHARE_ID");
        public final static Property OrgId = new Property(2, long.class, "orgId", false, "ORG_ID");
        public final static Property ChatGroupId = new Property(3, long.class, "chatGroupId", false, "CHAT_GROUP_ID");
        public final static Property DeptId = new Property(4, long.class, "deptId", false, "DEPT_ID");
        public final static Property ShareType = new Property(5, int.class, "shareType", false, "SHARE_TYPE");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property CreatorId = new Property(7, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(8, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property OptType = new Property(9, int.class, "optType", false, "OPT_TYPE");
        public final static Property StorageSize = new Property(10, long.class, "storageSize", false, "STORAGE_SIZE");
        /**
         * Stored as INTEGER 0/1 at ordinal 11, so it binds at index 12 and is read back with
         * getShort(offset + 11) != 0.
         */
        public final static Property OpenSafe = new Property(11, boolean.class, "openSafe", false, "OPEN_SAFE");
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        /**
         * Pinyin is the last column, ordinal 13. Like name and the creator fields it is nullable
         * TEXT, so a null value is left unbound and stored as NULL.
         */
        public final static Property Pinyin = new Property(13, String.class, "pinyin", false, "PINYIN");
    }


    public CloudDiskSpaceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CloudDiskSpaceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both statements, so a repeated call with ifNotExists true skips the existing
        // table and index rather than failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns and String fields to nullable TEXT columns. The
        // unique index that follows makes a plain insert fail when another row already has the
        // same SHARE_ID, SHARE_TYPE and ORG_ID; CHAT_GROUP_ID and DEPT_ID are not part of that
        // index.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_DISK_SPACE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHARE_ID\" INTEGER NOT NULL ," + // 1: shareId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 2: orgId
                "\"CHAT_GROUP_ID\" INTEGER NOT NULL ," + // 3: chatGroupId
                "\"DEPT_ID\" INTEGER NOT NULL ," + // 4: deptId
                "\"SHARE_TYPE\" INTEGER NOT NULL ," + // 5: shareType
                "\"NAME\" TEXT," + // 6: name
                "\"CREATOR_ID\" TEXT," + // 7: creatorId
                "\"CREATOR_NAME\" TEXT," + // 8: creatorName
                "\"OPT_TYPE\" INTEGER NOT NULL ," + // 9: optType
                "\"STORAGE_SIZE\" INTEGER NOT NULL ," + // 10: storageSize
                "\"OPEN_SAFE\" INTEGER NOT NULL ," + // 11: openSafe
                "\"TIME\" INTEGER NOT NULL ," + // 12: time
                "\"PINYIN\" TEXT);"); // 13: pinyin
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLOUD_DISK_SPACE_ENTITY_SHARE_ID_SHARE_TYPE_ORG_ID ON \"CLOUD_DISK_SPACE_ENTITY\"" +
                " (\"SHARE_ID\" ASC,\"SHARE_TYPE\" ASC,\"ORG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's index together with the table. Without ifExists, a missing
        // table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_DISK_SPACE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudDiskSpaceEntity entity) {
        // Clearing ensures that a null id or null string left unbound below is written as NULL.
        // Otherwise the statement, which is reused, would keep the value from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT chooses the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShareId());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getChatGroupId());
        stmt.bindLong(5, entity.getDeptId());
        stmt.bindLong(6, entity.getShareType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(8, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(9, creatorName);
        }
        stmt.bindLong(10, entity.getOptType());
        stmt.bindLong(11, entity.getStorageSize());
        // openSafe true becomes 1L, and readEntity restores it as 1 != 0, giving true.
        stmt.bindLong(12, entity.getOpenSafe() ? 1L: 0L);
        stmt.bindLong(13, entity.getTime());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(14, pinyin);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads must
     * bind the same 14 parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudDiskSpaceEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShareId());
        stmt.bindLong(3, entity.getOrgId());
        stmt.bindLong(4, entity.getChatGroupId());
        stmt.bindLong(5, entity.getDeptId());
        stmt.bindLong(6, entity.getShareType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(8, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(9, creatorName);
        }
        stmt.bindLong(10, entity.getOptType());
        stmt.bindLong(11, entity.getStorageSize());
        stmt.bindLong(12, entity.getOpenSafe() ? 1L: 0L);
        stmt.bindLong(13, entity.getTime());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(14, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns at offset, giving null instead of
        // 0 when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CloudDiskSpaceEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must equal the column order.
        // Each value is read at offset + ordinal; for example, with offset 0, pinyin comes from
        // column 13. Nullable TEXT columns go through isNull so they return null.
        CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // shareId
            cursor.getLong(offset + 2), // orgId
            cursor.getLong(offset + 3), // chatGroupId
            cursor.getLong(offset + 4), // deptId
            cursor.getInt(offset + 5), // shareType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creatorId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // creatorName
            cursor.getInt(offset + 9), // optType
            cursor.getLong(offset + 10), // storageSize
            cursor.getShort(offset + 11) != 0, // openSafe
            cursor.getLong(offset + 12), // time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // pinyin
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, using the same column positions as the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, CloudDiskSpaceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShareId(cursor.getLong(offset + 1));
        entity.setOrgId(cursor.getLong(offset + 2));
        entity.setChatGroupId(cursor.getLong(offset + 3));
        entity.setDeptId(cursor.getLong(offset + 4));
        entity.setShareType(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatorId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatorName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOptType(cursor.getInt(offset + 9));
        entity.setStorageSize(cursor.getLong(offset + 10));
        entity.setOpenSafe(cursor.getShort(offset + 11) != 0);
        entity.setTime(cursor.getLong(offset + 12));
        entity.setPinyin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CloudDiskSpaceEntity entity, long rowId) {
        // Stores the rowid that SQLite generated into the entity and returns it as the entity's
        // key, so getKey afterwards yields the saved row's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CloudDiskSpaceEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CloudDiskSpaceEntity entity) {
        // Requires a non-null entity, because getId() is called on it directly. A null id means no
        // key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity mutable, consistent with the setter-based readEntity
        // and updateKeyAfterInsert, which write into existing instances.
        return true;
    }
    
}
