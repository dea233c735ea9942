/*
 * Copies the used and total sizes from the protocol struct. A null struct leaves both at 0.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

/**
 * 空间容量信息（已用/总量，总量小于0表示不限）
 */
public class DiskStatInfo {
    public long useSize;
    public long totalSize;

    public DiskStatInfo(CloudDiskStatInfo info) {
        if (info != null) {
            useSize = info.getUseSize();
            totalSize = info.getTotalSize();
        }
    }
}
