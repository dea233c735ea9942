/*
 * Shows an unlock screen that checks either a drawn gesture pattern or a fingerprint, then acts
 * according to the "fromWhere" extra. onCreate and onNewIntent read the extras, onCreate loads the
 * stored pattern, and both run setViewChange, which picks pattern or fingerprint mode and may open
 * the fingerprint prompt. A matching pattern (onPatternDetected) and a successful fingerprint (the
 * biometric callback or onPurchased) both lead to differentMethod. That method disables the
 * gesture lock, opens gesture setup, returns a verification result, or finishes and may deep-link
 * into another app. Preference keys LOCK_KEY, "frint", "HasGesture" and "OpenGesture" carry state
 * across screens.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.StatusBarHeightUtil;

import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventFinishMain;
import com.belrebex.core.widget.dialog.LogoutDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.handlock.verify.callback.CodedLockAuthenticatedCallBack;
import com.belrebex.qoffice.biz.setting.handlock.verify.callback.FingerprintAuthenticatedCallback;
import com.belrebex.qoffice.biz.setting.handlock.verify.callback.InputPassWordCallback;
import com.belrebex.qoffice.biz.setting.handlock.verify.fingerprint.FingerprintCharacterStepBuilder;
import com.belrebex.qoffice.biz.setting.handlock.verify.util.LogUtils;
import com.belrebex.router.model.EventLogout;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * 手势解锁界面
 *
 */
@RouterUri(path = "/app/lockActivity")
public class LockActivity extends AppBaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener, FingerprintAuthenticatedCallback, CodedLockAuthenticatedCallBack {

    @BindView(R.id.title_layout)
    TitleTopBar titleLayout;
    @BindView(R.id.lock_pattern)
    LockPatternView lockPattern;
    @BindView(R.id.handlock_title)
    TextView handlockTitle;
    @BindView(R.id.switch_login)
    TextView switchLogin;
    @BindView(R.id.operation)
    View operation;
    /**
     * Fingerprint area, shown instead of lockPattern whenever setFingerprintVisible(true) runs.
     */
    @BindView(R.id.rl_fingerprint)
    RelativeLayout rlLockFingerprint;
    /**
     * Pattern the drawn one must equal. It stays null when neither the global key nor the
     * per-account lookup holds a value, and then no drawn pattern can match.
     */
    private List<LockPatternView.Cell> lockPatternList;
    /**
     * Comes from the "flag" extra and defaults to 0. The default branch of setViewChange may
     * overwrite it from preferences. Values other than 1 and 2 leave showFingerprint unchanged, so
     * the pattern view stays up.
     */
    private int mFlag = 0;
    /**
     * Stays 0 until a fingerprint callback sets it to 1. In gen-login mode it decides which
     * preference differentMethod turns on.
     */
    private int successType = 0;//验证方式 当前设置手势 0当时设置指纹1
    /**
     * Starts at 0 and is reset to 0 only by the close and change successes and by the logout
     * dialog's confirm.
     */
    private int counts = 0;//输错次数
    private boolean showFingerprint = false;//是否显示指纹

    /**
     * Preference key for the encoded pattern. startLogin writes an empty string here when
     * resetting, so onCreate then falls back to the per-account lookup.
     */
    public static final String LOCK_KEY = "lock_key";
    private String mFromWhere;
    public static final String FROM_WHERE_HANDLOCK = "handLock";//默认模式
    public static final String FROM_WHERE_CHANGE = "change";//修改手势密码
    public static final String FROM_WHERE_CLOSE = "close";//关闭手势密码
    public static final String FROM_WHERE_MORELOGIN = "morelogin";//多登录用户登录界面
    public static final String FROM_WHERE_SWITCHLOGIN = "switchlogin";//新用户登录界面
    public static final String FROM_WHERE_FORGET_PWD = "from_forget_pwd";//忘记密码验证
    public static final String FORGET_VERIFY_KEY = "verify";//忘记密码验证标记
    /**
     * Result code that differentMethod sets in forget-password mode, together with
     * FORGET_VERIFY_KEY = true.
     */
    public static final int FORGET_RESULT = 222;
    public static final String FROM_WHERE_GEN_LOGIN = "from_where_login";//从gen登录走
    private String mAccount = "";
    /**
     * When true, the drawn path is hidden and a pattern is cleared 500 ms after being shown. Close
     * mode sets it directly, and setFingerprintVisible sets it whenever pattern mode is chosen.
     */
    private boolean mHideLockPath;


