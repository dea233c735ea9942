/*
 * Stores and reads work-circle feeds and their comments in the local database through the
 * DaoSession held by DatabaseManager. Each method looks up the session afresh. When the session is
 * null, a method does nothing or returns an empty list, so writes made before the database is
 * ready are dropped silently. Deletes first query the matching rows and remove them in one
 * transaction, but only if any rows were found. The two page queries use an id cursor rather than
 * a row offset. setLike reads one feed row, changes its like list and count, and writes it back.
 */
package com.belrebex.qoffice.biz.circle.data.local;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.WorkCircleCommentEntity;
import com.belrebex.base.core.db.entity.WorkCircleFeedEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkCircleCommentEntityDao;
import com.belrebex.base.core.db.generator.WorkCircleFeedEntityDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no fields, so one instance can serve any caller; each call works only against the session
 * that exists at that moment.
 */
public class DbCircleManager {

    public DbCircleManager() {
    }

    /**
     * Uses plain insert, while insertOrReplaceFeed uses insertOrReplace to overwrite a row that
     * has the same key.
     */
    public void insert(WorkCircleFeedEntity entity) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getWorkCircleFeedEntityDao().insert(entity);
        }
    }

    /**
     * Deletes only the listed feeds that belong to orgId; rows of another organization with a
     * matching FeedId are left alone.
     */
    public void deleteFeeds(long orgId, List<Long> feedIds) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            List<WorkCircleFeedEntity> infos = session.getWorkCircleFeedEntityDao()
                    .queryBuilder()
                    .where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                            WorkCircleFeedEntityDao.Properties.FeedId.in(feedIds))
                    .build().list();
            if (CollectionsUtil.isNotEmpty(infos)) {
                session.getWorkCircleFeedEntityDao().deleteInTx(infos);
            }
        }
    }

    public void deleteFeed(long orgId, long feedId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            List<WorkCircleFeedEntity> infos = session.getWorkCircleFeedEntityDao()
                    .queryBuilder()
                    .where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                            WorkCircleFeedEntityDao.Properties.FeedId.eq(feedId))
                    .build().list();
            if (CollectionsUtil.isNotEmpty(infos)) {
                session.getWorkCircleFeedEntityDao().deleteInTx(infos);
            }
        }
    }

    /**
     * A commentId of -1 removes every comment of the feed; any other value removes only the
     * comment with that id. Rows are matched by feedId alone, with no organization filter.
     */
    public void deleteComment(long feedId, int commentId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            List<WorkCircleCommentEntity> infos;
            if (commentId == -1) {
                infos = session.getWorkCircleCommentEntityDao()
                        .queryBuilder()
                        .where(WorkCircleCommentEntityDao.Properties.FeedId.eq(feedId))
                        .build().list();
            } else {
                infos = session.getWorkCircleCommentEntityDao()
                        .queryBuilder()
                        .where(WorkCircleCommentEntityDao.Properties.FeedId.eq(feedId),
                                WorkCircleCommentEntityDao.Properties.CommentId.eq(commentId))
                        .build().list();
            }
            if (CollectionsUtil.isNotEmpty(infos)) {
                session.getWorkCircleCommentEntityDao().deleteInTx(infos);
            }
        }
    }

    public void insertOrReplaceFeed(WorkCircleFeedEntity entity) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getWorkCircleFeedEntityDao().insertOrReplace(entity);
        }
    }

    /**
     * Despite its name, this uses insertOrReplace, so saving a comment again with an existing key
     * overwrites the old row.
     */
    public void insertComment(WorkCircleCommentEntity entity) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getWorkCircleCommentEntityDao().insertOrReplace(entity);
        }
    }

    /**
     * Writes the whole list in one transaction through insertOrReplaceInTx.
     */
    public void insertOrReplaceComments(List<WorkCircleCommentEntity> entity) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            session.getWorkCircleCommentEntityDao().insertOrReplaceInTx(entity);
        }
    }

    /**
     * Returns the next page of an organization's feeds, newest first. It selects rows with FeedId
     * strictly below feedId, sorts them by FeedId descending and returns at most offset rows, so
     * offset is the page size, not a skip count. Example: feedId 100 and offset 10 yield up to 10
     * feeds with ids 99 and below; the next call passes the last id returned. To start from the
     * newest feed, feedId must exceed every stored id. An empty or null userId lists feeds from
     * all users; any other value lists only that user's feeds.
     */
    public List<WorkCircleFeedEntity> queryFeedsByPage(long orgId, long feedId, String userId, int offset) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            if (TextUtils.isEmpty(userId)) {
                return session.getWorkCircleFeedEntityDao()
                        .queryBuilder()
                        .where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                                WorkCircleFeedEntityDao.Properties.FeedId.lt(feedId))
                        .orderDesc(WorkCircleFeedEntityDao.Properties.FeedId)
                        .limit(offset)
                        .build().list();
            } else {
                return session.getWorkCircleFeedEntityDao()
                        .queryBuilder()
                        .where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                                WorkCircleFeedEntityDao.Properties.UserId.eq(userId),
                                WorkCircleFeedEntityDao.Properties.FeedId.lt(feedId))
                        .orderDesc(WorkCircleFeedEntityDao.Properties.FeedId)
                        .limit(offset)
                        .build().list();
            }
        }
        // Collections.emptyList() is immutable, so callers must not add to this result.
        return Collections.emptyList();
    }

    /**
     * Returns up to offset comments of one feed whose CommentId is greater than commentId; the
     * query sets no sort order. CircleMapper.transFromFeedEntity calls it with commentId 0 and
     * offset 10.
     */
    public List<WorkCircleCommentEntity> queryCommentsByPage(long feedId, long commentId, int offset) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            return session.getWorkCircleCommentEntityDao()
                    .queryBuilder()
                    .where(WorkCircleCommentEntityDao.Properties.FeedId.eq(feedId),
                            WorkCircleCommentEntityDao.Properties.CommentId.gt(commentId))
                    .limit(offset)
                    .build().list();
        }
        return Collections.emptyList();
    }

    /**
     * Likes (isLike true) or unlikes the feed for the current account: the account is appended to
     * or removed from the JSON likeUsers list and likeNum moves by one. A like of a feed the
     * account already likes, or an unlike of one it does not, changes nothing. unique() expects
     * at most one row for the org and feed pair.
     */
    public void setLike(long orgId,long feedId, boolean isLike) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            WorkCircleFeedEntity feedEntity = session.getWorkCircleFeedEntityDao().queryBuilder()
                    .where(WorkCircleFeedEntityDao.Properties.OrgId.eq(orgId),
                            WorkCircleFeedEntityDao.Properties.FeedId.eq(feedId))
                    .build().unique();
            if (feedEntity != null) {
                // likeUsers holds the JSON text of a List<SimpleUser>. An empty or missing parse
                // result is replaced with a fresh ArrayList so that add and remove below can run.
                List<SimpleUser> users = CommonUtils.parseJson(feedEntity.getLikeUsers(), new TypeToken<List<SimpleUser>>() {
                });
                if (CollectionsUtil.isEmpty(users)) {
                    users = new ArrayList<>();
                }
                SimpleUser user = new SimpleUser(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName());
                // Acts only when the request differs from the current state; contains and remove
                // compare users through SimpleUser.equals. Example: likeNum is 3, the account is
                // absent and isLike is true, so true != false holds, likeNum becomes 4 and the
                // account is appended.
                if (isLike != users.contains(user)) {
                    feedEntity.setLikeNum(feedEntity.getLikeNum() + (isLike ? 1 : -1));
                    if (isLike) {
                        users.add(user);
                    } else {
                        users.remove(user);
                    }
                }
                // The list is serialized again and the row updated even when nothing changed.
                feedEntity.setLikeUsers(Jsons.toJson(users));

                session.getWorkCircleFeedEntityDao().update(feedEntity);
            }
        }
    }
}
