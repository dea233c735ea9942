/*
 * Maps AppClickEntity objects to rows of the APP_CLICK_ENTITY SQLite table for greenDAO, and the
 * table has no primary key. The Properties ordinals, the column order in createTable, the 1-based
 * bind indices in both bindValues overloads and the cursor offsets in both readEntity methods all
 * follow the same six-column order, so a column change must be made in all of them together.
 * Writing goes from the entity's getters through bindValues into a statement. Reading goes from a
 * cursor through readEntity into a new or existing entity. Because the key type is Void, the key
 * methods either return null or throw.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.AppClickEntity;

/** 
 * DAO for table "APP_CLICK_ENTITY".
*/
public class AppClickEntityDao extends AbstractDao<AppClickEntity, Void> {

    public static final String TABLENAME = "APP_CLICK_ENTITY";

    /**
     * Properties of entity AppClickEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal n maps to bind index n+1 and cursor column offset+n. For example,
         * ClickCount has ordinal 5, binds at index 6 and is read from offset+5. The false argument
         * marks none of these properties as the primary key.
         */
        public final static Property AppId = new Property(0, String.class, "appId", false, "APP_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ShortCutId = new Property(3, long.class, "shortCutId", false, "SHORT_CUT_ID");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property ClickCount = new Property(5, int.class, "clickCount", false, "CLICK_COUNT");
    }


    public AppClickEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppClickEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CLICK_ENTITY\" (" + //
                "\"APP_ID\" TEXT," + // 0: appId
                "\"ORG_ID\" INTEGER NOT NULL," + // 1: orgId
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"SHORT_CUT_ID\" INTEGER NOT NULL," + // 3: shortCutId
                "\"TIME\" TEXT," + // 4: time
                "\"CLICK_COUNT\" INTEGER NOT NULL);"); // 5: clickCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CLICK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppClickEntity entity) {
        // The statement is reused across entities, and null strings are skipped rather than bound.
        // Without clearing, a null appId or time would keep the previous entity's bound value
        // instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // Only the two String fields can be null, and leaving their parameter unbound stores NULL
        // in their nullable TEXT columns. The primitive fields are always bound, matching their
        // NOT NULL columns.
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getClickCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppClickEntity entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
        // overloads must stay index-for-index identical.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getClickCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column serves as a key, so the key read from any row is null.
        return null;
    }    

    @Override
    public AppClickEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's six columns begin, so they can follow
        // other columns in a wider cursor. Only the two TEXT columns are null-checked, since the
        // others are declared NOT NULL.
        AppClickEntity entity = new AppClickEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.getLong(offset + 1), // orgId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // shortCutId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getInt(offset + 5) // clickCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppClickEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same column order
        // and null checks as the constructor path.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setShortCutId(cursor.getLong(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClickCount(cursor.getInt(offset + 5));
     }
    
    /**
     * The new row id is not stored anywhere, since the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppClickEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AppClickEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(AppClickEntity entity) {
        // Any caller that asks whether an AppClickEntity has a key gets this exception instead of
        // an answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entity instances as writable by the DAO, matching the
        // three-argument readEntity, which overwrites fields through setters.
        return true;
    }
    
}
