/*
 * Callbacks PacketRecordsPresenter invokes: one onGetSuccess for a single detail with row position
 * and business code echoed back, another for a records page with a clear flag, plus Ali account
 * results.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketRecordsDetailVO;

public interface PacketRecordsView extends LoadDataView {

    public void onGetSuccess(RedPacketDetailVO vo,int position,int buizCode);

    public void onGetSuccess(int type,RedPacketRecordsDetailVO vo,boolean clear);

    void onGetAliInfo(AliInfoVO aliInfoVO);

    void onPreBindAccount(String url);

    void onBindAccount(AliInfoVO aliInfoVO);
}
