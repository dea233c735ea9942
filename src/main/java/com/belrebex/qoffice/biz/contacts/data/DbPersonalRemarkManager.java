/*
 * Stores personal remarks, each tied to a user id and an organization id. insert and delete are
 * posted to the handler given to the constructor. The single-result get and getShouldDeletOorgIds
 * read on the caller's thread. The callback overload of get queries on the handler's thread and
 * then passes the result through Handlers.postMain. getShouldDeletOorgIds returns organization
 * ids, which is the kind of id that delete matches.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RemarkEntityDao;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class DbPersonalRemarkManager {

    private Handler mHandler;

    public DbPersonalRemarkManager(Handler handler) {
        mHandler = handler;
    }

    public void insert(final List<RemarkEntity> remarks) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getRemarkEntityDao().insertOrReplaceInTx(remarks);
                }
            }
        });
    }

    public void insert(final RemarkEntity remark) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getRemarkEntityDao().insertOrReplace(remark);
                }
            }
        });
    }

    public RemarkEntity get(long orgId, String uid) {
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if (mDaoSession != null) {
            // Matches on both uid and orgId. greenDAO's unique() returns null when no row matches
            // and throws when more than one row does.
            RemarkEntity remarkEntity = mDaoSession.getRemarkEntityDao().queryBuilder()
                    .where(RemarkEntityDao.Properties.Uid.eq(uid), RemarkEntityDao.Properties.OrgId.eq(orgId))
                    .unique();
            return remarkEntity;
        }
        return null;
    }

    /**
     * The callback is always called, and never with null: it gets an empty list when there is no
     * session or no row matches.
     */
    public void get(final long orgid, final String uid, final ApiCallback<List<RemarkEntity>> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                final List<RemarkEntity> remarkEntities = new ArrayList<RemarkEntity>();
                if (mDaoSession != null) {
                    List<RemarkEntity> remarkList = mDaoSession.getRemarkEntityDao().queryBuilder()
                            .where(RemarkEntityDao.Properties.Uid.eq(uid), RemarkEntityDao.Properties.OrgId.eq(orgid))
                            .build().list();
                    if (remarkList != null && remarkList.size() > 0) {
                        remarkEntities.addAll(remarkList);
                    }
                }

                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(remarkEntities);
                    }
                });
            }
        });
    }

    /**
     * Collects, without duplicates, the organization ids of stored remarks whose organization is
     * not in orgIds. For example, remarks with organization ids 1, 2, 2 and 3 and orgIds [1] give
     * [2, 3].
     */
    public ArrayList<Long> getShouldDeletOorgIds(List<Long> orgIds) {
        ArrayList<Long> allOrgIds = new ArrayList();
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if (mDaoSession != null) {
            List<RemarkEntity> remarkEntities = mDaoSession.getRemarkEntityDao().queryBuilder().where(RemarkEntityDao.Properties.OrgId.notIn(orgIds)).build().list();
            for (RemarkEntity remarkEntity : remarkEntities) {
                if (!allOrgIds.contains(remarkEntity.getOrgId())) {
                    allOrgIds.add(remarkEntity.getOrgId());
                }
            }
        }

        return allOrgIds;
    }

    public void delete(final List<Long> uids){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session=DatabaseManager.getInstance().getDaoSession();
                if(session !=null ){
                    // The given ids are compared with the OrgId column, so every remark of each
                    // listed organization is removed.
                    DeleteQuery<RemarkEntity> deleteQuery = session.getRemarkEntityDao().queryBuilder().where(RemarkEntityDao.Properties.OrgId.in(uids)).buildDelete();
                    if(deleteQuery != null ){
                        // Deletes the rows in the database but leaves any matching entities
                        // already cached by the session in place.
                        deleteQuery.executeDeleteWithoutDetachingEntities();
                    }
                }
            }
        });
    }


}
