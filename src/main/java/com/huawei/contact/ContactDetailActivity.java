/*
 * Shows one contact's details: reads a contact model from the launching intent, refreshes it from
 * the local contact database or by download, then fills the text rows, the avatar and the
 * navigation bar's right-hand button. refreshData reads the model that initParamsFromIntent
 * stores, so that method must run first. The right button marks or unmarks a favourite through a
 * confirm dialog, or, for external contacts, opens an edit/delete popup. Call and join icons route
 * clicks through UiHook into onClick_aroundBody0, which starts SIP or phone calls or joins the
 * personal meeting ID through the presenter. Scrolling fades the name and avatar and swaps the
 * bar's title and background.
 */
package com.huawei.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.presenter.ContactDetailJoinConfPresenter;
import com.huawei.contact.presenter.ContactDetailSureBtnRes;
import com.huawei.contact.presenter.ExternalContactType;
import com.huawei.contact.util.ContactUtil;
import com.huawei.contact.view.ContactDetailJoinConfView;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowViewCallBack;
import com.huawei.hwmcommonui.ui.view.GradationLayout;
import com.huawei.hwmcommonui.ui.view.MScrollView;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.colorpick.ColorPicker;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hcmobileframework.eventbus.SnoRequestEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 联系人详情页
 */
@CloudlinkRouter("cloudlink://hwmeeting/ContactDetailActivity")
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener, ContactDetailJoinConfView {

    private final static String TAG = ContactDetailActivity.class.getSimpleName();

    /**
     * Request code for the edit screen; onActivityResult does not check it and closes this screen
     * on any RESULT_OK.
     */
    private final static int EDIT_CONTACT_REQUESTCODE = 100;

    private View mContactDetailRootView;

    private View mContactDetailExternalLayout;

    private TextView mContactDetailExternal;

    private View mContactDetailExternalDivider;

    GradationLayout mContactDetailHeadLayout;

    ImageView mContactDetailAvatar;

    private TextView mContactDetailName;

    private View mContactDetailSipNumberLayout;

    private TextView mContactDetailSipNumberTitle;

    private TextView mContactDetailSipNumber;

    private View mContactDetailSipNumberAudio;

    private View mContactDetailSipNumberVideo;

    private View mContactDetailPersonalConfIdLayout;

    private TextView mContactDetailPersonalConfId;

    private View mContactDetailPersonalConfIdAudio;

    private View mContactDetailPersonalConfIdVideo;

    private View mContactDetailMobileLayout;

    private TextView mContactDetailMobile;

    private View mContactDetailMobileAudio;

    private View mContactDetailEmailLayout;

    private TextView mContactDetailEmail;

    private View mContactDetailAddressLayout;

    private TextView mContactDetailAddress;

    private View mContactDetailCorpDivider;

    private View mContactDetailCorpLayout;

    private TextView mContactDetailCorp;

    private View mContactDetailDeptLayout;

    private TextView mContactDetailDept;

    private View mContactDetailJobLayout;

    private TextView mContactDetailJob;

    /**
     * First set from the intent, then re-read from each refreshed model in initViewData;
     * onSureClicked uses it to choose between the popup menu and the favourite toggle.
     */
    private boolean isExternalContact = false;

    /**
     * Re-read in initViewData; a hard terminal gets a "-" avatar and a different number title, and
     * doShowMyInfo skips it.
     */
    private boolean isHardTerminal = false;

    private ContactDetailJoinConfPresenter confDetailJoinconfPresenter;

    private ContactDetailModel mContactDetailModel;

    /**
     * Set by each refreshData path and cleared after deletion; picks the favourite icon and
     * whether a tap on the right button cancels or collects.
     */
    boolean isFavorites = false;

    /**
     * Only doShowMyInfo sets this, when the shown account equals the cached own account; it blocks
     * both SIP number buttons.
     */
    private boolean isMyself = false;

    /**
     * Accepts either a ready detail model or a corporate contact model converted by ContactUtil
     * under the "contactDetail" key. Any exception while reading or converting is logged and the
     * flags keep their defaults.
     */
    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        try {
            Serializable serializable = intent.getSerializableExtra("contactDetail");
            if (serializable instanceof ContactDetailModel) {
                mContactDetailModel = (ContactDetailModel)serializable;
            } else if (serializable instanceof CorporateContactInfoModel) {
                mContactDetailModel = ContactUtil.transCorpContactInfoToDetailModel((CorporateContactInfoModel)serializable);
            }
            // Read here so the flag is available before the first refresh; initViewData overwrites
            // it from the refreshed model.
            isExternalContact = mContactDetailModel.isExternalContact();
        } catch (Exception exception) {
            HCLog.e(TAG, exception.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_contact_detail_layout;
    }

    /**
     * Builds the static description of onClick that onClick wraps around each click; it runs once,
     * from the static initializer below the field it fills.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ContactDetailActivity.java", ContactDetailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.contact.ContactDetailActivity", "android.view.View", "v", "", "void"), 722);
    }

    @Override
    public void initView() {
        mContactDetailRootView = findViewById(R.id.hwmconf_contact_detail_container);

        // 外部联系人信息
        mContactDetailExternalLayout = findViewById(R.id.hwmconf_contact_detail_external_layout);
        mContactDetailExternal = findViewById(R.id.hwmconf_contact_detail_external);
        mContactDetailExternalDivider = findViewById(R.id.hwmconf_contact_detail_external_divider);
        MScrollView scrollView = findViewById(R.id.hwmconf_contact_detail_scroll);
        // Every scroll change recomputes the fade of the name and avatar and the navigation bar
        // style.
        scrollView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> calculatePosition());

        // 头像信息
        mContactDetailHeadLayout = findViewById(R.id.hwmconf_contact_detail_head_layout);
        mContactDetailAvatar = findViewById(R.id.hwmconf_contact_detail_head_avatar);
        mContactDetailName = findViewById(R.id.hwmconf_contact_detail_head_name);

        // 会议室号码
        mContactDetailSipNumberLayout = findViewById(R.id.hwmconf_contact_detail_sip_number_layout);
        mContactDetailSipNumberTitle = findViewById(R.id.hwmconf_contact_detail_sip_number_title);
        mContactDetailSipNumber = findViewById(R.id.hwmconf_contact_detail_sip_number);
        mContactDetailSipNumberAudio = findViewById(R.id.hwmconf_contact_detail_sip_number_audio);
        mContactDetailSipNumberVideo = findViewById(R.id.hwmconf_contact_detail_sip_number_video);
        // Only the audio and video icons get this activity as listener; onClick_aroundBody0 tells
        // them apart by view id.
        initOnclickListener(mContactDetailSipNumberAudio);
        initOnclickListener(mContactDetailSipNumberVideo);

        // VMR会议号
        mContactDetailPersonalConfIdLayout = findViewById(R.id.hwmconf_contact_detail_personal_confid_layout);
        mContactDetailPersonalConfId = findViewById(R.id.hwmconf_contact_detail_personal_confid);
        mContactDetailPersonalConfIdAudio = findViewById(R.id.hwmconf_contact_detail_personal_confid_audio);
        // The personal meeting audio icon is hidden from the start, yet it shares the join handler
        // with the video icon.
        ContactUtil.setViewVisibility(mContactDetailPersonalConfIdAudio, View.GONE);
        mContactDetailPersonalConfIdVideo = findViewById(R.id.hwmconf_contact_detail_personal_confid_video);
        initOnclickListener(mContactDetailPersonalConfIdAudio);
        initOnclickListener(mContactDetailPersonalConfIdVideo);

        // 手机号码
        mContactDetailMobileLayout = findViewById(R.id.hwmconf_contact_detail_mobile_layout);
        mContactDetailMobile = findViewById(R.id.hwmconf_contact_detail_mobile);
        mContactDetailMobileAudio = findViewById(R.id.hwmconf_contact_detail_mobile_audio);
        initOnclickListener(mContactDetailMobileAudio);

        // 邮件
        mContactDetailEmailLayout = findViewById(R.id.hwmconf_contact_detail_email_layout);
        mContactDetailEmail = findViewById(R.id.hwmconf_contact_detail_email);

        // 地址
        mContactDetailAddressLayout = findViewById(R.id.hwmconf_contact_detail_address_layout);
        mContactDetailAddress = findViewById(R.id.hwmconf_contact_detail_address);

        // 公司
        mContactDetailCorpDivider = findViewById(R.id.hwmconf_contact_detail_corp_divider);
        mContactDetailCorpLayout = findViewById(R.id.hwmconf_contact_detail_corp_layout);
        mContactDetailCorp = findViewById(R.id.hwmconf_contact_detail_corp);

        // 部门
        mContactDetailDeptLayout = findViewById(R.id.hwmconf_contact_detail_dept_layout);
        mContactDetailDept = findViewById(R.id.hwmconf_contact_detail_dept);

        // 头衔
        mContactDetailJobLayout = findViewById(R.id.hwmconf_contact_detail_job_layout);
        mContactDetailJob = findViewById(R.id.hwmconf_contact_detail_job);
    }

    /**
     * 初始化导航栏
     */
    @Override
    public void initNavigation() {
        // Empty title texts, then a transparent bar, with the first child of the content frame
        // given zero margins on all four sides.
        initNavigationBar("", "");
        if (navigationBar != null) {
            setNavigationBackgroundColor(R.color.hwmconf_transparent);
            View contentView = ((ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)contentView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(params);
        }
    }

    @Override
    public void initData() {
        // The presenter only gets the intent when setPresenter has already created it; refreshData
        // runs either way.
        if (null != confDetailJoinconfPresenter) {
            confDetailJoinconfPresenter.initDataWithIntent(getIntent());
        }
        refreshData();
    }

    /**
     * Fills every row from mContactDetailModel through setViewText, which only ever makes rows
     * visible, so a row shown by an earlier refresh keeps its previous text when the new value is
     * empty.
     */
    private void initViewData() {
        isExternalContact = mContactDetailModel.isExternalContact();
        isHardTerminal = mContactDetailModel.isHardTerminal();

        // 联系人姓名
        setViewText(mContactDetailName, mContactDetailName, mContactDetailModel.getName());

        // 会议室号码
        setViewText(mContactDetailSipNumber, mContactDetailSipNumberLayout, mContactDetailModel.getBindNumber());

        // VMR会议号
        if (!"null".equals(mContactDetailModel.getVmrId())) {
            // The literal string "null" is rejected before formatting, so formatConfId never sees
            // it; setViewText would also reject it.
            String vmrId = StringUtil.formatConfId(mContactDetailModel.getVmrId());
            setViewText(mContactDetailPersonalConfId, mContactDetailPersonalConfIdLayout, vmrId);
        }

        // 邮件
        setViewText(mContactDetailEmail, mContactDetailEmailLayout, mContactDetailModel.getEmail());

        // 地址
        setViewText(mContactDetailAddress, mContactDetailAddressLayout, mContactDetailModel.getAddress());

        // 公司
        setViewText(mContactDetailCorp, mContactDetailCorpLayout, mContactDetailModel.getCorpName());

        // 头衔
        setViewText(mContactDetailJob, mContactDetailJobLayout, mContactDetailModel.getTitle());

        // 手机号码，部门
        if (!HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            // Outside the China site the English department name is shown and the mobile row is
            // not filled; on the China site the formatted mobile and the plain department name are
            // used.
            setViewText(mContactDetailDept, mContactDetailDeptLayout, mContactDetailModel.getDeptNameEn());
        } else {
            String phoneNumber = mContactDetailModel.getMobile();
            setViewText(mContactDetailMobile, mContactDetailMobileLayout, ContactUtil.formatPhoneNumber(phoneNumber));
            setViewText(mContactDetailDept, mContactDetailDeptLayout, mContactDetailModel.getDeptName());
        }

        // 外部联系人标识
        if (isExternalContact) {
            // Both the external label row and its divider are shown for any external contact; the
            // label text is only replaced for the enterprise external type.
            ContactUtil.setViewVisibility(mContactDetailExternalLayout, View.VISIBLE);
            ContactUtil.setViewVisibility(mContactDetailExternalDivider, View.VISIBLE);
            if (ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE
                    .getType()
                    .equals(mContactDetailModel.getExternalType())) {
                mContactDetailExternal.setText(Utils
                        .getResContext()
                        .getString(R.string.hwmconf_contact_detail_external));
            }
        }
        // Uses the same site test as the department choice above, so the divider logic checks the
        // same department field that was displayed.
        doShowDivider(!HWMBizSdk.getPublicConfigApi().isChinaSite());
    }

    /**
     * Picks the right-hand button icon and view id: external enterprise contacts get the empty
     * one, other external contacts the menu, internal contacts with no department name the empty
     * one, all others the favourite or unfavourite icon. For example, an internal contact with
     * department "R&D" and isFavorites true gets the favourite icon.
     */
    private void setSureBtnResAndId() {
        int imgRes;
        int imgId;
        if (isExternalContact) {
            imgRes = ContactDetailSureBtnRes.RESOURCES_ID_MENU.getResourcesId();
            imgId = ContactDetailSureBtnRes.RESOURCES_ID_MENU.getId();

            if (ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE
                    .getType()
                    .equals(mContactDetailModel.getExternalType())) {
                imgRes = ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getResourcesId();
                imgId = ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getId();
            }
        } else if (TextUtils.isEmpty(mContactDetailModel.getDeptName())) {
            // An internal contact without a department name gets no favourite toggle icon.
            imgRes = ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getResourcesId();
            imgId = ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getId();
        } else {
            // 设置是否收藏的图标
            imgRes =
                isFavorites ? ContactDetailSureBtnRes.RESOURCES_ID_FAVOURTITE.getResourcesId()
                    : ContactDetailSureBtnRes.RESOURCES_ID_UNFAVOURTITE.getResourcesId();
            imgId = isFavorites ? ContactDetailSureBtnRes.RESOURCES_ID_FAVOURTITE.getId()
                : ContactDetailSureBtnRes.RESOURCES_ID_UNFAVOURTITE.getId();
        }
        // The id goes on the button's image view and the resource becomes its background; without
        // a navigation bar nothing changes.
        if (navigationBar != null) {
            navigationBar.getSureImgView().setId(imgId);
            navigationBar.setSureTextBgImg(imgRes);
        }
    }

    /**
     * Draws a generated circular avatar and starts the header gradient from that avatar's colour;
     * for contacts with an account, setHeadPortrait may later replace both with the downloaded
     * picture.
     */
    private void initAvatar() {
        if (isHardTerminal) {
            CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(this, "-", mContactDetailModel.getName());
            // 设置默认头像
            mContactDetailAvatar.setImageDrawable(drawable);
            mContactDetailHeadLayout.setColorStart(drawable.getHeaderColor());
            mContactDetailHeadLayout.postInvalidate();
            // No parent row is passed, so only the number title's text changes to the hard
            // terminal label.
            setViewText(mContactDetailSipNumberTitle, null, getString(R.string.hwmconf_contact_detail_hard_terminal_no));
        } else {
            // The drawable text comes from the pinyin when present, otherwise the name; the name
            // is always the second argument.
            CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(this, (TextUtils.isEmpty(mContactDetailModel.getPingYing())
                    ? mContactDetailModel.getName() : mContactDetailModel.getPingYing()), mContactDetailModel.getName());
            // 设置默认头像
            mContactDetailAvatar.setImageDrawable(drawable);
            mContactDetailHeadLayout.setColorStart(drawable.getHeaderColor());
            mContactDetailHeadLayout.postInvalidate();
            // Only accounts can be looked up for a portrait, so contacts without one keep the
            // generated avatar.
            if (!TextUtils.isEmpty(mContactDetailModel.getAccount())) {
                setHeadPortrait();
            }
        }
    }

    /**
     * Each path ends with initViewData, initAvatar and setSureBtnResAndId in that order, because
     * initViewData refreshes the external and hard terminal flags that the other two read from the
     * new model. Only the successful account query also runs doShowMyInfo.
     */
    private void refreshData() {
        // Non-enterprise external contacts are looked up by contact ID and are always favourites
        // when found; a missing one leaves the view unfilled. Every other contact goes through the
        // account lookup below.
        if (isExternalContact && !ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE
                .getType()
                .equals(mContactDetailModel.getExternalType())) {
            // The database result replaces the model entirely, so fields from the intent that the
            // stored row lacks are lost.
            CorporateContactInfoDBImpl
                    .getInstance(getApplication())
                    .queryCorporateContactInfoByContactId(mContactDetailModel.getContactId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        if (model != null) {
                            mContactDetailModel = new ContactDetailModel(model.getJSON());
                            isFavorites = true;
                            initViewData();
                            initAvatar();
                            setSureBtnResAndId();
                        }
                    }, throwable -> HCLog.e(TAG, "queryAllCorporateContactInfoByUuid failed" + throwable.toString()));
            return;
        }

        String account = mContactDetailModel.getAccount();
        // With no account there is nothing to look up: the intent model is shown as is and
        // isFavorites keeps its current value.
        if (TextUtils.isEmpty(account)) {
            initViewData();
            initAvatar();
            setSureBtnResAndId();
            return;
        }

        final List<String> uuids = new ArrayList<>();
        uuids.add(account);
        CorporateContactInfoDBImpl
                .getInstance(getApplication())
                .queryAllCorporateContactInfoByUuid(account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corporateContactInfoModels -> {
                    // An empty or null result fills the screen from the current data as not
                    // favourited. The fallback download below runs only when the query fails,
                    // not when it finds nothing.
                    if (corporateContactInfoModels != null && corporateContactInfoModels.size() > 0) {
                        // The loop takes the first row whose contact id is non-empty; if none has
                        // one, the model ends up as the last row. With rows A (id ""), B (id
                        // "42"), C, the model becomes B and the loop stops.
                        String contactID = "";
                        for (CorporateContactInfoModel item : corporateContactInfoModels) {
                            contactID = item.getContactId();
                            mContactDetailModel = new ContactDetailModel(item.getJSON());
                            if (!TextUtils.isEmpty(contactID)) {
                                break;
                            }
                        }
                        // Favourite if the model says collected or a usable contact id was found;
                        // an id of the literal "null" does not count.
                        isFavorites = mContactDetailModel.isCollected() || (!TextUtils.isEmpty(contactID) && !"null".equals(contactID));
                    } else {
                        isFavorites = false;
                    }
                    initViewData();
                    initAvatar();
                    setSureBtnResAndId();
                    doShowMyInfo();
                }, throwable -> {
                    // Only a failed query reaches the download fallback; an empty result was
                    // handled above.
                    HCLog.e(TAG, "queryAllCorporateContactInfoByUuid failed" + throwable.toString());
                    CorporateContactInfoImpl
                            .getInstance(getApplication())
                            .downloadUserDetail(account)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(corporateContactInfoModel -> {
                                // The downloaded model's own collected flag decides the favourite
                                // state.
                                mContactDetailModel = new ContactDetailModel(corporateContactInfoModel.getJSON());
                                isFavorites = mContactDetailModel.isCollected();
                                initViewData();
                                initAvatar();
                                setSureBtnResAndId();
                            }, throwable2 -> {
                                // When both lookups fail the screen is filled from whatever model
                                // is current, and isFavorites is left unchanged.
                                initViewData();
                                initAvatar();
                                setSureBtnResAndId();
                                HCLog.e(TAG, "downloadUserDetail failed" + throwable2.toString());
                            });
                });
    }

    /**
     * Must run before initData for the presenter to receive the intent; joinConf uses this
     * presenter without a null check.
     */
    @Override
    public void setPresenter() {
        confDetailJoinconfPresenter = new ContactDetailJoinConfPresenter(this);
    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    /**
     * External contacts always open the menu, whatever icon setSureBtnResAndId chose; others
     * toggle the favourite state, with a confirm dialog only for removal.
     */
    @Override
    protected void onSureClicked() {
        if (isExternalContact) {
            doExternalMenuClicked();
        } else {
            if (isFavorites) {
                showDialogCancelCollect();
            } else {
                collectContact();
            }
        }
    }

    /**
     * Downloads the full user detail, gives it a new contact id and the collected mark, then saves
     * it; a null download emits false instead of saving. Success or failure both end in
     * refreshData, so the icon follows what the database now holds.
     */
    private void collectContact() {
        CorporateContactInfoImpl
                .getInstance(getApplication())
                .downloadUserDetail(mContactDetailModel.getAccount())
                .flatMap(model -> {
                    if (model != null) {
                        // The new contact id is a fresh Sno.buildSno value as a string;
                        // refreshData later treats any non-empty id as a favourite.
                        model.setContactId(Sno.buildSno() + "");
                        model.setCollected(true);
                        return CorporateContactInfoDBImpl.getInstance(getApplication()).saveCorporateContactInfo(model);
                    } else {
                        return Observable.just(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Posting the reload event lets contact lists elsewhere pick up the newly
                    // saved favourite.
                    if (aBoolean) {
                        // 收藏成功后，刷新列表
                        EventBus.getDefault().post(new SnoRequestEvent("reloadContactList", Sno.buildSno(), null));
                        String collectTips = Utils
                                .getResContext()
                                .getString(R.string.hwmconf_contact_detail_already_collect);
                        ContactUtil.showToast(collectTips, ContactDetailActivity.this);
                    } else {
                        String failTips = Utils.getResContext().getString(R.string.hwmconf_toast_operation_fail);
                        ContactUtil.showToast(failTips, ContactDetailActivity.this);
                    }
                    refreshData();
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    String failTips = Utils.getResContext().getString(R.string.hwmconf_toast_operation_fail);
                    ContactUtil.showToast(failTips, ContactDetailActivity.this);
                    refreshData();
                });
    }

    /**
     * 设置头像
     */
    private void setHeadPortrait() {
        // Gets the local avatar path for the account, decodes it on the background scheduler and
        // returns to the main thread for ColorPicker. A null bitmap from decodeFile ends the chain
        // in the error handler, since RxJava 2 rejects null values, leaving the generated avatar
        // in place.
        HeadPortraitInfoImpl
                .getInstance(Utils.getApp())
                .getAvatarPath(mContactDetailModel.getAccount())
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .map(BitmapFactory::decodeFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> ColorPicker.pickThemeColor(bitmap, new ColorPicker.CallBack() {
                    @Override
                    public void onPick(int color) {
                        CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(bitmap);
                        mContactDetailAvatar.setImageDrawable(drawable);
                        mContactDetailHeadLayout.setColorStart(color);
                        mContactDetailHeadLayout.postInvalidate();
                    }

                    @Override
                    public void onFailed() {
                        // Colour picking failed, so only the picture changes and the header keeps
                        // the colour set by initAvatar.
                        CircleHeaderDefaultDrawable drawable = new CircleHeaderDefaultDrawable(bitmap);
                        mContactDetailAvatar.setImageDrawable(drawable);
                    }
                }),throwable -> HCLog.e(TAG, throwable.toString()));
    }

    /**
     * Deletes by contact id, not account. The emitted value is not checked: any emission is
     * treated as success, which resets the button to the unfavourite icon, posts the reload event
     * and closes the screen.
     */
    private void deleteExternalContact(String contactId) {
        HCLog.i(TAG, "deleteExternalContact ");
        ExternalContactInfoImpl
                .getInstance(getApplication())
                .deleteExternalContact(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // 删除成功后，刷新列表
                    EventBus.getDefault().post(new SnoRequestEvent("reloadContactList", Sno.buildSno(), null));
                    if (navigationBar != null) {
                        navigationBar.getSureImgView()
                                .setId(ContactDetailSureBtnRes.RESOURCES_ID_UNFAVOURTITE.getId());
                        navigationBar.setSureTextBgImg(ContactDetailSureBtnRes.RESOURCES_ID_UNFAVOURTITE.getResourcesId());
                    }
                    isFavorites = false;

                    String deleteTips = Utils
                            .getResContext()
                            .getString(R.string.hwmconf_delete_contact_success_tips);
                    ContactUtil.showToast(deleteTips, ContactDetailActivity.this);
                    // finish also sets RESULT_OK, so a caller waiting for a result sees the
                    // deletion as completed.
                    ContactDetailActivity.this.finish();
                }, throwable -> {
                    String failTips = Utils
                            .getResContext()
                            .getString(R.string.hwmconf_delete_contact_fail_tips);
                    ContactUtil.showToast(failTips, ContactDetailActivity.this);
                    HCLog.e(TAG, "deleteExternalContact failed : " + throwable);
                });
    }

    /**
     * Removes the stored favourite for the current account; true posts a list reload, false shows
     * a failure toast, and both refresh the screen.
     */
    private void cancelCollectContact() {
        HCLog.i(TAG, "cancelCollectContact ");
        CorporateContactInfoDBImpl
                .getInstance(getApplication())
                .deleteCorporateContactFriend(mContactDetailModel.getAccount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 取消收藏联系人，刷新通讯录内容
                        EventBus.getDefault().post(new SnoRequestEvent("reloadContactList", Sno.buildSno(), null));
                    } else {
                        String cancelFailTips = Utils
                                .getResContext()
                                .getString(R.string.hwmconf_toast_operation_fail);
                        ContactUtil.showToast(cancelFailTips, ContactDetailActivity.this);
                    }
                    refreshData();
                }, throwable -> {
                    // On an error there is no refresh, so the button keeps showing the favourite
                    // state.
                    String cancelFailTips = Utils
                            .getResContext()
                            .getString(R.string.hwmconf_toast_operation_fail);
                    ContactUtil.showToast(cancelFailTips, ContactDetailActivity.this);
                    HCLog.e(TAG, throwable.toString());
                });
    }

    /**
     * Builds the external contact popup: an edit item on the China site only, and a delete item
     * always, all set to one shared width.
     */
    private void doExternalMenuClicked() {
        List<ViewGroup> contents = new ArrayList<>();
        if (HWMBizSdk.getPublicConfigApi().isChinaSite()) {
            contents.add(initItemViewGroup("CONTACT_DETAIL_EDIT",
                    R.drawable.hwmconf_contact_detail_edit,
                    getString(R.string.hwmconf_contact_detail_edit)));
        }

        contents.add(initItemViewGroup("CONTACT_DETAIL_DELETE",
                R.drawable.hwmconf_contact_detail_delete,
                getString(R.string.hwmconf_contact_detail_delete)));

        // Any item that is not the edit tag goes to the delete dialog.
        PopupWindowViewCallBack callBack = (s, position) -> {
            if ("CONTACT_DETAIL_EDIT".equals(s)) {
                doEditExternalContact();
            } else {
                showDialogDelete();
            }
        };

        // Tablets use raw pixel bounds of 700 and 400; phones convert 200 and 120 dp. At a density
        // of 3 a phone gets a 600 px maximum and a 360 px minimum.
        final int maxWidth = LayoutUtil.isTablet(this)? 700 : LayoutUtil.dip2px(this, 200);
        int minWidth = LayoutUtil.isTablet(this)? 400 : LayoutUtil.dip2px(this, 120);
        for (ViewGroup ppwView : contents) {
            // An UNSPECIFIED MeasureSpec gives each item its natural width.
            ppwView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Each item's unconstrained width plus its start and end padding can raise the
            // minimum: 300 wide with 24 px padding each side gives 348, below 360, so 360 stays;
            // 500 wide gives 548, which wins.
            minWidth = Math.max(ppwView.getMeasuredWidth() + ppwView.getPaddingStart() + ppwView.getPaddingEnd(), minWidth);
        }
        // The result is clamped to the maximum, so a 700 px item on that phone still yields 600,
        // which is then used for every item and the popup.
        minWidth = Math.min(maxWidth, minWidth);
        for (ViewGroup ppwView :contents) {
            ppwView.setMinimumWidth(minWidth);
        }

        // The popup is anchored under the right-hand button, which assumes the navigation bar
        // exists here.
        new PopupWindowBuilder(this)
                .setViewList(contents)
                .setRightMark(true)
                .setPopupWindowViewCallBack(callBack)
                .setmWidth(minWidth)
                .showAsDropDown(navigationBar.getSureImgView());
    }

    private ViewGroup initItemViewGroup(String tag, int resId, String title) {
        // Inflates with the current activity from HCActivityManager, not this one; the tag is the
        // string the popup callback compares against.
        ViewGroup rootView = (ViewGroup)LayoutInflater
                .from(HCActivityManager.getInstance().getCurrentActivity())
                .inflate(R.layout.hwmconf_contact_detail_popupwindow_item,  null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.setTag(tag);

        ((TextView)rootView.findViewById(R.id.text)).setText(title);
        ((ImageView)rootView.findViewById(R.id.image)).setBackgroundResource(resId);

        return rootView;
    }

    /**
     * Deletion starts only from the confirm button, after the dialog is dismissed.
     */
    private void showDialogDelete() {
        new BaseDialogBuilder(this)
                .setMessage(Utils.getResContext().getString(R.string.hwmconf_contact_detail_call_delete_contact))
                .setMessagePosition(Gravity.CENTER)
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_mine_cancel), R.style.hwmconf_ClBtnGrayNoBg,
                        (dialog, btn, id) -> dialog.dismiss())
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_delete), R.style.hwmconf_ClBtnBlueNoBg,
                        (dialog, btn, id) -> {
                            dialog.dismiss();
                            deleteExternalContact(mContactDetailModel.getContactId());
                        })
                .show();
    }

    /**
     * Cancelling the favourite starts only from the confirm button; the other button just closes
     * the dialog.
     */
    private void showDialogCancelCollect() {
        new BaseDialogBuilder(this)
                .setMessage(Utils.getResContext().getString(R.string.hwmconf_contact_detail_sure_cancel_collect))
                .setMessagePosition(Gravity.CENTER)
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_mine_cancel), R.style.hwmconf_ClBtnGrayNoBg,
                        (dialog, btn, id) -> dialog.dismiss())
                .addAction(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_confirm), R.style.hwmconf_ClBtnBlueNoBg,
                        (dialog, btn, id) -> {
                            dialog.dismiss();
                            cancelCollectContact();
                        })
                .show();
    }

    /**
     * ContactUtil shows a choice popup at the root view; the meeting tag calls the mobile number
     * through doStartCall, the mobile tag dials it by phone, and other tags are only logged.
     */
    private void doMobileClicked() {
        PopupWindowItemCallBack callBack = (item, position) -> {
            if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(item.getTag())) {
                doCallByMeetingClicked();
            } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(item.getTag())) {
                ContactUtil.doCallByMobileClicked(mContactDetailModel.getMobile(), ContactDetailActivity.this);
            } else {
                HCLog.d(TAG, "no matched item clicked");
            }
        };
        ContactUtil.doMobileClicked(true, mContactDetailRootView, this, callBack, mContactDetailModel);
    }

    /**
     * 加入会议
     *
     * @param confId 会议号
     */
    private void joinConf(String confId) {
        // An empty conference id is logged and ignored; otherwise the presenter joins with an
        // empty second argument.
        if (TextUtils.isEmpty(confId)) {
            HCLog.i(TAG, "joinConf error confId is empty");
            return;
        }
        confDetailJoinconfPresenter.startJoinconfById(confId, "");
    }

    /**
     * No call is started while ContactUtil reports a call or conference as connected.
     */
    private void doCallByMeetingClicked() {
        if (ContactUtil.checkCallOrConfConnected(ContactDetailActivity.this)) {
            return;
        }
        doStartCall(mContactDetailModel.getMobile());
    }

    /**
     * Skips a missing view, empty text and the literal "null"; otherwise it sets the text and
     * shows the parent row. It never hides anything.
     */
    private void setViewText(TextView textView, View parent, String text) {
        if (textView == null || TextUtils.isEmpty(text) || text.equals("null")) {
            return;
        }
        textView.setText(text);
        ContactUtil.setViewVisibility(parent, View.VISIBLE);
    }

    /**
     * A missing view is skipped, so absent layout items do not stop initView.
     */
    private void initOnclickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Filled once by initJoinPoints in the static block and reused by every onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Click body, dispatched by view id: mobile audio opens the dial choice, either personal
     * meeting icon joins the personal meeting ID, SIP audio goes through doStartCall, and SIP
     * video calls startCall directly as a video call. Both SIP buttons refuse to call the user's
     * own number.
     */
    static final void onClick_aroundBody0(ContactDetailActivity contactDetailActivity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.hwmconf_contact_detail_mobile_audio) {
            contactDetailActivity.doMobileClicked();
        } else if (view.getId() == R.id.hwmconf_contact_detail_personal_confid_audio
                || view.getId() == R.id.hwmconf_contact_detail_personal_confid_video) {
            // Joining is refused while a call or conference is connected.
            if (ContactUtil.checkCallOrConfConnected(contactDetailActivity)) {
                return;
            }
            contactDetailActivity.joinConf(contactDetailActivity.mContactDetailModel.getVmrId());
        } else if (view.getId() == R.id.hwmconf_contact_detail_sip_number_audio) {
            if (contactDetailActivity.isMyself) {
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_can_not_call_myself_number),
                        contactDetailActivity);
                return;
            }
            // The SIP audio path can end as a phone call or a SIP audio call, depending on the
            // configured call type.
            contactDetailActivity.doStartCall(contactDetailActivity.mContactDetailModel.getBindNumber());
        } else if (view.getId() == R.id.hwmconf_contact_detail_sip_number_video) {
            if (contactDetailActivity.isMyself) {
                ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_can_not_call_myself_number),
                        contactDetailActivity);
                return;
            }
            contactDetailActivity.startCall(true,
                    contactDetailActivity.mContactDetailModel.getBindNumber(),
                    contactDetailActivity.mContactDetailModel.getName());
        } else {
            HCLog.e(TAG, "unknown clicked");
        }
    }

    /**
     * The click logic is in onClick_aroundBody0; here each click is wrapped in a join point and a
     * closure holding this activity, the view and that join point, then handed to UiHook's
     * around-click handler.
     */
    @Override
    public void onClick(View view) {
        // 点击事件交由UiHook切面处理
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            UiHook.aspectOf()
                    .aroundJoinClickPoint(
                            new ContactDetailActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the handler goes back out unchanged through rethrow, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    /**
     * Asks the configuration for the call type; 1 places a phone call through startCTDCall with
     * the number set as the mobile, any other value starts a SIP audio call. Errors are only
     * logged.
     */
    private void doStartCall(String bindNumber) {
        HWMBizSdk.getCtdConfigApi()
                .getCallType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    boolean isCallByTel = integer == 1;
                    if (isCallByTel) {
                        // A new model carries only the number, name and account needed for the
                        // phone call; the shown contact's model is not changed.
                        ContactDetailModel callContactModel = new ContactDetailModel();
                        callContactModel.setMobile(bindNumber);
                        callContactModel.setName(mContactDetailModel.getName());
                        callContactModel.setAccount(mContactDetailModel.getAccount());
                        ContactUtil.startCTDCall(callContactModel, ContactDetailActivity.this);
                    } else {
                        startCall(false, bindNumber, mContactDetailModel.getName());
                    }
                }, throwable -> HCLog.e(TAG, "start call failed: " + throwable.toString()));
    }

    /**
     * 发起呼叫
     *
     * @param callType   呼叫类型 true 视频呼叫, false 音频呼叫
     * @param callNumber 被叫号码
     * @param callName   被叫人名字
     */
    private void startCall(boolean callType, String callNumber, String callName) {
        // Both number and name are required; a contact without a name cannot be called from here.
        if (TextUtils.isEmpty(callNumber) || TextUtils.isEmpty(callName)) {
            HCLog.e(TAG, "startCall error callNumber or callName is empty");
            return;
        }
        if (ContactUtil.checkCallOrConfConnected(ContactDetailActivity.this)) {
            return;
        }

        // Loading is shown only after the checks pass, and each of the three callbacks hides it
        // again.
        showLoading(true);
        ContactUtil.startCall(callType, callNumber, callName, new HwmCancelableCallBack<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                HCLog.i(TAG, "startCall onSuccess");
                hideLoading();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                HCLog.e(TAG, "startCall onFailed retCode : " + errorCode);
                String networkTips = Utils
                        .getResContext()
                        .getString(R.string.hwmconf_sip_disconnect_start_call_error);
                ContactUtil.showToast(networkTips, ContactDetailActivity.this);
                hideLoading();
            }

            @Override
            public void onCancel() {
                HCLog.w(TAG, "startCall onCancel");
                hideLoading();
            }
        });
    }

    /**
     * The external divider follows the external flag. The company divider needs both an
     * organisation field (company, the department chosen by the site, or title) and a contact
     * field (number, mobile, email, address or personal meeting ID).
     */
    private void doShowDivider(boolean isInternational) {
        if (isExternalContact) {
            ContactUtil.setViewVisibility(mContactDetailExternalDivider, View.VISIBLE);
        }
        // For example, a company name plus an email shows the divider, while a title with no
        // contact fields does not. The mobile counts even outside the China site, where its row is
        // not filled.
        if (!TextUtils.isEmpty(mContactDetailModel.getCorpName()) || (isInternational
                ? !TextUtils.isEmpty(mContactDetailModel.getDeptNameEn())
                : !TextUtils.isEmpty(mContactDetailModel.getDeptName()))
                || !TextUtils.isEmpty(mContactDetailModel.getTitle())) {
            if (!TextUtils.isEmpty(mContactDetailModel.getBindNumber()) || !TextUtils.isEmpty(
                    mContactDetailModel.getMobile()) || !TextUtils.isEmpty(mContactDetailModel.getEmail())
                    || !TextUtils.isEmpty(mContactDetailModel.getAddress())
                    || !TextUtils.isEmpty(mContactDetailModel.getVmrId())) {
                ContactUtil.setViewVisibility(mContactDetailCorpDivider, View.VISIBLE);
            }
        }
    }

    /**
     * Compares the shown account with the cached own account; on a match the right button becomes
     * the empty icon and SIP calls are blocked. It only runs after a successful database query by
     * account.
     */
    private void doShowMyInfo() {
        if (isHardTerminal || isExternalContact) {
            HCLog.e(TAG, "do not doShowMyInfo return");
            return;
        }
        MyInfoCache
                .getInstance(Utils.getApp())
                .getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> {
                    if (myInfoModel != null) {
                        String myAccount = myInfoModel.getAccount();
                        String account = mContactDetailModel.getAccount();
                        // An empty account never matches, even if the cached own account is empty
                        // too.
                        if (!TextUtils.isEmpty(account) && account.equals(myAccount)) {
                            if (navigationBar != null) {
                                // isMyself is set only when the navigation bar exists, so without
                                // one calls to the own number are not blocked.
                                isMyself = true;
                                navigationBar.getSureImgView()
                                        .setId(ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getId());
                                navigationBar.setSureTextBgImg(ContactDetailSureBtnRes.RESOURCES_ID_EMPTY.getResourcesId());
                            }
                        }
                    }
                },throwable -> HCLog.e(TAG, throwable.toString()));
    }

    /**
     * 编辑外部联系人
     */
    private void doEditExternalContact() {
        // The edit screen gets the current model and the edit flag; if it returns RESULT_OK,
        // onActivityResult closes this screen as well.
        Intent intent = new Intent(ContactDetailActivity.this, EditContactActivity.class);
        intent.putExtra("contactDetail", mContactDetailModel);
        intent.putExtra("isEditContact", true);
        startActivityForResult(intent, EDIT_CONTACT_REQUESTCODE);
    }

    /**
     * 根据滚动位置计算标题、头像的透明度
     */
    private void calculatePosition() {
        // The name is faded first because its alpha picks the bar style: at exactly 0 the bar
        // shows the name on white, otherwise it stays transparent with no title.
        doCalculatePosition(mContactDetailName);
        if (navigationBar != null) {
            if (0.0f == mContactDetailName.getAlpha()) {
                navigationBar.setBackTextView(mContactDetailModel.getName());
                navigationBar.setBackgroundColor(R.color.hwmconf_white);
            } else {
                navigationBar.setBackgroundColor(R.color.hwmconf_transparent);
                navigationBar.setBackTextView("");
            }
        }

        // The avatar fade uses the same rule but does not affect the bar.
        doCalculatePosition(mContactDetailAvatar);
    }

    /**
     * Alpha follows the view's on-screen top in pixels: 0 to 99 maps linearly, so a top of 40
     * gives 0.4; above the screen gives 0 and 100 or more gives 1.
     */
    private void doCalculatePosition(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        if (position[1] < 100 && position[1] >= 0) {
            view.setAlpha(position[1] / 100.0f);
        } else if (position[1] < 0) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(1.0f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child returning RESULT_OK closes this screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit, back included, reports RESULT_OK with an empty intent to the caller.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoading(true);
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    /**
     * Left empty, like the other view callbacks below; the presenter's calls to them have no
     * effect on this screen.
     */
    @Override
    public void setConfHistoryBtnVisibility(int visibility) {

    }

    @Override
    public void setJoinConfBtnEnable(boolean enable) {

    }

    @Override
    public void clearConfIdText() {

    }

    @Override
    public void setClearConfIdBtnVisibility(int visibility) {

    }

    @Override
    public void showBaseDialog(String title, String message, ButtonParams.OnDialogButtonClick okCallback, String cancelString,
            ButtonParams.OnDialogButtonClick cancelCallback) {

    }

    @Override
    public void updateHistoryConfList(List<ConfInfoDaoModel> arrayList) {

    }

    /**
     * Duration and toast type are ignored; ContactUtil decides how the toast looks.
     */
    @Override
    public void showToast(String toast, int duration, int toastType) {
        ContactUtil.showToast(toast, this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // 将受检异常原样抛出，不需要声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable leaves without being declared; the
        // RuntimeException return type only lets callers write "throw rethrow(...)" to end their
        // control flow.
        throw (T) thrown;
    }
}
