/*
 * Loads a room's bookings for time ranges, creates bookings, and answers whether a range overlaps
 * a booking already loaded. Each loaded range is cached under the page index the view returns for
 * its begin time. hasBook therefore sees only bookings from pages already fetched. The presenter
 * relies on the view's getTimePage mapping both for storing results and for lookup.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomDatePresenter extends Presenter<RoomDateView> {

    private long orgId;
    /**
     * Keyed by the page index from getTimePage(begin); reloading the same page replaces its set.
     */
    Map<Integer, Set<BookRoomVo>> cache = new HashMap<>();

    public RoomDatePresenter(long orgId) {
        this.orgId = orgId;
    }

    public void getBooksForRoom(long roomId, long begin, long end) {
        mSubscription.add(ServiceManager.getInstance().getRoomManager().getBooksForRoom(orgId, roomId, begin, end)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<BookRoomVo>>() {
                    @Override
                    public void onNext(List<BookRoomVo> books) {
                        getView().onGetBooks(begin, end, books);
                        // The view is told first and then the cache is filled from the same list.
                        // The HashSet drops duplicates as BookRoomVo defines equality.
                        cache.put(getView().getTimePage(begin), new HashSet<>(books));
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ErrorCodeUtil.handleRoom(e, (ret, desc) -> {
                            getView().showError(desc);
                            if (ret == 1302) {
                                getView().onFinishActivity();
                            } else if (ret == 1309) {
                                getView().onDisable();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Creates a booking for this presenter's organization; the returned id is not used. The cache
     * is not updated here, so hasBook sees the new booking only after its page is reloaded.
     */
    public void createBook(BookRoomVo book) {
        getView().showLoading();
        mSubscription.add(ServiceManager.getInstance().getRoomManager().createBook
                (orgId, book)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long value) {
                        getView().hideLoading();
                        getView().onCreateBook();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ErrorCodeUtil.handleRoom(e, (ret, desc) -> {
                            // Code 1302 shows the message and closes the screen. Codes 1305 and
                            // 1306 go to onCreateBookFailure with the message, and any other code
                            // only shows it.
                            if (ret == 1302) {
                                getView().showError(desc);
                                getView().onFinishActivity();
                            } else if (ret == 1305 || ret == 1306) {
                                getView().onCreateBookFailure(desc);
                            } else {
                                getView().showError(desc);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Scans each cached page from begin's page through end's page and returns true on the first
     * booking that starts before end and ends after begin. Example: a 10:00 to 11:00 booking and
     * an 11:00 to 12:00 query fail the second test, so ranges that only touch do not count. A
     * negative start page, or an end page before the start page, returns false.
     */
    public boolean hasBook(long begin, long end) {
        int i = getView().getTimePage(begin);
        int j = getView().getTimePage(end);
        if (i < 0 || j < i) {
            return false;
        }
        for (; i <= j; i++) {
            // cache.get returns null for a page that was never loaded; such a page holds no
            // cached bookings and is skipped.
            Set<BookRoomVo> books = cache.get(i);
            if (books == null) {
                continue;
            }
            for (BookRoomVo bookRoomVo : books) {
                if (bookRoomVo.getBeginTime() < end && bookRoomVo.getEndTime() > begin) {
                    return true;
                }
            }
        }
        return false;
    }

}
