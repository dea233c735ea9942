/*
 * Implements TrailManager on top of a private DbTrailManager for local storage and the
 * TrailApiMapper singleton for the server, converting between TrailRecord, TrailRecordEntity and
 * ContrailInfo. Reads return Observables: some come from the database, some from the server, and
 * getRecordsByLimit emits a database page followed by a server page that is also written back into
 * the database. processTrailRecord uploads pending records, closing abnormal ones first when
 * TrailService is not running. It stores each entity whose upload returns code 0, and a guard flag
 * keeps one upload pass running at a time.
 */
package com.belrebex.qoffice.biz.trail.data;

import android.content.Context;

import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.trail.Util;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;
import com.belrebex.qoffice.biz.trail.model.TrailOriginalRdVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差服务实现类
 */
public class TrailManagerImpl implements TrailManager {

  private static volatile TrailManagerImpl instance;
  private final DbTrailManager mDbTrailManager;
  /**
   * Stays true from the start of an upload pass until its stream terminates or is disposed
   * (doFinally); while it is set, processTrailRecord returns at once.
   */
  private boolean isProcess = false;


  public static TrailManagerImpl getInstance() {
    if (instance == null) {
      synchronized (TrailManagerImpl.class) {
        if (instance == null) {
          instance = new TrailManagerImpl();
        }
      }
    }
    return instance;
  }


  private TrailManagerImpl() {
    mDbTrailManager = new DbTrailManager();
  }

  /**
   * 保存出差记录
   */
  @Override
  public TrailRecordEntity save(TrailRecord trailRecord) {
    // Builds a fresh entity rather than loading the stored one, so every column is rewritten from
    // trailRecord; a zero id is not copied, leaving the entity's id unset for insertOrReplace.
    TrailRecordEntity trailRecordEntity = new TrailRecordEntity();
    if (trailRecord.getId() != 0) {
      trailRecordEntity.setId(trailRecord.getId());
    }
    trailRecordEntity.setStartTime(trailRecord.getStartTime());
    trailRecordEntity.setEndTime(trailRecord.getEndTime());
    trailRecordEntity.setCurrentTime(trailRecord.getCurrentTime());
    trailRecordEntity.setStartPoint(Util.amapLocationToString(trailRecord.getStartPoint()));
    trailRecordEntity.setEndPoint(Util.amapLocationToString(trailRecord.getEndPoint()));
    trailRecordEntity.setCurrentPoint(Util.amapLocationToString(trailRecord.getCurrentPoint()));
    trailRecordEntity.setDate(trailRecord.getDate());
    trailRecordEntity.setRecordPath(Util.getPathLineString(trailRecord.getPathPoints()));
    trailRecordEntity.setDistance(trailRecord.getDistance());
    trailRecordEntity.setShareUids(CommonUtils.toJson(trailRecord.getShareUids()));
    trailRecordEntity.setRecordId(trailRecord.getRecordId());
    trailRecordEntity.setContrailTag(CommonUtils.toJson(trailRecord.getContrailTag()));
    trailRecordEntity.setCloseType(trailRecord.getCloseType());
    long id = mDbTrailManager.insertOrReplace(trailRecordEntity);
    // The returned id is written back into both objects, so a later save of the same TrailRecord
    // passes this id to insertOrReplace.
    trailRecord.setId(id);
    trailRecordEntity.setId(id);
    return trailRecordEntity;
  }

