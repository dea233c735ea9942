/*
 * Registers four mail routes under /mail, each mapped to an activity by class name string with
 * empty scheme and host. ServiceInit_312c71e4fc9250b9d0484fa95437d61 publishes this class to
 * ServiceLoader.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_aaae7e400597f4978ade16b2a2818690 implements IUriAnnotationInit {
    public UriAnnotationInit_aaae7e400597f4978ade16b2a2818690() {
    }

    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/mail/mailSelectMemberActivity", "com.belrebex.mail.activity.detail.MailSelectMemberActivity", false);
        handler.register("", "", "/mail/mailWaitSendListActivity", "com.belrebex.mail.activity.detail.MailWaitSendListActivity", false);
        handler.register("", "", "/mail/mailSettingActivity", "com.belrebex.mail.activity.setting.MailSetting", false);
        handler.register("", "", "/mail/loginForMailActivity", "com.belrebex.mail.activity.setup.LoginForMailActivity", false);
    }
}
