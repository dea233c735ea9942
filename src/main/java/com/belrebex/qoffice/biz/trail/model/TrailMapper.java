/*
 * Converts trail data between three forms: the TrailRecord view object, the TrailRecordEntity
 * database row (which keeps locations, tags and share lists as strings) and the server's
 * ContrailInfo messages. The abstract voToDb and dbToVo are implemented in TrailMapperImpl, which
 * calls the small conversion helpers here for each field that changes form. The list methods map
 * element by element, and the two row-building methods put a date header before each new day.
 * dbToAce takes the owner fields from the signed-in account, not from the entity.
 */
package com.belrebex.qoffice.biz.trail.model;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.Util;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class TrailMapper {

    /**
     * Mappers.getMapper loads the class named TrailMapperImpl in this package, following
     * MapStruct's naming rule, so that class backs INSTANCE.
     */
    public static TrailMapper INSTANCE = Mappers.getMapper(TrailMapper.class);


    /**
     * The helpers below are the per-field converters TrailMapperImpl calls; each one only
     * delegates to Util or CommonUtils.
     */
    public AMapLocation jsonToLocation(String str) {
        return Util.parseLocation(str);
    }

    public List<AMapLocation> jsonToLocations(String str) {
        return Util.parseLocations(str);
    }

    public String tagsToJson(List<TimedAddress> tags) {
        return CommonUtils.toJson(tags);
    }

    public List<TimedAddress> jsonToTimedAddress(String str) {
        return CommonUtils.parseJson(str, new TypeToken<List<TimedAddress>>() {
        });
    }

    public String locationToJson(AMapLocation aMapLocation) {
        return Util.amapLocationToString(aMapLocation);
    }

    public String locationsToJson(List<AMapLocation> aMapLocation) {
        return Util.getPathLineString(aMapLocation);
    }

    public String ListStringToString(List<String> str) {
        return CommonUtils.toJson(str);
    }

    /**
     * A null list gives an empty list rather than null.
     */
    public List<TrailRecordEntity> vosToDbs(List<TrailRecord> trailRecords) {
        List<TrailRecordEntity> entities = new ArrayList<>();
        if (trailRecords != null) {
            for (TrailRecord vo : trailRecords) {
                entities.add(voToDb(vo));
            }
        }

        return entities;
    }

    /**
     * Maps pathPoints to the recordPath column and leaves id unset, so the entity's key is never
     * copied from the view object.
     */
    @Mappings({@Mapping(source = "pathPoints", target = "recordPath"), @Mapping(ignore = true, target = "id")})
    public abstract TrailRecordEntity voToDb(TrailRecord trailRecord);

    /**
     * duration and creatorUid are not filled, so they stay null on a record read back from the
     * database.
     */
    @Mappings({@Mapping(ignore = true, target = "duration"), @Mapping(ignore = true, target = "creatorUid"),
            @Mapping(source = "recordPath", target = "pathPoints")})
    public abstract TrailRecord dbToVo(TrailRecordEntity aceAppType);

    public List<String> jsonToListString(String str) {
        return CommonUtils.parseJson(str, new TypeToken<List<String>>() {
        });
    }

    /**
     * Unlike vosToDbs, this has no null check, so the list passed in must not be null.
     */
    public List<TrailRecord> dbsToVos(List<TrailRecordEntity> trailRecordEntities) {
        List<TrailRecord> list = new ArrayList<>();
        for (TrailRecordEntity trailRecordEntity : trailRecordEntities) {
            list.add(dbToVo(trailRecordEntity));
        }
        return list;
    }

    /**
     * Emits a date header whenever a record's day differs from the previous record's day, then the
     * record itself. Days A, A, B give header A, record, record, header B, record. Only neighbours
     * are compared, so the input must be sorted by start time to get one header per day. The
     * previous day starts at 0, so a first record whose day value is 0 gets no header.
     */
    public List<RecordListVo> trailRecordsToListVo(List<TrailRecord> trailRecords) {
        List<RecordListVo> recordListVos = new ArrayList<>();
        long date2 = 0;
        for (TrailRecord record : trailRecords) {
            long date = TimeUtils.getDayOfMilliseconds(record.getStartTime());
            if (date != date2) {
                date2 = date;
                RecordListVo vo1 = new RecordListVo(TimeUtil2.getDateDes(date));
                recordListVos.add(vo1);
            }
            RecordListVo vo2 = new RecordListVo(record);
            recordListVos.add(vo2);

        }
        return recordListVos;
    }

    /**
     * Builds a TrailRecord from a server message, taking the start and end points from the parsed
     * path.
     */
    public TrailRecord aceToVo(ContrailInfo info) {

        TrailRecord record = new TrailRecord();
        record.setRecordId(info.getContrailId());
        record.setStartTime(info.getBeginTime());
        record.setEndTime(info.getEndTime());

        // The start point below is this list's first element and, with two or more points, the end
        // point is its last element, so the addresses set later also land on those path entries.
        List<AMapLocation> points = Util.parseLocations(info.getContrails());
        record.setPathPoints(points);

        AMapLocation startPoint;
        AMapLocation endPoint;

        // No points gives two blank locations. One point gives an end that copies only the start's
        // coordinates and is a separate object, so the end address set below does not overwrite
        // the start address.
        if (CollectionsUtil.isEmpty(points)) {
            startPoint = new AMapLocation("");
            endPoint = new AMapLocation("");
        } else {
            startPoint = points.get(0);
            if (points.size() - 1 == 0) {
                endPoint = new AMapLocation("");
                endPoint.setLatitude(startPoint.getLatitude());
                endPoint.setLongitude(startPoint.getLongitude());
            } else {
                endPoint = points.get(points.size() - 1);
            }

        }

        // Null or empty addresses become empty strings, so neither point is given a null address.
        if (TextUtils.isEmpty(info.getBeginLocation()))
            startPoint.setAddress("");
        else
            startPoint.setAddress(info.getBeginLocation());

        if (TextUtils.isEmpty(info.getEndLocation()))
            endPoint.setAddress("");
        else
            endPoint.setAddress(info.getEndLocation());

        record.setStartPoint(startPoint);
        record.setEndPoint(endPoint);
        record.setDistance((float) info.getKilometre());
        record.setCloseType(info.getEndStatus());
        record.setCreatorUid(info.getUid());
        record.setContrailTag(CommonUtils.parseJson(info.getContrailTag(),
                new TypeToken<List<TimedAddress>>() {
                }));
        return record;
    }

    public List<TrailRecord> aceToTrailRecordVo(List<ContrailInfo> contrails) {

        List<TrailRecord> trailRecordReceivedRecordListVos = new ArrayList<>();

        if (contrails != null) {
            for (ContrailInfo contrail : contrails) {
                TrailRecord vo = aceToVo(contrail);
                trailRecordReceivedRecordListVos.add(vo);
            }
        }
        return trailRecordReceivedRecordListVos;
    }

    /**
     * Works like aceToVo but for a received record, adding the sender uid and user name and
     * leaving out tags. With one point, start and end are the same object, so both show the end
     * address, which is set second. Addresses are copied as given, null included.
     */
    public TrailReceivedRecord receivedAceToVo(ContrailInfo _contrail) {
        TrailReceivedRecord trailReceivedRecord = new TrailReceivedRecord();
        trailReceivedRecord.setRecordId(_contrail.getContrailId());
        trailReceivedRecord.setStartTime(_contrail.getBeginTime());
        trailReceivedRecord.setEndTime(_contrail.getEndTime());
        List<AMapLocation> datas = Util
                .parseLocations(_contrail.getContrails());
        trailReceivedRecord.setPathPoints(datas);
        AMapLocation start;
        AMapLocation end;
        if (datas != null && datas.size() > 0) {
            start = datas.get(0);
            end = datas.get(datas.size() - 1);
        } else {
            start = new AMapLocation("");
            end = new AMapLocation("");
        }
        trailReceivedRecord.setStartPoint(start);
        start.setAddress(_contrail.getBeginLocation());
        end.setAddress(_contrail.getEndLocation());
        trailReceivedRecord.setEndPoint(end);
        trailReceivedRecord.setDistance((float) _contrail.getKilometre());
        trailReceivedRecord.setCloseType(_contrail.getEndStatus());
        trailReceivedRecord.setUid(_contrail.getUid());
        trailReceivedRecord.setUserName(_contrail.getUserName());
        return trailReceivedRecord;
    }

    /**
     * Builds received-list rows with the same day-header rule as trailRecordsToListVo and copies
     * the end flag. A null info list gives no rows, but the page itself must not be null.
     */
    public TrailReceivedRecordVo acesToVos(ContrailInfoList contrailInfoList) {
        TrailReceivedRecordVo trailReceivedRecordVo = new TrailReceivedRecordVo();
        long date2 = 0;

        List<ReceivedRecordListVo> recordListVos = new ArrayList<>();
        if (contrailInfoList.getContrailInfos() != null) {
            for (ContrailInfo _contrail : contrailInfoList.getContrailInfos()) {

                long date = TimeUtils.getDayOfMilliseconds(_contrail.getBeginTime());
                if (date != date2) {
                    date2 = date;
                    ReceivedRecordListVo vo1 = new ReceivedRecordListVo(TimeUtil2.getDateDes(date));
                    recordListVos.add(vo1);
                }

                TrailReceivedRecord trailRecord = receivedAceToVo(_contrail);
                ReceivedRecordListVo vo2 = new ReceivedRecordListVo(trailRecord);
                recordListVos.add(vo2);

            }
        }
        trailReceivedRecordVo.setReceivedRecords(recordListVos);
        trailReceivedRecordVo.setEnd(contrailInfoList.getIsend());

        return trailReceivedRecordVo;
    }


    /**
     * Returns the same page as a flat TrailRecord list, without header rows.
     */
    public TrailOriginalRdVo acesToOriginalVos(ContrailInfoList contrailInfoList){
        TrailOriginalRdVo vo= new TrailOriginalRdVo();
        vo.setEnd(contrailInfoList.getIsend());
        vo.setTrailRecords(aceToTrailRecordVo(contrailInfoList.getContrailInfos()));

        return vo;
    }

    /**
     * Builds an upload message from a stored row; the org id, uid and user name come from the
     * signed-in account, not from the entity.
     */
    public ContrailInfo dbToAce(TrailRecordEntity trailRecord) {
        ContrailInfo contrailInfo = new ContrailInfo();
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String uid = AccountUtils.getInstance().getUserId();
        // The contrail id is set only when the row already has a nonzero server id, so a row not
        // yet known to the server leaves it unset.
        if (trailRecord.getRecordId() != null && trailRecord.getRecordId() != 0) {
            contrailInfo.setContrailId(trailRecord.getRecordId());
        }
        contrailInfo.setOrgId(orgId);
        contrailInfo.setUid(uid);
        contrailInfo.setUserName(AccountUtils.getInstance().getName());
        contrailInfo.setBeginTime(trailRecord.getStartTime());
        contrailInfo.setEndTime(trailRecord.getEndTime());
        // The start point string must parse to a location here, while an end point that parses to
        // null leaves the end location unset.
        contrailInfo.setBeginLocation(Util.parseLocation(trailRecord.getStartPoint()).getAddress());
        AMapLocation endLocation = Util.parseLocation(trailRecord.getEndPoint());
        if (endLocation != null)
            contrailInfo.setEndLocation(endLocation.getAddress());
        contrailInfo.setKilometre(trailRecord.getDistance());
        // The path and tags are sent as the stored strings, while the share uids are parsed from
        // JSON into a list first.
        contrailInfo.setContrails(trailRecord.getRecordPath());
        contrailInfo.setEndStatus(trailRecord.getCloseType());
        contrailInfo.setContrailTag(trailRecord.getContrailTag());
        contrailInfo.setShareUids(CommonUtils.parseJson(trailRecord.getShareUids(),
                new TypeToken<ArrayList<String>>() {
                }));
        return contrailInfo;
    }


}
