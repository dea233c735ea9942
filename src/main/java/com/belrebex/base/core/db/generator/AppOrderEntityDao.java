/*
 * Maps AppOrderEntity objects to rows of the five-column SQLite table APP_ORDER_ENTITY for
 * greenDAO, using the same scheme as AppInfoEntityDao. createTable and dropTable manage the
 * schema, bindValues writes an entity into slots 1 to 5, and readEntity reads columns offset to
 * offset + 4 back. The Properties ordinals, the column order, the bind indexes and the cursor
 * offsets must stay aligned. There is no primary key, and only the unique index on APP_ID, ORG_ID,
 * TYPE and SHORT_CUT_ID rejects duplicate rows.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.AppOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_ORDER_ENTITY".
*/
public class AppOrderEntityDao extends AbstractDao<AppOrderEntity, Void> {

    public static final String TABLENAME = "APP_ORDER_ENTITY";

    /**
     * Properties of entity AppOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AppId = new Property(0, String.class, "appId", false, "APP_ID");
        public final static Property OrgId = new Property(1, long.class, "orgId", false, "ORG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property ShortCutId = new Property(3, long.class, "shortCutId", false, "SHORT_CUT_ID");
        /**
         * The column is named ORDER, a SQL keyword, so every SQL statement has to keep it
         * double-quoted.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
    }

    /**
     * Null when the one-argument constructor is used; attachEntity passes this value to each
     * entity either way.
     */
    private DaoSession daoSession;


    public AppOrderEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Both the table and the index statements get the IF NOT EXISTS prefix, so repeated calls
        // do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only APP_ID may be NULL. Because SQLite treats NULLs as distinct in a unique index, rows
        // with a NULL APP_ID are not blocked as duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_ORDER_ENTITY\" (" +
                "\"APP_ID\" TEXT," + // 0: appId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 1: orgId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SHORT_CUT_ID\" INTEGER NOT NULL ," + // 3: shortCutId
                "\"ORDER\" INTEGER NOT NULL );"); // 4: order
        // 创建唯一索引：IDX_APP_ORDER_ENTITY_APP_ID_ORG_ID_TYPE_SHORT_CUT_ID
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APP_ORDER_ENTITY_APP_ID_ORG_ID_TYPE_SHORT_CUT_ID " +
                "ON \"APP_ORDER_ENTITY\"" +
                " (\"APP_ID\" ASC," +
                "\"ORG_ID\" ASC," +
                "\"TYPE\" ASC," +
                "\"SHORT_CUT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppOrderEntity entity) {
        // Clearing first leaves slot 1 as NULL when appId is null, instead of keeping a value
        // bound earlier on the same statement.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        // Slots follow ordinal plus one: appId 1, orgId 2, type 3, shortCutId 4, order 5.
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
        stmt.bindLong(5, entity.getOrder());
    }

    /**
     * This overload must mirror the DatabaseStatement overload slot for slot.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppOrderEntity entity) {
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getOrgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getShortCutId());
        stmt.bindLong(5, entity.getOrder());
    }

    @Override
    protected final void attachEntity(AppOrderEntity entity) {
        super.attachEntity(entity);
        // Stores the session on the entity after the base attach; the session is null if none was
        // given to the constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * With offset 0, appId is column 0 and order is column 4; a NULL appId becomes null, and the
     * other columns are read directly because they are NOT NULL.
     */
    @Override
    public AppOrderEntity readEntity(Cursor cursor, int offset) {
        AppOrderEntity entity = new AppOrderEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.getLong(offset + 1), // orgId
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // shortCutId
            cursor.getInt(offset + 4) // order
        );
        return entity;
    }
     
    /**
     * Refills an existing entity using the same offsets and null handling as the constructing
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, AppOrderEntity entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrgId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setShortCutId(cursor.getLong(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
     }
    
    /**
     * With no key column, the insert's row id is dropped and the entity gets no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppOrderEntity entity, long rowId) {
        return null;
    }
    
    /**
     * The key methods return null or false for every entity, because the table has no key.
     */
    @Override
    public Void getKey(AppOrderEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(AppOrderEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
