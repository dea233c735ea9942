/*
 * Receives the loaded device list, or null when there are none, and the result of each save.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.util.List;

public interface ManagerDevicesView extends LoadDataView{
    void onGetSuccess(List<Device> list);

    void onSaveSuccess(int state, int positon, Device device);
}
