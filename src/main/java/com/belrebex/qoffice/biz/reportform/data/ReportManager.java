/*
 * Defines the business-level report operations, each returning an Observable of view-ready data
 * for the current organization. The implementation reads the org id itself, so callers pass only
 * department, date, type and paging values.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * @desc 报表返回业务逻辑
 */
public interface ReportManager {

    Observable<List<ReportDeptVo>> getReportDept(int formType);

    /**
     * firstTopicId becomes the query's report type, and lastReportId with a fixed page size of 20
     * drives paging.
     */
    Observable<ReportDataListVo> getReportDataList(long deptId, long reportDate, int firstTopicId, long lastReportId);

    Observable<List<TopicData>> getTopicDataList(long deptId, int topicType, long lastTopicId);

    /**
     * The Triplet carries table rows, chart values and a string, all mapped from one detail
     * response.
     */
    Observable<Triplet<List<List<String>>, List<ChartValue>, String>> getReportDetail(long deptId, long reportDate);
}
