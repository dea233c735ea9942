/*
 * Turns synchronous team-service and enterprise-service client calls into RxJava Observables. Each
 * one runs its request on subscription and either emits one value and completes, or emits an
 * AceException carrying the return code. The request runs only after isThereInternetConnection
 * from BaseManager accepts the emitter; when that returns false, this code sends the emitter
 * nothing. Results come back through out-parameters that the client fills: MutableLong,
 * MutableString or a list. A single shared instance is created lazily with double-checked locking
 * on a volatile field.
 */
package com.belrebex.qoffice.biz.open.team.data;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.protocol.teamsrv.TeamOrgSrvClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TeamApiWrapper extends BaseManager {
    private static volatile TeamApiWrapper instance;

    private TeamApiWrapper() {
    }

    public static TeamApiWrapper getInstance() {
        if (instance == null) {
            synchronized (TeamApiWrapper.class) {
                if (instance == null) {
                    instance = new TeamApiWrapper();
                }
            }
        }
        return instance;
    }

    public Observable<Long> createTeam(OrgTeamInfo info) {
        // The client call runs inside the lambda on whichever thread subscribes, and the code
        // waits for its return code before emitting.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final MutableLong orgId = new MutableLong();
                final MutableString errMsg = new MutableString();
                final int rc = TeamOrgSrvClient.get().createTeam(info, orgId, errMsg, 15000, true);
                // A return code of zero means success. Any other code becomes an error carrying
                // the service's message, and orgId is emitted only on success.
                if (rc == 0) {
                    emitter.onNext(orgId.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc, errMsg.get()));
                }
            }
        });
    }

    public Observable<Long> cancelTeam(long orgId, String reason) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final MutableString errMsg = new MutableString();
                final int rc = TeamOrgSrvClient.get().cancelTeam(orgId, reason, errMsg);
                if (rc == 0) {
                    // The emitted id is the one passed in, not a value returned by the service.
                    emitter.onNext(orgId);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc, errMsg.get()));
                }
            }
        });
    }

    public Observable<List<PIndustry>> getIndustry() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final ArrayList<PIndustry> infos = new ArrayList<>();
                // The client fills the list in place. On failure only the return code is reported,
                // without a message.
                final int rc = TeamOrgSrvClient.get().getIndustry(infos);
                if (rc == 0) {
                    emitter.onNext(infos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<String> getArea() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final MutableString areaInfo = new MutableString();
                // The region code is a fixed argument, and the region data comes back as one
                // string rather than as parsed objects.
                final int rc = EntSrvClient.get().getRegion(330000, areaInfo);
                if (rc == 0) {
                    emitter.onNext(areaInfo.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }
}
