/*
 * Publishes a work-circle post in two phases. uploadImg first uploads the post's local image and
 * video files and rewrites each ImageVO in place to its uploaded URL. When every upload has
 * completed, doPublish sends the post through CircleManager. publish chains the two phases by
 * passing doPublish to uploadImg as its continuation.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.data.CircleManager;
import com.belrebex.qoffice.biz.circle.data.CircleManagerImp;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class PublishWCPresenter extends BaseRxPresenter<PublishWCView>{

    private CircleManager mCircleManager;

    public PublishWCPresenter() {
        mCircleManager = CircleManagerImp.getInstance();
    }

    /**
     * Runs onProgress after all uploads finish, or at once when there is nothing to upload. If an
     * upload fails, onProgress never runs and the error message is shown instead.
     */
    private void uploadImg(List<ImageVO> images, Runnable onProgress) {
        getView().showLoading();

        if (CollectionsUtil.isEmpty(images)) {
            if (onProgress != null) {
                onProgress.run();
            }
            return;
        }

        List<ImageVO> copyImages = new ArrayList<>();
        for (ImageVO image : images) {
            // A non-empty URL that does not start with "http" counts as a local file. Remote
            // entries are skipped, so only the files not yet uploaded are sent.
            if (!TextUtils.isEmpty(image.getUrl()) && !image.getUrl().startsWith("http")) {
                copyImages.add(image);
            }
        }

        if (CollectionsUtil.isEmpty(copyImages)) {
            if (onProgress != null) {
                onProgress.run();
            }
            return;
        }

        List<Observable<String>> list = new ArrayList<>();

        for (int i = 0; i < copyImages.size(); i++) {

            ImageVO vo = copyImages.get(i);

            Observable<String> observable = ServiceManager.getInstance().getFileManager()
                    .upload(vo.getUrl(), false)
                    .doOnNext(url -> {
                        String localUrl = vo.getUrl();
                        vo.setUrl(url);

                        FrescoUtils.cacheFileWithURL(url, localUrl, ImageRequest.CacheChoice.DEFAULT);
                    })
                    .compose(TransformUtils.subscribeOn());

            list.add(observable);

            // A video item needs two uploads: its getUrl file above and its getVideoUrl file here.
            // For example, two videos and one photo give five observables.
            if (vo.isVideo()) {
                Observable<String> videoObservable = ServiceManager.getInstance().getFileManager()
                        .upload(vo.getVideoUrl(), false)
                        .doOnNext(vo::setVideoUrl)
                        .compose(TransformUtils.subscribeOn());
                list.add(videoObservable);
            }

        }

        // Passing list.size() as the maxConcurrency of flatMap starts every upload at once.
        // onComplete fires only after all of them finish, and the first error ends the stream.
        mSubscription.add((Disposable) Observable.fromIterable(list)
                .flatMap(Functions.identity(), list.size())
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (integer, s) -> {
                            getView().hideLoading();
                            getView().showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (onProgress != null) {
                            onProgress.run();
                        }
                    }

                    @Override
                    public void onNext(String s) {

                    }
                }));

    }

    /**
     * Runs only after the uploads, so the ImageVOs inside vo already carry remote URLs.
     */
    private void doPublish(SpeakFreeVO vo) {
        subscribe(mCircleManager.publishTalk(vo), new Callback<Long>() {
            @Override
            public void processData(Long data) {
                getView().onPublishSuccess();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCircle(e, (integer, s) -> getView().showError(s));
            }
        });
    }

    public void publish(SpeakFreeVO speakFreeVO) {
        uploadImg(speakFreeVO.getImages(), () -> doPublish(speakFreeVO));
    }
}
