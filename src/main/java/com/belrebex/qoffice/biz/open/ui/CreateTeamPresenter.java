/*
 * Sends an OrgTeamInfo through an OpenTeamManager built on the TeamApiWrapper singleton and
 * reports the outcome to the CreateTeamView. Success passes the returned org id to showData. An
 * AceException with code -1 shows its message through showError, and every other error becomes
 * showData(-1L), which the view treats as failure.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.qoffice.biz.open.team.data.OpenTeamManager;
import com.belrebex.qoffice.biz.open.team.data.TeamApiWrapper;

public class CreateTeamPresenter extends BaseRxPresenter<CreateTeamView> {
    public void createTeam(OrgTeamInfo orgTeamInfo) {

        // A fresh manager is built for each call, so no state is kept between requests here.
        OpenTeamManager openTeamManager = new OpenTeamManager(TeamApiWrapper.getInstance());
        subscribe(openTeamManager.createTeam(orgTeamInfo), new Callback<Long>() {

            @Override
            public void processData(Long orgId) {
                getView().showData(orgId);
            }

            @Override
            public void processError(Throwable rEx) {
                if (rEx instanceof AceException) {
                    AceException ex = (AceException) rEx;
                    // Only code -1 surfaces the exception's own message; other codes fall back to
                    // the view's generic failure text.
                    if (ex.getCode() == -1) {
                        getView().showError(ex.getMessage());
                    } else {
                        getView().showData(-1L);
                    }
                } else {
                    getView().showData(-1L);
                }
            }
        });
    }
}
