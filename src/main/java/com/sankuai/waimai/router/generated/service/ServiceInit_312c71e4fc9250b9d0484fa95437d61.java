/*
 * Publishes the mail route initializer UriAnnotationInit_aaae7e400597f4978ade16b2a2818690 as an
 * IUriAnnotationInit, keyed by its own fully qualified class name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_aaae7e400597f4978ade16b2a2818690;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_312c71e4fc9250b9d0484fa95437d61 {
    public ServiceInit_312c71e4fc9250b9d0484fa95437d61() {
    }

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_aaae7e400597f4978ade16b2a2818690", UriAnnotationInit_aaae7e400597f4978ade16b2a2818690.class, false);
    }
}
