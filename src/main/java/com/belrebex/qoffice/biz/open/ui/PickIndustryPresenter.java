/*
 * Loads the industry tree through OpenTeamManager and hands it to the view; a failed load falls
 * back to the last successful list, or to an error message when there is none.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.qoffice.biz.open.team.data.OpenTeamManager;
import com.belrebex.qoffice.biz.open.team.data.TeamApiWrapper;

import java.util.List;

public class PickIndustryPresenter extends BaseRxPresenter<PickIndustryView>{

    private OpenTeamManager mTeamManager = new OpenTeamManager(TeamApiWrapper.getInstance());

    /**
     * Static, so the fallback outlives a single picker instance within the process.
     */
    private static List<PIndustry> sIndustries;//缓存一份 加载失败时显示上次的结果

    public void loadIndustry() {
        subscribe(mTeamManager.loadIndustry(), new Callback<List<PIndustry>>() {
            @Override
            public void processData(List<PIndustry> data) {
                sIndustries = data;
                getView().showIndustry(data);
            }

            @Override
            public void processError(Throwable e) {
                // On failure the view still gets data if any earlier load in this process
                // succeeded.
                if(sIndustries != null) {
                    getView().showIndustry(sIndustries);
                }else {
                    getView().showError("加载行业失败，请检查网络后重试");
                }
            }
        });
    }

}
