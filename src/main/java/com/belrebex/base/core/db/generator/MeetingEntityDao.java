/*
 * Persists MeetingEntity objects in the SQLite table MEETING_ENTITY through greenDAO's
 * AbstractDao, keyed by a Long that is also the table's row id. The Properties ordinals, the
 * column order in createTable, the 1-based parameter indices in both bindValues overloads and the
 * cursor offsets in the readers all describe the same 44 columns in the same order, so a column
 * added or moved has to change in every one of them together. Writes go through bindValues, which
 * turns fields into statement parameters. Reads go through readKey and the two readEntity methods,
 * which turn a cursor row back into fields, and after an insert updateKeyAfterInsert copies the
 * generated row id back into the entity. Nullable wrapper fields map to nullable columns,
 * primitive fields to NOT NULL columns, and booleans are stored as INTEGER 1 or 0.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.MeetingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEETING_ENTITY".
*/
public class MeetingEntityDao extends AbstractDao<MeetingEntity, Long> {

    /**
     * The same table name is also written literally inside the SQL of createTable and dropTable,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "MEETING_ENTITY";

    /**
     * Properties of entity MeetingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position, for example SignCode at ordinal 30 is bound
         * as parameter 31 and read at cursor offset plus 30. Only MeetingId is flagged as the
         * primary key, and its column is _id rather than an upper-case form of the field name.
         */
        public final static Property MeetingId = new Property(0, Long.class, "meetingId", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(2, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property VoiceLength = new Property(3, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VoiceWave = new Property(4, String.class, "voiceWave", false, "VOICE_WAVE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property BeginTime = new Property(6, Long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property RemindMin = new Property(9, Integer.class, "remindMin", false, "REMIND_MIN");
        public final static Property RemindType = new Property(10, Integer.class, "remindType", false, "REMIND_TYPE");
        /**
         * A lower-case primitive class such as boolean, int or long marks a NOT NULL column whose
         * value is written and read with no null check, while wrapper types such as Boolean at
         * ordinal 18 allow null.
         */
        public final static Property IsVoiceRemind = new Property(11, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property CreatorName = new Property(12, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(13, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property Members = new Property(14, String.class, "members", false, "MEMBERS");
        public final static Property Recorders = new Property(15, String.class, "recorders", false, "RECORDERS");
        public final static Property Status = new Property(16, Integer.class, "status", false, "STATUS");
        public final static Property PersonStatus = new Property(17, Integer.class, "personStatus", false, "PERSON_STATUS");
        public final static Property PersonRemind = new Property(18, Boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(19, Boolean.class, "personDelete", false, "PERSON_DELETE");
        public final static Property SignModel = new Property(20, Integer.class, "signModel", false, "SIGN_MODEL");
        public final static Property IsSign = new Property(21, Boolean.class, "isSign", false, "IS_SIGN");
        public final static Property SignMemberList = new Property(22, String.class, "signMemberList", false, "SIGN_MEMBER_LIST");
        public final static Property UnsignMemberList = new Property(23, String.class, "unsignMemberList", false, "UNSIGN_MEMBER_LIST");
        public final static Property IsPushMail = new Property(24, boolean.class, "isPushMail", false, "IS_PUSH_MAIL");
        /**
         * Comments and Signs are primitive int, so they map to INTEGER NOT NULL columns; they are
         * written with bindLong and read back with getInt.
         */
        public final static Property Comments = new Property(25, int.class, "comments", false, "COMMENTS");
        public final static Property Signs = new Property(26, int.class, "signs", false, "SIGNS");
        public final static Property RemindAgainTime = new Property(27, long.class, "remindAgainTime", false, "REMIND_AGAIN_TIME");
        public final static Property BigSignUped = new Property(28, boolean.class, "bigSignUped", false, "BIG_SIGN_UPED");
        public final static Property SignType = new Property(29, int.class, "signType", false, "SIGN_TYPE");
        public final static Property SignCode = new Property(30, String.class, "signCode", false, "SIGN_CODE");
        public final static Property MeetingRoomId = new Property(31, long.class, "meetingRoomId", false, "MEETING_ROOM_ID");
        public final static Property RoomOrgId = new Property(32, long.class, "roomOrgId", false, "ROOM_ORG_ID");
        public final static Property Attachments = new Property(33, String.class, "attachments", false, "ATTACHMENTS");
        public final static Property Minutes = new Property(34, String.class, "minutes", false, "MINUTES");
        public final static Property RoomAddrId = new Property(35, long.class, "roomAddrId", false, "ROOM_ADDR_ID");
        public final static Property RoomName = new Property(36, String.class, "roomName", false, "ROOM_NAME");
        public final static Property MeetNeed = new Property(37, boolean.class, "meetNeed", false, "MEET_NEED");
        public final static Property MeetNeedVO = new Property(38, String.class, "meetNeedVO", false, "MEET_NEED_VO");
        public final static Property OpenLeaveApprove = new Property(39, boolean.class, "openLeaveApprove", false, "OPEN_LEAVE_APPROVE");
        public final static Property OrgId = new Property(40, long.class, "orgId", false, "ORG_ID");
        public final static Property IsPermitOtherSign = new Property(41, int.class, "isPermitOtherSign", false, "IS_PERMIT_OTHER_SIGN");
        public final static Property MeetRoomApproveStatus = new Property(42, int.class, "meetRoomApproveStatus", false, "MEET_ROOM_APPROVE_STATUS");
        public final static Property ApproveId = new Property(43, String.class, "approveId", false, "APPROVE_ID");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no session to the superclass.
     */
    public MeetingEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the owning DaoSession to AbstractDao.
     */
    public MeetingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call succeeds against a database that already has the table;
        // with false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the row id, so
        // an insert that leaves it NULL gets a new id assigned by SQLite. Columns without NOT NULL
        // accept the NULLs that bindValues leaves behind for null wrapper fields, and the NOT NULL
        // columns line up with the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: meetingId
                "\"CONTENT\" TEXT," + // 1: content
                "\"VOICE_URL\" TEXT," + // 2: voiceUrl
                "\"VOICE_LENGTH\" INTEGER," + // 3: voiceLength
                "\"VOICE_WAVE\" TEXT," + // 4: voiceWave
                "\"ADDRESS\" TEXT," + // 5: address
                "\"BEGIN_TIME\" INTEGER," + // 6: beginTime
                "\"END_TIME\" INTEGER," + // 7: endTime
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"REMIND_MIN\" INTEGER," + // 9: remindMin
                "\"REMIND_TYPE\" INTEGER," + // 10: remindType
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL ," + // 11: isVoiceRemind
                "\"CREATOR_NAME\" TEXT," + // 12: creatorName
                "\"CREATOR_UID\" TEXT," + // 13: creatorUid
                "\"MEMBERS\" TEXT," + // 14: members
                "\"RECORDERS\" TEXT," + // 15: recorders
                "\"STATUS\" INTEGER," + // 16: status
                "\"PERSON_STATUS\" INTEGER," + // 17: personStatus
                "\"PERSON_REMIND\" INTEGER," + // 18: personRemind
                "\"PERSON_DELETE\" INTEGER," + // 19: personDelete
                "\"SIGN_MODEL\" INTEGER," + // 20: signModel
                "\"IS_SIGN\" INTEGER," + // 21: isSign
                "\"SIGN_MEMBER_LIST\" TEXT," + // 22: signMemberList
                "\"UNSIGN_MEMBER_LIST\" TEXT," + // 23: unsignMemberList
                "\"IS_PUSH_MAIL\" INTEGER NOT NULL ," + // 24: isPushMail
                "\"COMMENTS\" INTEGER NOT NULL ," + // 25: comments
                "\"SIGNS\" INTEGER NOT NULL ," + // 26: signs
                "\"REMIND_AGAIN_TIME\" INTEGER NOT NULL ," + // 27: remindAgainTime
                "\"BIG_SIGN_UPED\" INTEGER NOT NULL ," + // 28: bigSignUped
                "\"SIGN_TYPE\" INTEGER NOT NULL ," + // 29: signType
                "\"SIGN_CODE\" TEXT," + // 30: signCode
                "\"MEETING_ROOM_ID\" INTEGER NOT NULL ," + // 31: meetingRoomId
                "\"ROOM_ORG_ID\" INTEGER NOT NULL ," + // 32: roomOrgId
                "\"ATTACHMENTS\" TEXT," + // 33: attachments
                "\"MINUTES\" TEXT," + // 34: minutes
                "\"ROOM_ADDR_ID\" INTEGER NOT NULL ," + // 35: roomAddrId
                "\"ROOM_NAME\" TEXT," + // 36: roomName
                "\"MEET_NEED\" INTEGER NOT NULL ," + // 37: meetNeed
                "\"MEET_NEED_VO\" TEXT," + // 38: meetNeedVO
                "\"OPEN_LEAVE_APPROVE\" INTEGER NOT NULL ," + // 39: openLeaveApprove
                "\"ORG_ID\" INTEGER NOT NULL ," + // 40: orgId
                "\"IS_PERMIT_OTHER_SIGN\" INTEGER NOT NULL ," + // 41: isPermitOtherSign
                "\"MEET_ROOM_APPROVE_STATUS\" INTEGER NOT NULL ," + // 42: meetRoomApproveStatus
                "\"APPROVE_ID\" TEXT);"); // 43: approveId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error; with true the
        // statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload below
     * repeats the same mapping line for line, and both must change together or the two paths would
     * store rows differently.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MeetingEntity entity) {
        // Statements are reused across entities, so earlier values have to be cleared first. Each
        // bind skipped below then leaves its parameter NULL instead of carrying over the previous
        // entity's value.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one more than the Property ordinal. A null meetingId is
        // left unbound, so on insert the primary key gets NULL and SQLite generates the id.
        Long meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindLong(1, meetingId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            // The Integer is unboxed and widened to long for binding, so no value is lost.
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(7, beginTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Integer remindMin = entity.getRemindMin();
        if (remindMin != null) {
            stmt.bindLong(10, remindMin);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(11, remindType);
        }
        // A primitive boolean for a NOT NULL column is always bound, true as 1 and false as 0.
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(13, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(14, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(15, members);
        }
 
        String recorders = entity.getRecorders();
        if (recorders != null) {
            stmt.bindString(16, recorders);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(18, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            // A nullable Boolean gives three stored states: NULL when absent, 1 for true and 0 for
            // false. readEntity maps them back the same way, so null survives a round trip.
            stmt.bindLong(19, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(20, personDelete ? 1L: 0L);
        }
 
        Integer signModel = entity.getSignModel();
        if (signModel != null) {
            stmt.bindLong(21, signModel);
        }
 
        Boolean isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindLong(22, isSign ? 1L: 0L);
        }
 
        String signMemberList = entity.getSignMemberList();
        if (signMemberList != null) {
            stmt.bindString(23, signMemberList);
        }
 
        String unsignMemberList = entity.getUnsignMemberList();
        if (unsignMemberList != null) {
            stmt.bindString(24, unsignMemberList);
        }
        // The primitive fields from here to index 30 are bound unconditionally, matching the NOT
        // NULL columns in createTable. The nullable String columns between them keep their null
        // checks.
        stmt.bindLong(25, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(26, entity.getComments());
        stmt.bindLong(27, entity.getSigns());
        stmt.bindLong(28, entity.getRemindAgainTime());
        stmt.bindLong(29, entity.getBigSignUped() ? 1L: 0L);
        stmt.bindLong(30, entity.getSignType());
 
        String signCode = entity.getSignCode();
        if (signCode != null) {
            stmt.bindString(31, signCode);
        }
        // These long ids are always bound, so a value of 0 is stored as 0 and never as NULL.
        stmt.bindLong(32, entity.getMeetingRoomId());
        stmt.bindLong(33, entity.getRoomOrgId());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(34, attachments);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(35, minutes);
        }
        stmt.bindLong(36, entity.getRoomAddrId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(37, roomName);
        }
        stmt.bindLong(38, entity.getMeetNeed() ? 1L: 0L);
 
        String meetNeedVO = entity.getMeetNeedVO();
        if (meetNeedVO != null) {
            stmt.bindString(39, meetNeedVO);
        }
        stmt.bindLong(40, entity.getOpenLeaveApprove() ? 1L: 0L);
        stmt.bindLong(41, entity.getOrgId());
        stmt.bindLong(42, entity.getIsPermitOtherSign());
        stmt.bindLong(43, entity.getMeetRoomApproveStatus());
 
        String approveId = entity.getApproveId();
        if (approveId != null) {
            // Index 44 is the last parameter, matching ordinal 43, the last of the 44 columns.
            stmt.bindString(44, approveId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the path that works on an Android
     * SQLiteStatement directly. Here too, parameter index n holds the column with ordinal n minus
     * 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeetingEntity entity) {
        // Cleared for the same reason as in the other overload: null fields rely on this reset to
        // end up as NULL.
        stmt.clearBindings();
 
        Long meetingId = entity.getMeetingId();
        if (meetingId != null) {
            stmt.bindLong(1, meetingId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(3, voiceUrl);
        }
 
        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(4, voiceLength);
        }
 
        String voiceWave = entity.getVoiceWave();
        if (voiceWave != null) {
            stmt.bindString(5, voiceWave);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(7, beginTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Integer remindMin = entity.getRemindMin();
        if (remindMin != null) {
            stmt.bindLong(10, remindMin);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(11, remindType);
        }
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(13, creatorName);
        }
 
        String creatorUid = entity.getCreatorUid();
        if (creatorUid != null) {
            stmt.bindString(14, creatorUid);
        }
 
        String members = entity.getMembers();
        if (members != null) {
            stmt.bindString(15, members);
        }
 
        String recorders = entity.getRecorders();
        if (recorders != null) {
            stmt.bindString(16, recorders);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(18, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            stmt.bindLong(19, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(20, personDelete ? 1L: 0L);
        }
 
        Integer signModel = entity.getSignModel();
        if (signModel != null) {
            stmt.bindLong(21, signModel);
        }
 
        Boolean isSign = entity.getIsSign();
        if (isSign != null) {
            stmt.bindLong(22, isSign ? 1L: 0L);
        }
 
        String signMemberList = entity.getSignMemberList();
        if (signMemberList != null) {
            stmt.bindString(23, signMemberList);
        }
 
        String unsignMemberList = entity.getUnsignMemberList();
        if (unsignMemberList != null) {
            stmt.bindString(24, unsignMemberList);
        }
        stmt.bindLong(25, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(26, entity.getComments());
        stmt.bindLong(27, entity.getSigns());
        stmt.bindLong(28, entity.getRemindAgainTime());
        stmt.bindLong(29, entity.getBigSignUped() ? 1L: 0L);
        stmt.bindLong(30, entity.getSignType());
 
        String signCode = entity.getSignCode();
        if (signCode != null) {
            stmt.bindString(31, signCode);
        }
        stmt.bindLong(32, entity.getMeetingRoomId());
        stmt.bindLong(33, entity.getRoomOrgId());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(34, attachments);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(35, minutes);
        }
        stmt.bindLong(36, entity.getRoomAddrId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(37, roomName);
        }
        stmt.bindLong(38, entity.getMeetNeed() ? 1L: 0L);
 
        String meetNeedVO = entity.getMeetNeedVO();
        if (meetNeedVO != null) {
            stmt.bindString(39, meetNeedVO);
        }
        stmt.bindLong(40, entity.getOpenLeaveApprove() ? 1L: 0L);
        stmt.bindLong(41, entity.getOrgId());
        stmt.bindLong(42, entity.getIsPermitOtherSign());
        stmt.bindLong(43, entity.getMeetRoomApproveStatus());
 
        String approveId = entity.getApproveId();
        if (approveId != null) {
            stmt.bindString(44, approveId);
        }
    }

    /**
     * Reads only the key column at offset and maps SQL NULL to a null Long, so a row without an id
     * never turns into key 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MeetingEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so the same code works when this entity's
        // columns start partway into a wider cursor row; with offset 10, meetingId comes from
        // column 10 and approveId from column 53. Nullable columns are checked with isNull first,
        // and NOT NULL columns are read directly. Arguments run in ordinal order from 0 to 43, and
        // swapping two of the same type would still compile but mix up the values. Booleans are
        // read as short and compared with 0, the reverse of the 1/0 binding.
        MeetingEntity entity = new MeetingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // meetingId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voiceUrl
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // voiceLength
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voiceWave
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // beginTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // remindMin
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // remindType
            cursor.getShort(offset + 11) != 0, // isVoiceRemind
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // creatorUid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // members
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // recorders
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // personStatus
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // personRemind
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // personDelete
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // signModel
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isSign
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // signMemberList
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // unsignMemberList
            cursor.getShort(offset + 24) != 0, // isPushMail
            cursor.getInt(offset + 25), // comments
            cursor.getInt(offset + 26), // signs
            cursor.getLong(offset + 27), // remindAgainTime
            cursor.getShort(offset + 28) != 0, // bigSignUped
            cursor.getInt(offset + 29), // signType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // signCode
            cursor.getLong(offset + 31), // meetingRoomId
            cursor.getLong(offset + 32), // roomOrgId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // attachments
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // minutes
            cursor.getLong(offset + 35), // roomAddrId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // roomName
            cursor.getShort(offset + 37) != 0, // meetNeed
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // meetNeedVO
            cursor.getShort(offset + 39) != 0, // openLeaveApprove
            cursor.getLong(offset + 40), // orgId
            cursor.getInt(offset + 41), // isPermitOtherSign
            cursor.getInt(offset + 42), // meetRoomApproveStatus
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // approveId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeetingEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, setting nullable fields to
        // null when their column is NULL, so nothing from the instance's earlier state survives.
        // It uses the same offset-plus-ordinal rule as the constructor-based readEntity above.
        entity.setMeetingId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoiceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoiceLength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVoiceWave(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBeginTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRemindMin(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRemindType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // For a NOT NULL boolean column, any non-zero stored value reads as true and only 0 reads
        // as false.
        entity.setIsVoiceRemind(cursor.getShort(offset + 11) != 0);
        entity.setCreatorName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatorUid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMembers(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRecorders(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPersonStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // For a nullable Boolean, NULL stays null; otherwise a non-zero value is true.
        entity.setPersonRemind(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPersonDelete(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setSignModel(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIsSign(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setSignMemberList(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUnsignMemberList(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // From here on, the primitive setters read with no isNull check and rely on the NOT NULL
        // constraints that createTable declares for these columns.
        entity.setIsPushMail(cursor.getShort(offset + 24) != 0);
        entity.setComments(cursor.getInt(offset + 25));
        entity.setSigns(cursor.getInt(offset + 26));
        entity.setRemindAgainTime(cursor.getLong(offset + 27));
        entity.setBigSignUped(cursor.getShort(offset + 28) != 0);
        entity.setSignType(cursor.getInt(offset + 29));
        entity.setSignCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMeetingRoomId(cursor.getLong(offset + 31));
        entity.setRoomOrgId(cursor.getLong(offset + 32));
        entity.setAttachments(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMinutes(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRoomAddrId(cursor.getLong(offset + 35));
        entity.setRoomName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMeetNeed(cursor.getShort(offset + 37) != 0);
        entity.setMeetNeedVO(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setOpenLeaveApprove(cursor.getShort(offset + 39) != 0);
        entity.setOrgId(cursor.getLong(offset + 40));
        entity.setIsPermitOtherSign(cursor.getInt(offset + 41));
        entity.setMeetRoomApproveStatus(cursor.getInt(offset + 42));
        entity.setApproveId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MeetingEntity entity, long rowId) {
        // Receives the row id SQLite assigned on insert. Because _id aliases the row id, writing
        // it into meetingId gives the entity its stored key; for example, rowId 7 sets meetingId
        // to 7 and also returns 7 as the key.
        entity.setMeetingId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MeetingEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getMeetingId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MeetingEntity entity) {
        // Unlike getKey, there is no null check here, so entity must not be null or the call
        // throws NullPointerException. A null meetingId means the entity has no key yet, as before
        // its first insert.
        return entity.getMeetingId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that MeetingEntity instances may be modified by the DAO, as updateKeyAfterInsert
        // and the in-place readEntity above both do.
        return true;
    }
    
}
