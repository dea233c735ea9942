/*
 * Lets the user pick a time slot for one meeting room on one day, then either create a meeting
 * invite for it or hand the slot back to the caller. onCreate reads the room, day and mode from
 * the intent and seeds a draft MeetInviteVo. It also attaches an OrderRoomAdapter over mBookList
 * and asks the presenter for that day's bookings, which come back through onGetBooks. Slot taps,
 * pickers and results from launched screens all write into the shared draft and redraw parts of
 * the form. The right-hand button then either returns a BookRoomVo (time-select mode) or submits
 * the draft, and presenter callbacks set the result, post an EventRoom and finish. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomHorizontalScrollView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventBookRoomChanged;
import com.belrebex.core.eventbus.EventRoom;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.Once;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.adapter.OrderRoomAdapter;
import com.belrebex.qoffice.biz.meetingroom.dialog.BookRoomDialog;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.OrderRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.OrderRoomView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectAdapter;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetNeedActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen backed by OrderRoomPresenter; it implements OrderRoomView so the presenter can push
 * bookings, creation results and room state changes back into the form.
 */
public class OrderRoomActivity extends SwipeBackActivity<OrderRoomPresenter> implements OrderRoomView {

    /**
     * Full booking mode: content, attachments, attendees, reminders and mail options are shown,
     * and confirming calls presenter create.
     */
    public static final int TYPE_ORDER_MEET = 1;
    /**
     * Slot-only mode: the form is hidden, and confirming returns the chosen slot as a BookRoomVo
     * result instead of creating anything.
     */
    public static final int TYPE_SELECT_TIME = 2;

    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.horizontal_scroll_view)
    CustomHorizontalScrollView horizontalScrollView;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.content_et)
    SmileEditText contentEt;
    @BindView(R.id.add_attach_fi)
    FontIcon addAttachFi;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.select_time_view)
    DayTimeSelectView selectTimeView;
    @BindView(R.id.tips_view)
    TipsView tipsView;
    @BindView(R.id.select_member_view)
    SelectMemberView selectMemberView;
    @BindView(R.id.notify_view)
    NotifyWayItemView notifyView;
    @BindView(R.id.attach_file_layout)
    LinearLayout attachFileLayout;
    @BindView(R.id.member_tag_tv)
    TextView memberTagTv;
    @BindView(R.id.hide_tv)
    TextView hideTv;
    @BindView(R.id.recorder_view)
    SelectMemberView recorderView;
    @BindView(R.id.mail_sbtn)
    SwitchButton mailSbtn;
    @BindView(R.id.remind_time_view)
    CommonItemView remindTimeView;
    @BindView(R.id.need_more_view)
    CommonItemView needMoreView;
    @BindView(R.id.room_layout)
    LinearLayout roomLayout;
    @BindView(R.id.room_name_tv)
    TextView roomNameTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.device_list)
    FlowLayoutTagView<Device> deviceList;

    @BindView(R.id.mail_layout)
    RelativeLayout mailLayout;
    @BindView(com.belrebex.hwm.R.id.time_tv)
    TextView timeTv;
    @BindView(com.belrebex.hwm.R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(com.belrebex.hwm.R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(com.belrebex.hwm.R.id.time_layout)
    LinearLayout timeLayout;
    /**
     * Reminder labels loaded from a resource array in onCreate; getRemindChoiceArray reads up to
     * its first seven entries, so the array needs at least that many.
     */
    private String[] mRemindChoiceArray;


    /**
     * Built lazily on the first attachment tap and then reused, so the choice list (photo, plus
     * disk when available) is fixed from that first build.
     */
    private ListDialog mDialogAddAttachments;
    /**
     * Request codes for screens launched from here; onActivityResult matches the attendee case by
     * the literal 30000 and the photo picker by the literal 10001, so changing these values means
     * changing those cases too.
     */
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 30000;
    private static final int REQUEST_CODE_MAIL = 30001;
    private static final int REQUEST_SELECT_DISK = 30002;
    private static final int REQUEST_CODE_SELECT_RECORDER = 30003;
    private static final int REQUEST_CODE_NEED = 30004;

    private OrderRoomAdapter adapter;

    /**
     * Room taken from the intent; onCreate finishes immediately when it is absent, so later code
     * reads it without null checks.
     */
    private RoomVo mRoomVo;


    /**
     * Draft invite that every control edits; submission, the back-press check and the button state
     * all read from it.
     */
    private MeetInviteVo mMeetInviteVo;

    /**
     * Starts true, so the extra options panel is visible; the hide label only ever sets it back to
     * true.
     */
    private boolean showMore = true;

    /**
     * A moment within the day being shown; the adapter's bounds and the bookings request are both
     * derived from it.
     */
    private long selectDate;

    /**
     * One of TYPE_ORDER_MEET or TYPE_SELECT_TIME, read once in onCreate; it defaults to booking
     * mode when the extra is missing.
     */
    private int mTypeMode;

    /**
     * Opens the screen in full booking mode; on success the caller receives RESULT_OK with an
     * empty intent from finishCreate.
     */
    public static void startOrderMeetForResult(Activity activity, RoomVo roomVo, long selectDate, int requestCode) {
        Intent intent = new Intent(activity, OrderRoomActivity.class);
        intent.putExtra("type", TYPE_ORDER_MEET);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("roomVo", roomVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in slot-only mode; on confirmation the result intent carries the chosen
     * slot under "bookRoomVo".
     */
    public static void startSelectTimeForResult(Activity activity, RoomVo roomVo, long selectDate, int requestCode) {
        Intent intent = new Intent(activity, OrderRoomActivity.class);
        intent.putExtra("type", TYPE_SELECT_TIME);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("roomVo", roomVo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared by reference with the adapter, so it is only ever cleared and refilled in place and
     * never reassigned.
     */
    private List<BookRoomVo> mBookList = new ArrayList<>();

    @Override
    public OrderRoomPresenter createPresenter() {
        return new OrderRoomPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        selectDate = getIntent().getLongExtra("selectDate", 0);
        mRoomVo = (RoomVo) getIntent().getSerializableExtra("roomVo");
        mTypeMode = getIntent().getIntExtra("type", TYPE_ORDER_MEET);
        // Only a negative date is rejected; a missing extra defaults to 0 and passes, while a
        // missing room closes the screen before any view is touched.
        if (selectDate < 0 || mRoomVo == null) {
            finish();
            return;
        }
        mRemindChoiceArray = getResources().getStringArray(com.belrebex.hwm.R.array.remind_array);

        // Draft defaults: remind type 0 and 15 minutes ahead, with the room's id, name and
        // organisation copied in and the room name also used as the address.
        mMeetInviteVo = new MeetInviteVo();
        mMeetInviteVo.setRemindType(0);
        mMeetInviteVo.setRemindMin(15);
        mMeetInviteVo.setRoomAddrId(mRoomVo.getRoomId());
        mMeetInviteVo.setRoomName(mRoomVo.getName());
        mMeetInviteVo.setRoomOrgId(mRoomVo.getOrgId());
        mMeetInviteVo.setAddress(mRoomVo.getName());

        // The current user starts as the only recorder; the attendee result handler later keeps
        // this user at the front of the list.
        mMeetInviteVo.setRecorders(new ArrayList<>());
        mMeetInviteVo.getRecorders().add(new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName()));
        adapter = new OrderRoomAdapter(this, mBookList);
        selectTimeView.setAdapter(adapter);
        // Bounds the selectable grid to the selected day, from its start to its end as computed by
        // TimeUtils.
        adapter.updateBeginAndEndTime(getDateBeginTime(), getDateEndTime());
        // onSelected stores the slot in the draft and then refreshes the time label, trims the
        // reminder to fit the new start, and re-evaluates the confirm button.
        adapter.setOnTimeSelectListener(new DayTimeSelectAdapter.OnTimeSelectListener() {
            @Override
            public void onSelected(View view, long beginTime, long endTime) {
                hideTipView();
                mMeetInviteVo.setBeginTime(beginTime);
                mMeetInviteVo.setEndTime(endTime);
                updateSelectTimeUI();
                updateRemindTimeUI();
                updateRightUI();
            }

            @Override
            public void onClickOverdueTime(View view, long beginTime, long endTime) {
                hideTipView();
            }

            @Override
            public void onClick(View view, int pos) {
                // A tap that only dismisses the tip is consumed and does nothing else.
                if (hideTipView()) {
                    return;
                }
                BookRoomVo bookRoomVo = mBookList.get(pos);
                // Tapping a booking owned by the current user opens its meeting detail when it has
                // a positive invite id, or the room order detail otherwise; anyone else's booking
                // opens a read-only dialog.
                if (bookRoomVo.belongMe()) {
                    if (bookRoomVo.getMeetingInviteId() > 0) {
                        MeetRemindDetailActivity.startActivity(OrderRoomActivity.this, bookRoomVo.getMeetingInviteId());
                    } else {
                        RoomOrderDetailActivity.startActivity(OrderRoomActivity.this, bookRoomVo.getOrgId(), bookRoomVo.getBid(), bookRoomVo.getRoomName());
                    }

                } else {
                    BookRoomDialog dialog = new BookRoomDialog(OrderRoomActivity.this, bookRoomVo);
                    dialog.show();
                }
            }
        });
        initListener();
        updateRoomUI();
        updateUI();
        // Starts the asynchronous load of this day's bookings; the reply arrives in onGetBooks.
        getPresenter().getBooksForRoom(mRoomVo, selectDate);
        updateRightUI();
        OrderRoomActivity activity = this;
        // The 100 ms delay lets the scroll view lay out so that scrolling and the tip's offset use
        // measured item widths.
        horizontalScrollView.postDelayed(() -> {
            activity.scroll();
            activity.showTipView();

        }, 100);
    }

    /**
     * Returns whether a visible tip was hidden; tap handlers use a true result to swallow the tap
     * that closed it.
     */
    private boolean hideTipView() {
        if (tipsView.getVisibility() == View.VISIBLE) {
            tipsView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void showTipView() {
        OrderRoomActivity activity = this;
        // Runs through Once under the key "firstOrderRoom". The tip is placed over the fourth hour
        // column (index 3), shifted by how far the grid sits from a column boundary.
        new Once(this).show("firstOrderRoom", () -> {
            activity.tipsView.setVisibility(View.VISIBLE);
            //判断是否再增加时间块里面
            int mod = activity.horizontalScrollView.getScrollX() % (activity.selectTimeView.getItemWidth() + activity.selectTimeView.getPADDING_HORIZONTAL());
            // With a pitch of 100 px and a scroll of 850 px, mod starts at 50 and becomes 100 - 50
            // = 50, the distance to the next boundary; a scroll exactly on a boundary leaves it at
            // 0.
            if (mod > 0) {
                //不再增加里面
                mod = activity.selectTimeView.getItemWidth() + activity.selectTimeView.getPADDING_HORIZONTAL() - mod;
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.tipsView.getLayoutParams();

            // Worked example: item width 80, padding 20, left margin 10, mod 50 and tip width 120
            // give 300 + 40 + 10 + 50 - 60 = 340 px, which centres the tip over that column.
            int marginLeft = activity.xOffsetByNum(3) + (activity.selectTimeView.getItemWidth() / 2) + activity.selectTimeView.getMARGIN_LEFT() + mod - (activity.tipsView.getMyWidth() / 2);
            // Clamped so that a wide tip near the left edge never gets a negative margin.
            if (marginLeft < 0) {
                marginLeft = 0;
            }

            params.leftMargin = marginLeft;
            activity.tipsView.requestLayout();
            activity.tipsView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.tipsView.setVisibility(View.GONE);
                }
            });
        });

    }

    /**
     * For the server's current day the grid jumps to the current hour's column; for any other day
     * it jumps to the 08:00 column.
     */
    private void scroll() {
        if (TimeUtils.isInSameDay(AccountManager.getInstance().getNowTime(), selectDate)
                ) {
            // The offset uses the device clock's hour; for example, a pitch of 100 px at 14:xx
            // scrolls to 1400 px.
            int left = xOffset(System.currentTimeMillis());
            horizontalScrollView.scrollTo(left, 0);
        } else {
            int left = (selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL()) * 8;
            horizontalScrollView.scrollTo(left, 0);
        }
    }

    /**
     * Converts a timestamp to the x position of its hour column, reading the hour in the default
     * time zone.
     */
    private int xOffset(long time) {
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(time);
        return xOffsetByNum(calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Each hour takes one item width plus the horizontal padding; for example, hour 3 with an 80
     * px item and 20 px padding gives 300 px.
     */
    private int xOffsetByNum(int hourOfDay) {
        return (selectTimeView.getItemWidth() + selectTimeView.getPADDING_HORIZONTAL()) * hourOfDay;
    }

    /**
     * Start of selectDate's day; this is also the date passed to reload requests, so onGetBooks
     * can match replies against selectDate.
     */
    private long getDateBeginTime() {
        return TimeUtils.theDayBeginning(selectDate);
    }

    private long getDateEndTime() {
        return TimeUtils.theDayEnd(selectDate);
    }


    @Override
    public void onBackPressed() {
        // The screen closes without asking only when there is no text, no voice URL and no
        // attendees; attachments or a chosen time alone do not trigger the discard prompt.
        if (StringUtils.isEmpty(mMeetInviteVo.getContent())
                && StringUtils.isEmpty(mMeetInviteVo.getVoiceUrl())
                && !CollectionsUtil.isNotEmpty(mMeetInviteVo.getMembers())
                ) {
            finish();
        } else {
            ShowDialogUtil.showDialog(this, getString(R.string.meeting_room_cancel_order_confirm), this::finish);
        }
    }


    private void initListener() {
        // Vertical scrolling hides the keyboard, and horizontal scrolling of the hour grid hides
        // the tip.
        scrollView.setOnScrollListener(this::hideKeyBoard);

        horizontalScrollView.setOnScrollListener(this::hideTipView);
        initBack();
        // The same button confirms in both modes; the mode decides between returning the slot and
        // submitting the invite.
        setOnClickListener(rightTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                if (mTypeMode == TYPE_SELECT_TIME) {
                    selectTime();
                } else {
                    orderMeet();
                }

            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is capped at 1000 characters. Writing the cut text back triggers this
                // watcher again with exactly 1000 characters, and that second pass stores it
                // through the else branch.
                if (s.length() > 1000) {
                    String subS = s.subSequence(0, 1000).toString();
                    contentEt.setText(subS);
                    contentEt.setSelection(subS.length());
                    mMeetInviteVo.setContent(subS);
                } else {
                    mMeetInviteVo.setContent(s.toString());
                }
                updateRightUI();
            }
        });

        OrderRoomActivity activity = this;

        // New attachments are allowed only while fewer than nine exist; at nine, a toast is shown
        // instead of the dialog.
        setOnClickListener(addAttachFi, view -> {
            activity.hideKeyBoard();
            if (CollectionsUtil.isEmpty(activity.mMeetInviteVo.getAttachments()) || activity.mMeetInviteVo.getAttachments().size() < 9) {
                if (activity.mDialogAddAttachments == null) {
                    List<String> choices = new ArrayList<String>();
                    choices.add(activity.getString(com.belrebex.hwm.R.string.mail_att_photo));//照片
                    // The disk option is only listed when app "1" is present and the account is
                    // not personal, so position 1 only exists in that case.
                    if (ServiceManager.getInstance().getAppCenterManager().haveApp("1") && !OpenHelper.getInstance().isPersonal()) {
                        choices.add(activity.getString(com.belrebex.hwm.R.string.my_disk1));
                    }
                    String[] items = new String[choices.size()];
                    items = choices.toArray(items);
                    activity.mDialogAddAttachments = new ListDialog(activity, items, (parent, v, position, id) -> {
                        switch (position) {
                            case 0://照片
                                // The photo picker receives the remaining slots, for example 9 - 3
                                // = 6 when three attachments exist; its 10001 request code is
                                // handled in onActivityResult.
                                MultiPictureSelectorActivity.startActivity(activity, 0, 9 - (CollectionsUtil.isEmpty(activity.mMeetInviteVo.getAttachments()) ? 0 : activity.mMeetInviteVo.getAttachments().size()), 5, 10001);
                                break;
                            case 1://我的网盘
                                // The disk picker only opens once the "firstasyncsuccess"
                                // preference is true; otherwise a toast is shown.
                                boolean bl = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
                                if (bl) {
                                    DiskSelectDirOrFileActivity.start(activity, REQUEST_SELECT_DISK);
                                } else {
                                    activity.showToast(activity.getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
                                }
                                break;
                        }
                        activity.mDialogAddAttachments.dismiss();
                    });
                }

                if (!activity.mDialogAddAttachments.isShowing()) {
                    activity.mDialogAddAttachments.show();
                }
            } else {
                ToastUtil.show(activity, R.string.meet_max_attachment);
            }

        });

        setOnClickListener(timeLayout, view -> {
            if (hideTipView()) {
                return;
            }
            // The chosen date is rejected if it falls before the start of today by server time;
            // same-day dates are allowed.
            TimePickerDialog dialog = new TimePickerDialog(activity, "yyyy-MM-dd", str -> {
                long selectTime = TimeUtils.timeToDay(str);
                if (TimeUtils.theDayBeginning(AccountManager.getInstance().getNowTime()) > selectTime) {
                    activity.showToast(activity.getString(R.string.meeting_room_order_time_rule));
                    return;
                }
                // Changing the day clears the chosen slot and rebinds the adapter to the new
                // bounds. It then reloads bookings for the new day and re-scrolls the grid, so a
                // slot from the old day cannot carry over.
                activity.selectDate = selectTime;
                activity.mMeetInviteVo.setBeginTime(0);
                activity.mMeetInviteVo.setEndTime(0);
                activity.adapter.updateBeginAndEndTime(activity.getDateBeginTime(), activity.getDateEndTime());
                activity.updateSelectTimeUI();
                activity.getPresenter().getBooksForRoom(activity.mRoomVo, activity.getDateBeginTime());
                activity.scroll();
            });
            dialog.show();
            // The current date is preselected after show().
            dialog.setSelectedTime(activity.selectDate);
        });

        setOnClickListener(hideTv, view -> {
            activity.showMore = true;
            activity.updateUI();
        });

        // Opens the person picker preset with the attendees already selected; its result arrives
        // under REQUEST_CODE_SELECT_ATTENDERS.
        setOnClickListener(memberTagTv, view -> SelectPersonActivity.startCommonActivityForResult(activity, 1,
                1, 2000, 1,
                256, activity.selectMemberView.getSelectMember(), 1, REQUEST_CODE_SELECT_ATTENDERS));


        // With an existing selection, the receiver editor opens to adjust it; with none, the plain
        // person picker opens. Both report back under the same request code.
        setOnClickListener(selectMemberView, view -> {
            if (CollectionsUtil.isNotEmpty(activity.selectMemberView.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(activity,
                        1, 2000,
                        1, 433,
                        activity.selectMemberView.getSelectMember(), REQUEST_CODE_SELECT_ATTENDERS);
            } else {
                SelectPersonActivity.startCommonActivityForResult(activity, 1,
                        2000, 1, 433,
                        REQUEST_CODE_SELECT_ATTENDERS);
            }
        });

        // Same pattern for recorders, under REQUEST_CODE_SELECT_RECORDER; the recorder result also
        // adds the picked users to the attendees.
        setOnClickListener(recorderView, view -> {
            if (CollectionsUtil.isNotEmpty(activity.recorderView.getSelectMember())) {
                SelectReceiverActivity.startCommonActivityForResult(activity,
                        1, 4,
                        2, 433,
                        activity.recorderView.getSelectMember(), REQUEST_CODE_SELECT_RECORDER);
            } else {
                SelectPersonActivity.startCommonActivityForResult(activity, 1,
                        4, 2, 433,
                        REQUEST_CODE_SELECT_RECORDER);
            }
        });

        setOnClickListener(remindTimeView, view -> {
            // The picker offers only leads that fit before the start, as returned by
            // getRemindChoices. The picked label is matched back to minutes by comparing it with
            // each resource string, and a label that matches none leaves remindMin unchanged.
            StringPickerDialog dialog = new StringPickerDialog(activity, activity.getRemindChoices(), str -> {
                activity.remindTimeView.setContent(str);
                if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_at_time))) {
                    activity.mMeetInviteVo.setRemindMin(0);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_5min))) {
                    activity.mMeetInviteVo.setRemindMin(5);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_10min))) {
                    activity.mMeetInviteVo.setRemindMin(10);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_15min))) {
                    activity.mMeetInviteVo.setRemindMin(15);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_30min))) {
                    activity.mMeetInviteVo.setRemindMin(30);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_60min))) {
                    activity.mMeetInviteVo.setRemindMin(60);
                } else if (str.equals(activity.getString(com.belrebex.hwm.R.string.remind_before_1day))) {
                    activity.mMeetInviteVo.setRemindMin(24 * 60);
                }
            });
            dialog.show();
            dialog.setTitle(activity.getString(com.belrebex.hwm.R.string.schedule_new_alert_time));
            dialog.setSelected(activity.remindTimeView.getContent());
        });

        // The text switch sets the remind type to 1 or 0, and the voice switch sets the voice
        // flag; both callbacks return true.
        notifyView.setListener((textChecked) -> {
            activity.mMeetInviteVo.setRemindType(textChecked ? 1 : 0);
            return true;
        }, (voiceChecked) -> {
            activity.mMeetInviteVo.setIsVoiceRemind(voiceChecked);
            return true;
        });
        // Turning mail on only takes effect when the mail service reports at least one local
        // account. Otherwise the mail login screen opens and the REQUEST_CODE_MAIL result decides
        // the final state.
        mailSbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            DataClick.onEvent(EventConstant.workbench_meetinginvite_sendemail_click);
            if (isChecked) {
                int accountNum = 0;
                // A missing mail service leaves the count at 0 and so leads to the login screen.
                MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");

                if (mailManagerService != null) {

                    accountNum = mailManagerService.getLoaclAccountSize();
                }

                if (accountNum > 0) {
                    activity.mMeetInviteVo.setPushMail(true);
                } else {
                    new DefaultUriRequest(activity, "/mail/loginForMailActivity").putExtra("loginType", 1).activityRequestCode(REQUEST_CODE_MAIL).start();
                }
            } else {
                activity.mMeetInviteVo.setPushMail(false);
            }
        });

        setOnClickListener(needMoreView, view -> {
            // Hands the whole draft to the needs screen under REQUEST_CODE_NEED.
            MeetNeedActivity.startActivityForResult(activity, activity.mMeetInviteVo, REQUEST_CODE_NEED);
        });
    }

    private void updateRemindTimeUI() {
        // The lead is in milliseconds, and start is the time left until the meeting; both are
        // long, so a one-day lead of 86,400,000 ms cannot overflow.
        long remind = mMeetInviteVo.getRemindMin() * 60 * 1000L;

        long start = mMeetInviteVo.getBeginTime() - System.currentTimeMillis();

        // Only a lead longer than the time left is reduced, to the largest preset strictly below
        // the time left. For example, a 60-minute lead with 40 minutes left becomes 30 minutes. A
        // start already in the past gives a negative value and falls through to remind at time.
        if (remind > start) {
            if (24 * 60 * 60 * 1000L < start) {
                mMeetInviteVo.setRemindMin(24 * 60);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_1day));
            } else if (60 * 60 * 1000L < start) {

                mMeetInviteVo.setRemindMin(60);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_60min));
            } else if (30 * 60 * 1000L < start) {

                mMeetInviteVo.setRemindMin(30);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_30min));

            } else if (15 * 60 * 1000L < start) {

                mMeetInviteVo.setRemindMin(15);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_15min));

            } else if (10 * 60 * 1000L < start) {
                mMeetInviteVo.setRemindMin(10);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_10min));

            } else if (5 * 60 * 1000L < start) {
                mMeetInviteVo.setRemindMin(5);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_5min));
            } else {
                mMeetInviteVo.setRemindMin(0);
                remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_at_time));
            }
        }
    }


    private List<String> getRemindChoices() {
        // With no time chosen, all seven choices are offered.
        if (mMeetInviteVo.getBeginTime() <= 0) {
            return getRemindChoiceArray(7);
        }
        long start = mMeetInviteVo.getBeginTime() - System.currentTimeMillis();

        // Each threshold adds one choice; for example, 20 minutes left passes the 15-minute test
        // and offers the first four labels. The products stay within int range, the largest being
        // 86,400,000.
        if (start > 24 * 60 * 60 * 1000) {
            return getRemindChoiceArray(7);
        } else if (start > 60 * 60 * 1000) {
            return getRemindChoiceArray(6);
        } else if (start > 30 * 60 * 1000) {
            return getRemindChoiceArray(5);
        } else if (start > 15 * 60 * 1000) {
            return getRemindChoiceArray(4);
        } else if (start > 10 * 60 * 1000) {
            return getRemindChoiceArray(3);
        } else if (start > 5 * 60 * 1000) {
            return getRemindChoiceArray(2);
        } else {
            return getRemindChoiceArray(1);
        }


    }

    private List<String> getRemindChoiceArray(int n) {
        // n is clamped to between 1 and 7, and the first n labels are returned, so the offered set
        // depends on the order of the resource array.
        if (n < 1) {
            n = 1;
        }
        if (n > 7) {
            n = 7;
        }
        // A new list is built on each call, so the dialog never shares the backing array.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(mRemindChoiceArray[i]);
        }
        return list;
    }


    private void updateAttachButtonUI() {
        int number = CollectionsUtil.isEmpty(mMeetInviteVo.getAttachments()) ? 0 : mMeetInviteVo.getAttachments().size();
        if (number < 9) {
            addAttachFi.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
        } else {
            addAttachFi.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        }
    }

    private View generateAttachView(AttachmentVO attachmentVO) {
        // Builds one attachment row; its delete button removes this exact AttachmentVO from the
        // draft and this row from the layout.
        View convertView = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);
        FileIcon icon = (FileIcon) convertView.findViewById(R.id.fileType);
        TextView tvTitle = (TextView) convertView.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvSize = (TextView) convertView.findViewById(R.id.tv_size);
        View delete = convertView.findViewById(R.id.fi_delete);
        // Source 1 is a local picture shown as a 35 dp thumbnail from its file path; any other
        // source gets an icon chosen from the file name.
        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(icon, Uri.parse("file://" + attachmentVO.getLocalPath()), CommonUtils.dip2px(OrderRoomActivity.this, 35), CommonUtils.dip2px(OrderRoomActivity.this, 35));
        } else {
            FileIconHelper.setFileIconRes(icon, attachmentVO.getName(), "");
        }
        tvTitle.setText(attachmentVO.getName());
        tvSize.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mMeetInviteVo.getAttachments().remove(attachmentVO);
                attachFileLayout.removeView(convertView);
                updateAttachButtonUI();
            }
        });
        return convertView;

    }

    private void updateAttachUI() {
        updateAttachButtonUI();
        // Rebuilds every row from the draft, so the rows always follow the list order.
        attachFileLayout.removeAllViews();
        if (CollectionsUtil.isEmpty(mMeetInviteVo.getAttachments())) {
            return;
        }
        for (AttachmentVO attachmentVO : mMeetInviteVo.getAttachments()) {
            attachFileLayout.addView(generateAttachView(attachmentVO));
        }
    }

    private void updateRoomUI() {
        if (mRoomVo == null) {
            roomLayout.setVisibility(View.GONE);
            return;
        }
        roomLayout.setVisibility(View.VISIBLE);
        roomNameTv.setText(mRoomVo.getName());
        if (!TextUtils.isEmpty(mRoomVo.getLocation())) {
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(getString(R.string.room_list_location, mRoomVo.getLocation()));
        } else {
            locationTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mRoomVo.getRemark())) {
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText(getString(R.string.room_list_remark, mRoomVo.getRemark()));
        } else {
            remarkTv.setVisibility(View.GONE);
        }
        List<Device> devices = new ArrayList<>();
        // A capacity tag is shown first when holdCounts is positive, followed by one tag per
        // comma-separated equipment entry; for example, "Projector,TV" adds two tags.
        if (mRoomVo.getHoldCounts() > 0) {
            devices.add(new Device(getString(R.string.room_list_member_size, mRoomVo.getHoldCounts())));
        }
        String eq = mRoomVo.getEquipments();
        if (!TextUtils.isEmpty(eq)) {
            String[] array = eq.split(",");
            if (array.length > 0) {
                for (String e : array) {
                    devices.add(new Device(e));
                }
            }
        }
        if (CollectionsUtil.isNotEmpty(devices)) {
            deviceList.setVisibility(View.VISIBLE);
            // The tag view is disabled before its data is set.
            deviceList.setEnabled(false);
            deviceList.setData(devices);
        } else {
            deviceList.setVisibility(View.GONE);
        }
    }

    private void updateSelectTimeUI() {
        dateTv.setText(TimeUtils.formatChineseMonthDay(selectDate));
        if (mMeetInviteVo.getBeginTime() > 0 && mMeetInviteVo.getEndTime() > 0) {
            // An end time whose previous millisecond is reported by TimeUtils.isDayEnd as the end
            // of the day is shown as "24:00" instead of the next day's 00:00. For example, 22:00
            // to midnight reads 22:00–24:00.
            if (!TimeUtils.isDayEnd(mMeetInviteVo.getEndTime() - 1)) {
                timeTv.setText(getString(R.string.meeting_meet_time, TimeUtils.getHourAndMin(mMeetInviteVo.getBeginTime()), TimeUtils.getHourAndMin(mMeetInviteVo.getEndTime())));
            } else {
                timeTv.setText(getString(R.string.meeting_meet_time, TimeUtils.getHourAndMin(mMeetInviteVo.getBeginTime()), "24:00"));
            }
            timeTv.setVisibility(View.VISIBLE);
        } else {
            timeTv.setVisibility(View.GONE);
        }


    }

    private void updateUI() {
        // Slot-only mode hides the content, attachment and options areas and refreshes only the
        // date and time labels.
        if (mTypeMode == TYPE_SELECT_TIME) {
            contentLayout.setVisibility(View.GONE);
            attachFileLayout.setVisibility(View.GONE);
            hideTv.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            updateSelectTimeUI();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mMeetInviteVo.getContent())) {
                contentEt.setText(SmileUtils.getSmiledText(this, mMeetInviteVo.getContent()));
                contentEt.setSelection(mMeetInviteVo.getContent().length());
            } else {
                contentEt.setText("");
            }
            updateAttachUI();
            updateSelectTimeUI();
            if (showMore) {
                moreLayout.setVisibility(View.VISIBLE);
                hideTv.setVisibility(View.GONE);
                selectMemberView.setMemberAbles(mMeetInviteVo.getMembers());
                recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
                // 0, 30, 60 and 1440 minutes have their own labels; any other value, such as the
                // default 15, uses the formatted remind_before_xmin label.
                switch (mMeetInviteVo.getRemindMin()) {
                    case 0:
                        remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_at_time));
                        break;
                    case 30:
                        remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_30min));
                        break;
                    case 60:
                        remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_60min));
                        break;
                    case 24 * 60:
                        remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_1day));
                        break;
                    default:
                        remindTimeView.setContent(getString(com.belrebex.hwm.R.string.remind_before_xmin, mMeetInviteVo.getRemindMin()));
                        break;
                }
                // Text reminders are on when the remind type is 1.
                notifyView.updateUI(mMeetInviteVo.getRemindType() == 1, mMeetInviteVo.getIsVoiceRemind());

                if (mMeetInviteVo.isPushMail()) {
                    mailSbtn.setChecked(true);
                } else {
                    mailSbtn.setChecked(false);
                }
            } else {
                moreLayout.setVisibility(View.GONE);
                hideTv.setVisibility(View.VISIBLE);
            }
        }

    }

    private void updateRightUI() {
        // In booking mode the button needs non-empty text; in slot-only mode it needs a begin
        // time. A disabled button is drawn in the dark colour at 30% alpha.
        if (mTypeMode == TYPE_ORDER_MEET) {
            if (!TextUtils.isEmpty(mMeetInviteVo.getContent())) {
                rightTv.setEnabled(true);
                rightTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
            } else {
                rightTv.setEnabled(false);
                rightTv.setTextColor(ColorUtils.getAlphaColor(0.3f, com.belrebex.push.R.color.c_dark));
            }
        } else {
            if (mMeetInviteVo.getBeginTime() > 0) {
                rightTv.setEnabled(true);
                rightTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
            } else {
                rightTv.setEnabled(false);
                rightTv.setTextColor(ColorUtils.getAlphaColor(0.3f, com.belrebex.push.R.color.c_dark));
            }
        }
    }

    public void onEventMainThread(EventBookRoomChanged eventBookRoomChanged) {
        OrderRoomActivity activity = this;
        // Called by EventBus on the main thread when a booking changes. It asks for a reason of at
        // most 50 characters, then has the presenter cancel that booking as admin and reload the
        // current day.
        ShowDialogUtil.showInputDialog(this, getString(com.belrebex.hwm.R.string.dialog_cancel_meet_invite),
                null, getString(R.string.meet_refuse_reason_dialog_hint),
                null, 50,
                result -> {
                    activity.getPresenter().cancelBookingByAdmin(eventBookRoomChanged.bookRoomVo, activity.mRoomVo, result, activity.getDateBeginTime());
                }
        );

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker cases only run on RESULT_OK; the mail result is checked afterwards for any
        // result code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 30000: {
                    // Attendees are rebuilt from the picked users, skipping the current user by
                    // comparing uids as strings, and each new member starts with default reply
                    // fields.
                    List<UserVo> selectUsers = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (mMeetInviteVo.getMembers() == null) {
                        mMeetInviteVo.setMembers(new ArrayList<>());
                    }
                    if (mMeetInviteVo.getRecorders() == null) {
                        mMeetInviteVo.setRecorders(new ArrayList<>());
                    }
                    mMeetInviteVo.getMembers().clear();
                    if (selectUsers != null) {
                        for (UserVo userVo : selectUsers) {
                            if ((userVo.uid + "").equals(AccountManager.getInstance().getUserId())) {
                                continue;
                            }
                            MeetInviteMemberVo meetMember = new MeetInviteMemberVo();
                            meetMember.setUid(String.valueOf(userVo.uid));
                            meetMember.setName(userVo.name);
                            meetMember.setRemind(true);
                            meetMember.setDelete(false);
                            meetMember.setStatus(0);
                            meetMember.setBindingMail(false);
                            meetMember.setGmtReply(0);
                            meetMember.setReply(null);
                            mMeetInviteVo.getMembers().add(meetMember);
                        }
                    }

                    // Recorders who are no longer attendees are dropped through retainAll, which
                    // depends on MeetInviteMemberVo equality. The current user, never an attendee,
                    // is then put back at the front. An empty recorder list is left empty.
                    if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {//剔除不是参会人的人
                        mMeetInviteVo.getRecorders().retainAll(mMeetInviteVo.getMembers());
                        mMeetInviteVo.getRecorders().add(0, new MeetInviteMemberVo(AccountManager.getInstance().getUserId(), AccountManager.getInstance().getName()));
                    }
                    // The picked users are kept in the member view so the next pick starts from
                    // them.
                    selectMemberView.setSelectMember((ArrayList<UserVo>) selectUsers);
                    recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
                }
                break;
                case 10001:
                    // Each path is skipped when a local picture with the same file name already
                    // exists. New items go to the front of both the list and the layout, which
                    // keeps rows and list in the same order.
                    String[] paths = data.getStringArrayExtra("bitmapUrls");
                    if (paths != null && paths.length > 0) {
                        if (mMeetInviteVo.getAttachments() == null) {
                            mMeetInviteVo.setAttachments(new ArrayList<>());
                        }
                        for (String path : paths) {
                            String name = FileIconHelper.getFileName(path);

                            //判重
                            boolean had = false;
                            for (AttachmentVO attachmentVO : mMeetInviteVo.getAttachments()) {
                                if (attachmentVO.getSource() == 1 && attachmentVO.getName().equals(name)) {
                                    had = true;
                                    break;
                                }
                            }

                            if (!had) {
                                AttachmentVO attachmentVO = new AttachmentVO();
                                attachmentVO.setName(name);
                                attachmentVO.setFileSize(new File(path).length());
                                // The type is the text after the last dot, for example "jpg" from
                                // "a.jpg"; a name without a dot yields the whole name.
                                attachmentVO.setFileType(name.substring(name.lastIndexOf(".") + 1));
                                attachmentVO.setSource(1);
                                attachmentVO.setLocalPath(path);
                                mMeetInviteVo.getAttachments().add(0, attachmentVO);
                                attachFileLayout.addView(generateAttachView(attachmentVO), 0);
                            }
                        }
                        updateAttachButtonUI();

                    }
                    break;
                case REQUEST_SELECT_DISK://网盘
                    // The disk picker returns the file name under "content" and file details under
                    // "info"; nothing is added when the name is null.
                    DiskVo diskVo = (DiskVo) data.getParcelableExtra("info");
                    String fileName = data.getStringExtra("content");
                    if (fileName != null) {
                        if (mMeetInviteVo.getAttachments() == null) {
                            mMeetInviteVo.setAttachments(new ArrayList<>());
                        }
                        // A duplicate disk file name returns from the whole method, which is
                        // harmless here because the mail check only applies to the mail request
                        // code.
                        for (AttachmentVO attachmentVO : mMeetInviteVo.getAttachments()) {
                            if (attachmentVO.getSource() == 2 && attachmentVO.getName().equals(fileName)) {
                                return;
                            }
                        }
                        AttachmentVO attachmentVO = new AttachmentVO();
                        attachmentVO.setName(fileName);
                        attachmentVO.setFileSize(diskVo.getFileSize());
                        attachmentVO.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                        attachmentVO.setSource(2);
                        // The disk file reference is stored as JSON in the attachment's original
                        // URL field.
                        CloudFileNew cloudFileNew = new CloudFileNew();
                        cloudFileNew.setNid(diskVo.getFileId());
                        cloudFileNew.setUid(diskVo.getUserId());
                        cloudFileNew.setUserId(diskVo.getUserId());
                        cloudFileNew.setCode(diskVo.getCode());
                        cloudFileNew.setOrgId(diskVo.getOrgId());
                        cloudFileNew.setMd5(diskVo.getMd5());
                        cloudFileNew.setType(diskVo.getType());
                        attachmentVO.setOriginalUrl(Jsons.toJson(cloudFileNew));
                        mMeetInviteVo.getAttachments().add(0, attachmentVO);
                        attachFileLayout.addView(generateAttachView(attachmentVO), 0);
                        updateAttachButtonUI();
                    }
                    break;
                case REQUEST_CODE_SELECT_RECORDER://选择记录人
                    // Recorders are replaced by the picked users. Any recorder who is neither an
                    // attendee nor the current user is then added to the attendees, so a recorder
                    // always ends up attending.
                    List<UserVo> recorderUsers = (List<UserVo>) IntentWrapper.getExtra(data, "userList");

                    if (mMeetInviteVo.getMembers() == null) {
                        mMeetInviteVo.setMembers(new ArrayList<>());
                    }

                    if (mMeetInviteVo.getRecorders() == null) {
                        mMeetInviteVo.setRecorders(new ArrayList<>());
                    }
                    mMeetInviteVo.getRecorders().clear();
                    if (!CollectionsUtil.isEmpty(recorderUsers)) {
                        for (UserVo userVo : recorderUsers) {
                            MeetInviteMemberVo meetMember = new MeetInviteMemberVo();
                            meetMember.setUid(String.valueOf(userVo.uid));
                            meetMember.setName(userVo.name);
                            meetMember.setRemind(true);
                            meetMember.setDelete(false);
                            meetMember.setStatus(0);
                            meetMember.setBindingMail(false);
                            meetMember.setGmtReply(0);
                            meetMember.setReply(null);
                            mMeetInviteVo.getRecorders().add(meetMember);
                        }
                    }
                    if (CollectionsUtil.isNotEmpty(mMeetInviteVo.getRecorders())) {

                        for (MeetInviteMemberVo recorder : mMeetInviteVo.getRecorders()) {
                            if (!mMeetInviteVo.getMembers().contains(recorder)
                                    && !AccountManager.getInstance().getUserId().equals(recorder.getUid())) {
                                mMeetInviteVo.getMembers().add(recorder);
                            }
                        }
                    }
                    selectMemberView.setMemberAbles(mMeetInviteVo.getMembers());
                    recorderView.setMemberAbles(mMeetInviteVo.getRecorders());
                    break;
                default:
                    break;

            }
        }
        // Mail pushing is switched on only when login succeeded; a cancelled or failed login turns
        // the switch and the flag back off.
        if (requestCode == REQUEST_CODE_MAIL) {
            if (resultCode == Activity.RESULT_OK) {
                mailSbtn.setChecked(true);
                mMeetInviteVo.setPushMail(true);
            } else {
                mailSbtn.setChecked(false);
                mMeetInviteVo.setPushMail(false);
            }
        }

    }

    private void selectTime() {
        if (mMeetInviteVo.getBeginTime() <= 0 || mMeetInviteVo.getEndTime() <= 0) {

            showToast("请选择时间");
            return;
        }
        // The begin time may lie up to five minutes in the past; for example, a 10:00 start still
        // passes at 10:04 and fails at 10:06, assuming TimeUtil2 treats times before now as
        // overdue.
        if (TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime() + 5 * 60 * 1000)) {
            showToast(getString(com.belrebex.hwm.R.string.begin_time_overdue));
            return;
        }

        // Checked separately because the draft holds begin and end as independent values.
        if (mMeetInviteVo.getEndTime() < mMeetInviteVo.getBeginTime()) {
            showToast(getString(com.belrebex.hwm.R.string.end_time_smaller));
            return;
        }
        OrderRoomActivity activity = this;
        // Only after confirmation is the slot packed with the room and current user into a
        // BookRoomVo and returned with RESULT_OK.
        ShowDialogUtil.showDialog(this, getString(R.string.meeting_room_time_clash_with_invite_2), () -> {
            Intent intent = new Intent();
            BookRoomVo bookRoomVo = new BookRoomVo();
            bookRoomVo.setRoomId(activity.mRoomVo.getRoomId());
            bookRoomVo.setRoomName(activity.mRoomVo.getName());
            bookRoomVo.setUid(AccountManager.getInstance().getUserId());
            bookRoomVo.setUserName(AccountManager.getInstance().getName());
            bookRoomVo.setBeginTime(activity.mMeetInviteVo.getBeginTime());
            bookRoomVo.setEndTime(activity.mMeetInviteVo.getEndTime());
            intent.putExtra("bookRoomVo", bookRoomVo);
            setResult(RESULT_OK, intent);
            finish();
        });


    }

    /**
     * Clears the chosen slot in both the draft and the adapter, forcing the user to pick again.
     */
    private void resetSelectTime() {
        mMeetInviteVo.setBeginTime(0);
        mMeetInviteVo.setEndTime(0);
        adapter.resetSelectTime();
    }

    /**
     * Checks run in this order: content or voice, a chosen time, a begin no more than five minutes
     * past, end not before begin, and a reminder moment not already past. The three time-value
     * failures clear the slot.
     */
    private void orderMeet() {
        if (StringUtils.isEmpty(mMeetInviteVo.getContent()) && StringUtils.isEmpty(mMeetInviteVo.getVoiceUrl())) {
            showToast(getString(R.string.meet_content_check));
            return;
        }
        if (mMeetInviteVo.getBeginTime() <= 0 || mMeetInviteVo.getEndTime() <= 0) {

            showToast("请选择时间");
            return;
        }

        if (TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime() + 5 * 60 * 1000)) {
            showToast(getString(R.string.meeting_room_time_selected_overdue));
            resetSelectTime();
            return;
        }

        if (mMeetInviteVo.getEndTime() < mMeetInviteVo.getBeginTime()) {
            showToast(getString(com.belrebex.hwm.R.string.end_time_smaller));
            resetSelectTime();
            return;
        }

        // The reminder moment is begin minus the lead; for example, a 10:30 start with a 60-minute
        // lead gives 09:30, which is rejected at 10:00.
        if (TimeUtil2.isOverdueRealTime(mMeetInviteVo.getBeginTime() - mMeetInviteVo.getRemindMin() * 60 * 1000)) {
            showToast(getString(com.belrebex.hwm.R.string.remind_time_early_now));
            resetSelectTime();
            return;
        }

        // Submits with a true flag; onRoomApproveConflict resubmits the same draft with false when
        // the user chooses to continue.
        getPresenter().create(mMeetInviteVo, true);

    }


    @Override
    public void onGetBooks(long date, List<BookRoomVo> list) {
        // Replies for a day other than the one now shown are dropped, so a slow reply after a date
        // change cannot overwrite the grid.
        if (!TimeUtils.isInSameDay(date, selectDate)) {

            return;
        }
        mBookList.clear();
        if (!CollectionsUtil.isEmpty(list)) {
            mBookList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDisable() {
        mBookList.clear();
        // The grid is emptied and locked before the result is set.
        selectTimeView.setSelectable(false);
        Intent intent = new Intent();
        intent.putExtra("disable_roomId", mRoomVo.getRoomId());
        setResult(RESULT_OK, intent);

        // The caller receives disable_roomId, and other screens receive an EventRoom of type 4 for
        // this room.
        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 4;
        eventRoom.roomId = mRoomVo.getRoomId();
        EventBus.getDefault().post(eventRoom);

        finish();
    }

    @Override
    public void onFinishActivity() {
        Intent intent = new Intent();
        intent.putExtra("del_roomId", mRoomVo.getRoomId());
        setResult(RESULT_OK, intent);

        // The caller receives del_roomId, and other screens receive an EventRoom of type 2.
        EventRoom eventRoom = new EventRoom();
        eventRoom.type = 2;
        eventRoom.roomId = mRoomVo.getRoomId();
        EventBus.getDefault().post(eventRoom);

        finish();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_order_room;
    }

    @Override
    public void finishCreate(boolean needApprove) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);

        EventRoom eventRoom = new EventRoom();
        // A type 5 EventRoom is posted without a room id.
        eventRoom.type = 5;
        EventBus.getDefault().post(eventRoom);

        // finish only schedules teardown, so this context can still start the approval screen or
        // the meeting detail, both keyed by the meeting id read from the draft.
        finish();
        if (needApprove) {
            MeetRemindUtil.startRoomApprove(this, mMeetInviteVo.getMeetingId(), mMeetInviteVo.getRoomOrgId());
        } else {
            showToast(getString(com.belrebex.hwm.R.string.create_successful));
            MeetRemindDetailActivity.startActivity(this, mMeetInviteVo.getMeetingId());
        }
    }

    @Override
    public void onRoomApproveConflict() {
        OrderRoomActivity activity = this;
        // On a room approval conflict the user can cancel, or continue and resubmit the same draft
        // with the false flag.
        ShowDialogUtil.showDialogWithCustomButton(this, getString(R.string.room_approve_conflict), getString(R.string.room_approve_conflict_cancel), getString(R.string.room_approve_conflict_continue), null, () -> {
            activity.getPresenter().create(activity.mMeetInviteVo, false);
        });
    }
}
