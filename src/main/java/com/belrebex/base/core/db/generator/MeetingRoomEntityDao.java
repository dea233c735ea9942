/*
 * Maps MeetingRoomEntity objects to the twelve-column MEETING_ROOM_ENTITY table through greenDAO's
 * AbstractDao, keyed by a Long roomId that is SQLite's row id. createTable and dropTable manage
 * the schema. The two bindValues overloads write fields into parameters 1 to 12, and readKey and
 * both readEntity forms decode columns offset to offset+11. The two boolean flags have no SQLite
 * type of their own: they are written as 1 or 0 and read back as nonzero or zero. Ordinals, column
 * order, bind indices and read offsets must stay aligned.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.MeetingRoomEntity;

/** 
 * DAO for table "MEETING_ROOM_ENTITY".
*/
public class MeetingRoomEntityDao extends AbstractDao<MeetingRoomEntity, Long> {

    public static final String TABLENAME = "MEETING_ROOM_ENTITY";

    /**
     * Properties of entity MeetingRoomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a nullable Long, so a new room can leave it unset and receive the row id from
         * the insert.
         */
        public final static Property RoomId = new Property(0, Long.class, "roomId", true, "ROOM_ID");
        public final static Property Disable_uid = new Property(1, String.class, "disable_uid", false, "DISABLE_UID");
        public final static Property Disable_name = new Property(2, String.class, "disable_name", false, "DISABLE_NAME");
        public final static Property Disable_reason = new Property(3, String.class, "disable_reason", false, "DISABLE_REASON");
        /**
         * orgId and holdCounts are primitives, so their columns are NOT NULL and they are bound
         * without a null check.
         */
        public final static Property OrgId = new Property(4, long.class, "orgId", false, "ORG_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property HoldCounts = new Property(7, int.class, "holdCounts", false, "HOLD_COUNTS");
        public final static Property Equipments = new Property(8, String.class, "equipments", false, "EQUIPMENTS");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        /**
         * Both boolean properties map to INTEGER NOT NULL columns, which hold 1 for true and 0 for
         * false.
         */
        public final static Property IsDisabled = new Property(10, boolean.class, "isDisabled", false, "IS_DISABLED");
        public final static Property IfNeedApprove = new Property(11, boolean.class, "ifNeedApprove", false, "IF_NEED_APPROVE");
    }


    public MeetingRoomEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MeetingRoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The comment after each column names the Properties ordinal it corresponds to. For
        // example, REMARK is ordinal 9, cursor offset+9, and bind index 10.
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_ROOM_ENTITY\" (" + //
                "\"ROOM_ID\" INTEGER PRIMARY KEY," + // 0: roomId
                "\"DISABLE_UID\" TEXT," + // 1: disable_uid
                "\"DISABLE_NAME\" TEXT," + // 2: disable_name
                "\"DISABLE_REASON\" TEXT," + // 3: disable_reason
                "\"ORG_ID\" INTEGER NOT NULL," + // 4: orgId
                "\"NAME\" TEXT," + // 5: name
                "\"LOCATION\" TEXT," + // 6: location
                "\"HOLD_COUNTS\" INTEGER NOT NULL," + // 7: holdCounts
                "\"EQUIPMENTS\" TEXT," + // 8: equipments
                "\"REMARK\" TEXT," + // 9: remark
                "\"IS_DISABLED\" INTEGER NOT NULL," + // 10: isDisabled
                "\"IF_NEED_APPROVE\" INTEGER NOT NULL);"); // 11: ifNeedApprove
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_ROOM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingRoomEntity entity) {
        // After clearBindings all twelve parameters start as NULL. Each null string skipped below
        // is stored as NULL, and a null roomId lets SQLite assign a new row id on insert.
        stmt.clearBindings();
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(1, roomId);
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
        // orgId is primitive and goes into parameter 5, between the nullable disable_reason at 4
        // and name at 6, so it is bound unconditionally.
        stmt.bindLong(5, entity.getOrgId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // holdCounts is an int widened to long for binding. It is read back with getInt.
        stmt.bindLong(8, entity.getHoldCounts());
 
        String equipments = entity.getEquipments();
        if (equipments != null) {
            stmt.bindString(9, equipments);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        // Booleans are bound as 1L or 0L. The reader treats any nonzero value as true, so a row
        // holding 2 would also read as true.
        stmt.bindLong(11, entity.getIsDisabled() ? 1L: 0L);
        stmt.bindLong(12, entity.getIfNeedApprove() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingRoomEntity entity) {
        // This mirrors the DatabaseStatement overload for the platform SQLiteStatement, and its
        // index order from 1 to 12 must match it exactly.
        stmt.clearBindings();
 
        Long roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindLong(1, roomId);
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
        stmt.bindLong(5, entity.getOrgId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        stmt.bindLong(8, entity.getHoldCounts());
 
        String equipments = entity.getEquipments();
        if (equipments != null) {
            stmt.bindString(9, equipments);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
        stmt.bindLong(11, entity.getIsDisabled() ? 1L: 0L);
        stmt.bindLong(12, entity.getIfNeedApprove() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding this entity's first column, so readKey also works
        // when the entity's columns sit inside a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeetingRoomEntity readEntity(Cursor cursor, int offset) {
        // Text columns and the key go through isNull so that NULL becomes null. NOT NULL numeric
        // columns are read directly. Flags are read as short and compared to 0. With offset 3,
        // isDisabled comes from column 13 and ifNeedApprove from column 14.
        MeetingRoomEntity entity = new MeetingRoomEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // roomId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // disable_uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // disable_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // disable_reason
            cursor.getLong(offset + 4), // orgId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.getInt(offset + 7), // holdCounts
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // equipments
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.getShort(offset + 10) != 0, // isDisabled
            cursor.getShort(offset + 11) != 0 // ifNeedApprove
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeetingRoomEntity entity, int offset) {
        // This refreshes an existing instance field by field with the same offsets and decoding as
        // the constructor form, so every field is overwritten.
        entity.setRoomId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisable_uid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisable_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisable_reason(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgId(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHoldCounts(cursor.getInt(offset + 7));
        entity.setEquipments(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsDisabled(cursor.getShort(offset + 10) != 0);
        entity.setIfNeedApprove(cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeetingRoomEntity entity, long rowId) {
        // ROOM_ID is an INTEGER PRIMARY KEY and thus aliases SQLite's row id, so the rowId
        // returned by insert is stored as the room's key and returned.
        entity.setRoomId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeetingRoomEntity entity) {
        if(entity != null) {
            return entity.getRoomId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeetingRoomEntity entity) {
        // A null entity throws NullPointerException here, unlike getKey. A room not yet inserted,
        // with a null roomId, gives false.
        return entity.getRoomId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
