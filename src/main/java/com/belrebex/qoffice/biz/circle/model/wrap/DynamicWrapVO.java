/*
 * Wraps a list of WorkCircleInfo together with the end flag bEnd. Both fields are public, so
 * callers can read or change them without the accessors.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import java.util.List;

/**
 * 工作圈动态返回封装对象
 */
public class DynamicWrapVO {

    public boolean bEnd;
    public List<WorkCircleInfo> infos;

    /**
     * The parameter named end is stored in bEnd; the list reference is kept as passed in.
     */
    public DynamicWrapVO(boolean end, List<WorkCircleInfo> infos) {
        this.bEnd = end;
        this.infos = infos;
    }

    public boolean getbEnd() {
        return bEnd;
    }

    public void setbEnd(boolean bEnd) {
        this.bEnd = bEnd;
    }

    public List<WorkCircleInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<WorkCircleInfo> infos) {
        this.infos = infos;
    }

}
