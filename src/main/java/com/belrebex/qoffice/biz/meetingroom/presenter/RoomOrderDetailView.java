/*
 * Callbacks through which RoomOrderDetailPresenter delivers a booking, confirms a cancellation and
 * closes the screen.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;

public interface RoomOrderDetailView extends LoadDataView {

    void onGetBookDetail(MyBookRoomVo vo);

    void onCancelBook();

    void onFinishActivity();

}
