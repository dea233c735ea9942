/*
 * Mutable record of a file: the local name, type, size and path, plus the server-side url, ids,
 * md5 and owner. parseJsonObject builds one from a JSON reply with Jsons.fromJson and returns null
 * when parsing throws. parseFile then merges such a reply into an existing local record. Only the
 * server-side fields are merged, and only when they are non-null, so the local name, file type,
 * size, path, type code and download id stay as they were.
 */
package com.belrebex.qoffice.file.model;

/**
 * A file handed between a mini app and the app: local path, size and type, and where it sits in the cloud disk.
 */
public class FileInfo {
    private String fileName;
    private String fileType;
    private long fileSize;
    private String path;
    private String url;
    private String fileId;
    private String nid;
    private String code;
    private String md5;
    private String userId;
    private String orgId;
    /**
     * An int code with no meaning fixed in this class. parseFile never changes it.
     */
    private int type;
    /**
     * The local transfer id. parseFile never overwrites it, so it survives a merge.
     */
    private long downloadId;
    /**
     * A free-form payload. parseFile replaces it whenever the reply carries one.
     */
    private Object data;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The file record in an upload reply, or null when the reply is not one.
     */
    public static FileInfo parseJsonObject(String json) {
        // Any RuntimeException from the parser, such as one from malformed text, becomes a null
        // return, so callers must check the result before use.
        try {
            return com.belrebex.component.util.Jsons.fromJson(json, FileInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Takes the server's side of an uploaded file (where it is and its ids) into this local record.
     */
    public void parseFile(FileInfo uploaded) {
        // A null reply, which parseJsonObject gives for bad JSON, leaves the record untouched.
        if (uploaded == null) {
            return;
        }
        // Each field is copied only when the reply has it. For example, a reply with just url and
        // fileId keeps the earlier nid, code and md5 instead of wiping them.
        if (uploaded.url != null) url = uploaded.url;
        if (uploaded.fileId != null) fileId = uploaded.fileId;
        if (uploaded.nid != null) nid = uploaded.nid;
        if (uploaded.code != null) code = uploaded.code;
        if (uploaded.md5 != null) md5 = uploaded.md5;
        if (uploaded.userId != null) userId = uploaded.userId;
        if (uploaded.orgId != null) orgId = uploaded.orgId;
        if (uploaded.data != null) data = uploaded.data;
    }
}
