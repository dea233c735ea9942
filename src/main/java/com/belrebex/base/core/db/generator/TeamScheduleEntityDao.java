/*
 * Maps TeamScheduleEntity objects to the 22-column TEAM_SCHEDULE_ENTITY table for greenDAO's
 * AbstractDao, which prepares the statements and calls these methods to move values in and out. On
 * a write, bindValues copies each field into parameter ordinal + 1, turns the two booleans into 1
 * or 0, and leaves null strings and a null key unbound. On a read, readEntity pulls the same
 * fields from cursor columns offset + ordinal. Properties, createTable, both bindValues overloads
 * and both readEntity methods share one column order, so any schema change must be made in all of
 * them at the same position. After an insert, the row id SQLite assigns becomes the scheduleId.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.TeamScheduleEntity;

/** 
 * DAO for table "TEAM_SCHEDULE_ENTITY".
*/
public class TeamScheduleEntityDao extends AbstractDao<TeamScheduleEntity, Long> {

    public static final String TABLENAME = "TEAM_SCHEDULE_ENTITY";

    /**
     * Properties of entity TeamScheduleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. createTable declares its column INTEGER
         * PRIMARY KEY, which makes it the alias of the SQLite row id.
         */
        public final static Property ScheduleId = new Property(0, Long.class, "scheduleId", true, "SCHEDULE_ID");
        public final static Property ForCreators = new Property(1, String.class, "forCreators", false, "FOR_CREATORS");
        public final static Property Leaders = new Property(2, String.class, "leaders", false, "LEADERS");
        public final static Property Members = new Property(3, String.class, "members", false, "MEMBERS");
        /**
         * Declared boolean.class but kept in an INTEGER NOT NULL column as 1 or 0; IsShow at
         * ordinal 21 is stored the same way.
         */
        public final static Property IsAllIn = new Property(4, boolean.class, "isAllIn", false, "IS_ALL_IN");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property TeamId = new Property(6, long.class, "teamId", false, "TEAM_ID");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Department = new Property(9, String.class, "department", false, "DEPARTMENT");
        /**
         * TimeType, RemindMin and RemindType are int fields in INTEGER NOT NULL columns. This
         * class stores whatever number the entity holds and does not check its range.
         */
        public final static Property TimeType = new Property(10, int.class, "timeType", false, "TIME_TYPE");
        public final static Property BeginTime = new Property(11, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property RemindMin = new Property(12, int.class, "remindMin", false, "REMIND_MIN");
        public final static Property EndTime = new Property(13, long.class, "endTime", false, "END_TIME");
        public final static Property RemindType = new Property(14, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property CreatorName = new Property(15, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(16, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property LastEditorName = new Property(17, String.class, "lastEditorName", false, "LAST_EDITOR_NAME");
        public final static Property LastEditorUid = new Property(18, String.class, "lastEditorUid", false, "LAST_EDITOR_UID");
        public final static Property CreateTime = new Property(19, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(20, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsShow = new Property(21, boolean.class, "isShow", false, "IS_SHOW");
    }


    public TeamScheduleEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeamScheduleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, in which case an existing table is left alone and no
        // error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Java primitives (boolean, int, long) map to INTEGER NOT NULL and Strings to nullable
        // TEXT. Because SCHEDULE_ID aliases the row id, inserting it as NULL lets SQLite pick the
        // next id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_SCHEDULE_ENTITY\" (" + //
                "\"SCHEDULE_ID\" INTEGER PRIMARY KEY," + // 0: scheduleId
                "\"FOR_CREATORS\" TEXT," + // 1: forCreators
                "\"LEADERS\" TEXT," + // 2: leaders
                "\"MEMBERS\" TEXT," + // 3: members
                "\"IS_ALL_IN\" INTEGER NOT NULL," + // 4: isAllIn
                "\"REMARK\" TEXT," + // 5: remark
                "\"TEAM_ID\" INTEGER NOT NULL," + // 6: teamId
                "\"CONTENT\" TEXT," + // 7: content
                "\"ADDRESS\" TEXT," + // 8: address
                "\"DEPARTMENT\" TEXT," + // 9: department
                "\"TIME_TYPE\" INTEGER NOT NULL," + // 10: timeType
                "\"BEGIN_TIME\" INTEGER NOT NULL," + // 11: beginTime
                "\"REMIND_MIN\" INTEGER NOT NULL," + // 12: remindMin
                "\"END_TIME\" INTEGER NOT NULL," + // 13: endTime
                "\"REMIND_TYPE\" INTEGER NOT NULL," + // 14: remindType
                "\"CREATOR_NAME\" TEXT," + // 15: creatorName
                "\"CREATOR_UID\" TEXT," + // 16: creatorUid
                "\"LAST_EDITOR_NAME\" TEXT," + // 17: lastEditorName
                "\"LAST_EDITOR_UID\" TEXT," + // 18: lastEditorUid
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 19: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 20: updateTime
                "\"IS_SHOW\" INTEGER NOT NULL);"); // 21: isShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there is silent instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_SCHEDULE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamScheduleEntity entity) {
        // Statements are reused between entities, and clearing resets every parameter to NULL.
        // Without it, an entity with a null remark saved after one that had a remark would store
        // the earlier remark.
        stmt.clearBindings();
 
        // An unset key stays NULL at parameter 1, so an insert receives a new row id instead of a
        // fixed value.
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(1, scheduleId);
        }
 
        String forCreators = entity.getForCreators();
        if (forCreators != null) {
            stmt.bindString(2, forCreators);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(3, leaders);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(4, members);
        }
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        stmt.bindLong(5, entity.getIsAllIn() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        // Bind indices are ordinal + 1 because statement parameters start at 1; teamId, ordinal 6,
        // goes to parameter 7.
        stmt.bindLong(7, entity.getTeamId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
        // Ordinals 10 to 14 keep declaration order, so remindMin sits between beginTime and
        // endTime. Parameters 11 to 15 are therefore timeType, beginTime, remindMin, endTime and
        // remindType.
        stmt.bindLong(11, entity.getTimeType());
        stmt.bindLong(12, entity.getBeginTime());
        stmt.bindLong(13, entity.getRemindMin());
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getRemindType());
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(16, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(17, creatorUid);
        }
 
        String lastEditorName = entity.getLastEditorName();
        if (lastEditorName != null) {
            stmt.bindString(18, lastEditorName);
        }
 
        String lastEditorUid = entity.getLastEditorUid();
        if (lastEditorUid != null) {
            stmt.bindString(19, lastEditorUid);
        }
        // createTime and updateTime are stored as the entity's long values with no conversion.
        stmt.bindLong(20, entity.getCreateTime());
        stmt.bindLong(21, entity.getUpdateTime());
        // isShow binds as 1 or 0 to the last parameter, 22, matching ordinal 21.
        stmt.bindLong(22, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamScheduleEntity entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement, so every
        // binding change must be repeated here.
        stmt.clearBindings();
 
        Long scheduleId = entity.getScheduleId();
        if (scheduleId != null) {
            stmt.bindLong(1, scheduleId);
        }
 
        String forCreators = entity.getForCreators();
        if (forCreators != null) {
            stmt.bindString(2, forCreators);
        }
 
        String leaders = entity.getLeaders();
        if (leaders != null) {
            stmt.bindString(3, leaders);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(4, members);
        }
        stmt.bindLong(5, entity.getIsAllIn() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        stmt.bindLong(7, entity.getTeamId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(10, department);
        }
        stmt.bindLong(11, entity.getTimeType());
        stmt.bindLong(12, entity.getBeginTime());
        stmt.bindLong(13, entity.getRemindMin());
        stmt.bindLong(14, entity.getEndTime());
        stmt.bindLong(15, entity.getRemindType());
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(16, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(17, creatorUid);
        }
 
        String lastEditorName = entity.getLastEditorName();
        if (lastEditorName != null) {
            stmt.bindString(18, lastEditorName);
        }
 
        String lastEditorUid = entity.getLastEditorUid();
        if (lastEditorUid != null) {
            stmt.bindString(19, lastEditorUid);
        }
        stmt.bindLong(20, entity.getCreateTime());
        stmt.bindLong(21, entity.getUpdateTime());
        stmt.bindLong(22, entity.getIsShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the position given by offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamScheduleEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 22 columns start in the cursor row: with offset 5,
        // scheduleId is column 5 and isShow is column 26. Nullable columns go through isNull to
        // become Java null, while primitive ones are read directly.
        TeamScheduleEntity entity = new TeamScheduleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // scheduleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // forCreators
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // leaders
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // members
            cursor.getShort(offset + 4) != 0, // isAllIn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.getLong(offset + 6), // teamId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // department
            cursor.getInt(offset + 10), // timeType
            cursor.getLong(offset + 11), // beginTime
            cursor.getInt(offset + 12), // remindMin
            cursor.getLong(offset + 13), // endTime
            cursor.getInt(offset + 14), // remindType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creatorName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // creatorUid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lastEditorName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lastEditorUid
            cursor.getLong(offset + 19), // createTime
            cursor.getLong(offset + 20), // updateTime
            cursor.getShort(offset + 21) != 0 // isShow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamScheduleEntity entity, int offset) {
        // Same mapping as the constructor-based readEntity, but it writes into an existing object
        // so that object keeps its identity.
        entity.setScheduleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setForCreators(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeaders(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMembers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value counts as true: 1 and 2 both give isAllIn true, and only 0
        // gives false.
        entity.setIsAllIn(cursor.getShort(offset + 4) != 0);
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeamId(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepartment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeType(cursor.getInt(offset + 10));
        entity.setBeginTime(cursor.getLong(offset + 11));
        entity.setRemindMin(cursor.getInt(offset + 12));
        entity.setEndTime(cursor.getLong(offset + 13));
        entity.setRemindType(cursor.getInt(offset + 14));
        entity.setCreatorName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatorUid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLastEditorName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLastEditorUid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateTime(cursor.getLong(offset + 19));
        entity.setUpdateTime(cursor.getLong(offset + 20));
        entity.setIsShow(cursor.getShort(offset + 21) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamScheduleEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row, and storing it lets later keyed calls reach
        // that row. For example, a schedule inserted with a null id that lands on row 7 then
        // returns 7 from getScheduleId().
        entity.setScheduleId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamScheduleEntity entity) {
        // Null-tolerant: returns null for a null entity as well as for one whose scheduleId is
        // unset.
        if(entity != null) {
            return entity.getScheduleId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamScheduleEntity entity) {
        // Dereferences entity without a check, so the argument must be non-null. Returns false
        // while scheduleId is null, as for an entity not inserted yet.
        return entity.getScheduleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field, the key included, has a setter, and updateKeyAfterInsert and
        // the in-place readEntity use those setters.
        return true;
    }
    
}
