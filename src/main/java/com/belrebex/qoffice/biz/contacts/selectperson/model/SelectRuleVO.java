/*
 * Holds the whole selection state for the person picker. The constructor reads the intent extras
 * to fix the selection limit, the preselected users and branches, the forbidden users and how the
 * current user is handled. Chosen items are kept in four sets by type: branch, tag, group and
 * user. handleSelect routes each item through addSelectVO or removeSelectVO, which apply the
 * forbidden and must-select rules. Every change clears the cached user count and the cached
 * display list, and their getters rebuild them on demand.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model;

import android.content.Intent;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.AppointBranchesSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectRuleVO {

    public static final int MODE_MULTIPLE = 0;// 默认可以多选
    public static final int MODE_SINGLE = 1; // 单选

    /**
     * Used for localized strings and for showing the over-limit error.
     */
    private SelectPersonNewActivity activity;
    private Intent intent;
    /**
     * Cached result of getSelectListForShow; null means it must be rebuilt.
     */
    private List<SelectVO> selectDetailFragmentList;

    private int mNeedType;
    private int mBizType;
    /**
     * 模式：多选还是单选
     *
     */
    private int mMode;
    /**
     * 最大选择数
     *
     */
    private int maxCount;

    /**
     * 已选中的 部门信息
     */
    private Set<SelectVO> mBranchSelectSet = new HashSet<>();
    /**
     * 已选中的 标签信息
     */
    private Set<SelectVO> mTagSelectSet = new HashSet<>();
    /**
     * 已选中的 群组信息
     */
    private Set<SelectVO> mGroupSelectSet = new HashSet<>();
    /**
     * 已选中的 用户信息
     */
    private Set<SelectVO> mUserSelectSet = new HashSet<>();
    /**
     * 必须选中的 人员
     */
    private Set<SelectVO> mMustSelectSet = new HashSet<>();
    /**
     * 必须排除的 人员
     */
    private Set<SelectVO> mForbidSelectSet = new HashSet<>();
    /**
     * 需要删除的人员Set
     */
    private Set<SelectVO> mCancelSelectUserSet = new HashSet<>();
    /**
     * 已选择的用户数量
     */
    private int selectUserCount = -1;
    /**
     * When this is 0, preselected users and branches from the intent also go into mMustSelectSet,
     * which locks them as selected.
     */
    private int defaultType;//默认操作类型
    /**
     * 是否需要选中自己
     *     0 默认不做操作
     *     1 去除自己
     *     2 必须选中自己
     *     3 选中自己
     */
    private int selectMeType;


    public SelectRuleVO(SelectPersonNewActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
        mNeedType=intent.getIntExtra("needType", 1);
        mBizType=intent.getIntExtra("bizType", 0);
        // Only a count of exactly 1 is kept. For example, a count of 10, or the default of 500,
        // becomes Integer.MAX_VALUE, so multiple mode has no practical limit.
        maxCount=intent.getIntExtra("count", 500);
        if (maxCount != 1) {
            maxCount = Integer.MAX_VALUE;
        }
        defaultType =intent.getIntExtra("defaultType", 0);
        ////////////////////////////////////////////////
        // 设置两类参数的数据
        ////////////////////////////////////////////////
        List<IUserVo> list = (List<IUserVo>) IntentWrapper.getExtra(intent,"selectedList1");
        // The list from "selectedList1" is extended in place with "selectedList", so both keys
        // feed one loop.
        List<IUserVo> userOutSidevoIdsOutSide = (List<IUserVo>) IntentWrapper.getExtra(intent,"selectedList");

        //默认必选人员
        if (list == null) {
            list = new ArrayList<>();
        }
        if (CollectionsUtil.isNotEmpty(userOutSidevoIdsOutSide)){
            list.addAll(userOutSidevoIdsOutSide);
        }

        if (CollectionsUtil.isNotEmpty(list)) {
            for (IUserVo vo : list) {
                // mForbidSelectSet is still empty at this point, because it is filled further
                // down. The forbid check inside addSelectVO therefore does not drop these
                // preselected users.
                SelectVO selectVO = new SelectVO(5, vo);
                addSelectVO(selectVO);
                // Must-selected items make canSelect return false, and removeSelectVO ignores
                // them, so they cannot be deselected.
                if (defaultType == 0) {
                    mMustSelectSet.add(selectVO);
                }
            }
        }
        //默认必选部门
        List<IBranchVo> branchIds = (List<IBranchVo>) IntentWrapper.getExtra(intent,"selectedBranchList1");
        List<IBranchVo> branchIdsOutSide = (List<IBranchVo>) IntentWrapper.getExtra(intent,"selectedBranchList");
        if (branchIds == null) {
            branchIds = new ArrayList<>();
        }
        if (CollectionsUtil.isNotEmpty(branchIdsOutSide)){
            branchIds.addAll(branchIdsOutSide);
        }
        if (CollectionsUtil.isNotEmpty(branchIds)) {
            for (IBranchVo vo : branchIds) {
                SelectVO selectVO = new SelectVO(4, vo);
                addSelectVO(selectVO);
                if (defaultType == 0) {
                    mMustSelectSet.add(selectVO);
                }
            }
        }
        //默认不可选人员
        List<IUserVo> unableIds = (List<IUserVo>) IntentWrapper.getExtra(intent,"unableList1");
        List<IUserVo> userOut = (List<IUserVo>) IntentWrapper.getExtra(intent,"unableList");
        if (unableIds == null) {
            unableIds = new ArrayList<>();
        }
        if (CollectionsUtil.isNotEmpty(userOut)){
            unableIds.addAll(userOut);
        }
        if (CollectionsUtil.isNotEmpty(unableIds)) {
            for (IUserVo vo : unableIds) {
                SelectVO selectVO = new SelectVO(5, vo);
                // Forbidden users are only recorded here. addSelectVO later rejects them, and
                // pureSet strips them out.
                mForbidSelectSet.add(selectVO);
            }
        }

        UserVo user = new UserVo(Long.valueOf(AccountManager.getInstance().getUserId()), AccountManager.getInstance().getName());
        selectMeType =intent.getIntExtra("selectMeType", 0);
        // Cases 2 and 3 add the user straight to mUserSelectSet, skipping addSelectVO. This is
        // fine at construction time because both caches are still unset.
        switch (selectMeType) {
            case 1:
                //去除自己
                mForbidSelectSet.add(new SelectVO(5, user));
                break;
            case 2:
                //必须选中自己
                mMustSelectSet.add(new SelectVO(5, user));
                mUserSelectSet.add(new SelectVO(5, user));
                break;
            case 3:
                //选中自己
                mUserSelectSet.add(new SelectVO(5, user));
                break;
            default:
                //默认不处理
                break;
        }



        // 设置mode
        mMode = maxCount == 1 ? MODE_SINGLE : MODE_MULTIPLE;
    }

    /**
     * Checks in priority order. A nonzero orgId gives type 9 wrapping that organization; otherwise
     * a non-empty "depart" list gives type 10 with the appointed branches; otherwise the result is
     * type 1.
     */
    public SelectFragmentVO getFirstFragmentVO(){
        long orgId = intent.getLongExtra("orgId", 0);
        if(orgId!=0){
            OrganizationVo vo = AccountManager.getInstance().getOrganization(orgId);
            return new SelectFragmentVO(9,new SelectVO(3,vo));
        }
        ArrayList branchVos= (ArrayList) intent.getSerializableExtra("depart");
        if(CollectionsUtil.isNotEmpty(branchVos)){
            return new SelectFragmentVO(10,activity.getString(R.string.select_person),new SelectVO(new AppointBranchesSelectable(branchVos)));
        }
        return new SelectFragmentVO(1, activity.getString(R.string.select_person));
    }

    /**
     * 是否需要返回选中的用户列表
     * @return 默认不返回
     */
    public boolean shouldBackUsers(){
       return intent.getBooleanExtra("returnUser", false);
    }

    /**
     * fragmentVO is not consulted. Forbidden items and must-selected items both report false, so
     * locked selections cannot be toggled.
     */
    public boolean canSelect(SelectVO vo,SelectFragmentVO fragmentVO){
        if(mForbidSelectSet.contains(vo)){
            return false;
        }
        if(mMustSelectSet.contains(vo)){
            return false;
        }

        return true;
    }

    /**
     * Dispatches on the type string to the matching set; any other type counts as not selected.
     */
    public boolean isSelect(SelectVO vo){
        if ("user".equals(vo.getType())) {
            return mUserSelectSet.contains(vo);
        } else if ("branch".equals(vo.getType())) {
            return mBranchSelectSet.contains(vo);
        } else if ("tag".equals(vo.getType())) {
            return mTagSelectSet.contains(vo);
        } else if ("group".equals(vo.getType())) {
            return mGroupSelectSet.contains(vo);
        }
        return false;
    }



    /**
     * 判断是否是多选模式
     * @return true 多选
     */
    public boolean isMultipleChoice() {
        return mMode == MODE_MULTIPLE;
    }

    /**
     * 响应选择/取消选择操作
     * @param select true 选择
     */
    public void handleSelect(List<SelectVO> vos,boolean select){
        // Deselection removes every item. Selection checks the count before each add and stops at
        // the first overflow, so items after it are skipped. For example, with maxCount 1 and one
        // user already selected, 1 >= 1 triggers the error and nothing is added. With zero
        // selected, however, a branch of 50 users passes the check and the count becomes 50.
        for (SelectVO vo : vos) {
            if (!select) {
                removeSelectVO(vo);
            } else {
                // 选中的话
                if (getSelectUserCount() >= maxCount) {
                    activity.showError("已超过最大数量");
                    break;
                }
                addSelectVO(vo);
            }
        }
    }



    /**
     * Both caches are derived from the four sets, so every change to those sets must reset them.
     */
    private void invalidCache(){
        selectUserCount = -1;
        selectDetailFragmentList = null;
    }

    /**
     * 往cache里面添加一个人员或者集合
     * @param vo vo
     */
    private void addSelectVO(SelectVO vo) {
        // Forbidden items are rejected before routing. An unknown type is stored nowhere, but the
        // caches are still reset.
        if(mForbidSelectSet.contains(vo)){
            return;
        }
        if ("user".equals(vo.getType())) {
            mUserSelectSet.add(vo);
        } else if ("branch".equals(vo.getType())) {
            mBranchSelectSet.add(vo);
        } else if ("tag".equals(vo.getType())) {
            mTagSelectSet.add(vo);
        } else if ("group".equals(vo.getType())) {
            mGroupSelectSet.add(vo);
        }
        invalidCache();
    }

    private void removeSelectVO(SelectVO vo){
        // Must-selected items are never removed.
        if(mMustSelectSet.contains(vo)){
            return;
        }
        if ("user".equals(vo.getType())) {
            // A user goes into mCancelSelectUserSet only if it was actually selected. Selecting
            // that user again later leaves the record in place.
            if(mUserSelectSet.contains(vo)){
                //将需要删除的人员记录
                mCancelSelectUserSet.add(vo);
                mUserSelectSet.remove(vo);
            }
        } else if ("branch".equals(vo.getType())) {
            mBranchSelectSet.remove(vo);
        } else if ("tag".equals(vo.getType())) {
            mTagSelectSet.remove(vo);
        } else if ("group".equals(vo.getType())) {
            mGroupSelectSet.remove(vo);
        }
        invalidCache();
    }


    public int getMaxCount(){
        return maxCount;
    }

    public int getBizType(){
        return mBizType;
    }

    /**
     * This uses strict > while handleSelect blocks at >=. With maxCount 1, exactly one selected
     * user is not over the limit.
     */
    public boolean isOverMax(){
        //超过最大
        return getSelectUserCount() > maxCount;
    }

    /**
     * The result is cached until the next change. It sums each branch's userCounts, each group's
     * memberCount and each tag's user list size, then adds the individual users; data that comes
     * back null adds 0. People are not deduplicated, so branch 12 + group 8 + 3 users gives 23
     * even if some are the same person.
     */
    public int getSelectUserCount() {
        if(selectUserCount>=0){
            return selectUserCount;
        }
        selectUserCount = 0;
        for (SelectVO vo : mBranchSelectSet) {
            BranchVo branchVo = vo.getData( BranchVo.class);
            if (branchVo != null) {
                selectUserCount += branchVo.userCounts;
            }
        }
        for (SelectVO vo : mGroupSelectSet) {
            GroupVo groupVo = vo.getData(GroupVo.class);
            if (groupVo != null) {
                selectUserCount += groupVo.memberCount;
            }
        }
        for (SelectVO vo :mTagSelectSet) {
            TagGroupVO tagVo = vo.getData(TagGroupVO.class);
            int tagCnt = 0;
            if (tagVo != null) {
                if (tagVo.getTagUsers() != null) {
                    tagCnt = tagVo.getTagUsers().size();
                }
            }
            selectUserCount += tagCnt;
        }
        selectUserCount += mUserSelectSet.size();
        return selectUserCount;
    }

    public int getBranchSetSize(){
        return mBranchSelectSet.size();
    }

    public int getTagSetSize(){
        return  mTagSelectSet.size();
    }

    public int getGroupSetSize(){
        return mGroupSelectSet.size();
    }

    public int getUserSetSize(){
        return mUserSelectSet.size();
    }

    public int getAllSetSize(){
        return getBranchSetSize() + getTagSetSize() + getGroupSetSize() + getUserSetSize();
    }

    /**
     * Each non-empty set is preceded by a type-1 header row, in the order branches, groups, tags,
     * users. Order within a section follows HashSet iteration. The cached list itself is returned,
     * so callers share it until the next change.
     */
    public List<SelectVO> getSelectListForShow() {
        if(selectDetailFragmentList !=null){
            return selectDetailFragmentList;
        }
        selectDetailFragmentList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(mBranchSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(1, new StringSelectable("内设机构")));
            selectDetailFragmentList.addAll(mBranchSelectSet);
        }
        if (CollectionsUtil.isNotEmpty(mGroupSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(1, new StringSelectable("群组")));
            selectDetailFragmentList.addAll(mGroupSelectSet);
        }
        if (CollectionsUtil.isNotEmpty(mTagSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(1, new StringSelectable("常用组")));
            selectDetailFragmentList.addAll(mTagSelectSet);
        }
        if (CollectionsUtil.isNotEmpty(mUserSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(1, new StringSelectable("人员")));
            selectDetailFragmentList.addAll(mUserSelectSet);
        }
        return selectDetailFragmentList;
    }


    /**
     * The capacity is the sum of the four set sizes, which is an upper bound on the size of the
     * union.
     */
    private Set<SelectVO> getAllSelectSet(){
        Set<SelectVO> allSet = new HashSet<>(getAllSetSize());
        allSet.addAll(mBranchSelectSet);
        allSet.addAll(mTagSelectSet);
        allSet.addAll(mGroupSelectSet);
        allSet.addAll(mUserSelectSet);
        return allSet;
    }

    /**
     * This and the getters below return the live sets. Changing them directly bypasses
     * invalidCache, so the cached count and display list would not be reset.
     */
    public Set<SelectVO> getMustSelectSet() {
        return mMustSelectSet;
    }

    public Set<SelectVO> getCancelSelectUserSet() {
        return mCancelSelectUserSet;
    }

    public Set<SelectVO> getBranchSelectSet() {
        return mBranchSelectSet;
    }

    public Set<SelectVO> getTagSelectSet() {
        return mTagSelectSet;
    }

    public Set<SelectVO> getGroupSelectSet() {
        return mGroupSelectSet;
    }

    public Set<SelectVO> getUserSelectSet() {
        return mUserSelectSet;
    }

    /**
     * An empty or null set is contained trivially. If otherSet holds more items than the four sets
     * combined, it cannot be a subset, so the union is never built.
     */
    public boolean containAll(Set<SelectVO> otherList){
        if(CollectionsUtil.isEmpty(otherList)){
            return true;
        }

        if(otherList.size()>getAllSetSize()){
            return false;
        }

        return getAllSelectSet().containsAll(otherList);
    }

    /**
     * Keeps only user, branch, tag and group items, so any other type, such as a header row, is
     * dropped; forbidden items are then removed. An empty list gives an empty set.
     */
    public Set<SelectVO> pureSet(List<SelectVO> otherList){
        Set<SelectVO> pureSet = new HashSet<>(otherList.size());
        for (SelectVO vo : otherList) {
            if ("user".equals(vo.getType()) || "branch".equals(vo.getType()) || "tag".equals(vo.getType())  || "group".equals(vo.getType())) {
                pureSet.add(vo);
            }

        }
        pureSet.removeAll(mForbidSelectSet);
        return pureSet;
    }
}
