/*
 * Loads one page of activities through the shared activity manager and hands the result to the
 * attached list view. Filter and paging arguments are passed to the manager unchanged. The view
 * learns whether more pages remain and whether this page starts the list. attachView sets up the
 * error handling that shows failures on the view.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.activity.data.ActivityManager;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityListPresenter extends BaseRxPresenter<ActivityListView> {

    ActivityManager mManager = ActivityManagerImpl.getInstance();
    @Override
    public void attachView(ActivityListView mvpView) {
        super.attachView(mvpView);

        // Error codes first go through the activity-specific transform, then this handler shows
        // the message on the view and returns true.
        errorHandler = ErrorCodeUtil.commonHandler()
                .addTransform(ErrorCodeUtil::handleActivity)
                .addHandler((code, msg) -> {
                    getView().showError(msg);
                    return true;
                });
    }

    public void getActivityList(long lastCount, int limit, ArrayList<Integer> roles, long startTime,
                                long endTime, ArrayList<Integer> status, ArrayList<Long> types,
                                long order){

        subscribe(mManager.getActivity(lastCount, limit, roles, startTime, endTime, status, types,
                order), new Callback<TwoContainer<List<ActivityVO>, Boolean>>() {
            @Override
            public void processData(TwoContainer<List<ActivityVO>, Boolean> data) {
                if (getView() != null){
                    // The container's second value is the hasMore flag. lastCount of 0 marks the
                    // first page, so init is true only then; for example, lastCount 20 gives init
                    // false.
                    getView().onGetActivityList(data.getFirst(), data.getSecond(), lastCount == 0);
                }
            }

            @Override
            public void processError(Throwable t) {
            }
        });
    }

}
