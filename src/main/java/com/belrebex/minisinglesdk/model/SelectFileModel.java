/*
 * Selection result whose type takes TYPE_PICTURE or TYPE_FILE, alongside a path array and a
 * DiskVo.
 */
package com.belrebex.minisinglesdk.model;

public class SelectFileModel {
    public static final int TYPE_PICTURE = 1;//图片
    public static final int TYPE_FILE = 2;//文件

    public int type;
    public String[] path;
    public DiskVo diskVo;
}
