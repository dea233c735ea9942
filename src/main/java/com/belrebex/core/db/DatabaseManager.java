/*
 * Hands out one shared, lazily built manager object per kind of stored data, all kept in fields of
 * a single process-wide instance reached through getInstance(). Each getter locks the instance,
 * usually asks DbHelper whether its thread check still passes, and builds the manager on first use
 * or after a reset. Most managers are built around the handler DbHelper returns from
 * getDBHandler() at that moment, and the rest take no argument. When the thread check fails, or
 * recycle() runs, setNUll() drops every cached manager, so the next getter call rebuilds from
 * whatever DbHelper then provides.
 */
package com.belrebex.core.db;

import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.qoffice.biz.advert.data.DbAdvertManager;
import com.belrebex.qoffice.biz.advert.data.DbCustomizeManager;
import com.belrebex.qoffice.biz.circle.data.local.DbCircleManager;
import com.belrebex.qoffice.biz.clouddisk.data.DbDiskManagerV2;
import com.belrebex.qoffice.biz.collection.source.db.DbCollectionManager;
import com.belrebex.qoffice.biz.contacts.data.DbCloudContactManager;
import com.belrebex.qoffice.biz.contacts.data.DbContactManager;
import com.belrebex.qoffice.biz.contacts.data.DbFrequentManager;
import com.belrebex.qoffice.biz.contacts.data.DbOrgKeyManager;
import com.belrebex.qoffice.biz.contacts.data.DbPersonalRemarkManager;
import com.belrebex.qoffice.biz.contacts.data.DbPublicServiceManager;
import com.belrebex.qoffice.biz.enterpriseserve.data.DbAppInfoManager;
import com.belrebex.qoffice.biz.function.data.DbFunctionManager;
import com.belrebex.qoffice.biz.function.data.DbSmallAppManager;
import com.belrebex.qoffice.biz.im.data.DbConversationManager;
import com.belrebex.qoffice.biz.im.data.DbCustomSmileManager;
import com.belrebex.qoffice.biz.im.data.DbDealMessageManager;
import com.belrebex.qoffice.biz.im.data.DbGroupManager;
import com.belrebex.qoffice.biz.im.data.DbGroupMemberManager;
import com.belrebex.qoffice.biz.im.data.DbGroupMessageManager;
import com.belrebex.qoffice.biz.im.data.DbSignManager;
import com.belrebex.qoffice.biz.im.data.DbSingleConverManager;
import com.belrebex.qoffice.biz.im.data.DbSingleMessageManager;
import com.belrebex.qoffice.biz.im.data.impl.DbGroupJoinManager;
import com.belrebex.qoffice.biz.im.file.data.DBGroupFileManager;
import com.belrebex.qoffice.biz.meetingroom.source.db.DbRoomManager;
import com.belrebex.qoffice.biz.openaccount.data.DbOpenAccountManager;
import com.belrebex.qoffice.biz.rolodex.data.DbRolodexManager;
import com.belrebex.qoffice.biz.task.data.DBTaskCommentManager;
import com.belrebex.qoffice.biz.task.data.DBTaskManager;
import com.belrebex.qoffice.biz.vote.data.DbVoteManager;
import com.belrebex.qoffice.biz.work.data.DbAppOrderManager;
import com.belrebex.qoffice.biz.workbench.data.DbCalendarManager;
import com.belrebex.qoffice.biz.workbench.data.DbHolidayManager;
import com.belrebex.qoffice.biz.workbench.data.DbMeetingInviteManager;
import com.belrebex.qoffice.biz.workbench.data.DbMemoManager;
import com.belrebex.qoffice.biz.workbench.data.DbTeamRemarkManager;
import com.belrebex.qoffice.biz.workbench.data.DbTeamRemindManager;
import com.belrebex.qoffice.biz.workbench.data.DbTeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.data.DbWorkbenchManager;

/**
 * Callers must not hold on to a returned manager across a reset: after setNUll() the same getter
 * returns a new object, while the old reference still wraps the handler it was built with.
 */
