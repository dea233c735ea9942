/*
 * Router-registered singleton under the key "app", whose person refuse status query returns the
 * fixed value 3.
 */
package com.belrebex.qoffice.biz.workbench;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.router.service.OrderCommonService;

@RouterService(interfaces = OrderCommonService.class, key = "app", singleton = true)
public class OrderCommonServiceImp implements OrderCommonService {


  @Override
  public int getPersonRefuseStatus() {
    return 3;
  }
}
