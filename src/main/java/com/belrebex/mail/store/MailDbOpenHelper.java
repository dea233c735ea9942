package com.belrebex.mail.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.belrebex.mail.db.generator.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens an account's database, named by the account UUID. The greenDAO tables are made here; the
 * local store adds its own tables to the same database.
 */
public class MailDbOpenHelper extends DaoMaster.OpenHelper {

    public MailDbOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
