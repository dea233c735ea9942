/*
 * Read-only record of an exported vote result spreadsheet: the vote id, file name, URL and size
 * are fixed by the constructor and exposed only through getters.
 */
package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

/**
 * 导出的投票结果文件
 */
public class VoteFileVo implements Serializable {
    private long voteId;
    private String excelName;
    private String excelUrl;
    private long excelSize;

    public VoteFileVo(long voteId, String excelName, String excelUrl, double excelSize) {
        this.voteId = voteId;
        this.excelName = excelName;
        this.excelUrl = excelUrl;
        // The size arrives as a double and is truncated toward zero, so 1536.9 becomes 1536.
        this.excelSize = (long) excelSize;
    }

    public long getVoteId() {
        return voteId;
    }

    public String getExcelName() {
        return excelName;
    }

    public String getExcelUrl() {
        return excelUrl;
    }

    public long getExcelSize() {
        return excelSize;
    }
}
