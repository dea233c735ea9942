/*
 * Caches groups in the database. Refreshes and deletes are posted to the Handler and run later in
 * order, while the queries read at once on the calling thread. Rows become GroupVo through
 * setFromDb and go back to rows through getFromDb. The lookups by id list and by organization
 * return an empty list when nothing matches; the other queries return null.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.base.core.db.generator.GroupDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import java.util.ArrayList;
import java.util.List;

public class DbGroupManager {

    private Handler mHandler;

    public DbGroupManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Inserts or replaces one group. getFromDb runs only when the task runs, capturing the group's
     * state at that moment.
     */
    public void refresh(final GroupVo group) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupDao().insertOrReplace(group.getFromDb());
                }
            }
        });
    }

    /**
     * Replaces the whole table with this list. Rows are converted before posting, and an empty
     * list posts nothing, so the old groups stay.
     */
    public void refresh(final List<GroupVo> groupList) {
        if (groupList.size() > 0) {
            final List<Group> groups = new ArrayList<Group>();
            for (GroupVo groupVo : groupList) {
                groups.add(groupVo.getFromDb());
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    final DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                    if (daoSession != null) {
                        // The delete and insert run in one transaction, so a failure after the
                        // delete keeps the old groups.
                        daoSession.runInTx(new Runnable() {
                            @Override
                            public void run() {
                                daoSession.getGroupDao().deleteAll();
                                daoSession.getGroupDao().insertOrReplaceInTx(groups);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * All groups sorted by Name ascending; null when there are none or no session.
     */
    public List<GroupVo> query() {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Group> contacts = daoSession.getGroupDao().queryBuilder()
                    .orderAsc(GroupDao.Properties.Name).build()
                    .list();
            if (contacts != null && contacts.size() > 0) {
                List<GroupVo> out = new ArrayList<GroupVo>();
                for (Group con : contacts) {
                    GroupVo ret = new GroupVo();
                    ret.setFromDb(con);
                    out.add(ret);
                }
                return out;
            }
        }

        return null;
    }

    /**
     * Groups whose Type equals the argument, in whatever order the database returns them; null
     * when none match.
     */
    public List<GroupVo> query(int type) {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Group> contacts = daoSession.getGroupDao().queryBuilder()
                    .where(GroupDao.Properties.Type.eq(type)).build()
                    .list();
            if (contacts != null && contacts.size() > 0) {
                List<GroupVo> out = new ArrayList<GroupVo>();
                for (Group con : contacts) {
                    GroupVo ret = new GroupVo();
                    ret.setFromDb(con);
                    out.add(ret);
                }
                return out;
            }
        }

        return null;
    }

    /**
     * Groups whose Type is 3 or 1; null when none match or there is no session.
     */
    public List<GroupVo> querySecurity() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Group> groups = daoSession.getGroupDao()
                    .queryBuilder()
                    .where(GroupDao.Properties.Type.in(3, 1)).build()
                    .list();
            if (groups != null && groups.size() > 0) {
                List<GroupVo> out = new ArrayList<GroupVo>();
                for (Group con : groups) {
                    GroupVo ret = new GroupVo();
                    ret.setFromDb(con);
                    out.add(ret);
                }
                return out;
            }
        }

        return null;
    }

    /**
     * Loads by primary key; null when the group is not stored.
     */
    public GroupVo query(long gid) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            Group con = daoSession.getGroupDao().load(gid);
            if (con != null) {
                GroupVo ret = new GroupVo();
                ret.setFromDb(con);
                return ret;
            }
        }

        return null;
    }

    /**
     * Deletes the row whose primary key is the given id, on the handler thread.
     */
    public void delete(final long cid) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupDao().deleteByKey(cid);
                }
            }
        });

    }

    /**
     * Groups whose GroupId is in the list, as an empty list rather than null when none match.
     */
    public List<GroupVo> query(List<Long> groupIds) {
        List<Group> contacts = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();

        contacts = daoSession.getGroupDao().queryBuilder()
                .where(GroupDao.Properties.GroupId.in(groupIds)).build().list();
        List<GroupVo> out = new ArrayList<GroupVo>();
        if (contacts != null && contacts.size() > 0) {
            for (Group con : contacts) {
                GroupVo ret = new GroupVo();
                ret.setFromDb(con);
                out.add(ret);
            }
        }
        return out;
    }

    /**
     * Groups matching both orgId and departmentId, as an empty list when none match.
     */
    public List<GroupVo> query(long orgId, long departmentId) {
        List<Group> contacts = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();

        contacts = daoSession.getGroupDao().queryBuilder()
                .where(GroupDao.Properties.OrgId.eq(orgId), GroupDao.Properties.DepartmentId.eq(departmentId)).build().list();
        List<GroupVo> out = new ArrayList<GroupVo>();
        if (contacts != null && contacts.size() > 0) {
            for (Group con : contacts) {
                GroupVo ret = new GroupVo();
                ret.setFromDb(con);
                out.add(ret);
            }
        }
        return out;
    }

}
