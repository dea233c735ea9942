/*
 * Maps HolidayEntity objects to rows of the HOLIDAY_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by a Long. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into statement parameters 1 to 4, and readKey and both readEntity
 * forms read it back from cursor columns offset to offset+3. The column order in Properties,
 * createTable, the bind indices and the read offsets must stay identical, because each is
 * addressed only by position.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.HolidayEntity;

/** 
 * DAO for table "HOLIDAY_ENTITY".
*/
public class HolidayEntityDao extends AbstractDao<HolidayEntity, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name in quoted form, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "HOLIDAY_ENTITY";

    /**
     * Properties of entity HolidayEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both this column's cursor offset and its bind index minus one. The true
         * flag marks the primary key, and it is a nullable Long so that a new row can leave it
         * unset.
         */
        public final static Property HolidayId = new Property(0, Long.class, "holidayId", true, "HOLIDAY_ID");
        public final static Property HolidayName = new Property(1, String.class, "holidayName", false, "HOLIDAY_NAME");
        public final static Property HolidayTime = new Property(2, long.class, "holidayTime", false, "HOLIDAY_TIME");
        public final static Property HolidayDesc = new Property(3, String.class, "holidayDesc", false, "HOLIDAY_DESC");
    }


    public HolidayEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HolidayEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOLIDAY_ENTITY\" (" + //
                "\"HOLIDAY_ID\" INTEGER PRIMARY KEY," + // 0: holidayId
                "\"HOLIDAY_NAME\" TEXT," + // 1: holidayName
                "\"HOLIDAY_TIME\" INTEGER NOT NULL," + // 2: holidayTime
                "\"HOLIDAY_DESC\" TEXT);"); // 3: holidayDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOLIDAY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HolidayEntity entity) {
        // Clearing first resets every parameter to NULL. A null id, name or description that is
        // skipped below is therefore stored as NULL, not as a value left over from an earlier use
        // of the statement. A NULL id makes SQLite assign a new row id on insert.
        stmt.clearBindings();
 
        Long holidayId = entity.getHolidayId();
        if (holidayId != null) {
            stmt.bindLong(1, holidayId);
        }
 
        String holidayName = entity.getHolidayName();
        if (holidayName != null) {
            stmt.bindString(2, holidayName);
        }
        // holidayTime is a primitive long and its column is NOT NULL, so it is bound on every
        // call.
        stmt.bindLong(3, entity.getHolidayTime());
 
        String holidayDesc = entity.getHolidayDesc();
        if (holidayDesc != null) {
            stmt.bindString(4, holidayDesc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HolidayEntity entity) {
        // This does the same binding as the DatabaseStatement overload, but on the platform
        // SQLiteStatement, so the two must change together.
        stmt.clearBindings();
 
        Long holidayId = entity.getHolidayId();
        if (holidayId != null) {
            stmt.bindLong(1, holidayId);
        }
 
        String holidayName = entity.getHolidayName();
        if (holidayName != null) {
            stmt.bindString(2, holidayName);
        }
        stmt.bindLong(3, entity.getHolidayTime());
 
        String holidayDesc = entity.getHolidayDesc();
        if (holidayDesc != null) {
            stmt.bindString(4, holidayDesc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HolidayEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that NULL comes back as null. holidayTime is
        // read directly. With offset 5, holidayName is read from cursor column 6.
        HolidayEntity entity = new HolidayEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // holidayId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // holidayName
            cursor.getLong(offset + 2), // holidayTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // holidayDesc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HolidayEntity entity, int offset) {
        entity.setHolidayId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHolidayName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHolidayTime(cursor.getLong(offset + 2));
        entity.setHolidayDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HolidayEntity entity, long rowId) {
        // HOLIDAY_ID is an INTEGER PRIMARY KEY, which SQLite treats as the row id, so the rowId of
        // the insert is the new key and is written back onto the entity.
        entity.setHolidayId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HolidayEntity entity) {
        if(entity != null) {
            return entity.getHolidayId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HolidayEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity whose holidayId is still null returns false.
        return entity.getHolidayId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
