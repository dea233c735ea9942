/*
 * Receives the devices and staff a meeting needs as two lists, which MeetNeedPresenter gathers
 * from two separate requests.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.util.List;

public interface MeetNeedView extends LoadDataView {

    void onGetNeed(List<Device> devices, List<MeetInviteMemberVo> staffList);

}
