/*
 * Feeds a day time selector with one room's bookings, answering the base class's per-position
 * queries from a BookRoomVo list shared with the caller. Moving the begin/end window empties that
 * list and redraws.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectAdapter;

import java.util.List;

public class OrderRoomAdapter extends DayTimeSelectAdapter {

    private Context context;
    private List<BookRoomVo> bookRoomVoList;

    public OrderRoomAdapter(Context context, List<BookRoomVo> bookRoomVoList) {
        this.context = context;
        this.bookRoomVoList = bookRoomVoList;
    }

    @Override
    public void updateBeginAndEndTime(long beginTime, long endTime) {
        super.updateBeginAndEndTime(beginTime, endTime);
        // The list is cleared in place, so a caller holding the same list sees it emptied too.
        if (!CollectionsUtil.isEmpty(bookRoomVoList)) {
            bookRoomVoList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getCount() {
        return CollectionsUtil.isEmpty(bookRoomVoList) ? 0 : bookRoomVoList.size();
    }

    @Override
    protected String getName(int position) {
        String name = bookRoomVoList.get(position).getUserName();
        // Names longer than three characters keep only their first three, so "Alexander" shows as
        // "Ale".
        if (!TextUtils.isEmpty(name) && name.length() > 3) {
            name = name.substring(0, 3);
        }
        return name;
    }

    @Override
    protected long getStartTime(int position) {
        return bookRoomVoList.get(position).getBeginTime();
    }

    @Override
    protected long getEndTime(int position) {
        return bookRoomVoList.get(position).getEndTime();
    }

    @Override
    protected boolean hasOrder(long startTime, long endTime) {
        for (BookRoomVo bookRoomVo : bookRoomVoList) {
            // Spans overlap when each begins before the other ends, so touching spans don't: a
            // booking from 9 to 10 does not clash with a request from 10 to 11.
            if (bookRoomVo.getBeginTime() < endTime && bookRoomVo.getEndTime() > startTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean overMaxTime(long beginTime, long endTime) {
        return false;
    }

}
