/*
 * Converts chart-report protocol objects into view objects. Plain field copies go through the
 * abstract aceToVo overloads implemented by ReportMapperImpl, while the list wrappers, date
 * formatting and reshaping of the detail table are written here. INSTANCE holds the implementation
 * that Mappers.getMapper loads by the Impl naming convention.
 */
package com.belrebex.qoffice.biz.reportform.model;

import android.text.TextUtils;

import com.belrebex.base.core.model.Triplet;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDept;
import com.belrebex.protocol.chartreport.ReportDetailMap;
import com.belrebex.protocol.chartreport.ReportType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class ReportMapper {
    public static ReportMapper INSTANCE = Mappers.getMapper(ReportMapper.class);

    @Mappings({
    })
    public abstract ReportDeptVo aceToVo(ReportDept data);

    @Mappings({
    })
    public abstract ReportTypeVo aceToVo(ReportType data);

    /**
     * Returns an empty list, never null, when the input is null; with ReportMapperImpl a null
     * element becomes a null entry.
     */
    public List<ReportDeptVo> acesToVos(List<ReportDept> data) {
        List<ReportDeptVo> list = new ArrayList<>();
        if (data != null) {
            for (ReportDept i : data) {
                list.add(aceToVo(i));
            }
        }
        return list;
    }

    /**
     * data must be non-null; a null date list still yields an empty list through reportDataToVos.
     */
    public ReportDataListVo aceToVo(ReportDataList data) {
        ReportDataListVo dataListVo = new ReportDataListVo();
        dataListVo.setListCount(data.getListCount());
        dataListVo.setReportDataVos(reportDataToVos(data.getDateList()));
        return dataListVo;
    }

    /**
     * Treats date as milliseconds since the epoch and formats it with the shared day formatter
     * from TimeUtils.
     */
    public String reportDateToFormat(long date) {
        return TimeUtils.sSimpleDateFormatDay.format(new Date(date));
    }


    @Mappings({
    })
    public abstract ReportDataVo aceToVo(ReportData data);

    public List<ReportDataVo> reportDataToVos(List<ReportData> data) {
        List<ReportDataVo> list = new ArrayList<>();
        if (data != null) {
            for (ReportData i : data) {
                list.add(aceToVo(i));
            }
        }
        return list;
    }

    /**
     * Every entry's row goes unchanged into the first list; the first entry iterated is the
     * header, and each later row becomes a ChartValue titled by its first cell, pairing header
     * cell i with row cell i. Example: header [x, Jan, Feb] and row [Sales, 3.14159, ""] give
     * Sales with (Jan, 3.14) and (Feb, 0.0). Row order follows the map's iteration order, and a
     * row longer than the header throws on key.get.
     */
    public Triplet<List<List<String>>, List<ChartValue>, String> aceToVo(ReportDetailMap data) {
        List<List<String>> mHorConentList = new ArrayList<>();
        List<ChartValue> mChartValueList = new ArrayList<>();

        int index = 0;
        List<String> key = new ArrayList<>();
        for (Map.Entry<String, ArrayList<String>> entry : data.getDetailMap().entrySet()) {
            List<String> value = entry.getValue();
            mHorConentList.add(value);

            if (index == 0) {
                key = value;
            } else {
                int valueindex = 0;

                ChartValue mChartValue = new ChartValue();
                // 第一列为第一个元素的name，为标题
                for (String s : value) {
                    if (valueindex == 0) {
                        mChartValue.setTitle(s);
                    } else {
                        FormData chartValue =
                                new FormData(key.get(valueindex), strToDouble(value.get(valueindex)));
                        mChartValue.appedFormData(chartValue);
                    }
                    valueindex++;
                }
                mChartValueList.add(mChartValue);
            }
            index++;
        }

        return new Triplet<>(mHorConentList, mChartValueList, data.getTitle());
    }

    /**
     * Empty or unparsable text gives 0; a parsed value is rounded to two decimals by formatting
     * and reparsing, with Locale.CHINA keeping '.' as the separator Double.parseDouble expects, so
     * "2.71828" becomes 2.72.
     */
    private double strToDouble(String value) {
        double res = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                res = Double.parseDouble(value);
            } catch (Exception ignore) { }
        }
        String result = String.format(Locale.CHINA, "%.2f", res);
        return Double.parseDouble(result);
    }
}
