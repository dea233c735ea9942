/*
 * Maps CalendarEntity objects to rows of one SQLite table through greenDAO's AbstractDao. The key
 * is a nullable Long that SQLite assigns when it is absent. The Properties ordinals, the column
 * order in createTable, the 1-based bind indexes in both bindValues overloads and the cursor
 * offsets in readKey and both readEntity methods all follow one sequence: ordinal n is bound at
 * index n+1 and read at offset+n. Writes go from entity to statement through bindValues, and reads
 * go from cursor to entity through readEntity. After an insert, updateKeyAfterInsert copies the
 * new row id back into the entity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.CalendarEntity;

/** 
 * DAO for table "CALENDAR_ENTITY".
*/
public class CalendarEntityDao extends AbstractDao<CalendarEntity, Long> {

    /**
     * The same name is also hard-coded in the SQL of createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "CALENDAR_ENTITY";

    /**
     * Properties of entity CalendarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. It is typed Long rather than long so that null can
         * mean no row id has been assigned yet. Ordinal 0 means cursor column offset+0 when
         * reading and bind index 1 when writing.
         */
        public final static Property CalendarId = new Property(0, Long.class, "calendarId", true, "CALENDAR_ID");
        public final static Property Members = new Property(1, String.class, "members", false, "MEMBERS");
        public final static Property WarnTime = new Property(2, String.class, "warnTime", false, "WARN_TIME");
        public final static Property Attachments = new Property(3, String.class, "attachments", false, "ATTACHMENTS");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property CreatorName = new Property(6, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(7, String.class, "creatorUid", false, "CREATOR_UID");
        /**
         * Properties with primitive types (long, int, boolean) match NOT NULL columns and are
         * always bound, while String ones match nullable TEXT columns. BeginTime, ordinal 8, is
         * bound at index 9 and read at offset+8.
         */
        public final static Property BeginTime = new Property(8, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(9, long.class, "endTime", false, "END_TIME");
        /**
         * SQLite has no boolean type, so IsWholeDay is stored as INTEGER 1 or 0 by bindValues and
         * turned back with getShort != 0; any nonzero stored value therefore reads as true.
         */
        public final static Property IsWholeDay = new Property(10, boolean.class, "isWholeDay", false, "IS_WHOLE_DAY");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsWarm = new Property(12, boolean.class, "isWarm", false, "IS_WARM");
        public final static Property RemindType = new Property(13, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property AddressStr = new Property(14, String.class, "addressStr", false, "ADDRESS_STR");
        public final static Property PersonStatus = new Property(15, int.class, "personStatus", false, "PERSON_STATUS");
        public final static Property PersonRemind = new Property(16, boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(17, boolean.class, "personDelete", false, "PERSON_DELETE");
        public final static Property PersonMark = new Property(18, String.class, "personMark", false, "PERSON_MARK");
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        public final static Property PersonMarkTime = new Property(20, long.class, "personMarkTime", false, "PERSON_MARK_TIME");
    }


    public CalendarEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay identical to the Properties ordinals, because reads and
        // binds use positions, not names. Declaring CALENDAR_ID as INTEGER PRIMARY KEY makes it
        // the SQLite rowid, so an insert with no bound key gets a fresh id. Names are
        // double-quoted, which lets DESC, an SQL keyword, serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_ENTITY\" (" + //
                "\"CALENDAR_ID\" INTEGER PRIMARY KEY," + // 0: calendarId
                "\"MEMBERS\" TEXT," + // 1: members
                "\"WARN_TIME\" TEXT," + // 2: warnTime
                "\"ATTACHMENTS\" TEXT," + // 3: attachments
                "\"CONTENT\" TEXT," + // 4: content
                "\"DESC\" TEXT," + // 5: desc
                "\"CREATOR_NAME\" TEXT," + // 6: creatorName
                "\"CREATOR_UID\" TEXT," + // 7: creatorUid
                "\"BEGIN_TIME\" INTEGER NOT NULL," + // 8: beginTime
                "\"END_TIME\" INTEGER NOT NULL," + // 9: endTime
                "\"IS_WHOLE_DAY\" INTEGER NOT NULL," + // 10: isWholeDay
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 11: createTime
                "\"IS_WARM\" INTEGER NOT NULL," + // 12: isWarm
                "\"REMIND_TYPE\" INTEGER NOT NULL," + // 13: remindType
                "\"ADDRESS_STR\" TEXT," + // 14: addressStr
                "\"PERSON_STATUS\" INTEGER NOT NULL," + // 15: personStatus
                "\"PERSON_REMIND\" INTEGER NOT NULL," + // 16: personRemind
                "\"PERSON_DELETE\" INTEGER NOT NULL," + // 17: personDelete
                "\"PERSON_MARK\" TEXT," + // 18: personMark
                "\"STATUS\" INTEGER NOT NULL," + // 19: status
                "\"PERSON_MARK_TIME\" INTEGER NOT NULL);"); // 20: personMarkTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping an absent table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with parameter index n+1 carrying
     * property ordinal n.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarEntity entity) {
        // The statement object is reused across entities, and null fields below are skipped rather
        // than bound. Without clearing, a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long calendarId = entity.getCalendarId();
        // A null key leaves parameter 1 unbound, so SQLite stores NULL in the rowid column and
        // picks the next row id itself.
        if (calendarId != null) {
            stmt.bindLong(1, calendarId);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(2, members);
        }
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(3, warnTime);
        }
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(4, attachments);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(7, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(8, creatorUid);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; a zero
        // value is stored as 0, not NULL.
        stmt.bindLong(9, entity.getBeginTime());
        stmt.bindLong(10, entity.getEndTime());
        // true is written as 1 and false as 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(11, entity.getIsWholeDay() ? 1L: 0L);
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsWarm() ? 1L: 0L);
        // int values such as remindType widen to long for bindLong, since the statement offers no
        // separate int binder.
        stmt.bindLong(14, entity.getRemindType());
 
        String addressStr = entity.getAddressStr();
        if (addressStr != null) {
            stmt.bindString(15, addressStr);
        }
        stmt.bindLong(16, entity.getPersonStatus());
        stmt.bindLong(17, entity.getPersonRemind() ? 1L: 0L);
        stmt.bindLong(18, entity.getPersonDelete() ? 1L: 0L);
 
        String personMark = entity.getPersonMark();
        if (personMark != null) {
            stmt.bindString(19, personMark);
        }
        stmt.bindLong(20, entity.getStatus());
        // This is the last value: ordinal 20 at index 21.
        stmt.bindLong(21, entity.getPersonMarkTime());
    }

