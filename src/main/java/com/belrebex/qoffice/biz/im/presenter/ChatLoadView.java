/*
 * Callbacks through which ChatPresenter reports red packet checks, bonus claims and group joins to
 * the chat screen, on top of what LoadDataView supplies, such as showError.
 */
package com.belrebex.qoffice.biz.im.presenter;

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;

public interface ChatLoadView extends LoadDataView {
    void checkSuccess(GiveDetail giveDetail);

    //检查红包成功或者被抢完
    void checkPacketSuccess(RedPacketCheckInfo giveDetail, RedPacketVo redPacketVo, LatLng latLng);

    //红包领取成功
    void getBonusSuccess();

    //红包领取失败
    void getBonusError(int companyId, String error);

    /**
     * Receives the id of the group that was joined.
     */
    void joinGroupSuccess(long cid);

}
