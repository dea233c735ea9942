/*
 * Shared helpers for the topic screens: formatting times and user names, removing a topic from a
 * list by id, and uploading local image attachments before a save. uploadAttachment writes each
 * uploaded URL back into its attachment and runs the callback only after every upload has
 * succeeded.
 */
package com.belrebex.qoffice.biz.issue.utils;

import android.text.TextUtils;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicAttachmentInfo;
import com.belrebex.qoffice.common.ServiceManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

/**
 * 议题工具
 */
public class IssueUtils {

    /**
     * 时间显示为 yyyy-MM-dd HH:mm, 没有时间(0)时为空, 同申报页
     */
    public static String getTime(long time) {
        // Builds a new formatter on each call, using the default locale and time zone; time is in
        // milliseconds, and 0 yields an empty string.
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 没有用户或名字为空时显示 "-"
     */
    public static String getUserName(MeetingTopicCommonUser user) {
        if (user == null || TextUtils.isEmpty(user.getName())) {
            return "-";
        }
        return user.getName();
    }

    /**
     * 按议题id从列表中删除议题
     */
    public static void deleteTopic(List<MeetingTopicDetail> topics, MeetingTopicDetail topic) {
        if (topics == null || topic == null) {
            return;
        }
        Iterator<MeetingTopicDetail> iterator = topics.iterator();
        while (iterator.hasNext()) {
            MeetingTopicDetail detail = iterator.next();
            // Matches by identity or by id and keeps scanning, so every entry with that id is
            // removed, not just the first one.
            if (detail == topic || detail.getMeetingTopicId() == topic.getMeetingTopicId()) {
                iterator.remove();
            }
        }
    }

    /**
     * 上传还在本地的图片附件(来源1, 地址为空或是 file: 路径), 上传后把地址写回附件, 全部完成后执行 runnable
     */
    public static void uploadAttachment(CompositeDisposable disposable, LoadDataView mView, List<TopicAttachmentInfo> attachmentList, Runnable runnable) {
        List<TopicAttachmentInfo> needUploadList = new ArrayList<>();
        if (attachmentList != null) {
            for (TopicAttachmentInfo attachment : attachmentList) {
                // Only source 1 is considered; an empty URL, or one that starts with file:, means
                // the file is still local.
                if (attachment.getSource() == 1 && (TextUtils.isEmpty(attachment.getOriginalUrl()) || attachment.getOriginalUrl().startsWith("file:"))) {
                    needUploadList.add(attachment);
                }
            }
        }
        // With nothing to upload, the callback runs at once on the calling thread, before this
        // method returns.
        if (CollectionsUtil.isEmpty(needUploadList)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        List<Observable<String>> observableList = new ArrayList<>();
        for (TopicAttachmentInfo attachment : needUploadList) {
            String path = attachment.getOriginalUrl() == null ? "" : attachment.getOriginalUrl();
            if (path.startsWith("file://")) {
                path = path.replaceAll("file://", "");
            } else if (path.startsWith("file:/")) {
                path = path.replaceAll("file:", "");
            }
            // doOnNext stores the returned URL on the attachment, so the list holds remote URLs by
            // the time the callback runs.
            observableList.add(ServiceManager.getInstance().getFileManager().upload(path, false)
                    .doOnNext(attachment::setOriginalUrl)
                    .compose(TransformUtils.<String>subscribeOn()));
        }

        // Using flatMap with the list size as its concurrency starts every upload at once, and
        // onComplete fires only after all of them have finished.
        disposable.add(Observable.fromIterable(observableList)
                .flatMap(Functions.<Observable<String>>identity(), observableList.size())
                .compose(TransformUtils.<String>schedule())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String url) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first failure ends the stream, so the callback never runs; the
                        // view's loading indicator is hidden and the error message is shown.
                        ErrorCodeUtil.handleRemindCode(e, (Integer integer, String s) -> {
                            mView.hideLoading();
                            mView.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }));
    }
}
