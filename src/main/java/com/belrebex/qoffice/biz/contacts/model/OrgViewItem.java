/*
 * Public-field row holder that can carry a branch, company, user, organization or one of three
 * org-service objects, plus type, size, title, a selection flag and org type; nothing here links
 * these fields.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;

public class OrgViewItem {

    public int type;
    public int size;
    public String title;
    public BranchVo branchVo;
    public CompanyVo companyVo;
    public UserVo userVo;
    public boolean isSelected;
    public OrganizationVo organizationVo;
    public int orgType;

    public BaasOrgVo baasOrgVo;
    public BaasOrgLineRspDto baasOrgLineRspDto;
    public BaasOrgTreeVo baasOrgTreeVo;
}
