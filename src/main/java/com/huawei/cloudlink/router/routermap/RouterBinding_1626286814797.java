/*
 * Builds a lookup table from route URIs to the fully qualified class names of the
 * conference-related activities they open. A new map is created on every call, so callers may
 * modify the result without affecting later calls.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1626286814797 {
    public HashMap bind() {
        // Raw HashMap of String keys to String values. Keys are whole strings that include the
        // query part, so the action parameter tells apart routes that share one path. A repeated
        // key would overwrite the earlier class name.
        HashMap router = new HashMap();
        router.put("cloudlink://hwmeeting/conf?action=confparticipant","com.huawei.hwmconf.presentation.view.activity.ParticipantActivity" );
        router.put("cloudlink://hwmeeting/cameradirection","com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity" );
        router.put("cloudlink://hwmeeting/conf?action=phoneverification","com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity" );
        router.put("cloudlink://hwmeeting/conf?action=languagechannel","com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity" );
        router.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant","com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity" );
        router.put("cloudlink://hwmeeting/conf?action=inmeeting","com.huawei.hwmconf.presentation.view.activity.InMeetingActivity" );
        router.put("cloudlink://hwmeeting/conf?action=phoneverifyinput","com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity" );
        router.put("cloudlink://hwmeeting/conf?action=virtualbg","com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity" );
        // This route and the camera direction route are the only two here whose path carries no
        // action query.
        router.put("cloudlink://hwmeeting/networkdetection","com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity" );
        router.put("cloudlink://hwmeeting/conf?action=confmsg","com.huawei.hwmchat.view.activity.ConfMsgActivity" );
        router.put("cloudlink://hwmeeting/conf?action=confsetting","com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity" );
        return router;
    }
}
