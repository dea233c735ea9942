/*
 * Maps AdvertEntity objects to the ADVERT_ENTITY table and back for greenDAO. Properties assigns
 * each field an ordinal, and that ordinal fixes its column in createTable, its cursor offset in
 * readKey and readEntity, and, plus one, its bind position in bindValues. After an insert,
 * updateKeyAfterInsert writes the SQLite row id back as adId. Changing a field therefore means
 * editing the Properties entry, the CREATE statement, both bindValues overloads and both
 * readEntity methods together.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.AdvertEntity;

/** 
 * DAO for table "ADVERT_ENTITY".
*/
public class AdvertEntityDao extends AbstractDao<AdvertEntity, Long> {

    public static final String TABLENAME = "ADVERT_ENTITY";

    /**
     * Properties of entity AdvertEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Example of the numbering: Announcer has ordinal 11. It is the twelfth column in the
         * CREATE statement, it is read from offset + 11, and it is bound at position 12.
         */
        public final static Property AdId = new Property(0, Long.class, "adId", true, "AD_ID");
        public final static Property SplashScreenTime = new Property(1, int.class, "splashScreenTime", false, "SPLASH_SCREEN_TIME");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Over = new Property(3, int.class, "over", false, "OVER");
        public final static Property Action = new Property(4, String.class, "action", false, "ACTION");
        public final static Property AdName = new Property(5, String.class, "adName", false, "AD_NAME");
        public final static Property StartTime = new Property(6, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property GmtCreate = new Property(8, long.class, "gmtCreate", false, "GMT_CREATE");
        public final static Property GmtModified = new Property(9, long.class, "gmtModified", false, "GMT_MODIFIED");
        public final static Property SplashScreenPosition = new Property(10, int.class, "splashScreenPosition", false, "SPLASH_SCREEN_POSITION");
        public final static Property Announcer = new Property(11, String.class, "announcer", false, "ANNOUNCER");
    }


    public AdvertEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AdvertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true prefixes IF NOT EXISTS, so calling this on a database that already has
        // the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are declared NOT NULL, and the String columns allow
        // NULL. AD_ID is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and is generated when
        // it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERT_ENTITY\" (" + //
                "\"AD_ID\" INTEGER PRIMARY KEY," + // 0: adId
                "\"SPLASH_SCREEN_TIME\" INTEGER NOT NULL," + // 1: splashScreenTime
                "\"IMG_URL\" TEXT," + // 2: imgUrl
                "\"OVER\" INTEGER NOT NULL," + // 3: over
                "\"ACTION\" TEXT," + // 4: action
                "\"AD_NAME\" TEXT," + // 5: adName
                "\"START_TIME\" INTEGER NOT NULL," + // 6: startTime
                "\"END_TIME\" INTEGER NOT NULL," + // 7: endTime
                "\"GMT_CREATE\" INTEGER NOT NULL," + // 8: gmtCreate
                "\"GMT_MODIFIED\" INTEGER NOT NULL," + // 9: gmtModified
                "\"SPLASH_SCREEN_POSITION\" INTEGER NOT NULL," + // 10: splashScreenPosition
                "\"ANNOUNCER\" TEXT);"); // 11: announcer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertEntity entity) {
        // Clearing the bindings first matters because each nullable field that is null is simply
        // skipped. Without the clear, a reused statement would keep the previous entity's value at
        // that position.
        stmt.clearBindings();
 
        Long adId = entity.getAdId();
        // A null adId leaves position 1 as NULL, so SQLite assigns the key on insert.
        if (adId != null) {
            stmt.bindLong(1, adId);
        }
        // Primitive fields are bound every time with no null check. An unset value is written as
        // 0, which satisfies the NOT NULL column.
        stmt.bindLong(2, entity.getSplashScreenTime());
 
        // A null imgUrl is left unbound, and the TEXT column stores NULL.
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
        stmt.bindLong(4, entity.getOver());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(5, action);
        }
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(6, adName);
        }
        // Positions 7 to 11 are consecutive primitive columns. Their order here must match both
        // the CREATE statement and the cursor offsets in readEntity.
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getGmtCreate());
        stmt.bindLong(10, entity.getGmtModified());
        stmt.bindLong(11, entity.getSplashScreenPosition());
 
        String announcer = entity.getAnnouncer();
        if (announcer != null) {
            stmt.bindString(12, announcer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertEntity entity) {
        // This overload mirrors the DatabaseStatement version line for line, with the same
        // positions and the same null skips; the two must be changed together.
        stmt.clearBindings();
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(1, adId);
        }
        stmt.bindLong(2, entity.getSplashScreenTime());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }
        stmt.bindLong(4, entity.getOver());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(5, action);
        }
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(6, adName);
        }
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        stmt.bindLong(9, entity.getGmtCreate());
        stmt.bindLong(10, entity.getGmtModified());
        stmt.bindLong(11, entity.getSplashScreenPosition());
 
        String announcer = entity.getAnnouncer();
        if (announcer != null) {
            stmt.bindString(12, announcer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column at the start of this entity's block in the cursor, returning null
        // for a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdvertEntity readEntity(Cursor cursor, int offset) {
        // Only the nullable columns (key and Strings) are guarded with isNull; the NOT NULL
        // columns are read directly. The arguments are passed in column order, so they match the
        // constructor's parameters only while both keep that order.
        AdvertEntity entity = new AdvertEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // adId
            cursor.getInt(offset + 1), // splashScreenTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.getInt(offset + 3), // over
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // action
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // adName
            cursor.getLong(offset + 6), // startTime
            cursor.getLong(offset + 7), // endTime
            cursor.getLong(offset + 8), // gmtCreate
            cursor.getLong(offset + 9), // gmtModified
            cursor.getInt(offset + 10), // splashScreenPosition
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // announcer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdvertEntity entity, int offset) {
        // Refills an existing instance from the cursor, overwriting every field including adId.
        entity.setAdId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSplashScreenTime(cursor.getInt(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOver(cursor.getInt(offset + 3));
        entity.setAction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setGmtCreate(cursor.getLong(offset + 8));
        entity.setGmtModified(cursor.getLong(offset + 9));
        entity.setSplashScreenPosition(cursor.getInt(offset + 10));
        entity.setAnnouncer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdvertEntity entity, long rowId) {
        // Example: inserting an entity with a null adId that SQLite numbers 12 sets adId to 12,
        // and 12 is returned as the key.
        entity.setAdId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdvertEntity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getAdId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertEntity entity) {
        // Keyed means a non-null adId; any numeric value, including 0, counts.
        return entity.getAdId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
