/*
 * Runs a contact search on each edit of the search field and shows the results as titled sections
 * in one list, with a sliding panel that lists every match of one category. Text changes go to
 * ContactSearchOperate, which is registered with this activity as its ISearchListener. getKeyword
 * picks a search method by pageType, which comes from the intent extras. Each search queries one
 * or more sources: the local contact database, the enterprise directory, external contacts or the
 * phone address book. Results are delivered on the main thread and end in a
 * notifyGlobalListChanged variant, which rebuilds globalContactList, or searches again if the
 * keyword changed meanwhile; isInSearching lets only one search run at a time. Show-all taps fill
 * showAllContactList instead, and enterprise rows there are paged through doSlideRefresh,
 * pageIndex and isInLoadingAll.
 */
package com.huawei.contact;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.contact.adapter.ContactSearchItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactSearchItemContentModel;
import com.huawei.contact.model.ContactSearchItemRootModel;
import com.huawei.contact.model.ContactSearchItemTitleModel;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactSearchOperate;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmchat.util.SoftInputUtil;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmcommonui.utils.AddressBookUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.PhoneNumber;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能说明：搜索
 */
@CloudlinkRouter("cloudlink://hwmeeting/ContactSearchActivity")
public class ContactSearchActivity extends BaseActivity implements ContactSearchOperate.ISearchListener {
    static final String TAG = ContactSearchActivity.class.getSimpleName();

    /**
     * Root container; doMobileClicked passes it to ContactUtil.doMobileClicked together with the
     * popup callback.
     */
    private View mContactSearchRootView;

    private View mContactSearchBack;

    /**
     * Every text change in this field is forwarded to mContactSearchOperate.optionSearch,
     * including changes that leave it empty.
     */
    private MultifunctionEditText mContactSearchEdit;

    /**
     * Show-all panel. While it is visible, both the toolbar back view and the system back key
     * close it instead of leaving the screen.
     */
    private View mContactSearchShowAllContactLayout;

    private RecyclerView mContactSearchShowAllContactList;

    private View mContactSearchGlobalContactLayout;

    private RecyclerView mContactSearchGlobalContactList;

    private View mContactSearchGlobalContactEmptyLayout;

    /**
     * Adapter for the main result list, backed by globalContactList. It shares its item listener
     * with the show-all adapter.
     */
    private ContactSearchItemAdapter mContactGlobalContactAdapter;

    /**
     * Adapter for the show-all panel, backed by showAllContactList. Its pull-refresh flag decides
     * whether scrolling loads more pages.
     */
    private ContactSearchItemAdapter mContactShowAllContactAdapter;

    /**
     * Latest keyword the user typed. Finished searches compare the key they ran with against this
     * value to detect stale results.
     */
    private String mSearchKey = "";

    /**
     * Next page to request for the enterprise "show all" list. It moves past a page only when that
     * page returns rows and is reset to 0 when the panel closes.
     */
    private int pageIndex = 0;

    private ContactSearchOperate mContactSearchOperate;

    /**
     * Set while a search is in flight. getKeyword only records new keywords until a
     * notifyGlobalListChanged variant or onCancel clears it.
     */
    boolean isInSearching;

    /**
     * True while doSlideRefresh waits for a page. The scroll listener checks it so that only one
     * page request is in flight at a time.
     */
    private boolean isInLoadingAll;

    /**
     * Rows shown in the show-all panel. Each show-all query replaces its contents, while scroll
     * paging appends to it.
     */
    private final List<ContactSearchResultModel> showAllContactList = new ArrayList<>();

    /**
     * Rows shown in the main result list. It is only ever replaced as a whole by clear plus
     * addAll, then the adapter is notified.
     */
    private final List<ContactSearchResultModel> globalContactList = new ArrayList<>();

    @Override
    public void initParamsFromIntent(Bundle bundle) {
        // A missing bundle or missing extras keep the field defaults. "type" selects which search
        // getKeyword runs. "title" is URI-decoded and becomes both the field hint and the section
        // title of single-category results.
        if (null != bundle) {
            if (bundle.getString("type") != null) {
                pageType = bundle.getString("type");
            }
            if (bundle.getString("title") != null) {
                searchHint = Uri.decode(bundle.getString("title"));
            }
        }
    }

    /**
     * Compared by string equality against ContactPageType descriptions. With no "type" extra, the
     * combined search of every source is used.
     */
    private String pageType = ContactPageType.CONTACT_PAGE_TYPE_ALL.getTypeDesc();
    /**
     * An empty value leaves the layout's hint untouched. It still serves as the section title in
     * the single-list notifyGlobalListChanged.
     */
    private String searchHint = "";

    @Override
    public void setPresenter() {
        // do nothing
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_contact_search_layout;
    }

