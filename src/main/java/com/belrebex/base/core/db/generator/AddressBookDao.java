/*
 * Maps AddressBook to a one-column table for greenDAO. createTable and dropTable build the schema,
 * bindValues writes the id into statement parameter 1, and readKey and readEntity read it back
 * from a cursor column offset. After an insert, updateKeyAfterInsert copies the new row id into
 * the entity, so an entity inserted with a null id comes back with its key set.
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
 * DAO for table "ADDRESS_BOOK".
*/
public class AddressBookDao extends AbstractDao<AddressBook, Long> {

    public static final String TABLENAME = "ADDRESS_BOOK";

    /**
     * Properties of entity AddressBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset used when reading and, plus one, the 1-based bind
         * position used when writing. These must stay in step with the CREATE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AddressBookDao(DaoConfig config) {
        super(config);
    }
    
    public AddressBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "ADDRESS_BOOK", which
        // makes repeated creation harmless. With false, running it twice fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid. Inserting a row with
        // a NULL id therefore makes SQLite assign the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressBook entity) {
        // Statements can be reused across entities. Clearing first makes sure a null id is written
        // as NULL rather than as the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which means NULL, so SQLite picks the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * This overload takes the raw Android statement type. It must bind exactly the same positions
     * as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressBook entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and offset + 0 is the id
        // column. A NULL column is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AddressBook readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset. The isNull check keeps a NULL
        // id as null instead of letting getLong turn it into 0.
        AddressBook entity = new AddressBook( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddressBook entity, int offset) {
        // Overwrites the id of an existing instance in place instead of creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AddressBook entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite numbers 7 leaves entity.getId()
        // equal to 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AddressBook entity) {
        // Returns null both for a null entity and for an entity whose id has not been assigned
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddressBook entity) {
        // An entity counts as keyed only when its id is non-null; an id of 0 still counts as a
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
