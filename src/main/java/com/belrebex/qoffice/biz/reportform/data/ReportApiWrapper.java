/*
 * Wraps the blocking ChartReportClient calls in RxJava Observables for department lists, report
 * data, report details and topic lists. Each public method follows the same pattern. It checks
 * connectivity through BaseManager, fills new result objects that the client writes into, and then
 * emits the result and completes when the return code is 0. Any other code becomes an AceException
 * that carries the code and reportResult's message. A single lazily created instance is shared.
 */
package com.belrebex.qoffice.biz.reportform.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.chartreport.ChartReportClient;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.ReportResult;
import com.belrebex.protocol.chartreport.ReportType;
import com.belrebex.protocol.chartreport.TopicData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc 报表api Wrapper
 */
public class ReportApiWrapper extends BaseManager {
    /**
     * volatile is required for the double-checked lock in getInstance. Without it, another thread
     * could see the reference before construction has finished.
     */
    private static volatile ReportApiWrapper instance;

    private ReportApiWrapper() {
    }

    public static ReportApiWrapper getInstance() {
        if (instance == null) {
            synchronized (ReportApiWrapper.class) {
                if (instance == null) {
                    instance = new ReportApiWrapper();
                }
            }
        }
        return instance;
    }

    public Observable<List<ReportDept>> getReportDept(final long orgId, final int formType) {
        // The lambda runs again on each subscription, on the subscribing thread unless the caller
        // applies subscribeOn. Each subscription therefore makes a fresh client call.
        return Observable.create(emitter -> {
            // When the connectivity check fails, the source returns at once and emits nothing more
            // from here. The check receives the emitter so it can signal the subscriber.
            if (!isThereInternetConnection(emitter)) {
                return;
            }

            ArrayList<ReportDept> deptList = new ArrayList<>();
            ReportResult reportResult = new ReportResult();
            // deptList and reportResult act as output parameters. The client fills the list on
            // success and the error message on failure, and it returns the result code.
            int resutltCode = ChartReportClient.get().getReportDept(orgId, formType, deptList, reportResult);
            if (resutltCode == 0) {
                emitter.onNext(deptList);
                emitter.onComplete();
            } else {
                // The client's nonzero code and its error text are kept together in the exception,
                // so subscribers can tell failures apart by code.
                emitter.onError(new AceException(resutltCode, reportResult.getErrorMsg()));
            }
        });
    }

    // 根据名称构造条线及其报表类型，类型 id 从 1 开始
    private ReportDept getReportDept(long deptId, String deptName, String[] typeList) {
        // With typeList {"a", "b"}, the dept receives types (1, "a") and (2, "b"). An empty array
        // gives an empty type list, not null.
        ReportDept reportDept = new ReportDept();
        reportDept.setDeptId(deptId);
        reportDept.setDeptName(deptName);

        ArrayList<ReportType> reportTypeList = new ArrayList<>();
        int typeId = 1;
        for (String s : typeList) {
            ReportType type = new ReportType();
            type.setTypeId(typeId++);
            type.setTypeName(s);
            reportTypeList.add(type);
        }
        reportDept.setTypeList(reportTypeList);
        return reportDept;
    }

    public Observable<ReportDataList> getReportDataList(final ReportDataQuery dataQuery) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }

            ReportDataList dataList = new ReportDataList();
            ReportResult reportResult = new ReportResult();
            // dataQuery is the caller's object. It is read here at subscription time, so changes
            // made after the call but before subscribing take effect.
            int resutltCode = ChartReportClient.get().getReportDataList(dataQuery, dataList, reportResult);
            if (resutltCode == 0) {
                emitter.onNext(dataList);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(resutltCode, reportResult.getErrorMsg()));
            }
        });
    }

    public Observable<ReportDetailMap> getReportDetail(final long deptId, final long reportDate) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }

            ReportDetailMap detailMap = new ReportDetailMap();
            ReportResult reportResult = new ReportResult();
            // reportDate goes to the client exactly as received, with no conversion.
            int resutltCode = ChartReportClient.get().getReportDetail(deptId, reportDate, detailMap, reportResult);
            if (resutltCode == 0) {
                emitter.onNext(detailMap);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(resutltCode, reportResult.getErrorMsg()));
            }
        });
    }

    /**
     * Copies the array into a new ArrayList in the same order. A null array would make
     * Collections.addAll throw.
     */
    private ArrayList<String> getReportDetail(String[] contents) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, contents);
        return list;
    }

    public Observable<List<TopicData>> getTopicList(final ReportDataQuery dataQuery) {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }

            ArrayList<TopicData> topicList = new ArrayList<>();
            ReportResult reportResult = new ReportResult();
            // The topic list uses the same query type as report data. Which fields matter depends
            // on how ReportManagerImp fills the query.
            int resutltCode = ChartReportClient.get().getTopicList(dataQuery, topicList, reportResult);
            if (resutltCode == 0) {
                emitter.onNext(topicList);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(resutltCode, reportResult.getErrorMsg()));
            }
        });
    }
}
