/*
 * Screen contract for RoomDatePresenter; getTimePage maps a timestamp to the page index that keys
 * the presenter's booking cache.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;

import java.util.List;

public interface RoomDateView extends LoadDataView {

    int getTimePage(long time);

    void onGetBooks(long begin, long end, List<BookRoomVo> bookRoomVos);

    void onCreateBook();

    void onDisable();

    void onFinishActivity();

    void onCreateBookFailure(String reason);

}
