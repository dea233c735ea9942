/*
 * Shield admin screen contract: shielded users and departments arrive together as one Pair, and
 * the view is told when a save succeeds.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.util.Pair;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.List;

public interface RestrictAdminView extends LoadDataView {

    void showList(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> list);

    void updateSuccess();
}