  @Override
  public Observable<List<TrailRecord>> getRecordsByDate(long date) {
    // Copies only the date, times, points and path from each entity; id, distance, share uids,
    // record id, tags and close type are not set on the result.
    return mDbTrailManager.getRecordsByDate(date).map(trailRecordEntities -> {
      if (!CollectionsUtil.isEmpty(trailRecordEntities)) {
        List<TrailRecord> records = new ArrayList<>(trailRecordEntities.size());
        for (TrailRecordEntity entity : trailRecordEntities) {
          TrailRecord trailRecord = new TrailRecord();
          trailRecord.setDate(entity.getDate());
          trailRecord.setStartTime(entity.getStartTime());
          trailRecord.setEndTime(entity.getEndTime());
          trailRecord.setCurrentTime(entity.getCurrentTime());
          trailRecord.setStartPoint(Util.parseLocation(entity.getStartPoint()));
          trailRecord.setEndPoint(Util.parseLocation(entity.getEndPoint()));
          trailRecord.setCurrentPoint(Util.parseLocation(entity.getCurrentPoint()));
          trailRecord.setPathPoints(Util.parseLocations(entity.getRecordPath()));
          records.add(trailRecord);
        }
        return records;
      } else {
        // An empty result maps to an empty list.
        return new ArrayList<TrailRecord>();
      }
    });
  }

  @Override
  public Observable<TrailRecord> getLatestRecord() {
    return mDbTrailManager.getLatestRecord().map(trailRecordEntity -> {
      if (trailRecordEntity != null) {
        return TrailMapper.INSTANCE.dbToVo(trailRecordEntity);
      }
      return null;
    });
  }

  @Override
  public Observable<TrailOriginalRdVo> getRecordsByLimit(long timestamp, int offset) {

    // concat subscribes to the server Observable only after the database one completes, so the
    // subscriber receives the local page first and the server page second; if the database read
    // fails, the server is never queried.
    return Observable
        .concat(getRecordFromDb(timestamp, offset), getRecordFromServer(timestamp, offset));

  }

  @Override
  public Observable<TrailRecord> getRecordById(long recordId, int closeType) {
    // closeType 1 looks the record up by local id in the database; any other value treats the id
    // as a server record id and loads it remotely, e.g. closeType 3 goes to loadTrailRecord.
    return (closeType == 1) ? mDbTrailManager.getRecordById(recordId).map(trailRecordEntity -> TrailMapper.INSTANCE.dbToVo(trailRecordEntity))
        : TrailApiMapper.getInstance().loadTrailRecord(recordId).map(trailRecord -> TrailMapper.INSTANCE.aceToVo(trailRecord));
  }

  @Override
  public TrailRecordEntity getRecordById(long id) {
    return mDbTrailManager.getRecordById1(id);
  }

  @Override
  public Observable<TrailReceivedRecordVo> getMyReceivedRecords(long timestamp, int offset, long startTime, long endTime) {
    long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
    String userId = AccountUtils.getInstance().getUserId();
    // offset is passed as pageNum, which TrailApiMapper writes into the page size, and timestamp
    // becomes lastTime.
    return TrailApiMapper.getInstance().loadMyReceivedRecord(currentOrgId,userId, offset, timestamp, startTime, endTime).map(list -> TrailMapper.INSTANCE.acesToVos(list));
  }

  private Observable<TrailOriginalRdVo> getRecordFromDb(long timestamp, int offset) {
    return mDbTrailManager.getRecordsByLimit(timestamp, offset).map(trailRecordEntities -> {
      List<TrailRecord> trailRecords = TrailMapper.INSTANCE.dbsToVos(trailRecordEntities);
      boolean isEnd = false;
      // isEnd is true for any size other than 51: 20 mapped records give true, while exactly 51
      // give false.
      if (trailRecords.size() != 51) {
        isEnd = true;
      }
      TrailOriginalRdVo trailOriginalRdVo = new TrailOriginalRdVo();
      trailOriginalRdVo.setEnd(isEnd);
      trailOriginalRdVo.setTrailRecords(trailRecords);
      return trailOriginalRdVo;
    }).compose(TransformUtils.schedule());
  }

