// Stand-in for the app's servers (AACE), not available here: the report forms' service, answering from its
// data (reports.json) by what the app asks: the org's departments with their kinds of report; a department's
// reports of a kind (0 for all) and of the day beginning at the time asked (0 for any), newest first, a page
// after the last id shown; a report's figures by its id; the org's departments with their kinds of topic (专题)
// and a department's topics of a kind, newest first, each with its page on the file server.
package com.belrebex.standin;

import com.belrebex.protocol.chartreport.ReportData;
import com.belrebex.protocol.chartreport.ReportDataList;
import com.belrebex.protocol.chartreport.ReportDataQuery;
import com.belrebex.protocol.chartreport.TopicData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

    /** getReportDept(orgId, type): the org's departments, with their kinds of topic for type 2 (专题). */
    static void ChartReport_getReportDept(Call c) throws IOException {
        String kind = c.<Integer>arg(1) == 2 ? "topicDepts" : "depts";
        c.reply[0] = Wire.fromJson(data().getAsJsonObject(kind).get(String.valueOf(c.<Long>arg(0))), c.types[0]);
    }

    /**
     * getTopicList(query): a department's topics of a kind (0 for all), or with no department those of the org's
     * departments, those whose title or text holds the keyword when one is sent, newest first, a page after the
     * last id shown; each opens on its page (title, department, day, text) on the file server.
     */
    static void ChartReport_getTopicList(Call c) throws IOException {
        ReportDataQuery q = c.arg(0);
        List<Long> orgDepts = new ArrayList<Long>();
        JsonElement depts = data().getAsJsonObject("topicDepts").get(String.valueOf(q.getOrgId()));
        for (JsonElement e : depts == null ? new com.google.gson.JsonArray() : depts.getAsJsonArray()) {
            orgDepts.add(e.getAsJsonObject().get("deptId").getAsLong());
        }
        String key = q.getKeyword() == null ? "" : q.getKeyword().trim();
        List<TopicData> all = new ArrayList<TopicData>();
        for (JsonElement e : data().getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            long dept = t.get("deptId").getAsLong();
            if ((q.getDeptId() != 0 ? dept == q.getDeptId() : orgDepts.contains(dept))
                    && (q.getReportType() == 0 || t.get("typeId").getAsInt() == q.getReportType())
                    && (key.isEmpty() || t.get("topicTitle").getAsString().contains(key)
                        || t.get("topicContent").getAsString().contains(key))) {
                TopicData d = (TopicData) Wire.fromJson(t, TopicData.class);
                String path = "report/topic/" + d.getTopicId() + ".html";
                d.setAddressUrl(c.fileUrl(path));
                if (c.server.files != null) {
                    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.getTopicTitle() + "</title></head><body>"
                            + "<h1>" + d.getTopicTitle() + "</h1><p>" + d.getDeptName() + " "
                            + new SimpleDateFormat("yyyy-MM-dd").format(new Date(d.getReportDate())) + "</p>"
                            + "<p>" + d.getTopicContent() + "</p></body></html>";
                    c.server.files.stored.put("/" + path, new Object[]{"text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8)});
                }
                all.add(d);
            }
        }
        all.sort((a, b) -> Long.compare(b.getReportDate(), a.getReportDate()));
        int from = 0;
        for (int i = 0; q.getLastReportId() != 0 && i < all.size(); i++) {
            if (all.get(i).getTopicId() == q.getLastReportId()) {
                from = i + 1;
            }
        }
        int size = q.getPageSize() > 0 ? (int) q.getPageSize() : 20;
        c.reply[0] = new ArrayList<TopicData>(all.subList(from, Math.min(all.size(), from + size)));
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
