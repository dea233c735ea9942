package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Picks the pre-join check for a conference server type: an MCU conference needs the SIP account
 * registered, an RTC one does not; other types have none.
 */
public class ConfServerStrategyFactory {
    public static IConfServerStrategy getStrategy(ConfServerType confServerType) {
        if (confServerType == ConfServerType.MCU) {
            return (application, checkSelfName, sipCheckCallback) ->
                    PreMeetingCheck.getInstance().checkSip(application, checkSelfName, sipCheckCallback);
        }
        if (confServerType == ConfServerType.RTC) {
            return (application, checkSelfName, sipCheckCallback) ->
                    PreMeetingCheck.getInstance().skipCheckSip(application, checkSelfName, sipCheckCallback);
        }
        return null;
    }

}
