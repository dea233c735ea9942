/*
 * Holds a DiskVo reference that stays null until setDiskVo is called.
 */
package com.belrebex.core.eventbus;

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
