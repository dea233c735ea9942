/*
 * Turns the protocol's capacity stats into DiskStatInfo objects: one for the personal space and
 * one per org id. The org entries are keyed in a TreeMap, so iteration runs in ascending org id
 * order.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 云盘首页容量信息：个人空间容量和各企业空间容量
 */
public class DiskIndexInfoVo {
    public DiskStatInfo mDiskStatInfo; //我的文件
    public TreeMap<Long, DiskStatInfo> orgInfos = new TreeMap<>(); //企业ID -> 容量

    public DiskIndexInfoVo(CloudDiskStatInfo statInfo, TreeMap<Long, CloudDiskStatInfo> orgStatInfos) {
        mDiskStatInfo = new DiskStatInfo(statInfo);
        // A null org map leaves orgInfos empty rather than null.
        if (orgStatInfos != null) {
            for (Map.Entry<Long, CloudDiskStatInfo> entry : orgStatInfos.entrySet()) {
                orgInfos.put(entry.getKey(), new DiskStatInfo(entry.getValue()));
            }
        }
    }
}
