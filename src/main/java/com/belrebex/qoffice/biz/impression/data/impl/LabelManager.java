/*
 * Implements the label operations by calling the UserLabelSrvClient service. Each method returns a
 * reactive source whose body runs on every subscription, on the subscribing thread. It checks the
 * connection with isThereInternetConnection, makes one blocking call that fills out-parameter
 * lists or a MutableInteger, and treats a return code of 0 as success, converting results with
 * UserLabelMapper. Any other code is emitted as an AceException carrying it. One lazily created
 * shared instance serves all callers.
 */
package com.belrebex.qoffice.biz.impression.data.impl;

import android.support.v4.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.userlabelsrv.UserLabelSrvClient;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;
import com.belrebex.qoffice.biz.impression.data.ILabelManager;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.qoffice.biz.impression.model.UserLabelMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LabelManager extends BaseManager implements ILabelManager {

    private static LabelManager instance;

    private LabelManager() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static LabelManager getInstance() {
        if (instance == null) {
            instance = new LabelManager();
        }
        return instance;
    }

    @Override
    public Observable<Pair<Integer, List<LabelVo>>> getOrgUserLabels(final long orgId, final String target) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<ExLabel> labels = new ArrayList<>();
                MutableInteger result = new MutableInteger();
                // The filled list and result are read only when rc is 0; on failure they are
                // discarded.
                int rc = UserLabelSrvClient.get().getOrgUserLabels(orgId, target, labels, result);
                if (rc == 0) {
                    // The service's integer result becomes the first element of the pair, and the
                    // mapped labels become the second.
                    e.onNext(new Pair<>(result.get(), UserLabelMapper.INSTANCE.labelToVo(labels)));
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }

    @Override
    public Observable<List<LabelVo>> getUserAllLabels(final long orgId, final String target) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<Label> myLabels = new ArrayList<>();
                ArrayList<Label> otherLabels = new ArrayList<>();
                MutableInteger result = new MutableInteger();
                // The service fills two separate lists, labels from the current user and labels
                // from others, which are merged into one list: the user's own, marked as self-set,
                // then those of others that the user did not set too.
                int rc = UserLabelSrvClient.get().getUserAllLabels(orgId, target, myLabels, otherLabels, result);
                if (rc == 0) {
                    // The user's own list is passed as the second argument in both calls, so the
                    // mapper can compare each label against it.
                    ArrayList<LabelVo> labels = UserLabelMapper.INSTANCE.labelToVo(myLabels, myLabels);
                    for (LabelVo other : UserLabelMapper.INSTANCE.labelToVo(otherLabels, myLabels)) {
                        // Skipping flagged entries keeps a label that is in both lists only once:
                        // own [A] and others [A, B] give [A, B] if A is flagged.
                        if (!other.myselfSet) {
                            labels.add(other);
                        }
                    }
                    e.onNext(labels);
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }

    @Override
    public Completable modifyUserLabels(long orgId, String target, List<LabelVo> addLabels, List<LabelVo> removeLabels) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The current account name and the app type go with every change, and one service
                // call carries both the converted add list and the converted remove list.
                int rc = UserLabelSrvClient.get().modifyUserLabels(orgId, Constants.APP_TYPE, AccountManager.getInstance().getName(), target, UserLabelMapper.INSTANCE.voToLabel(addLabels),
                        UserLabelMapper.INSTANCE.voToLabel(removeLabels));
                if (rc == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }

    @Override
    public Completable modifyUserLabel(boolean isAdd, long orgId, String labelId, LabelVo vo) {
        // Both lists are built when the method is called, not on subscription; the one not chosen
        // by isAdd stays empty and is sent as such.
        ArrayList<LabelVo> addLabels = new ArrayList<>();
        ArrayList<LabelVo> removeLabels = new ArrayList<>();
        if (isAdd) {
            addLabels.add(vo);
        } else {
            removeLabels.add(vo);
        }
        // labelId is passed in the target position of modifyUserLabels.
        return modifyUserLabels(orgId, labelId, addLabels, removeLabels);
    }

    @Override
    public Observable<List<LabelUserVo>> getLabelUsers(final long orgId, final String labelId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<LabelUser> labelUsers = new ArrayList<>();
                // Unlike the other reads, no MutableInteger is filled here; only the list is
                // emitted.
                int rc = UserLabelSrvClient.get().getLabelUsers(orgId, labelId, labelUsers);
                if (rc == 0) {
                    e.onNext(UserLabelMapper.INSTANCE.labelToVo(labelUsers));
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }

    @Override
    public Observable<Integer> getLabelStatus() {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableInteger status = new MutableInteger();
                int rc = UserLabelSrvClient.get().getLabelStatus(status);
                if (rc == 0) {
                    // The status is emitted as read, with no mapping.
                    e.onNext(status.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }

    @Override
    public Completable modifyLabelStatus(int status) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int rc = UserLabelSrvClient.get().modifyLabelStatus(status);
                if (rc == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(rc));
                }
            }
        });
    }
}
