/*
 * Maps CommentEntity objects to rows of the COMMENT_ENTITY table for greenDAO's AbstractDao, which
 * calls into this class when it inserts, updates, loads or deletes. Writes go through bindValues,
 * which copies each field into a prepared statement, and reads go through readEntity, which
 * rebuilds a CommentEntity from a cursor row. Both depend on one fixed column order, set by the
 * ordinals in Properties and the column list in createTable, so a column must be added or moved in
 * all of these places together. The key is the nullable commentId, held in an INTEGER PRIMARY KEY
 * column, which SQLite treats as the rowid.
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
 * DAO for table "COMMENT_ENTITY".
*/
public class CommentEntityDao extends AbstractDao<CommentEntity, Long> {

    /**
     * Must stay equal to the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "COMMENT_ENTITY";

    /**
     * Properties of entity CommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's zero-based position in a cursor row and one less than its
         * statement parameter index, so Content at ordinal 3 binds as parameter 4 and reads from
         * offset + 3. CommentId alone is flagged as the primary key, and its boxed Long type lets
         * an unsaved entity carry null.
         */
        public final static Property CommentId = new Property(0, Long.class, "commentId", true, "COMMENT_ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property TaskId = new Property(2, long.class, "taskId", false, "TASK_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Files = new Property(4, String.class, "files", false, "FILES");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FromUser = new Property(6, String.class, "fromUser", false, "FROM_USER");
        public final static Property ToUser = new Property(7, String.class, "toUser", false, "TO_USER");
        public final static Property AtMembers = new Property(8, String.class, "atMembers", false, "AT_MEMBERS");
    }


    public CommentEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; the single-argument form leaves it out.
     */
    public CommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, CREATE TABLE fails when the table already exists; "IF NOT
        // EXISTS " makes that a no-op, and its trailing space keeps it apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL, while the key and the String columns allow
        // NULL, which is why only those fields are null-checked in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_ENTITY\" (" + //
                "\"COMMENT_ID\" INTEGER PRIMARY KEY," + // 0: commentId
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"TASK_ID\" INTEGER NOT NULL," + // 2: taskId
                "\"CONTENT\" TEXT," + // 3: content
                "\"FILES\" TEXT," + // 4: files
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 5: createTime
                "\"FROM_USER\" TEXT," + // 6: fromUser
                "\"TO_USER\" TEXT," + // 7: toUser
                "\"AT_MEMBERS\" TEXT);"); // 8: atMembers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag works as in createTable: without it, dropping a missing table is an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentEntity entity) {
        // The null branches below skip binding, so a skipped parameter is written as NULL only
        // because the bindings were cleared first; without this, a statement used for several
        // entities would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null commentId leaves parameter 1 unbound, so on insert SQLite chooses a new rowid,
        // which updateKeyAfterInsert then copies back into the entity.
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(1, commentId);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL; the int
        // type widens to long.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTaskId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(5, files);
        }
        stmt.bindLong(6, entity.getCreateTime());
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(7, fromUser);
        }
 
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(8, toUser);
        }
 
        String atMembers = entity.getAtMembers();
        if (atMembers != null) {
            stmt.bindString(9, atMembers);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentEntity entity) {
        // Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; the
        // two must stay in step parameter for parameter.
        stmt.clearBindings();
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(1, commentId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTaskId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(5, files);
        }
        stmt.bindLong(6, entity.getCreateTime());
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(7, fromUser);
        }
 
        String toUser = entity.getToUser();
        if (toUser != null) {
            stmt.bindString(8, toUser);
        }
 
        String atMembers = entity.getAtMembers();
        if (atMembers != null) {
            stmt.bindString(9, atMembers);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this table's part of the row, so it is read at
        // offset + 0 and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommentEntity readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches the column order;
        // offset shifts every index so the same code can read a row whose columns for this table
        // do not start at zero.
        CommentEntity entity = new CommentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // commentId
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // files
            cursor.getLong(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromUser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toUser
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // atMembers
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommentEntity entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form above,
        // so a change to one must be mirrored in the other.
        entity.setCommentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTaskId(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFiles(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setFromUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToUser(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAtMembers(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommentEntity entity, long rowId) {
        // rowId is the new row's SQLite rowid, which for an INTEGER PRIMARY KEY column is the key
        // itself; an entity inserted with a null commentId that lands at rowid 42 leaves here with
        // commentId 42.
        entity.setCommentId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommentEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCommentId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentEntity entity) {
        // True once the entity has a commentId, whether set by the caller or copied back by
        // updateKeyAfterInsert.
        return entity.getCommentId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this table.
        return true;
    }
    
}
