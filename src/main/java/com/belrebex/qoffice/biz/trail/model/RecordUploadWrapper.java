/*
 * Pairs an integer result code with the TrailRecordEntity it belongs to, so both can be passed on
 * as one value. The class itself gives the code no meaning and checks neither field.
 */
package com.belrebex.qoffice.biz.trail.model;

import com.belrebex.base.core.db.entity.TrailRecordEntity;

public class RecordUploadWrapper {
    private int resultCode;
    private TrailRecordEntity mRecordEntity;

    public RecordUploadWrapper(int code, TrailRecordEntity entity) {
        this.resultCode = code;
        this.mRecordEntity = entity;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public TrailRecordEntity getRecordEntity() {
        return mRecordEntity;
    }

    public void setRecordEntity(TrailRecordEntity mRecordEntity) {
        this.mRecordEntity = mRecordEntity;
    }
}