    /**
     * Does the same binding as the overload above, but for a raw Android SQLiteStatement instead
     * of greenDAO's DatabaseStatement wrapper. A change to one must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit earlier bindings.
        stmt.clearBindings();
 
        Long calendarId = entity.getCalendarId();
        if (calendarId != null) {
            stmt.bindLong(1, calendarId);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(2, members);
        }
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(3, warnTime);
        }
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(4, attachments);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(7, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(8, creatorUid);
        }
        stmt.bindLong(9, entity.getBeginTime());
        stmt.bindLong(10, entity.getEndTime());
        stmt.bindLong(11, entity.getIsWholeDay() ? 1L: 0L);
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getIsWarm() ? 1L: 0L);
        stmt.bindLong(14, entity.getRemindType());
 
        String addressStr = entity.getAddressStr();
        if (addressStr != null) {
            stmt.bindString(15, addressStr);
        }
        stmt.bindLong(16, entity.getPersonStatus());
        stmt.bindLong(17, entity.getPersonRemind() ? 1L: 0L);
        stmt.bindLong(18, entity.getPersonDelete() ? 1L: 0L);
 
        String personMark = entity.getPersonMark();
        if (personMark != null) {
            stmt.bindString(19, personMark);
        }
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getPersonMarkTime());
    }

    /**
     * offset is the cursor column where this entity's columns start, which lets the same reader
     * work on a cursor that holds other columns first. The key sits at offset+0, and SQL NULL
     * becomes a null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity in one constructor call, passing values in the constructor's parameter
     * order, which matches the column order. Nullable TEXT and key columns are checked with isNull
     * first; NOT NULL columns are read directly.
     */
    @Override
    public CalendarEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, a row whose IS_WHOLE_DAY holds 1 gives isWholeDay true via
        // getShort(10) != 0, and beginTime comes from getLong(8).
        CalendarEntity entity = new CalendarEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // calendarId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // members
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // warnTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // attachments
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creatorName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creatorUid
            cursor.getLong(offset + 8), // beginTime
            cursor.getLong(offset + 9), // endTime
            cursor.getShort(offset + 10) != 0, // isWholeDay
            cursor.getLong(offset + 11), // createTime
            cursor.getShort(offset + 12) != 0, // isWarm
            cursor.getInt(offset + 13), // remindType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // addressStr
            cursor.getInt(offset + 15), // personStatus
            cursor.getShort(offset + 16) != 0, // personRemind
            cursor.getShort(offset + 17) != 0, // personDelete
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // personMark
            cursor.getInt(offset + 19), // status
            cursor.getLong(offset + 20) // personMarkTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place instead of allocating a new one, overwriting every
     * field, including the key, with the row's values. A NULL TEXT column resets its field to
     * null.
     */
    @Override
    public void readEntity(Cursor cursor, CalendarEntity entity, int offset) {
        entity.setCalendarId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMembers(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWarnTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAttachments(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatorUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBeginTime(cursor.getLong(offset + 8));
        entity.setEndTime(cursor.getLong(offset + 9));
        entity.setIsWholeDay(cursor.getShort(offset + 10) != 0);
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setIsWarm(cursor.getShort(offset + 12) != 0);
        entity.setRemindType(cursor.getInt(offset + 13));
        entity.setAddressStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPersonStatus(cursor.getInt(offset + 15));
        entity.setPersonRemind(cursor.getShort(offset + 16) != 0);
        entity.setPersonDelete(cursor.getShort(offset + 17) != 0);
        entity.setPersonMark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setPersonMarkTime(cursor.getLong(offset + 20));
     }
    
    /**
     * Because CALENDAR_ID is the rowid alias, the row id SQLite returns from an insert is the key.
     * For example, an entity inserted with a null calendarId that lands as row 42 gets calendarId
     * 42, and 42 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalendarEntity entity, long rowId) {
        entity.setCalendarId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(CalendarEntity entity) {
        if(entity != null) {
            return entity.getCalendarId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so the entity must not be null. False
     * means no key has been set, as for a new entity before insert.
     */
    @Override
    public boolean hasKey(CalendarEntity entity) {
        return entity.getCalendarId() != null;
    }

    /**
     * Reports to the base class that rows of this entity may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
