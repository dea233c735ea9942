/*
 * Contract for receiving one page of activities, whether more remain, and whether it is the first
 * page.
 */
package com.belrebex.qoffice.biz.activity.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import java.util.List;

public interface ActivityListView extends LoadDataView {

    void onGetActivityList(List<ActivityVO> list, boolean hasMore, boolean init);
}
