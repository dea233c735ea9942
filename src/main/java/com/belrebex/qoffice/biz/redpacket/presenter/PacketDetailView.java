/*
 * Callbacks PacketDetailPresenter invokes on its screen: detail loaded, AliInfoVO received
 * (possibly twice per request), the pre-bind string, and the bind result.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;

public interface PacketDetailView extends LoadDataView {
    public void onGetSuccess(RedPacketDetailVO vo);

    void onGetAliInfo(AliInfoVO aliInfoVO);

    void onPreBindAccount(String url);

    void onBindAccount(AliInfoVO aliInfoVO);

}
