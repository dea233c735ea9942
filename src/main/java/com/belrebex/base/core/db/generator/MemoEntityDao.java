/*
 * Maps MemoEntity objects to the thirteen-column MEMO_ENTITY table through greenDAO's AbstractDao,
 * keyed by a Long memoId that SQLite assigns as the row id. createTable and dropTable manage the
 * schema. The two bindValues overloads write fields into parameters 1 to 13, and readKey and both
 * readEntity forms read columns offset to offset+12 back. Nullable fields are checked before
 * binding and after reading so that null survives the round trip. Primitive fields are bound and
 * read directly, and the isVoiceRemind flag is stored as 1 or 0.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.MemoEntity;

/** 
 * DAO for table "MEMO_ENTITY".
*/
public class MemoEntityDao extends AbstractDao<MemoEntity, Long> {

    public static final String TABLENAME = "MEMO_ENTITY";

    /**
     * Properties of entity MemoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MemoId = new Property(0, Long.class, "memoId", true, "MEMO_ID");
        public final static Property VoiceBand = new Property(1, String.class, "voiceBand", false, "VOICE_BAND");
        /**
         * remindType is a boxed Integer, unlike the other int fields, so its column is created
         * without NOT NULL and a memo can store no remind type at all.
         */
        public final static Property RemindType = new Property(2, Integer.class, "remindType", false, "REMIND_TYPE");
        public final static Property RemindTime = new Property(3, long.class, "remindTime", false, "REMIND_TIME");
        public final static Property FromSource = new Property(4, int.class, "fromSource", false, "FROM_SOURCE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property VoiceUrl = new Property(6, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property Duration = new Property(7, int.class, "duration", false, "DURATION");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        public final static Property FrequencyType = new Property(9, int.class, "frequencyType", false, "FREQUENCY_TYPE");
        public final static Property FrequencyTime = new Property(10, String.class, "frequencyTime", false, "FREQUENCY_TIME");
        /**
         * The boolean flag uses an INTEGER NOT NULL column holding 1 for true and 0 for false.
         */
        public final static Property IsVoiceRemind = new Property(11, boolean.class, "isVoiceRemind", false, "IS_VOICE_REMIND");
        public final static Property DayInterval = new Property(12, int.class, "dayInterval", false, "DAY_INTERVAL");
    }


    public MemoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MemoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The comment after each column gives the Properties ordinal. For example, FREQUENCY_TIME
        // is ordinal 10, cursor offset+10, and bind index 11.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_ENTITY\" (" + //
                "\"MEMO_ID\" INTEGER PRIMARY KEY," + // 0: memoId
                "\"VOICE_BAND\" TEXT," + // 1: voiceBand
                "\"REMIND_TYPE\" INTEGER," + // 2: remindType
                "\"REMIND_TIME\" INTEGER NOT NULL," + // 3: remindTime
                "\"FROM_SOURCE\" INTEGER NOT NULL," + // 4: fromSource
                "\"CONTENT\" TEXT," + // 5: content
                "\"VOICE_URL\" TEXT," + // 6: voiceUrl
                "\"DURATION\" INTEGER NOT NULL," + // 7: duration
                "\"EXTRA\" TEXT," + // 8: extra
                "\"FREQUENCY_TYPE\" INTEGER NOT NULL," + // 9: frequencyType
                "\"FREQUENCY_TIME\" TEXT," + // 10: frequencyTime
                "\"IS_VOICE_REMIND\" INTEGER NOT NULL," + // 11: isVoiceRemind
                "\"DAY_INTERVAL\" INTEGER NOT NULL);"); // 12: dayInterval
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoEntity entity) {
        // Clearing sets all thirteen parameters to NULL, so every nullable field skipped below is
        // stored as NULL. A null memoId lets SQLite choose the row id on insert.
        stmt.clearBindings();
 
        Long memoId = entity.getMemoId();
        if (memoId != null) {
            stmt.bindLong(1, memoId);
        }
 
        String voiceBand = entity.getVoiceBand();
        if (voiceBand != null) {
            stmt.bindString(2, voiceBand);
        }
 
        // A non-null remindType is unboxed and widened to long. A null one stays unbound and is
        // stored as SQL NULL rather than 0.
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(3, remindType);
        }
        // remindTime and fromSource are primitives with NOT NULL columns, so they go into
        // parameters 4 and 5 on every call.
        stmt.bindLong(4, entity.getRemindTime());
        stmt.bindLong(5, entity.getFromSource());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(7, voiceUrl);
        }
        stmt.bindLong(8, entity.getDuration());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
        stmt.bindLong(10, entity.getFrequencyType());
 
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(11, frequencyTime);
        }
        // true is stored as 1L and false as 0L. The reader treats any nonzero value as true.
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
        stmt.bindLong(13, entity.getDayInterval());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoEntity entity) {
        // This mirrors the DatabaseStatement overload for the platform SQLiteStatement. Indices 1
        // to 13 and each null check must match it.
        stmt.clearBindings();
 
        Long memoId = entity.getMemoId();
        if (memoId != null) {
            stmt.bindLong(1, memoId);
        }
 
        String voiceBand = entity.getVoiceBand();
        if (voiceBand != null) {
            stmt.bindString(2, voiceBand);
        }
 
        Integer remindType = entity.getRemindType();
        if (remindType != null) {
            stmt.bindLong(3, remindType);
        }
        stmt.bindLong(4, entity.getRemindTime());
        stmt.bindLong(5, entity.getFromSource());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(7, voiceUrl);
        }
        stmt.bindLong(8, entity.getDuration());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
        stmt.bindLong(10, entity.getFrequencyType());
 
        String frequencyTime = entity.getFrequencyTime();
        if (frequencyTime != null) {
            stmt.bindString(11, frequencyTime);
        }
        stmt.bindLong(12, entity.getIsVoiceRemind() ? 1L: 0L);
        stmt.bindLong(13, entity.getDayInterval());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin within the cursor row. The key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemoEntity readEntity(Cursor cursor, int offset) {
        // The isNull check on column offset+2 is what lets a NULL remindType come back as null
        // instead of a number. duration, frequencyType and dayInterval are read with getInt
        // because they are NOT NULL. With offset 0, isVoiceRemind is column 11 and dayInterval
        // column 12.
        MemoEntity entity = new MemoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // memoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // voiceBand
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // remindType
            cursor.getLong(offset + 3), // remindTime
            cursor.getInt(offset + 4), // fromSource
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // voiceUrl
            cursor.getInt(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
            cursor.getInt(offset + 9), // frequencyType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // frequencyTime
            cursor.getShort(offset + 11) != 0, // isVoiceRemind
            cursor.getInt(offset + 12) // dayInterval
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoEntity entity, int offset) {
        // This updates an existing instance in place using the same offsets and null handling as
        // the constructor form, overwriting every field including memoId.
        entity.setMemoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVoiceBand(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemindType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRemindTime(cursor.getLong(offset + 3));
        entity.setFromSource(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoiceUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getInt(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFrequencyType(cursor.getInt(offset + 9));
        entity.setFrequencyTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsVoiceRemind(cursor.getShort(offset + 11) != 0);
        entity.setDayInterval(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoEntity entity, long rowId) {
        // MEMO_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id. The rowId returned
        // by the insert is the new key and is set on the entity.
        entity.setMemoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemoEntity entity) {
        if(entity != null) {
            return entity.getMemoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoEntity entity) {
        // This dereferences entity, so a null argument throws NullPointerException, whereas getKey
        // returns null. A memo with a null memoId gives false.
        return entity.getMemoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