public class DatabaseManager {
    /**
     * Each field below caches one manager, where null means it has not been built yet or was
     * cleared by setNUll(); every read and write of these fields happens inside a synchronized
     * method on this instance.
     */
    private DbContactManager mContactManager;
    private DbSingleMessageManager mSingleMessageManager;
    private DbDealMessageManager mDbDealMessageManager;
    private DbGroupMessageManager mGroupMessageManager;
    private DbConversationManager mConversationManager;
    private DbGroupMemberManager mMemberManager;
    private DbCircleManager mDbCircleManager;
    private DbMeetingInviteManager mMeetingInviteManager;
    private DbTeamRemindManager mTeamRemindManager;
    private DbCalendarManager mCalendarManager;
    private DbRoomManager mDbRoomManager;
    private DbTeamScheduleManager mTeamScheduleManager;
    private DbHolidayManager mHolidayManager;
    private DbGroupManager mGroupManager;
    private DbSingleConverManager mSingleManager;
    private DbPublicServiceManager mDbPublicServiceManager;
    private DbRolodexManager mDbRolodexManger;
    private DbVoteManager mDbVoteManager;
    private DbFrequentManager mDbFrequentManager;
    private DbCloudContactManager mCloudContactManager;
    private DBTaskManager mDBTaskManager;
    private DbDiskManagerV2 mDbDiskManager;
    private DBTaskCommentManager mDBTaskCommentManager;
    private DbOpenAccountManager mOpenAccountManager;
    private DbCustomizeManager mDbCustomizeManager;
    private DbWorkbenchManager mDbWorkbenchManager;
    private DbTeamRemarkManager mDbTeamRemarkManager;
    private DbMemoManager mDbMemoManager;
    private DbAdvertManager mDbAdvertManager;
    private DbCollectionManager mDbCollectionManager;
    private DbCustomSmileManager mDbCustomSmileManager;
    private DbPersonalRemarkManager mDbPersonalRemarkManager;
    private DbOrgKeyManager mOrgKeyManager;
    private DbSignManager mDbSignManager;
    private DbAppInfoManager mDbAppInfoManager;
    private DbGroupJoinManager mGroupJoinManager;
    private DbAppOrderManager mDbAppOrderManager;
    private DbFunctionManager mDbFunctionManager;
    private DBGroupFileManager mDBGroupFileManager;
    private DbSmallAppManager mDbSmallAppManager;

    /**
     * Private so that the holder below is the only place an instance is created.
     */
    private DatabaseManager(){}

    public static DatabaseManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * The nested class is loaded and initialized only when getInstance() first touches INSTANCE,
     * and the JVM runs that initialization once under its class-init lock, so no extra locking is
     * needed to keep the instance single.
     */
    private static class LazyHolder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    /**
     * Same pattern as the handler-based getters that follow: check the thread, build on null,
     * return the cached object.
     */
    public synchronized DbCustomizeManager getCustomizeManager(){
        // Runs before the null test so that a failed thread check clears the field first and the
        // line after builds a replacement. For example, if DbHelper.checkThread() returns false,
        // mDbCustomizeManager becomes null and a new manager wraps the current handler, while a
        // passing check returns the same object as the last call.
        checkThread();
        if (mDbCustomizeManager == null)
            mDbCustomizeManager = new DbCustomizeManager( DbHelper.getInstance().getDBHandler());
        return mDbCustomizeManager;
    }

    public synchronized DbAdvertManager getAdvertManager(){
        checkThread();
        if (mDbAdvertManager == null)
            mDbAdvertManager = new DbAdvertManager( DbHelper.getInstance().getDBHandler());
        return mDbAdvertManager;
    }

    public synchronized DbAppInfoManager getDbAppInfoManager(){
        checkThread();
        if (mDbAppInfoManager == null)
            mDbAppInfoManager = new DbAppInfoManager( DbHelper.getInstance().getDBHandler());
        return mDbAppInfoManager;
    }

    public synchronized DbFunctionManager getDbFunctionManager(){
        checkThread();
        if (mDbFunctionManager == null)
            mDbFunctionManager = new DbFunctionManager( DbHelper.getInstance().getDBHandler());
        return mDbFunctionManager;
    }

    public synchronized DbSmallAppManager getDbSmallAppManager(){
        checkThread();
        if (mDbSmallAppManager == null)
            mDbSmallAppManager = new DbSmallAppManager( DbHelper.getInstance().getDBHandler());
        return mDbSmallAppManager;
    }

    public synchronized DbGroupJoinManager getGroupJoinManager(){
        checkThread();
        if (mGroupJoinManager == null)
            mGroupJoinManager = new DbGroupJoinManager( DbHelper.getInstance().getDBHandler());
        return mGroupJoinManager;
    }

    public synchronized DbPersonalRemarkManager getDbPersonalRemarkManager(){
        checkThread();
        if (mDbPersonalRemarkManager == null)
            mDbPersonalRemarkManager = new DbPersonalRemarkManager(DbHelper.getInstance().getDBHandler());
        return mDbPersonalRemarkManager;
    }

