/*
 * Maps WorkCircleCommentEntity objects to rows of the WORK_CIRCLE_COMMENT_ENTITY table through the
 * hooks that greenDAO's AbstractDao calls. Four things describe the same eight columns in the same
 * order: the Properties ordinals, the column list in createTable, the 1-based bind indexes and the
 * 0-based cursor offsets. A column that is added or moved must therefore change in all four
 * places. Writes go through bindValues, reads go through readEntity, and the key is commentId,
 * which is filled from the row id after an insert.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;

/** 
 * DAO for table "WORK_CIRCLE_COMMENT_ENTITY".
*/
public class WorkCircleCommentEntityDao extends AbstractDao<WorkCircleCommentEntity, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable spell out literally.
     */
    public static final String TABLENAME = "WORK_CIRCLE_COMMENT_ENTITY";

    /**
     * Properties of entity WorkCircleCommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and matches cursor offset 0 and bind index 1; its type is
         * Long, so null can stand for a row that has not been inserted yet.
         */
        public final static Property CommentId = new Property(0, Long.class, "commentId", true, "COMMENT_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * FEED_ID is NOT NULL, so feedId is a primitive long and is bound and read without a null
         * check; CreateTime at ordinal 7 follows the same rule.
         */
        public final static Property FeedId = new Property(4, long.class, "feedId", false, "FEED_ID");
        public final static Property RepliedId = new Property(5, String.class, "repliedId", false, "REPLIED_ID");
        public final static Property RepliedName = new Property(6, String.class, "repliedName", false, "REPLIED_NAME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
    }


    public WorkCircleCommentEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WorkCircleCommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COMMENT_ID is declared INTEGER PRIMARY KEY, which makes it SQLite's row id, so a row
        // inserted with it left NULL gets a new id, and updateKeyAfterInsert copies that id back.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_CIRCLE_COMMENT_ENTITY\" (" + //
                "\"COMMENT_ID\" INTEGER PRIMARY KEY," + // 0: commentId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"CONTENT\" TEXT," + // 3: content
                "\"FEED_ID\" INTEGER NOT NULL," + // 4: feedId
                "\"REPLIED_ID\" TEXT," + // 5: repliedId
                "\"REPLIED_NAME\" TEXT," + // 6: repliedName
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_CIRCLE_COMMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkCircleCommentEntity entity) {
        // Clearing first resets every parameter to NULL, so when a reused statement gets a null
        // field, the skipped bind leaves NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            // Bind indexes are one above the Properties ordinal: commentId is ordinal 0 and index
            // 1, and createTime is ordinal 7 and index 8.
            stmt.bindLong(1, commentId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getFeedId());
 
        String repliedId = entity.getRepliedId();
        if (repliedId != null) {
            stmt.bindString(6, repliedId);
        }
 
        String repliedName = entity.getRepliedName();
        if (repliedName != null) {
            stmt.bindString(7, repliedName);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkCircleCommentEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, for the platform
        // SQLiteStatement; both overloads must keep the same column order.
        stmt.clearBindings();
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(1, commentId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getFeedId());
 
        String repliedId = entity.getRepliedId();
        if (repliedId != null) {
            stmt.bindString(6, repliedId);
        }
 
        String repliedName = entity.getRepliedName();
        if (repliedName != null) {
            stmt.bindString(7, repliedName);
        }
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, 0 for a plain query; the
        // key is the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkCircleCommentEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order; nullable columns are tested with isNull
        // first, so a NULL commentId stays null instead of becoming 0, while the NOT NULL FEED_ID
        // and CREATE_TIME are read directly.
        WorkCircleCommentEntity entity = new WorkCircleCommentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // commentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // feedId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // repliedId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // repliedName
            cursor.getLong(offset + 7) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkCircleCommentEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the overload that
        // builds a new entity, so the two overloads must change together.
        entity.setCommentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedId(cursor.getLong(offset + 4));
        entity.setRepliedId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRepliedName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkCircleCommentEntity entity, long rowId) {
        // rowId is the id SQLite assigned; writing it into commentId lets later updates and
        // deletes find the row.
        entity.setCommentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkCircleCommentEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getCommentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkCircleCommentEntity entity) {
        // True only when commentId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getCommentId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity and refresh instances in
        // place.
        return true;
    }
    
}
