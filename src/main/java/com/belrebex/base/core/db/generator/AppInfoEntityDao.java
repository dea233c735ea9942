/*
 * Maps AppInfoEntity objects to rows of the SQLite table APP_INFO_ENTITY for greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads copy an entity's fields into
 * statement slots for inserts and updates, and the two readEntity overloads rebuild entities from
 * cursor rows. Each column position is shared by four places that must stay in step: the
 * Properties ordinal, the order in CREATE TABLE, the one-based bind index (ordinal plus one) and
 * the cursor offset (ordinal added to the row offset). The table has no primary key, so the key
 * methods return null or false, and only the unique index on APP_ID, ORG_ID, APP_TYPE, TYPE and
 * SHORT_CUT_ID keeps rows apart.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.AppInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_INFO_ENTITY".
*/
public class AppInfoEntityDao extends AbstractDao<AppInfoEntity, Void> {

    /**
     * The same name is hard-coded in quotes in createTable, dropTable and the index statement, so
     * a rename has to change all of them together.
     */
    public static final String TABLENAME = "APP_INFO_ENTITY";

    /**
     * Properties of entity AppInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, the Java type, the entity field name, false for
         * "not a primary key", and the column name; ordinal 0 here means cursor column offset + 0
         * and bind slot 1.
         */
        public final static Property OrgId = new Property(0, long.class, "orgId", false, "ORG_ID");
        public final static Property TargetType = new Property(1, int.class, "targetType", false, "TARGET_TYPE");
        public final static Property AppType = new Property(2, int.class, "appType", false, "APP_TYPE");
        public final static Property Target = new Property(3, String.class, "target", false, "TARGET");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property ParentId = new Property(6, int.class, "parentId", false, "PARENT_ID");
        public final static Property Sequence = new Property(7, int.class, "sequence", false, "SEQUENCE");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property AppId = new Property(9, String.class, "appId", false, "APP_ID");
        public final static Property AppSrc = new Property(10, int.class, "appSrc", false, "APP_SRC");
        public final static Property RGet = new Property(11, int.class, "rGet", false, "R_GET");
        public final static Property Desc = new Property(12, String.class, "desc", false, "DESC");
        public final static Property IsNew = new Property(13, int.class, "isNew", false, "IS_NEW");
        public final static Property IsHot = new Property(14, int.class, "isHot", false, "IS_HOT");
        public final static Property SiteId = new Property(15, long.class, "siteId", false, "SITE_ID");
        public final static Property AccountId = new Property(16, long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ShortCutId = new Property(17, long.class, "shortCutId", false, "SHORT_CUT_ID");
        public final static Property PinYin = new Property(18, String.class, "pinYin", false, "PIN_YIN");
        public final static Property ShortPinYin = new Property(19, String.class, "shortPinYin", false, "SHORT_PIN_YIN");
        public final static Property TokenType = new Property(20, int.class, "tokenType", false, "TOKEN_TYPE");
        /**
         * The field is a boolean, but the column is an INTEGER holding 1 or 0; see bindValues and
         * readEntity for the conversion both ways.
         */
        public final static Property NeedUpdateApp = new Property(21, boolean.class, "needUpdateApp", false, "NEED_UPDATE_APP");
        public final static Property BgColor = new Property(22, String.class, "bgColor", false, "BG_COLOR");
        public final static Property TokenParam = new Property(23, String.class, "tokenParam", false, "TOKEN_PARAM");
        public final static Property Message = new Property(24, String.class, "message", false, "MESSAGE");
        public final static Property SearchConfig = new Property(25, String.class, "searchConfig", false, "SEARCH_CONFIG");
        public final static Property BubbleName = new Property(26, String.class, "bubbleName", false, "BUBBLE_NAME");
    }

