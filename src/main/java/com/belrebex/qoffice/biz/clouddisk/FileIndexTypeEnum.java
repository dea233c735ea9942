/*
 * Integer codes naming file categories, held as static constants in a plain class rather than a
 * Java enum.
 */
package com.belrebex.qoffice.biz.clouddisk;

/**
 * Codes 0 to 6 are broad kinds and the office formats start at 11, so the two ranges never
 * overlap.
 */
public class FileIndexTypeEnum {
    /** 全部 */
    public static final int FILE_INDEX_TYPE_ALL = 0;
    /** 文档 */
    public static final int FILE_INDEX_TYPE_WORD = 1;
    /** 图片 */
    public static final int FILE_INDEX_TYPE_PIC = 2;
    /** zip压缩包 */
    public static final int FILE_INDEX_TYPE_ZIP = 3;
    /** 视频 */
    public static final int FILE_INDEX_TYPE_VIDEO = 4;
    /** 音频 */
    public static final int FILE_INDEX_TYPE_AUDIO = 5;
    /** 其他类型 */
    public static final int FILE_INDEX_TYPE_OTHER = 6;
    /** WORD */
    public static final int FILE_INDEX_TYPE_DOC = 11;
    /** XLS */
    public static final int FILE_INDEX_TYPE_XLS = 12;
    /** PPT */
    public static final int FILE_INDEX_TYPE_PPT = 13;
    /** PDF */
    public static final int FILE_INDEX_TYPE_PDF = 14;
}
