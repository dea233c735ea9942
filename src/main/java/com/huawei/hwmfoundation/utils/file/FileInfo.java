/*
 * Mutable description of a file's name, size and suffix; each setter returns the same object, so
 * all values can be set in one chained expression.
 */
package com.huawei.hwmfoundation.utils.file;

/**
 * File info.
 */
public class FileInfo {
    private String name;
    private long size;
    private String suffix;

    public FileInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public FileInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public long getSize() {
        return size;
    }

    public FileInfo setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public String getSuffix() {
        return suffix;
    }
}
