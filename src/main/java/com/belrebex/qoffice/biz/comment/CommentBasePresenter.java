/*
 * Base presenter for comment screens that uploads pending local attachments before running a
 * follow-up action. It picks attachments with source 1 and no original URL and starts one upload
 * for each. The uploads are merged to run concurrently, and UploadObserver runs the callback only
 * when the merged stream completes. If there is nothing to upload, the callback runs at once on
 * the calling thread and no subscription is made.
 */
package com.belrebex.qoffice.biz.comment;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class CommentBasePresenter<V extends LoadDataView> extends BaseRxPresenter<V> {

    /**
     * 上传附件
     */
    public void uploadAttachment(List<AttachmentVO> attachments, Runnable run) {
        if (CollectionsUtil.isEmpty(attachments)) {
            if (run != null) {
                run.run();
            }
            return;
        }

        List<AttachmentVO> uAttachList = new ArrayList<>();
        for (AttachmentVO attachment : attachments) {
            // 本地附件且尚未上传
            if (attachment.getSource() == 1 &&
                    (attachment.getOriginalUrl() == null || attachment.getOriginalUrl().length() == 0)) {
                uAttachList.add(attachment);
            }
        }

        if (CollectionsUtil.isEmpty(uAttachList)) {
            if (run != null) {
                run.run();
            }
            return;
        }

        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < uAttachList.size(); i++) {
            AttachmentVO vo = uAttachList.get(i);
            Observable<String> upload = ServiceManager.getInstance().getFileManager()
                    .upload(vo.getLocalPath(), false).doOnNext(url -> {
                        String localPath = vo.getLocalPath();
                        vo.setLocalPath("");
                        vo.setOriginalUrl(url);
                        FrescoUtils.cacheFileWithURL(url, localPath, ImageRequest.CacheChoice.DEFAULT);
                    }).compose(TransformUtils.subscribeOn());
            observables.add(upload);
        }

        UploadObserver observer = new UploadObserver(this, run);

        // Setting maxConcurrency to the list size lets every upload run at once. The merged stream
        // completes only after all of them finish, and any single failure ends it in onError, so
        // run is then never called.
        mSubscription.add(Observable.fromIterable(observables).flatMap(Functions.identity(), observables.size())
                .compose(TransformUtils.schedule()).subscribeWith(observer));
    }


}
