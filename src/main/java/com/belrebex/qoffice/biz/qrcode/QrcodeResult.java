/*
 * Routes the text decoded from a scanned QR code to one action: a meeting or activity sign-in,
 * opening a group or a person, confirming a login token, opening an invoice page or a web page,
 * starting a mini app, or redirecting a custom-scheme link. If none of these applies, the raw text
 * is shown in a dialog. handleResult tries the parsed URI by host first, then the text as a URL,
 * then as JSON. hasResult is set on each non-empty scan and cleared after a failure or when the
 * text dialog is dismissed. signing blocks a second sign request until SignMeetObserver or
 * SignActivityObserver clears it; both also call hideProgressDialog and handException and finish
 * activity.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.AddGroupActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class QrcodeResult {
    /**
     * Package-private so the sign observers in this package can clear it. It is set only by
     * signMeetInvite and signActivity and cleared only by the observers, on completion or error.
     */
    boolean signing = false;
    Activity activity;
    /**
     * Set on each non-empty scan and read through isHasResult. It is cleared when the text dialog
     * is dismissed, or one second after a failed request through handException.
     */
    private boolean hasResult;

    public QrcodeResult(Activity qrcodeActivity) {
        this.activity = qrcodeActivity;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public boolean isHasResult() {
        return hasResult;
    }

    /**
     * finish asks the group, person and login paths to close the activity once they start the next
     * screen. Empty input returns without touching hasResult. Each branch that handles the text
     * returns; any that does not falls through to the URL and JSON checks at the end.
     */
    public void handleResult(String result, boolean finish) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        hasResult = true;
        Uri uri = Uri.parse(result);
        if (uri != null) {
            String host = uri.getHost();
            // URIs on this host carry commands in query parameters. They are tried in the order
            // sign, group, uid, weblogin, and the first that handles the URI ends the method.
            if (!TextUtils.isEmpty(host) && host.contains(Constants.CODE_HOST)) {
                String cmd = uri.getQueryParameter("cmd");
                // The sign path runs only when meetId is a number and the decrypted code non-empty.
                // Otherwise it drops through to the group, uid and weblogin checks on the same
                // uri.
                if (!TextUtils.isEmpty(cmd) && ("meetsign".equals(cmd) || "activitysign".equals(cmd))) {
                    String meetId = uri.getQueryParameter("id");
                    String signCode = uri.getQueryParameter("code");
                    signCode = MeetRemindUtil.decryptSignCode(meetId, signCode);
                    if (!TextUtils.isEmpty(meetId) && TextUtils.isDigitsOnly(meetId) && !TextUtils.isEmpty(signCode)) {
                        if ("meetsign".equals(cmd)) {
                            signMeetInvite(meetId, signCode);
                        } else if ("activitysign".equals(cmd)) {
                            signActivity(meetId, signCode);
                        }
                        return;
                    }
                }
                // handleGroup returns false when userId or token is missing or groupId is not a
                // nonzero number; the uid check then runs on the same URI.
                String groupId = uri.getQueryParameter("groupId");
                if (!TextUtils.isEmpty(groupId)) {
                    String cardId = uri.getQueryParameter("userId");
                    String token = uri.getQueryParameter("token");
                    if (handleGroup(cardId, groupId, token, finish)) {
                        return;
                    }
                }
                String pid = uri.getQueryParameter("uid");
                if (handlePerson(pid, finish)) {
                    return;
                }
                String path = uri.getPath();
                // Exchanges the scanned token for a confirmation token through the login manager,
                // then opens QrcodeLoginActivity with both tokens. On failure the progress dialog
                // is hidden and hasResult is reset after a delay.
                if (!TextUtils.isEmpty(path) && path.contains("weblogin")) {
                    String token = uri.getQueryParameter("token");
                    if (!TextUtils.isEmpty(token)) {
                        showProgressDialog(activity.getString(R.string.qrcode_handling));
                        String uid = AccountManager.getInstance().getMainAccount();
                        ServiceManager.getInstance().getLoginManager().getConfirmToken(token, uid, new DefaultCallback<String>(activity) {
                            @Override
                            public void onException(int errorCode, String errorMsg) {
                                super.onException(errorCode, errorMsg);
                                hideProgressDialog();
                                handException();
                            }

                            @Override
                            public void onDataSuccess(String returnToken) {
                                hideProgressDialog();
                                QrcodeLoginActivity.startActivity(activity, token, returnToken);
                                if (finish) {
                                    activity.finish();
                                }
                            }
                        });
                        return;
                    }
                }
            } else if (!TextUtils.isEmpty(host) && host.equals("pis.baiwang.com")) {
                String day = uri.getQueryParameter("encodeID");
                if (!TextUtils.isEmpty(day)) {
                    CommonWebViewActivity.startInvoiceActivity(activity, result, 1);
                    return;
                }
            } else if (result.contains("login.qrapp.example/l")) {
                String token = uri.getQueryParameter("token");
                if (!TextUtils.isEmpty(token)) {
                    showProgressDialog(activity.getString(R.string.qrcode_handling));
                    String uid = AccountManager.getInstance().getMainAccount();
                    ServiceManager.getInstance().getLoginManager().getConfirmToken(token, uid, new DefaultCallback<String>(activity) {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);
                            hideProgressDialog();
                            handException();
                        }

                        @Override
                        public void onDataSuccess(String returnToken) {
                            hideProgressDialog();
                            QrcodeLoginActivity.startActivity(activity, token, returnToken);
                            if (finish) {
                                activity.finish();
                            }
                        }
                    });
                    return;
                }
            } else {
                // Links with any of these three schemes go unchanged to CommonRedirectActivity.
                String scheme = uri.getScheme();
                if ("native".equals(scheme) || "zjzwt".equals(scheme) || "belrebex".equals(scheme)) {
                    CommonRedirectActivity.startActivity(activity, result);
                    return;
                }
            }
        }
        boolean isURL = false;
        try {
            new URL(result);
            isURL = true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String target = jsonObject.optString("target");
                if (!TextUtils.isEmpty(target)) {
                    // data can be null when the JSON has no "data" object. Such a result is then
                    // shown as plain text.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String title = jsonObject.optString("param");
                    boolean isExperienceVersion = jsonObject.optBoolean("isExperienceVersion");
                    // With isExperienceVersion, an appId of -10000 goes to a separate launcher
                    // that takes the id and url; any other id starts the experience mini app from
                    // the data JSON and title. Without isExperienceVersion, the app starts by
                    // appId, where optInt gives 0 if it is missing. Both ways, activity is
                    // finished whatever finish says.
                    if (target.equals("smallApp") && data != null) {
                        if (isExperienceVersion) {
                            int id = data.optInt("appId");
                            String url = data.optString("url");
                            if (id == -10000) {
                                AppCommonUtils.startCeshiExperienceMiniApp(activity, id, url);
                            } else {
                                AppCommonUtils.startExperienceMiniApp(activity, data.toString(), title);
                            }
                            activity.finish();
                        } else {
                            int id = data.optInt("appId");
                            AppCommonUtils.startApp(activity, id);
                            activity.finish();
                        }
                        return;
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // Valid URLs open in the web view. All other text, including JSON with no target or no
        // data object, is shown in a dialog.
        if (isURL) {
            CommonWebViewActivity.startActivity(activity, result);
        } else {
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.setTitle(activity.getString(R.string.qrcode_result));
            TextView textView = (TextView) View.inflate(activity, R.layout.dialog_text_view, null);
            textView.setText(result);
            commonDialog.setView(textView);
            commonDialog.setConfirmText(activity.getString(R.string.qrcode_goNet));
            if (!isURL) {
                commonDialog.setCancelText(activity.getString(R.string.confirm));
                commonDialog.setConfirmText("");
            }
            commonDialog.show();
            // Dismissing the dialog clears hasResult.
            commonDialog.setOnDismissListener(dialog -> hasResult = false);
        }
    }

    /**
     * Clears hasResult one second later, but only if the activity is not null and not finishing.
     * Every failure path calls it, including both sign observers.
     */
    final void handException() {
        Handlers.postDelayed(() -> {
            if (activity != null && !activity.isFinishing()) {
                hasResult = false;
            }
        }, 1000);
    }

    /**
     * Returns at once while an earlier sign request is still running. meetId was already checked
     * to hold digits only, so Long.valueOf parses it unless it is too large for a long. signing
     * stays true until SignMeetObserver completes or fails.
     */
    private void signMeetInvite(String meetId, String signCode) {
        if (signing) {
            return;
        }
        signing = true;
        showProgressDialog(activity.getString(R.string.qrcode_handling));
        MeetingInviteApiWrapper.getInstance().signMeetingInviteWithQR(Long.valueOf(meetId), signCode)
                .compose(TransformUtils.schedule())
                .subscribeWith(new SignMeetObserver(this, meetId));
    }


    /**
     * Same guard and flow as signMeetInvite, but the result goes to SignActivityObserver, and no
     * id is passed on to it.
     */
    private void signActivity(String activityId, String signCode) {
        if (signing) {
            return;
        }
        signing = true;
        showProgressDialog(activity.getString(R.string.qrcode_handling));
        ActivityManagerImpl.getInstance().signInActivity(Long.valueOf(activityId), signCode)
                .compose(TransformUtils.schedule())
                .subscribeWith(new SignActivityObserver(this));
    }

    /**
     * Returns true once a screen is started. A group the group manager already has opens its chat,
     * honoring finish. Any other group opens AddGroupActivity with the card id and token and
     * leaves activity open. A groupId that does not parse stays 0 and is rejected: groupId=abc and
     * groupId=0 both return false.
     */
    private boolean handleGroup(String cardId, String groupId, String token, boolean finish) {
        if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(token)) {
            return false;
        }
        long gid = 0L;
        try {
            gid = Long.valueOf(groupId);
        } catch (Exception e) {
        }
        if (gid == 0L) {
            return false;
        }
        if (ServiceManager.getInstance().getGroupManager().getGroup(gid) != null) {
            ChatDetailActivity.startActivity(activity, groupId, 2);
            if (finish) {
                activity.finish();
            }
            return true;
        }
        AddGroupActivity.startActivity(activity, Long.valueOf(groupId), cardId, token);
        return true;
    }

    /**
     * Returns true as soon as the name lookup starts, not when it ends. For example, uid=123
     * returns true and later opens PersonDetailActivity with the fetched name, while uid=abc or
     * uid=0 returns false so the weblogin check can run.
     */
    private boolean handlePerson(String pid, final boolean finish) {
        if (!TextUtils.isEmpty(pid)) {
            long uid = 0L;
            try {
                uid = Long.parseLong(pid);
            } catch (Exception ignored) {
            }
            if (uid != 0L) {
                showProgressDialog();
                ServiceManager.getInstance().getFriendManager().getUserName(String.valueOf(pid), new DefaultCallback<String>(activity) {
                    @Override
                    public void onDataSuccess(String name) {
                        hideProgressDialog();
                        PersonDetailActivity.startActivity(activity, name, pid, "", SourceEnum.SOURCE_SCAN);
                        if (finish) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        super.onException(errorCode, errorMsg);
                        hideProgressDialog();
                        handException();
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * These progress helpers do nothing unless activity is an AppBaseActivity.
     */
    private void showProgressDialog() {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showProgressDialog();
        }
    }

    private void showProgressDialog(String msg) {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showProgressDialog(msg);
        }
    }

    /**
     * Package-private so the sign observers can hide the dialog.
     */
    final void hideProgressDialog() {
        if (activity != null && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).hideProgressDialog();
        }
    }
}
