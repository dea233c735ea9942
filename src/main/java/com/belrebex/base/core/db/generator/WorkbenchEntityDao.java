/*
 * Maps WorkbenchEntity objects to rows of the WORKBENCH_ENTITY SQLite table through greenDAO's
 * AbstractDao, with no primary key. createTable and dropTable manage the schema, bindValues copies
 * an entity's 22 fields into statement parameters 1 to 22, and the two readEntity methods copy a
 * cursor row back into a new or existing entity. One column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the bind indices (ordinal + 1) and the cursor positions
 * (offset + ordinal), so a column change must be made in all four places. The session given to the
 * two-argument constructor is kept and passed to each entity in attachEntity, while the key
 * methods report no key for any entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.WorkbenchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORKBENCH_ENTITY".
*/
public class WorkbenchEntityDao extends AbstractDao<WorkbenchEntity, Void> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so renaming it here alone leaves those statements pointing at the old table.
     */
    public static final String TABLENAME = "WORKBENCH_ENTITY";

    /**
     * Properties of entity WorkbenchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, property name, primary-key flag (false
         * for every column here) and column name; for example Title has ordinal 7, so it is bound
         * at index 8 and read from cursor position offset + 7.
         */
        public final static Property Bid = new Property(0, Integer.class, "bid", false, "BID");
        public final static Property WorkbenchType = new Property(1, Integer.class, "workbenchType", false, "WORKBENCH_TYPE");
        public final static Property FromSource = new Property(2, Integer.class, "fromSource", false, "FROM_SOURCE");
        public final static Property ContentType = new Property(3, Integer.class, "contentType", false, "CONTENT_TYPE");
        public final static Property RemindTime = new Property(4, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property StartTime = new Property(5, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, Long.class, "endTime", false, "END_TIME");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property FromUser = new Property(8, String.class, "fromUser", false, "FROM_USER");
        public final static Property Extra = new Property(9, String.class, "extra", false, "EXTRA");
        public final static Property ReadStatus = new Property(10, Integer.class, "readStatus", false, "READ_STATUS");
        public final static Property UpdateStatus = new Property(11, Integer.class, "updateStatus", false, "UPDATE_STATUS");
        public final static Property CancelStatus = new Property(12, Integer.class, "cancelStatus", false, "CANCEL_STATUS");
        public final static Property TimeType = new Property(13, Integer.class, "timeType", false, "TIME_TYPE");
        public final static Property TeamJoiners = new Property(14, String.class, "teamJoiners", false, "TEAM_JOINERS");
        public final static Property TeamId = new Property(15, Long.class, "teamId", false, "TEAM_ID");
        /**
         * Ordinals 16 to 20 use primitive types, which matches their NOT NULL columns and the fact
         * that bindValues and readEntity handle them without null checks.
         */
        public final static Property IsCreatorJoiner = new Property(16, boolean.class, "isCreatorJoiner", false, "IS_CREATOR_JOINER");
        public final static Property LargeType = new Property(17, int.class, "largeType", false, "LARGE_TYPE");
        public final static Property IsAllIn = new Property(18, boolean.class, "isAllIn", false, "IS_ALL_IN");
        public final static Property EventStartTime = new Property(19, long.class, "eventStartTime", false, "EVENT_START_TIME");
        public final static Property EventEndTime = new Property(20, long.class, "eventEndTime", false, "EVENT_END_TIME");
        public final static Property ExtendedData = new Property(21, String.class, "extendedData", false, "EXTENDED_DATA");
    }

    /**
     * Holds whatever session the two-argument constructor received; it is null when the
     * one-argument constructor is used, and attachEntity then passes that null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, which leaves daoSession unset.
     */
    public WorkbenchEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here, because attachEntity needs it.
     */
    public WorkbenchEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the unique index, so with ifNotExists
        // true both statements skip objects that already exist, and with false both fail on them.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and booleans are stored as INTEGER 0 or 1. The
        // unique index that follows rejects a second row with the same BID and WORKBENCH_TYPE
        // pair. Under SQLite rules, rows whose BID or WORKBENCH_TYPE is NULL do not conflict with
        // one another.
        db.execSQL("CREATE TABLE " + constraint + "\"WORKBENCH_ENTITY\" (" + //
                "\"BID\" INTEGER," + // 0: bid
                "\"WORKBENCH_TYPE\" INTEGER," + // 1: workbenchType
                "\"FROM_SOURCE\" INTEGER," + // 2: fromSource
                "\"CONTENT_TYPE\" INTEGER," + // 3: contentType
                "\"REMIND_TIME\" INTEGER," + // 4: remindTime
                "\"START_TIME\" INTEGER," + // 5: startTime
                "\"END_TIME\" INTEGER," + // 6: endTime
                "\"TITLE\" TEXT," + // 7: title
                "\"FROM_USER\" TEXT," + // 8: fromUser
                "\"EXTRA\" TEXT," + // 9: extra
                "\"READ_STATUS\" INTEGER," + // 10: readStatus
                "\"UPDATE_STATUS\" INTEGER," + // 11: updateStatus
                "\"CANCEL_STATUS\" INTEGER," + // 12: cancelStatus
                "\"TIME_TYPE\" INTEGER," + // 13: timeType
                "\"TEAM_JOINERS\" TEXT," + // 14: teamJoiners
                "\"TEAM_ID\" INTEGER," + // 15: teamId
                "\"IS_CREATOR_JOINER\" INTEGER NOT NULL ," + // 16: isCreatorJoiner
                "\"LARGE_TYPE\" INTEGER NOT NULL ," + // 17: largeType
                "\"IS_ALL_IN\" INTEGER NOT NULL ," + // 18: isAllIn
                "\"EVENT_START_TIME\" INTEGER NOT NULL ," + // 19: eventStartTime
                "\"EVENT_END_TIME\" INTEGER NOT NULL ," + // 20: eventEndTime
                "\"EXTENDED_DATA\" TEXT);"); // 21: extendedData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORKBENCH_ENTITY_BID_WORKBENCH_TYPE ON \"WORKBENCH_ENTITY\"" +
                " (\"BID\" ASC,\"WORKBENCH_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; the unique index
        // is dropped together with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKBENCH_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkbenchEntity entity) {
        // Clearing is needed because a null field skips its bind call. Without it, a reused
        // statement would keep the previous entity's value in that slot, whereas a cleared
        // parameter is bound as SQL NULL.
        stmt.clearBindings();
 
        // Each nullable field is bound only when it is non-null; for example, an entity with a
        // null bid leaves parameter 1 as NULL, so the row stores NULL in BID.
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(1, bid);
        }
 
        Integer workbenchType = entity.getWorkbenchType();
        if (workbenchType != null) {
            stmt.bindLong(2, workbenchType);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(3, fromSource);
        }
 
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(4, contentType);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(9, fromUser);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
 
        Integer readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindLong(11, readStatus);
        }
 
        Integer updateStatus = entity.getUpdateStatus();
        if (updateStatus != null) {
            stmt.bindLong(12, updateStatus);
        }
 
        Integer cancelStatus = entity.getCancelStatus();
        if (cancelStatus != null) {
            stmt.bindLong(13, cancelStatus);
        }
 
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(14, timeType);
        }
 
        String teamJoiners = entity.getTeamJoiners();
        if (teamJoiners != null) {
            stmt.bindString(15, teamJoiners);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(16, teamId);
        }
        // Booleans are written as 1 for true and 0 for false, which readEntity turns back into
        // booleans with getShort(...) != 0.
        stmt.bindLong(17, entity.getIsCreatorJoiner() ? 1L: 0L);
        // Parameters 17 to 21 are always bound, since their getters return primitives and the
        // columns reject NULL.
        stmt.bindLong(18, entity.getLargeType());
        stmt.bindLong(19, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(20, entity.getEventStartTime());
        stmt.bindLong(21, entity.getEventEndTime());
 
        // The last field uses index 22, one more than its ordinal 21, which follows the same rule
        // as every earlier slot.
        String extendedData = entity.getExtendedData();
        if (extendedData != null) {
            stmt.bindString(22, extendedData);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkbenchEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, but for an Android
        // SQLiteStatement; the index order and null handling of the two methods must stay
        // identical.
        stmt.clearBindings();
 
        Integer bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(1, bid);
        }
 
        Integer workbenchType = entity.getWorkbenchType();
        if (workbenchType != null) {
            stmt.bindLong(2, workbenchType);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(3, fromSource);
        }
 
        Integer contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindLong(4, contentType);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(7, endTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(9, fromUser);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(10, extra);
        }
 
        Integer readStatus = entity.getReadStatus();
        if (readStatus != null) {
            stmt.bindLong(11, readStatus);
        }
 
        Integer updateStatus = entity.getUpdateStatus();
        if (updateStatus != null) {
            stmt.bindLong(12, updateStatus);
        }
 
        Integer cancelStatus = entity.getCancelStatus();
        if (cancelStatus != null) {
            stmt.bindLong(13, cancelStatus);
        }
 
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(14, timeType);
        }
 
        String teamJoiners = entity.getTeamJoiners();
        if (teamJoiners != null) {
            stmt.bindString(15, teamJoiners);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(16, teamId);
        }
        stmt.bindLong(17, entity.getIsCreatorJoiner() ? 1L: 0L);
        stmt.bindLong(18, entity.getLargeType());
        stmt.bindLong(19, entity.getIsAllIn() ? 1L: 0L);
        stmt.bindLong(20, entity.getEventStartTime());
        stmt.bindLong(21, entity.getEventEndTime());
 
        String extendedData = entity.getExtendedData();
        if (extendedData != null) {
            stmt.bindString(22, extendedData);
        }
    }

    /**
     * After the base class attaches the entity, it receives this DAO's stored session, which may
     * be null.
     */
    @Override
    protected final void attachEntity(WorkbenchEntity entity) {
        super.attachEntity(entity);
        // The session is set after super.attachEntity, so the base-class attach step runs first.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the cursor and offset are ignored and null is always returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WorkbenchEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow ordinal order 0 to 21. Nullable columns are first
        // checked with isNull so that a stored NULL becomes a Java null rather than a number. For
        // example, if this table's columns start at position 3 of a joined cursor, title is read
        // from position 10.
        WorkbenchEntity entity = new WorkbenchEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // bid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // workbenchType
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // fromSource
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // contentType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // remindTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromUser
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extra
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // readStatus
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // updateStatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // cancelStatus
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // timeType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // teamJoiners
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // teamId
            cursor.getShort(offset + 16) != 0, // isCreatorJoiner
            cursor.getInt(offset + 17), // largeType
            cursor.getShort(offset + 18) != 0, // isAllIn
            cursor.getLong(offset + 19), // eventStartTime
            cursor.getLong(offset + 20), // eventEndTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // extendedData
        );
        // The new entity is returned without being attached; any attaching is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkbenchEntity entity, int offset) {
        // Fills an existing entity in place, using the same offsets and null checks as the
        // constructor-based readEntity, so the two methods must change together.
        entity.setBid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setWorkbenchType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFromSource(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContentType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setRemindTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromUser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUpdateStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCancelStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTimeType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTeamJoiners(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTeamId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        // Columns 16 to 20 are NOT NULL, so they are read without isNull checks; booleans are true
        // for any nonzero stored value, and 0 means false.
        entity.setIsCreatorJoiner(cursor.getShort(offset + 16) != 0);
        entity.setLargeType(cursor.getInt(offset + 17));
        entity.setIsAllIn(cursor.getShort(offset + 18) != 0);
        entity.setEventStartTime(cursor.getLong(offset + 19));
        entity.setEventEndTime(cursor.getLong(offset + 20));
        // Like the other nullable text columns, EXTENDED_DATA stays null when the column holds
        // NULL.
        entity.setExtendedData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(WorkbenchEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WorkbenchEntity entity) {
        // With no key type, no entity ever yields a key, so greenDAO cannot map an entity to its
        // row by key.
        return null;
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(WorkbenchEntity entity) {
        // Returns false for every entity, which matches the null from getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that this DAO permits update operations, even though no entity has
        // a key.
        return true;
    }
    
}
