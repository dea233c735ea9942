package com.belrebex.core.eventbus;

import com.belrebex.router.model.IBranchVo;
import java.util.List;

/**
 * A department was picked, or the picked list changed.
 */
public class EventSelectBranch {
    public IBranchVo branchVo;
    public List<IBranchVo> departmentList;
    public boolean isAdd;
    public boolean isNext;
}
