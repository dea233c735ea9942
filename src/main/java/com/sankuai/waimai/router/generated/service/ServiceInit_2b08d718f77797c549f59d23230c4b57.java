/*
 * Registers ShareManagerServiceImpl as the ShareManagerService implementation under the key
 * "share".
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.belrebex.router.service.ShareManagerService;
import com.belrebex.share.ShareManagerServiceImpl;

public class ServiceInit_2b08d718f77797c549f59d23230c4b57 {
    public ServiceInit_2b08d718f77797c549f59d23230c4b57() {
    }

    public static void init() {
        ServiceLoader.put(ShareManagerService.class, "share", ShareManagerServiceImpl.class, true);
    }
}
