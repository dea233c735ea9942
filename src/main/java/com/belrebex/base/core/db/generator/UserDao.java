/*
 * Maps User objects to rows of the USER table and back for greenDAO's AbstractDao, which calls
 * these overrides during inserts, queries and key lookups. Properties lists the 30 columns with
 * their 0-based positions, and createTable builds the table in that same order. bindValues writes
 * an entity's values into a statement at position plus one, and the readEntity methods pull them
 * from a cursor at offset plus position. The id column is the primary key: updateKeyAfterInsert
 * copies the new row id into the entity, and getKey and hasKey report it. Any change to a column
 * has to be made consistently in Properties, createTable, both bindValues, both readEntity methods
 * and User's constructor.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Table name without quotes; the SQL in createTable and dropTable writes it quoted.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, User field name, a primary-key flag and the
         * column name. The ordinal is the column's index in the cursor relative to the offset, so
         * it must match the column order in createTable. Only Id is marked as the key, and it maps
         * to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property OrgId = new Property(3, long.class, "orgId", false, "ORG_ID");
        public final static Property DepartmentId = new Property(4, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property CustomField = new Property(5, String.class, "customField", false, "CUSTOM_FIELD");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Fax = new Property(7, String.class, "fax", false, "FAX");
        public final static Property HomePhone = new Property(8, String.class, "homePhone", false, "HOME_PHONE");
        /**
         * boolean properties are held in INTEGER columns as 1 or 0; see bindValues and readEntity.
         */
        public final static Property IsAllowLogin = new Property(9, boolean.class, "isAllowLogin", false, "IS_ALLOW_LOGIN");
        public final static Property Mobile = new Property(10, String.class, "mobile", false, "MOBILE");
        public final static Property PersonalCellPhone = new Property(11, String.class, "personalCellPhone", false, "PERSONAL_CELL_PHONE");
        public final static Property Pinyin = new Property(12, String.class, "pinyin", false, "PINYIN");
        public final static Property Privilege = new Property(13, String.class, "privilege", false, "PRIVILEGE");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property Sequence = new Property(15, int.class, "sequence", false, "SEQUENCE");
        /**
         * Integer rather than int, so apart from the key this is the only numeric column allowed
         * to be NULL.
         */
        public final static Property Sex = new Property(16, Integer.class, "sex", false, "SEX");
        public final static Property ShortNum = new Property(17, String.class, "shortNum", false, "SHORT_NUM");
        public final static Property ShortNum2 = new Property(18, String.class, "shortNum2", false, "SHORT_NUM2");
        public final static Property ShortPinyin = new Property(19, String.class, "shortPinyin", false, "SHORT_PINYIN");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property VirtualCellPhone = new Property(21, String.class, "virtualCellPhone", false, "VIRTUAL_CELL_PHONE");
        public final static Property VirtualCode = new Property(22, String.class, "virtualCode", false, "VIRTUAL_CODE");
        public final static Property WorkPhone = new Property(23, String.class, "workPhone", false, "WORK_PHONE");
        public final static Property WorkPhone2 = new Property(24, String.class, "workPhone2", false, "WORK_PHONE2");
        public final static Property IsLogin = new Property(25, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property Type = new Property(26, int.class, "type", false, "TYPE");
        public final static Property JobCode = new Property(27, String.class, "jobCode", false, "JOB_CODE");
        public final static Property CustomCode = new Property(28, String.class, "customCode", false, "CUSTOM_CODE");
        public final static Property OrgName = new Property(29, String.class, "orgName", false, "ORG_NAME");
    }


    /**
     * Passes the table configuration straight to AbstractDao; this form has no session.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above but also hands the session to AbstractDao.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER", so running
        // it on a database that already has the table does nothing instead of failing; with false
        // an existing table makes execSQL fail. Columns backed by Java primitives are NOT NULL,
        // while String, Long and Integer columns accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so inserting
        // it as NULL lets SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"UID\" INTEGER NOT NULL," + // 1: uid
                "\"NAME\" TEXT," + // 2: name
                "\"ORG_ID\" INTEGER NOT NULL," + // 3: orgId
                "\"DEPARTMENT_ID\" INTEGER NOT NULL," + // 4: departmentId
                "\"CUSTOM_FIELD\" TEXT," + // 5: customField
                "\"EMAIL\" TEXT," + // 6: email
                "\"FAX\" TEXT," + // 7: fax
                "\"HOME_PHONE\" TEXT," + // 8: homePhone
                "\"IS_ALLOW_LOGIN\" INTEGER NOT NULL," + // 9: isAllowLogin
                "\"MOBILE\" TEXT," + // 10: mobile
                "\"PERSONAL_CELL_PHONE\" TEXT," + // 11: personalCellPhone
                "\"PINYIN\" TEXT," + // 12: pinyin
                "\"PRIVILEGE\" TEXT," + // 13: privilege
                "\"REMARK\" TEXT," + // 14: remark
                "\"SEQUENCE\" INTEGER NOT NULL," + // 15: sequence
                "\"SEX\" INTEGER," + // 16: sex
                "\"SHORT_NUM\" TEXT," + // 17: shortNum
                "\"SHORT_NUM2\" TEXT," + // 18: shortNum2
                "\"SHORT_PINYIN\" TEXT," + // 19: shortPinyin
                "\"TITLE\" TEXT," + // 20: title
                "\"VIRTUAL_CELL_PHONE\" TEXT," + // 21: virtualCellPhone
                "\"VIRTUAL_CODE\" TEXT," + // 22: virtualCode
                "\"WORK_PHONE\" TEXT," + // 23: workPhone
                "\"WORK_PHONE2\" TEXT," + // 24: workPhone2
                "\"IS_LOGIN\" INTEGER NOT NULL," + // 25: isLogin
                "\"TYPE\" INTEGER NOT NULL," + // 26: type
                "\"JOB_CODE\" TEXT," + // 27: jobCode
                "\"CUSTOM_CODE\" TEXT," + // 28: customCode
                "\"ORG_NAME\" TEXT);"); // 29: orgName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "USER", which succeeds even when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Statement parameters are 1-based, so
     * each value goes to its Property ordinal plus one; for example, orgName (ordinal 29) goes to
     * parameter 30.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because the statement may be reused: a null field is skipped
        // below rather than bound, so without this a value bound for the previous entity would
        // stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound and thus NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getUid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrgId());
        stmt.bindLong(5, entity.getDepartmentId());
 
        String customField = entity.getCustomField();
        if (customField != null) {
            stmt.bindString(6, customField);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(8, fax);
        }
 
        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(9, homePhone);
        }
        // Stored as 1L for true and 0L for false, and read back in readEntity as nonzero versus
        // zero.
        stmt.bindLong(10, entity.getIsAllowLogin() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
 
        String personalCellPhone = entity.getPersonalCellPhone();
        if (personalCellPhone != null) {
            stmt.bindString(12, personalCellPhone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(13, pinyin);
        }
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(14, privilege);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getSequence());
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // The Integer is unboxed to a long only after the null check, so a null sex never
            // reaches unboxing.
            stmt.bindLong(17, sex);
        }
 
        String shortNum = entity.getShortNum();
        if (shortNum != null) {
            stmt.bindString(18, shortNum);
        }
 
        String shortNum2 = entity.getShortNum2();
        if (shortNum2 != null) {
            stmt.bindString(19, shortNum2);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(20, shortPinyin);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String virtualCellPhone = entity.getVirtualCellPhone();
        if (virtualCellPhone != null) {
            stmt.bindString(22, virtualCellPhone);
        }
 
        String virtualCode = entity.getVirtualCode();
        if (virtualCode != null) {
            stmt.bindString(23, virtualCode);
        }
 
        String workPhone = entity.getWorkPhone();
        if (workPhone != null) {
            stmt.bindString(24, workPhone);
        }
 
        String workPhone2 = entity.getWorkPhone2();
        if (workPhone2 != null) {
            stmt.bindString(25, workPhone2);
        }
        stmt.bindLong(26, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(27, entity.getType());
 
        String jobCode = entity.getJobCode();
        if (jobCode != null) {
            stmt.bindString(28, jobCode);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(29, customCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(30, orgName);
        }
    }

    /**
     * Binds the same values at the same positions as the DatabaseStatement overload, but on an
     * Android SQLiteStatement. The two must be edited together, or rows written through one path
     * will differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same reason as in the other overload: null fields that are skipped must not keep values
        // from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getOrgId());
        stmt.bindLong(5, entity.getDepartmentId());
 
        String customField = entity.getCustomField();
        if (customField != null) {
            stmt.bindString(6, customField);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(8, fax);
        }
 
        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(9, homePhone);
        }
        stmt.bindLong(10, entity.getIsAllowLogin() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }
 
        String personalCellPhone = entity.getPersonalCellPhone();
        if (personalCellPhone != null) {
            stmt.bindString(12, personalCellPhone);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(13, pinyin);
        }
 
        String privilege = entity.getPrivilege();
        if (privilege != null) {
            stmt.bindString(14, privilege);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getSequence());
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(17, sex);
        }
 
        String shortNum = entity.getShortNum();
        if (shortNum != null) {
            stmt.bindString(18, shortNum);
        }
 
        String shortNum2 = entity.getShortNum2();
        if (shortNum2 != null) {
            stmt.bindString(19, shortNum2);
        }
 
        String shortPinyin = entity.getShortPinyin();
        if (shortPinyin != null) {
            stmt.bindString(20, shortPinyin);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String virtualCellPhone = entity.getVirtualCellPhone();
        if (virtualCellPhone != null) {
            stmt.bindString(22, virtualCellPhone);
        }
 
        String virtualCode = entity.getVirtualCode();
        if (virtualCode != null) {
            stmt.bindString(23, virtualCode);
        }
 
        String workPhone = entity.getWorkPhone();
        if (workPhone != null) {
            stmt.bindString(24, workPhone);
        }
 
        String workPhone2 = entity.getWorkPhone2();
        if (workPhone2 != null) {
            stmt.bindString(25, workPhone2);
        }
        stmt.bindLong(26, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(27, entity.getType());
 
        String jobCode = entity.getJobCode();
        if (jobCode != null) {
            stmt.bindString(28, jobCode);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(29, customCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(30, orgName);
        }
    }

    /**
     * Reads the key from the first column of this entity's block; a NULL column gives null rather
     * than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh User from the row, reading column offset plus each property ordinal. The
     * offset is nonzero when this entity's columns do not start the row; with offset 3, for
     * example, id comes from column 3 and orgName from column 32. Nullable columns are tested with
     * isNull first, so a NULL becomes a Java null instead of whatever the typed getter would
     * return.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // orgId
            cursor.getLong(offset + 4), // departmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customField
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fax
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // homePhone
            cursor.getShort(offset + 9) != 0, // isAllowLogin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobile
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // personalCellPhone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pinyin
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // privilege
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.getInt(offset + 15), // sequence
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shortNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shortNum2
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // shortPinyin
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // virtualCellPhone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // virtualCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // workPhone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // workPhone2
            cursor.getShort(offset + 25) != 0, // isLogin
            cursor.getInt(offset + 26), // type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // jobCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // customCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // orgName
        );
        return entity;
    }
     
    /**
     * Overwrites an existing User from the row, using the same offsets and null tests as the
     * two-argument readEntity; all 30 fields are replaced, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgId(cursor.getLong(offset + 3));
        entity.setDepartmentId(cursor.getLong(offset + 4));
        entity.setCustomField(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFax(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHomePhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getShort on a 1 or 0 column gives that number, and any nonzero value counts as true.
        entity.setIsAllowLogin(cursor.getShort(offset + 9) != 0);
        entity.setMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPersonalCellPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPinyin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrivilege(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSequence(cursor.getInt(offset + 15));
        entity.setSex(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setShortNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShortNum2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShortPinyin(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVirtualCellPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVirtualCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWorkPhone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWorkPhone2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsLogin(cursor.getShort(offset + 25) != 0);
        entity.setType(cursor.getInt(offset + 26));
        entity.setJobCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustomCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOrgName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Since "_id" is the INTEGER PRIMARY
     * KEY, that row id is the key, so it is written into the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is still null.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has no row key yet; greenDAO's save uses this to choose between
     * insert and update.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class refresh an existing User in place through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
