/*
 * Maps TaskEntity objects to and from rows of the SQLite table TASK_ENTITY for greenDAO, using 26
 * columns in one fixed order that every part of the class relies on. The Properties ordinals, the
 * column list in createTable, the 1-based bind positions in both bindValues overloads and the
 * cursor offsets in readKey and both readEntity methods all name the same column for the same
 * field, so adding or reordering a field means changing every one of them together. Null fields
 * are written as SQL NULL and read back as null, and Boolean fields are stored as INTEGER 1 or 0.
 * After an insert the row id becomes the entity's taskId, and entities loaded through this class
 * get the DaoSession passed to the two-argument constructor.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TASK_ENTITY".
*/
public class TaskEntityDao extends AbstractDao<TaskEntity, Long> {

    /**
     * Table name without quotes; the SQL in createTable and dropTable spells out the quoted form,
     * so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "TASK_ENTITY";

    /**
     * Properties of entity TaskEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset used in
         * readEntity, and the bind position is this ordinal plus one; the true flag marks taskId
         * as the primary key, so greenDAO reads the entity key from this column.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Integer properties are read back with Cursor.getInt, so values outside the 32-bit int
         * range cannot be restored into these fields.
         */
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property Level = new Property(3, Integer.class, "level", false, "LEVEL");
        public final static Property Progress = new Property(4, Integer.class, "progress", false, "PROGRESS");
        /**
         * Deadline, createTime, modifyTime, parentId and firstId are Long fields bound with
         * bindLong and read with getLong, so they keep full 64-bit values.
         */
        public final static Property Deadline = new Property(5, Long.class, "deadline", false, "DEADLINE");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(7, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property ParentId = new Property(8, Long.class, "parentId", false, "PARENT_ID");
        public final static Property FirstId = new Property(9, Long.class, "firstId", false, "FIRST_ID");
        public final static Property Creator = new Property(10, String.class, "creator", false, "CREATOR");
        public final static Property Charger = new Property(11, String.class, "charger", false, "CHARGER");
        public final static Property Members = new Property(12, String.class, "members", false, "MEMBERS");
        public final static Property Notifiers = new Property(13, String.class, "notifiers", false, "NOTIFIERS");
        public final static Property RemindType = new Property(14, Integer.class, "remindType", false, "REMIND_TYPE");
        public final static Property RemindFrequency = new Property(15, Integer.class, "remindFrequency", false, "REMIND_FREQUENCY");
        public final static Property RemindTime = new Property(16, String.class, "remindTime", false, "REMIND_TIME");
        public final static Property CommentCounts = new Property(17, Integer.class, "commentCounts", false, "COMMENT_COUNTS");
        public final static Property SubTaskCounts = new Property(18, Integer.class, "subTaskCounts", false, "SUB_TASK_COUNTS");
        public final static Property FinishedSubTaskCounts = new Property(19, Integer.class, "finishedSubTaskCounts", false, "FINISHED_SUB_TASK_COUNTS");
        public final static Property FilterType = new Property(20, Integer.class, "filterType", false, "FILTER_TYPE");
        public final static Property TaskVersion = new Property(21, Integer.class, "taskVersion", false, "TASK_VERSION");
        /**
         * IsRemind, HaveNewComment and IsRead are Boolean in Java but INTEGER in the table, with
         * the 1 or 0 conversion done in bindValues and readEntity.
         */
        public final static Property IsRemind = new Property(22, Boolean.class, "isRemind", false, "IS_REMIND");
        public final static Property CommentVersion = new Property(23, Integer.class, "commentVersion", false, "COMMENT_VERSION");
        public final static Property HaveNewComment = new Property(24, Boolean.class, "haveNewComment", false, "HAVE_NEW_COMMENT");
        public final static Property IsRead = new Property(25, Boolean.class, "isRead", false, "IS_READ");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each loaded entity.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, so attachEntity gives loaded entities a null DaoSession.
     */
    public TaskEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can give it to every entity this DAO loads or inserts.
     */
    public TaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table when it already exists does nothing; with
        // false, SQLite reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; TASK_ID is declared INTEGER
        // PRIMARY KEY, which in SQLite makes it an alias of the rowid, so inserting a NULL taskId
        // makes SQLite assign a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_ENTITY\" (" + //
                "\"TASK_ID\" INTEGER PRIMARY KEY ," + // 0: taskId
                "\"CONTENT\" TEXT," + // 1: content
                "\"STATUS\" INTEGER," + // 2: status
                "\"LEVEL\" INTEGER," + // 3: level
                "\"PROGRESS\" INTEGER," + // 4: progress
                "\"DEADLINE\" INTEGER," + // 5: deadline
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"MODIFY_TIME\" INTEGER," + // 7: modifyTime
                "\"PARENT_ID\" INTEGER," + // 8: parentId
                "\"FIRST_ID\" INTEGER," + // 9: firstId
                "\"CREATOR\" TEXT," + // 10: creator
                "\"CHARGER\" TEXT," + // 11: charger
                "\"MEMBERS\" TEXT," + // 12: members
                "\"NOTIFIERS\" TEXT," + // 13: notifiers
                "\"REMIND_TYPE\" INTEGER," + // 14: remindType
                "\"REMIND_FREQUENCY\" INTEGER," + // 15: remindFrequency
                "\"REMIND_TIME\" TEXT," + // 16: remindTime
                "\"COMMENT_COUNTS\" INTEGER," + // 17: commentCounts
                "\"SUB_TASK_COUNTS\" INTEGER," + // 18: subTaskCounts
                "\"FINISHED_SUB_TASK_COUNTS\" INTEGER," + // 19: finishedSubTaskCounts
                "\"FILTER_TYPE\" INTEGER," + // 20: filterType
                "\"TASK_VERSION\" INTEGER," + // 21: taskVersion
                "\"IS_REMIND\" INTEGER," + // 22: isRemind
                "\"COMMENT_VERSION\" INTEGER," + // 23: commentVersion
                "\"HAVE_NEW_COMMENT\" INTEGER," + // 24: haveNewComment
                "\"IS_READ\" INTEGER);"); // 25: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQLite error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskEntity entity) {
        // Statements can be reused for many entities, and a slot that is skipped below because its
        // field is null must hold NULL rather than the value bound for the previous entity;
        // clearing first gives that.
        stmt.clearBindings();
 
