/*
 * Turns view-level report requests into ReportDataQuery objects or ids, calls ReportApiWrapper,
 * and maps the protocol results to view objects through ReportMapper. Each request reads the
 * current org id from AccountManager when the method is called. getReportDept also gives every
 * department a leading type with id 0, "全部报表". Topic lists pass through without mapping, and a
 * single shared instance is used.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.reportform.model.ChartValue;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;
import com.belrebex.qoffice.biz.reportform.model.ReportMapper;
import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ReportManagerImp implements ReportManager {
    private static volatile ReportManagerImp instance;

    private ReportManagerImp() {
    }

    /**
     * The double-checked lock uses a volatile field, so publication across threads is
     * guaranteed by the memory model.
     */
    public static ReportManagerImp getInstance() {
        if (instance == null) {
            synchronized (ReportManagerImp.class) {
                if (instance == null) {
                    instance = new ReportManagerImp();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<List<ReportDeptVo>> getReportDept(int formType) {
        // The org id is read when this method runs, not when the Observable is subscribed. A retry
        // after switching organization reuses the old id.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return ReportApiWrapper.getInstance().getReportDept(orgId, formType)
                .map(new Function<List<ReportDept>, List<ReportDeptVo>>() {
                    @Override
                    public List<ReportDeptVo> apply(List<ReportDept> reportDepts) throws Exception {
                        // The mapped list is edited in place before it is emitted. Each
                        // subscription maps a freshly fetched response, so the extra entry is
                        // added once per department.
                        List<ReportDeptVo> reportDeptVos = ReportMapper.INSTANCE.acesToVos(reportDepts);
                        for (ReportDeptVo deptVo : reportDeptVos) {
                            // A department with no types gets an empty list, so the insert below
                            // always has a list to add to.
                            if (deptVo.getTypeList() == null) {
                                deptVo.setTypeList(new ArrayList<ReportTypeVo>());
                            }
                            // With types [(1, X), (2, Y)], the list becomes [(0, 全部报表), (1, X),
                            // (2, Y)]. Pager position 0 then requests type 0, and each real type
                            // moves one position later.
                            deptVo.getTypeList().add(0, new ReportTypeVo(0, "全部报表"));
                        }
                        return reportDeptVos;
                    }
                });
    }

    @Override
    public Observable<ReportDataListVo> getReportDataList(long deptId, long reportDate, int firstTopicId, long lastReportId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        ReportDataQuery dataQuery = new ReportDataQuery();
        dataQuery.setOrgId(orgId);
        dataQuery.setDeptId(deptId);
        dataQuery.setLastReportId(lastReportId);
        // Pages hold 20 items. lastReportId marks where the next page starts, so the caller passes
        // the id of the last item it already has.
        dataQuery.setPageSize(20);
        dataQuery.setReportDate(reportDate);
        dataQuery.setReportType(firstTopicId);
        return ReportApiWrapper.getInstance().getReportDataList(dataQuery).map(new Function<ReportDataList, ReportDataListVo>() {
            @Override
            public ReportDataListVo apply(ReportDataList dataList) throws Exception {
                return ReportMapper.INSTANCE.aceToVo(dataList);
            }
        });
    }

    @Override
    public Observable<List<TopicData>> getTopicDataList(long deptId, int topicType, long lastTopicId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        ReportDataQuery dataQuery = new ReportDataQuery();
        dataQuery.setOrgId(orgId);
        dataQuery.setDeptId(deptId);
        // The topic list has no field of its own for the last topic id, so it goes in
        // lastReportId. Report date is left unset for topics.
        dataQuery.setLastReportId(lastTopicId);
        dataQuery.setPageSize(20);
        dataQuery.setReportType(topicType);
        // Topics arrive already as TopicData, so unlike the other methods there is no map step.
        return ReportApiWrapper.getInstance().getTopicList(dataQuery);
    }

    @Override
    public Observable<Triplet<List<List<String>>, List<ChartValue>, String>> getReportDetail(long deptId, long reportDate) {
        return ReportApiWrapper.getInstance().getReportDetail(deptId, reportDate)
                .map(new Function<ReportDetailMap, Triplet<List<List<String>>, List<ChartValue>, String>>() {
                    @Override
                    public Triplet<List<List<String>>, List<ChartValue>, String> apply(ReportDetailMap detailMap) throws Exception {
                        // ReportMapper turns the detail map into the row table, the chart values
                        // and the string that subscribers receive.
                        return ReportMapper.INSTANCE.aceToVo(detailMap);
                    }
                });
    }
}
