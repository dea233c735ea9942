/*
 * Maps WorkCircleFeedEntity objects to the eleven columns of the WORK_CIRCLE_FEED_ENTITY table for
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column list, the bind indexes
 * (ordinal plus one) and the cursor offsets (ordinal plus the caller's offset) must stay in the
 * same order. Five numeric columns are NOT NULL and map to primitives, which are always bound and
 * read without null checks. The key feedId is a nullable Long that SQLite assigns on insert, and
 * updateKeyAfterInsert writes it back into the entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;

/** 
 * DAO for table "WORK_CIRCLE_FEED_ENTITY".
*/
public class WorkCircleFeedEntityDao extends AbstractDao<WorkCircleFeedEntity, Long> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "WORK_CIRCLE_FEED_ENTITY";

    /**
     * Properties of entity WorkCircleFeedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, bound at index 1 and read at offset 0; being a Long, it
         * can stay null until an insert assigns it.
         */
        public final static Property FeedId = new Property(0, Long.class, "feedId", true, "FEED_ID");
        /**
         * ORG_ID is NOT NULL, so orgId is a primitive long with no null handling on either the
         * write or the read path.
         */
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        /**
         * FeedType, LikeNum and CommentNum are int fields stored in NOT NULL INTEGER columns; they
         * are written with bindLong, which widens the int, and read back with getInt.
         */
        public final static Property FeedType = new Property(5, int.class, "feedType", false, "FEED_TYPE");
        public final static Property LikeNum = new Property(6, int.class, "likeNum", false, "LIKE_NUM");
        public final static Property CommentNum = new Property(7, int.class, "commentNum", false, "COMMENT_NUM");
        public final static Property TypeName = new Property(8, String.class, "typeName", false, "TYPE_NAME");
        /**
         * JSON_DATA and LIKE_USERS are plain TEXT columns; the DAO stores whatever string the
         * entity holds and does not parse it.
         */
        public final static Property JsonData = new Property(9, String.class, "jsonData", false, "JSON_DATA");
        public final static Property LikeUsers = new Property(10, String.class, "likeUsers", false, "LIKE_USERS");
    }


    public WorkCircleFeedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WorkCircleFeedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeating the call on an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID as INTEGER PRIMARY KEY is SQLite's row id, so inserting with it unbound lets the
        // database pick the id.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_CIRCLE_FEED_ENTITY\" (" + //
                "\"FEED_ID\" INTEGER PRIMARY KEY," + // 0: feedId
                "\"ORG_ID\" INTEGER NOT NULL," + // 1: orgId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 4: createTime
                "\"FEED_TYPE\" INTEGER NOT NULL," + // 5: feedType
                "\"LIKE_NUM\" INTEGER NOT NULL," + // 6: likeNum
                "\"COMMENT_NUM\" INTEGER NOT NULL," + // 7: commentNum
                "\"TYPE_NAME\" TEXT," + // 8: typeName
                "\"JSON_DATA\" TEXT," + // 9: jsonData
                "\"LIKE_USERS\" TEXT);"); // 10: likeUsers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_CIRCLE_FEED_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkCircleFeedEntity entity) {
        // Resets all eleven parameters to NULL, so a nullable field that is skipped below cannot
        // keep a value from the previous entity bound to a reused statement.
        stmt.clearBindings();
 
        Long feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(1, feedId);
        }
        // orgId is bound unconditionally at index 2 because its column rejects NULL.
        stmt.bindLong(2, entity.getOrgId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getCreateTime());
        // Example: likeNum 5 is widened to long 5 for index 7 here and comes back through getInt
        // at offset + 6 in readEntity.
        stmt.bindLong(6, entity.getFeedType());
        stmt.bindLong(7, entity.getLikeNum());
        stmt.bindLong(8, entity.getCommentNum());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(10, jsonData);
        }
 
        String likeUsers = entity.getLikeUsers();
        if (likeUsers != null) {
            stmt.bindString(11, likeUsers);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkCircleFeedEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both overloads
        // must be edited together whenever columns change.
        stmt.clearBindings();
 
        Long feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(1, feedId);
        }
        stmt.bindLong(2, entity.getOrgId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getFeedType());
        stmt.bindLong(7, entity.getLikeNum());
        stmt.bindLong(8, entity.getCommentNum());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(10, jsonData);
        }
 
        String likeUsers = entity.getLikeUsers();
        if (likeUsers != null) {
            stmt.bindString(11, likeUsers);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the start of this entity's block in the row; offset is
        // nonzero when the columns follow another entity's in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkCircleFeedEntity readEntity(Cursor cursor, int offset) {
        // For a row whose columns start at offset 3, feedId is read from column 3 and likeUsers
        // from column 13; only the nullable columns are tested with isNull first.
        WorkCircleFeedEntity entity = new WorkCircleFeedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // feedId
            cursor.getLong(offset + 1), // orgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getLong(offset + 4), // createTime
            cursor.getInt(offset + 5), // feedType
            cursor.getInt(offset + 6), // likeNum
            cursor.getInt(offset + 7), // commentNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typeName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsonData
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // likeUsers
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkCircleFeedEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructing overload.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setFeedType(cursor.getInt(offset + 5));
        entity.setLikeNum(cursor.getInt(offset + 6));
        entity.setCommentNum(cursor.getInt(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsonData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLikeUsers(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkCircleFeedEntity entity, long rowId) {
        // Copies the SQLite-assigned row id into feedId so the in-memory entity now carries its
        // stored key.
        entity.setFeedId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkCircleFeedEntity entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getFeedId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkCircleFeedEntity entity) {
        // True only when feedId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getFeedId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored feed rows to be updated and refreshed in place.
        return true;
    }
    
}
