/*
 * Holds one album entry built by MultiManager.getAlbumsPath: cover image, folder name, bucket id,
 * item count, plus checked and video flags.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

public class AlbumItem {
    /**
     * 相册封面图片
     */
    public String imagepath;
    /**
     * 封面图片ID
     */
    public long image_id;
    /**
     * 相册名称
     */
    public String fileFolderName;
    public long bucket_id;
    public boolean isChecked;
    public boolean isVedio;
    /**
     * 每相册图片个数
     */
    public int count;
}
