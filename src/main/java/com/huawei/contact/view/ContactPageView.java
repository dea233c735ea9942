/*
 * A contact list panel that shows one of several sources, picked by the page type: saved
 * favourites, the phone's address book, hard terminals, or the enterprise directory. refreshData
 * starts the right asynchronous load, and each load fills contactModels, which backs the list
 * adapter. The enterprise load runs in a chain: first the user's department code, then that
 * department's details and head count, then one count query per child department, and then pages
 * of contacts that are fetched as the list scrolls. Department and external-contact sub pages are
 * stacked as extra child views above the root layout, and back navigation goes through that stack.
 * The setters for page type, attendee mode and side bar are read by refreshData, so they need to
 * be called before it. Hiding the view clears all loaded data.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.CorporateContactSearchConstant;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.DepartmentTreeInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoSearchResultModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.ToastUtil;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.presentation.view.component.SectionDecoration;
import com.huawei.hwmconf.presentation.view.component.SideBar;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;

/**
 * Holds the list, the header widgets and the loaded data for one contact source. It also acts as
 * the callback target for the enterprise sub pages it pushes on top of itself.
 */
public class ContactPageView extends FrameLayout implements View.OnClickListener, EnterpriseContact.EnterpriseContactCallback {
    /**
     * This value is used twice: as the single page size for the hard terminal query, and as the
     * most attendees that select-all may leave in the selection.
     */
    private static final int HARD_TERMINAL_CONTACT_PAGE_SIZE = 500;
    static final String TAG = ContactPageView.class.getSimpleName();
    private boolean isScheduleAndSmsEnable;
    private View rootView;
    private View contactPageBack;
    private TextView contactPageBackText;
    private View contactPageAddExternal;
    private View contactPageDeptTree;
    // 企业下面展示的外部联系人入口
    private View contactPageEnterpriseExternal;
    private View contactPageSearch;
    private RecyclerView contactPageList;
    private AddContactListItemAdapter contactPageAdapter;
    /**
     * This is the list instance handed to the adapter in init. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the current rows after
     * notifyDataSetChanged.
     */
    private List<ContactModel> contactModels = new ArrayList<>();
    private boolean isAddAttendee = false;
    /**
     * Set while an enterprise page request is in flight and reset by refreshSearchData or an error
     * handler. The scroll listener reads it so that it does not start a second request for the
     * same offset.
     */
    private boolean isInLoadingAll = false;
    private CloseCallback mCloseCallback;
    ContactViewListener mListener;
    /**
     * The shared selection of attendees. setAddAttendeeModels passes the same reference to the
     * adapter, and showSubPageView passes it to each sub page.
     */
    List<ContactModel> mAddAttendeeModels = new ArrayList<>();
    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE;
    /**
     * 分组标题装饰只需要添加一次
     */
    private boolean addedItemDecoration = false;
    private TextView contactPageEmpty;
    private SideBar mSideBar;
    private boolean firstSetAlphabetArray = true;
    /**
     * Scope for the paged enterprise contact query. Nothing in this class changes it, so every
     * page is requested with ALL.
     */
    private CorporateContactSearchConstant.CorporateContactSearchScope searchScope = CorporateContactSearchConstant.CorporateContactSearchScope.ALL;
    private View contactPageSelectAll;
    CheckBox contactPageSelectAllCheck;
    BaseActivity mContext;

    /**
     * 我所在部门编码
     */
    private String myDeptCode = "";
    /**
     * 我所在部门名称
     */
    private String myDeptName = "";
    /**
     * Total contact count of the user's department, taken from the totalCount of a one-row query
     * in updateMyDeptInfo.
     */
    private int myDeptContactCount = 0;
    private TextView myDeptNameText;
    private TextView myDeptCountText;
    private View myDeptView;
    private Map<String, String> deptNameMap = new HashMap<>();
    /**
     * Codes of the user's department's direct children, refilled by updateMyDeptInfo.
     * updateDepartmentInfo issues one count query for each entry.
     */
    private List<String> childDeptCodes = new ArrayList<>();
    boolean selectAllChecked = false;
    private EnterpriseContact subContactPage;
    /**
     * 部门列表
     */
    private List<ContactModel> deptModels = new ArrayList<>();
    /**
     * Contacts from the paged enterprise or hard terminal queries, accumulated across pages. Its
     * size is the offset for the next enterprise page, and it is compared with the total to stop
     * paging.
     */
    private List<ContactModel> contactDataModels = new ArrayList<>();
    /**
     * Sub pages currently laid over the root layout, with the newest on top. notifyData and
     * onBackPressed act only on the top entry.
     */
    private Stack<EnterpriseContact> subPageViewStack = new Stack<>();

    public interface CloseCallback {
        void onClickClose();
    }

