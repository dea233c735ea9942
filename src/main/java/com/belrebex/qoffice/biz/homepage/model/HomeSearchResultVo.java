/*
 * Pairs two independent hit lists, one of memos and one of workbench entries, with setters only.
 */
package com.belrebex.qoffice.biz.homepage.model;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;

import java.util.List;

/**
 * Local search hits: memos and schedules.
 */
public class HomeSearchResultVo {
    private List<MemoVO> memoResult;
    private List<WorkbenchDetailVo> workbenchResult;

    public void setMemoResult(List<MemoVO> memoResult) {
        this.memoResult = memoResult;
    }

    public void setWorkbenchResult(List<WorkbenchDetailVo> workbenchResult) {
        this.workbenchResult = workbenchResult;
    }
}
