/*
 * Keeps the locally stored member rows of each group in step with the list the caller holds, using
 * the group id (cid) and member uid as the matching keys. Every write is posted to the Handler
 * given at construction, so writes run one after another on that Handler's thread, in the order
 * they were posted. Reads run at once on the calling thread. A query made right after a write call
 * may therefore not see that write yet. Each method looks up the DaoSession again on every use and
 * does nothing, or returns null, when none is available.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.base.core.db.generator.GroupMemberDao;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.ArrayList;
import java.util.List;

public class DbGroupMemberManager  {
    /**
     * Queue that receives every write as a Runnable; writes run in the order they were posted.
     */
    private Handler mHandler;

    public DbGroupMemberManager(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Full replacement of one group's members: all stored rows for cid are removed before the new
     * ones go in. An empty list therefore leaves the group with no stored members.
     */
    public void refresh(final long cid, final List<GroupMemberVo> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    GroupMemberDao groupMemberDao = daoSession.getGroupMemberDao();
                    // The delete comes first so that members missing from the new list are
                    // dropped, not kept beside it.
                    groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    if (list.size() > 0) {
                        List<GroupMember> dbList = new ArrayList<>();
                        // Copies the list at the moment the Runnable runs, not when refresh was
                        // called, so a caller that edits the list after posting can still change
                        // what gets written.
                        for (GroupMemberVo groupMemberVo : new ArrayList<>(list)) {
                            dbList.add(groupMemberVo.getFromDb());
                        }
                        groupMemberDao.insertOrReplaceInTx(dbList);
                    }
                }
            }
        });

    }

    /**
     * Merges members into whatever is already stored, without removing anyone, and the rows can
     * span several groups.
     */
    public void refresh(final List<GroupMemberVo> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    if (list.size() > 0) {
                        List<GroupMember> dbList = new ArrayList<>();
                        for (GroupMemberVo groupMemberVo : new ArrayList<>(list)) {
                            GroupMember row = groupMemberVo.getFromDb();
                            // Finds the row already stored for the same cid and uid, so the update
                            // overwrites it instead of adding a second row for that member.
                            GroupMember kept = daoSession.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(row.getCid()),
                                    GroupMemberDao.Properties.Uid.eq(row.getUid())).limit(1).unique();
                            // If a stored row is found, the row takes over its id; if none is
                            // found, the id is cleared so the row is written as a new one and
                            // cannot overwrite some other member's row.
                            row.setId(kept == null ? null : kept.getId());
                            dbList.add(row);
                        }
                        daoSession.getGroupMemberDao().insertOrReplaceInTx(dbList);
                    }
                }
            }
        });

    }

    /**
     * Returns every stored member of the group, or null when there are none. It also fills in any
     * missing pinyin on the way.
     */
    public List<GroupMemberVo> query(long cid) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMember> groupMembers = daoSession.getGroupMemberDao().queryBuilder()
                    .where(GroupMemberDao.Properties.Cid.eq(cid)).build().list();
            if (groupMembers != null && groupMembers.size() > 0) {
                List<GroupMemberVo> list = new ArrayList<>();
                List<GroupMember> updateList = null;
                for (GroupMember member : groupMembers) {
                    GroupMemberVo groupMember = new GroupMemberVo();
                    list.add(groupMember.setFromDb(member));
                    // When a row has no pinyin, it is worked out from the member's name and set on
                    // both the returned object and the entity, so later reads skip this step.
                    if (TextUtils.isEmpty(groupMember.pinyin)) {
                        groupMember.pinyin = PinyinSearchUtil.getPinyin(groupMember.name);
                        member.setPinyin(groupMember.pinyin);
                        if (updateList == null) {
                            updateList = new ArrayList<>();
                        }
                        updateList.add(member);
                    }
                }

                // The backfilled rows are written back synchronously on the calling thread, in one
                // transaction, and only if at least one row changed.
                if (updateList != null) {
                    daoSession.getGroupMemberDao().insertOrReplaceInTx(updateList);
                }

                return list;
            }
        }
        return null;
    }

    /**
     * Like query(cid) but reads at most limit rows and does no pinyin backfill. Returns null when
     * nothing matches.
     */
    public List<GroupMemberVo> query(long cid,int limit) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<GroupMember> groupMembers = daoSession.getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.Cid.eq(cid)).limit(limit).build().list();
        if (groupMembers != null && groupMembers.size() > 0) {
            List<GroupMemberVo> list = new ArrayList<>();
            for (GroupMember member : groupMembers) {
                GroupMemberVo groupMember = new GroupMemberVo();
                list.add(groupMember.setFromDb(member));
            }
            return list;
        }
        return null;
    }

    /**
     * If more than one row matches cid and uid, each one is converted in turn and only the last is
     * returned.
     */
    public GroupMemberVo query(long cid, String uid) {
        List<GroupMember> groupMembers = DatabaseManager.getInstance().getDaoSession().getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.Cid.eq(cid), GroupMemberDao.Properties.Uid.eq(uid)).build().list();
        if (groupMembers != null && groupMembers.size() > 0) {
            GroupMemberVo groupMemberVo = null;
            for (GroupMember member : groupMembers) {
                groupMemberVo = new GroupMemberVo();
                groupMemberVo.setFromDb(member);
            }
            return groupMemberVo;
        }
        return null;
    }

    public void delete(final long cid, final String uid) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid), GroupMemberDao.Properties.Uid.eq(uid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Removes every listed uid from the one group in a single delete statement.
     */
    public void delete(final long cid, final List<String> uid) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid), GroupMemberDao.Properties.Uid.in(uid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Removes every stored member of the group.
     */
    public void delete(final long cid) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }
}
