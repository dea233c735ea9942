/*
 * Runs the shared login flow for login screens: it checks connectivity and the password, calls the
 * login service, stores the account locally, then loads the user's organizations and routes to
 * organization selection or the main screen. Calls go judgeIsAllowedToLogin, serverLogin, login,
 * onLoginSuccess, queryOrgList. The progress dialog shown in serverLogin stays up until one of
 * three things hides it: a login error, the hand-lock branch, or the finally step of the
 * organization query. Login error codes are mapped to dialogs or follow-up screens. All requests
 * are added to mCompositeSubscription, and the EventLoginFinish posted after the organization
 * query makes a receiving instance finish.
 */
package com.belrebex.qoffice.biz.login;

import android.text.TextUtils;
import android.util.Base64;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.activity.SettingPswActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventLoginFinish;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginBaseActivity extends AppBaseActivity {

    /**
     * Read only in onLoginSuccess: the hand-lock route is taken when activityFrom is "handLock"
     * and mobile equals the phone that just logged in.
     */
    protected String mobile;
    protected String activityFrom;
    /**
     * Maps phone to saved password, with an empty string meaning the account is remembered without
     * its password. It is loaded on first use in onLoginSuccess when still null.
     */
    protected HashMap<String, String> rememberedAccountsMap;

    protected ForwardMessageVo messageVo;

    /**
     * Hides the keyboard first. When offline it only shows a toast, so no progress dialog is
     * opened and no request is made.
     */
    protected void judgeIsAllowedToLogin(String phone, String password, boolean checkRemember,
                                         boolean statusChange) {
        hideKeyBoard();
        if (NetworkUtils.isNetworkAvailable(this)) {
            serverLogin(phone, password, checkRemember, statusChange);
        } else {
            ToastUtil.show(this, getString(R.string.no_network));
        }
    }

    protected void serverLogin(String phone, String password, boolean checkRemember,
            boolean statusChange) {
        // Only the password is checked here; an empty one stops the flow before the progress
        // dialog is shown.
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_not_null));
        } else {
            showProgressDialog(getString(R.string.login_loading));
            login(phone, password, checkRemember, statusChange);
        }
    }

    protected void login(final String phone, final String password, final boolean checkRemember,
            final boolean statusChange) {
        mCompositeSubscription.add(
                ServiceManager.getInstance()
                        .getLoginManager()
                        .login(phone, password)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<TwoContainer<Boolean, String>>() {
                            @Override
                            public void onNext(TwoContainer<Boolean, String> booleanStringTwoContainer) {

                                // The second value is an optional server message shown as a toast.
                                // The first value is passed on as statusChange, so the
                                // statusChange argument given to login is not used on this path.
                                if (!TextUtils.isEmpty(booleanStringTwoContainer.getSecond())) {
                                    toast(booleanStringTwoContainer.getSecond());
                                }

                                onLoginSuccess(phone, password, checkRemember, booleanStringTwoContainer.getFirst());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is hidden before the error code is examined, so every
                                // branch below starts without a spinner.
                                hideProgressDialog();
                                // Each error code opens its own screen. 325 opens
                                // AttentionGuardDevicesActivity with the credentials and remember
                                // flag. 336 shows a plain dialog. 339 shows a two-button dialog
                                // whose first button opens InputPhoneActivity in mode 2 and whose
                                // second does nothing. 340 is non-cancellable, and its confirm
                                // opens InputPhoneActivity in mode 2. 314 opens
                                // SettingPswActivity. 342 requests a check code. Any other code is
                                // shown as a toast.
                                ErrorCodeUtil.handleLogin(e, (errorCode, errorMsg) -> {
                                    if (errorCode == 325) {
                                        AttentionGuardDevicesActivity.startActivity(LoginBaseActivity.this, phone, password, checkRemember);
                                    } else if (errorCode == 336) {
                                        DialogUtils.showSimpleDialog(LoginBaseActivity.this, errorMsg);
                                    } else if (errorCode == 339) {
                                        DialogUtils.showSimpleDialog(LoginBaseActivity.this, errorMsg, "重置密码", () -> {
                                            InputPhoneActivity.startActivity(LoginBaseActivity.this, phone, 2);
                                        }, "继续尝试", null);
                                    } else if (errorCode == 340) {
                                        DialogUtils.showSimpleDialogNoCancel(LoginBaseActivity.this, errorMsg, "确定", () -> {
                                            InputPhoneActivity.startActivity(LoginBaseActivity.this, phone, 2);
                                        });
                                    } else if (errorCode == 314) {
                                        DialogUtils.showSimpleDialogNoCancel(LoginBaseActivity.this, errorMsg, "确定",
                                                () -> {
                                                    SettingPswActivity.startActivity(LoginBaseActivity.this, phone);
                                                });
                                    } else if (errorCode == 342) {
                                        DialogUtils.showSimpleDialogNoCancel(LoginBaseActivity.this, errorMsg, "确定", () -> {
                                            // The check code is requested only after the user
                                            // confirms the dialog. Both outcomes call
                                            // hideProgressDialog.
                                            mCompositeSubscription.add(
                                                    ServiceManager.getInstance()
                                                            .getLoginManager()
                                                            .getCheckCode(phone)
                                                            .compose(TransformUtils.schedule())
                                                            .subscribeWith(new DisposableObserver<String>() {
                                                                @Override
                                                                public void onNext(String checkCode) {
                                                                    hideProgressDialog();
                                                                    // The phone and the received check code are passed
                                                                    // on with mode 3.
                                                                    InputCodeActivity.startActivity(LoginBaseActivity.this, phone, checkCode, 3);
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    hideProgressDialog();
                                                                    ErrorCodeUtil.handleLogin(e, (code, msg) -> {
                                                                        ToastUtil.show(LoginBaseActivity.this, msg);
                                                                    });
                                                                }

                                                                @Override
                                                                public void onComplete() {

                                                                }
                                                            }));
                                        });
                                    } else {
                                        ToastUtil.show(LoginBaseActivity.this, errorMsg);
                                    }
                                });
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

    /**
     * Requires rememberedAccountsMap to be non-null; onLoginSuccess loads it before calling.
     * Example: for phone "a" with password "p", remembering gives a→p (replacing any older entry),
     * and not remembering gives a→"" so the account stays listed without its password.
     */
    protected void handleModifiedAccount(String phone, String password, boolean checkRemember) {
        if (checkRemember) {
            if (!rememberedAccountsMap.containsKey(phone)) {
                rememberedAccountsMap.put(phone, password);
            } else {
                rememberedAccountsMap.remove(phone);
                rememberedAccountsMap.put(phone, password);
            }
        } else {
            rememberedAccountsMap.put(phone, "");
        }
    }

    protected void onLoginSuccess(final String phone, final String password, final boolean checkRemember, boolean statusChange) {
        // With an empty phone, nothing is stored, but the flow still continues to routing below.
        if (!TextUtils.isEmpty(phone)) {
            if (rememberedAccountsMap == null) {
                rememberedAccountsMap = CommonUtils.loadRememberedAccountInfo();
            }
            handleModifiedAccount(phone, password, checkRemember);
            CommonUtils.saveRememberedAccountInfo(rememberedAccountsMap);
            // Stores the phone Base64-encoded under "lastestLoginAccount". With the DEFAULT flag
            // the encoded text ends with a line break, so readers must Base64-decode it rather
            // than compare it directly.
            SharePrefsManager.getCommonInstance()
                    .putString("lastestLoginAccount", new String(Base64.encode(phone.getBytes(),
                            Base64.DEFAULT)));
        }

        // Runs on every successful login, before either routing branch.
        WorkUtils.clearWorkVersion();

        // This branch never calls queryOrgList, whose finally step would hide the dialog, so it
        // hides the dialog itself. No organization list is loaded and no EventLoginFinish is
        // posted.
        if (activityFrom != null && activityFrom.equals("handLock") && mobile.equals(phone)) {
            hideProgressDialog();
            LockSetupActivity.startActivity(this, "login");
        } else {
            // setLockUnanable(true) is called only on this path, before the organization query
            // starts.
            setLockUnanable(true);
            queryOrgList(statusChange);
        }
    }

    protected void queryOrgList(boolean statusChange) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric user id, before the
        // request is subscribed.
        String uid = AccountManager.getInstance().getUserId();
        mCompositeSubscription.add(ServiceManager.getInstance()
                .getBaasOrgManager()
                .getOrgMapByUid(Long.valueOf(uid))
                .compose(TransformUtils.schedule())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgressDialog();
                        DataClick.onEvent(EventConstant.caiyunapp_click);
                        EventBus.getDefault().post(new EventLoginFinish());
                    }
                })
                .subscribeWith(new DisposableObserver<ArrayList<OrganizationVo>>() {
                    @Override
                    public void onNext(ArrayList<OrganizationVo> organizationVos) {

                        // A static loginCallback takes precedence: it is called and the activity
                        // finishes, with no organization update and no navigation.
                        if (LoginActivity.loginCallback != null) {
                            LoginActivity.loginCallback.call();
                            LoginBaseActivity.this.finish();
                        } else {
                            OrgHelper.getInstance().updateOrgList(organizationVos);
                            // Routing example: with 3 organizations and statusChange true, each is
                            // stored and the selection screen gets the list. With 1 organization
                            // and statusChange true, it is selected and saved as the login
                            // organization before the main screen opens. With statusChange false,
                            // the main screen opens whatever the count.
                            if (organizationVos.size() > 1 && statusChange) {
                                for (OrganizationVo vo : organizationVos) {
                                    // Each organization's pinyin is computed from its name before
                                    // it is written to the contact database.
                                    vo.pinyin = PinyinSearchUtil.getPinyin2(vo.name);
                                    DatabaseManager.getInstance().getContactManager().addOrg(vo);
                                }
                                LoginSelectOrgActivity.startActivity(LoginBaseActivity.this, organizationVos);
                            } else {
                                if (statusChange && organizationVos.size() > 0) {
                                    ServiceManager.getInstance().getLoginManager().firstSelectOrg(organizationVos.get(0).id);
                                    ServiceManager.getInstance()
                                            .getBaasOrgManager()
                                            .saveLoginOrg(organizationVos.get(0).id, Long.valueOf(AccountManager.getInstance().getUserId())).subscribe();
                                }
                                AnalyticsManager.getInstance().sendAnalyticsDot("APP#SIGNIN");
                                MainActivity.startActivity(LoginBaseActivity.this, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an AceException shows its code in a toast; other errors continue
                        // silently to routing.
                        if (e instanceof AceException) {
                            int code = ((AceException) e).getCode();
                            toast("获取单位列表失败 code：" + code);
                        }
                        if (LoginActivity.loginCallback != null) {
                            LoginActivity.loginCallback.call();
                            LoginBaseActivity.this.finish();
                        } else {
                            // Falls back to the organization ids OrgHelper already holds. The
                            // selection screen is started without a list, so it fetches one
                            // itself; with no ids, the main screen opens directly.
                            List<Long> list = OrgHelper.getInstance().getAllOrgIds();
                            if (list.size() > 1 && statusChange) {
                                LoginSelectOrgActivity.startActivity(LoginBaseActivity.this);
                            } else {
                                if (statusChange && list.size() > 0) {
                                    ServiceManager.getInstance().getLoginManager().firstSelectOrg(list.get(0));
                                    ServiceManager.getInstance()
                                            .getBaasOrgManager()
                                            .saveLoginOrg(list.get(0), Long.valueOf(AccountManager.getInstance().getUserId())).subscribe();
                                }
                                // Unlike the success path, no APP#SIGNIN analytics dot is sent
                                // here.
                                MainActivity.startActivity(LoginBaseActivity.this, true);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Under greenrobot EventBus naming, this method receives posted EventLoginFinish events on the
     * main thread while the instance is registered.
     */
    public void onEventMainThread(EventLoginFinish eventLoginFinish) {
        finish();
    }

}
