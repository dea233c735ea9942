/*
 * Turns a group-member lookup callback into a one-shot RxJava stream of users. A received list is
 * emitted once as a set and the stream then completes. A failure becomes an AceException that
 * carries the error code and message.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class GroupMembersCallback implements ApiCallback<List<UserVo>> {
    final SelectPersonPresenter presenter;
    final ObservableEmitter emitter;

    GroupMembersCallback(SelectPersonPresenter presenter, ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onDataReceived(List<UserVo> list) {
        // A null or empty list still emits an empty set. That matters to the zip in
        // getGroupSelectSet, which needs one item from every group before it can combine them.
        emitter.onNext(CollectionsUtil.isNotEmpty(list) ? new HashSet<>(list) : Collections.<UserVo>emptySet());
        emitter.onComplete();
    }

    @Override
    public void onException(int errCode, String errMsg) {
        emitter.onError(new AceException(errCode, errMsg));
    }

    @Override
    public void onProgress(Object data, int percent) {

    }
}
