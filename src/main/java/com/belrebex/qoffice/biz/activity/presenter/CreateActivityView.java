/*
 * Callbacks for the activity editor: the type list (null on failure), the activity after a
 * successful create or modify, and the members from the member check.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import java.util.List;

public interface CreateActivityView extends LoadDataView {

    void onGetTypeList(List<ActivityTypeVO> list);

    void onSubmitActivity(ActivityVO activityVo);

    void onRegistedMemberDel(List<ActivityMemberVo> list);
}
