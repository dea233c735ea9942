/*
 * Maps SmallAppEntity objects to rows of the SMALL_APP_ENTITY table and back through the
 * AbstractDao base class. Several places describe the same 27 columns in the same order: the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes in both bindValues
 * overloads, and the cursor offsets in both readEntity methods. Adding or moving a field means
 * changing all of them together. The DAO declares no primary key: the key type is Void and every
 * key method returns null or false, while a unique index on APP_ID and ORG_ID allows only one row
 * per pair. The optional session is stored at construction and handed to each entity in
 * attachEntity.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrebex.base.core.db.entity.SmallAppEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SMALL_APP_ENTITY".
*/
public class SmallAppEntityDao extends AbstractDao<SmallAppEntity, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SMALL_APP_ENTITY";

    /**
     * Properties of entity SmallAppEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset+0 and bind index 1. The fourth argument is false
         * here and in every other property, so no property is a primary key, which fits the Void
         * key type.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property AppId = new Property(1, int.class, "appId", false, "APP_ID");
        public final static Property AppSecret = new Property(2, String.class, "appSecret", false, "APP_SECRET");
        public final static Property AppName = new Property(3, String.class, "appName", false, "APP_NAME");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
        public final static Property IconUrl = new Property(5, String.class, "iconUrl", false, "ICON_URL");
        public final static Property AppUrl = new Property(6, String.class, "appUrl", false, "APP_URL");
        public final static Property Config = new Property(7, String.class, "config", false, "CONFIG");
        public final static Property GmtModified = new Property(8, String.class, "gmtModified", false, "GMT_MODIFIED");
        public final static Property Md5 = new Property(9, String.class, "md5", false, "MD5");
        public final static Property DeveloperName = new Property(10, String.class, "developerName", false, "DEVELOPER_NAME");
        /**
         * Boolean properties like this one are stored as INTEGER 1 or 0, and any non-zero stored
         * value is read back as true.
         */
        public final static Property Diff = new Property(11, boolean.class, "diff", false, "DIFF");
        public final static Property Decrypt = new Property(12, boolean.class, "decrypt", false, "DECRYPT");
        public final static Property DiffPkgUrl = new Property(13, String.class, "diffPkgUrl", false, "DIFF_PKG_URL");
        public final static Property CardExperience = new Property(14, boolean.class, "cardExperience", false, "CARD_EXPERIENCE");
        public final static Property PluginColor = new Property(15, String.class, "pluginColor", false, "PLUGIN_COLOR");
        public final static Property RelativePath = new Property(16, String.class, "relativePath", false, "RELATIVE_PATH");
        public final static Property Param = new Property(17, String.class, "param", false, "PARAM");
        public final static Property IsExperience = new Property(18, boolean.class, "isExperience", false, "IS_EXPERIENCE");
        public final static Property DisableCache = new Property(19, boolean.class, "disableCache", false, "DISABLE_CACHE");
        public final static Property Tags = new Property(20, String.class, "tags", false, "TAGS");
        public final static Property VersionId = new Property(21, String.class, "versionId", false, "VERSION_ID");
        /**
         * The only long field; together with APP_ID it forms the unique index built in
         * createTable.
         */
        public final static Property OrgId = new Property(22, long.class, "orgId", false, "ORG_ID");
        public final static Property HasPermission = new Property(23, boolean.class, "hasPermission", false, "HAS_PERMISSION");
        public final static Property Subscribed = new Property(24, boolean.class, "subscribed", false, "SUBSCRIBED");
        public final static Property ShowSubscribed = new Property(25, boolean.class, "showSubscribed", false, "SHOW_SUBSCRIBED");
        public final static Property CategoryName = new Property(26, String.class, "categoryName", false, "CATEGORY_NAME");
    }

    /**
     * Set only by the two-argument constructor. It stays null when the DAO is built from a config
     * alone, and attachEntity passes it on either way.
     */
    private DaoSession daoSession;


    public SmallAppEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SmallAppEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so calling with true on an existing
        // schema runs without error; with false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (ints, the long and the booleans) get NOT NULL columns, while String
        // fields are nullable TEXT; this matches bindValues, which always binds primitives but
        // skips null strings. ID is NOT NULL but not a primary key, so SQLite keeps its own hidden
        // rowid. The statement after this one adds a unique index on APP_ID and ORG_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"SMALL_APP_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"APP_ID\" INTEGER NOT NULL ," + // 1: appId
                "\"APP_SECRET\" TEXT," + // 2: appSecret
                "\"APP_NAME\" TEXT," + // 3: appName
                "\"VERSION\" TEXT," + // 4: version
                "\"ICON_URL\" TEXT," + // 5: iconUrl
                "\"APP_URL\" TEXT," + // 6: appUrl
                "\"CONFIG\" TEXT," + // 7: config
                "\"GMT_MODIFIED\" TEXT," + // 8: gmtModified
                "\"MD5\" TEXT," + // 9: md5
                "\"DEVELOPER_NAME\" TEXT," + // 10: developerName
                "\"DIFF\" INTEGER NOT NULL ," + // 11: diff
                "\"DECRYPT\" INTEGER NOT NULL ," + // 12: decrypt
                "\"DIFF_PKG_URL\" TEXT," + // 13: diffPkgUrl
                "\"CARD_EXPERIENCE\" INTEGER NOT NULL ," + // 14: cardExperience
                "\"PLUGIN_COLOR\" TEXT," + // 15: pluginColor
                "\"RELATIVE_PATH\" TEXT," + // 16: relativePath
                "\"PARAM\" TEXT," + // 17: param
                "\"IS_EXPERIENCE\" INTEGER NOT NULL ," + // 18: isExperience
                "\"DISABLE_CACHE\" INTEGER NOT NULL ," + // 19: disableCache
                "\"TAGS\" TEXT," + // 20: tags
                "\"VERSION_ID\" TEXT," + // 21: versionId
                "\"ORG_ID\" INTEGER NOT NULL ," + // 22: orgId
                "\"HAS_PERMISSION\" INTEGER NOT NULL ," + // 23: hasPermission
                "\"SUBSCRIBED\" INTEGER NOT NULL ," + // 24: subscribed
                "\"SHOW_SUBSCRIBED\" INTEGER NOT NULL ," + // 25: showSubscribed
                "\"CATEGORY_NAME\" TEXT);"); // 26: categoryName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SMALL_APP_ENTITY_APP_ID_ORG_ID ON \"SMALL_APP_ENTITY\"" +
                " (\"APP_ID\" ASC,\"ORG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the unique index together with the table, so no separate DROP INDEX is
        // needed. Without IF EXISTS, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMALL_APP_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SmallAppEntity entity) {
        // A null string below is simply not bound, so this reset is what makes that parameter read
        // as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
        // Bind indexes are one more than the property ordinal because SQL parameters count from 1;
        // for example appSecret has ordinal 2 and binds at 3.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAppId());
 
        // A null string is left unbound so the column stores NULL, which readEntity turns back
        // into null through cursor.isNull.
        String appSecret = entity.getAppSecret();
        if (appSecret != null) {
            stmt.bindString(3, appSecret);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(6, iconUrl);
        }
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(7, appUrl);
        }
 
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(8, config);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(9, gmtModified);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(10, md5);
        }
 
        String developerName = entity.getDeveloperName();
        if (developerName != null) {
            stmt.bindString(11, developerName);
        }
        // Booleans are written as 1L or 0L into their INTEGER NOT NULL columns; for example diff
        // true becomes 1 at index 12.
        stmt.bindLong(12, entity.getDiff() ? 1L: 0L);
        stmt.bindLong(13, entity.getDecrypt() ? 1L: 0L);
 
        String diffPkgUrl = entity.getDiffPkgUrl();
        if (diffPkgUrl != null) {
            stmt.bindString(14, diffPkgUrl);
        }
        stmt.bindLong(15, entity.getCardExperience() ? 1L: 0L);
 
        String pluginColor = entity.getPluginColor();
        if (pluginColor != null) {
            stmt.bindString(16, pluginColor);
        }
 
        String relativePath = entity.getRelativePath();
        if (relativePath != null) {
            stmt.bindString(17, relativePath);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(18, param);
        }
        stmt.bindLong(19, entity.getIsExperience() ? 1L: 0L);
        stmt.bindLong(20, entity.getDisableCache() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tags);
        }
 
        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(22, versionId);
        }
        // Together with appId at index 2, this value must be unique across rows because of the
        // index on APP_ID and ORG_ID. A plain insert that repeats an existing pair violates that
        // index and fails.
        stmt.bindLong(23, entity.getOrgId());
        stmt.bindLong(24, entity.getHasPermission() ? 1L: 0L);
        stmt.bindLong(25, entity.getSubscribed() ? 1L: 0L);
        stmt.bindLong(26, entity.getShowSubscribed() ? 1L: 0L);
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            // Index 27 is the last parameter, matching the 27 columns of the table.
            stmt.bindString(27, categoryName);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for the Android
     * SQLiteStatement type. Both must stay in step so inserts and updates write identical rows
     * whichever statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SmallAppEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAppId());
 
        String appSecret = entity.getAppSecret();
        if (appSecret != null) {
            stmt.bindString(3, appSecret);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(4, appName);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(6, iconUrl);
        }
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(7, appUrl);
        }
 
        String config = entity.getConfig();
        if (config != null) {
            stmt.bindString(8, config);
        }
 
        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(9, gmtModified);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(10, md5);
        }
 
        String developerName = entity.getDeveloperName();
        if (developerName != null) {
            stmt.bindString(11, developerName);
        }
        stmt.bindLong(12, entity.getDiff() ? 1L: 0L);
        stmt.bindLong(13, entity.getDecrypt() ? 1L: 0L);
 
        String diffPkgUrl = entity.getDiffPkgUrl();
        if (diffPkgUrl != null) {
            stmt.bindString(14, diffPkgUrl);
        }
        stmt.bindLong(15, entity.getCardExperience() ? 1L: 0L);
 
        String pluginColor = entity.getPluginColor();
        if (pluginColor != null) {
            stmt.bindString(16, pluginColor);
        }
 
        String relativePath = entity.getRelativePath();
        if (relativePath != null) {
            stmt.bindString(17, relativePath);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(18, param);
        }
        stmt.bindLong(19, entity.getIsExperience() ? 1L: 0L);
        stmt.bindLong(20, entity.getDisableCache() ? 1L: 0L);
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tags);
        }
 
        String versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindString(22, versionId);
        }
        stmt.bindLong(23, entity.getOrgId());
        stmt.bindLong(24, entity.getHasPermission() ? 1L: 0L);
        stmt.bindLong(25, entity.getSubscribed() ? 1L: 0L);
        stmt.bindLong(26, entity.getShowSubscribed() ? 1L: 0L);
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(27, categoryName);
        }
    }

    @Override
    protected final void attachEntity(SmallAppEntity entity) {
        // The base class does its own attach work first; then the entity receives this DAO's
        // session, which is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key column, so there is never a key to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SmallAppEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from consecutive columns starting at offset, so the same method works
        // when this entity's columns begin later in a wider row. The constructor arguments must
        // follow the column order exactly. Strings use isNull to keep NULL distinct from text,
        // while booleans treat any non-zero short as true.
        SmallAppEntity entity = new SmallAppEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appSecret
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // config
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gmtModified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // md5
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // developerName
            cursor.getShort(offset + 11) != 0, // diff
            cursor.getShort(offset + 12) != 0, // decrypt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // diffPkgUrl
            cursor.getShort(offset + 14) != 0, // cardExperience
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pluginColor
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // relativePath
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // param
            cursor.getShort(offset + 18) != 0, // isExperience
            cursor.getShort(offset + 19) != 0, // disableCache
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tags
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // versionId
            cursor.getLong(offset + 22), // orgId
            cursor.getShort(offset + 23) != 0, // hasPermission
            cursor.getShort(offset + 24) != 0, // subscribed
            cursor.getShort(offset + 25) != 0, // showSubscribed
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // categoryName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SmallAppEntity entity, int offset) {
        // Refills an existing instance instead of creating one, using the same offsets as the
        // constructor-based readEntity. id and appId are read with getInt and orgId with getLong
        // to match the field types.
        entity.setId(cursor.getInt(offset + 0));
        entity.setAppId(cursor.getInt(offset + 1));
        entity.setAppSecret(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfig(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGmtModified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMd5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeveloperName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // getShort != 0 gives true for 1 and for any other non-zero stored value, and false only
        // for 0.
        entity.setDiff(cursor.getShort(offset + 11) != 0);
        entity.setDecrypt(cursor.getShort(offset + 12) != 0);
        entity.setDiffPkgUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCardExperience(cursor.getShort(offset + 14) != 0);
        entity.setPluginColor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRelativePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setParam(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsExperience(cursor.getShort(offset + 18) != 0);
        entity.setDisableCache(cursor.getShort(offset + 19) != 0);
        entity.setTags(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVersionId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOrgId(cursor.getLong(offset + 22));
        entity.setHasPermission(cursor.getShort(offset + 23) != 0);
        entity.setSubscribed(cursor.getShort(offset + 24) != 0);
        entity.setShowSubscribed(cursor.getShort(offset + 25) != 0);
        // The last column, at offset+26, matches the ordinal 26 of CategoryName.
        entity.setCategoryName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SmallAppEntity entity, long rowId) {
        // Unknown key: nothing to do.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SmallAppEntity entity) {
        // Returns null for every entity, including one just inserted, since updateKeyAfterInsert
        // stores nothing.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SmallAppEntity entity) {
        // Always false, so no entity of this type is ever reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that entities of this type can be updated; together with
        // attachEntity, each attached entity holds the session.
        return true;
    }

}
