package com.belrebex.qoffice.biz.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.MyNotificationManager;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.share.WeixinManager;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.common.BannerDialogActivity;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.TransparentWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventCustomize;
import com.belrebex.core.eventbus.EventFinishMain;
import com.belrebex.core.eventbus.EventMobileBenefit;
import com.belrebex.core.eventbus.EventOpenPortalDrawer;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventSelectPortal;
import com.belrebex.core.eventbus.EventShowAd;
import com.belrebex.core.eventbus.EventShowBida;
import com.belrebex.core.eventbus.EventShowChangePhone;
import com.belrebex.core.eventbus.EventUpdateContacts;
import com.belrebex.core.eventbus.EventUpdateContactsList;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.LogoutDialog;
import com.belrebex.core.widget.dialog.TipDialog;
import com.belrebex.core.widget.dialog.UpdateDialog;
import com.belrebex.filestorage.FileSecretSrvApiWrapper;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.MainMiniFragment;
import com.belrebex.miniapp.MiniAppActivity;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.ScreenShotActivity;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.admin.data.AdminManager;
import com.belrebex.qoffice.biz.advert.AdDialogActivity;
import com.belrebex.qoffice.biz.advert.data.AdvertManager;
import com.belrebex.qoffice.biz.advert.data.model.Customize;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.orgstruct.BaseOrgStructFtagment;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.friends.NewFriendsActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.function.data.FunctionManager;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalMenuAdapter;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.GroupEnterInfoListActivity;
import com.belrebex.qoffice.biz.im.StrongRemindActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.ContactsTab;
import com.belrebex.qoffice.biz.main.fragment.DrawerMyFragment;
import com.belrebex.qoffice.biz.main.fragment.MessageFragment;
import com.belrebex.qoffice.biz.main.ui.MainPresenter;
import com.belrebex.qoffice.biz.main.ui.MainView;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockUtil;
import com.belrebex.qoffice.biz.setting.handlock.verify.util.LogUtils;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.DialogActivity;
import com.belrebex.router.service.BusinessCallService;
import com.belrebex.router.service.MailManagerService;
import com.tencent.bugly.crashreport.CrashReport;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MainActivity extends ScreenShotActivity<MainPresenter> implements MainView, View.OnClickListener, BaseOrgStructFtagment.OnFragmentInteractionListener {

    public static final String TAB_MESSAGE = "message";
    public static final String TAB_AGENDA = "agenda";
    public static final String TAB_WORK = "work";
    public static final String TAB_CONTACTS = "contacts";
    public static final String TAB_SERVICE = "service";
    public static final String USER_BANNER_UUID = "user_banner_";
    public static final int REQUEST_CODE_CROP = 4997;
    public static final int OVERLAY_PERMISSION_REQ_CODE = 1234;

    public static final String KEY_LAUNCH = "launch_type";
    public static final int LAUNCH_TYPE_MAIN = 5;
    public static final int LAUNCH_TYPE_CHAT = 1;
    public static final int LAUNCH_TYPE_CHAT_SINGLE = 3;
    public static final int LAUNCH_TYPE_SCHEDULE = 4;
    public static final int LAUNCH_TYPE_ROLODEX_SUCCESS = 9;
    public static final int LAUNCH_TYPE_ROLODEX_FAIL = 10;
    public static final int LAUNCH_TYPE_MAIL = 12;
    public static final int LAUNCH_TYPE_NEWFRIEND = 13;
    public static final int LAUNCH_TYPE_GROUPJOIN = 14;
    
    public static final int DEFTABPOSITION = 2;

    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    View[] tabViewArray;
    @BindView(R.id.tab_message)
    View mMessageView;
    @BindView(R.id.tab_agenda)
    View mAgendaView;
    @BindView(R.id.tab_work)
    View mWorkView;
    @BindView(R.id.tab_contacts)
    View mContactsView;
    @BindView(R.id.tab_service)
    View mServiceView;

    @BindView(R.id.tab_message_icon)
    SimpleDraweeView tabMessageIcon;
    @BindView(R.id.tab_agenda_icon)
    SimpleDraweeView tabAgendaIcon;
    @BindView(R.id.tab_work_icon)
    SimpleDraweeView tabWorkIcon;
    @BindView(R.id.tab_contacts_icon)
    SimpleDraweeView tabContactsIcon;
    @BindView(R.id.tab_service_icon)
    SimpleDraweeView tabServiceIcon;

    @BindView(R.id.tab_message_tv)
    TextView tabMessageTv;
    @BindView(R.id.tab_agenda_tv)
    TextView tabAgendaTv;
    @BindView(R.id.tab_work_tv)
    TextView tabWorkTv;
    @BindView(R.id.tab_contact_tv)
    TextView tabContactTv;
    @BindView(R.id.tab_service_tv)
    TextView tabServiceTv;

    TextView[] tabTitleArray;
    String[] tabTagArray;

    @BindView(R.id.tab_agenda_num)
    TextView tabAgendaNum;

    @BindView(R.id.tab_message_dot)
    TextView tabMessageDot;
    @BindView(R.id.tab_agenda_dot)
    TextView tabAgendaDot;
    @BindView(R.id.tab_work_dot)
    TextView tabWorkDot;
    @BindView(R.id.tab_contacts_dot)
    TextView tabContactsDot;
    @BindView(R.id.tab_service_dot)
    TextView tabServiceDot;


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.left_drawer)
    LinearLayout mLeftDrawer;
    @BindView(R.id.drawer_container)
    FrameLayout mDrawerContainer;
    @BindView(R.id.drawer_recyclerview)
    RecyclerView mDrawerRecyclerView;
    @BindView(R.id.drawer_title)
    TextView mDrawerTitle;
    PortalMenuAdapter mPortalMenuAdapter;

    List<AppMenuVo> appMenuList = new ArrayList<>();
    private String mCurrentTab = "";

    private boolean brandBar;
    private CommonDialog dialog;
    private UpdateDialog updateDialog;
    private final List<MessageVo> mBidaList = new ArrayList<>();
    private final Map<Long, Integer> mBidaTypeMap = new HashMap<>();
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }


    public static void startActivity(Context context, boolean isLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);

    }

    public static void startActivity(Context context, int workbench) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("workbench", workbench);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setTransparent(getWindow());
        super.onCreate(savedInstanceState);
        // Without a login session, the activity hands off to login and stops before any views or
        // services are set up.
        if (!AccountManager.getInstance().isLogin()) {
            AccountManager.getInstance().logout(false);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        CrashReport.setUserId(YbApplication.getInstance(),
                TextUtils.isEmpty(AccountManager.getInstance().getPhone())? AccountManager.getInstance().getUserId():
                AccountManager.getInstance().getPhone());

        MiniSdk.initFloatView(this);
        tabTagArray = new String[]{TAB_MESSAGE, TAB_AGENDA, TAB_WORK, TAB_CONTACTS, TAB_SERVICE};
        tabViewArray = new View[]{mMessageView, mAgendaView, mWorkView, mContactsView, mServiceView};
        tabTitleArray = new TextView[]{tabMessageTv, tabAgendaTv, tabWorkTv, tabContactTv, tabServiceTv};
        tabDotArray = new TextView[]{tabMessageDot, tabAgendaDot, tabWorkDot, tabContactsDot, tabServiceDot};
        // lockTime is reset here, and set to 0 again in onDestroy.
        lockTime = -1;
        if (getIntent().getBooleanExtra("isLogin", false)) {
            ServiceManager.getInstance().getContactManager().syncContacts(false, new com.belrebex.component.thread.task.Callback() {
                @Override
                public void onAfterCall() {
                    super.onAfterCall();
                }
            });
            // Right after login, gesture lock setup is offered when locking is enabled and the
            // gesture preference is on. The preference defaults to true.
            if (CommonUtils.openLock(this)&&SharePrefsManager.getInstance().getBoolean("OpenGesture",true)) {
                LockSetupActivity.startActivity(this,"login");
            }
        } else {
            if (CommonUtils.openLock(this)) {
                boolean isopenGesture = SharePrefsManager.getInstance().getBoolean("OpenGesture",true);
                boolean isSupportFingerPrint = LockUtil.isSupportFingerPrint(this);
                boolean isOpenFingerPrint = SharePrefsManager.getInstance().getBoolean("frint",
                        false);
                // Locking is required but neither gesture nor fingerprint unlock is enabled. The
                // user is forced to log in again through a non-cancelable dialog.
                if (!isopenGesture && !(isSupportFingerPrint
                        && isOpenFingerPrint)) {
                    final AlertDialog.Builder alterDialog = new AlertDialog.Builder(this).setMessage("由于您未设置手势密码锁屏，为保护账户安全，请输入用户密码重新登录，" +
                            "建议您在登录后按提示设置锁屏手势密码").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.e("yyyy","main");
                            AccountManager.getInstance().logout(false);
                            MainActivity.this.finish();
                            LoginActivity.startActivity(MainActivity.this);
                        }
                    });
                    alterDialog.setCancelable(false);
                    alterDialog.create().show();
                } else {
                    LogUtils.e("yyyy","gesture");
                    new DefaultUriRequest(this, "/app/lockActivity").start();
                }
            }
        }
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);


        // The cached menu tree is loaded so that tabs can be built before the presenter returns a
        // fresh one through onGetPortalTree.
        appMenuList = (List<AppMenuVo>) SharePrefsManager.getInstance().getBean("portal_tree_vo_list", new TypeToken<List<AppMenuVo>>() {
        }.getType());
        initView(false);
        showBannerDialog();

        MailManagerService service = Router.getService(MailManagerService.class, "mail");
        if (service != null) {
            if (service.getLoaclAccountSize() > 0) {
                service.startService(this);
            }
        }




        ServiceManager.getInstance().init(AccountManager.getInstance().getUserId());
        asyncInit();
        initMessageCount();
        checkIsInMeeting();

        Handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                MiniSdk.openIndeskMiniApp(MainActivity.this, null);
            }
        }, 600);



        // On Android O and later, push handling is delayed 500 ms. On older versions it runs at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Handlers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFromPush(getIntent());
                }
            }, 500);
        } else {
            startFromPush(getIntent());
        }

        showChangePhoneDialog();

    }


    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter(this);
    }



    @Override
    public void onGetPortalTree(List<AppMenuVo> mennuList) {
        if (isFinished()) {
            return;
        }
        // Both the fetched and the cached menu lists are empty, so there are no tabs to show. The
        // user is logged out and sent to login.
        if (CollectionsUtil.isEmpty(mennuList)&&CollectionsUtil.isEmpty(appMenuList)) {
            toast("首页导航配置为空！"
                    +"\n单位名称："+AccountManager.getInstance().getCurrentOrgName()
                    +"\n单位id："+AccountManager.getInstance().getCurrentOrgId());
            AccountManager.getInstance().logout(new DefaultCallback(this) {
                @Override
                protected void onDataSuccess(Object o) {
                    hideProgressDialog();
                    AccountManager.getInstance().logout(false);
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onException(int error, String errorMsg) {
                    super.onException(error, errorMsg);
                    hideProgressDialog();
                }
            });
            return;
        } else {
            // When the fetched menu is unchanged, the tabs are not rebuilt.
            if (CollectionsUtil.equals(mennuList,appMenuList)) {
                return;
            }
            // An empty fetched list never replaces a non-empty cached one.
            if (CollectionsUtil.isEmpty(mennuList)&&CollectionsUtil.isNotEmpty(appMenuList)) {
                return;
            }
            if (CollectionsUtil.isNotEmpty(mennuList)) {
                appMenuList = mennuList;
            }
            // Rebuilding tabs is only done while this activity is visible. Otherwise it is
            // deferred until onResume sees delayInit.
            if (isResume&&CommonUtils.isForeground(this, MainActivity.class.getName())){
                initView(true);
            }else{
                delayInit = true;
            }
        }
    }

    public void onEventMainThread(EventOpenPortalDrawer event) {
        List<AppMenuVo> list = event.getList();
        if (event.getType() == 1) {
           mDrawerContainer.setVisibility(View.VISIBLE);
           mDrawerTitle.setVisibility(View.GONE);
           mDrawerRecyclerView.setVisibility(View.GONE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.drawer_container, new DrawerMyFragment());
            ft.commit();
            switchDrawer(true);
        } else {
            if (CollectionsUtil.isNotEmpty(list)) {
                mDrawerContainer.setVisibility(View.GONE);
                mDrawerTitle.setVisibility(View.VISIBLE);
                mDrawerRecyclerView.setVisibility(View.VISIBLE);
                mPortalMenuAdapter = new PortalMenuAdapter(this, list, event.getOriginPortalId());
                mDrawerRecyclerView.setAdapter(mPortalMenuAdapter);
                switchDrawer(true);
            }
        }
    }


    public void onEventMainThread(EventSelectPortal event) {
        if (event.isDataChange() && mDrawerRecyclerView.getAdapter() != null) {
            mDrawerRecyclerView.getAdapter().notifyDataSetChanged();
        }
        switchDrawer(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        if (intent.getBooleanExtra("isLogout", false)) {
            if (intent.getBooleanExtra("isFinish", false)) {
                finish();
                return;
            }

            final String errorMsg = intent.getStringExtra("errorMsg");
            if (TextUtils.isEmpty(errorMsg)) {

                String fromWhere = intent.getStringExtra("fromWhere");
                String phone = intent.getStringExtra("phone");
                if (TextUtils.isEmpty(fromWhere) || TextUtils.isEmpty(phone)) {
                    LoginActivity.startActivity(this);
                } else {
                    LoginActivity.startActivity(this, fromWhere,phone);
                }

                finish();

            } else {
                LogoutDialog logoutDialog = new LogoutDialog(this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("errorMsg", errorMsg);
                        startActivity(intent);
                        finish();
                    }
                });
                TextView view = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
                String errorMessage = intent.getStringExtra("errorMsg");
                // This branch is reached only when errorMsg is non-empty. A message that names
                // another device is replaced with a localized text that includes the current time.
                if (errorMessage.contains(getResources().getString(R.string.other_device))) {
                    view.setText(getResources().getString(R.string.your_device_in) + "\n" + TimeUtils.formateNowTime() + getResources().getString(R.string.advice_relogin));
                } else {
                    view.setText(intent.getStringExtra("errorMsg"));
                }
                logoutDialog.setView(view);
                logoutDialog.setCancelable(false);
                logoutDialog.show();
            }


        } else {
            if (intent.getBooleanExtra("app_in_desk", false)) {

                if (!AccountManager.getInstance().isLogin()) {
                    AccountManager.getInstance().logout(false);
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                    finish();
                    return;
                }
                MiniSdk.openIndeskMiniApp(this, intent);
            } else {
                // An appId extra means a mini app page should open on the work tab. Without one,
                // the "workbench" extra or the push launch type decides the navigation.
                int appId = intent.getIntExtra("appId", -1);
                if (appId == -1) {
                    int type = intent.getIntExtra("workbench", -1);
                    if (type > -1) {
                        if (CollectionsUtil.isNotEmpty(appMenuList)) {
                            int indx = 0;
                            for (int i = 0; i < appMenuList.size(); i++) {
                                if (appMenuList.get(i).getFragment() == SdContainerFragment.class) {
                                    indx = i;
                                    break;
                                }
                            }
                            clickIndex(indx);
                        } else {
                            youbanClick(type);
                        }
                    } else {
                        startFromPush(intent);
                    }
                } else {
                    workClick();
                    String url = intent.getStringExtra("relativeUrl");
                    if (!TextUtils.isEmpty(url)) {
                        String params = intent.getStringExtra("param");
                        long orgId = AccountManager.getInstance().getCurrentOrgId();
                        FunctionEntity func = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(appId, orgId);
                        // If the function is not in the local DB for the current org, nothing
                        // opens beyond switching to the work tab.
                        if (func == null) {
                            return;
                        }
                        FunctionDetail functionDetail = FunctionMapper.INSTANCE.dbToVo(func);
                        MiniAppActivity.startActivity(this, functionDetail.getAppId(), functionDetail.getAppName(), functionDetail.getIconUrl(),
                                functionDetail.getSmallApp(), null, false,
                                url, params, false, false, "");
                    }
                }
            }
        }
    }

    private void startFromPush(Intent intent) {
        int launchType = intent.getIntExtra(KEY_LAUNCH, 0);
        switch (launchType) {
            case LAUNCH_TYPE_MAIN:
                if (CollectionsUtil.isNotEmpty(appMenuList)) {
                    int indx = 0;
                    for (int i = 0; i < appMenuList.size(); i++) {
                        if (appMenuList.get(i).getFragment() == MessageFragment.class) {
                            indx = i;
                            break;
                        }
                    }

                    clickIndex(indx);
                } else {
                    messageClick(false);
                }
                break;
            case LAUNCH_TYPE_CHAT:
                String chat = intent.getStringExtra("cid");
                int type = intent.getIntExtra("type", 0);
                String chatname = intent.getStringExtra("chatname");

                if (intent.getBooleanExtra("jump", false)) {
                    final String action = intent.getStringExtra("action");
                    if (!TextUtils.isEmpty(action)) {
                        DataClick.onEvent(EventConstant.Push_pull);
                        CommonRedirectActivity.startActivity(this, action);
                        return;
                    }
                }
                // For chat "10107", a non-empty action is redirected instead of opening the chat.
                // Note that chat is read from the "cid" extra, and if that extra is missing this
                // call throws NullPointerException.
                if (chat.equals("10107")) {
                    final String action = intent.getStringExtra("action");
                    if (!TextUtils.isEmpty(action)) {
                        CommonRedirectActivity.startActivity(this, action);
                        return;
                    }
                }

                ChatDetailActivity.startActivity(this, chat, chatname, type);
                break;
            case LAUNCH_TYPE_SCHEDULE:
                break;
            case LAUNCH_TYPE_ROLODEX_SUCCESS:
                //打开名片夹
                RolodexMainActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), 0);
                break;
            case LAUNCH_TYPE_ROLODEX_FAIL:
                break;
            case LAUNCH_TYPE_MAIL:
                new DefaultUriRequest(this, "/mail/mailWaitSendListActivity")
                        .putExtra("isRouter", true)
                        .start();
                break;
            case LAUNCH_TYPE_NEWFRIEND:
                NewFriendsActivity.startActivity(this);
                break;
            case LAUNCH_TYPE_GROUPJOIN:
                //入群申请
                GroupEnterInfoListActivity.startactivity(this);
                break;
        }
        // The launch type is cleared after handling so that the same intent does not trigger the
        // push navigation again.
        intent.putExtra(KEY_LAUNCH, 0);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView(boolean isChang) {
        // Tabs and all attached fragments are torn down before a rebuild, so the new menu's
        // fragments do not mix with the old ones. Tab 0 is selected first before the tabs are
        // cleared.
        if (mTabHost.getChildCount() > 0) {
            mTabHost.setCurrentTab(0);
            mTabHost.clearAllTabs();
            mTabHost.reset();
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (CollectionsUtil.isNotEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    // commitAllowingStateLoss is used so that removal does not throw if this runs
                    // after state was saved, for example when the rebuild is triggered from a
                    // callback.
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
        if (CollectionsUtil.isEmpty(appMenuList)) {
            return;
        }

        // At most five tabs exist in the layout. Menus beyond the fifth are dropped so that the
        // index-based tab arrays, which have length 5, are never overrun.
        while (appMenuList.size() > 5) {
            appMenuList.remove(5);
        }

        tabAgendaNum.setVisibility(View.GONE);
        int min = Math.min(tabTagArray.length, appMenuList.size());

        for (int i = 0; i < min; i++) {
            tabViewArray[i].setVisibility(View.VISIBLE);
            setTab(tabTagArray[i], appMenuList.get(i));
            tabTitleArray[i].setText(appMenuList.get(i).getMenuName());

            downloadMiniApp(appMenuList.get(i));
        }
        loadTabIcons();

        // The first menu with getDefaultIndex() == 1 becomes the default tab. If there is none,
        // index 0 is used.
        int defIndex = -1;
        for (int i = 0; i < min; i++) {
            if (appMenuList.get(i).getDefaultIndex() == 1) {
                defIndex = i;
                break;
            }
        }

        if (defIndex < 0) {
            defIndex = 0;
        }
        SharePrefsManager.getInstance().putInt("main_tab_index", defIndex);
        if (isChang) {
            // When the menu changes, the tab just before the default one is clicked first,
            // wrapping around the list. For example, with 5 menus and default 0, this clicks
            // (0+5-1)%5 = 4. That makes the current-tab guard in the click methods pass when
            // clickDefaultIndex then selects the real default, so the default tab is always
            // re-entered and redrawn.
            clickIndex((defIndex + appMenuList.size() - 1) % appMenuList.size());

        }
        
        clickDefaultIndex();

        if (min < 5) {
            for (int i = min; i < tabViewArray.length; i++) {
                tabViewArray[i].setVisibility(View.GONE);
            }
        }
        initMessageCount();
        setContactsTabDot();

        mMessageView.setOnClickListener(this);
        mAgendaView.setOnClickListener(this);
        mContactsView.setOnClickListener(this);
        mServiceView.setOnClickListener(this);
        mWorkView.setOnClickListener(this);

        mDrawerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer is locked closed and only opened in code by switchDrawer. The touch listener
        // consumes touches so they do not reach the views beneath the drawer.
        mLeftDrawer.setOnTouchListener((v, event) -> true);
    }


    private void downloadSmallApp(SmallAppInfo info) {
        downloadSmallApp(info, null);
    }

    private void downloadSmallApp(SmallAppInfo info, com.belrebex.base.core.Callback callback) {
        MiniAppDownloadManager.updateMiniApp(this, info, new DownloadMiniAppHelper.DownLoadMiniAppCallBack() {
            @Override
            public void showloadPrepare() {

            }

            @Override
            public void loadProgress(int progress, String msg, int isUp) {

            }

            @Override
            public void loadSuccess(boolean isInstalled, String smallAppParamVo, String smallAppId) {
                if (callback != null) {
                    callback.call();
                }
            }

            @Override
            public void unZipFailed() {
                if (callback != null) {
                    callback.call();
                }
            }

            @Override
            public void upDataTitle() {

            }

            @Override
            public void loadFailed() {
                if (callback != null) {
                    callback.call();
                }

            }

            @Override
            public void hideLoad() {

            }

            @Override
            public void shouldUpdate(boolean shouldUpdate) {

            }

            @Override
            public void netError() {
                if (callback != null) {
                    callback.call();
                }
            }

            @Override
            public void downloadFailed(int way, String msg) {
                ToastUtil.show(MainActivity.this, msg);
                if (callback != null) {
                    callback.call();
                }
            }
        });
    }

    private void clickDefaultIndex() {
        int index = SharePrefsManager.getInstance().getInt("main_tab_index");
        // The index comes from the value stored by initView, so it is always in range of
        // appMenuList when initView has just run. If appMenuList is empty, this get throws.
        LogUtil.e("tag","clickDefaultIndex index =  "+index+" "+appMenuList.get(index).getFragment());
        clickIndex(index);
    }

    private void clickIndex(int indx) {
        switch (indx) {
            case 0:
                messageClick(false);
                break;
            case 1:
                youbanClick(-1);
                break;
            case 2:
                workClick();
                break;
            case 3:
                contactsClick();
                break;
            case 4:
                serviceClick();
                break;
            default:
                workClick();
                break;
        }
    }

    private void setTab(String tabTag, AppMenuVo vo) {
        mTabHost.addTab(mTabHost.newTabSpec(tabTag).setIndicator(tabTag), vo.getFragment(), vo.getArgument());
    }


    public void loadTabIcons() {
        loadTabIcon().compose(TransformUtils.completablesSchedule()).subscribe(new Action() {
                                                                                           @Override
                                                                                           public void run() throws Exception {

                                                                                           }
                                                                                       }
                , Throwable::printStackTrace);
    }


    boolean delayInit;
    private Completable loadTabIcon() {
        return Completable.create(e -> {
            if (CollectionsUtil.isNotEmpty(appMenuList)) {
                for (AppMenuVo appMenuVo : appMenuList) {
                    if (!TextUtils.isEmpty(appMenuVo.getSelectedIcon())) {
                        FrescoUtils.downLoadImg(Uri.parse(appMenuVo.getSelectedIcon()), YbApplication.getInstance());
                    }
                    if (!TextUtils.isEmpty(appMenuVo.getUnSelectedIcon())) {
                        FrescoUtils.downLoadImg(Uri.parse(appMenuVo.getUnSelectedIcon()), YbApplication.getInstance());
                    }
                }
            }
            e.onComplete();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // A menu change that was deferred while paused is applied here. Otherwise the current tab
        // is re-entered to refresh its state.
        if (delayInit) {
            initView(true);
            delayInit = false;
        } else {
            setContactsTabDot();
            int tabIndx = mTabHost.getCurrentTab();
            switch (tabIndx) {
                case 0:
                    messageClick(false);
                    break;
                case 1:
                    youbanClick(-1);
                    break;
                case 2:
                    workClick();
                    break;
                case 3:
                    contactsClick();
                    break;
                case 4:
                    serviceClick();
                    break;
            }
        }
        try {
            MyNotificationManager.getInstance().cancelAll();
        } catch (Throwable throwable) {

        }
        initMessageCount();


        CommonUtils.setTransparent(getWindow());


        // After the system bars are reset, the fullscreen light status bar is reapplied 300 ms
        // later, unless a tab requested the brand bar.
        if (!brandBar) {
            Handlers.postDelayed(() -> {
                if (isFinished()) {
                    return;
                }
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }, 300);
        }
        if (updateDialog != null) {
            updateDialog.checkInstallSuccess();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }

        showBidaDialog();

    }

    private void initTab() {
        // A stored def_tab_position wins. Otherwise the org's server position is used as 1-based,
        // and 0 means the DEFTABPOSITION default.
        int position = SharePrefsManager.getInstance().getInt("def_tab_position", -1);
        if (position == -1) {
            position = SharePrefsManager.getInstance().getInt("server_tab_position" + "_" + AccountManager.getInstance().getCurrentOrgId(), 0);
            if (position != 0) {
                position = position - 1;
            } else {
                position = DEFTABPOSITION;
            }
        }
        switch (position) {
            case 0:
                messageClick(false);
                break;

            case 1:
                youbanClick(-1);
                break;

            case 2:
                workClick();
                break;

            case 3:
                contactsClick();
                break;
            case 4:
                serviceClick();
                break;
            default:
                workClick();
                break;
        }
    }

    private void iconSet() {
        if (mCurrentTab.equals(TAB_MESSAGE)) {
            setIcon(tabMessageIcon, R.drawable.ic_message_pressed, 0, true);
            setTextColor(tabMessageTv, 0, true);
        } else if (mCurrentTab.equals(TAB_AGENDA)) {
            setIcon(tabAgendaIcon, R.drawable.ic_schedule_pressed, 1, true);
            tabAgendaNum.setText(AppCommonUtils.getTodayNum());
            tabAgendaNum.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
            setTextColor(tabAgendaTv, 1, true);
        } else if (mCurrentTab.equals(TAB_WORK)) {
            setIcon(tabWorkIcon, R.drawable.ic_work_pressed, 2, true);
            setTextColor(tabWorkTv, 2, true);
        } else if (mCurrentTab.equals(TAB_CONTACTS)) {
            setIcon(tabContactsIcon, R.drawable.ic_contacts_pressed, 3, true);
            setTextColor(tabContactTv, 3, true);
        }else if (mCurrentTab.equals(TAB_SERVICE)) {
            setIcon(tabServiceIcon, R.drawable.ic_service_pressed, 4, true);
            setTextColor(tabServiceTv, 4, true);
        }
    }

    private void setIcon(SimpleDraweeView imageView, int resId, int defIndex, boolean isSelected) {
        String uri = "res://com.belrebex.baasioc.zhenjiang/" + resId;
        if (CollectionsUtil.isNotEmpty(appMenuList)&&appMenuList.size()>defIndex) {
            String tmpUri;
            if (isSelected) {
                tmpUri = appMenuList.get(defIndex).getSelectedIcon();
            } else {
                tmpUri = appMenuList.get(defIndex).getUnSelectedIcon();
            }
            // Only http(s) icon URLs from the menu replace the bundled drawable. Any other value
            // keeps the local resource.
            if (!TextUtils.isEmpty(tmpUri)&&tmpUri.startsWith("http")) {
                uri = IpReplaceUtils.replaceUrls(tmpUri);
            }            
        }
        try {
            imageView.setImageURI(uri);
        } catch (Exception e) {

        }
    }

    private void setTextColor(TextView imageView, int resId, int defIndex, boolean isSelected) {
        imageView.setTextColor(getResources().getColor(resId));
        if (CollectionsUtil.isNotEmpty(appMenuList)&&appMenuList.size()>defIndex) {
            String color;
            if (isSelected) {
                color = appMenuList.get(defIndex).getSelectedColor();
            } else {
                color = appMenuList.get(defIndex).getUnSelectedColor();
            }
            try {
                // A null or malformed color string is ignored, and the fallback color set above is
                // kept.
                imageView.setTextColor(Color.parseColor(color));
            } catch (Exception e) {

            }
        }
    }

    private void setTextColor(TextView imageView, int defIndex, boolean isSelected) {
        imageView.setTextColor(AppCommonUtils.getBrandColor(this));
        if (CollectionsUtil.isNotEmpty(appMenuList)&&appMenuList.size()>defIndex) {
            String color;
            if (isSelected) {
                color = appMenuList.get(defIndex).getSelectedColor();
            } else {
                color = appMenuList.get(defIndex).getUnSelectedColor();
            }
            try {
                imageView.setTextColor(Color.parseColor(color));
            } catch (Exception e) {

            }
        }
    }


    private void showBannerDialog() {
        final ArrayList<Customize> list = ServiceManager.getInstance().getCustomizeManager().queryPopupCustomizes();
        Customize customize = null;

        if (CollectionsUtil.isNotEmpty(list)) {
            for (Customize data : list) {
                // Only the first popup whose uuid has not yet been marked as shown is considered,
                // one per call.
                boolean isShow = SharePrefsManager.getCommonInstance().getBoolean(USER_BANNER_UUID + data.getUUid(), false);
                if (!isShow) {
                    customize = data;
                    break;
                }
            }
        }
        if (customize != null && isCanShowPop()) {
            if (customize.getType() == 2) {
                try {
                    Uri uri = Uri.parse(customize.getImgUrl());
                    final String mid = uri.getQueryParameter("mid");
                    final String eid = uri.getQueryParameter("eid");
                    if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(eid)) {
                        Event event = new Event("", mid, eid);
                        event.setFourth("1");
                        DataClick.onEvent(event);
                    }
                } catch (Exception e) {
                }



                showAd(customize.getImgUrl(), customize.getAction(), customize.getUUid());


            } else if (customize.getType() == 7) {
                final String url = customize.getAction();
                final String uuid = customize.getUUid();

                // Entries with an invalid or empty url are marked as shown so they are skipped on
                // later calls.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(uuid)) {
                    SharePrefsManager.getCommonInstance().putBoolean(USER_BANNER_UUID + uuid, true);
                    return;
                }
                boolean isUrl = true;
                try {
                    URL url2 = new URL(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    isUrl = false;
                }
                if (!isUrl) {
                    SharePrefsManager.getCommonInstance().putBoolean(USER_BANNER_UUID + uuid, true);
                    return;
                }

                try {
                    if (webView != null) {
                        webView.destroy();
                    }
                    webView = new WebView(YbApplication.getInstance());
                    webView.loadUrl(url);
                    webView.setWebViewClient(new NewWebViewClient(uuid));
                } catch (Exception e) {
                }

            }
        }
    }

    WebView webView;

    private void checkIsInMeeting() {
        BusinessCallService service = Router.getService(BusinessCallService.class, "businesscall");
        if (service != null)
            service.startFloatServiceRestart(this);
    }



    class NewWebViewClient extends WebViewClient {
        public String uuid;
        private boolean isError;

        public NewWebViewClient(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String newUrl) {
            super.onPageFinished(view, newUrl);
            // The popup page is shown only if it loaded without error, nothing else is covering
            // the screen, and the network is available. Only then is the banner marked as shown,
            // so a failed load is retried later.
            if (!isCanShowPop()|| isError || isFinished() || !NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                return;
            }

            TransparentWebViewActivity.startActivity(MainActivity.this, newUrl);
            SharePrefsManager.getCommonInstance().putBoolean(USER_BANNER_UUID + uuid, true);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            isError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with SSL errors are never loaded. The page then has no chance to be marked as
            // shown.
            handler.cancel();
        }
    }

    private boolean isCanShowPop() {
        if (CommonUtils.isForeground(this, BannerDialogActivity.class.getName()) ||
                CommonUtils.isForeground(this, TransparentWebViewActivity.class.getName())) {
            return false;
        }
        return true;
    }

    private void showAd(final String imgUrl, final String action, final String uuid) {
        ServiceManager.getInstance().getFileManager().download(imgUrl, FileUtils.getImageCachePath(this),  new DefaultCallback<String>(this) {
            @Override
            protected void onDataSuccess(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && isCanShowPop()) {
                        BannerDialogActivity.startActivity(MainActivity.this, action, filePath, imgUrl);
                    }
                }
                // The banner is marked as shown after a successful download even if the file is
                // missing or a popup is already in the foreground.
                SharePrefsManager.getCommonInstance().putBoolean(USER_BANNER_UUID + uuid, true);
            }

            @Override
            public void onException(int error, String errorMsg) {

            }
        });
    }

    private void messageClick(boolean isClick) {
        clickMessageMenu(0,isClick);
        // The click methods do nothing further when their tab is already current. clickMessageMenu
        // runs before that check so that repeated taps still reach the current tab.
        if (mCurrentTab.equals(TAB_MESSAGE)) {
            return;
        }
        clearState();
        DataClick.onEvent(EventConstant.conversationtab_click);
        mCurrentTab = TAB_MESSAGE;
        mTabHost.setCurrentTabByTag(TAB_MESSAGE);
        mMessageView.setSelected(true);
        iconSet();
        clickAppMenu(0,-1);
    }


    private void onClickMessage(boolean clickTab) {
        if (clickTab) {
            isMsgCount++;
            // A second tap on the message tab within 300 ms counts as a double tap and scrolls
            // MessageFragment to the next unread item. The runnable resets the counter after 300
            // ms.
            if (isMsgCount >= 2) {
                for (Fragment fragment : mFragments) {
                    if (fragment instanceof MessageFragment) {
                        DataClick.onEvent(EventConstant.messagetab_doubleclick);
                        ((MessageFragment) fragment).setUnreadPosition();
                    }
                }
                isMsgCount = 0;
            }
            Freeza.getInstance().getHandler().removeCallbacks(runnable);
            Freeza.getInstance().getHandler().postDelayed(runnable, 300);
        }
    }

    private int isMsgCount;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isMsgCount = 0;
        }
    };



    private void youbanClick(int type) {
        clickMessageMenu(1,false);
        if (mCurrentTab.equals(TAB_AGENDA)) {
            return;
        }
        DataClick.onEvent(EventConstant.workbench_click);
        clearState();
        mCurrentTab = TAB_AGENDA;
        mTabHost.setCurrentTabByTag(TAB_AGENDA);
        mAgendaView.setSelected(true);
        iconSet();
        // clickAppMenu returns false only when appMenuList has no entry at this index. In that
        // case the workbench fragment is notified directly.
        if (!clickAppMenu(1, type)) {
            onClickYouban(type);
        }
    }

    private void onClickYouban(int type) {
        if (CollectionsUtil.isNotEmpty(appMenuList)) {
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof SdContainerFragment) {
                    ((SdContainerFragment) mFragments.get(i)).onTabClicked(type);
                }
            }
        }
    }

    private void contactsClick() {
        clickMessageMenu(3,false);
        if (mCurrentTab.equals(TAB_CONTACTS)) {
            return;
        }
        DataClick.onEvent(EventConstant.contacts_click);
        clearState();
        mCurrentTab = TAB_CONTACTS;
        mTabHost.setCurrentTabByTag(TAB_CONTACTS);
        mContactsView.setSelected(true);
        iconSet();
        if (!clickAppMenu(3,-1)) {
            onClickContact();
        }
    }

    private void onClickContact() {
        final TipDialog dialog = new TipDialog(this, R.drawable.contacts_group_first);
        if (DatabaseManager.getInstance().getContactManager().hasUpdateEnd()) {
            if (SharePrefsManager.getInstance().getBoolean("extra_first_show_auto_dialog", true)) {
                for (Long orgId : AccountManager.getInstance().getOrgIds()) {
                    if (OpenHelper.getInstance().getEnterpriseType(orgId) == OpenHelper.TYPE_TEAM) {
                        MainActivity that = this;
                        ServiceManager.getInstance().getContactManager().getMyOrgRole(orgId)
                                .compose(TransformUtils.schedule())
                                .subscribe(orgAuthPropertyVos -> {
                                    // The team-contacts tip is shown once, only when the user's
                                    // roles for a team org do not contain 0. The flag is cleared
                                    // only in that case.
                                    if (CollectionsUtil.isEmpty(orgAuthPropertyVos) || !orgAuthPropertyVos.contains(0)) {
                                        if (!that.isFinished() && !dialog.isShowing()) {
                                            dialog.show();
                                        }
                                        SharePrefsManager.getInstance().putBoolean("extra_first_show_auto_dialog", false);
                                    }
                                }, throwable -> {
                                });
                    }
                }

            }
        }
        if (CollectionsUtil.isNotEmpty(appMenuList)) {
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof ContactsTab) {
                    ((ContactsTab)mFragments.get(i)).clickTab();
                }
            }
        }
    }



    private void workClick() {
        clickMessageMenu(2,false);
        if (mCurrentTab.equals(TAB_WORK)) {
            return;
        }
        clearState();
        DataClick.onEvent(EventConstant.worktab_click);
        mCurrentTab = TAB_WORK;
        mTabHost.setCurrentTabByTag(TAB_WORK);
        mWorkView.setSelected(true);
        iconSet();
        clickAppMenu(2,-1);
        try {
            MainMiniFragment f = (MainMiniFragment) getSupportFragmentManager().findFragmentByTag(TAB_WORK);
            if (f != null) {
                f.onEvent("onPageShow");
            }
        } catch (Exception e) {
        }
    }

    private void serviceClick() {
        clickMessageMenu(4, false);
        if (mCurrentTab.equals(TAB_SERVICE)) {
            return;
        }
        clearState();
        DataClick.onEvent(EventConstant.myapp_click);
        mCurrentTab = TAB_SERVICE;
        mTabHost.setCurrentTabByTag(TAB_SERVICE);
        mServiceView.setSelected(true);
        iconSet();
        clickAppMenu(4, -1);
    }

    private boolean clickMessageMenu(int indx, boolean isClick) {
        if (CollectionsUtil.isEmpty(appMenuList) || appMenuList.size() <= indx) {
            return false;
        } else {
            // Tab-specific handling runs only when the tapped index is already the current tab.
            if (mTabHost.getCurrentTab() == indx) {
                if (appMenuList.get(indx).getFragment() == MessageFragment.class) {
                    onClickMessage(isClick);
                }
            }
            return true;
        }
    }

    int lastTabIndex = -1;

    private void sendAnalyticsTabLeave(int indx) {
        if (CollectionsUtil.isEmpty(appMenuList) || indx < 0 || indx >= appMenuList.size()) {
            return;
        }
        AppMenuVo appMenuVo = appMenuList.get(indx);
        AnalyticsManager.getInstance().sendAnalyticsDot("APP#BOTTOM#LEAVE#index#name".replace("index", indx + "").replace("name", appMenuVo.getMenuName()));
    }

    private void sendAnalyticsTabEnter(int indx) {
        if (CollectionsUtil.isEmpty(appMenuList) || indx < 0 || indx >= appMenuList.size()) {
            return;
        }
        AppMenuVo appMenuVo = appMenuList.get(indx);
        AnalyticsManager.getInstance().sendAnalyticsDot("APP#BOTTOM#ENTER#index#name".replace("index", indx + "").replace("name", appMenuVo.getMenuName()));
        appMenuVo.sendAnalyticsEvent();
    }

    private boolean clickAppMenu(int indx, int type) {
        // A leave event for the previous tab and an enter event for the new one are sent on every
        // call, before any bounds checks. Out-of-range indexes are ignored by those helpers.
        sendAnalyticsTabLeave(lastTabIndex);
        sendAnalyticsTabEnter(indx);
        lastTabIndex = indx;
        if (CollectionsUtil.isEmpty(appMenuList) || appMenuList.size() <= indx) {
            return false;
        } else {
            if (mTabHost.getCurrentTab() == indx) {
                if (appMenuList.get(indx).getFragment() == SdContainerFragment.class) {
                    onClickYouban(type);
                }
                if (appMenuList.get(indx).getFragment() == ContactsTab.class) {
                    onClickContact();
                }
            }
            return true;
        }
    }

   
    private void clearState() {
        mMessageView.setSelected(false);
        mAgendaView.setSelected(false);
        mWorkView.setSelected(false);
        mContactsView.setSelected(false);
        mServiceView.setSelected(false);


        setIcon(tabMessageIcon, R.drawable.ic_message_normal, 0, false);
        setIcon(tabAgendaIcon, R.drawable.ic_schedule_normal, 1, false);
        setIcon(tabWorkIcon, R.drawable.ic_work_normal, 2, false);
        setIcon(tabContactsIcon, R.drawable.ic_contacts_normal, 3, false);
        setIcon(tabServiceIcon, R.drawable.ic_service_normal, 4, false);
        // Unselected text colors fall back to c_gray5. A menu-provided color that parses correctly
        // overrides it.
        setTextColor(tabMessageTv, R.color.c_gray5, 0, false);
        setTextColor(tabAgendaTv, R.color.c_gray5, 1, false);
        setTextColor(tabAgendaNum, R.color.c_gray5, 1, false);
        setTextColor(tabWorkTv, R.color.c_gray5, 2, false);
        setTextColor(tabContactTv, R.color.c_gray5, 3, false);
        setTextColor(tabServiceTv, R.color.c_gray5, 4, false);
        tabAgendaNum.setText(AppCommonUtils.getTodayNum());
        brandBar = false;
        CommonUtils.setTransparent(getWindow());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setBrandBar() {
        brandBar = true;
        CommonUtils.setTransparent(getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_message:
                messageClick(true);
                break;
            case R.id.tab_agenda:
                youbanClick(-1);
                break;
            case R.id.tab_work:
                workClick();
                break;
            case R.id.tab_contacts:
                contactsClick();
                break;
            case R.id.tab_service:
                serviceClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
        hideProgressDialog();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // The hidden banner WebView is destroyed here to release it. Any errors from destroy are
        // ignored.
        super.onDestroy();
        AnalyticsManager.getInstance().sendAnalyticsDot("APP#OUT");
        lockTime = 0;
        SharePrefsManager.getInstance().putBoolean("isCurrentRunningForeground", false);
        DataClick.upload();
        mFragments.clear();
        AvatarImageView.mBitmapMap.clear();
        if(webView!=null){
           try{
               webView.destroy();
           }catch (Throwable e){
               
           }
            webView = null;
        }
    }

    @Override
    protected boolean getIsSetColor() {
        return false;
    }



    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        mFragments.add(fragment);
    }

    public void detachFragment(Fragment fragment) {
        mFragments.remove(fragment);
    }

    private List<Fragment> mFragments = new ArrayList<>();

    public void onEventMainThread(EventConversationChange event) {
        initMessageCount();
        // Changes to conversation "6" also refresh the contacts tab dot.
        if(event.cid.equals("6")){
            setContactsTabDot();
        }
    }

    public void onEventMainThread(EventMobileBenefit event) {
    }

    public void onEventMainThread(EventAppCenterLoad event) {
        if (CollectionsUtil.isNotEmpty(appMenuList)) {
            for (AppMenuVo vo : appMenuList) {
                downloadMiniApp(vo);
            }
        }
    }

    public void onEventMainThread(EventFinishMain event) {
        // Sticky events are removed so that a later subscriber does not finish a new instance of
        // this activity.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    public void onEventMainThread(EventOrgChange eventOrgChange) {
        getPresenter().getTabList();
        getFunctions();
        mCompositeSubscription.add(ServiceManager.getInstance().getContactRelativeManager().syncBaasConfigWater().subscribe());
    }


    private void initMessageCount() {
        List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().getConversations();
        boolean isNotifi = false;
        int toatl = 0;
        if (list != null && list.size() > 0) {
            for (IConversation conversation : list) {
                // Conversation "6" counts toward the contacts tab dot (see setContactsTabDot).
                // Here its unread count is added only when its last message has no unread count;
                // otherwise it only marks isNotifi.
                if (conversation.getCid().equals("6")) {
                    if (conversation.getLastMessage() != null && conversation.getLastMessage().getUnreadCount() > 0) {
                        isNotifi = true;
                    } else {
                        toatl += conversation.getUnreadCount();
                    }
                } else if (conversation.getUnreadCount() > 0) {
                    // Notification-type conversations and cid "250" mark isNotifi instead of
                    // adding to the numeric badge.
                    if (conversation.isNotification() || conversation.getCid().equals("250")) {
                        isNotifi = true;
                    } else {
                        toatl += conversation.getUnreadCount();
                    }
                }
            }
            boolean isSet = false;
            TextView textView = tabMessageDot;
            if (CollectionsUtil.isNotEmpty(appMenuList)) {
                for (int i = 0; i < appMenuList.size(); i++) {
                    // tabDotArray has five slots, and appMenuList has been trimmed to five or
                    // fewer in initView. This loop relies on that limit. The contacts dot is
                    // setContactsTabDot's.
                    if (appMenuList.get(i).getFragment() != ContactsTab.class) {
                        tabDotArray[i].setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < appMenuList.size(); i++) {
                    if (appMenuList.get(i).getFragment() == MessageFragment.class) {
                        textView = tabDotArray[i];
                        tabMessageDot.setVisibility(View.GONE);
                        isSet = true;
                        break;
                    }
                }
                // If no menu hosts MessageFragment, no tab shows the message count. The launcher
                // badge call at the end is skipped as well.
                if (!isSet) {
                    textView.setVisibility(View.GONE);
                    return;
                }
            }
            if (toatl > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.tab_ic_di);
                // The badge text is capped at "99+" when more than 99 messages are unread.
                if (toatl > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText(String.valueOf(toatl));
                }
            } else if (toatl <= 0) {
                if (isNotifi) {
                    textView.setVisibility(View.GONE);
                    textView.setText("");
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            if (CollectionsUtil.isNotEmpty(appMenuList)) {
                for (int i = 0; i < appMenuList.size(); i++) {
                    tabDotArray[i].setVisibility(View.GONE);
                }
            }
        }
        // The launcher icon badge is given the numeric total only. Counts folded into isNotifi are
        // not included.
        CommonUtils.jiaobiao(toatl);
    }

    TextView[] tabDotArray;
    boolean isResume;

    private void asyncInit() {
        FileStorageInterface.clearTmpDir();
        ServiceManager.getInstance().getLoginManager().refreshJwt();

        if (FileStorageInterface.isNeedRequestServer()) {
            mCompositeSubscription.add(FileSecretSrvApiWrapper.getInstance().getUserFileSecret(-1)
                    .compose(TransformUtils.scheduleIo())
                    .subscribe(result -> FileStorageInterface.
                            setFileSecret(result.first.get(), result.second)));
        }

        getFunctions();


        mCompositeSubscription.add(ServiceManager.getInstance().getUserProficeCenterManager().async_getOrgContactDesc().subscribe());
        mCompositeSubscription.add(ServiceManager.getInstance().getConversationManager().sycSingleNotifivation().subscribe());
        mCompositeSubscription.add(ServiceManager.getInstance().getContactRelativeManager().syncPublicServicePhone().subscribe());
        mCompositeSubscription.add(ServiceManager.getInstance().getContactRelativeManager().syncBaasConfig().subscribe());

        mCompositeSubscription.add(ServiceManager.getInstance().getEspeciallyMemberManager().getUserAttention().subscribe());

        MainActivity that = this;
        mCompositeSubscription.add(ServiceManager.getInstance().getUpgradeManager().checkUpdate()
                .compose(TransformUtils.schedule())
                .subscribe((UpgradeVerDetail detail) -> {
                    if (that.isFinished() || detail == null) {
                        return;
                    }
                    updateDialog = new UpdateDialog(that, detail);
                    updateDialog.show();
                }));
        getContacts();

        LogUtil.print("sign", "#### asyncInit autoSign");
        AutoSignManager.getInstance().autoSign(this);

        ServiceManager.getInstance().getTeamScheduleManager().getTeamDetailsFromNet();
        ServiceManager.getInstance().getFrequentContactsManager().syncFrequentContacts(false);
        ServiceManager.getInstance().getFriendManager().refreshFriends();
        mCompositeSubscription.add(new AdminManager()
                .getOrgLogos(new ArrayList<>(AccountManager.getInstance().getOrgIds()))
                .compose(TransformUtils.schedule())
                .subscribe(orgLogoVos -> MainActivity.this.iconSet()));

        getPresenter().getTabList();

        TrailManagerImpl.getInstance().processTrailRecord(MainActivity.this);

        AdvertManager.getInstance().loadAdverts();

    }

    private void getFunctions() {
        FunctionManager.getInstance().getAllMiniCards(this);
        mCompositeSubscription.add(FunctionManager.getInstance().getAllFunctions().compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<FunctionGroup>>() {

                    @Override
                    public void onNext(List<FunctionGroup> list) {
                        // The queue is rebuilt on each function list emission. Auto-download mini
                        // apps are then fetched one at a time.
                        downloadAppStack.clear();
                        List<FunctionEntity> entities = DatabaseManager.getInstance().getDbFunctionManager().queryAll();
                        if (CollectionsUtil.isNotEmpty(entities)) {
                            for (FunctionEntity entity : entities) {
                                FunctionDetail functionDetail = FunctionMapper.INSTANCE.dbToVo(entity);
                                if (functionDetail == null) {
                                    continue;
                                }
                                if (functionDetail.getType() == FunctionDetail.TYPE_MINI_APP) {
                                    if (functionDetail.getSmallApp() != null) {
                                        if (functionDetail.getSmallApp().getAutoDown()) {
                                            downloadAppStack.push(functionDetail);
                                        }
                                    }
                                }
                            }
                            if (CollectionsUtil.isNotEmpty(downloadAppStack)) {
                                downloadMiniAppFromStack();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }


    private Stack<FunctionDetail> downloadAppStack = new Stack<>();

    /**
     * This pops recursively until a downloadable entry is found. Each download's callback pops the
     * next one, so downloads run one after another.
     */
    private void downloadMiniAppFromStack() {
        if (CollectionsUtil.isNotEmpty(downloadAppStack)) {
            FunctionDetail functionDetail = downloadAppStack.pop();
            if (functionDetail == null || functionDetail.getType() != FunctionDetail.TYPE_MINI_APP || functionDetail.getSmallApp() == null) {
                downloadMiniAppFromStack();
            } else {
                downloadSmallApp(functionDetail.getSmallAppInfo(), new com.belrebex.base.core.Callback() {
                    @Override
                    public void call() {
                        downloadMiniAppFromStack();
                    }
                });
            }
        }

    }


    long backTime;

    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShowing())
            return;
        // Two back presses within 2000 ms finish the activity. Back is ignored while the dialog is
        // showing.
        if (System.currentTimeMillis() - backTime < 2000) {
            finish();
        } else {
            ToastUtil.show(this, "再按一次退出" + getString(R.string.app_name));
        }
        backTime = System.currentTimeMillis();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            showProgressDialog(getString(R.string.start_message));
            Handlers.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<com.belrebex.qoffice.biz.contacts.model.UserVo> usersList = (List<com.belrebex.qoffice.biz.contacts.model.UserVo>) IntentWrapper.getExtra(data, "userList");
                    AppCommonUtils.Phonesendmessage(MainActivity.this, usersList, "");
                }
            }, 300);
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            ImVoteVo vo = data.getParcelableExtra("vote");
            ActVoteDetail.startActivity(this,Long.valueOf(vo.getVoteId()).longValue());
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            getPresenter().getTabList();
        }

        // These results are consumed here and are not forwarded to the fragments.
        if (resultCode == Activity.RESULT_OK && (requestCode == 4999
                || requestCode == 4998 || requestCode == REQUEST_CODE_CROP)) {
            return;
        }

        // All other results are passed on to every attached fragment tracked in mFragments.
        for (Fragment fragment : mFragments) {
            invokeOnActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: {
                return true; // 屏蔽菜单键
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void onEventMainThread(EventShowBida event) {
        showBidaDialog();
    }

    public void onEventMainThread(EventUpdateContacts event) {
        getContacts();
    }
    public void onEventMainThread(EventShowChangePhone event) {
        showChangePhoneDialog();
    }

    public void showChangePhoneDialog() {
        NewSystemVo vo = AppCommonUtils.getShowChangePhone();
        if (vo != null) {
            DialogActivity.startActivityForChangePhone(this, vo);
        }
    }


    private WindowManager.LayoutParams mWindowLayoutParams;
    private WindowManager mWindowManager;
    private List<View> mBidaDialog = new ArrayList<>();
    private void showBidaDialog() {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        if (mWindowLayoutParams == null) {
            mWindowLayoutParams = new WindowManager.LayoutParams();
            mWindowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            mWindowLayoutParams.format = PixelFormat.RGBA_8888;
            mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            mWindowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (AppCommonUtils.hasShowBida()) {
            for (Map.Entry<String, MessageVo> m : AppCommonUtils.bidaMap.entrySet()) {
                String key = m.getKey();
                // The bida map key is expected to hold a "_" followed by an integer type. With no
                // "_", indexOf gives -1, so the whole key is parsed. A non-numeric suffix throws
                // NumberFormatException.
                int type = Integer.valueOf(key.substring(key.indexOf("_") + 1, key.length()));
                MessageVo messageVo = m.getValue();
                mBidaTypeMap.put(messageVo.messageId, type);
                mBidaList.add(messageVo);
            }
            AppCommonUtils.clearBida();
            // This sorts by MessageVo's natural order. showBida then takes the last element, so
            // the item that sorts highest is shown first.
            Collections.sort(mBidaList);
        }
        showBida();
    }

    private void showBida() {
        if (mBidaList.size() > 0) {
            // Only one reminder is started per call, and the remaining items stay in mBidaList.
            // The map was already cleared above, so the next call to showBidaDialog adds only
            // entries that arrived since then to the remaining ones.
            MessageVo messageVo = mBidaList.get(mBidaList.size() - 1);
            mBidaList.remove(messageVo);

            StrongRemindActivity.startActivity(this,messageVo);

        }
    }




    public void onEventMainThread(EventShowAd event) {
        EventBus.getDefault().removeStickyEvent(event);
        new WeixinManager.DownloadImagesTask() {
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    String path = FileUtils.newImageCacheFile(MainActivity.this).getAbsolutePath();
                    if (ImageUtils.writeBitmap(path, bitmap, Bitmap.CompressFormat.PNG, 100)) {
                        if (!isFinished()) {
                            AdDialogActivity.startActivity(MainActivity.this, path, event.action);
                        }
                    }
                }
            }
        }.execute(event.image);
    }

    public void onEventMainThread(EventCustomize event) {
        if (event.type == Customize.TYPE_ALL) {
            showBannerDialog();
        }
    }

    public void switchDrawer(boolean open) {
        if (open) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }



    private void setContactsTabDot() {
        TextView textView = tabContactsDot;
        boolean isSet = false;
        if (CollectionsUtil.isNotEmpty(appMenuList)) {
            for (int i = 0; i < appMenuList.size(); i++) {
                if (appMenuList.get(i).getFragment() == ContactsTab.class) {
                    textView = tabDotArray[i];
                    tabContactsDot.setVisibility(View.GONE);
                    isSet = true;
                    break;
                }
            }
            // If no menu hosts ContactsTab, the default contacts dot is hidden and no count is
            // shown.
            if (!isSet) {
                textView.setVisibility(View.GONE);
                return;
            }
        }
        ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation("6");
        if (conversation != null && conversation.getUnreadCount() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(conversation.getUnreadCount()));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBranchItemClick(BaseOrgStructFtagment ftagment, OrgViewItem item) {
        if (item.type == 1) {
            OrgStructActivity.startActivity(this, AccountManager.getInstance().getCurrentOrgId(), item.branchVo.departmentId, item.branchVo.name);
        } else if (item.type == 2) {
            DataClick.onEvent(EventConstant.org_contactdetails_click);
            PersonDetailActivity.startActivity(this, item.userVo.orgId, item.userVo.uid + "", item.userVo.name, item.userVo.mobile, SourceEnum.SOURCE_CONTACTS, "");
        }
    }

    /**
     * 合并请求通讯录相关数据，全部完成后发送 EventUpdateContactsList
     */
    private void getContacts() {
        //得到个人和个人常用的通信录
        Observable.merge(
                ContactClientWrapper.getInstance().getLinesByUid(AccountUtils.getInstance().getUserId(), 0),
                ContactClientWrapper.getInstance().getLinesByUid(AccountUtils.getInstance().getUserId(), 1),
                ContactClientWrapper.getInstance().getLabelListByUid(Long.valueOf(AccountUtils.getInstance().getUserId()).longValue()),
                ServiceManager.getInstance().getBaasOrgManager().getVirtualOrgList().compose(TransformUtils.schedule())
        ).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                Log.w("pzh", "请求通讯录完成");

                EventBus.getDefault().post(new EventUpdateContactsList());
            }
        });
    }

    private void downloadMiniApp(AppMenuVo vo) {
    }

}
