/*
 * Maps Group objects to the SQLite table "GROUP" by extending greenDAO's AbstractDao with a Long
 * key. Properties gives each column an ordinal, a field name and a column name for queries, and
 * createTable and dropTable build or remove the table with those columns. On write, the two
 * bindValues overloads put field i into statement parameter i+1. On read, readKey and both
 * readEntity methods take column i from cursor position offset+i. After insert,
 * updateKeyAfterInsert copies the new row id into groupId, and attachEntity hands the session to
 * each loaded or saved entity so its own delete, refresh and update work. The column order must
 * stay the same across Properties, the CREATE TABLE text, the binding code and the reading code.
 */
package com.belrebex.base.core.db.generator;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupDao extends AbstractDao<Group, Long> {

    /**
     * GROUP is a reserved word in SQL, which is why every SQL string in this class wraps the name
     * in double quotes.
     */
    public static final String TABLENAME = "GROUP";

    /**
     * Properties of entity Group.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, and the only property flagged as primary key; each ordinal equals the cursor
         * offset used in readEntity and is one less than the bind index used in bindValues.
         */
        public final static Property GroupId = new Property(0, Long.class, "groupId", true, "GROUP_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property UrlList = new Property(2, String.class, "urlList", false, "URL_LIST");
        public final static Property IsNotification = new Property(3, Boolean.class, "isNotification", false, "IS_NOTIFICATION");
        public final static Property IsTop = new Property(4, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property ChatBackgroud = new Property(5, String.class, "chatBackgroud", false, "CHAT_BACKGROUD");
        public final static Property GroupToken = new Property(6, String.class, "groupToken", false, "GROUP_TOKEN");
        public final static Property CreateId = new Property(7, String.class, "createId", false, "CREATE_ID");
        public final static Property MemberVersion = new Property(8, Long.class, "memberVersion", false, "MEMBER_VERSION");
        public final static Property MemberCount = new Property(9, Integer.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property Pinyin = new Property(10, String.class, "pinyin", false, "PINYIN");
        public final static Property IsSecurit = new Property(11, Boolean.class, "isSecurit", false, "IS_SECURIT");
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public final static Property Notice = new Property(13, String.class, "notice", false, "NOTICE");
        /**
         * Declared with long.class rather than Long.class, matching the primitive field and the
         * NOT NULL column.
         */
        public final static Property OrgId = new Property(14, long.class, "orgId", false, "ORG_ID");
        public final static Property DepartmentId = new Property(15, long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property BackMask = new Property(16, boolean.class, "backMask", false, "BACK_MASK");
        public final static Property JoinOnlyAdmin = new Property(17, boolean.class, "joinOnlyAdmin", false, "JOIN_ONLY_ADMIN");
        public final static Property JoinAuth = new Property(18, boolean.class, "joinAuth", false, "JOIN_AUTH");
        /**
         * Ordinal 19, so bindValues binds it at index 20 and readEntity reads it at offset + 19.
         */
        public final static Property CanSendBida = new Property(19, boolean.class, "canSendBida", false, "CAN_SEND_BIDA");
        public final static Property CanUseAt = new Property(20, boolean.class, "canUseAt", false, "CAN_USE_AT");
        public final static Property UseCloudDisk = new Property(21, boolean.class, "useCloudDisk", false, "USE_CLOUD_DISK");
        public final static Property CloudDiskId = new Property(22, long.class, "cloudDiskId", false, "CLOUD_DISK_ID");
        public final static Property AutoFeedback = new Property(23, boolean.class, "autoFeedback", false, "AUTO_FEEDBACK");
        /**
         * Last ordinal, 24, so the table has 25 columns and bindValues uses indexes 1 to 25.
         */
        public final static Property OnlyShowNick = new Property(24, boolean.class, "onlyShowNick", false, "ONLY_SHOW_NICK");
    }

    /**
     * Stays null when the single-argument constructor is used; attachEntity then passes null, so
     * loaded entities stay detached.
     */
    private DaoSession daoSession;

    public GroupDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can give it to each entity.
     */
    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "GROUP" (...), which
        // does nothing if the table is already there, while false makes a second call fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so inserting with a null groupId
        // lets SQLite assign the key that updateKeyAfterInsert copies back. Wrapper fields get
        // plain columns that allow NULL, primitive fields get NOT NULL, and every boolean is
        // stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP\" (" +  //
         "\"GROUP_ID\" INTEGER PRIMARY KEY ," + // 0: groupId
         "\"NAME\" TEXT," + // 1: name
         "\"URL_LIST\" TEXT," + // 2: urlList
         "\"IS_NOTIFICATION\" INTEGER," + // 3: isNotification
         "\"IS_TOP\" INTEGER," + // 4: isTop
         "\"CHAT_BACKGROUD\" TEXT," + // 5: chatBackgroud
         "\"GROUP_TOKEN\" TEXT," + // 6: groupToken
         "\"CREATE_ID\" TEXT," + // 7: createId
         "\"MEMBER_VERSION\" INTEGER," + // 8: memberVersion
         "\"MEMBER_COUNT\" INTEGER," + // 9: memberCount
         "\"PINYIN\" TEXT," + // 10: pinyin
         "\"IS_SECURIT\" INTEGER," + // 11: isSecurit
         "\"TYPE\" INTEGER," + // 12: type
         "\"NOTICE\" TEXT," + // 13: notice
         "\"ORG_ID\" INTEGER NOT NULL ," + // 14: orgId
         "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 15: departmentId
         "\"BACK_MASK\" INTEGER NOT NULL ," + // 16: backMask
         "\"JOIN_ONLY_ADMIN\" INTEGER NOT NULL ," + // 17: joinOnlyAdmin
         "\"JOIN_AUTH\" INTEGER NOT NULL ," + // 18: joinAuth
         "\"CAN_SEND_BIDA\" INTEGER NOT NULL ," + // 19: canSendBida
         "\"CAN_USE_AT\" INTEGER NOT NULL ," + // 20: canUseAt
         "\"USE_CLOUD_DISK\" INTEGER NOT NULL ," + // 21: useCloudDisk
         "\"CLOUD_DISK_ID\" INTEGER NOT NULL ," + // 22: cloudDiskId
         "\"AUTO_FEEDBACK\" INTEGER NOT NULL ," + // 23: autoFeedback
         "\"ONLY_SHOW_NICK\" INTEGER NOT NULL );"); // 24: onlyShowNick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error,
        // whereas IF EXISTS turns that into no action.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Group entity) {
        // A statement may be reused for many entities, so bindings are cleared first. That way a
        // null field is left as SQL NULL instead of keeping the previous entity's value at that
        // index.
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            // SQL parameters count from 1, so column ordinal 0 binds at index 1 and ordinal 24
            // binds at index 25.
            stmt.bindLong(1, groupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(3, urlList);
        }

        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            // true is stored as 1 and false as 0; a null Boolean skips the bind and so is stored
            // as NULL.
            stmt.bindLong(4, isNotification ? 1L: 0L);
        }

        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(5, isTop ? 1L: 0L);
        }

        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(6, chatBackgroud);
        }

        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(7, groupToken);
        }

        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(8, createId);
        }

        Long memberVersion = entity.getMemberVersion();
        if (memberVersion != null) {
            stmt.bindLong(9, memberVersion);
        }

        Integer memberCount = entity.getMemberCount();
        if (memberCount != null) {
            // The Integer is widened to long, since integer columns are bound only through
            // bindLong.
            stmt.bindLong(10, memberCount);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }

        Boolean isSecurit = entity.getIsSecurit();
        if (isSecurit != null) {
            stmt.bindLong(12, isSecurit ? 1L: 0L);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(14, notice);
        }
        // Primitive fields are bound unconditionally because they cannot be null and their columns
        // are NOT NULL.
        stmt.bindLong(15, entity.getOrgId());
        stmt.bindLong(16, entity.getDepartmentId());
        stmt.bindLong(17, entity.getBackMask() ? 1L: 0L);
        stmt.bindLong(18, entity.getJoinOnlyAdmin() ? 1L: 0L);
        stmt.bindLong(19, entity.getJoinAuth() ? 1L: 0L);
        stmt.bindLong(20, entity.getCanSendBida() ? 1L: 0L);
        stmt.bindLong(21, entity.getCanUseAt() ? 1L: 0L);
        stmt.bindLong(22, entity.getUseCloudDisk() ? 1L: 0L);
        // A plain long, bound as is; its default of 0 is stored as 0.
        stmt.bindLong(23, entity.getCloudDiskId());
        stmt.bindLong(24, entity.getAutoFeedback() ? 1L: 0L);
        stmt.bindLong(25, entity.getOnlyShowNick() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Group entity) {
        stmt.clearBindings();

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(1, groupId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(3, urlList);
        }

        Boolean isNotification = entity.getIsNotification();
        if (isNotification != null) {
            stmt.bindLong(4, isNotification ? 1L: 0L);
        }

        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(5, isTop ? 1L: 0L);
        }

        String chatBackgroud = entity.getChatBackgroud();
        if (chatBackgroud != null) {
            stmt.bindString(6, chatBackgroud);
        }

        String groupToken = entity.getGroupToken();
        if (groupToken != null) {
            stmt.bindString(7, groupToken);
        }

        String createId = entity.getCreateId();
        if (createId != null) {
            stmt.bindString(8, createId);
        }

        Long memberVersion = entity.getMemberVersion();
        if (memberVersion != null) {
            stmt.bindLong(9, memberVersion);
        }

        Integer memberCount = entity.getMemberCount();
        if (memberCount != null) {
            stmt.bindLong(10, memberCount);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }

        Boolean isSecurit = entity.getIsSecurit();
        if (isSecurit != null) {
            stmt.bindLong(12, isSecurit ? 1L: 0L);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }

        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(14, notice);
        }
        stmt.bindLong(15, entity.getOrgId());
        stmt.bindLong(16, entity.getDepartmentId());
        stmt.bindLong(17, entity.getBackMask() ? 1L: 0L);
        stmt.bindLong(18, entity.getJoinOnlyAdmin() ? 1L: 0L);
        stmt.bindLong(19, entity.getJoinAuth() ? 1L: 0L);
        stmt.bindLong(20, entity.getCanSendBida() ? 1L: 0L);
        stmt.bindLong(21, entity.getCanUseAt() ? 1L: 0L);
        stmt.bindLong(22, entity.getUseCloudDisk() ? 1L: 0L);
        stmt.bindLong(23, entity.getCloudDiskId());
        stmt.bindLong(24, entity.getAutoFeedback() ? 1L: 0L);
        stmt.bindLong(25, entity.getOnlyShowNick() ? 1L: 0L);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected final void attachEntity(Group entity) {
        // The base class attaches the entity first; the session is then set so the entity's own
        // delete, refresh and update reach this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Group readEntity(Cursor cursor, int offset) {
        // Column i of this table is read from cursor position offset + i, which lets the same code
        // read these columns when they do not start at position 0. Booleans come back as getShort
        // != 0, so a stored 1 becomes true and 0 becomes false. Nullable columns are checked with
        // isNull first so they turn into null, while NOT NULL columns are read directly into the
        // primitive arguments.
        Group entity = new Group( //
         cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // groupId
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // urlList
         cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isNotification
         cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isTop
         cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chatBackgroud
         cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupToken
         cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createId
         cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // memberVersion
         cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // memberCount
         cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pinyin
         cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isSecurit
         cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // type
         cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // notice
         cursor.getLong(offset + 14), // orgId
         cursor.getLong(offset + 15), // departmentId
         cursor.getShort(offset + 16) != 0, // backMask
         cursor.getShort(offset + 17) != 0, // joinOnlyAdmin
         cursor.getShort(offset + 18) != 0, // joinAuth
         cursor.getShort(offset + 19) != 0, // canSendBida
         cursor.getShort(offset + 20) != 0, // canUseAt
         cursor.getShort(offset + 21) != 0, // useCloudDisk
         cursor.getLong(offset + 22), // cloudDiskId
         cursor.getShort(offset + 23) != 0, // autoFeedback
         cursor.getShort(offset + 24) != 0 // onlyShowNick
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Group entity, int offset) {
        // Fills an existing object in place instead of creating one, using the same
        // column-to-field mapping as the other readEntity, so a change to one must be made to
        // both.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrlList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsNotification(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsTop(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setChatBackgroud(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberVersion(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setMemberCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSecurit(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setNotice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrgId(cursor.getLong(offset + 14));
        entity.setDepartmentId(cursor.getLong(offset + 15));
        entity.setBackMask(cursor.getShort(offset + 16) != 0);
        entity.setJoinOnlyAdmin(cursor.getShort(offset + 17) != 0);
        entity.setJoinAuth(cursor.getShort(offset + 18) != 0);
        entity.setCanSendBida(cursor.getShort(offset + 19) != 0);
        entity.setCanUseAt(cursor.getShort(offset + 20) != 0);
        entity.setUseCloudDisk(cursor.getShort(offset + 21) != 0);
        entity.setCloudDiskId(cursor.getLong(offset + 22));
        entity.setAutoFeedback(cursor.getShort(offset + 23) != 0);
        entity.setOnlyShowNick(cursor.getShort(offset + 24) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Group entity, long rowId) {
        // Because GROUP_ID is the rowid, the insert's row id is the key; for example, inserting a
        // group with a null groupId that SQLite stores as row 7 sets groupId to 7 and returns 7.
        entity.setGroupId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Group entity) {
        // Returns null both for a null entity and for an entity whose groupId has not been set.
        if (entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Group entity) {
        // True once groupId is set, either by the caller or by updateKeyAfterInsert; unlike
        // getKey, it calls entity.getGroupId() with no null check.
        return entity.getGroupId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that stored Group rows may be updated.
        return true;
    }
}
