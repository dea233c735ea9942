/*
 * Callback through which ActivityFilterPresenter passes the loaded activity types to the screen.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;

import java.util.List;

public interface ActivityFilterView extends LoadDataView{
    void onGetTypeList(List<ActivityTypeVO> types);
}
