/*
 * Maps Organization objects to rows of the 13-column ORGANIZATION table through greenDAO's
 * AbstractDao, keyed by a Long id in "_id". Writes go through one of the two bindValues overloads,
 * which fill statement parameters 1 to 13. Reads go through readEntity, which takes cursor columns
 * offset to offset+12 in the same order. Nullable strings become NULL when absent, and the
 * booleans are stored as 0 or 1 integers. A column change has to be made in Properties,
 * createTable, both bindValues methods and both readEntity methods at the same position.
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
 * DAO for table "ORGANIZATION".
*/
public class OrganizationDao extends AbstractDao<Organization, Long> {

    public static final String TABLENAME = "ORGANIZATION";

    /**
     * Properties of entity Organization.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 match the column positions in createTable, the bind index minus one,
         * and the cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinyin = new Property(2, String.class, "pinyin", false, "PINYIN");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
        public final static Property CustomName = new Property(5, String.class, "customName", false, "CUSTOM_NAME");
        public final static Property CustomerManager = new Property(6, String.class, "customerManager", false, "CUSTOMER_MANAGER");
        public final static Property CustomerManagerPhone = new Property(7, String.class, "customerManagerPhone", false, "CUSTOMER_MANAGER_PHONE");
        public final static Property UserVersion = new Property(8, long.class, "userVersion", false, "USER_VERSION");
        public final static Property IsAuth = new Property(9, boolean.class, "isAuth", false, "IS_AUTH");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property ModifyInfo = new Property(11, boolean.class, "modifyInfo", false, "MODIFY_INFO");
        public final static Property IndustryType = new Property(12, int.class, "industryType", false, "INDUSTRY_TYPE");
    }


    public OrganizationDao(DaoConfig config) {
        super(config);
    }
    
    public OrganizationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns allow NULL, while the primitive int, long and boolean fields map to INTEGER
        // NOT NULL columns. With ifNotExists true an existing table is left untouched; otherwise
        // SQLite fails if it already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"ORGANIZATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PINYIN\" TEXT," + // 2: pinyin
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"USER_TYPE\" INTEGER NOT NULL," + // 4: userType
                "\"CUSTOM_NAME\" TEXT," + // 5: customName
                "\"CUSTOMER_MANAGER\" TEXT," + // 6: customerManager
                "\"CUSTOMER_MANAGER_PHONE\" TEXT," + // 7: customerManagerPhone
                "\"USER_VERSION\" INTEGER NOT NULL," + // 8: userVersion
                "\"IS_AUTH\" INTEGER NOT NULL," + // 9: isAuth
                "\"ADDRESS\" TEXT," + // 10: address
                "\"MODIFY_INFO\" INTEGER NOT NULL," + // 11: modifyInfo
                "\"INDUSTRY_TYPE\" INTEGER NOT NULL);"); // 12: industryType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORGANIZATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Organization entity) {
        // Clearing resets every parameter to NULL, so each null string skipped below is stored as
        // NULL instead of the previous entity's value. A null id leaves _id NULL, and SQLite then
        // assigns a fresh rowid on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // The int userType is widened to long because bindLong is the only integer binder.
        stmt.bindLong(5, entity.getUserType());
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        String customerManager = entity.getCustomerManager();
        if (customerManager != null) {
            stmt.bindString(7, customerManager);
        }
 
        String customerManagerPhone = entity.getCustomerManagerPhone();
        if (customerManagerPhone != null) {
            stmt.bindString(8, customerManagerPhone);
        }
        stmt.bindLong(9, entity.getUserVersion());
        // SQLite has no boolean type, so true binds 1 and false binds 0; for example, isAuth true
        // puts 1 into parameter 10, column IS_AUTH.
        stmt.bindLong(10, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        stmt.bindLong(12, entity.getModifyInfo() ? 1L: 0L);
        stmt.bindLong(13, entity.getIndustryType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Organization entity) {
        // Must bind exactly the same indices and values as the DatabaseStatement overload above,
        // since the base class may use either one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(3, pinyin);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getUserType());
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(6, customName);
        }
 
        String customerManager = entity.getCustomerManager();
        if (customerManager != null) {
            stmt.bindString(7, customerManager);
        }
 
        String customerManagerPhone = entity.getCustomerManagerPhone();
        if (customerManagerPhone != null) {
            stmt.bindString(8, customerManagerPhone);
        }
        stmt.bindLong(9, entity.getUserVersion());
        stmt.bindLong(10, entity.getIsAuth() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        stmt.bindLong(12, entity.getModifyInfo() ? 1L: 0L);
        stmt.bindLong(13, entity.getIndustryType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Organization readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, name is column
        // 1 and industryType column 12. Strings are isNull-checked, while NOT NULL numeric columns
        // are read directly. Booleans are read with getShort != 0, so a stored 1 gives true and 0
        // gives false.
        Organization entity = new Organization( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinyin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getInt(offset + 4), // userType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customerManager
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customerManagerPhone
            cursor.getLong(offset + 8), // userVersion
            cursor.getShort(offset + 9) != 0, // isAuth
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.getShort(offset + 11) != 0, // modifyInfo
            cursor.getInt(offset + 12) // industryType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Organization entity, int offset) {
        // Overwrites every field of an existing instance in place, including id, so an object
        // already held in memory can be refreshed from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinyin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
        entity.setCustomName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerManager(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustomerManagerPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserVersion(cursor.getLong(offset + 8));
        // Any non-zero stored value reads as true, matching the 1 or 0 written by bindValues.
        entity.setIsAuth(cursor.getShort(offset + 9) != 0);
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModifyInfo(cursor.getShort(offset + 11) != 0);
        entity.setIndustryType(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Organization entity, long rowId) {
        // The rowid SQLite returns equals _id for an INTEGER PRIMARY KEY table, so it is written
        // into the entity; a later hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Organization entity) {
        // Null-safe: a null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Organization entity) {
        // A null id means the entity has no row key yet. Unlike getKey, this dereferences entity,
        // so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that field values may be written back into existing
        // instances, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
