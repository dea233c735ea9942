/*
 * Callbacks for a view listing gagged users and applying one user's gag being added or removed,
 * each as WQGagUserInfo.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;

import java.util.List;

public interface ForbidAdminView extends LoadDataView {

  void showForbidList(List<WQGagUserInfo> list);

  void delOrgUserGag(WQGagUserInfo vo);

  void addOrgUserGag(WQGagUserInfo vo);
}
