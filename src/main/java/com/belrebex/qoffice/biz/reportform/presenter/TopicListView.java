/*
 * Receives the list of protocol TopicData entries loaded by TopicListPresenter.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.chartreport.TopicData;

import java.util.List;

public interface TopicListView extends LoadDataView {

    void showTopicListData(List<TopicData> dateList);
}
