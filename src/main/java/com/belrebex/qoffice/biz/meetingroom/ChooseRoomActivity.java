/*
 * Lets the user pick a meeting room, or type a custom address, for a time range, and hands the
 * choice back to the calling screen as an activity result. The static starters put an ordered
 * begin/end pair into the intent, onCreate reads it, builds the list and its footer, and asks
 * ChooseRoomPresenter for rooms. The presenter answers through onGetRoomForSelect, which refills
 * mList and refreshes the visibility of the list and the empty-state views. The time pickers
 * change the range and query again. The confirm button, or a booking made for a clashing room,
 * ends the screen with the result. mChoiceVo, mList, mCustomAddress and the two search times are
 * shared by all of these callbacks.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.eventbus.DropMeetInviteEvent;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.qoffice.biz.meetingroom.adapter.ChooseRoomAdapter;
import com.belrebex.qoffice.biz.meetingroom.adapter.ChooseRoomFoot;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.presenter.ChooseRoomPresenter;
import com.belrebex.qoffice.biz.meetingroom.presenter.ChooseRoomView;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view: showError, showLoading, hideLoading and onGetRoomForSelect are its
 * callbacks, and it returns results through setResult.
 */
public class ChooseRoomActivity extends SwipeBackActivity implements ChooseRoomView {
    public static final String SEARCH_BEGIN_TIME = "SearchBeginTime";
    public static final String SEARCH_END_TIME = "SearchEndTime";
    public static final String ROOM_CHOICEVO = "roomChoiceVo";
    public static final String ORGID = "orgId";
    public static final String MEETING_ID = "meet_id";
    /**
     * Request code used to open OrderRoomActivity for a clashing room; onActivityResult matches on
     * it to take the booked times.
     */
    public static final int REQUEST_ROOM_DATE_SELECT = 30000;
    @BindView(R.id.address_et)
    SmileEditText addressEt;
    @BindView(R.id.recycler_view)
    ListView listView;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.no_room_hint_layout)
    LinearLayout noRoomHintLayout;
    @BindView(R.id.no_room_layout)
    LinearLayout noRoomLayout;
    @BindView(R.id.no_room_hint_tv)
    TextView noRoomHintTv;
    @BindView(R.id.start_time_title_tv)
    TextView startTimeTitleTv;
    @BindView(R.id.end_time_title_tv)
    TextView endTimeTitleTv;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.time_title_tv)
    TextView timeTitleTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    private ChooseRoomAdapter adapter;
    private ChooseRoomFoot foot;
    private ChooseRoomPresenter presenter;
    private long mSearchBeginTime;
    private long mSearchEndTime;
    private long orgId;
    private long meetingId;
    /**
     * Null means nothing is chosen, and ChooseRoomAdapter.ITEM_ROOM_CUSTOM means the typed address
     * is the choice.
     */
    private RoomChoiceVo mChoiceVo;//当前选中vo
    /**
     * Remembered when a clashing room is tapped, so onActivityResult can build the final choice
     * from that room.
     */
    private RoomChoiceVo mClashChoiceVo;//点击的冲突会议室
    private List<RoomChoiceVo> mList = new ArrayList<>();
    /**
     * Kept final and cleared with setLength instead of being reassigned, so the builder handed to
     * ChooseRoomFoot is the same one the text watcher rewrites.
     */
    private final StringBuilder mCustomAddress = new StringBuilder();
    private MeetingRoomExtraFilter mFilter;

    private long meetId = 0;

    /**
     * 会议室
     *
     * @param activity
     * @param orgId
     * @param beginTime
     * @param endTime
     * @param choiceVo
     * @param meetingId
     * @param requestCode
     */
    public static void startActivity(Activity activity, long orgId, long beginTime, long endTime, RoomChoiceVo choiceVo, long meetingId, int requestCode) {
        Intent intent = new Intent(activity, ChooseRoomActivity.class);
        // Orders the pair so begin is never after end, e.g. begin 5000 and end 3000 are stored as
        // 3000 and 5000; equal values pass through unchanged.
        intent.putExtra(SEARCH_BEGIN_TIME, beginTime <= endTime ? beginTime : endTime);
        intent.putExtra(SEARCH_END_TIME, endTime >= beginTime ? endTime : beginTime);
        intent.putExtra(ROOM_CHOICEVO, choiceVo);
        intent.putExtra(ORGID, orgId);
        intent.putExtra(MEETING_ID, meetingId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Variant that passes a plain address string instead of a RoomChoiceVo; onCreate turns a
     * non-empty address into the custom-address choice.
     */
    public static void startActivity(Activity activity, long orgId, long beginTime, long endTime, String aAddress, long meetingId, int requestCode) {
        Intent intent = new Intent(activity, ChooseRoomActivity.class);
        intent.putExtra(SEARCH_BEGIN_TIME, beginTime <= endTime ? beginTime : endTime);
        intent.putExtra(SEARCH_END_TIME, endTime >= beginTime ? endTime : beginTime);
        intent.putExtra(ORGID, orgId);
        intent.putExtra("address", aAddress);
        intent.putExtra(MEETING_ID, meetingId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_room);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Each time box is half the screen width plus 8dp in pixels, so the two boxes together are
        // slightly wider than the screen.
        int defaultWidth = CommonUtils.getScreenWidth(this) / 2 + CommonUtils.dip2px(this, 8);
        startTimeLayout.getLayoutParams().width = defaultWidth;
        endTimeLayout.getLayoutParams().width = defaultWidth;
        meetId = getIntent().getLongExtra(MEETING_ID, 0);
        mFilter = new MeetingRoomExtraFilter();
        mFilter.setRoomWorkType(0);
        mFilter.setRoomWorkId(meetId);

        // A missing org id arrives as -1 and is passed to the presenter as is.
        orgId = getIntent().getLongExtra(ORGID, -1);
        meetingId = getIntent().getLongExtra(MEETING_ID, 0L);

        presenter = new ChooseRoomPresenter(orgId);
        presenter.attachView(this);

        // -1 marks a missing time extra; the check below closes the screen in that case.
        mSearchBeginTime = getIntent().getLongExtra(SEARCH_BEGIN_TIME, -1);
        mSearchEndTime = getIntent().getLongExtra(SEARCH_END_TIME, -1);
        mChoiceVo = (RoomChoiceVo) getIntent().getSerializableExtra(ROOM_CHOICEVO);

        // A non-empty address overrides any RoomChoiceVo extra and selects the custom-address
        // item.
        String aAddress = getIntent().getStringExtra("address");
        if (!TextUtils.isEmpty(aAddress)) {
            mCustomAddress.append(aAddress);
            mChoiceVo = ChooseRoomAdapter.ITEM_ROOM_CUSTOM;
        }

        titleTv.setText(R.string.meet_invite_address_hint);
        rightTv.setText(R.string.confirm);

        initListener();

        // Closes the screen when either time is missing or begin is after end; the early return
        // leaves adapter and foot unset, so nothing below may be assumed to exist on that path.
        if (mSearchBeginTime < 0 || mSearchEndTime < 0 || mSearchBeginTime > mSearchEndTime) {
            finish();
            return;
        }

        updateBeginAndTime();

        adapter = new ChooseRoomAdapter(this, mList, orgId);
        listView.setAdapter(adapter);
        // Inflated against the ListView without attaching it, so it gets list layout params before
        // being added as the footer.
        final View view = LayoutInflater.from(this).inflate(R.layout.item_custom_room, listView, false);
        listView.addFooterView(view);
        adapter.updateChoice(mChoiceVo);
        // Tapping a clashing room (type 4) opens the booking screen instead of selecting it;
        // tapping any other room toggles it, so a second tap on the chosen room clears the choice.
        listView.setOnItemClickListener(((parent, view1, position, id) -> {
            RoomChoiceVo vo = mList.get(position);
            if (vo.getType() == 4) { //冲突
                mClashChoiceVo = vo;
                OrderRoomActivity.startSelectTimeForResult(ChooseRoomActivity.this, vo.getRoomVo(), mSearchBeginTime, REQUEST_ROOM_DATE_SELECT);
            } else {
                if (vo.equals(mChoiceVo)) {
                    mChoiceVo = null;
                } else {
                    mChoiceVo = vo;
                }
                // Adapter and footer are both refreshed so that only one of them shows a
                // selection.
                updateUI();
                adapter.updateChoice(mChoiceVo);
                foot.updateUI(mChoiceVo);
            }
        }));

        // The footer toggles the custom-address choice the same way: a tap selects it, and a
        // second tap clears it.
        foot = new ChooseRoomFoot(ChooseRoomActivity.this, view, mCustomAddress, v -> {
            if (ChooseRoomAdapter.ITEM_ROOM_CUSTOM.equals(mChoiceVo)) {
                mChoiceVo = null;
            } else {
                mChoiceVo = ChooseRoomAdapter.ITEM_ROOM_CUSTOM;
            }
            updateUI();
            adapter.updateChoice(mChoiceVo);
            foot.updateUI(mChoiceVo);
        });
        foot.updateUI(mChoiceVo);
        // Every result area stays hidden until the presenter answers, and updateUI then decides
        // which of them to show.
        timeTitleTv.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noRoomLayout.setVisibility(View.GONE);
        noRoomHintLayout.setVisibility(View.GONE);
        presenter.getRoomForSelect(mSearchBeginTime, mSearchEndTime, meetingId);

    }

    /**
     * An empty room list shows the no-room layout and copies the typed address into the edit box
     * with the cursor at the end; the text watcher then rewrites mCustomAddress with the same
     * text.
     */
    private void updateUI() {
        if (CollectionsUtil.isEmpty(mList)) {
            timeTitleTv.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            noRoomLayout.setVisibility(View.VISIBLE);
            addressEt.setText(mCustomAddress.toString());
            addressEt.setSelection(mCustomAddress.toString().length());
        } else {
            timeTitleTv.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            noRoomLayout.setVisibility(View.GONE);
            noRoomHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the result. When rooms were listed, a choice whose type is not 0 returns the
     * RoomChoiceVo, a type-0 choice returns the typed address, and no choice returns an empty
     * address. When no rooms were listed, the typed address is returned. Every branch also returns
     * the current search begin and end.
     */
    private void finishSelect() {
        Intent intent = new Intent();
        if (CollectionsUtil.isNotEmpty(mList)) {
            if (mChoiceVo != null) {
                if (mChoiceVo.getType() != 0) {
                    intent.putExtra(ROOM_CHOICEVO, mChoiceVo);
                    intent.putExtra("beginTime", mSearchBeginTime);
                    intent.putExtra("endTime", mSearchEndTime);
                } else {
                    intent.putExtra("addressString", mCustomAddress.toString());
                    intent.putExtra("beginTime", mSearchBeginTime);
                    intent.putExtra("endTime", mSearchEndTime);
                }
            } else {
                intent.putExtra("addressString", "");
                intent.putExtra("beginTime", mSearchBeginTime);
                intent.putExtra("endTime", mSearchEndTime);
            }
        } else {
            intent.putExtra("addressString", mCustomAddress.toString());
            intent.putExtra("beginTime", mSearchBeginTime);
            intent.putExtra("endTime", mSearchEndTime);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void initListener() {
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });

        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The three-day limit is only enforced when a room of a type other than 0 is
                // chosen; an address or an empty choice finishes whatever the span.
                if (mChoiceVo != null && mChoiceVo.getType() != 0
                        && TimeUtils.lengthByDay(mSearchBeginTime, mSearchEndTime) > 3) {
                    showToast(getString(R.string.meeting_room_max_order_3_days));
                } else {
                    finishSelect();
                }
            }
        });

        // throttleFirst drops taps within 500 ms of the first, so a quick double tap opens one
        // picker.
        RxView.clicks(startTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            TimePickerDialog chooseDateDialog = new TimePickerDialog(ChooseRoomActivity.this, time -> {
                // The checks run in order: a time in the past, then a span over three days, then
                // an unchanged value. Each one ends the callback without touching state.
                long beginTime = TimeUtils.timeToMinute(time);
                if (TimeUtil2.isOverdueRealTime(beginTime)) {
                    showToast(getString(R.string.begin_time_overdue));
                    return;
                }
                // The span is only checked when the new begin is before the current end; a later
                // begin instead pushes the end out below.
                if (beginTime < mSearchEndTime && TimeUtils.lengthByDay(beginTime, mSearchEndTime) > 3) {
                    showToast(getString(R.string.meeting_room_max_order_3_days));
                    return;
                }

                //没有变化
                if (beginTime == mSearchBeginTime) {
                    return;
                }

                mSearchBeginTime = beginTime;
                startTimeTv.setText(time);

                // A begin after the old end moves the end to begin plus two hours, e.g. end 10:00
                // and new begin 14:00 give an end of 16:00.
                if (mSearchBeginTime > mSearchEndTime) {
                    mSearchEndTime = mSearchBeginTime + TimeUnit.HOURS.toMillis(2);
                    endTimeTv.setText(TimeUtils.formatToMinute(mSearchEndTime));
                }

                updateBeginAndTime();

                // The list is hidden while the new query runs; an answer from an older range is
                // ignored in onGetRoomForSelect.
                listView.setVisibility(View.GONE);
                presenter.getRoomForSelect(mSearchBeginTime, mSearchEndTime, meetingId);
            });

            // Restores the normal colours that were switched to the brand colour just before the
            // dialog is shown.
            chooseDateDialog.setOnDismissListener(dialog -> {
                startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                startTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            });

            startTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            startTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

            chooseDateDialog.show();
            chooseDateDialog.setSelectedTime(mSearchBeginTime);
        });

        RxView.clicks(endTimeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            TimePickerDialog chooseDateDialog = new TimePickerDialog(ChooseRoomActivity.this, time -> {
                //无效日期
                long endTime = TimeUtils.timeToMinute(time);
                if (TimeUtil2.isOverdueRealTime(endTime)) {
                    showToast(getString(R.string.end_time_overdue));
                    return;
                }

                // Only a strictly earlier end is rejected, so an end equal to the begin is
                // accepted.
                if (endTime < mSearchBeginTime) {
                    showToast(getString(R.string.end_time_smaller));
                    return;
                }

                if (TimeUtils.lengthByDay(mSearchBeginTime, endTime) > 3) {
                    showToast(getString(R.string.meeting_room_max_order_3_days));
                    return;
                }

                //没有变化
                if (endTime == mSearchEndTime) {
                    return;
                }

                mSearchEndTime = endTime;
                endTimeTv.setText(time);

                updateBeginAndTime();

                listView.setVisibility(View.GONE);
                presenter.getRoomForSelect(mSearchBeginTime, mSearchEndTime, meetingId);
            });
            chooseDateDialog.setOnDismissListener(dialog -> {
                endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_gray4));
                endTimeTv.setTextColor(getResources().getColor(R.color.c_dark));
            });

            endTimeTitleTv.setTextColor(getResources().getColor(R.color.c_brand));
            endTimeTv.setTextColor(getResources().getColor(R.color.c_brand));

            chooseDateDialog.show();
            chooseDateDialog.setSelectedTime(mSearchEndTime);
        });

        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the address at 100 characters. For example, pasting 120 characters keeps
                // the first 100 with the cursor at the end. The setText call runs this watcher
                // again with 100 characters, which takes the else branch.
                if (s.length() > 100) {
                    String temp = s.subSequence(0, 100).toString();
                    addressEt.setText(temp);
                    addressEt.setSelection(temp.length());

                    mCustomAddress.setLength(0);
                    mCustomAddress.append(temp);
                } else {
                    mCustomAddress.setLength(0);
                    mCustomAddress.append(s.toString());
                }

                // The clear icon is shown only while there is text.
                if (!TextUtils.isEmpty(s)) {
                    deleteFi.setVisibility(View.VISIBLE);
                } else {
                    deleteFi.setVisibility(View.GONE);
                }
            }
        });

        addressEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                CommonUtils.showSoftKeyBoard(ChooseRoomActivity.this, addressEt);
            }
        });

        // Enter key events are consumed so the key does nothing further in the box; actions that
        // come without a key event fall through as unhandled.
        addressEt.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        // Clearing the text makes the watcher empty mCustomAddress and hide this icon.
        setOnClickListener(deleteFi, view -> addressEt.setText(""));

        setOnClickListener(noRoomHintTv, view -> {
            // On confirm, posts DropMeetInviteEvent, which this activity also receives and uses to
            // finish, and opens the room index for the same org.
            ShowDialogUtil.showDialog(ChooseRoomActivity.this, getString(R.string.meeting_room_drop_invite), () -> {
                EventBus.getDefault().post(new DropMeetInviteEvent());
                RoomIndexActivity.start(ChooseRoomActivity.this, orgId);
            });
        });
    }

    /**
     * Writes both labels from the search times. When both fall in the same year they use
     * formatSimpleDateDay2, otherwise formatToDay, and each label gets its weekday. The time text
     * views are then overwritten with formatMinutesSecond, which replaces the raw picker text set
     * earlier.
     */
    private void updateBeginAndTime() {
        String beginTime;
        String endTime;

        if (TimeUtils.equalsYear(mSearchBeginTime, mSearchEndTime)) {
            beginTime = TimeUtils.formatSimpleDateDay2(mSearchBeginTime);
            endTime = TimeUtils.formatSimpleDateDay2(mSearchEndTime);
        } else {
            beginTime = TimeUtils.formatToDay(mSearchBeginTime);
            endTime = TimeUtils.formatToDay(mSearchEndTime);
        }

        String beginWeek = TimeUtil2.getWeekDay(mSearchBeginTime);
        String endWeek = TimeUtil2.getWeekDay(mSearchEndTime);

        startTimeTitleTv.setText(getString(R.string.start_time_label, (beginTime + " " + beginWeek)));
        endTimeTitleTv.setText(getString(R.string.end_time_label, endTime + " " + endWeek));

        String lastBeginTime = TimeUtils.formatMinutesSecond(mSearchBeginTime);
        String lastEndTime = TimeUtils.formatMinutesSecond(mSearchEndTime);
        startTimeTv.setText(lastBeginTime);
        endTimeTv.setText(lastEndTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the clash-room booking screen launched by the list
        // click.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ROOM_DATE_SELECT) {
            BookRoomVo bookRoomVo = (BookRoomVo) data.getSerializableExtra("bookRoomVo");
            if (bookRoomVo != null && mClashChoiceVo != null) {
                // Returns a type-3 choice for the clashing room, with the booked times from
                // BookRoomVo rather than the search range, and closes this screen at once.
                mChoiceVo = new RoomChoiceVo(3, mClashChoiceVo.getRoomVo());
                Intent intent = new Intent();
                intent.putExtra(ROOM_CHOICEVO, mChoiceVo);
                intent.putExtra("beginTime", bookRoomVo.getBeginTime());
                intent.putExtra("endTime", bookRoomVo.getEndTime());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * greenrobot EventBus delivers this on the main thread; a dropped invite closes this screen.
     */
    public void onEventMainThread(DropMeetInviteEvent event) {
        finish();
    }

    /**
     * Detaches from the presenter and unregisters from the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String tip) {
        showToast(tip);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onGetRoomForSelect(long beginTime, long endTime, List<RoomChoiceVo> list) {
        // A reply for a range that is no longer current is dropped, so quick changes to the time
        // cannot show rooms for an old range.
        if (mSearchBeginTime != beginTime || mSearchEndTime != endTime) {
            //不处理，因为时间已经切换
            return;
        }

        mList.clear();

        // In personal mode, or when the reply is empty, mList stays empty, which leads updateUI to
        // show the no-room layout and leaves mChoiceVo untouched.
        if (!CollectionsUtil.isEmpty(list) && !OpenHelper.getInstance().isPersonal()) {
            mList.addAll(list);

            // A chosen room missing from the new results is cleared (contains uses equals), while
            // the custom-address choice is kept.
            if (mChoiceVo != null && !ChooseRoomAdapter.ITEM_ROOM_CUSTOM.equals(mChoiceVo) && !mList.contains(mChoiceVo)) {
                mChoiceVo = null;
            }
        }

        updateUI();
        // Passes the current range and choice to the adapter, then syncs the footer with the same
        // choice.
        adapter.updateSearchTime(mSearchBeginTime, mSearchEndTime, mChoiceVo);
        foot.updateUI(mChoiceVo);
    }
}
