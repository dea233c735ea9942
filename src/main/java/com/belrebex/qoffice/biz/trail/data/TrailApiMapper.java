/*
 * Wraps each working-track service call in a cold RxJava Observable, so the blocking client call
 * runs only when something subscribes, and runs again for every new subscription. Each method
 * first runs the connection check. It then has the client fill a fresh result object through an
 * out-parameter and treats a return code of 0 as success. On success the filled object is emitted,
 * followed by completion. uploadRecord reports any other code inside a RecordUploadWrapper, while
 * every other method fails the stream with an AceException carrying that code. The class declares
 * no instance fields, and TrailManagerImpl reaches it through getInstance.
 */
package com.belrebex.qoffice.biz.trail.data;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.workingTrack.CloudDiskResultInfo;
import com.belrebex.protocol.workingTrack.ContrailInfo;
import com.belrebex.protocol.workingTrack.ContrailInfoList;
import com.belrebex.protocol.workingTrack.ContrailLocation;
import com.belrebex.protocol.workingTrack.ContrailParam;
import com.belrebex.protocol.workingTrack.WorkingTrackServiceClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.trail.model.RecordUploadWrapper;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TrailApiMapper extends BaseManager {

  private static volatile TrailApiMapper instance;

  /**
   * Private so that getInstance is the only way to obtain an instance.
   */
  private TrailApiMapper() {
  }

  /**
   * Double-checked lazy init; the field is volatile, so the check outside the lock sees only
   * a fully constructed object.
   */
  public static TrailApiMapper getInstance() {
    if (instance == null) {
      synchronized (TrailApiMapper.class) {
        if (instance == null) {
          instance = new TrailApiMapper();
        }
      }
    }
    return instance;
  }

  /**
   * Fetches one record's detail by its server record id; the client fills contrailInfo in place.
   */
  public Observable<ContrailInfo> loadTrailRecord(long recordId) {
    return Observable.create((ObservableEmitter<ContrailInfo> e) -> {
      // The check is handed the emitter; when it reports no connection the lambda returns here, so
      // no client call is made and nothing more is emitted by this method.
      if (!isThereInternetConnection(e)) {
        return;
      }
      ContrailInfo contrailInfo = new ContrailInfo();
      int result = WorkingTrackServiceClient.get().trackDetails(recordId, contrailInfo);
      if (result == 0) {
        e.onNext(contrailInfo);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * Fetches a page of records shared with the user between startTime and endTime; pageNum is
   * written into the page size, so the offset argument that TrailManagerImpl passes here ends up
   * as the page size.
   */
  public Observable<ContrailInfoList> loadMyReceivedRecord(long orgId, String uid, int pageNum,
      long lastTime, long startTime, long endTime) {
    return Observable.create((ObservableEmitter<ContrailInfoList> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      ContrailInfoList contrailInfoList = new ContrailInfoList();
      ContrailParam contrailParam = new ContrailParam();
      contrailParam.setPageSize(pageNum);
      contrailParam.setOrgId(orgId);
      contrailParam.setLastTime(lastTime);
      contrailParam.setUid(uid);
      contrailParam.setStartTime(startTime);
      contrailParam.setEndTime(endTime);

      int result = WorkingTrackServiceClient.get()
          .findShareTrackListV623(contrailParam, contrailInfoList);
      if (result == 0) {
        e.onNext(contrailInfoList);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * Converts the DB entity to the wire type, uploads it, then changes the same entity in place,
   * which on code 0 receives the server-assigned id from the MutableLong out-parameter. A failure
   * code is not an error here, so one failed upload inside a flatMap does not end the whole upload
   * stream in processTrailRecord.
   */
  public Observable<RecordUploadWrapper> uploadRecord(TrailRecordEntity record) {
    return Observable.create((ObservableEmitter<RecordUploadWrapper> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      ContrailInfo contrailInfo = TrailMapper.INSTANCE.dbToAce(record);
      MutableLong mutableLong = new MutableLong();
      int result = WorkingTrackServiceClient.get().newTrackUpload(contrailInfo, mutableLong);
      if (result == 0) {
        record.setRecordId(mutableLong.get());
        // a record closed on the client (2) is marked as uploaded (3)
        if (record.getCloseType() == TrailRecord.CLOSE_TYPE_FIRST) {
          record.setCloseType(TrailRecord.CLOSE_TYPE_RECORDING);
        }
      }
      // Emitted for every code, success or not; the caller checks getResultCode before saving the
      // entity.
      e.onNext(new RecordUploadWrapper(result, record));
      e.onComplete();
    });
  }


  /**
   * Takes the same paging parameters as loadMyReceivedRecord but no time range;
   * getRecordFromServer maps the result and stores it in the local database.
   */
  public Observable<ContrailInfoList> loadMyRecord(long orgId, String uid, int pageNum,
      long lastTime) {
    return Observable.create((ObservableEmitter<ContrailInfoList> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      ContrailInfoList contrailInfoList = new ContrailInfoList();
      ContrailParam contrailParam = new ContrailParam();
      contrailParam.setPageSize(pageNum);
      contrailParam.setOrgId(orgId);
      contrailParam.setLastTime(lastTime);
      contrailParam.setUid(uid);

      int result = WorkingTrackServiceClient.get().findMyTrackList(contrailParam, contrailInfoList);
      if (result == 0) {
        e.onNext(contrailInfoList);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * 出差记录统计列表
   */
  public Observable<List<ContrailInfo>> getMyTrackListStatistics() {
    // User and organisation ids are read from AccountManager inside the lambda, so they reflect
    // the account that is current at subscription time, not when this method was called.
    return Observable.create((ObservableEmitter<List<ContrailInfo>> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      ArrayList<ContrailInfo> contrailInfos = new ArrayList<>();
      ContrailParam param = new ContrailParam();
      param.setUid(AccountManager.getInstance().getUserId());
      param.setOrgId(AccountManager.getInstance().getCurrentOrgId());

      int result = WorkingTrackServiceClient.get().getMyTrackListStatistics(param, contrailInfos);
      if (result == 0) {
        e.onNext(contrailInfos);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * 获取工作痕迹数据统计列表
   */
  public Observable<List<ContrailInfo>> getShareTrackListStatistics(ContrailParam param) {
    // The caller builds the whole ContrailParam; it is passed through unchanged and the client
    // fills the list.
    return Observable.create((ObservableEmitter<List<ContrailInfo>> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }
      ArrayList<ContrailInfo> contrailInfos = new ArrayList<>();

      int result = WorkingTrackServiceClient.get()
          .getShareTrackListStatistics(param, contrailInfos);
      if (result == 0) {
        e.onNext(contrailInfos);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * 出差记录上传云盘
   */
  public Observable<CloudDiskResultInfo> uploadStatisticsToCloudDisk(ContrailParam param) {
    return Observable.create((ObservableEmitter<CloudDiskResultInfo> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }

      CloudDiskResultInfo cloudDiskResultInfo = new CloudDiskResultInfo();
      int result = WorkingTrackServiceClient.get()
          .uploadStatisticsToCloudDisk(param, cloudDiskResultInfo);
      if (result == 0) {
        e.onNext(cloudDiskResultInfo);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * Follows the same flow as uploadStatisticsToCloudDisk with a different client call; both emit
   * the filled CloudDiskResultInfo once on code 0.
   */
  public Observable<CloudDiskResultInfo> uploadToExcel(ContrailParam param) {
    return Observable.create((ObservableEmitter<CloudDiskResultInfo> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }

      CloudDiskResultInfo cloudDiskResultInfo = new CloudDiskResultInfo();
      int result = WorkingTrackServiceClient.get().uploadToExcel(param, cloudDiskResultInfo);
      if (result == 0) {
        e.onNext(cloudDiskResultInfo);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }


  /**
   * The organisation id is given by the caller rather than read from AccountManager.
   */
  public Observable<List<ContrailLocation>> getCurrentTrackList(long orgId) {
    return Observable.create((ObservableEmitter<List<ContrailLocation>> e) -> {
      if (!isThereInternetConnection(e)) {
        return;
      }

      ArrayList<ContrailLocation> locationList = new ArrayList<>();

      int result = WorkingTrackServiceClient.get().getCurrentTrackListByOrg(orgId, locationList);
      if (result == 0) {
        e.onNext(locationList);
        e.onComplete();
      } else {
        e.onError(new AceException(result));
      }
    });
  }
}
