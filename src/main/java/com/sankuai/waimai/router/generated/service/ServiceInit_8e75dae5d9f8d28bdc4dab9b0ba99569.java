/*
 * Registers HwmServiceImpl as the HwmService implementation under the key "hwm".
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.belrebex.hwm.core.HwmServiceImpl;
import com.belrebex.router.service.HwmService;

public class ServiceInit_8e75dae5d9f8d28bdc4dab9b0ba99569 {
    public ServiceInit_8e75dae5d9f8d28bdc4dab9b0ba99569() {
    }

    public static void init() {
        ServiceLoader.put(HwmService.class, "hwm", HwmServiceImpl.class, true);
    }
}
