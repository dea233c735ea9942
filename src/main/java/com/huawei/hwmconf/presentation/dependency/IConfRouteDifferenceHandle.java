/*
 * Routes the app away from the in-meeting view when a conference or call ends, or when screen
 * sharing starts.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IConfRouteDifferenceHandle {
    void goRouteAfterConfEndedOrLeaveConf(com.huawei.hwmconf.presentation.view.InMeetingView activity, int reason, String message);

    void goRouteAfterCallEnded(com.huawei.hwmconf.presentation.view.InMeetingView activity, int reason);

    void doBackToVideo();

    void startScreenShareReturnMainView(com.huawei.hwmconf.presentation.view.InMeetingView activity);
}