    @Override
    public void initView() {
        mContactSearchRootView = findViewById(R.id.hwmconf_contact_search_container);

        mContactSearchBack = findViewById(R.id.hwmconf_contact_search_back);
        // Has the same effect as onBackPressed: first close the show-all panel, and only when it
        // is hidden dismiss the keyboard and finish.
        mContactSearchBack.setOnClickListener(view -> {
            if (mContactSearchShowAllContactLayout.getVisibility() == View.VISIBLE) {
                doCloseAllView();
            } else {
                hideSoftInput();
                finish();
            }
        });

        mContactSearchEdit = (MultifunctionEditText) findViewById(R.id.hwmconf_contact_search_edit);
        mContactSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mContactSearchOperate.optionSearch(editable.toString());
            }
        });

        mContactSearchGlobalContactLayout = findViewById(R.id.hwmconf_contact_search_mine_contact_layout);
        mContactSearchGlobalContactEmptyLayout = findViewById(R.id.hwmconf_contact_search_mine_contact_empty);

        // Tapping the "no results" view takes focus away from the search field.
        mContactSearchGlobalContactEmptyLayout.setOnClickListener(view -> {
            mContactSearchEdit.clearFocus();
        });

        mContactSearchGlobalContactList = (RecyclerView) findViewById(R.id.hwmconf_contact_search_mine_contact_list);
        mContactSearchGlobalContactList.setHasFixedSize(true);
        mContactSearchGlobalContactList.setLayoutManager(new LinearLayoutManager(this));

        // Any touch on the result list dismisses the keyboard. Returning false leaves the event
        // unconsumed, so the list still scrolls.
        mContactSearchGlobalContactList.setOnTouchListener((view, event) -> {
            hideSoftInput();
            return false;
        });

        mContactSearchShowAllContactLayout = findViewById(R.id.hwmconf_contact_search_show_all_contact_layout);
        mContactSearchShowAllContactList = (RecyclerView) findViewById(
                R.id.hwmconf_contact_search_show_all_contact_list);
        mContactSearchShowAllContactList.setHasFixedSize(true);
        mContactSearchShowAllContactList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }


    @Override
    public void initNavigation() {
        addEmptyNavigationBar();
        setNavigationBackgroundColor(R.color.hwmconf_title_grey);
    }

    @Override
    public void initData() {
        // One listener serves both adapters, so clicks in the main list and in the show-all panel
        // reach the same activity methods.
        ContactSearchItemAdapter.Listener itemListener = new ContactSearchItemListener(this);

        mContactGlobalContactAdapter = new ContactSearchItemAdapter(this, itemListener, globalContactList);
        mContactShowAllContactAdapter = new ContactSearchItemAdapter(this, itemListener, showAllContactList);

        if (mContactSearchGlobalContactList != null) {
            mContactSearchGlobalContactList.setAdapter(mContactGlobalContactAdapter);
        }

        if (mContactSearchShowAllContactList != null) {
            mContactSearchShowAllContactList.setAdapter(mContactShowAllContactAdapter);
            mContactSearchShowAllContactList.clearOnChildAttachStateChangeListeners();
            mContactSearchShowAllContactList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Paging is active only when the adapter allows it. doShowAllView(true),
                    // reached from the first enterprise page, is the only place that enables it
                    // for this adapter.
                    if (!mContactShowAllContactAdapter.isEnablePullRefresh()) {
                        return;
                    }

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // dy >= 0 restricts loading to downward or purely horizontal scrolls.
                    // isInLoadingAll blocks a second request while one page is still loading.
                    if (layoutManager instanceof LinearLayoutManager && dy >= 0 && !isInLoadingAll) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int recyclerViewItemNum = recyclerView.getLayoutManager().getItemCount();
                        int footer = 3;
                        // Loads when the last visible row is within three rows of the end.
                        // Example: 201 rows (title plus 200) and last visible position 198 gives
                        // 198 + 3 = 201 >= 201, so it loads. Position 197 gives 200 < 201, so it
                        // does not.
                        boolean closeToBottom = (
                                linearLayoutManager.findLastVisibleItemPosition() + footer) >= recyclerViewItemNum;
                        if (closeToBottom) {
                            // Requests the page stored in pageIndex and appends it. pageIndex only
                            // advances after a non-empty page, so an empty page is requested again
                            // on the next qualifying scroll.
                            doSlideRefresh(pageIndex, true);
                        }
                    }
                }
            });
        }

        // The text watcher added in initView dereferences this object, so it must exist before any
        // text change reaches the field. It is bound to the looper of the thread running initData.
        mContactSearchOperate = new ContactSearchOperate(Looper.myLooper());
        mContactSearchOperate.setListener(this);
        mContactSearchEdit.requestFocus();

        // Focuses the field and opens the keyboard so the user can type straight away. The hint is
        // applied afterwards, only when an intent title was given.
        SoftInputUtil.showSoftBoard(getWindow(), mContactSearchEdit);
        if (!TextUtils.isEmpty(searchHint)) {
            mContactSearchEdit.setHint(searchHint);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Title and show-all rows carry no contact detail, so clicks on them are logged and ignored
     * here.
     */
    final void doOpenContactDetail(ContactSearchResultModel contactSearchResultModel) {
        if (contactSearchResultModel == null || (contactSearchResultModel.getmContactDetail() == null)) {
            HCLog.e(TAG, "doOpenContactDetail error empty contactDetail");
            return;
        }
        ContactDetailModel contactDetailModel = contactSearchResultModel.getmContactDetail();
        ContactUtil.doOpenContactDetail(this, contactDetailModel);
    }

    /**
     * Maps directory or database records to content rows, each holding a ContactDetailModel. The
     * description is the company name for external contacts and the department otherwise. Null or
     * empty input yields a new empty mutable list.
     */
    private List<ContactSearchResultModel> transToCorpContactInfoModel(
            List<CorporateContactInfoModel> corpContactModels, boolean shouldFilterCurrentUser) {
        List<ContactSearchResultModel> corporateContactInfoModels = new ArrayList<>();
        if (corpContactModels == null || corpContactModels.isEmpty()) {
            HCLog.e(TAG, "transToCorpContactInfoModel corpContactModels empty");
            return corporateContactInfoModels;
        }

        for (CorporateContactInfoModel model : corpContactModels) {
            ContactSearchItemContentModel contactSearchItemContentModel = new ContactSearchItemContentModel();
            contactSearchItemContentModel.setType(ContactSearchResultItemType.ITEM_TYPE_CONTENT);
            contactSearchItemContentModel.setName(model.getName());
            if (model.isExternalContact()) {
                contactSearchItemContentModel.setDescription(model.getCorpName());
            } else {
                contactSearchItemContentModel.setDescription(model.getDeptName());
            }

            ContactDetailModel contactDetailModel = new ContactDetailModel();
            contactDetailModel.setAccount(model.getAccount());
            contactDetailModel.setBindNumber(model.getBindNum());
            // The int flag becomes a boolean: only 1 counts as a hard terminal.
            contactDetailModel.setHardTerminal(model.getHardTerminal() == 1);
            contactDetailModel.setContactId(model.getContactId());
            contactDetailModel.setDeptName(model.getDeptName());
            // All three department fields receive the same department name.
            contactDetailModel.setDeptNameEn(model.getDeptName());
            contactDetailModel.setDeptNameCN(model.getDeptName());
            contactDetailModel.setEmail(model.getEmail());
            contactDetailModel.setMobile(model.getMobile());
            contactDetailModel.setName(model.getName());
            contactDetailModel.setPingYing(model.getPinYin());
            contactDetailModel.setShowAccount(model.getShowAccount());
            contactDetailModel.setTitle(model.getTitle());
            contactDetailModel.setTimeStamp(model.getTimeStamp());
            contactDetailModel.setVmrId(model.getVmrId());
            contactDetailModel.setExternalContact(model.isExternalContact());
            // The int external type is stored as text, so 0 becomes "0".
            contactDetailModel.setExternalType(model.getExternalType() + "");
            contactDetailModel.setCollected(model.isCollected());

            contactSearchItemContentModel.setmContactDetail(contactDetailModel);

            // Without filtering every record is kept. With filtering, a record with an empty
            // contact id is always dropped. It is kept when its account is non-empty and differs
            // from the cached own account. Otherwise it is kept only if it is external with type
            // 0. Example: an internal record whose account equals the own account is dropped.
            if (!shouldFilterCurrentUser) {
                corporateContactInfoModels.add(contactSearchItemContentModel);
            } else {
                if (!TextUtils.isEmpty(model.getContactId())) {
                    // Reads the signed-in user's info from the cache synchronously for each
                    // record. When the cache returns null, only external records of type 0 pass.
                    MyInfoModel myInfoModel = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
                    if (myInfoModel != null && !TextUtils.isEmpty(model.getAccount()) && !model.getAccount()
                            .equals(myInfoModel.getAccount())) {
                        corporateContactInfoModels.add(contactSearchItemContentModel);
                    } else if (model.isExternalContact() && model.getExternalType() == 0) {
                        corporateContactInfoModels.add(contactSearchItemContentModel);
                    }
                }
            }
        }
        return corporateContactInfoModels;
    }

    /**
     * Converts phone address book contacts into phone-contact rows. Null or empty input returns
     * Collections.emptyList(), which is immutable, so callers may only read it or copy it, as they
     * do with addAll.
     */
    final List<ContactSearchResultModel> transContactToSearchResultModel(List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return Collections.emptyList();
        }
        List<ContactSearchResultModel> contactSearchResultModelList = new ArrayList<>();
        for (Contact contact : contacts) {
            ContactSearchItemContentModel contactSearchItemContentModel = new ContactSearchItemContentModel();
            contactSearchItemContentModel.setName(contact.getDisplayName());
            contactSearchItemContentModel.setType(ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT);
            ContactDetailModel contactDetailModel = new ContactDetailModel();
            contactDetailModel.setName(contact.getDisplayName());
            List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
            List<String> mobilePhones = new ArrayList<>();
            for (PhoneNumber phoneNumber : phoneNumbers) {
                String number = phoneNumber.getNumber();
                if (!TextUtils.isEmpty(number)) {
                    // Numbers are trimmed and empty ones skipped. The first non-empty number
                    // becomes the displayed mobile, and all of them go into mobilePhones. Example:
                    // numbers "", A, B give mobile A and phones [A, B].
                    String numberStr = StringUtil.trimPhoneNumber(number);
                    //显示第一个
                    if (TextUtils.isEmpty(contactDetailModel.getMobile())) {
                        contactDetailModel.setMobile(numberStr);
                    }
                    mobilePhones.add(numberStr);
                }
            }
            contactDetailModel.setMobilePhones(mobilePhones);
            contactSearchItemContentModel.setmContactDetail(contactDetailModel);
            contactSearchResultModelList.add(contactSearchItemContentModel);
        }

        return contactSearchResultModelList;
    }

    /**
     * Opens the dial popup for a row. Rows without a detail model or without a mobile number are
     * logged and ignored.
     */
    final void doMobileClicked(ContactSearchResultModel contactSearchResultModel) {
        if (contactSearchResultModel == null) {
            HCLog.e(TAG, "doMobileClicked contactSearchResultModel is null");
            return;
        }
        ContactDetailModel contactDetailModel = contactSearchResultModel.getmContactDetail();
        if ((contactDetailModel == null) || (TextUtils.isEmpty(contactDetailModel.getMobile()))) {
            HCLog.e(TAG, "doMobileClicked empty mobile");
            return;
        }

        // Dispatches on the popup item tag. Meeting dial uses the row's detail, mobile dial uses
        // the number stored on the item, and add-contact opens the contact editor.
        PopupWindowItemCallBack popupWindowItemCallBack = (PopWindowItem item, int position) -> {
            if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(item.getTag())) {
                doCallByMeetingClicked(contactDetailModel);
            } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(item.getTag())) {
                String number = item.getStrData();
                if (!TextUtils.isEmpty(number)) {
                    ContactUtil.doCallByMobileClicked(number, ContactSearchActivity.this);
                }
            } else if ("CONTACT_DETAIL_ADD_CONTACT".equals(item.getTag())) {
                ContactUtil.startEditContactActivity(ContactSearchActivity.this, contactDetailModel, false);
            } else {
                HCLog.d(TAG, "no matched item clicked");
            }
        };
        // The detail's name is replaced with the mobile number, so the popup, a meeting call and
        // the contact editor started from it all see the number as the name.
        contactDetailModel.setName(contactDetailModel.getMobile());
        hideSoftInput();
        ContactUtil.doMobileClicked(contactDetailModel.isExternalContact(), mContactSearchRootView, this,
                popupWindowItemCallBack, contactDetailModel);
    }

    /**
     * Asks the SDK for the configured call type. A value of 1 starts ContactUtil.startCTDCall. Any
     * other value shows loading and starts a call to the mobile number, hiding loading on success,
     * failure or cancel.
     */
    private void doCallByMeetingClicked(ContactDetailModel contactDetailModel) {
        HWMBizSdk.getCtdConfigApi()
                .getCallType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (integer == 1) {
                        ContactUtil.startCTDCall(contactDetailModel, ContactSearchActivity.this);
                        return;
                    }
                    showLoading(true);
                    ContactUtil.startCall(false, contactDetailModel.getMobile(), contactDetailModel.getName(),
                            new HwmCancelableCallBack<Boolean>() {
                                @Override
                                public void onSuccess(Boolean obj) {
                                    hideLoading();
                                }

                                @Override
                                public void onFailed(int code, String desc) {
                                    hideLoading();
                                }

                                @Override
                                public void onCancel() {
                                    hideLoading();
                                }
                            });
                }, throwable -> {
                    // A failed call-type lookup is only logged. No loading indicator was shown on
                    // this path, so nothing needs hiding.
                    HCLog.e(TAG, "doCallByMeetingClicked failed: " + throwable.toString());
                });
    }

    // 查询手机通讯录
    private void queryPhoneContact(String keyword, boolean queryName, boolean queryNumber,
                                   final HwmCancelableCallBack<List<Contact>> callBack) {
        // With an empty keyword or a null callback, neither callback method runs, so the caller
        // never hears about completion.
        if (TextUtils.isEmpty(keyword) || callBack == null) {
            HCLog.e(TAG, "queryPhoneContact failed param is empty");
            return;
        }
        // queryName and queryNumber are passed to AddressBookUtil unchanged. The result is
        // forwarded to the caller's onSuccess or onFailed.
        AddressBookUtil mobilePadAddressBookUtil = new AddressBookUtil();
        mobilePadAddressBookUtil.query(this, keyword, queryName, queryNumber, new HwmCallback<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> contactList) {
                HCLog.i(TAG, "query contact result size:" + contactList.size());
                callBack.onSuccess(contactList);
            }

            @Override
            public void onFailed(int code, String desc) {
                HCLog.i(TAG, "query contact fail");
                callBack.onFailed(code, desc);
            }
        });
    }

    /**
     * Builds an optional phone-number section, then always runs the combined search. The section
     * appears only on the China site when the key is all digits, optionally after "+", and is
     * either "+" plus one digit or at least three characters. Example: "12" adds nothing, "123"
     * and "+1" add a title, a dialable number row and a bottom divider row.
     */
    private void doSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> numberContactModelList = new ArrayList<>();
        if (HWMBizSdk.getPublicConfigApi().isChinaSite() && ((!seachKey.startsWith("+") && TextUtils.isDigitsOnly(
                seachKey)) || (seachKey.startsWith("+") && TextUtils.isDigitsOnly(seachKey.replace("+", ""))))) {
            if ((seachKey.startsWith("+") && seachKey.length() == 2) || seachKey.length() >= 3) {

                ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
                contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                contactSearchItemTitleModel.setTitle(Utils.getResContext().getString(R.string.hwmconf_hint_phone_number));
                numberContactModelList.add(0, contactSearchItemTitleModel);

                ContactSearchItemContentModel contactSearchItemContentModel = new ContactSearchItemContentModel();
                contactSearchItemContentModel.setType(ContactSearchResultItemType.ITEM_TYPE_PHONE_NUMBER);
                contactSearchItemContentModel.setName(seachKey);

                ContactDetailModel contactDetailModel = new ContactDetailModel();
                contactDetailModel.setMobile(seachKey);
                contactSearchItemContentModel.setmContactDetail(contactDetailModel);

                numberContactModelList.add(contactSearchItemContentModel);

                ContactSearchItemRootModel contactSearchItemRootModel = new ContactSearchItemRootModel();
                contactSearchItemRootModel.setType(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
                contactSearchItemRootModel.setShowDividerBottom(true);
                numberContactModelList.add(contactSearchItemRootModel);
            }
        }
        doGlobalSearchContact(seachKey, numberContactModelList);
    }

    /**
     * Enterprise-only search: takes rows from offset 0 with a count of 200, the same page size
     * doSlideRefresh uses. Success and error both report through the single-list
     * notifyGlobalListChanged. On error the list is still empty.
     */
    private void doEnterpriseSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> enterpriseContactModelList = new ArrayList<>();
        CorporateContactInfoImpl.getInstance(getApplication()).queryUserDetails(0, 200, seachKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateContactInfoSearchResultModel -> {
                    List<CorporateContactInfoModel> corporateContactInfoModelList =
                             corporateContactInfoSearchResultModel.getCorporateContactInfoModelList();
                    if ((corporateContactInfoModelList != null) && (!corporateContactInfoModelList.isEmpty())) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = transToCorpContactInfoModel(
                                corporateContactInfoModelList, false);
                        enterpriseContactModelList.addAll(searchResultEnterpriseContactModelList);
                    }

                    HCLog.i(TAG, "isApEdition do not search queryPhoneContact");
                    notifyGlobalListChanged(enterpriseContactModelList, seachKey);
                    hideLoading();
                }, throwable -> {
                    hideLoading();
                    notifyGlobalListChanged(enterpriseContactModelList, seachKey);
                });
    }

    /**
     * Hard-terminal-only search that requests up to 500 rows from offset 0. It reports like the
     * enterprise search, and errors produce an empty result.
     */
    private void doHardTerminalSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> hardTerminalContactModelList = new ArrayList<>();
        CorporateContactInfoImpl.getInstance(getApplication()).queryHardTerminal(0, 500, seachKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateContactInfoSearchResultModel -> {
                    List<CorporateContactInfoModel> corporateContactInfoModelList =
                            corporateContactInfoSearchResultModel.getCorporateContactInfoModelList();
                    if ((corporateContactInfoModelList != null) && (!corporateContactInfoModelList.isEmpty())) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = transToCorpContactInfoModel(
                                corporateContactInfoModelList, false);
                        hardTerminalContactModelList.addAll(searchResultEnterpriseContactModelList);
                    }
                    notifyGlobalListChanged(hardTerminalContactModelList, seachKey);
                    hideLoading();
                }, throwable -> {
                    hideLoading();
                    notifyGlobalListChanged(hardTerminalContactModelList, seachKey);
                });
    }

    /**
     * Favourites-only search in the local contact database. The current user is filtered out by
     * transToCorpContactInfoModel.
     */
    private void doCollectionSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> myCollectionContactModelList = new ArrayList<>();
        CorporateContactInfoDBImpl.getInstance(getApplication()).queryCorporateContactInfoByKey(seachKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    hideLoading();
                    if (!results.isEmpty()) {
                        List<ContactSearchResultModel> searchResultCorporateContactModelList = transToCorpContactInfoModel(
                                results, true);
                        myCollectionContactModelList.addAll(searchResultCorporateContactModelList);
                    }
                    notifyGlobalListChanged(myCollectionContactModelList, seachKey);
                }, throwable -> {
                    hideLoading();
                    notifyGlobalListChanged(myCollectionContactModelList, seachKey);
                });
    }

    /**
     * Address book search that matches both names and numbers. On cancel only isInSearching is
     * reset, so the list keeps its earlier contents and no stale-keyword check runs.
     */
    private void doPhoneSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> contactSearchResultPhoneContact = new ArrayList<>();
        queryPhoneContact(seachKey, true, true, new HwmCancelableCallBack<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> results) {
                hideLoading();
                if (results == null || results.isEmpty()) {
                    //do nothing
                } else {
                    contactSearchResultPhoneContact.addAll(transContactToSearchResultModel(results));
                }
                notifyGlobalListChanged(contactSearchResultPhoneContact, seachKey);
            }

            @Override
            public void onFailed(int errCode, String errDescription) {
                HCLog.e(TAG, "queryPhoneContact onFailed");
                hideLoading();
                notifyGlobalListChanged(contactSearchResultPhoneContact, seachKey);
            }

            @Override
            public void onCancel() {
                HCLog.e(TAG, "queryPhoneContact onCancel");
                hideLoading();
                isInSearching = false;
            }
        });
    }

    /**
     * Runs four stages one after another: favourites from the database, the first 20 enterprise
     * rows, external contacts, and on the China site phone contacts by name. Each stage fills its
     * own list, captured by the lambdas. If any stage fails, the error handler reports what the
     * earlier stages collected.
     */
    private void doGlobalSearchContact(@NonNull String seachKey,
                                       @NonNull List<ContactSearchResultModel> numberContactModelList) {
        List<ContactSearchResultModel> myCollectionContactModelList = new ArrayList<>();
        List<ContactSearchResultModel> enterpriseContactModelList = new ArrayList<>();
        List<ContactSearchResultModel> externalContactModelList = new ArrayList<>();
        List<ContactSearchResultModel> phoneContactModelList = new ArrayList<>();

        CorporateContactInfoDBImpl.getInstance(getApplication())
                .queryCorporateContactInfoByKey(seachKey).flatMap((results) -> {
                    if (!results.isEmpty()) {
                        List<ContactSearchResultModel> searchResultCorporateContactModelList = transToCorpContactInfoModel(
                                results, true);
                        myCollectionContactModelList.addAll(searchResultCorporateContactModelList);
                    }
                    // Only 20 rows are requested for the preview. The enterprise show-all panel
                    // pages through 200 rows at a time.
                    return CorporateContactInfoImpl.getInstance(getApplication())
                            .queryUserDetails(0, 20, seachKey);
                }).observeOn(AndroidSchedulers.mainThread())
                .flatMap((corporateContactInfoSearchResultModel) -> {
                    List<CorporateContactInfoModel> corporateContactInfoModelList =
                        corporateContactInfoSearchResultModel.getCorporateContactInfoModelList();
                    if ((corporateContactInfoModelList != null) && (!corporateContactInfoModelList.isEmpty())) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = transToCorpContactInfoModel(
                                corporateContactInfoModelList, false);
                        enterpriseContactModelList.addAll(searchResultEnterpriseContactModelList);
                    }
                    return ExternalContactInfoImpl.getInstance(getApplication()).queryCorpExternalContact(seachKey);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CorpExternalSearchResultModels) -> {
                    if (CorpExternalSearchResultModels != null && !CorpExternalSearchResultModels.isEmpty()) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = ContactUtil.transCorpExternalToSearchModel(
                                CorpExternalSearchResultModels);
                        externalContactModelList.addAll(searchResultEnterpriseContactModelList);
                    }

                    // Outside the China site the address book is not queried, and the phone list
                    // stays empty.
                    if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
                        HCLog.i(TAG, "isApEdition do not search queryPhoneContact");
                        notifyGlobalListChanged(
                                numberContactModelList,
                                myCollectionContactModelList,
                                enterpriseContactModelList,
                                externalContactModelList,
                                phoneContactModelList,
                                seachKey);
                        hideLoading();
                        return;
                    }

                    // Queries names only (queryNumber false), unlike the phone-only search, which
                    // also matches numbers.
                    queryPhoneContact(seachKey, true, false, new HwmCancelableCallBack<List<Contact>>() {
                        @Override
                        public void onSuccess(List<Contact> results) {
                            hideLoading();
                            if (results == null || results.isEmpty()) {
                                //do nothing
                            } else {
                                List<ContactSearchResultModel> phoneContactModeList = transContactToSearchResultModel(
                                        results);
                                phoneContactModelList.addAll(phoneContactModeList);
                            }
                            notifyGlobalListChanged(
                                    numberContactModelList,
                                    myCollectionContactModelList,
                                    enterpriseContactModelList,
                                    externalContactModelList,
                                    phoneContactModelList,
                                    seachKey);
                        }

                        @Override
                        public void onFailed(int errCode, String errDescription) {
                            HCLog.e(TAG, "queryPhoneContact onFailed");
                            hideLoading();
                            notifyGlobalListChanged(
                                    numberContactModelList,
                                    myCollectionContactModelList,
                                    enterpriseContactModelList,
                                    externalContactModelList,
                                    phoneContactModelList,
                                    seachKey);
                        }

                        @Override
                        public void onCancel() {
                            HCLog.e(TAG, "queryPhoneContact onCancel");
                            hideLoading();
                            notifyGlobalListChanged(
                                    numberContactModelList,
                                    myCollectionContactModelList,
                                    enterpriseContactModelList,
                                    externalContactModelList,
                                    phoneContactModelList,
                                    seachKey);
                        }
                    });
                }, throwable -> {
                    hideLoading();
                    notifyGlobalListChanged(numberContactModelList, myCollectionContactModelList,
                            enterpriseContactModelList, externalContactModelList, phoneContactModelList, seachKey);
                });
    }

    /**
     * A failed global search still shows what the stages before the failure collected.
     */
    static void onGlobalSearchContactFailed(ContactSearchActivity activity, List numberContactModelList,
            List myCollectionContactModelList, List enterpriseContactModelList, List externalContactModelList,
            List phoneContactModelList, String seachKey, Throwable throwable) {
        HCLog.e(TAG, "doGlobalSearchContact failed: " + throwable);
        activity.hideLoading();
        activity.notifyGlobalListChanged(numberContactModelList, myCollectionContactModelList,
                enterpriseContactModelList, externalContactModelList, phoneContactModelList, seachKey);
    }

    /**
     * Returns a new list with a section title followed by the phone rows, or an empty list when
     * there are none.
     */
    private List<ContactSearchResultModel> doPhoneContactLogic(
            List<ContactSearchResultModel> phoneContactSearchModelList) {
        List<ContactSearchResultModel> phoneContactTailModelList = new ArrayList<>();
        if (phoneContactSearchModelList == null || phoneContactSearchModelList.isEmpty()) {
            return phoneContactTailModelList;
        }

        phoneContactTailModelList.addAll(phoneContactSearchModelList);

        ContactSearchItemTitleModel phoneContactTitleModel = new ContactSearchItemTitleModel();
        phoneContactTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
        phoneContactTitleModel.setTitle(
                Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
        phoneContactTailModelList.add(0, phoneContactTitleModel);

        // Only the title and the first entries are shown, followed by a "show all" item
        if (phoneContactTailModelList.size() > 4) {
            // subList is a view of the list. Adding to it inserts into the backing list at index
            // 4, and the view is returned. Example: 5 contacts give 6 rows. The view holds the
            // title and 3 contacts, then the show-all row, for 5 rows in total.
            List<ContactSearchResultModel> contactSearchResultModelList = phoneContactTailModelList.subList(0, 4);

            ContactSearchItemRootModel phoneAllModel = new ContactSearchItemRootModel();
            phoneAllModel.setType(ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT);
            phoneAllModel.setDescription(Utils.getResContext().getString(R.string.hwmconf_contact_search_all));
            phoneAllModel.setShowDividerTop(true);
            contactSearchResultModelList.add(phoneAllModel);
            return contactSearchResultModelList;
        }
        return phoneContactTailModelList;
    }

    /**
     * Opens the show-all panel for the tapped row type. Any other type, including the phone-number
     * show-all row, is only logged.
     */
    final void doShowAllClicked(ContactSearchResultItemType contactSearchResultItemType) {
        if (contactSearchResultItemType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            showMineCollection();
        } else if (contactSearchResultItemType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            showEnterprise();
        } else if (contactSearchResultItemType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT) {
            showPhoneContact();
        } else if (contactSearchResultItemType == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
            showEnterpriseExternal();
        } else {
            HCLog.e(TAG, "unknown type");
        }
    }

    /**
     * Returns the screen to its empty-keyword state: panel, result list and empty view hidden, and
     * the result list emptied.
     */
    private void showEmptySearchKeyView() {
        ContactUtil.setViewVisibility(mContactSearchShowAllContactLayout, View.GONE);

        ContactUtil.setViewVisibility(mContactSearchGlobalContactLayout, View.GONE);
        ContactUtil.setViewVisibility(mContactSearchGlobalContactEmptyLayout, View.GONE);
        globalContactList.clear();
        mContactGlobalContactAdapter.notifyDataSetChanged();
    }

    /**
     * Merges the five sections of the combined search. It runs on the main thread, since callers
     * deliver results there.
     */
    final void notifyGlobalListChanged(List<ContactSearchResultModel> numberContactModelList,
                                       List<ContactSearchResultModel> myCollectionContactModelList,
                                       List<ContactSearchResultModel> enterpriseContactModelList,
                                       List<ContactSearchResultModel> externalContactModelList,
                                       List<ContactSearchResultModel> phoneContactSearchModelList,
                                       String seachKey) {
        // Cleared before the stale-keyword check so that getKeyword below actually starts a new
        // search.
        isInSearching = false;
        // The field was emptied while this search ran, so its results are dropped.
        if (TextUtils.isEmpty(mSearchKey)) {
            showEmptySearchKeyView();
            return;
        }

        // Stale result: the search ran for an older keyword. Example: "ab" is in flight, the user
        // types "abc", and getKeyword only records it. When the "ab" result arrives here, it is
        // discarded and "abc" is searched.
        if (!mSearchKey.equals(seachKey)) {
            HCLog.i(TAG, "mSearchKey change");
            getKeyword(mSearchKey);
            return;
        }

        boolean enablePullRefresh = false;
        List<ContactSearchResultModel> globalAllModelList = new ArrayList<>();
        boolean noMine = myCollectionContactModelList.isEmpty();
        boolean noEnterprise = enterpriseContactModelList.isEmpty();
        boolean noPhone = phoneContactSearchModelList.isEmpty();
        boolean noDepartment = numberContactModelList.isEmpty();
        boolean noExternal = externalContactModelList.isEmpty();
        boolean noAll = noDepartment & noEnterprise & noPhone;

        // The empty view appears only when all five sections are empty, but the list layout is
        // made visible in every case.
        ContactUtil.setViewVisibility(mContactSearchGlobalContactEmptyLayout,
                (noAll & noMine & noExternal) ? View.VISIBLE : View.GONE);
        ContactUtil.setViewVisibility(mContactSearchGlobalContactLayout, View.VISIBLE);

        // When exactly one section has rows, the branches below show that section alone under its
        // title, with every row and no preview truncation. The favourites branch additionally
        // tolerates nothing else, because noAll also covers number, enterprise and phone.
        if ((!noMine) && (noAll & noExternal)) {
            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            contactSearchItemTitleModel
                    .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_search_mine));
            globalAllModelList.add(0, contactSearchItemTitleModel);
            globalAllModelList.addAll(myCollectionContactModelList);
        } else if (!noEnterprise & noDepartment & noMine & noPhone & noExternal) {
            // Pull refresh is enabled only when enterprise rows are the sole result.
            enablePullRefresh = true;
            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            contactSearchItemTitleModel
                    .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise));
            globalAllModelList.add(0, contactSearchItemTitleModel);
            globalAllModelList.addAll(enterpriseContactModelList);
        } else if (!noPhone & noDepartment & noMine & noEnterprise & noExternal) {
            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            contactSearchItemTitleModel
                    .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
            globalAllModelList.add(0, contactSearchItemTitleModel);
            globalAllModelList.addAll(phoneContactSearchModelList);
        } else if (!noExternal & noDepartment & noMine & noEnterprise & noPhone) {
            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            contactSearchItemTitleModel
                    .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_detail_external));
            globalAllModelList.add(0, contactSearchItemTitleModel);
            globalAllModelList.addAll(externalContactModelList);
        } else {
            // Mixed results appear in a fixed order: phone-number section, favourites, enterprise,
            // external, then phone contacts. Each section is shortened to a preview by
            // doContactLogic or doPhoneContactLogic.
            globalAllModelList.addAll(numberContactModelList);

            List<ContactSearchResultModel> mineContactModelList = ContactUtil.doContactLogic(
                    myCollectionContactModelList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT);
            globalAllModelList.addAll(mineContactModelList);

            List<ContactSearchResultModel> enterpriseContactTailModelList = ContactUtil.doContactLogic(
                    enterpriseContactModelList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT);
            globalAllModelList.addAll(enterpriseContactTailModelList);

            List<ContactSearchResultModel> enterpriseExternalContactTailModelList = ContactUtil.doContactLogic(
                    externalContactModelList, ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL);
            globalAllModelList.addAll(enterpriseExternalContactTailModelList);

            List<ContactSearchResultModel> phoneContactTailModelList = doPhoneContactLogic(
                    phoneContactSearchModelList);
            globalAllModelList.addAll(phoneContactTailModelList);
        }

        globalContactList.clear();
        globalContactList.addAll(globalAllModelList);

        mContactGlobalContactAdapter.setmSearchKey(seachKey);
        // The adapter gets the search key together with the rows, and the pull-refresh flag chosen
        // above.
        mContactGlobalContactAdapter.setEnablePullRefresh(enablePullRefresh);
        mContactGlobalContactAdapter.notifyDataSetChanged();
    }

    /**
     * Single-source variant used by the page-type searches. It inserts the title into the list it
     * receives, so callers pass a freshly built list. The title text is searchHint, and pull
     * refresh is enabled only for the enterprise page type.
     */
    private void notifyGlobalListChanged(List<ContactSearchResultModel> contactModelList, String seachKey) {
        boolean enablePullRefresh = false;
        isInSearching = false;
        if (TextUtils.isEmpty(mSearchKey)) {
            showEmptySearchKeyView();
            return;
        }

        if (!mSearchKey.equals(seachKey)) {
            HCLog.i(TAG, "mSearchKey change");
            getKeyword(mSearchKey);
            return;
        }
        boolean noContact = contactModelList.isEmpty();
        ContactUtil.setViewVisibility(mContactSearchGlobalContactEmptyLayout,
                (noContact) ? View.VISIBLE : View.GONE);
        ContactUtil.setViewVisibility(mContactSearchGlobalContactLayout, View.VISIBLE);

        if (!noContact) {
            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
            contactSearchItemTitleModel.setTitle(searchHint);
            contactModelList.add(0, contactSearchItemTitleModel);
            enablePullRefresh = pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE.getTypeDesc());
        }

        globalContactList.clear();
        globalContactList.addAll(contactModelList);

        mContactGlobalContactAdapter.setmSearchKey(seachKey);
        mContactGlobalContactAdapter.setEnablePullRefresh(enablePullRefresh);
        mContactGlobalContactAdapter.notifyDataSetChanged();
    }

    /**
     * Re-queries favourites for the current keyword and opens the panel only when there are rows,
     * so an empty result just hides loading. Paging stays off.
     */
    private void showMineCollection() {
        showLoading(true);
        List<ContactSearchResultModel> myCollectionContactModelList = new ArrayList<>();
        CorporateContactInfoDBImpl.getInstance(getApplication()).queryCorporateContactInfoByKey(mSearchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    if (!results.isEmpty()) {
                        List<ContactSearchResultModel> searchResultCorporateContactModelList = transToCorpContactInfoModel(
                                results, true);
                        myCollectionContactModelList.addAll(searchResultCorporateContactModelList);
                    }
                    if (!myCollectionContactModelList.isEmpty()) {
                        ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
                        contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                        contactSearchItemTitleModel
                                .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_search_mine));
                        myCollectionContactModelList.add(0, contactSearchItemTitleModel);

                        showAllContactList.clear();
                        showAllContactList.addAll(myCollectionContactModelList);
                        doShowAllView(false);
                    }
                    hideLoading();
                }, throwable -> {
                    HCLog.e(TAG, "throwable " + throwable);
                    hideLoading();
                });
    }

    /**
     * Loads the full external list through queryExternalContacts, a different query from the
     * preview's queryCorpExternalContact. The panel opens only when rows exist.
     */
    private void showEnterpriseExternal() {
        showLoading(true);
        List<ContactSearchResultModel> externalContactModelList = new ArrayList<>();
        ExternalContactInfoImpl.getInstance(getApplication()).queryExternalContacts(mSearchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CorpExternalSearchResultModels) -> {
                    if (!CorpExternalSearchResultModels.isEmpty()) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = ContactUtil.transCorpExternalToSearchModel(
                                CorpExternalSearchResultModels);
                        externalContactModelList.addAll(searchResultEnterpriseContactModelList);
                    }

                    if (!externalContactModelList.isEmpty()) {
                        ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
                        contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                        contactSearchItemTitleModel
                                .setTitle(Utils.getResContext().getString(R.string.hwmconf_contact_detail_external));
                        externalContactModelList.add(0, contactSearchItemTitleModel);

                        showAllContactList.clear();
                        showAllContactList.addAll(externalContactModelList);
                        doShowAllView(false);
                    }
                    hideLoading();
                }, throwable -> {
                    HCLog.e(TAG, "throwable " + throwable);
                    hideLoading();
                });
    }

    /**
     * First enterprise page: it replaces the panel rows and opens the panel with paging on.
     */
    private void showEnterprise() {
        showLoading(true);
        doSlideRefresh(0, false);
    }

    /**
     * Full address book search on names and numbers, shown under a phone-contact title. No
     * results, failure or cancel only hide loading and leave the panel as it was.
     */
    private void showPhoneContact() {
        showLoading(true);

        queryPhoneContact(mSearchKey, true, true, new HwmCancelableCallBack<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> results) {
                hideLoading();
                if (results == null || results.isEmpty()) {
                    //do nothing
                } else {
                    List<ContactSearchResultModel> phoneContactModeList = new ArrayList<>();

                    ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
                    contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                    contactSearchItemTitleModel.setTitle(
                            Utils.getResContext().getString(R.string.hwmconf_contact_search_phone_contact));
                    phoneContactModeList.add(0, contactSearchItemTitleModel);

                    phoneContactModeList.addAll(transContactToSearchResultModel(results));

                    showAllContactList.clear();
                    showAllContactList.addAll(phoneContactModeList);
                    doShowAllView(false);
                }
            }

            @Override
            public void onFailed(int errCode, String errDescription) {
                HCLog.e(TAG, "queryPhoneContact onFailed");
                hideLoading();
            }

            @Override
            public void onCancel() {
                HCLog.e(TAG, "queryPhoneContact onCancel");
                hideLoading();
            }
        });
    }

    /**
     * Loads one enterprise page of 200 rows at offset curPageIndex * 200. Example: page 2 starts
     * at 400. Page 0 gets a section title. addToTail appends and refreshes the open panel, while
     * false replaces the rows and opens the panel with paging enabled.
     */
    private void doSlideRefresh(int curPageIndex, boolean addToTail) {
        isInLoadingAll = true;
        // Without a keyword no request is made, and the loading flag and indicator are reset at
        // once.
        if (TextUtils.isEmpty(mSearchKey)) {
            isInLoadingAll = false;
            hideLoading();
            return;
        }
        CorporateContactInfoImpl.getInstance(getApplication())
                .queryUserDetails(curPageIndex * 200, 200, mSearchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateContactInfoSearchResultModel -> {
                    hideLoading();
                    // A null result ends loading without changing the rows or the page index.
                    if (corporateContactInfoSearchResultModel == null) {
                        isInLoadingAll = false;
                        return;
                    }
                    List<CorporateContactInfoModel> corporateContactInfoModelList = corporateContactInfoSearchResultModel
                            .getCorporateContactInfoModelList();
                    if ((corporateContactInfoModelList != null) && (!corporateContactInfoModelList.isEmpty())) {
                        List<ContactSearchResultModel> searchResultEnterpriseContactModelList = transToCorpContactInfoModel(
                                corporateContactInfoModelList, false);
                        if (curPageIndex == 0) {
                            ContactSearchItemTitleModel contactSearchItemTitleModel = new ContactSearchItemTitleModel();
                            contactSearchItemTitleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
                            contactSearchItemTitleModel.setTitle(
                                    Utils.getResContext().getString(R.string.hwmconf_contact_search_enterprise));
                            searchResultEnterpriseContactModelList.add(0, contactSearchItemTitleModel);
                        }

                        // Advances only after a non-empty page, so the next scroll asks for the
                        // following page.
                        pageIndex = curPageIndex + 1;
                        if (addToTail) {
                            showAllContactList.addAll(searchResultEnterpriseContactModelList);
                            mContactShowAllContactAdapter.notifyDataSetChanged();
                        } else {
                            showAllContactList.clear();
                            showAllContactList.addAll(searchResultEnterpriseContactModelList);
                            doShowAllView(true);
                        }
                    }
                    isInLoadingAll = false;
                }, throwable -> {
                    HCLog.e(TAG, "doRefresh " + throwable);
                    hideLoading();
                    isInLoadingAll = false;
                    // Failures show a toast and keep the rows already loaded, and the page index
                    // stays unchanged.
                    ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_toast_operation_fail),
                            ContactSearchActivity.this);
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes the show-all panel first. Only when it is hidden does the default back
        // handling run.
        if (mContactSearchShowAllContactLayout.getVisibility() == View.VISIBLE) {
            doCloseAllView();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Slides the panel out and hides it, resets paging to page 0 and asks the adapter to clear its
     * list. It is posted with runOnUiThread so it can be called from any thread.
     */
    private void doCloseAllView() {
        runOnUiThread(() -> {
            Animation exitRightAnim = AnimationUtils.loadAnimation(ContactSearchActivity.this,
                    com.mapp.hccommonui.R.anim.hwmconf_exit_right);
            mContactSearchShowAllContactLayout.startAnimation(exitRightAnim);
            ContactUtil.setViewVisibility(mContactSearchShowAllContactLayout, View.GONE);
            pageIndex = 0;
            mContactShowAllContactAdapter.clearContactList();
            mContactShowAllContactAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Slides the panel in with the rows already placed in showAllContactList and scrolls it to the
     * top. With an empty keyword the panel is closed instead.
     */
    private void doShowAllView(boolean enablePullRefresh) {
        if (TextUtils.isEmpty(mSearchKey)) {
            doCloseAllView();
            return;
        }
        runOnUiThread(() -> {
            Animation enterRightAnim = AnimationUtils.loadAnimation(ContactSearchActivity.this,
                    com.mapp.hccommonui.R.anim.hwmconf_enter_right);
            mContactSearchShowAllContactLayout.startAnimation(enterRightAnim);
            ContactUtil.setViewVisibility(mContactSearchShowAllContactLayout, View.VISIBLE);

            mContactShowAllContactAdapter.setEnablePullRefresh(enablePullRefresh);
            mContactShowAllContactAdapter.setmSearchKey(mSearchKey);
            mContactShowAllContactAdapter.notifyDataSetChanged();
            mContactSearchShowAllContactList.scrollToPosition(0);
        });
    }

    /**
     * External-contacts-only search. It reports through the single-list notifyGlobalListChanged,
     * and errors produce an empty result.
     */
    private void doExternalSearchContact(@NonNull String seachKey) {
        List<ContactSearchResultModel> externalContactModelList = new ArrayList<>();
        ExternalContactInfoImpl.getInstance(getApplication()).queryCorpExternalContact(seachKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((CorpExternalSearchResultModels) -> {
                if (CorpExternalSearchResultModels != null && !CorpExternalSearchResultModels.isEmpty()) {
                    List<ContactSearchResultModel> searchResultCorpExternalContactModelList = ContactUtil.transCorpExternalToSearchModel(
                            CorpExternalSearchResultModels);
                    externalContactModelList.addAll(searchResultCorpExternalContactModelList);
                }
                notifyGlobalListChanged(externalContactModelList, seachKey);
                hideLoading();
            }, throwable -> {
                hideLoading();
                notifyGlobalListChanged(externalContactModelList, seachKey);
            });
    }

    @Override
    public void getKeyword(String keyword) {
        // A keyword that arrives during a search is only recorded. When the running search
        // finishes, its outdated result is discarded and the recorded keyword is searched.
        this.mSearchKey = keyword;
        if (isInSearching) {
            HCLog.i(TAG, "inSearch do not doSearch");
            return;
        }
        // From here until a notifyGlobalListChanged variant, or the phone search's cancel, runs,
        // new keywords are only recorded.
        isInSearching = true;

        // Hides the previous results and the panel and shows loading while the new search runs.
        ContactUtil.setViewVisibility(mContactSearchShowAllContactLayout, View.GONE);
        ContactUtil.setViewVisibility(mContactSearchGlobalContactLayout, View.GONE);

        showLoading(false);
        ContactUtil.setViewVisibility(mContactSearchGlobalContactEmptyLayout, View.GONE);

        // An empty keyword clears the result list and ends the search right away, without querying
        // any source.
        if (TextUtils.isEmpty(keyword)) {
            globalContactList.clear();
            mContactGlobalContactAdapter.notifyDataSetChanged();
            hideLoading();
            isInSearching = false;
            return;
        }

        // Exactly one search starts, chosen by the page type from the intent. Every branch reads
        // mSearchKey, which equals keyword at this point.
        if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ALL.getTypeDesc())) {
            doSearchContact(mSearchKey);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE.getTypeDesc())) {
            doCollectionSearchContact(mSearchKey);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT.getTypeDesc())) {
            doPhoneSearchContact(mSearchKey);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE.getTypeDesc())) {
            doEnterpriseSearchContact(mSearchKey);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL.getTypeDesc())) {
            doHardTerminalSearchContact(mSearchKey);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL.getTypeDesc())) {
            doExternalSearchContact(mSearchKey);
        }
    }
}
