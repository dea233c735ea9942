/*
 * Stores mail settings in two places. Global values (the signature-for-all switch, the shared
 * signature and the update frequency) are static methods over SharePrefsManager. Per-account
 * values (auto mode, reply-with-source and the two load modes) live in a MailSetting key/value
 * table inside the account's own database. Per-account values are stored as text, with booleans as
 * "1"/"0" and ints as decimal strings, and the getters parse them back or return a default when
 * the key has no row. Static getters return a fixed fallback when SharePrefsManager.getInstance()
 * is null.
 */
package com.belrebex.mail.manager;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.db.generator.DaoMaster;
import com.belrebex.mail.db.generator.DaoSession;
import com.belrebex.mail.db.generator.MailSetting;
import com.belrebex.mail.db.generator.MailSettingDao;
import com.belrebex.mail.store.MailDbOpenHelper;

import org.greenrobot.greendao.query.Query;

public class MailSettingManager {
    protected DaoMaster mDaoMaster;
    /**
     * The session belongs to this instance and is built by the constructor from this instance's
     * account database, so each manager reads and writes its own account.
     */
    protected DaoSession mDaoSession;
    private Account mAccount;

    /**
     * The account must be non-null. The constructor opens the account's writable database, named
     * from its uuid, immediately.
     */
    public MailSettingManager(Account account) {
        this.mAccount = account;
        MailDbOpenHelper helper = new MailDbOpenHelper(ApplicationContext.getInstance(), mAccount.getUuid(),
                null);
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();

    }

    public static boolean signatureIsForAll() {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            // Defaults to true when never set, and to false when preferences are unavailable.
            return sp.getBoolean("SignatureIsForAll", true);

        } else {
            return false;
        }
    }

    public static void setSignature(boolean iAll) {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            sp.putBoolean("SignatureIsForAll", iAll);
        }
    }

    public static String getSignatureForAll() {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            // Defaults to the mail_from string resource when never set, and returns null without
            // preferences.
            return sp.getString("AllAccountSignature", ApplicationContext
                    .getInstance().getResources().getString(R.string.mail_from));

        } else {
            return null;
        }
    }

    public static void setSignatureForAll(String signature) {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            sp.putString("AllAccountSignature", signature);
        }
    }

    private void putInt(String key, int value) {
        MailSetting setting = new MailSetting();
        setting.setKey(key);
        setting.setValue(value + "");
        try {
            // Each write runs in its own transaction. Exceptions are printed and dropped, so a
            // failed write leaves the old value in place without telling the caller.
            mDaoSession.getMailSettingDao().insertOrReplaceInTx(setting);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void putBoolean(String key, boolean value) {
        MailSetting setting = new MailSetting();
        setting.setKey(key);
        // The "1"/"0" encoding is what getBoolean compares against 1.
        setting.setValue(value ? "1" : "0");
        try {

            mDaoSession.getMailSettingDao().insertOrReplaceInTx(setting);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean getBoolean(String key, boolean defaultValue) {
        Query<MailSetting> query = mDaoSession.getMailSettingDao()
                .queryBuilder().where(MailSettingDao.Properties.Key.eq(key))
                .build();
        // With no matching row the default is returned; otherwise only the first row is used, so
        // "1" gives true and "0" gives false.
        if (query == null || query.list().size() <= 0) {
            return defaultValue;
        } else {
            return Integer.valueOf(query.list().get(0).getValue()) == 1;
        }
    }

    private int getInt(String key, int defaultValue) {
        Query<MailSetting> query = mDaoSession.getMailSettingDao()
                .queryBuilder().where(MailSettingDao.Properties.Key.eq(key))
                .build();
        if (query == null || query.list().size() <= 0) {
            return defaultValue;
        } else {
            // Stored text that isn't a decimal integer makes Integer.valueOf throw
            // NumberFormatException to the caller.
            return Integer.valueOf(query.list().get(0).getValue());
        }
    }

    public static int getUpdateFrequency() {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            // The default 2 maps to a half-hour pull in MailPullAlarmManager. Returning 0 without
            // preferences means no automatic pulls.
            return sp.getInt("MailUpdateFrequency", 2);
        } else {
            return 0;
        }

    }

    public static void setUpdateFrequency(int frequency) {
        SharePrefsManager sp = SharePrefsManager.getInstance();
        if (sp != null) {
            // The running alarm keeps its old interval until MailPullAlarmManager.reStartMaillPull
            // is called.
            sp.putInt("MailUpdateFrequency", frequency);
        }
    }

    public boolean IsAutoMode() {

        return getBoolean("mail_autoMode", false);
    }

    public void setAutoMode(boolean pass) {

        putBoolean("mail_autoMode", pass);
    }

    public boolean IsReplySrc() {
        return getBoolean("mail_replying", true);

    }

    public void setReplySrc(boolean pass) {
        putBoolean("mail_replying", pass);
    }

    public int getMailLoadMode() {
        // Defaults to load mode 1 when the account has no stored value.
        return getInt("mail_load_mode", 1);
    }

    public void setMailLoadMode(int mode) {
        putInt("mail_load_mode", mode);
    }

    public int getMailIMGLoadMode() {
        // Defaults to image load mode 0 when the account has no stored value.
        return getInt("mail_img_load_mode", 0);
    }

    public void setMailIMGLoadMode(int mode) {
        putInt("mail_img_load_mode", mode);
    }

}
