/*
 * Groups a department id with lists of branches, users, frequent users and org tree entries; no
 * constructor is declared, so the id starts at 0 and every list starts null.
 */
package com.belrebex.core.eventbus;

import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public class EventQueryOrgItems {
    public long departmentId;
    public List<BranchVo> branchVoList;
    public List<UserVo> userVoList;
    public List<FrequentUserVo> frequentList;

    public List<BaasOrgTreeVo> baasOrgTreeVoList;//我所在的商务互通部门列表
}
