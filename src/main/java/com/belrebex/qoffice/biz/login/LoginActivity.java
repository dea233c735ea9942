/*
 * Login screen that takes a phone number and a password and, once the protocol box is ticked,
 * passes them to judgeIsAllowedToLogin. When a token exists and no fromWhere extra was given,
 * onCreate opens MainActivity at once and finishes. Otherwise it registers with EventBus, loads
 * the remembered accounts and wires the listeners. The phone watcher fills in a remembered
 * password and the stored avatar and name whenever the typed number matches a saved account. A
 * handler driven by global layout changes switches between the full layout and a compact layout as
 * the keyboard opens and closes.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;

import de.greenrobot.event.EventBus;

public class LoginActivity extends LoginBaseActivity implements android.view.View.OnClickListener {

    /**
     * Mode codes passed as the third argument to InputPhoneActivity.startActivity; this class
     * itself passes only REGISTER, SET_PASSWORD and LOGIN.
     */
    public static final int REGISTER = 1;
    public static final int SET_PASSWORD = 2;
    public static final int LOGIN = 3;
    public static final int REDPACKET_BIND = 4;
    public static final int REDPACKET_UNBIND = 5;
    public static final int CANCEL_ACCOUNT = 6;
    public static final int CHANGE_PHONE = 7;
    public static final int DATA_TRANSLATE = 8;

    /**
     * This preference is removed on every onCreate that gets past the token shortcut.
     */
    static final String KEY_USER_TAB = "user_tab";

    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.content_layout)
    View mContentLayout;


    @BindView(com.belrebex.uban.R.id.rlLoginContainer)
    View llLoginContainer;
    @BindView(com.belrebex.uban.R.id.title_username)
    TextView mTitleName;
    @BindView(com.belrebex.uban.R.id.tvPhone)
    EditText mEtPhone;
    @BindView(com.belrebex.uban.R.id.clear_phone_number)
    ImageView mClearPhoneContentBtn;


    @BindView(com.belrebex.uban.R.id.tvPasswd)
    EditText mEtPasswd;
    @BindView(com.belrebex.uban.R.id.clear_password_content)
    ImageView mClearPasswordContentBtn;

    @BindView(com.belrebex.uban.R.id.title_userhead)
    AvatarImageView mTitleHeader;
    @BindView(com.belrebex.uban.R.id.userhead)
    AvatarImageView mUserIcon;
    @BindView(com.belrebex.uban.R.id.remember_passwd)
    TextView mRememberPasswordBtn;
    @BindView(com.belrebex.uban.R.id.username)
    TextView mNameView;
    @BindView(com.belrebex.uban.R.id.ib_submit)
    CustomizedButton submit;
    @BindView(com.belrebex.uban.R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(com.belrebex.uban.R.id.fi_show_pwd)
    FontIcon fiShowPwd;
    @BindView(com.belrebex.uban.R.id.tv_cannot_login)
    TextView moreLogin;
    @BindView(com.belrebex.uban.R.id.iv_agree)
    ImageView ivAgree;
    @BindView(com.belrebex.uban.R.id.login_slogan)
    View slogan;

    /**
     * Static, so every instance shares it: the latest onCreate overwrites it and any instance's
     * onDestroy clears it.
     */
    public static com.belrebex.base.core.Callback loginCallback;
    /**
     * Reset to false in onCreate as well, and clickSubmit refuses to log in until the ivAgree
     * toggle sets it.
     */
    private boolean agreeProtocol = false;
    private boolean isChecked = true; //是否记住密码,默认记住
    /**
     * Set only by the phone watcher, when it fills in a remembered password for an 11-digit number
     * starting with 1. It is cleared by the next phone edit or when the password field empties,
     * and it is passed along on submit.
     */
    protected boolean isMd5;// 记住密码的情况密码是md5过的
    boolean showPwd = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startActivity(Context context, com.belrebex.base.core.Callback callback) {
        Intent intent = new Intent(context, LoginActivity.class);
        IntentWrapper.putExtra(intent, "login_callback", callback);
        context.startActivity(intent);
    }

    public static void startRegisterActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("register", true);
        context.startActivity(intent);
    }

    /**
     * The fromWhere extra makes onCreate show the login form even when a token exists, and it
     * wipes the rememberedAccountInfo preference.
     */
    public static void startActivity(Context context, String fromWhere, String phone) {
        Intent it = new Intent(context, LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("fromWhere", fromWhere);
        it.putExtra("phone", phone);
        context.startActivity(it);
    }

    public static void startActivity(Context context, ForwardMessageVo messageVo) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("messageVo", messageVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
        // credentials are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Needs mEtPhone and mEtPasswd to be bound by the time super.onCreate returns.
        AppCommonUtils.disableCopyAndPaste(mEtPhone);
        AppCommonUtils.disableCopyAndPaste(mEtPasswd);
        // Clears the sticky events of every subscriber, so events posted before this screen are
        // not delivered to later registrants.
        EventBus.getDefault().removeAllStickyEvents();

        String token = AccountManager.getInstance().getToken();

        messageVo = getIntent().getParcelableExtra("messageVo");
        activityFrom = getIntent().getStringExtra("fromWhere");
        loginCallback = (com.belrebex.base.core.Callback) IntentWrapper.getExtra(getIntent(), "login_callback");
        //已登录且没有来源页面时，直接进入MainActivity
        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(activityFrom)) {
            MainActivity.startActivity(this);
            finish();
            return;
        }

        EventBus.getDefault().register(this);
        // The avatar and name start at the app defaults and change only when a typed phone matches
        // stored info.
        setDefault();

        if (activityFrom != null) {
            // Any non-null fromWhere clears the preference here, including an empty string, even
            // though an empty one does not bypass the token shortcut above.
            SharePrefsManager.getCommonInstance().putString("rememberedAccountInfo", "");
        }
        SharePrefsManager.getCommonInstance().editor().remove(KEY_USER_TAB).apply();

        // Read before initViews, which writes it into the phone box after the latest account, so
        // this extra wins over the stored account.
        mobile = getIntent().getStringExtra("phone");

        // Must be loaded before initViews, because loadLastestAccount and the phone watcher both
        // read this map.
        rememberedAccountsMap = CommonUtils.loadRememberedAccountInfo();

        // Jumps to InputPhoneActivity in REGISTER mode before initViews has filled the phone box.
        if (getIntent().getBooleanExtra("register", false)) {
            clickNewUser();
        }

        switchEnv();
        initViews();
        // An open connection is shut down on a background task so the UI thread is not blocked.
        if (ConnectHolder.get().isConnected()) {
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    ConnectHolder.get().shutdownConnect();
                }
            });
        }

        fiShowPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                showPwd = !showPwd;
                if (showPwd) {
                    fiShowPwd.setText(R.string.icon_font_zhengyan);
                    mEtPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    fiShowPwd.setText(R.string.icon_font_biyan);
                    mEtPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // The 50 ms delay moves the cursor to the end after the new transformation method
                // has taken effect, and it is skipped if the activity has finished meanwhile.
                Handlers.postDelayed(() -> {
                    if (isFinished() || mEtPasswd == null)
                        return;
                    mEtPasswd.setSelection(mEtPasswd.length());
                }, 50);
            }
        });

        this.agreeProtocol = false;
        ivAgree.setImageResource(R.drawable.contacts_unselect);
        ivAgree.setOnClickListener(view -> {
            this.agreeProtocol = !agreeProtocol;
            ivAgree.setImageResource(this.agreeProtocol ?
                    R.drawable.contacts_select : R.drawable.contacts_unselect);
        });

        tvProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ProtocolActivity.startActivity(LoginActivity.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the phone text at click time and passes an empty string when the field or its text
        // is null.
        moreLogin.setOnClickListener(view -> InputPhoneActivity.startActivity(this,
                mEtPhone != null && mEtPhone.getText() != null ? mEtPhone.getText().toString() : "", LoginActivity.LOGIN));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the password fires mPasswordWatcher, which resets isMd5 and disables submit, so
        // a returning user has to enter the password again.
        clickClearPsw();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the static callback does not outlive this screen.
        loginCallback = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.push.R.color.c_white);
    }

    public void initViews() {

        mEtPhone.setOnFocusChangeListener(mPhoneFocusLinster);
        mEtPhone.addTextChangedListener(mPhoneWatcher);

        mEtPasswd.setOnFocusChangeListener(mPasswordFocusLinster);
        mEtPasswd.addTextChangedListener(mPasswordWatcher);

        // Shows the remember box as checked, which matches isChecked defaulting to true.
        mRememberPasswordBtn.setText(R.string.icon_font_denglu_xuanzhong);

        // Order matters: the latest account goes in first, then the phone extra overrides it, then
        // the submit state is computed. Each setText also fires mPhoneWatcher, which is already
        // attached above.
        loadLastestAccount();
        if (!TextUtils.isEmpty(mobile)) {
            mEtPhone.setText(mobile);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        }
        checkLoginBtnClickable();

        llLoginContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pending decisions are dropped on each layout pass, so only the last pass in a
                // 200 ms quiet period takes effect.
                mHandler.removeMessages(0);
                mHandler.removeMessages(1);
                if (llLoginContainer != null && llLoginContainer.getRootView() != null) {
                    // The gap between the root height and the container height is taken as
                    // keyboard height. For example, at density 3 the threshold is 300 px, and a
                    // root of 2400 with a container of 1900 gives 500, which selects the compact
                    // layout (message 0).
                    int height = llLoginContainer.getRootView().getHeight() - llLoginContainer.getHeight();
                    if (height >= getResources().getDisplayMetrics().density * 100) {
                        mHandler.sendEmptyMessageDelayed(0, 200);// 输入法打开,需要调整
                    } else {
                        mHandler.sendEmptyMessageDelayed(1, 200);
                    }
                }
            }
        });
    }

    String lastestAccount;

    void loadLastestAccount() {
        // The account is stored Base64-encoded and is decoded here with the platform default
        // charset.
        lastestAccount = SharePrefsManager.getCommonInstance().getString("lastestLoginAccount");
        if (!TextUtils.isEmpty(lastestAccount)) {
            lastestAccount = new String(Base64.decode(lastestAccount, Base64.DEFAULT));
            mEtPhone.setText(lastestAccount);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
            // The scan compares each key with the account, so it acts the same as a direct lookup
            // in the map.
            for (String phone : rememberedAccountsMap.keySet()) {
                //找到该账号记住的密码就填入
                if (phone.equals(lastestAccount)) {
                    String passwd = rememberedAccountsMap.get(lastestAccount);
                    if (!TextUtils.isEmpty(passwd)) {
                        mEtPasswd.setText(passwd);
                    }
                }
            }
        }
    }

    //根据手机号加载头像名称
    void loadUserInfo(String phone) {
        // The preference key is "file_info_new" followed by the MD5 of the phone number.
        String key = Md5Util.getStringMD5(phone);
        String res = SharePrefsManager.getCommonInstance().getString("file_info_new" + key, "");
        if (!TextUtils.isEmpty(res)) {
            String dres = new String(Base64.decode(res.getBytes(), Base64.DEFAULT));
            // The decoded value must split on '-' into exactly two parts. For "x-y", "y" becomes
            // the name and "x" goes to setLogInAvatar as the second argument. A third dash or a
            // missing dash falls through to setDefault.
            String[] t = dres.split("-");
            if (t.length == 2) {
                String key1 = t[0];
                String key2 = t[1];

                mUserIcon.setLogInAvatar(key2, key1);
                mNameView.setText("欢迎回来");

                mTitleHeader.setLogInAvatar(key2, key1);
                mTitleName.setText(key2);
                return;
            }
        }

        setDefault();
    }

    //显示默认头像和名称
    private void setDefault() {
        mUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.out_share));
        mNameView.setText(getResources().getString(R.string.app_name));
        mTitleHeader.setImageDrawable(getResources().getDrawable(R.drawable.out_share));
        mTitleName.setText(getResources().getString(R.string.app_name));
    }

    void checkLoginBtnClickable() {
        // Both trimmed lengths must be positive, so input made only of spaces keeps submit
        // disabled.
        int phoneLength = mEtPhone.getText().toString().trim().length();
        int passwdLength = mEtPasswd.getText().toString().trim().length();
        if (phoneLength > 0 && passwdLength > 0) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    /**
     * Message 0 means the keyboard is open: it hides the content, shows the title bar and sets a
     * 25 dp phone margin. Message 1 restores the full layout and the dimension margin.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Delayed messages can arrive after finish, when the views may no longer be usable.
            if (isFinished()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    mContentLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mEtPhone.getLayoutParams();
                    relativeParams.topMargin = CommonUtils.dip2px(LoginActivity.this, 25);
                    mEtPhone.setLayoutParams(relativeParams);
                    break;
                case 1:
                    mContentLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) mEtPhone.getLayoutParams();
                    r.topMargin = getResources().getDimensionPixelOffset(R.dimen.login_et_margin_top);
                    mEtPhone.setLayoutParams(r);
                    break;
                default:
                    break;
            }
        }
    };


    TextWatcher mPhoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing makes the phone text bold, and an empty field goes back to the normal
            // typeface.
            if (TextUtils.isEmpty(s.toString())) {
                mEtPhone.setTypeface(Typeface.DEFAULT);
            } else {
                mEtPhone.setTypeface(Typeface.DEFAULT_BOLD);
            }
            String phone = mEtPhone.getText().toString();
            boolean isMatchPasswd = false;

            checkLoginBtnClickable();
            // Reset on every phone edit and set again only when a remembered password is applied.
            isMd5 = false;
            for (String p : rememberedAccountsMap.keySet()) {
                //如果找到输入的手机号的密码,就换上
                if (p.equals(phone)) {
                    String passwd = rememberedAccountsMap.get(phone);
                    if (!TextUtils.isEmpty(passwd)) {
                        // This setText fires mPasswordWatcher while the text is non-empty, so it
                        // does not undo the isMd5 set just after.
                        mEtPasswd.setText(passwd);
                        // For example, a remembered 10-digit entry still gets its password, but
                        // isMd5 stays false.
                        if (phone.length() == 11 && phone.startsWith("1")) {
                            isMd5 = true;
                        }
                        isMatchPasswd = true;
                        break;
                    }
                }
            }
            // The stored avatar is loaded on every edit, but the setDefault below replaces it
            // unless a password matched.
            loadUserInfo(phone);

            //未找到记住的密码，密码置空并显示默认信息
            if (!isMatchPasswd) {
                // Any phone edit without a remembered match wipes the password. For example,
                // fixing a typo in the number clears a password that was already typed.
                mEtPasswd.setText("");
                setDefault();
            }
        }
    };

    TextWatcher mPasswordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field can no longer hold a hashed password, so a newly typed one is sent
            // as plain text.
            if (s.length() <= 0) {
                isMd5 = false;
            }
            checkLoginBtnClickable();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 手机号焦点监听
     */
    View.OnFocusChangeListener mPhoneFocusLinster = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus changes can arrive when the views are not bound, so the method returns early.
            if (mClearPhoneContentBtn == null) return;
            if (hasFocus && mEtPhone.getText().toString().trim().length() > 0) {
                mClearPhoneContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPhoneContentBtn.setVisibility(View.GONE);
            }

            if (hasFocus) {
                mEtPhone.setHint("");
            } else {
                mEtPhone.setHint(getString(R.string.hint_plz_enter_phone_number));
            }
        }
    };

    /**
     * 密码焦点监听
     */
    View.OnFocusChangeListener mPasswordFocusLinster = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (isFinished()) {
                return;
            }
            if (hasFocus && mEtPasswd.getText().toString().trim().length() > 0) {
                mClearPasswordContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPasswordContentBtn.setVisibility(View.GONE);
            }

            if (hasFocus) {
                mEtPasswd.setHint("");
            } else {
                mEtPasswd.setHint(getString(R.string.hint_plz_enter_passwd));
            }
        }
    };


    @OnClick(R.id.tv_remember_psw)
    void clickRemember() {
        // Flips the remember choice that clickSubmit passes on, and the checkbox icon follows it.
        if (isChecked) {
            isChecked = false;
        } else {
            isChecked = true;
        }
        setChecked();
    }

    @OnClick(R.id.rlLoginContainer)
    void clickAll() {
        hideKeyBoard();
    }

    private void setChecked() {
        if (isChecked) {
            mRememberPasswordBtn.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            mRememberPasswordBtn.setText("");
        }
    }

    @OnClick(R.id.ib_submit)
    void clickSubmit() {
        if (!agreeProtocol) {
            hideKeyBoard();
            ToastUtil.show(this, "请先勾选同意用户协议");
            return;
        }
        // Spaces are removed from anywhere in the phone number, but only the ends of the password
        // are trimmed.
        judgeIsAllowedToLogin(mEtPhone.getText().toString().replace(" ", ""), mEtPasswd.getText().toString().trim(),
                isChecked, isMd5);
    }

    @OnClick(R.id.clear_phone_number)
    void clickClearPhone() {
        // The empty text fires mPhoneWatcher, which also clears the password and restores the
        // default avatar and name.
        mEtPhone.setText("");
        mClearPhoneContentBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.clear_password_content)
    void clickClearPsw() {
        mEtPasswd.setText("");
        mClearPasswordContentBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_forget_psw)
    void resetPassword() {
        InputPhoneActivity.startActivity(this, mEtPhone.getText().toString(), LoginActivity.SET_PASSWORD);
    }

    @OnClick(R.id.more_help)
    void clickMore() {
        // Menu positions follow the order of the string array. Any item past index 2 only closes
        // the dialog.
        String arr[] = getResources().getStringArray(R.array.login_help_menu);
        ListDialog listDialog = new ListDialog(this, arr);
        listDialog.setOnItemListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        CheckNetActivity.startActivity(LoginActivity.this);
                        break;
                    case 1:
                        //拨打客服电话
                        AppCommonUtils.callAssistantForLogin(LoginActivity.this);
                        break;
                    case 2:
                        //常见问题
                        CommonWebViewActivity.startActivity(LoginActivity.this, "https://static.office-help.example/FAQ/login_help.html");
                        break;
                }
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    @OnClick(R.id.register)
    void clickNewUser() {
        // Null checks allow this to run before the phone field has any text, such as from
        // onCreate.
        InputPhoneActivity.startActivity(this,
                mEtPhone != null && mEtPhone.getText() != null ? mEtPhone.getText().toString() : "", LoginActivity.REGISTER);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_login;
    }

    /**
     * Called from onCreate just before initViews and currently does nothing.
     */
    void switchEnv() {
    }

}
