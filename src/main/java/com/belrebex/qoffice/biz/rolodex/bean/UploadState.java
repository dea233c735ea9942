package com.belrebex.qoffice.biz.rolodex.bean;

/**
 * Card lifecycle states; getUploadList stores them as their toString names, so renaming a constant
 * changes the stored values.
 */
public enum UploadState {
    waiting,//等待上传,
    upload,//上传中,
    upload_failed,//上传失败
    upload_succeed,//上传成功
    identified,//识别中,
    identified_succeed,//正常
    identified_failed//识别失败
}
