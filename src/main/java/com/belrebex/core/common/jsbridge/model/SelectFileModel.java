package com.belrebex.core.common.jsbridge.model;

import com.belrebex.base.core.model.DiskVo;

/**
 * What the user picked for a page: pictures or files by path, or a cloud disk file.
 */
public class SelectFileModel {
    public int type;
    public String[] path;
    public DiskVo diskVo;
}
