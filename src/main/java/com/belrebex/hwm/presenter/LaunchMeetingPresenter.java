/*
 * Sends a meeting notification through a NotificationService and reports the result to a
 * LaunchMeetingView. The service call is handed to the base presenter's subscribe, and its
 * callback sends success or failure to the view only when getView returns one.
 */
package com.belrebex.hwm.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.hwm.service.NotificationService;
import com.belrebex.hwm.service.NotificationServiceImpl;

import java.util.ArrayList;

public class LaunchMeetingPresenter extends BaseRxPresenter<LaunchMeetingView> {

  /**
   * Each presenter creates its own service instance when it is constructed; the service is not
   * shared with other presenters.
   */
  private final NotificationService notificationService = new NotificationServiceImpl();

  public void sendNotificationMsg(long orgId, String title, String content, long callId, String agreeStatus, String confCallId, ArrayList<String> inviteUserIds, boolean isSendSMS) {
    subscribe(notificationService.sendNotificationMsg(orgId, title, content, callId, agreeStatus, confCallId, inviteUserIds, isSendSMS), new Callback<String>() {
      @Override
      public void processData(String s) {
        // getView can return null here, so both callbacks skip the view instead of throwing.
        if (getView() != null) {
          getView().showSendNotificationSuccess();
        }
      }

      @Override
      public void processError(Throwable throwable) {
        if (getView() != null) {
          getView().showSendNotificationFailure(throwable);
        }
      }
    });
  }
}
