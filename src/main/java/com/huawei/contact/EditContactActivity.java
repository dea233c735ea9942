/*
 * An activity for adding or editing a personal external contact, which switches between an
 * EditContact form and a CountryCode picker in the same layout. The form's inputOk callback builds
 * an ExternalContactInfoModel, sends it through ExternalContactInfoImpl to modify or add, shows a
 * toast and passes the outcome to doOperateResult. On success it sets RESULT_OK, finishes, and
 * posts an EventBus request to reload the contact list. Three flags drive the two title views and
 * back navigation: whether the picker is showing, whether this is an edit, and whether the soft
 * keyboard is up.
 */
package com.huawei.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.util.ContactUtil;
import com.huawei.contact.view.EditContact;
import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.ComponentUtil;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.utils.KeyboardListener;
import com.huawei.hwmconf.presentation.view.component.CountryCode;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hcmobileframework.eventbus.SnoRequestEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人编辑界面
 */
@CloudlinkRouter("cloudlink://hwmeeting/EditContactActivity")
public class EditContactActivity extends BaseActivity {
    private static final String TAG = EditContactActivity.class.getSimpleName();

    private ImageView backIv;

    private TextView titleTv1;

    private TextView titleTv2;

    /**
     * True while the country-code picker is showing instead of the form. It is written only by
     * showCountryCodePage and read by back navigation and titleChange.
     */
    private boolean isCountryCodePage;

    private EditContact mEditContact;

    private CountryCode mCountryCodePage;

    /**
     * Starts as true, but initParamsFromIntent overwrites it with the extra's value (false if the
     * extra is absent), so it stays true only when there is no intent.
     */
    private boolean isEditContact = true;

    /**
     * Updated by the keyboard listener. When the keyboard is up, titleChange shows the compact
     * title titleTv1.
     */
    private boolean isKeyBoardShow = false;

    /**
     * Contact passed in the "contactDetail" extra. It stays null if the extra is missing or of
     * another type, and doOkLogic reads its id.
     */
    private ContactDetailModel contactDetailModel;

