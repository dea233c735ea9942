/*
 * Carries a single DiskVo value through a getter and setter pair; it starts as null.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.base.core.model.DiskVo;

public class CropperEvent {
    DiskVo diskVo;

    public DiskVo getDiskVo() {
        return diskVo;
    }

    public void setDiskVo(DiskVo diskVo) {
        this.diskVo = diskVo;
    }
}
