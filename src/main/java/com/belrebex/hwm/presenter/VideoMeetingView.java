/*
 * Callbacks a VideoMeetingPresenter uses to show the conference list and to report whether setting
 * the avatar worked; failures arrive as text.
 */
package com.belrebex.hwm.presenter;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.belrebex.base.core.LoadDataView;

import java.util.List;

public interface VideoMeetingView extends LoadDataView {
  void showMeetingList(List<ConfBaseInfo> data);

  void setHwmAvatarFailure(String msg);

  void setHwmAvatarSuccess();
}
