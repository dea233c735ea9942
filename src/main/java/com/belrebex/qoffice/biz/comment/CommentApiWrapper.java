/*
 * Wraps the blocking comment-service client calls (add, full list, paged list, delete) in RxJava
 * Observables served from one lazily created shared instance. Each Observable runs its client call
 * only when subscribed, and only after isThereInternetConnection(emitter) passes. The client fills
 * an out-parameter and returns a status code: 0 leads to one onNext followed by onComplete, and
 * any other code leads to onError with an AceException carrying that code. When the connectivity
 * check fails, this code emits nothing further, so any signal then comes from that check.
 */
package com.belrebex.qoffice.biz.comment;

import android.support.v4.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.commentsrv.CommentSrvClient;
import com.belrebex.protocol.commentstruct.CommentInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentApiWrapper extends BaseManager {
    private static volatile CommentApiWrapper instance;

    private CommentApiWrapper() {
    }

    public static CommentApiWrapper getInstance() {
        // Double-checked lazy init; the field is volatile, so the outer check sees only a fully
        // built instance.
        if (instance == null) {
            synchronized (CommentApiWrapper.class) {
                if (instance == null) instance = new CommentApiWrapper();
            }
        }
        return instance;
    }

    /**
     * 添加评论
     */
    public Observable<CommentInfo> addComment(String bizId, int bizType, long parentId, CommentInfo comment) {
        // The client writes the stored comment into the fresh info object it is given, so
        // subscribers receive that object rather than the comment argument they passed in.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CommentInfo info = new CommentInfo();
                int code = CommentSrvClient.get().addComment(bizId, bizType, parentId, comment, info);
                if (code == 0) {
                    emitter.onNext(info);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });

    }

    /**
     * 获取评论
     */
    public Observable<List<CommentInfo>> getComments(String bizId, int bizType, boolean addReply) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CommentInfo> infos = new ArrayList<>();
                // addReply is passed straight through to the client, and infos is filled only by
                // that call.
                int code = CommentSrvClient.get().getCommentList(bizId, bizType, addReply, infos);
                if (code == 0) {
                    emitter.onNext(infos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<Pair<Integer, List<CommentInfo>>> getCommentsByPage(String bizId, int bizType, int offset, int count, boolean addReply) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger total = new MutableInteger();
                ArrayList<CommentInfo> infos = new ArrayList<>();
                // total is filled by the client alongside the page of results; the Pair puts that
                // number first and the page list second.
                int code = CommentSrvClient.get().getCommentListByPage(bizId, bizType, offset, count, addReply, total, infos);
                if (code == 0) {
                    emitter.onNext(new Pair<>(total.get(), infos));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 删除评论
     */
    public Observable<Integer> delComment(String bizId, int bizType, long commentId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = CommentSrvClient.get().delComment(bizId, bizType, commentId);
                if (code == 0) {
                    // The emitted value is always 0 on this path, so subscribers learn only that
                    // the delete succeeded.
                    emitter.onNext(code);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
