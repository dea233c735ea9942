/*
 * Acts as the presenter for a screen that creates, edits, signs and converts documents, calling
 * the document manager or the file manager and sending results to the view. Each request goes
 * through TransformUtils.schedule() and reports back through showLoading/hideLoading, success,
 * showError, documentDetail or Url. File work runs as a chain: downLoadFile saves a file, hands it
 * to upload, upload passes the uploaded value to doc2pdf, and doc2pdf gives the PDF paths to the
 * view's Url. uploadList and doc2pdf run several requests at once inside an AsyncTask and wait on
 * a CountDownLatch before they go on. Errors from the manager calls are turned into a message by
 * ErrorCodeUtil.handleRoom before showError.
 */
package com.belrebex.qoffice.biz.document.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.qoffice.biz.clouddisk.DownloadSubscribe;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.document.source.DocumentAsstManager;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class NewCreatePresenter implements NewCreateContract.Presenter {
    private DocumentAsstManager documentAsstManager;
    NewCreateContract.MView mView;
    private Context context;

    /**
     * The view must also be a Context, because the constructor casts it; any other implementation
     * fails here with a ClassCastException.
     */
    public NewCreatePresenter(NewCreateContract.MView mView) {
        this.mView = mView;
        context = (Context) this.mView;
        documentAsstManager = ServiceManager.getInstance().getDocumentAsstManager();
    }

    @Override
    public void addDocument(DocAsstInfo docAsstInfo, long SourceBack, String backDocid) {
        mView.showLoading();
        // hideLoading can run in both onNext and onComplete, so the view has to accept hiding the
        // indicator more than once.
        documentAsstManager.createDocument(docAsstInfo, SourceBack, backDocid)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<Pair<MutableLong, MutableString>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<MutableLong, MutableString> pair) {
                        mView.success("新建成功");
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // handleRoom passes an error code and a message to the callback; only the
                        // message reaches the view.
                        ErrorCodeUtil.handleRoom(e, (errorCode, msg) -> mView.showError(msg));
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void upload(final String path, boolean original, final String backDocid) {
        this.mView.showLoading();
        Log.d("baseUpload", "path:" + path);
        // The indicator stays up on success, because this flow does not end here: onNext hands off
        // to doc2pdf, whose callbacks hide it.
        ServiceManager.getInstance().getFileManager().upload(path, original).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<String>() {
            public void onNext(String str) {
                Log.d("baseUpload", "value:"+str);
                // Builds a one-entry map from local path to the value the upload returned, which
                // is the same shape doc2pdf takes for batches.
                HashMap<String, String> map = new HashMap<>();
                map.put(path, str);
                NewCreatePresenter.this.doc2pdf(map, backDocid);
            }

            public void onError(Throwable th) {
                NewCreatePresenter.this.mView.hideLoading();
                ErrorCodeUtil.handleRoom(th, (errorCode, msg) -> NewCreatePresenter.this.mView.showError(msg));
            }

            public void onComplete() {
            }
        });
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void uploadList(final String[] paths2) {
        // Runs on an AsyncTask so that countDownLatch.await() blocks that task and not the caller.
        AsyncTask.build(() -> {
            // The latch counts one per path, and each upload counts down once in onNext or
            // onError. With three paths and one failure, the latch reaches zero after three
            // callbacks and result holds two entries. An empty array gives a latch of zero, so
            // await returns at once and doc2pdf gets an empty map.
            final CountDownLatch countDownLatch = new CountDownLatch(paths2.length);
            final HashMap<String, String> result = new HashMap<>();
            for (final String path : paths2) {
                ServiceManager.getInstance().getFileManager().upload(path, true).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<String>() {
                    public void onComplete() {
                    }

                    // A failed path is counted down but never added to result, so doc2pdf converts
                    // only the uploads that succeeded.
                    public void onError(Throwable th) {
                        NewCreatePresenter.this.mView.hideLoading();
                        countDownLatch.countDown();
                    }

                    public void onNext(String value) {
                        result.put(path, value);
                        countDownLatch.countDown();
                    }
                });
            }
            try {
                countDownLatch.await();
                // Batch uploads pass a null backDocId, unlike upload, which forwards the caller's
                // value.
                NewCreatePresenter.this.doc2pdf(result, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void getDocumentDetail(Long corpId, Long docId) {
        // Unlike the other calls, this lookup shows no loading indicator, and errors only go to
        // showError.
        documentAsstManager.getDocumentDetail(corpId, docId)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<Pair<DocAsstDetail, MutableString>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<DocAsstDetail, MutableString> pair) {
                        Log.d("baseUpload", "value:" + pair.first);
                        // Only the detail part of the pair reaches the view; the second
                        // MutableString is ignored.
                        mView.documentDetail(pair.first);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRoom(e, (errorCode, msg) -> mView.showError(msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateDocument(DocAsstInfo docAsstInfo) {
        mView.showLoading();
        documentAsstManager.updateDocument(docAsstInfo)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<MutableString>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MutableString mutableString) {
                        mView.success("编辑成功");
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (errorCode, msg) -> mView.showError(msg));
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void signDocument(DocAsstInfo docAsstInfo) {
        mView.showLoading();
        documentAsstManager.signDocument(docAsstInfo)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<MutableString>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("baseUpload","d:"+d);
                    }

                    @Override
                    public void onNext(MutableString backDocId) {
                        // The view's success gets either a fixed completion text, when the
                        // returned id is empty, or the returned id string itself, so success must
                        // handle both.
                        if (StringUtils.isEmpty(backDocId.get())) {
                            mView.success("签批完成");
                        } else {
                            mView.success(backDocId.get());
                        }

                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        ErrorCodeUtil.handleRoom(e, (errorCode, msg) -> mView.showError(msg));
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes a map from local path to uploaded value and converts each entry at the same time.
     * Results come back keyed by the original local path, so the view can match each PDF to its
     * source file.
     */
    @Override
    public void doc2pdf(final HashMap<String, String> paths2, final String backDocId) {
        AsyncTask.build(() -> {
            // Sized to the number of map entries, and each conversion counts down exactly once, in
            // onNext or onError. For {a.doc→X, b.doc→Y} with both succeeding, the latch goes 2→1→0
            // and pdfPaths becomes {a.doc→pdf for X, b.doc→pdf for Y}.
            final CountDownLatch countDownLatch = new CountDownLatch(paths2.size());
            final HashMap<String, String> pdfPaths = new HashMap<>();
            for (final Map.Entry<String, String> entry : paths2.entrySet()) {
                Log.d("baseUpload", "key:" + entry.getKey() + "   value:" + entry.getValue());
                documentAsstManager.doc2pdf(entry.getKey(), entry.getValue())
                        .compose(TransformUtils.schedule())
                        .subscribe(new Observer<Pair<MutableString, MutableString>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Pair<MutableString, MutableString> pair) {
                                // Stores the first element of the result pair as the PDF path,
                                // keyed by the local path and not by the uploaded value.
                                pdfPaths.put(entry.getKey(), pair.first.get());
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // showError and hideLoading run inside the handleRoom callback,
                                // while the countdown sits outside it, so the latch still moves
                                // even if the callback is not invoked.
                                ErrorCodeUtil.handleRoom(e, (errorCode, msg) -> {
                                    mView.showError(msg);
                                    mView.hideLoading();
                                });
                                countDownLatch.countDown();

                            }

                            @Override
                            public void onComplete() {
                                // Each conversion's completion hides the indicator separately,
                                // before the combined result is delivered.
                                mView.hideLoading();
                            }
                        });
            }
            try {
                // Url is called from the AsyncTask's body after every entry has reported. The map
                // it receives holds only the entries that succeeded.
                countDownLatch.await();
                mView.Url(pdfPaths, backDocId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Empty because the presenter has no work to do at startup; every request starts from an
     * explicit method call.
     */
    @Override
    public void start() {

    }

    /**
     * 下载文件，完成后上传并转换为pdf
     */
    public void downLoadFile(DownLoadFileInfo downLoadFileInfo, String backDocId) {
        // DownloadSubscribe writes the file at url to savePath. The upload waits for onComplete,
        // so it only starts after the download has finished.
        Observable.create(new DownloadSubscribe(downLoadFileInfo.url, downLoadFileInfo.savePath))
                .compose(TransformUtils.schedule())
                .subscribeWith(new Observer<DownLoadFileInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownLoadFileInfo downLoadFileInfo) {
                        Log.d("云盘", "downLoadFile:" + downLoadFileInfo.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("云盘", "downLoadFile----e:" + e);
                        // A failed download ends the chain here: nothing is uploaded or converted,
                        // and only the indicator is hidden.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        Log.d("云盘", "downLoadFile:com");
                        // Uploads the saved file with original set to true and forwards backDocId,
                        // which leads on to doc2pdf and finally to the view's Url.
                        upload(downLoadFileInfo.savePath, true, backDocId);
                    }
                });
    }


    /**
     * 文件上传 并获取对应的code
     */
    private void uploadGetCodeFile(final String url, final CountDownLatch countDownLatch) {
        // Uses a new FileCenterManagerImp instead of the ServiceManager file manager that the
        // other upload methods use.
        new FileCenterManagerImp().uploadFile(url)
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<DiskUploadVo>() {
                    @Override
                    public void accept(@NonNull DiskUploadVo uploadFile) {
                        final String fileCode = uploadFile.fileCode;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // The latch argument may be null; the error consumer counts it down only
                        // when one is given.
                        if (countDownLatch != null) {
                            countDownLatch.countDown();
                        }
                    }
                });
    }
}
