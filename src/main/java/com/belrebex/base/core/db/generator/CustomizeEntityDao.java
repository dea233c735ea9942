/*
 * Maps CustomizeEntity objects to rows of the CUSTOMIZE_ENTITY table through the hooks greenDAO's
 * AbstractDao calls for inserts, loads and key handling. Properties fixes each field's ordinal and
 * column name. createTable lays the columns out in that same ordinal order. bindValues writes each
 * field into statement slot ordinal plus one, and both readEntity methods read cursor column
 * offset plus ordinal. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, so getKey and hasKey then report it. All four places must keep the same column order, or
 * values land in the wrong fields.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "CUSTOMIZE_ENTITY".
*/
public class CustomizeEntityDao extends AbstractDao<CustomizeEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CUSTOMIZE_ENTITY";

    /**
     * Properties of entity CustomizeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in column "_id". Every other
         * property's ordinal indexes both the cursor (offset + ordinal) and the statement (ordinal
         * + 1).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Action = new Property(1, String.class, "action", false, "ACTION");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Extra = new Property(3, String.class, "extra", false, "EXTRA");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * type, beginMs and endMs use primitive classes and map to NOT NULL columns, so they are
         * bound and read without null checks.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Appver = new Property(7, String.class, "appver", false, "APPVER");
        public final static Property BeginMs = new Property(8, long.class, "beginMs", false, "BEGIN_MS");
        public final static Property EndMs = new Property(9, long.class, "endMs", false, "END_MS");
    }


    public CustomizeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomizeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, execSQL fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY lets SQLite assign the key when no id is bound,
        // and updateKeyAfterInsert then copies that key back.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMIZE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ACTION\" TEXT," + // 1: action
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"EXTRA\" TEXT," + // 3: extra
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"NAME\" TEXT," + // 5: name
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"APPVER\" TEXT," + // 7: appver
                "\"BEGIN_MS\" INTEGER NOT NULL," + // 8: beginMs
                "\"END_MS\" INTEGER NOT NULL);"); // 9: endMs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop passes without error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMIZE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomizeEntity entity) {
        // The statement can be reused, and a null field skips its bind, so clearing first makes
        // that slot NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite picks the key; a set id such as 42 is written to slot
        // 1 as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(4, extra);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            // The slot is ordinal plus one: name has ordinal 5, so it binds at 6.
            stmt.bindString(6, name);
        }
        // Primitive int, so there is no null branch; a zero type is stored as 0.
        stmt.bindLong(7, entity.getType());
 
        String appver = entity.getAppver();
        if (appver != null) {
            stmt.bindString(8, appver);
        }
        stmt.bindLong(9, entity.getBeginMs());
        stmt.bindLong(10, entity.getEndMs());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomizeEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's own statement type;
        // change both bodies together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(2, action);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(4, extra);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getType());
 
        String appver = entity.getAppver();
        if (appver != null) {
            stmt.bindString(8, appver);
        }
        stmt.bindLong(9, entity.getBeginMs());
        stmt.bindLong(10, entity.getEndMs());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; for example offset 3 reads column 3, and a NULL there gives
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomizeEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the ordinals. The
        // offset lets this entity's columns start later in a cursor, e.g. offset 10 reads id from
        // column 10 and endMs from column 19.
        CustomizeEntity entity = new CustomizeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // action
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extra
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appver
            cursor.getLong(offset + 8), // beginMs
            cursor.getLong(offset + 9) // endMs
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomizeEntity entity, int offset) {
        // Fills an existing instance instead of creating one, so every field, including nulls,
        // replaces what was there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtra(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setAppver(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBeginMs(cursor.getLong(offset + 8));
        entity.setEndMs(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomizeEntity entity, long rowId) {
        // rowId is SQLite's id for the new row, which equals the key because "_id" is INTEGER
        // PRIMARY KEY. Setting it here makes hasKey see the entity as keyed.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomizeEntity entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomizeEntity entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write loaded values into existing instances through the
        // in-place readEntity.
        return true;
    }
    
}
