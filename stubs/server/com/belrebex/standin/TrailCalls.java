// Stand-in for the app's servers (AACE), not available here: the work tracks' service as it keeps the
// tracks the app uploads - a track gets an id on its first upload, later uploads of that id replace it; a
// user's own tracks listed newest first a page at a time, the tracks shared with a user likewise, one
// track read back by its id, and the month's statistics of the tracks shared with a user: one row for each
// user who shared them, with their kilometres added up; those statistics and the month's tracks shared with a user
// exported as CSV files on the file server. (getMyTrackListStatistics and getCurrentTrackListByOrg
// no screen of the app asks for; they are answered generically.)
package com.belrebex.standin;

import com.belrebex.protocol.workingTrack.CloudDiskResultInfo;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.protocol.workingTrack.ContrailParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Predicate;

final class TrailCalls {

    /** track id -> the track as last uploaded */
    private static final ConcurrentSkipListMap<Long, ContrailInfo> TRACKS = new ConcurrentSkipListMap<Long, ContrailInfo>();

    private TrailCalls() {
    }

    /** newTrackUpload(track): kept under its id, a new one when it has none yet; the id back. */
    static void WorkingTrackService_newTrackUpload(Call c) {
        ContrailInfo t = c.arg(0);
        synchronized (TRACKS) {
            if (!TRACKS.containsKey(t.getContrailId())) {
                t.setContrailId(950 + TRACKS.size());
            }
            TRACKS.put(t.getContrailId(), t);
        }
        c.reply[0] = t.getContrailId();
    }

    static void WorkingTrackService_trackDetails(Call c) {
        ContrailInfo t = TRACKS.get(c.<Long>arg(0));
        if (t == null) {
            c.fail(404, -1, null);
            return;
        }
        c.reply[0] = t;
    }

    /** findMyTrackList(param): the tracks of param's user in param's org. */
    static void WorkingTrackService_findMyTrackList(Call c) {
        ContrailParam p = c.arg(0);
        c.reply[0] = page(p, t -> String.valueOf(p.getUid()).equals(t.getUid()) && t.getOrgId() == p.getOrgId());
    }

    /** findShareTrackListV623(param): the tracks shared with param's user, begun within its times when given. */
    static void WorkingTrackService_findShareTrackListV623(Call c) {
        ContrailParam p = c.arg(0);
        c.reply[0] = page(p, t -> t.getShareUids() != null && t.getShareUids().contains(p.getUid())
                && (p.getEndTime() == 0 || t.getBeginTime() >= p.getStartTime() && t.getBeginTime() <= p.getEndTime()));
    }

    /**
     * getShareTrackListStatistics(param): the tracks shared with param's user in param's org, begun in the month
     * starting at param's lastTime - one row per user who shared them (their name, and the
     * kilometres of all of them), most kilometres first, page pageIndex of pageSize rows.
     */
    static void WorkingTrackService_getShareTrackListStatistics(Call c) {
        ContrailParam p = c.arg(0);
        List<ContrailInfo> rows = statistics(p);
        int size = p.getPageSize() > 0 ? p.getPageSize() : 50;
        int from = Math.min(rows.size(), p.getPageIndex() * size);
        c.reply[0] = new ArrayList<ContrailInfo>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** uploadStatisticsToCloudDisk(param): those rows (the first pageSize of them, all for 0) as a CSV file on the file server, its name, address and size. */
    static void WorkingTrackService_uploadStatisticsToCloudDisk(Call c) {
        ContrailParam p = c.arg(0);
        List<ContrailInfo> rows = statistics(p);
        StringBuilder csv = new StringBuilder("姓名,公里\n");
        for (ContrailInfo r : rows.subList(0, p.getPageSize() > 0 ? Math.min(p.getPageSize(), rows.size()) : rows.size())) {
            csv.append(r.getUserName()).append(',').append(String.format("%.1f", r.getKilometre())).append('\n');
        }
        c.reply[0] = export(c, "轨迹次数", p.getUid(), p.getLastTime(), csv);
    }

    /** uploadToExcel(param): the tracks shared with param's user in its org, begun within its times, as a CSV file: its name, address and size. */
    static void WorkingTrackService_uploadToExcel(Call c) {
        ContrailParam p = c.arg(0);
        StringBuilder csv = new StringBuilder("姓名,开始时间,结束时间,起点,终点,公里\n");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ContrailInfo t : TRACKS.values()) {
            if (t.getShareUids() != null && t.getShareUids().contains(p.getUid()) && t.getOrgId() == p.getOrgId()
                    && t.getBeginTime() >= p.getStartTime() && t.getBeginTime() < p.getEndTime()) {
                csv.append(t.getUserName()).append(',').append(f.format(new java.util.Date(t.getBeginTime()))).append(',')
                        .append(f.format(new java.util.Date(t.getEndTime()))).append(',').append(t.getBeginLocation()).append(',')
                        .append(t.getEndLocation()).append(',').append(String.format("%.1f", t.getKilometre())).append('\n');
            }
        }
        c.reply[0] = export(c, "收到的轨迹", p.getUid(), p.getStartTime(), csv);
    }

