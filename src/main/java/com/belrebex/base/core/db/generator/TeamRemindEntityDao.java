/*
 * Maps TeamRemindEntity objects to rows of the TEAM_REMIND_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by the Long REMIND_ID. The Properties ordinals, the column order in
 * createTable, the bind indexes in bindValues (ordinal plus one) and the cursor offsets in both
 * readEntity methods all describe the same 26-column layout and must stay in step. On write,
 * bindValues clears the statement and binds each field, and a null wrapper value is left unbound
 * so it is stored as SQL NULL. On read, readEntity either builds a new entity or refills an
 * existing one. After an insert, updateKeyAfterInsert stores the SQLite row id in the entity, and
 * attachEntity hands the DaoSession to each entity the DAO attaches.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.TeamRemindEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, Long, is the key type, so readKey, getKey and updateKeyAfterInsert all
 * produce the remindId value.
 */
public class TeamRemindEntityDao extends AbstractDao<TeamRemindEntity, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TEAM_REMIND_ENTITY";

    /**
     * Properties of entity TeamRemindEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes REMIND_ID the key column, and readKey and
         * readEntity read it at cursor offset + 0.
         */
        public final static Property RemindId = new Property(0, Long.class, "remindId", true, "REMIND_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(2, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property VoiceLength = new Property(3, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VoiceWave = new Property(4, String.class, "voiceWave", false, "VOICE_WAVE");
        public final static Property RemindTime = new Property(5, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property RemindType = new Property(7, Integer.class, "remindType", false, "REMIND_TYPE");
        /**
         * The field type is primitive boolean, so this column is declared NOT NULL and is always
         * bound, as 1 or 0.
         */
        public final static Property IsVoiceRemind = new Property(8, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property Type = new Property(9, Integer.class, "type", false, "TYPE");
        public final static Property FromSource = new Property(10, Integer.class, "fromSource", false, "FROM_SOURCE");
        public final static Property Extra = new Property(11, String.class, "extra", false, "EXTRA");
        public final static Property CreatorName = new Property(12, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property CreatorUid = new Property(13, String.class, "creatorUid", false, "CREATOR_UID");
        public final static Property Members = new Property(14, String.class, "members", false, "MEMBERS");
        public final static Property Status = new Property(15, Integer.class, "status", false, "STATUS");
        public final static Property PersonStatus = new Property(16, Integer.class, "personStatus", false, "PERSON_STATUS");
        /**
         * Boxed Boolean, unlike IsVoiceRemind, so this column may be NULL and then reads back as
         * null rather than false.
         */
        public final static Property PersonRemind = new Property(17, Boolean.class, "personRemind", false, "PERSON_REMIND");
        public final static Property PersonDelete = new Property(18, Boolean.class, "personDelete", false, "PERSON_DELETE");
        public final static Property IsPushMail = new Property(19, boolean.class, "isPushMail", false, "IS_PUSH_MAIL");
        public final static Property IsTimingSend = new Property(20, boolean.class, "isTimingSend", false, "IS_TIMING_SEND");
        /**
         * Primitive long, so SEND_TIME is NOT NULL and is always bound, with 0 when the entity
         * holds no other value.
         */
        public final static Property SendTime = new Property(21, long.class, "sendTime", false, "SEND_TIME");
        public final static Property FrequencyType = new Property(22, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property FrequencyTime = new Property(23, String.class, "frequencyTime", false, "FREQUENCY_TIME");
        public final static Property DayInterval = new Property(24, int.class, "dayInterval", false, "DAY_INTERVAL");
        /**
         * Ordinal 25 is the last one, giving 26 columns, and its bind index in bindValues is 26.
         */
        public final static Property Attachments = new Property(25, String.class, "attachments", false, "ATTACHMENTS");
    }

    /**
     * The session is set only by the two-argument constructor, and attachEntity passes it to
     * entities, so with the one-argument constructor they receive null.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, which leaves daoSession null for attachEntity.
     */
    public TeamRemindEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session as well as passing it to the superclass, because
     * attachEntity needs the concrete DaoSession type.
     */
    public TeamRemindEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "TEAM_REMIND_ENTITY" (...), so a table that already exists is left as it is instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All boolean fields are stored as INTEGER 0/1. Only primitive-typed fields get NOT NULL.
        // In SQLite a column declared INTEGER PRIMARY KEY is an alias for the rowid, so inserting
        // with a NULL REMIND_ID makes SQLite assign the id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_REMIND_ENTITY\" (" +
                "\"REMIND_ID\" INTEGER PRIMARY KEY ," + // 0: remindId
                "\"CONTENT\" TEXT," + // 1: content
                "\"VOICE_URL\" TEXT," + // 2: voiceUrl
                "\"VOICE_LENGTH\" INTEGER," + // 3: voiceLength
                "\"VOICE_WAVE\" TEXT," + // 4: voiceWave
                "\"REMIND_TIME\" INTEGER," + // 5: remindTime
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"REMIND_TYPE\" INTEGER," + // 7: remindType
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL ," + // 8: isVoiceRemind
                "\"TYPE\" INTEGER," + // 9: type
                "\"FROM_SOURCE\" INTEGER," + // 10: fromSource
                "\"EXTRA\" TEXT," + // 11: extra
                "\"CREATOR_NAME\" TEXT," + // 12: creatorName
                "\"CREATOR_UID\" TEXT," + // 13: creatorUid
                "\"MEMBERS\" TEXT," + // 14: members
                "\"STATUS\" INTEGER," + // 15: status
                "\"PERSON_STATUS\" INTEGER," + // 16: personStatus
                "\"PERSON_REMIND\" INTEGER," + // 17: personRemind
                "\"PERSON_DELETE\" INTEGER," + // 18: personDelete
                "\"IS_PUSH_MAIL\" INTEGER NOT NULL ," + // 19: isPushMail
                "\"IS_TIMING_SEND\" INTEGER NOT NULL ," + // 20: isTimingSend
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 21: sendTime
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL ," + // 22: frequencyType
                "\"FREQUENCY_TIME\" TEXT," + // 23: frequencyTime
                "\"DAY_INTERVAL\" INTEGER NOT NULL ," + // 24: dayInterval
                "\"ATTACHMENTS\" TEXT);"); // 25: attachments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, with ifExists true this runs DROP TABLE IF EXISTS "TEAM_REMIND_ENTITY",
        // which does nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_REMIND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamRemindEntity entity) {
        // The statement may be reused from an earlier entity, and fields that are null are skipped
        // below. Clearing first makes those skipped parameters NULL rather than the previous
        // entity's values.
        stmt.clearBindings();
 
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            // When remindId is null, parameter 1 stays unbound, so an insert gets a NULL key and
            // SQLite fills in a new rowid, which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, remindId);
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
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(6, remindTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(8, remindType);
        }
        // A primitive boolean can't be null, so it is bound every time, true as 1 and false as 0,
        // which satisfies the NOT NULL column.
        stmt.bindLong(9, entity.getIsVoiceRemind() ? 1L: 0L);
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(11, fromSource);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
 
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
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(17, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            // A Boolean wrapper has three states here: null leaves parameter 18 unbound (SQL
            // NULL), true binds 1 and false binds 0.
            stmt.bindLong(18, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(19, personDelete ? 1L: 0L);
        }
        stmt.bindLong(20, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsTimingSend() ? 1L: 0L);
        // The primitive long and int fields at indexes 22, 23 and 25 are bound with no null check,
        // since their columns are NOT NULL.
        stmt.bindLong(22, entity.getSendTime());
        stmt.bindLong(23, entity.getFrequencyType());
 
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(24, frequencyTime);
        }
        // Bind index 25 corresponds to Properties ordinal 24 (DayInterval). Every bind index is
        // the ordinal plus one, because statement parameters count from 1 while cursor offsets
        // count from 0.
        stmt.bindLong(25, entity.getDayInterval());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            // Bind index 26 matches ATTACHMENTS, the 26th column in createTable. It is the highest
            // parameter this statement can take.
            stmt.bindString(26, attachments);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamRemindEntity entity) {
        // Same binding sequence as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. The two bodies must be changed together, or rows would be written
        // differently depending on which statement type the DAO uses.
        stmt.clearBindings();
 
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(1, remindId);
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
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(6, remindTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(8, remindType);
        }
        stmt.bindLong(9, entity.getIsVoiceRemind() ? 1L: 0L);
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }
 
        Integer fromSource = entity.getFromSource();
        if (fromSource != null) {
            stmt.bindLong(11, fromSource);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
 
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
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(16, status);
        }
 
        Integer personStatus = entity.getPersonStatus();
        if (personStatus != null) {
            stmt.bindLong(17, personStatus);
        }
 
        Boolean personRemind = entity.getPersonRemind();
        if (personRemind != null) {
            stmt.bindLong(18, personRemind ? 1L: 0L);
        }
 
        Boolean personDelete = entity.getPersonDelete();
        if (personDelete != null) {
            stmt.bindLong(19, personDelete ? 1L: 0L);
        }
        stmt.bindLong(20, entity.getIsPushMail() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsTimingSend() ? 1L: 0L);
        stmt.bindLong(22, entity.getSendTime());
        stmt.bindLong(23, entity.getFrequencyType());
 
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(24, frequencyTime);
        }
        stmt.bindLong(25, entity.getDayInterval());
 
        String attachments = entity.getAttachments();
        if (attachments != null) {
            stmt.bindString(26, attachments);
        }
    }

    @Override
    protected final void attachEntity(TeamRemindEntity entity) {
        super.attachEntity(entity);
        // The superclass attach runs first and the session is set on the entity after it, so each
        // attached entity can later reach the session that loaded it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0 of the entity's block, and returns null for a
        // NULL key rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamRemindEntity readEntity(Cursor cursor, int offset) {
        // Reads the 26 columns starting at offset, so the entity's columns can sit at any position
        // within a wider cursor row. Each nullable column is tested with isNull first, so SQL NULL
        // becomes null. Primitive fields are read directly, where a NULL would come back as 0 or
        // false.
        TeamRemindEntity entity = new TeamRemindEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // remindId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voiceUrl
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // voiceLength
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voiceWave
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // remindTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // remindType
            cursor.getShort(offset + 8) != 0, // isVoiceRemind
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // fromSource
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extra
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // creatorUid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // members
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // personStatus
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // personRemind
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // personDelete
            cursor.getShort(offset + 19) != 0, // isPushMail
            cursor.getShort(offset + 20) != 0, // isTimingSend
            cursor.getLong(offset + 21), // sendTime
            cursor.getInt(offset + 22), // frequencyType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // frequencyTime
            cursor.getInt(offset + 24), // dayInterval
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // attachments
        );
        // The returned entity is not yet attached to the session; attachEntity is a separate step
        // in AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamRemindEntity entity, int offset) {
        // Fills an existing instance in place rather than creating a new one. It uses the same
        // offsets and null handling as the constructor form, so the two readEntity methods must
        // keep the same column mapping.
        entity.setRemindId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoiceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoiceLength(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVoiceWave(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemindTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRemindType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // Any nonzero stored value reads as true, so a stored 2 also yields true, and only 0
        // yields false.
        entity.setIsVoiceRemind(cursor.getShort(offset + 8) != 0);
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFromSource(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setExtra(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatorName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatorUid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMembers(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPersonStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        // A NULL column sets personRemind to null. Otherwise the value is read as a short and
        // compared with 0, the same way as the primitive boolean columns.
        entity.setPersonRemind(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setPersonDelete(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsPushMail(cursor.getShort(offset + 19) != 0);
        entity.setIsTimingSend(cursor.getShort(offset + 20) != 0);
        // Read with no isNull check, since SEND_TIME is declared NOT NULL and the field is a
        // primitive long.
        entity.setSendTime(cursor.getLong(offset + 21));
        entity.setFrequencyType(cursor.getInt(offset + 22));
        entity.setFrequencyTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDayInterval(cursor.getInt(offset + 24));
        entity.setAttachments(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TeamRemindEntity entity, long rowId) {
        // After an insert with no key, SQLite returns the new rowid, for example 42. It is stored
        // as remindId so the entity now matches its row, and the same value is returned as the
        // key.
        entity.setRemindId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamRemindEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRemindId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamRemindEntity entity) {
        // Unlike getKey, this dereferences the entity without a null check, so it must be given a
        // non-null entity. It reports false until an id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getRemindId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be changed in place,
        // which the in-place readEntity overload depends on.
        return true;
    }
    
}