    @Override
    public void setPresenter() {

    }

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            isEditContact = intent.getBooleanExtra("isEditContact", false);
            // The instanceof check also covers a missing extra (null). Any other type leaves
            // contactDetailModel unchanged.
            Serializable serializableExtra = intent.getSerializableExtra("contactDetail");
            if (serializableExtra instanceof ContactDetailModel) {
                contactDetailModel = (ContactDetailModel) serializableExtra;
            }
        } catch (Exception e) {
            HCLog.e(TAG, e.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_edit_contact_activity;
    }

    @Override
    public void initNavigation() {
        addEmptyNavigationBar();
        setNavigationBackgroundColor(R.color.hwmconf_white);
    }

    @Override
    public void initData() {
        // Relies on initView having already assigned mEditContact. The model handed over may be
        // null.
        mEditContact.setContactParam(contactDetailModel);
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        if (mEditContact != null) {
            // Back from the picker returns to the form rather than leaving the activity. When
            // mEditContact is not set yet, back does nothing.
            if (isCountryCodePage) {
                showCountryCodePage(false);
            } else {
                finish();
            }
        }
    }

    @Override
    public void initView() {
        mEditContact = findViewById(R.id.edit_contact);
        mCountryCodePage = findViewById(R.id.conf_country_code_page);
        backIv = findViewById(R.id.common_top_back);
        titleTv1 = findViewById(R.id.common_top_title1);
        titleTv2 = findViewById(R.id.common_top_title2);
        // Starts loading the country list when the view is created, before the picker is first
        // shown.
        mCountryCodePage.getCountryList();
        mEditContact.setEditContact(isEditContact);
        titleTv1.setText(mEditContact.getComponentHelper().getTitle());
        titleTv2.setText(mEditContact.getComponentHelper().getTitle());
        // Choosing a country writes its code into the form and switches back to the form.
        mCountryCodePage.setListener(s -> {
            mEditContact.setCountryCode(s);
            showCountryCodePage(false);
        });
        titleTv1.setOnClickListener(view -> onBackPressed());
        backIv.setOnClickListener(view -> onBackPressed());
        mEditContact.setListener(new EditContact.Listener() {
            @Override
            public void inputOk(EditContact.ContactParam param) {
                // A null parameter means the form produced no usable input, so no loading spinner
                // or request is started.
                if (param == null) {
                    return;
                }
                hideSoftInput();
                showLoading(true);
                doOkLogic(param);
            }

            @Override
            public void showCountryCodePage() {
                hideSoftInput();
                EditContactActivity.this.showCountryCodePage(true);
            }
        });
        // Keyboard changes only toggle which title view is visible; the flag is stored so
        // showCountryCodePage can recompute titles later.
        KeyboardListener.setListener(this, new KeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int displayHeight) {
                isKeyBoardShow = true;
                titleChange();
            }

            @Override
            public void keyBoardHide(int displayHeight) {
                isKeyBoardShow = false;
                titleChange();
            }
        });
    }

    private void doOkLogic(EditContact.ContactParam param) {
        if (param == null) {
            return;
        }
        // 构建对外联系人信息
        ExternalContactInfoModel externalContactInfoModel = new ExternalContactInfoModel();
        externalContactInfoModel.setAddress(param.getAddress());
        externalContactInfoModel.setCorpName(param.getCompany());
        externalContactInfoModel.setCountry(param.getCountryStr());
        // The stored phone is the country code with the number appended, with no separator. For
        // example "+86" and "12345" become "+8612345".
        externalContactInfoModel.setPhone(param.getCountryCode() + param.getPhone());
        externalContactInfoModel.setType("PERSONAL");
        externalContactInfoModel.setDeptName(param.getDepartment());
        externalContactInfoModel.setEmail(param.getEmail());
        externalContactInfoModel.setExternalContact(true);
        // For both modify and add, the id comes from the contact passed in the intent.
        externalContactInfoModel.setId(contactDetailModel.getContactId());
        externalContactInfoModel.setName(param.getName());
        externalContactInfoModel.setPosition(param.getJob());
        // Both branches show a mode-specific success or failure toast on the main thread, then
        // call doOperateResult. Only the service call and the message strings differ.
        if (isEditContact) {
            //修改对外联系人
            ExternalContactInfoImpl.getInstance(getApplication())
                    .modifyExternalContact(externalContactInfoModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_edit_contact_success_tips), EditContactActivity.this);
                        doOperateResult(true);
                    }, error -> {
                        ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_edit_contact_fail_tips), EditContactActivity.this);
                        doOperateResult(false);
                    });
        } else {
            ExternalContactInfoImpl.getInstance(getApplication())
                    .addExternalContact(externalContactInfoModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_add_contact_success_tips), EditContactActivity.this);
                        doOperateResult(true);
                    }, error -> {
                        ContactUtil.showToast(Utils.getResContext().getString(R.string.hwmconf_add_contact_fail_tips), EditContactActivity.this);
                        doOperateResult(false);
                    });
        }
    }

    private void titleChange() {
        // The title text follows whichever component is visible.
        titleTv1.setText((isCountryCodePage ? mCountryCodePage.getComponentHelper() : mEditContact.getComponentHelper())
                .getTitle());
        // Exactly one title view is visible. titleTv1 shows when the keyboard is up or the picker
        // is open, and titleTv2 only when neither is true.
        titleTv1.setVisibility(isKeyBoardShow || isCountryCodePage ? View.VISIBLE : View.GONE);
        titleTv2.setVisibility(!isKeyBoardShow && !isCountryCodePage ? View.VISIBLE : View.GONE);
    }

    private void reloadContactList() {
        HCLog.i(TAG, "reloadContactList ");
        // Tells other listeners to refresh their contact list after a successful add or edit. A
        // fresh serial number from Sno.buildSno is attached.
        EventBus.getDefault().post(new SnoRequestEvent("reloadContactList", Sno.buildSno(), null));
    }

    /**
     * 切换页面
     *
     * @param showCountryCodePage 布尔值
     */
    private void showCountryCodePage(boolean showCountryCodePage) {
        // Hides the component being left, shows the target, then records the state. titleChange
        // must run after the flag is updated because it reads isCountryCodePage.
        ComponentUtil.setComponentVisibility(this, showCountryCodePage ? mEditContact.getComponentHelper()
                : mCountryCodePage.getComponentHelper(), View.GONE);
        ComponentUtil.setComponentVisibility(this, showCountryCodePage ? mCountryCodePage.getComponentHelper()
                : mEditContact.getComponentHelper(), View.VISIBLE);
        isCountryCodePage = showCountryCodePage;
        titleChange();
    }

    /**
     * On failure the activity stays open with the form intact so the user can retry; only the
     * loading indicator is removed.
     */
    private void doOperateResult(boolean result) {
        hideSoftInput();
        if (result) {
            Intent intent = new Intent();
            // The result is set before finish so the caller receives RESULT_OK. The reload event
            // is posted after finish and still reaches any registered subscriber.
            setResult(Activity.RESULT_OK, intent);
            EditContactActivity.this.finish();
            reloadContactList();
        }
        hideLoading();
    }
}
