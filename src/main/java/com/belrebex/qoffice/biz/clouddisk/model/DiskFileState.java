package com.belrebex.qoffice.biz.clouddisk.model;

/**
 * 云盘文件上传/下载状态，value() 存入数据库的 status 字段
 */
public enum DiskFileState {
    FINISHED(0), //完成（服务器返回的文件默认为此状态）
    WAITING(1), //等待
    START(2), //进行中
    STOPPED(3), //暂停
    ERROR(4); //失败

    private final int value;

    DiskFileState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
