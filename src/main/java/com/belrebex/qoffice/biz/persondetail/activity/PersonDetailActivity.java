/*
 * Shows the detail page for one person, who may be identified by uid, phone, mail or a serialized
 * cloud contact. onCreate reads the intent and sends the current user's own profile to
 * MySelfDetailActivity. Otherwise it either shows a cloud-contact fragment directly or starts a
 * chain: local org lookup, then network org lookup, then per-org user rows, display fields and
 * hide fields, ending in the colleague view or a non-colleague fragment. Each step of that chain
 * starts the next from its finish callback. Fields such as uid, phone, name, orgId, hideFields and
 * personOrgInfos are shared and overwritten along the chain, so later steps rely on earlier ones
 * having filled them.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventPerson;
import com.belrebex.core.eventbus.EventUserInfoChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.contacts.OrgIdName;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.especially.EspeciallyMemberManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.fragment.CloudContactFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.MailPersonDetailFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NewSinFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NotColleagueIsFriendsFragment;
import com.belrebex.qoffice.biz.persondetail.fragment.NotColleagueNotFriendsFragment;
import com.belrebex.qoffice.biz.persondetail.model.PersonOrgInfo;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.persondetail.view.PersonDetailHeader;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * When the launch intent carries the boolean extra isRouter, getIntentData reads the extras "name"
 * and "uid" instead of the constant keys below and forces SOURCE_NULL.
 */
@RouterUri(path = "/app/personDetail")
public class PersonDetailActivity extends SwipeBackActivity {

    private FontIcon mBackFi;
    private LinearLayout mIv, rootLayout;
    private TextView followBtn;
    private View moreLayout;
    private View editBtn;
    private boolean isVisible;
    public static final String UIDEXTRA = "UID";
    public static final String PHONEEXTRA = "PHONEEXTRA";
    public static final String NAME = "NAME";
    public static final String COLUD_CONECT = "cloudcontact";
    public static final String MAMAIL_MAIL = "MAMAIL_MAIL";
    public static final String MAIL_NAME = "MAIL_NAME";
    public static final String TRIBE_NAME = "TRIBE_NAME";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String SIMPLE = "issimpleuser";
    private CommonDialog mDialog;

    public boolean iscolleage = false;
    public boolean isFriend = false;
    /**
     * Zero means no organization is chosen yet. setUserInfo and queryBaseInfo fill it only while
     * it is still zero, and initView replaces a requested id the person does not belong to.
     */
    private long orgId = 0l;
    /**
     * Read from the SIMPLE extra. When true, notColleagueView shows NotColleagueNotFriendsFragment
     * before checking mail or source.
     */
    public boolean issimpleuser = false;
    private View mTipView;

    private String uid;
    private String mail;
    private String phone;
    private String name;
    private String mailname;
    private String virtualCellPhone;
    private String virtualCode;
    private String personalCellPhone;

    private SourceEnum sourceEnum = SourceEnum.SOURCE_MOBILE;
    private FragmentManager fragmentManager;

    private View loadingView;

    private PersonDetailHeader header;
    private Fragment currentFragment;
    private NewSinFragment newSinFragment;

    /**
     * Set by selectfragment for cloud contacts. It switches saveNumber to the cloud-contact form,
     * adds the delete menu item and removes the frequent-contact items.
     */
    private boolean isCloudContactView = false;
    private String tribeName = "";
    /**
     * Rows for this person in the current organization, refilled by buildColleagueView. The first
     * row supplies the header data, and a non-empty list makes saveNumber save these rows instead
     * of the plain fields.
     */
    private List<UserVo> selectUserVoData = new ArrayList<>();
    private PersonOrgInfo currentOrgInfo;
    //是否有编辑权限
    private Map<Long, String> editDepartMap = new HashMap<>();

    /**
     * Set from the return value of getPersonDetail in isColleague's uid branch; when true, the
     * more menu omits the frequent-contact items.
     */
    private boolean isOnlyshare = false;
    /**
     * Cleared only when a non-colleague is opened from SOURCE_CONTACTS.
     */
    private boolean isShowTopContacts = true; //是否显示常用联系人

    private boolean inited = false;

    /**
     * Package-private so that CloudContactDeleteObserver can post it after a delete succeeds.
     */
    CloudContactVo cloudContactVo;

    /**
     * Organizations this person belongs to. getLocalData fills it first, then getNetData appends
     * network entries not already present, so local entries come first. initView, setPageSelect,
     * selectOrg, setCardVisible and NewSinFragment read it.
     */
    private ArrayList<PersonOrgInfo> personOrgInfos = new ArrayList<>();
    /**
     * The current user's default organization ids from queryDefOrgIds. setCardVisible hides the
     * more layout when none of the person's organizations is among them.
     */
    private List<Long> myOrgIds = new ArrayList<>();
    private Map<Long, PersonOrgInfo> orgInfoMap = new HashMap<>();

