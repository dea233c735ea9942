/*
 * Handles work-circle message pushes: it triggers a new-message check while the circle screen is
 * running, and otherwise calls setAppDotVisibility for the pushed org.
 */
package com.belrebex.qoffice.biz.circle.data;

import com.belrebex.protocol.workcircle.WorkCircleInterface;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.common.ServiceManager;

public class CircleMessageNotify extends WorkCircleInterface{


    /**
     * 工作圈新消息通知
     *
     * @param orgId     组织id
     * @param contentId feed消息id
     */
    @Override
    protected void notifyMsg(long orgId, long contentId, int tag) {
        // Only the static running flag picks the branch; contentId and tag are not used in either
        // branch.
        if (WorkCircleActivity.isRunning) {
            CircleManagerImp.getInstance().checkOrgUserNewMsg();
        } else {
            ServiceManager.getInstance().getAppCenterManager().setAppDotVisibility("2603492", orgId, 1,true);
        }
    }

}
