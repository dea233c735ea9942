/*
 * Serializable pairing of one organization with its branch list and an org type string.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IOrganizationVo;

import java.io.Serializable;
import java.util.List;

public class OrgAndBranchVO implements Serializable {
    public IOrganizationVo organizationVo;
    public List<IBranchVo> branchVos;
    public String orgType;
}
