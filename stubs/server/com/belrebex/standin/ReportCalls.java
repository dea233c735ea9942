// Stand-in for the app's servers (AACE), not available here: the report forms' service, answering from its
// data (reports.json) by what the app asks: the org's departments with their kinds of report; a department's
// reports of a kind (0 for all) and of the day beginning at the time asked (0 for any), newest first, a page
// after the last id shown; a report's figures by its id.
package com.belrebex.standin;

import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ReportCalls {

    private static final long DAY = 24 * 3600 * 1000L;
    private static JsonObject data;

    private ReportCalls() {
    }

    private static synchronized JsonObject data() throws IOException {
        if (data == null) {
            try (Reader r = new InputStreamReader(Server.open("reports.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(r).getAsJsonObject();
            }
        }
        return data;
    }

    /** getReportDept(orgId, type): the org's departments. */
    static void ChartReport_getReportDept(Call c) throws IOException {
        c.reply[0] = Wire.fromJson(data().getAsJsonObject("depts").get(String.valueOf(c.<Long>arg(0))), c.types[0]);
    }

    static void ChartReport_getReportDataList(Call c) throws IOException {
        ReportDataQuery q = c.arg(0);
        List<ReportData> all = new ArrayList<ReportData>();
        for (JsonElement e : data().getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject();
            long date = r.get("reportDate").getAsLong();
            if (r.get("deptId").getAsLong() == q.getDeptId()
                    && (q.getReportType() == 0 || r.get("typeId").getAsInt() == q.getReportType())
                    && (q.getReportDate() == 0 || date >= q.getReportDate() && date < q.getReportDate() + DAY)) {
                all.add((ReportData) Wire.fromJson(r, ReportData.class));
            }
        }
        all.sort((a, b) -> Long.compare(b.getReportDate(), a.getReportDate()));
        int from = 0;
        for (int i = 0; q.getLastReportId() != 0 && i < all.size(); i++) {
            if (all.get(i).getId() == q.getLastReportId()) {
                from = i + 1;
            }
        }
        int size = q.getPageSize() > 0 ? (int) q.getPageSize() : 20;
        ReportDataList out = Wire.fill(new ReportDataList());
        out.setDateList(new ArrayList<ReportData>(all.subList(from, Math.min(all.size(), from + size))));
        out.setListCount(all.size());
        c.reply[0] = out;
    }

    /** getReportDetail(reportId, orgId): that report's title and figures. */
    static void ChartReport_getReportDetail(Call c) throws IOException {
        JsonElement detail = data().getAsJsonObject("details").get(String.valueOf(c.<Long>arg(0)));
        if (detail == null) {
            c.fail(404, -1, null);
            return;
        }
        c.reply[0] = Wire.fromJson(detail, c.types[0]);
    }
}
