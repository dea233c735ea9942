/*
 * Sends messages through SingleChatClient and launches apps from JSON commands. Each sender wraps
 * a byte payload (a SyncModel as JSON, or a raw string) in an ImMessage with a new MessageVo
 * sequence id. It packs the message with PackData.struct2String and sends it asynchronously with
 * the same fixed 33 and empty string arguments. The senders differ only in recipient, message type
 * and the fourth boolean argument. openapp turns a JSON command into an app launch in the current
 * activity.
 */
package com.belrebex.qoffice.biz.tv;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.msgcenter.SendMsgCallback;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.tv.model.SyncModel;

import org.json.JSONObject;

public class TvUtil {
    /**
     * Sends the model to the signed-in user's own id, read from AccountManager at call time; no
     * message type is set here, unlike the other typed senders. getBytes uses the platform default
     * charset.
     */
    public static void sendSync(SyncModel syncModel) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(MessageVo.getSeqId());
        imMessage.setMessage(Jsons.toJson(syncModel).getBytes());
        SingleChatClient.get().async_sendMsg(AccountManager.getInstance().getUserId(), 33, PackData.struct2String(imMessage), false, false, "", new SendMsgCallback() {
            @Override
            protected void process(int result, long serid, long seqid, boolean isTimeout) {

            }
        });
    }

    /**
     * Sends a raw string with message type 1. A null or empty userId falls back to the signed-in
     * user's id; a null msg throws at getBytes before that check is reached.
     */
    public static void sendMsgToMiniApp(String userId, String msg) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(MessageVo.getSeqId());
        imMessage.setType(1);
        imMessage.setMessage(msg.getBytes());
        if (TextUtils.isEmpty(userId)) {
            userId = AccountManager.getInstance().getUserId();
        }
        SingleChatClient.get().async_sendMsg(userId, 33, PackData.struct2String(imMessage), false, false, "", new SendMsgCallback() {
            @Override
            protected void process(int result, long serid, long seqid, boolean isTimeout) {

            }
        });
    }

    public static void sendMsgByCastScreen(String uId, SyncModel syncModel) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(MessageVo.getSeqId());
        // The outer message type is TYPE_CAST_SCREEN, while the model's own type field travels
        // inside the JSON payload.
        imMessage.setType(SyncModel.TYPE_CAST_SCREEN);
        imMessage.setMessage(Jsons.toJson(syncModel).getBytes());
        // The recipient is the given id with a "$tv:" prefix; a null uId becomes "$tv:null" by
        // string concatenation.
        String fromUid = "$tv:" + uId;
        // This is the only sender that passes true as the fourth argument.
        SingleChatClient.get().async_sendMsg(fromUid, 33, PackData.struct2String(imMessage), true, false, "", new SendMsgCallback() {
            @Override
            protected void process(int result, long serid, long seqid, boolean isTimeout) {

            }
        });
    }

    /**
     * Same as the one-argument sendSync, except that the recipient id is taken from the caller
     * unchanged.
     */
    public static void sendSync(String uId, SyncModel syncModel) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(MessageVo.getSeqId());
        imMessage.setMessage(Jsons.toJson(syncModel).getBytes());
        SingleChatClient.get().async_sendMsg(uId, 33, PackData.struct2String(imMessage), false, false, "", new SendMsgCallback() {
            @Override
            protected void process(int result, long serid, long seqid, boolean isTimeout) {

            }
        });
    }

    /**
     * Does nothing when there is no current activity. Parse errors and launch errors are
     * logged, not rethrown. Example: navibar "0", navibarColor empty and param "a=1" give
     * "navibar=0&a=1". param is appended as given, without encoding.
     */
    public static void openapp(String json) {
        try {
            if (MyActivityManager.getInstance().getCurrentActivity() == null) {
                return;
            }
            Activity context = MyActivityManager.getInstance().getCurrentActivity();
            JSONObject jsonObject = new JSONObject(json);
            // A missing appid gives 0 and missing string keys give empty strings, so absent keys
            // are skipped below rather than failing the parse.
            int appId = jsonObject.optInt("appid");
            String navibar = jsonObject.optString("navibar");
            String navibarColor = jsonObject.optString("navibarColor");
            String param = jsonObject.optString("param");
            boolean disableCache = jsonObject.optBoolean("disableCache", false);
            StringBuilder params = new StringBuilder();

            if (!TextUtils.isEmpty(navibar)) {
                params.append("navibar").append("=").append(navibar);
            }

            if (!TextUtils.isEmpty(navibarColor)) {
                // The separator is added only after an earlier pair, so the query never starts
                // with "&".
                if (params.length() > 0) {
                    params.append("&");
                }
                params.append("navibarColor").append("=").append(navibarColor);
            }

            if (!TextUtils.isEmpty(param)) {
                if (params.length() > 0) {
                    params.append("&");
                }
                params.append(param);
            }
            String relativeUrl = jsonObject.optString("relativeUrl");
            // startApp runs only when there is no relativeUrl and caching is allowed. Either a
            // relativeUrl or disableCache true routes to startMiniApp, e.g. an empty relativeUrl
            // with disableCache true still calls startMiniApp, passing an empty relativeUrl.
            if (TextUtils.isEmpty(relativeUrl) && !disableCache) {
                AppCommonUtils.startApp(context, appId, params.toString());
            } else {
                AppCommonUtils.startMiniApp(context, appId, params.toString(), relativeUrl, disableCache);
            }
        } catch (Exception e) {
            Log.e("TvUtil", "openapp failed", e);
        }
    }

    public static void handleSync(SyncModel syncModel) {
    }
}
