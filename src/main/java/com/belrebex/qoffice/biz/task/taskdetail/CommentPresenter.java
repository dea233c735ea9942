/*
 * Posts a comment to a task, meeting or activity backend after uploading the comment's local
 * attachments, and reports the outcome to the view. addComment shows loading, then
 * uploadAttachment runs the callback at once when nothing needs uploading, or after every upload
 * completes. The callback picks one of four senders by type. Each sender hides loading and calls
 * addComplete on success, or hides loading and shows a failure toast when its error handler calls
 * back. An upload error ends the chain with showError, and no comment is sent.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.task.data.TaskManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter extends Presenter<CommentContract.View> {

  private TaskManager mTaskManager;

  /**
   * Set in the constructor; the senders report through it, while the upload path reports through
   * getView().
   */
  CommentContract.View mView;

  public CommentPresenter(CommentContract.View view) {
    mView = view;
    mTaskManager = ServiceManager.getInstance().getTaskRepository();
  }

  @Override
  public void start() {

  }

  public void addComment(CommentVO commentVO, long taskId, int type) {
    mView.showLoading();
    uploadAttachment(commentVO, () -> {
      // type selects the target: 0 task, 1 meeting comment, 2 meeting minutes, 3 activity comment;
      // other values send nothing.
      if(type == 0){
        addCommentForTask(commentVO, taskId);
      } else if(type == 1){
        addCommentForMeet(commentVO);
      } else if (type == 2) {
        addMinutesForMeet(commentVO);
      } else if (type == 3) {
        addCommentForActivity(commentVO);
      }
    });
  }

  private void addCommentForActivity(CommentVO commentVO) {
    ActivityManagerImpl.getInstance().createActivityComment(commentVO)
            .compose(TransformUtils.completablesSchedule())
            .subscribe(new DisposableCompletableObserver() {
              @Override
              public void onComplete() {
                mView.hideLoading();
                mView.addComplete();
              }

              @Override
              public void onError(Throwable e) {
                ErrorCodeUtil.handleActivity(e, (errCode, errMsg) -> {
                  mView.hideLoading();
                  mView.showToast(R.string.comment_add_failed);
                });
              }
            });
  }

  private void addMinutesForMeet(CommentVO commentVO) {
    // The meeting id is read from the comment's taskId, and the comment is mapped to a minutes
    // object before sending.
    ServiceManager.getInstance().getMeetRemindManager().addMinutes(commentVO.getTaskId(),
            MeetInviteMapper.INSTANCE.minutesCommentVOToMinutesVO(commentVO))
            .compose(TransformUtils.completablesSchedule())
            .subscribeWith(new DisposableCompletableObserver() {
              @Override
              public void onComplete() {
                mView.hideLoading();
                mView.addComplete();
              }

              @Override
              public void onError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (errCode, errMsg) -> {
                  mView.hideLoading();
                  mView.showToast(R.string.comment_add_minutes_failed);
                });
              }
            });
  }

  private void addCommentForMeet(CommentVO commentVO) {
    ServiceManager.getInstance().getMeetRemindManager().addMeetComment(commentVO)
            .compose(TransformUtils.schedule())
            .subscribe(new DisposableObserver<Long>() {
              // Success is signalled by the emitted id; onComplete is left empty.
              @Override
              public void onNext(Long id) {
                mView.hideLoading();
                mView.addComplete();
              }

              @Override
              public void onError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (errCode, errMsg) -> {
                  mView.hideLoading();
                  mView.showToast(R.string.comment_add_failed);
                });
              }

              @Override
              public void onComplete() {

              }
            });
  }

  private void addCommentForTask(CommentVO commentVO, long taskId) {
    // Task comments go through TaskManager's callback API rather than an Rx stream, with the task
    // id passed apart from the comment.
    mTaskManager.createComment(commentVO, taskId, new DefaultCallback<Void>(null) {
      @Override
      public void onDataSuccess(Void aVoid) {
        mView.hideLoading();
        mView.addComplete();
      }

      @Override
      public void onException(int errCode, String errMsg) {
        mView.hideLoading();
        mView.showToast(R.string.comment_add_failed);
      }
    });
  }

  private void uploadAttachment(CommentVO commentVO, Runnable callback) {
    if (CollectionsUtil.isEmpty(commentVO.getFiles())) {
      if (callback != null) {
        callback.run();
      }
      return;
    }

    List<AttachmentVO> uploadAttachments = new ArrayList<>();
    for (AttachmentVO attachment : commentVO.getFiles()) {
      // Only source-1 attachments without an original URL are uploaded; others are left unchanged.
      // An attachment already uploaded in an earlier failed attempt has its URL set and is skipped
      // on retry.
      if (attachment.getSource() == 1 && (attachment.getOriginalUrl() == null || attachment.getOriginalUrl().length() == 0)) {
        uploadAttachments.add(attachment);
      }
    }

    if (CollectionsUtil.isEmpty(uploadAttachments)) {
      if (callback != null) {
        callback.run();
      }
      return;
    }

    List<Observable<String>> observables = new ArrayList<>();
    for (int i = 0; i < uploadAttachments.size(); i++) {
      final AttachmentVO attachment = uploadAttachments.get(i);
      Observable<String> observable = ServiceManager.getInstance()
              .getFileManager()
              .upload(attachment.getLocalPath(), false)
              .doOnNext(url -> {
                // The path is read first because the next line clears it.
                String localPath = attachment.getLocalPath();
                attachment.setLocalPath("");
                // On success the attachment is changed in place: its local path is emptied, the
                // server URL is stored, and the local file is registered with FrescoUtils under
                // that URL.
                attachment.setOriginalUrl(url);
                FrescoUtils.cacheFileWithURL(url, localPath, ImageRequest.CacheChoice.DEFAULT);
              })
              .compose(TransformUtils.subscribeOn());
      observables.add(observable);
    }
    // A maxConcurrency equal to the upload count subscribes to all uploads at once; for 3 files, 3
    // uploads run in parallel and finish in any order.
    mSubscription.add(Observable.fromIterable(observables)
            .flatMap(Functions.identity(), observables.size())
            .compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<String>() {
              // Each URL is already applied in doOnNext, so nothing is done here.
              @Override
              public void onNext(String url) {
              }

              // The first failing upload ends the whole stream; uploads that already finished keep
              // their new URLs, and the callback, with it the comment post, never runs.
              @Override
              public void onError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (errCode, errMsg) -> {
                  getView().hideLoading();
                  getView().showError(errMsg);
                });
              }

              @Override
              public void onComplete() {
                // Reached only after every upload has completed, so the comment is sent with every
                // URL filled in.
                if (callback != null) {
                  callback.run();
                }
              }
            }));
  }
}