    public ContactPageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The XML constructor reads a boolean styleable attribute. When it is true, the page type
     * switches to enterprise; otherwise it keeps the favourites default, which the other
     * constructors also use.
     */
    public ContactPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hwmconf_contact_ContactPageView);
        boolean isEnterprise = typedArray.getBoolean(R.styleable.hwmconf_contact_ContactPageView_hwmconf_contact_page_type, false);
        if (isEnterprise) {
            pageType = ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;
        }
        typedArray.recycle();
        init(context);
    }

    public ContactPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ContactPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Resolves the hosting BaseActivity and binds the header, select-all, list and empty-state
     * widgets. When no activity can be found, it returns before inflating, and none of the widget
     * fields are set.
     */
    private void init(Context context) {
        mContext = ContactUtil.getActivity(context);
        if (mContext == null) {
            HCLog.e(TAG, "context Activity is null");
            return;
        }
        // The layout is inflated without attaching and then added as child 0. onBackClicked relies
        // on that index, because it removes every child after the first.
        rootView = LayoutInflater.from(context).inflate(R.layout.hwmconf_contact_my_favourite_layout, this, false);
        addView(rootView);


        contactPageBack = findViewById(R.id.hwmconf_contact_my_favourite_title_back);
        contactPageBackText = findViewById(R.id.hwmconf_contact_my_favourite_title_back_text);
        contactPageAddExternal = findViewById(R.id.hwmconf_contact_my_favourite_title_back_add_external);
        // The add-external entry starts hidden outside the China site. refreshData shows it again
        // only for favourites on that site, and only when not adding attendees.
        if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            ContactUtil.setViewVisibility(contactPageAddExternal, View.GONE);
        }
        contactPageDeptTree = findViewById(R.id.hwmconf_contact_my_favourite_title_dept_tree);
        contactPageEnterpriseExternal = findViewById(R.id.hwmconf_contact_my_favourite_external);
        contactPageSearch = findViewById(R.id.hwmconf_contact_my_favourite_title_back_search);
        myDeptView = findViewById(R.id.hwmconf_contact_my_dept);
        myDeptNameText = findViewById(R.id.hwmconf_contact_my_dept_name);
        myDeptCountText = findViewById(R.id.hwmconf_contact_my_dept_count);

        initOnclickListener(contactPageBack);
        initOnclickListener(contactPageAddExternal);
        initOnclickListener(contactPageDeptTree);
        initOnclickListener(contactPageEnterpriseExternal);
        initOnclickListener(contactPageSearch);


        contactPageSelectAll = findViewById(R.id.hwmconf_contact_my_favourite_select_all);
        contactPageSelectAllCheck = findViewById(R.id.hwmconf_contact_my_favourite_select_check);
        contactPageSelectAllCheck.setChecked(false);

        initOnclickListener(contactPageSelectAll);

        contactPageList = findViewById(R.id.hwmconf_contact_my_favourite_list);
        contactPageList.setHasFixedSize(true);
        contactPageList.clearOnChildAttachStateChangeListeners();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        contactPageList.setLayoutManager(linearLayoutManager);

        // The adapter receives contactModels itself, not a copy. Every load below therefore
        // mutates that list and then calls notifyDataSetChanged.
        contactPageAdapter = new AddContactListItemAdapter(mContext, listener, contactModels);
        contactPageAdapter.setAddAttendeeModels(mAddAttendeeModels);
        contactPageList.setAdapter(contactPageAdapter);

        contactPageEmpty = findViewById(R.id.hwmconf_contact_my_favourite_list_empty);
    }

    /**
     * 每次切换页面时候需要刷新页面
     */
    public void refreshData() {
        // The letter section headers apply only to alphabetical lists, so enterprise pages never
        // get them. The flag stops repeated refreshes from stacking a second decoration.
        if (pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE && !addedItemDecoration) {
            contactPageList.addItemDecoration(new SectionDecoration(mContext, DensityUtil.dp2px(mContext, 30),
                    DensityUtil.sp2px(mContext, 14), DensityUtil.dp2px(mContext, 16), position -> {
                // The decoration may ask for positions outside the current data, for example while
                // the list is being cleared. An empty title is returned for those, and for others
                // the title is the row's first letter.
                if (position < 0 || position > contactModels.size() - 1) {
                    return "";
                }
                return "" + contactModels.get(position).getFirstLetter();
            }));
            addedItemDecoration = true;
        }
        // Removing the listener first means every branch below starts with no listener attached.
        // The enterprise branch attaches it later, only after the department rows are in place.
        contactPageList.removeOnScrollListener(mOnScrollListener);
        contactPageAdapter.setAddContact(isAddAttendee);
        // In attendee mode, the select-all row is shown and unchecked on each refresh. The phone
        // contact branch hides it again, and empty loads hide it as well.
        if (isAddAttendee) {
            ContactUtil.setViewVisibility(contactPageSelectAll, View.VISIBLE);
            contactPageSelectAllCheck.setChecked(false);
        }
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE) {
            if (!isAddAttendee && HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                ContactUtil.setViewVisibility(contactPageAddExternal, View.VISIBLE);
            }
            contactPageBackText.setText(R.string.hwmconf_contact_search_mine);
            contactPageAdapter.setEnablePullRefresh(false);
            // Any copy added by an earlier call to refreshData is removed above before this one
            // is added. refreshSearchData also removes it when paging ends.
            contactPageList.addOnScrollListener(mOnScrollListener);
            initMyFavouriteContacts();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT) {
            contactPageBackText.setText(R.string.hwmconf_contact_search_phone_contact);
            contactPageAdapter.setEnablePullRefresh(false);
            contactPageList.addOnScrollListener(mOnScrollListener);
            // Phone contacts have no select-all path, since doSelectAllCLick handles only
            // favourites, hard terminals and enterprise.
            ContactUtil.setViewVisibility(contactPageSelectAll, GONE);
            initPhoneContacts();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            contactPageBackText.setText(R.string.hwmconf_contact_add_hard_terminal);
            contactPageEmpty.setText(R.string.hwmconf_hard_terminal_empty);
            contactPageAdapter.setEnablePullRefresh(false);
            contactPageList.addOnScrollListener(mOnScrollListener);
            initHardTerminalContacts();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            // Only the enterprise page shows the external contacts and department tree entries.
            // Pull-to-load is enabled so that scrolling near the end fetches further contact
            // pages.
            contactPageEnterpriseExternal.setVisibility(VISIBLE);
            contactPageDeptTree.setVisibility(VISIBLE);
            contactPageBackText.setText(R.string.hwmconf_contact_search_enterprise);
            contactPageAdapter.setEnablePullRefresh(true);
            initEnterprise();
        }

    }

    /**
     * Offers a call-or-save popup for a phone contact. The popup's callback dispatches on the item
     * tag: save the contact, dial a chosen mobile number, or start a meeting call. The meeting
     * call shows a loading indicator that each of its three outcomes hides.
     */
    final void doMobileClicked(ContactModel contactSearchResultModel) {
        if (contactSearchResultModel == null) {
            HCLog.e(TAG, "doMobileClicked contactSearchResultModel is null");
            return;
        }
        ContactDetailModel contactDetailModel = new ContactDetailModel();
        contactDetailModel.setMobile(contactSearchResultModel.getMobileNumber());
        contactDetailModel.setName(contactSearchResultModel.getName());
        contactDetailModel.setMobilePhones(contactSearchResultModel.getMobilePhones());
        PopupWindowItemCallBack callBack = (popWindowItem, pos) -> {
            if ("CONTACT_DETAIL_ADD_CONTACT".equals(popWindowItem.getTag())) {
                ContactUtil.startEditContactActivity(mContext, contactDetailModel, false);
            } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(popWindowItem.getTag())) {
                String phone = popWindowItem.getStrData();
                if (!TextUtils.isEmpty(phone)) {
                    ContactUtil.doCallByMobileClicked(phone, mContext);
                }
            } else if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(popWindowItem.getTag())) {
                // The meeting call is skipped when the check reports a call or conference is
                // already connected, so no loading indicator is shown.
                if (ContactUtil.checkCallOrConfConnected(mContext)) {
                    return;
                }
                mContext.showLoading(true);
                ContactUtil.doCallByMeetingClicked(mContext, contactDetailModel, new HwmCancelableCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        mContext.hideLoading();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        mContext.hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        mContext.hideLoading();
                    }
                });
            } else {
                HCLog.d(TAG, "no matched item clicked");
            }

        };
        // Looks up whether this name and number are already saved as an external contact. A
        // non-empty saved name tells the popup the contact exists. A failed lookup is treated as
        // not saved, so the popup still appears.
        ContactUtil.getSavedExternalContact(contactDetailModel.getName(), contactDetailModel.getMobile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savedContactDetail -> {
                    ContactUtil.doMobileClicked(!StringUtil.isEmptyOrNullStr(savedContactDetail.getName()), getRootView(),
                            mContext.getApplication(), callBack, contactDetailModel);
                }, error -> {
                    ContactUtil.doMobileClicked(false, getRootView(), mContext.getApplication(), callBack, contactDetailModel);
                    HCLog.e(TAG, "doMobileClicked failed " + error);
                });

    }

    /**
     * 初始化我的收藏页面显示的联系人
     */
    private void initMyFavouriteContacts() {
        // The database query runs on the worker scheduler, and the list is updated on the main
        // thread. A null result leaves the previous rows untouched, and only the empty checks
        // below then apply.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp()).queryAllCorporateContactInfo()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateContactInfoModels -> {
                    if (corporateContactInfoModels != null) {
                        contactModels.clear();
                        // The attendee-mode conversion also receives the schedule-and-SMS flag.
                        // The plain conversion does not.
                        contactModels.addAll(isAddAttendee ? ContactUtil.transCorpContactToContactModelAddAttendee(false,
                                isAddAttendee && !isScheduleAndSmsEnable, corporateContactInfoModels, true, isScheduleAndSmsEnable)
                                : ContactUtil.transCorpContactToContactModel(false,
                                isAddAttendee && !isScheduleAndSmsEnable, corporateContactInfoModels, true));
                        // Sorting before refreshing the side bar keeps its letters in the same
                        // order as the list sections.
                        Collections.sort(contactModels);
                        refreshSideBar();
                        contactPageAdapter.notifyDataSetChanged();
                    }
                    if (contactModels.isEmpty()) {
                        // 全选按钮先关掉
                        contactPageSelectAll.setVisibility(View.GONE);
                    }
                    contactPageEmpty.setVisibility(contactModels.isEmpty() ? View.VISIBLE : View.GONE);

                }, error -> {
                    HCLog.e(TAG, error.toString());
                    showEmptyView();

                });
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // Resets the page to its empty state. It clears the rows, empties the side bar
        // (refreshSideBar hides it when no letters remain), and hides select-all.
        contactModels.clear();
        refreshSideBar();
        contactPageAdapter.notifyDataSetChanged();
        contactPageEmpty.setVisibility(View.VISIBLE);
        contactPageSelectAll.setVisibility(View.GONE);
    }

    /**
     * 初始化企业入口
     */
    private void initEnterprise() {
        // Only the user's department code is fetched here. All further enterprise loading
        // continues from updateMyDeptInfo.
        DepartmentTreeInfoCache.getInstance(Utils.getApp()).getMyDepartmentCode()
                .subscribe(myDeptCode -> {
                    this.myDeptCode = myDeptCode;
                    updateMyDeptInfo();
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                });
    }

    private void updateMyDeptInfo() {
        // zip waits for three results: the department's details, the root department, and a query
        // for a single row whose only use is its totalCount. The combiner stores the child codes,
        // the name map, the name and the count in fields, then passes on the root model. The root
        // department's name becomes the page title.
        Observable.zip(DepartmentTreeInfoCache.getInstance(Utils.getApp()).getDepartmentInfo(myDeptCode),
                DepartmentTreeInfoCache.getInstance(Utils.getApp()).getRootDepartment(),
                CorporateContactInfoImpl.getInstance(Utils.getApp())
                        .queryUserDetail(0, 1, "",
                                myDeptCode, true, CorporateContactSearchConstant.CorporateContactSearchScope.ALL),
                (departmentInfoModel, rootModel, totalSearchResultModel) -> {
                    // 解析部门下面的人员总数，部门名称等
                    childDeptCodes.clear();
                    // A department without children leaves childDeptCodes empty.
                    // updateDepartmentInfo then skips the per-child queries and goes straight to
                    // the contact pages.
                    if (departmentInfoModel.getChildDeptsCode() != null) {
                        childDeptCodes.addAll(departmentInfoModel.getChildDeptsCode());
                    }
                    myDeptName = departmentInfoModel.getDeptName();
                    // The map is replaced by the one from the model, not copied into. Name lookups
                    // in updateDepartmentInfo read this instance.
                    deptNameMap = departmentInfoModel.getChildDeptsNameMap();
                    myDeptContactCount = totalSearchResultModel.getTotalCount();
                    return rootModel;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(departmentInfoModel -> {
                    // Runs on the main thread. contactModels is emptied before
                    // updateDepartmentInfo puts the department rows and the first contact page
                    // into it.
                    contactPageBackText.setText(departmentInfoModel.getDeptName());
                    // 部门信息在这里处理
                    contactModels.clear();
                    myDeptNameText.setText(myDeptName);
                    myDeptCountText.setText(myDeptContactCount + "");
                    myDeptView.setVisibility(VISIBLE);
                    // Tapping the user's department row opens that department as a sub page with
                    // the stored code.
                    myDeptView.setOnClickListener((v) -> {
                        doShowEnterprise(myDeptCode);
                    });
                    updateDepartmentInfo();
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                });
    }

    /**
     * 刷新部门列表
     */
    private void updateDepartmentInfo() {
        // Builds one department row per child code, using a one-row count query for each. With
        // three children, the third answer to arrive (success or failure) brings doneCount to 3
        // and triggers the sort, the merge and the first contact page.
        int deptCodeSize = childDeptCodes.size();
        deptModels.clear();
        contactDataModels.clear();
        // A one-element array lets the lambdas increment a shared counter, which a captured local
        // int could not do.
        final int[] doneCount = {0};
        // Each child department's count query completes on its own callback in any order, so the
        // list is built only when the last one lands. The rows are then sorted and put in front of
        // the contacts. A failed query also counts as finished, so the rows that did load and the
        // first contact page still appear.
        Runnable onDeptAnswered = () -> {
            if (++doneCount[0] == deptCodeSize) {
                Collections.sort(deptModels);
                contactModels.addAll(0, deptModels);
                doSlideRefresh();
                contactPageList.addOnScrollListener(mOnScrollListener);
            }
        };
        // All queries are issued up front. Their answers come back on the main thread, so
        // deptModels and the counter are only touched there.
        for (int i = 0; i < deptCodeSize; ++i) {
            String deptCode = childDeptCodes.get(i);
            // The row name comes from the child name map. A code missing from the map gives a null
            // name.
            String deptName = deptNameMap.get(deptCode);
            CorporateContactInfoImpl.getInstance(Utils.getApp()).queryUserDetail(0, 1, "",
                    deptCode, true, CorporateContactSearchConstant.CorporateContactSearchScope.ALL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userResult -> {
                        // Only totalCount matters here, because the query asks for one row. That
                        // count becomes the number shown on the department row.
                        int subCount = userResult.getTotalCount();
                        DeptItemModel deptItemModel = new DeptItemModel();
                        deptItemModel.setType(ContactSearchResultItemType.ITEM_TYPE_DEPARTMENT);
                        deptItemModel.setDeptName(deptName);
                        deptItemModel.setName(deptName);
                        deptItemModel.setDeptContactCount(subCount);
                        deptItemModel.setSelfDept(ContactUtil.isDeptContainSelf(deptCode));
                        deptItemModel.setDeptCode(deptCode);
                        deptModels.add(deptItemModel);
                        onDeptAnswered.run();
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                        onDeptAnswered.run();
                    });
        }
        // With no child codes, onDeptAnswered never runs. The contact paging and scroll listener
        // are therefore started here directly.
        if (deptCodeSize == 0) {
            doSlideRefresh();
            contactPageList.addOnScrollListener(mOnScrollListener);
        }

    }

    /**
     * 获取手机通讯录联系人
     */
    private void initPhoneContacts() {
        // The address book is queried through ContactUtil. Success with a null or empty list,
        // failure, and cancellation all end in the empty view.
        ContactUtil.queryPhoneContact(mContext, "", true, new HwmCancelableCallBack<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> data) {
                contactModels.clear();
                // contactModels was just cleared, so showEmptyView leaves no stale rows behind.
                if (data == null || data.isEmpty()) {
                    showEmptyView();
                    return;
                }
                contactModels.addAll(ContactUtil.transContactToSearchResultModel(data, isAddAttendee, isScheduleAndSmsEnable));
                Collections.sort(contactModels);
                refreshSideBar();
                contactPageEmpty.setVisibility(View.GONE);
                contactPageAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                HCLog.e(TAG, "queryPhoneContact onFailed");
                showEmptyView();

            }

            @Override
            public void onCancel() {
                HCLog.e(TAG, "queryPhoneContact onCancel");
                showEmptyView();

            }
        });
    }

    /**
     * 初始化硬终端联系人
     */
    private void initHardTerminalContacts() {
        // Hard terminals are fetched as one page of up to 500 entries from offset 0. Pull-to-load
        // stays off for this page type, so no further pages are requested.
        contactModels.clear();
        CorporateContactInfoImpl.getInstance(mContext.getApplication()).queryHardTerminal(0, HARD_TERMINAL_CONTACT_PAGE_SIZE, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResultModel -> {
                    refreshSearchData(searchResultModel, false);
                }, error -> {
                    HCLog.e(TAG, "queryHardTerminal failed");
                    isInLoadingAll = false;
                });
    }

    /**
     * Marks a load as running before the request starts, so a burst of onScrolled calls cannot
     * start a second one. Only the enterprise page type actually issues a request here.
     */
    private void doSlideRefresh() {
        isInLoadingAll = true;
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            searchEnterprise();
        }
    }

    /**
     * 搜索企业联系人
     */
    private void searchEnterprise() {
        // The offset is the number of contacts already merged. With 200 loaded, the next request
        // asks for rows 200 to 399 of the user's department.
        int offset = contactDataModels.size();
        CorporateContactInfoImpl.getInstance(mContext.getApplication()).
                queryUserDetail(offset, 200, "",
                        myDeptCode, false, searchScope)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResultModel -> {
                    refreshSearchData(searchResultModel, true);
                }, error -> {
                    HCLog.e(TAG, "refreshEnterprise failed");
                    isInLoadingAll = false;
                });
    }

    /**
     * Merges one page of hard terminal or enterprise results into the list. An empty page, or a
     * total already reached, switches paging off and detaches the scroll listener. Otherwise the
     * page is added to contactDataModels, sorted, and the visible list is rebuilt. isInLoadingAll
     * is reset in every case.
     */
    private void refreshSearchData(final CorporateContactInfoSearchResultModel searchResultModel, boolean isEnterprise) {
        if (searchResultModel != null) {
            int totalCount = searchResultModel.getTotalCount();
            List<CorporateContactInfoModel> corporateContactInfoModels = searchResultModel.getCorporateContactInfoModelList();
            // An empty page means no more data. The empty view appears only if nothing was loaded
            // before, so earlier pages stay visible.
            if (corporateContactInfoModels == null || corporateContactInfoModels.isEmpty()) {
                if (contactModels.isEmpty()) {
                    showEmptyView();
                }

                contactPageAdapter.setEnablePullRefresh(false);
                contactPageList.removeOnScrollListener(mOnScrollListener);
            } else {
                // Once the merged count reaches the server's total, the page is dropped and paging
                // stops. For a total of 350, a page arriving with 350 already merged is discarded.
                if (contactDataModels.size() >= totalCount) {
                    contactPageAdapter.setEnablePullRefresh(false);
                    contactPageList.removeOnScrollListener(mOnScrollListener);
                    return;
                }
                contactDataModels.addAll(
                        isAddAttendee ? ContactUtil.transCorpContactToContactModelAddAttendee(isEnterprise, false, corporateContactInfoModels, false, isScheduleAndSmsEnable)
                                : ContactUtil.transCorpContactToContactModel(isEnterprise, false, corporateContactInfoModels, false));
                Collections.sort(contactDataModels);
                // Sorting comes first, then the current user's own entry is moved to the top of
                // the contact part.
                ContactUtil.reOrderSelfToTop(contactDataModels);
                // The list is rebuilt from the department rows followed by the newly merged and
                // sorted contact list.
                contactModels.clear();
                contactModels.addAll(deptModels);
                contactModels.addAll(contactDataModels);
                // Enterprise pages have no side bar letters, matching the missing section
                // decoration and the scroll listener's letter sync.
                if (pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
                    refreshSideBar();
                }
                contactPageEmpty.setVisibility(View.GONE);
            }
            contactPageAdapter.notifyDataSetChanged();
        }
        isInLoadingAll = false;
    }

    /**
     * Builds the detail model from the contact's JSON. A JSON parse error is logged and no detail
     * page opens.
     */
    final void doOpenContactDetail(ContactModel contactModel) {
        if (contactModel == null) {
            HCLog.e(TAG, "doOpenContactDetail error empty ContactModel");
            return;
        }
        try {
            ContactDetailModel contactDetailModel = new ContactDetailModel(contactModel.getJSON());
            ContactUtil.doOpenContactDetail(mContext, contactDetailModel);
        } catch (JSONException e) {
            HCLog.e(TAG, "openContactDetail failed : " + e);
        }
    }

    /**
     * Handles three jobs: notifying the host of drags in attendee mode, keeping the side bar
     * letter in step with the first visible row, and requesting the next enterprise page near the
     * end of the list.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The host is told about drags only in attendee mode.
            if (mListener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING && isAddAttendee) {
                mListener.onScroll();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The letter follows the first visible row. Positions outside contactModels, such as
            // -1 for an empty list, are ignored.
            if (layoutManager instanceof LinearLayoutManager && mSideBar != null
                    && pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // 正常的联系人列表范围之内
                if (pos >= 0 && pos < contactModels.size()) {
                    mSideBar.setChooseLetter("" + contactModels.get(pos).getFirstLetter());
                }
            }

            // When pull-to-load is off, only the side bar sync above runs. An upward scroll
            // (negative dy), a load already in progress, or a non-linear layout also prevents a
            // new request.
            if (!contactPageAdapter.isEnablePullRefresh()) {
                return;
            }
            // 拦截手势滑动引起的上拉刷新
            if (!(layoutManager instanceof LinearLayoutManager) || dy < 0 || isInLoadingAll) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // The load starts when the last visible row is within three rows of the end. With 200
            // rows, reaching row 197 triggers it.
            if (lastVisibleItem + 3 >= totalItemCount) {
                doSlideRefresh();
            }
        }
    };

    /**
     * Null views are skipped, so a layout lacking one of the header entries still binds the rest.
     */
    private void initOnclickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    @Throttle
    public void onClick(View v) {
        // The soft keyboard is hidden before any header action, but only when the view's context
        // is a BaseActivity.
        Context context = ContactPageView.this.getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftInput();
        }
        int id = v.getId();
        // Back runs the close callback first, then hides this view with an exit animation. The
        // hide clears the loaded data through setVisibility.
        if (id == R.id.hwmconf_contact_my_favourite_title_back) {
            if (mCloseCallback != null) {
                mCloseCallback.onClickClose();
            }
            doCloseView();
        } else if (id == R.id.hwmconf_contact_my_favourite_title_back_search) {
            doSearch();
        } else if (id == R.id.hwmconf_contact_my_favourite_external) {
            // 外部联系人入口
            doShowEnterpriseExternal();
        } else if (id == R.id.hwmconf_contact_my_favourite_title_back_add_external) {
            // 我的收藏界面的新增联系人入口
            ContactUtil.startEditContactActivity(mContext, new ContactDetailModel(), false);
        } else if (id == R.id.hwmconf_contact_my_favourite_title_dept_tree) {
            // 组织架构入口，显示企业根节点下所有
            doShowEnterprise("1");
        } else if (id == R.id.hwmconf_contact_my_favourite_select_all) {
            // The flag is flipped before the add or remove runs. On success the lists are redrawn.
            // On failure a toast says the attendee limit was reached.
            selectAllChecked = !selectAllChecked;
            doSelectAllCLick(selectAllChecked, new HwmCallback<Integer>() {
                @Override
                public void onSuccess(Integer obj) {
                    notifyData();
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtil.showToast(mContext, ContactUtil.getString(R.string.hwmconf_add_conf_members_limit_reached));
                }
            });
        }
    }

    /**
     * 打开联系人搜索
     */
    private void doSearch() {
        // Chooses a title that matches the page type and passes it on. Outside attendee mode, the
        // search screen is opened through the router with the type description and the URL-encoded
        // title. In attendee mode the host listener handles the search.
        String searchTitle = "";
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            searchTitle = Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            searchTitle = Utils.getResContext().getString(R.string.hwmconf_contact_add_hard_terminal);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE) {
            searchTitle = Utils.getResContext().getString(R.string.hwmconf_contact_search_mine);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT) {
            searchTitle = Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact);
        }
        if (!isAddAttendee) {
            Router.openUrl("cloudlink://hwmeeting/ContactSearchActivity" + "?type=" + pageType.getTypeDesc()
                    + "&title=" + Uri.encode(searchTitle));
        } else {
            mListener.onClickSearch(pageType, searchTitle);
        }
    }

    /**
     * Collects the distinct first letters of contactModels, keeping their first-seen order, which
     * after sorting is alphabetical. It then gives them to the side bar. The side bar is hidden
     * when the list has no rows, and nothing happens when no side bar was set.
     */
    private void refreshSideBar() {
        {
            if (mSideBar != null) {
                // contains on a list makes this quadratic in the worst case, but the list holds at
                // most one entry per distinct letter.
                List<String> alphabetArray = new ArrayList<>();
                for (int i = 0; i < contactModels.size(); ++i) {
                    char section = contactModels.get(i).getFirstLetter();
                    if (!alphabetArray.contains("" + section)) {
                        alphabetArray.add("" + section);
                    }
                }
                {
                    // The letters are applied on the main thread. The first letter is pre-selected
                    // only the first time a non-empty list arrives.
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(a -> {
                                mSideBar.setAlphabetArray(alphabetArray);
                                if (contactModels.size() > 0 && firstSetAlphabetArray) {
                                    firstSetAlphabetArray = false;
                                    mSideBar.setChooseLetter("" + contactModels.get(0).getFirstLetter());
                                }
                            }, error -> {
                                HCLog.e(TAG, error.toString());
                            });
                }
                // Visibility is set straight away, while the letters are applied in the posted
                // step above.
                mSideBar.setVisibility(alphabetArray.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setListener(ContactViewListener listener) {
        mListener = listener;
    }

    public void setmCloseCallback(CloseCallback mCloseCallback) {
        this.mCloseCallback = mCloseCallback;
    }

    /**
     * The side bar is owned by the caller. It is updated by refreshSideBar and the scroll
     * listener, and it is passed to the external contacts sub page.
     */
    public void setSideBar(SideBar sideBar) {
        this.mSideBar = sideBar;
    }

    /**
     * Ignored while the view is hidden. Enterprise pages delegate to the external contacts sub
     * page, if one was opened. Other pages jump to the adapter's first row with the letter's first
     * character, and the jump is skipped when the adapter returns -1.
     */
    public void scrollToLetter(String letter) {
        if (this.getVisibility() == View.VISIBLE) {
            if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
                if (subContactPage != null) {
                    subContactPage.scrollToLetter(letter);
                }
            } else {
                // letter must be non-empty, because charAt(0) is read without a length check.
                int position = contactPageAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) contactPageList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    }

    /**
     * The new list reference replaces the old one for this view and its adapter. Sub pages opened
     * later receive it too.
     */
    public void setAddAttendeeModels(List<ContactModel> addAttendeeModels) {
        mAddAttendeeModels = addAttendeeModels;
        contactPageAdapter.setAddAttendeeModels(mAddAttendeeModels);
    }

    /**
     * Takes effect on the next refreshData, which picks the loader and the header widgets from
     * this value.
     */
    public void setPageType(ContactPageType pageType) {
        this.pageType = pageType;
    }

    public void setScheduleAndSmsEnable(boolean enable) {
        isScheduleAndSmsEnable = enable;
        if (contactPageAdapter != null) {
            contactPageAdapter.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        }
    }

    /**
     * The exit animation is started on the view, and the view is then set to GONE. Through the
     * setVisibility override, that also clears the lists and resets select-all.
     */
    public void doCloseView() {
        Animation right = AnimationUtils.loadAnimation(Utils.getApp(), com.mapp.hccommonui.R.anim.hwmconf_exit_right);
        this.startAnimation(right);
        ContactPageView.this.setVisibility(View.GONE);
    }


    /**
     * Bridges adapter events to the host listener and to this view's navigation. Attendee add and
     * delete are forwarded only when a host listener is set.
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
        public void onClickItem(final ContactModel contactModel) {
            // Rows that are not phone contacts, and phone contacts already flagged as external,
            // open the detail page directly. Other phone contacts are first checked against the
            // saved external contacts.
            if (contactModel.getType() != ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT || contactModel.isExternalContact()) {
                doOpenContactDetail(contactModel);
            } else {
                ContactUtil.getSavedExternalContact(contactModel.getName(), contactModel.getMobileNumber())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(savedExternalContact -> {
                            // A match marks the row as external and copies the saved id before
                            // opening its details. No match, or a failed lookup, shows the
                            // call-or-save popup instead.
                            if (!StringUtil.isEmptyOrNullStr(savedExternalContact.getName())) {
                                contactModel.setExternalContact(true);
                                contactModel.setContactId(savedExternalContact.getId());
                                doOpenContactDetail(contactModel);
                            } else {
                                doMobileClicked(contactModel);
                            }
                        }, error -> {
                            doMobileClicked(contactModel);
                            HCLog.e(TAG, error.toString());
                        });
            }
        }

        @Override
        public void onClickDeptItem(final DeptItemModel deptItemModel) {
            doShowEnterprise(deptItemModel.getDeptCode());
        }

        @Override
        public void onAddDept(DeptItemModel deptItemModel, HwmCallback hwmCallback) {
            // Adding or removing a whole department is handed to ContactUtil with that
            // department's code, together with the shared attendee list and the adapter's
            // callback.
            if (deptItemModel == null) {
                return;
            }
            ContactUtil.doDeptItemClickedContact(deptItemModel.getDeptCode(), true, mListener, mAddAttendeeModels, hwmCallback);
        }

        @Override
        public void onDelDept(DeptItemModel deptItemModel, HwmCallback hwmCallback) {
            if (deptItemModel == null) {
                return;
            }
            ContactUtil.doDeptItemClickedContact(deptItemModel.getDeptCode(), false, mListener, mAddAttendeeModels, hwmCallback);
        }

        @Override
        public void onClickShowAll(ContactSearchResultItemType type) {

        }
    };

    /**
     * Like setPageType, this is read by refreshData and by each sub page created afterwards.
     */
    public void setAddAttendee(boolean addAttendee) {
        isAddAttendee = addAttendee;
    }

    /**
     * Redraws this list and the topmost sub page. Lower sub pages are redrawn only when they
     * return to the top in onBackPressed.
     */
    public void notifyData() {
        if (contactPageAdapter != null) {
            contactPageAdapter.notifyDataSetChanged();
        }
        if (subPageViewStack.size() > 0) {
            subPageViewStack.peek().notifyData();
        }
    }

    /**
     * Assumes the parent lays this view out with RelativeLayout parameters, since the layout
     * params are cast to that type.
     */
    public void setMarginBottom(int bottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = bottom;
        setLayoutParams(params);
    }

    /**
     * Hiding clears all three lists and resets the select-all state. The side bar is hidden too,
     * so a reused view starts empty on its next refreshData.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (GONE == visibility) {
            contactModels.clear();
            deptModels.clear();
            contactDataModels.clear();
            selectAllChecked = false;
            contactPageSelectAllCheck.setChecked(selectAllChecked);
            contactPageAdapter.notifyDataSetChanged();
            if (mSideBar != null) {
                mSideBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Drops every sub page at once. It removes all children after index 0, the root layout
     * inflated in init.
     */
    @Override
    public void onBackClicked() {
        subPageViewStack.clear();
        ContactPageView.this.removeViews(1, ContactPageView.this.getChildCount() - 1);
    }

    /**
     * 当联系人子界面使用后退功能。
     *
     * @return true 当前的所有子页面已经关闭，当前页面可以进行后退；false 当前页面不可以进行后退，因为当前还关闭子页面
     */
    public boolean onBackPressed() {
        // Hands back navigation to the top sub page and then redraws the page beneath it. It
        // returns true only when no sub pages are stacked, meaning this view may be closed.
        if (subPageViewStack.size() > 0) {
            subPageViewStack.pop().onBackPressed();
            if (!subPageViewStack.isEmpty()) {
                subPageViewStack.peek().notifyData();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onItemClicked(final String deptCode) {
        doShowEnterprise(deptCode);
    }

    /**
     * Select-all works on the loaded rows for favourites and hard terminals, and on the user's
     * whole department for enterprise. Other page types never call the callback.
     */
    private void doSelectAllCLick(boolean isAdd, HwmCallback callback) {
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE || pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            selectAllMyFavouriteOrHardTerminal(isAdd, callback);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            ContactUtil.doDeptItemClickedContact(myDeptCode, isAdd, mListener, mAddAttendeeModels, callback);
        }
    }

    /**
     * Collects the loaded contacts that are not yet attendees and adds or removes them as a batch.
     * An attendee matches when its number equals the row's mobile or SIP number.
     */
    private void selectAllMyFavouriteOrHardTerminal(boolean isAdd, HwmCallback callback) {
        List<ContactModel> selectModels = new ArrayList<>();
        for (int i = 0; i < contactModels.size(); i++) {
            ContactModel model = contactModels.get(i);
            // The current attendee list is read again for each row.
            List<AttendeeModel> attendees = AddAttendeeData.getAttendeeModels();
            boolean isInAttendees = false;
            String mobileNumber = model.getMobileNumber();
            String sipNumber = model.getSipNumber();
            boolean noSipNumber = TextUtils.isEmpty(sipNumber);
            // Without PSTN and without schedule-and-SMS, rows that lack a SIP number cannot be
            // invited and are left out.
            if (!ContactUtil.isEnablePstn() && !isScheduleAndSmsEnable) {
                // 如果没有开PSTN并且日程短信未开，并且人员无正常号码则不选择
                if (noSipNumber) {
                    continue;
                }
            }
            // A row with a SIP number has its mobile number blanked on the model itself. The local
            // mobileNumber keeps the old value for the attendee match below.
            if (!noSipNumber) {
                model.setMobileNumber("");
            }
            for (int j = 0; j < attendees.size(); j++) {
                String number = attendees.get(j).getNumber();
                // Attendees with an empty number are skipped and the scan goes on with the rest.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                if (number.equals(mobileNumber) || number.equals(sipNumber)) {
                    isInAttendees = true;
                    break;
                }
            }
            if (!isInAttendees) {
                selectModels.add(model);
            }
        }
        // Only adding is limited. With 480 attendees selected and 30 new rows, 510 exceeds 500, so
        // the failure callback runs and nothing is added.
        if (isAdd && mAddAttendeeModels.size() + selectModels.size() > HARD_TERMINAL_CONTACT_PAGE_SIZE) {
            callback.onFailed(0, "");
            return;
        }
        if (isAdd) {
            mListener.onAddAllAttendees(selectModels);
        } else {
            mListener.onDeleteAllAttendees(selectModels);
        }
        callback.onSuccess(0);
    }

    /**
     * Creates a sub page, gives it the shared attendee list, the host listener and the mode flags,
     * then pushes it and adds it above the current children. The push and the callback setup
     * happen before the load starts, so stack-based back and redraw calls can already reach the
     * new page.
     */
    private void showSubPageView(String deptCode, ContactPageType viewType) {
        Animation right = AnimationUtils.loadAnimation(mContext, com.mapp.hccommonui.R.anim.hwmconf_enter_right);
        final EnterpriseContact enterpriseContact = new EnterpriseContact(ContactPageView.this.getContext());
        enterpriseContact.setAddAttendeeModels(mAddAttendeeModels);
        enterpriseContact.setListener(mListener);
        enterpriseContact.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        enterpriseContact.setAddContact(isAddAttendee);
        subPageViewStack.push(enterpriseContact);
        enterpriseContact.setPageType(viewType);
        enterpriseContact.setCallback(ContactPageView.this);
        ContactPageView.this.addView(enterpriseContact);
        if (viewType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            enterpriseContact.showEnterprise(deptCode);
        } else if (viewType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            // Only the external contacts sub page gets the side bar and becomes subContactPage,
            // which scrollToLetter delegates to on enterprise pages.
            enterpriseContact.setSideBar(mSideBar);
            subContactPage = enterpriseContact;
            enterpriseContact.showEnterpriseExternal();
        }
        enterpriseContact.startAnimation(right);
        ContactUtil.setViewVisibility(enterpriseContact, View.VISIBLE);
    }

    private void doShowEnterpriseExternal() {
        showSubPageView("", ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL);
    }

    /**
     * 打开企业部门子页面
     */
    final void doShowEnterprise(String deptCode) {
        // Every department row, the user's department entry, the department tree entry and sub
        // page item clicks all open departments through here, each as a new sub page on the stack.
        showSubPageView(deptCode, ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE);
    }
}
