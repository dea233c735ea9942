/*
 * Screen contract through which the presenter delivers each loaded page of received records.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;

public interface TrailMyReceivedView extends BaseView {
    void showRecord(TrailReceivedRecordVo recordVo);
}
