/*
 * Opens a greenDAO database encrypted with SQLCipher, migrating an older unencrypted file first.
 * getDatabase derives the key. If the old file exists, encrypt exports it into a new keyed
 * database. On success the old file is deleted; on failure the plain database under
 * newDatabaseName is opened instead.
 */
package com.belrebex.core.utils;

import com.belrebex.base.core.db.DatabaseOpenhelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.ApplicationContext;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class Compatibility {

    public static final String DATABASE_NAME_Encrypte = "belrebex_encrypte";

    public static Database getDatabase(String oldDataBaseName, String newDatabaseName) {

        // 获取加密key
        String key = getDefaultKey();
        // Prefix plus new name, for example "user" gives "belrebex_encrypteuser".
        String encryptedDatabaseName = DATABASE_NAME_Encrypte + newDatabaseName;

        // 存在旧数据库则先加密迁移，失败时使用未加密的数据库
        File file = ApplicationContext.getInstance().getDatabasePath(oldDataBaseName);
        if (file.exists()) {
            if (!encrypt(file, encryptedDatabaseName, key)) {
                // This fallback opens an unencrypted database under the new name and keeps the old
                // file.
                return new DatabaseOpenhelper(ApplicationContext.getInstance(), newDatabaseName, null)
                        .getWritableDb();
            } else {
                // 成功加密,删除老的数据库
                file.delete();
            }
        }

        // 使用加密的进行操作
        return new DatabaseOpenhelper(ApplicationContext.getInstance(), encryptedDatabaseName, null)
                .getEncryptedWritableDb(key);
    }

    /**
     * Opens the old file with an empty password and attaches the target under the key.
     * sqlcipher_export copies schema and data into it, then the target is detached. Any throwable
     * makes it return false.
     */
    private static boolean encrypt(File file, String dbName, String key) {
        try {
            // 加载SQLCipher本地库
            SQLiteDatabase.loadLibs(ApplicationContext.getInstance());
            // 初始化一个空密码的SQLiteDatabase对象
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, "", null);
            File newFile = ApplicationContext.getInstance().getDatabasePath(dbName);
            // 附加一个使用新密码的数据库
            db.rawExecSQL(
                    String.format("ATTACH DATABASE '%s' as " + dbName + " KEY '" + key + "';", newFile.getAbsolutePath()));
            db.rawExecSQL("SELECT sqlcipher_export('" + dbName + "');");
            db.rawExecSQL("DETACH DATABASE " + dbName + ";");

            // 设置新的版本号
            SQLiteDatabase newDB = SQLiteDatabase.openOrCreateDatabase(newFile, key, null);
            // sqlcipher_export does not copy the user version, so it is copied here to keep
            // upgrades consistent.
            newDB.setVersion(db.getVersion());
            newDB.close();
            db.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // 获取加密key
    private static String getDefaultKey() {
        // Built from CommonUtils values and a fixed digit string. It must come out the same on
        // every launch, or the encrypted database cannot be reopened.
        return CommonUtils.getGBS(3, 4) + "192578" + CommonUtils.getmodel() + CommonUtils.getKey();
    }
}
