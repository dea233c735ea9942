/*
 * Declares the trail record service: saving a record locally, reading records from the database,
 * the server or both as Observables, and starting the upload of pending records.
 */
package com.belrebex.qoffice.biz.trail.data;

import android.content.Context;

import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.qoffice.biz.trail.model.TrailOriginalRdVo;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.Observable;

import java.util.List;

/**
 * 出差服务接口
 */
public interface TrailManager {

  void processTrailRecord(Context context);

  TrailRecordEntity save(TrailRecord trailRecord);

  Observable<List<TrailRecord>> getRecordsByDate(long date);

  Observable<TrailRecord> getLatestRecord();

  Observable<TrailOriginalRdVo> getRecordsByLimit(long timestamp, int offset);

  /**
   * The int argument chooses the source: TrailManagerImpl reads the local database when it is 1
   * and the server otherwise.
   */
  Observable<TrailRecord> getRecordById(long recordId, int type);

  TrailRecordEntity getRecordById(long id);

  Observable<TrailReceivedRecordVo> getMyReceivedRecords(long timestamp, int offset, long startTime,
      long endTime);
}
