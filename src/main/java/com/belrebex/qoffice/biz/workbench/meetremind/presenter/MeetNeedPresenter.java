/*
 * Fetches the devices and people a meeting needs and shows them together through a MeetNeedView,
 * with NeedCallback handling the combined result or the error.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;

import io.reactivex.Observable;

public class MeetNeedPresenter extends BaseRxPresenter<MeetNeedView> {


    public void getData(long id) {

        // zip pairs one item from each request into a MeetNeedVO. An error from either request
        // fails the combined stream, so no partial result reaches the view.
        Observable<MeetNeedVO> observable = Observable.zip(
                MeetingInviteApiWrapper.getInstance().getMeetingNeedDevices(id),
                MeetingInviteApiWrapper.getInstance().getMeetingNeedPersons(id), (devices, staffList) -> {
                    MeetNeedVO meetNeedVO = new MeetNeedVO();

                    meetNeedVO.setDevices(devices);
                    meetNeedVO.setStaffList(staffList);
                    return meetNeedVO;
                });

        subscribe(observable, new NeedCallback(this));

    }


}
