/*
 * Loads one conference's detail through the HwmApi singleton and sends meeting notifications
 * through its own NotificationService, passing each result to a MeetingDetailView. The two
 * operations are separate subscriptions made through the base presenter's subscribe, so either can
 * be called first and neither waits for the other. Each callback checks getView for null before it
 * calls the view.
 */
package com.belrebex.hwm.presenter;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.hwm.core.HwmApi;
import com.belrebex.hwm.service.NotificationService;
import com.belrebex.hwm.service.NotificationServiceImpl;

import java.util.ArrayList;

public class MeetingDetailPresenter extends BaseRxPresenter<MeetingDetailView> {

  /**
   * A new service is created for each presenter instance, in the same way as in
   * LaunchMeetingPresenter.
   */
  private final NotificationService notificationService = new NotificationServiceImpl();

  public void getMeetingDetail(String confId) {
    subscribe(HwmApi.getInstance().getConfDetail(confId), new Callback<ConfDetailModel>() {
      @Override
      public void processData(ConfDetailModel confDetailModel) {
        if (getView() != null) {
          getView().showConfDetailSuccess(confDetailModel);
        }
      }

      @Override
      public void processError(Throwable throwable) {
        if (getView() != null) {
          getView().showConfDetailError(throwable);
        }
      }
    });
  }

  /**
   * The string the service returns is ignored; only success or failure reaches the view.
   */
  public void sendNotificationMsg(long orgId, String title, String content, long callId, String agreeStatus, String confCallId, ArrayList<String> inviteUserIds, boolean isSendSMS) {
    subscribe(notificationService.sendNotificationMsg(orgId, title, content, callId, agreeStatus, confCallId, inviteUserIds, isSendSMS), new Callback<String>() {
      @Override
      public void processData(String s) {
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
