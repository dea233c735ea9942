/*
 * Uploads the attachments in a list that still lack a remote URL, then runs a callback.
 * Attachments with source 1 and an empty originalUrl are uploaded in parallel, and each writes its
 * returned URL back into its AttachmentVO. next runs after all uploads finish, or at once when
 * there is nothing to upload. The subscription is added to the caller's CompositeDisposable, so
 * disposing that also disposes the uploads.
 */
package com.belrebex.qoffice.biz.workbench;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class WbUploadUtils {

  public static void uploadAttachment(CompositeDisposable anInstance,
      final LoadDataView mView, List<AttachmentVO> attachmentVos, Runnable next) {
    // Empty input, or a list with nothing to upload, runs next synchronously on the calling thread
    // before returning.
    if (CollectionsUtil.isEmpty(attachmentVos)) {
      if (next != null) {
        next.run();
      }
      return;
    }
    List<AttachmentVO> uploadList = new ArrayList<>();
    // Example: given a source 1 item without a URL, a source 1 item that has a URL and a source 2
    // item, only the first is uploaded.
    for (AttachmentVO attachmentVO : attachmentVos) {
      if (attachmentVO.getSource() == 1 &&
          (attachmentVO.getOriginalUrl() == null || attachmentVO.getOriginalUrl()
              .length() == 0)) {
        uploadList.add(attachmentVO);
      }
    }

    if (CollectionsUtil.isEmpty(uploadList)) {
      if (next != null) {
        next.run();
      }
      return;
    }

    List<Observable<String>> es = new ArrayList<>();
    // Each upload stores its emitted URL via setOriginalUrl before the value reaches the merged
    // stream, so attachmentVos already holds the URLs by the time next runs.
    for (int i = 0; i < uploadList.size(); i++) {
      AttachmentVO attachmentVO = uploadList.get(i);
      es.add(ServiceManager.getInstance()
          .getFileManager().upload(attachmentVO.getLocalPath(), false)
          .doOnNext(attachmentVO::setOriginalUrl)
          .compose(TransformUtils.subscribeOn()));
    }

    // flatMap with maxConcurrency equal to the number of uploads subscribes to all of them at
    // once, and onComplete fires only after every upload has completed.
    anInstance.add(Observable.fromIterable(es)
        .flatMap(Functions.identity(), es.size())
        .compose(TransformUtils.schedule())
        .subscribeWith(new DisposableObserver<String>() {
          @Override
          public void onComplete() {
            if (next != null) {
              next.run();
            }
          }

          @Override
          public void onError(Throwable e) {
            ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
              mView.hideLoading();
              mView.showError(msg);
            });
          }

          @Override
          public void onNext(String aLong) {
          }
        }));
  }
}
