/*
 * Data for one album row, filled by MultiManager.getAlbumsPath; bucket_id 0 marks the all-media
 * entry and -1 the video album.
 */
package com.belrebex.qoffice.biz.selector.support;

public class AlbumItem {

    public String  imagepath;      //封面图片路径
    public long    bucket_id;      //文件夹对应id号
    public boolean isVedio;        //是否为视频文件夹
    public String  fileFolderName; //文件夹名称
    public int     count;          //照片数量
    public boolean isChecked;      //是否选中
    public long    image_id;

}
