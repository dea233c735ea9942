/*
 * Holds static helpers for the meeting-room screens. They work out the current user's admin status
 * for an organisation, sort rooms, build the empty-list view and the reminder and suspension
 * dialogs, and format times and device lists. They also build the four-part filter panel and turn
 * the user's picks into a FilterConditionVO. The filter methods rely on generateFilter's fixed
 * order: time, attendee count, devices, then other conditions. Both hasFilterCondition and
 * getFilterCondition read entries by that position, so reordering the list breaks them.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingRoomDeviceInfo;
import com.belrebex.protocol.meetingroom.PersonRegion;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.meetingroom.model.FilterConditionVO;
import com.belrebex.qoffice.biz.meetingroom.model.MeetingRoomDeviceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stateless holder; every member is static and the only shared state is the push timestamp in
 * SharePrefsManager.
 */
public class RoomUtils {

    /**
     * Status codes passed around as plain ints; getRoomAdminStatus produces type_no_admin,
     * type_is_admin or type_have_admin, and buildEmptyView branches on all four.
     */
    public static final int type_is_admin = 2;
    public static final int type_no_admin = 1;
    public static final int type_is_executive_admin = 3;
    public static final int type_have_admin = 4;

    /**
     * 获取行政人员状态
     */
    public static int getRoomAdminStatus(long orgId) {
        // Looks up the current user's AdminInfo in the organisation's list and counts entries
        // holding role 9. Example: the user holds roles [5], so the result is type_is_admin. If
        // the user is absent but another entry holds [9], the result is type_have_admin. A missing
        // map, org key or empty list gives type_no_admin.
        String uid = AccountManager.getInstance().getUserId();
        Map<String, List<AdminInfo>> map = AccountManager.getInstance().getAdminMap();
        if (map == null || map.size() == 0)
            return type_no_admin;
        List<AdminInfo> adminList = map.get(String.valueOf(orgId));
        if (CollectionsUtil.isEmpty(adminList))
            return type_no_admin;
        AdminInfo adminInfo = null;
        int executiveCount = 0;
        // The loop does not stop at the user's match, because executiveCount needs every entry; if
        // the uid appears twice, the last match wins.
        for (AdminInfo info : adminList) {
            if (uid.equals(info.getUid())) {
                adminInfo = info;
            }
            if (!CollectionsUtil.isEmpty(info.getRoles()) && info.getRoles().contains(9)) {
                executiveCount++;
            }
        }
        // Roles 0, 5 and 9 each grant admin status; the user's own role 9 returns here before the
        // executive count is consulted.
        if (adminInfo != null && !CollectionsUtil.isEmpty(adminInfo.getRoles()) && (adminInfo.getRoles().contains(0)
                || adminInfo.getRoles().contains(5) || adminInfo.getRoles().contains(9))) {
            return type_is_admin;
        } else if (executiveCount != 0) {
            return type_have_admin;
        }
        return type_no_admin;
    }

