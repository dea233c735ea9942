// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.common;

/**
 * A generated table of pages (UriAnnotationInit_*), registered with ServiceLoader under its
 * class name.
 */
public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
