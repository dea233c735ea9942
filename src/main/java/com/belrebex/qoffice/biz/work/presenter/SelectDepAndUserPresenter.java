/*
 * Turns a shortcut's visibility setting into department and user records for the view. When the
 * setting is not marked as modified, the work manager is called first, and the setting is read
 * from the same shortcut object only after that call succeeds. getBranchAndUser then runs two
 * local database lookups, one for department IDs and one for user IDs, and zips them so the view
 * gets both lists in a single onGetSuccess call. When there is no setting to resolve, the view
 * gets two nulls instead of lists.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectDepAndUserPresenter extends BaseRxPresenter<SelectDepAndUserView> {

    private WorkManager mWorkManager;

    public SelectDepAndUserPresenter() {
        mWorkManager = WorkManagerImp.getInstance();
    }

    /**
     * A getIsVisibleModified() value of 1 uses the shortcut's setting directly; any other value
     * fetches first. On a fetch error the message goes to showError through the common error
     * handler, and onGetSuccess is not called.
     */
    public void getShortcutVisiableSetting(Shortcut shortcut) {
        if (shortcut.getIsVisibleModified() == 1) {
            getBranchAndUser(shortcut.getVisibleSetting());
        } else {
            subscribe(mWorkManager.getShortcutVisiableSetting(shortcut), new Callback<Void>() {
                @Override
                public void processData(Void data) {
                    getBranchAndUser(shortcut.getVisibleSetting());
                }

                @Override
                public void processError(Throwable e) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
                }
            });
        }
    }

    /**
     * A null setting, or one whose department and user ID lists are both null or empty, gives
     * onGetSuccess(null, null) at once. Otherwise the view gets non-null lists, which may be
     * empty.
     */
    void getBranchAndUser(VisibleVo visableSetting) {
        if (visableSetting != null && (!CollectionsUtil.isEmpty(visableSetting.getDeptIds()) || !CollectionsUtil.isEmpty(visableSetting.getUids()))) {
            final List<BranchVo> branchVoList = new ArrayList<>();
            final List<UserVo> userVoList = new ArrayList<>();
            // zip emits only once each source has emitted. Both helper observables always emit
            // exactly one list, even an empty one, so the zipper runs once and onNext fires once.
            // The zipper copies the results into the captured final lists, and onNext reads those
            // lists, not the returned value.
            addInSubscription(Observable.zip(getDepartments(visableSetting.getDeptIds()), getUsers(visableSetting.getUids()), (branchVos, userVos) -> {
                branchVoList.addAll(branchVos);
                userVoList.addAll(userVos);
                return branchVoList;
            })
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            getView().onGetSuccess(branchVoList, userVoList);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            getView().onGetSuccess(null, null);
        }
    }

    /**
     * Emitting an empty list for null or empty input keeps zip from waiting forever on this
     * source. Each ID is parsed with Long.valueOf. A non-numeric ID throws inside the create
     * block, and Observable.create passes that throw to onError.
     */
    private Observable<List<UserVo>> getUsers(List<String> uids) {
        return Observable.create((ObservableEmitter<List<UserVo>> emitter) -> {
            if (CollectionsUtil.isEmpty(uids)) {
                emitter.onNext(new ArrayList<UserVo>());
                emitter.onComplete();
                return;
            }

            List<Long> userIds = new ArrayList<>();
            for (String uid : uids) {
                userIds.add(Long.valueOf(uid));
            }
            // A null result from the contact store becomes an empty list, so the zipper always
            // gets a list.
            ArrayList<UserVo> userList = DatabaseManager.getInstance().getContactManager().getUserListByUids(userIds);
            emitter.onNext(userList == null ? new ArrayList<>() : userList);
            emitter.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }

    /**
     * Department ID 0 stands for the root. It has no stored row, so a BranchVo is built for it
     * from the current org ID and the root_department string and placed first. The full ID list, 0
     * included, still goes to the database search. For example, IDs [0, 5] give [root, branch 5]
     * if branch 5 is found, or just [root] if the search returns null or empty.
     */
    private Observable<List<BranchVo>> getDepartments(List<Long> departmentIds) {
        return Observable.create((ObservableEmitter<List<BranchVo>> emitter) -> {
            if (CollectionsUtil.isEmpty(departmentIds)) {
                emitter.onNext(new ArrayList<BranchVo>());
                emitter.onComplete();
                return;
            }
            List<BranchVo> branchVoList = new ArrayList<>();
            if (departmentIds.contains(0L)) {
                BranchVo root = new BranchVo();
                root.orgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
                root.departmentId = 0l;
                root.name = ApplicationContext.getInstance().getString(R.string.root_department);
                branchVoList.add(root);
            }
            List<BranchVo> list = DatabaseManager.getInstance().getContactManager().searchBranchsByIds(AccountManager.getInstance().getCurrentOrgIdForEDU(), departmentIds);
            if (!CollectionsUtil.isEmpty(list)) {
                branchVoList.addAll(list);
            }
            emitter.onNext(branchVoList);
            emitter.onComplete();
        }).compose(TransformUtils.subscribeOn());
    }
}
