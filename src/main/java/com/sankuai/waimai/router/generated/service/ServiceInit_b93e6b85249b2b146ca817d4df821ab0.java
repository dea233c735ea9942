/*
 * Registers PushManagerServiceImpl as the PushManagerSerivice implementation under the key "push".
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.belrebex.push.PushManagerServiceImpl;
import com.belrebex.router.service.PushManagerSerivice;

public class ServiceInit_b93e6b85249b2b146ca817d4df821ab0 {
    public ServiceInit_b93e6b85249b2b146ca817d4df821ab0() {
    }

    public static void init() {
        ServiceLoader.put(PushManagerSerivice.class, "push", PushManagerServiceImpl.class, true);
    }
}
