package com.huawei.hwmsdk.model.result;

/**
 * Upload key log info, as the native engine reports it in JSON.
 */
public class UploadKeyLogInfo {
    private boolean folderName;
    private boolean fileName;

    public UploadKeyLogInfo setFolderName(boolean folderName) {
        this.folderName = folderName;
        return this;
    }

    public boolean getFolderName() {
        return folderName;
    }

    public UploadKeyLogInfo setFileName(boolean fileName) {
        this.fileName = fileName;
        return this;
    }

    public boolean getFileName() {
        return fileName;
    }
}
