/*
 * Shows the details of one meeting-room booking, chosen by the bookId extra, and lets the user
 * send a meeting invitation or cancel the booking. onCreate reads the extras, builds a
 * RoomOrderDetailPresenter, attaches this activity as its view and requests the detail. The
 * presenter answers through the RoomOrderDetailView callbacks, which store a MyBookRoomVo in
 * myBookRoomVo and redraw the screen through updateUI. updateUI derives every visible state from
 * that one object: bookings that are over or canceled lose their action buttons, and a disabled
 * booking greys its text and disables both buttons. Results go back to the caller as RESULT_OK
 * intents: the updated booking after a cancel, a deleted id from onFinishActivity, or a refresh
 * flag after an invitation is created.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomOrderDetailPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.RoomOrderDetailView;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;

public class RoomOrderDetailActivity extends SwipeBackActivity implements RoomOrderDetailView{

    @BindView(com.belrebex.uban.R.id.people_tv)
    TextView peopleTv;
    @BindView(com.belrebex.uban.R.id.date_view)
    View dateView;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(com.belrebex.uban.R.id.suspend_icon)
    View suspendIcon;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.used_tv)
    TextView usedTv;
    @BindView(com.belrebex.uban.R.id.head_line_view)
    View headLineView;
    @BindView(R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(com.belrebex.base.R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(com.belrebex.uban.R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(com.belrebex.uban.R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(com.belrebex.uban.R.id.location_tv)
    TextView locationTv;
    @BindView(com.belrebex.uban.R.id.location_layout)
    LinearLayout locationLayout;
    @BindView(com.belrebex.uban.R.id.seat_tv)
    TextView seatTv;
    @BindView(com.belrebex.uban.R.id.seat_layout)
    LinearLayout seatLayout;
    @BindView(com.belrebex.uban.R.id.device_tv)
    TextView deviceTv;
    @BindView(com.belrebex.uban.R.id.device_layout)
    LinearLayout deviceLayout;
    @BindView(com.belrebex.uban.R.id.memo_tv)
    TextView memoTv;
    @BindView(com.belrebex.uban.R.id.memo_layout)
    LinearLayout memoLayout;
    @BindView(com.belrebex.uban.R.id.status_tv)
    TextView statusTv;
    @BindView(com.belrebex.uban.R.id.manager_layout)
    RelativeLayout managerLayout;
    @BindView(com.belrebex.uban.R.id.send_meet_tv)
    CustomizedButton sendMeetTv;
    @BindView(com.belrebex.uban.R.id.cancel_order_tv)
    CustomizedButton cancelOrderTv;
    @BindView(com.belrebex.uban.R.id.body_scroll_view)
    CustomScrollView bodyScrollView;
    @BindView(com.belrebex.uban.R.id.disabled_view)
    View disabledView;

    /**
     * Defaults to -1 when the extra is absent, and onCreate closes the screen for any negative
     * value.
     */
    private long bookId;
    long orgId;
    /**
     * Null until onGetBookDetail delivers it; updateUI hides the body while it is null, and the
     * click handlers and setResult read it.
     */
    MyBookRoomVo myBookRoomVo;

    /**
     * Key under which setResult() puts the booking for the caller.
     */
    public static final String BOOK_ROOM = "book_room";
    /**
     * Request code for the invitation screen; only this code is acted on in onActivityResult.
     */
    private static final int REQUEST_CODE_CREATE_INVITE = 30000;

    RoomOrderDetailPresenter presenter;

    /**
     * The three extra keys must match the ones onCreate reads; a negative bookId makes the new
     * screen close at once.
     */
    public static void startActivity(Context from, long orgId, long bookId, String roomName) {
        Intent intent = new Intent(from, RoomOrderDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("roomName", roomName);
        from.startActivity(intent);
    }

    @Override
    public void showError(String error) {
        this.showToast(error);
    }

    @Override
    public void showLoading() {
      this.showProgressDialog();
    }

    @Override
    public void hideLoading() {
      this.hideProgressDialog();
    }

    @Override
    public void onGetBookDetail(MyBookRoomVo myBookRoomVo) {
        this.myBookRoomVo = myBookRoomVo;
        updateUI();
    }

    /**
     * Marks the local copy canceled instead of reloading it. The result is set before redrawing so
     * the caller gets the canceled booking even if the user simply goes back. The redraw then
     * shows the status label and hides both buttons.
     */
    @Override
    public void onCancelBook() {
        myBookRoomVo.setIsCanceled(true);
        showToast(getString(com.belrebex.uban.R.string.meeting_room_book_cancel));
        setResult();
        updateUI();
    }

    /**
     * Waits 1000 ms, then returns the id under "del_bookId" and closes. The isFinished() check
     * skips both steps when the screen is already closing, so the result is not set twice.
     */
    @Override
    public void onFinishActivity() {
        Handlers.postDelayed(() -> {
            if (!isFinished()) {
                Intent intent = new Intent();
                intent.putExtra("del_bookId", bookId);
                setResult(RESULT_OK, intent);
                finish();
            }
        },  1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_room_order_detail);
        // Must follow setContentView so the views exist, and must come before any bound field is
        // used.
        ButterKnife.bind(this);
        orgId = getIntent().getLongExtra("orgId", -1);
        bookId = getIntent().getLongExtra("bookId", -1);
        // The presenter is created and attached before the bookId check, so onDestroy has a
        // presenter to detach even when the screen finishes early.
        presenter = new RoomOrderDetailPresenter(orgId);
        presenter.attachView(this);
        if (bookId < 0) {
            finish();
            return;
        }
        // The room name from the extra fills the title until the detail arrives; updateUI then
        // replaces it with the room name from the booking.
        String roomName = getIntent().getStringExtra("roomName");
        titleTv.setText(roomName);
        rightTv.setVisibility(View.GONE);
        initListener();
        presenter.getBookDetail(bookId);
        // Unless the presenter has already called back, myBookRoomVo is still null here, so this
        // call hides the body until the detail loads.
        updateUI();
    }

    /**
     * DebouncingOnClickListener collapses rapid repeated taps into a single click, so one tap
     * cannot open two screens or two dialogs.
     */
    private void initListener() {
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });

        managerLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RoomAdminManagerActivity.startActivity(RoomOrderDetailActivity.this, orgId);
            }
        });

        sendMeetTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.meetingroom_mybooked_invite_click);
                CreateOrEditMeetActivity.startCreateActivityForResult(RoomOrderDetailActivity.this, myBookRoomVo, REQUEST_CODE_CREATE_INVITE);
            }
        });

        cancelOrderTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.meetingroom_mybooked_cancle_click);
                String message;
                // A booking whose invitation was already pushed gets the second confirmation text;
                // other bookings get the first.
                if (myBookRoomVo.getIsPushed()) {
                    message = getString(com.belrebex.uban.R.string.meeting_room_cancel_confirm2);
                } else {
                    message = getString(com.belrebex.uban.R.string.meeting_room_cancel_confirm1);
                }
                // The cancel request is sent only after the user confirms; its outcome comes back
                // through the view callbacks.
                ShowDialogUtil.showDialog(RoomOrderDetailActivity.this, message, () -> {
                    presenter.cancelBook(orgId, myBookRoomVo.getBid());
                });
            }
        });
    }

    /**
     * Recomputes every view from myBookRoomVo, so it can be called again after any change to the
     * booking. When the booking is null, only the body is hidden.
     */
    private void updateUI() {
        if (myBookRoomVo == null) {
            bodyScrollView.setVisibility(View.GONE);
            return;
        }
        bodyScrollView.setVisibility(View.VISIBLE);

        titleTv.setText(myBookRoomVo.getRoom().getName());
        // For a pushed booking the "used" label replaces the head line, and the invite button
        // reads as a resend.
        if (myBookRoomVo.getIsPushed()) {
            usedTv.setVisibility(View.VISIBLE);
            headLineView.setVisibility(View.GONE);
            sendMeetTv.setText(com.belrebex.uban.R.string.meeting_room_send_meet_again);
        } else {
            usedTv.setVisibility(View.GONE);
            headLineView.setVisibility(View.VISIBLE);
            sendMeetTv.setText(com.belrebex.uban.R.string.meeting_room_send_meet);
        }
        dateMonthTv.setText(TimeUtil2.getMonthWithToday(myBookRoomVo.getBeginTime()));
        dateDayTv.setText(TimeUtil2.getDayOfMonth(myBookRoomVo.getBeginTime()));
        weekdayTv.setText(TimeUtil2.getWeekDay(myBookRoomVo.getBeginTime()));

        // The month badge is grey for a booking that is over or canceled and uses the brand color
        // otherwise.
        if (myBookRoomVo.getIsOver() || myBookRoomVo.getIsCanceled()) {
            dateMonthTv.setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(this, 4, 4, 0, 0, R.color.c_gray3, -1, -1));
        } else {
            dateMonthTv.setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(this, 4, 4, 0, 0, R.color.c_brand, -1, -1));
        }

        // A same-day booking shows "start-end" and hides the day count. A booking spanning days
        // shows only the start, plus the number of days from lengthByDay formatted into
        // days_count.
        if (TimeUtils.isInSameDay(myBookRoomVo.getBeginTime(), myBookRoomVo.getEndTime())) {
            String startMinute = TimeUtils.formatMinutesSecond(myBookRoomVo.getBeginTime());
            String endMinute = TimeUtils.formatMinutesSecond(myBookRoomVo.getEndTime());
            timePeriodTv.setText(startMinute + "-" + endMinute);
            timeCountTv.setVisibility(View.GONE);
        } else {
            timePeriodTv.setText(TimeUtils.formatMinutesSecond(myBookRoomVo.getBeginTime()));
            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(com.belrebex.uban.R.string.days_count,
                    TimeUtils.lengthByDay(myBookRoomVo.getBeginTime(), myBookRoomVo.getEndTime())));
        }

        // Each room detail row is shown only when it has a value; a seat count of 0 or less hides
        // the seat row.
        RoomVo room = myBookRoomVo.getRoom();
        if (!TextUtils.isEmpty(room.getLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(room.getLocation());
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        if (room.getHoldCounts() > 0) {
            seatLayout.setVisibility(View.VISIBLE);
            // Concatenating with "" makes a String, so setText shows the number as text.
            seatTv.setText(room.getHoldCounts() + "");
        } else {
            seatLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getEquipments())) {
            deviceLayout.setVisibility(View.VISIBLE);
            deviceTv.setText(room.getEquipments());
        } else {
            deviceLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(room.getRemark())) {
            memoLayout.setVisibility(View.VISIBLE);
            memoTv.setText(room.getRemark());
        } else {
            memoLayout.setVisibility(View.GONE);
        }

        if (myBookRoomVo.getIsCanceled()) {
            statusTv.setVisibility(View.VISIBLE);
        } else {
            statusTv.setVisibility(View.GONE);
        }

        // Canceled or finished bookings hide both buttons and always clear the disabled styling;
        // only active bookings can show the disabled state.
        if (myBookRoomVo.getIsCanceled() || myBookRoomVo.getIsOver()) {
            sendMeetTv.setVisibility(View.GONE);
            cancelOrderTv.setVisibility(View.GONE);
            setDisabledView(false);
        } else {
            sendMeetTv.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.VISIBLE);
            setDisabledView(myBookRoomVo.getIsDisabled());
        }

    }

    /**
     * Each branch sets every property the other one changes, so the view can switch between states
     * in either direction. When isDisabled is true, getDisableInfoVo() is dereferenced, so the
     * booking must carry that info.
     */
    private void setDisabledView(boolean isDisabled) {
        if (isDisabled) {
            suspendIcon.setVisibility(View.VISIBLE);
            disabledView.setVisibility(View.VISIBLE);
            dateView.setAlpha(0.6f);
            peopleTv.setText(getString(com.belrebex.uban.R.string.meeting_room_suspend_people, myBookRoomVo.getDisableInfoVo().getName()));
            // An empty reason hides the reason row rather than showing a label with no text.
            if (TextUtils.isEmpty(myBookRoomVo.getDisableInfoVo().getReason())) {
                reasonTv.setVisibility(View.GONE);
            } else {
                reasonTv.setVisibility(View.VISIBLE);
                reasonTv.setText(getString(com.belrebex.uban.R.string.meeting_room_suspend_reason, myBookRoomVo.getDisableInfoVo().getReason()));
            }
            setTextColor(true);

            sendMeetTv.setEnabled(false);
            cancelOrderTv.setEnabled(false);
            cancelOrderTv.setAlpha(0.6f);
        } else {
            dateView.setAlpha(1.0f);
            suspendIcon.setVisibility(View.GONE);
            disabledView.setVisibility(View.GONE);
            setTextColor(false);

            sendMeetTv.setEnabled(true);
            cancelOrderTv.setEnabled(true);
            cancelOrderTv.setAlpha(1.0f);
        }
    }

    /**
     * Disabled bookings turn all six detail texts grey. Otherwise the time texts use c_dark and
     * the room details use c_gray4.
     */
    private void setTextColor(boolean isDisabled) {
        if (isDisabled) {
            timePeriodTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            timeCountTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            locationTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            seatTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            deviceTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
            memoTv.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
        } else {
            timePeriodTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_dark));
            timeCountTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_dark));
            locationTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_gray4));
            seatTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_gray4));
            deviceTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_gray4));
            memoTv.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_gray4));
        }
    }


    /**
     * Only a successful return from the invitation screen is handled: it asks the caller to
     * refresh and closes this screen. Any other request code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_INVITE) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("refresh", true);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    /**
     * Returns the current booking under BOOK_ROOM; putExtra accepting it requires MyBookRoomVo to
     * be Parcelable or Serializable.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(BOOK_ROOM, myBookRoomVo);
        setResult(RESULT_OK, intent);
    }

    /**
     * Pairs with the attachView call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