    /**
     * Null until getUserHideFields subscribes; then all three keys are present until the server
     * list replaces it. setUserInfo blanks phone or mail when their key is present, and a null or
     * empty list hides nothing.
     */
    private ArrayList<String> hideFields;

    private EspeciallyMemberManager especiallyMemberManager;

    /**
     * Passes the whole cloud contact in the extras bundle under COLUD_CONECT. getIntentData then
     * takes the name and a phone from it, and selectfragment shows CloudContactFragment.
     */
    public static void startActivityForCold(Context context, CloudContactVo cvo) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLUD_CONECT, cvo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Main launcher for the other overloads. TRIBE_NAME is added only when non-null, so
     * getTribeName returns null for launches that omit it.
     */
    public static void startActivity(Context context, long orgId, String uid, String name, String phone, SourceEnum
            sourceEnum, String tribeName) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra(UIDEXTRA, uid);
        intent.putExtra(PHONEEXTRA, phone);
        intent.putExtra(NAME, name);
        intent.putExtra(FROM_TYPE, sourceEnum);
        if (tribeName != null) {
            intent.putExtra(TRIBE_NAME, tribeName);
        }
        context.startActivity(intent);
    }


    /**
     * Uses the current account's organization, an empty phone and SOURCE_NULL.
     */
    public static void startActivity(Context context, String name, String uid) {
        startActivity(context, AccountManager.getInstance().getCurrentOrgId(), uid, name, "", SourceEnum.SOURCE_NULL,
                null);
    }

    public static void startActivity(Context context, String name, String uid, String phone, SourceEnum sourceEnum) {
        startActivity(context, AccountManager.getInstance().getCurrentOrgId(), uid, name, phone, sourceEnum, null);
    }

    /**
     * A FriendVo takes priority over the SimpleUser. The SimpleUser path sets SIMPLE and no orgId,
     * so orgId stays 0. When both are null, nothing is launched.
     */
    public static void startActivity(Context context, FriendVo vo, SimpleUser user, SourceEnum sourceEnum) {
        if (vo != null) {
            startActivity(context, vo.getName(), vo.getUid(), vo.getMobile(), sourceEnum);
        } else if (user != null) {
            Intent intent = new Intent(context, PersonDetailActivity.class);
            intent.putExtra(SIMPLE, true);
            intent.putExtra(UIDEXTRA, user.getUid());
            intent.putExtra(PHONEEXTRA, user.getMobile());
            intent.putExtra(NAME, user.getName());
            intent.putExtra(FROM_TYPE, sourceEnum);
            context.startActivity(intent);
        }
    }

    /**
     * Records a click event and passes only mail and name. getIntentData normalizes both through
     * formatMail and cuts the name at its '@'.
     */
    public static void startActivityForMail(Context context, String mail, String name) {
        DataClick.onEvent(EventConstant.email_contactsadding_click);
        Intent intent = new Intent(context, PersonDetailActivity.class);
        intent.putExtra(MAMAIL_MAIL, mail);
        intent.putExtra(MAIL_NAME, name);
        context.startActivity(intent);
    }


    //是自己
    private boolean checkmyself(String uid, String mobile, String mail) {
        if (!StringUtils.isNull(uid)) {
            return AccountManager.getInstance().getUserId().equals(String.valueOf(uid));
        } else if (!StringUtils.isNull(mobile)) {
            return (AccountManager.getInstance().getPhone().equals(mobile));
        } else if (!StringUtils.isNull(mail)) {
            MailManagerService mailManagerService = Router.getService(MailManagerService.class,
                    "mail");
            if (mailManagerService != null && mailManagerService.haveAccount(mail)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, because Android reads it when the window is
        // created.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        especiallyMemberManager = ServiceManager.getInstance().getEspeciallyMemberManager();
        // A false result means the self redirect already finished this activity, so registration,
        // layout and loading are skipped.
        if (getIntentData()) {
            EventBus.getDefault().register(this);
            setContentView(com.belrebex.uban.R.layout.activity_persondetail);
            initcommonView();
            // selectfragment starts the loading chain; the enable-status check below runs
            // independently of it.
            selectfragment();
            getEnableStatusUidList();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * A deletion of this uid closes the screen. Any other change, including a deletion of another
     * uid, reloads everything through selectfragment.
     */
    public void onEventMainThread(EventUserInfoChange info) {
        if (info.isDel && info.getUid().equals(uid)) {
            finish();
        } else {
            selectfragment();
        }
    }

    /**
     * Called when any EventPerson is posted; it only refreshes the header's phone status and
     * ignores the event's content.
     */
    public void onEventMainThread(EventPerson info) {
        if (header != null) {
            header.checkPhoneStatus();
        }
    }


    /**
     * Binds the views and routes clicks to onClick. The follow button's tag holds the current
     * frequent state as a Boolean, which onClick inverts and followUser rewrites after a
     * successful change.
     */
    private void initcommonView() {
        header = findViewById(R.id.header_layout);
        rootLayout = (LinearLayout) findViewById(com.belrebex.uban.R.id.rl_top);
        loadingView = findViewById(com.belrebex.uban.R.id.view_loading);
        mTipView = findViewById(com.belrebex.uban.R.id.ap_tip);
        mTipView.setVisibility(View.GONE);
        // Same rl_top view that rootLayout holds.
        mIv = (LinearLayout) findViewById(com.belrebex.uban.R.id.rl_top);

        mBackFi = findViewById(R.id.back);
        moreLayout = findViewById(R.id.more_layout);
        editBtn = findViewById(com.belrebex.uban.R.id.edit_btn);
        editBtn.setOnClickListener(this);

        mBackFi.setOnClickListener(this);
        mTipView.setOnClickListener(this);

        findViewById(com.belrebex.uban.R.id.save_phone_btn).setOnClickListener(this);
        followBtn = findViewById(com.belrebex.uban.R.id.follow_btn);
        followBtn.setOnClickListener(this);
        if (ServiceManager.getInstance().getFrequentContactsManager().isFrequent(uid)) {
            followBtn.setText(R.string.frequent_remove_contacts);
            followBtn.setTag(true);
        } else {
            followBtn.setText(R.string.frequent_set_contacts);
            followBtn.setTag(false);
        }
    }


    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public SourceEnum getSourceEnum() {
        return sourceEnum;
    }

    public String getTribeName() {
        return tribeName;
    }

    /**
     * Handles two launch shapes: router extras (name, uid) or the constant keys of the static
     * starters. It returns false after redirecting the current user to MySelfDetailActivity, which
     * makes onCreate stop.
     */
    private boolean getIntentData() {
        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isRouter", false)) {
            name = intent.getStringExtra("name");
            uid = intent.getStringExtra("uid");
            sourceEnum = SourceEnum.SOURCE_NULL;
        } else {
            issimpleuser = getIntent().getBooleanExtra(SIMPLE, false);
            uid = getIntent().getStringExtra(UIDEXTRA);
            phone = getIntent().getStringExtra(PHONEEXTRA);
            name = getIntent().getStringExtra(NAME);
            orgId = getIntent().getLongExtra("orgId", 0l);
            sourceEnum = (SourceEnum) getIntent().getSerializableExtra(FROM_TYPE);
            mail = getIntent().getStringExtra(MAMAIL_MAIL);
            mail = PersonDetailUtils.formatMail(mail);
            mailname = getIntent().getStringExtra(MAIL_NAME);
            mailname = PersonDetailUtils.formatMail(mailname);
            if (!StringUtils.isNull(mailname) && mailname.indexOf("@") > 0)
                mailname = mailname.substring(0, mailname.indexOf("@"));
            tribeName = getIntent().getStringExtra(TRIBE_NAME);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Serializable serializable = bundle.getSerializable(COLUD_CONECT);
                if (serializable != null) {
                    cloudContactVo = (CloudContactVo) serializable;

                    // For a cloud contact with numbers, the name comes from username and the phone
                    // from the first entry exactly 11 characters long. For example, ["12345",
                    // "12345678901"] picks the second entry. If none matches, phone keeps its
                    // PHONEEXTRA value.
                    if (cloudContactVo != null && cloudContactVo.phonesary != null && cloudContactVo.phonesary.size
                            () > 0) {
                        name = cloudContactVo.username;
                        for (int i = 0; i < cloudContactVo.phonesary.size(); i++) {
                            if (cloudContactVo.phonesary.get(i).length() == 11) {
                                phone = cloudContactVo.phonesary.get(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Uses the uid, phone and mail just read, so a cloud contact can match the current user
        // through the chosen phone.
        if (checkmyself(uid, phone, mail)) {
            MySelfDetailActivity.startActivity(this);
            finish();
            return false;
        }
        return true;
    }

    /**
     * The cloud path fills the header and fragment at once. The other path first fills uid, phone,
     * name and orgId synchronously from the database, then starts the asynchronous chain
     * getLocalData, getNetData, initView.
     */
    private void selectfragment() {
        if (cloudContactVo != null) {
            isCloudContactView = true;
            if (CollectionsUtil.isNotEmpty(cloudContactVo.phonesary)) {
                // Replaces the phone picked in getIntentData with the first listed number,
                // whatever its length.
                phone = cloudContactVo.phonesary.get(0);
            }
            // Passes uid "0", which is non-empty, so this.uid becomes "0" for cloud contacts.
            setUserInfo(orgId, cloudContactVo.username, phone, "", "", "0", "", "", "");
            replaceFragment(CloudContactFragment.getnewIInstance(cloudContactVo));
            setHeaderView(5);
        } else {
            queryBaseInfo(uid, phone, mail);
            getLocalData();
        }
    }

    /**
     * Runs when getNetData finishes. It indexes organizations by id and uses the requested orgId
     * if the person belongs to it, otherwise the first one. For example, orgId 7 with
     * organizations [3, 9] selects 3 and sets orgId to 3. When orgId is 0, the first organization
     * is used but orgId stays 0. With no organizations, the non-colleague view is shown.
     */
    private void initView() {
        orgInfoMap.clear();
        if (CollectionsUtil.isNotEmpty(personOrgInfos)) {
            for (PersonOrgInfo info : personOrgInfos) {
                orgInfoMap.put(info.getOrgId(), info);
            }
            if (orgId != 0l) {
                currentOrgInfo = orgInfoMap.get(orgId);
                if (currentOrgInfo == null) {
                    currentOrgInfo = personOrgInfos.get(0);
                    orgId = currentOrgInfo.getOrgId();
                }
            } else {
                currentOrgInfo = personOrgInfos.get(0);
            }
            queryUserData(currentOrgInfo);
        } else {
            notColleagueView();
        }
    }

    /**
     * Picks the fragment in priority order: simple user (header type 6), then a known mail (type
     * 4), then SOURCE_CONTACTS (type 7), otherwise type 6. It also clears the loading view.
     */
    private void notColleagueView() {
        rootLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (issimpleuser) {
            replaceFragment(NotColleagueNotFriendsFragment.getnewInstance(uid, phone));
            setHeaderView(6);
        } else if (!TextUtils.isEmpty(mail)) {
            replaceFragment(MailPersonDetailFragment.getnewInstance(mail));
            setHeaderView(4);
        } else {
            if (sourceEnum == SourceEnum.SOURCE_CONTACTS) {
                isShowTopContacts = false;
                replaceFragment(NotColleagueIsFriendsFragment.getnewInstance(uid, phone));
                setHeaderView(7);
            } else {
                replaceFragment(NotColleagueNotFriendsFragment.getnewInstance(uid, phone));
                setHeaderView(6);
            }
        }
    }

    /**
     * Pushes the current field values to the header, so callers must run setUserInfo first or the
     * header shows stale data.
     */
    private void setHeaderView(int type) {
        header.setData(this, orgId, uid, phone, name, virtualCode, virtualCellPhone, personalCellPhone);
        header.setViewByType(type);
    }

    /**
     * Looks up the person by the first non-empty key in the order uid, mobile, mail. It returns
     * the contact manager's organization-to-rows map, or null when nothing matches; only the uid
     * branch updates isOnlyshare.
     */
    private LinkedHashMap<Long, List<UserVo>> isColleague(String uid, String mobile, String mail) {
        List<UserVo> list = new ArrayList<>();
        if (!StringUtils.isNull(uid)) {
            isOnlyshare = ServiceManager.getInstance().getContactManager().getPersonDetail(list, Long.valueOf(uid));
            if (!CollectionsUtil.isEmpty(list)) {
                if (list.get(0) != null) {
                    return ServiceManager.getInstance().getContactManager().getPersonDetail(list);
                }
            }
        } else if (!StringUtils.isNull(mobile)) {
            ServiceManager.getInstance().getContactManager().getPersonDetail(list, mobile);
            if (!CollectionsUtil.isEmpty(list)) {
                if (list.get(0) != null) {
                    return ServiceManager.getInstance().getContactManager().getPersonDetail(list);
                }
            }
        } else if (!StringUtils.isNull(mail)) {
            UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserByMail(mail);
            if (userVo != null) {
                return ServiceManager.getInstance().getContactManager().getPersonDetail(userVo.uid);
            }
        }
        return null;
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == com.belrebex.uban.R.id.follow_btn) {
            // The tag holds the current frequent state, so its negation is the requested action.
            boolean isFollow = !((boolean) view.getTag());
            followUser(isFollow);
        } else if (id == com.belrebex.uban.R.id.edit_btn) {
            EditUserActivity.startActivity(this, orgId, uid);
        } else if (id == com.belrebex.uban.R.id.save_phone_btn) {
            saveNumber();
        }
    }

    /**
     * Adding is refused when 50 or more frequent contacts already exist; removing is never
     * limited. For example, with 50 entries a follow shows frequent_max_hint and sends no request.
     * A progress dialog covers the request, and only success updates the button's tag and text.
     */
    private void followUser(boolean isFollow) {
        if (isFollow && ServiceManager.getInstance().getFrequentContactsManager().getSize() >= 50) {
            toast(getString(R.string.frequent_max_hint));
        } else {
            PersonDetailUtils.followUser(this, isFollow, uid, name)
                    .compose(TransformUtils.completablesSchedule())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            showProgressDialog();
                        }
                    }).doFinally(new Action() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            }).subscribe(() -> {
                if (isFollow) {
                    followBtn.setTag(true);
                    followBtn.setText(R.string.frequent_remove_contacts);
                } else {
                    followBtn.setTag(false);
                    followBtn.setText(R.string.frequent_set_contacts);
                }
                toast(getString(isFollow ? R.string.setting_success : R.string.cancel_success));
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                        @Override
                        public void accept(Integer integer, String s) {
                            toast(s);
                        }
                    });
                }
            });
        }
    }

    /**
     * Records the fragment so that onActivityResult can forward results to it. A mail fragment
     * first copies mailname into name and mail into the fields, and a friends fragment sets
     * isFriend. The commit runs synchronously and is allowed after the state has been saved.
     */
    public void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        if (fragment instanceof MailPersonDetailFragment) {
            setUserInfo(orgId, mailname, phone, mail, mailname, "", "", "", "");
        }
        if (fragment instanceof NotColleagueIsFriendsFragment) {
            isFriend = true;
        }
        if (fragment instanceof NotColleagueNotFriendsFragment) {
            fragmentManager.beginTransaction().replace(R.id.vhl_content, fragment).commitNowAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.vhl_content, fragment).commitNowAllowingStateLoss();
        }
    }


    /**
     * Builds the menu from the current state. Taps are dispatched by comparing the tapped item's
     * title with resource strings, and the index comes from the view tag, so the tag must match
     * list order.
     */
    private void showMorePop(View view) {
        final List<TopRightPopupView.MenuIcon> list = new ArrayList<TopRightPopupView.MenuIcon>();
        list.add(new TopRightPopupView.MenuIcon("", getString(R.string.save_number)));

        // Frequent-contact items are omitted for cloud contacts, share-only persons, and
        // non-colleagues opened from contacts.
        if (!isCloudContactView && !isOnlyshare && isShowTopContacts) {
            if (ServiceManager.getInstance().getFrequentContactsManager().isFrequent(uid)) {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.frequent_remove_contacts)));
            } else {
                list.add(new TopRightPopupView.MenuIcon("", getString(R.string.frequent_set_contacts)));
            }
        }

        if (isCloudContactView) {
            list.add(new TopRightPopupView.MenuIcon("", getString(R.string.delete)));
        }

        final TopRightPopupView popupView = new TopRightPopupView(this, list);
        popupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                popupView.hidePopWindow();
                int pos = (int) v.getTag();
                String title = list.get(pos).text;
                if (title.equals(getString(R.string.cancel_especially))) {
                    header.delEspecially(uid);
                } else if (title.equals(getString(R.string.set_especially))) {
                    DataClick.onEvent(EventConstant.person_detail_set_focus_click);
                    header.addEspecially(uid, name);
                } else if (title.equals(getString(R.string.send_card))) {
                    // 发送名片不做处理
                } else if (title.equals(getString(R.string.save_number))) {
                    saveNumber();
                } else if (title.equals(getString(R.string.frequent_remove_contacts))) {
                    // handleFav is passed true for removal and false for adding, which is the
                    // opposite of followUser's flag.
                    PersonDetailUtils.handleFav(v.getContext(), true, uid, name);
                } else if (title.equals(getString(R.string.frequent_set_contacts))) {
                    DataClick.onEvent(EventConstant.person_detail_set_common_click);
                    PersonDetailUtils.handleFav(v.getContext(), false, uid, name);
                } else if (title.equals(getString(R.string.delete))) {
                    deleteClound();
                }
            }
        });
        popupView.showPopWindow(view, this);

    }

    /**
     * Only reachable for cloud contacts, where cloudContactVo is set. The result is handled in
     * CloudContactDeleteObserver.
     */
    private void deleteClound() {
        // The observer never hides this dialog; it either finishes the activity on success or
        // toasts on error.
        showProgressDialog();
        List<Long> cids = new ArrayList<>();
        cids.add(cloudContactVo.contactId);

        // Adding the subscription to mCompositeSubscription ties the request to the activity's
        // subscriptions.
        mCompositeSubscription.add((Disposable) ServiceManager.getInstance().getContactRelativeManager().delCloundContacts(cids)
                .subscribeWith(new CloudContactDeleteObserver(this)));
    }

    /**
     * Uses three sources in turn: the cloud contact; colleague rows, saved only when the account
     * may show this person's phone in orgId and otherwise refused with a toast; or the plain name,
     * phone and mail fields.
     */
    private void saveNumber() {
        DataClick.onEvent(EventConstant.savetophone_click);
        if (isCloudContactView) {
            PersonDetailUtils.saveNumber(this, cloudContactVo);
        } else if (CollectionsUtil.isNotEmpty(selectUserVoData)) {
            if (AccountManager.getInstance().isShowPhone(orgId, uid)) {
                PersonDetailUtils.saveNumber(this, selectUserVoData);
            } else {
                toast(R.string.save_hide_phone_error);
            }
        } else {
            PersonDetailUtils.saveNumber(this, name, phone, mail);
        }
    }

    /**
     * Merge rules: orgId is taken only while the current value is 0 or less and the new one is
     * positive. name, mailname and uid are replaced only by non-empty values. phone and mail are
     * always replaced, or blanked when hideFields lists them. For example, hideFields ["hidemail"]
     * keeps the phone and sets mail to "". The three virtual and personal numbers are always
     * overwritten.
     */
    private void setUserInfo(long orgId, String name, String phone, String mail, String mailname, String uid, String
            virtualCode, String virtualCellPhone, String personalCellPhone) {
        if (this.orgId <= 0 && orgId > 0) {
            this.orgId = orgId;
        }
        if (!StringUtils.isNull(name)) {
            this.name = name;
        }
        //判断手机号或者邮箱是否隐藏
        if (CollectionsUtil.isNotEmpty(hideFields)) {
            if (!hideFields.contains("hideworkcellphone")) {
                this.phone = phone;
            } else {
                this.phone = "";
            }
            if (!hideFields.contains("hidemail")) {
                this.mail = mail;
            } else {
                this.mail = "";
            }
        } else {
            this.phone = phone;
            this.mail = mail;
        }
        if (!StringUtils.isNull(mailname)) {
            this.mailname = mailname;
        }
        if (!StringUtils.isNull(uid)) {
            this.uid = uid;
        }
        this.virtualCellPhone = virtualCellPhone;
        this.virtualCode = virtualCode;
        this.personalCellPhone = personalCellPhone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the shown fragment before handling the organization choice
        // here.
        if (currentFragment != null) {
            invokeOnActivityResult(currentFragment, requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002 && data != null) {
            long oid = data.getLongExtra("select_org_id", 0);
            // A missing select_org_id extra reads as 0, so with a non-zero orgId it calls
            // setPageSelect(0), which falls back to the first organization.
            if (orgId != oid) {
                setPageSelect(oid);
            }
        }
    }

    /**
     * Called after the hide fields are known. It shows the content, copies the rows, and applies
     * the first row through setUserInfo so that hidden phone and mail are blanked before the
     * header is set. It then shows NewSinFragment for all organizations. The edit button is shown
     * for local data when permission 3 is held in the row's department, decided by buildEditBtn
     * for other local data, and hidden for network data.
     */
    private void buildColleagueView(List<UserVo> userVos, PersonOrgInfo personOrgInfo, ArrayList<String> hideFields,
                                    TreeMap<String, String> mapDisplayField) {
        rootLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        selectUserVoData.clear();
        selectUserVoData.addAll(userVos);

        if (!CollectionsUtil.isEmpty(selectUserVoData)) {
            UserVo vo = selectUserVoData.get(0);
            checkHasInstall(vo.uid, vo.mobile);
            setUserInfo(selectUserVoData.get(0).orgId, selectUserVoData.get(0).name, selectUserVoData.get(0).mobile,
                    selectUserVoData.get(0).email, "",
                    "" + selectUserVoData.get(0).uid, selectUserVoData.get(0).virtualCode,
                    selectUserVoData.get(0)
                            .virtualCellPhone, selectUserVoData.get(0).personalCellPhone);
            header.setData(this, orgId, uid, phone, name, virtualCode, virtualCellPhone, personalCellPhone);
        }
        ArrayList<String> orgList = new ArrayList<>();
        for (PersonOrgInfo info : personOrgInfos) {
            orgList.add(String.valueOf(info.getOrgId()));
        }

        newSinFragment = NewSinFragment.getNewInstance(personOrgInfos, false, orgId, uid);
        replaceFragment(newSinFragment);

        if (personOrgInfo.isLocalData()) {
            if (AccountManager.getInstance().havePermission(3L, selectUserVoData.get(0)
                    .orgId, selectUserVoData.get(0).departmentId)) {
                editBtn.setVisibility(View.VISIBLE);
            } else {
                buildEditBtn();
            }
        } else {
            editBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Switches to another organization and reloads its rows. An unknown id falls back to the first
     * organization while orgId keeps the requested value, and personOrgInfos must be non-empty.
     */
    public void setPageSelect(long orgId) {
        this.orgId = orgId;
        currentOrgInfo = orgInfoMap.get(orgId);
        if (currentOrgInfo == null) {
            currentOrgInfo = personOrgInfos.get(0);
        }
        queryUserData(currentOrgInfo);
    }

    /**
     * Hides editing when there is no uid, in personal mode, or when the organization disallows
     * modifyInfo. Otherwise it collects the departments where canEdit returns 0, 1, 3 or 5 for the
     * current user, and shows the button only if at least one is collected.
     */
    private void buildEditBtn() {
        OrganizationVo vo = AccountManager.getInstance().getOrganization(orgId);
        if (TextUtils.isEmpty(uid) || OpenHelper.getInstance().isPersonal() || (vo != null &&
                !vo.modifyInfo)) {
            editBtn.setVisibility(View.GONE);
        } else {
            editDepartMap = new HashMap<>();
            int type = -1;
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(orgId,
                    Long.valueOf(uid));
            if (CollectionsUtil.isNotEmpty(userVos)) {
                for (UserVo userVo : userVos) {
                    // Once canEdit returns 0 or 5, it is not asked again, and the remaining rows
                    // reuse that result. For example, rows A and B with A giving 5 add both; A
                    // giving 1 makes B be checked on its own.
                    if (type != 0 && 5 != type) {
                        type = AccountManager.getInstance().canEdit(orgId, userVo.departmentId, AccountManager
                                .getInstance().getUserId());
                    }
                    if (5 == type || type == 0 || 1 == type || 3 == type) {
                        // A row without a department name is recorded under key 0 with the
                        // organization's name.
                        if (StringUtils.isNull(userVo.departName)) {
                            editDepartMap.put(0l, AccountManager.getInstance().getOrgNameByOid(orgId));
                        } else {
                            editDepartMap.put(userVo.departmentId, userVo.departName);
                        }
                    }
                }
            } else {
                // With no rows for this uid, it checks organization-level editing through
                // department 0.
                int ctype = AccountManager.getInstance().canEdit(orgId, 0, AccountManager
                        .getInstance().getUserId());
                if (5 == ctype || ctype == 0 || 1 == ctype || 3 == ctype) {
                    editDepartMap.put(0l, AccountManager.getInstance().getOrgNameByOid(orgId));
                }
            }
            if (editDepartMap == null || editDepartMap.isEmpty()) {
                editBtn.setVisibility(View.GONE);
            } else {
                editBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public void selectOrg() {
        // The picker opens only for two or more organizations; the choice returns through
        // onActivityResult as select_org_id.
        if (CollectionsUtil.isNotEmpty(personOrgInfos)) {
            if (personOrgInfos.size() > 1) {
                PersonSelectOrgActivity.startActivity(PersonDetailActivity.this, orgId, personOrgInfos);
            }
        }
    }

    public void showDialog(long id) {
    }

    //获取需要隐藏的字段
    private void getUserHideFields(List<UserVo> userVos, TreeMap<String, String> mapDisplayField) {

        mCompositeSubscription.add(ServiceManager.getInstance().getContactManager().getUserHideFields(uid)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        hideFields = new ArrayList<>();
                        //默认先全部隐藏
                        hideFields.add("hideworkcellphone");
                        hideFields.add("hidemail");
                        hideFields.add("hidedept");
                    }
                }).doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        buildColleagueView(userVos, currentOrgInfo, hideFields, mapDisplayField);
                        setHeaderView(2);
                    }
                }).subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(ArrayList<String> strings) throws Exception {
                        hideFields = strings;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleCommon(throwable, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer code, String msg) {
                                // Shows the error message followed by its code.
                                toast(msg + " " + code);
                            }
                        });
                    }
                }));
    }

    /**
     * Shows the loading view and resets both organization lists at subscribe time. On success it
     * adds the database organizations and loads the user's default organization ids. Errors are
     * ignored, and doFinally starts getNetData either way, so the network step always sees the
     * local entries first.
     */
    private void getLocalData() {
        rootLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        mCompositeSubscription.add(DatabaseManager.getInstance().getContactManager().queryOrgInfo(uid, phone)
                .compose(TransformUtils.schedule())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        personOrgInfos.clear();
                        myOrgIds.clear();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getNetData();
                    }
                })
                .subscribe(new Consumer<List<PersonOrgInfo>>() {
                    @Override
                    public void accept(@NonNull List<PersonOrgInfo> personOrgInfos1) throws Exception {
                        if (CollectionsUtil.isNotEmpty(personOrgInfos1)) {
                            personOrgInfos.addAll(personOrgInfos1);
                        }
                        myOrgIds = DatabaseManager.getInstance().getContactManager().queryDefOrgIds();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Appends organizations returned by the network, skipping any already in the list according to
     * contains. doFinally calls initView after success or error, so a failed request still shows
     * the local result.
     */
    private void getNetData() {
        mCompositeSubscription.add(ContactClientWrapper.getInstance().getUserOrgs(uid)
                .compose(TransformUtils.schedule())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        initView();
                    }
                })
                .subscribe(new Consumer<ArrayList<OrgIdName>>() {
                    @Override
                    public void accept(@NonNull ArrayList<OrgIdName> orgIds) throws Exception {
                        if (CollectionsUtil.isNotEmpty(orgIds)) {
                            for (OrgIdName name : orgIds) {
                                PersonOrgInfo info = new PersonOrgInfo();
                                info.setOrgId(name.getOrgId());
                                info.setOrgName(name.getOrgName());
                                if (!personOrgInfos.contains(info)) {
                                    personOrgInfos.add(info);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Fills missing identity fields from the first database row found by the first non-empty key
     * in the order uid, phone, mail. The parameters shadow the fields, so the assignments use
     * this. orgId is taken from the row only while it is still 0.
     */
    private void queryBaseInfo(String uid, String phone, String mail) {
        if (!StringUtils.isNull(uid)) {
            List<UserVo> list = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(uid));
            if (!CollectionsUtil.isEmpty(list)) {
                UserVo vo = list.get(0);
                this.phone = vo.getMobile();
                this.name = vo.getName();
                if (this.orgId == 0) {
                    this.orgId = vo.getOrgId();
                }
            }
        } else if (!StringUtils.isNull(phone)) {
            List<UserVo> list = DatabaseManager.getInstance().getContactManager().queryUsersByMobile(phone);
            if (CollectionsUtil.isNotEmpty(list)) {
                UserVo vo = list.get(0);
                this.uid = vo.getUid();
                this.name = vo.getName();
                if (this.orgId == 0) {
                    this.orgId = vo.getOrgId();
                }
            }
        } else if (!StringUtils.isNull(mail)) {
            UserVo userVo = DatabaseManager.getInstance().getContactManager().getUserByMail(mail);
            if (userVo != null) {
                this.uid = userVo.getUid();
                this.phone = userVo.getMobile();
                this.name = userVo.getName();
                if (this.orgId == 0) {
                    this.orgId = userVo.getOrgId();
                }
            }
        }
    }

    /**
     * Local organizations read rows for this org and uid from the database and replace each row's
     * departName with the full department name. Other organizations ask the network for user info
     * with upper departments. Either result continues to getMapDisplayField, and an error shows
     * the non-colleague view.
     */
    private void queryUserData(PersonOrgInfo info) {
        Observable<List<UserVo>> observable = null;

        if (info.isLocalData()) {
            // Observable.just evaluates its argument immediately, so this query runs on the
            // calling thread before any scheduling applies.
            observable = Observable.just(DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid
                    (info.getOrgId(), Long.valueOf(uid)))
                    .map(new Function<List<UserVo>, List<UserVo>>() {
                        @Override
                        public List<UserVo> apply(@NonNull List<UserVo> userVos) throws Exception {
                            if (CollectionsUtil.isNotEmpty(userVos)) {
                                for (UserVo userVo : userVos) {
                                    userVo.departName = DatabaseManager.getInstance().getContactManager()
                                            .getFullDepartmentName(userVo.orgId, userVo.departmentId);
                                }
                            }
                            return userVos;
                        }
                    });
        } else {
            observable = ServiceManager.getInstance().getContactManager().getUserInfoAndUpperDept(info.getOrgId(),
                    uid).map(users -> (List<UserVo>) users);
        }

        observable.compose(TransformUtils.schedule())
                .subscribe(new Consumer<List<UserVo>>() {
                    @Override
                    public void accept(List<UserVo> userVos) throws Exception {
                        getMapDisplayField(userVos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        notColleagueView();
                    }
                });
    }


    /**
     * Fetches the display-field map and always continues to getUserHideFields, passing null for
     * the map when the request fails.
     */
    private void getMapDisplayField(List<UserVo> userVos) {
        mCompositeSubscription.add(ContactClientWrapper.getInstance().getMapDisplayField()
                .compose(TransformUtils.schedule())
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<TreeMap<String, String>>() {
                    @Override
                    public void accept(@NonNull TreeMap<String, String> stringStringTreeMap) throws Exception {
                        getUserHideFields(userVos, stringStringTreeMap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getUserHideFields(userVos, null);
                    }
                }));
    }


    /**
     * The header receives the caller's flag unchanged. The more layout also needs the person to
     * share at least one organization with myOrgIds: for example, person organizations [3, 9] and
     * mine [4] hide it even when true is passed. With no person organizations, the flag alone
     * decides.
     */
    public void setCardVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (header != null) {
            header.setVisible(isVisible);
        }
        if (!personOrgInfos.isEmpty()) {
            List<Long> orgIds = new ArrayList<>();
            for (PersonOrgInfo info : personOrgInfos) {
                orgIds.add(info.getOrgId());
            }
            if (Collections.disjoint(orgIds, myOrgIds)) {
                isVisible = false;
            }
        }

        if (moreLayout != null) {
            moreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void getEnableStatusUidList() {
        // A mail-only or phone-only launch has no uid whose status could be asked for.
        if (StringUtils.isNull(uid)) {
            return;
        }
        ArrayList<Long> uidList = new ArrayList<>();
        uidList.add(Long.parseLong(uid));
        // The tip view starts hidden in initcommonView and is shown only when the returned list
        // lacks this uid; for example, a reply of [5, 8] for uid 7 shows it.
        ServiceManager.getInstance().getBaasOrgManager().getEnableStatusUidList(uidList)
                .compose(TransformUtils.schedule())
                .subscribe(new Observer<ArrayList<Long>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registering the disposable here lets the activity's subscription
                        // container cancel this request.
                        mCompositeSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Long> enableStatusUidList) {
                        boolean find = false;
                        for (long l : enableStatusUidList) {
                            if (l == uidList.get(0)) {
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            mTipView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The toast shows the error code taken from the AceException.
                        ToastUtil.show(PersonDetailActivity.this, "EnableStatusUidList:" + ((AceException) throwable)
                                .getCode());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkHasInstall(long uid, String mobile) {

    }
}
