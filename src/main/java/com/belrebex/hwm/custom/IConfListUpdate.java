/*
 * Callback that receives the conference list each time CustomNotificationHandler reports a change.
 */
package com.belrebex.hwm.custom;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;

import java.util.List;

public interface IConfListUpdate {

    void onConfListUpdateNotify(List<ConfBaseInfo> confBaseInfos);
}
