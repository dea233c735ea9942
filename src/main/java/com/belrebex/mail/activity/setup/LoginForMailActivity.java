/*
 * Drives the mail sign-in screen: the user enters an address and password, picks which
 * organizations to link to that address, and the screen fetches server settings, logs in, binds
 * the organizations and routes onward. The static start methods put the login type, address,
 * attachment file or recipient list into the Intent, and onCreate reads them back. Text watchers
 * keep the suggestion list, clear buttons, organization check boxes and login button in step with
 * the input. Submitting chains getConfig, login, bindMail and afterLogin, while the check-box
 * state gathered in map decides which organization ids are sent along.
 */
package com.belrebex.mail.activity.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.R2;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.setup.adapter.EditTextDropAdapter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.util.MatchUtil;
import com.belrebex.mail.vo.MailConfigResult;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.service.ContactService;
import com.belrebex.router.service.WebViewService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 邮箱登录页
 *
 */
@RouterUri(path = "/mail/loginForMailActivity")
public class LoginForMailActivity extends MailBaseActivity {
    private MailManager mailManager;

    /**
     * Intent extra keys; onCreate reads back each key that the start methods write.
     */
    private static final String ADDRESS = "address";
    private static final String GOTO_FOLDER = "goToFolder";
    private static final String LOGIN_TYPE = "loginType";
    /**
     * Login type that makes afterLogin only set RESULT_OK before finishing, so the caller that
     * opened this screen for a result gets the outcome.
     */
    public static final int LOGIN_TYPE_FOR_MEETREMIND = 1;
    /**
     * Extra holding user uids; when it is present and non-empty, afterLogin opens the compose
     * screen addressed to them.
     */
    public static final String TO_USER_UID_LIST = "toUserList";
    /**
     * File to attach after a type-4 login, set only through start.
     */
    private String fileName;
    private String filePath;
    /**
     * Pre-fills the address box; the type decides where afterLogin routes after success.
     */
    public static void startActivity(Context context, String mailAddress, int type) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        intent.putExtra(ADDRESS, mailAddress);
        intent.putExtra(LOGIN_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Type 4 makes afterLogin open the compose screen with this file attached instead of the other
     * routes.
     */
    public static void start(Context context, String fileName, String filePath) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        intent.putExtra(LOGIN_TYPE, 4);
        intent.putExtra("fileName", fileName);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    /**
     * Opened for a result so that a type-1 login can report RESULT_OK back to the caller's
     * onActivityResult.
     */
    public static void startActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, LoginForMailActivity.class);
        intent.putExtra(LOGIN_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R2.id.bind_cb)
    CheckBox bindCb;
    @BindView(R2.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R2.id.bind_layout)
    LinearLayout bindLayout;
    @BindView(R2.id.bind_iv)
    ImageView bind_iv;
    /**
     * Help dialog shown by showDialogForLogin for the three specific mail domains it checks.
     */
    private CommonDialog settingDialog;
    @BindView(R2.id.ib_submit)
    CustomizedButton loginBtn;
    @BindView(R2.id.password_et)
    EditText passwordEt;
    @BindView(R2.id.username_et)
    EditText usernameEt;
    @BindView(R2.id.title_top_bar)
    TitleTopBar titleTopBar;

    private EditTextDropAdapter adapter;
    @BindView(R2.id.drop_list)
    ListView dropList;
    /**
     * Bound addresses for the user that are not yet logged in on this device; feeds the drop list
     * opened by bind_iv.
     */
    private List<String> bindAddress = new ArrayList<>();


    /**
     * Backing list handed to the drop-list adapter at creation; later updates go through
     * adapter.setData.
     */
    private ArrayList<String> address = new ArrayList<>();
    /**
     * Defaults to -1 when no type extra is given, which sends afterLogin to the goToFolder branch.
     */
    private int loginType;
    private ArrayList<String> userIDs;
    @BindView(R2.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R2.id.clear_btn)
    ImageView clearBtn;
    @BindView(R2.id.clear_password_btn)
    ImageView clearPasswordBtn;

