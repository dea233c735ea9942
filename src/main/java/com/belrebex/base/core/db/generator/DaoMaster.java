/*
 * Sets up the greenDAO schema by holding its version, creating or dropping every table through
 * each DAO's static createTable and dropTable, and recording one DaoConfig per DAO class at
 * construction. Sessions built by newSession share those configs and this database handle, so a
 * DaoMaster must exist before any DAO from a session can be used. The nested OpenHelper creates
 * the tables when Android first creates the database file. DevOpenHelper handles a version change
 * by dropping and re-creating everything. Adding an entity means adding its DAO to
 * createAllTables, dropAllTables and the constructor alike.
 */
package com.belrebex.base.core.db.generator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 59): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. Raising it makes Android call onUpgrade
     * for a file stored with a lower number, e.g. a file at 58 opened with 59.
     */
    public static final int SCHEMA_VERSION = 59;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Runs one CREATE TABLE per DAO in this order. If one execSQL throws, the calls after it
        // do not run, while tables created before it remain.
        AdvertEntityDao.createTable(db, ifNotExists);
        AppClickEntityDao.createTable(db, ifNotExists);
        AppInfoEntityDao.createTable(db, ifNotExists);
        AppOrderEntityDao.createTable(db, ifNotExists);
        BookMeetingRoomEntityDao.createTable(db, ifNotExists);
        CalendarEntityDao.createTable(db, ifNotExists);
        CloudDiskFileEntityDao.createTable(db, ifNotExists);
        CloudDiskSpaceEntityDao.createTable(db, ifNotExists);
        CollectionEntityDao.createTable(db, ifNotExists);
        CustomSmileEntityDao.createTable(db, ifNotExists);
        DealMessageDao.createTable(db, ifNotExists);
        EmojiMessageEntityDao.createTable(db, ifNotExists);
        FunctionEntityDao.createTable(db, ifNotExists);
        GroupSpaceFileEntityDao.createTable(db, ifNotExists);
        HolidayEntityDao.createTable(db, ifNotExists);
        JoinGroupEntityDao.createTable(db, ifNotExists);
        MeetingEntityDao.createTable(db, ifNotExists);
        MeetingRoomEntityDao.createTable(db, ifNotExists);
        MemoEntityDao.createTable(db, ifNotExists);
        OrderPhoneEntityDao.createTable(db, ifNotExists);
        OrgAnnouEntityDao.createTable(db, ifNotExists);
        OrgKeyEntityDao.createTable(db, ifNotExists);
        RemarkEntityDao.createTable(db, ifNotExists);
        RolodexGroupEntityDao.createTable(db, ifNotExists);
        SmallAppEntityDao.createTable(db, ifNotExists);
        TeamRemarkEntityDao.createTable(db, ifNotExists);
        TeamRemindEntityDao.createTable(db, ifNotExists);
        TeamScheduleEntityDao.createTable(db, ifNotExists);
        TrailRecordEntityDao.createTable(db, ifNotExists);
        VoteEntityDao.createTable(db, ifNotExists);
        WorkCircleCommentEntityDao.createTable(db, ifNotExists);
        WorkCircleFeedEntityDao.createTable(db, ifNotExists);
        WorkbenchEntityDao.createTable(db, ifNotExists);
        AddressBookDao.createTable(db, ifNotExists);
        BCradInfoDao.createTable(db, ifNotExists);
        CloudContactDao.createTable(db, ifNotExists);
        CommentEntityDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        CustomizeEntityDao.createTable(db, ifNotExists);
        DepartmentDao.createTable(db, ifNotExists);
        FrequentDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupMessageDao.createTable(db, ifNotExists);
        MailAddressToNameDao.createTable(db, ifNotExists);
        NoteDao.createTable(db, ifNotExists);
        OpenAccountEntityDao.createTable(db, ifNotExists);
        OrganizationDao.createTable(db, ifNotExists);
        PhoneRecordDao.createTable(db, ifNotExists);
        PublicServiceDao.createTable(db, ifNotExists);
        RecentMailContactDao.createTable(db, ifNotExists);
        RolodexInfoDao.createTable(db, ifNotExists);
        SingleDao.createTable(db, ifNotExists);
        SingleMessageDao.createTable(db, ifNotExists);
        StepsDao.createTable(db, ifNotExists);
        TaskEntityDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables with DROP TABLE. Passing ifExists true keeps a missing table
        // from stopping the remaining drops.
        AdvertEntityDao.dropTable(db, ifExists);
        AppClickEntityDao.dropTable(db, ifExists);
        AppInfoEntityDao.dropTable(db, ifExists);
        AppOrderEntityDao.dropTable(db, ifExists);
        BookMeetingRoomEntityDao.dropTable(db, ifExists);
        CalendarEntityDao.dropTable(db, ifExists);
        CloudDiskFileEntityDao.dropTable(db, ifExists);
        CloudDiskSpaceEntityDao.dropTable(db, ifExists);
        CollectionEntityDao.dropTable(db, ifExists);
        CustomSmileEntityDao.dropTable(db, ifExists);
        DealMessageDao.dropTable(db, ifExists);
        EmojiMessageEntityDao.dropTable(db, ifExists);
        FunctionEntityDao.dropTable(db, ifExists);
        GroupSpaceFileEntityDao.dropTable(db, ifExists);
        HolidayEntityDao.dropTable(db, ifExists);
        JoinGroupEntityDao.dropTable(db, ifExists);
        MeetingEntityDao.dropTable(db, ifExists);
        MeetingRoomEntityDao.dropTable(db, ifExists);
        MemoEntityDao.dropTable(db, ifExists);
        OrderPhoneEntityDao.dropTable(db, ifExists);
        OrgAnnouEntityDao.dropTable(db, ifExists);
        OrgKeyEntityDao.dropTable(db, ifExists);
        RemarkEntityDao.dropTable(db, ifExists);
        RolodexGroupEntityDao.dropTable(db, ifExists);
        SmallAppEntityDao.dropTable(db, ifExists);
        TeamRemarkEntityDao.dropTable(db, ifExists);
        TeamRemindEntityDao.dropTable(db, ifExists);
        TeamScheduleEntityDao.dropTable(db, ifExists);
        TrailRecordEntityDao.dropTable(db, ifExists);
        VoteEntityDao.dropTable(db, ifExists);
        WorkCircleCommentEntityDao.dropTable(db, ifExists);
        WorkCircleFeedEntityDao.dropTable(db, ifExists);
        WorkbenchEntityDao.dropTable(db, ifExists);
        AddressBookDao.dropTable(db, ifExists);
        BCradInfoDao.dropTable(db, ifExists);
        CloudContactDao.dropTable(db, ifExists);
        CommentEntityDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        CustomizeEntityDao.dropTable(db, ifExists);
        DepartmentDao.dropTable(db, ifExists);
        FrequentDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        GroupMessageDao.dropTable(db, ifExists);
        MailAddressToNameDao.dropTable(db, ifExists);
        NoteDao.dropTable(db, ifExists);
        OpenAccountEntityDao.dropTable(db, ifExists);
        OrganizationDao.dropTable(db, ifExists);
        PhoneRecordDao.dropTable(db, ifExists);
        PublicServiceDao.dropTable(db, ifExists);
        RecentMailContactDao.dropTable(db, ifExists);
        RolodexInfoDao.dropTable(db, ifExists);
        SingleDao.dropTable(db, ifExists);
        SingleMessageDao.dropTable(db, ifExists);
        StepsDao.dropTable(db, ifExists);
        TaskEntityDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named file and runs onCreate or onUpgrade as needed,
        // so opening an older-version file here wipes its tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session uses the default IdentityScopeType.Session.
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase so the Database-based
        // constructor does all the work.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the version. Each registerDaoClass below adds an entry to
        // daoConfigMap, which greenDAO builds by reading that DAO class's table name and
        // properties.
        super(db, SCHEMA_VERSION);
        // A DAO class left out of this list has no entry in daoConfigMap for sessions to read,
        // even if its table exists.
        registerDaoClass(AdvertEntityDao.class);
        registerDaoClass(AppClickEntityDao.class);
        registerDaoClass(AppInfoEntityDao.class);
        registerDaoClass(AppOrderEntityDao.class);
        registerDaoClass(BookMeetingRoomEntityDao.class);
        registerDaoClass(CalendarEntityDao.class);
        registerDaoClass(CloudDiskFileEntityDao.class);
        registerDaoClass(CloudDiskSpaceEntityDao.class);
        registerDaoClass(CollectionEntityDao.class);
        registerDaoClass(CustomSmileEntityDao.class);
        registerDaoClass(DealMessageDao.class);
        registerDaoClass(EmojiMessageEntityDao.class);
        registerDaoClass(FunctionEntityDao.class);
        registerDaoClass(GroupSpaceFileEntityDao.class);
        registerDaoClass(HolidayEntityDao.class);
        registerDaoClass(JoinGroupEntityDao.class);
        registerDaoClass(MeetingEntityDao.class);
        registerDaoClass(MeetingRoomEntityDao.class);
        registerDaoClass(MemoEntityDao.class);
        registerDaoClass(OrderPhoneEntityDao.class);
        registerDaoClass(OrgAnnouEntityDao.class);
        registerDaoClass(OrgKeyEntityDao.class);
        registerDaoClass(RemarkEntityDao.class);
        registerDaoClass(RolodexGroupEntityDao.class);
        registerDaoClass(SmallAppEntityDao.class);
        registerDaoClass(TeamRemarkEntityDao.class);
        registerDaoClass(TeamRemindEntityDao.class);
        registerDaoClass(TeamScheduleEntityDao.class);
        registerDaoClass(TrailRecordEntityDao.class);
        registerDaoClass(VoteEntityDao.class);
        registerDaoClass(WorkCircleCommentEntityDao.class);
        registerDaoClass(WorkCircleFeedEntityDao.class);
        registerDaoClass(WorkbenchEntityDao.class);
        registerDaoClass(AddressBookDao.class);
        registerDaoClass(BCradInfoDao.class);
        registerDaoClass(CloudContactDao.class);
        registerDaoClass(CommentEntityDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(CustomizeEntityDao.class);
        registerDaoClass(DepartmentDao.class);
        registerDaoClass(FrequentDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupMessageDao.class);
        registerDaoClass(MailAddressToNameDao.class);
        registerDaoClass(NoteDao.class);
        registerDaoClass(OpenAccountEntityDao.class);
        registerDaoClass(OrganizationDao.class);
        registerDaoClass(PhoneRecordDao.class);
        registerDaoClass(PublicServiceDao.class);
        registerDaoClass(RecentMailContactDao.class);
        registerDaoClass(RolodexInfoDao.class);
        registerDaoClass(SingleDao.class);
        registerDaoClass(SingleMessageDao.class);
        registerDaoClass(StepsDao.class);
        registerDaoClass(TaskEntityDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache, e.g. IdentityScopeType.None so each load builds a new
        // object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passes SCHEMA_VERSION as the version Android compares against the one stored in the
         * file.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * The cursor factory is handed on unchanged to the underlying open helper.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs when the file has no stored version yet. ifNotExists is false, so an already
            // present table makes creation fail rather than be skipped.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even for tables the old file never had. Every
            // row in every table is lost here.
            dropAllTables(db, true);
            // Re-creates all tables, empty, at the new version through the inherited onCreate.
            onCreate(db);
        }
    }

}
