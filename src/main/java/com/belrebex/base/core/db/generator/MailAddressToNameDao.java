/*
 * Maps MailAddressToName objects to the two-column MAIL_ADDRESS_TO_NAME table through greenDAO's
 * AbstractDao. Unlike the other DAOs here, its key is the address String rather than a row id.
 * bindValues writes address and personalname into parameters 1 and 2, and readKey and readEntity
 * read them back from columns offset and offset+1. Because the key comes from the entity itself,
 * insert never assigns one, and updateKeyAfterInsert just returns the address already present.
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
 * DAO for table "MAIL_ADDRESS_TO_NAME".
*/
public class MailAddressToNameDao extends AbstractDao<MailAddressToName, String> {

    public static final String TABLENAME = "MAIL_ADDRESS_TO_NAME";

    /**
     * Properties of entity MailAddressToName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the String key: its column is created TEXT PRIMARY KEY NOT NULL, so a row
         * must carry a non-null address.
         */
        public final static Property Address = new Property(0, String.class, "address", true, "ADDRESS");
        public final static Property Personalname = new Property(1, String.class, "personalname", false, "PERSONALNAME");
    }


    public MailAddressToNameDao(DaoConfig config) {
        super(config);
    }
    
    public MailAddressToNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is inserted so that creating an existing table is
        // skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_ADDRESS_TO_NAME\" (" + //
                "\"ADDRESS\" TEXT PRIMARY KEY NOT NULL," + // 0: address
                "\"PERSONALNAME\" TEXT);"); // 1: personalname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_ADDRESS_TO_NAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MailAddressToName entity) {
        // After clearBindings every parameter is NULL. A null address left unbound is therefore
        // sent as NULL, and the NOT NULL primary key makes SQLite reject that insert. A null
        // personalname is stored as NULL.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String personalname = entity.getPersonalname();
        if (personalname != null) {
            stmt.bindString(2, personalname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MailAddressToName entity) {
        // This uses the same index and null handling as the DatabaseStatement overload, applied to
        // the platform SQLiteStatement.
        stmt.clearBindings();
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(1, address);
        }
 
        String personalname = entity.getPersonalname();
        if (personalname != null) {
            stmt.bindString(2, personalname);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from the first of this entity's columns, matching the String
        // key type of the DAO.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MailAddressToName readEntity(Cursor cursor, int offset) {
        // Both columns are checked with isNull, so NULL in the cursor becomes null in the entity.
        MailAddressToName entity = new MailAddressToName( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // address
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // personalname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MailAddressToName entity, int offset) {
        entity.setAddress(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPersonalname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MailAddressToName entity, long rowId) {
        // rowId is ignored because a text primary key is not SQLite's row id. The key returned is
        // the address the entity was inserted with.
        return entity.getAddress();
    }
    
    @Override
    public String getKey(MailAddressToName entity) {
        if(entity != null) {
            return entity.getAddress();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MailAddressToName entity) {
        // This dereferences entity, so a null argument throws NullPointerException. An entity
        // without an address returns false.
        return entity.getAddress() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
