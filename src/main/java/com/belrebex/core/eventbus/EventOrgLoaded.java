package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import java.util.List;

/**
 * The organisation structure was loaded; isSuccess is false when loading failed.
 */
public class EventOrgLoaded {
    public boolean isSuccess = true;
    public List<OrgAndBranchVO> orgList;
    public long departmentId;
    public List<BranchVo> branchVoList;
    public List<UserVo> userVoList;
}