    //key:checkbox	 value：cb对应的org对象
    private Map<CheckBox, IOrganizationVo> map = new HashMap<>();
    /**
     * When false and no other route applies, afterLogin just finishes without opening folders or
     * accounts.
     */
    private boolean goToFolder = true;

    /**
     * With checkLocal, skips the login screen when accounts already exist: one account opens its
     * folder list, several open the account list, none opens this screen. The context must be an
     * Activity for the early finish when the shared-preferences manager is null.
     */
    public static void startActivity(Context context, boolean checkLocal, boolean goToFolder) {
        Intent intent;
        if (checkLocal) {
            if (SharePrefsManager.getInstance().getmManager() == null) {
                ((Activity) context).finish();
                return;
            }

            final List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
            if (accountList.size() == 1) {
                FolderListActivity.startActivity(context, accountList.get(0), true);
            } else if (accountList.size() > 1) {
                AccountList.startActivity(context);
            } else {
                intent = new Intent(context, LoginForMailActivity.class);
                intent.putExtra(GOTO_FOLDER, goToFolder);
                context.startActivity(intent);
            }
        } else {
            intent = new Intent(context, LoginForMailActivity.class);
            intent.putExtra(GOTO_FOLDER, goToFolder);
            context.startActivity(intent);
        }
    }

