/*
 * Shows the contacts home screen: a search entry, shortcut rows for favourites, phone contacts,
 * enterprise and hard terminals, a list of colleagues loaded in the background, and a share button
 * for the current meeting. The host calls setAddAttendee, setConfAddContact,
 * setScheduleAndSmsEnable and setListener before the view is built, because
 * initViewAndEventListeners and initData read those values once. In add-attendee mode the
 * shortcuts and the list's add and delete actions are forwarded to the ContactViewListener.
 * Otherwise each shortcut opens a separate contact page by router URL. The share button is shown
 * only when conference contact adding is set.
 */
package com.huawei.contact;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.contact.presenter.ContactPageType;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.util.ContactUtil;
import com.huawei.contact.view.ContactViewListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmcommonui.ui.popup.share.SharePopup;
import com.huawei.hwmcommonui.ui.popup.share.SharePopupBuilder;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseFragment;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.util.ConfShareTrackUtils;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.mapp.hcmobileframework.eventbus.SnoResponseEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ContactMainFragment extends HCBaseFragment implements View.OnClickListener {
    private static final String TAG = ContactMainFragment.class.getSimpleName();

    private View titleView;
    private View backView;
    private View contactMainShare;
    private TextView mSearchView;
    private View myFavouriteView;
    private View mPhoneView;
    private View mEnterpriseView;
    private View mHardTerminalView;

    private RecyclerView mLookingList;

    private AddContactListItemAdapter mLookingAdapter;

    /**
     * Chooses between add-attendee mode, where clicks are forwarded to mListener, and plain
     * browsing, where clicks open routed pages; it also decides whether onDestroy clears the
     * department code cache.
     */
    private boolean isAddAttendee = false;
    private boolean isConfAddContact = false;

    private ContactViewListener mListener;
    private boolean isScheduleAndSmsEnable;
    /**
     * Attendees already picked by the host, kept here so initData can hand them to the adapter
     * when they arrive before the adapter exists.
     */
    private List<ContactModel> mAddAttendeeModels;
    /**
     * The same instance is handed to mLookingAdapter and refilled in place by
     * initLookingForContacts, so it must not be reassigned or the adapter would keep showing the
     * old list.
     */
    private List<ContactModel> contactModels = new ArrayList<>();
    /**
     * Set only by setScheduleAndSmsEnable and read once in initData; once true it is never reset.
     */
    private boolean removePhoneContact; // 是否需要删除手机联系人

    /**
     * The share popup currently open, if any; it is dismissed before a new one is built and on
     * destroy, so at most one is held.
     */
    private SharePopupBuilder mSharePopupBuilder;

    public static ContactMainFragment newInstance() {
        Bundle newBundle = new Bundle();
        ContactMainFragment fragment = new ContactMainFragment();
        fragment.setArguments(newBundle);
        return fragment;
    }

    @Override
    public String getTAG() {
        return ContactMainFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hwmconf_contact_main_view;
    }

    @Override
    public void onRefresh() {

    }

    public void resetState() {
        // do nothing
    }

    @Override
    protected Boolean needEventBus() {
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only in add-attendee mode is the title forced visible, and this is repeated on every
        // resume; in browsing mode it keeps the visibility the layout gives it.
        if (isAddAttendee) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewAndEventListeners(View rootView) {
        titleView = rootView.findViewById(R.id.hwmconf_contact_main_title);
        backView = rootView.findViewById(R.id.hwmconf_contact_main_title_back);
        contactMainShare = rootView.findViewById(R.id.hwmconf_contact_main_share);
        mSearchView = rootView.findViewById(R.id.hwmconf_contact_main_search_edit);
        myFavouriteView = rootView.findViewById(R.id.hwmconf_contact_main_my_favourite);
        mPhoneView = rootView.findViewById(R.id.hwmconf_contact_main_phone_contact);
        mEnterpriseView = rootView.findViewById(R.id.hwmconf_contact_main_enterprise);
        mHardTerminalView = rootView.findViewById(R.id.hwmconf_contact_main_hard_terminal);

        mLookingList = rootView.findViewById(R.id.hwmconf_contact_looking_list);

        if (isAddAttendee) {
            ContactUtil.addOnScrollListener(mListener, mLookingList);
            mSearchView.setHint(R.string.hwmconf_contact_add_search_hint);
        }

        if (isConfAddContact) {
            contactMainShare.setVisibility(View.VISIBLE);
        }

        // The phone contact row depends on the site here, but initData, which needs mLookingList
        // found below and so runs after this, hides it again when removePhoneContact is set, so
        // that check wins.
        if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            mPhoneView.setVisibility(View.GONE);
        } else {
            mPhoneView.setVisibility(View.VISIBLE);
        }

        backView.setOnClickListener(this);
        contactMainShare.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
        myFavouriteView.setOnClickListener(this);
        mPhoneView.setOnClickListener(this);
        mEnterpriseView.setOnClickListener(this);
        mHardTerminalView.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        mLookingList.setHasFixedSize(true);
        mLookingList.clearOnChildAttachStateChangeListeners();
        mLookingList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only item clicks and attendee add or delete do anything; the department and show-all
        // callbacks are empty. Add and delete are dropped silently when no listener was set.
        AddContactListItemAdapter.Listener listener = new AddContactListItemAdapter.Listener() {
            @Override
            public void onDelDept(DeptItemModel item, final HwmCallback callback) {

            }

            @Override
            public void onAddDept(DeptItemModel item, final HwmCallback callback) {

            }

            @Override
            public void onClickItem(ContactModel model) {
                doOpenContactDetail(model);
            }

            @Override
            public void onClickShowAll(ContactSearchResultItemType type) {

            }

            @Override
            public void onAddAttendee(ContactModel model) {
                if (mListener != null) {
                    mListener.onClickAddAttendee(model);
                }
            }

            @Override
            public void onDeleteAttendee(ContactModel model) {
                if (mListener != null) {
                    mListener.onDeleteAddAttendee(model);
                }
            }

            @Override
            public void onClickDeptItem(DeptItemModel item) {

            }

        };
        // The adapter starts with an empty attendee list, which is replaced by mAddAttendeeModels
        // when the host supplied one earlier.
        mLookingAdapter = new AddContactListItemAdapter(getActivity(), listener, contactModels);
        mLookingAdapter.setAddAttendeeModels(new ArrayList<>());
        mLookingList.setAdapter(mLookingAdapter);
        mLookingAdapter.setAddContact(isAddAttendee);
        mLookingAdapter.setScheduleAndSmsEnable(isScheduleAndSmsEnable);
        if (removePhoneContact) {
            mPhoneView.setVisibility(View.GONE);
        }
        if (mAddAttendeeModels != null) {
            mLookingAdapter.setAddAttendeeModels(mAddAttendeeModels);
        }
        // Loading starts only after the adapter is attached, because its result callback calls
        // notifyDataSetChanged on mLookingAdapter.
        initLookingForContacts();
    }

    /**
     * Runs the department contact query on the sub-thread scheduler and, back on the main thread,
     * replaces contactModels with the converted and sorted result.
     */
    private void initLookingForContacts() {
        final ContactMainFragment fragment = this;
        CorporateContactInfoImpl
                .getInstance(Utils.getApp())
                .queryUserDetailsMyDept(0, 200)
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultModel -> {
                    // A null result leaves the current list untouched, and errors are only logged,
                    // so after a failed first load the list simply stays empty.
                    if (resultModel != null) {
                        contactModels.clear();
                        // Add-attendee mode uses the conversion that also takes
                        // isScheduleAndSmsEnable; browsing mode uses the plain conversion without
                        // it.
                        contactModels.addAll(isAddAttendee ? ContactUtil.transCorpContactToContactModelAddAttendee(false, false,
                                        resultModel.getCorporateContactInfoModelList(), false, isScheduleAndSmsEnable)
                                : ContactUtil.transCorpContactToContactModel(false, false,
                                resultModel.getCorporateContactInfoModelList(), false));
                        // Sorted by ContactModel's own natural ordering before the adapter is told
                        // to redraw.
                        Collections.sort(contactModels);
                        fragment.mLookingAdapter.notifyDataSetChanged();
                    }
                }, e -> HCLog.e(TAG, e.toString()));
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden for every click before the view id is dispatched.
        final Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).hideSoftInput();
        }
        int id = view.getId();
        if (id == R.id.hwmconf_contact_main_title_back) {
            // An event with code 0 and an empty message goes to the default EventBus before the
            // page is left, so subscribers hear about the back action first.
            EventBus.getDefault().post(new SnoResponseEvent(0, ""));
            onBackClick();
        } else if (id == R.id.hwmconf_contact_main_share) {
            doShareConf();
        } else if (id == R.id.hwmconf_contact_main_search_edit) {
            onClickSearch();
        } else if (id == R.id.hwmconf_contact_main_my_favourite) {
            onClickMyFavourite();
        } else if (id == R.id.hwmconf_contact_main_enterprise) {
            onClickEnterprise();
        } else if (id == R.id.hwmconf_contact_main_phone_contact) {
            onClickPhoneContact();
        } else if (id == R.id.hwmconf_contact_main_hard_terminal) {
            onClickHardTerminal();
        }
    }

    public void setAddAttendee(boolean addAttendee) {
        isAddAttendee = addAttendee;
    }

    public void setConfAddContact(boolean confAddContact) {
        isConfAddContact = confAddContact;
    }

    public void setListener(ContactViewListener listener) {
        this.mListener = listener;
    }

    /**
     * The phone contact row is marked for removal when schedule and SMS invites are off and
     * ContactUtil reports PSTN unavailable. A later call with true does not clear the flag, and a
     * call after initData has no visible effect.
     */
    public void setScheduleAndSmsEnable(boolean scheduleAndSmsEnable) {
        isScheduleAndSmsEnable = scheduleAndSmsEnable;
        if (!isScheduleAndSmsEnable && !ContactUtil.isEnablePstn()) { // 无法使用PSTN 且非会议短信邀请
            removePhoneContact = true;
        }
    }

    /**
     * Works before or after initData: before it, initData applies the list; after it, the adapter
     * is updated and redrawn at once.
     */
    public void setAddAttendeeModels(List<ContactModel> addAttendeeModels) {
        this.mAddAttendeeModels = addAttendeeModels;
        if (mLookingAdapter != null) {
            mLookingAdapter.setAddAttendeeModels(this.mAddAttendeeModels);
            mLookingAdapter.notifyDataSetChanged();
        }
    }

    public void notifyData() {
        if (mLookingAdapter != null) {
            mLookingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each shortcut handler forwards to mListener in add-attendee mode, which then must be set
     * since there is no null check here, and otherwise opens a routed page.
     */
    private void onClickSearch() {
        if (isAddAttendee) {
            mListener.onClickSearch(ContactPageType.CONTACT_PAGE_TYPE_ALL, "");
            return;
        }
        Router.openUrl("cloudlink://hwmeeting/ContactSearchActivity");
    }

    private void onClickMyFavourite() {
        if (isAddAttendee) {
            mListener.onClickMyFavourite();
            return;
        }
        // The contactType query value is the page type's description, which ContactPageActivity
        // maps back with ContactPageType.valueOfDesc.
        Router.openUrl("cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE.getTypeDesc());
    }

    private void onClickPhoneContact() {
        if (isAddAttendee) {
            mListener.onClickPhoneContact();
            return;
        }
        Router.openUrl("cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT.getTypeDesc());
    }

    private void onClickEnterprise() {
        if (isAddAttendee) {
            mListener.onClickEnterprise();
            return;
        }
        Router.openUrl("cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE.getTypeDesc());
    }

    private void onClickHardTerminal() {
        if (isAddAttendee) {
            mListener.onClickHardTerminal();
            return;
        }
        Router.openUrl("cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL.getTypeDesc());
    }

    /**
     * Builds a detail model from the contact's JSON and opens it; a null contact or a JSON parse
     * failure is logged and nothing opens.
     */
    private void doOpenContactDetail(ContactModel contactItemModel) {
        if (contactItemModel == null) {
            HCLog.e(TAG, "doOpenContactDetail error empty ContactModel");
            return;
        }
        try {
            ContactDetailModel contactDetailModel = new ContactDetailModel(contactItemModel.getJSON());
            ContactUtil.doOpenContactDetail(getActivity(), contactDetailModel);
        } catch (JSONException e) {
            HCLog.e(TAG, "openContactDetail failed : " + e);
        }
    }

    /**
     * Opens a share popup for the meeting currently held by the native SDK, returning without any
     * popup when there is no meeting info or no share items.
     */
    private void doShareConf() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return;
        }

        ConfInfo confInfo = ConfInfo.newInstance(meetingInfo);
        ShareTypeEnum entry = ShareTypeEnum.SHARE_IN_CONF;

        // For a webinar the guest link and password are blanked and the audience share type is
        // used, so that share carries neither, and the link handler below is skipped.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            confInfo.setConfGuestUri(""); // 观众不需要链接
            confInfo.setConfPwd("");
            entry = ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE;
        }

        // A configured link handler overrides the guest URI, except on a webinar audience share,
        // whose link stays blank.
        if (entry != ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE && HWMBizSdk.getBizSdkConfig() != null
                && HWMBizSdk.getBizSdkConfig().getConfLinkHandle() != null) {
            confInfo.setConfGuestUri(HWMBizSdk.getBizSdkConfig().getConfLinkHandle().buildConfLink(confInfo));
        }

        List<IShareModel> list = ConfUI.getShareHandle().buildShareItems(getActivity(), confInfo, entry);
        if (list == null || list.isEmpty()) {
            return;
        }

        // Any earlier popup is dismissed first so two share popups never stack.
        if (null != mSharePopupBuilder) {
            mSharePopupBuilder.dismiss();
            mSharePopupBuilder = null;
        }

        mSharePopupBuilder = new SharePopupBuilder(getActivity());

        mSharePopupBuilder.addShareItems(list);
        // Before each share item runs, the share is tracked with the item, the meeting info and
        // the user's current role.
        mSharePopupBuilder.setSharePopupItemClickHook(new SharePopup.SharePopupItemClickHook() {
            @Override
            public void beforeItemClick(final IShareModel shareModel) {
                ConfShareTrackUtils.confShareTrack(shareModel, confInfo, TAG, NativeSDK.getConfStateApi().getSelfRole());
            }
        });
        mSharePopupBuilder.show();
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " start onDestroy clearCache " + !isAddAttendee);
        // The popup is dismissed here so it does not outlive the fragment.
        if (null != mSharePopupBuilder) {
            mSharePopupBuilder.dismiss();
            mSharePopupBuilder = null;
        }
        // The department code cache is cleared only when leaving browsing mode; add-attendee mode
        // leaves it in place.
        if (!isAddAttendee) { // 非添加参会人页面
            ContactUtil.clearDeptCodeCache();
        }
        super.onDestroy();
    }
}
