/*
 * Upgrades the greenDAO schema one version at a time. onUpgrade walks every version after the old
 * one up to the new one, and upgrade sends each to its own step. A step either creates whole
 * tables or adds columns through the ALTER TABLE strings declared below. Each ALTER runs in its
 * own try block, so a column that already exists does not stop the rest of the migration.
 */
package com.belrebex.base.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belrebex.base.core.db.generator.AdvertEntityDao;
import com.belrebex.base.core.db.generator.CloudDiskSpaceEntityDao;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DealMessageDao;
import com.belrebex.base.core.db.generator.EmojiMessageEntityDao;
import com.belrebex.base.core.db.generator.FunctionEntityDao;
import com.belrebex.base.core.db.generator.GroupDao;
import com.belrebex.base.core.db.generator.GroupMessageDao;
import com.belrebex.base.core.db.generator.MeetingEntityDao;
import com.belrebex.base.core.db.generator.SingleDao;
import com.belrebex.base.core.db.generator.SmallAppEntityDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenhelper extends DaoMaster.OpenHelper {
    /**
     * Each constant is one ALTER TABLE statement whose prefix names the version step that runs it;
     * the column name comes from the generated DAO properties, so it always matches the entity.
     */
    private static final String V49_ADD_SPACE_PINYIN = "ALTER TABLE 'CLOUD_DISK_SPACE_ENTITY' ADD COLUMN "
            + CloudDiskSpaceEntityDao.Properties.Pinyin.columnName + "  TEXT ";

    private static final String V49_ADD_SPACE_TIME = "ALTER TABLE 'CLOUD_DISK_SPACE_ENTITY' ADD COLUMN "
            + CloudDiskSpaceEntityDao.Properties.Time.columnName + "  INTEGER DEFAULT 0 ";

    /**
     * INTEGER DEFAULT 0 gives existing rows 0 in new flag columns, while TEXT columns start as
     * NULL.
     */
    private static final String V49_ADD_MESSAGE_ISATME = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN "
            + GroupMessageDao.Properties.IsAtMe.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V49_ADD_MESSAGE_PARENTMID = "ALTER TABLE 'GROUP_MESSAGE' ADD COLUMN "
            + GroupMessageDao.Properties.ParentMid.columnName + "  INTEGER DEFAULT 0 ";

    /**
     * GROUP is an SQL keyword, so the table name must stay quoted for the statement to parse.
     */
    private static final String V49_ADD_GROUP_AUTOFEEDBACK = "ALTER TABLE 'GROUP' ADD COLUMN "
            + GroupDao.Properties.AutoFeedback.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V49_ADD_SINGLE_AMASK = "ALTER TABLE 'SINGLE' ADD COLUMN "
            + SingleDao.Properties.MaskType.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V49_ADD_GROUP_ONLYSHOWNICK = "ALTER TABLE 'GROUP' ADD COLUMN "
            + GroupDao.Properties.OnlyShowNick.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V50_ADD_FUNCION_ACTION = "ALTER TABLE 'FUNCTION_ENTITY' ADD COLUMN "
            + FunctionEntityDao.Properties.Action.columnName + "  TEXT ";

    private static final String V53_ADD_SMALLAPP_PLUGINCOLOR = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.PluginColor.columnName + "  TEXT ";

    private static final String V53_ADD_SMALLAPP_RELATIVEPATH = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.RelativePath.columnName + "  TEXT ";

    private static final String V53_ADD_SMALLAPP_PARAM = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.Param.columnName + "  TEXT ";

    private static final String V53_ADD_SMALLAPP_ISEXPERIENCE = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.IsExperience.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V53_ADD_SMALLAPP_DISABLECACHE = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.DisableCache.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V53_ADD_SMALLAPP_TAGS = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.Tags.columnName + "  TEXT ";

    private static final String V53_ADD_SMALLAPP_VERSIONID = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.VersionId.columnName + "  TEXT ";

    private static final String V57_ADD_FUNCTION_MARKTYPE = "ALTER TABLE 'FUNCTION_ENTITY' ADD COLUMN "
            + FunctionEntityDao.Properties.MarkType.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V58_ADD_SMALLAPP_HASPERMISSION = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.HasPermission.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V58_ADD_SMALLAPP_SHOWSUBCRIBED = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.ShowSubscribed.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V58_ADD_SMALLAPP_SUBCRIBED = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.Subscribed.columnName + "  INTEGER DEFAULT 0 ";

    private static final String V58_ADD_SMALLAPP_CATEGORYNAME = "ALTER TABLE 'SMALL_APP_ENTITY' ADD COLUMN "
            + SmallAppEntityDao.Properties.CategoryName.columnName + "  TEXT ";

    /**
     * Unlike the other INTEGER columns this one has no default, so existing meeting rows hold NULL
     * rather than 0.
     */
    private static final String V59_ADD_MEET_ROOM_APPROVE_STATUS = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN "
            + MeetingEntityDao.Properties.MeetRoomApproveStatus.columnName + "  INTEGER ";

    private static final String V59_ADD_APPROVE_ID = "ALTER TABLE 'MEETING_ENTITY' ADD COLUMN "
            + MeetingEntityDao.Properties.ApproveId.columnName + "  TEXT ";

    public DatabaseOpenhelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Steps run in ascending order. Going from 48 to 59 runs the 49, 50, 52, 53, 54, 57, 58
        // and 59 steps in turn. If oldVersion is not below newVersion, the loop body never runs.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            upgrade(db, i);
        }
    }

    private void upgrade(Database db, int newVersion) {
        // Versions with no case, such as 51, 55 and 56, change nothing. A new schema version needs
        // its own case here, or its step never runs.
        switch (newVersion) {
            case 49:
                upgradeV49(db);
                break;
            case 50:
                upgradeV50(db);
                break;
            case 52:
                upgradeV52(db);
                break;
            case 53:
                upgradeV53(db);
                break;
            case 54:
                upgradeV54(db);
                break;
            case 57:
                upgradeV57(db);
                break;
            case 58:
                upgradeV58(db);
                break;
            case 59:
                upgradeV59(db);
                break;
        }
    }

    private void upgradeV49(Database db) {
        // Passing true creates the table only if it is missing, so running this step again on a
        // database that already has the tables does not fail.
        DealMessageDao.createTable(db, true);
        EmojiMessageEntityDao.createTable(db, true);
        // SQLite rejects adding a column that already exists. A separate try for each statement
        // keeps one such failure from skipping the columns after it.
        try {
            db.execSQL(V49_ADD_SPACE_PINYIN);
        } catch (Exception e) {
            //ignore
        }

        try {
            db.execSQL(V49_ADD_SPACE_TIME);
        } catch (Exception e) {
            //ignore
        }

        try {
            db.execSQL(V49_ADD_MESSAGE_ISATME);
        } catch (Exception e) {
            //ignore
        }

        try {
            db.execSQL(V49_ADD_MESSAGE_PARENTMID);
        } catch (Exception e) {
        }

        try {
            db.execSQL(V49_ADD_GROUP_AUTOFEEDBACK);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V49_ADD_SINGLE_AMASK);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V49_ADD_GROUP_ONLYSHOWNICK);
        } catch (Exception e) {

        }
    }

    private void upgradeV50(Database db) {
        try {
            // Adds the Action text column to FUNCTION_ENTITY; existing rows get NULL.
            db.execSQL(V50_ADD_FUNCION_ACTION);
        } catch (Exception e) {

        }
    }

    private void upgradeV52(Database db) {
        // SMALL_APP_ENTITY is created here, so the column additions in steps 53 and 58 only work
        // after this step; the ascending loop in onUpgrade ensures that order.
        SmallAppEntityDao.createTable(db, true);
    }

    private void upgradeV53(Database db) {
        // The statements do not depend on each other. New columns are appended to the table in the
        // order they run, not the order the constants are declared.
        try {
            db.execSQL(V53_ADD_SMALLAPP_PLUGINCOLOR);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_DISABLECACHE);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_ISEXPERIENCE);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_PARAM);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_RELATIVEPATH);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_TAGS);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V53_ADD_SMALLAPP_VERSIONID);
        } catch (Exception e) {

        }
    }

    private void upgradeV54(Database db) {
        // Creates the advert table, skipping creation if it already exists.
        AdvertEntityDao.createTable(db, true);
    }


    private void upgradeV57(Database db) {
        try {
            // Adds MarkType with default 0 to FUNCTION_ENTITY.
            db.execSQL(V57_ADD_FUNCTION_MARKTYPE);
        } catch (Exception e) {

        }
    }


    private void upgradeV58(Database db) {
        // Four more SMALL_APP_ENTITY columns: three integer flags default to 0 and the category
        // name starts as NULL.
        try {
            db.execSQL(V58_ADD_SMALLAPP_HASPERMISSION);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V58_ADD_SMALLAPP_SHOWSUBCRIBED);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V58_ADD_SMALLAPP_SUBCRIBED);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V58_ADD_SMALLAPP_CATEGORYNAME);
        } catch (Exception e) {

        }
    }

    private void upgradeV59(Database db) {
        try {
            // Both columns go on MEETING_ENTITY: ApproveId as TEXT and the approval status as
            // INTEGER with no default.
            db.execSQL(V59_ADD_APPROVE_ID);
        } catch (Exception e) {

        }

        try {
            db.execSQL(V59_ADD_MEET_ROOM_APPROVE_STATUS);
        } catch (Exception e) {

        }
    }

}
