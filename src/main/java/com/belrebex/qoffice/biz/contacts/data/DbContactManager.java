/*
 * Reads and writes the local contacts tables (organizations, departments and users) through the
 * greenDAO session that DatabaseManager supplies on each call, and turns the entities into
 * OrganizationVo, BranchVo and UserVo objects. Most methods run on the caller's thread. When no
 * session is open they return null, an empty collection, 0 or -1. Several writes are instead
 * posted to a lazily started HandlerThread, whose single looper runs them one after another off
 * the caller. Long id lists are cut into MAX_COUNT chunks before they go into IN clauses. A
 * department whose version equals UNEXIST_VERSION marks unfinished sync work: handleContactsResult
 * clears that marker, and hasUpdateEnd and needUpdateDeptsMap read it to decide when a sync has
 * ended.
 */
package com.belrebex.qoffice.biz.contacts.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.db.generator.DepartmentDao;
import com.belrebex.base.core.db.generator.Organization;
import com.belrebex.base.core.db.generator.OrganizationDao;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.db.generator.UserDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventWorkLoad;
import com.belrebex.core.search.EntryManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TabItemInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is the background thread and its handler. All contact data stays in the
 * database, so every query reads current rows through whatever session DatabaseManager holds at
 * that moment.
 */
public class DbContactManager {

    /**
     * 最多请求数量
     */
    public static final int MAX_COUNT = 500;
    /**
     * A department version that marks a department whose users have not been synced yet.
     * hasUpdateEnd counts rows with this value, while needUpdateDeptsMap and needUpdateDeptIds
     * compare against the literal -1, so both must stay equal.
     */
    public final static int UNEXIST_VERSION = -1;
    /**
     * Created lazily by checkDBThread and cleared by recycle. Null means no thread is running, and
     * the next posting method starts a fresh one.
     */
    private HandlerThread dbThread;
    /**
     * Bound to dbThread's looper, so every Runnable posted through obtainDbHandler runs on that
     * one thread in the order it was posted.
     */
    private Handler dbHandler;

    /**
     * Starts the background database thread at construction, so the first asynchronous write does
     * not have to create it.
     */
    public DbContactManager(Handler dbHandler) {
        checkDBThread();
    }