        // Bind positions are 1-based, so the field at Properties ordinal n goes to position n + 1,
        // here ordinal 0 to position 1.
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            // A null taskId is left unbound, so the row gets NULL in TASK_ID and SQLite picks the
            // id, which updateKeyAfterInsert then copies back into the entity.
            stmt.bindLong(1, taskId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(4, level);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(5, progress);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(6, deadline);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(8, modifyTime);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(9, parentId);
        }
 
        Long firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindLong(10, firstId);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
 
        String charger = entity.getCharger();
        if (charger != null) {
            stmt.bindString(12, charger);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(13, members);
        }
 
        String notifiers = entity.getNotifiers();
        if (notifiers != null) {
            stmt.bindString(14, notifiers);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(15, remindType);
        }
 
        Integer remindFrequency = entity.getRemindFrequency();
        if (remindFrequency != null) {
            stmt.bindLong(16, remindFrequency);
        }
 
        String remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(17, remindTime);
        }
 
        Integer commentCounts = entity.getCommentCounts();
        if (commentCounts != null) {
            stmt.bindLong(18, commentCounts);
        }
 
        Integer subTaskCounts = entity.getSubTaskCounts();
        if (subTaskCounts != null) {
            stmt.bindLong(19, subTaskCounts);
        }
 
        Integer finishedSubTaskCounts = entity.getFinishedSubTaskCounts();
        if (finishedSubTaskCounts != null) {
            stmt.bindLong(20, finishedSubTaskCounts);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(21, filterType);
        }
 
        Integer taskVersion = entity.getTaskVersion();
        if (taskVersion != null) {
            stmt.bindLong(22, taskVersion);
        }
 
        Boolean isRemind = entity.getIsRemind();
        if (isRemind != null) {
            // True is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(23, isRemind ? 1L: 0L);
        }
 
        Integer commentVersion = entity.getCommentVersion();
        if (commentVersion != null) {
            stmt.bindLong(24, commentVersion);
        }
 
        Boolean haveNewComment = entity.getHaveNewComment();
        if (haveNewComment != null) {
            stmt.bindLong(25, haveNewComment ? 1L: 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // Position 26 is the last column, IS_READ at ordinal 25, which matches the 26 columns
            // made in createTable.
            stmt.bindLong(26, isRead ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * overloads must bind the same field to the same position, or inserts would store different
     * rows depending on which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskEntity entity) {
        // Same reason as the other overload: a null field must bind as NULL instead of keeping a
        // value from an earlier use of the statement.
        stmt.clearBindings();
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(4, level);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(5, progress);
        }
 
        Long deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(6, deadline);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(8, modifyTime);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(9, parentId);
        }
 
        Long firstId = entity.getFirstId();
        if (firstId != null) {
            stmt.bindLong(10, firstId);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }
 
        String charger = entity.getCharger();
        if (charger != null) {
            stmt.bindString(12, charger);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(13, members);
        }
 
        String notifiers = entity.getNotifiers();
        if (notifiers != null) {
            stmt.bindString(14, notifiers);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(15, remindType);
        }
 
        Integer remindFrequency = entity.getRemindFrequency();
        if (remindFrequency != null) {
            stmt.bindLong(16, remindFrequency);
        }
 
        String remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(17, remindTime);
        }
 
        Integer commentCounts = entity.getCommentCounts();
        if (commentCounts != null) {
            stmt.bindLong(18, commentCounts);
        }
 
        Integer subTaskCounts = entity.getSubTaskCounts();
        if (subTaskCounts != null) {
            stmt.bindLong(19, subTaskCounts);
        }
 
        Integer finishedSubTaskCounts = entity.getFinishedSubTaskCounts();
        if (finishedSubTaskCounts != null) {
            stmt.bindLong(20, finishedSubTaskCounts);
        }
 
        Integer filterType = entity.getFilterType();
        if (filterType != null) {
            stmt.bindLong(21, filterType);
        }
 
        Integer taskVersion = entity.getTaskVersion();
        if (taskVersion != null) {
            stmt.bindLong(22, taskVersion);
        }
 
        Boolean isRemind = entity.getIsRemind();
        if (isRemind != null) {
            stmt.bindLong(23, isRemind ? 1L: 0L);
        }
 
        Integer commentVersion = entity.getCommentVersion();
        if (commentVersion != null) {
            stmt.bindLong(24, commentVersion);
        }
 
        Boolean haveNewComment = entity.getHaveNewComment();
        if (haveNewComment != null) {
            stmt.bindLong(25, haveNewComment ? 1L: 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(26, isRead ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(TaskEntity entity) {
        // The base class handles attaching first, then the entity gets the session so it can make
        // session calls of its own.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the entity's first column, so with offset 0 it is read from column 0,
        // and a NULL TASK_ID comes back as null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 26 columns that start at offset, calling the constructor in
        // column order; each NULL column becomes a null field, which is why the wrapper types
        // Long, Integer and Boolean are used throughout.
        TaskEntity entity = new TaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // progress
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // deadline
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // modifyTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // parentId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // firstId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // creator
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // charger
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // members
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // notifiers
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // remindType
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // remindFrequency
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remindTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // commentCounts
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // subTaskCounts
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // finishedSubTaskCounts
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // filterType
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // taskVersion
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isRemind
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // commentVersion
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // haveNewComment
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0 // isRead
        );
        // The new entity has no session yet; attachEntity gives it one when greenDAO attaches the
        // entity.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskEntity entity, int offset) {
        // Refills an existing entity in place from the same columns and offsets as the constructor
        // form, so a field that is NULL in the row is set to null and does not keep its old value.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProgress(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDeadline(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setModifyTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setParentId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFirstId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCreator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCharger(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMembers(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNotifiers(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemindType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRemindFrequency(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setRemindTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCommentCounts(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSubTaskCounts(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setFinishedSubTaskCounts(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFilterType(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setTaskVersion(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // Boolean columns are read as short and compared with 0, so a stored 1 reads as true, 0 as
        // false, and any other nonzero value such as 2 also reads as true.
        entity.setIsRemind(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setCommentVersion(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setHaveNewComment(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        // IS_READ at offset + 25 is the last column read, matching bind position 26 in bindValues.
        entity.setIsRead(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskEntity entity, long rowId) {
        // SQLite's row id is the TASK_ID value because of the INTEGER PRIMARY KEY column, so an
        // entity inserted with a null taskId that gets row id 42 has taskId 42 afterwards, and 42
        // is returned as its key.
        entity.setTaskId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskEntity entity) {
        // Null-safe: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskEntity entity) {
        // Expects a non-null entity; an entity whose taskId is still null counts as having no key,
        // for example one that has not been inserted yet.
        return entity.getTaskId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true means loaded entities can be refreshed in place through the
        // three-argument readEntity, which relies on TaskEntity's setters.
        return true;
    }
    
}