    /** The CSV kept on the file server under the user and month, as the file's name, address and size. */
    private static CloudDiskResultInfo export(Call c, String title, String uid, long month, StringBuilder csv) {
        String name = title + new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(month)) + ".csv";
        byte[] bytes = csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        String path = "trailexport/" + uid + "/" + month + "-" + title.hashCode() + ".csv";
        FileServer.EXPORTS.put("/" + path, bytes);
        CloudDiskResultInfo out = Wire.fill(new CloudDiskResultInfo());
        out.setFileName(name);
        out.setDownLoadUrl(c.fileUrl(path));
        out.setFileSize(bytes.length);
        return out;
    }

    /** The month's rows of the tracks shared with param's user (see getShareTrackListStatistics), most kilometres first. */
    private static List<ContrailInfo> statistics(ContrailParam p) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(p.getLastTime());
        end.add(Calendar.MONTH, 1);
        Map<String, ContrailInfo> byUser = new LinkedHashMap<String, ContrailInfo>();
        for (ContrailInfo t : TRACKS.values()) {
            if (t.getShareUids() != null && t.getShareUids().contains(p.getUid()) && t.getOrgId() == p.getOrgId()
                    && t.getBeginTime() >= p.getLastTime() && t.getBeginTime() < end.getTimeInMillis()) {
                ContrailInfo row = byUser.get(t.getUid());
                if (row == null) {
                    byUser.put(t.getUid(), row = Wire.fill(new ContrailInfo()));
                    row.setOrgId(t.getOrgId());
                    row.setUid(t.getUid());
                    row.setUserName(t.getUserName());
                }
                row.setKilometre(row.getKilometre() + t.getKilometre());
            }
        }
        List<ContrailInfo> rows = new ArrayList<ContrailInfo>(byUser.values());
        rows.sort((a, b) -> Double.compare(b.getKilometre(), a.getKilometre()));
        return rows;
    }

    /** Those tracks begun before param's lastTime (any, for 0), newest first, pageSize of them; whether they end. */
    private static ContrailInfoList page(ContrailParam p, Predicate<ContrailInfo> wanted) {
        List<ContrailInfo> all = new ArrayList<ContrailInfo>();
        for (ContrailInfo t : TRACKS.values()) {
            if (wanted.test(t) && (p.getLastTime() == 0 || t.getBeginTime() < p.getLastTime())) {
                all.add(t);
            }
        }
        all.sort((a, b) -> Long.compare(b.getBeginTime(), a.getBeginTime()));
        int size = p.getPageSize() > 0 ? p.getPageSize() : 20;
        ContrailInfoList out = Wire.fill(new ContrailInfoList());
        out.setContrailInfos(new ArrayList<ContrailInfo>(all.subList(0, Math.min(size, all.size()))));
        out.setIsend(all.size() <= size);
        return out;
    }
}
