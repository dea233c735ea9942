/*
 * Path-based file operations: checking existence, looking up file info, writing or appending text,
 * copying, making and listing directories, removing files and directories, and renaming.
 */
package com.huawei.hwmfoundation.utils.file;

import java.io.File;

/**
 * File operations on paths.
 */
public interface IFile {
    boolean isExist(String filePath);

    FileInfo getFileinfo(String filePath);

    boolean writeFile(String path, String data, String filename, boolean append);

    void copyFile(String strsource, String strdest);

    boolean mkDir(String path, boolean recursive);

    File[] listDir(String path);

    void rmFile(String file);

    void rmDir(String path, boolean recursive);

    void rename(String sourceFile, String destFile);
}
