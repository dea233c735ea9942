/*
 * Shows one calendar entry fetched by id and lets the viewer act on it. onCreate draws an empty
 * screen and asks the presenter for the entry; onGetDetail stores the CalendarVo, snapshots its
 * personal remark and redraws through updateUI. Later presenter callbacks and the edit result
 * either redraw from that same mCalendarVo or finish the screen. The "more" menu is rebuilt from
 * the entry's permission flags on every tap and picks edit, remind toggle, cancel or delete by the
 * tapped item's text. The remark box writes into mCalendarVo as the user types, and the back flow
 * saves it first when it differs from the snapshot.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.eventbus.EventUpdateSchedule;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.teamremind.TeamMembersStatusActivity;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CalendarDetailActivity extends AppBaseActivity<CalendarDetailPresenter> implements CalendarDetailView {

    /**
     * Request code for the edit screen; onActivityResult takes a returned CalendarVo only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 20000;

    /**
     * Starts the detail screen without expecting a result; the id travels under the "calendarId"
     * extra that onCreate reads.
     */
    public static void startActivity(Context context, long calendarId) {
        Intent intent = new Intent(context, CalendarDetailActivity.class);
        intent.putExtra("calendarId", calendarId);
        context.startActivity(intent);
    }

    /**
     * Variant started for a result: the caller receives RESULT_OK when the entry was edited,
     * cancelled or deleted here and the screen closes through the back flow or delete.
     */
    public static void startActivity(Activity activity, long calendarId, int requestCode) {
        Intent intent = new Intent(activity, CalendarDetailActivity.class);
        intent.putExtra("calendarId", calendarId);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon backFi;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(com.belrebex.hwm.R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(com.belrebex.hwm.R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(com.belrebex.base.R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(com.belrebex.hwm.R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(com.belrebex.hwm.R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_map_layout)
    View addressMapLayout;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_title_tv)
    TextView mapTitleTv;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.remind_time_layout)
    LinearLayout remindTimeLayout;
    @BindView(R.id.msg_phone_layout)
    LinearLayout msgPhoneLayout;
    @BindView(R.id.msg_remind_fi)
    FontIcon msgRemindFi;
    @BindView(R.id.msg_remind_tv)
    TextView msgRemindTv;
    @BindView(R.id.phone_remind_fi)
    FontIcon phoneRemindFi;
    @BindView(R.id.phone_remind_tv)
    TextView phoneRemindTv;
    @BindView(R.id.member_layout)
    CommonItemView memberLayout;
    @BindView(R.id.remark_et)
    SmileEditText remarkEt;

    /**
     * Taken from mapView in onCreate; updateUI uses it to centre on and mark a coordinate address.
     */
    private AMap aMap;

    /**
     * Entry being shown; null until onGetDetail delivers it, and updateUI hides the content while
     * it is null. The remark watcher and the click handlers read it directly, so they rely on the
     * entry having loaded.
     */
    private CalendarVo mCalendarVo;
    /**
     * Created once by initPopupWindow and then reused, built around popupList.
     */
    private TopRightPopupView popupWindow;
    /**
     * Menu items, cleared and refilled in place by showPopupWindow on every tap so they match the
     * entry's current flags.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    /**
     * Set when the entry changed on this screen (edit returned, cancelled, deleted); the back flow
     * then closes with RESULT_OK.
     */
    private boolean isEdited = false;
    /**
     * Upper bound on the remark length in characters, enforced by the remark watcher.
     */
    private static final int REMARK_MAX_LIMIT = 500;

    /**
     * Remark as it was loaded; onBackPressed compares the live remark in mCalendarVo against it to
     * decide whether a save is needed. Only onGetDetail sets it.
     */
    private String personMark;

    @Override
    public CalendarDetailPresenter createPresenter() {
        return new CalendarDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, which is treated as a nonexistent entry: a toast is shown and
        // the activity closes before any view or map setup.
        long id = getIntent().getLongExtra("calendarId", -1);
        if (id == -1) {
            showToast(getResources().getString(com.belrebex.hwm.R.string.resource_does_not_exist));
            finish();
            return;
        }

        titleTv.setText(R.string.calendar_calendar);

        // 必须要写
        mapView.onCreate(savedInstanceState);
        // The map object is taken only after mapView.onCreate has run.
        aMap = mapView.getMap();
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //屏蔽地图上所有手势事件
        aMap.getUiSettings().setAllGesturesEnabled(false);

        initListener();
        // Runs before any data exists, so mCalendarVo is null here and this only hides the scroll
        // content and the more button until onGetDetail redraws.
        updateUI();
        getPresenter().getDetail(id);
    }

    @Override
    public void onBackPressed() {
        // Remark edits are saved on the way out. When the live remark differs from the loaded one,
        // the presenter writes it and onWriteRemark or onWriteRemarkFail closes the screen, so
        // this path returns without finishing. For example, loaded "a" and typed "ab" takes this
        // branch.
        if (mCalendarVo != null && !StringUtils.equals(mCalendarVo.getPersonMark(), personMark)) {
            getPresenter().writeRemark(mCalendarVo);
            return;
        }

        if (isEdited) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void initListener() {
        // The back arrow goes through onBackPressed so it gets the same remark save and result
        // handling.
        setOnClickListener(backFi, v -> onBackPressed());

        // Long press copies the text as formatted for display; for the description that is the
        // string built with calendar_desc_content.
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            showToast(getString(com.belrebex.hwm.R.string.copy_success));
            return true;
        });
        descTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(descTv.getText().toString());
            showToast(getString(com.belrebex.hwm.R.string.copy_success));
            return true;
        });

        // Opens the creator's profile using the name and uid from the loaded entry.
        setOnClickListener(hostAvatarView, v -> PersonDetailActivity.startActivity(this, mCalendarVo.getCreatorName(),
                mCalendarVo.getCreatorUid(), "", SourceEnum.SOURCE_NULL));
        setOnClickListener(moreFi, this::clickMore);

        // Tapping the map or its marker opens the full location viewer; the marker listener
        // returns false, which leaves the map's default marker handling in place as well.
        mapView.getMap().setOnMapClickListener(latLng -> lookAddressMap());
        mapView.getMap().setOnMarkerClickListener(marker -> {
            lookAddressMap();
            return false;
        });

        // Opens the member status list; the member list is cast to a raw ArrayList for the call.
        setOnClickListener(memberLayout, v -> TeamMembersStatusActivity.startActivityFromTeam(CalendarDetailActivity.this, (ArrayList) mCalendarVo.getMembers()));

        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the remark within 500 characters. On a 520-character paste the first 500
                // are set back, the cursor is put at the end, and that setText re-enters this
                // watcher with length 500, which takes the else branch. Every change, including
                // updateUI's setText, is copied into mCalendarVo, which onBackPressed later
                // compares with personMark.
                if (s.length() > REMARK_MAX_LIMIT) {
                    String newText = s.subSequence(0, REMARK_MAX_LIMIT).toString();
                    remarkEt.setText(newText);
                    remarkEt.setSelection(REMARK_MAX_LIMIT);
                    mCalendarVo.setPersonMark(newText);
                } else {
                    mCalendarVo.setPersonMark(s.toString());
                }
            }
        });
    }

    /**
     * Builds a location message from the entry's address for PositionLookActivity. The map it is
     * reached from is visible only for an address with isCoordinate 1, so an address is present on
     * that path.
     */
    private void lookAddressMap() {
        PositionMessageVo positionVo = new PositionMessageVo();
        positionVo.setType(26);
        positionVo.setStatus(1);
        positionVo.positionVo = new PositionVo();
        positionVo.positionVo.setLatitude(mCalendarVo.getAddressVo().getLatitude());
        positionVo.positionVo.setLongitude(mCalendarVo.getAddressVo().getLongitude());
        positionVo.positionVo.setTitle(mCalendarVo.getAddressVo().getTitle());
        positionVo.positionVo.setAddress(mCalendarVo.getAddressVo().getAddress());
        PositionLookActivity.startActivity(this, positionVo);
    }

    /**
     * Items appear only where the entry's show*Op flags allow, in the order edit, remind toggle,
     * cancel, delete. The remind item reads "no remind" while personal reminding is on and
     * "remind" otherwise, and delete is coloured red. With no items the menu is not shown and
     * updateUI runs instead, which re-evaluates the more button's visibility.
     */
    private void showPopupWindow(View v) {
        popupList.clear();
        if (mCalendarVo.showEditOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.edit_meetinvite)));
        }
        if (mCalendarVo.showRemindOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(mCalendarVo.getPersonRemind() ? R.string.no_remind_meetinvite : R.string.remind_meetinvite)));
        }
        if (mCalendarVo.showCancelOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.calendar_cancel)));
        }
        if (mCalendarVo.showDeleteOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.delete), getResources().getColor(com.belrebex.hwm.R.color.c_a_red)));
        }

        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(v, this);
        } else {
            updateUI();
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * A tap while the menu is showing hides it; otherwise the menu is rebuilt and shown.
     */
    private void clickMore(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(v);
        }
    }

    /**
     * The click handler maps the tapped position to its item text and compares that with the same
     * string resources used to build the list, so the action does not depend on which items happen
     * to be present.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new TopRightPopupView(this, popupList, view -> {
                int position = (Integer) view.getTag();
                String text = popupList.get(position).text;
                if (text.equals(getString(R.string.edit_meetinvite))) {
                    //编辑
                    CreateOrEditCalendarActivity.startEditActivityForResult(CalendarDetailActivity.this, mCalendarVo, REQUEST_CODE_EDIT);
                } else if (text.equals(getString(R.string.remind_meetinvite))) {
                    //打开提醒
                    getPresenter().openWarm(mCalendarVo);
                } else if (text.equals(getString(R.string.no_remind_meetinvite))) {
                    //关闭提醒
                    getPresenter().closeWarm(mCalendarVo);
                } else if (text.equals(getString(R.string.calendar_cancel))) {
                    //取消
                    if (TimeUtil2.isOverdueRealTime(mCalendarVo.getEndTime())) {
                        // An entry whose end time has already passed can't be cancelled; the
                        // screen is redrawn and a toast explains why.
                        updateUI();
                        showToast(getString(R.string.calendar_cancel_overdue));
                    } else {
                        // The confirmation wording depends on whether the entry has members;
                        // confirming asks the presenter to cancel, and onCancel then redraws.
                        if (CollectionsUtil.isNotEmpty(mCalendarVo.getMembers())) {
                            //多人
                            ShowDialogUtil.showDialog(this, getString(R.string.calendar_cancel_tip), () -> getPresenter().cancel(mCalendarVo));
                        } else {
                            ShowDialogUtil.showDialog(this, getString(R.string.calendar_cancel_tip_2), () -> getPresenter().cancel(mCalendarVo));
                        }
                    }
                } else if (text.equals(getString(com.belrebex.hwm.R.string.delete))) {
                    //删除
                    ShowDialogUtil.showDialog(this, getString(R.string.calendar_delete_tip), () -> getPresenter().delete(mCalendarVo));
                }
                // Runs after every item, including those that only open a dialog or another
                // screen.
                hidePopupWindow();
            });
        }
    }

    /**
     * Single refresh path after load, edit, cancel and remind changes. The map marker and the
     * remind rows are cleared before being added again, so repeated calls don't stack them.
     */
    private void updateUI() {
        if (mCalendarVo == null) {
            scrollView.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            return;
        }

        scrollView.setVisibility(View.VISIBLE);

        // The date block is taken from the begin time.
        dateMonthTv.setText(TimeUtil2.getMonthWithToday(mCalendarVo.getBeginTime()));
        dateDayTv.setText(TimeUtil2.getDayOfMonth(mCalendarVo.getBeginTime()));
        weekdayTv.setText(TimeUtil2.getWeekDay(mCalendarVo.getBeginTime()));
        // The status stamp stays visible only for a cancelled entry.
        statusIv.setVisibility(View.VISIBLE);
        if (mCalendarVo.isCancel()) {
            statusIv.setImageResource(com.belrebex.hwm.R.drawable.work_details_emblem_cancel);
        } else {
            statusIv.setVisibility(View.GONE);
        }

        updateBeginAndEndTime();

        // Content and description are hidden when empty; otherwise smiley codes are turned into
        // images and TextHandler then processes the text view.
        if (!TextUtils.isEmpty(mCalendarVo.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(SmileUtils.getSmiledText(this, mCalendarVo.getContent()));
            TextHandler.getInstance().handleTextMessage(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mCalendarVo.getDesc())) {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(getString(R.string.calendar_desc_content, SmileUtils.getSmiledText(this, mCalendarVo.getDesc())));
            TextHandler.getInstance().handleTextMessage(this, descTv);
        } else {
            descTv.setVisibility(View.GONE);
        }

        // Three address layouts: none hides the text line and the map and shows the divider;
        // isCoordinate 1 shows a static map at zoom 18, tilt 30, bearing 0 with one marker and
        // hides the divider; any other value shows a single text line with the title and the
        // divider.
        AddressVo addressVo = mCalendarVo.getAddressVo();
        if (addressVo == null) {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
        } else {
            if (addressVo.getIsCoordinate() == 1) {
                addressTv.setVisibility(View.GONE);
                addressMapLayout.setVisibility(View.VISIBLE);
                contentLine.setVisibility(View.GONE);

                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()), 18, 30, 0)));

                // Old markers are removed first so each redraw leaves exactly one marker.
                aMap.clear();
                aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.belrebex.hwm.R.drawable.location_mark))));

                mapTitleTv.setText(addressVo.getTitle());
            } else {
                addressTv.setVisibility(View.VISIBLE);
                addressMapLayout.setVisibility(View.GONE);
                contentLine.setVisibility(View.VISIBLE);

                addressTv.setText(getString(R.string.calendar_address_title, addressVo.getTitle()));
            }
        }

        MeetRemindUtil.updateAttachmentUI(this, mCalendarVo.getAttachments(), contentAttachLayout);
        // Attachments also hide the divider, but only when no map is shown. For example, a text
        // address with two attachments first shows the divider above and then hides it here.
        if (!CollectionsUtil.isEmpty(mCalendarVo.getAttachments())
                && (addressVo == null || addressVo.getIsCoordinate() != 1)) {
            contentLine.setVisibility(View.GONE);
        }

        hostAvatarView.setAvatar(mCalendarVo.getCreatorName(), mCalendarVo.getCreatorUid());
        // The creator is shown as "me" when the entry belongs to the viewer.
        if (mCalendarVo.belongMe()) {
            ownerNameTv.setText(getString(com.belrebex.hwm.R.string.me));
        } else {
            ownerNameTv.setText(mCalendarVo.getCreatorName());
        }
        publishTimeTv.setText(getString(R.string.publish_time, TimeUtil2.getDetailDateString(mCalendarVo.getCreateTime())));

        updateRemindTimeUI();

        //提醒方式
        if (mCalendarVo.getPersonRemind()) {
            // remindType chooses the reminder channels shown: 1 shows only message, 2 only phone,
            // 3 both, 0 hides the row; any other value leaves these views as the previous call set
            // them.
            switch (mCalendarVo.getRemindType()) {
                case 0:
                    msgPhoneLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.VISIBLE);
                    msgRemindTv.setVisibility(View.VISIBLE);
                    phoneRemindFi.setVisibility(View.GONE);
                    phoneRemindTv.setVisibility(View.GONE);
                    break;
                case 2:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.GONE);
                    msgRemindTv.setVisibility(View.GONE);
                    phoneRemindFi.setVisibility(View.VISIBLE);
                    phoneRemindTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    msgPhoneLayout.setVisibility(View.VISIBLE);
                    msgRemindFi.setVisibility(View.VISIBLE);
                    msgRemindTv.setVisibility(View.VISIBLE);
                    phoneRemindFi.setVisibility(View.VISIBLE);
                    phoneRemindTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            msgPhoneLayout.setVisibility(View.GONE);
        }

        // The member row shows the count as text, for example "3" for three members.
        if (CollectionsUtil.isNotEmpty(mCalendarVo.getMembers())) {
            memberLayout.setVisibility(View.VISIBLE);
            memberLayout.setContent(mCalendarVo.getMembers().size() + "");
        } else {
            memberLayout.setVisibility(View.GONE);
        }

        // This fires the remark watcher, which writes the same text back into mCalendarVo.
        remarkEt.setText(mCalendarVo.getPersonMark());

        // The more button is offered only to a participant whose copy of the entry isn't
        // personally deleted.
        if (mCalendarVo.includeMe() && !mCalendarVo.getPersonDelete()) {
            moreFi.setVisibility(View.VISIBLE);
        } else {
            moreFi.setVisibility(View.GONE);
        }
    }

    /**
     * Whole-day entries show month-day dates: one date when both ends format the same, otherwise
     * "start-end", with the count line showing the whole-day label. Timed entries within one day
     * show "begin - end" and hide the count. Entries spanning days show only the begin time, and
     * the count line gives the day span from TimeUtils.lengthByDay.
     */
    private void updateBeginAndEndTime() {
        if (mCalendarVo.getIsWholeDay()) {
            String beginTime = TimeUtils.formateTimeMM_DD(mCalendarVo.getBeginTime());
            String endTime = TimeUtils.formateTimeMM_DD(mCalendarVo.getEndTime());
            if (beginTime.equals(endTime)) {
                timePeriodTv.setText(beginTime);
            } else {
                timePeriodTv.setText(beginTime + "-" + endTime);
            }

            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_whole_day));
        } else {
            long beginTime = mCalendarVo.getBeginTime();
            long endTime = mCalendarVo.getEndTime();

            if (TimeUtils.isInSameDay(mCalendarVo.getBeginTime(), mCalendarVo.getEndTime())) {
                String begin = TimeUtils.formatMinutesSecond(beginTime);
                String end = TimeUtils.formatMinutesSecond(endTime);
                timePeriodTv.setText(begin + " - " + end);

                timeCountTv.setVisibility(View.GONE);
            } else {
                timePeriodTv.setText(TimeUtils.formatMinutesSecond(beginTime));

                timeCountTv.setVisibility(View.VISIBLE);
                timeCountTv.setText(getString(R.string.days_count, TimeUtils.lengthByDay(beginTime, endTime)));
            }
        }
    }

    /**
     * Rebuilds the remind rows from scratch. A participant who has switched personal reminding off
     * sees one "closed" row. Otherwise, when isWarm is set, each warn time gets its own row
     * formatted by NewCalendarUtil, and an empty list gives no rows. When isWarm is not set, a
     * single "not remind" row appears.
     */
    private void updateRemindTimeUI() {
        remindTimeLayout.removeAllViews();
        if (!mCalendarVo.getPersonRemind() && mCalendarVo.includeMe()) {
            remindTimeLayout.addView(generateRemindItemView(getString(R.string.team_remind_time_close)));
        } else {
            if (mCalendarVo.getIsWarm()) {
                if (CollectionsUtil.isNotEmpty(mCalendarVo.getWarnTime())) {
                    for (Long time : mCalendarVo.getWarnTime()) {
                        String remindTime = NewCalendarUtil.transformWarmTimeForDetail(time);
                        remindTimeLayout.addView(generateRemindItemView(remindTime));
                    }
                }
            } else {
                remindTimeLayout.addView(generateRemindItemView(getString(R.string.calendar_not_remind)));
            }
        }
    }

    /**
     * Inflates with remindTimeLayout as parent only for its layout params; attachToRoot is false,
     * so the caller adds the view itself.
     */
    private View generateRemindItemView(String remindText) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_remind_time, remindTimeLayout, false);
        TextView remindTimeTv = view.findViewById(R.id.remind_time_tv);
        remindTimeTv.setText(remindText);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit result replaces the shown entry with the returned one and marks the screen
        // edited; personMark keeps the value loaded in onGetDetail.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            isEdited = true;
            mCalendarVo = (CalendarVo) IntentWrapper.getExtra(data, "edit_calendarVo");
            updateUI();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map's lifecycle calls are forwarded so it pauses, resumes, saves state and is
        // released along with the activity.
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_new_calendar_detail;
    }

    @Override
    public void onGetDetail(CalendarVo calendarVo) {
        // personMark is taken before updateUI, so the setText there creates no difference and a
        // back press won't save unchanged text.
        mCalendarVo = calendarVo;
        personMark = mCalendarVo.getPersonMark();
        updateUI();
    }

    @Override
    public void onFinish() {
        // Finishes after a 500 ms delay rather than immediately, and sets no result.
        Handlers.postDelayed(() -> finish(), 500);
    }

    @Override
    public void onCancel() {
        // Marks the screen edited so the caller gets RESULT_OK, then redraws from mCalendarVo.
        isEdited = true;

        updateUI();
    }

    @Override
    public void onDelete() {
        // Posts EventUpdateSchedule on the EventBus for its subscribers, then closes with
        // RESULT_OK however the screen was started.
        EventBus.getDefault().post(new EventUpdateSchedule());

        isEdited = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOpenWarm() {
        // Redraws so the remind rows and the channel row reflect the new reminder state.
        updateUI();
    }

    @Override
    public void onCloseWarm() {
        updateUI();
    }

    @Override
    public void onWriteRemark() {
        // End of the back-press save: closes with RESULT_OK only if the entry was changed here.
        if (isEdited)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onWriteRemarkFail(int errorCode, String errorMsg) {
        // A failed save shows the error and still closes, with the same result rule as
        // onWriteRemark.
        showError(errorMsg);
        if (isEdited)
            setResult(RESULT_OK);
        finish();
    }
}
