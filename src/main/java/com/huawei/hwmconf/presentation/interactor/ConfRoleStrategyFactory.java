/*
 * Maps the user's current conference role to one of two shared strategy instances, both built once
 * when the class loads.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.HashMap;
import java.util.Map;

public class ConfRoleStrategyFactory {

    private static final Map<ConfRole, ConfRoleStrategy> STRATEGIES = new HashMap<>();

    static {
        STRATEGIES.put(ConfRole.ROLE_AUDIENCE, new AudienceStrategy());
        STRATEGIES.put(ConfRole.ROLE_ATTENDEE, new AttendeeStrategy());
    }


    public static ConfRoleStrategy getStrategy() {
        // Any role other than audience falls back to the attendee strategy, so the lookup always
        // finds an entry.
        ConfRole role = ConfRole.ROLE_ATTENDEE;
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            role = ConfRole.ROLE_AUDIENCE;
        }
        return STRATEGIES.get(role);
    }
}
