/*
 * Publishes the meeting route initializer UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f as an
 * IUriAnnotationInit, keyed by its own fully qualified class name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f904187b34e57d7ddd22f905855f3fcb {
    public ServiceInit_f904187b34e57d7ddd22f905855f3fcb() {
    }

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f", UriAnnotationInit_352c829fb72a3f019a5baf23991e3f2f.class, false);
    }
}
