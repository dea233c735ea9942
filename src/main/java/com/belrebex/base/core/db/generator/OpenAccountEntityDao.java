/*
 * Maps OpenAccountEntity objects to the thirteen-column OPEN_ACCOUNT_ENTITY table through
 * greenDAO's AbstractDao, using the String openId as key. createTable declares the columns in the
 * same order as the Properties ordinals. Each bindValues overload writes the columns to parameters
 * 1 to 13, and the readEntity overloads read them back from the cursor at offset + 0 to offset +
 * 12. Because the key is text supplied by the caller, updateKeyAfterInsert does not take the rowid
 * SQLite assigns. Any schema change has to be applied to Properties, createTable, both bindValues
 * methods and both readEntity methods together.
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
 * DAO for table "OPEN_ACCOUNT_ENTITY".
*/
public class OpenAccountEntityDao extends AbstractDao<OpenAccountEntity, String> {

    public static final String TABLENAME = "OPEN_ACCOUNT_ENTITY";

    /**
     * Properties of entity OpenAccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key property; ordinal 0 ties it to bind parameter 1 and cursor offset + 0.
         */
        public final static Property OpenId = new Property(0, String.class, "openId", true, "OPEN_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property LogoUrl = new Property(2, String.class, "logoUrl", false, "LOGO_URL");
        /**
         * Properties with primitive types (int, long, boolean) correspond to INTEGER NOT NULL
         * columns in createTable, and the DAO reads them without a null check.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Introduce = new Property(5, String.class, "introduce", false, "INTRODUCE");
        public final static Property Owner = new Property(6, String.class, "owner", false, "OWNER");
        public final static Property ServiceTelephone = new Property(7, String.class, "serviceTelephone", false, "SERVICE_TELEPHONE");
        public final static Property Pinyin = new Property(8, String.class, "pinyin", false, "PINYIN");
        public final static Property IsMute = new Property(9, boolean.class, "isMute", false, "IS_MUTE");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property Function = new Property(11, int.class, "function", false, "FUNCTION");
        public final static Property Menus = new Property(12, String.class, "menus", false, "MENUS");
    }


    public OpenAccountEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OpenAccountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true inserts IF NOT EXISTS, making the call a no-op when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because binding uses ordinal + 1
        // and reading uses offset + ordinal; IS_MUTE, ordinal 9, is bind parameter 10 and cursor
        // offset + 9.
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_ACCOUNT_ENTITY\" (" + //
                "\"OPEN_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: openId
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO_URL\" TEXT," + // 2: logoUrl
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 4: updateTime
                "\"INTRODUCE\" TEXT," + // 5: introduce
                "\"OWNER\" TEXT," + // 6: owner
                "\"SERVICE_TELEPHONE\" TEXT," + // 7: serviceTelephone
                "\"PINYIN\" TEXT," + // 8: pinyin
                "\"IS_MUTE\" INTEGER NOT NULL," + // 9: isMute
                "\"ADDRESS\" TEXT," + // 10: address
                "\"FUNCTION\" INTEGER NOT NULL," + // 11: function
                "\"MENUS\" TEXT);"); // 12: menus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_ACCOUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenAccountEntity entity) {
        // clearBindings leaves each skipped parameter NULL, so null Strings are stored as NULL; a
        // null openId therefore violates OPEN_ID NOT NULL and the insert fails.
        stmt.clearBindings();
 
        String openId = entity.getOpenId();
        if (openId != null) {
            // The bind index is the property ordinal plus one: openId, ordinal 0, goes to
            // parameter 1, and menus, ordinal 12, goes to parameter 13.
            stmt.bindString(1, openId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
        // Primitive fields cannot be null, so they are bound every time, which satisfies the NOT
        // NULL constraints on TYPE and UPDATE_TIME.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getUpdateTime());
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(6, introduce);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(7, owner);
        }
 
        String serviceTelephone = entity.getServiceTelephone();
        if (serviceTelephone != null) {
            stmt.bindString(8, serviceTelephone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(9, pinyin);
        }
        // The boolean is stored as an integer, with true bound as 1 and false as 0.
        stmt.bindLong(10, entity.getIsMute() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        // function is an int widened to long by bindLong, so every int value fits.
        stmt.bindLong(12, entity.getFunction());
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(13, menus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenAccountEntity entity) {
        // Binds the same values to Android's SQLiteStatement; it must stay identical to the
        // DatabaseStatement overload, or the two statement paths would store different data.
        stmt.clearBindings();
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(1, openId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getUpdateTime());
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(6, introduce);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(7, owner);
        }
 
        String serviceTelephone = entity.getServiceTelephone();
        if (serviceTelephone != null) {
            stmt.bindString(8, serviceTelephone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(9, pinyin);
        }
        stmt.bindLong(10, entity.getIsMute() ? 1L: 0L);
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
        stmt.bindLong(12, entity.getFunction());
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(13, menus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public OpenAccountEntity readEntity(Cursor cursor, int offset) {
        // Each nullable TEXT column is checked with isNull so that SQL NULL becomes Java null; the
        // NOT NULL INTEGER columns are read directly and passed to the constructor in column
        // order.
        OpenAccountEntity entity = new OpenAccountEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoUrl
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // updateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // introduce
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // owner
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // serviceTelephone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pinyin
            cursor.getShort(offset + 9) != 0, // isMute
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.getInt(offset + 11), // function
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // menus
        );
        // Returns a new instance each call.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OpenAccountEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the readEntity that constructs a new object.
        entity.setOpenId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setIntroduce(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwner(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServiceTelephone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPinyin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsMute(cursor.getShort(offset + 9) != 0);
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFunction(cursor.getInt(offset + 11));
        entity.setMenus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(OpenAccountEntity entity, long rowId) {
        // The key is the caller-supplied openId. For a TEXT primary key the SQLite rowid is a
        // separate value, so rowId is ignored and the entity is left unchanged.
        return entity.getOpenId();
    }
    
    @Override
    public String getKey(OpenAccountEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getOpenId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OpenAccountEntity entity) {
        // Returns false while openId is unset; it dereferences entity, so a null argument throws
        // NullPointerException.
        return entity.getOpenId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets rows of this table be updated through this DAO, not only inserted
        // and deleted.
        return true;
    }
    
}
