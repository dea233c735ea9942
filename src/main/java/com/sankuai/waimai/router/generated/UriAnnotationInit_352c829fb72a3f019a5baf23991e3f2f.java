/*
 * Registers two meeting routes, the detail and home paths under /hwm, each mapped to an activity
 * class given by name, with empty scheme and host.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f implements IUriAnnotationInit {
    public UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f() {}

    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/hwm/detail", "com.belrebex.hwm.ui.MeetingDetailActivity", false);
        handler.register("", "", "/hwm/home", "com.belrebex.hwm.ui.VideoMeetingHomeActivity", false);
    }
}
