/*
 * Maps BookMeetingRoomEntity objects to the twenty-column BOOK_MEETING_ROOM_ENTITY SQLite table
 * for greenDAO, keyed by a nullable Long id in _id. Writing binds each field at its ordinal plus
 * one, skips null ids and null strings so they become SQL NULL, and encodes the four boolean flags
 * as 1 or 0. After an insert, updateKeyAfterInsert stores the new row id in the entity. Reading
 * decodes a cursor row from a given offset, either into a new entity through the positional
 * constructor or into an existing one through setters. Properties, createTable, both bindValues
 * overloads and both readEntity methods share one column order and must be edited together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.BookMeetingRoomEntity;

/** 
 * DAO for table "BOOK_MEETING_ROOM_ENTITY".
*/
public class BookMeetingRoomEntityDao extends AbstractDao<BookMeetingRoomEntity, Long> {

    public static final String TABLENAME = "BOOK_MEETING_ROOM_ENTITY";

    /**
     * Properties of entity BookMeetingRoomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. Every ordinal n maps to bind index n+1 and cursor
         * column offset+n, so Purpose, at ordinal 19, binds at index 20.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Disable_uid = new Property(1, String.class, "disable_uid", false, "DISABLE_UID");
        public final static Property Disable_name = new Property(2, String.class, "disable_name", false, "DISABLE_NAME");
        public final static Property Disable_reason = new Property(3, String.class, "disable_reason", false, "DISABLE_REASON");
        public final static Property BeginTime = new Property(4, long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        /**
         * IsPushed, IsCanceled, IsOver and IsDisabled are booleans stored as 1 or 0 in NOT NULL
         * integer columns.
         */
        public final static Property IsPushed = new Property(6, boolean.class, "isPushed", false, "IS_PUSHED");
        public final static Property IsCanceled = new Property(7, boolean.class, "isCanceled", false, "IS_CANCELED");
        public final static Property Bid = new Property(8, long.class, "bid", false, "BID");
        public final static Property RoomId = new Property(9, long.class, "roomId", false, "ROOM_ID");
        public final static Property OrgId = new Property(10, long.class, "orgId", false, "ORG_ID");
        public final static Property Uid = new Property(11, String.class, "uid", false, "UID");
        public final static Property RoomName = new Property(12, String.class, "roomName", false, "ROOM_NAME");
        public final static Property UserName = new Property(13, String.class, "userName", false, "USER_NAME");
        public final static Property IsOver = new Property(14, boolean.class, "isOver", false, "IS_OVER");
        public final static Property IsDisabled = new Property(15, boolean.class, "isDisabled", false, "IS_DISABLED");
        public final static Property MeetingInviteId = new Property(16, long.class, "meetingInviteId", false, "MEETING_INVITE_ID");
        public final static Property ApproveId = new Property(17, String.class, "approveId", false, "APPROVE_ID");
        /**
         * An int property, bound with bindLong and read back with getInt.
         */
        public final static Property ApproveStatus = new Property(18, int.class, "approveStatus", false, "APPROVE_STATUS");
        public final static Property Purpose = new Property(19, String.class, "purpose", false, "PURPOSE");
    }


    public BookMeetingRoomEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BookMeetingRoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The nullable columns are _id and the TEXT columns. Every primitive field gets NOT NULL,
        // which matches bindValues binding primitives unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MEETING_ROOM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DISABLE_UID\" TEXT," + // 1: disable_uid
                "\"DISABLE_NAME\" TEXT," + // 2: disable_name
                "\"DISABLE_REASON\" TEXT," + // 3: disable_reason
                "\"BEGIN_TIME\" INTEGER NOT NULL," + // 4: beginTime
                "\"END_TIME\" INTEGER NOT NULL," + // 5: endTime
                "\"IS_PUSHED\" INTEGER NOT NULL," + // 6: isPushed
                "\"IS_CANCELED\" INTEGER NOT NULL," + // 7: isCanceled
                "\"BID\" INTEGER NOT NULL," + // 8: bid
                "\"ROOM_ID\" INTEGER NOT NULL," + // 9: roomId
                "\"ORG_ID\" INTEGER NOT NULL," + // 10: orgId
                "\"UID\" TEXT," + // 11: uid
                "\"ROOM_NAME\" TEXT," + // 12: roomName
                "\"USER_NAME\" TEXT," + // 13: userName
                "\"IS_OVER\" INTEGER NOT NULL," + // 14: isOver
                "\"IS_DISABLED\" INTEGER NOT NULL," + // 15: isDisabled
                "\"MEETING_INVITE_ID\" INTEGER NOT NULL," + // 16: meetingInviteId
                "\"APPROVE_ID\" TEXT," + // 17: approveId
                "\"APPROVE_STATUS\" INTEGER NOT NULL," + // 18: approveStatus
                "\"PURPOSE\" TEXT);"); // 19: purpose
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MEETING_ROOM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMeetingRoomEntity entity) {
        // Clearing first prevents a value bound for the previous entity from surviving when this
        // entity's field at the same index is null and skipped.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite assigns the next row id. An id that is
        // already set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(2, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(3, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(4, disable_reason);
        }
        // beginTime and endTime are primitive longs, so they are always bound, including when they
        // are 0.
        stmt.bindLong(5, entity.getBeginTime());
        stmt.bindLong(6, entity.getEndTime());
        // Flags become 1L or 0L. For example, isPushed true and isCanceled false bind 1 at index 7
        // and 0 at index 8.
        stmt.bindLong(7, entity.getIsPushed() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsCanceled() ? 1L: 0L);
        stmt.bindLong(9, entity.getBid());
        stmt.bindLong(10, entity.getRoomId());
        stmt.bindLong(11, entity.getOrgId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(13, roomName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
        stmt.bindLong(15, entity.getIsOver() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsDisabled() ? 1L: 0L);
        stmt.bindLong(17, entity.getMeetingInviteId());
 
        String approveId = entity.getApproveId();
        if (approveId != null) {
            stmt.bindString(18, approveId);
        }
        // approveStatus widens from int to long here. getInt narrows it back on read, and since
        // the value comes from an int field it stays in int range.
        stmt.bindLong(19, entity.getApproveStatus());
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(20, purpose);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMeetingRoomEntity entity) {
        // Mirrors the DatabaseStatement overload index for index, so the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String disable_uid = entity.getDisable_uid();
        if (disable_uid != null) {
            stmt.bindString(2, disable_uid);
        }
 
        String disable_name = entity.getDisable_name();
        if (disable_name != null) {
            stmt.bindString(3, disable_name);
        }
 
        String disable_reason = entity.getDisable_reason();
        if (disable_reason != null) {
            stmt.bindString(4, disable_reason);
        }
        stmt.bindLong(5, entity.getBeginTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getIsPushed() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsCanceled() ? 1L: 0L);
        stmt.bindLong(9, entity.getBid());
        stmt.bindLong(10, entity.getRoomId());
        stmt.bindLong(11, entity.getOrgId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(12, uid);
        }
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(13, roomName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
        stmt.bindLong(15, entity.getIsOver() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsDisabled() ? 1L: 0L);
        stmt.bindLong(17, entity.getMeetingInviteId());
 
        String approveId = entity.getApproveId();
        if (approveId != null) {
            stmt.bindString(18, approveId);
        }
        stmt.bindLong(19, entity.getApproveStatus());
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(20, purpose);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, and returns null when the row holds NULL there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookMeetingRoomEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional and follow column order, so the entity constructor must accept
        // them in exactly this order. Adjacent String parameters such as disable_uid, disable_name
        // and disable_reason would swap silently if reordered. If the entity's columns begin at
        // cursor column 3, purpose is read from column 22.
        BookMeetingRoomEntity entity = new BookMeetingRoomEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // disable_uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // disable_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // disable_reason
            cursor.getLong(offset + 4), // beginTime
            cursor.getLong(offset + 5), // endTime
            cursor.getShort(offset + 6) != 0, // isPushed
            cursor.getShort(offset + 7) != 0, // isCanceled
            cursor.getLong(offset + 8), // bid
            cursor.getLong(offset + 9), // roomId
            cursor.getLong(offset + 10), // orgId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // roomName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userName
            cursor.getShort(offset + 14) != 0, // isOver
            cursor.getShort(offset + 15) != 0, // isDisabled
            cursor.getLong(offset + 16), // meetingInviteId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // approveId
            cursor.getInt(offset + 18), // approveStatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // purpose
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookMeetingRoomEntity entity, int offset) {
        // Overwrites all twenty fields of an existing entity, id included, with the same null
        // checks and boolean decoding as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisable_uid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisable_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisable_reason(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeginTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        // getShort(...) != 0 reads any nonzero value as true, reversing the 1L/0L encoding used in
        // bindValues.
        entity.setIsPushed(cursor.getShort(offset + 6) != 0);
        entity.setIsCanceled(cursor.getShort(offset + 7) != 0);
        entity.setBid(cursor.getLong(offset + 8));
        entity.setRoomId(cursor.getLong(offset + 9));
        entity.setOrgId(cursor.getLong(offset + 10));
        entity.setUid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoomName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsOver(cursor.getShort(offset + 14) != 0);
        entity.setIsDisabled(cursor.getShort(offset + 15) != 0);
        entity.setMeetingInviteId(cursor.getLong(offset + 16));
        entity.setApproveId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApproveStatus(cursor.getInt(offset + 18));
        entity.setPurpose(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookMeetingRoomEntity entity, long rowId) {
        // rowId is the row id SQLite gave the inserted row. Writing it back lets getKey and hasKey
        // treat the entity as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookMeetingRoomEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookMeetingRoomEntity entity) {
        // Reports whether an id is present, whether the caller assigned it or it was written back
        // after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO write into entities, which updateKeyAfterInsert and the
        // three-argument readEntity do through setters.
        return true;
    }
    
}
