/*
 * Keeps the local greenDAO cache of votes: it upserts, prunes, pages through and deletes
 * VoteEntity rows, and maps query results to VoteVo through VoteMapper. Every method first fetches
 * the DaoSession from the DatabaseManager singleton and does nothing, or returns an empty list,
 * when that session is null. A VoteStatus of 1 is what the history queries select, and any other
 * value counts as in progress, so the pruning, paging and reactive queries all split rows on that
 * one value. Per-user progress lives in UserStatus, which setStatus changes in one of the two
 * modes named by the TYPE_ constants.
 */
package com.belrebex.qoffice.biz.vote.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.VoteEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.model.mapper.VoteMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DbVoteManager {

    private Handler mHandler;

    /**
     * Modes for setStatus: TYPE_SET_READ writes only over a UserStatus of 0, TYPE_SET_HAVE_VOTE
     * always writes, and any other value leaves the row alone.
     */
    public static final int TYPE_SET_READ = 1;
    public static final int TYPE_SET_HAVE_VOTE = 2;

    public DbVoteManager(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Inserts the single entity, or replaces the row with the same key, in one transaction.
     */
    public void refresh(VoteEntity entity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            VoteEntityDao voteEntityDao = daoSession.getVoteEntityDao();
            voteEntityDao.insertOrReplaceInTx(entity);
        }
    }

    /**
     * Makes one category of the cache match a fresh server list: rows in that category whose
     * VoteId is absent from entities are deleted, then entities are upserted. Example with
     * isHistory false: cached in-progress ids {5, 7} and entities {7, 9} delete 5, replace 7 and
     * insert 9, while history rows are untouched.
     */
    public void refresh(boolean isHistory, List<VoteEntity> entities) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Long> uids = new ArrayList<>();
            for (VoteEntity outline : entities) {
                uids.add(outline.getVoteId());
            }
            // Bulk delete without detaching, so entity objects already held in the session's
            // identity scope are not cleared.
            daoSession.getVoteEntityDao().queryBuilder()
                    .where(isHistory ? VoteEntityDao.Properties.VoteStatus.eq(1) : VoteEntityDao.Properties.VoteStatus.notEq(1), VoteEntityDao.Properties.VoteId.notIn(uids))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            update(entities);
        }
    }

    public void update(List<VoteEntity> entities) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            VoteEntityDao voteEntityDao = daoSession.getVoteEntityDao();
            voteEntityDao.insertOrReplaceInTx(entities);
        }
    }

    public List<VoteVo> queryVoteList(int limit, int offset) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Pages over all rows by CreatedTime, newest first, then moves status-1 rows behind
            // the rest while keeping each group's order; the reorder happens only within this
            // page. Example: a page [A(0), B(1), C(0)] returns [A, C, B].
            List<VoteEntity> voteList = daoSession.getVoteEntityDao().queryBuilder()
                    .limit(limit)
                    .orderDesc(VoteEntityDao.Properties.CreatedTime)
                    .offset(offset).build().list();
            List<VoteEntity> newList = new ArrayList<>();
            List<VoteEntity> previousList = new ArrayList<>();
            if (voteList != null && voteList.size() > 0) {
                for (VoteEntity entity : voteList) {
                    if (entity.getVoteStatus() == 1) {
                        previousList.add(entity);
                    } else {
                        newList.add(entity);
                    }
                }
            }
            newList.addAll(previousList);
            return VoteMapper.INSTANCE.voteEntitytoVos(newList);
        }
        return new ArrayList<>();
    }

    public Observable<ArrayList<VoteVo>> queryDbVoteList(boolean isHistory) {
        // Deferred query: nothing is read until subscription, then one newest-first list for the
        // chosen category is emitted and the stream completes.
        return Observable.create((ObservableEmitter<ArrayList<VoteVo>> emitter) -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {
                VoteEntityDao outlineDao = daoSession.getVoteEntityDao();
                QueryBuilder<VoteEntity> voteOutlineQueryBuilder;
                if (isHistory) {
                    voteOutlineQueryBuilder = outlineDao.queryBuilder().where(VoteEntityDao.Properties.VoteStatus.eq(1)).orderDesc(VoteEntityDao.Properties.CreatedTime);
                } else {
                    voteOutlineQueryBuilder = outlineDao.queryBuilder().where(VoteEntityDao.Properties.VoteStatus.notEq(1)).orderDesc(VoteEntityDao.Properties.CreatedTime);
                }
                List<VoteEntity> voteList = voteOutlineQueryBuilder.build().list();
                emitter.onNext(VoteMapper.INSTANCE.voteEntitytoVos(voteList));
                emitter.onComplete();
            }
        });
    }

    /**
     * The status filter runs after limit and offset, so a page can be shorter than limit: with
     * limit 20 and 5 status-1 rows in the page, 15 are returned.
     */
    public List<VoteVo> queryVoteListInProgress(int limit, int offset) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<VoteEntity> voteList = daoSession.getVoteEntityDao().queryBuilder()
                    .limit(limit)
                    .orderDesc(VoteEntityDao.Properties.CreatedTime)
                    .offset(offset).build().list();
            List<VoteEntity> entities = new ArrayList<>();
            if (voteList != null && voteList.size() > 0) {
                for (VoteEntity entity : voteList) {
                    if (entity.getVoteStatus() != 1) {
                        entities.add(entity);
                    }
                }
            }
            return VoteMapper.INSTANCE.voteEntitytoVos(entities);
        }
        return new ArrayList<>();
    }


    public void deleteVote(long voteId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getVoteEntityDao().deleteByKey(voteId);
        }
    }

    public void setStatus(long voteId, int type, int userStatus) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // unique() expects at most one row per VoteId; when no row matches, the call changes
            // nothing.
            VoteEntity entity = daoSession.getVoteEntityDao().queryBuilder().where(VoteEntityDao.Properties.VoteId.eq(voteId)).unique();
            if (entity != null) {
                if (type == TYPE_SET_READ) {
                    // A read mark must not undo a later state: only a row still at UserStatus 0
                    // takes the new value.
                    if (entity.getUserStatus() == 0) {
                        entity.setUserStatus(userStatus);
                        daoSession.getVoteEntityDao().update(entity);
                    }
                } else if (type == TYPE_SET_HAVE_VOTE) {
                    entity.setUserStatus(userStatus);
                    daoSession.getVoteEntityDao().update(entity);
                }
            }
        }
    }

    /**
     * Empties the whole vote table, both categories.
     */
    public void deleteAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getVoteEntityDao().deleteAll();
        }
    }

}