    public synchronized DbCloudContactManager getCloudContactManager(){
        checkThread();
        if (mCloudContactManager == null)
            mCloudContactManager = new DbCloudContactManager( DbHelper.getInstance().getDBHandler());
        return mCloudContactManager;
    }

    public synchronized DbVoteManager getVoteManager(){
        checkThread();
        if (mDbVoteManager == null)
            mDbVoteManager = new DbVoteManager( DbHelper.getInstance().getDBHandler());
        return mDbVoteManager;
    }

    /**
     * Of all the managers, only this one gets its own recycle() call in recycle() before being
     * dropped.
     */
    public synchronized DbContactManager getContactManager(){
        checkThread();
        if (mContactManager == null)
            mContactManager = new DbContactManager( DbHelper.getInstance().getDBHandler());
        return mContactManager;
    }

    public synchronized DbConversationManager getConversationManager(){
        checkThread();
        if (mConversationManager == null)
            mConversationManager = new DbConversationManager( DbHelper.getInstance().getDBHandler());
        return mConversationManager;
    }

    public synchronized DbGroupMessageManager getGroupMessageManager(){
        checkThread();
        if (mGroupMessageManager == null)
            mGroupMessageManager = new DbGroupMessageManager( DbHelper.getInstance().getDBHandler());
        return mGroupMessageManager;
    }

    public synchronized DbSingleMessageManager getSingleMessageManager(){
        checkThread();
        if (mSingleMessageManager == null)
            mSingleMessageManager = new DbSingleMessageManager( DbHelper.getInstance().getDBHandler());
        return mSingleMessageManager;
    }

    public synchronized DbDealMessageManager getDealMessageManager(){
        checkThread();
        if (mDbDealMessageManager == null)
            mDbDealMessageManager = new DbDealMessageManager( DbHelper.getInstance().getDBHandler());
        return mDbDealMessageManager;
    }

    /**
     * Unlike the getters above, this one and the six after it skip checkThread(), so calling them
     * never triggers a reset. They are still cleared when another getter's check fails or
     * recycle() runs, and only then does the next call build a fresh one.
     */
    public synchronized DbCircleManager getCircleManager(){
        // Built with no handler argument, so rebuilding it after a reset does not tie it to
        // DbHelper's current handler.
        if (mDbCircleManager == null)
            mDbCircleManager = new DbCircleManager();
        return mDbCircleManager;
    }

    public synchronized DbMeetingInviteManager getMeetingInviteManager(){
        if (mMeetingInviteManager == null)
            mMeetingInviteManager = new DbMeetingInviteManager();
        return mMeetingInviteManager;
    }

    public synchronized DbTeamRemindManager getTeamRemindManager(){
        if (mTeamRemindManager == null)
            mTeamRemindManager = new DbTeamRemindManager();
        return mTeamRemindManager;
    }

    public synchronized DbCalendarManager getCalendarManager(){
        if (mCalendarManager == null)
            mCalendarManager = new DbCalendarManager();
        return mCalendarManager;
    }

    public synchronized DbRoomManager getDbRoomManager(){
        if (mDbRoomManager == null)
            mDbRoomManager = new DbRoomManager();
        return mDbRoomManager;
    }

    public synchronized DbTeamScheduleManager getTeamScheduleManager(){
        if (mTeamScheduleManager == null)
            mTeamScheduleManager = new DbTeamScheduleManager();
        return mTeamScheduleManager;
    }

    public synchronized DbHolidayManager getHolidayManager(){
        if (mHolidayManager == null)
            mHolidayManager = new DbHolidayManager();
        return mHolidayManager;
    }

    /**
     * Back to the checked form: the thread check may clear all cached managers, not only this one.
     */
    public synchronized DbGroupMemberManager getGroupMemberManager(){
        checkThread();
        if (mMemberManager == null)
            mMemberManager = new DbGroupMemberManager( DbHelper.getInstance().getDBHandler());
        return mMemberManager;
    }

    public synchronized DbGroupManager getGroupManager(){
        checkThread();
        if (mGroupManager == null)
            mGroupManager = new DbGroupManager( DbHelper.getInstance().getDBHandler());
        return mGroupManager;
    }

    public synchronized DbSingleConverManager getSingleManager(){
        checkThread();
        if (mSingleManager == null)
            mSingleManager = new DbSingleConverManager( DbHelper.getInstance().getDBHandler());
        return mSingleManager;
    }

