/*
 * Declares the label service operations for one organisation: reads return an Observable that
 * emits the result, writes return a Completable, and modifyUserLabel is the single-label form of
 * modifyUserLabels, chosen by isAdd.
 */
package com.belrebex.qoffice.biz.impression.data;

import android.support.v4.util.Pair;

import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.qoffice.biz.impression.model.LabelVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ILabelManager {

    /**
     * The pair's first element carries an extra integer result alongside the labels.
     */
    Observable<Pair<Integer, List<LabelVo>>> getOrgUserLabels(long orgId, String target);

    Observable<List<LabelVo>> getUserAllLabels(long orgId, String target);

    Completable modifyUserLabels(long orgId, String target, List<LabelVo> addLabels, List<LabelVo> removeLabels);

    Completable modifyUserLabel(boolean isAdd, long orgId, String labelId, LabelVo target);

    Observable<List<LabelUserVo>> getLabelUsers(long orgId, String target);

    Observable<Integer> getLabelStatus();

    Completable modifyLabelStatus(int status);
}
