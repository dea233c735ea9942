/*
 * Persists FunctionEntity objects in the FUNCTION_ENTITY table through greenDAO's AbstractDao,
 * keyed by a Long in _id. createTable defines eleven columns, and bindValues, both readEntity
 * methods and the Properties ordinals all use that order. Column k of the table is therefore
 * statement parameter k+1 and cursor index offset+k. New entities with a null id get their key
 * from SQLite, and updateKeyAfterInsert copies it back into the object. Text fields may be NULL;
 * every numeric field other than the key is NOT NULL.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.FunctionEntity;

/** 
 * DAO for table "FUNCTION_ENTITY".
*/
public class FunctionEntityDao extends AbstractDao<FunctionEntity, Long> {

    public static final String TABLENAME = "FUNCTION_ENTITY";

    /**
     * Properties of entity FunctionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as key. Its column _id is declared INTEGER PRIMARY KEY,
         * which makes it SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppName = new Property(1, String.class, "appName", false, "APP_NAME");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Action = new Property(3, String.class, "action", false, "ACTION");
        /**
         * appId is an int read with getInt, while orgId below is a long. Both are bound with
         * bindLong, which widens the int.
         */
        public final static Property AppId = new Property(4, int.class, "appId", false, "APP_ID");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Spell = new Property(6, String.class, "spell", false, "SPELL");
        public final static Property SimpleSpell = new Property(7, String.class, "simpleSpell", false, "SIMPLE_SPELL");
        public final static Property SmallApp = new Property(8, String.class, "smallApp", false, "SMALL_APP");
        public final static Property OrgId = new Property(9, long.class, "orgId", false, "ORG_ID");
        public final static Property MarkType = new Property(10, int.class, "markType", false, "MARK_TYPE");
    }


    public FunctionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FunctionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table changes
        // nothing; with false, SQLite refuses the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"APP_NAME\" TEXT," + // 1: appName
                "\"ICON_URL\" TEXT," + // 2: iconUrl
                "\"ACTION\" TEXT," + // 3: action
                "\"APP_ID\" INTEGER NOT NULL," + // 4: appId
                "\"TYPE\" INTEGER NOT NULL," + // 5: type
                "\"SPELL\" TEXT," + // 6: spell
                "\"SIMPLE_SPELL\" TEXT," + // 7: simpleSpell
                "\"SMALL_APP\" TEXT," + // 8: smallApp
                "\"ORG_ID\" INTEGER NOT NULL," + // 9: orgId
                "\"MARK_TYPE\" INTEGER NOT NULL);"); // 10: markType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionEntity entity) {
        // Clearing stops a reused statement from keeping the previous entity's values in the six
        // text parameters, which are bound only when non-null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id keeps _id NULL, so SQLite generates the key. An entity with id 7 instead
        // inserts into row 7, or replaces that row when insertOrReplace is used.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(4, action);
        }
        // NOT NULL columns are bound unconditionally from primitive getters.
        stmt.bindLong(5, entity.getAppId());
        stmt.bindLong(6, entity.getType());
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(7, spell);
        }
 
        String simpleSpell = entity.getSimpleSpell();
        if (simpleSpell != null) {
            stmt.bindString(8, simpleSpell);
        }
 
        String smallApp = entity.getSmallApp();
        if (smallApp != null) {
            stmt.bindString(9, smallApp);
        }
        stmt.bindLong(10, entity.getOrgId());
        stmt.bindLong(11, entity.getMarkType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionEntity entity) {
        // Same bindings for an Android SQLiteStatement; a column change must be applied to both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(2, appName);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(4, action);
        }
        stmt.bindLong(5, entity.getAppId());
        stmt.bindLong(6, entity.getType());
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(7, spell);
        }
 
        String simpleSpell = entity.getSimpleSpell();
        if (simpleSpell != null) {
            stmt.bindString(8, simpleSpell);
        }
 
        String smallApp = entity.getSmallApp();
        if (smallApp != null) {
            stmt.bindString(9, smallApp);
        }
        stmt.bindLong(10, entity.getOrgId());
        stmt.bindLong(11, entity.getMarkType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FunctionEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset. With offset 2, for example, appName
        // comes from index 3 and markType from index 12. Text columns go through isNull so a
        // stored NULL stays null.
        FunctionEntity entity = new FunctionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // action
            cursor.getInt(offset + 4), // appId
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // spell
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // simpleSpell
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // smallApp
            cursor.getLong(offset + 9), // orgId
            cursor.getInt(offset + 10) // markType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FunctionEntity entity, int offset) {
        // Overwrites every field of an existing entity from the same columns, the key included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppId(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setSpell(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSimpleSpell(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSmallApp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrgId(cursor.getLong(offset + 9));
        entity.setMarkType(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FunctionEntity entity, long rowId) {
        // Sets the generated row id as the entity's key and returns it to the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FunctionEntity entity) {
        // A null entity gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FunctionEntity entity) {
        // entity must not be null; a set id means the key is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits the base class to update FunctionEntity objects, including
        // writing the key after insert.
        return true;
    }
    
}
