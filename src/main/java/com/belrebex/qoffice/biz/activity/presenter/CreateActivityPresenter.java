/*
 * Serves the create and edit activity screen: it fetches the selectable activity types, checks an
 * activity's members, and submits new or modified activities through the shared activity manager.
 * Each submit first uploads local attachments that still lack a remote URL and writes each
 * returned URL back into its attachment. The activity is sent only after every upload completes,
 * so the manager receives the filled-in URLs. Results reach the attached view, and attachView sets
 * up the handler that shows error messages.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.activity.data.ActivityManager;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CreateActivityPresenter extends BaseRxPresenter<CreateActivityView> {

    ActivityManager mManager = ActivityManagerImpl.getInstance();

    @Override
    public void attachView(CreateActivityView mvpView) {
        super.attachView(mvpView);

        errorHandler = ErrorCodeUtil.commonHandler()
                .addTransform(ErrorCodeUtil::handleActivity)
                .addHandler((code, msg) -> {
                    getView().showError(msg);
                    return true;
                });
    }

    public void getCreateTypeList(){

        subscribe(mManager.getCreateActivityType(), new Callback<List<ActivityTypeVO>>() {
            @Override
            public void processData(List<ActivityTypeVO> data) {
                if (getView() != null){
                    getView().onGetTypeList(data);
                }
            }

            @Override
            public void processError(Throwable t) {
                if (getView() != null){
                    // On failure the view still gets a callback, but with null instead of a list,
                    // so implementations must accept null.
                    getView().onGetTypeList(null);
                }
            }
        }, true, true);
    }

    /**
     * Creation runs only from the upload completion path; if any upload fails, nothing is
     * submitted.
     */
    public void createActivity(final ActivityVO activityVO){
        uploadAttachment(activityVO.getAttachments(), ()->doCreateActivity(activityVO));
    }

    private void doCreateActivity(final ActivityVO activityVO){
        // The success callback returns the same object that was passed in, whose attachments now
        // carry any uploaded URLs.
        subscribe(mManager.createActivity(activityVO), new Callback<Void>() {
            @Override
            public void processData(Void data) {
                if (getView() != null) {
                    getView().onSubmitActivity(activityVO);
                }
            }

            @Override
            public void processError(Throwable t) {
            }
        });
    }

    public void checkRegistedMemberDel(ActivityVO vo){
        subscribe(mManager.checkMemberModify(vo), new Callback<List<ActivityMemberVo>>() {
            @Override
            public void processData(List<ActivityMemberVo> data) {
                if(getView()!=null){
                    // The member list returned by the manager's member check is passed to the view
                    // unchanged.
                    getView().onRegistedMemberDel(data);
                }
            }
        });
    }

    /**
     * isSendSms is only forwarded to the manager; the upload-then-submit order is the same as in
     * createActivity.
     */
    public void modifyActivity(final ActivityVO activityVO, boolean isSendSms){
        uploadAttachment(activityVO.getAttachments(), ()->doModifyActivity(activityVO, isSendSms));
    }

    private void doModifyActivity(final ActivityVO activityVO, boolean isSendSms){
        subscribe(mManager.modifyActivity(activityVO, isSendSms), new Callback<Void>() {
            @Override
            public void processData(Void data) {
                if (getView() != null) {
                    getView().onSubmitActivity(activityVO);
                }
            }

            @Override
            public void processError(Throwable t) {
            }
        });
    }

    /**
     * Runs listener at once when the list is null or empty, or when nothing needs uploading;
     * otherwise it runs listener only after all uploads finish. After an upload error, listener
     * never runs.
     */
    private void uploadAttachment(List<AttachmentVO> list, final Runnable listener){
        if (CollectionsUtil.isEmpty(list)){
            if (listener != null){
                listener.run();
            }
            return ;
        }

        List<AttachmentVO> uploadList = new ArrayList<>();

        // attachments with source 1 and no remote url yet still have to be uploaded
        for (AttachmentVO vo : list){
            if (vo.getSource() == 1
                    && (vo.getOriginalUrl() == null || vo.getOriginalUrl().length() == 0)){
                uploadList.add(vo);
            }
        }

        if (CollectionsUtil.isEmpty(uploadList)){
            if (listener != null){
                listener.run();
            }
            return ;
        }

        // Example: with three attachments, two of source 1 without a URL and one that already has
        // a URL, two uploads start here.
        List<Observable<String>> upLoadObList = new ArrayList<>();

        for (int i = 0; i < uploadList.size(); i++){
            AttachmentVO vo = uploadList.get(i);
            // doOnNext stores the returned URL on the same attachment object that the activity
            // holds, so the later submit sends it.
            upLoadObList.add(ServiceManager.getInstance()
                    .getFileManager()
                    .upload(vo.getLocalPath(), false)
                    .doOnNext(vo::setOriginalUrl)
                    .compose(TransformUtils.subscribeOn()));
        }

        mSubscription.add(Observable.fromIterable(upLoadObList)
                .flatMap(Functions.identity(), upLoadObList.size())
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden and the message shown here because the listener, and
                        // with it the submit, will not run.
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null){
                            listener.run();
                        }
                    }

                    @Override
                    public void onNext(String s) {

                    }
                }));
    }

}
