/*
 * Static helpers for the contact screens. They convert corporate, external and phone-book contact
 * records into ContactModel list rows, detail models and conference attendees. Rows are kept or
 * dropped depending on whether they carry a bind (SIP) number or a mobile number and whether PSTN
 * is enabled. The call helpers choose between a booked two-party callback conference, a call
 * through the open API, and the system dialer. Department selection downloads a department's
 * members, drops those already chosen and reports the rest to a ContactViewListener. Two pieces of
 * static state are shared by every caller: the department cache map and the one popup builder.
 */
package com.huawei.contact.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.permission.R;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.contact.ContactDetailActivity;
import com.huawei.contact.EditContactActivity;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.ContactSearchItemContentModel;
import com.huawei.contact.model.ContactSearchItemRootModel;
import com.huawei.contact.model.ContactSearchItemTitleModel;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.contact.presenter.ExternalContactType;
import com.huawei.contact.view.ContactViewListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.CorporateContactSearchConstant;
import com.huawei.hwmbiz.contact.api.impl.DepartmentInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.DepartmentContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmbiz.contact.db.impl.ExternalContactInfoDBImpl;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.AddressBookUtil;
import com.huawei.hwmconf.presentation.view.AddAttendeeData;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.utils.ActivityUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.Email;
import com.huawei.hwmfoundation.utils.contact.PhoneNumber;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 联系人模块工具类
 */
public class ContactUtil {
    /**
     * 打开联系人详情界面的请求码
     */
    public static final int REQUEST_CODE_CONTACT_DETAIL = 10001;

    /**
     * 打开编辑联系人界面的请求码
     */
    public static final int REQUEST_CODE_EDIT_CONTACT = 10000;

    /**
     * Prefix that getSavedExternalContact adds to numbers that carry no country code;
     * splitCountryCodeAndNumber returns the same literal for numbers without a leading plus.
     */
    public static final String CHINA_COUNTRY_CODE = "+86";

    /**
     * Map<deptCode, List<ContactModel>> 缓存根据部门查出的联系人名单
     */
    public static Map<String, List<ContactModel>> deptDataCache = new HashMap<>();

    private static final String TAG = ContactUtil.class.getSimpleName();

    /**
     * Holds the popup last shown by doMobileClicked so the next call can dismiss it first; only
     * one phone-action popup is tracked at a time, across all callers.
     */
    private static PopupWindowBuilder mPopupWindowBuilder;

