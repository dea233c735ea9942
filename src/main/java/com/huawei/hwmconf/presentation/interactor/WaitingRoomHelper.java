/*
 * Declares the two waiting-room duties of the meeting UI: refreshing how many attendees wait on
 * screen, and reacting when the waiting list itself changes.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import java.util.List;

public interface WaitingRoomHelper {
    void updateWaitingCountView();

    /**
     * Takes the new list as delivered; whether null is accepted is left to the implementation.
     */
    void handleWaitingListChanged(AttendeeList waitingInfo);
}