  private Observable<TrailOriginalRdVo> getRecordFromServer(long timestamp, int offset) {
    long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
    String userId = AccountUtils.getInstance().getUserId();
    return TrailApiMapper.getInstance().loadMyRecord(currentOrgId,userId, offset, timestamp).map(contrailInfoList -> {
      TrailOriginalRdVo vo = TrailMapper.INSTANCE.acesToOriginalVos(contrailInfoList);
      List<TrailRecordEntity> trailRecordEntities = TrailMapper.INSTANCE.vosToDbs(vo.getTrailRecords());
      // Server records are converted back to entities and batch-inserted before the VO is emitted,
      // so the local database already holds them when the subscriber sees the page.
      mDbTrailManager.batchInsert(trailRecordEntities);
      return vo;
    }).compose(TransformUtils.schedule());
  }



  // ----- 出差记录上报 ----
  @Override
  public synchronized void processTrailRecord(Context context) {
    // Together with synchronized, this makes a call that arrives while a previous pass is still
    // running return without starting another.
    if (isProcess) {
      return;
    }
    isProcess = true;
    // Without a running TrailService, abnormal records are closed and uploaded first, then the
    // not-uploaded ones, because concat waits for the first stream to complete; with the service
    // running, only not-uploaded records are sent and abnormal ones stay untouched.
    if (!CommonUtils.isServiceRunning(context, TrailService.class.getName())) {
      //异常及未上传的出差记录上传
      Observable.concat(getAbnormalWrapper(), getNotUploadWrapper()).doFinally(() -> isProcess = false).subscribe(recordUploadWrapper -> {
        // Code 0 means uploadRecord has already set the server record id, and possibly the close
        // type, on the entity, so saving it persists those changes; failed uploads are not saved
        // here.
        if (recordUploadWrapper.getResultCode() == 0) {
          mDbTrailManager.insertOrReplace(recordUploadWrapper.getRecordEntity());
        }
      });
    }else {
      getNotUploadWrapper().doFinally(() -> isProcess = false).subscribe(recordUploadWrapper -> {
        if (recordUploadWrapper.getResultCode() == 0) {
          mDbTrailManager.insertOrReplace(recordUploadWrapper.getRecordEntity());
        }
      });
    }
  }

  private Observable<RecordUploadWrapper> getNotUploadWrapper() {

    // Each stored entity becomes its own emission and its own upload, and flatMap merges the
    // resulting wrappers into one stream.
    return mDbTrailManager.getNotUploadRecords().flatMap(Observable::fromIterable)
        .flatMap(trailRecordEntity -> TrailApiMapper.getInstance().uploadRecord(trailRecordEntity))
        .compose(TransformUtils.taskSchedule());
  }

  private Observable<RecordUploadWrapper> getAbnormalWrapper() {

    return mDbTrailManager.getAbnormalRecords().flatMap(Observable::fromIterable)
        .map(trailRecordEntity -> {
          // Runs before the upload, so the entity is closed and saved locally even when the upload
          // then fails.
          processAbnormalEntity(trailRecordEntity);
          return trailRecordEntity;
        }).flatMap(
            trailRecordEntity -> TrailApiMapper.getInstance().uploadRecord(trailRecordEntity))
        .compose(TransformUtils.taskSchedule());
  }

  private void processAbnormalEntity(TrailRecordEntity trailRecordEntity) {
    // Closes the record at its last known time and point, recomputes the distance from the stored
    // path, saves it at once and sets the trail_is_show_abnormal preference to true.
    trailRecordEntity.setEndTime(trailRecordEntity.getCurrentTime());
    trailRecordEntity.setEndPoint(trailRecordEntity.getCurrentPoint());
    trailRecordEntity.setCloseType(TrailRecord.CLOSE_TYPE_ABNORMAL);
    trailRecordEntity.setDistance(Util.getDistance(Util.parseLocations(trailRecordEntity.getRecordPath())));
    mDbTrailManager.insertOrReplace(trailRecordEntity);
    SharePrefsManager.getInstance().putBoolean("trail_is_show_abnormal", true);
  }
}