    /**
     * Copies the uids into an ArrayList because the Intent extra needs that type.
     */
    public static void startActivityForTask(Context context, List<String> uidList) {
        Intent intent = new Intent(context, LoginForMailActivity.class);
        intent.putStringArrayListExtra(TO_USER_UID_LIST, new ArrayList<String>(uidList));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_mail_activity);
        ButterKnife.bind(this);
        mailManager = MailManager.getInstance();
        // Read every extra before initView, because the watchers and callbacks set up there read
        // these fields.
        loginType = getIntent().getIntExtra(LOGIN_TYPE, -1);
        userIDs = getIntent().getStringArrayListExtra(TO_USER_UID_LIST);
        goToFolder = getIntent().getBooleanExtra(GOTO_FOLDER, true);
        String address = getIntent().getStringExtra(ADDRESS);
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");
        // Pre-fill before initView attaches the watchers; setAddressEditTextString also shows the
        // clear button. The bound-email callback in initView may replace this text with the first
        // bound address.
        if (!TextUtils.isEmpty(address)) {
            setAddressEditTextString(usernameEt, address);
        }
        initView();
    }

    private void initView() {
        // Removing first keeps the watcher from being registered twice, which would run
        // afterTextChanged twice per edit.
        usernameEt.removeTextChangedListener(userTextWatcher);
        usernameEt.addTextChangedListener(userTextWatcher);
        passwordEt.addTextChangedListener(passwordTextWatcher);
        // Tapping the background hides the suggestion list and moves focus to the password box;
        // returning false lets the touch go on to other handlers.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                passwordEt.setFocusable(true);
                passwordEt.setFocusableInTouchMode(true);
                passwordEt.requestFocus();
                dropList.setVisibility(View.GONE);
                return false;
            }
        });
        // The keyboard Done key on the password box starts the same flow as the submit button.
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getConfig();
                }
                return false;
            }
        });

        adapter = new EditTextDropAdapter(this, address);
        dropList.setAdapter(adapter);

        // Picking a suggestion sets the text with the watcher detached, so the list is not
        // reopened; that is why setBindView and checkoutLoginBtn are called by hand here.
        dropList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropList.setVisibility(View.GONE);
                EditTextDropAdapter adapter = (EditTextDropAdapter) parent.getAdapter();
                if (adapter != null) {
                    String editStr = adapter.getItem(position);
                    setAddressEditTextString(usernameEt, editStr);
                    setBindView(editStr);
                }
                checkoutLoginBtn();
            }
        });

        // Loads the addresses bound to the user; rmLoginAccount removes those already logged in,
        // so list and bindAddress are the same, already-filtered list when the size checks run.
        mailManager.getBindEmail(new DefaultCallback<List<String>>(this) {
            @Override
            public void onDataSuccess(List<String> list) {
                bindAddress = rmLoginAccount(list);
                // With one remaining address the drop-down arrow is hidden since there is nothing
                // else to pick; that address is still filled in and its organizations shown.
                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        bind_iv.setVisibility(View.GONE);
                    } else {
                        bind_iv.setVisibility(View.VISIBLE);
                    }
                    String defaultStr = bindAddress.get(0);
                    setAddressEditTextString(usernameEt, defaultStr);
                    setBindView(defaultStr);
                } else {
                    bind_iv.setVisibility(View.GONE);
                    setBindView("");
                }
            }
        });
        // Runs once now so the login button starts disabled until a valid address and a password
        // are present.
        checkoutLoginBtn();
        titleTopBar.getHelpIv().setVisibility(View.GONE);
    }

    /**
     * Removes from the given list, in place, every address that already has a local account, and
     * returns that same list. Example: [a, b] with a logged in returns [b].
     */
    private List<String> rmLoginAccount(List<String> list) {
        List<String> loginAccount = new ArrayList<>();
        for (String str : list) {
            if (mailManager.getAccount(str) != null) {
                loginAccount.add(str);
            }
        }
        list.removeAll(loginAccount);
        return list;
    }

    /**
     * Swaps the text with the user watcher detached so programmatic fills do not open the
     * suggestion list or clear the password; the cursor is put at the end. The watcher is always
     * toggled on usernameEt, whichever EditText is passed, and every caller passes usernameEt.
     */
    private void setAddressEditTextString(EditText editText, String string) {
        usernameEt.removeTextChangedListener(userTextWatcher);
        editText.setText(string);
        editText.setSelection(string.length());
        usernameEt.addTextChangedListener(userTextWatcher);
        clearBtn.setVisibility(View.VISIBLE);
    }

    private TextWatcher passwordTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Shows the password clear button only while there is text, then rechecks whether login is
        // allowed.
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                clearPasswordBtn.setVisibility(View.VISIBLE);
            } else {
                clearPasswordBtn.setVisibility(View.GONE);
            }

            checkoutLoginBtn();
        }
    };

    private TextWatcher userTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Non-empty text shows domain suggestions; empty text also clears the password and the
        // organization rows. In both cases setBindView rebuilds the organization choices for the
        // current text.
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                clearBtn.setVisibility(View.VISIBLE);
                adapter.setData(getAutoCompleteList(s.toString()));
                dropList.setVisibility(View.VISIBLE);
            } else {
                passwordEt.setText("");
                bindLayout.removeAllViews();
                clearBtn.setVisibility(View.GONE);
                dropList.setVisibility(View.GONE);
            }
            setBindView(s.toString());
            checkoutLoginBtn();
        }
    };

    private ArrayList<String> getAutoCompleteList(String str) {
        ArrayList<String> emailList = new ArrayList<>();
        String[] domins = getResources().getStringArray(R.array.auto_complete_domin);
        if (str.contains("@")) {
            String[] tmp = str.split("@");
            if (tmp.length == 1) {
                for (int i = 0; i < domins.length; i++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(tmp[0]);
                    sb.append(domins[i]);
                    emailList.add(sb.toString());
                }
            } else if (tmp.length > 1) {
                for (String dmain : domins) {
                    if (dmain.contains("@" + tmp[1])) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(tmp[0]);
                        sb.append(dmain);
                        emailList.add(sb.toString());
                    }
                }
            }
        } else {
            for (int i = 0; i < domins.length; i++) {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(domins[i]);
                emailList.add(sb.toString());
            }
        }

        return emailList;
    }

    /**
     * 自动绑定对应地址的组织架构
     */
    private void setBindView(String email) {
        bindLayout.removeAllViews();
        map = new HashMap<>();
        ContactService contactService = Router.getService(ContactService.class, "app");
        List<IOrganizationVo> organizations = contactService.getMyOrgInfo();

        // A single organization uses the fixed check box and label in the layout; any other count,
        // zero included, hides that box and inflates one row per organization into bindLayout.
        if (organizations.size() == 1) {
            orgNameTv.setText(R.string.mail_sync_information);
            orgNameTv.setLines(1);
            bindCb.setVisibility(View.VISIBLE);
            setcheckBoxStatus(organizations.get(0), email, bindCb, orgNameTv, true);
        } else {
            orgNameTv.setText(R.string.mail_sync_information_tip);
            orgNameTv.setMaxLines(2);
            bindCb.setVisibility(View.GONE);
            for (IOrganizationVo vo : organizations) {
                View view = LayoutInflater.from(this).inflate(R.layout.login_bind_org_item, null);
                CheckBox bindCheckBox = (CheckBox) view.findViewById(R.id.bind_cb);
                TextView nameTv = (TextView) view.findViewById(R.id.org_name_tv);
                nameTv.setText(vo.getName());
                setcheckBoxStatus(vo, email, bindCheckBox, nameTv, false);
                bindLayout.addView(view);
            }
        }
    }

    /**
     * The listener is attached before the state is set, so later toggles keep map current. An
     * organization already bound to this exact email gets a disabled box and grey text and never
     * enters map, so it is not bound again.
     */
    private void setcheckBoxStatus(IOrganizationVo vo, String email, final CheckBox bindCb, final TextView nameTv, boolean isOne) {
        final CheckedChangeListener listener = new CheckedChangeListener(bindCb, vo, isOne);
        bindCb.setOnCheckedChangeListener(listener);
        if (isBind(vo.getId(), email)) {
            bindCb.setEnabled(false);
            bindCb.setBackgroundResource(R.drawable.checkbox_cant_cancle);
            nameTv.setTextColor(getResources().getColor(R.color.c_gray4));
        } else {
            bindCb.setEnabled(true);
            bindCb.setBackgroundResource(R.drawable.login_remember_passwd_bg);
            // A box that is already checked when configured is recorded now, because setting the
            // listener does not fire it for the existing state.
            if (bindCb.isChecked()) {
                map.put(bindCb, vo);
            }
            // Tapping the name toggles the box, which goes through the listener above and updates
            // map.
            nameTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    bindCb.setChecked(!bindCb.isChecked());
                }
            });
        }
    }

    /**
     * 登录按钮是否可用
     */
    private void checkoutLoginBtn() {
        // Enables login only when MatchUtil accepts the address as an email and the password is
        // non-empty.
        String userName = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();
        if (!MatchUtil.checkEmail(userName) || TextUtils.isEmpty(password)) {
            loginBtn.setEnabled(false);
        } else {
            loginBtn.setEnabled(true);
        }
    }

    /**
     * 组织是否绑定了邮箱,默认只有一个邮箱
     */
    private boolean isBind(long orgId, String email) {
        ContactService contactService = Router.getService(ContactService.class, "app");
        String orgEmail = contactService.getMyOrgEmail(orgId);
        if (TextUtils.isEmpty(orgEmail)) {
            return false;
        } else if (!orgEmail.equals(email)) {
            return false;
        }
        return true;
    }

    /**
     * Keeps map in step with one check box; isOne marks the single-organization layout, where
     * unchecking also logs an analytics event.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private CheckBox cb;
        private IOrganizationVo org;
        private boolean isOne;

        CheckedChangeListener(CheckBox cb, IOrganizationVo org, boolean isOne) {
            this.cb = cb;
            this.org = org;
            this.isOne = isOne;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                map.put(cb, org);
            } else {
                map.remove(cb);
                if (isOne) {
                    DataClick.onEvent(EventConstant.email_newloginpage_cancelsynchronize_click);
                }
            }
        }
    }

    /**
     * 获取邮箱配置信息
     */
    private void getConfig() {
        Account account = mailManager.getAccount(usernameEt.getText().toString().toLowerCase());
        if (account != null) {
            toast(R.string.mail_have_login);
            return;
        }

        showProgressDialog(getString(R.string.get_mail_config));
        mailManager.getConfigByDomains(usernameEt.getText().toString().toLowerCase(Locale.US)).
                compose(TransformUtils.<MailConfigResult>schedule()).
                subscribe(new Observer<MailConfigResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MailConfigResult result) {
                        hideProgressDialog();
                        login(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // Only a network failure stops here; any other error still calls login
                        // with null so the login proceeds without fetched settings.
                        if (e instanceof NetworkConnectionException) {
                            toast(R.string.mail_net_work_error);
                        } else {
                            //自己填充配置信息，尝试登录
                            login(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 邮箱登录
     */
    private void login(final MailConfigResult mailConfig) {
        // The address is lower-cased with Locale.US before login so the result does not depend on
        // the device locale.
        showProgressDialog(getString(R.string.mail_login));
        mailManager.mailLogin(usernameEt.getText().toString().toLowerCase(Locale.US), passwordEt.getText().toString(),
                1, this, mailConfig, new DefaultCallback<Void>(this) {
                    @Override
                    public void onDataSuccess(Void obj) {
                        hideProgressDialog();
                        // On success the progress dialog is closed and the chosen organizations
                        // are bound before routing away.
                        bindMail();
                    }

                    @Override
                    public void onException(int errCode, String errDesc) {
                        // Skips all UI work when the screen is already gone: isDestroyed needs API
                        // 17, so older devices fall back to isFinishing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (LoginForMailActivity.this.isDestroyed()) {
                                return;
                            }
                        } else {
                            if (LoginForMailActivity.this.isFinishing()) {
                                return;
                            }
                        }
                        hideProgressDialog();
                        // Both the domain help dialog or error toast and the manual settings
                        // screen are opened, passing the credentials, fetched settings if any, and
                        // the chosen organization ids.
                        showDialogForLogin(errCode);

                        AccountSetting.startActivity(LoginForMailActivity.this, null, usernameEt.getText().toString(), passwordEt.getText()
                                .toString(), mailConfig == null ? null : mailConfig.getMailConfig(), getNeedBindOrgs());
                    }
                });
    }

    /**
     * 要绑定的切换到新邮箱的orgid
     */
    private ArrayList<Long> getNeedBindOrgs() {
        // Collects ids from map values; HashMap gives no fixed order, so the id order is not
        // predictable.
        ArrayList<Long> orgs = new ArrayList<>();
        Collection<IOrganizationVo> array = map.values();
        for (IOrganizationVo vo : array) {
            orgs.add(vo.getId());
        }
        return orgs;
    }

    /**
     * 邮箱和组织绑定
     */
    private void bindMail() {
        ArrayList<Long> orgs = getNeedBindOrgs();
        // The bind call is not awaited: afterLogin runs right after subscribing, both callbacks
        // are empty, and the outcome is not shown to the user.
        mailManager.bindMailForLogin(orgs, usernameEt.getText().toString()).compose(TransformUtils.completablesSchedule()).
                subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        afterLogin();
    }

    /**
     * Routes by priority: type 4 attachment first, then a non-empty uid list, then type 1 result,
     * then the folder routing when goToFolder holds. Every path ends in finish.
     */
    private void afterLogin() {
        if (loginType == 4) {
            MailWriteActivity.startActivityAddAttachment(LoginForMailActivity.this, filePath, fileName);
        } else if (userIDs != null && userIDs.size() > 0) {
            MailWriteActivity.startActivityWithUid(this, userIDs);
        } else if (loginType == 1) {
            setResult(Activity.RESULT_OK);
        } else {
            // Picks the destination from the local account count after the new login: one opens
            // its folders, several open the account list, zero opens nothing.
            if (goToFolder) {
                //跳转到文件夹界面
                final List<Account> accountList = MailManager.getInstance().getLoaclAccountList();
                if (accountList.size() == 1) {
                    FolderListActivity.startActivity(LoginForMailActivity.this, accountList.get(0), true);
                } else if (accountList.size() > 1) {
                    AccountList.startActivity(LoginForMailActivity.this);
                }
            }
        }
        finish();
    }

    /**
     * Held in fields because the confirm listener built in showDialogForLogin reads them after
     * that method returns.
     */
    String tip;
    String url;

    /**
     * 弹框提示用户去设置打开pop配置
     */
    private void showDialogForLogin(int errCode) {
        // The lower-cased address is checked for three specific domains; each gets a help dialog
        // pointing to its own page, and the last two share one tip text. Any other address only
        // gets the generic error toast from MailUtils.
        String address = usernameEt.getText().toString().toLowerCase();
        // Reset each call so a page from an earlier failure is not reused.
        url = "";
        // A substring test, so an address that merely contains this domain text also takes this
        // branch.
        if (address.contains("@qq.com")) {
            tip = getString(R.string.mail_account_login_error);
            url = "https://statics.office-help.example/FAQ/app/umaiqq.html";
        } else if (address.contains("@163.com")) {
            tip = getString(R.string.mail_account_login_error_for_wy);
            url = "https://statics.office-help.example/FAQ/app/umai163.html";
        } else if (address.contains("@126.com")) {
            tip = getString(R.string.mail_account_login_error_for_wy);
            url = "https://statics.office-help.example/FAQ/app/umail126.html";
        } else {
            MailUtils.showMailErrorToast(this, errCode);
            return;
        }

        settingDialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                WebViewService service = Router.getService(WebViewService.class,"app");
                service.startActivity(LoginForMailActivity.this,url);
            }
        });
        settingDialog.setConfirmText(getString(R.string.mail_account_login_error_ok));
        settingDialog.setTitle("", tip);
        settingDialog.show();
    }

    @OnClick({R2.id.bind_iv, R2.id.clear_btn, R2.id.ib_submit, R2.id.bind_cb, R2.id.org_name_tv, R2.id.back, R2.id.clear_password_btn, R2.id.help_iv})
    @Override
    public void onClick(View view) {
        // The bind_cb and org_name_tv ids are bound here but have no branch, so clicks on them do
        // nothing in this method.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bind_iv) {
            // The arrow toggles the drop list; when opening it shows a copy of the bound addresses
            // with the current text marked as selected.
            if (dropList.getVisibility() == View.VISIBLE) {
                dropList.setVisibility(View.GONE);
            } else {
                List<String> data = new ArrayList<>(bindAddress);
                adapter.setData(data);
                adapter.setSelectString(usernameEt.getText().toString());
                dropList.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.clear_btn) {
            // Emptying the text fires the user watcher, which also clears the password and the
            // organization rows.
            usernameEt.setText("");
        } else if (id == R.id.clear_password_btn) {
            passwordEt.setText("");
        } else if (id == R.id.ib_submit) {
            DataClick.onEvent(EventConstant.email_newloginpage_login_button_click);
            getConfig();
        } else if (id == R.id.help_iv) {
            //帮助中心
            WebViewService service = Router.getService(WebViewService.class,"app");
            service.startActivity(this, "https://statics.office-help.example/FAQ/app/umail.html", getString(R.string.chat_mail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 10002 finishes the flow the same way as a direct
        // login, using the same routing in afterLogin.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                afterLogin();
            }
        }
    }
}
