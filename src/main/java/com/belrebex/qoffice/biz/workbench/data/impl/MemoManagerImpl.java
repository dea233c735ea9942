/*
 * Manages personal memos by pairing MemoApiWrapper calls with the local memo table. Create, edit
 * and delete call the server first and change the database only after success. Detail reads emit
 * the stored memo, if there is one, before a network fetch whose result is saved back. No shared
 * instance is kept here; callers construct their own.
 */
package com.belrebex.qoffice.biz.workbench.data.impl;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.qoffice.biz.workbench.data.MemoManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MemoApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.memo.mapper.MemoMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class MemoManagerImpl implements MemoManager {

    @Override
    public Observable<Long> createMemo(MemoVO vo) {
        PersonalRemind remind = MemoMapper.INSTANCE.voToAce(vo);
        // The id the server emits is written into the caller's VO before the row is inserted, so
        // the caller sees the new id as well.
        return MemoApiWrapper.getInstance().createPersonalRemind(remind).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long memoId) throws Exception {
                vo.setMemoId(memoId);
                MemoEntity memoEntity = MemoMapper.INSTANCE.voTodb(vo);
                DatabaseManager.getInstance().getDbMemoManager().insert(memoEntity);
            }
        });

    }

    @Override
    public Observable<MemoVO> getDetail(long  memoId) {
        return Observable.concat(getDetailFromDB(memoId),getDetailFromNet(memoId));
    }

    @Override
    public Observable<Long> editMemo(MemoVO vo) {
        PersonalRemind remind = MemoMapper.INSTANCE.voToAce(vo);
        return MemoApiWrapper.getInstance().editPersonalRemind(vo.getMemoId(),remind).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long memoId) throws Exception {
                // Editing may return a new id, in which case the stored row is replaced
                if(vo.getMemoId() != memoId.longValue()){
                    // The old row is deleted before the VO's id changes, because afterwards the
                    // old id is no longer known. For example, with stored id 10 and a returned id
                    // of 11, row 10 is removed, the VO becomes 11, and row 11 is written.
                    long oldMemoId = vo.getMemoId();
                    DatabaseManager.getInstance().getDbMemoManager().delete(oldMemoId);
                    vo.setMemoId(memoId);
                    MemoEntity dbMemo = MemoMapper.INSTANCE.voTodb(vo);
                    DatabaseManager.getInstance().getDbMemoManager().insertOrReplace(dbMemo);
                }else{
                    // The same id means the existing row is updated in place.
                    MemoEntity dbMemo = MemoMapper.INSTANCE.voTodb(vo);
                    DatabaseManager.getInstance().getDbMemoManager().update(dbMemo);
                }

            }
        });
    }

    @Override
    public Completable delMemo(long  memoId, long remindId) {
         // remindId is only sent to the server. The local row is deleted by memoId after the
         // remote call completes.
         return MemoApiWrapper.getInstance().delPersonalRemind(memoId,remindId).doOnComplete(new Action() {
             @Override
             public void run() throws Exception {
                 DatabaseManager.getInstance().getDbMemoManager().delete(memoId);
             }
         });
    }

    private Observable<MemoVO> getDetailFromDB(long memoId) {
        return DatabaseManager.getInstance().getDbMemoManager().getMemoById(memoId)
                .compose(TransformUtils.schedule())
                .filter(new Predicate<MemoEntity>() {
                    @Override
                    public boolean test(MemoEntity memoEntity) throws Exception {
                        // A null entity yields an empty stream, so getDetail then emits only the
                        // network copy.
                        return memoEntity != null;
                    }
                })
                .map(new Function<MemoEntity, MemoVO>() {
            @Override
            public MemoVO apply(MemoEntity memoEntity) throws Exception {

                return MemoMapper.INSTANCE.dbToVO(memoEntity);
            }
        });
    }

    private Observable<MemoVO> getDetailFromNet(long memoId) {
        return MemoApiWrapper.getInstance().getPersonalRemind(memoId).compose(TransformUtils.schedule())
                .map(new Function<PersonalRemind, MemoVO>() {
                    @Override
                    public MemoVO apply(PersonalRemind personalRemind) throws Exception {
                        MemoVO memoVO  = MemoMapper.INSTANCE.aceToVO(personalRemind);
                        // The id is forced to the requested one on the VO mapped from the server.
                        memoVO.setMemoId(memoId);
                        return memoVO;
                    }
                })
                .doOnNext(new Consumer<MemoVO>() {
                    @Override
                    public void accept(MemoVO memoVO) throws Exception {
                        // Each fetched memo is saved with insert rather than update.
                        DatabaseManager.getInstance().getDbMemoManager().insert(MemoMapper.INSTANCE.voTodb(memoVO));
                    }
                });
    }

}
