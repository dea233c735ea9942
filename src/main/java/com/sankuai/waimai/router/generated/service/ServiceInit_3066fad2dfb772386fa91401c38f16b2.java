/*
 * Registers MailManagerServiceImp as the MailManagerService implementation under the key "mail".
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.belrebex.mail.manager.MailManagerServiceImp;
import com.belrebex.router.service.MailManagerService;

public class ServiceInit_3066fad2dfb772386fa91401c38f16b2 {
    public ServiceInit_3066fad2dfb772386fa91401c38f16b2() {
    }

    public static void init() {
        ServiceLoader.put(MailManagerService.class, "mail", MailManagerServiceImp.class, true);
    }
}