    /**
     * Handed to every entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so daoSession stays null and attachEntity passes null to
     * the entities.
     */
    public AppInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can store it on each entity this DAO attaches.
     */
    public AppInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and the index statements get IF NOT EXISTS, so
        // running this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every column name also lets DESC, a SQL keyword, serve as a column. Primitive
        // fields get NOT NULL, and String fields allow NULL. The unique index then rejects a
        // second row with the same APP_ID, ORG_ID, APP_TYPE, TYPE and SHORT_CUT_ID. SQLite treats
        // NULLs as distinct in a unique index, so rows whose APP_ID is NULL never clash with each
        // other.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO_ENTITY\" (" +
                "\"ORG_ID\" INTEGER NOT NULL ," + // 0: orgId
                "\"TARGET_TYPE\" INTEGER NOT NULL ," + // 1: targetType
                "\"APP_TYPE\" INTEGER NOT NULL ," + // 2: appType
                "\"TARGET\" TEXT," + // 3: target
                "\"NAME\" TEXT," + // 4: name
                "\"ICON\" TEXT," + // 5: icon
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 6: parentId
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 7: sequence
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"APP_ID\" TEXT," + // 9: appId
                "\"APP_SRC\" INTEGER NOT NULL ," + // 10: appSrc
                "\"R_GET\" INTEGER NOT NULL ," + // 11: rGet
                "\"DESC\" TEXT," + // 12: desc
                "\"IS_NEW\" INTEGER NOT NULL ," + // 13: isNew
                "\"IS_HOT\" INTEGER NOT NULL ," + // 14: isHot
                "\"SITE_ID\" INTEGER NOT NULL ," + // 15: siteId
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 16: accountId
                "\"SHORT_CUT_ID\" INTEGER NOT NULL ," + // 17: shortCutId
                "\"PIN_YIN\" TEXT," + // 18: pinYin
                "\"SHORT_PIN_YIN\" TEXT," + // 19: shortPinYin
                "\"TOKEN_TYPE\" INTEGER NOT NULL ," + // 20: tokenType
                "\"NEED_UPDATE_APP\" INTEGER NOT NULL ," + // 21: needUpdateApp
                "\"BG_COLOR\" TEXT," + // 22: bgColor
                "\"TOKEN_PARAM\" TEXT," + // 23: tokenParam
                "\"MESSAGE\" TEXT," + // 24: message
                "\"SEARCH_CONFIG\" TEXT," + // 25: searchConfig
                "\"BUBBLE_NAME\" TEXT);"); // 26: bubbleName
        // 创建唯一索引：IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE_SHORT_CUT_ID
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APP_INFO_ENTITY_APP_ID_ORG_ID_APP_TYPE_TYPE_SHORT_CUT_ID " +
                "ON \"APP_INFO_ENTITY\"" +
                " (\"APP_ID\" ASC," +
                "\"ORG_ID\" ASC," +
                "\"APP_TYPE\" ASC," +
                "\"TYPE\" ASC," +
                "\"SHORT_CUT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing. SQLite drops the table's
        // unique index along with the table, so no separate statement is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills slots 1 to 27 in column order, for greenDAO's Database wrapper statements.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfoEntity entity) {
        // Clearing first is what turns a null String into SQL NULL. The null checks below skip
        // binding, so without the clear a slot could keep a value bound earlier on the same
        // statement.
        stmt.clearBindings();
 
        // Bind indexes are one-based, so column ordinal 0 (orgId) goes to slot 1 and ordinal 26
        // (bubbleName) to slot 27.
        stmt.bindLong(1, entity.getOrgId());
        // Int getters are widened to long for bindLong; readEntity narrows them back with getInt.
        stmt.bindLong(2, entity.getTargetType());
        stmt.bindLong(3, entity.getAppType());
 
        // Example: a null target leaves slot 4 unbound, so the row stores NULL. readEntity later
        // sees isNull(offset + 3) and gives the entity a null target again.
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(4, target);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        stmt.bindLong(7, entity.getParentId());
        stmt.bindLong(8, entity.getSequence());
        stmt.bindLong(9, entity.getType());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
        stmt.bindLong(11, entity.getAppSrc());
        stmt.bindLong(12, entity.getRGet());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
        stmt.bindLong(14, entity.getIsNew());
        stmt.bindLong(15, entity.getIsHot());
        stmt.bindLong(16, entity.getSiteId());
        stmt.bindLong(17, entity.getAccountId());
        stmt.bindLong(18, entity.getShortCutId());
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(19, pinYin);
        }
 
        String shortPinYin = entity.getShortPinYin();
        if (shortPinYin != null) {
            stmt.bindString(20, shortPinYin);
        }
        stmt.bindLong(21, entity.getTokenType());
        // True is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(22, entity.getNeedUpdateApp() ? 1L: 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(23, bgColor);
        }
 
        String tokenParam = entity.getTokenParam();
        if (tokenParam != null) {
            stmt.bindString(24, tokenParam);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(25, message);
        }
 
        String searchConfig = entity.getSearchConfig();
        if (searchConfig != null) {
            stmt.bindString(26, searchConfig);
        }
 
        String bubbleName = entity.getBubbleName();
        if (bubbleName != null) {
            // Slot 27 is the last one, matching the 27 columns created by createTable.
            stmt.bindString(27, bubbleName);
        }
    }

    /**
     * The same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement. A
     * change to any column must be made identically in both overloads, or the two statement paths
     * will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfoEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null Strings must end up
        // as NULL rather than as an earlier value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getOrgId());
        stmt.bindLong(2, entity.getTargetType());
        stmt.bindLong(3, entity.getAppType());
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(4, target);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
        stmt.bindLong(7, entity.getParentId());
        stmt.bindLong(8, entity.getSequence());
        stmt.bindLong(9, entity.getType());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
        stmt.bindLong(11, entity.getAppSrc());
        stmt.bindLong(12, entity.getRGet());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(13, desc);
        }
        stmt.bindLong(14, entity.getIsNew());
        stmt.bindLong(15, entity.getIsHot());
        stmt.bindLong(16, entity.getSiteId());
        stmt.bindLong(17, entity.getAccountId());
        stmt.bindLong(18, entity.getShortCutId());
 
        String pinYin = entity.getPinYin();
        if (pinYin != null) {
            stmt.bindString(19, pinYin);
        }
 
        String shortPinYin = entity.getShortPinYin();
        if (shortPinYin != null) {
            stmt.bindString(20, shortPinYin);
        }
        stmt.bindLong(21, entity.getTokenType());
        // The same 1 or 0 encoding as the other overload, so both paths store identical rows.
        stmt.bindLong(22, entity.getNeedUpdateApp() ? 1L: 0L);
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(23, bgColor);
        }
 
        String tokenParam = entity.getTokenParam();
        if (tokenParam != null) {
            stmt.bindString(24, tokenParam);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(25, message);
        }
 
        String searchConfig = entity.getSearchConfig();
        if (searchConfig != null) {
            stmt.bindString(26, searchConfig);
        }
 
        String bubbleName = entity.getBubbleName();
        if (bubbleName != null) {
            stmt.bindString(27, bubbleName);
        }
    }

    /**
     * Lets the base class do its attach first, then stores this DAO's session on the entity; with
     * the one-argument constructor that session is null.
     */
    @Override
    protected final void attachEntity(AppInfoEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns null for every row because the key type is Void and no key column exists.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one row whose columns start at offset. With offset 0, orgId is
     * column 0 and bubbleName is column 26. TEXT columns are checked with isNull, so stored NULLs
     * come back as null fields, while NOT NULL integer columns are read directly.
     */
    @Override
    public AppInfoEntity readEntity(Cursor cursor, int offset) {
        AppInfoEntity entity = new AppInfoEntity(
            cursor.getLong(offset + 0), // orgId
            cursor.getInt(offset + 1), // targetType
            cursor.getInt(offset + 2), // appType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.getInt(offset + 6), // parentId
            cursor.getInt(offset + 7), // sequence
            cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appId
            cursor.getInt(offset + 10), // appSrc
            cursor.getInt(offset + 11), // rGet
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // desc
            cursor.getInt(offset + 13), // isNew
            cursor.getInt(offset + 14), // isHot
            cursor.getLong(offset + 15), // siteId
            cursor.getLong(offset + 16), // accountId
            cursor.getLong(offset + 17), // shortCutId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pinYin
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // shortPinYin
            cursor.getInt(offset + 20), // tokenType
            cursor.getShort(offset + 21) != 0, // needUpdateApp
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bgColor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tokenParam
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // message
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // searchConfig
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // bubbleName
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row. It uses the same offsets and null
     * handling as the constructing overload, so the two must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, AppInfoEntity entity, int offset) {
        entity.setOrgId(cursor.getLong(offset + 0));
        entity.setTargetType(cursor.getInt(offset + 1));
        entity.setAppType(cursor.getInt(offset + 2));
        entity.setTarget(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentId(cursor.getInt(offset + 6));
        entity.setSequence(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppSrc(cursor.getInt(offset + 10));
        entity.setRGet(cursor.getInt(offset + 11));
        entity.setDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsNew(cursor.getInt(offset + 13));
        entity.setIsHot(cursor.getInt(offset + 14));
        entity.setSiteId(cursor.getLong(offset + 15));
        entity.setAccountId(cursor.getLong(offset + 16));
        entity.setShortCutId(cursor.getLong(offset + 17));
        entity.setPinYin(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShortPinYin(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTokenType(cursor.getInt(offset + 20));
        // Decoded like the constructor argument: a stored 1 becomes true and 0 becomes false.
        entity.setNeedUpdateApp(cursor.getShort(offset + 21) != 0);
        entity.setBgColor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTokenParam(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMessage(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSearchConfig(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBubbleName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * With no key column, the row id produced by the insert is ignored and nothing is written back
     * to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppInfoEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Null for every entity, because entities of this table carry no key.
     */
    @Override
    public Void getKey(AppInfoEntity entity) {
        return null;
    }

    /**
     * False for every entity, since there is no key field that could be set.
     */
    @Override
    public boolean hasKey(AppInfoEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
