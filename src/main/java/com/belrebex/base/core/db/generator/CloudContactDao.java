/*
 * Stores CloudContact objects in one SQLite table through greenDAO's AbstractDao. The key is a
 * nullable Long that SQLite fills in as the row id when it is not given. Every field besides the
 * key is nullable text, so every bind is conditional and every read checks isNull. Property
 * ordinal n is bound at statement index n+1 and read at cursor column offset+n, and the CREATE
 * TABLE column order follows the same sequence. After an insert, updateKeyAfterInsert writes the
 * row id into the entity.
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
 * DAO for table "CLOUD_CONTACT".
*/
public class CloudContactDao extends AbstractDao<CloudContact, Long> {

    /**
     * The same name is also hard-coded in createTable and dropTable, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "CLOUD_CONTACT";

    /**
     * Properties of entity CloudContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a boxed Long so that null can stand for not yet inserted. Ordinal 0
         * is bind index 1 and cursor column offset+0.
         */
        public final static Property ContactId = new Property(0, Long.class, "contactId", true, "CONTACT_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Location = new Property(4, String.class, "location", false, "LOCATION");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property Job = new Property(6, String.class, "job", false, "JOB");
        /**
         * Ordinal 7 is the last: bound at index 8, read at offset+7.
         */
        public final static Property SortKey = new Property(7, String.class, "sortKey", false, "SORT_KEY");
    }


    public CloudContactDao(DaoConfig config) {
        super(config);
    }
    
    public CloudContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call harmless on an existing table; without it the call fails
        // when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTACT_ID as INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with no key
        // gets the next id. Only the key column has a constraint, so every other field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_CONTACT\" (" + //
                "\"CONTACT_ID\" INTEGER PRIMARY KEY," + // 0: contactId
                "\"NAME\" TEXT," + // 1: name
                "\"NUMBER\" TEXT," + // 2: number
                "\"EMAIL\" TEXT," + // 3: email
                "\"LOCATION\" TEXT," + // 4: location
                "\"COMPANY\" TEXT," + // 5: company
                "\"JOB\" TEXT," + // 6: job
                "\"SORT_KEY\" TEXT);"); // 7: sortKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns a missing table into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_CONTACT\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into an insert or update statement. A null field is simply not bound and
     * ends up NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudContact entity) {
        // Needed because the statement is reused and null fields skip their bind. Without it, a
        // null name, for example, would keep the previous contact's name.
        stmt.clearBindings();
 
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(1, contactId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(7, job);
        }
 
        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(8, sortKey);
        }
    }

    /**
     * Does the same mapping for a raw Android SQLiteStatement; keep the two overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudContact entity) {
        stmt.clearBindings();
 
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(1, contactId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(5, location);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(7, job);
        }
 
        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(8, sortKey);
        }
    }

    /**
     * Reads the key at offset+0, where offset is the first column of this entity in the cursor.
     * NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructs a new contact with each column passed in constructor order. Every column is
     * nullable, so each is checked with isNull before reading.
     */
    @Override
    public CloudContact readEntity(Cursor cursor, int offset) {
        CloudContact entity = new CloudContact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // contactId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // location
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // job
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // sortKey
        );
        return entity;
    }
     
    /**
     * Overwrites all eight fields of an existing instance, key included, instead of allocating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, CloudContact entity, int offset) {
        entity.setContactId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJob(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The insert's row id is the CONTACT_ID value, so it is stored on the entity and returned. For
     * example, a contact inserted with a null contactId as row 7 ends with contactId 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(CloudContact entity, long rowId) {
        entity.setContactId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(CloudContact entity) {
        if(entity != null) {
            return entity.getContactId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; false means the contact has no key yet.
     */
    @Override
    public boolean hasKey(CloudContact entity) {
        return entity.getContactId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
