/*
 * A FrameLayout page that browses the corporate directory in one of two modes chosen by pageType:
 * a department view with a breadcrumb, or an external-contacts list with letter section headers
 * and a side-bar index. In the department view, each child department's member count is fetched
 * first; its rows are sorted ahead of the people, whose rows then load 200 at a time as the user
 * nears the end of the list, and the combined list is cached per department code in
 * ContactUtil.deptDataCache. enterpriseContacttModels is the adapter's backing list, rebuilt in
 * place from enterpriseContactDeptModels and enterpriseContactDataModels, and isInLoadingAll keeps
 * page requests from overlapping. The host sets the page type, add-contact mode and listeners
 * before calling showEnterprise or showEnterpriseExternal, and closing the page clears all of this
 * state. In add-contact mode, row and select-all actions go to ContactViewListener instead of
 * opening details.
 */
package com.huawei.contact.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmbiz.contact.CorporateContactSearchConstant;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.DepartmentTreeInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoSearchResultModel;
import com.huawei.hwmbiz.contact.cache.model.DepartmentInfoModel;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.presentation.view.component.SectionDecoration;
import com.huawei.hwmconf.presentation.view.component.SideBar;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as its own click listener for the back, search and select-all views wired in init.
 */
public class EnterpriseContact
        extends FrameLayout
        implements View.OnClickListener {
    private static final String TAG = EnterpriseContact.class.getSimpleName();

    /**
     * Host activity resolved from the constructor context; when it is null, init returns before
     * inflating, so every view field stays null.
     */
    BaseActivity mContext;

    private ContactViewListener mListener;

    /**
     * Chooses between picking attendees and plain browsing: it disables swipe refresh, shows
     * select-all, routes search to the listener and picks which ContactUtil conversion builds the
     * rows.
     */
    private boolean isAddContact;

    /**
     * Scope passed to every paged person query made by searchEnterprise.
     */
    private CorporateContactSearchConstant.CorporateContactSearchScope searchScope =
            CorporateContactSearchConstant.CorporateContactSearchScope.ALL;

    /**
     * True while department counts are loading or a page request is in flight; onScrolled asks for
     * no page while it is set, and refreshSearchData or a failed search clears it.
     */
    private boolean isInLoadingAll = false;

    private SwipeRefreshLayout swipeRefreshLayout;

    private View enterprisePageBack;

    private ImageView enterprisePageBackImageView;

    private TextView enterprisePageBackText;

    private View enterprisePageSearch;

    private RecyclerView contactPageList;

    /**
     * Breadcrumb of the current department's ancestors; tapping a tab reports that department's
     * code through callback.onItemClicked.
     */
    private BreadCrumbsView deptCodesTabView;

    /**
     * The soft keyboard is hidden before any action. For select-all, the flag flips and the box
     * shows the new state at once; the callback then confirms it, or onFailed resets both to
     * unchecked.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    @Throttle
    public void onClick(View view) {
        if (mContext != null) {
            mContext.hideSoftInput();
        }
        switch (view.getId()) {
            case R.id.hwmconf_contact_enterprise_title_back:
                doCloseView();
                if (callback != null) {
                    callback.onBackClicked();
                }
                break;
            case R.id.hwmconf_contact_enterprise_title_back_search:
                doSearch();
                break;
            case R.id.hwmconf_contact_enterprise_select_all:
                selectAllChecked = !selectAllChecked;
                enterpriseContactPageSelectAllCheck.setChecked(selectAllChecked);
                doSelectAllClicked(selectAllChecked, new HwmCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        enterpriseContactPageSelectAllCheck.setChecked(selectAllChecked);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        selectAllChecked = false;
                        enterpriseContactPageSelectAllCheck.setChecked(false);
                    }
                });
            default:
                break;
        }
    }

    /**
     * External mode selects from the rows already loaded. The department view instead hands
     * currentDeptCode, the listener and the already-added models to ContactUtil, so the choice
     * does not depend on how many pages have loaded.
     */
    private void doSelectAllClicked(boolean isSelect, HwmCallback callback) {
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            selectAllClicked(isSelect, callback);
        } else {
            ContactUtil.doDeptItemClickedContact(currentDeptCode, isSelect, mListener, mAddAttendeeModels, callback);
        }
    }

    /**
     * 退出
     */
    private void doCloseView() {
        // State is cleared first so that the page holds no stale rows while the exit animation
        // runs; setVisibility(GONE) then also hides the side bar.
        clearData();
        Animation animation = AnimationUtils.loadAnimation(Utils.getApp(),
                com.mapp.hccommonui.R.anim.hwmconf_exit_right);
        startAnimation(animation);
        setVisibility(GONE);
    }

    /**
     * mSideBar
     */
    private SideBar mSideBar;

    /**
     * setSideBar
     *
     * @param mSideBar SideBar
     */
    public void setSideBar(SideBar mSideBar) {
        this.mSideBar = mSideBar;
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // The enterprise title is the default, and the external page type swaps in the
        // external-contacts title.
        String title = Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise);
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            title = Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            title = Utils.getResContext().getString(R.string.hwmconf_contact_detail_external);
        }
        // In add-contact mode the listener handles search inside the host; otherwise a router URI
        // carrying the page type and title opens the search screen. Uri.encode keeps spaces or
        // ampersands in a localized title from breaking the query string.
        if (isAddContact) {
            if (mListener != null) {
                mListener.onClickSearch(pageType, title);
            }
        } else {
            String uri = "cloudlink://hwmeeting/ContactSearchActivity?"
                    + "type="
                    + pageType.getTypeDesc()
                    + "&title="
                    + Uri.encode(title);
            Router.openUrl(uri);
        }
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Resets everything a show call builds: all three row lists, the select-all state, the
        // department code, the section decoration, the paging scroll listener and the breadcrumb.
        enterpriseContacttModels.clear();
        enterpriseContactDataModels
                .clear();
        enterpriseContactDeptModels
                .clear();
        selectAllChecked = false;
        enterpriseContactPageSelectAllCheck.setChecked(false);
        enterpriseContactPageAdapter.notifyDataSetChanged();
        currentDeptCode = "";
        // showEnterpriseExternal adds one decoration per call, so removing index 0 here keeps a
        // later external show from stacking a second set of headers.
        if (contactPageList.getItemDecorationCount() > 0) {
            contactPageList.removeItemDecorationAt(0);
        }
        contactPageEmpty.setVisibility(GONE);
        contactPageList.removeOnScrollListener(mOnScrollListener);

        deptCodesTabView.clearTab();
    }

    /**
     * invitedContactModel
     */
    private List<ContactModel> mAddAttendeeModels = new ArrayList<>();

    /**
     * setAddAttendeeModels
     *
     * @param models List<ContactModel>
     */
    public void setAddAttendeeModels(List<ContactModel> models) {
        // The adapter is given the new list so that its row states match what the host has picked.
        mAddAttendeeModels = models;
        enterpriseContactPageAdapter
                .setAddAttendeeModels(mAddAttendeeModels);
    }

    /**
     * setAddContact
     *
     * @param addContact boolean
     */
    public void setAddContact(boolean addContact) {
        // The adapter is null when init returned early without an activity.
        isAddContact = addContact;
        if (enterpriseContactPageAdapter != null) {
            enterpriseContactPageAdapter.setAddContact(this.isAddContact);
        }
    }

    /**
     * setListener
     *
     * @param contactViewListener ContactViewListener
     */
    public void setListener(ContactViewListener contactViewListener) {
        mListener = contactViewListener;
    }

    private View enterpriseContactPageSelectAll;

    private TextView contactPageEmpty;

    /**
     * Rows the adapter displays. Department rows come first, then people. It is handed to the
     * adapter in init, and the code only ever clears and refills it in place.
     */
    private List<ContactModel> enterpriseContacttModels = new ArrayList<>();

    /**
     * Child-department rows of the current department, sorted and placed ahead of the people.
     */
    private List<ContactModel> enterpriseContactDeptModels = new ArrayList<>();

    /**
     * Person rows collected across pages; its size is the offset of the next page request.
     */
    private List<ContactModel> enterpriseContactDataModels = new ArrayList<>();

    CheckBox enterpriseContactPageSelectAllCheck;

    private AddContactListItemAdapter enterpriseContactPageAdapter;

    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;

    /**
     * Department whose rows are shown; it is the key for the row cache and the paging queries, and
     * clearData resets it to empty.
     */
    private String currentDeptCode = "";

    /**
     * Passed to the adapter and to the conversions; with PSTN off it decides whether select-all
     * keeps contacts that lack a SIP number.
     */
    private boolean isScheduleAndSmsEnable;

    /**
     * showEnterpriseExternal
     */
    public void showEnterpriseExternal() {

        // Swipe refresh is enabled for browsing and turned off again when picking attendees.
        swipeRefreshLayout.setEnabled(true);
        if (isAddContact) {
            swipeRefreshLayout.setEnabled(false);
            enterpriseContactPageSelectAll.setVisibility(VISIBLE);
            selectAllChecked = false;
            enterpriseContactPageSelectAllCheck.setChecked(selectAllChecked);
        }

        enterprisePageBackText.setText(R.string.hwmconf_contact_detail_external);
        enterprisePageBackImageView.setBackgroundResource(R.drawable.hwmconf_ic_back);
        deptCodesTabView.setVisibility(GONE);

        // Section headers use 30dp height, 14sp text and 16dp values; each header is the row's
        // first letter, and a position outside the list gets an empty label.
        contactPageList.addItemDecoration(new SectionDecoration(mContext,
                DensityUtil.dp2px(mContext, 30),
                DensityUtil.sp2px(mContext, 14.0f), DensityUtil.dp2px(mContext, 16),
                position -> {
                    if (position >= 0 && position <= enterpriseContacttModels.size() - 1) {
                        return enterpriseContacttModels.get(position).getFirstLetter() + "";
                    }
                    return "";
                }));
        enterpriseContactPageAdapter.setEnablePullRefresh(false);
        contactPageList.addOnScrollListener(mOnScrollListener);
        refreshAllCorpExternalFromUsg();
    }

    /**
     * CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL 刷新
     */
    private void refreshAllCorpExternalFromUsg() {
        // On success the list is cleared and refilled on the main thread, sorted, then the
        // select-all, empty and side-bar views are updated. On failure the previous rows stay, and
        // the empty text appears only if nothing was loaded.
        ExternalContactInfoImpl.getInstance(Utils.getApp())
                .queryAllCorpExternalContact().observeOn(AndroidSchedulers.mainThread())
                .subscribe(corpExternalContactTwoLevel -> {
                    enterpriseContacttModels.clear();
                    if (corpExternalContactTwoLevel != null && !corpExternalContactTwoLevel.isEmpty()) {
                        List<ContactModel> models = ContactUtil.transCorpExternalToContactModel(isAddContact && !isScheduleAndSmsEnable,
                                corpExternalContactTwoLevel, isAddContact, isScheduleAndSmsEnable);
                        enterpriseContacttModels.addAll(models);
                        // Sorting groups rows by first letter, which the section headers,
                        // refreshSideBar and scrollToLetter rely on.
                        Collections.sort(enterpriseContacttModels);
                    }

                    enterpriseContactPageAdapter.notifyDataSetChanged();
                    if (enterpriseContacttModels
                            .isEmpty()) {
                        enterpriseContactPageSelectAll.setVisibility(GONE);
                    } else if (isAddContact) {
                        enterpriseContactPageSelectAll.setVisibility(VISIBLE);
                    }
                    contactPageEmpty.setVisibility(enterpriseContacttModels
                            .size() == 0 ? VISIBLE : GONE);
                    refreshSideBar();
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    if (enterpriseContacttModels.isEmpty()) {
                        enterpriseContactPageSelectAll.setVisibility(GONE);
                        contactPageEmpty.setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * showEnterprise
     */
    public void showEnterprise(String deptCode) {
        // Sets up the department view and starts two independent loads: the rows for deptCode and
        // its breadcrumb.
        swipeRefreshLayout.setEnabled(true);
        if (isAddContact) {
            swipeRefreshLayout.setEnabled(false);
            enterpriseContactPageSelectAll.setVisibility(VISIBLE);
            selectAllChecked = false;
            enterpriseContactPageSelectAllCheck.setChecked(selectAllChecked);
        }

        enterprisePageBackImageView.setBackgroundResource(R.drawable.hwmconf_contact_main_close);

        currentDeptCode = deptCode;
        enterprisePageBackText.setText(R.string.hwmconf_contact_organization);
        deptCodesTabView.setVisibility(VISIBLE);

        enterpriseContactPageAdapter.setEnablePullRefresh(true);
        updateDepartmentInfo(deptCode);
        updateDeptCodesTab(deptCode);
    }

    /**
     * Fetches the department, then rebuilds the breadcrumb on the main thread. Ancestors are
     * collected from the nearest parent upward, reverseOrder is called, and the current department
     * is appended last with its own code.
     */
    private void updateDeptCodesTab(String deptCode) {
        DepartmentTreeInfoCache.getInstance(Utils.getApp())
                .getDepartmentInfo(deptCode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(departmentInfoModel -> {
                    deptCodesTabView.clearTab();

                    String deptParentCode = departmentInfoModel.getParentCode();
                    String deptParentName = departmentInfoModel.getParentName();
                    DepartmentInfoModel parentDepartmentInfoModel = departmentInfoModel.getParentDeptInfoModel();
                    // The walk stops at the first level whose parent code or name is empty. It
                    // relies on getParentDeptInfoModel being present whenever that level still has
                    // a parent code and name.
                    while (!TextUtils.isEmpty(deptParentCode) && !TextUtils.isEmpty(deptParentName)) {
                        deptCodesTabView.insertTab(deptParentName, deptParentCode);
                        deptParentCode = parentDepartmentInfoModel.getParentCode();
                        deptParentName = parentDepartmentInfoModel.getParentName();
                        parentDepartmentInfoModel = parentDepartmentInfoModel.getParentDeptInfoModel();
                    }
                    deptCodesTabView.reverseOrder();
                    deptCodesTabView.addTab(departmentInfoModel.getDeptName(), deptCode);

                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                });
    }

    /**
     * 更新部门信息
     *
     * @param deptCode 部门编号
     */
    private void updateDepartmentInfo(String deptCode) {
        // Cache hit: the stored list is split back into department and person rows, so that the
        // person count again gives the right paging offset. Observable.just with observeOn posts
        // the rebuild to the main thread, as on the network path.
        if (ContactUtil.deptDataCache.containsKey(deptCode)) {
            Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                List<ContactModel> result = ContactUtil.deptDataCache.get(deptCode);

                enterpriseContacttModels.clear();
                enterpriseContactDeptModels.clear();
                enterpriseContactDataModels.clear();

                for (int index = 0; index < result.size(); index++) {
                    ContactModel contactModel = result.get(index);
                    if (contactModel instanceof DeptItemModel) {
                        enterpriseContactDeptModels.add((DeptItemModel) contactModel);
                    } else if (contactModel instanceof ContactModel) {
                        // Cached person rows start collapsed on every visit.
                        contactModel.setExpanded(false);
                        enterpriseContactDataModels.add(contactModel);
                    }
                }

                // The cached list is already ordered departments first, as refreshSearchData
                // stored it.
                enterpriseContacttModels.addAll(result);
                if (enterpriseContacttModels.isEmpty()) {
                    enterpriseContactPageSelectAll.setVisibility(GONE);
                }
                contactPageEmpty.setVisibility(enterpriseContacttModels.size() == 0 ? VISIBLE : GONE);
                enterpriseContactPageAdapter.notifyDataSetChanged();

            }, throwable -> {
                HCLog.e(TAG, throwable.toString());
            });
        } else {
            // Cache miss: the child codes and name map are recorded inside flatMap, before the
            // switch to the main thread, and the main-thread step then asks for each child's
            // member count.
            DepartmentTreeInfoCache.getInstance(Utils.getApp())
                    .getDepartmentInfo(deptCode)
                    .flatMap(departmentInfoModel -> {
                        enterpriseChinldDeptCodes.clear();
                        if (departmentInfoModel.getChildDeptsCode() != null) {
                            enterpriseChinldDeptCodes.addAll(departmentInfoModel.getChildDeptsCode());
                        }

                        deptNameMap = departmentInfoModel.getChildDeptsNameMap();
                        return Observable.just(departmentInfoModel);
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(departmentInfoModel -> {
                        int deptcount = enterpriseChinldDeptCodes.size();

                        enterpriseContacttModels.clear();
                        enterpriseContactDeptModels.clear();
                        enterpriseContactDataModels.clear();

                        // Set before any count arrives, so scrolling cannot start a person page
                        // while the department block is incomplete.
                        isInLoadingAll = true;
                        enterpriseContactPageAdapter.notifyDataSetChanged();

                        // A one-element array lets the lambdas share a mutable counter; every
                        // answer is observed on the main thread, so the increments never run
                        // concurrently.
                        final int[] answeredCount = {0};
                        // The department block is complete only when every child has answered. It
                        // is then sorted and put ahead of all contacts, and only after that is the
                        // first contact page requested. A child query that fails still counts as
                        // answered, and its row is left out.
                        Runnable onDeptAnswered = () -> {
                            answeredCount[0]++;
                            if (answeredCount[0] == deptcount) {
                                Collections.sort(enterpriseContactDeptModels);
                                enterpriseContacttModels.addAll(0, enterpriseContactDeptModels);
                                searchEnterprise();
                                contactPageList.addOnScrollListener(mOnScrollListener);
                            }
                        };
                        for (int index = 0; index < deptcount; index++) {
                            String dept = enterpriseChinldDeptCodes.get(index);
                            String deptName = deptNameMap.get(dept);
                            // Offset 0 with page size 1 returns almost no rows; only getTotalCount
                            // is used, so a department with 37 members gets a row showing 37.
                            CorporateContactInfoImpl.getInstance(Utils.getApp())
                                    .queryUserDetail(0, 1, "",
                                            dept, true,
                                            CorporateContactSearchConstant.CorporateContactSearchScope.ALL)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(corporateContactInfoSearchResultModel -> {
                                        doDepartmentContact(corporateContactInfoSearchResultModel.getTotalCount(),
                                                dept, deptName);
                                        onDeptAnswered.run();
                                    }, throwable -> {
                                        HCLog.e(TAG, throwable.toString());
                                        onDeptAnswered.run();
                                    });
                        }
                        // With no child departments, onDeptAnswered never runs, so the first
                        // person page is requested here instead.
                        if (deptcount == 0) {
                            searchEnterprise();
                            contactPageList.addOnScrollListener(mOnScrollListener);
                        }
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                    });
        }
    }

    /**
     * Builds one department row; the department name fills both the name fields, and setSelfDept
     * marks whether ContactUtil reports the signed-in user's department among them.
     */
    private void doDepartmentContact(int totalCount, final String deptCode, final String deptName) {
        DeptItemModel deptItemModel = new DeptItemModel();
        deptItemModel.setType(ContactSearchResultItemType.ITEM_TYPE_DEPARTMENT);
        deptItemModel.setDeptName(deptName);
        deptItemModel.setName(deptName);
        deptItemModel.setDeptContactCount(totalCount);
        deptItemModel.setDeptCode(deptCode);
        deptItemModel.setSelfDept(ContactUtil.isDeptContainSelf(deptCode));
        // Rows arrive in the order the counts answer, which is why onDeptAnswered sorts them
        // before use.
        enterpriseContactDeptModels.add(deptItemModel);
    }

    /**
     * Child code to child name for the department being loaded; it is replaced on each cache miss.
     */
    Map<String, String> deptNameMap = new HashMap<>();

    private List<String> enterpriseChinldDeptCodes = new ArrayList<>();

    boolean selectAllChecked = false;

    /**
     * Drives the side-bar letter in external mode and asks for the next person page in the
     * department view.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void
        onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The listener is told only when the user starts dragging in add-contact mode.
            if (mListener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (isAddContact) {
                    mListener.onScroll();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager =
                    recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                if (mSideBar != null && pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
                    // lastItemPosition holds the first visible position, so the side bar
                    // highlights the letter of the top row.
                    int lastItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (lastItemPosition >= 0 && lastItemPosition < enterpriseContacttModels.size()) {
                        mSideBar.setChooseLetter(enterpriseContacttModels.get(lastItemPosition).getFirstLetter() + "");
                    }
                }
            }
            // The external page and finished department lists stop here, since pull paging is off
            // for them.
            if (!enterpriseContactPageAdapter.isEnablePullRefresh()) {
                return;
            }
            if (layoutManager instanceof LinearLayoutManager) {
                // Scrolling up never loads more rows.
                if (dy < 0) {
                    return;
                }
                if (isInLoadingAll) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Prefetches three rows before the end: with 200 items, last visible 197 gives 200
                // >= 200 and loads, while 196 gives 199 and waits.
                if (lastVisibleItem + 3 >= totalItemCount) {
                    isInLoadingAll = true;
                    searchEnterprise();
                }
            }
        }
    };

    /**
     * searchEnterprise
     */
    private void searchEnterprise() {
        // Asks for up to 200 people of currentDeptCode starting after those already held; after a
        // first page of 200 the next offset is 200.
        int dataCount = enterpriseContactDataModels.size();

        // mContext.getApplication needs init to have found an activity.
        CorporateContactInfoImpl.getInstance(mContext.getApplication())
                .queryUserDetail(dataCount, 200, "",
                        currentDeptCode, false, searchScope)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshSearchData, throwable -> {
                    HCLog.e(TAG, "refreshEnterprise failed");
                    isInLoadingAll = false;
                });
    }

    /**
     * Handles one person page on the main thread and always clears the empty text first.
     */
    private void refreshSearchData(CorporateContactInfoSearchResultModel searchResultModel) {
        contactPageEmpty.setVisibility(GONE);

        if (searchResultModel != null) {
            int retTotalCount = searchResultModel.getTotalCount();
            List<CorporateContactInfoModel> models = searchResultModel.getCorporateContactInfoModelList();
            // An empty page means the end: paging stops, and the empty text shows only when the
            // department has no rows at all.
            if (models == null || models.isEmpty()) {
                if (enterpriseContacttModels
                        .isEmpty()) {
                    enterpriseContactPageSelectAll.setVisibility(GONE);
                    contactPageEmpty.setVisibility(VISIBLE);
                }
                enterpriseContactPageAdapter.setEnablePullRefresh(false);
                contactPageList.removeOnScrollListener(mOnScrollListener);
            } else {
                // Checked before adding, so with a total of 350 the pages add 200 then 150, and
                // the next reply stops paging. This return skips the isInLoadingAll reset, but the
                // scroll listener is already removed.
                if (enterpriseContactDataModels.size() >= retTotalCount) {
                    enterpriseContactPageAdapter.setEnablePullRefresh(false);
                    contactPageList.removeOnScrollListener(mOnScrollListener);
                    return;
                }

                if (isAddContact) {
                    enterpriseContactDataModels.addAll(
                            ContactUtil.transCorpContactToContactModelAddAttendee(true, false,
                                    models, false, isScheduleAndSmsEnable));
                } else {
                    enterpriseContactDataModels.addAll(
                            ContactUtil.transCorpContactToContactModel(true, false,
                                    models, false));
                }

                // All loaded people are re-sorted on each page and the user is then moved to the
                // top, so rows can shift as pages arrive.
                Collections.sort(enterpriseContactDataModels);

                ContactUtil.reOrderSelfToTop(enterpriseContactDataModels);
                enterpriseContacttModels.clear();
                enterpriseContacttModels.addAll(enterpriseContactDeptModels);
                enterpriseContacttModels.addAll(enterpriseContactDataModels);
            }
            enterpriseContactPageAdapter.notifyDataSetChanged();
            // The combined list is stored under the department code, and updateDepartmentInfo
            // reads it back when that department opens again, including after an empty page.
            ContactUtil.addDeptCache(currentDeptCode, enterpriseContacttModels);
        }
        isInLoadingAll = false;
    }

    /**
     * setPageType
     *
     * @param pageType ContactPageType
     */
    public void setPageType(ContactPageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Collects the distinct first letters in list order; rows starting A, A, B, D give A, B, D.
     * The alphabet is set on the main thread, while the side bar's visibility changes at once.
     */
    private void refreshSideBar() {

        if (mSideBar == null) {
            return;
        }

        List<String> tempCharList = new ArrayList<>();

        for (int index = 0; index < enterpriseContacttModels.size(); index++) {
            char first = enterpriseContacttModels.get(index).getFirstLetter();
            if (!tempCharList.contains(first + "")) {
                tempCharList.add(first + "");
            }
        }

        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
            mSideBar.setAlphabetArray(tempCharList);
            // firstSetAlphabetArray is only ever set to false, so the top row's letter is chosen
            // on the first non-empty load during this view's life.
            if (enterpriseContacttModels.size() > 0 && firstSetAlphabetArray) {
                firstSetAlphabetArray = false;
                mSideBar.setChooseLetter(enterpriseContacttModels.get(0).getFirstLetter() + "");
            }
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
        });

        mSideBar.setVisibility(tempCharList.size() > 0 ? VISIBLE : GONE);
    }

    private boolean firstSetAlphabetArray = true;

    /**
     * Hiding the page also drops the displayed rows and hides the side bar, because the side bar
     * is held outside this view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (View.GONE == visibility) {
            enterpriseContacttModels.clear();
            enterpriseContactPageAdapter.notifyDataSetChanged();
            if (mSideBar != null) {
                mSideBar.setVisibility(GONE);
            }
        }
    }

    /**
     * scrollToLetter
     *
     * @param firstLetter 首字符
     */
    public void scrollToLetter(String firstLetter) {
        // Works only while visible on the external page; firstLetter must be non-empty, and -1
        // from the adapter means no row starts with that letter.
        if (getVisibility() == VISIBLE) {
            if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
                int lastItemPosition = enterpriseContactPageAdapter.getPositionForSection(firstLetter.charAt(0));
                if (lastItemPosition != -1) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) contactPageList.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(lastItemPosition, 0);
                }
            }
        }
    }

    /**
     * Builds the rows to add or remove from the loaded list, skipping any already invited. With
     * PSTN and schedule/SMS both off, rows without a SIP number are skipped.
     */
    private void selectAllClicked(boolean isAdd, HwmCallback callback) {
        List<ContactModel> contactModels = new ArrayList<>();
        for (int index = 0; index < enterpriseContacttModels.size(); index++) {
            boolean isInvited = false;
            ContactModel contactModel = enterpriseContacttModels.get(index);
            List<AttendeeModel> attendees = AddAttendeeData.getAttendeeModels();
            String encodedPhoneNumber = contactModel.getMobileNumber();
            String sipNumber = contactModel.getSipNumber();
            boolean isSipNumberEmpty = TextUtils.isEmpty(sipNumber);
            if ((!ContactUtil.isEnablePstn()) && !isScheduleAndSmsEnable && isSipNumberEmpty) {
                continue;
            }
            if (!isSipNumberEmpty) {
                // Rows with a SIP number lose their mobile number here; the invite check still
                // compares against the number read before.
                contactModel.setMobileNumber("");
            }

            // A row counts as invited when an attendee number equals its mobile or SIP number; the
            // scan stops at the first attendee whose number is empty.
            for (int index2 = 0; index2 < attendees.size(); index2++) {
                String invitedPhone = attendees.get(index2).getNumber();
                if (!TextUtils.isEmpty(invitedPhone)) {
                    if (invitedPhone.equals(encodedPhoneNumber) || invitedPhone.equals(sipNumber)) {
                        isInvited = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!isInvited) {
                contactModels.add(contactModel);
            }
        }

        if (isAdd) {
            // Only adding is capped: 450 picked plus 60 new makes 510, which is over 500, so
            // onFailed runs and onClick unchecks the box.
            if (mAddAttendeeModels.size() + contactModels.size() > 500) {
                callback.onFailed(0, "");
                return;
            }
            mListener.onAddAllAttendees(contactModels);
        } else {
            mListener.onDeleteAllAttendees(contactModels);
        }
        callback.onSuccess(0);
    }

    /**
     * refresh contact info
     */
    public void notifyData() {
        if (enterpriseContactPageAdapter != null) {
            enterpriseContactPageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setScheduleAndSmsEnable
     *
     * @param enable boolean
     */
    public void setScheduleAndSmsEnable(boolean enable) {
        this.isScheduleAndSmsEnable = enable;
        if (enterpriseContactPageAdapter != null) {
            enterpriseContactPageAdapter.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        }
    }

    /**
     * Host hooks: onBackClicked follows the back button after the page closes, and onItemClicked
     * gets a department code from a department row or a breadcrumb tab.
     */
    interface EnterpriseContactCallback {
        /**
         * 点击返回按钮
         */
        void onBackClicked();

        /**
         * 点击一个条目
         *
         * @param deptCode 部门编号
         */
        void onItemClicked(String deptCode);
    }

    /**
     * Forwards adapter row events to the host listener or the callback when set, and opens a
     * contact's detail outside add-contact flows.
     */
    private AddContactListItemAdapter.Listener listener = new AddContactListItemAdapter.Listener() {
        @Override
        public void onAddAttendee(ContactModel contactModel) {
            if (mListener != null) {
                mListener.onClickAddAttendee(contactModel);
            }
        }

        @Override
        public void onDeleteAttendee(ContactModel contactModel) {
            if (mListener != null) {
                mListener.onDeleteAddAttendee(contactModel);
            }
        }

        @Override
        public void onClickItem(ContactModel contactModel) {
            if (contactModel == null) {
                HCLog.e(TAG, "doOpenContactDetail error empty ContactModel");
                return;
            }

            try {
                // The detail model is built from the contact's JSON; a JSONException is logged and
                // no detail opens.
                ContactDetailModel model = new ContactDetailModel(contactModel.getJSON());
                ContactUtil.doOpenContactDetail(mContext, model);
            } catch (JSONException exception) {
                HCLog.e(TAG, "openContactDetail failed : " + exception);
            }
        }

        @Override
        public void onClickDeptItem(DeptItemModel model) {
            if (callback == null) {
                return;
            }
            if (model != null) {
                callback.onItemClicked(model.getDeptCode());
            }
        }

        @Override
        public void onAddDept(DeptItemModel model, HwmCallback hwmCallback) {
            if (model == null) {
                return;
            }
            // Adding a department row uses the same ContactUtil path as select-all in the
            // department view, but with that row's code.
            ContactUtil.doDeptItemClickedContact(model.getDeptCode(), true,
                    mListener, mAddAttendeeModels, hwmCallback);
        }

        @Override
        public void onDelDept(DeptItemModel model, HwmCallback hwmCallback) {
            if (model == null) {
                return;
            }
            ContactUtil.doDeptItemClickedContact(model.getDeptCode(), false,
                    mListener, mAddAttendeeModels, hwmCallback);
        }

        // Show-all has no effect on this page.
        @Override
        public void onClickShowAll(ContactSearchResultItemType contactSearchResultItemType) {
        }
    };

    /**
     * Optional host hooks; onClick and onClickDeptItem skip them when null.
     */
    private EnterpriseContactCallback callback;

    /**
     * setCallback
     *
     * @param callback EnterpriseContactCallback
     */
    public void setCallback(EnterpriseContactCallback callback) {
        this.callback = callback;
    }

    /**
     * onBackPressed
     */
    public void onBackPressed() {
        doCloseView();
    }

    /**
     * EnterpriseContact
     *
     * @param context Context
     */
    public EnterpriseContact(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * EnterpriseContact
     *
     * @param context   Context
     * @param attrs     AttributeSet
     * @param defStyles int
     */
    public EnterpriseContact(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        init(context);
    }

    /**
     * EnterpriseContact
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public EnterpriseContact(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * EnterpriseContact
     *
     * @param context     Context
     * @param attrs       AttributeSet
     * @param defStyles   int
     * @param defResource int
     */
    public EnterpriseContact(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyles, int defResource) {
        super(context, attrs, defStyles, defResource);
        init(context);
    }

    /**
     * Inflates the layout, looks up and wires every child view, and builds the adapter over
     * enterpriseContacttModels; all later methods assume this completed.
     */
    private void init(Context context) {
        mContext = ContactUtil.getActivity(context);
        if (mContext == null) {
            HCLog.e(TAG, "context Activity is null");
            return;
        }
        addView(LayoutInflater.from(context).
                inflate(R.layout.hwmconf_contact_enterprise_layout, this, false));
        swipeRefreshLayout = findViewById(R.id.hwmconf_contact_enterprise_swiper);
        // Swipe refresh reloads only the external list. The spinner is stopped at once, since that
        // reload reports through its own subscriber.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
                refreshAllCorpExternalFromUsg();
            }
            swipeRefreshLayout.setRefreshing(false);
        });
        enterprisePageBack = findViewById(R.id.hwmconf_contact_enterprise_title_back);
        enterprisePageBack.setOnClickListener(this);
        enterprisePageBackImageView = findViewById(R.id.hwmconf_contact_enterprise_title_back_view);
        enterprisePageBackText = findViewById(R.id.hwmconf_contact_enterprise_title_back_text);

        deptCodesTabView = (BreadCrumbsView) findViewById(R.id.hwmconf_contact_enterprise_bread_crumbs);
        // A tapped tab reopens that department through the host's callback, the same path as a
        // department row.
        deptCodesTabView.setOnTabListener(new BreadCrumbsView.OnTabListener() {
            @Override
            public void onActivated(BreadCrumbsView.TabDept dept) {
                callback.onItemClicked(dept.getDepCode());
            }
        });

        enterpriseContactPageSelectAll =
                findViewById(R.id.hwmconf_contact_enterprise_select_all);
        enterpriseContactPageSelectAllCheck =
                findViewById(R.id.hwmconf_contact_enterprise_select_check);
        enterpriseContactPageSelectAllCheck.setChecked(false);
        enterpriseContactPageSelectAll.setOnClickListener(this);
        contactPageEmpty = findViewById(R.id.hwmconf_contact_enterprise_list_empty);
        enterprisePageSearch = findViewById(R.id.hwmconf_contact_enterprise_title_back_search);
        enterprisePageSearch.setOnClickListener(this);
        contactPageList = findViewById(R.id.hwmconf_contact_enterprise_list);
        contactPageList.setHasFixedSize(true);
        contactPageList.clearOnChildAttachStateChangeListeners();
        contactPageList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the backing list once here, which is why the rest of the class
        // refills that list instead of replacing it.
        enterpriseContactPageAdapter = new AddContactListItemAdapter(mContext, listener, enterpriseContacttModels);
        enterpriseContactPageAdapter.setAddAttendeeModels(mAddAttendeeModels);
        contactPageList.setAdapter(enterpriseContactPageAdapter);
    }
}
