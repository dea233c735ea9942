/*
 * Lets the user enter or edit the incoming and outgoing server settings of a mail account, checks
 * them against the servers and saves the result. Without an Account extra it shows two tab pages,
 * IMAP then POP3, for a new address and password. With one, it shows a single settings fragment
 * whose protocol follows the account's store URI. The right button runs background tasks in the
 * "login" group: an incoming check, an optional organisation binding, then an outgoing check.
 * Either outcome of the outgoing check saves the account and closes with RESULT_OK, while an
 * incoming failure keeps the screen open.
 */
package com.belrebex.mail.activity.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.setup.adapter.MailTabLaoutPagerAdapter;
import com.belrebex.mail.activity.setup.fragment.MailSettingFragment;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.vo.MailConfig;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;

public class AccountSetting extends MailBaseActivity implements ViewPager.OnPageChangeListener, AppBaseActivity.ProgressDialogCallBack, MailSettingFragment.MoreAction {

    /**
     * Values for type: type_all marks a new account set up through the tabs, the other two mark an
     * existing account's protocol.
     */
    public static final int type_all = 3;
    public static final int type_imap = 2;
    public static final int type_pop = 1;

    @BindView(R.id.tab_content)
    LinearLayout tabContent;
    private ViewPager viewPager;
    private MailTabLaoutPagerAdapter adapter;
    private ArrayList<MailSettingFragment> fragmentArrayList;
    private String address;
    private String passWord;
    private MailManager mailManager;
    private Account mAccount;
    /**
     * Index of the selected tab, kept by onPageSelected; 0 is the IMAP page because it is added
     * first.
     */
    private int current = 0;
    @BindView(R.id.content)
    LinearLayout contentLayout;
    private MailSettingFragment newFragment;
    private ArrayList<Long> bindOrgIds;
    private MailConfig mailConfig;
    private int type = -1;
    @BindView(R.id.back)
    View back;
    private TabLayout tab_layout;
    @BindView(R.id.btnRight)
    TextView btnRight;
    public static final int SETTING_REQUEST_CODE = 10002;

    /**
     * When account is null, onCreate takes the tab path and uses the address, password, MailConfig
     * presets and organisation ids given here.
     */
    public  static void  startActivity(Activity activity, Account account, String address, String password, MailConfig mailConfig, ArrayList<Long> bindOrgIds) {
        Intent intent = new Intent(activity, AccountSetting.class);
        intent.putExtra("address", address);
        intent.putExtra("passWord", password);
        intent.putExtra("Account", account);
        intent.putExtra("bindOrgIds", bindOrgIds);
        intent.putExtra("mailConfig", mailConfig);
        activity.startActivityForResult(intent,SETTING_REQUEST_CODE);
    }

    /**
     * Opens the single-page editor for an existing account; the result comes back under
     * SETTING_REQUEST_CODE.
     */
    public  static void  startActivity(Activity activity, Account account) {
        Intent intent = new Intent(activity, AccountSetting.class);
        intent.putExtra("Account", account);
        activity.startActivityForResult(intent,SETTING_REQUEST_CODE);
    }


