/*
 * Opens the add-attendees screen seeded with the current conference roster, then sends only the
 * newly picked people to the SDK. goRouteAddAttendeesPage snapshots the SDK attendee list and
 * copies each entry's number, account id and org id into AttendeeModel objects for the picker.
 * doAddAttendees hands them to the picker registered on ConfUI; its success callback drops picks
 * matching someone already present and then calls addAttendees. addAttendees issues the SDK
 * request and reports failures through a centered toast.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.AddOtherServerAttendeesHandle;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

public class ParticipantAddHelper {
    private static final String TAG = ParticipantAddHelper.class.getSimpleName();

    public static void goRouteAddAttendeesPage(Activity activity) {
        List<AttendeeInfo> attendeesInfo = new ArrayList<>();
        List<AttendeeInfo> alreadyAttendees = NativeSDK.getConfStateApi().getAttendeeList();
        // A null roster from the SDK is treated as empty, so the picker still opens, just with no
        // preselected attendees.
        attendeesInfo.addAll(alreadyAttendees == null ? new ArrayList<AttendeeInfo>() : alreadyAttendees);

        List<AttendeeModel> alreadyAttendeesModel = new ArrayList<>();
        for (int i = 0; i < attendeesInfo.size(); i++) {
            AttendeeModel attendeeModel = new AttendeeModel();
            AttendeeInfo attendeeInfo = attendeesInfo.get(i);
            attendeeModel.setNumber(attendeeInfo.getNumber());
            attendeeModel.setAccountId(attendeeInfo.getAccountId());
            attendeeModel.setOrgId(attendeeInfo.getOrgId());
            alreadyAttendeesModel.add(attendeeModel);
        }
        // The same snapshot list is passed on, so the success callback dedupes against the
        // attendees as they were when the picker opened.
        doAddAttendees(attendeesInfo, alreadyAttendeesModel, activity);
    }

    private static void doAddAttendees(final List<AttendeeInfo> attendeeInfos, List<AttendeeModel> alreadyAttendees, Activity activity) {
        ConfUI.getInstance().getAddAttendees().doAddAttendees(activity, alreadyAttendees,
                "", false,
                new HwmCallback<List<AttendeeModel>>() {
            @Override
            public void onSuccess(List<AttendeeModel> attendees) {
                // For each existing attendee, the first new entry whose number matches, or whose
                // non-empty account id equals that attendee's user id, is removed and the inner
                // scan stops, so one existing attendee removes at most one entry; e.g. roster A
                // and B with picks A, C, A leaves C, A.
                List<AttendeeBaseInfo> newAttendees = AttendeeModel.transform(attendees);
                for (int i = 0; i < attendeeInfos.size(); i++) {
                    for (int j = 0; j < newAttendees.size(); j++) {
                        /* 与会者去重, 过滤新邀请与会者列表中的已入会与会者 */
                        if (attendeeInfos.get(i).getNumber().equals(newAttendees.get(j).getNumber()) ||
                                (!TextUtils.isEmpty(newAttendees.get(j).getAccountId()) &&
                                        newAttendees.get(j).getAccountId().equals(attendeeInfos.get(i).getUserId()))) {
                            newAttendees.remove(j);
                            break;
                        }
                    }
                }

                addAttendees(newAttendees);
                // When the registered picker is the other-server variant, its checkAttendees runs
                // right after the add request is sent, without waiting for the SDK result.
                if (ConfUI.getInstance().getAddAttendees() instanceof AddOtherServerAttendeesHandle) {
                    ((AddOtherServerAttendeesHandle) ConfUI.getInstance().getAddAttendees()).checkAttendees();
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    private static void addAttendees(List<AttendeeBaseInfo> addAttendeesList) {
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        // Size and list come from the same filtered list, which is empty when every pick was
        // already present.
        addAttendeeList.setAttendeeSize(addAttendeesList.size());
        addAttendeeList.setAttendees(addAttendeesList);
        NativeSDK.getConfCtrlApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "addAttendee onFailed");
                // A timeout gets its own message, built by formatting the invite label string into
                // the retry-later string; any other error uses the factory's mapped text, and
                // nothing is shown when that text is empty.
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String str = Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again);
                    String timeout = Utils.getResContext().getString(R.string.hwmconf_toolbar_btn_invite_str);
                    showToast(String.format(str, timeout), 2000, Gravity.CENTER);
                } else {
                    String text = ErrorMessageFactory.create(sdkerr);
                    if (!TextUtils.isEmpty(text)) {
                        showToast(text, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Despite their names, the parameters are the duration and gravity; callers pass 2000 and
     * Gravity.CENTER, and the toast is built on the application context rather than an activity.
     */
    private static void showToast(String text, int longDuration, int center) {
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(text)
                .setmDuration(longDuration)
                .setmGravity(center)
                .showToast();
    }
}