    /**
     * Starts the screen without a "flag" extra, so mFlag reads as 0 and, outside the default mode,
     * showFingerprint stays false.
     */
    public static void startActivity(Activity activity, String fromWhere){
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String fromWhere, int flag){
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    /**
     * Also passes "account", which onCreate uses to look up a per-account pattern when LOCK_KEY is
     * empty.
     */
    public static void startActivity(Activity activity, String fromWhere, int flag, String account){
        Intent intent = new Intent(activity, LockActivity.class);
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("account", account);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because the window flags set just below depend
        // on mFromWhere.
        mFromWhere = getIntent().getStringExtra("fromWhere");
        mAccount = getIntent().getStringExtra("account");
        mFlag = getIntent().getIntExtra("flag", 0);
        //状态栏透明，内容延伸到状态栏下
        if (TextUtils.isEmpty(mFromWhere) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // After super.onCreate, the title bar is pushed down by the status bar height so it is not
        // drawn beneath the transparent bar.
        if (TextUtils.isEmpty(mFromWhere) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        // The global pattern takes priority. Only when it is empty is the pattern looked up via
        // CommonUtils.getGestureLock for the account from the intent.
        String patternKey = SharePrefsManager.getInstance().getString(LOCK_KEY);
        initBack();
        if(!TextUtils.isEmpty(patternKey)){
            lockPatternList = LockPatternView.stringToPattern(patternKey);
        }else{
            String account = CommonUtils.getGestureLock(mAccount);
            if(!TextUtils.isEmpty(account)){
                lockPatternList = LockPatternView.stringToPattern(account);
            }
        }
        lockPattern.setOnPatternListener(this);
        setViewChange();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_lock;
    }

    /**
     * Configures titles and visibility for the current mode. It then calls showfingerprinter,
     * unless a forget or gen-login caller passed flag 1, which returns early so the fingerprint
     * prompt is never opened automatically.
     */
    private void setViewChange() {
        if (FROM_WHERE_CLOSE.equals(mFromWhere)) {
            titleLayout.setTitle(R.string.setting_security_gesture_close);
            mHideLockPath = true;
            lockPattern.setHidePath(true);
            operation.setVisibility(View.GONE);
        } else if (FROM_WHERE_CHANGE.equals(mFromWhere)) {
            titleLayout.setTitle(R.string.setting_security_gesture_forget);
            operation.setVisibility(View.GONE);
            handlockTitle.setText(getText(R.string.input_old_password));
        } else if (FROM_WHERE_FORGET_PWD.equals(mFromWhere)) {
            switchLogin.setVisibility(View.GONE);
            // In forget mode, flags 1 and 3 both keep the pattern view. Only flag 2 switches to
            // the fingerprint area.
            if (mFlag == 1) {        //只有密码
                showFingerprint = false;
            } else if(mFlag == 2){
                showFingerprint = true;
            }else if (mFlag == 3) {
                showFingerprint = false;
            }
            setFingerprintVisible(showFingerprint);
            titleLayout.setTitle(R.string.verify_pwd);
            // The operation row, which holds more_login, is visible only when the device supports
            // fingerprint and the "frint" preference is on.
            if (LockUtil.isSupportFingerPrint(this) && SharePrefsManager.getInstance().getBoolean("frint",false)) {
                operation.setVisibility(View.VISIBLE);
            } else {
                operation.setVisibility(View.GONE);
            }
            if (mFlag == 1) {
                return;
            }
        }else if (FROM_WHERE_GEN_LOGIN.equals(mFromWhere)) {
            titleLayout.setVisibility(View.INVISIBLE);
            if (mFlag == 1) {        //只有密码
                showFingerprint = false;
            } else if(mFlag == 2){   //只有指纹
                showFingerprint = true;
            }else if (mFlag == 3) {    //指纹和密码都有
                showFingerprint = false;
            }
            setFingerprintVisible(showFingerprint);
            if (mFlag == 1) {
                return;
            }
        }
        else {
            // Default (unlock) mode derives mFlag from preferences rather than from the caller.
            // Example: fingerprint supported, "frint" true and "OpenGesture" true matches neither
            // branch, so mFlag keeps its incoming value (0 from the two-argument start) and the
            // pattern view is shown; showfingerprinter then opens the prompt on top.
            titleLayout.setVisibility(View.INVISIBLE);
            boolean supportFingerPrint = LockUtil.isSupportFingerPrint(this);
            boolean open = SharePrefsManager.getInstance().getBoolean("frint",false);
            SharePrefsManager.getInstance().getBoolean("HasGesture");
            boolean openGesture = SharePrefsManager.getInstance().getBoolean("OpenGesture",true);
            // "OpenGesture" defaults to true, so a missing preference counts as the gesture lock
            // being on.
            if (supportFingerPrint && open && !openGesture) {        //只有指纹
                mFlag = 2;
            }else if (openGesture && (!open || !supportFingerPrint)) {   //只有密码
                mFlag = 1;
            }
            if (mFlag == 1) {
                showFingerprint = false;
            } else if(mFlag == 2){
                showFingerprint = true;
            }
            LogUtils.e("yyyy", "mFlag" +  mFlag);
            setFingerprintVisible(showFingerprint);
        }
        showfingerprinter();
    }

    /**
     * Opens the fingerprint prompt automatically when fingerprint is supported and enabled. The
     * early return fires only in close and change modes, because for those values the gen-login
     * and forget clauses are always true.
     */
    private void showfingerprinter() {
        if(!TextUtils.isEmpty(mFromWhere) && (!mFromWhere.equals(FROM_WHERE_GEN_LOGIN) || (mFromWhere.equals(FROM_WHERE_GEN_LOGIN) && mFlag == 1)) &&
                (!mFromWhere.equals(FROM_WHERE_FORGET_PWD) || (mFromWhere.equals(FROM_WHERE_FORGET_PWD) && mFlag == 1)) &&
                (mFromWhere.equals(FROM_WHERE_CLOSE) || mFromWhere.equals(FROM_WHERE_CHANGE))){
            return;
        }
        if (LockUtil.isSupportFingerPrint(this) && SharePrefsManager.getInstance().getBoolean("frint",false)) {
            showFrintDialog();
        }
    }

    /**
     * Switches between the fingerprint area and the pattern view and updates showFingerprint to
     * match. The pattern branch also hides the drawn path for later attempts.
     */
    private void setFingerprintVisible(boolean showNum) {
        if(showNum){
            showFingerprint = true;
            if(mHideLockPath){
                // Clears any drawn pattern after 500 ms. The isFinished check prevents touching
                // the view once the activity is finishing.
                Handlers.postDelayed(() -> {
                    if(!isFinished()){
                        lockPattern.clearPattern();
                    }
                }, 500);
            }
            lockPattern.setVisibility(View.GONE);
            rlLockFingerprint.setVisibility(View.VISIBLE);
            // The title wording differs only for forget-password mode.
            if(!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals(FROM_WHERE_FORGET_PWD)){
                handlockTitle.setText(getString(R.string.verify_fingerprint_pwd));
            }else{
                handlockTitle.setText(getString(R.string.set_your_fingerprint_pwd));
            }
        }else{
            showFingerprint = false;
            lockPattern.setVisibility(View.VISIBLE);
            rlLockFingerprint.setVisibility(View.GONE);
            mHideLockPath = true;
            lockPattern.setHidePath(true);
            handlockTitle.setText(getString(R.string.write_your_key_pwd));
        }
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // A match requires the same cells in the same order. The compare uses List.equals, so a
        // null stored pattern never matches.
        if (pattern.equals(lockPatternList)) {
            differentMethod();
        } else {
            lockPattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            // Remaining attempts are computed before counts is incremented: the first miss shows
            // 4, and the fifth miss shows 0 and then opens the dialog.
            handlockTitle.setText(getString(R.string.lockpattern_error) + (4 - counts) + "次以后将重新登录");
            handlockTitle.setTextColor(getResources().getColor(R.color.c_gray2));
            this.counts++;
            // From the fifth miss on, a logout dialog appears. It is non-cancelable, so the only
            // way out is its confirm button.
            if (counts >= 5) {
                LogoutDialog logoutDialog = new LogoutDialog(this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Both choices reset the stored gesture settings. Close mode passes its
                        // own mode through to MainActivity, and every other mode passes the
                        // default handLock mode.
                        if(FROM_WHERE_CLOSE.equals(mFromWhere)){
                            startLogin(FROM_WHERE_CLOSE, true);
                        }else{
                            startLogin(FROM_WHERE_HANDLOCK, true);
                        }
                        counts = 0;
                        finish();
                    }
                });
                logoutDialog.setTitle(getString(R.string.too_many_error_counts));
                logoutDialog.show();
                logoutDialog.setCancelable(false);
            }
            // Wrong patterns are cleared automatically only when the path is hidden. In change
            // mode the wrong path stays until the user draws again.
            if(mHideLockPath){
                Handlers.postDelayed(() -> {
                    if(!isFinished()){
                        lockPattern.clearPattern();
                    }
                }, 500);
            }
        }
    }

    /**
     * Logs the user out. With resetSet, it first empties the pattern and removes both gesture
     * flags, which makes "OpenGesture" read as its default true again. The more-login mode posts
     * EventLogout, calls logout(false) and simply finishes. Every other mode relaunches
     * MainActivity with CLEAR_TOP and logout extras, then calls logout(true).
     */
    private void startLogin(String fromWhere, boolean resetSet) {
        if (resetSet) {
            SharePrefsManager.getInstance().putString(LOCK_KEY, "");
            SharePrefsManager.getInstance().remove("HasGesture");
            SharePrefsManager.getInstance().remove("OpenGesture");
        }
        // The phone is captured before either logout call, so MainActivity receives the account
        // that was in use when the screen ended.
        String phone = AccountManager.getInstance().getMainAccount();
        if (FROM_WHERE_MORELOGIN.equals(fromWhere)) {
            EventLogout eventLogout = new EventLogout();
            EventBus.getDefault().post(eventLogout);
            AccountManager.getInstance().logout(false);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isLogout", true);
            intent.putExtra("fromWhere", fromWhere);
            intent.putExtra("phone", phone);
            startActivity(intent);
            AccountManager.getInstance().logout(true);
            finish();
        }
    }

    /**
     * Runs after a successful pattern or fingerprint check and picks the follow-up from
     * mFromWhere. Every branch finishes this activity, and the forget branch also returns
     * FORGET_RESULT to the caller.
     */
    public void differentMethod() {
        if (FROM_WHERE_CLOSE.equals(mFromWhere)) {
            // A missing "OpenGesture" reads as true here, so closing always stores an explicit
            // false.
            if (SharePrefsManager.getInstance().getBoolean("OpenGesture",true)) {
                SharePrefsManager.getInstance().putBoolean("OpenGesture",false);
            }
            counts = 0;
            finish();
        } else if(FROM_WHERE_FORGET_PWD.equals(mFromWhere)){
            Intent intent = new Intent();
            intent.putExtra(FORGET_VERIFY_KEY, true);
            setResult(FORGET_RESULT, intent);
            finish();
        }
        else if (FROM_WHERE_CHANGE.equals(mFromWhere)) {
            // Change mode has just verified the old pattern; the setup screen receives the same
            // mode so it can record the new pattern.
            LockSetupActivity.startActivity(this, mFromWhere);
            counts = 0;
            finish();
        }  else {
            // Unlock and gen-login modes can carry a deep link: "schema" as the URI, "packageName"
            // as the target app, and "param" as a JSON object of string values.
            String schema = getIntent().getStringExtra("schema");
            String params = getIntent().getStringExtra("param");
            String packageName = getIntent().getStringExtra("packageName");
            if(FROM_WHERE_GEN_LOGIN.equals(mFromWhere)){
                // Gen-login turns on whichever method just succeeded: 0 means a pattern match, so
                // the gesture flags are stored, and 1 means fingerprint.
                if(successType == 0){
                    SharePrefsManager.getInstance().putBoolean("HasGesture",true);
                    SharePrefsManager.getInstance().putBoolean("OpenGesture",true);
                }else{
                    SharePrefsManager.getInstance().putBoolean("frint",true);
                }
            }
            // A launch happens only when both schema and packageName are non-empty. Otherwise the
            // screen just finishes and reveals whatever is beneath it.
            if(!TextUtils.isEmpty(schema) && !TextUtils.isEmpty(packageName)){
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    if(!TextUtils.isEmpty(params)){
                        // Each JSON entry becomes a string extra. For example, param {"id":"7"}
                        // yields extra id = "7". A parse or launch failure falls into the catch
                        // below, which shows a toast.
                        Map<String, String> paramMap = Jsons.mapFromJson(params, new TypeToken<Map<String, String>>() {}.getType());
                        for(Map.Entry<String, String> entry : paramMap.entrySet()){
                            intent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    // Token and user id are added after the params, so they overwrite any param
                    // entries with the same names.
                    intent.putExtra("token", AccountManager.getInstance().getToken());
                    intent.putExtra("usercode", AccountManager.getInstance().getUserId());
                    // Setting the package restricts ACTION_VIEW to that app, so no chooser of
                    // other handlers is offered.
                    intent.setPackage(packageName);
                    intent.setData(Uri.parse(schema));
                    startActivity(intent);
                }catch (Exception e){
                    Log.e("LockActivity", "start target activity failed", e);
                    ToastUtil.show(LockActivity.this, "打开应用失败", 0L);
                }
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only change mode gets the default back behaviour. Everywhere else, back posts a sticky
        // EventFinishMain, which a subscriber registering later still receives, then finishes and
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (FROM_WHERE_CHANGE.equals(mFromWhere)) {
                return super.onKeyDown(keyCode, event);
            }else{
                EventFinishMain eventFinishMain = new EventFinishMain();
                EventBus.getDefault().postSticky(eventFinishMain);
                finish();
                return true;
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean getIsSetColor() {
        // Returns false only for the plain unlock screen, the same case onCreate gives a
        // transparent status bar.
        return !TextUtils.isEmpty(mFromWhere);
    }

    @OnClick({R.id.img_fingerprint, R.id.more_login, R.id.switch_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fingerprint:
                showFrintDialog();
                break;
            case R.id.more_login:
                // Forget mode never offers password login from here. It can only switch to
                // fingerprint, via showSwitchMore.
                if(FROM_WHERE_FORGET_PWD.equals(mFromWhere)){
                    showSwitchMore();
                    break;
                }
                // When neither fingerprint support nor a stored gesture exists, or no method is
                // enabled, the user goes straight to password login without a menu.
                if((LockUtil.isSupportFingerPrint(this) || SharePrefsManager.getInstance().getBoolean("HasGesture")) && (SharePrefsManager.getInstance().getBoolean("frint",false) || SharePrefsManager.getInstance().getBoolean("HasGesture") || SharePrefsManager.getInstance().getBoolean("OpenGesture",true))) {
                    // Pattern on screen and fingerprint usable: the menu offers password login or
                    // the fingerprint prompt.
                    if (!showFingerprint && (LockUtil.isSupportFingerPrint(this) && SharePrefsManager.getInstance().getBoolean("frint",false))) {
                        final String[] item = new String[]{"用户名密码登录", "指纹验证"};
                        BottomListDialog mHeaderListDialog = new BottomListDialog(this, item);
                        mHeaderListDialog.setOnItemListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                mHeaderListDialog.dismiss();
                                if (position == 0) {
                                    startLogin(FROM_WHERE_MORELOGIN, false);
                                } else if (position == 1) {
                                    showFrintDialog();
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                return false;
                            }
                        });
                        mHeaderListDialog.show();
                    } else if (showFingerprint && SharePrefsManager.getInstance().getBoolean("OpenGesture",true)) {
                        final String[] item = new String[]{"用户名密码登录", "手势验证"};
                        BottomListDialog mHeaderListDialog = new BottomListDialog(this, item);
                        mHeaderListDialog.setOnItemListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                mHeaderListDialog.dismiss();
                                if (position == 0) {
                                    startLogin(FROM_WHERE_MORELOGIN, false);
                                } else if (position == 1) {
                                    showFingerprint = false;
                                    setFingerprintVisible(showFingerprint);
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                return false;
                            }
                        });
                        mHeaderListDialog.show();
                    } else if ((showFingerprint && !SharePrefsManager.getInstance().getBoolean("OpenGesture",true)) || (!showFingerprint && !SharePrefsManager.getInstance().getBoolean("frint",false))) {
                        final String[] item = new String[]{"用户名密码登录"};
                        BottomListDialog mHeaderListDialog = new BottomListDialog(this, item);
                        mHeaderListDialog.setOnItemListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                mHeaderListDialog.dismiss();
                                if (position == 0) {
                                    startLogin(FROM_WHERE_MORELOGIN, false);
                                }
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                                return false;
                            }
                        });
                        mHeaderListDialog.show();
                    }
                } else {
                    startLogin(FROM_WHERE_MORELOGIN, false);
                }
                break;
            case R.id.switch_login:
                // Clears the remembered last account in the common preferences before the full
                // reset, so the login screen starts empty.
                SharePrefsManager.getCommonInstance().putString("lastestLoginAccount","");
                startLogin(FROM_WHERE_SWITCHLOGIN, true);
                break;
            default:
                break;
        }
    }

    /**
     * Offers a single fingerprint item only when the device supports it and "frint" is on;
     * otherwise the click does nothing.
     */
    private void showSwitchMore() {
        if (LockUtil.isSupportFingerPrint(this) && SharePrefsManager.getInstance().getBoolean("frint",false)) {
            final String[] item = new String[]{"指纹验证"};
            BottomListDialog mHeaderListDialog = new BottomListDialog(this, item);
            mHeaderListDialog.setOnItemListener(new CommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                    mHeaderListDialog.dismiss();
                    if (position == 0) {
                        showFrintDialog();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                    return false;
                }
            });
            mHeaderListDialog.show();
        }
    }

    private void showFrintDialog() {
        // Android P and later use the platform BiometricPrompt, with callbacks on the main
        // executor. Older versions show a fragment dialog that reports back through the
        // FingerprintAuthenticatedCallback methods of this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CancellationSignal mCancellationSignal = new CancellationSignal();
            BiometricPrompt.Builder builder = new BiometricPrompt.Builder(this)
                    .setDescription("")
                    .setNegativeButton("取消", getMainExecutor(),
                            (dialogInterface, i) -> {
                                Log.e("yyyy","DialogInterface");
                            })
                    .setSubtitle("")
                    .setTitle("指纹验证");
            BiometricPrompt biometricPrompt = builder.build();
            biometricPrompt.authenticate(mCancellationSignal, getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    LogUtils.e("yyyy","errorCode===>"+errorCode+",errString===>"+errString);
                    // User cancels and system cancels stay silent. Every other error shows its
                    // system message as a toast, and the screen remains open.
                    if(errorCode!=BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED&&errorCode!=BiometricPrompt.BIOMETRIC_ERROR_CANCELED){
                        ToastUtil.show(LockActivity.this, errString.toString(), 0L);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // Marks fingerprint as the succeeding method before differentMethod reads
                    // successType in gen-login mode.
                    successType = 1;
                    differentMethod();
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }
            });
        } else {
            // This path succeeds through onFingerprintAuthenticatedSucceed with a CryptoObject,
            // which forwards to onPurchased.
            FingerprintCharacterStepBuilder
                    .newBuilder()
                    .setKeystoreAlias("caitong-key1")
                    .setDialogTag("FingerprintAuthenticationDialogFragment")
                    .setFingerprintCallback(this)
                    .build()
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onCodedLockAuthenticationFailed() {
        LogUtils.e("yyy", "密码验证失败");
    }

    @Override
    public void onFingerprintAuthenticatedSucceed(FingerprintManager.CryptoObject authenticatedCryption, boolean useFingerprintPreference) {
        successType = 1;
        onPurchased(useFingerprintPreference, authenticatedCryption);
    }

    @Override
    public void onFingerprintAuthenticatedSucceed(String password, InputPassWordCallback inputPassWordCallback) {
        LogUtils.e("yyyy", "Success");
    }

    @Override
    public void onFingerprintAuthenticatedErr() {
        LogUtils.e("yyy", "指纹验证失败");
    }

    /**
     * Reopens the prompt, so the version check in showFrintDialog is repeated.
     */
    @Override
    public void onChangeFinger() {
        LogUtils.e("yyy", "onChangeFinger");
        showFrintDialog();
    }

    /**
     * Continues after a fingerprint verification.
     *
     * @param withFingerprint if {@code true}, the verification has been confirmed by fingerprint.
     * @param cryptoObject {@link FingerprintManager.CryptoObject} instance.
     */

    public void onPurchased(boolean withFingerprint,
                            @Nullable FingerprintManager.CryptoObject cryptoObject) {
        // Nothing happens when withFingerprint is false, and the screen stays open. On M and later
        // the authenticated cipher is exercised first, then differentMethod runs.
        if (withFingerprint) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Verification has been confirmed with fingerprint.
                tryEncrypt(cryptoObject.getCipher());
            }
            differentMethod();
        }
    }

    /**
     * Encrypts a test message with the authenticated cipher.
     *
     * @param cipher the cipher from the fingerprint authentication
     */

    private void tryEncrypt(Cipher cipher) {
        try {
            byte[] secretBytes = "Very secret message".getBytes();
            byte[] encrypted = cipher.doFinal(secretBytes);
            LogUtils.e("yyyy", encrypted);
        } catch (BadPaddingException
                | IllegalBlockSizeException e) {
        }
    }

    /**
     * Reuses the existing instance: mode and flag come from the new intent and the views are
     * reconfigured. The stored pattern and the wrong-attempt count are not reloaded or reset.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mFromWhere = intent.getStringExtra("fromWhere");
        mAccount = getIntent().getStringExtra("account");
        mFlag = intent.getIntExtra("flag", 0);
        setViewChange();
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
