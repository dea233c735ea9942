/*
 * Single callback, which receives the CreateResultVO once a red packet has been created.
 */
package com.belrebex.qoffice.biz.redpacket.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.redpacket.model.CreateResultVO;

// 单聊发红包页面
public interface SendSinglePacketView extends LoadDataView {
    public void onCreateSuccess(CreateResultVO resultVO);
}
