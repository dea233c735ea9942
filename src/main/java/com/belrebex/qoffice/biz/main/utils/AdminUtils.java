/*
 * Checks admin roles within an organization and opens the department picker with the scope those
 * roles allow. haveOrgAdmin looks for role code 0, or role code 5 held by a user the local contact
 * database knows in that organization. haveAdmin fetches the organization's admins asynchronously
 * and reports through ApiCallback. selectMember reads admin entries cached in AccountManager's
 * map, keyed by the organization id as a string.
 */
package com.belrebex.qoffice.biz.main.utils;

import android.app.Activity;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdminUtils {

    /**
     * 判断成员是否是公司管理员
     */
    public static boolean haveOrgAdmin(long orgId, List<AdminInfo> adminInfoList) {
        // The flag only ever turns from false to true, so the order of entries doesn't change the
        // result.
        boolean isHaveOrgAdmin = false;
        if (adminInfoList == null || adminInfoList.size() == 0) {
            return false;
        }
        // For example, entries with roles [5] for a user absent from the database and [3] give
        // false, while an added entry with roles [0] gives true.
        for (AdminInfo adminInfo : adminInfoList) {
            if (CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                continue;
            }

            if (adminInfo.getRoles().contains(0)) {
                isHaveOrgAdmin = true;
                continue;
            }

            if (adminInfo.getRoles().contains(5)) {
                // Role 5 counts only when the contact database returns a record for this uid in
                // the organization.
                if (DatabaseManager.getInstance().getContactManager()
                        .getUserInfo(orgId, Long.valueOf(adminInfo.getUid())) != null) {
                    isHaveOrgAdmin = true;
                }
            }
        }
        return isHaveOrgAdmin;
    }

    /**
     *
     * 返回是否有权限
     */
    public static void haveAdmin(final long orgId, final ArrayList<Long> selectList,
                                 final ApiCallback<Boolean> callback) {
        // On error the callback's onException is called.
        ServiceManager.getInstance().getContactManager().getAllAdminInfosByOrgId(orgId).compose(TransformUtils.<List<AdminInfo>>schedule()).subscribeWith(new DisposableObserver<List<AdminInfo>>() {
            @Override
            public void onNext(List<AdminInfo> adminInfoList) {
                // An empty or null admin list leaves this false, and the callback still receives
                // it.
                boolean isHaveAdmin = false;
                if (!CollectionsUtil.isEmpty(adminInfoList)) {
                    if (haveOrgAdmin(orgId, adminInfoList)) {
                        isHaveAdmin = true;
                    } else {
                        if (CollectionsUtil.isNotEmpty(selectList)) {
                            // Stops at the first admin whose department ids contain any selected
                            // id, skipping null admins and those without department ids; for
                            // example, selected [7, 9] and an admin with [9] give true on the
                            // second outer pass.
                            for (Long deptId : selectList) {
                                for (AdminInfo adminInfo: adminInfoList) {
                                    if (adminInfo == null) {
                                        continue;
                                    }

                                    if (isHaveAdmin) {
                                        break;
                                    }

                                    if (adminInfo.getDeptIds() != null  && adminInfo.getDeptIds().contains(deptId)) {
                                        isHaveAdmin = true;
                                    }
                                }

                                if (isHaveAdmin) {
                                    break;
                                }
                            }
                        }
                    }
                }

                if (callback != null) {
                    callback.onDataReceived(isHaveAdmin);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // Reported with code -1 and the throwable's message, which may be null.
                    callback.onException(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void selectMember(Activity activity, long orgId, String uid, int fromNote) {
        Map<String, List<AdminInfo>> adminMap = AccountManager.getInstance().getAdminMap();
        // Returns with no picker and no message when nothing is cached for this organization.
        if (adminMap == null || adminMap.isEmpty()) {
            return;
        }

        List<AdminInfo> adminInfoList = adminMap.get(String.valueOf(orgId));
        if (adminInfoList == null || adminInfoList.isEmpty()) {
            return;
        }

        // Each entry with the given uid and a non-empty role list is handled, so several matching
        // entries open the picker once each.
        for (AdminInfo adminInfo : adminInfoList) {
            if (!adminInfo.getUid().equals(uid)) {
                continue;
            }

            if (CollectionsUtil.isEmpty(adminInfo.getRoles())) {
                continue;
            }

            // Roles 0 or 5 open the picker with the organization id alone and no department list.
            if (adminInfo.getRoles().contains(0)
                    || adminInfo.getRoles().contains(5)) {
                SelectDepartActivity.startActivity(activity, 1
                        , orgId
                        , 1, fromNote);
            } else if (adminInfo.getRoles().contains(3)
                    || AccountManager.getInstance().havePermission(3L, orgId)) {
                // Department id 0 in the list opens the same picker as roles 0 or 5; otherwise the
                // picker gets a copy of the admin's department ids and an empty branch list, and
                // null department ids open nothing.
                if (adminInfo.getDeptIds() != null && adminInfo.getDeptIds().contains(0L)) {

                    SelectDepartActivity.startActivity(activity, 1
                            , orgId
                            , 1, fromNote);
                } else {
                    if (adminInfo.getDeptIds() != null) {
                        SelectDepartActivity.startActivity(activity, 1
                                , orgId, new ArrayList<Long>(adminInfo.getDeptIds()), new ArrayList<IBranchVo>()
                                , 1, false, fromNote);
                    }
                }
            } else {
                // Any other non-empty role set, without permission 3 for the organization, only
                // shows the admin_error toast.
                ToastUtil.show(activity, R.string.admin_error);
            }
        }
    }
}