    /**
     * Id of the edited account, copied onto the rebuilt Account before the checks so it keeps the
     * original id.
     */
    private String uuid;//id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setup_incoming);
        ButterKnife.bind(this);
        initBack();
        mailManager = MailManager.getInstance();
        Intent inent = getIntent();
        // Both extras can be null, for example when the two-argument startActivity was used.
        bindOrgIds = (ArrayList<Long>) inent.getSerializableExtra("bindOrgIds");
        mailConfig = (MailConfig) inent.getSerializableExtra("mailConfig");
        if (inent.getSerializableExtra("Account") ==null) {
            type = type_all;
            address = inent.getStringExtra("address");
            passWord = inent.getStringExtra("passWord");
            initView();
        } else {
            Account account = (Account) inent.getSerializableExtra("Account");
            String storeUri = account.getStoreUri().toLowerCase();
            // A store URI that starts with neither "pop3" nor "imap" leaves type at -1. No
            // protocol switch is then blocked in getConfing.
            if (storeUri.startsWith("pop3")) {
                type = type_pop;
            } else if (storeUri.startsWith("imap")) {
                type = type_imap;
            }
            uuid = account.getUuid();
            address = account.getEmail();
            passWord = account.getStoreUri().split(":")[2].split("@")[0];
            initView2(account);
        }
    }


    private void initView() {
        tabContent.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        fragmentArrayList = new ArrayList<>();
        // Without presets both tabs start empty. With presets the config goes only to the tab
        // whose protocol appears in its incoming value; an incoming value containing "imap" fills
        // the IMAP tab and leaves POP3 blank.
        if (mailConfig == null) {
            fragmentArrayList.add(MailSettingFragment.newInstance(address, passWord, type_imap, null,null, this));
            fragmentArrayList.add(MailSettingFragment.newInstance(address, passWord, type_pop, null,null, this));
        } else {
            boolean isImap = mailConfig.getIncoming().contains("imap");
            fragmentArrayList.add(MailSettingFragment.newInstance(address, passWord, type_imap, null,isImap ? mailConfig : null, this));
            fragmentArrayList.add(MailSettingFragment.newInstance(address, passWord, type_pop, null,!isImap ? mailConfig : null, this));
        }
        adapter = new MailTabLaoutPagerAdapter(this, getSupportFragmentManager(), fragmentArrayList, R.array.mail_setting_port);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.setupWithViewPager(viewPager);
    }


    private void initView2(Account account) {
        tabContent.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String storeUri = account.getStoreUri().toLowerCase();
        // Any store URI without "imap" gets the POP3 page here, even when type stayed at -1.
        newFragment = MailSettingFragment.newInstance(address, passWord, storeUri.contains("imap") ? type_imap : type_pop, account,null, this);
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.content, newFragment);
        mFragmentTransaction.commit();
    }

    @OnClick(R.id.btnRight)
    void getConfing() {

        //1. 检查是不是正确配置发送邮箱  *
        //2. 检查是否属于pop和imap之间的类型转化  *
        //3. 绑定邮箱
        //4. 使用异步的方式保存上次配置模板，用以下次创建邮箱 *
        if (!CommonUtils.isNetAvailable()) {
            toast(R.string.mail_net_work_error);
            return;
        }
        // New accounts read the tab the user is on, existing ones the single fragment; with
        // type_all neither protocol check below can block.
        if (type == type_all) {
            mAccount = fragmentArrayList.get(current).getAccount();
        } else {
            mAccount = newFragment.getAccount();
        }
        String storeUri = mAccount.getStoreUri().toLowerCase();
        // An existing account cannot be switched between POP3 and IMAP. Note that a URI starting
        // with "pop3" also matches "pop".
        if (storeUri.startsWith("pop") && type == type_imap) {
            toast(getString(R.string.mail_can_not_change, "IMAP", "POP3"));
            return;
        }
        if (storeUri.startsWith("imap") && type == type_pop) {
            toast(getString(R.string.mail_can_not_change, "POP3", "IMAP"));
            return;
        }

        if (!TextUtils.isEmpty(uuid)) {
            mAccount.setUuid(uuid);
        }
        String taskId = "login";
        // Both checks share the task group "login", so cancelling the progress dialog through
        // onCancel stops whichever check is running.
        submitTask(taskId, taskId, new Callback<Void>() {
            @Override
            public void onBeforeCall() {
                showProgressDialog(getString(R.string.mail_config_checking));
                setProgressDialogCallBack(AccountSetting.this);
            }

            @Override
            public void onAfterCall() {
                hideProgressDialog();
            }

            @Override
            public Void doBackground() throws Exception {
                // The incoming check runs first; if it throws, onException deletes the account's
                // database file and the outgoing check never starts.
                mailManager.checkIncoming(mAccount);
                // Binding runs only for a new account, in the background task after a passed
                // incoming check.
                if (type == type_all) {
                    bindMail();
                }
                return super.doBackground();
            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                // The outgoing check is started only from here, after the incoming settings
                // passed.
                checkOutGoing();
            }

            @Override
            public void onException(Throwable e) {
                mAccount.delDBFile(AccountSetting.this);
                toast(R.string.mail_setting_error);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });

    }

    private void checkOutGoing() {
        String taskId = "login";
        submitTask(taskId, taskId, new Callback<Void>() {
            @Override
            public void onBeforeCall() {
                showProgressDialog(getString(R.string.mail_config_checking));
                setProgressDialogCallBack(AccountSetting.this);
            }

            @Override
            public void onAfterCall() {
                hideProgressDialog();
            }

            @Override
            public Void doBackground() throws Exception {
                mailManager.checkOutgoing(mAccount);
                return super.doBackground();
            }

            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                toast(R.string.mail_setting_success);
                // Records whether SMTP login worked; afterLogin saves the account in both
                // outcomes, so a failing outgoing server does not stop the account from being
                // saved.
                mAccount.setHaveLoginSMTP(true);
                // The configuration is uploaded only when both checks succeeded.
                uploadConfig(mAccount);
                afterLogin();
            }

            @Override
            public void onProgress(long current, long total, Object... args) {
                super.onProgress(current, total, args);
            }

            @Override
            public void onException(Throwable e) {
                toast(R.string.mail_setting_outgoing_error);
                mAccount.setHaveLoginSMTP(false);
                afterLogin();
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
            }
        });
    }


    private void afterLogin() {
        // Persists mAccount, reports RESULT_OK to the caller of startActivityForResult and closes
        // the screen.
        mailManager.upDataAccount(mAccount);
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        current = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onCancel() {
        cancelTaskByGroupName("login");
    }

    private void bindMail() {
        // With no organisation ids there is nothing to bind.
        if (bindOrgIds == null || bindOrgIds.size() == 0)
            return;
        Completable bindMail = mailManager.bindMailForLogin(bindOrgIds, address);
        // Subscribed with the shared scheduler transform; both callbacks are empty, so the outcome
        // of the binding does not change the login flow.
        bindMail.compose(TransformUtils.completablesSchedule()).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    private void uploadConfig(Account account) {
        String domain = account.getEmail().split("@")[1];
        String inType = account.isImap() ? "imap" : "pop3";
        Completable completable = mailManager.setDomainConfig(domain + "_" + inType, account.config);
        completable.compose(TransformUtils.completablesSchedule()).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void btnCanClick(boolean var) {
        if (var) {
            btnRight.setClickable(true);
            btnRight.setTextColor(getResources().getColor(R.color.s_text_main_color));
        } else {
            btnRight.setClickable(false);
            btnRight.setTextColor(getResources().getColor(R.color.c_gray4));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存实例状态
    }

}
