/*
 * Maps RolodexInfo objects to rows of the ROLODEX_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id in _id. The 22 columns follow one sequence shared by
 * the Properties ordinals, the CREATE TABLE column list, the 1-based positions in both bindValues
 * overloads and the offset-relative indexes in both readEntity methods, so any change must be made
 * in all of them at once. Nullable fields are bound only when non-null and otherwise stay NULL
 * after clearBindings, while the two int fields are always bound. After an insert greenDAO calls
 * updateKeyAfterInsert, which puts the rowid into the entity.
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
 * DAO for table "ROLODEX_INFO".
*/
public class RolodexInfoDao extends AbstractDao<RolodexInfo, Long> {

    public static final String TABLENAME = "ROLODEX_INFO";

    /**
     * Properties of entity RolodexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor index relative to offset and one less than the bind index,
         * e.g. WorkPhones has ordinal 19 and is bound at 20.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Org = new Property(3, String.class, "org", false, "ORG");
        /**
         * Declared as boxed Long, so MANAGER_PERSON is a nullable INTEGER and reads back as null
         * when absent.
         */
        public final static Property ManagerPerson = new Property(4, Long.class, "managerPerson", false, "MANAGER_PERSON");
        public final static Property Ecid = new Property(5, String.class, "ecid", false, "ECID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property CardId = new Property(7, String.class, "cardId", false, "CARD_ID");
        public final static Property PhoneNum = new Property(8, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        /**
         * Boxed Integer, bound with bindLong and read back with getInt, so a NULL column stays
         * null rather than becoming 0.
         */
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property Account = new Property(11, String.class, "account", false, "ACCOUNT");
        public final static Property HeadAddress = new Property(12, String.class, "headAddress", false, "HEAD_ADDRESS");
        public final static Property CreateDate = new Property(13, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(14, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Remarks = new Property(15, String.class, "remarks", false, "REMARKS");
        /**
         * Declared Boolean but stored in an INTEGER column; bindValues and readEntity convert
         * between the two.
         */
        public final static Property IsEffective = new Property(16, Boolean.class, "isEffective", false, "IS_EFFECTIVE");
        public final static Property HeadImagePath = new Property(17, String.class, "headImagePath", false, "HEAD_IMAGE_PATH");
        public final static Property GroupId = new Property(18, Long.class, "groupId", false, "GROUP_ID");
        public final static Property WorkPhones = new Property(19, String.class, "workPhones", false, "WORK_PHONES");
        /**
         * Primitive int, which is why CARD_TYPE and IS_IDENTIFY carry NOT NULL in createTable and
         * are read without isNull checks.
         */
        public final static Property CardType = new Property(20, int.class, "cardType", false, "CARD_TYPE");
        public final static Property IsIdentify = new Property(21, int.class, "isIdentify", false, "IS_IDENTIFY");
    }


    public RolodexInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RolodexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "ROLODEX_INFO", so
        // calling it against an existing table does not fail; false makes SQLite raise an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid; only CARD_TYPE and IS_IDENTIFY are NOT
        // NULL, so every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLODEX_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"ORG\" TEXT," + // 3: org
                "\"MANAGER_PERSON\" INTEGER," + // 4: managerPerson
                "\"ECID\" TEXT," + // 5: ecid
                "\"CONTENT\" TEXT," + // 6: content
                "\"CARD_ID\" TEXT," + // 7: cardId
                "\"PHONE_NUM\" TEXT," + // 8: phoneNum
                "\"ADDRESS\" TEXT," + // 9: address
                "\"TYPE\" INTEGER," + // 10: type
                "\"ACCOUNT\" TEXT," + // 11: account
                "\"HEAD_ADDRESS\" TEXT," + // 12: headAddress
                "\"CREATE_DATE\" TEXT," + // 13: createDate
                "\"UPDATE_DATE\" TEXT," + // 14: updateDate
                "\"REMARKS\" TEXT," + // 15: remarks
                "\"IS_EFFECTIVE\" INTEGER," + // 16: isEffective
                "\"HEAD_IMAGE_PATH\" TEXT," + // 17: headImagePath
                "\"GROUP_ID\" INTEGER," + // 18: groupId
                "\"WORK_PHONES\" TEXT," + // 19: workPhones
                "\"CARD_TYPE\" INTEGER NOT NULL," + // 20: cardType
                "\"IS_IDENTIFY\" INTEGER NOT NULL);"); // 21: isIdentify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; otherwise SQLite raises an error when the
        // table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLODEX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RolodexInfo entity) {
        // Clearing resets all 22 parameters to NULL, so each null field skipped below is stored as
        // NULL and no value from the previously bound entity leaks into this row.
        stmt.clearBindings();
 
        // Leaving id unbound when it is null lets SQLite assign the next rowid to _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(4, org);
        }
 
        // managerPerson goes to position 5 because its ordinal is 4; every bind index below is
        // ordinal plus 1.
        Long managerPerson = entity.getManagerPerson();
        if (managerPerson != null) {
            stmt.bindLong(5, managerPerson);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(6, ecid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(8, cardId);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        // The Integer is widened to long for bindLong; SQLite stores it as INTEGER either way.
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(12, account);
        }
 
        String headAddress = entity.getHeadAddress();
        if (headAddress != null) {
            stmt.bindString(13, headAddress);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        Boolean isEffective = entity.getIsEffective();
        if (isEffective != null) {
            // true is stored as 1 and false as 0; readEntity treats any non-zero value as true, so
            // a stored 2 would also read back as true.
            stmt.bindLong(17, isEffective ? 1L: 0L);
        }
 
        String headImagePath = entity.getHeadImagePath();
        if (headImagePath != null) {
            stmt.bindString(18, headImagePath);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(19, groupId);
        }
 
        String workPhones = entity.getWorkPhones();
        if (workPhones != null) {
            stmt.bindString(20, workPhones);
        }
        // cardType and isIdentify are bound unconditionally at 21 and 22, matching their NOT NULL
        // columns.
        stmt.bindLong(21, entity.getCardType());
        stmt.bindLong(22, entity.getIsIdentify());
    }

    /**
     * Same 22 bindings as the DatabaseStatement overload, for an Android SQLiteStatement; both
     * overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RolodexInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(4, org);
        }
 
        Long managerPerson = entity.getManagerPerson();
        if (managerPerson != null) {
            stmt.bindLong(5, managerPerson);
        }
 
        String ecid = entity.getEcid();
        if (ecid != null) {
            stmt.bindString(6, ecid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(8, cardId);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(9, phoneNum);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(12, account);
        }
 
        String headAddress = entity.getHeadAddress();
        if (headAddress != null) {
            stmt.bindString(13, headAddress);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(14, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        Boolean isEffective = entity.getIsEffective();
        if (isEffective != null) {
            stmt.bindLong(17, isEffective ? 1L: 0L);
        }
 
        String headImagePath = entity.getHeadImagePath();
        if (headImagePath != null) {
            stmt.bindString(18, headImagePath);
        }
 
        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(19, groupId);
        }
 
        String workPhones = entity.getWorkPhones();
        if (workPhones != null) {
            stmt.bindString(20, workPhones);
        }
        stmt.bindLong(21, entity.getCardType());
        stmt.bindLong(22, entity.getIsIdentify());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is at offset + 0; a
        // NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RolodexInfo readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus its ordinal in constructor order; with offset 0
        // isEffective comes from index 16 and isIdentify from 21. Nullable columns are checked
        // with isNull before reading, while CARD_TYPE and IS_IDENTIFY are read directly.
        RolodexInfo entity = new RolodexInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // managerPerson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ecid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cardId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phoneNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // account
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // headAddress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updateDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remarks
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isEffective
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // headImagePath
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // groupId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // workPhones
            cursor.getInt(offset + 20), // cardType
            cursor.getInt(offset + 21) // isIdentify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RolodexInfo entity, int offset) {
        // Updates an existing instance in place using the same offsets as the constructor path, so
        // the two readEntity methods must list columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setManagerPerson(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEcid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhoneNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAccount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeadAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL column gives null; otherwise 0 gives false and any other value gives true.
        entity.setIsEffective(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setHeadImagePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGroupId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setWorkPhones(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Read without a null check because the column is NOT NULL.
        entity.setCardType(cursor.getInt(offset + 20));
        entity.setIsIdentify(cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RolodexInfo entity, long rowId) {
        // The insert's rowid equals _id, so storing it here gives the entity its key for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RolodexInfo entity) {
        // Returns null for a null entity, otherwise the id, which is null until the entity has
        // been inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RolodexInfo entity) {
        // True once an id is present, set either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks RolodexInfo as mutable for the base class, consistent with
        // updateKeyAfterInsert calling setId.
        return true;
    }
    
}
