/*
 * Maps OrderPhoneEntity objects to and from the one-column ORDER_PHONE_ENTITY table through
 * greenDAO's AbstractDao, using a nullable Long key. The schema methods create and drop the table,
 * bindValues writes the id into statement parameter 1, and readKey and the readEntity methods read
 * it back at the given cursor offset. After an insert, updateKeyAfterInsert stores the rowid
 * SQLite assigned, so the entity and its row share one key. The Properties ordinal, the CREATE
 * TABLE column, the bind index and the cursor offset all refer to the same single column.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrebex.base.core.db.entity.OrderPhoneEntity;

/** 
 * DAO for table "ORDER_PHONE_ENTITY".
*/
public class OrderPhoneEntityDao extends AbstractDao<OrderPhoneEntity, Long> {

    public static final String TABLENAME = "ORDER_PHONE_ENTITY";

    /**
     * Properties of entity OrderPhoneEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to bind parameter 1 and cursor offset + 0; the column name _id matches
         * the one in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public OrderPhoneEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OrderPhoneEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it the rowid alias, so a NULL id on
        // insert lets SQLite allocate one.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PHONE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PHONE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPhoneEntity entity) {
        // Clearing first means a null id is sent as NULL instead of a value left over from an
        // earlier bind, which triggers rowid allocation.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPhoneEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset + 0 is SQL NULL, otherwise the stored long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderPhoneEntity readEntity(Cursor cursor, int offset) {
        OrderPhoneEntity entity = new OrderPhoneEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderPhoneEntity entity, int offset) {
        // Reuses the passed entity and overwrites only its id, the single mapped field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderPhoneEntity entity, long rowId) {
        // For example, if SQLite assigns rowid 12 on insert, the entity's id becomes 12 and 12 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderPhoneEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderPhoneEntity entity) {
        // True once the id is set by the caller or after an insert; a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
