/*
 * Receives the server's answer to checkUserDept, a message plus the mobile's existing memberships,
 * and decides how AddUserActivity proceeds. With no memberships it adds directly; if any requested
 * department already holds the member, it shows a blocking notice. Otherwise it fetches the
 * current user's roles and offers move-or-copy, a copy confirmation, or a direct add.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

class CheckDeptObserver extends DisposableObserver<Pair<String, ArrayList<ClientUserKey>>> {
    final AddUserActivity activity;
    /**
     * The list built by save(), passed unchanged to whichever add or move path is chosen.
     */
    final ArrayList users;

    CheckDeptObserver(AddUserActivity activity, ArrayList users) {
        this.activity = activity;
        this.users = users;
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgressDialog();
        ErrorCodeUtil.handleAdminError(e, (errorCode, msg) -> activity.toast(msg));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Pair<String, ArrayList<ClientUserKey>> userKeys) {
        activity.hideProgressDialog();
        // A null pair or empty key list means the mobile is in no department yet, so the users are
        // added without asking.
        if (userKeys != null && CollectionsUtil.isNotEmpty(userKeys.second)) {
            String deptNames = activity.checkRepeatDept(users, userKeys.second);
            if (!TextUtils.isEmpty(deptNames)) {
                activity.showDialog(deptNames);
            } else {
                AddUserActivity addUserActivity = activity;
                // A failed role lookup only toasts; the form stays as it was and nothing is added.
                ServiceManager.getInstance().getContactManager().getMyOrgRole(activity.orgId)
                        .compose(TransformUtils.schedule())
                        .subscribe((integers) -> {
                            // roles 0 and 5 may move the user between departments
                            if (CollectionsUtil.isNotEmpty(integers) && (integers.contains(0)
                                    || integers.contains(5))) {
                                addUserActivity.showMoveDialog(userKeys.first, users, userKeys.second);
                            } else {
                                // Without those roles, a non-empty server message brings up the
                                // copy confirmation, while an empty one adds straight away.
                                if (!TextUtils.isEmpty(userKeys.first)) {
                                    addUserActivity.showDialog(userKeys.first, users);
                                } else {
                                    addUserActivity.addUser(users);
                                }
                            }
                        }, e -> ErrorCodeUtil.handleAdminError(e,
                                (errorCode, msg) -> addUserActivity.toast(msg)));

            }
        } else {
            activity.addUser(users);
        }
    }

}
