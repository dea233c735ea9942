/*
 * Loads and changes the devices a meeting needs, through MeetingInviteApiWrapper, and reports
 * results to ManagerDevicesView. getData fetches the list; save sends one add, delete or edit
 * request for a single device and, once the request succeeds, tells the view which action and row
 * to apply. Errors from both paths go to the view through ErrorCodeUtil.handleRoom.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;

import java.util.ArrayList;
import java.util.List;

public class ManagerDevicesPresenter extends BaseRxPresenter<ManagerDevicesView> {

    public void getData(long meetId) {
        subscribe(MeetingInviteApiWrapper.getInstance().getMeetingNeedDevices(meetId), new Callback<List<Device>>() {
            @Override
            public void processData(List<Device> o) {
                // An empty list is reported as null, so the view sees one value, null, for both
                // "no result" and "no devices".
                if (o == null || !CollectionsUtil.isNotEmpty(o)) {
                    getView().onGetSuccess(null);
                } else {
                    getView().onGetSuccess(o);
                }
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRoom(throwable, (code, msg) -> getView().showError(msg));

            }
        });
    }

    /**
     * position is one-based against oldList: position 1 maps to index 0, so delete and edit need
     * position of at least 1 and at most oldList.size().
     */
    public void save(long meetId, List<Device> oldList, Device mDevice, int position, int state) {
        List<Device> newList = new ArrayList<>(oldList);
        // state: 1 add, 2 delete, 3 edit
        if (state == 1) {
            newList.add(0, mDevice);
        } else if (state == 2) {
            newList.remove(position - 1);
        } else if (state == 3) {
            // An edit sends mDevice with the id of the entry it replaces, for example position 2
            // takes the id of oldList.get(1).
            mDevice.setId(newList.get(position - 1).getId());
        }
        subscribe(MeetingInviteApiWrapper.getInstance().setMeetDevices(state, meetId, mDevice), new Callback() {
            @Override
            public void processData(Object o) {
                // The view gets back the same state, position and device it passed in, and applies
                // the change itself.
                getView().onSaveSuccess(state, position, mDevice);
            }

            @Override
            public void processError(Throwable throwable) {

                ErrorCodeUtil.handleRoom(throwable, (code, msg) -> getView().showError(msg));
            }
        });
    }
}
