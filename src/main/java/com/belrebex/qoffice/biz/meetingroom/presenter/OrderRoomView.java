/*
 * Screen callbacks that OrderRoomPresenter uses for a day's bookings, approval conflicts, invite
 * creation results and error-driven disable or close.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;

import java.util.List;

public interface OrderRoomView extends LoadDataView {

    void onGetBooks(long current, List<BookRoomVo> bookRoomVos);

    void onRoomApproveConflict();

    void finishCreate(boolean success);

    void onDisable();

    void onFinishActivity();

}