    /**
     * Loads every organization row, wraps each in an OrganizationVo and returns the list ordered
     * by AppCommonUtils.sortByPY. It returns null rather than an empty list when there is no
     * session or the table is empty, so callers must null-check the result.
     */
    public List<OrganizationVo> queryOrg() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            QueryBuilder<Organization> qb = organizationDao.queryBuilder();
            List<Organization> userList = qb.build().list();
            if (userList != null && userList.size() > 0) {
                List<OrganizationVo> vos = new ArrayList<>();
                for (Organization organization : userList) {
                    OrganizationVo organizationVo = new OrganizationVo();
                    organizationVo.setFromDb(organization);
                    vos.add(organizationVo);
                }
                return AppCommonUtils.sortByPY(vos);
            }
        }
        return null;
    }

    /**
     * Looks up one organization by its primary key. Returns null when there is no session or no
     * row with that id.
     */
    public OrganizationVo queryOrgById(long id) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            QueryBuilder<Organization> qb = organizationDao.queryBuilder();
            Organization organization = qb.where(OrganizationDao.Properties.Id.eq(id)).build().unique();
            if (organization != null) {
                OrganizationVo organizationVo = new OrganizationVo();
                organizationVo.setFromDb(organization);
                return organizationVo;
            }
        }
        return null;
    }

    /**
     * Reuses queryOrg and keeps only the ids. Unlike queryOrg it never returns null: an empty set
     * covers both the no-session case and the no-organizations case.
     */
    public Set<Long> queryOrgIds() {
        List<OrganizationVo> organizationVos = queryOrg();
        Set<Long> orgIds = new HashSet<>();
        if (organizationVos != null && organizationVos.size() > 0) {
            for (OrganizationVo organization : organizationVos) {
                orgIds.add(organization.id);
            }
        }
        return orgIds;
    }

    /**
     * 根据id获取公司信息
     */
    public OrganizationVo getOrgById(long orgId) {
        // Performs the same primary-key lookup as queryOrgById and returns null when nothing is
        // found.
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            OrganizationDao orgDao = daoSession.getOrganizationDao();
            QueryBuilder<Organization> qb = orgDao.queryBuilder();
            Organization organization = qb
                    .where(OrganizationDao.Properties.Id.eq(orgId))
                    .build().unique();

            if (organization != null) {
                OrganizationVo orgVo = new OrganizationVo();
                orgVo.setFromDb(organization);
                return orgVo;
            }
        }
        return null;
    }

    /**
     * Returns raw User entities for the organization. A person who sits in several departments has
     * one row per department, so the same uid can appear more than once. The method is
     * synchronized on this instance, like the bulk writes below, so it cannot overlap with
     * delOrgs, addOrg, refreshDepartment or delDepartments.
     */
    public synchronized List<User> getUser(long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            return userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId))
                    .build().list();
        }
        return null;
    }

    /**
     * Deletes the organizations by key in one transaction. It then removes the departments and
     * user rows of each id with bulk DELETE statements, which leave any entities already cached in
     * the session's identity scope in place.
     */
    public synchronized void delOrgs(List<Long> orgIds) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {

            daoSession.getOrganizationDao().deleteByKeyInTx(orgIds);
            // Each org id costs two DELETE statements, one on the department table and one on the
            // user table, both keyed only on the organization id.
            for (Long orgId : orgIds) {
                DatabaseManager.getInstance().getDaoSession().getDepartmentDao()
                        .queryBuilder().where(DepartmentDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                DatabaseManager.getInstance().getDaoSession().getUserDao()
                        .queryBuilder().where(UserDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Inserts or replaces the organization built from vo. If a stored row with the same id has a
     * different name, the OrgName column of all its user rows is rewritten first, so user rows
     * show the new name.
     */
    public synchronized void addOrg(OrganizationVo vo) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            Organization organization = vo.getFromDb();
            Organization old = daoSession.getOrganizationDao()
                    .queryBuilder()
                    .where(OrganizationDao.Properties.Id.eq(vo.id)).build().unique();
            // A new organization, or one whose name is unchanged, needs no user update. Only a
            // rename reaches updateUserOrgName.
            if (old == null || old.getName().equals(organization.getName())) {

            } else {
                updateUserOrgName(organization.getId(), organization.getName());
            }
            // The upsert happens after the user rename, and each runs in its own statement or
            // transaction.
            daoSession.getOrganizationDao().insertOrReplaceInTx(organization);
        }
    }

    /**
     * Converts every BranchVo to its entity and upserts them all in one transaction. Departments
     * that are not in the list are left untouched.
     */
    public synchronized void refreshDepartment(List<BranchVo> vos) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            List<Department> departments = new ArrayList<Department>();
            for (BranchVo vo : vos) {
                departments.add(vo.getFromDb());
            }
            daoSession.getDepartmentDao().insertOrReplaceInTx(departments);
        }
    }

    /**
     * Deletes the listed departments of one organization together with every user row in them. Up
     * to MAX_COUNT ids take the single-query path. Longer lists are passed to
     * CommonUtils.splitList with MAX_COUNT, and the same two deletes run once per returned
     * sublist. For example, 500 ids use one pass and 501 ids go through splitList.
     */
    public synchronized void delDepartments(long orgId, List<Long> departmentIds) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            // The chunk limit keeps the number of bound values in each IN clause bounded. Both the
            // department delete and the user delete use the same sublist, so each chunk removes
            // departments and their members together.
            if (departmentIds.size() > MAX_COUNT) {
                List<List<Long>> departmentList = CommonUtils.splitList(departmentIds, MAX_COUNT);
                for (int i = 0; i < departmentList.size(); i++) {
                    daoSession.getDepartmentDao().queryBuilder()
                            .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                    DepartmentDao.Properties.DepartmentId.in(departmentList.get(i)))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    daoSession.getUserDao().queryBuilder()
                            .where(UserDao.Properties.OrgId.eq(orgId),
                                    UserDao.Properties.DepartmentId.in(departmentList.get(i)))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            } else {
                daoSession.getDepartmentDao().queryBuilder()
                        .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                DepartmentDao.Properties.DepartmentId.in(departmentIds))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                daoSession.getUserDao().queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId),
                                UserDao.Properties.DepartmentId.in(departmentIds))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Posts the delete to the background thread and returns at once, so a caller that reads the
     * user table right afterwards may still see the rows. syncDelUsersByDepartment is the blocking
     * variant, and it also narrows the delete to one uid.
     */
    public void delUsersByDepartment(final long orgId, final long departmentId) {
        checkDBThread();
        // obtainDbHandler repeats the thread check under the lock before handing out the handler,
        // so a recycle that ran in between still leads to a live thread.
        obtainDbHandler().post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance()
                        .getDaoSession();
                if (daoSession != null) {
                    daoSession.getUserDao().queryBuilder()
                            .where(UserDao.Properties.OrgId.eq(orgId),
                                    UserDao.Properties.DepartmentId.eq(departmentId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and deletes only the row that matches the organization, the
     * department and the uid.
     */
    public void syncDelUsersByDepartment(final long orgId, final long departmentId, final String uid) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(departmentId),
                            UserDao.Properties.Uid.eq(uid))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Returns all departments of the organization in database order, or null when there are none
     * or no session.
     */
    public List<BranchVo> queryDepartments(long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId))
                    .build().list();
            if (departmentList != null && departmentList.size() > 0) {
                List<BranchVo> branchVoList = new ArrayList<>();
                for (Department department : departmentList) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVoList.add(branchVo);
                }
                return branchVoList;
            }
        }
        return null;
    }

    /**
     * Runs the same query as queryDepartments but keeps only the DepartmentId values. Returns null
     * when nothing is found.
     */
    public List<Long> queryDepartmentIds(long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId))
                    .build().list();
            if (!CollectionsUtil.isEmpty(departmentList)) {
                List<Long> ids = new ArrayList<>();
                for (Department department : departmentList) {
                    ids.add(department.getDepartmentId());
                }
                return ids;
            }
        }
        return null;
    }

    /**
     * Takes the first of the matching rows instead of calling unique(), so duplicate department
     * rows do not make the lookup throw.
     */
    public BranchVo queryDepartments(long orgId, long departmentId) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId),
                    DepartmentDao.Properties.DepartmentId.eq(departmentId)).build().list();
            if (departmentList != null && departmentList.size() > 0) {
                BranchVo branchVo = new BranchVo();
                branchVo.setFromDb(departmentList.get(0));
                return branchVo;
            }
        }
        return null;
    }
    /**
     * return map<departmentId, version>
     */
    public Map<Long, Long> getDeptVersionMap(long orgId) {
        // Each department id maps to its stored version, where UNEXIST_VERSION marks one not yet
        // synced. If a department id appears twice, the later row overwrites the earlier one. The
        // result is empty, never null, when there is no session.
        Map<Long, Long> mVersionMap = new HashMap<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId))
                    .build().list();
            if (departmentList != null && departmentList.size() > 0) {
                for (Department department : departmentList) {
                    mVersionMap.put(department.getDepartmentId(), department.getVersion());
                }
            }
        }
        return mVersionMap;
    }

    /**
     * 获取部门下的用户
     */
    public List<UserVo> queryUser(long orgId, long departmentId) {
        // The result is ordered by Sequence ascending and is always a non-null list, empty when
        // there is no session or no rows.
        List<UserVo> vos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> userList = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(departmentId))
                    .orderAsc(UserDao.Properties.Sequence).build().list();

            if (userList != null && userList.size() > 0) {
                vos = new ArrayList<>();

                for (User user : userList) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    vos.add(userVo);
                }
            }

        }
        return vos;

    }

    /**
     * Counts the matching rows with a COUNT query instead of loading entities. Returns false when
     * there is no session.
     */
    public boolean userExists(long orgId, long departmentId, String uid) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        long count = 0;
        if (daoSession != null) {
            count = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(departmentId),
                            UserDao.Properties.Uid.eq(uid))
                    .count();
            return count > 0;
        }
        return false;
    }

    /**
     * Updates one field of the user row identified by organization, department and uid, then
     * writes the row back. When isFix is positive, the field is a fixed column chosen by key.
     * Otherwise key and value go into the CustomField JSON, which holds an ordered map of string
     * to string. Nothing happens when the row does not exist.
     */
    public void updateUserCustomField(Context context, long orgId, long departmentId, String uid, int isFix, String key, String value) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            User userinfo = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(departmentId),
                            UserDao.Properties.Uid.eq(uid)).unique();
            if (userinfo != null) {
                //isFix判断是自定义信息还是固定信息
                if (isFix > 0) {
                    // key is compared with localized string resources for name, fixed phone, short
                    // number and mail box, so it must be the label as displayed in the current
                    // locale. An unmatched or empty key changes no field, but the row is still
                    // written.
                    if (!TextUtils.isEmpty(key)) {
                        if (key.equals(context.getString(R.string.name))) {
                            userinfo.setName(value);
                        } else if (key.equals(context.getString(R.string.fixed_phone))) {
                            userinfo.setWorkPhone(value);
                        } else if (key.equals(context.getString(R.string.short_num))) {
                            userinfo.setShortNum(value);
                        } else if (key.equals(context.getString(R.string.mail_box))) {
                            userinfo.setEmail(value);
                        }
                    }
                } else {
                    // Custom fields are stored as one JSON object in CustomField.
                    Gson gson = new Gson();
                    Map<String, String> map = new LinkedHashMap<>();
                    // StringUtils.isNull decides whether stored JSON exists. When it does not, the
                    // map starts empty and ends up holding only the new pair.
                    if (!StringUtils.isNull(userinfo.getCustomField())) {
                        try {

                            // The new pair is added to the parsed map, even when it is empty.
                            // On a parse failure the map keeps its earlier value, so only
                            // the new pair is written.
                            map = gson.fromJson(userinfo.getCustomField(), new TypeToken<LinkedHashMap<String, String>>() {
                            }.getType());
                            if (map != null) {

                                map.put(key, value);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            map.put(key, value);
                        }

                    } else {
                        map.put(key, value);
                    }

                    // Gson builds a LinkedHashMap, so existing keys keep their order, a new key is
                    // appended and an existing key has its value replaced in place. For example,
                    // stored {"a":"1","b":"2"} with key b and value 3 becomes {"a":"1","b":"3"},
                    // while key c with value 9 gives {"a":"1","b":"2","c":"9"}.
                    userinfo.setCustomField(gson.toJson(map));
                }
                // The write goes through updateInTx in its own transaction, whether a fixed field,
                // a custom field or nothing changed.
                userDao.updateInTx(userinfo);
            }
        }
    }

    /**
     * Returns the first non-empty email among the current account's rows in the organization, or
     * null.
     */
    public String getMyOrgEmail(long orgId) {
        String email = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            // The account id is parsed with Long.valueOf on the next statement, which throws
            // NumberFormatException if it is null or not numeric.
            String myId = AccountManager.getInstance().getUserId();
            List<User> users = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(Long.valueOf(myId))).build().list();
            if (users != null && users.size() > 0) {
                for (User user : users) {
                    String em = user.getEmail();
                    if (!TextUtils.isEmpty(em)) {
                        email = em;
                        break;
                    }
                }
            }
        }
        return email;
    }

    /**
     * Rewrites EMAIL on every row of the current account in the organization with one raw UPDATE
     * issued through the database handle instead of the DAO entities. Returns early when
     * AccountManager has no user id.
     */
    public void updateOrgEmail(final long orgId, final String email) {
        String uid = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            Database database = userDao.getDatabase();
            // Parameters are bound positionally in the order email, orgId, uid, matching the three
            // placeholders.
            String sql = "update USER set EMAIL=? where ORG_ID=? and UID=?";
            database.execSQL(sql, new Object[]{email, orgId, uid});
        }
    }

    /**
     * Sets the login flag on all rows of the uid, on the background thread. Only rows whose flag
     * is currently false are changed, so passing true activates them and passing false leaves
     * every row as it was. All loaded rows, changed or not, are then upserted in one transaction.
     */
    public void refreshUser(final long uid, final boolean isLogin) {
        checkDBThread();
        obtainDbHandler().post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance()
                        .getDaoSession();
                if (daoSession != null) {
                    List<User> list = daoSession.getUserDao().queryBuilder()
                            .where(UserDao.Properties.Uid.eq(uid))
                            .build().list();
                    if (list != null && list.size() > 0) {
                        for (User user : list) {
                            // A row that is already logged in is never reset, which makes repeated
                            // calls with true harmless.
                            if (!user.getIsLogin()) {
                                user.setIsLogin(isLogin);
                            }
                        }
                    }
                    daoSession.getUserDao().insertOrReplaceInTx(list);
                }
            }
        });
    }

    /**
     * 刷新用户激活状态
     */
    public void refreshUser(final List<Long> uids, final boolean isLogin) {
        // Applies the same rule as the single-uid overload to a list of uids, on the background
        // thread. The uids list is read when the Runnable runs, so the caller must not change it
        // afterwards.
        checkDBThread();
        obtainDbHandler().post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance()
                        .getDaoSession();
                if (daoSession != null) {
                    // Lists longer than MAX_COUNT are passed to CommonUtils.splitList, and each
                    // sublist gets its own query and upsert transaction.
                    if (uids.size() > MAX_COUNT) {
                        List<List<Long>> userIdList = CommonUtils.splitList(uids, MAX_COUNT);
                        for (List<Long> ids : userIdList) {
                            updateUserActiveState(daoSession, ids, isLogin);
                        }
                    } else {
                        updateUserActiveState(daoSession, uids, isLogin);
                    }
                }
            }
        });
    }

    /**
     * Converts the string ids with Long.valueOf, which throws on a null or non-numeric entry
     * before anything is posted. It then marks those users active through refreshUser. A null or
     * empty list is ignored.
     */
    public void updateUsersActive(List<String> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (String userId : userIds) {
            ids.add(Long.valueOf(userId));
        }
        refreshUser(ids, true);
    }

    /**
     * Shared worker for the list overload. It runs on the database thread and expects a chunk
     * small enough for one IN clause.
     */
    private void updateUserActiveState(final DaoSession daoSession, final List<Long> param, final boolean isLogin) {
        List<User> list = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.in(param))
                .build().list();
        if (list != null && list.size() > 0) {
            for (User user : list) {
                if (!user.getIsLogin()) {
                    user.setIsLogin(isLogin);
                }
            }
        }
        daoSession.getUserDao().insertOrReplaceInTx(list);
    }

    /**
     * Upserts the users on the background thread. The list is read only when the Runnable runs, so
     * the caller must not modify it after the call.
     */
    public void batchAddUser(final ArrayList<User> users) {
        checkDBThread();
        obtainDbHandler().post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance()
                        .getDaoSession();
                if (daoSession != null) {
                    daoSession.getUserDao().insertOrReplaceInTx(users);
                }
            }
        });
    }

    /**
     * Blocking counterpart of batchAddUser that upserts on the caller's thread.
     */
    public void refreshUser(ArrayList<User> users) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            daoSession.getUserDao().insertOrReplaceInTx(users);
        }
    }

    /**
     * Applies one batch of a contacts sync for an organization on the background thread. It
     * updates changed users, inserts new ones, deletes removed ones, and then stamps each
     * department listed in orgDepartmentUsers with the version carried there. Inserted users are
     * appended to entryList, which is passed to the search index. All lists are read or mutated on
     * the database thread, so callers must hand them over and not touch them afterwards.
     */
    public void handleContactsResult(OrgVo org, ArrayList<User> updateDb, ArrayList<User> entryList,
                                     List<User> insertList, List<User> delUserList,
                                     ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
        checkDBThread();
        obtainDbHandler().post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance()
                        .getDaoSession();
                // With no session the whole batch is dropped, including the end-of-sync steps at
                // the bottom.
                if (daoSession == null) return;

                // Steps run in a fixed order: update, insert, delete, department versions, then
                // the end check. The end check therefore sees the versions this batch has just
                // written.
                UserDao userDao = daoSession.getUserDao();

                // update users
                userDao.updateInTx(updateDb);

                // insert or replace
                userDao.getDatabase().beginTransaction();
                // All inserts share the transaction begun just above. setTransactionSuccessful is
                // reached only when the loop completes, so an exception from insertOrReplace rolls
                // back every insert of this batch.
                try {
                    for (User user : insertList) {
                        long id;
                        try {
                            // A plain insert is tried first. If it throws for any reason, for
                            // instance a constraint failure, insertOrReplace writes the row
                            // instead.
                            id = userDao.insert(user);
                        } catch (Throwable t) {
                            id = userDao.insertOrReplace(user);
                        }
                        // The returned row id is stored on the entity so the users handed to the
                        // search index carry their database ids.
                        user.setId(id);
                        entryList.add(user);
                    }
                    userDao.getDatabase().setTransactionSuccessful();
                } finally {
                    userDao.getDatabase().endTransaction();
                }

                // delete user from usertable
                userDao.deleteInTx(delUserList);
                // update department version
                DepartmentDao departmentDao = daoSession.getDepartmentDao();
                List<Department> departments = new ArrayList<>();
                // Each entry gives a department id and the version it should now hold.
                for (OrgDepartmentUser org_depart : orgDepartmentUsers) {
                    long dpt_id = org_depart.getId();
                    long dpt_version = org_depart.getVersion();
                    // Department id 0 is skipped. Elsewhere in this class, 0 stands for a user
                    // attached to the organization itself rather than to a department.
                    if (dpt_id == 0L) {
                        continue;
                    }
                    // unique() throws if the organization holds two rows with the same department
                    // id.
                    Department department = departmentDao.queryBuilder()
                            .where(DepartmentDao.Properties.OrgId.eq(org.getId()),
                                    DepartmentDao.Properties.DepartmentId.eq(dpt_id))
                            .unique();
                    if (department != null) {
                        // Replacing UNEXIST_VERSION here is what eventually lets hasUpdateEnd
                        // report true.
                        department.setVersion(dpt_version);
                        departments.add(department);
                    } else {
                        LogUtil.i("sync_contacts", "dept unexist orgId="
                                + org.getId() + ", dpteId=" + dpt_id);
                    }
                }
                departmentDao.updateInTx(departments);

                // Checked across all organizations through DatabaseManager's contact manager,
                // after this batch's versions have been saved.
                boolean updateEnd = DatabaseManager.getInstance().getContactManager().hasUpdateEnd();
                // addDb is true only when more than MAX_COUNT users were collected. For example,
                // 501 entries give true and 500 give false.
                boolean addDb = entryList.size() > MAX_COUNT;
                EntryManager.INSTANCE.getUserEntryManager().batchAdd(org.getId(), entryList, addDb, updateEnd);
                // Only the batch that leaves no UNEXIST_VERSION department ends the sync task. The
                // workload event built with 2 is posted only when the synced organization is the
                // account's current one.
                if (updateEnd) {
                    LogUtil.i("sync_contacts", "sync_contacts db end");
                    ServiceManager.getInstance().getContactManager().endTask();
                    if (AccountManager.getInstance().getCurrentOrgId() == org.getId())
                        EventBus.getDefault().post(new EventWorkLoad(2));
                }
            }
        });
    }

    /**
     * 得到部门所有用户信息
     */
    public List<User> getDepartmentUsers(long orgId, long departmnetId) throws Exception {
        // Unlike most queries here, this one throws a checked Exception when no session exists
        // instead of returning null.
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession == null) {
            throw new Exception("daosession is null!");
        }
        QueryBuilder<User> qb = daoSession.getUserDao().queryBuilder();
        return qb.where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(departmnetId)).build().list();
    }

    /**
     * Throws when there is no session and returns null when no row matches. unique() throws if
     * several rows share the same organization, department and uid.
     */
    public User getUserByDepartment(long orgId, long departmentId, long uid) throws Exception {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession == null) {
            throw new Exception("daosession is null!");
        }
        QueryBuilder<User> qb = daoSession.getUserDao().queryBuilder();
        User user = qb.where(
                UserDao.Properties.OrgId.eq(orgId),
                UserDao.Properties.DepartmentId.eq(departmentId),
                UserDao.Properties.Uid.eq(uid)).build().unique();
        return user;

    }

    /**
     * 检查是否存在视图update部门，有则说明更新未完成
     */
    public boolean hasUpdateEnd() {
        // Counts the departments across all organizations that still hold UNEXIST_VERSION, and
        // returns true when none remain. With no session it reports the update as finished.
        DaoSession session = DatabaseManager.getInstance()
                .getDaoSession();
        if (session == null) return true;
        QueryBuilder<Department> builder = session.getDepartmentDao().queryBuilder();
        builder.where(DepartmentDao.Properties.Version.eq(UNEXIST_VERSION));
        return builder.count() == 0;
    }

    /**
     * 获取未更新的部门
     *
     * @return <orgId, list<deptId>>
     */
    public Map<Long, List<Long>> needUpdateDeptsMap() {
        // Groups the unsynced department ids by organization. For example, rows (org 1, dept 10),
        // (org 2, dept 20) and (org 1, dept 11) give {1: [10, 11], 2: [20]}. The empty results
        // come from Collections.emptyMap, which is immutable, so callers must copy it before
        // adding entries.
        DaoSession session = DatabaseManager.getInstance()
                .getDaoSession();
        if (session == null) return Collections.emptyMap();
        QueryBuilder<Department> builder = session.getDepartmentDao().queryBuilder();
        builder.where(DepartmentDao.Properties.Version.eq(-1));
        List<Department> unUpdateDepts = builder.build().list();
        if (unUpdateDepts == null || unUpdateDepts.size() == 0)
            return Collections.emptyMap();
        // The distinct org ids are gathered first, and then the department list is scanned once
        // per organization, keeping the database order inside each group.
        Map<Long, List<Long>> orgMaps = new HashMap<>();
        Set<Long> organizationIds = new HashSet<>();
        for (Department dept : unUpdateDepts) organizationIds.add(dept.getOrgId());
        for (Long orgId : organizationIds) {
            List<Long> deptIds = new ArrayList<>();
            for (Department dept : unUpdateDepts) {
                if (dept.getOrgId().equals(orgId))
                    deptIds.add(dept.getDepartmentId());
            }
            orgMaps.put(orgId, deptIds);
        }
        return orgMaps;
    }

    /**
     * Returns the distinct OrgId values of departments still at version -1, not department ids.
     * The empty result is immutable.
     */
    public Set<Long> needUpdateDeptIds() {
        DaoSession session = DatabaseManager.getInstance()
                .getDaoSession();
        if (session == null) return Collections.emptySet();
        QueryBuilder<Department> builder = session.getDepartmentDao().queryBuilder();
        builder.where(DepartmentDao.Properties.Version.eq(-1));
        List<Department> unUpdateDepts = builder.build().list();
        if (unUpdateDepts == null || unUpdateDepts.size() == 0)
            return Collections.emptySet();
        Set<Long> orgIds = new HashSet<>();
        for (Department dept : unUpdateDepts) orgIds.add(dept.getOrgId());
        return orgIds;
    }

    /**
     * Returns the organization of the first row for the uid in database order, or 0 when there is
     * none. When the uid belongs to several organizations, only one is reported.
     */
    public long queryOrgIdByUid(long uid) {
        long orgId = 0;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.Uid.eq(uid)).build().list();
            if (list != null && list.size() > 0) {
                orgId = list.get(0).getOrgId();
            }
        }
        return orgId;
    }

    /**
     * Builds one entry for each organization where the uid has at least one row. The organizations
     * considered are all of them when isAll is true, or else those with the given industry type.
     * Each entry carries the organization and the departments of the uid's rows, in row order. A
     * department is included only when its id is positive and it exists locally.
     */
    public List<OrgAndBranchVO> queryMyOrgStruct(long uid, int
            industryType, boolean isAll) {
        List<OrgAndBranchVO> orgAndBranchVOList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            List<Organization> orgList = null;
            // isAll ignores industryType entirely.
            if(isAll){
                orgList = organizationDao.queryBuilder().build().list();
            }else {
                orgList = organizationDao.queryBuilder()
                        .where(OrganizationDao.Properties.IndustryType.eq(industryType)).build().list();
            }
            if (CollectionsUtil.isNotEmpty(orgList)) {
                for (Organization organization : orgList) {
                    List<User> users = userDao.queryBuilder()
                            .where(UserDao.Properties.Uid.eq(uid), UserDao.Properties.OrgId.eq(organization.getId()))
                            .build().list();
                    // This reads as "users is empty": organizations where the uid has no row are
                    // skipped.
                    if (!CollectionsUtil.isNotEmpty(users)) {
                        continue;
                    }
                    OrgAndBranchVO orgAndBranchVO = new OrgAndBranchVO();

                    OrganizationVo organizationVo = new OrganizationVo();
                    organizationVo.setFromDb(organization);
                    orgAndBranchVO.organizationVo = organizationVo;

                    List<IBranchVo> branchVos = new ArrayList<>();

                    for (User user : users) {
                        long departmentId = user.getDepartmentId();
                        // A department id of 0 or below triggers no lookup, so an entry can carry
                        // an empty branch list when all the uid's rows are attached to the
                        // organization itself.
                        if (departmentId > 0) {
                            Department department = departmentDao.queryBuilder()
                                    .where(DepartmentDao.Properties.OrgId.eq(organization.getId()),
                                            DepartmentDao.Properties.DepartmentId.eq(departmentId))
                                    .orderAsc(DepartmentDao.Properties.Sequence)
                                    .build().unique();
                            if (department != null) {
                                BranchVo branchVo = new BranchVo();
                                branchVo.setFromDb(department);
                                branchVos.add(branchVo);
                            }
                        }
                    }

                    orgAndBranchVO.branchVos = branchVos;

                    orgAndBranchVOList.add(orgAndBranchVO);
                }
            }
        }
        return orgAndBranchVOList;
    }

    /**
     * Passes industry type 0. The value matters only when isAll is false, where it selects
     * organizations with IndustryType 0, the same set queryDefOrgIds returns.
     */
    public List<OrgAndBranchVO> queryMyOrgStruct(long uid, boolean isAll) {
         return queryMyOrgStruct(uid, 0, isAll);
    }


    /**
     * Returns the direct children of a parent department, ordered by Sequence, or null when there
     * are none.
     */
    public List<BranchVo> queryBranchVosByParentId(long orgId, long parentId) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId),
                    DepartmentDao.Properties.ParentId.eq(parentId))
                    .orderAsc(DepartmentDao.Properties.Sequence)
                    .build().list();
            if (departmentList != null && departmentList.size() > 0) {
                List<BranchVo> branchVoList = new ArrayList<>();
                for (Department department : departmentList) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVoList.add(branchVo);
                }
                return branchVoList;
            }
        }
        return null;
    }

    /**
     * Returns the departments among the given ids, ordered by Sequence rather than by input order.
     * The whole id list is bound as one IN clause without chunking.
     */
    public List<BranchVo> queryBranchVos(long orgId, List<Long> departmentIdList) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departmentList = qb.where(DepartmentDao.Properties.OrgId.eq(orgId),
                    DepartmentDao.Properties.DepartmentId.in(departmentIdList))
                    .orderAsc(DepartmentDao.Properties.Sequence)
                    .build().list();
            if (departmentList != null && departmentList.size() > 0) {
                List<BranchVo> branchVoList = new ArrayList<>();
                for (Department department : departmentList) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVoList.add(branchVo);
                }
                return branchVoList;
            }
        }
        return null;
    }

    /**
     * Prefers the first row of the uid that has a mobile number. If no row has one, it falls back
     * to the first row. Returns null when the uid has no rows.
     */
    public UserVo getUserByUid(long uid) {
        UserVo userVo = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.Uid.eq(uid)).build().list();
            if (list != null && list.size() > 0) {
                for (User user : list) {
                    if (!TextUtils.isEmpty(user.getMobile())) {
                        userVo = new UserVo();
                        userVo.setFromDb(user);
                        break;
                    }
                }

                // Reached only when the loop found no row with a mobile number. The list is known
                // to be non-empty here.
                if (userVo == null) {
                    userVo = new UserVo();
                    userVo.setFromDb(list.get(0));
                }

            }
        }

        return userVo;
    }

    /**
     * Loads the rows for the uids, splitting lists longer than MAX_COUNT, and keeps the first row
     * met for each uid; later rows whose uid was already recorded through UserVo.getUserId are
     * skipped. Returns null when nothing matches.
     */
    public ArrayList<UserVo> getUserListByUids(List<Long> uidList) {
        List<User> list = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            if (uidList.size() > MAX_COUNT) {
                List<List<Long>> userIdList = CommonUtils.splitList(uidList, MAX_COUNT);
                list = new ArrayList<>();
                for (List<Long> ids : userIdList) {
                    // Each chunk gets a fresh query builder. A QueryBuilder accumulates its where
                    // conditions, so reusing qb for every chunk would AND the IN clauses together.
                    List<User> users = userDao.queryBuilder().where(UserDao.Properties.Uid.in(ids)).build().list();
                    if (users != null) {
                        list.addAll(users);
                    }
                }
            } else {
                list = qb.where(UserDao.Properties.Uid.in(uidList)).build().list();
            }

            if (list != null && list.size() > 0) {
                ArrayList<UserVo> userVoList = new ArrayList<>();
                Set<Long> uid = new HashSet<>();
                for (User user : list) {
                    if (uid.contains(user.getUid())) {
                        continue;
                    }
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVoList.add(userVo);
                    uid.add(userVo.getUserId());
                }
                return userVoList;
            }
        }
        return null;

    }

    /**
     * 根据企业id和uid获取人员
     *
     * @param uidList
     * @param orgId
     * @return
     */
    public ArrayList<UserVo> getUserListByUids(List<Long> uidList, long orgId) {
        // Same as the single-argument version, but every chunk is also limited to one
        // organization.
        List<User> list = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            if (uidList.size() > MAX_COUNT) {
                List<List<Long>> userIdList = CommonUtils.splitList(uidList, MAX_COUNT);
                list = new ArrayList<>();
                for (List<Long> ids : userIdList) {
                    List<User> users = userDao.queryBuilder().where(UserDao.Properties.Uid.in(ids),
                            UserDao.Properties.OrgId.eq(orgId)).build().list();
                    if (users != null) {
                        list.addAll(users);
                    }
                }
            } else {
                list = qb.where(UserDao.Properties.Uid.in(uidList),
                        UserDao.Properties.OrgId.eq(orgId)).build().list();
            }

            if (list != null && list.size() > 0) {
                ArrayList<UserVo> userVoList = new ArrayList<>();
                Set<Long> uid = new HashSet<>();
                for (User user : list) {
                    if (uid.contains(user.getUid())) {
                        continue;
                    }
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVoList.add(userVo);
                    uid.add(userVo.getUserId());
                }
                return userVoList;
            }
        }
        return null;

    }

    /**
     * Like getUserListByUids, but each kept user also gets departName from its row's department.
     */
    public List<UserVo> getUserAndDepartByUids(List<Long> uidList) {
        List<User> list = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            if (uidList.size() > MAX_COUNT) {
                List<List<Long>> userIdList = CommonUtils.splitList(uidList, MAX_COUNT);
                list = new ArrayList<>();
                for (List<Long> ids : userIdList) {
                    List<User> users = userDao.queryBuilder().where(UserDao.Properties.Uid.in(ids)).build().list();
                    if (users != null) {
                        list.addAll(users);
                    }
                }
            } else {
                list = qb.where(UserDao.Properties.Uid.in(uidList)).build().list();
            }

            if (list != null && list.size() > 0) {
                List<UserVo> userVoList = new ArrayList<>();
                Set<Long> uid = new HashSet<>();
                for (User user : list) {
                    if (uid.contains(user.getUid())) {
                        continue;
                    }
                    UserVo user_s = new UserVo();
                    user_s.setFromDb(user);
                    // getDepartment runs one query per kept user. If the department is missing,
                    // departName is left as set by setFromDb.
                    BranchVo departmentVo = getDepartment(user_s.orgId, user_s.departmentId);
                    if (departmentVo != null) {
                        user_s.departName = departmentVo.name;
                    }
                    userVoList.add(user_s);
                    uid.add(user_s.getUserId());
                }
                return userVoList;
            }
        }
        return null;
    }

    /**
     * Runs one unchunked query. The first row of each uid is added. A later row of the same uid
     * that has the login flag set becomes a new UserVo, and the remove followed by add moves it to
     * the end of the list.
     */
    public List<UserVo> getUserListByUidsForFrequent(List<Long> uidList) {
        List<User> list = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            list = qb.where(UserDao.Properties.Uid.in(uidList)).build().list();

            if (list != null && list.size() > 0) {
                List<UserVo> userVoList = new ArrayList<>();
                Set<Long> uid = new HashSet<>();
                for (User user : list) {
                    // Which element remove drops is decided by UserVo.equals. Rows without the
                    // login flag are simply skipped.
                    if (uid.contains(user.getUid())) {
                        if (user.getIsLogin()) {
                            UserVo uservo = new UserVo();
                            uservo.setFromDb(user);
                            userVoList.remove(uservo);
                            userVoList.add(uservo);
                        }
                        continue;
                    }
                    UserVo user_s = new UserVo();
                    user_s.setFromDb(user);
                    userVoList.add(user_s);
                    uid.add(user_s.getUserId());
                }
                return userVoList;
            }
        }
        return null;
    }

    /**
     * Matches the table's own Id key, not the uid. Lists longer than MAX_COUNT are chunked, there
     * is no deduplication, and the result is null when nothing matches.
     */
    public List<UserVo> getUsersByIds(List<Long> ids) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> users;
            if (ids.size() > MAX_COUNT) {
                List<List<Long>> userIdList = CommonUtils.splitList(ids, MAX_COUNT);
                users = new ArrayList<>();
                for (List<Long> userIds : userIdList) {
                    List<User> users1 = userDao.queryBuilder().where(UserDao.Properties.Id.in(userIds)).build().list();
                    if (users1 != null) {
                        users.addAll(users1);
                    }
                }
            } else {
                users = qb.where(UserDao.Properties.Id.in(ids)).build().list();
            }
            if (users != null && users.size() > 0) {
                List<UserVo> list = new ArrayList<>();
                for (User user : users) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    list.add(userVo);
                }
                return list;
            }
        }
        return null;

    }

    /**
     * For each organization, loads the rows among the given row ids and keeps those whose UserVo
     * matches every search key through isContainKey. Each org and uid pair is kept once.
     * departName is set to the semicolon-joined names from queryDepartmentNameByUid. The current
     * organization's matches go to the front of the result, and the others are appended in orgIds
     * order.
     */
    public List<UserVo> getUsersByOrgAndIds(List<Long> orgIds, List<Long> ids, List<String> searchKey) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> users;
            for (Long orgId : orgIds) {
                Set<String> uidorgId = new HashSet<>();

                users = userDao.queryBuilder().where(UserDao.Properties.Id.in(ids), UserDao.Properties.OrgId.eq(orgId)).build().list();
                if (users != null && users.size() > 0) {
                    List<UserVo> list = new ArrayList<>();
                    for (User user : users) {
                        // Builds the dedup key as orgId, an underscore and the uid, for example
                        // 7_42. The seen set is recreated per organization.
                        String uidorgIds = orgId + "_" + user.getUid();
                        UserVo userVo = new UserVo();
                        userVo.setFromDb(user);
                        // One key and several keys give the same outcome; the one-key branch only
                        // skips the loop. An empty searchKey takes the else branch and keeps every
                        // user.
                        if (searchKey.size() == 1) {
                            if (!uidorgId.contains(uidorgIds) && userVo.isContainKey(searchKey.get(0))) {
                                uidorgId.add(uidorgIds);
                                String departmentName = queryDepartmentNameByUid(user.getOrgId(), user.getUid());
                                userVo.setDepartName(departmentName);
                                list.add(userVo);
                            }
                        } else {
                            if (!uidorgId.contains(uidorgIds)) {
                                boolean containkey = true;
                                for (int i = 0; i < searchKey.size(); i++) {
                                    if (!userVo.isContainKey(searchKey.get(i))) {
                                        containkey = false;
                                        break;
                                    }
                                }
                                if (containkey) {
                                    //符合所有条件
                                    uidorgId.add(uidorgIds);
                                    String departmentName = queryDepartmentNameByUid(user.getOrgId(), user.getUid());
                                    userVo.setDepartName(departmentName);
                                    list.add(userVo);
                                }
                            }
                        }

                    }
                    // addAll(0, list) places the current organization's users before every other
                    // organization's, whatever its position in orgIds.
                    if (orgId == AccountManager.getInstance().getCurrentOrgId()) {
                        userVoList.addAll(0, list);
                    } else {
                        userVoList.addAll(list);
                    }

                }
            }
        }
        return userVoList;
    }

    /**
     * Returns the names of the listed departments of one organization, read with raw SQL in cursor
     * order rather than input order.
     */
    public List<String> queryDepartmentNames(long orgId, List<Long> departmentIdList) {
        List<String> departmentNames = new ArrayList<>();
        Cursor cursor = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            try {
                Long departmentIds[] = new Long[departmentIdList.size()];
                String args[] = new String[departmentIdList.size() + 1];
                args[0] = String.valueOf(orgId);
                // One placeholder follows the org placeholder for each id. For example, org 3 and
                // ids [10, 11] produce OrgId =? and DepartmentId in (?,?) with args
                // ["3","10","11"].
                StringBuilder sql = new StringBuilder(DepartmentDao.Properties.DepartmentId.columnName + " in (");
                for (int i = 0; i < departmentIdList.size(); i++) {
                    departmentIds[i] = departmentIdList.get(i);
                    if (i != departmentIdList.size() - 1) {
                        sql.append("?,");
                    } else {
                        sql.append("?");
                    }
                    args[i + 1] = String.valueOf(departmentIdList.get(i));
                }

                sql.append(")");

                String sql1 = "select " + DepartmentDao.Properties.Name.columnName + " from DEPARTMENT where " +
                        DepartmentDao.Properties.OrgId.columnName + " =? and " + sql;
                cursor = daoSession.getDatabase().rawQuery(sql1, args);
                // The catch below swallows any exception, so a failed query returns the names read
                // so far, possibly none.
                while (cursor != null && cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    departmentNames.add(name);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return departmentNames;
    }

    /**
     * Finds the department ids of the uid's rows in the organization. With exactly one id, the
     * result is the names of the departments listed in that department's ParentIds, joined by ';'.
     * With several ids, it is the names of those departments themselves. The result is an empty
     * string when there are no rows or when any exception occurs.
     */
    public String queryDepartmentNameByUid(long orgId, long uid) {
        String deptName = "";
        Cursor cursor = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            List<Long> deptIds = new ArrayList<>();
            try {
                Database database = daoSession.getDatabase();
                String sql = "select " + UserDao.Properties.DepartmentId.columnName + " from USER where " +
                        UserDao.Properties.OrgId.columnName + " =? and " + UserDao.Properties.Uid.columnName + " =? ";

                cursor = database.rawQuery(sql, new String[]{String.valueOf(orgId), String.valueOf(uid)});
                while (cursor != null && cursor.moveToNext()) {
                    long default_Id = cursor.getLong(0);
                    deptIds.add(default_Id);
                }
                // The join puts ';' between names and none after the last. For example, names A, B
                // and C give "A;B;C".
                if (deptIds.size() == 1) {
                    List<Department> departments = queryDeptParentInfos(orgId, deptIds.get(0));
                    if (CollectionsUtil.isNotEmpty(departments)) {
                        for (int i = 0; i < departments.size(); i++) {
                            if (i == departments.size() - 1) {
                                deptName += departments.get(i).getName();
                            } else {
                                deptName += departments.get(i).getName() + ";";
                            }

                        }
                    }
                } else if (deptIds.size() > 1) {
                    // For several memberships, each department contributes its own name. For
                    // example, ids [10, 11] named Sales and Ops give "Sales;Ops".
                    List<String> departmentNames = queryDepartmentNames(orgId, deptIds);
                    if (CollectionsUtil.isNotEmpty(departmentNames)) {
                        for (int i = 0; i < departmentNames.size(); i++) {
                            if (i == departmentNames.size() - 1) {
                                deptName += departmentNames.get(i);
                            } else {
                                deptName += departmentNames.get(i) + ";";
                            }

                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return deptName;

    }

    /**
     * For each organization, loads the rows among the given row ids. The current organization's
     * block is placed first. The result is an empty list, never null.
     */
    public List<UserVo> getUsersByIds(List<Long> orgIds, List<Long> ids) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> users;
            for (Long orgId : orgIds) {
                users = userDao.queryBuilder().where(UserDao.Properties.Id.in(ids), UserDao.Properties.OrgId.eq(orgId)).build().list();
                if (users != null && users.size() > 0) {
                    List<UserVo> list = new ArrayList<>();
                    for (User user : users) {
                        UserVo userVo = new UserVo();
                        userVo.setFromDb(user);
                        list.add(userVo);
                    }
                    if (orgId == AccountManager.getInstance().getCurrentOrgId()) {
                        userVoList.addAll(0, list);
                    } else {
                        userVoList.addAll(list);
                    }

                }
            }

        }
        return userVoList;

    }

    /**
     * Single-organization variant that returns null when nothing matches. The ids are bound
     * without chunking.
     */
    public List<UserVo> getUsersByIds(long orgId, List<Long> ids) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> users = qb.where(UserDao.Properties.Id.in(ids), UserDao.Properties.OrgId.eq(orgId)).build().list();
            if (users != null && users.size() > 0) {
                List<UserVo> list = new ArrayList<>();
                for (User user : users) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    list.add(userVo);
                }
                return list;
            }

        }
        return null;

    }

    /**
     * Keeps only rows that pass all three filters at once: the row id is in ids, the department is
     * in departmentIds, and the row belongs to the organization.
     */
    public List<UserVo> getUsersByDepts(long orgId, List<Long> departmentIds, List<Long> ids) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> users = qb.where(UserDao.Properties.Id.in(ids), UserDao.Properties.DepartmentId.in(departmentIds),
                    UserDao.Properties.OrgId.eq(orgId)).build().list();
            if (users != null && users.size() > 0) {
                List<UserVo> list = new ArrayList<>();
                for (User user : users) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    list.add(userVo);
                }
                return list;
            }

        }
        return null;

    }

    /**
     * Matches the email exactly. When several rows match, the one whose Name sorts first wins.
     */
    public UserVo getUserByMail(String mail) {
        UserVo userVo = null;
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.Email.eq(mail)).orderAsc(UserDao.Properties.Name).build().list();
            if (list != null && list.size() > 0) {
                userVo = new UserVo();
                userVo.setFromDb(list.get(0));
            }
        }

        return userVo;
    }

    /**
     * Returns all exact email matches sorted by Name, or null when there are none.
     */
    public List<UserVo> queryUserByMail(final String mail) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.Email.eq(mail)).orderAsc(UserDao.Properties.Name).build().list();
            if (CollectionsUtil.isNotEmpty(list)) {

                List<UserVo> userVos = new ArrayList<>();
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVos.add(userVo);
                }
                return userVos;
            }
        }
        return null;
    }

    /**
     * Returns null, not an empty list, for null or empty ids, for no session and for no matches.
     * Rows come back in database order.
     */
    public List<BranchVo> searchBranchs(long orgId, List<Long> branchIds) {
        if (CollectionsUtil.isEmpty(branchIds)) {
            return null;
        }

        List<BranchVo> branchVos = null;

        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();

        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();

            List<Department> list = departmentDao.queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId),
                            DepartmentDao.Properties.DepartmentId.in(branchIds))
                    .build().list();

            if (list != null && list.size() > 0) {
                branchVos = new ArrayList<>();

                for (Department department : list) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVos.add(branchVo);
                }
            }
        }

        return branchVos;

    }
    /**
     * Runs the same query as searchBranchs without the empty-input guard, so an empty id list goes
     * straight into the IN clause.
     */
    public List<BranchVo> searchBranchsByIds(long orgId, List<Long> branchIds) {

        List<BranchVo> branchVos = null;

        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();

        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();

            List<Department> list = departmentDao.queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId),
                            DepartmentDao.Properties.DepartmentId.in(branchIds))
                    .build().list();

            if (list != null && list.size() > 0) {
                branchVos = new ArrayList<>();

                for (Department department : list) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVos.add(branchVo);
                }
            }
        }

        return branchVos;

    }

    /**
     * Looks up a department by organization and department id. Returns null when it is absent, and
     * unique() throws on duplicates.
     */
    public BranchVo getDepartment(long orgId, long id) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            Department department = qb.where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.eq(id))
                    .build().unique();
            if (department != null) {
                BranchVo branchVo = new BranchVo();
                branchVo.setFromDb(department);
                return branchVo;
            }
        }
        return null;
    }

    /**
     * Deferred: nothing is deleted until the Completable is subscribed, and each subscription
     * repeats the delete on the subscribing thread. Unlike delDepartments, this leaves the
     * department's users in place.
     */
    public Completable delDepartment(long orgId, long departmentId) {
      return   Completable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance()
                    .getDaoSession();
            if (daoSession != null) {
                daoSession.getDepartmentDao().queryBuilder()
                        .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                DepartmentDao.Properties.DepartmentId.eq(departmentId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });
    }

    /**
     * Returns a non-null list of the departments among departIds that exist locally.
     */
    public List<BranchVo> getDepartments(long orgId, List<Long> departIds) {
        List<BranchVo> branchVos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            List<Department> departments = qb.where(DepartmentDao.Properties.OrgId.eq(orgId),
                    DepartmentDao.Properties.DepartmentId.in(departIds))
                    .build().list();
            if (CollectionsUtil.isNotEmpty(departments)) {
                for (Department department : departments) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVos.add(branchVo);
                }
            }
        }
        return branchVos;
    }


    /**
     * Looks up a department by the table's own Id key, not by DepartmentId.
     */
    public BranchVo getDepartmentById(long id) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            DepartmentDao departmentDao = daoSession.getDepartmentDao();
            QueryBuilder<Department> qb = departmentDao.queryBuilder();
            Department department = qb.where(DepartmentDao.Properties.Id.eq(id))
                    .build().unique();
            if (department != null) {
                BranchVo branchVo = new BranchVo();
                branchVo.setFromDb(department);
                return branchVo;
            }
        }
        return null;
    }


    /**
     * Returns every row of the uid in organizations with IndustryType 0, as listed by
     * queryDefOrgIds. The result is empty, never null.
     */
    public List<UserVo> queryUsersByUid(final long uid) {
        List<UserVo> userVos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<Long> orgIds = queryDefOrgIds();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.Uid.eq(uid), UserDao.Properties.OrgId.in(orgIds)).build().list();
            if (list != null && list.size() > 0) {
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVos.add(userVo);
                }
            }
        }
        return userVos;
    }

    /**
     * 查询一个人
     */
    public UserVo queryFirstUser(long orgId, long uid) {
        // Returns the first matching row turned into a UserVo, or null when there is none.
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            Query<User> query;
            // orgId 0 means any organization: the org filter is dropped and limit(1) takes one row
            // of the uid.
            if (orgId == 0) {
                query = userDao.queryBuilder()
                        .where(UserDao.Properties.Uid.eq(uid))
                        .limit(1)
                        .build();
            } else {
                query = userDao.queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId),
                                UserDao.Properties.Uid.eq(uid))
                        .limit(1)
                        .build();
            }
            List<User> users = query.list();
            if (CollectionsUtil.isNotEmpty(users)) {
                User user = users.get(0);
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                return userVo;
            }
        }
        return null;
    }

    /**
     * Returns one UserVo per row of the uid in the organization. Each gets departmentIds from its
     * department's getParentIdList when that department exists locally.
     */
    public List<UserVo> queryUsersAndDepartmentIds(long orgId, final long uid) {
        List<UserVo> userVos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).build().list();

            if (list != null && list.size() > 0) {
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    BranchVo department = getDepartment(user.getOrgId(), user.getDepartmentId());

                    if (department != null) {
                        userVo.departmentIds = department.getParentIdList();
                    }

                    userVos.add(userVo);
                }
            }
        }
        return userVos;
    }

    /**
     * Returns the organization's rows in any of the listed departments. A person in two of those
     * departments appears twice.
     */
    public List<UserVo> queryUsersByDepartId(long orgId, List<Long> departIdList) {
        List<UserVo> userVos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.in(departIdList)).build().list();

            if (list != null && list.size() > 0) {
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVos.add(userVo);
                }
            }
        }
        return userVos;
    }

    /**
     * For each uid, stores an (email, name) pair from the first of its default-organization rows
     * that has a non-empty email. Uids without such a row get no entry. The method runs one query
     * per uid through DatabaseManager's contact manager.
     */
    public Map<Long, Pair<String, String>> queryUsersEmailByUidList(List<Long> userIds) {
        HashMap<Long, Pair<String, String>> uidEmails = new HashMap<>();
        for (int i = 0; i < userIds.size(); i++) {
            Long uid = userIds.get(i);
            List<UserVo> userVoList = DatabaseManager.getInstance().getContactManager().queryUsersByUid(uid);
            if (userVoList != null && userVoList.size() > 0) {
                for (int j = 0; j < userVoList.size(); j++) {
                    UserVo userVo = userVoList.get(j);
                    String email = userVo.email;
                    String name = userVo.name;
                    if (!StringUtils.isNull(email)) {
                        Pair<String, String> farst = new Pair<>(email, name);
                        uidEmails.put(uid, farst);
                        break;
                    }
                }
            }
        }
        return uidEmails;
    }

    /**
     * 获取自己所有的部门信息（如果没有部门,默认用户所在的org作为部门返回）
     *
     * @param orgId
     * @param uid
     * @return
     */
    public List<BranchVo> queryMyDepartments(long orgId, long uid) {
        // Builds one BranchVo per row of the uid in the organization. Each starts as the
        // organization, named from the row's OrgName with departmentId unset.
        List<BranchVo> list = new ArrayList<>();

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> users = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid))
                    .build().list();
            if (users != null && users.size() > 0) {
                for (User user : users) {
                    BranchVo branchVo = new BranchVo();
                    branchVo.orgId = orgId;
                    branchVo.name = user.getOrgName();

                    // A row with a non-zero department takes that department's id and name when it
                    // is found locally. If several department rows match, the last one wins.
                    if (user.getDepartmentId() != 0){
                        DepartmentDao departmentDao = daoSession.getDepartmentDao();
                        List<Department> departments = departmentDao.queryBuilder()
                                .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.eq(user.getDepartmentId()))
                                .build().list();
                        if (departments != null && !departments.isEmpty()) {
                            for (Department department : departments) {
                                branchVo.departmentId = department.getDepartmentId();
                                branchVo.name = department.getName();
                            }

                        }
                    }
                    list.add(branchVo);
                }
            }
        }

        return list;
    }

    /**
     * 获取自己所在的所有企业邮箱地址
     *
     * @return
     */
    public List<String> queryOrgEmails(final long uid) {
        // Collects every non-empty email across the uid's default-organization rows. Duplicates
        // are kept.
        List<String> list = new ArrayList<>();
        List<UserVo> userVoList = queryUsersByUid(uid);
        if (userVoList != null && userVoList.size() > 0) {
            for (UserVo userVo : userVoList) {
                if (!TextUtils.isEmpty(userVo.email)) {
                    list.add(userVo.email);
                }
            }
        }
        return list;
    }

    /**
     * Matches the number exactly against either Mobile or HomePhone. The result is an empty list,
     * never null.
     */
    public List<UserVo> queryUsersByMobile(String number) {
        List<UserVo> vos = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            QueryBuilder<User> qb = userDao.queryBuilder();
            List<User> list = qb.whereOr(UserDao.Properties.Mobile.eq(number), UserDao.Properties.HomePhone.eq(number)).build().list();
            if (list != null && list.size() > 0) {
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    vos.add(userVo);
                }
            }
        }
        return vos;
    }

    /**
     * Matches Mobile only, across all organizations. Returns null rather than an empty list when
     * nothing matches.
     */
    public List<UserVo> queryUsersByMobilePhone(String number) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder()
                    .where(UserDao.Properties.Mobile.eq(number))
                    .build().list();
            if (list != null && list.size() > 0) {
                List<UserVo> vos = new ArrayList<>();
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    vos.add(userVo);
                }
                return vos;
            }
        }
        return null;
    }

    /**
     * Matches Mobile only, within one organization. Returns null when nothing matches.
     */
    public List<UserVo> queryUsersByMobilePhone(long orgId, String number) {
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder()
                    .where(UserDao.Properties.Mobile.eq(number), UserDao.Properties.OrgId.eq(orgId))
                    .build().list();
            if (list != null && list.size() > 0) {
                List<UserVo> vos = new ArrayList<>();
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    vos.add(userVo);
                }
                return vos;
            }
        }
        return null;
    }

    /**
     * Finds users by VirtualCellPhone. It first picks a VirtualCode from the current account's
     * default-organization rows and then narrows the search to that code. Returns an empty list
     * when AccountManager has no user id or there is no session.
     */
    public List<UserVo> queryUsersByShortNum(String shortNum) {
        List<UserVo> userVoList = new ArrayList<>();
        String userId = AccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return userVoList;
        }

        List<UserVo> myUsers = queryUsersByUid(Long.valueOf(userId));
        String virtualCode = null;
        List<Long> orgIdList = AccountManager.getInstance().getOrgIds();
        Set<String> orgIds = new HashSet<>();//orgid
        if (orgIdList != null && orgIdList.size() > 0) {
            for (Long currentOrgId : orgIdList) {
                orgIds.add(String.valueOf(currentOrgId));
            }
        }
        for (UserVo users : myUsers) {
            // When CommonUtils.isHunan() is true, a code is accepted only if it is non-empty and
            // differs from every org id of the account in string form. For example, with org ids
            // {100, 200}, a row whose code is "200" is passed over and one with "300" is taken.
            if (CommonUtils.isHunan()) {
                if (orgIdList != null) {
                    // The check requires a non-null org id list. When getOrgIds returns null, no
                    // code is chosen on this path.
                    if (!TextUtils.isEmpty(users.virtualCode) && !orgIds.contains(users.virtualCode)) {
                        virtualCode = users.virtualCode;
                        break;
                    }
                }

            } else {
                virtualCode = users.virtualCode;
                if (!TextUtils.isEmpty(virtualCode)) {
                    break;
                }
            }

        }
        LogUtil.call("tag", "virtualCode====" + virtualCode);

        List<User> list = null;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();

        // With no open session there is nothing to query.
        if (daoSession == null) {
            return userVoList;
        }
        UserDao userDao = daoSession.getUserDao();
        // On the isHunan path, a missing code widens the search to the short number alone. On the
        // other path, the code is the last one read (the loop stops at the first non-empty one),
        // and without a code no query runs at all.
        if (CommonUtils.isHunan()) {
            if (!TextUtils.isEmpty(virtualCode)) {
                list = userDao.queryBuilder()
                        .where(UserDao.Properties.VirtualCellPhone.eq(shortNum), UserDao.Properties.VirtualCode.eq(virtualCode))
                        .build().list();
            } else {
                list = userDao.queryBuilder()
                        .where(UserDao.Properties.VirtualCellPhone.eq(shortNum))
                        .build().list();
            }
        } else {
            if (!TextUtils.isEmpty(virtualCode)) {
                list = userDao.queryBuilder()
                        .where(UserDao.Properties.VirtualCellPhone.eq(shortNum), UserDao.Properties.VirtualCode.eq(virtualCode))
                        .build().list();
            }
        }

        if (list != null && list.size() > 0) {
            for (User user : list) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }
        if (userVoList.size() > 0) {
            LogUtil.call("tag", "userVoList.name====" + userVoList.get(0).name);
        }
        return userVoList;
    }

    /**
     * 根据部分工作电话查询用户
     *
     * @param number
     * @return
     */
    public List<UserVo> queryUsersByWorkPhone(String number) {
        // Matches substrings of WorkPhone or WorkPhone2 with LIKE '%number%'. A '%' or '_' inside
        // number acts as a wildcard.
        List<UserVo> users = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> list = userDao.queryBuilder()
                    .whereOr(UserDao.Properties.WorkPhone.like("%" + number + "%"),
                            UserDao.Properties.WorkPhone2.like("%" + number + "%"))
                    .build().list();
            if (list != null && list.size() > 0) {
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    users.add(userVo);
                }
            }

        }
        return users;
    }

    /**
     * Queries the device contacts for phone rows whose number equals phone exactly. It returns
     * true when one of those rows has the app's own name as its display name. The caller needs the
     * contacts read permission, because the query itself runs outside the try block.
     */
    public boolean isPhoneExistInAddressBook(Context context, String phone) {
        String[] columns = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // 查询指定号码
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{String.valueOf(phone)}, null);
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        try {
            // Walks the cursor by position and skips rows with an empty display name.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                //联系人
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // The display name is compared with the app_name string in the current locale.
                if (name.equals(context.getString(R.string.app_name))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns the uid of every stored row whose uid is in the input, as strings. There is one
     * entry per row, so a uid with several department rows repeats. Input longer than MAX_COUNT is
     * chunked.
     */
    public List<String> queryWorkmatesUids(final List<String> uidList) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        ArrayList<String> infoArrayList = new ArrayList<>();
        if (daoSession != null) {
            if (uidList.size() > MAX_COUNT) {
                List<List<String>> splitList = CommonUtils.splitList(uidList, MAX_COUNT);
                for (List<String> list : splitList) {
                    inflateMobiles(daoSession, infoArrayList, list);
                }
            } else {
                inflateMobiles(daoSession, infoArrayList, uidList);
            }
        }
        return infoArrayList;
    }

    /**
     * Returns the organization's rows with IsLogin 0, ordered by Pinyin, optionally limited to the
     * given departments. Returns null when nothing matches.
     */
    public List<UserVo> queryUnActiveUser(long orgId, long[] deptIds) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            Query<User> query;
            // A null or empty deptIds array means the whole organization. The primitive ids are
            // boxed into a list for the IN clause.
            if (deptIds != null && deptIds.length > 0) {
                List<Long> currDeptIds = new ArrayList<>();
                for (long deptId : deptIds) {
                    currDeptIds.add(deptId);
                }
                query = userDao.queryBuilder()
                        .where(
                                UserDao.Properties.OrgId.eq(orgId),
                                UserDao.Properties.IsLogin.eq(0),
                                UserDao.Properties.DepartmentId.in(currDeptIds))
                        .orderAsc(UserDao.Properties.Pinyin)
                        .build();
            } else {
                query = userDao.queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId),
                                UserDao.Properties.IsLogin.eq(0))
                        .orderAsc(UserDao.Properties.Pinyin)
                        .build();
            }
            List<User> list = query.list();
            if (list != null && list.size() > 0) {
                List<UserVo> userVos = new ArrayList<>();
                for (User user : list) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVos.add(userVo);
                }
                return userVos;
            }
        }
        return null;
    }

    //统计企业下人数
    public long queryUserCount(long orgId, boolean isUnique) {
        // Counts the organization's users. Returns 0 when there is no session or when the raw
        // query fails.
        long usersCount = 0;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = DatabaseManager.getInstance().getDaoSession().getUserDao();
            // With isUnique, distinct uids are counted through raw SQL, so a person in two
            // departments counts once. Otherwise every row is counted. For example, uid 1 in two
            // departments plus uid 2 gives 2 unique and 3 rows.
            if (isUnique) {
                Cursor cursor = null;
                try {
                    String sql = "select count( DISTINCT " + UserDao.Properties.Uid.columnName + " ) from USER where " +
                            UserDao.Properties.OrgId.columnName + "=?";
                    cursor = daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(orgId)});
                    if (cursor != null && cursor.moveToFirst()) {
                        usersCount = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            } else {
                usersCount = userDao.queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId))
                        .buildCount()
                        .count();
            }

        }
        return usersCount;
    }

    /**
     * Appends the uid of each matching row, as text, to mobiles; no phone column is read. The
     * caller keeps uidList within one IN clause.
     */
    public void inflateMobiles(DaoSession daoSession, List<String> mobiles, List<String> uidList) {
        List<User> list = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.in(uidList)).build().list();
        for (User depart : list) {
            mobiles.add(depart.getUid() + "");
        }
    }

    /**
     * 根据企业id和用户id获取人员
     *
     * @param uid
     * @param orgId
     * @return
     */
    public List<UserVo> queryUsersByOrgIdAndUid(long orgId, final long uid) {
        // Returns the rows of the uid in the organization. departName is filled for each row whose
        // department exists and has a non-empty name.
        List<UserVo> list = new ArrayList<>();

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> userList = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid))
                    .list();
            if (userList != null && userList.size() > 0) {
                for (User user : userList) {
                    BranchVo department = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, user.getDepartmentId());
                    UserVo userInfo = new UserVo();
                    userInfo.setFromDb(user);
                    if (department != null && !TextUtils.isEmpty(department.name)) {
                        userInfo.departName = department.name;
                    }
                    list.add(userInfo);
                }
            }
        }
        return list;
    }

    /**
     * 获取人员所在部门ID
     *
     * @param uid
     * @param orgId
     * @return
     */
    public List<Long> queryUserDeptIdsByOrgIdAndUid(long orgId, final long uid) {
        // Returns the DepartmentId of every row in row order, including duplicates and 0.
        List<Long> deptIds = new ArrayList<>();

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> userList = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid))
                    .list();
            if (userList != null && userList.size() > 0) {
                for (User user : userList) {
                    deptIds.add(user.getDepartmentId());
                }
            }
        }
        return deptIds;
    }

    /**
     * Returns the first row of the uid in the organization, decorated with its department's id and
     * name when the department exists. Returns null when the uid has no row there, which
     * syncQueryAdmins uses as a membership test.
     */
    public UserVo getUserInfo(long orgId, long userId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> users = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(userId))
                    .list();

            if (users != null && users.size() > 0) {
                UserVo user = new UserVo();
                user.setFromDb(users.get(0));
                BranchVo department = DatabaseManager.getInstance().getContactManager().getDepartment(orgId, user.departmentId);
                if (department != null) {
                    user.departmentId = department.departmentId;
                    user.departName = department.name;
                }
                return user;
            }
        }
        return null;

    }

    /**
     * Returns the departments of all the uid's rows in the organization, with the uid bound as a
     * String. Returns null when there are no rows or when none of their departments exist locally.
     */
    public List<BranchVo> getAllUserDept(long orgId, String userId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<Long> deptIds = new ArrayList<>();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            List<User> users = userDao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(userId))
                    .list();
            if (CollectionsUtil.isNotEmpty(users)) {
                for (User user : users) {
                    deptIds.add(user.getDepartmentId());
                }
            }

            if (CollectionsUtil.isEmpty(deptIds)) {
                return null;
            }
            List<BranchVo> branchVos = DatabaseManager.getInstance().getContactManager().getDepartments(orgId, deptIds);
            if (CollectionsUtil.isNotEmpty(branchVos)) {
                return branchVos;
            }
        }
        return null;
    }

    /**
     * Wraps syncQueryAdmins with department id 0 so the work runs at subscription. Role 3
     * therefore matches only admins whose department list contains 0.
     */
    public Observable<List<UserVo>> queryAdmins(final long orgId, final List<AdminInfo> adminInfoList, final int top, final int... roles) {
        return Observable.create(emitter -> {
            emitter.onNext(syncQueryAdmins(orgId, adminInfoList, 0, top, roles));
            emitter.onComplete();
        });
    }

    /**
     * Picks the admins holding any of roles, in adminInfoList order, and resolves each to a
     * UserVo. A top of -1 means no limit. Admins without a local row become a UserVo built from
     * the AdminInfo's uid, name and mobile, so every selected admin yields one entry.
     */
    public List<UserVo> syncQueryAdmins(long orgId, List<AdminInfo> adminInfoList, long departId, int top, int... roles) {
        List<AdminInfo> admins = new ArrayList<>();
        for (AdminInfo adminInfo : adminInfoList) {
            if (CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                continue;
            }
            for (int role : roles) {
                if (adminInfo.getRoles().contains(role)) {
                    // Role 5 counts only when the uid has a row in this organization, which is
                    // checked through getUserInfo.
                    if (role == 5) {
                        long uid = Long.valueOf(adminInfo.getUid());
                        UserVo userInfo = DatabaseManager.getInstance().getContactManager().getUserInfo(orgId, uid);
                        if (userInfo != null) {
                            admins.add(adminInfo);
                            break;
                        }
                    } else {
                        // Any listed role other than 3 and 5 counts immediately. Role 3 counts
                        // only when the admin's department ids contain departId.
                        if (role != 3) {
                            admins.add(adminInfo);
                            break;
                        } else if (CollectionsUtil.isNotEmpty(adminInfo.getDeptIds())) {
                            if (adminInfo.getDeptIds().contains(departId)) {
                                admins.add(adminInfo);
                            }
                        }
                    }
                }
            }
        }
        List<UserVo> userVos = new ArrayList<>();
        List<AdminInfo> orderAdmins;
        // Keeps the first top admins. For example, with 7 matches and top 3 the first three
        // remain, while with top -1 or top 10 all 7 stay. subList returns a view of admins, not a
        // copy.
        if (top != -1 && admins.size() > top) {
            orderAdmins = admins.subList(0, top);
        } else {
            orderAdmins = admins;
        }

        for (AdminInfo adminInfo : orderAdmins) {
            List<UserVo> adminList = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId, Long.valueOf(adminInfo.getUid()));
            UserVo userVo;
            // An admin absent from the local tables still appears, using the AdminInfo fields.
            // Long.valueOf throws if the uid string is not numeric.
            if (adminList == null || adminList.size() == 0) {
                userVo = new UserVo();
                userVo.uid = Long.valueOf(adminInfo.getUid());
                userVo.name = adminInfo.getUserName();
                userVo.mobile = adminInfo.getMobile();
            } else {
                userVo = adminList.get(0);
            }

            userVos.add(userVo);
        }
        return userVos;
    }

    /**
     * 获取部门的GA
     */
    public Observable<List<UserVo>> queryDeptAdmins(final long orgId, final long departId, final List<AdminInfo> adminInfoList) {
        // Deferred until subscription. It keeps admins that have role 3 and list departId among
        // their department ids, each added once, and resolves them through getUserVoForAdmin.
        return Observable.create(emitter -> {
            List<AdminInfo> deptAdmin = new ArrayList<>();

            for (AdminInfo adminInfo : adminInfoList) {
                if (CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                    continue;
                }
                if (adminInfo.getRoles().contains(3) && adminInfo.getDeptIds() != null && adminInfo.getDeptIds().size() > 0) {
                    for (Long deptId : adminInfo.getDeptIds()) {
                        // deptId is unboxed for this comparison, so values, not references, are
                        // compared.
                        if (deptId == departId) {
                            deptAdmin.add(adminInfo);
                            break;
                        }
                    }
                }
            }

            emitter.onNext(getUserVoForAdmin(orgId, deptAdmin));
            emitter.onComplete();
        });
    }

    /**
     * Uses the same resolution as the end of syncQueryAdmins: the first local row of each admin's
     * uid in the organization, or a UserVo assembled from the AdminInfo. Output order follows
     * adminInfoList.
     */
    public List<UserVo> getUserVoForAdmin(long orgId, List<AdminInfo> adminInfoList) {
        List<UserVo> userVos = new ArrayList<>();
        for (AdminInfo adminInfo : adminInfoList) {
            List<UserVo> admin = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId, Long.valueOf(adminInfo.getUid()));
            UserVo userVo;
            if (admin == null || admin.size() == 0) {
                userVo = new UserVo();
                userVo.uid = Long.valueOf(adminInfo.getUid());
                userVo.name = adminInfo.getUserName();
                userVo.mobile = adminInfo.getMobile();
            } else {
                userVo = admin.get(0);
            }

            userVos.add(userVo);
        }

        return userVos;
    }

    /**
     * Double-checked start of the background thread. The unlocked null test skips the lock once
     * the thread is running, and the second test under the lock stops two callers from both
     * creating a thread.
     */
    private void checkDBThread() {
        // The looper must exist before the Handler is built, which is why start() comes before
        // getLooper().
        if (dbThread == null) {
            synchronized (this) {
                if (dbThread == null) {
                    dbThread = new HandlerThread("contacts-db-thread");
                    dbThread.start();
                    dbHandler = new Handler(dbThread.getLooper());
                }
            }
        }
    }

    /**
     * Synchronized on this, like recycle, so a caller cannot read dbHandler while recycle is
     * clearing it.
     */
    private synchronized Handler obtainDbHandler() {
        checkDBThread();
        return dbHandler;
    }

    /**
     * Quits the looper, which drops messages still queued, and clears both fields so the next
     * posting method starts a fresh thread.
     */
    public synchronized void recycle() {
        if (dbThread != null) {
            try {
                // Failures while quitting are ignored, so the fields below are always cleared.
                dbThread.quit();
            } catch (Throwable e) {
            }
        }
        dbHandler = null;
        dbThread = null;
    }

    /**
     * Returns the raw ParentIds text of the department, or an empty string when the department is
     * absent. The stored value itself can still be null.
     */
    public String queryDeptParentIds(final long orgId, final long deptId) {
        String parentIds = "";
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            Department unique = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.DepartmentId.eq(deptId),
                            DepartmentDao.Properties.OrgId.eq(orgId)).build().unique();
            if (unique != null) {
                parentIds = unique.getParentIds();
            }
        }
        return parentIds;
    }

    /**
     * Splits the department's ParentIds on commas, loads those departments of the organization and
     * returns them in the order their ids appear. For example, ParentIds "1,4,9" gives departments
     * 1, 4 and then 9. Ids with no local row are skipped. The result is an empty list when the
     * department or its ParentIds is missing.
     */
    public List<Department> queryDeptParentInfos(final long orgId, final long deptId) {
        List<Department> departments = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            Department unique = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.DepartmentId.eq(deptId),
                            DepartmentDao.Properties.OrgId.eq(orgId)).build().unique();
            String[] parentArray = null;
            if (unique != null && !TextUtils.isEmpty(unique.getParentIds())) {
                // Each piece is used as a string, both in the IN clause and in the matching loop
                // below.
                parentArray = unique.getParentIds().split(",");
            }

            if (parentArray == null || parentArray.length == 0) {
                return departments;
            }

            List<Department> list = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId),
                            DepartmentDao.Properties.DepartmentId.in(Arrays.asList(parentArray))).build().list();

            if (list == null || list.size() <= 0) {
                return departments;
            }

            // The nested loop restores the ParentIds order, which the IN query does not keep, by
            // comparing each id with the department id in text form.
            for (String id : parentArray) {
                for (Department dpt : list) {
                    if (id.equals(String.valueOf(dpt.getDepartmentId()))) {
                        departments.add(dpt);
                        break;
                    }
                }
            }
        }
        return departments;
    }

    /**
     * Returns the given ids followed by every department that lists one of them among its parents.
     * For example, ids [5] with a department 8 whose parentIds is "1,5" give [5, 8]. Each such
     * department is added once, by its own id.
     */
    public List<Long> queryChildDepts(long orgId, final List<Long> departmentIds) {
        // The input ids come first in the result, as given and with any duplicates.
        List<Long> list = new ArrayList<>();
        list.addAll(departmentIds);
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId)).build().list();
            if (departments != null && departments.size() > 0) {
                for (Department dpt : departments) {
                    // Departments already in the input are skipped so they are not added twice.
                    // Those without ParentIds have no ancestor to match.
                    if (departmentIds.contains(dpt.getDepartmentId())
                            || TextUtils.isEmpty(dpt.getParentIds())) {
                        continue;
                    }
                    String[] strings = dpt.getParentIds().split(",");
                    if (strings == null || strings.length == 0) {
                        continue;
                    }
                    for (String id : strings) {
                        try {
                            // Pieces that are not numeric, such as an empty piece between two
                            // commas, throw here and are ignored.
                            long deptId = Long.valueOf(id);
                            if (departmentIds.contains(deptId)) {
                                list.add(dpt.getDepartmentId());
                                break;
                            }
                        } catch (Exception ign) {
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sets the name and pinyin on the organization row, then rewrites OrgName on all its user
     * rows. Everything runs on the caller's thread; the checkDBThread call only makes sure the
     * background thread exists.
     */
    public void updateOrgName(long orgId, String name, String pinyin) {
        checkDBThread();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            // A list is used instead of unique(), so zero rows skip the organization update while
            // the user rename below still runs.
            List<Organization> organizations = organizationDao.queryBuilder().where(OrganizationDao.Properties.Id.eq(orgId)).build().list();
            if (!CollectionsUtil.isEmpty(organizations)) {
                for (Organization organization : organizations) {
                    organization.setName(name);
                    organization.setPinyin(pinyin);
                }
                organizationDao.updateInTx(organizations);
            }
            updateUserOrgName(orgId, name);
        }
    }

    /**
     * Builds UPDATE USER SET with the OrgName column and a WHERE on the OrgId column using
     * greenDAO's SqlUtils. The arguments must follow that column order, name first and then orgId
     * as text. Every user row of the organization receives the name.
     */
    public void updateUserOrgName(long orgId, String name) {
        checkDBThread();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            String updateSql = SqlUtils.createSqlUpdate("USER", new String[]{UserDao.Properties.OrgName.columnName}, new String[]{UserDao.Properties.OrgId.columnName});
            userDao.getDatabase().execSQL(updateSql, new String[]{name, orgId + ""});
        }
    }

    /**
     * Copies every non-null field of update onto the first stored row matching the organization,
     * update's department id and update's uid. A null field leaves the stored value alone, so no
     * field can be cleared this way. Returns early when AccountManager has no user id.
     */
    public void updateUserInfo(long orgId, long departmentId, User update) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
            return;
        }
        checkDBThread();
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            UserDao userDao = daoSession.getUserDao();
            // update's department id locates the current row. The departmentId argument, when
            // non-zero, then moves that row to another department.
            List<User> userList = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(update.getDepartmentId()),
                            UserDao.Properties.Uid.eq(update.getUid()))
                    .build().list();
            if (!CollectionsUtil.isEmpty(userList)) {
                User user = userList.get(0);
                if (update.getName() != null) {
                    user.setName(update.getName());
                }
                if (update.getMobile() != null) {
                    user.setMobile(update.getMobile());
                }
                if (update.getTitle() != null) {
                    user.setTitle(update.getTitle());
                }
                if (update.getTitle() != null) {
                    user.setTitle(update.getTitle());
                }
                if (update.getEmail() != null) {
                    user.setEmail(update.getEmail());
                }
                if (update.getWorkPhone() != null) {
                    user.setWorkPhone(update.getWorkPhone());
                }
                if (update.getWorkPhone2() != null) {
                    user.setWorkPhone2(update.getWorkPhone2());
                }
                if (update.getShortNum() != null) {
                    user.setShortNum(update.getShortNum());
                }
                if (update.getShortNum2() != null) {
                    user.setShortNum2(update.getShortNum2());
                }
                if (update.getHomePhone() != null) {
                    user.setHomePhone(update.getHomePhone());
                }
                if (update.getFax() != null) {
                    user.setFax(update.getFax());
                }

                // A departmentId of 0 keeps the row in its current department.
                if (departmentId != 0) {
                    user.setDepartmentId(departmentId);
                }
                userDao.updateInTx(user);
            }
        }
    }

    /**
     * 获取对应企业Id的企业类型
     *
     * @param orgId 企业ID
     * @return
     */
    public int getEnterpriseType(long orgId) {
        // Returns -1 when there is no session or no such organization. Otherwise the IsAuth flag
        // selects OpenHelper.TYPE_ORG or OpenHelper.TYPE_TEAM.
        DaoSession daoSession = DatabaseManager.getInstance()
                .getDaoSession();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            Organization org = organizationDao.queryBuilder().where(OrganizationDao.Properties.Id.eq(orgId)).unique();
            if (org == null) {
                return -1;
            } else {
                if (org.getIsAuth()) {//为true时是认证企业
                    return OpenHelper.TYPE_ORG;
                } else {
                    return OpenHelper.TYPE_TEAM;
                }
            }
        }
        return -1;
    }

    public Observable<Integer> getInactivatedUserCount(final long selectedOrgId) {
        // The session is taken when this method is called, while the count of rows with IsLogin
        // false in the organization runs only at subscription. Without a session the Observable
        // emits an error.
        final DaoSession dao = DatabaseManager.getInstance()
                .getDaoSession();
        return Observable.create(emitter -> {
            if (dao != null) {
                emitter.onNext((int) dao
                        .getUserDao()
                        .queryBuilder()
                        .where(
                                UserDao.Properties.IsLogin.eq(false)
                                , UserDao.Properties.OrgId.eq(selectedOrgId))
                        .buildCount()
                        .count());
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException());
            }
        });
    }

    /**
     * 获取非默认类型的企业集合
     *
     * @return
     */
    public List<TabItemInfo> queryOtherOrgType() {
        // Returns one tab per industry type other than 0, among organizations that have a
        // CustomerManager value. The rows are grouped by IndustryType, and for the columns that
        // are not grouped SQLite takes the values from one row of each group.
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<TabItemInfo> orgList = new ArrayList<>();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            String group = " group by ";
            // The SQL inlines only the literal 0; there are no bound arguments.
            String sql = "select " + OrganizationDao.Properties.IndustryType.columnName + " , " + OrganizationDao.Properties.CustomerManager.columnName +
                    " , " + OrganizationDao.Properties.Id.columnName + " from ORGANIZATION"
                    + " where " + OrganizationDao.Properties.IndustryType.columnName + " != " + 0 + " and " + OrganizationDao.Properties.CustomerManager.columnName +
                    " not null" + group + OrganizationDao.Properties.IndustryType.columnName;
            Cursor cursor = null;
            try {
                cursor = organizationDao.getDatabase().rawQuery(sql, new String[]{});
                while (cursor != null && cursor.moveToNext()) {
                    int industry_type = cursor.getInt(cursor.getColumnIndex(OrganizationDao.Properties.IndustryType.columnName));
                    String groupName = cursor.getString(cursor.getColumnIndex(OrganizationDao.Properties.CustomerManager.columnName));
                    long id = cursor.getLong(cursor.getColumnIndex(OrganizationDao.Properties.Id.columnName));
                    TabItemInfo tabItemInfo = new TabItemInfo();
                    tabItemInfo.industryType = industry_type;
                    tabItemInfo.orgId = id;
                    try {
                        // The tab name is the groupName field of the CustomerManager JSON. A parse
                        // failure or a missing name drops the tab.
                        if (!TextUtils.isEmpty(groupName)) {
                            JSONObject object = new JSONObject(groupName);
                            String name = object.optString("groupName");
                            tabItemInfo.name = name;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(tabItemInfo.name)) {
                        orgList.add(tabItemInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return orgList;
    }

    /**
     * 获取默认企业的orgid
     *
     * @return
     */
    public List<Long> queryDefOrgIds() {
        // Returns the ids of organizations with IndustryType 0, the set queryUsersByUid and the
        // lookups built on it treat as default. Returns an empty list when there is no session or
        // on error.
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<Long> orgList = new ArrayList<>();
        if (daoSession != null) {
            OrganizationDao organizationDao = daoSession.getOrganizationDao();
            String sql = "select " + OrganizationDao.Properties.Id.columnName + " from ORGANIZATION"
                    + " where " + OrganizationDao.Properties.IndustryType.columnName + " = " + 0 + " ";
            Cursor cursor = null;
            try {
                cursor = organizationDao.getDatabase().rawQuery(sql, new String[]{});
                while (cursor != null && cursor.moveToNext()) {
                    orgList.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex(OrganizationDao.Properties.Id.columnName))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return orgList;
    }

    /**
     * 根据orgid 查询本地企业列表
     *
     * @param orgIds
     * @return
     */
    public Observable<List<PersonOrgInfo>> queryOrgInfoByIds(final Set<Long> orgIds) {
        // Empty input returns an empty list at once without touching the database. Otherwise the
        // query runs when subscribed, and each organization found becomes a PersonOrgInfo marked
        // as local data.
        if (CollectionsUtil.isEmpty(orgIds)) {
            return Observable.just(new ArrayList<>());
        }
        return Observable.create(new ObservableOnSubscribe<List<PersonOrgInfo>>() {

            @Override
            public void subscribe(ObservableEmitter<List<PersonOrgInfo>> e) throws Exception {
                List<PersonOrgInfo> list = new ArrayList<>();
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    String[] args = new String[orgIds.size()];
                    StringBuilder sql = new StringBuilder(" in (");

                    // Builds one placeholder per id in the set's iteration order. For example, {4,
                    // 9} gives in (?,?) with args ["4","9"].
                    Iterator oits = orgIds.iterator();
                    int i = 0;
                    while (oits.hasNext()) {
                        Long orgId = (Long) oits.next();
                        args[i] = String.valueOf(orgId);
                        // Every id except the last is followed by a comma, so the list never ends
                        // with one.
                        if (i != orgIds.size() - 1) {
                            sql.append("?,");
                        } else {
                            sql.append("?");
                        }
                        i++;
                    }

                    sql.append(")");
                    OrganizationDao organizationDao = daoSession.getOrganizationDao();
                    String sql1 = "select " + OrganizationDao.Properties.Id.columnName + " , " +
                            OrganizationDao.Properties.Name.columnName + " from ORGANIZATION" +
                            " where " + OrganizationDao.Properties.Id.columnName + sql.toString();

                    Cursor cursor = null;
                    try {
                        cursor = organizationDao.getDatabase().rawQuery(sql1, args);
                        while (cursor != null && cursor.moveToNext()) {
                            long orgId = cursor.getLong(0);
                            String orgName = cursor.getString(1);
                            PersonOrgInfo personOrgInfo = new PersonOrgInfo();
                            personOrgInfo.setOrgId(orgId);
                            personOrgInfo.setOrgName(orgName);
                            personOrgInfo.setLocalData(true);
                            list.add(personOrgInfo);
                        }
                    } catch (Exception es) {
                        es.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }

    /**
     * 查询af uid查询企业ids
     *
     * @param uid
     * @return
     */
    public Observable<Set<Long>> queryOrgIdsByUid(final String uid) {
        // Deferred until subscription. Emits the distinct OrgId values of rows whose Uid equals
        // the string uid. A query failure is not caught here, so Observable.create passes it to
        // the subscriber's onError.
        return Observable.create(new ObservableOnSubscribe<Set<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<Long>> e) throws Exception {
                Set<Long> orgIds = new HashSet<>();
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    UserDao userDao = daoSession.getUserDao();
                    String sql = "select " + UserDao.Properties.OrgId.columnName + " from USER where " + UserDao.Properties.Uid.columnName + " =? ";
                    Cursor cursor = null;
                    try {
                        cursor = userDao.getDatabase().rawQuery(sql, new String[]{uid});

                        while (cursor != null && cursor.moveToNext()) {
                            orgIds.add(cursor.getLong(0));
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }
                e.onNext(orgIds);
                e.onComplete();
            }
        });
    }

    /**
     * 查询af mobile查询企业ids
     *
     * @param phone
     * @return
     */
    public Observable<Set<Long>> queryOrgIdsByPhone(final String phone) {
        // Same as queryOrgIdsByUid, but matches the Mobile column exactly against phone.
        return Observable.create(new ObservableOnSubscribe<Set<Long>>() {

            @Override
            public void subscribe(ObservableEmitter<Set<Long>> e) throws Exception {
                Set<Long> orgIds = new HashSet<>();
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    UserDao userDao = daoSession.getUserDao();
                    String sql = "select " + UserDao.Properties.OrgId.columnName + " from USER where " + UserDao.Properties.Mobile.columnName + " =? ";
                    Cursor cursor = null;
                    try {
                        cursor = userDao.getDatabase().rawQuery(sql, new String[]{phone});

                        while (cursor != null && cursor.moveToNext()) {
                            orgIds.add(cursor.getLong(0));
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }
                e.onNext(orgIds);
                e.onComplete();
            }
        });
    }

    /**
     * uid takes precedence over phone. Each path chains the id lookup into queryOrgInfoByIds
     * through flatMap, so an empty id set ends in an empty list. When both are blank it fails at
     * once with an error Observable.
     */
    public Observable<List<PersonOrgInfo>> queryOrgInfo(String uid, String phone) {
        if (!StringUtils.isNull(uid)) {
            // flatMap subscribes to queryOrgInfoByIds only after the id set has been emitted.
            return queryOrgIdsByUid(uid).flatMap(new Function<Set<Long>, ObservableSource<List<PersonOrgInfo>>>() {
                @Override
                public ObservableSource<List<PersonOrgInfo>> apply(Set<Long> longs) throws Exception {
                    return queryOrgInfoByIds(longs);
                }
            });
        } else if (!StringUtils.isNull(phone)) {
            return queryOrgIdsByPhone(phone).flatMap(new Function<Set<Long>, ObservableSource<List<PersonOrgInfo>>>() {
                @Override
                public ObservableSource<List<PersonOrgInfo>> apply(Set<Long> longs) throws Exception {
                    return queryOrgInfoByIds(longs);
                }
            });
        } else {
            return Observable.error(new Exception(" uid and phone is empty"));
        }
    }

    /**
     * Builds an ancestor path joined with '-' by following parentId until it reaches 0 or a
     * missing department. For example, dept 30 "QA" whose parent 20 "Eng" has parent 10 "HQ" with
     * parentId 0 gives "HQ-Eng-QA". Returns an empty string when the department does not exist,
     * and only the department's own name when deptId is 0.
     */
    public String getFullDepartmentName(long orgId, long deptId) {
        String fullName = "";
        BranchVo departmentVo = getDepartment(orgId, deptId);
        if (departmentVo == null) {
            return fullName;
        }
        fullName = departmentVo.name;
        if (deptId == 0) {
            return fullName;
        }
        // Parents are always looked up in the starting department's organization.
        BranchVo parent = getDepartment(departmentVo.orgId, departmentVo.parentId);
        while (parent != null) {
            fullName = parent.name + "-" + fullName;
            // The loop stops after the first ancestor whose parentId is 0, without querying for a
            // department with id 0.
            if (parent.parentId == 0) {
                break;
            }

            parent = getDepartment(departmentVo.orgId, parent.parentId);
        }
        return fullName;
    }
}
