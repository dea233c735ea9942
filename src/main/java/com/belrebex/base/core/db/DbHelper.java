/*
 * Process-wide singleton that owns the greenDAO session for the signed-in user, plus an optional
 * background HandlerThread for database work. getDaoSession opens a database file per user on
 * first use and reopens it when the account changes. recycle closes that database and stops the
 * thread. getDBHandler only returns a handler after start or checkThread has run.
 */
package com.belrebex.base.core.db;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.core.utils.Compatibility;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.database.Database;

/**
 * 描述:数据库帮助类
 */
public class DbHelper {
    public static final String DATABASE_NAME = "belrebex";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DbHelper instance;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private String mUserId;
    private Lock lock = new ReentrantLock();
    private HandlerThread mDbThread;
    private Handler mDBHandler;

    private DbHelper() {

    }


    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null)
                    instance = new DbHelper();
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        String userId = AccountUtils.getInstance().getUserId();
        // With no signed-in user this returns null, so callers must check the result.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        // The session is rebuilt if it is null or the user has changed; the previous user's
        // database is closed first.
        if (TextUtils.isEmpty(mUserId) || !mUserId.equals(userId) || null == mDaoSession) {
            // The unlocked test is only a fast path. It is repeated under the lock so that two
            // threads seeing a stale session do not both close and reopen the database.
            lock.lock();
            if (null == mDaoSession || !userId.equals(mUserId)) {
                closeDb();
                mUserId = userId;
                init();
            }
            lock.unlock();
        }
        return mDaoSession;
    }

    public void start() {
        // Creates and starts the thread only once; later calls do nothing until recycle clears it.
        if (mDbThread == null) {
            mDbThread = new HandlerThread("db-thread");
            mDbThread.start();
            mDBHandler = new Handler(mDbThread.getLooper());
        }
    }


    private void init() {

        // databases of users on a host other than the default one are keyed by host as well
        String userId = mUserId;
        String allotHost = ConnectHolder.get().getAllotHost();
        // With allot host h and user u the database is named belrebex, then h, then u. With no
        // host, or the default host, it is belrebex then u.
        if (!TextUtils.isEmpty(allotHost) && !allotHost.equals("digitalzj.gov.cn")) {
            userId = allotHost + mUserId;
        }

        Database db = Compatibility.getDatabase(DATABASE_NAME + userId, userId);
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public void recycle() {


        // mUserId is kept, but the session is now null, so the next getDaoSession call reopens the
        // database for the current user.
        closeDb();

        if (mDbThread != null) {
            try {
                mDbThread.quit();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mDBHandler = null;
            mDbThread = null;
        }
    }

    private void closeDb() {
        if (null != mDaoSession) {
            // The session cache is cleared before the database closes. Both fields are then nulled
            // so getDaoSession treats the session as missing.
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (null != mDaoMaster) {
            mDaoMaster.getDatabase().close();
            mDaoMaster = null;
        }
    }

    public boolean checkThread() {
        // Returns true only if the thread already existed. Otherwise it starts the thread as start
        // does and returns false, so the handler is ready either way.
        if (mDbThread == null) {
            mDbThread = new HandlerThread("db-thread");
            mDbThread.start();
            mDBHandler = new Handler(mDbThread.getLooper());
            return false;
        }

        return true;
    }

    public Handler getDBHandler() {
        // Null until start or checkThread runs, and null again after recycle.
        return mDBHandler;
    }
}
