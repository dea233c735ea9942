/*
 * Callbacks a MeetingDetailPresenter uses to deliver a conference detail model or its error, and
 * the result of sending a notification.
 */
package com.belrebex.hwm.presenter;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.belrebex.base.core.LoadDataView;

public interface MeetingDetailView extends LoadDataView {
  void showConfDetailSuccess(ConfDetailModel confDetailModel);

  void showConfDetailError(Throwable throwable);

  void showSendNotificationSuccess();

  void showSendNotificationFailure(Throwable throwable);
}
