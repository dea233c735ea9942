/*
 * Receives the typed room rows for a selection window, together with the begin and end times they
 * were requested for.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;

import java.util.List;

public interface ChooseRoomView extends LoadDataView{

    void onGetRoomForSelect(long begin, long end, List<RoomChoiceVo> list);

}
