package com.huawei.hwmsdk.model.result;

/**
 * Upload key log info, as the native engine reports it in JSON.
 */
public class UploadKeyLogInfo {
    private String folderName;
    private String fileName;

    public UploadKeyLogInfo setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public String getFolderName() {
        return folderName;
    }

    public UploadKeyLogInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getFileName() {
        return fileName;
    }
}
