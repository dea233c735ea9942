/*
 * Maps TrailRecordEntity objects to rows of the TRAIL_RECORD_ENTITY table for greenDAO's
 * AbstractDao, which prepares the statements and calls these methods for inserts, updates and
 * loads. The key lives in a column named _id, separate from the nullable recordId field. Every
 * field except closeType is a boxed number or a String in a nullable column, so bindValues skips
 * null values and readEntity checks isNull before each read. closeType, an int, is written and
 * read unconditionally. Column order in Properties, createTable, the bind indices and the cursor
 * offsets must stay the same in every one of them.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

/** 
 * DAO for table "TRAIL_RECORD_ENTITY".
*/
public class TrailRecordEntityDao extends AbstractDao<TrailRecordEntity, Long> {

    public static final String TABLENAME = "TRAIL_RECORD_ENTITY";

    /**
     * Properties of entity TrailRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is stored in a column named _id, the name Android's CursorAdapter looks
         * for, while the Java property is called id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordId = new Property(1, Long.class, "recordId", false, "RECORD_ID");
        public final static Property StartTime = new Property(2, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, Long.class, "endTime", false, "END_TIME");
        public final static Property StartPoint = new Property(4, String.class, "startPoint", false, "START_POINT");
        public final static Property EndPoint = new Property(5, String.class, "endPoint", false, "END_POINT");
        /**
         * Float in Java and REAL in SQLite: the value is widened to double when bound and read
         * back with getFloat.
         */
        public final static Property Distance = new Property(6, Float.class, "distance", false, "DISTANCE");
        public final static Property RecordPath = new Property(7, String.class, "recordPath", false, "RECORD_PATH");
        /**
         * The only property with a primitive type, and therefore the only column declared NOT
         * NULL.
         */
        public final static Property CloseType = new Property(8, int.class, "closeType", false, "CLOSE_TYPE");
        public final static Property ContrailTag = new Property(9, String.class, "contrailTag", false, "CONTRAIL_TAG");
        public final static Property ShareUids = new Property(10, String.class, "shareUids", false, "SHARE_UIDS");
        public final static Property CurrentPoint = new Property(11, String.class, "currentPoint", false, "CURRENT_POINT");
        /**
         * Unquoted, CURRENT_TIME is an SQLite keyword that yields the current time, so the double
         * quotes in createTable are what make it a column name.
         */
        public final static Property CurrentTime = new Property(12, Long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property Date = new Property(13, Long.class, "date", false, "DATE");
    }


    public TrailRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TrailRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only CLOSE_TYPE is declared NOT NULL. Because _id as INTEGER PRIMARY KEY aliases the row
        // id, a NULL id on insert is replaced by a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAIL_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"RECORD_ID\" INTEGER," + // 1: recordId
                "\"START_TIME\" INTEGER," + // 2: startTime
                "\"END_TIME\" INTEGER," + // 3: endTime
                "\"START_POINT\" TEXT," + // 4: startPoint
                "\"END_POINT\" TEXT," + // 5: endPoint
                "\"DISTANCE\" REAL," + // 6: distance
                "\"RECORD_PATH\" TEXT," + // 7: recordPath
                "\"CLOSE_TYPE\" INTEGER NOT NULL," + // 8: closeType
                "\"CONTRAIL_TAG\" TEXT," + // 9: contrailTag
                "\"SHARE_UIDS\" TEXT," + // 10: shareUids
                "\"CURRENT_POINT\" TEXT," + // 11: currentPoint
                "\"CURRENT_TIME\" INTEGER," + // 12: currentTime
                "\"DATE\" INTEGER);"); // 13: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, a missing table is skipped instead of raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAIL_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrailRecordEntity entity) {
        // The statement may be reused across records, and clearing turns every parameter into
        // NULL. A null field skipped below then stores NULL instead of the previous record's
        // value.
        stmt.clearBindings();
 
        // A new record with a null id binds nothing here, so SQLite assigns _id itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(3, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(4, endTime);
        }
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(5, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(6, endPoint);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            // bindDouble widens the Float to double, so 12.5f binds as 12.5.
            stmt.bindDouble(7, distance);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(8, recordPath);
        }
        // closeType is a primitive int, so it is bound every time and a 0 is stored as 0, not as
        // NULL.
        stmt.bindLong(9, entity.getCloseType());
 
        String contrailTag = entity.getContrailTag();
        if (contrailTag != null) {
            stmt.bindString(10, contrailTag);
        }
 
        String shareUids = entity.getShareUids();
        if (shareUids != null) {
            stmt.bindString(11, shareUids);
        }
 
        String currentPoint = entity.getCurrentPoint();
        if (currentPoint != null) {
            stmt.bindString(12, currentPoint);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(13, currentTime);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(14, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrailRecordEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(3, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(4, endTime);
        }
 
        String startPoint = entity.getStartPoint();
        if (startPoint != null) {
            stmt.bindString(5, startPoint);
        }
 
        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(6, endPoint);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(7, distance);
        }
 
        String recordPath = entity.getRecordPath();
        if (recordPath != null) {
            stmt.bindString(8, recordPath);
        }
        stmt.bindLong(9, entity.getCloseType());
 
        String contrailTag = entity.getContrailTag();
        if (contrailTag != null) {
            stmt.bindString(10, contrailTag);
        }
 
        String shareUids = entity.getShareUids();
        if (shareUids != null) {
            stmt.bindString(11, shareUids);
        }
 
        String currentPoint = entity.getCurrentPoint();
        if (currentPoint != null) {
            stmt.bindString(12, currentPoint);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(13, currentTime);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(14, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id value at the given offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrailRecordEntity readEntity(Cursor cursor, int offset) {
        // Fourteen columns are read starting at offset, so with offset 0 they are columns 0 to 13.
        // Each one except closeType is tested with isNull so SQL NULL becomes Java null.
        TrailRecordEntity entity = new TrailRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // startTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startPoint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endPoint
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // distance
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recordPath
            cursor.getInt(offset + 8), // closeType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contrailTag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shareUids
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // currentPoint
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // currentTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrailRecordEntity entity, int offset) {
        // Refills an existing record in place using the same column mapping as the constructor
        // version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStartPoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndPoint(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL distance stays null instead of becoming 0.0f, because isNull is checked before
        // getFloat.
        entity.setDistance(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setRecordPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without an isNull check, since the column is NOT NULL.
        entity.setCloseType(cursor.getInt(offset + 8));
        entity.setContrailTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShareUids(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurrentPoint(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrentTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrailRecordEntity entity, long rowId) {
        // Stores the row id SQLite assigned into id. For example, a record inserted with a null id
        // that becomes row 15 then returns 15 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrailRecordEntity entity) {
        // Returns null for a null record and for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrailRecordEntity entity) {
        // Dereferences entity without a check, so callers must pass a non-null record; it returns
        // false until an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field, id included, has a setter, and updateKeyAfterInsert and the
        // in-place readEntity use those setters.
        return true;
    }
    
}
