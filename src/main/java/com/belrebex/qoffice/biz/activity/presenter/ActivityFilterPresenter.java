/*
 * Loads the organisation's activity types for the filter screen through ActivityManager, which the
 * constructor gets from the ActivityManagerImpl singleton. attachView installs an errorHandler
 * that shows the error message on the view. getOrgTypeList checks that a view is attached before
 * passing the list on, and it overrides processError with an empty body.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.activity.data.ActivityManager;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;

import java.util.List;

public class ActivityFilterPresenter extends BaseRxPresenter<ActivityFilterView>{

    ActivityManager mManager;

    public ActivityFilterPresenter() {
        mManager = ActivityManagerImpl.getInstance();
    }


    @Override
    public void attachView(ActivityFilterView view) {
        super.attachView(view);
        errorHandler = ErrorCodeUtil.commonHandler()
                .addTransform(ErrorCodeUtil::handleActivity)
                .addHandler((code, msg) -> {
                    getView().showError(msg);
                    return true;
                });
    }

    public void getOrgTypeList() {
        subscribe(mManager.getOrgActivityType(), new Callback<List<ActivityTypeVO>>() {
            @Override
            public void processData(List<ActivityTypeVO> activityTypeVOS) {
                // The view is checked because the response can arrive after the screen has
                // detached.
                if(getView() != null){
                    getView().onGetTypeList(activityTypeVOS);
                }
            }

            @Override
            public void processError(Throwable throwable) {

            }
        });
    }
}
