/*
 * Routes outside entry points into the app and ends itself once it has handed off. The static
 * startActivity either looks up the current organisation's AI assistant robot and opens its chat,
 * or relaunches this activity with the URL as intent data. onCreate first requires a logged-in
 * account. It then takes one of two branches. System share intents (text, a link, one file, or up
 * to nine files) become a ForwardMessageVo handed to the chat picker through actionSystemShare.
 * View intents with a custom scheme go to SchemaController or handleSchema, http links open
 * CommonWebViewActivity, and anything else shows a dialog that finishes the activity when
 * dismissed.
 */
package com.belrebex.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.jsbridge.SchemaController;
import com.belrebex.core.utils.LocalHtmlShareBean;
import com.belrebex.core.utils.UrlUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.msgrobot.GetAiAssistantRobotCallback;
import com.belrebex.protocol.msgrobot.MsgRobotClient;
import com.belrebex.protocol.msgrobot.RobotInfo;
import com.belrebex.qoffice.biz.activity.ActivityDetailActivity;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindDetailActivity;
import com.belrebex.uban.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放一些需要跳转的地方
 */
public class CommonRedirectActivity extends SwipeBackActivity {
    /**
     * 统一跳转连接
     *
     * @param context
     * @param url
     */
    public static final void startActivity(Context context, String url) {
        // A null or empty url does nothing at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // URLs containing openairobot never reach this activity: the robot lookup runs
        // asynchronously, and a non-zero result or an empty chat id is silently dropped.
        if (url.contains("openairobot")) {
            //查询智能助手并直接打开会话
            MsgRobotClient.get().async_getAiAssistantRobot(AccountManager.getInstance().getCurrentOrgId(), new GetAiAssistantRobotCallback() {
                @Override
                protected void process(int operateResult, String currentChatId, RobotInfo robotInfo, String errorTip) {
                    if (operateResult == 0 && !TextUtils.isEmpty(currentChatId)) {
                        // The callback may arrive off the main thread, so the chat is opened on
                        // the main thread, and only if the context still exists then.
                        Handlers.postMain(() -> {
                            if (context == null) {
                                return;
                            }
                            // The context must be an Activity on this path, because it is cast
                            // before isDestroyed is checked.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            ChatDetailActivity.startActivity(context, currentChatId, robotInfo.getName(), 1);

                        });
                    }
                }
            });
        } else {
            // Every other URL relaunches this activity, and onCreate's view branch parses it from
            // the intent data.
            Intent intent = new Intent(context, CommonRedirectActivity.class);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The login check comes before any intent parsing, so a share or link received while
        // logged out is not forwarded to LoginActivity.
        if (!AccountManager.getInstance().isLogin()) {
            LoginActivity.startActivity(this);
            finish();
            return;
        }
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
            // A share without a MIME type is not handled here and falls to the final else, which
            // finishes.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(text)) {
                    List<String> list = UrlUtils.getUrl(text);
                    if (CollectionsUtil.isNotEmpty(list)) {
                        String url = list.get(0);
                        shareLink(text, url, forwardMessageVo);
                    } else {
                        forwardMessageVo.setType(1);
                        forwardMessageVo.setContent(text);
                        actionSystemShare(forwardMessageVo);
                    }

                } else if (uri != null) {
                    String realFilePath;
                    // file: URIs already carry a path; other URIs, such as content ones, are
                    // resolved through CommonUtils.
                    if (uri.toString().startsWith("file")) {
                        realFilePath = uri.getPath();
                    } else {
                        realFilePath = CommonUtils.getRealPathFromURI(this, uri);
                    }

                    // A path that cannot be resolved ends the share silently, with no toast.
                    if (TextUtils.isEmpty(realFilePath)) {
                        finish();
                        return;
                    }
                    String[] paths = new String[1];
                    paths[0] = realFilePath;
                    forwardMessageVo.setOutSide(true);
                    forwardMessageVo.setPaths(paths);
                    // The stored type is 2 when the MIME type starts with image/ and 5 otherwise;
                    // for example, image/png gives 2 and application/pdf gives 5.
                    if (type.startsWith("image/")) {
                        forwardMessageVo.setType(2);
                    } else {
                        forwardMessageVo.setType(5);
                    }
                    actionSystemShare(forwardMessageVo);
                } else {
                    finish();
                }

            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                // A missing or empty stream list finishes without sharing.
                if (imageUris == null || imageUris.size() == 0) {
                    finish();
                    return;
                }
                // More than nine items are rejected with a toast; exactly nine are accepted.
                if (imageUris.size() > 9) {
                    showToast(getResources().getString(R.string.you_can_share_nine_pic_most));
                    finish();
                    return;
                }
                // Paths keep the order of the received URIs, with each URI resolved the same way
                // as in the single-file case.
                String[] paths = new String[imageUris.size()];
                for (int i = 0; i < imageUris.size(); i++) {
                    if (imageUris.get(i).toString().startsWith("file")) {
                        paths[i] = imageUris.get(i).getPath();
                    } else {
                        paths[i] = CommonUtils.getRealPathFromURI(this, imageUris.get(i));
                    }
                }
                forwardMessageVo.setOutSide(true);
                forwardMessageVo.setPaths(paths);
                if (type.startsWith("image/")) {
                    forwardMessageVo.setType(2);
                } else {
                    forwardMessageVo.setType(5);
                }
                actionSystemShare(forwardMessageVo);
            } else {
                finish();
            }
        } else {
            // The view branch reads only the intent data; a missing URI or scheme ends the
            // activity.
            Uri uri = getIntent().getData();
            if (uri == null) {
                finish();
                return;
            }
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                finish();
                return;
            }
            // Only these three schemes are dispatched. The host is lowercased, so a host written
            // in upper case matches the same handler as the lower-case one.
            if (("native".equals(scheme) || "zjzwt".equals(scheme) || "belrebex".equals(scheme))) {
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    finish();
                    return;
                }
                host = host.toLowerCase();
                // The controller here is used only to test whether it knows the host and to
                // dispatch the call.
                SchemaController schemaController = new SchemaController(this, null);
                if (schemaController.contains(host)) {
                    // For the zjzwt scheme, the main screen is started before the host is
                    // dispatched.
                    if ("zjzwt".equals(scheme)) {
                        MainActivity.startActivity(this);
                    }
                    // A missing callback becomes an empty string, while a missing data parameter
                    // is passed on as null.
                    String callBack = uri.getQueryParameter("callback");
                    if (callBack == null) {
                        callBack = "";
                    }
                    String data = uri.getQueryParameter("data");
                    schemaController.onSchemaCall(callBack, host, data);
                    finish();
                    return;
                } else {
                    /* 处理自定义schemes协议 */
                    if (handleSchema(scheme, host, uri)) {
                        finish();
                        return;
                    }
                }
            }
            if (scheme.startsWith("http")) {
                CommonWebViewActivity.startActivity(this, uri.toString());
                finish();
            } else {
                showNewVersionDialog();
            }

        }
    }

    /**
     * Returns true when the URI was consumed and the caller should finish; only two zjzwt hosts
     * are consumed.
     */
    private boolean handleSchema(String scheme, String host, Uri uri) {
        if ("zjzwt".equals(scheme)) {
            try {
                if ("meetsign".equals(host)) {
                    //会议签到
                    MainActivity.startActivity(this);
                    // A missing or non-numeric id makes Long.parseLong throw
                    // NumberFormatException, which is caught below. The main screen has already
                    // been started by then.
                    MeetRemindDetailActivity.startActivity(this, Long.parseLong(uri.getQueryParameter("id")), uri.getQueryParameter("code"),
                            true);
                    return true;
                } else if ("activitysign".equals(host)) {
                    //活动签到
                    MainActivity.startActivity(this);
                    ActivityDetailActivity.startActivity(this, Long.parseLong(uri.getQueryParameter("id")), uri.getQueryParameter("code"), true);
                    return true;
                }
            } catch (NumberFormatException e) {
                // A bad id still counts as handled, so the caller finishes instead of falling
                // through to the dialog.
                return true;
            }
        }
        // Other schemes and unknown zjzwt hosts return false.
        return false;
    }

    private void showNewVersionDialog() {
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming opens Constants.DOWNLOAD_URL with an ACTION_VIEW intent outside the
                // app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DOWNLOAD_URL));
                startActivity(intent);
            }
        });
        // The activity finishes whenever the dialog is dismissed, whichever way that happens.
        dialog.setOnDismissListener(dialog1 -> CommonRedirectActivity.this.finish());
        dialog.setTitle(getString(R.string.suport_version));
        // Skips showing the dialog on an activity that is already finishing.
        if (!isFinishing()) dialog.show();
    }


    /**
     * Sends the payload to the login screen when logged out, otherwise to the chat picker marked
     * as outside content. It finishes in both cases.
     */
    private void actionSystemShare(ForwardMessageVo messageVo) {
        //如果处于未登录状态，则跳转至登录页面用于登录
        if (!AccountManager.getInstance().isLogin()) {
            LoginActivity.startActivity(this, messageVo);
        } else {
            SelectChatActivity.startOutSideActivity(this, messageVo);
        }
        finish();
    }

    private void shareLink(final String context, final String url, final ForwardMessageVo forwardMessageVo) {
        //链接
        if (UrlUtils.isWXGZHUrl(url)) {
            // For URLs that UrlUtils.isWXGZHUrl accepts, the page is fetched on a new thread to
            // build a card with a title, a summary and an image.
            showProgressDialog(false);
            new Thread(() -> {
                try {

                    // Any exception while fetching or parsing falls back to the plain link card
                    // built by shareSimpleUrl.
                    final String html = UrlUtils.getHtml(url);
                    final LocalHtmlShareBean localHtmlShareBean = UrlUtils.getWXImageThumb(html, url);
                    String title = localHtmlShareBean.title;
                    String content = UrlUtils.getContent(localHtmlShareBean);
                    forwardMessageVo.setType(10);
                    forwardMessageVo.setContent(title);
                    AssistantVo assistantVo = new AssistantVo();
                    assistantVo.setContent(content);
                    assistantVo.setTitle(title);
                    assistantVo.setUrl(url);
                    assistantVo.setImage(localHtmlShareBean.image);
                    assistantVo.setFrom("外部分享");
                    forwardMessageVo.setAssistant(assistantVo);
                    hideProgressDialog();
                    actionSystemShare(forwardMessageVo);
                } catch (Exception e) {
                    hideProgressDialog();
                    shareSimpleUrl(context, url, forwardMessageVo);
                }
            }).start();


        } else {
            shareSimpleUrl(context, url, forwardMessageVo);
        }

    }

    private void shareSimpleUrl(String context, String url, ForwardMessageVo forwardMessageVo) {
        //分享其他链接
        forwardMessageVo.setType(10);
        forwardMessageVo.setContent(context);
        AssistantVo assistantVo = new AssistantVo();
        assistantVo.setContent(context);
        assistantVo.setTitle(context);
        assistantVo.setUrl(url);
        assistantVo.setFrom("外部分享");
        forwardMessageVo.setAssistant(assistantVo);
        actionSystemShare(forwardMessageVo);
    }


}
