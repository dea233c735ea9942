/*
 * Wraps one ActivityVO, set once in the constructor and read back through getActivity; no setter
 * exists.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.activity.model.ActivityVO;

public class ActivityModifyEvent {
    private ActivityVO activity;

    public ActivityModifyEvent(ActivityVO activity) {
        this.activity = activity;
    }

    public ActivityVO getActivity() {
        return activity;
    }
}
