/*
 * Builds the personal page, which shows the user's avatar, name and current organization and
 * routes taps on its rows to other screens. onCreateView binds the views with ButterKnife before
 * it fills in user info and organization data, because both steps write into bound views. Tapping
 * the avatar opens a viewer when an avatar URL exists and otherwise starts a single-picture
 * picker. The picker result starts a crop, and the crop result is handed to
 * HeaderHelper.handleAvatar. mAvatarUri carries the crop target file between those two results.
 * Event handlers refresh the display, and an organization change also saves the login organization
 * through mCompositeSubscription.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.HeaderHelper;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.contacts.mycard.NewMyCardActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.setting.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.AboutActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyselfFragment extends MBaseFragment implements AppBaseActivity.OnActivityResultListener {


    @BindView(R.id.image_avatar)
    AvatarImageView mAivHeader;

    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(com.belrebex.hwm.R.id.tv_setting_company)
    TextView tvSettingCompany;
    @BindView(com.belrebex.hwm.R.id.tv_setting_switch_company)
    TextView tvSettingSwitchCompany;
    /**
     * True only until the first image-load callback, so only that first load passes true to
     * setAvaster.
     */
    private boolean isCheckAvatar = true;

    /**
     * Target file for the cropped avatar; it is non-null only between the picker result and the
     * crop result.
     */
    private Uri mAvatarUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, viewRoot);

        setUserInfo();

        initTopBar(viewRoot);

        initData();

        return viewRoot;
    }
    private void setUserInfo() {
        final String uId = AccountManager.getInstance().getUserId();
        final String mName = AccountManager.getInstance().getName();
        final long orgId = AccountManager.getInstance().getCurrentOrgId();
        mAivHeader.setRadius(0);
        // Runs after each image load. On success it calls setAvaster with the current check flag,
        // and it clears that flag whatever the result.
        mAivHeader.setOnImgLoadListener(success -> {
            if (success) {
                PersonDetailUtils.setAvaster(getActivity(), mAivHeader, isCheckAvatar, orgId, mName, Long.valueOf(uId));
            }
            isCheckAvatar = false;
        });
        mAivHeader.setAvatar(orgId,mName,uId,true);

        tvName.setText(AccountManager.getInstance().getName());
    }

    private void initData(){
        // The switch-company row is hidden when fewer than two default organizations exist, for
        // example exactly one. Nothing in this class shows it again.
        if (DatabaseManager.getInstance().getContactManager().queryDefOrgIds().size() < 2) {
            tvSettingSwitchCompany.setVisibility(View.GONE);
        }
        List<OrganizationVo> orgs = AccountManager.getInstance().mergeOrg();
        if (CollectionsUtil.isNotEmpty(orgs)) {
            for (OrganizationVo temp : orgs) {
                // Only organizations with industryType 0 whose id matches the current EDU
                // organization id qualify. If several match, the last one's name wins, and if none
                // match the text is left unchanged.
                if (temp.industryType == 0 && temp.id == AccountManager.getInstance().getCurrentOrgIdForEDU()) {
                    tvSettingCompany.setText(temp.name);
                }
            }
        }

    }

    @OnClick({R.id.shoucang_layout, com.belrebex.hwm.R.id.tv_setting_switch_company
            , R.id.image_avatar, R.id.about_layout, R.id.setting_layout, R.id.linear_info, R.id.my_card_layout, R.id.kefu_layout, R.id.study_layout, R.id.mail_layout
            , R.id.file_layout, R.id.feedback_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.tv_setting_switch_company:
                //切换公司
                SelectOrgActivity.startActivity(getActivity(),1003);
                break;
            case R.id.image_avatar:
                changeHeader();
                break;
            case R.id.linear_info:
                MySelfDetailActivity.startActivity(getActivity());
                break;
            case R.id.my_card_layout:
                NewMyCardActivity.startactivity(getActivity());
                break;
            case R.id.mail_layout:
                // The mail service is looked up by the key "mail". When nothing is registered
                // under that key the result is null and the tap does nothing.
                MailManagerService mailService = Router.getService(MailManagerService.class, "mail");
                if (mailService != null) {
                    mailService.startMailApp(getActivity(), "");
                }
                break;
            case R.id.file_layout:
                FileListActivity.startPersona(getActivity());
                break;
            case R.id.shoucang_layout:
                CollectionsListActivity.startActivity(getActivity());
                break;
            case R.id.about_layout:
                AboutActivity.startActivity(getActivity());
                break;
            case R.id.feedback_layout:
                // Opens the feedback mini-app by numeric id, with a query string that repeats the
                // same id.
                AppCommonUtils.startApp(getActivity(), 10007L, "appId=10007&color=undefined");
                break;
            case R.id.kefu_layout:
                AppCommonUtils.callAssistantForLogin(getActivity());
                break;
            case R.id.setting_layout:
                SettingActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }

    void changeHeader() {
        String mUrl = AccountManager.getInstance()
                .getCurrentOrgAvatar(AccountManager.getInstance().getCurrentOrgId());
        // With no organization avatar URL, a URL is built from the file server and the user id,
        // but only when the view already shows an avatar; otherwise the URL is empty and the
        // picker path runs.
        if (StringUtils.isNull(mUrl)) {
            if (mAivHeader.hasAvatar()) {
                final String uId = AccountManager.getInstance().getUserId();
                mUrl = Constants.URL_FILE + "sfs/avatar?" + ("uid" + "=" + uId);
            } else {
                mUrl = "";
            }
        }
        if (!TextUtils.isEmpty(mUrl)) {
            ArrayList<PictureVo> pictures = new ArrayList<>();
            PictureVo picture = new PictureVo();
            picture.setPath(mUrl);
            picture.setUrl(mUrl);
            // A single picture with fixed width and height hints of 600 by 800 is passed to the
            // viewer, together with whether an avatar is present.
            picture.setWidth(600);
            picture.setHeight(800);
            pictures.add(picture);
            ShowImageActivity.startActivity(getContext(), pictures, mAivHeader.hasAvatar());

        } else {
            // Request code 123 is the case in onActivityResult that takes the picked file into
            // cropping.
            MultiPictureSelectorActivity.startSingleActivity(getActivity(), 123);
        }
    }



    public int getLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored once the activity is gone or finishing. Non-OK results are also
        // ignored and leave mAvatarUri as it was.
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }
        if ((resultCode != Activity.RESULT_OK)) {
            return;
        }
        switch (requestCode) {
            case 123://从相册选择
                // Only the first path in the "bitmapUrls" array is used. A fresh cache file is
                // created as the crop output and kept in mAvatarUri for the crop result.
                String[] path = data.getStringArrayExtra("bitmapUrls");
                File file = new File(path[0]);
                Uri uri = Uri.fromFile(file);
                mAvatarUri = Uri.fromFile(FileUtils.newAvatarImageCacheFile(getActivity()));
                CameraUtils.startCropImageActivityForCamera(getActivity(), uri, mAvatarUri);
                break;
            case 13333://裁剪头像返回
                // A crop result with no pending target file is ignored.
                if (mAvatarUri == null) {
                    return;
                }
                String cropPath = ThumbnailUtils.getPath(getActivity(), mAvatarUri);
                // When the cropped file's path cannot be resolved, nothing is handed on; in both
                // cases mAvatarUri is reset so a later crop result is not reused.
                if (cropPath != null) {
                    HeaderHelper.handleAvatar(getActivity(), cropPath, null);
                }
                mAvatarUri = null;
                break;
            default:
                break;
        }
    }



    /**
     * 头像修改后的通知
     */
    public void onEventMainThread(EventHeadChange event) {
        // Rebuilds the avatar and name. isCheckAvatar stays false after the first load, so later
        // reloads pass false to setAvaster.
        setUserInfo();
    }

    public void onEventMainThread(EventOrgLoaded event) {
        setUserInfo();
    }

    public void onEventMainThread(EventOrgChange event) {


        // Repeats the company-name lookup from initData for the newly selected organization.
        List<OrganizationVo> orgs = AccountManager.getInstance().mergeOrg();
        if (CollectionsUtil.isNotEmpty(orgs)) {
            for (OrganizationVo temp : orgs) {
                if (temp.industryType == 0 && temp.id == AccountManager.getInstance().getCurrentOrgIdForEDU()) {
                    tvSettingCompany.setText(temp.name);
                }
            }
        }

        // Saves the current organization and user id as the login organization. The call
        // subscribes without handlers and is tracked in mCompositeSubscription.
        mCompositeSubscription.add(ServiceManager.getInstance().getBaasOrgManager().saveLoginOrg(AccountManager.getInstance().getCurrentOrgId(), Long.valueOf(AccountManager.getInstance().getUserId())).subscribe());

    }
}