    // 停用的会议室排在后面，其余按 roomId 倒序
    public static void sort(List<RoomVo> list) {
        // Sorts in place, so the caller's list is reordered; a null or empty list is left
        // untouched.
        if (CollectionsUtil.isEmpty(list)) return;
        Collections.sort(list, new Comparator<RoomVo>() {
            @Override
            public int compare(RoomVo o1, RoomVo o2) {
                // Rooms with the same disabled flag fall through to the roomId comparison.
                // Example: enabled 3, disabled 7, enabled 5 sorts to 5, 3, 7.
                if ((o1.getIsDisabled() && o2.getIsDisabled()) || (!o1.getIsDisabled() && !o2.getIsDisabled())) {
                    // The roomIds are compared as longs, so the order holds across the full long
                    // range.
                    return Long.compare(o2.getRoomId(), o1.getRoomId());
                } else if (o1.getIsDisabled() && !o2.getIsDisabled()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    public static View buildEmptyView(Activity context, long orgId, StandardEmptyView mStandardEmptyView, MoreAction action) {
        // Clearing first keeps repeated calls from stacking copies of the layout in the same
        // container.
        mStandardEmptyView.getContentView().removeAllViews();
        // With a non-null root, inflate attaches the layout and returns that root, so the returned
        // view is the content container and the findViewById calls below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.meeting_room_empty_view, mStandardEmptyView.getContentView());
        int roomAdmin = RoomUtils.getRoomAdminStatus(orgId);
        TextView addMeetingRoom = view.findViewById(R.id.add_meeting_room);
        View remindBtn = view.findViewById(R.id.remind_btn);
        View administrationBtn = view.findViewById(R.id.administration_btn);
        boolean needAdmin = false;
        mStandardEmptyView.setSubTitle("");
        // All three buttons get listeners up front; the branches below only change visibility,
        // except the have-admin branch, which replaces the add button's listener.
        addMeetingRoom.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                AddRoomActivity.startActivity(context, orgId, false, 1000);
            }
        });
        remindBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SelectPersonActivity.startOrgActivityForResult(context, orgId, 16,
                        1, 1, 1, 111);
            }
        });
        administrationBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                remindRoomAdminDialog(context, orgId);
            }
        });
        // Admin or executive admin: only the add-room button shows, and the title switches to the
        // admin wording below.
        if (roomAdmin == type_is_admin || roomAdmin == type_is_executive_admin) {
            //是管理员或高管
            addMeetingRoom.setVisibility(View.VISIBLE);
            remindBtn.setVisibility(View.GONE);
            administrationBtn.setVisibility(View.GONE);
            needAdmin = true;
        } else if (roomAdmin == type_no_admin) {
            //没有管理员
            addMeetingRoom.setVisibility(View.GONE);
            remindBtn.setVisibility(View.VISIBLE);
            administrationBtn.setVisibility(View.GONE);
        } else {
            //有高管
            remindBtn.setVisibility(View.GONE);
            administrationBtn.setVisibility(View.GONE);
            addMeetingRoom.setVisibility(View.VISIBLE);
            addMeetingRoom.setText(R.string.list_empty_remind_tip);
            addMeetingRoom.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    noticeAllAdmin(context, orgId);
                }
            });
        }

        mStandardEmptyView.setTitle(needAdmin ? R.string.meeting_room_empty_title_for_admin : R.string.meeting_room_empty_title);

        // The caller learns the computed status, for example to adjust its own menu; a null action
        // is allowed.
        if (action != null) {
            action.onGetAdminStatus(roomAdmin);
        }
        return view;
    }


    public static void remindRoomAdminDialog(Activity context, long orgId) {
        // The dialog's confirm callback opens AddRoomActivity with true as its third argument. The
        // empty-view add button passes false there.
        CommonDialog dl = new CommonDialog(context, () -> AddRoomActivity.startActivity(context, orgId, true, 1000));
        dl.setDismissDisable(false);
        dl.setTitle(context.getString(R.string.remind_dialog_admin_title), context.getString(R.string.remind_dialog_admin_description));

        if (!dl.isShowing()) {
            dl.show();
        }
        dl.show();
    }

    /**
     * 发送消息给行政
     */
    public static void noticeAllAdmin(Context context, long orgId) {
        // Reminders are throttled to one per 3 * 60 * 1000 = 180000 ms. Example: the last push was
        // 120000 ms ago, so the user gets the too-short toast and no request is sent. The default
        // of 0 lets the first push through.
        long lastTime = SharePrefsManager.getInstance().getLong("room_last_push_time", 0);
        if ((System.currentTimeMillis() - lastTime) < (3 * 60 * 1000)) {
            ToastUtil.show(context, context.getString(R.string.remind_dialog_send_to_short));
            return;
        }
        ServiceManager.getInstance()
                .getRoomManager()
                .noticeAdmin2AddRoom(orgId)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The timestamp is written only on success, so a failed request does not
                        // start the cooldown.
                        SharePrefsManager.getInstance().putLong("room_last_push_time", System.currentTimeMillis());
                        ToastUtil.show(context, context.getString(R.string.remind_dialog_send));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are mapped through ErrorCodeUtil.handleRoom and only the message
                        // it supplies is shown.
                        ErrorCodeUtil.handleRoom(e, (integer, s) -> {
                            ToastUtil.show(context, s);
                        });
                    }
                });
    }

    public static void showSuspendDialog(Context context, RoomVo roomVo) {
        // Nothing is shown unless the room carries disable info, which supplies both the name and
        // the reason.
        if (roomVo == null || roomVo.getDisableInfo() == null) return;
        // The confirm callback is empty, so confirming just closes the dialog.
        CommonDialog dl = new CommonDialog(context, () -> {
        });

        dl.setDismissDisable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.view_suspend_dialog, null);
        ((TextView) view.findViewById(R.id.name_tv)).setText(roomVo.getDisableInfo().getName());
        // The reason row is hidden when the reason is null or empty and shown otherwise, so the
        // layout never shows a blank label.
        if (TextUtils.isEmpty(roomVo.getDisableInfo().getReason())) {
            view.findViewById(R.id.reason_view).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.reason_view).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.reason_tv)).setText(roomVo.getDisableInfo().getReason());

        }
        dl.setView(view);
        // Only a confirm button labelled with the i_know string is offered.
        dl.setNoCancel();
        dl.setConfirmText(context.getString(R.string.i_know));
        if (!dl.isShowing()) {
            dl.show();
        }
        dl.show();
    }


    public static String getTime(long begTime, long endTime) {
        String str;
        // A same-day range prints the date and weekday once, then the start and end times joined
        // by a hyphen. A range that crosses days prints two full dates joined by a tilde.
        if (TimeUtils.isInSameDay(begTime, endTime)) {
            String begStr = TimeUtils.formatMinutesSecond(begTime);
            String endStr = TimeUtils.formatMinutesSecond(endTime);
            str = String.valueOf(TimeUtil2.getMonthWithToday2(begTime));
            str += "  " + TimeUtil2.getWeekDay(begTime);
            str += "  ";
            str += begStr + "-" + endStr;
        } else {
            String begStr = TimeUtils.formatToChineseDate(begTime);
            String endStr = TimeUtils.formatToChineseDate(endTime);
            str = begStr + " ～ " + endStr;
        }
        return str;
    }


    /**
     * The capacity label comes first and only when holdCounts is positive, followed by one Device
     * per room device in list order.
     */
    public static List<Device> getDeviceList(Context context, RoomVo roomVo) {
        List<Device> datas = new ArrayList<>();
        int holdCounts = roomVo.getHoldCounts();
        if (holdCounts > 0) {
            datas.add(new Device(context.getString(R.string.room_list_member_size, holdCounts)));
        }
        List<MeetingRoomDeviceVo> roomDeviceInfos = roomVo.getRoomDeviceInfos();
        if (CollectionsUtil.isNotEmpty(roomDeviceInfos)) {
            for (MeetingRoomDeviceVo meetingRoomDeviceVo : roomDeviceInfos) {
                datas.add(new Device(meetingRoomDeviceVo.getId(), meetingRoomDeviceVo.getName()));
            }
        }
        return datas;
    }

    /**
     * Same shape as the other overload, but device names arrive as one comma-separated string.
     */
    public static List<Device> getDeviceList(Context context, int holdCounts, String deviceNames) {
        List<Device> datas = new ArrayList<>();

        if (holdCounts > 0) {
            datas.add(new Device(context.getString(R.string.room_list_member_size, holdCounts)));
        }
        if (!TextUtils.isEmpty(deviceNames)) {
            // String.split drops trailing empty strings, so "a,b," yields two devices and ","
            // yields none. Interior empties remain, so "a,,b" yields an empty-named Device.
            String[] split = deviceNames.split(",");
            if (split.length > 0) {
                for (String device : split) {
                    datas.add(new Device(device));
                }
            }
        }

        return datas;
    }


    /**
     * Returns a two-element array, with a colour resource at index 0 and a status text resource at
     * index 1. Statuses 0 to 3 map one to one, and any other value shows as not submitted.
     */
    public static int[] getColorByStatus(int status) {
        if (status == 0) {
            //待审批
            return new int[]{R.color.c_a_orange, R.string.status_approving};
        } else if (status == 1) {
            //审批通过
            return new int[]{R.color.c_success, R.string.status_pass};

        } else if (status == 2) {
            //被驳回
            return new int[]{R.color.c_caution, R.string.status_reject};

        } else if (status == 3) {
            //被撤回
            return new int[]{R.color.c_gray4, R.string.status_revoke};
        } else {
            return new int[]{R.color.c_caution, R.string.status_un_submit};
        }
    }


    //构造筛选的数据
    public static List<FilterData> generateFilter(Context context, long dateOffset, ArrayList<MeetingRoomDeviceInfo> meetingRoomDeviceInfos) {

        // The order added here is the contract that hasFilterCondition and getFilterCondition read
        // by index: 0 time, 1 attendee count, 2 devices, 3 other conditions.
        List<FilterData> datas = new ArrayList<>();

        // Type 1 with style "HH:mm" marks the time entry; updateFilter, getBeginAndEndTime and
        // getCheckListener find it by these values.
        FilterData timeData = new FilterData(1, "HH:mm", "会议时间");
        FilterData.CheckTimeListener checkListener = new FilterData.CheckTimeListener() {
            @Override
            public boolean checkTimeLegal(List<FilterData> data) {
                // Reads the times from whichever entry has type 1, so validation sees the same
                // values that getFilterCondition will submit.
                long[] result = RoomUtils.getBeginAndEndTime(data);
                long begTime = result[0];
                long endTime = result[1];
                // Leaving both times empty is valid (no time filter), but setting only one is
                // rejected with a toast.
                if (begTime <= 0 && endTime <= 0)
                    return true;
                if (begTime <= 0) {
                    ToastUtil.show(context, "请选择开始时间");
                    return false;
                }
                if (endTime <= 0) {
                    ToastUtil.show(context, "请选择结束时间");
                    return false;
                }
                if (begTime > endTime) {
                    ToastUtil.show(context, R.string.begin_time_bigger);
                    return false;
                }

                if (TimeUtil2.isOverdueRealTime(begTime)) {
                    ToastUtil.show(context, R.string.begin_time_overdue);
                    return false;
                }
                return true;
            }

            @Override
            public boolean checkBeginTime(long begTime, long endTime) {
                // The end time is only compared when it has been set (positive), so picking a
                // start first is allowed.
                if (endTime > 0) {
                    if (begTime > endTime) {
                        ToastUtil.show(context, R.string.begin_time_bigger);
                        return false;
                    }
                }
                if (TimeUtil2.isOverdueRealTime(begTime)) {
                    ToastUtil.show(context, R.string.begin_time_overdue);
                    return false;
                }
                return true;
            }

            @Override
            public boolean checkEndTime(long begTime, long endTime) {
                // Mirror of checkBeginTime: the start is only compared when set, and the end must
                // not already be overdue.
                if (begTime > 0) {
                    if (endTime < begTime) {
                        ToastUtil.show(context, R.string.end_time_smaller);
                        return false;
                    }
                }
                if (TimeUtil2.isOverdueRealTime(endTime)) {
                    ToastUtil.show(context, R.string.end_time_overdue);
                    return false;
                }
                return true;
            }
        };
        timeData.setDateOffset(dateOffset);


        timeData.setCheckListener(checkListener);

        datas.add(timeData);

        List<FilterData.FilterCell> personCount = new ArrayList<>();
        // Each cell's value is a Pair of Integer bounds, inclusive by their labels.
        // getFilterCondition casts them back to Pair and Integer, so the value types here must
        // stay boxed Integers.
        personCount.add(new FilterData.FilterCell("1-10", new Pair<>(1, 10)));
        personCount.add(new FilterData.FilterCell("11-20", new Pair<>(11, 20)));
        personCount.add(new FilterData.FilterCell("21-30", new Pair<>(21, 30)));
        personCount.add(new FilterData.FilterCell("31-40", new Pair<>(31, 40)));
        personCount.add(new FilterData.FilterCell("41-50", new Pair<>(41, 50)));
        // The open-ended bucket uses -1 as its upper bound, and that value is copied unchanged
        // into PersonRegion.maxNum.
        personCount.add(new FilterData.FilterCell("50以上", new Pair<>(51, -1)));
        datas.add(new FilterData(0, "参会人数", personCount));

        List<FilterData.FilterCell> deviceSetting = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(meetingRoomDeviceInfos)) {
            for (MeetingRoomDeviceInfo info : meetingRoomDeviceInfos) {
                // getFilterCondition casts each device cell's value to Long, so the id stored here
                // must box to Long.
                deviceSetting.add(new FilterData.FilterCell(info.getName(), info.getId()));
            }
        }
        // The devices entry is added even when no devices were passed, which keeps the other
        // conditions at index 3.
        datas.add(new FilterData(0, "设备配置", deviceSetting));

        List<FilterData.FilterCell> otherSetting = new ArrayList<>();
        // Approval cells carry Integer 1 or 0, and getFilterCondition casts them back to Integer.
        otherSetting.add(new FilterData.FilterCell("需要审批", 1));
        otherSetting.add(new FilterData.FilterCell("不需审批", 0));
        datas.add(new FilterData(0, "其他条件", otherSetting));
        return datas;
    }


    /**
     * Only the time entry's date offset changes, so selections in the other entries survive a date
     * switch.
     */
    public static void updateFilter(List<FilterData> data, long dateOffset) {
        if (CollectionsUtil.isEmpty(data)) return;
        for (FilterData filterData : data) {
            if (filterData.getType() == 1 && "HH:mm".equals(filterData.getTimeStyle())) {
                filterData.setDateOffset(dateOffset);
            }
        }
    }


    /**
     * Returns {0, 0} for a null or empty list; if several type-1 entries exist, the last one's
     * times win.
     */
    public static long[] getBeginAndEndTime(List<FilterData> data) {
        long[] result = new long[2];
        if (CollectionsUtil.isEmpty(data))
            return result;
        for (FilterData filterData : data) {
            if (filterData.getType() == 1) {
                result[0] = filterData.getBegTime();
                result[1] = filterData.getEndTime();
            }
        }
        return result;
    }

    /**
     * The list must be non-null because it is iterated directly; the first type-1 entry's listener
     * is returned, or null when none exists.
     */
    public static FilterData.CheckTimeListener getCheckListener(List<FilterData> data) {
        for (FilterData filterData : data) {
            if (filterData.getType() == 1) {
                return filterData.getCheckListener();
            }
        }
        return null;
    }

    public static boolean hasFilterCondition(List<FilterData> data) {
        // Fewer than four entries means the list was not built by generateFilter, so it is treated
        // as having no filter.
        if (CollectionsUtil.isEmpty(data) || data.size() < 4)
            return false;
        // Reads by position rather than by type, so entry 0 must be the time entry. Any positive
        // time or any selected cell counts as an active filter.
        long begTime = data.get(0).getBegTime();
        long endTime = data.get(0).getEndTime();
        List<FilterData.FilterCell> personCount = data.get(1).getSelectedItems();
        List<FilterData.FilterCell> deviceSetting = data.get(2).getSelectedItems();
        List<FilterData.FilterCell> otherSetting = data.get(3).getSelectedItems();
        return begTime > 0 || endTime > 0 || !CollectionsUtil.isEmpty(personCount)
                || !CollectionsUtil.isEmpty(deviceSetting) || !CollectionsUtil.isEmpty(otherSetting);
    }


    public static FilterConditionVO getFilterCondition(List<FilterData> data, long dateOffset) {
        FilterConditionVO filterConditionVO = new FilterConditionVO();
        // The date offset is always set, so a result with no condition still carries the chosen
        // day.
        filterConditionVO.setDate(dateOffset);
        if (!RoomUtils.hasFilterCondition(data)) {
            return filterConditionVO;
        }
        // The FilterCondition is attached only past this point. Both times are copied as they are,
        // even when one is 0, which checkTimeLegal would have rejected.
        long begTime = data.get(0).getBegTime();
        long endTime = data.get(0).getEndTime();
        List<FilterData.FilterCell> personCount = data.get(1).getSelectedItems();
        List<FilterData.FilterCell> deviceSetting = data.get(2).getSelectedItems();
        List<FilterData.FilterCell> otherSetting = data.get(3).getSelectedItems();

        FilterCondition condition = new FilterCondition();
        filterConditionVO.setFilterCondition(condition);
        condition.setBeginTime(begTime);
        condition.setEndTime(endTime);
        //构建参会人数
        if (CollectionsUtil.isNotEmpty(personCount)) {
            // One PersonRegion is added per selected bucket; choosing "1-10" and "50以上" yields
            // regions (1, 10) and (51, -1).
            ArrayList<PersonRegion> personRegions = new ArrayList<>();
            condition.setPersonRegions(personRegions);
            for (FilterData.FilterCell cell : personCount) {
                PersonRegion region = new PersonRegion();
                Pair value = (Pair) cell.getValue();
                region.setMinNum((Integer) value.first);
                region.setMaxNum((Integer) value.second);
                personRegions.add(region);
            }
        }
        //构建会议室配置
        if (CollectionsUtil.isNotEmpty(deviceSetting)) {
            // TreeSet removes duplicate device ids and keeps them in ascending order.
            TreeSet<Long> roomDeviceIds = new TreeSet<>();
            condition.setRoomDeviceIds(roomDeviceIds);
            for (FilterData.FilterCell cell : deviceSetting) {
                roomDeviceIds.add((Long) cell.getValue());
            }
        }

        //其他条件
        if (CollectionsUtil.isNotEmpty(otherSetting)) {

            // A TreeSet again, so selecting both approval options gives {0, 1}.
            TreeSet<Integer> approvalRequirements = new TreeSet<>();
            condition.setApprovalRequirements(approvalRequirements);
            for (FilterData.FilterCell cell : otherSetting) {
                approvalRequirements.add((Integer) cell.getValue());
            }

        }

        return filterConditionVO;

    }


    /**
     * Callback for buildEmptyView that receives the computed admin status code after the empty
     * view is set up.
     */
    public interface MoreAction {
        void onGetAdminStatus(int status);
    }
}
