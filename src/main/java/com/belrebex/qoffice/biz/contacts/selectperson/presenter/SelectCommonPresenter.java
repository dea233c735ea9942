/*
 * Builds the row list for one screen of a person picker and hands it to the view's onGetList.
 * getList switches on the fragment's numeric type and calls one loader. Some loaders read data
 * already held by the fragment or a manager and answer at once. Others pass an Observable and a
 * Callback to the base presenter's subscribe, so the view is called later from processData, or
 * shown an error from processError. Each loader wraps users, branches, groups or tag groups in
 * SelectVO rows with a fixed row type, and several put a select-all row first when the rule allows
 * multiple choice.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.AppointBranchesSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCommonPresenter extends BaseRxPresenter<SelectCommonView> {

    /**
     * Dispatches by fragment type. Types 4 and 5 share getMyGroup, which checks the type again,
     * and 13, 14 and 15 all go to getOrg. An unknown type shows an error instead of loading a
     * list.
     */
    public void getList(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        switch (fragmentVO.getFragmentType()) {
            case 11:
                getSelectDetail(fragmentVO, ruleVO);
                break;
            case 4:
            case 5:
                getMyGroup(fragmentVO, ruleVO);
                break;
            case 6:
                getMyGroupDetail(fragmentVO, ruleVO);
                break;
            case 2:
                getCommonContact(fragmentVO, ruleVO);
                break;
            case 7:
                getCommonGroup(fragmentVO, ruleVO);
                break;
            case 8:
                getCommonGroupDetail(fragmentVO, ruleVO);
                break;
            case 10:
                getBranchAppoint(fragmentVO, ruleVO);
                break;
            case 9:
                getBranch(fragmentVO, ruleVO);
                break;
            case 13:
                getOrg(fragmentVO, ruleVO);
                break;
            case 14:
                getOrg(fragmentVO, ruleVO);
                break;
            case 15:
                getOrg(fragmentVO, ruleVO);
                break;
            case 12:
                getSearchDetail(fragmentVO, ruleVO);
                break;
            default:
                getView().showError("不存在当前fragment类型");
                break;
        }
    }

    /**
     * 获取搜索详情
     */
    private void getSearchDetail(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        // Search results are already held by the fragment, so they go to the view unchanged, with
        // no query.
        getView().onGetList(fragmentVO.getList());
    }

    /**
     * 获取选择详情
     */
    private void getSelectDetail(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        // Like getSearchDetail, this returns the fragment's own list with no lookup.
        getView().onGetList(fragmentVO.getList());
    }

    private void getOrg(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
    }

    /**
     * Lists the users and sub-branches of the departments named by the fragment's
     * AppointBranchesSelectable, within the current organization.
     */
    private void getBranchAppoint(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        Observable<EventQueryOrgItems> observable;
        SelectVO selectVO = fragmentVO.getData();
        if (selectVO != null) {
            AppointBranchesSelectable appointBranches = selectVO.getData(AppointBranchesSelectable.class);
            if (!CollectionsUtil.isEmpty(appointBranches.getDepartList())) {
                // a single department id of 0 stands for the whole organization
                if (appointBranches.getDepartList().size() == 1 && appointBranches.getDepartList().get(0) == 0) {
                    observable = ServiceManager.getInstance().getContactManager().queryOrgItems(AccountManager.getInstance().getCurrentOrgId(), 0L);
                } else {
                    // Any other department list is sent whole in one query.
                    observable = ServiceManager.getInstance().getContactManager().queryOrgItems(AccountManager.getInstance().getCurrentOrgId(), appointBranches.getDepartList());
                }
            } else {
                // A missing or empty department list becomes an error Observable, so the failure
                // still reaches processError and the view's showError instead of leaving the view
                // without a reply.
                observable = Observable.error(new AceException("程序出现异常"));
            }
        } else {
            observable = Observable.error(new AceException("程序出现异常"));
        }
        subscribe(observable,
                new Callback<EventQueryOrgItems>() {
                    @Override
                    public void processData(EventQueryOrgItems data) {
                        List<SelectVO> selectList = new ArrayList<>();
                        // The select-all row is added only if at least one user or branch came
                        // back and the rule allows several picks. For example, 2 users, 1 branch
                        // and multiple choice give 4 rows: select-all, the 2 users, then the
                        // branch.
                        if ((CollectionsUtil.isNotEmpty(data.userVoList) || CollectionsUtil.isNotEmpty(data.branchVoList)) && ruleVO.isMultipleChoice()) {
                            selectList.add(new SelectVO(8, new StringSelectable("全选")));
                        }
                        if (CollectionsUtil.isNotEmpty(data.userVoList)) {
                            for (UserVo userVo : data.userVoList) {
                                selectList.add(new SelectVO(5, userVo));
                            }
                        }
                        if (CollectionsUtil.isNotEmpty(data.branchVoList)) {
                            for (BranchVo branchVo : data.branchVoList) {
                                selectList.add(new SelectVO(4, branchVo));
                            }
                        }
                        // The view is called even when the list is empty.
                        getView().onGetList(selectList);
                    }

                    @Override
                    public void processError(Throwable t) {
                        // Runs the base handling first, then maps the error to a message for the
                        // view.
                        super.processError(t);
                        ErrorCodeUtil.handleCommon(t, (errorCode, errorMsg) -> getView().showError(errorMsg));
                    }
                });
    }

    /**
     * Loads one level of the organization tree. A BranchVo in the fragment gives both the
     * organization and department ids; otherwise an OrganizationVo gives only the organization id,
     * with department 0. With neither, both ids stay 0.
     */
    private void getBranch(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        long orgId = 0;
        long branchId = 0;
        // BranchVo is checked first, so it wins if the fragment holds both.
        if (fragmentVO.getRealData(BranchVo.class) != null) {
            BranchVo branchVo = fragmentVO.getRealData(BranchVo.class);
            orgId = branchVo.orgId;
            branchId = branchVo.departmentId;
        } else if (fragmentVO.getRealData(OrganizationVo.class) != null) {
            orgId = fragmentVO.getRealData(OrganizationVo.class).id;
        }

        subscribe(ServiceManager.getInstance().getContactManager().queryOrgItems(orgId, branchId),
                new Callback<EventQueryOrgItems>() {
                    @Override
                    public void processData(EventQueryOrgItems data) {
                        List<SelectVO> selectList = new ArrayList<>();
                        if ((CollectionsUtil.isNotEmpty(data.userVoList) || CollectionsUtil.isNotEmpty(data.branchVoList)) && ruleVO.isMultipleChoice()) {
                            selectList.add(new SelectVO(8, new StringSelectable("全选")));
                        }
                        // Unlike getBranchAppoint, branches come before users here, so the row
                        // order differs between the two screens.
                        if (CollectionsUtil.isNotEmpty(data.branchVoList)) {
                            for (BranchVo branchVo : data.branchVoList) {
                                selectList.add(new SelectVO(4, branchVo));
                            }
                        }
                        if (CollectionsUtil.isNotEmpty(data.userVoList)) {
                            for (UserVo userVo : data.userVoList) {
                                selectList.add(new SelectVO(5, userVo));
                            }
                        }
                        getView().onGetList(selectList);
                    }

                    @Override
                    public void processError(Throwable t) {
                        super.processError(t);
                        ErrorCodeUtil.handleCommon(t, (errorCode, errorMsg) -> getView().showError(errorMsg));
                    }
                });

    }

    /**
     * Reads the tag group's users directly from the fragment, with no query; no select-all row is
     * added.
     */
    private void getCommonGroupDetail(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        if (fragmentVO != null && fragmentVO.getRealData(TagGroupVO.class) != null) {
            TagGroupVO tagGroupVO = fragmentVO.getRealData(TagGroupVO.class);
            List<SelectVO> selectList = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                for (UserVo userVo : tagGroupVO.getTagUsers()) {
                    selectList.add(new SelectVO(5, userVo));
                }
            }
            getView().onGetList(selectList);
        } else {
            // A null fragment, or one without a TagGroupVO, yields a null list, whereas a group
            // with no users yields an empty list; the view must handle both.
            getView().onGetList(null);
        }
    }

    /**
     * Fetches the current organization's tag groups and shows each as a row of type 9, with no
     * select-all row.
     */
    private void getCommonGroup(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        subscribe(TagManager.getInstance().getTagGroupList(AccountManager.getInstance().getCurrentOrgId()),
                new Callback<List<TagGroupVO>>() {
                    @Override
                    public void processData(List<TagGroupVO> data) {
                        List<SelectVO> selectList = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(data)) {
                            for (TagGroupVO tagGroupVO : data) {
                                selectList.add(new SelectVO(9, tagGroupVO));
                            }
                        }
                        getView().onGetList(selectList);
                    }

                    @Override
                    public void processError(Throwable t) {
                        // This handler does not call super.processError, unlike the branch
                        // loaders; it only shows the mapped message.
                        ErrorCodeUtil.handleCommon(t, (errorCode, errorMsg) -> getView().showError(errorMsg));
                    }
                });
    }

    /**
     * Builds rows synchronously from the frequent contacts manager's list, so the view is called
     * before this method returns.
     */
    private void getCommonContact(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        List<FrequentUserVo> lastContacts = ServiceManager.getInstance().getFrequentContactsManager().getFrequentList();
        List<SelectVO> selectList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(lastContacts)) {
            // The select-all row is added only when the frequent list is non-empty and the rule
            // allows multiple choice.
            if (ruleVO.isMultipleChoice()) {
                selectList.add(new SelectVO(8, new StringSelectable("全选")));
            }
            for (FrequentUserVo lastContact : lastContacts) {
                selectList.add(new SelectVO(5, lastContact));
            }
        }
        getView().onGetList(selectList);
    }

    /**
     * Fetches the members of the fragment's GroupVo by its cid. The callback-based
     * getMembersBySelect is wrapped in an Observable so the result can go through subscribe.
     */
    private void getMyGroupDetail(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        if (fragmentVO != null && fragmentVO.getRealData(GroupVo.class) != null) {
            final GroupVo groupVo = fragmentVO.getRealData(GroupVo.class);

            subscribe(Observable.create((ObservableOnSubscribe<List<UserVo>>) emitter -> {
                ServiceManager.getInstance().getConversationManager().getMembersBySelect(String.valueOf(groupVo.cid),
                        new ApiCallback<List<UserVo>>() {
                            @Override
                            public void onDataReceived(List<UserVo> data) {
                                // A null or empty result is emitted as an empty list, so
                                // processData gets a non-null list, and the stream completes after
                                // this one item.
                                emitter.onNext(!CollectionsUtil.isNotEmpty(data) ? Collections.emptyList() : data);
                                emitter.onComplete();
                            }

                            @Override
                            public void onProgress(Object object, int percent) {
                            }

                            @Override
                            public void onException(int errorCode, String errorMsg) {
                                // Failures are passed on as an AceException carrying the
                                // callback's code and message.
                                emitter.onError(new AceException(errorCode, errorMsg));
                            }
                        });
            }), new Callback<List<UserVo>>() {
                @Override
                public void processData(List<UserVo> data) {
                    List<SelectVO> selectList = new ArrayList<>();
                    if (CollectionsUtil.isNotEmpty(data)) {
                        for (UserVo userVo : data) {
                            selectList.add(new SelectVO(5, userVo));
                        }
                    }
                    getView().onGetList(selectList);
                }
            });
        } else {
            // Same null reply as getCommonGroupDetail when no GroupVo is attached.
            getView().onGetList(null);
        }
    }

    /**
     * Loads the cached group list for both fragment types 4 and 5.
     */
    private void getMyGroup(SelectFragmentVO fragmentVO, SelectRuleVO ruleVO) {
        subscribe(ServiceManager.getInstance().getGroupManager().getGroupFromCache(),
                new Callback<List<GroupVo>>() {
                    @Override
                    public void processData(List<GroupVo> data) {
                        List<SelectVO> selectList = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(data)) {
                            for (GroupVo groupVo : data) {
                                // Only type 4 adds group rows of type 6. For type 5 every group is
                                // skipped, so the view receives an empty list.
                                if (fragmentVO.getFragmentType() == 4) {
                                    selectList.add(new SelectVO(6, groupVo));
                                }
                            }
                        }
                        getView().onGetList(selectList);
                    }

                    @Override
                    public void processError(Throwable t) {
                        ErrorCodeUtil.handleCommon(t, (errorCode, errorMsg) -> getView().showError(errorMsg));
                    }
                });
    }
}
