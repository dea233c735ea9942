package com.belrebex.qoffice.biz.persondetail.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Intents;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonDetailUtils {

    public static final String WEIGHT = "WEIGHT";
    public static final String HEIGHT = "HEIGHT";
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String SEX = "SEX2";

    public static void setAvaster(final Context activity, final AvatarImageView mHeadAiv, boolean result, final long orgid, final String name, final long uid) {
        if (orgid > 0) {
            if (!StringUtils.isNull(AccountManager.getInstance().getCurrentOrgAvatar(orgid))) {
                return;
            }
        } else if (!StringUtils.isNull(AccountManager.getInstance().getCurrentOrgAvatar(
                AccountManager.getInstance().getCurrentOrgId()))) {
            return;
        }

        if (uid <= 0) {
            return;
        }
        if (!result) {
            return;
        }
        final String finalUrl = Constants.URL_FILE + "sfs/avatar?uid=" + uid;
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(finalUrl))
                .build();
        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        SimpleCacheKey cacheKey = new SimpleCacheKey(finalUrl);
                        BinaryResource resource;
                        try {
                            resource = Fresco.getImagePipelineFactory()
                                    .getSmallImageFileCache().getResource(cacheKey);
                            if (null == resource) {
                                resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(cacheKey);
                                if (null == resource) {
                                    // 如果不存在则不请求
                                    return;
                                }
                            }
                            byte[] bytes = resource.read();
                            if (null == bytes) {
                                return;
                            }
                            String md5 = Md5Util.getMD5(bytes) != null ? Md5Util.getMD5(bytes) : "";

                            ServiceManager.getInstance().getFileManager().checkAvatar(finalUrl, md5,
                                    new ApiCallback<Boolean>() {
                                        @Override
                                        public void onDataReceived(Boolean result) {
                                            if (result) {
                                                AvatarImageView.cleanAvatarCache(activity, String.valueOf(uid));
                                                if (activity instanceof AppBaseActivity && ((AppBaseActivity) activity)
                                                        .isFinished()) {
                                                    return;
                                                }
                                                mHeadAiv.setAvatar(orgid, name, uid <= 0 ? null : String.valueOf(uid),
                                                        false);
                                            }
                                        }

                                        @Override
                                        public void onException(int errCode, String errMsg) {
                                            if (errCode == 604) {
                                                AvatarImageView.cleanAvatarCache(activity, String.valueOf(uid));
                                                if (activity instanceof AppBaseActivity && ((AppBaseActivity) activity)
                                                        .isFinished()) {
                                                    return;
                                                }
                                                mHeadAiv.setAvatar(orgid, name, uid <= 0 ? null : String.valueOf(uid),
                                                        false);
                                            }
                                        }

                                        @Override
                                        public void onProgress(Object obj, int progress) {

                                        }
                                    });
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    public static View getspace(Context context, int hight) {
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
        View view = new View(context);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayoutParams(mParam);
        return view;
    }

    /**
     * 发送名片信息
     */
    public static void sendCardInfo(Context activity, String name, String department, String title,
            String orgName, String mobile, String workPhone, String ShortNumber, String email) {
        StringBuilder mSendBuild = new StringBuilder();
        mSendBuild.append(TextUtils.isEmpty(name) ? "" : activity.getString(R.string.card_name_info, name));
        mSendBuild.append(TextUtils.isEmpty(department) ? "" : activity.getString(R.string.card_department_info, department));
        mSendBuild.append(TextUtils.isEmpty(title) ? "" : activity.getString(R.string.card_title_info, title));
        mSendBuild.append(TextUtils.isEmpty(orgName) ? "" : activity.getString(R.string.card_org_info, orgName));
        mSendBuild.append(TextUtils.isEmpty(mobile) ? "" : activity.getString(R.string.card_mobile_info, mobile));
        mSendBuild.append(TextUtils.isEmpty(workPhone) ? "" : activity.getString(R.string.card_workphone_info, workPhone));
        mSendBuild.append(TextUtils.isEmpty(ShortNumber) ? "" : activity.getString(R.string.card_virtualphone_info, ShortNumber));
        mSendBuild.append(TextUtils.isEmpty(email) ? "" : activity.getString(R.string.card_email, email));
        AppCommonUtils.doSendMsn(activity, "", mSendBuild.toString());
    }

    public static void sendCardInfo(Context activity, List<UserVo> vos) {
        if (vos == null || vos.size() <= 0) {
            return;
        }

        StringBuilder mSendBuild = new StringBuilder();
        String name = "";
        String mobile = "";
        String ShortNumber = "";
        for (int i = 0; i < vos.size(); i++) {
            UserVo vo = vos.get(i);
            if (vo == null) {
                continue;
            }
            if (name == null || name.isEmpty()) {
                name = TextUtils.isEmpty(vo.name) ? "" : activity.getString(R.string.card_name_info, vo.name);
                mSendBuild.append(name);
            }
            if (mobile == null || mobile.isEmpty()) {
                mobile = TextUtils.isEmpty(vo.mobile) ? "" : activity.getString(R.string.card_mobile_info, vo.mobile);
                mSendBuild.append(mobile);
            }
            if (ShortNumber == null || ShortNumber.isEmpty()) {
                ShortNumber = TextUtils.isEmpty(vo.virtualCellPhone) ? "" : activity.getString(R.string.card_virtualphone_info, vo.virtualCellPhone);
                mSendBuild.append(ShortNumber);
            }
        }

        Set<String> emails = new HashSet<>();
        for (int i = 0; i < vos.size(); i++) {
            UserVo vo = vos.get(i);
            if (vo == null) {
                continue;
            }
            if (!TextUtils.isEmpty(vo.email) && !emails.contains(vo.email)) {
                emails.add(vo.email);
                mSendBuild.append(activity.getString(R.string.card_email, vo.email));
            }
        }


        String org = "";
        String depart = "";
        String Title = "";
        for (int i = 0; i < vos.size(); i++) {
            UserVo vo = vos.get(i);
            if (vo == null) {
                continue;
            }
            if (org == null || org.isEmpty()) {
                org = TextUtils.isEmpty(vo.orgName) ? "" : activity.getString(R.string.card_org_info, vo.orgName);
                mSendBuild.append(org);
            }
            depart = TextUtils.isEmpty(vo.departName) ? "" : activity.getString(R.string.card_department_info, vo.departName);
            if (depart != null && !depart.isEmpty()) {
                mSendBuild.append(depart);
            }
            Title = TextUtils.isEmpty(vo.title) ? "" : activity.getString(R.string.card_title_info, vo.title);
            if (Title != null && !Title.isEmpty()) {
                mSendBuild.append(Title);
            }
            if (vo.workPhone != null && !vo.workPhone.isEmpty()) {
                mSendBuild.append(activity.getString(R.string.card_workphone_info, vo.workPhone));
            }
            if (vo.workPhone2 != null && !vo.workPhone2.isEmpty()) {
                mSendBuild.append(activity.getString(R.string.card_workphone2_info, vo.workPhone2));
            }
            if (vo.shortNum != null && !vo.shortNum.isEmpty()) {
                mSendBuild.append(activity.getString(R.string.card_shot_info, vo.shortNum));
            }
        }


        AppCommonUtils.doSendMsn(activity, "", mSendBuild.toString());
    }

    /**
     * 发送云名片
     */
    public static void sendCloudContactCart(Context activity, CloudContactVo vo) {
        StringBuilder mSendBuild = new StringBuilder();
        String name = TextUtils.isEmpty(vo.username) ? "" : activity.getString(R.string.card_name_info, vo.username);
        mSendBuild.append(name);
        String job = TextUtils.isEmpty(vo.jobtitle) ? "" :
                activity.getString(R.string.card_title_info, vo.jobtitle);
        mSendBuild.append(job);
        String company = TextUtils.isEmpty(vo.companyname) ? "" :
                activity.getString(R.string.card_org_info, vo.companyname);
        mSendBuild.append(company);
        String location = TextUtils.isEmpty(vo.location) ? "" :
                activity.getString(R.string.card_location, vo.location);
        mSendBuild.append(location);
        if (null != vo.phonesary) {
            for (String item : vo.phonesary) {
                String phone = TextUtils.isEmpty(item) ? "" : activity.getString(R.string.card_mobile_info, item);
                mSendBuild.append(phone);
            }
        }
        if (null != vo.emailsaddress) {
            for (String item : vo.emailsaddress) {
                String phone = TextUtils.isEmpty(item) ? "" : activity.getString(R.string.card_email, item);
                mSendBuild.append(phone);
            }
        }
        AppCommonUtils.doSendMsn(activity, "", mSendBuild.toString());
    }

    public static void doBusinessCall(Context activity, String key, String bid, String
            moduleName) {
    }

    /**
     * 保存电话号码
     */
    public static void saveNumber(Context context, List<UserVo> vos) {
        if (!CollectionsUtil.isNotEmpty(vos)) {
            return;
        }
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setLockUnanable(true);
        }
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION,
                ContactsContract.Contacts.CONTENT_URI);
        ArrayList<ContentValues> contactData = new ArrayList<ContentValues>();

        List<String> hones = new LinkedList<String>();
        List<String> virtualNums = new LinkedList<String>();
        List<String> fax = new LinkedList<String>();
        List<String> eMails = new LinkedList<String>();

        for (int i = 0; i < vos.size(); i++) {
            UserVo vo = vos.get(i);
            if (!TextUtils.isEmpty(vo.homePhone)) {
                hones.add(vo.homePhone);
            }
            if (!TextUtils.isEmpty(vo.virtualCellPhone)) {
                virtualNums.add(vo.virtualCellPhone);
            }
            if (!TextUtils.isEmpty(vo.fax)) {
                fax.add(vo.fax);
            }
            if (!TextUtils.isEmpty(vo.email)) {
                eMails.add(vo.email);
            }

            ContentValues values = new ContentValues();
            if (i == 0) {
                values.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Organization.TYPE,
                        ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM);
                if (!TextUtils.isEmpty(vo.orgName)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, vo.orgName);
                }
                if (!TextUtils.isEmpty(vo.departName)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, vo.departName);
                }
                if (!TextUtils.isEmpty(vo.title)) {
                    values.put(ContactsContract.CommonDataKinds.Organization.TITLE, vo.title);
                }
                contactData.add(values);


                // mobile
                ContentValues mobilevalues = new ContentValues();
                mobilevalues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.LABEL,
                        "手机号码1");
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, vo.mobile);
                contactData.add(mobilevalues);

                contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, vo.name);
            }
        }

        if (CollectionsUtil.isNotEmpty(hones)) {
            for (String hone : hones) {
                ContentValues phoneValues = new ContentValues();
                phoneValues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.LABEL,
                        "手机号码2");
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, hone);
                contactData.add(phoneValues);
            }
        }


        if (CollectionsUtil.isNotEmpty(virtualNums)) {
            for (String num : virtualNums) {
                ContentValues phoneValues = new ContentValues();
                phoneValues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.LABEL,
                        "手机短号");
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, num);
                contactData.add(phoneValues);
            }
        }

        for (UserVo vo : vos) {
            if (!TextUtils.isEmpty(vo.workPhone)) {
                // office
                ContentValues officevalues = new ContentValues();
                officevalues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                officevalues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                String work = vo.workPhone;
                if (!TextUtils.isEmpty(vo.shortNum)) {
                    work += (";" + vo.shortNum);
                }
                officevalues.put(ContactsContract.CommonDataKinds.Phone.LABEL, "固话1");
                officevalues
                        .put(ContactsContract.CommonDataKinds.Phone.NUMBER, work);
                contactData.add(officevalues);
            }
        }


        for (UserVo vo : vos) {
            if (!TextUtils.isEmpty(vo.workPhone2)) {
                // office
                ContentValues officevalues2 = new ContentValues();
                officevalues2.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                officevalues2.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                String work2 = vo.workPhone2;
                if (!TextUtils.isEmpty(vo.shortNum2)) {
                    work2 += (";" + vo.shortNum2);
                }
                officevalues2.put(ContactsContract.CommonDataKinds.Phone.LABEL, "固话2");
                officevalues2.put(ContactsContract.CommonDataKinds.Phone.NUMBER, work2);
                contactData.add(officevalues2);
            }
        }

        if (CollectionsUtil.isNotEmpty(fax)) {
            for (String num : fax) {
                ContentValues phoneValues = new ContentValues();
                phoneValues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
                phoneValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, num);
                contactData.add(phoneValues);
            }
        }
        if (CollectionsUtil.isNotEmpty(eMails)) {
            for (String email : eMails) {
                ContentValues emailValues = new ContentValues();
                emailValues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                emailValues.put(ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                emailValues.put(ContactsContract.CommonDataKinds.Email.LABEL,
                        "邮箱");
                emailValues.put(ContactsContract.CommonDataKinds.Email.DATA, email);
                contactData.add(emailValues);
            }
        }

        try {
            contactIntent.putParcelableArrayListExtra(Intents.Insert.DATA,
                    contactData);
            context.startActivity(contactIntent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtil.show(context, e.getMessage());
            }
        }
    }

    /**
     * 保存云名片的电话号码
     */
    public static void saveNumber(Context context, CloudContactVo vo) {
        if (null == vo) {
            return;
        }
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION,
                ContactsContract.Contacts.CONTENT_URI);
        ArrayList<ContentValues> contactData = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put(Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Organization.TYPE,
                ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM);
        if (!TextUtils.isEmpty(vo.companyname)) {
            values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, vo.companyname);
        }
        if (!TextUtils.isEmpty(vo.jobtitle)) {
            values.put(ContactsContract.CommonDataKinds.Organization.TITLE, vo.jobtitle);
        }
        if (!TextUtils.isEmpty(vo.location)) {
            values.put(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION, vo.location);
        }
        contactData.add(values);
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, vo.username);
        if (CollectionsUtil.isNotEmpty(vo.phonesary)) {
            for (String phone : vo.phonesary) {
                ContentValues mobilevalues = new ContentValues();
                mobilevalues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM);
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.LABEL,
                        "号码");
                mobilevalues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
                contactData.add(mobilevalues);
            }
        }
        if (CollectionsUtil.isNotEmpty(vo.emailsaddress)) {
            for (String mail : vo.emailsaddress) {
                ContentValues emailValues = new ContentValues();
                emailValues.put(Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                emailValues.put(ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM);
                emailValues.put(ContactsContract.CommonDataKinds.Email.LABEL,
                        "邮箱");
                emailValues.put(ContactsContract.CommonDataKinds.Email.DATA, mail);
                contactData.add(emailValues);
            }
        }
        contactIntent.putParcelableArrayListExtra(Intents.Insert.DATA,
                contactData);
        context.startActivity(contactIntent);
    }

    /**
     * 保存电话号码
     */
    public static void saveNumber(Context con, String name, String phone, String mail) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");

        if (!TextUtils.isEmpty(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        }
        if (!TextUtils.isEmpty(mail)) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, mail);
        }

        try {
            con.startActivity(intent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtil.show(con, e.getMessage());
            }
        }
    }

    public static void doSendSms(Context context, String phone) {
        AppCommonUtils.doSendMsn(context, phone);
        DataClick.onEvent(EventConstant.sendSMS_click);
    }

    public static void doPhoneCall(Activity context, String number, String spKey, String bid,
            String modulename) {
        // 添加呼叫接口
        AppCommonUtils.doAPhoneCall(context, number + spKey, bid, modulename);
        DataClick.onEvent(EventConstant.mobilephonecall_click);
    }

    /**
     * 聊天
     */
    public static void sendChat(Activity act, String uid, String name) {
        DataClick.onEvent(EventConstant.contacts_person_detail_message_click);
        ChatDetailActivity.startActivity(act, uid, name, 1);
    }


    /**
     * 写邮件
     */
    public static void doSendMail(Context context, String name, String address) {
        MailManagerService mailManagerService = Router.getService(MailManagerService.class,
                "mail");
        if (mailManagerService != null) {
            mailManagerService.startMailWriteActivity(context, name, address);
        }
    }

    /**
     * 常用联系人
     */
    public static void handleFav(final Context activity, boolean isFavorite, String uid, String
            contactName) {
        if (isFavorite) {
            DataClick.onEvent(EventConstant.setcommon_click);
            ServiceManager.getInstance().getFrequentContactsManager().delFrequentContacts(uid)
                    .compose(TransformUtils.completablesSchedule()).subscribeWith(
                    new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtil.show(activity, activity.getString(R.string.cancel_success));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            DataClick.onEvent(EventConstant.cancelcommon_click);
            if (ServiceManager.getInstance().getFrequentContactsManager().getSize()
                    >= 50) {
                ToastUtil.show(activity, activity.getString(R.string.frequent_max_hint));
            } else {
                List<String> info = new ArrayList<>();
                info.add(String.valueOf(uid));
                ServiceManager.getInstance().getFrequentContactsManager()
                        .addFrequentContacts(uid, contactName)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(
                                new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {
                                        ToastUtil.show(activity, activity.getString(R.string
                                                .setting_success));

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
            }
        }
    }

    public static Completable followUser(final Context activity, boolean isFavorite, String uid,
            String
                    contactName) {
        if (!isFavorite) {
            return ServiceManager.getInstance().getFrequentContactsManager()
                    .delFrequentContacts(uid);
        } else {
            return ServiceManager.getInstance().getFrequentContactsManager()
                    .addFrequentContacts(uid, contactName);
        }
    }


    public static UserVo getuserVo(Map<Long, List<UserVo>> userVoMap) {
        if (userVoMap == null || userVoMap.size() <= 0) {
            return null;
        }
        if (userVoMap != null && userVoMap.values() != null) {
            Iterator<List<UserVo>> mUserVoListTmp = userVoMap.values().iterator();
            while (mUserVoListTmp.hasNext()) {
                List<UserVo> tmpuserVos = mUserVoListTmp.next();
                if (tmpuserVos == null || tmpuserVos.size() <= 0) {
                    continue;
                }
                return tmpuserVos.get(0);
            }
        }
        return null;
    }

    public static ArrayList<UserVo> getuserVoList(Map<Long, List<UserVo>> userVoMap) {
        ArrayList<UserVo> voArrayList = new ArrayList<>();
        if (userVoMap == null || userVoMap.size() <= 0) {
            return voArrayList;
        }
        if (userVoMap != null && userVoMap.values() != null) {
            Iterator<List<UserVo>> mUserVoListTmp = userVoMap.values().iterator();
            while (mUserVoListTmp.hasNext()) {
                List<UserVo> tmpuserVos = mUserVoListTmp.next();
                if (tmpuserVos == null || tmpuserVos.size() <= 0) {
                    continue;
                }
                // only the first non-empty list is taken
                voArrayList.addAll(tmpuserVos);
                break;
            }
        }
        return voArrayList;
    }

    public static String formatMail(String mail) {
        if (StringUtils.isNull(mail)) {
            return mail;
        }
        if (mail.startsWith("、")) {
            mail = mail.substring(1);
        }
        if (mail.startsWith("\"")) {
            mail = mail.substring(1);
        }
        if (mail.endsWith("\"")) {
            mail = mail.substring(0, mail.length() - 1);
        }
        return mail;
    }

    public static String getNumber(String str) throws Exception {
        int i;
        StringBuilder num = new StringBuilder();
        if (StringUtils.isNull(str)) {
            return num.toString();
        }
        char[] s = str.toCharArray();
        for (i = 0; i < s.length; i++) {
            if (s[i] >= '0' && s[i] <= '9') {
                num.append(s[i]);
            }
        }
        return num.toString();
    }

    public static String getShotNumber(long uid) {
        List<UserVo> vos = DatabaseManager.getInstance().getContactManager()
                .queryUsersByUid(uid);
        String shortNumber = null;
        if (null != vos && vos.size() > 0) {
            for (int i = 0; i < vos.size(); i++) {
                if (null != vos.get(i) && !StringUtils.isNull(vos.get(i).virtualCellPhone)) {
                    shortNumber = vos.get(i).virtualCellPhone;
                    break;
                }
            }
        }
        return shortNumber;
    }

    public static String getSexString(String sex) {
        if ("1".equals(sex)) {
            return "女";
        } else if ("2".equals(sex)) {
            return "男";
        } else {
            return "";
        }
    }

    public static int sex2int(String sex) {
        if ("男".equals(sex)) {
            return 2;
        } else if ("女".equals(sex)) {
            return 1;
        }

        return -1;
    }

    public static String formatEscape(String string) {
        if (string != null) {
            return string
                    .replace("\0", "\\0")
                    .replace("\0", "\\u0000")
                    .replace("\"", "\\\"")
                    .replace("'", "\\'")
                    .replace("\r", "\\r")
                    .replace("\n", "\\n")
                    .replace("\f", "\\f")
                    .replace("\t", "\\t")
                    .replace("\b", "\\b");

        }
        return string;
    }
}