    /**
     * 开始定向回拨
     *
     * @param model 数据实体
     * @param mContext 当前界面上下文
     */
    public static void startCTDCall(ContactDetailModel model, final Activity mContext) {
        // Books a callback conference. Once both the user's own info and the configured callback
        // number arrive, a two-attendee booking goes to the private conference API, and a toast
        // confirms on success. A null argument only logs.
        if (model == null || mContext == null) {
            HCLog.e(TAG, " startCTDCall error some Params is empty");
            return;
        }
        // These values are captured as finals so the zip function, which runs later, can use them.
        final String mobile = model.getMobile();
        final String account = model.getAccount();
        final String name = model.getName();
        // 手机号为空不能回拨
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Observable.zip waits for one value from each source and pairs them. If either source
        // errors, the error consumer below logs it and no booking is made.
        Observable.zip(MyInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock(), HWMBizSdk.getCtdConfigApi()
            .getCallbackNumber(), new BiFunction<MyInfoModel, String, BookConfParam>() {
                @Override
                public BookConfParam apply(MyInfoModel myInfoModel, String callBackNumber) {
                    // The callee entry: the contact's account is its user UUID, it is dialed at
                    // the mobile number, and it joins as an ordinary attendee.
                    ArrayList<AttendeeBaseInfo> attendeeBaseInfos = new ArrayList<>();
                    AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
                    attendeeBaseInfo.setIsMute(false);
                    attendeeBaseInfo.setName(name);
                    attendeeBaseInfo.setSms("");
                    attendeeBaseInfo.setNumber(mobile);
                    attendeeBaseInfo.setEmail("");
                    attendeeBaseInfo.setRole(ConfRole.ROLE_ATTENDEE);
                    attendeeBaseInfo.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
                    attendeeBaseInfo.setAccountId("");
                    attendeeBaseInfo.setUserUuid(account);

                    // The host entry is the current user, reached at the callback number rather
                    // than any number in MyInfoModel.
                    AttendeeBaseInfo attendeeBaseInfo0 = new AttendeeBaseInfo();
                    attendeeBaseInfo0.setIsMute(false);
                    attendeeBaseInfo0.setName(myInfoModel.getName());
                    attendeeBaseInfo0.setSms("");
                    attendeeBaseInfo0.setNumber(callBackNumber);
                    attendeeBaseInfo0.setEmail(myInfoModel.getEmail());
                    attendeeBaseInfo0.setRole(ConfRole.ROLE_HOST);
                    attendeeBaseInfo0.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
                    attendeeBaseInfo0.setAccountId(myInfoModel.getAccount());
                    attendeeBaseInfo0.setUserUuid("");

                    // The host is added first, so index 0 holds the callback number. The success
                    // toast reads that index, so swapping these two adds changes the number shown.
                    attendeeBaseInfos.add(attendeeBaseInfo0);
                    attendeeBaseInfos.add(attendeeBaseInfo);
                    BookConfParam hwmBookConfInfo = new BookConfParam();
                    ConfCommonParam confCommonParam = new ConfCommonParam();
                    // The count is fixed at 2 to match the two entries added above.
                    confCommonParam.setNumOfAttendee(2);
                    confCommonParam.setAttendees(attendeeBaseInfos);
                    hwmBookConfInfo.setConfCommonParam(confCommonParam);
                    return hwmBookConfInfo;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookConfParam>() {
            @Override
            public void accept(final BookConfParam hwmBookConfInfo) {
                // Booking is started on the main thread after observeOn. Failures are only logged,
                // with no toast and nothing returned to the caller.
                PrivateNativeSDK.getPrivateConfMgrApi().bookCtdConf(hwmBookConfInfo,
                    new SdkCallback<CreateConfResult>() {
                        @Override
                        public void onSuccess(CreateConfResult result) {
                            HCLog.i(TAG, "bookCtdConf success");
                            // 呼叫成功弹提示框
                            String tip = String.format(Utils.getResContext()
                                .getString(R.string.hwmconf_ctd_callbak_toast), hwmBookConfInfo.getConfCommonParam()
                                .getAttendees()
                                .get(0)
                                .getNumber());
                            // showToast switches to mContext's UI thread itself, so the thread the
                            // SDK calls back on does not matter here.
                            showToast(tip, mContext);
                        }

                        @Override
                        public void onFailed(SDKERR retCode) {
                            HCLog.i(TAG, "bookCtdConf fail,retCode " + retCode);
                        }
                    });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                HCLog.e(TAG, " startCTDCall error: " + e.toString());
            }
        });
    }

    /**
     * Looks up the text through Utils.getResContext() rather than an Activity, so it can be called
     * without a screen at hand.
     */
    public static String getString(int resId) {
        return Utils.getResContext().getString(resId);
    }

    /**
     * 显示Toast
     *
     * @param targetStr 展示的文案
     * @param targetActivity 当前界面上下文
     */
    public static void showToast(final String targetStr, final Activity targetActivity) {
        // Empty text or a missing activity only logs. Otherwise the toast is built on the
        // activity's UI thread and is given the application context rather than the activity.
        if (TextUtils.isEmpty(targetStr) || targetActivity == null) {
            HCLog.e(TAG, "showToast error some Params is empty");
            return;
        }
        targetActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastBuilder.getInstance()
                    .setmContextReference(targetActivity.getApplicationContext())
                    .setmText(targetStr)
                    .showToast();
            }
        });
    }

    /**
     * 展示电话号码拨号相关的弹窗菜单
     *
     * @param isExternal 是否是外部联系人
     * @param targetView 弹出窗口的依附节点
     * @param targetContext 当前界面上下文
     * @param targetPopupWindowItemCallBack  弹窗菜单点击回调
     * @param targetDataModel  展示数据的实体
     */
    public static void doMobileClicked(boolean isExternal, View targetView, Context targetContext, PopupWindowItemCallBack targetPopupWindowItemCallBack, ContactDetailModel targetDataModel) {
        // All four object arguments are required; any null aborts before the popup is built. Items
        // appear in a fixed order, and each carries a tag string so the click callback can tell
        // them apart.
        if (targetView == null || targetContext == null || targetPopupWindowItemCallBack == null || targetDataModel == null) {
            HCLog.e(TAG, "doMobileClicked error some Params is empty");
            return;
        }
        List<PopWindowItem> popItemList = new ArrayList<>();
        // Add-external-contact is offered only for contacts that are not already external, and
        // only on the China site.
        if (!isExternal && HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            PopWindowItem popWindowItem0 = new PopWindowItem(targetContext, Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_app_add_external_contact));
            popWindowItem0.setTag("CONTACT_DETAIL_ADD_CONTACT");
            popItemList.add(popWindowItem0);
        }
        // The meeting-call item is always built but is listed only when PSTN is enabled. It
        // carries the mobile number even when that number is empty.
        PopWindowItem popWindowItem2 = new PopWindowItem(targetContext, Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_detail_call_by_conf));
        popWindowItem2.setTag("CONTACT_DETAIL_DIAL_BY_MEETING");
        popWindowItem2.setStrData(targetDataModel.getMobile());
        if (isEnablePstn()) {
            popItemList.add(popWindowItem2);
        }
        String mobile = targetDataModel.getMobile();
        // Direct dialing is shown only for a non-empty mobile, and its label is the localized
        // prefix followed by the number. Example: mobile 13800000000 gives one item whose label
        // ends in 13800000000 and whose data is that same number.
        if (!TextUtils.isEmpty(mobile)) {
            PopWindowItem popWindowItem = new PopWindowItem(targetContext,
                Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_detail_dial_by_mobile) + mobile);
            popWindowItem.setTag("CONTACT_DETAIL_DIAL_BY_MOBILE");
            popWindowItem.setStrData(mobile);
            popItemList.add(popWindowItem);
        }
        // Dismiss any popup left open by an earlier call before replacing the shared builder, so
        // two menus do not stack.
        if (mPopupWindowBuilder != null) {
            mPopupWindowBuilder.dismissPop();
        }
        // Built from the application context. The popup is anchored to targetView at the bottom,
        // sized to match its parent, has a header showing the contact's name, and darkens the area
        // outside it.
        mPopupWindowBuilder = new PopupWindowBuilder(targetContext.getApplicationContext());
        mPopupWindowBuilder.setItemList(popItemList)
            .setPopupWindowItemCallBack(targetPopupWindowItemCallBack)
            .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setmHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHasHeadLayout(true)
            .setHeadStr(targetDataModel.getName())
            .setHasRootLayout(true)
            .setOutsideDark(true)
            .showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 开启呼叫业务
     *
     * @param isVideo 是否是视频呼叫
     * @param callNumber 被叫的号码
     * @param displayName 昵称
     * @param hwmCallback 回调
     */
    public static void startCall(boolean isVideo, String callNumber,
        String displayName, HwmCancelableCallBack hwmCallback) {
        // Requires a number and a callback; displayName may be empty. The call goes through the
        // open API using the application from Utils, not a passed context.
        if (TextUtils.isEmpty(callNumber) || hwmCallback == null) {
            HCLog.e(TAG, "startCall error some Params is empty");
            return;
        }
        // The number and nickname go into a CallParam whose video flag comes from isVideo.
        CallParam callParam = new CallParam().setVideo(isVideo);
        callParam.setNumber(callNumber);
        callParam.setNickName(displayName);
        HWMSdk.getOpenApi(Utils.getApp()).startCall(callParam, hwmCallback);
    }

    /**
     * 开始手机拨打电话
     *
     * @param phoneNumber 电话号码
     * @param mActivity 唤起手机拨号程序界面的上下文
     */
    public static void doCallByMobileClicked(String phoneNumber, Activity mActivity) {
        // Opens the dialer with the number prefilled via ACTION_DIAL, which does not place the
        // call by itself. When no app can handle the intent, a not-supported toast is shown
        // instead.
        if (TextUtils.isEmpty(phoneNumber) || mActivity == null) {
            HCLog.e(TAG, "doCallByMobileClicked error some Params is empty");
            return;
        }
        // The tel: URI carries the number exactly as given; no formatting is applied.
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (!ActivityUtil.isIntentAvailable(mActivity, intent)) {
            showToast(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_dial_not_supported), mActivity);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK starts the dialer as a new task rather than on top of this
        // activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * 修改指定view的是否显示
     *
     * @param targetView 指定的view
     * @param targetVisibility 展示状态
     */
    public static void setViewVisibility(View targetView, int targetVisibility) {
        // Null views are ignored, so callers can pass optional views without checking them first.
        if (targetView != null) {
            targetView.setVisibility(targetVisibility);
        }
    }

    /**
     * 格式化电话号码为分段号码
     *
     * @param phoneNumber 电话号码
     * @return 格式后电话号码
     */
    public static String formatPhoneNumber(@NonNull String phoneNumber) {
        // Removes the longest matching country code from the resource list and groups the rest as
        // three digits, then blocks of four. Example, assuming +86 is listed: +8613812345678
        // becomes "+86 138 1234 5678 ", with a trailing space left by the last block.
        if (StringUtil.isEmpty(phoneNumber)) {
            return "";
        }
        int subNation = 0;
        StringBuilder formatPhoneNumber = new StringBuilder();
        String nation = "";
        String[] nations = Utils.getApp().getResources().getStringArray(R.array.hwmconf_country_code_list);
        // Each entry is split on '*', and the trimmed second part is the code; entries with fewer
        // than two parts are skipped. A longer code beats a shorter prefix: with +1 and +1242 both
        // listed, +12425551234 picks +1242.
        for (String mNation: nations) {
            String[] nationCodeList = mNation.split("\\*");
            if (nationCodeList.length >= 2) {
                String nationCodel = nationCodeList[1].trim();
                if (phoneNumber.startsWith(nationCodel) && subNation < nationCodel.length()) {
                    subNation = nationCodel.length();
                    nation = nationCodel;
                }
            }
        }
        phoneNumber = phoneNumber.replace(nation, "");
        if (!TextUtils.isEmpty(nation)) {
            formatPhoneNumber.append(nation);
        }
        // A number shorter than three digits after the code is removed is not grouped; it is
        // appended as it is after one space.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 3) {
            String sub = phoneNumber.substring(0, 3);
            formatPhoneNumber.append(" ").append(sub);
            phoneNumber = phoneNumber.substring(3);
            // The regex adds a space after every complete run of four characters and leaves a
            // shorter tail unchanged. Example: 1234567 becomes "1234 567".
            phoneNumber = phoneNumber.replaceAll("(.{4})", "$1 ");
        }
        formatPhoneNumber.append(" ").append(phoneNumber);
        return formatPhoneNumber.toString();
    }

    /**
     * splitCountryCodeAndNumber 将国家码和号码进行分割
     *
     * @param phoneNumber 电话号码
     * @return 分割结果
     */
    public static String[] splitCountryCodeAndNumber(String phoneNumber) {
        // Returns {code, national number, country name}. Empty input yields three empty strings. A
        // number without a leading plus is returned whole, paired with the +86 code and the
        // localized China name.
        if (TextUtils.isEmpty(phoneNumber)) {
            return new String[] {"", "", ""};
        } else if(!phoneNumber.startsWith("+")) {
            return new String[] {"+86", phoneNumber, Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_edit_contact_china)};
        } else {
            int maxLength = 0;
            String countryStr = "";
            String countryCode = "";
            // Uses the _js country list: the first field is taken as the country name and the
            // second as the code. As in formatPhoneNumber, the longest matching code wins.
            String[] medList = Utils.getApp().getResources().getStringArray(R.array.hwmconf_country_code_list_js);
            for (String med : medList) {
                String[] list = med.split("\\*");
                if (list.length >= 2) {
                    String code = list[1].trim();
                    String country = list[0].trim();
                    if (phoneNumber.startsWith(code) && maxLength < code.length()) {
                        maxLength = code.length();
                        countryStr = country;
                        countryCode = code;
                    }
                }
            }
            // The code is removed from the number with String.replace; when no code matched, the
            // code and the country come back empty.
            return new String[]{countryCode, phoneNumber.replace(countryCode, ""), countryStr};
        }
    }

    /**
     * countryCodeToCountryStr 根据国家码获取国家简称
     *
     * @param countryCode 国家码
     * @return 国家简称
     */
    public static String countryCodeToCountryStr(String countryCode) {
        // Matches the code exactly against the same list. Empty input or no match falls back to
        // chinaPR, so callers get chinaPR rather than an empty result for unknown codes.
        if (TextUtils.isEmpty(countryCode)) {
            return "chinaPR";
        }
        String[] medList = Utils.getApp().getResources().getStringArray(R.array.hwmconf_country_code_list_js);
        for (String med : medList) {
            String[] list = med.split("\\*");
            if (list.length >= 2) {
                String code = list[1].trim();
                String country = list[0].trim();
                if (countryCode.equals(code)) {
                    return country;
                }
            }
        }
        return "chinaPR";
    }

    /**
     * 校验会议或呼叫是否已经接通
     *
     * @param activity 上下文
     * @return 如果已经接通会弹出提示框,且返回true
     */
    public static boolean checkCallOrConfConnected(@NonNull Activity activity) {
        // Checks both the private call API and the conference manager. If either reports an active
        // session, a toast warns the user and true tells the caller to stop. A null activity
        // returns false without consulting either API.
        if (activity == null) {
            HCLog.e(TAG, "checkCallOrConfConnected empty activity");
            return false;
        }
        boolean isInCall = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (isInCall || isInConf) {
            showToast(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_detail_in_calling),
                activity);
            return true;
        }
        return false;
    }

    /**
     * 根据上下文打到基类activity
     *
     * @param context 上下文
     * @return BaseActivity
     */
    public static BaseActivity getActivity(Context context) {
        // Walks the ContextWrapper chain through getBaseContext until a BaseActivity appears. A
        // null context, or a chain that ends in a context that is not a wrapper, returns null, so
        // callers must check the result.
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 联系人数据转为展示的数据
     *
     * @param excludeComment 为true时不填充部门名称
     * @param filterByCorp 根据号码过滤内容
     * @param corpContactModels 需要展示的数据
     * @param isCheckDelMine 是否剔除自己
     * @return List<ContactModel> 过滤后的需要展示的数据
     */
    public static List<ContactModel> transCorpContactToContactModel(boolean excludeComment,
                                                                    boolean filterByCorp, List<CorporateContactInfoModel> corpContactModels, boolean isCheckDelMine) {
        // Builds one ContactModel per input row and drops rows by two separate filters: the
        // PSTN/bind-number rule below and, when isCheckDelMine is set, the self-removal rules.
        // Null input gives an empty list.
        List<ContactModel> corpContactModelList = new ArrayList<>();
        if (corpContactModels == null) {
            HCLog.e(TAG, "transCorpContactToContactModel corpContactModels empty");
            return corpContactModelList;
        }
        // Read once before the loop, so every row is checked against the same PSTN setting.
        boolean isSupportPstn = ContactUtil.isEnablePstn();
        for (CorporateContactInfoModel corpContactInfoModel : corpContactModels) {
            String strBindNum = corpContactInfoModel.getBindNum();
            ContactModel dataModel = new ContactModel();
            dataModel.setId(corpContactInfoModel.getId());
            dataModel.setType(ContactSearchResultItemType.ITEM_TYPE_CONTENT);
            dataModel.setName(corpContactInfoModel.getName());
            // excludeComment suppresses only the department name; every other field is still
            // copied.
            if (!excludeComment) {
                dataModel.setDeptName(corpContactInfoModel.getDeptName());
            }
            dataModel.setMobileNumber(getMobileNumber(corpContactInfoModel));
            dataModel.setSipNumber(strBindNum);
            // With filterByCorp on and PSTN off, a contact without a bind number is dropped. With
            // PSTN on, mobile-only contacts stay.
            if (filterByCorp && !isSupportPstn && TextUtils.isEmpty(strBindNum)) {
                continue;
            }
            dataModel.setAccount(corpContactInfoModel.getAccount());
            dataModel.setDeptCodes(corpContactInfoModel.getDeptCodes());
            dataModel.setEmail(corpContactInfoModel.getEmail());
            dataModel.setHardTerminal(corpContactInfoModel.getHardTerminal() == 1);
            dataModel.setContactId(corpContactInfoModel.getContactId());
            dataModel.setPinYin(corpContactInfoModel.getPinYin());
            dataModel.setShowAccount(corpContactInfoModel.getShowAccount());
            dataModel.setExternalContact(corpContactInfoModel.isExternalContact());
            // The integer external type is stored as its decimal string; for example, 0 becomes
            // "0".
            dataModel.setExternalType(corpContactInfoModel.getExternalType() + "");
            dataModel.setTitle(corpContactInfoModel.getTitle());
            dataModel.setAddress(corpContactInfoModel.getAddress());
            dataModel.setCompany(corpContactInfoModel.getCorpName());
            dataModel.setHwmAttendeeType(getHwmAttendeeType(corpContactInfoModel.getType().getType()));
            // Without isCheckDelMine, every row that passed the filter above is kept.
            if (!isCheckDelMine) {
                corpContactModelList.add(dataModel);
            } else {
                // With isCheckDelMine, rows lacking a contact id are dropped entirely. Other rows
                // are kept when their account is non-empty and differs from the user's own.
                // Failing that, a row is kept only if it is external with type 0. If the user's
                // info is not cached, only that external case survives.
                if (!TextUtils.isEmpty(corpContactInfoModel.getContactId())) {
                    // The cached info is read synchronously for each row that reaches this point.
                    MyInfoModel myinfo = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
                    // 剔除自己，外部类型为0的联系人保留
                    if (myinfo != null && !TextUtils.isEmpty(corpContactInfoModel.getAccount())
                        && !corpContactInfoModel.getAccount().equals(myinfo.getAccount())) {
                        corpContactModelList.add(dataModel);
                    } else if (corpContactInfoModel.isExternalContact() && corpContactInfoModel.getExternalType() == 0) {
                        corpContactModelList.add(dataModel);
                    }
                }
            }
        }
        return corpContactModelList;
    }

    public static List<ContactModel> transCorpContactToContactModelAddAttendee(boolean excludeComment,
        boolean filterByCorp, List<CorporateContactInfoModel> corpContactModels, boolean isCheckDelMine,
        boolean isNeedCutSip) {
        // Applies the base conversion and its filters, then the add-attendee reachability rule
        // from isAddContactList.
        List<ContactModel> corpContactModelList = transCorpContactToContactModel(excludeComment, filterByCorp,
            corpContactModels, isCheckDelMine);
        if (corpContactModelList == null) {
            return new ArrayList<ContactModel>();
        }
        boolean isSupportPstn = ContactUtil.isEnablePstn();
        // Iterates from the end, so removing index i does not shift entries not yet visited.
        // Example: with three rows where only the middle one fails, i goes 2, 1 (removed), 0,
        // leaving two rows.
        for (int i = corpContactModelList.size() - 1; i >= 0; i--) {
            ContactModel model = corpContactModelList.get(i);
            if (!isAddContactList(model, isSupportPstn, isNeedCutSip)) {
                corpContactModelList.remove(i);
            }
        }
        return corpContactModelList;
    }

    /**
     * Maps the contact type string to an attendee type: HARD_TERMINAL to terminal,
     * HW_VISION_MEMBER to the vision type, and anything else, including null, to normal.
     */
    private static HwmAttendeeType getHwmAttendeeType(String type) {
        HwmAttendeeType hwmAttendeeType = HwmAttendeeType.ATTENDEE_TYPE_NORMAL;
        if ("HARD_TERMINAL".equals(type)) {
            hwmAttendeeType = HwmAttendeeType.ATTENDEE_TYPE_TERMINAL;
        } else if ("HW_VISION_MEMBER".equals(type)) {
            hwmAttendeeType = HwmAttendeeType.ATTENDEE_TYPE_HWVISION;
        }
        return hwmAttendeeType;
    }

    /**
     * Returns false when login has no corporate config yet, so callers treat an unknown setting as
     * PSTN disabled.
     */
    public static boolean isEnablePstn() {
        boolean isSupportPstn = false;
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigInfo != null) {
            isSupportPstn = corpConfigInfo.getEnablePstn();
        }
        return isSupportPstn;
    }

    /**
     * Picks the first non-empty value among mobile, office phone and short phone, in that order,
     * or returns an empty string. Example: no mobile, office 010-1234 and short 5678 gives
     * 010-1234.
     */
    private static String getMobileNumber(CorporateContactInfoModel model) {
        String mobileNumber = "";
        if (!TextUtils.isEmpty(model.getMobile())) {
            mobileNumber = model.getMobile();
        } else if (!TextUtils.isEmpty(model.getOfficePhone())){
            mobileNumber = model.getOfficePhone();
        } else if (!TextUtils.isEmpty(model.getShortPhone())){
            mobileNumber = model.getShortPhone();
        }
        return mobileNumber;
    }

    /**
     * 外部联系人数据转为展示的数据
     *
     * @param onlyWithSip 包含sip的过滤
     * @param externalContactInfoModels 需要展示的数据
     * @param filterByAdd 添加过滤
     * @return List<ContactModel> 过滤后的需要展示的数据
     */
    public static List<ContactModel> transCorpExternalToContactModel(boolean onlyWithSip,
        List<ExternalContactInfoModel> externalContactInfoModels, boolean filterByAdd, boolean isNeedCutSip) {
        // Null or empty input logs and returns an empty list. Rows of type "0" are skipped before
        // any conversion.
        List<ContactModel> resultContactModel = new ArrayList<>();
        if (externalContactInfoModels == null || externalContactInfoModels.isEmpty()) {
            HCLog.e(TAG, "transExternalToContactModel externalContactInfoModels empty");
            return resultContactModel;
        }
        boolean isSupportPstn = ContactUtil.isEnablePstn();
        for (ExternalContactInfoModel externalContactInfoModel : externalContactInfoModels) {
            if ("0".equals(externalContactInfoModel.getType())) {
                continue;
            }
            ContactModel dataModel = new ContactModel();
            dataModel.setType(ContactSearchResultItemType.ITEM_TYPE_CONTENT);
            dataModel.setName(externalContactInfoModel.getName());
            dataModel.setDeptName(externalContactInfoModel.getDeptName());
            if (!TextUtils.isEmpty(externalContactInfoModel.getPhone())) {
                dataModel.setMobileNumber(externalContactInfoModel.getPhone());
            }
            // The custom number serves as the SIP number; values that StringUtil reports as empty
            // or null become an empty string, so the emptiness checks below work on it.
            dataModel.setSipNumber(StringUtil.isEmptyOrNullStr(externalContactInfoModel.getCustomNumber())
                ? ""
                : externalContactInfoModel.getCustomNumber());
            // Same rule as filterByCorp: with onlyWithSip set and PSTN off, a row without a custom
            // number is dropped.
            if (onlyWithSip && !isSupportPstn && TextUtils.isEmpty(dataModel.getSipNumber())) {
                continue;
            }
            dataModel.setEmail(externalContactInfoModel.getEmail());
            dataModel.setHardTerminal(false);
            dataModel.setContactId(externalContactInfoModel.getId());
            // Overwrites the department name set earlier, turning empty-looking values into "".
            dataModel.setDeptName(StringUtil.isEmptyOrNullStr(externalContactInfoModel.getDeptName()) ? ""
                : externalContactInfoModel.getDeptName());
            dataModel.setExternalContact(true);
            // Every converted row is marked external with type "1" and gets the outside attendee
            // type, whatever its source type.
            dataModel.setExternalType("1");
            dataModel.setTitle(externalContactInfoModel.getPosition());
            dataModel.setAddress(externalContactInfoModel.getAddress());
            dataModel.setCompany(StringUtil.isEmptyOrNullStr(externalContactInfoModel.getCorpName()) ? ""
                : externalContactInfoModel.getCorpName());
            dataModel.setHwmAttendeeType(HwmAttendeeType.ATTENDEE_TYPE_OUTSIDE);
            // filterByAdd applies the add-attendee reachability rule after all fields are set.
            if (filterByAdd) {
                if (!isAddContactList(dataModel, isSupportPstn, isNeedCutSip)) {
                    continue;
                }
            }
            resultContactModel.add(dataModel);
        }
        return resultContactModel;
    }

    public static List<ContactSearchResultModel> transCorpExternalToSearchModel(
        List<ExternalContactInfoModel> corpContactModels) {
        // Produces search content rows for external contacts. Unlike the ContactModel conversion,
        // no rows are filtered out by type or number.
        List<ContactSearchResultModel> resultSearchModel = new ArrayList<>();
        if (corpContactModels == null || corpContactModels.isEmpty()) {
            HCLog.e(TAG, "transCorpExternalToSearchModel corpContactModels empty");
            return resultSearchModel;
        }
        for (ExternalContactInfoModel externalContactInfoModel : corpContactModels) {
            ContactSearchItemContentModel contentModel = new ContactSearchItemContentModel();
            contentModel.setType(ContactSearchResultItemType.ITEM_TYPE_CONTENT);
            String deptName = externalContactInfoModel.getDeptName();
            String corpName = externalContactInfoModel.getCorpName();
            // The description falls back to the company name when the department is empty, and to
            // "" when both are empty.
            if (StringUtil.isEmptyOrNullStr(deptName)) {
                if (StringUtil.isEmptyOrNullStr(corpName)) {
                    deptName = "";
                } else {
                    deptName = corpName;
                }
            }
            contentModel.setName(externalContactInfoModel.getName());
            contentModel.setDescription(deptName);
            ContactDetailModel contactDetailModel = new ContactDetailModel();
            contactDetailModel.setBindNumber(externalContactInfoModel.getCustomNumber());
            contactDetailModel.setHardTerminal(false);
            // The same resolved text fills all three department-name fields.
            contactDetailModel.setDeptName(deptName);
            contactDetailModel.setDeptNameEn(deptName);
            contactDetailModel.setDeptNameCN(deptName);
            contactDetailModel.setEmail(externalContactInfoModel.getEmail());
            contactDetailModel.setMobile(externalContactInfoModel.getPhone());
            contactDetailModel.setName(externalContactInfoModel.getName());
            contactDetailModel.setTitle(externalContactInfoModel.getPosition());
            contactDetailModel.setExternalContact(true);
            // All rows are marked with the enterprise external type, whatever their stored type.
            contactDetailModel.setExternalType(ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE.getType());
            contentModel.setmContactDetail(contactDetailModel);
            resultSearchModel.add(contentModel);
        }
        return resultSearchModel;
    }

    /**
     * 手机联系人数据转为展示的数据
     *
     * @param contactList 需要展示的数据
     * @param isFilterByAdd 添加过滤
     * @return List<ContactModel> 过滤后的需要展示的数据
     */
    public static List<ContactModel> transContactToSearchResultModel(List<Contact> contactList,
        boolean isFilterByAdd, boolean isNeedCutSip) {
        // Produces one row per phone number, not per contact: a contact with two numbers yields
        // two rows that share its name and first non-empty email. Null or empty input returns an
        // empty list.
        List<ContactModel> contactModelList = new ArrayList<>();
        if (contactList == null || contactList.isEmpty()) {
            return contactModelList;
        }
        boolean isSupportPstn = ContactUtil.isEnablePstn();
        for (Contact contact : contactList) {
            List<PhoneNumber> phList = contact.getPhoneNumbers();
            List<String> phoneNumbers = new ArrayList<>();
            for (PhoneNumber mPhoneNumber : phList) {
                ContactModel dataModel = new ContactModel();
                dataModel.setName(contact.getDisplayName());
                dataModel.setType(ContactSearchResultItemType.ITEM_TYPE_PHONE_CONTACT);
                String phoneNumberItem = mPhoneNumber.getNumber();
                if (!TextUtils.isEmpty(phoneNumberItem)) {
                    // Numbers are trimmed by StringUtil before use. A row whose number is empty
                    // gets no mobile, so it fails the add filter when that filter is on.
                    phoneNumberItem = StringUtil.trimPhoneNumber(phoneNumberItem);
                    if (TextUtils.isEmpty(dataModel.getMobileNumber())) {
                        dataModel.setMobileNumber(phoneNumberItem);
                    }
                    phoneNumbers.add(phoneNumberItem);
                }
                // The email scan is repeated for each phone row and takes the first non-empty
                // address.
                for (Email email : contact.getEmails()) {
                    if (!TextUtils.isEmpty(email.getAddress())) {
                        dataModel.setEmail(email.getAddress());
                        break;
                    }
                }
                dataModel.setHwmAttendeeType(HwmAttendeeType.ATTENDEE_TYPE_MOBILE);
                // With isFilterByAdd, rows are kept only if isAddContactList accepts them. These
                // rows have no SIP number set, so they pass only where a mobile number alone is
                // allowed.
                if (isFilterByAdd) {
                    if (!isAddContactList(dataModel, isSupportPstn, isNeedCutSip)) {
                        continue;
                    }
                }
                contactModelList.add(dataModel);
            }
        }
        return contactModelList;
    }

    /**
     * 数据过滤做判断
     *
     * @param rootModel 数据model
     * @param isSupportPstn  pstn判断
     * @return true能添加,false不能添加
     */
    public static boolean isAddContactList(ContactModel rootModel, boolean isSupportPstn, boolean isNeedCutSip) {
        // Decides whether a row can be invited. On the China site, with PSTN enabled or
        // isNeedCutSip set, either a SIP or a mobile number is enough; everywhere else a SIP
        // number is required. Example: a mobile-only row is accepted on the China site with PSTN
        // on, and rejected there when PSTN is off and isNeedCutSip is false.
        if (null == rootModel) {
            return false;
        }
        boolean isSip = !TextUtils.isEmpty(rootModel.getSipNumber());
        boolean isMobile = !TextUtils.isEmpty(rootModel.getMobileNumber());
        if (HWMBizSdk.getPublicConfigApi().isChinaSite() && (isSupportPstn || isNeedCutSip)) {
            return isSip || isMobile;
        } else {
            return isSip;
        }
    }

    /**
     * 联系人模型转为与会者模型
     *
     * @param modelList 联系人数据
     * @return 与会者数据
     */
    public static List<AttendeeModel> tranContactModelToAttendee(List<ContactModel> modelList) {
        // Each contact becomes one auto-invited attendee in the ordinary attendee role, with the
        // contact's attendee type.
        List<AttendeeModel> arrayList = new ArrayList<>();
        AttendeeModel attendeeModel = null;
        for (ContactModel contact : modelList) {
            attendeeModel = new AttendeeModel();
            attendeeModel.setNumber(TextUtils.isEmpty(contact.getSipNumber())? contact.getMobileNumber() : contact.getSipNumber());
            attendeeModel.setName(contact.getName());
            attendeeModel.setAccountId(contact.getAccount());
            attendeeModel.setEmail(contact.getEmail());
            // A SIP number takes precedence over the mobile. Only when the mobile is used instead
            // is it also set as the SMS number.
            if (!TextUtils.isEmpty(contact.getSipNumber())) {
                attendeeModel.setNumber(contact.getSipNumber());
            } else if (!TextUtils.isEmpty(contact.getMobileNumber())) {
                attendeeModel.setNumber(contact.getMobileNumber());
                attendeeModel.setSms(contact.getMobileNumber());
            }
            // A non-empty account supplies both the account id and the user UUID.
            if (!TextUtils.isEmpty(contact.getAccount())) {
                attendeeModel.setAccountId(contact.getAccount());
                attendeeModel.setUserUuid(contact.getAccount());
            }
            attendeeModel.setType(contact.getHwmAttendeeType());
            attendeeModel.setIsAutoInvite(true);
            attendeeModel.setRole(com.huawei.hwmconf.sdk.model.conf.entity.ConfRole.ATTENDEE);
            arrayList.add(attendeeModel);
        }
        return arrayList;
    }

    /**
     * 展示模型转为点击后的详情模型
     *
     * @param resultModel 列表展示的模型
     * @return 详情模型
     */
    public static ContactDetailModel transAddModelToDetailModel(@NonNull ContactModel resultModel) {
        // Copies the shared fields into a detail model. The department name is reused as the
        // company name and as both localized department names.
        ContactDetailModel model = new ContactDetailModel();
        model.setAccount(resultModel.getAccount());
        model.setBindNumber(resultModel.getSipNumber());
        model.setContactId(resultModel.getContactId());
        model.setCorpName(resultModel.getDeptName());
        model.setDeptName(resultModel.getDeptName());
        model.setDeptNameEn(resultModel.getDeptName());
        model.setDeptNameCN(resultModel.getDeptName());
        model.setEmail(resultModel.getEmail());
        model.setMobile(resultModel.getMobileNumber());
        model.setName(resultModel.getName());
        model.setPingYing(resultModel.getPinYin());
        model.setShowAccount(resultModel.getShowAccount());
        return model;
    }

    /**
     * 展示模型转为点击后的详情模型
     *
     * @param contactInfoModel 展示数据
     * @return ContactDetailModel  详情模型
     */
    public static ContactDetailModel transCorpContactInfoToDetailModel(
        @NonNull CorporateContactInfoModel contactInfoModel) {
        // Copies the corporate fields into a detail model. A null argument yields an empty model
        // rather than null, and the external type is stored as its decimal string.
        ContactDetailModel model = new ContactDetailModel();
        if (contactInfoModel != null) {
            model.setAccount(contactInfoModel.getAccount());
            model.setBindNumber(contactInfoModel.getBindNum());
            model.setContactId(contactInfoModel.getContactId());
            model.setCorpName(contactInfoModel.getDeptName());
            model.setDeptName(contactInfoModel.getDeptName());
            model.setDeptNameEn(contactInfoModel.getDeptName());
            model.setDeptNameCN(contactInfoModel.getDeptName());
            model.setEmail(contactInfoModel.getEmail());
            model.setMobile(contactInfoModel.getMobile());
            model.setName(contactInfoModel.getName());
            model.setPingYing(contactInfoModel.getPinYin());
            model.setShowAccount(contactInfoModel.getShowAccount());
            model.setExternalContact(contactInfoModel.isExternalContact());
            model.setExternalType(contactInfoModel.getExternalType() + "");
        }
        return model;
    }

    /**
     * 打开联系人详情
     *
     * @param mContext 上下文
     * @param contactDetail 展示数据
     */
    public static void openContactDetail(Activity mContext, ContactModel contactDetail) {
        // Converts the row to a detail model and opens the detail screen. The account lookup is
        // subscribed first, but the screen is opened right away without waiting for it.
        if (contactDetail == null) {
            HCLog.e(TAG, "openContactDetail error empty contactDetail");
            return;
        }
        ContactDetailModel contactDetailModel = transAddModelToDetailModel(contactDetail);
        String account = contactDetail.getAccount();
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        CorporateContactInfoDBImpl.getInstance(mContext.getApplication())
            .queryCorporateContactInfoByAccountList(accounts)
            .subscribe(new Consumer<List<CorporateContactInfoModel>>() {
                @Override
                public void accept(List<CorporateContactInfoModel> models) {
                    if (models != null) {
                        for (CorporateContactInfoModel model : models) {
                            if (!TextUtils.isEmpty(model.getContactId())) {
                                break;
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    HCLog.e(TAG, "queryCorporateContactInfoByAccountList failed" + throwable.toString());
                }
            });
        doOpenContactDetail(mContext, contactDetailModel);
    }

    /**
     * 打开联系人详情界面
     *
     * @param activity 当前界面
     * @param contactDetailModel 联系人信息
     */
    public static void doOpenContactDetail(Activity activity, ContactDetailModel contactDetailModel) {
        // Starts the detail screen with the model passed as the contactDetail extra; the caller's
        // onActivityResult receives the result under REQUEST_CODE_CONTACT_DETAIL.
        if (activity == null || contactDetailModel == null) {
            HCLog.e(TAG, "doOpenContactDetail failed activity or contactDetailModel empty");
            return;
        }
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("contactDetail", contactDetailModel);
        activity.startActivityForResult(intent, REQUEST_CODE_CONTACT_DETAIL);
    }

    /**
     * 查询手机联系人
     *
     * @param activity 上下文
     * @param displayName 昵称
     * @param queryMobile 查询的号码
     * @param hwmCallback 回调
     */
    public static void queryPhoneContact(Activity activity, String displayName,
        boolean queryMobile, final HwmCancelableCallBack<List<Contact>> hwmCallback) {
        // An empty displayName is allowed; only null aborts. Results and failures are passed on
        // unchanged to the given callback.
        if (displayName == null || hwmCallback == null || activity == null) {
            HCLog.e(TAG, "queryPhoneContact failed param is empty");
            return;
        }
        new AddressBookUtil().query(activity, displayName, queryMobile, true, new HwmCallback<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> data) {
                HCLog.i(TAG, "query contact result size:" + data.size());
                hwmCallback.onSuccess(data);
            }

            @Override
            public void onFailed(int error, String desc) {
                HCLog.i(TAG, "query contact fail");
                hwmCallback.onFailed(error, desc);
            }
        });
    }

    /**
     * 执行呼叫会议
     *
     * @param mContext 当前的界面上下文
     * @param targetContactDetailModel 进行会议呼叫的数据模型（详情）
     * @param hwmCallback  回调
     */
    public static void doCallByMeetingClicked(final Activity mContext,
        final ContactDetailModel targetContactDetailModel, final HwmCancelableCallBack hwmCallback) {
        // Fetches the configured call type, then on the main thread either books a callback
        // conference (type 1) or starts a call to the contact's mobile through startCall.
        HWMBizSdk.getCtdConfigApi()
            .getCallType()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    // On the callback path, the caller's callback reports success at once, before
                    // the booking result is known; booking failures are only logged inside
                    // startCTDCall.
                    final boolean isUseHin = integer == 1;
                    if (isUseHin) {
                        startCTDCall(targetContactDetailModel, mContext);
                        hwmCallback.onSuccess(0);
                    } else {
                        // The call is audio only (isVideo false). startCall returns early without
                        // invoking this callback when the mobile is empty.
                        startCall(false, targetContactDetailModel.getMobile(), targetContactDetailModel.getName(),
                            new HwmCancelableCallBack<Integer>() {
                                @Override
                                public void onSuccess(Integer data) {
                                    HCLog.i(TAG, "startCall onSuccess");
                                    hwmCallback.onSuccess(0);
                                }

                                @Override
                                public void onFailed(int error, String desc) {
                                    // A failed call shows a toast on mContext before passing on
                                    // the error code and description.
                                    HCLog.e(TAG, "startCall onFailed retCode : " + error);
                                    showToast(Utils.getResContext()
                                        .getString(com.huawei.hwmclink.R.string.hwmconf_sip_disconnect_start_call_error), mContext);
                                    hwmCallback.onFailed(error, desc);
                                }

                                @Override
                                public void onCancel() {
                                    HCLog.w(TAG, "startCall onCancel");
                                    hwmCallback.onCancel();
                                }
                            });
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // A failure while fetching the call type is reported with code 0 and the
                    // throwable's text.
                    HCLog.e(TAG, "doCallByMeetingClicked failed: " + e.toString());
                    hwmCallback.onFailed(0, e.toString());
                }
            });
    }

    /**
     * 获取外部联系人信息
     *
     * @param targetName 昵称
     * @param targetNumber 号码
     * @return Observable<ExternalContactInfoModel> 查询结果
     */
    public static Observable<ExternalContactInfoModel> getSavedExternalContact(final String targetName,
        final String targetNumber) {
        // Looks up a stored external contact by exact name and normalized phone. A missing name or
        // number emits an empty model at once, so subscribers get a value rather than an error.
        ExternalContactInfoModel resultModel = new ExternalContactInfoModel();
        if (TextUtils.isEmpty(targetName) || TextUtils.isEmpty(targetNumber)) {
            HCLog.e(TAG, "contactName or contactNumber is empty");
            return Observable.just(resultModel);
        }
        // A leading plus counts as a country code only if splitCountryCodeAndNumber finds a listed
        // code.
        boolean isContainCountryCode = targetNumber.startsWith("+")
            && splitCountryCodeAndNumber(targetNumber)[0].length() > 0;
        // All non-digits are stripped and the prefix is added back. Example, assuming +86 is
        // listed: "+86 138-1234-5678" becomes +8613812345678, and "138 1234 5678" gets +86 and
        // also becomes +8613812345678.
        final String phoneNumber = (isContainCountryCode ? "+" : CHINA_COUNTRY_CODE) + targetNumber.replaceAll(
            "[^\\d" + "]",
            "");
        return Observable.create(new ObservableOnSubscribe<ExternalContactInfoModel>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<ExternalContactInfoModel> emitter) {
                // The lookup runs on subscription. Each list the query emits is scanned, and the
                // first entry equal in both name and phone is emitted, or an empty model when none
                // matches.
                ExternalContactInfoDBImpl.getInstance(Utils.getApp())
                    .queryAllExternalContact()
                    .subscribe(new Consumer<List<ExternalContactInfoModel>>() {
                        @Override
                        public void accept(List<ExternalContactInfoModel> externalContactInfoModels) {
                            ExternalContactInfoModel externalContactInfoModel = new ExternalContactInfoModel();
                            if (externalContactInfoModels != null) {
                                for (ExternalContactInfoModel contact : externalContactInfoModels) {
                                    if (targetName.equals(contact.getName()) && phoneNumber.equals(contact.getPhone())) {
                                        externalContactInfoModel = contact;
                                        break;
                                    }
                                }
                            }
                            emitter.onNext(externalContactInfoModel);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // The query's error is replaced by a generic Throwable, so the
                            // original cause is not passed on to subscribers.
                            emitter.onError(new Throwable(" failed to getSavedExternalContact. "));
                        }
                    });
            }
        });
    }

    /**
     * 开启 EditContactActivity
     *
     * @param mContext 上下文
     * @param editContactDetail 详情
     * @param isFromRecentContact 传给界面的isEditContact参数
     */
    public static void startEditContactActivity(Activity mContext, ContactDetailModel editContactDetail,
        boolean isFromRecentContact) {
        // isFromRecentContact is passed to the edit screen under the isEditContact key; the result
        // comes back with REQUEST_CODE_EDIT_CONTACT.
        if (mContext == null || editContactDetail == null) {
            HCLog.e(TAG, "activity or contactDetailModel is empty return");
            return;
        }
        Intent intent = new Intent(mContext, EditContactActivity.class);
        intent.putExtra("contactDetail", editContactDetail);
        intent.putExtra("isEditContact", isFromRecentContact);
        mContext.startActivityForResult(intent, REQUEST_CODE_EDIT_CONTACT);
    }

    /**
     * 点击了部门item条目的处理
     *
     * @param deptCode 部门编码
     * @param isAddList 添加过滤
     * @param mListener 监听
     * @param mAttendees 已添加的联系人
     * @param hwmCallback 回调
     */
    public static void doDeptItemClickedContact(@NonNull String deptCode, boolean isAddList,
            @NonNull final ContactViewListener mListener, @NonNull final List<ContactModel> mAttendees,
            @NonNull final HwmCallback hwmCallback) {
        // Downloads all members of the department across levels. Then, on the main thread, it
        // filters them and adds or removes them through the listener. Download errors report code
        // 0 with the error text.
        boolean needLoadAll = true;
        DepartmentInfoImpl.getInstance(Utils.getApp())
                .downloadDepartmentContactInfo(deptCode, needLoadAll, 1,
                        CorporateContactSearchConstant.CorporateContactSearchScope.ALL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DepartmentContactInfoModel>() {
                    @Override
                    public void accept(DepartmentContactInfoModel model) {
                        checkSelectContact(model, isAddList, mListener, mAttendees, hwmCallback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        HCLog.e(TAG, e.toString());
                        hwmCallback.onFailed(0, e.toString());
                    }
                });
    }

    /**
     * 处理部门模型数据
     *
     * @param departmentContactInfoModel 部门模型数据
     * @param isAddList 添加过滤
     * @param mListener 监听
     * @param mInitTempAttendeesList 当前已经添加的联系人
     * @param hwmCallback 回调
     */
    private static void checkSelectContact(DepartmentContactInfoModel departmentContactInfoModel, boolean isAddList,
            ContactViewListener mListener, List<ContactModel> mInitTempAttendeesList,
            @NonNull HwmCallback hwmCallback) {
        // Builds selectable rows from every member at all levels, skipping null entries and
        // members with no usable number, then hands the result to doAddOrDeleteDept.
        List<CorporateContactInfoModel> corpContactInfoModels = departmentContactInfoModel.getAllLevelTotalList();
        List<ContactModel> tempModels = new ArrayList<>();
        for (int i = 0; i < corpContactInfoModels.size(); i++) {
            CorporateContactInfoModel contactInfo = corpContactInfoModels.get(i);
            if (contactInfo == null) {
                continue;
            }
            ContactModel resultModel = new ContactModel();
            resultModel.setName(contactInfo.getName());
            resultModel.setAccount(contactInfo.getAccount());
            resultModel.setDeptCodes(contactInfo.getDeptCodes());
            // The number comes from the bind number, then the mobile, then the short phone. The
            // short phone is stored in the SIP field, not the mobile field.
            if (!StringUtil.isEmptyOrNullStr(contactInfo.getBindNum())) {
                resultModel.setSipNumber(contactInfo.getBindNum());
            } else if (!StringUtil.isEmptyOrNullStr(contactInfo.getMobile())) {
                resultModel.setMobileNumber(contactInfo.getMobile());
            } else if (!StringUtil.isEmptyOrNullStr(contactInfo.getShortPhone())) {
                resultModel.setSipNumber(contactInfo.getShortPhone());
            } else {
                continue;
            }
            // Fetched inside the loop, so each member is checked against the attendee list
            // AddAttendeeData holds at that moment.
            List<AttendeeModel> initAttendees = AddAttendeeData.getAttendeeModels();
            String mobileNumber = resultModel.getMobileNumber();
            String sipNumber = resultModel.getSipNumber();
            // In add mode, members already in the selected list are skipped, using ContactModel
            // equality. In delete mode they are kept, so they can be removed.
            if (isAddList && mInitTempAttendeesList.contains(resultModel)) {
                continue;
            }
            boolean isHasContactInInitAttendees = false;
            // Members whose number matches an attendee from AddAttendeeData are excluded. Attendees
            // with an empty number are skipped.
            for (int initLoop = 0; initLoop < initAttendees.size(); initLoop++) {
                String bindNum = initAttendees.get(initLoop).getNumber();
                if (TextUtils.isEmpty(bindNum)) {
                    continue;
                }
                if (bindNum.equals(mobileNumber) || bindNum.equals(sipNumber)) {
                    isHasContactInInitAttendees = true;
                    break;
                }
            }
            if (!isHasContactInInitAttendees) {
                tempModels.add(resultModel);
            }
        }
        // Filtering is finished before the listener sees anything, so a limit failure leaves the
        // selection unchanged.
        doAddOrDeleteDept(isAddList, tempModels, mListener, mInitTempAttendeesList, hwmCallback);
    }

    /**
     * 执行添加或删除部门相关的操作监听
     *
     * @param isAddList 添加过滤
     * @param tempModels 创建会议选择的联系人
     * @param mListener 监听
     * @param mInitTempAttendeesList 初始的联系人
     * @param hwmCallback 回调
     */
    private static void doAddOrDeleteDept(boolean isAddList, List<ContactModel> tempModels,
            ContactViewListener mListener,
            List<ContactModel> mInitTempAttendeesList,
            HwmCallback hwmCallback) {
        // Add mode rejects the whole batch if the existing and new counts together exceed 500.
        // Example: 480 selected plus 30 new is 510, which fails via onFailed(0, "") and the
        // listener is not called; exactly 500 is allowed.
        if (isAddList) {
            // 与会者总数上限为500
            if ((tempModels.size() + mInitTempAttendeesList.size()) > 500) {
                hwmCallback.onFailed(0,"");
                return;
            }
            mListener.onAddAllAttendees(tempModels);
        } else {
            // Delete mode has no limit. Both successful paths end in onSuccess(0).
            mListener.onDeleteAllAttendees(tempModels);
        }
        hwmCallback.onSuccess(0);
    }

    /**
     * 将部门数据添加到缓存中
     *
     * @param deptCode 部门code
     * @param childIds 数据集
     */
    public static void addDeptCache(String deptCode, List<ContactModel> childIds) {
        // Only a non-empty code with a non-empty list is cached. The list is copied, so later
        // changes to the caller's list do not alter the cached entry, and any existing entry for
        // the same code is replaced.
        if (!TextUtils.isEmpty(deptCode) && childIds != null && !childIds.isEmpty()) {
            ArrayList<ContactModel> resultList = new ArrayList<>();
            resultList.addAll(childIds);
            deptDataCache.put(deptCode, resultList);
        }
    }

    /**
     * 添加view列表数据，加载更多
     *
     * @param mListener  监听
     * @param mRecyclerView loadmore 的控件 view
     */
    public static void addOnScrollListener(final ContactViewListener mListener, RecyclerView mRecyclerView) {
        if (mRecyclerView == null) {
            HCLog.e(TAG, "addOnScrollListener failed");
            return;
        }
        // onScroll fires only when the user starts dragging, not while the list settles or flings,
        // and only if a listener was given.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mListener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mListener.onScroll();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 当前用户是否隶属于该部门
     *
     * @param targetDeptCode   部门code
     * @return  是否隶属于
     */
    public static boolean isDeptContainSelf(String targetDeptCode) {
        // Tests whether the code text appears anywhere in the JSON form of the cached department
        // codes. No cached info, or no codes, gives false.
        MyInfoModel myInfoCache = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
        if (myInfoCache != null) {
            JSONArray mJSONArray = myInfoCache.getDeptCodes();
            if (mJSONArray != null) {
                return mJSONArray.toString().contains(targetDeptCode);
            }
        }
        return false;
    }

    /**
     * 是否是自己
     *
     * @param contactAccount 账号
     * @return true是自己
     */
    public static boolean isSelfContact(String contactAccount) {
        // Compares the cached own account with the given one. With no cached info, or an empty own
        // account, the answer is false.
        MyInfoModel myInfoCache = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
        if (myInfoCache != null) {
            String account = myInfoCache.getAccount();
            if (!TextUtils.isEmpty(account)) {
                return account.equals(contactAccount);
            }
        }
        return false;
    }

    /**
     * 匹配出前四条，以及组装成想要展示的数据结构
     *
     * @param resultList  初始的数据
     * @param type 点击什么类型
     * @return 最终需要添加的数据
     */
    public static List<ContactSearchResultModel> doContactLogic(List<ContactSearchResultModel> resultList,
        ContactSearchResultItemType type) {
        // Inserts a section title at the front of resultList and a show-all footer, both into the
        // caller's own list, and returns the leading rows plus the footer. Example: 6 results
        // become the title, three results and the footer; 3 results become the title, all three
        // results and the footer.
        List<ContactSearchResultModel> appendContactList = new ArrayList<>();
        if (resultList == null || resultList.isEmpty()) {
            return appendContactList;
        }
        ContactSearchItemTitleModel titleModel = new ContactSearchItemTitleModel();
        titleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
        // Types other than the three show-all kinds leave the title text unset.
        if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            titleModel.setTitle(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_enterprise));
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
            titleModel.setTitle(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_detail_external));
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            titleModel.setTitle(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_mine));
        }
        resultList.add(0, titleModel);
        ContactSearchItemRootModel count = new ContactSearchItemRootModel();
        count.setType(type);
        count.setShowDividerBottom(true);
        // Because the title counts toward the size, four results already trigger truncation: the
        // fourth result is hidden behind the show-all footer.
        if (resultList.size() > 4) {
            // Adding to this subList view inserts the footer into resultList itself, at index 4.
            List<ContactSearchResultModel> overList = resultList.subList(0, 4);
            count.setShowDividerTop(true);
            count.setDescription(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_all));
            overList.add(count);
            appendContactList.addAll(overList);
        } else {
            resultList.add(count);
            appendContactList.addAll(resultList);
        }
        return appendContactList;
    }

    /**
     * 匹配出前四条，以及组装成想要展示的数据结构 add
     *
     * @param resultList  初始的数据
     * @param type 点击什么类型
     * @return 最终需要添加的数据
     */
    public static List<ContactModel> doAddContactLogic(List<ContactModel> resultList,
        ContactSearchResultItemType type) {
        // Same shaping as doContactLogic, applied to ContactModel rows; the title and footer texts
        // are stored in the name field.
        List<ContactModel> appendContactList = new ArrayList<>();
        if (resultList == null || resultList.isEmpty()) {
            return appendContactList;
        }
        ContactModel titleModel = new ContactModel();
        titleModel.setType(ContactSearchResultItemType.ITEM_TYPE_TITLE);
        if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            titleModel.setName(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_enterprise));
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
            titleModel.setName(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_detail_external));
        } else if (type == ContactSearchResultItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            titleModel.setName(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_mine));
        }
        resultList.add(0, titleModel);
        ContactModel count = new ContactModel();
        count.setType(type);
        count.setShowDividerBottom(true);
        // Four or more results collapse to the title, three results and the footer, whose name is
        // the show-all text.
        if (resultList.size() > 4) {
            List<ContactModel> overList = resultList.subList(0, 4);
            count.setShowDividerTop(true);
            count.setName(Utils.getResContext().getString(com.huawei.hwmclink.R.string.hwmconf_contact_search_all));
            overList.add(count);
            appendContactList.addAll(overList);
        } else {
            resultList.add(count);
            appendContactList.addAll(resultList);
            HCLog.e(TAG, "get my contact ie empty");
        }
        return appendContactList;
    }

    /**
     * 对我的联系人中自己进行排序
     *
     * @param contactModels 数据model
     */
    public static void reOrderSelfToTop(List<ContactModel> contactModels) {
        // Moves the first row whose account equals the user's own to index 0 and leaves the other
        // rows in their order. With no cached info, the list is unchanged.
        if (contactModels == null || contactModels.isEmpty()) {
            HCLog.e(TAG, "sort");
            return;
        }
        MyInfoModel myInfoModel = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
        ContactModel myInfoModelContact = null;
        for (ContactModel contactModel : contactModels) {
            if (myInfoModel != null && contactModel != null &&  myInfoModel.getAccount().equals(contactModel.getAccount())) {
                myInfoModelContact = contactModel;
                break;
            }
        }
        if (myInfoModelContact != null) {
            // The row is removed and then re-inserted, so the list keeps its size.
            contactModels.remove(myInfoModelContact);
            contactModels.add(0, myInfoModelContact);
        }
    }

    /**
     * 清空部门联系人缓存
     */
    public static void clearDeptCodeCache() {
        // Empties the shared department cache that addDeptCache fills.
        if (deptDataCache != null) {
            deptDataCache.clear();
        }
    }
}
