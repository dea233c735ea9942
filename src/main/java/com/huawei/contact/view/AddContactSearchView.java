/*
 * Provides a FrameLayout search panel for picking attendees. Text typed into the search box goes
 * to a ContactSearchOperate, which hands keywords back through getKeyword, and that method runs
 * the query chosen by the page type set through setPageTypeAndTitle. Each query resolves
 * asynchronously, turns its hits into ContactModel rows through ContactUtil, and calls one of the
 * two notifyGlobalListChanged overloads; these drop results whose keyword no longer equals
 * mSearchKey and rebuild globalContactList for the main list. Tapping a show-all row fills
 * showAllContactList and slides in a second panel, which for enterprise users loads 200 records
 * per page as the user nears its end. Both adapters share one list of already-added attendees and
 * forward add, delete and open-detail taps to the ContactViewListener given by setListener.
 */
package com.huawei.contact.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactSearchOperate;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmcommonui.utils.AddressBookUtil;
import com.huawei.hwmcommonui.utils.CustomSelectionActionModeCallback;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/******************************************************************
 * 类 名 称 : AddContactSearchView
 * 功 能: 添加联系人搜索与显示视图
 *******************************************************************/
public class AddContactSearchView extends FrameLayout implements View.OnClickListener,
    ContactSearchOperate.ISearchListener {
    /**
     * Log tag; the static helper onGlobalSearchFailed uses it too, so it is package-visible and
     * static.
     */
    static final String TAG = AddContactSearchView.class.getSimpleName();

    /**
     * Host activity resolved in init; it supplies hideLoading, runOnUiThread and the adapters'
     * context. It stays null if the context does not resolve to a BaseActivity.
     */
    private BaseActivity mContext;

    /**
     * Outer container; a click on it only hides the soft keyboard, because onClick does nothing
     * further for its id.
     */
    private View mContactSearchRootView;

    /**
     * Back button; onClick closes the show-all panel when it is visible, otherwise it reports the
     * back tap to the listener.
     */
    private View mContactSearchBack;

    // 联系人搜索框
    private MultifunctionEditText mContactSearchEdit;

    /**
     * Empty-result placeholder, shown by notifyGlobalListChanged when every list it is given is
     * empty. Tapping it clears focus from the search box.
     */
    private View mAddContactSearchGlobalEmptyLayout;

    /**
     * Container of the main result list; getKeyword hides it at the start of each search, and a
     * result callback shows it again.
     */
    private View mAddContactSearchGlobalLayout;

    /**
     * Main result list, backed by globalContactList through mAddContactGlobalAdapter.
     */
    private RecyclerView mAddContactSearchGlobalList;

    /**
     * Slide-in panel for a single category's full results; doShowAllView shows it and
     * doCloseAllView hides it.
     */
    private View mAddContactSearchShowAllLayout;

    /**
     * Full-result list inside the show-all panel; it is the only list with the near-end paging
     * listener.
     */
    private RecyclerView mAddContactSearchShowAllList;

    /**
     * Latest keyword from getKeyword. Every async result compares its own key with this value and
     * is discarded when they differ, so a slow reply for an older keyword never overwrites newer
     * results. It starts empty, which means there is no active search.
     */
    private String mSearchKey = "";

    // 搜索操作
    private ContactSearchOperate mAddContactSearchOperate;

    /**
     * Selects which search getKeyword runs. While it is null, a non-empty keyword triggers no
     * query.
     */
    private ContactPageType mPageType;

    /**
     * Page title from setPageTypeAndTitle; it is the search hint for every page type except the
     * all-contacts one, and the section heading in single-source results.
     */
    private String title;

    /**
     * When true, the all-contacts search also offers the typed text as an email attendee row.
     */
    private boolean isSchedule;

    /**
     * Adapter for the main list; it reads globalContactList directly, so refreshing the view means
     * changing that list and then calling notifyDataSetChanged.
     */
    private AddContactListItemAdapter mAddContactGlobalAdapter;

    /**
     * Adapter for the show-all list, reading showAllContactList; the scroll listener checks its
     * pull-refresh flag before paging.
     */
    private AddContactListItemAdapter mAddContactShowAllAdapter;

    // 是否支持日程和短信功能
    boolean isScheduleAndSmsEnable;

    /**
     * 分页页码
     */
    private int pageIndex = 0;

    /**
     * 正在加载更多
     */
    private boolean isInLoadingAll;

    /**
     * Attendees already chosen. Both adapters get this same list, so a row marked added in one
     * list is marked added in the other. setAddAttendeeModels replaces the reference on both
     * adapters.
     */
    private List<ContactModel> mAddAttendeeModels = new ArrayList<>();

    // 搜索结果展示列表
    private final List<ContactModel> globalContactList = new ArrayList<>();

    // 点击添加联系人查看全部结果展示
    private final List<ContactModel> showAllContactList = new ArrayList<>();

    // 联系人界面监听
    private ContactViewListener mContactView;

    /**
     * Each constructor passes its arguments to FrameLayout and then runs init, so the panel builds
     * itself the same way whether it is created in code or inflated from XML.
     */
    public AddContactSearchView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
    * 初始化 UI相关
    */
    public void init(Context context) {
        // When the context does not resolve to a BaseActivity, nothing is inflated and every view
        // and adapter field stays null.
        mContext = ContactUtil.getActivity(context);
        if (mContext == null) {
            HCLog.e(TAG, "context Activity is null");
            return;
        }
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this FrameLayout's only child.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_activity_contact_search_layout, this, false));
        mContactSearchRootView = findViewById(R.id.hwmconf_contact_search_container);
        mContactSearchRootView.setOnClickListener(this);

        mContactSearchBack = findViewById(R.id.hwmconf_contact_search_back);
        mContactSearchBack.setOnClickListener(this);

        mContactSearchEdit = findViewById(R.id.hwmconf_contact_search_edit);
        mContactSearchEdit.setHint(R.string.hwmconf_contact_add_search_hint);
        mContactSearchEdit.setCustomSelectionActionModeCallback(new CustomSelectionActionModeCallback());
        mContactSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the empty text left by clearSearch, goes to the search
                // operator; results come back later through getKeyword, not from this call.
                mAddContactSearchOperate.optionSearch(s.toString());
            }
        });

        // 结果列表
        mAddContactSearchGlobalLayout = findViewById(R.id.hwmconf_contact_search_mine_contact_layout);
        mAddContactSearchGlobalEmptyLayout = findViewById(R.id.hwmconf_contact_search_mine_contact_empty);
        mAddContactSearchGlobalEmptyLayout.setOnClickListener(this);
        mAddContactSearchGlobalList = findViewById(R.id.hwmconf_contact_search_mine_contact_list);
        mAddContactSearchGlobalList.setHasFixedSize(true);
        mAddContactSearchGlobalList.setLayoutManager(new LinearLayoutManager(context));
        // Returning false hides the keyboard on any touch while still letting the list handle the
        // touch, so scrolling keeps working.
        mAddContactSearchGlobalList.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });

        // 查看全部结果列表
        mAddContactSearchShowAllLayout = findViewById(R.id.hwmconf_contact_search_show_all_contact_layout);
        mAddContactSearchShowAllList = findViewById(R.id.hwmconf_contact_search_show_all_contact_list);
        mAddContactSearchShowAllList.setHasFixedSize(true);
        // The show-all list's layout manager uses the application context; the main list's uses
        // the view's context.
        mAddContactSearchShowAllList.setLayoutManager(new LinearLayoutManager(Utils.getApp()));

        mAddContactSearchShowAllList.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });

        // initData must run after every view lookup above, because it attaches adapters and
        // listeners to those lists.
        initData(context);
    }

    /**
    * 初始化 数据
    */
    private void initData(Context context) {
        // One listener serves both adapters. Add, delete and item taps are forwarded only when
        // setListener has supplied a ContactViewListener. Show-all taps are handled inside this
        // view. The three department callbacks do nothing.
        AddContactListItemAdapter.Listener adapterListener = new AddContactListItemAdapter.Listener() {
            @Override
            public void onAddAttendee(ContactModel contactModel) {
                if(mContactView != null){
                    mContactView.onClickAddAttendee(contactModel);
                }
            }

            @Override
            public void onDeleteAttendee(ContactModel contactModel) {
                if(mContactView != null){
                    mContactView.onDeleteAddAttendee(contactModel);
                }
            }

            @Override
            public void onClickItem(ContactModel contactModel) {
                if(mContactView != null){
                    mContactView.onOpenContactDetail(contactModel);
                }
            }

            @Override
            public void onClickShowAll(ContactSearchResultItemType type) {
                doShowAllClicked(type);
            }

            @Override
            public void onClickDeptItem(DeptItemModel item) {
            }

            @Override
            public void onAddDept(DeptItemModel deptModel, HwmCallback callback) {

            }

            @Override
            public void onDelDept(DeptItemModel deptModel, HwmCallback callback) {
            }
        };
        // Each adapter wraps one of the two final lists, which are never reassigned, so clearing
        // and refilling them in place is how result changes reach the screen.
        mAddContactGlobalAdapter = new AddContactListItemAdapter(mContext, adapterListener, globalContactList);
        mAddContactShowAllAdapter = new AddContactListItemAdapter(mContext, adapterListener, showAllContactList);
        mAddContactGlobalAdapter.setAddContact(true);
        mAddContactShowAllAdapter.setAddContact(true);
        mAddContactGlobalAdapter.setAddAttendeeModels(mAddAttendeeModels);
        mAddContactShowAllAdapter.setAddAttendeeModels(mAddAttendeeModels);
        mAddContactSearchGlobalList.setAdapter(mAddContactGlobalAdapter);
        mAddContactSearchShowAllList.setAdapter(mAddContactShowAllAdapter);
        mAddContactSearchShowAllList.clearOnChildAttachStateChangeListeners();
        // Near-end paging: when the show-all adapter allows pull refresh, the user scrolls down or
        // not at all (dy >= 0), and no page is loading, a new page loads once the last visible
        // position is within 3 of the item count. For example, with 201 rows (title plus 200), the
        // load starts when position 198 becomes visible, because 198 + 3 >= 201.
        mAddContactSearchShowAllList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only doSlideRefresh's first-page path turns this flag on (via
                // doShowAllView(true)), so favourite and phone-contact panels never page.
                if (!mAddContactShowAllAdapter.isEnablePullRefresh()) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (dy >= 0 && !isInLoadingAll) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        int visibleThresholdCount = 3;
                        if (lastVisibleItem + visibleThresholdCount >= totalItemCount) {
                            // pageIndex has already been advanced past the pages shown, so this
                            // asks for the next one; passing true appends rows instead of
                            // replacing them.
                            doSlideRefresh(pageIndex, true);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The operator gets this thread's Looper, the one init runs on, and reports keywords back
        // through getKeyword.
        mAddContactSearchOperate = new ContactSearchOperate(Looper.myLooper());
        mAddContactSearchOperate.setListener(this);
    }

    public void setListener(ContactViewListener contactView) {
        mContactView = contactView;
        // Both result lists get the listener's scroll handling; call this once, after init, with a
        // non-null listener if list scrolling should be reported.
        ContactUtil.addOnScrollListener(mContactView, mAddContactSearchGlobalList);
        ContactUtil.addOnScrollListener(mContactView, mAddContactSearchShowAllList);
    }

    /**
     * Swaps the selected-attendee list on both adapters, so both show the same selection state;
     * call notifyData afterwards to redraw.
     */
    public void setAddAttendeeModels(List<ContactModel> addAttendeeModels) {
        mAddAttendeeModels = addAttendeeModels;
        mAddContactGlobalAdapter.setAddAttendeeModels(mAddAttendeeModels);
        mAddContactShowAllAdapter.setAddAttendeeModels(mAddAttendeeModels);
    }

    /**
     * The flag is read again by each later search when it converts results, and it is pushed to
     * both adapters for their row display.
     */
    public void setScheduleAndSmsEnable(boolean scheduleAndSmsEnable) {
        this.isScheduleAndSmsEnable = scheduleAndSmsEnable;
        if (mAddContactGlobalAdapter != null) {
            mAddContactGlobalAdapter.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        }
        if (mAddContactShowAllAdapter != null) {
            mAddContactShowAllAdapter.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        }
    }

    /**
     * Only doSearchEmail reads this, so it affects only the all-contacts search.
     */
    public void setSchedule(boolean schedule) {
        isSchedule = schedule;
    }

    /**
    * 查询手机通讯录联系人
    */
    private void queryPhoneContact(String query, boolean isPhoneNumber, boolean isEmail,
        HwmCancelableCallBack<List<Contact>> cancelableCallBack) {
        // An empty query or a missing callback returns at once without calling the callback, so a
        // caller waiting on it gets neither success nor failure.
        if (TextUtils.isEmpty(query) || cancelableCallBack == null) {
            HCLog.e(TAG, "queryPhoneContact failed param is empty");
            return;
        }
        // Queries the device address book, matching numbers and optionally emails, and passes the
        // success or failure result straight to the caller's cancelable callback.
        new AddressBookUtil()
            .query(mContext, query, isPhoneNumber, isEmail, new HwmCallback<List<Contact>>() {
                @Override
                public void onSuccess(List<Contact> contacts) {
                    HCLog.i(TAG, "query contact result size:" + contacts.size());
                    cancelableCallBack.onSuccess(contacts);
                }

                @Override
                public void onFailed(int errorId, String message) {
                    HCLog.i(TAG, "query contact fail");
                    cancelableCallBack.onFailed(errorId, message);
                }
            });
    }

    /**
    * 全部联系人搜索，按号码、邮箱及各类联系人分组展示
    */
    private void doSearchContact(@NonNull String searchKey) {
        // Builds the phone-number section first, so it stays at the top of the combined result
        // list.
        List<ContactModel> phoneNumberList = new ArrayList<>();
        // All plus signs are removed before the digit check, so "+8613" counts as numeric and
        // "abc" does not.
        boolean isNumSearch =
            TextUtils.isDigitsOnly(searchKey.startsWith("+") ? searchKey.replace("+", "") : searchKey);
        // A dial-number row is offered only on the China site, when PSTN or schedule and SMS is
        // enabled, and for a numeric key that is either "+" plus one digit or at least 3
        // characters long. For example, "+8" and "138" qualify, while "13" does not.
        if (HWMBizSdk.getPublicConfigApi().isChinaSite() && (ContactUtil.isEnablePstn() || isScheduleAndSmsEnable)
            && isNumSearch && ((searchKey.startsWith("+") && searchKey.length() == 2) || searchKey.length() >= 3)) {
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(Utils.getResContext().getString(R.string.hwmconf_hint_phone_number));
            phoneNumberList.add(0, title);

            ContactModel phoneNumber = new ContactModel();
            phoneNumber.setType(ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER);
            phoneNumber.setName(searchKey);
            phoneNumber.setMobileNumber(searchKey);
            phoneNumber.setHwmAttendeeType(HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE);

            phoneNumberList.add(phoneNumber);

            // 全部
            ContactModel all = new ContactModel();
            all.setType(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
            all.setShowDividerBottom(true);

            phoneNumberList.add(all);
        }
        doSearchEmail(phoneNumberList, searchKey);
        doGlobalSearchContact(searchKey, phoneNumberList);
    }

    /*
    * 搜索框搜索邮箱
    * */
    private void doSearchEmail(List<ContactModel> searchRecord, String searchKey) {
        // An empty key or a null list returns without adding rows; the caller always passes a
        // fresh list and a non-empty key.
        if (searchRecord == null || TextUtils.isEmpty(searchKey)) {
            HCLog.e(TAG, "doSearchEmail return");
            return;
        }
        // Adds a title row, a row that treats the whole typed text as an outside attendee's email,
        // and a closing row with a bottom divider. These rows are appended after any phone-number
        // rows.
        if (isSchedule) {
            ContactModel email = new ContactModel();
            email.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            email.setName(Utils.getResContext().getString(R.string.hwmconf_mine_email));
            searchRecord.add(email);

            ContactModel emailAdd = new ContactModel();
            emailAdd.setType(ContactSearchResultItemType.ITEM_TYPE_EMAIL);
            emailAdd.setName(searchKey);
            emailAdd.setEmail(searchKey);
            emailAdd.setHwmAttendeeType(HwmAttendeeType.ATTENDEE_TYPE_OUTSIDE);

            searchRecord.add(emailAdd);

            // 全部
            ContactModel all = new ContactModel();
            all.setType(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
            all.setShowDividerBottom(true);

            searchRecord.add(all);
        }
    }

    /*
    * 企业搜索
    * */
    @SuppressLint("CheckResult")
    private void doEnterpriseSearchContact(@NonNull String searchKey) {
        // This list is captured by both result callbacks, so a failed query still calls
        // notifyGlobalListChanged with an empty list and shows the empty placeholder.
        List<ContactModel> mineEnterpriseResult = new ArrayList<>();
        // Asks the server for the first 200 enterprise users matching the key, with offset 0 and
        // count 200, and handles the reply on the main thread.
        CorporateContactInfoImpl.getInstance(Utils.getApp())
            .queryUserDetails(0, 200, searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                List<CorporateContactInfoModel> mineEnterpriseList = result.getCorporateContactInfoModelList();
                if (mineEnterpriseList != null && !mineEnterpriseList.isEmpty()) {
                    List<ContactModel> userDetailsResultList = ContactUtil.transCorpContactToContactModelAddAttendee(
                        false, false, mineEnterpriseList, false, isScheduleAndSmsEnable);
                    mineEnterpriseResult.addAll(userDetailsResultList);
                }
                HCLog.i(TAG, "isApEdition do not search queryPhoneContact");
                // The single-list overload adds this page's title as a heading and turns on pull
                // refresh only for the enterprise page type.
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
                mContext.hideLoading();
            }, throwable -> {
                mContext.hideLoading();
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
            });
    }

    /*
    * 硬终端搜索
    * */
    @SuppressLint("CheckResult")
    private void doHardTerminalSearchContact(@NonNull String searchKey) {
        // Same flow as the enterprise search, but it queries hard terminals, and the second
        // conversion flag is set to the inverse of isScheduleAndSmsEnable.
        List<ContactModel> mineEnterpriseResult = new ArrayList<>();
        // First 200 matching hard terminals, with offset 0 and count 200, handled on the main
        // thread.
        CorporateContactInfoImpl.getInstance(Utils.getApp())
            .queryHardTerminal(0, 200, searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                List<CorporateContactInfoModel> mineEnterpriseList = result.getCorporateContactInfoModelList();
                if (mineEnterpriseList != null && !mineEnterpriseList.isEmpty()) {
                    List<ContactModel> userDetailsResultList = ContactUtil.transCorpContactToContactModelAddAttendee(
                        false, !isScheduleAndSmsEnable, mineEnterpriseList, false, isScheduleAndSmsEnable);
                    mineEnterpriseResult.addAll(userDetailsResultList);
                }
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
                mContext.hideLoading();
            }, throwable -> {
                mContext.hideLoading();
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
            });
    }

    /*
    * 外部搜索
    * */
    @SuppressLint("CheckResult")
    private void doExternalSearchContact(@NonNull String searchKey) {
        // Results of the external-contact query are converted with
        // transCorpExternalToContactModel; a failure still refreshes the list with whatever was
        // collected, which here is an empty list.
        List<ContactModel> mineEnterpriseResult = new ArrayList<>();
        // Queries the company's external contacts by key, with no paging arguments.
        ExternalContactInfoImpl.getInstance(Utils.getApp())
            .queryCorpExternalContact(searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                if (result != null && !result.isEmpty()) {
                    List<ContactModel> userDetailsResultList = ContactUtil.transCorpExternalToContactModel(
                        !isScheduleAndSmsEnable, result, true, isScheduleAndSmsEnable);
                    mineEnterpriseResult.addAll(userDetailsResultList);
                }
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
                mContext.hideLoading();
            }, throwable -> {
                notifyGlobalListChanged(mineEnterpriseResult, searchKey);
                mContext.hideLoading();
            });
    }

    /*
    * 收藏联系人搜索
    * */
    @SuppressLint("CheckResult")
    private void doCollectionSearchContact(@NonNull String searchKey) {
        // Favourite search runs against the local store, not the server, through the database
        // implementation.
        List<ContactModel> mineResult = new ArrayList<>();
        // Looks up stored favourites by key and delivers them on the main thread; hideLoading runs
        // before the list refresh.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp())
            .queryCorporateContactInfoByKey(searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mineFavouriteModelList -> {
                mContext.hideLoading();
                if (!mineFavouriteModelList.isEmpty()) {
                    List<ContactModel> resultList = ContactUtil.transCorpContactToContactModelAddAttendee(false,
                        !isScheduleAndSmsEnable, mineFavouriteModelList, true, isScheduleAndSmsEnable);
                    mineResult.addAll(resultList);
                }
                notifyGlobalListChanged(mineResult, searchKey);
            }, throwable -> {
                mContext.hideLoading();
                notifyGlobalListChanged(mineResult, searchKey);
            });
    }

    /*
    * 搜索本地电话
    * */
    private void doPhoneSearchContact(@NonNull String searchKey) {
        // Phone-page search matches both numbers and emails in the address book; a cancelled query
        // only hides loading and leaves the list as it was.
        List<ContactModel> contactSearchResultPhoneContact = new ArrayList<>();
        // Passes true, true so the device address book is searched by both number and email.
        queryPhoneContact(searchKey, true, true, new HwmCancelableCallBack<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> result) {
                mContext.hideLoading();
                if (result != null && !result.isEmpty()) {
                    List<ContactModel> resultList =
                        ContactUtil.transContactToSearchResultModel(result, true, isScheduleAndSmsEnable);
                    contactSearchResultPhoneContact.addAll(resultList);
                }
                notifyGlobalListChanged(contactSearchResultPhoneContact, searchKey);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                HCLog.e(TAG, "queryPhoneContact onFailed");
                mContext.hideLoading();
                notifyGlobalListChanged(contactSearchResultPhoneContact, searchKey);
            }

            @Override
            public void onCancel() {
                HCLog.e(TAG, "queryPhoneContact onCancel");
                mContext.hideLoading();
            }
        });
    }

    /**
    * 依次搜索收藏、企业、外部联系人及本地电话联系人，汇总后分组展示
    */
    @SuppressLint("CheckResult")
    private void doGlobalSearchContact(@NonNull String searchKey, @NonNull List<ContactModel> phoneNumberList) {
        // Four accumulators are captured by the chained lambdas and filled one stage at a time:
        // favourites, enterprise users, external contacts and device contacts. Because they are
        // filled stage by stage, a failure at any stage still shows every list filled before it.
        List<ContactModel> mineResult = new ArrayList<>();
        List<ContactModel> mineEnterpriseResult = new ArrayList<>();
        List<ContactModel> enterpriseExternal = new ArrayList<>();
        List<ContactModel> contactResultList = new ArrayList<>();

        // Stage 1 converts matching favourites from the local store, then chains to a server query
        // for the first 20 enterprise users.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp())
            .queryCorporateContactInfoByKey(searchKey)
            .flatMap(mineFavouriteModelList -> {
                if (!mineFavouriteModelList.isEmpty()) {
                    List<ContactModel> resultList = ContactUtil.transCorpContactToContactModelAddAttendee(false,
                        !isScheduleAndSmsEnable, mineFavouriteModelList, true, isScheduleAndSmsEnable);
                    mineResult.addAll(resultList);
                }

                return CorporateContactInfoImpl.getInstance(Utils.getApp())
                    .queryUserDetails(0, 20, searchKey);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(mineEnterpriseList -> {
                // 企业联系人
                List<CorporateContactInfoModel> result = mineEnterpriseList.getCorporateContactInfoModelList();
                // Stage 2, on the main thread, converts enterprise users and then chains to the
                // external-contact query.
                if (result != null && !result.isEmpty()) {
                    List<ContactModel> userDetailsResultList =
                        ContactUtil.transCorpContactToContactModelAddAttendee(false, false, result, false,
                            isScheduleAndSmsEnable);
                    mineEnterpriseResult.addAll(userDetailsResultList);
                }
                return ExternalContactInfoImpl.getInstance(Utils.getApp())
                    .queryCorpExternalContact(searchKey);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(externalList -> {
                // 外部联系人
                if (externalList != null && !externalList.isEmpty()) {
                    // Stage 3 converts external contacts; device contacts are searched next only
                    // on the China site with PSTN enabled, and otherwise the results are shown at
                    // once.
                    List<ContactModel> resultList = ContactUtil.transCorpExternalToContactModel(
                        !isScheduleAndSmsEnable, externalList, true, isScheduleAndSmsEnable);
                    enterpriseExternal.addAll(resultList);
                }

                //搜索本地电话联系人
                if (HWMBizSdk.getPublicConfigApi().isChinaSite() && ContactUtil.isEnablePstn()) {
                    // Device contacts are matched by number only, since isEmail is false. Success
                    // and failure both publish all five lists; a cancel publishes nothing, leaving
                    // the previous results on screen.
                    queryPhoneContact(searchKey, true, false, new HwmCancelableCallBack<List<Contact>>() {
                        @Override
                        public void onSuccess(List<Contact> result) {
                            if (result != null && !result.isEmpty()) {
                                List<ContactModel> resultList =
                                    ContactUtil.transContactToSearchResultModel(result, true, isScheduleAndSmsEnable);
                                contactResultList.addAll(resultList);
                            }
                            notifyGlobalListChanged(phoneNumberList, mineResult, mineEnterpriseResult,
                                enterpriseExternal, contactResultList, searchKey);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage) {
                            HCLog.e(TAG, "queryPhoneContact onFailed");
                            notifyGlobalListChanged(phoneNumberList, mineResult, mineEnterpriseResult,
                                enterpriseExternal, contactResultList, searchKey);
                        }

                        @Override
                        public void onCancel() {
                            HCLog.e(TAG, "queryPhoneContact onCancel");
                        }
                    });
                } else {
                    HCLog.i(TAG, "isApEdition do not search queryPhoneContact");
                    notifyGlobalListChanged(phoneNumberList, mineResult, mineEnterpriseResult, enterpriseExternal,
                        contactResultList, searchKey);
                }
            }, throwable -> {
                // An error at any stage publishes whatever the earlier stages had already added to
                // their lists.
                notifyGlobalListChanged(phoneNumberList, mineResult, mineEnterpriseResult, enterpriseExternal,
                    contactResultList, searchKey);
            });
    }

    /**
     * A failed global search still shows what the stages before the failure collected.
     */
    static void onGlobalSearchFailed(AddContactSearchView view, List phoneNumberList, List mineResult,
        List mineEnterpriseResult, List enterpriseExternal, List contactResultList, String searchKey,
        Throwable throwable) {
        // Logs the error and forwards the five lists, untouched, to the combined overload on the
        // given view.
        HCLog.e(TAG, "doGlobalSearchContact failed: " + throwable);
        view.notifyGlobalListChanged(phoneNumberList, mineResult, mineEnterpriseResult, enterpriseExternal,
            contactResultList, searchKey);
    }

    /**
     * Adds the device-contact section to the combined list: nothing when empty, otherwise a title
     * followed by the contacts, cut to the title plus three entries and a show-all row when
     * longer. For example, 5 contacts give 6 rows with the title; subList(0, 4) keeps the title
     * and 3 contacts, and the appended show-all row makes 5.
     */
    private List<ContactModel> doPhoneContactLogic(List<ContactModel> resultList) {
        List<ContactModel> result = new ArrayList<>();
        if (resultList.isEmpty()) {
            return result;
        }
        result.addAll(resultList);
        ContactModel title = new ContactModel();
        title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
        title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
        result.add(0, title);

        if (result.size() > 4) {
            // The result is a subList view of the list built above. The show-all row is added
            // through that view.
            result = result.subList(0, 4);
            ContactModel all = new ContactModel();
            all.setType(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT);
            all.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_all));
            all.setShowDividerTop(true);
            result.add(all);
        }
        return result;
    }

    /**
    * 搜索关键字为空时清空结果
    */
    private void showEmptySearchKeyView() {
        // Hides the empty placeholder, the show-all panel and the result list, then empties the
        // main list. Both overloads use this when the keyword has been cleared while a query was
        // in flight.
        ContactUtil.setViewVisibility(mAddContactSearchGlobalEmptyLayout, View.GONE);
        ContactUtil.setViewVisibility(mAddContactSearchShowAllLayout, View.GONE);
        ContactUtil.setViewVisibility(mAddContactSearchGlobalLayout, View.GONE);

        globalContactList.clear();
        mAddContactGlobalAdapter.notifyDataSetChanged();
    }

    /**
     * Combines the sources of the all-contacts search. If exactly one source has results, that
     * source is shown in full under its own title. Otherwise the sources are stacked in this
     * order: phone-number and email rows, favourites, enterprise, external and device contacts,
     * each section capped by its helper and ended with a show-all row.
     */
    final void notifyGlobalListChanged(List<ContactModel> phoneNumberList, List<ContactModel> mineList,
        List<ContactModel> enterpriseList, List<ContactModel> externalList, List<ContactModel> contactResultList,
        String searchKey) {
        // Checked before the staleness test so that clearing the search always wipes the lists,
        // even when an old query finishes late.
        if (TextUtils.isEmpty(mSearchKey)) {
            showEmptySearchKeyView();
            return;
        }
        // Results for any keyword other than the current one are dropped, so only the newest
        // search can change the list.
        if (!mSearchKey.equals(searchKey)) {
            HCLog.i(TAG, "mSearchKey change");
            return;
        }

        List<ContactModel> result = new ArrayList<>();
        // The non-short-circuit & evaluates every isEmpty call; the result is true only when all
        // five lists are empty.
        boolean resultEmpty = phoneNumberList.isEmpty() & mineList.isEmpty() & enterpriseList.isEmpty()
            & externalList.isEmpty() & contactResultList.isEmpty();
        // The list container is shown even when all lists are empty, so the placeholder inside it
        // can appear.
        ContactUtil.setViewVisibility(mAddContactSearchGlobalEmptyLayout, (resultEmpty) ? View.VISIBLE : View.GONE);
        ContactUtil.setViewVisibility(mAddContactSearchGlobalLayout, View.VISIBLE);

        // Pull refresh is turned on only when enterprise users are the sole source. Even then only
        // the main adapter's flag is set, while the paging listener sits on the show-all list.
        boolean enablePullRefresh = false;
        // 仅有本地联系人，展示全部
        if (!mineList.isEmpty() & phoneNumberList.isEmpty() & enterpriseList.isEmpty() & externalList.isEmpty()
            & contactResultList.isEmpty()) {
            // Favourites only: every match is listed under the favourites title, with no cap and
            // no show-all row.
            enablePullRefresh = false;
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_mine));
            result.add(0, title);
            result.addAll(mineList);
        }
        // 仅有企业查询，展示全部
        else if (!enterpriseList.isEmpty() & phoneNumberList.isEmpty() & mineList.isEmpty() & contactResultList.isEmpty()
            & externalList.isEmpty()) {
            // Enterprise users only: the full list of up to 20 rows, returned by the first request
            // of the global search, is shown under the enterprise title.
            enablePullRefresh = true;
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise));
            result.add(0, title);
            result.addAll(enterpriseList);
        }
        //仅有本地电话联系人，展示全部
        else if (!contactResultList.isEmpty() & phoneNumberList.isEmpty() & mineList.isEmpty() & enterpriseList.isEmpty()
            & externalList.isEmpty()) {
            // Device contacts only: all matches are listed without the four-row cap that
            // doPhoneContactLogic applies in the mixed case.
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
            result.add(0, title);
            result.addAll(contactResultList);
        }
        // 仅有企业外部联系人
        else if (!externalList.isEmpty() & phoneNumberList.isEmpty() & mineList.isEmpty() & enterpriseList.isEmpty()
            & contactResultList.isEmpty()) {
            // External contacts only: shown in full under the external-contact title.
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_detail_external));
            result.add(0, title);
            result.addAll(externalList);
        }

        else {
            // 号码匹配或全部
            result.addAll(phoneNumberList);
            // 本地联系人
            result.addAll(ContactUtil.doAddContactLogic(mineList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT));
            // 企业下属联系人
            result.addAll(ContactUtil.doAddContactLogic(enterpriseList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT));
            //  企业外部联系人
            result.addAll(ContactUtil.doAddContactLogic(externalList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL));
            // Device contacts go last in the mixed layout, trimmed by doPhoneContactLogic.
            result.addAll(doPhoneContactLogic(contactResultList));
        }

        // Replaces the main list's contents in place, since the adapter holds this exact list,
        // then scrolls to the top so the new results start from their first row.
        globalContactList.clear();
        globalContactList.addAll(result);
        mAddContactGlobalAdapter.setmSearchKey(searchKey);
        mAddContactGlobalAdapter.setEnablePullRefresh(enablePullRefresh);
        mAddContactGlobalAdapter.notifyDataSetChanged();
        mAddContactSearchGlobalList.scrollToPosition(0);
    }

    /**
     * Single-source overload used by every page type except the all-contacts page; it uses the
     * same empty-key and staleness checks as the combined overload.
     */
    private void notifyGlobalListChanged(List<ContactModel> data, String searchKey) {
        if (TextUtils.isEmpty(mSearchKey)) {
            showEmptySearchKeyView();
            return;
        }

        if (!mSearchKey.equals(searchKey)) {
            HCLog.i(TAG, "searchKey change");
            return;
        }
        // When data is empty the placeholder is shown and no title is added, so the list ends up
        // with no rows.
        boolean isDataEmpty = data.isEmpty();
        ContactUtil.setViewVisibility(mAddContactSearchGlobalEmptyLayout, (isDataEmpty) ? View.VISIBLE : View.GONE);
        ContactUtil.setViewVisibility(mAddContactSearchGlobalLayout, View.VISIBLE);
        boolean enablePullRefresh = false;
        if (!isDataEmpty) {
            ContactModel title = new ContactModel();
            title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            title.setName(this.title);
            // Adds the title row to the caller's own list, in place, before copying it into
            // globalContactList.
            data.add(0, title);
            // Pull refresh is turned on only for the enterprise page, and only when there are
            // results.
            enablePullRefresh = mPageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;
        }
        globalContactList.clear();
        globalContactList.addAll(data);
        mAddContactGlobalAdapter.setmSearchKey(searchKey);
        mAddContactGlobalAdapter.setEnablePullRefresh(enablePullRefresh);
        mAddContactGlobalAdapter.notifyDataSetChanged();
    }

    /**
     * Only three show-all rows open the panel: favourites, enterprise and device contacts. Any
     * other type, such as the phone-number or external show-all rows, only logs.
     */
    private void doShowAllClicked(ContactSearchResultItemType type) {
        if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            showMyFavourite();
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            showEnterprise();
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT) {
            showPhoneContact();
        } else {
            HCLog.e(TAG, "unknown type");
        }
    }

    /**
     * Loads every favourite matching the current keyword into the show-all panel. When there are
     * no matches the panel is not opened, and errors are only logged.
     */
    @SuppressLint("CheckResult")
    private void showMyFavourite() {
        // This method has no staleness check; whatever the local store returns for the keyword at
        // call time fills the panel.
        List<ContactModel> result = new ArrayList<>();
        CorporateContactInfoDBImpl.getInstance(Utils.getApp())
            .queryCorporateContactInfoByKey(mSearchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mineFavouriteModelList -> {
                if (!mineFavouriteModelList.isEmpty()) {
                    List<ContactModel> resultList = ContactUtil.transCorpContactToContactModelAddAttendee(false,
                        !isScheduleAndSmsEnable, mineFavouriteModelList, true, isScheduleAndSmsEnable);
                    result.addAll(resultList);
                }
                if (!result.isEmpty()) {
                    ContactModel title = new ContactModel();
                    title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                    title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_mine));
                    result.add(0, title);

                    showAllContactList.clear();
                    showAllContactList.addAll(result);
                    // false keeps paging off, because every favourite match is already in this
                    // list.
                    doShowAllView(false);
                }
            }, throwable -> {
                HCLog.e(TAG, "throwable " + throwable);
            });
    }

    // 企业
    private void showEnterprise() {
        // Resets paging and loads the first 200 enterprise users. Passing false means replace, not
        // append, so the panel opens with only page 0 and pull refresh on.
        pageIndex = 0;
        doSlideRefresh(0, false);
    }

    // 本地电话联系人
    private void showPhoneContact() {
        // Searches the device address book by both number and email, for the full show-all view.
        // An empty result, a failure or a cancel leaves the panel closed.
        queryPhoneContact(mSearchKey, true, true, new HwmCancelableCallBack<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> result) {
                if (result != null && !result.isEmpty()) {
                    List<ContactModel> resultList = new ArrayList<>();
                    ContactModel title = new ContactModel();
                    title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                    title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
                    resultList.add(0, title);
                    List<ContactModel> phoneResultList =
                        ContactUtil.transContactToSearchResultModel(result, true, isScheduleAndSmsEnable);
                    resultList.addAll(phoneResultList);
                    showAllContactList.clear();
                    showAllContactList.addAll(resultList);
                    doShowAllView(false);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                HCLog.e(TAG, "queryPhoneContact onFailed");
            }

            @Override
            public void onCancel() {
                HCLog.e(TAG, "queryPhoneContact onCancel");
            }
        });
    }

    // 企业分页查询，200条请求一次
    @SuppressLint("CheckResult")
    private void doSlideRefresh(final int page, final boolean isLoadMore) {
        // The flag is set before the empty-key check so the scroll listener cannot start a second
        // load. Every exit path below clears it again.
        isInLoadingAll = true;
        if (TextUtils.isEmpty(mSearchKey)) {
            isInLoadingAll = false;
            return;
        }
        // The keyword is copied so the reply can be checked against the one current when it
        // arrives.
        final String searchKey = mSearchKey;
        // Offset is page times 200. For example, page 2 requests records 400 to 599.
        CorporateContactInfoImpl.getInstance(Utils.getApp())
            .queryUserDetails(page * 200, 200, searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // A null reply, or one for a keyword that has since changed, is ignored without
                // touching the list or pageIndex.
                if (result == null || !searchKey.equals(mSearchKey)) {
                    isInLoadingAll = false;
                    return;
                }
                // An empty page changes nothing, but the loading flag is still cleared below. The
                // next near-end scroll therefore asks for the same page again.
                List<CorporateContactInfoModel> userList = result.getCorporateContactInfoModelList();
                if (userList != null && !userList.isEmpty()) {
                    List<ContactModel> resultUserList =
                        ContactUtil.transCorpContactToContactModelAddAttendee(false, false, userList, false, isScheduleAndSmsEnable);
                    // Only the first page gets the enterprise title, so appended pages continue
                    // the list without repeating the heading.
                    if (page == 0) {
                        ContactModel title = new ContactModel();
                        title.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                        title.setName(Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise));
                        resultUserList.add(0, title);
                    }
                    // Advances only after a non-empty page, so pageIndex counts the pages loaded
                    // so far and the scroll listener asks for the next one.
                    pageIndex += 1;

                    // Load-more appends in place and refreshes without animating. The first page
                    // replaces the list and opens the panel with paging on.
                    if (isLoadMore) {
                        showAllContactList.addAll(resultUserList);
                        mAddContactShowAllAdapter.notifyDataSetChanged();
                    } else {
                        showAllContactList.clear();
                        showAllContactList.addAll(resultUserList);

                        doShowAllView(true);
                    }
                }
                isInLoadingAll = false;
            }, throwable -> {
                // A failed page is logged and reported in a toast, and pageIndex is left
                // unchanged, so a later scroll can retry that page.
                HCLog.e(TAG, "doRefresh " + throwable);
                isInLoadingAll = false;
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_toast_operation_fail),
                    mContext);
            });
    }

    /**
     * Closes the show-all panel on the UI thread, which makes it callable from any thread. It also
     * resets pageIndex so the next enterprise show-all starts at page 0.
     */
    public void doCloseAllView() {
        mContext.runOnUiThread(() -> {
            Animation animationEnd = AnimationUtils.loadAnimation(Utils.getApp(),
                com.mapp.hccommonui.R.anim.hwmconf_exit_right);
            // The exit animation starts before the view is hidden.
            mAddContactSearchShowAllLayout.startAnimation(animationEnd);
            ContactUtil.setViewVisibility(mAddContactSearchShowAllLayout, View.GONE);
            pageIndex = 0;
            // Asks the show-all adapter to clear its list and then redraws, so the panel does not
            // show old rows when it opens again.
            mAddContactShowAllAdapter.clearContactList();
            mAddContactShowAllAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Opens the show-all panel for whatever showAllContactList now holds. If the keyword was
     * cleared while the data was loading, it closes the panel instead.
     */
    private void doShowAllView(boolean isEnablePullRefresh) {
        if (TextUtils.isEmpty(mSearchKey)) {
            doCloseAllView();
            return;
        }
        mContext.runOnUiThread(() -> {
            Animation animationStart = AnimationUtils.loadAnimation(Utils.getApp(),
                com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mAddContactSearchShowAllLayout.startAnimation(animationStart);
            ContactUtil.setViewVisibility(mAddContactSearchShowAllLayout, View.VISIBLE);
            // Sets the paging flag before the redraw; the scroll listener reads this flag to
            // decide whether to load more.
            mAddContactShowAllAdapter.setEnablePullRefresh(isEnablePullRefresh);
            mAddContactShowAllAdapter.setmSearchKey(mSearchKey);
            mAddContactShowAllAdapter.notifyDataSetChanged();
            mAddContactSearchShowAllList.scrollToPosition(0);
        });
    }

    /**
     * Search entry point, called back by ContactSearchOperate with the keyword built from the
     * edited text.
     */
    @Override
    public void getKeyword(String keyword) {
        // Both result areas are hidden before the new key is stored. Results for this key reopen
        // the list; results for older keys are now dropped.
        ContactUtil.setViewVisibility(mAddContactSearchShowAllLayout, View.GONE);
        ContactUtil.setViewVisibility(mAddContactSearchGlobalLayout, View.GONE);
        mSearchKey = keyword;
        ContactUtil.setViewVisibility(mAddContactSearchGlobalEmptyLayout, View.GONE);

        // An empty keyword clears the main list and runs no query.
        if (TextUtils.isEmpty(mSearchKey)) {
            globalContactList.clear();
            mAddContactGlobalAdapter.notifyDataSetChanged();
            return;
        }
        // Each page type maps to one search method. Any other type, or no type set yet, runs
        // nothing.
        if (mPageType != null) {
            switch (mPageType) {
                case CONTACT_PAGE_TYPE_MY_FAVOURITE:
                    doCollectionSearchContact(mSearchKey);
                    break;
                case CONTACT_PAGE_TYPE_ALL:
                    doSearchContact(mSearchKey);
                    break;
                case CONTACT_PAGE_TYPE_PHONE_CONTACT:
                    doPhoneSearchContact(mSearchKey);
                    break;
                case CONTACT_PAGE_TYPE_ENTERPRISE:
                    doEnterpriseSearchContact(mSearchKey);
                    break;
                case CONTACT_PAGE_TYPE_HARD_TERMINAL:
                    doHardTerminalSearchContact(mSearchKey);
                    break;
                case CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL:
                    doExternalSearchContact(mSearchKey);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the listener check, so a tap hides it even when no
        // listener is set.
        hideSoftInput();
        if (mContactView == null) {
            return;
        }
        int id = v.getId();
        // Back first closes a visible show-all panel, and only a second back leaves the search
        // screen through the listener.
        if (id == R.id.hwmconf_contact_search_back){
            if(mAddContactSearchShowAllLayout.getVisibility() == View.VISIBLE){
                doCloseAllView();
            } else {
                mContactView.onClickSearchBack();
            }
        } else if (id == R.id.hwmconf_contact_search_mine_contact_empty){
            mContactSearchEdit.clearFocus();
        }
    }

    private void hideSoftInput() {
        // Uses the view's own context, not mContext, so nothing happens when the view was created
        // with a context that is not itself a BaseActivity.
        Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftInput();
        }
    }

    /**
     * Redraws both lists without changing their data, for example after the shared attendee list
     * has changed.
     */
    public void notifyData() {
        if (mAddContactGlobalAdapter != null) {
            mAddContactGlobalAdapter.notifyDataSetChanged();
        }
        if (mAddContactShowAllAdapter != null) {
            mAddContactShowAllAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires the parent to lay this view out with RelativeLayout.LayoutParams; other parent
     * types make the cast throw ClassCastException.
     */
    public void setMarginBottom(int marginBottom) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.bottomMargin = marginBottom;
        setLayoutParams(layoutParams);
    }

    public void clearSearch() {
        // The key is emptied first, so any in-flight result lands in the empty-key branch and
        // clears the lists.
        mSearchKey = "";
        // Clearing the text fires afterTextChanged, which sends an empty keyword to the search
        // operator.
        mContactSearchEdit.setText("");
        notifyData();
    }

    /**
     * Call this before searching: the page type chooses the query in getKeyword, and title becomes
     * both the hint and the heading of single-source results.
     */
    public void setPageTypeAndTitle(ContactPageType contactPageType, String title) {
        this.mPageType = contactPageType;
        this.title = title;
        // The all-contacts page keeps the generic add-search hint; every other page uses its title
        // as the hint.
        if (contactPageType != null && contactPageType == ContactPageType.CONTACT_PAGE_TYPE_ALL) {
            mContactSearchEdit.setHint(R.string.hwmconf_contact_add_search_hint);
        } else {
            mContactSearchEdit.setHint(title);
        }
    }

    /**
     * Exposes the search box so the host can manage its focus, text or keyboard directly.
     */
    public MultifunctionEditText getmContactSearchEdit() {
        return mContactSearchEdit;
    }
}
