/*
 * Shows the list of local mail accounts, keeps their inbox state fresh and sends taps to the
 * matching mail screens. onCreate loads the accounts from MailManager and builds the adapter with
 * this activity as its MoreAction callback. It also adds an "add account" footer and starts an
 * inbox sync for every account. Each onResume reloads the list through setData. With fewer than
 * two accounts setData opens the login screen instead; otherwise it performs a one-shot redirect
 * taken from the launch intent. Sync callbacks, pull-to-refresh and mail events all end in
 * notifyDataSetChanged on the shared adapter.
 */
package com.belrebex.mail.activity.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.MailFlagListActivity;
import com.belrebex.mail.activity.detail.MailWaitSendListActivity;
import com.belrebex.mail.activity.list.MailListActivity;
import com.belrebex.mail.activity.setting.MailSetting;
import com.belrebex.mail.activity.setup.adapter.AccountListAdapter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.router.service.MailService;
import com.belrebex.router.service.WebViewService;

import java.io.Serializable;
import java.util.List;

public class AccountList extends MailBaseActivity implements AccountListAdapter.MoreAction, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Replaced on each setData call; getMsg walks whichever list it holds at that moment.
     */
    private List<Account> accounts;
    @BindView(R.id.address_list)
    ListView addressList;
    @BindView(R.id.help_iv)
    View helpIv;

    @OnClick(R.id.help_iv)
    void goHelpWeb() {
        WebViewService webViewService = Router.getService(WebViewService.class, "app");
        webViewService.startActivity(this, "https://help.example/FAQ/mail.html", getString(R.string.chat_mail));
    }

    @BindView(R.id.refreshable_view)
    SwipeRefreshLayout refreshableView;
    private AccountListAdapter adapter;
    private MailManager mailManager;
    /**
     * One-shot redirect read from the "type" extra in onCreate; setData acts on it once and then
     * resets it to 0, so later resumes only reload the list.
     */
    private int type = 0;
    public static final int gotoMailListActivity = 1;
    public static final int gotoMailWaitSendActivity = 2;
    /**
     * Account passed as the "pushAccount" extra; it is used only when type is
     * gotoMailListActivity.
     */
    private Account pushAccount = null;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountList.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MailService mailService = Router.getService(MailService.class, "app");
        mailService.cancelMailNotification();
        setContentView(R.layout.activity_mail_account_list);
        ButterKnife.bind(this);
        initBack();
        refreshableView.setOnRefreshListener(this);
        refreshableView.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mailManager = MailManager.getInstance();
        accounts = MailManager.getInstance().getLoaclAccountList();
        adapter = new AccountListAdapter(this, accounts, this, mailManager);
        addressList.addFooterView(getFooterView());
        addressList.setAdapter(adapter);
        type = getIntent().getIntExtra("type", 0);
        Serializable serializable = getIntent().getSerializableExtra("pushAccount");
        if (serializable != null) {
            pushAccount = (Account) serializable;
        }
        // The first sync starts here, before the first onResume, so counts can update while the
        // list is shown.
        getMsg();

        // The help icon stays visible only when one of the two CommonUtils checks holds.
        if (!(CommonUtils.isCaiyun() || CommonUtils.isHunan())) {
            helpIv.setVisibility(View.GONE);
        }
    }

    private View getFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.mail_account_list_foot, null);
        // Debounced, so a fast double tap does not open the login screen twice; when MailManager
        // reports the account limit is reached, a toast shows the maximum count instead.
        footerView.findViewById(R.id.add_layout).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mailManager.canCreateAccount()) {
                    LoginForMailActivity.startActivity(AccountList.this, false, false);
                } else {
                    Toast.makeText(AccountList.this, getString(R.string.mail_max_count, mailManager.getMailAccountMaxSize()), Toast.LENGTH_LONG).show();
                }
            }
        });
        return footerView;
    }

    private void setData() {
        accounts = MailManager.getInstance().getLoaclAccountList();
        // With zero or one account the list is skipped: the login screen opens with both flags
        // true and this activity finishes. Example: a single stored account gives size 1, so the
        // user never sees the list.
        if (accounts.size() == 1 || accounts.size() == 0) {
            LoginForMailActivity.startActivity(this, true, true);
            finish();
        } else {
            adapter.setData(accounts);
        }
        // Runs on every resume, but type is cleared below, so the redirect from the launch intent
        // fires only on the first one.
        switch (type) {
            case gotoMailListActivity:
                if (pushAccount != null) {
                    MailListActivity.startActivity(AccountList.this, pushAccount, pushAccount.getInboxFolderName());
                }
                break;
            case gotoMailWaitSendActivity:
                MailWaitSendListActivity.startActivityForImTab(this);
                break;
        }
        type = 0;
    }

    @Override
    protected void onResume() {
        // setData runs before super.onResume, so the list is rebuilt each time the activity comes
        // back to the front, for example after an account was added.
        setData();
        super.onResume();
    }


    @Override
    public void OnItemClick(Account account, int type) {
        switch (type) {
            case 1:
                MailWaitSendListActivity.startActivity(this);
                break;
            case 2:
                FolderListActivity.startActivity(this, account, false);
                break;
            case 3:
                MailListActivity.startActivity(this, account, account.getInboxFolderName());
                break;
            case 4:
                MailFlagListActivity.startActivity(this, getString(R.string.mail_all_flag));
                break;
        }
    }

    @OnClick(R.id.action_setting)
    void setting() {
        MailSetting.startActivity(AccountList.this);
    }


    /**
     * Only event types 4, 7 and 9 redraw the rows; the account list itself is not reloaded here.
     */
    public void onEventMainThread(EventMail event) {
        if (event.type == 4
                || event.type == 7
                || event.type == 9) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void getMsg() {
        // Starts one asynchronous inbox sync per account, passing false as the third argument;
        // each completion redraws the whole list, so three accounts give up to three redraws.
        for (int i = 0; i < accounts.size(); i++) {
            Account account = accounts.get(i);
            mailManager.synchronizeMailbox(account, account.getInboxFolderName(), false, new Callback<Void>() {
                @Override
                public void onComplete(Void result) {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }, null);
        }
    }

    @Override
    public void onRefresh() {
        // Waits 400 ms, hides the spinner if it is still showing, then restarts the per-account
        // sync; the spinner is not tied to sync completion.
        refreshableView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshableView.isRefreshing()) {
                    refreshableView.setRefreshing(false);
                }
                getMsg();
            }
        }, 400);
    }
}
