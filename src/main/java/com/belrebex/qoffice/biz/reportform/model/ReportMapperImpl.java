/*
 * Implements the field-by-field conversions declared abstract in ReportMapper: each aceToVo
 * overload copies the protocol object's fields into a new view object and returns null for null
 * input, and a department maps its nested type list through the helper below.
 */
package com.belrebex.qoffice.biz.reportform.model;

import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportType;

import java.util.ArrayList;
import java.util.List;

public class ReportMapperImpl extends ReportMapper {

    @Override
    public ReportDeptVo aceToVo(ReportDept data) {
        if (data == null) {
            return null;
        }

        ReportDeptVo reportDeptVo = new ReportDeptVo();

        reportDeptVo.setDeptId(data.getDeptId());
        reportDeptVo.setDeptName(data.getDeptName());
        reportDeptVo.setTypeList(reportTypeArrayListToReportTypeVoList(data.getTypeList()));

        return reportDeptVo;
    }

    @Override
    public ReportTypeVo aceToVo(ReportType data) {
        if (data == null) {
            return null;
        }

        ReportTypeVo reportTypeVo = new ReportTypeVo();

        reportTypeVo.setTypeId(data.getTypeId());
        reportTypeVo.setTypeName(data.getTypeName());

        return reportTypeVo;
    }

    @Override
    public ReportDataVo aceToVo(ReportData data) {
        if (data == null) {
            return null;
        }

        ReportDataVo reportDataVo = new ReportDataVo();

        reportDataVo.setId(data.getId());
        reportDataVo.setTitle(data.getTitle());
        // The report date goes through reportDateToFormat, so it reaches the view as formatted
        // text rather than a raw long.
        reportDataVo.setReportDate(reportDateToFormat(data.getReportDate()));
        reportDataVo.setReportId(data.getReportId());

        return reportDataVo;
    }

    /**
     * Unlike ReportMapper.acesToVos, a null list yields null here instead of an empty list; the
     * result is presized to the input and keeps its order.
     */
    protected List<ReportTypeVo> reportTypeArrayListToReportTypeVoList(
            ArrayList<ReportType> arrayList) {
        if (arrayList == null) {
            return null;
        }

        List<ReportTypeVo> list = new ArrayList<ReportTypeVo>(arrayList.size());
        for (ReportType reportType : arrayList) {
            list.add(aceToVo(reportType));
        }

        return list;
    }
}