    public synchronized DbPublicServiceManager getPublicServiceManager(){
        checkThread();
        if (mDbPublicServiceManager == null)
            mDbPublicServiceManager = new DbPublicServiceManager( DbHelper.getInstance().getDBHandler());
        return mDbPublicServiceManager;
    }

    public synchronized DbRolodexManager getDbRolodexManager(){
        checkThread();
        if (mDbRolodexManger == null)
            mDbRolodexManger = new DbRolodexManager( DbHelper.getInstance().getDBHandler());
        return mDbRolodexManger;
    }

    public synchronized DbFrequentManager getFrequentManager(){
        checkThread();
        if (mDbFrequentManager == null)
            mDbFrequentManager = new DbFrequentManager( DbHelper.getInstance().getDBHandler());
        return mDbFrequentManager;
    }

    /**
     * Calls checkThread() even though the manager takes no handler, so calling this getter can
     * still reset every other cached manager when the check fails.
     */
    public synchronized DbWorkbenchManager getDbWorkbenchManager(){
        checkThread();
        if (mDbWorkbenchManager == null)
            mDbWorkbenchManager = new DbWorkbenchManager();
        return mDbWorkbenchManager;
    }

    /**
     * Same as above: no handler is passed, but a failed check here still clears the whole cache.
     */
    public synchronized DbTeamRemarkManager getDbTeamRemarkManager(){
        checkThread();
        if (mDbTeamRemarkManager == null)
            mDbTeamRemarkManager = new DbTeamRemarkManager();
        return mDbTeamRemarkManager;
    }

    /**
     * Delegates straight to DbHelper and, unlike the getters, neither locks this instance nor
     * touches the cached managers.
     */
    public void start() {
        DbHelper.getInstance().start();
    }

    public synchronized DBTaskManager getDBTaskManager(){
        checkThread();
        // Braced form of the same lazy build, with identical behaviour to the unbraced getters.
        if (mDBTaskManager == null) {
            mDBTaskManager = new DBTaskManager( DbHelper.getInstance().getDBHandler());
        }
        return mDBTaskManager;
    }

    public synchronized DbDiskManagerV2 getDbDiskManager(){
        checkThread();
        if (mDbDiskManager == null) {
            mDbDiskManager = new DbDiskManagerV2( DbHelper.getInstance().getDBHandler());
        }
        return mDbDiskManager;
    }

    public synchronized DBGroupFileManager getDBGroupFileManager() {
        checkThread();
        if (mDBGroupFileManager == null) {
            mDBGroupFileManager = new DBGroupFileManager( DbHelper.getInstance().getDBHandler());
        }
        return mDBGroupFileManager;
    }

    public synchronized DBTaskCommentManager getDBTaskCommentManager(){
        checkThread();
        if (mDBTaskCommentManager == null) {
            mDBTaskCommentManager = new DBTaskCommentManager( DbHelper.getInstance().getDBHandler());
        }
        return mDBTaskCommentManager;
    }

    public synchronized DbOpenAccountManager getOpenAccountManager() {
        checkThread();
        if (mOpenAccountManager == null) {
            mOpenAccountManager = new DbOpenAccountManager(DbHelper.getInstance().getDBHandler());
        }
        return mOpenAccountManager;
    }

    /**
     * Synchronized like the getters above, so the field is read and written while holding this
     * object's lock.
     */
    public synchronized DbMemoManager getDbMemoManager() {
        // As in the other checked getters, a failed check sets mDbMemoManager to null, so the test
        // below then builds a new one.
        checkThread();
        if (mDbMemoManager == null) {
            mDbMemoManager = new DbMemoManager();
        }
        return mDbMemoManager;
    }

    /**
     * Built without a handler, like getDbMemoManager().
     */
    public synchronized DbCollectionManager getDbCollectionManager(){
        // Although it takes no handler, this check can still wipe every cached manager.
        checkThread();
        if (mDbCollectionManager == null) {
            mDbCollectionManager = new DbCollectionManager();
        }
        return mDbCollectionManager;
    }

    /**
     * Built from DbHelper's current handler after the thread check.
     */
    public synchronized DbCustomSmileManager getDbCustomSmileManager(){
        // The handler is read only when the field is null, so a manager that survives a passing
        // check keeps the handler it was built with.
        checkThread();
        if (mDbCustomSmileManager == null) {
            mDbCustomSmileManager = new DbCustomSmileManager(DbHelper.getInstance().getDBHandler());
        }
        return mDbCustomSmileManager;
    }

