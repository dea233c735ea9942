/*
 * Callbacks a LaunchMeetingPresenter uses to report whether sending a notification succeeded or
 * failed.
 */
package com.belrebex.hwm.presenter;

import com.belrebex.base.core.LoadDataView;

public interface LaunchMeetingView extends LoadDataView {

  void showSendNotificationSuccess();

  void showSendNotificationFailure(Throwable throwable);
}
