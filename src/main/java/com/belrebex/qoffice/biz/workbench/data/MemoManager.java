/*
 * Declares memo calls: detail by id, create and edit each emitting a Long, and delete, which also
 * takes the team id.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface MemoManager {
    Observable<MemoVO> getDetail(long memoId);

    Observable<Long> editMemo(MemoVO memoVO);

    Observable<Long> createMemo(MemoVO memoVO);

    Completable delMemo(long memoId, long teamId);
}
