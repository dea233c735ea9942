/*
 * Reads and writes the local rolodex tables through the greenDAO session held by the
 * DatabaseManager singleton: business cards (RolodexInfo), upload-queue cards (BCradInfo) and card
 * groups (RolodexGroupEntity). Every mutating method posts a Runnable to the Handler given to the
 * constructor and returns at once. Those writes run later on that handler's thread, in the order
 * they were posted, so a read made right after a write call may not see it yet. Reads run on the
 * caller's thread, except getRolodexInfoByPhone, which waits until subscription. Each method
 * fetches the session afresh and, when it is null, does nothing or returns an empty list, null or
 * an empty Optional.
 */
package com.belrebex.qoffice.biz.rolodex.data;

import android.os.Handler;

import com.annimon.stream.Optional;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.BCradInfoDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RolodexGroupEntityDao;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.db.generator.RolodexInfoDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;

public class DbRolodexManager {

    public static final int TYPE_PHONE = 1;

    public static final String TYPE = "type";
    public static final String NAME = "name";
    /**
     * Receives every write as a posted Runnable, so all writes share one queue and run one after
     * another on this handler's looper thread.
     */
    private Handler mHandler;

    public DbRolodexManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Inserts one card, or replaces the row with the same key, and leaves every other row
     * untouched.
     */
    public void refresh(final RolodexInfo rolodexInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession == null) {
                    return;
                }
                RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
                rolodexInfoDao.insertOrReplaceInTx(rolodexInfo);
            }
        });
    }

    /**
     * Rebuilds the upload queue in two steps. It first bulk-deletes each BCradInfo row whose
     * status is neither upload_failed nor upload, so cards still uploading or failed survive. It
     * then inserts or replaces the given list in one transaction, and a list item that shares a
     * key with a kept row overwrites that row.
     */
    public void refreshUpload(final List<BCradInfo> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession == null) {
                    return;
                }
                BCradInfoDao bCradInfoDao = mDaoSession.getBCradInfoDao();
                // The bulk delete runs as SQL, so entities already loaded from the deleted rows
                // stay in the session cache.
                bCradInfoDao.queryBuilder()
                        .where(BCradInfoDao.Properties.Status.notEq(UploadState.upload_failed),
                                BCradInfoDao.Properties.Status.notEq(UploadState.upload))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();

                bCradInfoDao.insertOrReplaceInTx(list);
            }
        });
    }

    /**
     * Replaces the whole card table with the given list: deleteAll first, then the insert as a
     * separate step, so an empty list leaves the table empty.
     */
    public void refresh(final List<RolodexInfo> rolodexInfos) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession == null) {
                    return;
                }
                RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
                rolodexInfoDao.deleteAll();
                rolodexInfoDao.insertOrReplaceInTx(rolodexInfos);
            }
        });
    }

    /**
     * Saves a single upload-queue card by insert or replace; unlike refreshUpload, the other
     * queued rows are kept.
     */
    public void updateBcardInfo(final BCradInfo bCradInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession == null) {
                    return;
                }
                BCradInfoDao bCradInfoDao = mDaoSession.getBCradInfoDao();
                bCradInfoDao.insertOrReplaceInTx(bCradInfo);
            }
        });

    }

    /**
     * Matches Content with SQL LIKE, using key exactly as given, so the caller must supply any %
     * or _ wildcards. With none, only content equal to key matches. The result is always a new
     * list, empty when there is no session or no match.
     */
    public List<RolodexInfo> findCurrentUserAllCardbyKey(String key) {
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        List<RolodexInfo> res = new ArrayList<RolodexInfo>();
        if (mDaoSession != null) {

            RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
            Query<RolodexInfo> query = rolodexInfoDao.queryBuilder()
                    .where(RolodexInfoDao.Properties.Content.like(key))
                    .build();

            List<RolodexInfo> rolodexInfos = query.list();
            if (rolodexInfos != null && rolodexInfos.size() > 0) {
                res.addAll(rolodexInfos);
            }

        }
        return res;
    }

    //获取名片夹所有条目
    public List<RolodexInfo> queryRolodexList() {
        // Returns all cards, newest CreateDate first, or an empty list when there is no session.
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if (mDaoSession != null) {
            RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
            return rolodexInfoDao.queryBuilder()
                    .orderDesc(RolodexInfoDao.Properties.CreateDate).build().list();
        } else {
            return new ArrayList<RolodexInfo>();
        }
    }

    //获取所有上传的名片
    public List<BCradInfo> queryUploadList() {
        // Returns the whole upload queue, newest Date first. It returns null rather than an empty
        // list when there is no session, so callers must check for null.
        if (DatabaseManager.getInstance().getDaoSession() != null) {
            BCradInfoDao bCradInfoDao = DatabaseManager.getInstance().getDaoSession().getBCradInfoDao();
            List<BCradInfo> infos = bCradInfoDao.queryBuilder()
                    .orderDesc(BCradInfoDao.Properties.Date)
                    .build()
                    .list();
            return infos;
        } else {
            return null;
        }
    }

    /**
     * Keeps only cards whose Status column equals the string form of upload_succeed; returns null
     * when there is no session.
     */
    public List<BCradInfo> queryUploadedUploadList() {
        if (DatabaseManager.getInstance().getDaoSession() != null) {
            BCradInfoDao bCradInfoDao = DatabaseManager.getInstance().getDaoSession().getBCradInfoDao();
            List<BCradInfo> infos = bCradInfoDao.queryBuilder()
                    .where(BCradInfoDao.Properties.Status.eq(UploadState.upload_succeed.toString()))
                    .build()
                    .list();
            return infos;
        } else {
            return null;
        }
    }


    /**
     * Looks up cards by cardId and converts the first match to a view object with RolodexUtils;
     * returns null when there is no session or no row matches.
     */
    public RolodexInfoVo queryVo(String cardId) {
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        RolodexInfo rolodexInfo = null;
        if (mDaoSession != null) {
            RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
            Query<RolodexInfo> query = rolodexInfoDao.queryBuilder()
                    .where(RolodexInfoDao.Properties.CardId.eq(cardId))
                    .build();

            List<RolodexInfo> rolodexInfos = query.list();
            if (rolodexInfos.size() > 0) {
                rolodexInfo = query.list().get(0);
            } else {
                rolodexInfo = null;
            }
        }
        if (rolodexInfo != null) {
            return RolodexUtils.changeRolodexInfoToVo(rolodexInfo);
        } else {
            return null;
        }
    }

    /**
     * Returns the first upload-queue card whose UuId equals uuId, or null when none matches or
     * there is no session.
     */
    public BCradInfo queryBCardById(String uuId) {
        DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
        if (mDaoSession != null) {
            BCradInfoDao bCradInfoDao = mDaoSession.getBCradInfoDao();
            Query<BCradInfo> query = bCradInfoDao.queryBuilder()
                    .where(BCradInfoDao.Properties.UuId.eq(uuId)).build();

            if (query.list().size() > 0) {
                return query.list().get(0);
            }

        }
        return null;
    }

    /**
     * Deletes the row matching the entity's key once the handler runs the posted task.
     */
    public void delete(final BCradInfo bCradInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    BCradInfoDao bCradInfoDao = mDaoSession.getBCradInfoDao();
                    bCradInfoDao.delete(bCradInfo);
                }
            }
        });
    }

    /**
     * Bulk-deletes every card row with this cardId; entities already loaded for those rows stay in
     * the session cache.
     */
    public void deleteCard(final String cardId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
                    rolodexInfoDao.queryBuilder()
                            .where(RolodexInfoDao.Properties.CardId.eq(cardId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        });

    }

    /**
     * Works like the single-id form but uses SQL IN, so one statement removes the rows for every
     * id in the list.
     */
    public void deleteCard(final List<String> cardId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
                    rolodexInfoDao.queryBuilder()
                            .where(RolodexInfoDao.Properties.CardId.in(cardId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Clears the card table only; upload-queue and group rows are kept.
     */
    public void deleteAll() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    RolodexInfoDao rolodexInfoDao = mDaoSession.getRolodexInfoDao();
                    rolodexInfoDao.deleteAll();
                }
            }
        });
    }

    /**
     * Moves each listed card to groupId with raw SQL instead of loading and saving entities.
     */
    public void updateGroupbyCardId(final List<String> cardId, final Long groupId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    // Builds an UPDATE on ROLODEX_INFO that sets the group column where the card
                    // id column equals a placeholder; values bind in that order, groupId first and
                    // card id second.
                    String sql = SqlUtils.createSqlUpdate("ROLODEX_INFO",
                            new String[]{RolodexInfoDao.Properties.GroupId.columnName},
                            new String[]{RolodexInfoDao.Properties.CardId.columnName});
                    for (int i = 0; i < cardId.size(); i++) {
                        // Runs one statement per card id and binds groupId as decimal text, so 7
                        // becomes "7".
                        mDaoSession.getRolodexInfoDao().getDatabase().execSQL(sql, new String[]{groupId + "", cardId.get(i)});
                    }
                    // Raw SQL goes around the session's entity cache, so clearing the cache makes
                    // later loads read the new group ids instead of stale cached entities.
                    mDaoSession.clear();
                }
            }
        });

    }

    /**
     * Replaces all group rows with the given list: it deletes them all, then inserts or replaces
     * the list in a transaction.
     */
    public void replaceGroup(final List<RolodexGroupEntity> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getRolodexGroupEntityDao().deleteAll();
                    mDaoSession.getRolodexGroupEntityDao().insertOrReplaceInTx(list);
                }
            }
        });
    }

    /**
     * Builds the entity inside the Runnable from groupId and name, with null as the first
     * constructor argument, then inserts it or replaces a conflicting row.
     */
    public void insertorupdate(final long groupId, final String name) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RolodexGroupEntity entity = new RolodexGroupEntity(null, groupId, name);
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getRolodexGroupEntityDao().insertOrReplace(entity);
                }
            }
        });
    }

    /**
     * Removes the groups whose GroupId equals groupId; cards that still carry that group id are
     * not changed.
     */
    public void delete(final long groupId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession mDaoSession = DatabaseManager.getInstance().getDaoSession();
                if (mDaoSession != null) {
                    mDaoSession.getRolodexGroupEntityDao().queryBuilder()
                            .where(RolodexGroupEntityDao.Properties.GroupId.eq(groupId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Returns the groups with a non-null GroupId, or null (not an empty list) when there is no
     * session.
     */
    public List<RolodexGroupEntity> getGroupList() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<RolodexGroupEntity> list = null;
        if (daoSession != null) {
            Query<RolodexGroupEntity> query = daoSession.getRolodexGroupEntityDao().queryBuilder()
                    .where(RolodexGroupEntityDao.Properties.GroupId.isNotNull())
                    .build();
            if (query != null) {
                list = query.list();
            }
        }
        return list;
    }

    /**
     * Returns the first group with the given GroupId, or null when none exists or there is no
     * session.
     */
    public RolodexGroupEntity getGroup(long groupId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<RolodexGroupEntity> list = null;
        if (daoSession != null) {
            Query<RolodexGroupEntity> query = daoSession.getRolodexGroupEntityDao().queryBuilder()
                    .where(RolodexGroupEntityDao.Properties.GroupId.eq(groupId))
                    .build();
            if (query != null) {
                list = query.list();
                if (list != null && list.size() > 0)
                    return list.get(0);
            }
        }
        return null;
    }

    /**
     * Returns a cold Observable: the query runs again on each subscription, on the thread that
     * subscribes, and emits exactly one Optional before completing.
     */
    public Observable<Optional<RolodexInfo>> getRolodexInfoByPhone(String phone) {
        return Observable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            RolodexInfo rolodexInfo = null;
            if (daoSession != null) {
                // The pattern wraps phone in | on both sides, so phone 123 matches a WorkPhones
                // value containing |123|, such as |555|123|, but not |1234|. unique() throws when
                // more than one row matches, and RxJava then passes that error to onError.
                rolodexInfo = daoSession.getRolodexInfoDao().
                        queryBuilder().where(RolodexInfoDao.Properties.WorkPhones.like("%|" + phone + "|%"))
                        .unique();
            }
            // No match, or no session, becomes an empty Optional rather than null, because RxJava
            // 2 rejects null items.
            emitter.onNext(Optional.ofNullable(rolodexInfo));
            emitter.onComplete();
        });
    }
}
