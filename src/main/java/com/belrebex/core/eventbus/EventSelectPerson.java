/*
 * Collects one selection: a chosen user, branch or org line, user lists, click flags and
 * search-more flags, plus department data for transfers; every field is public and set by the
 * sender.
 */
package com.belrebex.core.eventbus;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.VirtualOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

public class EventSelectPerson {
    public boolean isShare = false;//是否是共享日历选人
    public IUserVo userVo;
    public BranchVo selectBranch;/*当前选择的互通部门*/
    /**
     * selectBaasOrgTreeVo and baasOrgTreeVo are separate fields of the same type, as are the two
     * BaasOrgLineRspDto fields; setting one leaves the other untouched.
     */
    public BaasOrgTreeVo selectBaasOrgTreeVo;
    public BaasOrgLineRspDto selectBaasOrgLineRspDto;

    public long tagId;

    public List<UserVo> userList;
    /**
     * Declared as ArrayList rather than List, so only ArrayList instances can be assigned, as with
     * baasOrgs.
     */
    public ArrayList<UserVo> latestUserList;
    public long departmentId;
    public OrganizationVo orgVo;
    /**
     * Seven click flags share one declaration; all start false, so a receiver sees true only for
     * flags the sender set.
     */
    public boolean isClickFriend, isClickPhone, isClickOtherOrg, isClickCard, isClickGroup, isClickLatestReceiver, isClickTagReceiver;
    public BaasOrgTreeVo baasOrgTreeVo;
    public BaasOrgLineRspDto baasOrgLineRspDto;
    public long groupId;
    public boolean searchMoreUser;//外部搜索更多人
    public boolean searchMoreTrib;//外部搜索更多商务互通
    public boolean searchMoreMobile;//外部手机联系人搜索更多
    public boolean isAdd;
    public boolean searchMoreNetData;//网络查找更多
    public boolean searchMoreDept;//通讯录部门查找更多
    public boolean searchMoreShareUser;//通讯录人员查找更多
    public boolean searchMoreRolodex;//名片夹搜索更多

    public boolean searchMoreFriend;//好友搜索更多
    public BranchVo branchVo;


    //转办转部门数据传递
    public BaasOrgVo baasOrgVo;
    public ArrayList<BaasOrgVo> baasOrgs;
    public VirtualOrgVo virtualOrgVo;
    public int orgLineType;
    public ZBOrgVo zbOrgVo;

    public List<Long> allBranchIdList;
    public long workOrgLineId;
    public long orgId;
    public long allBranchId;

    /**
     * Leaves every field at its default of false, 0 or null.
     */
    public EventSelectPerson() {
    }

    /**
     * Sets only userVo, which is typed as the IUserVo interface rather than UserVo.
     */
    public EventSelectPerson(IUserVo userVo) {
        this.userVo = userVo;
    }
}
