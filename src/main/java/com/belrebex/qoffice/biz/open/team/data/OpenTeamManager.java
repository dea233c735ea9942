/*
 * Wraps TeamApiWrapper's team calls and starts a contact sync after a team is created or cancelled
 * successfully. Industry loading is passed through unchanged. Each returned Observable is built
 * with Observable.create, so no request or sync happens until it is subscribed.
 */
package com.belrebex.qoffice.biz.open.team.data;

import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;

import java.util.List;

public class OpenTeamManager {

    private TeamApiWrapper mTeamApiWrapper;

    public OpenTeamManager(TeamApiWrapper teamApiWrapper) {
        this.mTeamApiWrapper = teamApiWrapper;
    }

    public Observable<Long> createTeam(OrgTeamInfo info) {
        return mTeamApiWrapper.createTeam(info)
                .doOnNext(orgId -> {
                    // Runs only on a success value, on the emitting thread, before subscribers
                    // receive the id. An error skips the sync.
                    ServiceManager.getInstance().getContactManager().doSync(false);
                });
    }

    public Observable<Long> cancelTeam(long orgId, String reason) {
        return mTeamApiWrapper.cancelTeam(orgId, reason)
                .doOnNext(aLong -> {
                    ServiceManager.getInstance().getContactManager().doSync(false);
                });
    }

    public Observable<List<PIndustry>> loadIndustry() {
        return mTeamApiWrapper.getIndustry();
    }
}