    /**
     * Built from the current handler after the thread check.
     */
    public synchronized DbOrgKeyManager getOrgKeyManager(){
        // Runs first so that, after a failed check, the null test below is true and a fresh
        // manager is built.
        checkThread();
        if (mOrgKeyManager == null) {
            mOrgKeyManager = new DbOrgKeyManager(DbHelper.getInstance().getDBHandler());
        }
        return mOrgKeyManager;
    }

    /**
     * Built from the current handler after the thread check.
     */
    public synchronized DbSignManager getDbSignManager(){
        checkThread();
        if (mDbSignManager == null) {
            mDbSignManager = new DbSignManager(DbHelper.getInstance().getDBHandler());
        }
        return mDbSignManager;
    }

    /**
     * Built from the current handler after the thread check.
     */
    public synchronized DbAppOrderManager getDbAppOrderManager(){
        // Same check-then-build order as every handler-based getter.
        checkThread();
        if (mDbAppOrderManager == null) {
            mDbAppOrderManager = new DbAppOrderManager(DbHelper.getInstance().getDBHandler());
        }
        return mDbAppOrderManager;
    }

    /**
     * 检查线程是不是异常线程,如果异常得话就重新获取
     */
    private synchronized void checkThread() {
        // Nothing in this class decides what makes the check fail; that rule lives in DbHelper,
        // and this class only reacts to a false result by emptying its cache.
        if (!DbHelper.getInstance().checkThread()) {
            // Clears all managers rather than only the one being requested, so none keeps a
            // handler from before the failed check. checkThread() is synchronized and is called
            // from synchronized getters, which is allowed because the lock on this instance is
            // re-entrant.
            setNUll();
        }
    }

    /**
     * Not synchronized and not thread-checked: it returns whatever session DbHelper holds, without
     * building or caching anything here.
     */
    public DaoSession getDaoSession(){
        return DbHelper.getInstance().getDaoSession();
    }

    /**
     * Synchronized so that no getter can rebuild a manager from the old handler while the helper
     * is being recycled and the cache cleared.
     */
    public synchronized void recycle() {
        // The helper is recycled first; any getter call after this method builds its manager from
        // whatever getDBHandler() returns at that point.
        DbHelper.getInstance().recycle();
        // The null guard covers the case where the contact manager was never requested or was
        // already cleared, so recycle() can be called repeatedly without failing here.
        if (mContactManager != null)
            mContactManager.recycle();
        // Drops the remaining managers without calling anything on them; they are simply no longer
        // returned by the getters.
        setNUll();
    }

    /**
     * Not synchronized itself: it is called only from checkThread() and recycle(), both of which
     * already hold this instance's lock, so the writes below happen under that lock.
     */
    private void setNUll() {
        // Every manager field declared above is reset in this list, so a new field added to the
        // class must also be added here, or it would keep a stale manager across resets.
        mContactManager = null;
        mSingleMessageManager = null;
        mDbDealMessageManager = null;
        mGroupMessageManager = null;
        mConversationManager = null;
        mMemberManager = null;
        mDbCircleManager = null;
        mMeetingInviteManager = null;
        mTeamRemindManager = null;
        mCalendarManager = null;
        mDbRoomManager = null;
        mTeamScheduleManager = null;
        mHolidayManager = null;
        mGroupManager = null;
        mSingleManager = null;
        mDbPublicServiceManager = null;
        mDbRolodexManger = null;
        mDbVoteManager = null;
        mDbFrequentManager = null;
        mCloudContactManager = null;
        mDBTaskManager = null;
        mDbDiskManager = null;
        mDBTaskCommentManager = null;
        mOpenAccountManager = null;
        mDbCustomizeManager = null;
        mDbWorkbenchManager = null;
        mDbTeamRemarkManager = null;
        mDbMemoManager = null;
        mDbCollectionManager = null;
        mDbCustomSmileManager = null;
        mDbPersonalRemarkManager = null;
        mOrgKeyManager = null;
        mDbSignManager = null;
        mDbAppInfoManager = null;
        mGroupJoinManager = null;
        mDbAppOrderManager = null;
        mDbFunctionManager = null;
        mDbSmallAppManager = null;
        mDbAdvertManager = null;
        // After this, each getter's null test is true on its next call, so every manager is
        // rebuilt on demand rather than all at once.
        mDBGroupFileManager = null;
    }

}
