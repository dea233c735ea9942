/*
 * Static helpers used across the app: signing portal URLs with the account token, turning message
 * types into preview text, deciding which members a picker may select, launching apps and mini
 * programs, placing calls and sending texts, compressing media on worker threads, and queuing
 * pending notices. The picker helpers all decode one selectType bit mask through the isSelect
 * predicates, and addSelectMap, removeSelectMap and the map form of isContains must use the same
 * key scheme. Launches go from startApp, startWork or openShortcut into startNative, startHtml,
 * startThird or CommonRedirectActivity. Pending notices live in the static bidaMap and in
 * SharePrefsManager keys: showBida fills them, hasShowBida reloads them and clearBida retires
 * them.
 */
package com.belrebex.core.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.BaseConstants;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogContentVo;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.IPermissionBack;
import com.belrebex.core.common.jsbridge.model.ImgModel;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventShowBida;
import com.belrebex.core.eventbus.EventShowChangePhone;
import com.belrebex.core.utils.telephony.TelephonyUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.miniapp.MiniAppActivity;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;
import com.belrebex.protocol.baascontact.BaasOrgTreeVo;
import com.belrebex.protocol.baaslogin.DeviceInfo;
import com.belrebex.protocol.baaslogin.GuardDevice;
import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.activity.ActivityListActivity;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.castscreen.CastScreenAssistantActivity;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.function.model.SmallAppVo;
import com.belrebex.qoffice.biz.homepage.data.PortalCache;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.invoice.InvoiceListActivity;
import com.belrebex.qoffice.biz.invoice.util.InvoiceUtils;
import com.belrebex.qoffice.biz.issue.IssueMainActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.report.ScanCodeActivity;
import com.belrebex.qoffice.biz.reportform.ReportFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFile;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorInputCodeActivity;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.vote.votelist.VoteListActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.biz.wage.wagelist.WageListActivity;
import com.belrebex.qoffice.biz.work.MoreToolsActivity;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.ScheduleActivity;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.upgrade.FileDownloadUtils;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.qoffice.widget.DialogActivity;
import com.belrebex.router.RouterHelp;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.BusinessCallService;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.Constants;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static. Apart from the two fields below, state lives in singletons such as
 * AccountManager, SharePrefsManager and DatabaseManager, so those singletons must be ready before
 * any of these helpers is called.
 */
public class AppCommonUtils {
    /**
     * Points at the dialog created by the latest addPeople call. That dialog's item listener
     * dismisses through this field, so the field must still point at the showing dialog when an
     * item is clicked.
     */
    public static ListDialog listDialog;
    /**
     * Queue of messages waiting to be shown, keyed "messageId_type", so one message queued under
     * two types gives two entries. TreeMap orders the keys as strings, so "105_1" sorts before
     * "99_1". showBida adds entries, hasShowBida may replace the whole map with one loaded from
     * preferences, and clearBida empties it. Nothing here synchronizes access.
     */
    public static TreeMap<String, MessageVo> bidaMap = new TreeMap<>();

    /**
     * Substring match anywhere in the URL, so one of these hosts counts as native even when it
     * appears only in a path or query. checkUrl must be non-null; check() makes sure of that for
     * its own calls.
     */
    public static boolean isNativeUrl(String checkUrl) {
        return checkUrl.contains("portal-one.example") || checkUrl.contains("portal-two.example")
                || checkUrl.contains("portal-three.example") || checkUrl.contains("portal-four.example")
                || checkUrl.contains("portal-five.example")
                || checkUrl.contains(Constants.CODE_HOST);
    }

    public static String getThumbleUrl(String originalUrl) {
        // check() returns true for URLs that must not be signed: empty, not starting with http, or
        // not on a native host. Those come back unchanged, without any fileType parameter.
        if (check(originalUrl)) {
            return originalUrl;
        }
        String url = getHttpUrl(originalUrl);
        if (url.contains("?")) {
            url = url + "&fileType=0";
        }
        return url;
    }

    public static String getOriginUrl(String originalUrl) {
        // Same flow as getThumbleUrl; only the fileType value appended to the signed URL differs.
        if (check(originalUrl)) {
            return originalUrl;
        }
        String url = getHttpUrl(originalUrl);
        if (url.contains("?")) {
            url = url + "&fileType=2";
        }
        return url;
    }

    /**
     * The sense is inverted: true means "leave the URL alone". startsWith("http") lets both http
     * and https through, and only URLs containing one of isNativeUrl's hosts get false and are
     * signed.
     */
    private static boolean check(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return true;
        }
        if (!originalUrl.startsWith("http")) {
            return true;
        }
        return !isNativeUrl(originalUrl);
    }

    public static String getHttpUrl(String originalUrl) {
        // Empty input yields "", while any other non-native input is returned unchanged, so
        // callers can pass any string.
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }
        if (check(originalUrl)) {
            return originalUrl;
        }
        StringBuilder url = new StringBuilder(originalUrl);
        // The separator depends on whether a query already exists: "a?x=1" gets "&token=...", and
        // "a" gets "?token=...".
        if (originalUrl.contains("?")) {
            url.append("&");
        } else {
            url.append("?");
        }
        AccountManager am = AccountManager.getInstance();
        String userIdStr = "";
        // An existing userId parameter is kept and not added a second time. Otherwise the current
        // user's id is appended last, after timeStamp.
        if (!originalUrl.contains("userId=")) {
            userIdStr = "&userId=" + am.getUserId();
        }
        // One timestamp feeds both getHttpToken and the timeStamp parameter, so the token and the
        // time in the URL stay paired. Reading the clock twice could split them.
        long timestamp = am.getNowTime();
        url.append("token=").append(am.getHttpToken(timestamp)).append("&timeStamp=")
                .append(String.valueOf(timestamp)).append(userIdStr);
        return url.toString();
    }

    public static void showHighlightText(TextView tv, String source, String searchKey) {
        // Delegates to CommonUtils with the brand color resource. For several space-separated
        // keys, use getSearchKeys with setHighlightText.
        CommonUtils.showHighlightText(tv, source, searchKey, R.color.c_brand);
    }

    public static List<String> getSearchKeys(String source) {
        // Splits on single spaces and drops the empty pieces that double spaces leave, so "ab  cd"
        // gives ["ab", "cd"]. Null or empty input gives an empty list, never null.
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            String[] parts = source.split(" ");
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    result.add(part);
                }
            }
        }
        return result;
    }

    public static void setHighlightText(TextView tv, String source, List<String> searchKeys) {
        // With no keys the text is shown as is, even when source is null. With keys and a null
        // source, the view is left untouched.
        if (CollectionsUtil.isEmpty(searchKeys)) {
            tv.setText(source);
            return;
        }
        if (StringUtils.isNull(source)) {
            return;
        }
        // Spans are set on a builder over source, so positions found with source.indexOf line up
        // with the spanned text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(source);
        for (String key : searchKeys) {
            // Empty keys are skipped because indexOf("") matches at every position and the loop
            // would never advance.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            int pos = 0;
            // Matching is case-sensitive and non-overlapping because the search resumes at the end
            // of each hit. Key "aa" marks 0-2 and 2-4 in "aaaa", but only 0-2 in "aaa".
            do {
                int startPos = source.indexOf(key, pos);
                if (startPos == -1) {
                    break;
                }
                int endPos = startPos + key.length();
                pos = endPos;
                // Each hit gets its own span, looked up against the application context. Hits from
                // different keys may overlap, and both stay colored.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(YbApplication.getInstance(), R.color.c_brand)), startPos, endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } while (true);
        }
        tv.setText(spannable);
    }

    /**
     * Maps a message type code to the text shown in conversation previews. Codes in the
     * return-content groups pass content through unchanged. Most other codes replace it with a
     * fixed string resource, 44 prefixes its resource to content, and any code not listed gets
     * conversation_unkown. Example: type 2 with content "x" returns the conversation_image string,
     * while type 1 returns "x".
     */
    public static String getContentByType(int type, String content) {
        Resources res = ApplicationContext.getInstance().getResources();
        switch (type) {
            case 1:
            case 8:
            case 9:
            case 11:
            case 14001:
                return content;
            case 2:
                content = res.getString(R.string.conversation_image);
                break;
            case 3:
                content = res.getString(R.string.conversation_voice);
                break;
            case 4:
            case 12:
                content = res.getString(R.string.conversation_smile);
                break;
            case 7:
            case 40:
                content = res.getString(R.string.conversation_card);
                break;
            case 5:
            case 37:
            case 43:
                content = res.getString(R.string.conversation_file);
                break;
            case 35:
                content = res.getString(R.string.conversation_vedio);
                break;
            case 10:
                content = res.getString(R.string.conversation_link);
                break;
            case 6:
                content = res.getString(R.string.conversation_vote);
                break;
            case 31:
                content = res.getString(R.string.conversation_multi_message);
                break;
            case 26:
                content = res.getString(R.string.conversation_position);
                break;
            case 16:
                content = res.getString(R.string.conversation_mail_title);
                break;
            case 17:
                content = res.getString(R.string.conversation_schedule_title);
                break;
            case 28:
                content = res.getString(R.string.liuliang_bonus);
                break;
            case 29:
                content = res.getString(R.string.c_work_trail);
                break;
            case 44:
                // Only code 44 keeps the original content, appended after its label. A null
                // content would be appended as the text "null".
                content = res.getString(R.string.conversation_mini_app) + content;
                break;
            case 18:
            case 19:
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
                return content;
            case 33:
            case 34:
            case 36:
            case 38:
            case 39:
            case 41:
            case 42:
            case 45:
            case 46:
                return content;
            case 999:
                content = res.getString(R.string.conversation_enc);
                break;
            case 30:
                content = res.getString(R.string.conversation_custom_smile);
                break;
            // Codes absent from every case land here, including types added elsewhere. A new
            // message type needs its own case to show anything other than the unknown label.
            default:
                content = res.getString(R.string.conversation_unkown);
                break;
        }
        return content;
    }

    /**
     * Builds a forward payload from a saved collection item. Type 31 gets a title and carries the
     * stored JSON as multijson. Otherwise the first payload present wins, checked in the order
     * assistant, audio, picture, position, text, video. An item with none of these yields a vo
     * with only the type set.
     */
    public static ForwardMessageVo getForwardFromCollect(CollectionVo model) {
        ForwardMessageVo forwardVo = new ForwardMessageVo();
        forwardVo.setType(model.getContentType());
        if (model.getContentType() == 31) {
            // uidType 1 titles the record with the item name alone. Any other value joins the item
            // name and the current account's name with the literal text in these strings.
            if (model.getUidType() == 1) {
                forwardVo.setContent(model.getName() + "的聊天记录");
            } else {
                AccountManager am = AccountManager.getInstance();
                forwardVo.setContent(model.getName() + "和" + am.getName() + "的聊天记录");
            }
            forwardVo.setMultijson(model.getContent());
        } else if (model.getAssistantVo() != null) {
            forwardVo.setAssistant(model.getAssistantVo());
            forwardVo.setContent(model.getAssistantVo().getTitle());
        } else if (model.getAudioVo() != null) {
            forwardVo.setAudio(model.getAudioVo());
            forwardVo.setContent(model.getAudioVo().getUrl());
        } else if (model.getPictureVo() != null) {
            forwardVo.setPicture(model.getPictureVo());
            forwardVo.setContent(model.getPictureVo().getUrl());
        } else if (model.getPositionVo() != null) {
            forwardVo.setPositionVo(model.getPositionVo());
            forwardVo.setContent(model.getPositionVo().getUrl());
        } else if (!TextUtils.isEmpty(model.getTextVo())) {
            forwardVo.setContent(model.getTextVo());
        } else if (model.getVedioVo() != null) {
            // Unlike the other branches, the video branch sets no content, so content stays unset
            // for video-only items.
            forwardVo.setVedioVo(model.getVedioVo());
        }
        return forwardVo;
    }

    /**
     * Push-notification counterpart of getContentByType, using push_ resources. The tables differ:
     * here 11 falls to push_unkown, 23, 24, 26 and 29 share push_pedometer, 30 joins the smile
     * group, and 34 builds red-packet text.
     */
    public static String getPushContentByType(MessageVo messageVo) {
        String pushContent;
        int type = messageVo.type;
        String content = messageVo.content;
        Resources res = ApplicationContext.getInstance().getResources();
        // Encrypted messages never reveal their body or type in a push. This check comes before
        // the switch, so it wins over every case.
        if (messageVo.isEnc)
            return res.getString(R.string.push_enc);
        switch (type) {
            case 1:
            case 8:
            case 9:
            case 14001:
                pushContent = content;
                break;
            case 2:
                pushContent = res.getString(R.string.push_image);
                break;
            case 3:
                pushContent = res.getString(R.string.push_voice);
                break;
            case 5:
            case 37:
            case 43:
                pushContent = res.getString(R.string.push_file);
                break;
            case 4:
            case 12:
            case 30:
                pushContent = res.getString(R.string.push_smile);
                break;
            case 7:
            case 40:
                pushContent = res.getString(R.string.push_card);
                break;
            case 34:
                // Only a RedpacketMessageVo that carries a redPacketVo gets a built title. Packet
                // types 2, 3 and 4 use the literal prefixes below, others use the
                // conversation_redpacket resource, and the packet's own title is appended.
                // Otherwise the raw content is kept, and empty content falls back to
                // push_redpacket.
                if (messageVo.getType() == 34 && messageVo instanceof RedpacketMessageVo) {
                    RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) messageVo;
                    String title = ApplicationContext.getInstance().getResources().getString(R.string.conversation_redpacket);
                    if (redpacketMessageVo.redPacketVo != null) {
                        switch (redpacketMessageVo.redPacketVo.getType()) {
                            case 2:
                                title = "[拼手气红包]";
                                break;
                            case 3:
                                title = "[专属红包]";
                                break;
                            case 4:
                                title = "[位置红包]";
                                break;
                            default:
                                break;
                        }
                        title = title + redpacketMessageVo.redPacketVo.getTitle();
                        content = title;
                    }
                }
                pushContent = TextUtils.isEmpty(content) ? res.getString(R.string.push_redpacket) : content;
                break;
            case 35:
                pushContent = res.getString(R.string.push_vedio);
                break;
            case 10:
                pushContent = res.getString(R.string.push_link);
                break;
            case 17:
                pushContent = res.getString(R.string.push_schedule);
                break;
            case 16:
                pushContent = res.getString(R.string.push_mail);
                break;
            case 6:
                pushContent = res.getString(R.string.push_vote);
                break;
            case 23:
            case 24:
            case 26:
            case 29:
                pushContent = res.getString(R.string.push_pedometer);
                break;
            case 28:
                pushContent = res.getString(R.string.push_bonus);
                break;
            case 31:
                pushContent = res.getString(R.string.push_multi_message);
                break;
            case 18:
            case 19:
            case 22:
            case 25:
            case 27:
                pushContent = content;
                break;
            case 33:
            case 36:
            case 38:
            case 39:
            case 41:
            case 42:
            case 45:
            case 46:
                pushContent = content;
                break;
            case 44:
                pushContent = res.getString(R.string.push_mini_app);
                break;
            case 999:
                pushContent = res.getString(R.string.push_enc);
                break;
            default:
                pushContent = res.getString(R.string.push_unkown);
                break;
        }
        return pushContent;
    }

    public static void Phonesendmessage(Activity activity, List<UserVo> userVoList, String content) {
        // Builds a comma-joined number list and hands it to the string overload. A null or empty
        // user list sends nothing.
        if (userVoList == null || userVoList.size() == 0)
            return;
        int size = userVoList.size();
        StringBuilder num = new StringBuilder();
        for (int i = 0; i < size; i++) {
            UserVo v = userVoList.get(i);
            String u = v.mobile;
            // When preference "MessageKey" reads 0 and the user has a virtual number, that number
            // replaces the mobile.
            if (SharePrefsManager.getInstance().getInt("MessageKey") == 0 && !TextUtils.isEmpty(v.virtualCellPhone)) {
                u = v.virtualCellPhone;
            }
            // Users with no number are skipped, but the comma is decided by index, so a blank last
            // user leaves a trailing comma. For example, ["111", ""] gives "111,", which the
            // string overload trims to "111".
            if (!TextUtils.isEmpty(u)) {
                num.append(u);
                if (i < size - 1) {
                    num.append(",");
                }
            }
        }
        Phonesendmessage(activity, num.toString(), content);
    }

    // 发送内容到多个号码
    public static void Phonesendmessage(Activity activity, String num, String content) {
        // CommonUtils.isNeedToChangeFuhao decides, by model and brand, whether this device needs
        // ';' instead of ',' between recipients. The swap happens before trimming, so both
        // trailing forms are handled.
        if (CommonUtils.isNeedToChangeFuhao(Build.MODEL, Build.BRAND))
            num = num.replace(",", ";");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // Explicit content wins. Without it, the custom signature is used only when "msg_sign" is
        // on and "MsgSignCustom" is non-empty; otherwise the body stays empty.
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("sms_body", content);
        } else {
            if (SharePrefsManager.getInstance().getBoolean("msg_sign")) {
                String messageSignature = SharePrefsManager.getInstance().getString("MsgSignCustom");
                if (!TextUtils.isEmpty(messageSignature)) {
                    intent.putExtra("sms_body", messageSignature);
                }
            }
        }
        // Removes only one trailing separator, so "1,2,," keeps one comma.
        if (num.endsWith(",") || num.endsWith(";")) {
            num = num.substring(0, num.length() - 1);
        }
        intent.setData(Uri.parse("smsto:" + num));
        // Any launch failure, such as no app handling smsto, ends the method silently with no
        // feedback to the user.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Device identity for the baaslogin protocol: the IMEI from CommonUtils and a model of the
     * form MANUFACTURER_MODEL. getGuardDevice builds the same values for the imlogin protocol
     * type.
     */
    public static GuardDevice getCurrentGuardDevice(Context context) {
        GuardDevice guardDevice = new GuardDevice();
        guardDevice.setImei(CommonUtils.getImei(context));
        guardDevice.setModel(Build.MANUFACTURER + "_" + Build.MODEL);
        return guardDevice;
    }

    public static com.belrebex.protocol.imlogin.GuardDevice getGuardDevice(Context context) {
        com.belrebex.protocol.imlogin.GuardDevice guardDevice = new com.belrebex.protocol.imlogin.GuardDevice();
        guardDevice.setImei(CommonUtils.getImei(context));
        guardDevice.setModel(Build.MANUFACTURER + "_" + Build.MODEL);
        return guardDevice;
    }

    /**
     * Device type is 0, os is "android", and version is a fixed string that is not read from the
     * installed package.
     */
    public static DeviceInfo getCurrentDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(CommonUtils.getImei(context));
        deviceInfo.setDeviceType(0);
        deviceInfo.setOs("android");
        deviceInfo.setVersion("1.3.8");
        return deviceInfo;
    }

    /**
     * 取未登录成员的uid并转为字符串，剔除自己/已登录
     */
    public static ArrayList<String> getUnloginUids(List<IUserVo> memberList) {
        // Returns null, not an empty list, when the input is empty or no one qualifies, so callers
        // must check. The current user and logged-in members are skipped. The HashSet removes
        // duplicate ids, so output order is not input order. The account's user id string is
        // parsed with Long.valueOf on every pass.
        if (memberList != null && memberList.size() > 0) {
            Set<Long> uids = new HashSet<>();
            for (IUserVo u : memberList) {
                if (u.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                    continue;
                }
                if (!u.isLogin()) {
                    uids.add(u.getUserId());
                }
            }
            if (uids.size() > 0) {
                ArrayList<String> idstr = new ArrayList<>();
                for (Long uid : uids) {
                    idstr.add(String.valueOf(uid));
                }
                return idstr;
            }
        }
        return null;
    }

    public static String[] initIpCallDialogOptions(String[] options, String mobile, ArrayList<String> mobileList, int phoneSize) {
        ArrayList<String> ipMobileList = new ArrayList<>();
        // Feature switch: with "IpState" off, the options come back unchanged and mobileList is
        // not touched.
        if (!SharePrefsManager.getInstance().getBoolean("IpState", false)) {
            return options;
        }
        ArrayList<String> oldopts = CommonUtils.trans(options);
        String ipOne = SharePrefsManager.getInstance().getString("IpNumOne");
        // Each configured prefix (IpNumOne to IpNumThree, skipping empty ones) is appended to the
        // caller's mobileList and paired with the label "mobile(+prefix)". Prefixes and labels are
        // therefore added in the same order.
        if (!TextUtils.isEmpty(ipOne)) {
            mobileList.add(ipOne);
            ipMobileList.add(mobile + "(+" + ipOne + ")");
        }
        String ipTwo = SharePrefsManager.getInstance().getString("IpNumTwo");
        if (!TextUtils.isEmpty(ipTwo)) {
            mobileList.add(ipTwo);
            ipMobileList.add(mobile + "(+" + ipTwo + ")");
        }
        String ipThree = SharePrefsManager.getInstance().getString("IpNumThree");
        if (!TextUtils.isEmpty(ipThree)) {
            mobileList.add(ipThree);
            ipMobileList.add(mobile + "(+" + ipThree + ")");
        }
        // Labels are inserted at index phoneSize, clamped to the list length, so they follow the
        // first phoneSize options. Example: options [A, B, C], phoneSize 1 and prefixes p1 and p2
        // give [A, m(+p1), m(+p2), B, C].
        oldopts.addAll(phoneSize > oldopts.size() ? oldopts.size() : phoneSize, ipMobileList);
        return CommonUtils.trans(oldopts);
    }

    public static ArrayList<String> initIpCallDialogOptions(String mobile) {
        // Label-only variant: returns one "mobile(+prefix)" entry per configured prefix, or an
        // empty list when "IpState" is off.
        ArrayList<String> ipMobileList = new ArrayList<>();
        if (!SharePrefsManager.getInstance().getBoolean("IpState", false)) {
            return ipMobileList;
        }
        String ipOne = SharePrefsManager.getInstance().getString("IpNumOne");
        if (!TextUtils.isEmpty(ipOne)) {
            ipMobileList.add(mobile + "(+" + ipOne + ")");
        }
        String ipTwo = SharePrefsManager.getInstance().getString("IpNumTwo");
        if (!TextUtils.isEmpty(ipTwo)) {
            ipMobileList.add(mobile + "(+" + ipTwo + ")");
        }
        String ipThree = SharePrefsManager.getInstance().getString("IpNumThree");
        if (!TextUtils.isEmpty(ipThree)) {
            ipMobileList.add(mobile + "(+" + ipThree + ")");
        }
        return ipMobileList;
    }

    /**
     * Finds the list entry that matches user under the selectType rules, or returns null. For each
     * element the checks run in the order email, uid, exclusion rules, phone, virtual. A break
     * ends the whole search, so a user excluded by a rule or missing the compared field returns
     * null even if a later entry would match.
     */
    public static UserVo getExistsUser(List<UserVo> list, UserVo user, int type) {
        for (UserVo u : list) {
            if (isSelectEmail(type)) {
                if (!TextUtils.isEmpty(user.email) && !TextUtils.isEmpty(u.email)) {
                    if (user.email.equals(u.email)) {
                        return u;
                    }
                } else {
                    break;
                }
            }
            // A nonzero uid match wins for every type; uid 0 is never matched this way.
            if (user.uid != 0 && user.uid == u.uid) {
                return u;
            } else if ((isSelectNotLogin(type) && user.isLogin) || (isSelectHasLogin(type) && !user.isLogin) ||
                    (isSelectManager(type) && AccountManager.getInstance().isOrgAdmin(user.orgId, String.valueOf(user.uid))) ||
                    (isSelectBOSS(type) && AccountManager.getInstance().isOrgBoss(user.orgId, String.valueOf(user.uid))) ||
                    (isSelectRoomAdmin(type) && AccountManager.getInstance().isRoomAdmin(user.orgId, String.valueOf(user.uid)))) {
                break;
            } else if (isSelectPhone(type) || isSelectPhoneAndHide(type)) {
                if (!TextUtils.isEmpty(user.mobile) && !TextUtils.isEmpty(u.mobile)) {
                    if (user.mobile.equals(u.mobile)) {
                        return u;
                    }
                } else {
                    break;
                }
            }
            if (isSelectVirtual(type)) {
                // In virtual mode both sides need at least one of mobile, virtual number or
                // positive uid. Then any one shared identifier counts as a match.
                if (!TextUtils.isEmpty(user.mobile) || !TextUtils.isEmpty(user.virtualCellPhone) ||
                        user.uid > 0) {
                } else {
                    break;
                }
                if (!TextUtils.isEmpty(u.mobile) || !TextUtils.isEmpty(u.virtualCellPhone) ||
                        u.uid > 0) {
                } else {
                    break;
                }
                if (!TextUtils.isEmpty(user.mobile) && !TextUtils.isEmpty(u.mobile) && user.mobile.equals(u.mobile) ||
                        !TextUtils.isEmpty(user.virtualCellPhone) && !TextUtils.isEmpty(u.virtualCellPhone) && user.virtualCellPhone.equals(u.virtualCellPhone) ||
                        user.uid > 0 && u.uid > 0 && user.uid == u.uid) {
                    return u;
                }
            }
        }
        return null;
    }

    /**
     * List form of the membership test used by pickers. It follows the same check order as
     * getExistsUser, but returns false wherever that method breaks. The phone modes require both
     * sides to pass isPhoneEnable, with the hidden-number check for 0x200, and 0x400 adds the
     * format rule from isPhoneEnableForAdd.
     */
    public static boolean isContains(List<IUserVo> list, IUserVo user, int type) {
        for (IUserVo u : list) {
            if (isSelectEmail(type)) {
                if (!TextUtils.isEmpty(user.getEmail()) && !TextUtils.isEmpty(u.getEmail())) {
                    if (user.getEmail().equals(u.getEmail())) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            // A nonzero userId match returns true before the exclusion and phone rules run, so a
            // registered member is found even when the type would exclude them.
            if (user.getUserId() != 0 && user.getUserId() == u.getUserId()) {
                return true;
            } else if ((isSelectNotLogin(type) && user.isLogin()) || (isSelectHasLogin(type) && !user.isLogin()) ||
                    (isSelectManager(type) && AccountManager.getInstance().isOrgAdmin(user.getOrgId(), user.getUid())) ||
                    (isSelectBOSS(type) && AccountManager.getInstance().isOrgBoss(user.getOrgId(), user.getUid())) ||
                    (isSelectRoomAdmin(type) && AccountManager.getInstance().isRoomAdmin(user.getOrgId(), user.getUid()))) {
                // A member excluded by the login or role bits is reported as absent, whatever the
                // list holds.
                return false;
            } else if (isSelectPhone(type)) {
                if (isPhoneEnable(user, false) && isPhoneEnable(u, false)) {
                    if (user.getMobile().equals(u.getMobile())) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            if (isSelectPhoneAndHide(type)) {
                if (isPhoneEnable(user, true) && isPhoneEnable(u, true)) {
                    if (user.getMobile().equals(u.getMobile())) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            if (isSelectPhoneAndCheck(type)) {
                if (isPhoneEnableForAdd(user) && isPhoneEnableForAdd(u)) {
                    if (user.getMobile().equals(u.getMobile())) {
                        return true;
                    }
                } else {
                    return false;
                }
            }
            if (isSelectVirtual(type)) {
                if (isPhoneEnable(user, false) || !TextUtils.isEmpty(user.getVirtualCellPhone()) ||
                        user.getUserId() > 0) {
                } else {
                    return false;
                }
                if (isPhoneEnable(u, false) || !TextUtils.isEmpty(u.getVirtualCellPhone()) ||
                        u.getUserId() > 0) {
                } else {
                    return false;
                }

                if (!TextUtils.isEmpty(user.getMobile()) && !TextUtils.isEmpty(u.getMobile()) && user.getMobile().equals(u.getMobile()) ||
                        !TextUtils.isEmpty(user.getVirtualCellPhone()) && !TextUtils.isEmpty(u.getVirtualCellPhone()) && user.getVirtualCellPhone().equals(u.getVirtualCellPhone()) ||
                        user.getUserId() > 0 && u.getUserId() > 0 && u.getUserId() == user.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides whether user may be newly picked. It rejects anyone already in selectList (matched
     * by userId), anyone lacking the phone, virtual number or email the bits require, anyone
     * failing a login or role bit, and the current user when selectMe is 1 or 2. The rules are
     * independent, so every set bit must pass. Example: type 0x2|0x8 rejects a logged-in member
     * even when the mobile is valid.
     */
    public static boolean isValid(IUserVo user, List<IUserVo> selectList, int type, int selectMe) {
        if (selectList != null && selectList.size() > 0) {
            for (IUserVo vo : selectList) {
                if (vo.getUserId() == user.getUserId()) {
                    return false;
                }
            }
        }
        if (isSelectPhone(type) && !isPhoneEnable(user, false)) {
            return false;
        }
        if (isSelectPhoneAndHide(type) && !isPhoneEnable(user, true)) {
            return false;
        }
        if (isSelectPhoneAndCheck(type) && !isPhoneEnableForAdd(user)) {
            return false;
        }
        // Virtual mode needs just one of a usable mobile, a virtual number or a positive userId.
        if (isSelectVirtual(type)) {
            if (!isPhoneEnable(user, false) && TextUtils.isEmpty(user.getVirtualCellPhone()) && user.getUserId() <= 0) {
                return false;
            }
        }
        if (isSelectEmail(type) && TextUtils.isEmpty(user.getEmail())) {
            return false;
        }
        if (isSelectNotLogin(type) && user.isLogin()) {
            return false;
        }
        if (isSelectHasLogin(type) && !user.isLogin()) {
            return false;
        }
        if (isSelectManager(type) && AccountManager.getInstance().isOrgAdmin(user.getOrgId(), user.getUid())) {
            return false;
        }
        if (isSelectBOSS(type) && AccountManager.getInstance().isOrgBoss(user.getOrgId(), user.getUid())) {
            return false;
        }
        if (isSelectRoomAdmin(type) && AccountManager.getInstance().isRoomAdmin(user.getOrgId(), user.getUid())) {
            return false;
        }
        if (isNotSelectMe(selectMe)
                && user.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * 判断targetChecked是否全部在checkedList中
     */
    public static boolean isContains(List<IUserVo> checkedList, List<IUserVo> targetChecked, int type) {
        // True only if every target is contained, so an empty targetChecked returns true.
        for (IUserVo u : targetChecked) {
            if (!isContains(checkedList, u, type)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContainsBranch(List<IBranchVo> checkedList, List<IBranchVo> targetChecked) {
        // Same all-of rule for departments, matching by departmentId only; empty targets give
        // true.
        for (IBranchVo u : targetChecked) {
            if (!isContainsBranch(checkedList, u)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContainsBranch(List<IBranchVo> checkedList, IBranchVo targetChecked) {
        // An empty checked list contains nothing. Otherwise the first departmentId match returns
        // true.
        if (checkedList.size() == 0) {
            return false;
        }
        for (IBranchVo branchVo : checkedList) {
            if (branchVo.getDepartmentId() == targetChecked.getDepartmentId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已检查全选部分的，列表中是否还有可见的&可选的未选中成员
     */
    public static boolean isCheckAllContains(Map<String, IUserVo> mChecked, Map<String, IUserVo> mDisableChecked,
                                             List<UserVo> dataList, List<IUserVo> selectList, int type, int selectMe) {
        // Returns false at the first row that is neither checked nor disabled yet still selectable
        // according to isValid, so a select-all box stays unchecked. Rows that cannot be picked do
        // not block it, and an empty dataList returns true.
        for (UserVo userVo : dataList) {
            if (isContains(mChecked, userVo, type) || isContains(mDisableChecked, userVo, type)) {
                continue;
            } else if (isValid(userVo, selectList, type, selectMe)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 已检查全选部分的，是否还有可见的 不论是DepartmentMember/UserVo
     */
    public static boolean isContains(Map<String, IUserVo> mChecked, IUserVo user, int type) {
        // The lookup mirrors addSelectMap's keys. Members with a positive userId are found only by
        // getUid(), even in phone or email mode. Others are found by mobile in the phone-type
        // modes, then by email in email mode. A member matching none of these is treated as
        // absent.
        if (user.getUserId() > 0) {
            return mChecked.containsKey(user.getUid());
        } else {
            if (isSelectPhone(type) || isSelectPhoneAndHide(type) || isSelectPhoneAndCheck(type) || isSelectVirtual(type)) {
                if (!TextUtils.isEmpty(user.getMobile())) {
                    return mChecked.containsKey(user.getMobile());
                } else if (isSelectVirtual(type)) {
                    if (user.getUserId() > 0) {
                        return mChecked.containsKey(user.getUid());
                    }
                }
            }
            if (isSelectEmail(type)) {
                if (!TextUtils.isEmpty(user.getEmail())) {
                    return mChecked.containsKey(user.getEmail());
                }
            }
        }
        return false;
    }

    /**
     * map中加入成员
     */
    public static void addSelectMap(int selectType, Map<String, IUserVo> map, IUserVo userVo) {
        // One member can be stored under several keys at once (getUid(), mobile, email), all
        // pointing at the same object, so map.size() counts keys, not people. removeSelectMap
        // removes the same keys, so both calls need the same selectType and unchanged fields, or
        // stale keys remain.
        if (userVo.getUserId() > 0) {
            map.put(userVo.getUid(), userVo);
        }
        if (isSelectPhone(selectType) || isSelectPhoneAndHide(selectType) || isSelectPhoneAndCheck(selectType) || isSelectVirtual(selectType)) {
            if (!TextUtils.isEmpty(userVo.getMobile())) {
                map.put(userVo.getMobile(), userVo);
            } else if (isSelectVirtual(selectType)) {
                if (userVo.getUserId() > 0) {
                    map.put(userVo.getUid(), userVo);
                }
            }
        }
        if (isSelectEmail(selectType)) {
            if (!TextUtils.isEmpty(userVo.getEmail())) {
                map.put(userVo.getEmail(), userVo);
            }
        }
    }

    public static void addSelectMap(int selectType, Map<String, IUserVo> map, List<? extends IUserVo> userVos) {
        // Applies the single-member rules to each element in order. A later member sharing a
        // mobile or email key replaces the earlier member's entry.
        for (IUserVo userVo : userVos) {
            addSelectMap(selectType, map, userVo);
        }
    }

    public static void removeSelectMap(int selectType, Map<String, IUserVo> map, IUserVo userVo) {
        // Removes exactly the keys addSelectMap would have added for this member and selectType.
        if (userVo.getUserId() > 0) {
            map.remove(userVo.getUid());
        }
        if (isSelectPhone(selectType) || isSelectPhoneAndHide(selectType) || isSelectPhoneAndCheck(selectType) || isSelectVirtual(selectType)) {
            if (!TextUtils.isEmpty(userVo.getMobile())) {
                map.remove(userVo.getMobile());
            } else if (isSelectVirtual(selectType)) {
                if (userVo.getUserId() > 0) {
                    map.remove(userVo.getUid());
                }
            }
        }
        if (isSelectEmail(selectType)) {
            if (!TextUtils.isEmpty(userVo.getEmail())) {
                map.remove(userVo.getEmail());
            }
        }
    }

    /**
     * @param list     去除的数据源
     * @param user     去除的数据
     * @param selectId 标记身份为手机或email
     */
    public static void remove(List<IUserVo> list, IUserVo user, int selectId) {
        // Removes at most the first matching element: by nonzero userId, then by mobile in the
        // phone-type modes, then by email in email mode. Breaking right after list.remove(i) keeps
        // the index loop from skipping an element or running past the end.
        for (int i = 0; i < list.size(); i++) {
            IUserVo u = list.get(i);
            if (user.getUserId() != 0 && user.getUserId() == u.getUserId()) {
                list.remove(i);
                break;
            }
            if (isSelectPhone(selectId) || isSelectPhoneAndHide(selectId) || isSelectPhoneAndCheck(selectId) || isSelectVirtual(selectId)) {
                if (!TextUtils.isEmpty(user.getMobile())) {
                    if (user.getMobile().equals(u.getMobile())) {
                        list.remove(i);
                        break;
                    }
                } else if (isSelectVirtual(selectId)) {
                    if (user.getUserId() > 0 && user.getUserId() == u.getUserId()) {
                        list.remove(i);
                        break;
                    }
                }
            }
            if (isSelectEmail(selectId)) {
                if (!TextUtils.isEmpty(user.getEmail())) {
                    if (user.getEmail().equals(u.getEmail())) {
                        list.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 设置部门列表是否显示向右箭头
     */
    public static void setBranchNext(View v, Set<String> checkedBranch, BranchVo branchVo) {
        // Colors the row's next arrow and label. They are c_a_red when nothing is checked or when
        // neither the branch nor any ancestor is checked, and c_gray3 when the branch or an
        // ancestor is checked. Missing views or a null set leave the row unchanged.
        TextView branchNext = v.findViewById(com.belrebex.uban.R.id.next_icon);
        TextView branchNextText = v.findViewById(com.belrebex.uban.R.id.next_text);
        if (branchNext != null && branchNextText != null && checkedBranch != null) {
            if (checkedBranch.size() <= 0) {
                branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
            } else {
                // checkBranchClick finds checked ancestors using keys built as orgId-parentId; the
                // contains test covers the branch's own tag.
                if (checkBranchClick(checkedBranch, branchVo) || checkedBranch.contains(branchVo.getTag())) {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                } else {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                }
            }
        }
    }

    /**
     * 设置部门的是否显示选择框
     * 单选时的显示与不显示
     *
     * @param mChecked     部门Set
     * @param item         部门
     * @param currentState 单选：1  多选：其他
     */
    public static void setBranchCheckbox(CheckBox cbStatus, Set<String> mChecked, BranchVo item, int currentState) {
        // Single mode (1) hides the box. Multi mode only sets the checked state and leaves
        // visibility as it was.
        if (currentState == 1) {
            cbStatus.setVisibility(View.GONE);
        } else {
            if (mChecked == null || mChecked.size() == 0) {
                cbStatus.setChecked(false);
            } else {
                if (mChecked.contains(item.getTag())) {
                    cbStatus.setChecked(true);
                } else {
                    cbStatus.setChecked(false);
                }
            }
        }
    }

    /**
     * Same coloring rule as setBranchNext, for BaasOrgLineRspDto rows. Membership uses
     * Set.contains on the object, so it depends on that class's equals and hashCode.
     */
    public static void setBaasOrgLineRspDtoNext(View v, Set<BaasOrgLineRspDto> checkedBranch, BaasOrgLineRspDto branchVo) {
        TextView branchNext = v.findViewById(com.belrebex.uban.R.id.next_icon);
        TextView branchNextText = v.findViewById(com.belrebex.uban.R.id.next_text);
        if (branchNext != null && branchNextText != null && checkedBranch != null) {
            if (checkedBranch.size() <= 0) {
                branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
            } else {
                if (checkBaasOrgLineRspDtoClick(checkedBranch, branchVo) || checkedBranch.contains(branchVo)) {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                } else {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                }
            }
        }
    }

    /**
     * Single mode hides the box. Otherwise the box is checked exactly when the set contains item
     * by equals.
     */
    public static void setBaasOrgLineRspDtoCheckbox(CheckBox cbStatus, Set<BaasOrgLineRspDto> mChecked, BaasOrgLineRspDto item, int currentState) {
        if (currentState == 1) {
            cbStatus.setVisibility(View.GONE);
        } else {
            if (mChecked == null || mChecked.size() == 0) {
                cbStatus.setChecked(false);
            } else {
                if (mChecked.contains(item)) {
                    cbStatus.setChecked(true);
                } else {
                    cbStatus.setChecked(false);
                }
            }
        }
    }

    /**
     * 设置部门列表是否显示向右箭头
     */
    public static void setBaasOrgTreeVoNext(View v, Set<BaasOrgTreeVo> checkedBranch, BaasOrgTreeVo branchVo) {
        // BaasOrgTreeVo version of setBranchNext. Ancestors are not considered; only the node
        // itself is checked, through Set.contains.
        TextView branchNext = v.findViewById(com.belrebex.uban.R.id.next_icon);
        TextView branchNextText = v.findViewById(com.belrebex.uban.R.id.next_text);
        if (branchNext != null && branchNextText != null && checkedBranch != null) {
            if (checkedBranch.size() <= 0) {
                branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
            } else {
                if (checkBaasOrgTreeVoClick(checkedBranch, branchVo) || checkedBranch.contains(branchVo)) {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_gray3));
                } else {
                    branchNext.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                    branchNextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(R.color.c_a_red));
                }
            }
        }
    }

    /**
     * 设置部门的是否显示选择框
     * 单选时的显示与不显示
     *
     * @param mChecked     部门Set
     * @param item         部门
     * @param currentState 单选：1  多选：其他
     */
    public static void setBaasOrgTreeVoCheckbox(CheckBox cbStatus, Set<BaasOrgTreeVo> mChecked, BaasOrgTreeVo item, int currentState) {
        // Tree-node version of setBaasOrgLineRspDtoCheckbox, with the same single/multi rule.
        if (currentState == 1) {
            cbStatus.setVisibility(View.GONE);
        } else {
            if (mChecked == null || mChecked.size() == 0) {
                cbStatus.setChecked(false);
            } else {
                if (mChecked.contains(item)) {
                    cbStatus.setChecked(true);
                } else {
                    cbStatus.setChecked(false);
                }
            }
        }
    }

    public static boolean checkBaasOrgTreeVoClick(Set<BaasOrgTreeVo> checkedBranch, BaasOrgTreeVo branchVo) {
        // Unlike checkBranchClick, a null or empty set returns true here, so every node counts as
        // allowed when nothing is checked.
        if (checkedBranch == null || checkedBranch.size() < 1 || checkedBranch.contains(branchVo)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkBaasOrgLineRspDtoClick(Set<BaasOrgLineRspDto> checkedBranch, BaasOrgLineRspDto branchVo) {
        // Same rule as checkBaasOrgTreeVoClick: true for a null or empty set, or when the line is
        // contained.
        if (checkedBranch == null || checkedBranch.size() < 1 || checkedBranch.contains(branchVo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 选中部门中包含当前部门的某个上级部门时返回true
     */
    public static boolean checkBranchClick(Set<String> checkedBranch, BranchVo branchVo) {
        // With no checked departments there can be no checked ancestor.
        if (checkedBranch == null || checkedBranch.size() == 0) {
            return false;
        }
        // parentIds is a comma list of ancestor ids, and each one forms the key orgId-id. The
        // branch's own departmentId is skipped, and non-numeric ids are dropped by the empty
        // catch. Example: org 9, department 30, parentIds "1,10,30": checked {"9-10"} returns
        // true, while checked {"9-30"} returns false.
        if (!TextUtils.isEmpty(branchVo.parentIds)) {
            String[] allBranchIds = branchVo.parentIds.split(",");
            if (allBranchIds != null && allBranchIds.length > 0) {
                for (String tempId : allBranchIds) {
                    String depKey = branchVo.orgId + "-" + tempId;
                    try {
                        long bid = Long.valueOf(tempId);
                        if (checkedBranch.contains(depKey) && bid != branchVo.departmentId) {
                            return true;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置成员的复选框
     *
     * @param cbStatus           设置的控件
     * @param user               设置此控件的userVo
     * @param checkedList        已选成员
     * @param mDisableCheckedMap 不可选/不可见列表
     * @param currentState       1单选/否则多选
     */
    public static void setCheckbox(CheckBox cbStatus, IUserVo user, List<IUserVo> checkedList, List<IUserVo> mDisableCheckedMap, int currentState, int selectId) {
        // Single mode (1) hides the box. In multi mode a disabled member shows checked at half
        // alpha. Otherwise alpha returns to 1 and the box follows checkedList. A null checkedList
        // leaves the checked state as the view already had it.
        if (currentState == 1) {
            cbStatus.setVisibility(View.GONE);
        } else {
            cbStatus.setVisibility(View.VISIBLE);
            // 检查此人是否在不可选列表中
            if (mDisableCheckedMap != null && isContains(mDisableCheckedMap, user, selectId)) {
                cbStatus.setChecked(true);
                cbStatus.setAlpha(0.5f);
            } else {
                cbStatus.setAlpha(1.0f);
                // 检查已选中的是否在此人中
                if (checkedList != null) {
                    if (isContains(checkedList, user, selectId)) {
                        cbStatus.setChecked(true);
                    } else {
                        cbStatus.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Map form of the list overload, using the key lookup of isContains(Map, IUserVo, int). Both
     * maps must therefore have been filled by addSelectMap with the same selectId.
     */
    public static void setCheckbox(CheckBox cbStatus, IUserVo user, Map<String, IUserVo> checkedMap, Map<String, IUserVo> mDisableCheckedMap, int currentState, int selectId) {
        if (currentState == 1) {
            cbStatus.setVisibility(View.GONE);
        } else {
            cbStatus.setVisibility(View.VISIBLE);
            // 检查此人是否在不可选列表中
            if (mDisableCheckedMap != null && isContains(mDisableCheckedMap, user, selectId)) {
                cbStatus.setChecked(true);
                cbStatus.setAlpha(0.5f);
            } else {
                cbStatus.setAlpha(1.0f);
                // 检查已选中的是否在此人中
                if (checkedMap != null) {
                    if (isContains(checkedMap, user, selectId)) {
                        cbStatus.setChecked(true);
                    } else {
                        cbStatus.setChecked(false);
                    }
                }
            }
        }
    }

    public static void setUnableView(String prefixText, String suffixText, TextView tvName, AvatarImageView avatarImageView, CheckBox cbStatus) {
        // Greys out a row that cannot be picked: the suffix (the reason) is set to
        // text_size_small, the whole name turns c_gray4, the avatar drops to 0.7 alpha and the box
        // is disabled. suffixText must be non-null. Example: prefix "Li  " (4 chars) and suffix
        // "no phone" put the size span on characters 4 to 12.
        SpannableString ss = new SpannableString(prefixText + suffixText);
        int suffixTextX;
        if (TextUtils.isEmpty(prefixText)) {
            suffixTextX = 0;
        } else {
            suffixTextX = prefixText.length();
        }
        ss.setSpan(new AbsoluteSizeSpan(ApplicationContext.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_small)), suffixTextX, suffixText.length() + suffixTextX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(ss);
        tvName.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.push.R.color.c_gray4));
        avatarImageView.setAlpha(0.7f);
        cbStatus.setEnabled(false);
    }

    private static boolean isPhoneEnable(IUserVo user, boolean isCheckHideNumberInThisOrg) {
        // A phone is usable when a mobile exists. With the hidden-number check on and a registered
        // member (userId > 0), AccountManager.isShowPhone decides for that org. Unregistered
        // members with a mobile always pass.
        if (TextUtils.isEmpty(user.getMobile())) {
            return false;
        } else if (isCheckHideNumberInThisOrg && user.getUserId() > 0) {
            return AccountManager.getInstance().isShowPhone(user.getOrgId(), user.getUid());
        } else {
            return true;
        }
    }

    private static boolean isPhoneEnable(IUserVo user, TextView tvName, AvatarImageView avatarImageView, CheckBox cbStatus, boolean isCheckHideNumberInThisOrg) {
        // Same rule as isPhoneEnable, but a failure also greys out the row, with no_phone or
        // hide_phone as the reason.
        if (TextUtils.isEmpty(user.getMobile())) {
            setUnableView(user.getName() + "  ", ApplicationContext.getInstance().getString(R.string.no_phone), tvName, avatarImageView, cbStatus);
            return false;
        } else if (isCheckHideNumberInThisOrg && user.getUserId() > 0) {
            if (!AccountManager.getInstance().isShowPhone(user.getOrgId(), user.getUid())) {
                setUnableView(user.getName() + "  ", ApplicationContext.getInstance().getString(R.string.hide_phone), tvName, avatarImageView,
                        cbStatus);
                return false;
            }
        }
        return true;
    }

    private static boolean isPhoneEnableForAdd(IUserVo user) {
        // Stricter rule for adding members. A mobile is required, a registered member's number
        // must not be hidden in their org, and the number must be exactly 11 characters starting
        // with '1'. Example: "13800000000" passes, while "1380000000" (10 chars) fails.
        String mobile = user.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            return false;
        } else if (user.getUserId() > 0 && !AccountManager.getInstance().isShowPhone(user.getOrgId(), user.getUid())) {
            return false;
        } else {
            if (mobile.startsWith("1") && mobile.length() == 11) {
            } else {
                return false;
            }
            return true;
        }
    }

    private static boolean isPhoneEnableForAdd(IUserVo user, TextView tvName, AvatarImageView avatarImageView, CheckBox cbStatus) {
        // Same checks as the plain overload, but each failure greys out the row with its own
        // reason: no_phone, hide_phone or phone_error.
        String mobile = user.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            setUnableView(user.getName() + "  ", ApplicationContext.getInstance().getString(R.string.no_phone), tvName, avatarImageView, cbStatus);
            return false;
        } else if (user.getUserId() > 0 && !AccountManager.getInstance().isShowPhone(user.getOrgId(), user.getUid())) {
            setUnableView(user.getName() + "  ", ApplicationContext.getInstance().getString(R.string.hide_phone), tvName, avatarImageView, cbStatus);
            return false;
        } else {
            if (mobile.startsWith("1") && mobile.length() == 11) {
            } else {
                setUnableView(user.getName() + "  ", ApplicationContext.getInstance().getString(R.string.phone_error), tvName, avatarImageView, cbStatus);
                return false;
            }
            return true;
        }
    }

    /**
     * 设置多选中，带已选择项目
     */
    public static void setSelectEnable(CheckBox cbStatus, AvatarImageView avatarImageView, TextView tvName, UserVo vo, List<IUserVo> selectList, int selectType, int selectMe) {
        // Anyone already in selectList is greyed out with no reason text, before any selectType
        // rule is checked.
        if (selectList != null && selectList.size() > 0) {
            for (IUserVo v : selectList) {
                if (v.getUserId() == vo.uid) {
                    setUnableView(vo.name, "", tvName, avatarImageView, cbStatus);
                    return;
                }
            }
        }
        setSelectEnable(cbStatus, avatarImageView, tvName, vo, selectType, selectMe);
    }

    public static void setSelectEnable(CheckBox cbStatus, AvatarImageView avatarImageView, TextView tvName, IUserVo vo, int selectType, int selectMe) {
        // Type 0 only sets the name. It does not reset enabled state, alpha or color, so a view
        // greyed out earlier keeps that look.
        if (selectType == 0) {
            tvName.setText(vo.getName());
            return;
        }
        // Rules run in this order, and the first failure greys out the row and returns, so its
        // reason is the one shown. For example, under the phone plus not-login bits, a member with
        // no phone who is also logged in shows no_phone.
        if (isSelectPhone(selectType) && !isPhoneEnable(vo, tvName, avatarImageView, cbStatus, false)) {
            return;
        }
        if (isSelectPhoneAndHide(selectType) && !isPhoneEnable(vo, tvName, avatarImageView, cbStatus, true)) {
            return;
        }
        if (isSelectPhoneAndCheck(selectType) && !isPhoneEnableForAdd(vo, tvName, avatarImageView, cbStatus)) {
            return;
        }
        // A member with a virtual number passes. Otherwise isPhoneEnable runs, and it has a side
        // effect: with no mobile it greys out the row. A positive userId still lets the member
        // through, and the reset at the end then restores the normal look.
        if (isSelectVirtual(selectType)) {
            if (TextUtils.isEmpty(vo.getVirtualCellPhone())) {
                if (isPhoneEnable(vo, tvName, avatarImageView, cbStatus, false) || vo.getUserId() > 0) {
                } else {
                    return;
                }
            }
        }
        if (isSelectNotLogin(selectType) && vo.isLogin()) {
            setUnableView(vo.getName() + "  ", ApplicationContext.getInstance().getString(R.string.has_logined), tvName, avatarImageView, cbStatus);
            return;
        }
        if (isSelectHasLogin(selectType) && !vo.isLogin()) {
            setUnableView(vo.getName(), "", tvName, avatarImageView, cbStatus);
            return;
        }
        if (isSelectManager(selectType) && AccountManager.getInstance().isOrgAdmin(vo.getOrgId(), vo.getUid())) {
            setUnableView(vo.getName() + "  ", ApplicationContext.getInstance().getString(R.string.has_managed), tvName, avatarImageView, cbStatus);
            return;
        }
        if (isSelectEmail(selectType) && TextUtils.isEmpty(vo.getEmail())) {
            setUnableView(vo.getName() + "  ", ApplicationContext.getInstance().getString(R.string.no_email), tvName, avatarImageView, cbStatus);
            return;
        }
        if (isSelectBOSS(selectType) && AccountManager.getInstance().isOrgBoss(vo.getOrgId(), vo.getUid())) {
            setUnableView(vo.getName(), "", tvName, avatarImageView, cbStatus);
            return;
        }
        if (isSelectRoomAdmin(selectType) && AccountManager.getInstance().isRoomAdmin(vo.getOrgId(), vo.getUid())) {
            setUnableView(vo.getName(), "", tvName, avatarImageView, cbStatus);
            return;
        }
        // Both selectMe 1 and 2 exclude the current user, whose id string is parsed with
        // Long.valueOf.
        if (isNotSelectMe(selectMe) && vo.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
            setUnableView(vo.getName(), "", tvName, avatarImageView, cbStatus);
            return;
        }
        // All rules passed, so this undoes anything setUnableView did to this view on an earlier
        // call.
        cbStatus.setEnabled(true);
        avatarImageView.setAlpha(1.0f);
        tvName.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        tvName.setText(vo.getName());
    }

    /**
     * Only values 1 and 2 exclude the current user. Every other value, including 0, allows picking
     * oneself.
     */
    public static boolean isNotSelectMe(int selectMe) {
        if ((selectMe == 1) || (selectMe == 2)) {
            return true;
        }
        return false;
    }

    /**
     * selectType is a bit mask read by these predicates: 0x2 phone, 0x4 email, 0x8 not-login, 0x10
     * has-login, 0x20 manager, 0x40 boss, 0x80 virtual, 0x100 room admin, 0x200 phone with hidden
     * check, 0x400 phone with format check. Bits combine freely; for example, 0x2 | 0x8 = 0xA sets
     * both phone and not-login.
     */
    public static boolean isSelectPhone(int selectId) {
        if ((selectId & 0x2) == 0x2) {
            return true;
        }
        return false;
    }

    public static boolean isSelectPhoneAndHide(int selectId) {
        if ((selectId & 0x200) == 0x200) {
            return true;
        }
        return false;
    }

    public static boolean isSelectVirtual(int selectId) {
        if ((selectId & 0x80) == 0x80) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSelectPhoneAndCheck(int selectId) {
        if ((selectId & 0x400) == 0x400) {
            return true;
        }
        return false;
    }

    public static boolean isSelectEmail(int selectId) {
        if ((selectId & 0x4) == 0x4) {
            return true;
        }
        return false;
    }

    public static boolean isSelectNotLogin(int selectId) {
        if ((selectId & 0x8) == 0x8) {
            return true;
        }
        return false;
    }

    public static boolean isSelectHasLogin(int selectId) {
        if ((selectId & 0x10) == 0x10) {
            return true;
        }
        return false;
    }

    public static boolean isSelectManager(int selectId) {
        if ((selectId & 0x20) == 0x20) {
            return true;
        }
        return false;
    }

    public static boolean isSelectBOSS(int selectId) {
        if ((selectId & 0x40) == 0x40) {
            return true;
        }
        return false;
    }

    public static boolean isSelectRoomAdmin(int selectId) {
        if ((selectId & 0x100) == 0x100) {
            return true;
        }
        return false;
    }

    /**
     * Opens a workbench shortcut by targetType: 1 is a native screen, 2 or 6 a web page, 3 a
     * third-party app described by JSON in target, and 4 or 5 a redirect link; other types open
     * nothing. Shortcuts that need a newer app show the upgrade dialog and stop before any click
     * is recorded.
     */
    public static void startWork(final Context context, Shortcut shortcut) {
        if (shortcut.getNeedUpdateApp()) {
            showUpdateDialog(context);
            return;
        }
        switch (shortcut.getTargetType()) {
            case 1:
                startNative(context, shortcut.getAppId(), shortcut.getName(), "", null, 0);
                break;
            case 2:
            case 6: {
                String url = shortcut.getTarget();
                // An empty web target returns before the click record below, so nothing is logged.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Map<String, String> jsonMap = null;
                // tokenParam is a JSON object of string pairs. The pairs are added to the URL as
                // parameters and also passed as paramsMapJson, which startHtml forwards for
                // tokenType 4.
                if (!TextUtils.isEmpty(shortcut.getTokenParam())) {
                    jsonMap = (Map<String, String>) Jsons.mapFromJson(shortcut.getTokenParam(), new TypeToken<Map<String, String>>() {
                    }.getType());
                }
                if (jsonMap != null) {
                    url = CommonUtils.addHttpParameters(url, jsonMap);
                }
                startHtml(context, url, shortcut.getTokenType(), shortcut.getAppId(), shortcut.getRGet(),
                        shortcut.getSiteId(), shortcut.getAccountId(), "", "", null, false, jsonMap);
                break;
            }
            case 3:
                try {
                    // target holds JSON with packageName, downloadUrl and activity. optString
                    // turns missing keys into empty strings, which startThird treats as nothing to
                    // launch. Parse or launch errors are swallowed, and the click below is still
                    // recorded.
                    JSONObject ext = new JSONObject(shortcut.getTarget());
                    String appName = ext.optString("packageName");
                    String appDownloadUrl = ext.optString("downloadUrl");
                    String activity = ext.optString("activity");
                    Map<String, String> myJsonMap = (Map<String, String>) Jsons.mapFromJson(shortcut.getTokenParam(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    startThird(context, shortcut.getAppId(), shortcut.getName(), appName, appDownloadUrl, activity,
                            AccountManager.getInstance().getJsonToken(shortcut.getAppId(), shortcut.getSiteId(), shortcut.getAccountId(),
                                    AccountManager.getInstance().getCurrentOrgId(), myJsonMap), AccountManager.getInstance().getCurrentOrgId());
                } catch (Exception e) {

                }
                break;
            case 4:
            case 5:
                CommonRedirectActivity.startActivity(context, shortcut.getTarget());
                break;
            default:
                break;
        }
        // Every shortcut except appId "90368174", which startNative maps to MoreToolsActivity, is
        // counted as one click for today in the current org.
        if (!"90368174".equals(shortcut.getAppId())) {
            AppClickEntity entitiy = new AppClickEntity(shortcut.getAppId(), AccountManager.getInstance().getCurrentOrgId(), shortcut.getType(), shortcut.getShortCutId(), TimeUtils.formatToDay2Today(), 1);
            DatabaseManager.getInstance().getDbAppOrderManager().insertAppClick(entitiy);
        }
    }

    private static void showUpdateDialog(Context context) {
        // Confirm opens Constants.DOWNLOAD_URL with ACTION_VIEW; cancel just closes the dialog.
        CommonDialog dialog = new CommonDialog(context, () -> {
            Uri uri = Uri.parse(Constants.DOWNLOAD_URL);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        });
        dialog.setTitle("要升级到新版本才能使用该功能哦");
        dialog.setConfirmText("立即升级");
        dialog.setCancelText("暂时不要");
        dialog.show();
    }

    public static void startApp(final Context context, AppInfoVo appVo) {
        // Checks run in a fixed order. App types 3 and 5 are refused with a notice unless the
        // account is in an org and is not personal. Next comes a required upgrade, then any server
        // message, shown as a toast instead of launching. Only then does targetType pick the
        // launcher, as in startWork but without tokenParam and without a click record.
        if (appVo.getAppType() == 3 || appVo.getAppType() == 5) {
            if (!OpenHelper.getInstance().isOrg() || OpenHelper.getInstance().isPersonal()) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setNoCancel();
                dialog.setTitle("", context.getString(OpenHelper.getInstance().isPersonal() ? com.belrebex.uban.R.string.click_app_personal_error : com.belrebex.uban.R.string.click_app_team_error));
                dialog.setConfirmText(context.getString(R.string.i_know));
                dialog.show();
                return;
            }
        }
        if (appVo.getNeedUpdateApp()) {
            showUpdateDialog(context);
            return;
        }
        if (!TextUtils.isEmpty(appVo.getMessage())) {
            ToastUtil.show(context, appVo.getMessage());
            return;
        }
        switch (appVo.getTargetType()) {
            case 1:
                startNative(context, appVo.getAppId(), appVo.getName(), "", null, 0);
                break;
            case 2:
            case 6:
                startHtml(context, appVo.getTarget(), appVo.getTokenType(), appVo.getAppId(),
                        appVo.getRGet(), appVo.getSiteId(), appVo.getAccountId(), "", "", null, false, null);
                break;
            case 3:
                try {
                    JSONObject ext = new JSONObject(appVo.getTarget());
                    String appName = ext.optString("packageName");
                    String appDownloadUrl = ext.optString("downloadUrl");
                    String activity = ext.optString("activity");
                    startThird(context, appVo.getAppId(), appVo.getName(), appName, appDownloadUrl, activity, AccountManager.getInstance().getJsonToken(appVo.getAppId(),
                            appVo.getSiteId(), appVo.getAccountId(), AccountManager.getInstance().getCurrentOrgId(), null), AccountManager.getInstance().getCurrentOrgId());
                } catch (Exception e) {

                }
                break;
            case 4:
            case 5:
                CommonRedirectActivity.startActivity(context, appVo.getTarget());
                break;
            default:
                break;
        }
    }

    public static void startApp(final Context context, String appId, String params, String appName, int enableBack, boolean encrypt) {
        startApp(context, appId, params, appName, enableBack, encrypt, 0L);
    }

    public static void startApp(final Context context, String appId, String params, String appName, int enableBack, boolean encrypt, long orgId) {
        // Resolves appId against the local function table for the current org. An orgid or orgId
        // parameter only changes which org the error dialog names. Integer.parseInt requires a
        // numeric appId.
        long originOrgId = AccountManager.getInstance().getCurrentOrgId();
        Map<String, String> paramsMap = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                paramsMap = CommonUtils.paramsToMap(params);
            } catch (Exception e) {

            }
        }
        if (paramsMap != null) {
            String org = paramsMap.get("orgid");
            if (TextUtils.isEmpty(org)) {
                org = paramsMap.get("orgId");
            }
            if (!TextUtils.isEmpty(org)) {
                originOrgId = Long.valueOf(org);
            }
        }
        FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(Integer.parseInt(appId), AccountManager.getInstance().getCurrentOrgId());
        FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(entity);
        // Not in the local table: with an appName, the request goes to startHtml, which uses a
        // non-empty appName as the page address. Without one, a notice says the app is
        // unavailable, naming the org when it differs from the current one.
        if (detail == null) {
            if (!TextUtils.isEmpty(appName)) {
                startHtml(context, "", enableBack, appId, 1, Constants.APP_TYPE, orgId, appName, params, paramsMap, encrypt, null);
            } else {
                String name = AccountManager.getInstance().getOrgNameByOid(originOrgId);
                String msg = context.getString(R.string.disabled_app_error_1);
                if (originOrgId != AccountManager.getInstance().getCurrentOrgId()) {
                    msg = context.getString(R.string.disabled_app_error, name);
                }
                DialogActivity.startActivity(context, new DialogContentVo("", msg, context.getString(R.string.i_know), ""));
            }
            return;
        }
        startApp(context, detail, params);
    }

    public static void openShortcut(final Context context, String appId, String url,
                                    long serviceOrgId) {
        // serviceOrgId 0 means the current org. Another org's app is looked up only in the local
        // database. For the current org, the app center is checked first and the database second.
        long originServiceOrgId = AccountManager.getInstance().getCurrentOrgId();
        if (serviceOrgId == 0) {
            serviceOrgId = originServiceOrgId;
        }
        AppInfoVo check = ServiceManager.getInstance().getAppCenterManager().getAppInfo(appId);
        if (serviceOrgId != 0 && serviceOrgId != AccountManager.getInstance().getCurrentOrgId()) {
            check = localHaveApp(appId, serviceOrgId);
        } else if (check == null) {
            check = localHaveApp(appId, serviceOrgId);
        }
        if (check == null) {
            String msg = context.getString(R.string.disabled_app_error_1);
            if (serviceOrgId != AccountManager.getInstance().getCurrentOrgId()) {
                msg = context.getString(R.string.disabled_app_error, AccountManager.getInstance().getOrgNameByOid(serviceOrgId));
            }
            DialogActivity.startActivity(context, new DialogContentVo("", msg, context.getString(R.string.i_know), ""));
            return;
        }
        // A server message blocks the launch and is shown as a toast. Otherwise url is handed to
        // CommonRedirectActivity.
        if (!TextUtils.isEmpty(check.getMessage())) {
            ToastUtil.show(context, check.getMessage());
            return;
        }

        CommonRedirectActivity.startActivity(context, url);
    }

    //本地判断是否有的应用  serviceOrgId是应用的组织id
    private static AppInfoVo localHaveApp(String appId, long serviceOrgId) {
        // An empty id or org 0 yields null without a query. Otherwise the result is the database
        // row for that org and app, or null.
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        if (serviceOrgId == 0) {
            return null;
        }
        AppInfoVo appInfoVo = DatabaseManager.getInstance().getDbAppInfoManager().query(serviceOrgId, appId);
        if (appInfoVo == null) {
            return null;
        }
        return appInfoVo;
    }

    private static void startThird(final Context context, String appId, final String name, String appName, String appDownloadUrl,
                                   String activity, String token, long orgId) throws Exception {
        // appId "13" has its own flow. If the package is missing, the user is offered an APK
        // download; if it is present, the fixed deep link below opens.
        if (!TextUtils.isEmpty(appId) && appId.equals("13")) {
            if (!CommonUtils.isInstall(appName)) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("", context.getString(R.string.app_install_hint));
                dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FileDownloadUtils.downloadApk(context, appDownloadUrl, name + ".apk", name, 3);
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("zjmobile://platformapi/"
                        + "startapp?addr=com.businesshall.activity.PaymentActivity&advert=1");
                intent.setData(content_url);
                context.startActivity(intent);
            }
        } else {
            Intent intent;
            if (TextUtils.isEmpty(appDownloadUrl) || TextUtils.isEmpty(appName)) {
                return;
            }
            if (CommonUtils.isInstall(appName)) {
                // getLaunchIntentForPackage can return null for a package without a launch
                // activity. The resulting exception, like one from URLEncoder, propagates to the
                // callers, which swallow it.
                intent = context.getPackageManager().getLaunchIntentForPackage(appName);
                if (!TextUtils.isEmpty(activity)) {
                    intent.setComponent(new ComponentName(appName, activity));
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", token);
                map.put("userId", AccountManager.getInstance().getUserId());
                map.put("userName", AccountManager.getInstance().getName());
                String values = "uban://opendata/?data=" + URLEncoder.encode(CommonUtils.toJson(map), "UTF-8");
                intent.setData(Uri.parse(values));
                context.startActivity(intent);
            } else {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("", context.getString(R.string.app_install_hint));
                // Confirm downloads the APK as name + ".apk" through FileDownloadUtils; declining
                // leaves the app uninstalled.
                dialog.setConfirmListener(() -> FileDownloadUtils.downloadApk(context, appDownloadUrl, name + ".apk", name, 3));
                dialog.show();
            }
        }
    }

    public static void startHtml(Context context, String url, int tokenType, String appId, int rGet, long siteId,
                                 long accountId, String appName, String params, Map<String, String> paramsMap, boolean encrypt, Map<String, String> paramsMapJson) {
        // Page address: a non-empty appName replaces url, and then any params are appended through
        // CommonUtils.addHttpParameter with an empty key.
        String _url = url;
        if (!TextUtils.isEmpty(appName)) {
            _url = appName;
        }
        if (!TextUtils.isEmpty(params)) {
            _url = CommonUtils.addHttpParameter(_url, "", params);
        }
        appId = appId == null ? "" : appId;
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String closeRefresh = "";
        // paramsMap supplies closerefresh and may override the org with orgid or orgId. A
        // non-numeric value is ignored by the catch, and the current org stays.
        if (paramsMap != null) {
            closeRefresh = paramsMap.get("closerefresh");
            try {
                String org = paramsMap.get("orgid");
                if (TextUtils.isEmpty(org)) {
                    org = paramsMap.get("orgId");
                }
                if (!TextUtils.isEmpty(org)) {
                    orgId = Long.valueOf(org);
                }
            } catch (Exception e) {

            }
        }
        // tokenType picks the token: 2 gives a per-app web token, 3 one built from siteId and
        // accountId, and 4 a JSON token that also takes orgId and paramsMapJson. 1 and any other
        // value send an empty token.
        String token = "";
        if (tokenType == 1) {
        } else if (tokenType == 2) {
            token = AccountManager.getInstance().getWebToken(appId);
        } else if (tokenType == 3) {
            token = AccountManager.getInstance().getNewToken(siteId, accountId);
        } else if (tokenType == 4) {
            token = AccountManager.getInstance().getJsonToken(appId, siteId, accountId, orgId, paramsMapJson);
        }
        // rGet 1 passes false to startTokenActivity; every other value passes true.
        CommonWebViewActivity.startTokenActivity(context, _url, token, rGet != 1, appId, orgId, closeRefresh, encrypt);
    }

    public static boolean startNative(final Context context, String appId, String appName, String params, Map<String, String> paramsMap, long orgId) {
        // When params can be parsed, the result replaces the caller's paramsMap. If paramsToMap
        // throws, the caller's map is kept. Only lowercase orgid overrides orgId here.
        try {
            paramsMap = CommonUtils.paramsToMap(params);
            if (paramsMap.get("orgid") != null) {
                orgId = Long.valueOf(paramsMap.get("orgid"));
            }
        } catch (Exception e) {

        }
        // Maps known app ids to native screens and returns true when the id was recognized, even
        // when nothing opens, as for "7" or a visitor request lacking ids. false lets callers fall
        // back to a web or redirect launch. appId must be non-null, because the later checks call
        // appId.equals.
        if ("9975792".equals(appId)) {
            ActivityListActivity.startActivity(context);
            return true;
        } else if ("huibaozhushou".equals(appId)) {
            ScanCodeActivity.start(context);
            return true;
        } else if ("100002".equals(appId)) {
            CastScreenAssistantActivity.start(context);
            return true;
        } else if ("6102810".equals(appId)) {
            IssueMainActivity.startActivity(context);
            return true;
        } else if ("2016408".equals(appId)) {
            new DefaultUriRequest(context, "/hwm/home").start();
            return true;
        } else if ("4487564".equals(appId)) {
            Router.startUri(context, "/qly/cameraList");
            return true;
        } else if ("1871243".equals(appId) && CommonUtils.isCaiyun()) {
            Router.startUri(context, "/ysx/videoMeetList");
            return true;
        } else if ("note".equals(appId)) {
            CreateOrEditNewRemindActivity.startCreateActivity(context);
            return true;
        } else if ("schedule".equals(appId)) {
            Navigator.getInstance().navigateToCreateMemo(context, null);
            return true;
        } else if (appId.equals("2020430")) {
            ScheduleActivity.startActivity(context);
            return true;
        } else if (appId.equals("1")) {
            DataClick.onEvent(EventConstant.ucun_click);
            DiskIndexActivity.start(context);
            return true;
        } else if (appId.equals("8")) {
            DataClick.onEvent(EventConstant.namecard_click);
            // fromsalescence=1 opens the parameter's org in mode 1; anything else opens the
            // current org in mode 0.
            if (CollectionsUtil.isNotEmpty(paramsMap) && "1".equals(paramsMap.get("fromsalescence"))) {
                RolodexMainActivity.startActivity(context, orgId, 1);
            } else {
                RolodexMainActivity.startActivity(context, AccountManager.getInstance().getCurrentOrgId(), 0);
            }
            return true;
        } else if (appId.equals("6")) {
            DataClick.onEvent(EventConstant.vote_click);
            // params "start" creates a vote and requires context to be an Activity. An id
            // parameter opens that vote; otherwise the list opens.
            if ("start".equals(params)) {
                ActCreateNewVote.startActivity((Activity) context, false);
            } else if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("id"))) {
                ActVoteDetail.startActivity(context, Long.valueOf(paramsMap.get("id")));
            } else {
                VoteListActivity.startActivity(context);
            }
            return true;
        } else if (appId.equals("7")) {
            // 已识别的应用，无需跳转
            return true;
        } else if (appId.equals("98089169")) {
            RoomIndexActivity.start(context, AccountManager.getInstance().getCurrentOrgId());
            return true;
        } else if (appId.equals("16")) {
            MailManagerService service = Router.getService(MailManagerService.class, "mail");
            if (service != null) {
                service.startMailApp(context, params);
            }
            DataClick.onEvent(EventConstant.email_click);
            return true;
        } else if (appId.equals("50551813")) {
            if (!TextUtils.isEmpty(params)) {
                // Non-empty params either start a new task or are parsed and routed to the task
                // detail page. The list-click event fires only on the no-params path.
                if ("addtask".equals(params) || "start".equals(params)) {
                    com.belrebex.qoffice.biz.task.Navigator.getInstance().navigateToAddTask(context);
                    return true;
                } else {
                    Map<String, String> params2Map = CommonUtils.paramsToMap(params);
                    RouterHelp.navigationWithMap(context, "/app/taskDetail", params2Map);
                    return true;
                }
            } else {
                DataClick.onEvent(EventConstant.application_task_click);
                com.belrebex.qoffice.biz.task.Navigator.getInstance().navigateToTaskList(context);
                return true;
            }
        } else if (appId.equals("23027519")) {
            DataClick.onEvent(EventConstant.myapp_salary_click);
            // With an id, checkFirstLogin runs asynchronously: true shows the password-too-old
            // dialog, and false asks for the password and then opens that wage detail in orgId.
            // Without an id, the wage list opens. The method returns true before the check
            // finishes.
            if (paramsMap != null && !TextUtils.isEmpty(paramsMap.get("id"))) {
                final Map<String, String> finalParamMap = paramsMap;
                final long finalServiceOrgId = orgId;
                ServiceManager.getInstance().getWageManager().checkFirstLogin().compose(TransformUtils.schedule()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean needLogin) throws Exception {
                        if (needLogin) {
                            DialogContentVo dialogContentVo = new DialogContentVo("", context.getString(com.belrebex.uban.R.string.wage_pwd_too_old), context.getString(R.string.confirm), context.getString(R.string.cancel));
                            DialogActivity.startActivityForWage(context, dialogContentVo);
                        } else {
                            String id = finalParamMap.get("id");
                            InputPasswardActivity.startToDetail(context, finalServiceOrgId, Long.valueOf(id));
                        }
                    }
                });
            } else {
                WageListActivity.start(context);
            }
            return true;
        } else if (appId.equals("58422111")) {
            TrailActivity.startActivity(context);
            DataClick.onEvent(EventConstant.trajectory_click);
            return true;
        } else if (appId.equals("44321846")) {
            AnnouncementActivity.startActivity(context);
            return true;
        } else if (appId.equals("18")) {
            ChatDetailActivity.startActivity(context, "10002", appName, 1);
            return true;
        } else if (appId.equals("90368174")) {
            MoreToolsActivity.startActivity(context);
            return true;
        } else if (appId.equals("8687222")) {
            InvoiceUtils.setCurrentOrganization(orgId);
            InvoiceListActivity.startActivity(context);
            return true;
        } else if (appId.equals("2603492")) {
            WorkCircleActivity.startActivity(context);
            return true;
        } else if (appId.equals("630522")) {
            if (paramsMap != null) {
                String visitDetailId = paramsMap.get("visitDetailId");
                String param_orgId = paramsMap.get("orgid");
                // Both visitDetailId and orgid are needed. A map missing either opens nothing yet
                // still returns true. With no map at all, the code-entry screen opens.
                if (!TextUtils.isEmpty(visitDetailId) && !TextUtils.isEmpty(param_orgId)) {
                    VisitorDetailActivity.start(context, Long.valueOf(param_orgId), Long.valueOf(visitDetailId), "");
                }
            } else {
                VisitorInputCodeActivity.start(context);
            }
            return true;
        } else if (appId.equals("1383189")) {
            if (paramsMap != null) {
                String reportid = paramsMap.get("reportid");
                String param_orgid = paramsMap.get("orgid");
                // A report id together with an org opens that report; anything less opens the
                // report list.
                if (!TextUtils.isEmpty(reportid) && !TextUtils.isEmpty(param_orgid)) {
                    ReportDetailActivity.startActivity(context, Long.parseLong(reportid), Long.parseLong(param_orgid));
                } else {
                    ReportFormActivity.startActivity(context);
                }
            } else {
                ReportFormActivity.startActivity(context);
            }
            return true;
        } else if (appId.equals("1297568")) {
            if (CollectionsUtil.isNotEmpty(paramsMap)) {
                // A non-empty map without room_id opens nothing. An empty or null map opens the
                // room list.
                if (paramsMap.containsKey("room_id")) {
                    long room_id = Long.valueOf(paramsMap.get("room_id"));
                    new DefaultUriRequest(context, "/videoroom/detail").putExtra("orderId", room_id).start();
                }
            } else {
                new DefaultUriRequest(context, "/videoroom/list").start();
            }
            return true;
        } else if (appId.equals("20200512")) {
            new DefaultUriRequest(context, "/shengwang/videoMeetListActivity").start();
            return true;
        } else if (appId.equals("2")) {
            // Without the business-call service nothing opens, though the id still counts as
            // handled.
            if (Router.getService(BusinessCallService.class, "businesscall") != null) {
                if ("startcall".equals(params) || "start".equals(params)) {
                    Router.getService(BusinessCallService.class, "businesscall").startChoseAndCall2PhoneUtils(context);
                } else {
                    DataClick.onEvent(EventConstant.servicecall_click);
                    Router.getService(BusinessCallService.class, "businesscall").startOrderPhoneListActivity(context);
                }
            }
            return true;
        }
        return false;
    }

    public static Completable savePhoneRecord(String mobile, String name, String orgId) {
        // Saves a call record through the business-call service, completing at once when that
        // service is absent. With a name, the record is saved directly. Without one, the number is
        // looked up in orgId's contacts and the first hit's name and userId are used, as empty
        // strings when missing; nothing is saved when no one matches. Both paths subscribe on the
        // io scheduler.
        BusinessCallService service = Router.getService(BusinessCallService.class, "businesscall");
        if (service == null) {
            return Completable.complete();
        }
        if (!TextUtils.isEmpty(name)) {
            return service.addNormalCallRecord(mobile, name, orgId).subscribeOn(Schedulers.io());
        }
        return ServiceManager.getInstance().getContactManager()
                .getPersonDetail(orgId, mobile).flatMapCompletable(list -> {
                    if (!CollectionsUtil.isEmpty(list)) {
                        return service.addNormalCallRecord(mobile, (!TextUtils.isEmpty(list.get(0).getName())) ? list.get(0).getName() : "", (list.get(0).getUserId() > 0) ? list.get(0).getUserId() + "" : "");
                    }
                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io());
    }

    public static boolean isSupportX5(final Context context, String type) {
        // Asks TbsReaderView whether it can display files of the extension given in type.
        if (TbsReaderView.isSupportExt(context, type)) {
            return true;
        } else {
            return false;
        }
    }

    public static void startInstallApk(final Context context, final File file) {
        // Single entry point for installing an APK; it always goes through the V26 variant.
        startInstallApkV26(context,file);
    }

    public static void startInstallApkV26(final Context context, final File file) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startMenu(final Context context, String appId, AccountMenu menu) {
        // actionType 1 opens actionContent in the web view. 3 sends the menu click to the server
        // with an empty success handler. Any other type does nothing.
        switch (menu.getActionType()) {
            case 1:
                CommonWebViewActivity.startActivity(context, menu.getActionContent());
                break;
            case 3:
                ServiceManager.getInstance().getOpenAccountManager().sendMenuMsg(appId, menu, new DefaultCallback<Void>(context) {
                    @Override
                    public void onDataSuccess(Void result) {

                    }
                });
                break;
        }
    }

    public static boolean isSameDay(String lastClickTime) {
        // lastClickTime is a preferences key, not a time. The stored millis and the device's
        // current time are both formatted to day strings and compared. A missing key, read as -1,
        // returns false.
        String mCurrentTime = TimeUtils.formateTimeYY_MM_DD(System.currentTimeMillis());
        long lastTime = SharePrefsManager.getInstance().getLong(lastClickTime, -1);
        if (lastTime == -1L) {
            return false;
        }
        String mLastTime = TimeUtils.formateTimeYY_MM_DD(lastTime);
        if (mLastTime.equals(mCurrentTime)) {
            return true;
        } else {
            return false;
        }
    }

    public static void callAssistantForLogin(final Activity context) {
        String title = context.getString(R.string.phone_to_caiyun);
        callAssistantDialog(context, title, false, false);
    }

    public static void callAssistant(final Activity context) {
        String title = context.getString(R.string.phone_to_caiyun);
        callAssistant(context, title);
    }

    public static void callAssistant(final Activity context, String title) {
        callAssistantDialog(context, title, true, false);
    }

    public static void callAssistantDialog(final Activity context, String title, boolean isRecord, boolean encrypt) {
        // Lists two service numbers from resources, each with the service-hours text. Tapping one
        // calls it through doAPhoneCall with needHide false, so no call record is saved, and then
        // closes the dialog.
        List<TextVo> contentList = new ArrayList<>();
        contentList.add(new TextVo(context.getString(R.string.phone_num_1), context.getString(R.string.assistant_400_time)));
        contentList.add(new TextVo(context.getString(R.string.phone_num), context.getString(R.string.assistant_400_time)));
        // This local listDialog is separate from the static field, so addPeople's dialog is not
        // affected.
        final ListDialog listDialog = new ListDialog(context, title, contentList);
        listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextVo vo = contentList.get(position);
                AppCommonUtils.doAPhoneCall(context, vo.getText(), false);
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    public static void startOverlay(final Activity context) {
        try {
            // Request code 1234 identifies the result in the Activity's onActivityResult. Any
            // failure to start, including a missing settings screen, is ignored.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
            context.startActivityForResult(intent, 1234);
        } catch (Throwable e) {

        }
    }

    public static void setBadge(ImageView iv, long orgId, String uid) {
        // A state of 1 from getBadgeStates shows the enterprise-admin tag, 2 shows the
        // department-admin tag, and anything else hides the view.
        int status = getBadgeStates(orgId, String.valueOf(uid));
        if (status == 1) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.tag_enterprise_admin);
        } else if (status == 2) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.tag_dep_admin);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    public static void setImBadge(ImageView iv, long orgId, long departId, String uid) {
        // Uses the same role groups as getBadgeStates, but the department tag appears only when
        // departId is among the admin's department ids. No admin info hides the view.
        AdminInfo adminInfo = AccountManager.getInstance().getAdminInfo(orgId, uid);
        if (adminInfo != null) {
            List<Integer> roles = adminInfo.getRoles();
            if (!CollectionsUtil.isEmpty(roles) && (roles.contains(0) || roles.contains(5))) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.tag_enterprise_admin);
                return;
            } else if (!CollectionsUtil.isEmpty(roles) && (roles.contains(3) || roles.contains(1)) && adminInfo.getDeptIds() != null && adminInfo.getDeptIds().contains(departId)) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.tag_dep_admin);
                return;
            }
        }
        iv.setVisibility(View.GONE);
    }

    public static int getBadgeStates(long orgId, String uid) {
        // -1 means no tag. Roles 0 or 5 win over 1 or 3 because they are checked first, so a user
        // holding both 0 and 3 gets 1.
        List<Integer> badgeList = AccountManager.getInstance().getRoles(orgId, uid);
        int badgeState = -1;
        if (!CollectionsUtil.isEmpty(badgeList) && (badgeList.contains(0) || badgeList.contains(5))) {
            badgeState = 1; //超级管理员
        } else if (!CollectionsUtil.isEmpty(badgeList) && (badgeList.contains(3) || badgeList.contains(1))) {
            badgeState = 2; //普通管理员
        }
        return badgeState;
    }

    public static void setUserStatusForList(AvatarImageView mAvatar, TextView mTvName, IUserVo member) {
        // Members not logged in get the not_activited label on the avatar, and mTvName is left
        // untouched. Others get the avatar label cleared and the status line filled by
        // setUserStatus.
        if (!member.isLogin()) {
            mAvatar.setUserStatus(ApplicationContext.getInstance().getString(R.string.not_activited));
        } else {
            mAvatar.setUserStatus("");
            setUserStatus(mTvName, member, true);
        }
    }

    public static synchronized String getTime(long timeMillis) {
        // Uses the default Calendar, so the device time zone applies. Hours 0-11 get the shangwu
        // suffix and hours 12-23 get xiawu. Example: 09:30 gives getHourAndMin's text plus the
        // shangwu string.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        if (hours < 12) {
            return TimeUtils.getHourAndMin(timeMillis) + ApplicationContext.getInstance().getString(R.string.shangwu);
        } else {
            return TimeUtils.getHourAndMin(timeMillis) + ApplicationContext.getInstance().getString(R.string.xiawu);
        }
    }


    public static String getUserStatus(UserStatusVO userStatusVO) {
        // Statuses 1 to 4 each format a resource with the begin and end dates from
        // formatSimpleDate2. Any other status gives "".
        String statusStr = "";
        switch (userStatusVO.getStatus()) {
            case 1:
                statusStr = ApplicationContext.getInstance().getString(R.string.user_status_leave, TimeUtils.formatSimpleDate2(userStatusVO.getBeginTime()), TimeUtils.formatSimpleDate2(userStatusVO.getEndTime()));
                break;
            case 2:
                statusStr = ApplicationContext.getInstance().getString(R.string.user_status_out, TimeUtils.formatSimpleDate2(userStatusVO.getBeginTime()), TimeUtils.formatSimpleDate2(userStatusVO.getEndTime()));
                break;
            case 3:
                statusStr = ApplicationContext.getInstance().getString(R.string.user_status_evection, TimeUtils.formatSimpleDate2(userStatusVO.getBeginTime()), TimeUtils.formatSimpleDate2(userStatusVO.getEndTime()));
                break;
            case 4:
                statusStr = ApplicationContext.getInstance().getString(R.string.user_status_vacation, TimeUtils.formatSimpleDate2(userStatusVO.getBeginTime()), TimeUtils.formatSimpleDate2(userStatusVO.getEndTime()));
                break;
            default:
                break;
        }
        return statusStr;
    }

    public static void setUserStatus(TextView mTvName, IUserVo member, boolean isHiddenTime) {
        // The gray color is set first, and then the line is hidden when there is no status or the
        // status is 0. isHiddenTime true shows getUserStatus with dates; false shows the server's
        // desc. Any exception leaves the view as it was, apart from the color.
        try {
            mTvName.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.push.R.color.c_gray4));
            UserStatusVO userStatusVO = ServiceManager.getInstance().getUserStatusManager().getUserStatusVO(member.getOrgId(), member.getUid());
            if (userStatusVO == null || userStatusVO.getStatus() == 0) {

                mTvName.setVisibility(View.GONE);
            } else {
                mTvName.setVisibility(View.VISIBLE);
                if (isHiddenTime) {
                    mTvName.setText(getUserStatus(userStatusVO));
                } else {
                    mTvName.setText(userStatusVO.getDesc());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies file into external storage under DCIM/Camera, with a random UUID name ending in .jpg
     * whatever the source type, creating the folder first. It returns the full path once the copy
     * exists and saveToDb has registered it, and "" otherwise; a toast reports the outcome. A null
     * context returns "" with no toast.
     */
    public static String writeToDisk(Context context, File file) {//粘贴到系统/DCIM目录下
        String path = "";
        if (context == null) {
            return path;
        }
        // 保存文件名
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera"; // 保存路径
        File DCIMpath = new File(filePath);
        boolean isSuccess = true;
        if (!DCIMpath.exists()) {
            isSuccess &= DCIMpath.mkdirs();
        }
        // If mkdirs fails, the no_store_device toast is shown instead of the fail toast, and
        // nothing is copied.
        if (!isSuccess) {
            ToastUtil.show(context, R.string.no_store_device);
        } else {
            File desFile = new File(filePath, fileName);
            FileUtils.copyFile(file, desFile);
            // The result of copyFile is not checked directly; this existence test stands in for
            // it.
            if (desFile.exists()) {

                Uri uri = CommonUtils.saveToDb(context, filePath, fileName);
                if (uri != null) {
                    isSuccess = true;
                    ToastUtil.show(context, R.string.save_image_success);
                    path = filePath.concat(File.separator).concat(fileName);
                } else {
                    isSuccess = false;
                }
            } else {
                isSuccess = false;
            }
            if (!isSuccess) {
                ToastUtil.show(context, R.string.save_image_fail);
            }
        }
        return path;
    }

    public static String writeVideoToDisk(Context context, File file) {//粘贴到系统/DCIM目录下
        // Video variant: the file gets an .mp4 name in FileUtil.getDCIMPath() and is registered
        // with saveVedioToDb. The folder is not created here.
        String path = "";
        if (context == null) {
            return path;
        }
        // 保存文件名
        String fileName = UUID.randomUUID().toString() + ".mp4";
        String filePath = FileUtil.getDCIMPath(); // 保存路径
        File desFile = new File(filePath, fileName);
        FileUtils.copyFile(file, desFile);
        boolean isSuccess = false;
        if (desFile.exists()) {
            Uri uri = CommonUtils.saveVedioToDb(context, filePath, fileName);
            if (uri != null) {
                isSuccess = true;
                ToastUtil.show(context, "视频保存成功");
                path = filePath.concat(File.separator).concat(fileName);
            } else {
                isSuccess = false;
            }
        } else {
            isSuccess = false;
        }
        if (!isSuccess) {
            ToastUtil.show(context, "视频保存失败");
        }
        return path;
    }

    /**
     * Byte-array variant of the file version: same folder, naming and result, but data is written
     * with FileUtils.writeFile.
     */
    public static String writeToDisk(Context context, byte[] data) {
        String path = "";
        if (context == null) {
            return path;
        }
        // 保存文件名
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera"; // 保存路径
        File DCIMpath = new File(filePath);
        boolean isSuccess = true;
        if (!DCIMpath.exists()) {
            isSuccess &= DCIMpath.mkdirs();
        }
        if (!isSuccess) {
            ToastUtil.show(context, R.string.no_store_device);
        } else {
            FileUtils.writeFile(data, filePath, fileName);
            File file = new File(filePath, fileName);
            if (file.exists()) {
                Uri uri = CommonUtils.saveToDb(context, filePath, fileName);
                if (uri != null) {
                    isSuccess = true;
                    ToastUtil.show(context, R.string.save_image_success);
                    path = filePath.concat(File.separator).concat(fileName);
                } else {
                    isSuccess = false;
                }
            } else {
                isSuccess = false;
            }
            if (!isSuccess) {
                ToastUtil.show(context, R.string.save_image_fail);
            }
        }
        return path;

    }

    /**
     * Bitmap variant: writes at quality 100 into FileUtil.getDCIMPath(). If the write succeeds but
     * saveToDb returns null, isSuccess stays false, so the fail toast shows and "" is returned.
     */
    public static String writeToDisk(Context context, Bitmap bitmap) {//保存到DCIM目录下面
        String path = "";
        if (context == null) {
            return path;
        }
        // 保存文件名
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = FileUtil.getDCIMPath(); // 保存路径
        boolean isSuccess = false;
        File file = new File(filePath, fileName);
        if (ImageUtils.writeBitmap(file.getAbsolutePath(), bitmap, 100)) {
            Uri uri = CommonUtils.saveToDb(context, filePath, fileName);
            if (uri != null) {
                isSuccess = true;
                ToastUtil.show(context, R.string.save_image_success);
                path = filePath.concat(File.separator).concat(fileName);
            }
        } else {
            isSuccess = false;
        }
        if (!isSuccess) {
            ToastUtil.show(context, R.string.save_image_fail);
        }
        return path;
    }

    /**
     * 好友添加内容
     *
     * @param status
     * @param name
     * @return
     */
    public static String getFriendsContent(Short status, String name) {
        // A status equal to BaseConstants.UNACCEPT gives the friend-request text with name. Any
        // other status gives the new-friends text, which names the app and ignores name.
        String content = "";
        if (status == BaseConstants.UNACCEPT) {
            content = ApplicationContext.getInstance().getString(R.string.chat_request_friends, name);
        } else {
            String appName = ApplicationContext.getInstance().getString(R.string.app_name);
            content = ApplicationContext.getInstance().getString(R.string.chat_new_friends, appName);
        }
        return content;
    }

    public static void doAPhoneCall(final Activity context, final String phoneNum) {
        // Default call: records the call (needHide true) and lets doRealCall choose between
        // calling directly and opening the dialer.
        doAPhoneCall(context, phoneNum, "", "", true, false);
    }

    /**
     * 打电话，不保存通话记录
     *
     * @param context
     * @param phoneNumEnc 号码
     * @param noDialog    为true时只打开拨号界面
     */
    public static void doPhoneCall(final Activity context, final String phoneNumEnc, final boolean noDialog) {
        // Never records the call. noDialog is passed as isDial, so true only opens the dialer.
        doAPhoneCall(context, phoneNumEnc, "", "", false, noDialog);
    }

    /**
     * @param context
     * @param phoneNum
     * @param needHide 为true时保存通话记录
     */
    public static void doAPhoneCall(final Activity context, final String phoneNum, final boolean needHide) {
        doAPhoneCall(context, phoneNum, "", "", needHide, false);
    }

    public static void doAPhoneCall(final Activity context, final String phoneNum, String name, String orgId) {
        doAPhoneCall(context, phoneNum, name, orgId, true, false);
    }

    /**
     * @param context
     * @param phoneNum
     * @param needHide 为true时保存通话记录
     * @param isDial   为true时只打开拨号界面
     */
    public static void doAPhoneCall(final Activity context, final String phoneNum, String name, String orgId, final boolean needHide, final boolean isDial) {
        // The activity's request flag stays set only while the permission prompt is up: it is set
        // before the request and cleared in the result callback.
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setIsRequestPermission(true);
        }
        // RxPermissions emits true only when both CALL_PHONE and READ_PHONE_STATE are granted. The
        // call goes out first, and the record is saved afterwards, only when needHide is true; its
        // subscribe has no error handler.
        new RxPermissions(context).request("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE").subscribe(aBoolean -> {
            if (context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).setIsRequestPermission(false);
            }
            if (aBoolean) {
                doRealCall(context, phoneNum, isDial);
                if (needHide) {
                    AppCommonUtils.savePhoneRecord(phoneNum, name, orgId).compose(TransformUtils.completablesSchedule()).subscribe();
                }
            } else {
                ToastUtil.show(context, "请到系统设置中打开拨打电话的权限");
            }
        });
    }

    private static void doRealCall(Context context, String phoneNum, boolean isDial) {
        // TelephonyUtil reports the dual-SIM state asynchronously, so the decision is made in the
        // callback.
        TelephonyUtil.GetTelephonyStatus(context, new TelephonyUtil.TelephonyStatus() {

            @Override
            public void onGetStatus(boolean isDoubleCard, boolean isSupportDoubleCard) {
                try {
                    // Opens the dialer instead of calling when isDial is set or the device counts
                    // as dual-SIM. A saved "doublecard" preference overrides detection. With no
                    // saved value, both isDoubleCard and isSupportDoubleCard must be true.
                    boolean doublecard = SharePrefsManager.getInstance().getBoolean("doublecard", false);
                    if ((!SharePrefsManager.getInstance().contains("doublecard") ? isDoubleCard && isSupportDoubleCard : doublecard)
                            || isDial) {
                        Uri uri = Uri.parse("tel:" + phoneNum);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                        // The permission is checked again before ACTION_CALL, which needs
                        // CALL_PHONE; without it the method returns silently.
                        if (ActivityCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void doSendMsn(final Context context, String phoneNum) {
        // Sets the activity's lock flag before leaving for the SMS app; the flag is not cleared
        // here.
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setLockUnanable(true);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                    + phoneNum));
            // With "msg_sign" on, the saved signature becomes the body, even when it is empty.
            boolean isShowSignature = SharePrefsManager.getInstance().getBoolean("msg_sign");
            if (isShowSignature) {
                String messageSignature = SharePrefsManager.getInstance().getString("MsgSignCustom");
                intent.putExtra("sms_body", messageSignature);
            }
            context.startActivity(intent);
        } catch (Exception te) {
            // Only a SecurityException shows the permission-refused toast. Other failures, such as
            // no SMS app, are silent.
            if (te instanceof SecurityException) {
                ToastUtil.show(context, context.getString(R.string.quanxian_reject));
            }
        }
    }

    /**
     * Same as the signature variant, except content is always the body and no signature is added.
     */
    public static void doSendMsn(final Context context, String phoneNum, String content) {
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setLockUnanable(true);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNum));
            intent.putExtra("sms_body", content);
            context.startActivity(intent);
        } catch (Exception te) {
            if (te instanceof SecurityException) {
                ToastUtil.show(context, context.getString(R.string.quanxian_reject));
            }
        }
    }

    public static void handleImage(final String[] imagePaths, final boolean isOrigin, final ApiCallback<java.util.List<PictureVo>> callback) {
        // Shorthand with isOriginFile false: original mode keeps GIFs but compresses other images
        // to thumbnails.
        handleImage(imagePaths, isOrigin, false, callback);
    }

    /**
     * Compresses the pictures as above and hands back the paths of the results.
     */
    public static void handleImage(final String[] imagePaths, final boolean isOrigin, final com.belrebex.core.common.jsbridge.BizCallBack<String[]> callback) {
        // Errors and progress are dropped. Paths arrive in input order with failed images left
        // out, so indexes need not line up with imagePaths.
        handleImage(imagePaths, isOrigin, new ApiCallback<java.util.List<PictureVo>>() {
            @Override
            public void onDataReceived(java.util.List<PictureVo> data) {
                String[] paths = new String[data.size()];
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = data.get(i).getPath();
                }
                callback.call(paths);
            }

            @Override
            public void onException(int errCode, String errMsg) {
            }

            @Override
            public void onProgress(Object msgType, int percent) {
            }
        });
    }

    public static void handleImage(final List<MultiItem> items, final boolean isOrigin, final ApiCallback<Void> callback) {
        // Processes the items in place, one worker per item. A separate task waits on the latch
        // and posts onDataReceived(null) to Freeza's handler once all workers have finished. An
        // empty list gives a zero latch, so the callback is posted at once. Every worker must
        // reach countDown for the callback to fire.
        final int size = items.size();
        final CountDownLatch latch = new CountDownLatch(size);
        AsyncTask.start(() -> {
            try {
                latch.await();
                Freeza.getInstance().getHandler().post(() -> callback.onDataReceived(null));
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < size; i++) {
            final int index = i;
            AsyncTask.start(() -> {
                MultiItem item = items.get(index);
                // Video: the thumbnail from ThumbnailUtils is saved to a new cache image, which
                // supplies item's path, width and height. The size, however, is the video file's
                // length. The bitmap is recycled only after a successful write.
                if (item.isVedio) {
                    Bitmap bitmap = ThumbnailUtils.getVideoThumb(item.getImagePath());
                    if (bitmap != null) {
                        File img = FileUtils.newImageCacheFile(ApplicationContext.getInstance());
                        boolean tag = ImageUtils.writeBitmap(img.getAbsolutePath(), bitmap, 100);
                        if (tag) {
                            item.path = img.getAbsolutePath();
                            item.width = bitmap.getWidth();
                            item.height = bitmap.getHeight();
                            bitmap.recycle();
                            item.setSize(new File(item.getImagePath()).length());
                        }
                    }
                } else {
                    PictureVo vo = null;
                    boolean isGif = false;
                    String mimtype = FileUtils.getMimeType(item.getImagePath());
                    // GIFs always go through getGif and replace imagePath, regardless of isOrigin.
                    if (!TextUtils.isEmpty(mimtype) && "image/gif".equals(mimtype.toLowerCase())) {
                        vo = PictureUtil.getGif(ApplicationContext.getInstance(), item.getImagePath());
                        isGif = true;
                    } else {
                        // Original mode records the source file's size. Thumbnail mode takes path
                        // and size from the compressed file.
                        if (isOrigin) {
                            vo = PictureUtil.compressAndRotateToBitmapOriginFile(ApplicationContext.getInstance(), item.getImagePath());
                            item.setSize(new File(item.getImagePath()).length());
                        } else {
                            vo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), item.getImagePath());
                            if (vo != null) {
                                item.path = vo.getPath();
                                item.setSize(new File(item.path).length());
                            }
                        }
                    }
                    // On success, width, height and path come from the processed picture. On
                    // failure, item keeps its old fields.
                    if (vo != null) {
                        if (isGif) {
                            item.setImagePath(vo.getPath());
                        } else {
                            item.isOrigin = isOrigin;
                        }
                        item.width = vo.getWidth();
                        item.height = vo.getHeight();
                        item.path = vo.getPath();
                        item.isGif = isGif;
                    }
                }
                latch.countDown();
            });
        }
    }

    public static void handleImage(final String[] imagePaths, final boolean isOrigin, final boolean isOriginFile, final ApiCallback<java.util.List<PictureVo>> callback) {
        // Results are stored by index in mVos, so the callback list keeps input order with
        // failures removed. Example: [a.gif, "", b.jpg] with isOrigin true and isOriginFile false
        // yields the GIF result followed by b's thumbnail.
        final int size = imagePaths.length;
        final PictureVo[] mVos = new PictureVo[size];
        final CountDownLatch latch = new CountDownLatch(size);
        AsyncTask.start(() -> {
            try {
                latch.await();
                Freeza.getInstance().getHandler().post(() -> {
                    List<PictureVo> result = new ArrayList<>();
                    for (PictureVo vo : mVos) {
                        if (vo != null) {
                            result.add(vo);
                        }
                    }
                    callback.onDataReceived(result);
                });
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < size; i++) {
            final int index = i;
            AsyncTask.start(() -> {
                PictureVo vo = null;
                boolean isGif = false;
                if (!TextUtils.isEmpty(imagePaths[index])) {
                    // GIF detection happens only in original mode, where isOriginFile then picks
                    // an original-size compress over a thumbnail. Without isOrigin, every image
                    // becomes a thumbnail.
                    if (isOrigin) {
                        String mimtype = FileUtils.getMimeType(imagePaths[index]);
                        if (!TextUtils.isEmpty(mimtype) && "image/gif".equals(mimtype.toLowerCase())) {
                            vo = PictureUtil.getGif(ApplicationContext.getInstance(), imagePaths[index]);
                            isGif = true;
                        } else if (isOriginFile) {
                            vo = PictureUtil.compressAndRotateToBitmapOriginFile(ApplicationContext.getInstance(), imagePaths[index]);
                        } else {
                            vo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), imagePaths[index]);
                        }
                    } else {
                        vo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(),
                                imagePaths[index]);
                    }
                }
                if (vo != null) {
                    // originPath records the source: a GIF's own processed path, or the input path
                    // for everything else.
                    if (isGif) {
                        vo.setOriginPath(vo.getPath());
                    } else {
                        vo.setOriginPath(imagePaths[index]);
                    }
                    mVos[index] = vo;
                }
                latch.countDown();
            });
        }
    }

    /**
     * Returns Base64 strings (NO_WRAP) for web pages. Original mode encodes the file bytes
     * untouched. Otherwise each image is compressed, EXIF from exifs[index] is copied onto the
     * compressed file, and that file is encoded. Empty results are dropped, and order follows
     * input.
     */
    public static void handleImageFromWeb(final String[] imagePaths, final boolean isOrigin, final ExifInterface[] exifs, final ApiCallback<List<String>> callback) {
        final int size = imagePaths.length;
        final String[] mVos = new String[size];
        final CountDownLatch latch = new CountDownLatch(size);
        AsyncTask.start(() -> {
            try {
                latch.await();
                Freeza.getInstance().getHandler().post(() -> {
                    List<String> result = new ArrayList();
                    for (String s : mVos) {
                        if (!TextUtils.isEmpty(s)) {
                            result.add(s);
                        }
                    }
                    callback.onDataReceived(result);
                });
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < size; i++) {
            final int index = i;
            AsyncTask.start(() -> {
                if (isOrigin) {
                    byte[] bytes = FileUtils.getFileBytes(imagePaths[index]);
                    if (bytes != null) {
                        String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        if (!TextUtils.isEmpty(result)) {
                            mVos[index] = result;
                        }
                    }

                } else {
                    PictureVo vo = null;
                    if (!TextUtils.isEmpty(imagePaths[index])) {
                        vo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), imagePaths[index]);
                    }
                    if (vo != null) {
                        File file = new File(vo.getPath());
                        //把图片的gps信息写入到base64转之前的图片
                        if (exifs != null) {
                            // exifs may be null, shorter than imagePaths, or contain nulls; those
                            // images are encoded without copied metadata.
                            if (index < exifs.length) {
                                if (exifs[index] != null) {
                                    try {
                                        ExifInterface newExifInterface = new ExifInterface(vo.getPath());
                                        setExifStringInfo(exifs[index], newExifInterface);
                                        newExifInterface.saveAttributes();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        byte[] bytes = FileUtils.getFileBytes(file.getAbsolutePath());
                        if (bytes != null) {
                            String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
                            if (!TextUtils.isEmpty(result)) {
                                mVos[index] = result;
                            }
                        }
                    }
                }

                latch.countDown();
            });
        }
    }

    /**
     * List-of-models variant: it always compresses, copies EXIF as above, and fills path, size as
     * a string, file name and Base64. The synchronized list accepts concurrent adds, so the order
     * is completion order, not input order.
     */
    public static void handleImageFromWeb(final String[] imagePaths, final ExifInterface[] exifs, final ApiCallback<List<ImgModel>> callback) {
        final int size = imagePaths.length;
        final List<ImgModel> mVos = Collections.synchronizedList(new ArrayList<>());
        final CountDownLatch latch = new CountDownLatch(size);
        AsyncTask.start(() -> {
            try {
                latch.await();
                Freeza.getInstance().getHandler().post(() -> {
                    callback.onDataReceived(mVos);
                });
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < size; i++) {
            final int index = i;
            AsyncTask.start(() -> {
                PictureVo vo = null;
                if (!TextUtils.isEmpty(imagePaths[index])) {
                    vo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), imagePaths[index]);
                }
                if (vo != null) {
                    ImgModel imgModel = new ImgModel();
                    imgModel.setPath(vo.getPath());
                    File file = new File(vo.getPath());
                    imgModel.setSize(file.length() + "");
                    imgModel.setName(file.getName());
                    //把图片的gps信息写入到base64转之前的图片
                    if (exifs != null) {
                        if (index < exifs.length) {
                            if (exifs[index] != null) {
                                try {
                                    ExifInterface newExifInterface = new ExifInterface(vo.getPath());
                                    setExifStringInfo(exifs[index], newExifInterface);
                                    newExifInterface.saveAttributes();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    byte[] bytes = FileUtils.getFileBytes(file.getAbsolutePath());
                    if (bytes != null) {
                        String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        if (!TextUtils.isEmpty(result)) {
                            imgModel.setBase64(result);
                        }
                    }
                    mVos.add(imgModel);
                }
                latch.countDown();
            });
        }
    }

    /**
     * Compression writes a new file without the source metadata, so this copies a fixed set of
     * tags, location ones included, from the original. The caller must call saveAttributes to
     * write them.
     */
    private static void setExifStringInfo(ExifInterface oldExifInterface, ExifInterface newExifInterface) {
        newExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, oldExifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
        newExifInterface.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, oldExifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
        newExifInterface.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, oldExifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        newExifInterface.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, oldExifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
        newExifInterface.setAttribute(ExifInterface.TAG_F_NUMBER, oldExifInterface.getAttribute(ExifInterface.TAG_F_NUMBER));
        newExifInterface.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, oldExifInterface.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
        newExifInterface.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, oldExifInterface.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED));
        newExifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME, oldExifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME));
        newExifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIG, oldExifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIG));
        newExifInterface.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIG, oldExifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIG));
        newExifInterface.setAttribute(ExifInterface.TAG_WHITE_BALANCE, oldExifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
        newExifInterface.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, oldExifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
        newExifInterface.setAttribute(ExifInterface.TAG_MAKE, oldExifInterface.getAttribute(ExifInterface.TAG_MAKE));
        newExifInterface.setAttribute(ExifInterface.TAG_MODEL, oldExifInterface.getAttribute(ExifInterface.TAG_MODEL));
        newExifInterface.setAttribute(ExifInterface.TAG_DATETIME, oldExifInterface.getAttribute(ExifInterface.TAG_DATETIME));
        newExifInterface.setAttribute(ExifInterface.TAG_ARTIST, oldExifInterface.getAttribute(ExifInterface.TAG_ARTIST));
        newExifInterface.setAttribute(ExifInterface.TAG_COPYRIGHT, oldExifInterface.getAttribute(ExifInterface.TAG_COPYRIGHT));
        newExifInterface.setAttribute(ExifInterface.TAG_EXIF_VERSION, oldExifInterface.getAttribute(ExifInterface.TAG_EXIF_VERSION));
        newExifInterface.setAttribute(ExifInterface.TAG_FLASH, oldExifInterface.getAttribute(ExifInterface.TAG_FLASH));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE));
        newExifInterface.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF, oldExifInterface.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF));
        newExifInterface.setAttribute(ExifInterface.TAG_USER_COMMENT, oldExifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT));
    }

    /**
     * 获取展示的电话
     */
    public static String getDisplayNum(UserVo user, String search) {
        // Returns the first number containing search, checked in the order mobile, home, virtual,
        // work, work2, short, short2, then digit-only values of the customField JSON in key order;
        // "" when none match. Example: search "123" with mobile "139" and homePhone "0571123"
        // returns the homePhone. An empty search matches the first non-null field.
        if (user.mobile != null && user.mobile.contains(search))
            return user.mobile;
        if (user.homePhone != null && user.homePhone.contains(search))
            return user.homePhone;
        if (user.virtualCellPhone != null && user.virtualCellPhone.contains(search))
            return user.virtualCellPhone;
        if (user.workPhone != null && user.workPhone.contains(search))
            return user.workPhone;
        if (user.workPhone2 != null && user.workPhone2.contains(search))
            return user.workPhone2;
        if (user.shortNum != null && user.shortNum.contains(search))
            return user.shortNum;
        if (user.shortNum2 != null && user.shortNum2.contains(search))
            return user.shortNum2;
        // customField is parsed as a string-to-string JSON object; malformed JSON is ignored.
        if (!TextUtils.isEmpty(user.customField)) {
            try {
                Gson gson = new Gson();
                LinkedHashMap<String, String> map = gson.fromJson(user.customField, new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
                if (map != null && map.size() > 0) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getValue()) && TextUtils.isDigitsOnly(entry.getValue()) && entry.getValue().contains(search)) {
                            return entry.getValue();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return "";
    }

    public static String download(String urlString, String filename) {
        // Any existing file at filename is returned as is, whatever its content, without
        // downloading. This is blocking network I/O, so it must run off the main thread.
        File dstFile = new File(filename);
        if (dstFile.exists()) {
            return filename;
        }
        // Parent folders are created first so FileOutputStream can open the target.
        if (!dstFile.getParentFile().exists()) {
            dstFile.getParentFile().mkdirs();
        }
        if (!TextUtils.isEmpty(urlString)) {
            try {
                // 构造URL
                URL url = new URL(urlString);
                // 打开连接
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // 输入流
                // 输出的文件流
                try (InputStream is = con.getInputStream();
                     FileOutputStream os = new FileOutputStream(dstFile)) {
                    // 1K的数据缓冲
                    byte[] bs = new byte[1024];
                    // 读取到的数据长度
                    int len;
                    // 开始读取
                    while ((len = is.read(bs)) > 0) {
                        os.write(bs, 0, len);
                    }
                    // 完毕，关闭所有链接
                    is.close();
                    os.close();
                    return dstFile.getAbsolutePath();
                } finally {
                    con.disconnect();
                }
            } catch (Exception e) {
                // Any failure deletes the partial file, so the existence check above will not
                // return it later, and "" is returned.
                e.printStackTrace();
                dstFile.delete();
            }
        }
        // Also reached when urlString is empty.
        return "";
    }

    public static void setPicture(String imgPath, boolean origin, SimpleDraweeView mImg, boolean isAutoPlayAnim) {
        // origin loads the signed URL as is; otherwise getThumbleUrl adds fileType=0. Non-native
        // URLs load unchanged either way.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Uri uri = Uri.parse(origin ? getHttpUrl(imgPath) : getThumbleUrl(imgPath));
        mImg.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request;
        // Without autoplay, the decoder is forced to a static image and local thumbnail previews
        // are allowed.
        if (!isAutoPlayAnim) {
            ImageDecodeOptionsBuilder builder = new ImageDecodeOptionsBuilder();
            builder.setForceStaticImage(true);
            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptions(builder);
            request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(imageDecodeOptions)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        }
        mImg.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(isAutoPlayAnim)
                        .build());
    }

    public static List<OrgAndBranchVO> sort(List<OrgAndBranchVO> organizationVoList) {
        return sortByPYForOrgAndBranchVO(organizationVoList);
    }

    private static List<OrgAndBranchVO> sortByPYForOrgAndBranchVO(List<OrgAndBranchVO> organizationVoList) {
        // A list of zero or one element comes back as the same object. Otherwise the result is a
        // new CopyOnWriteArrayList sorted only by the lowercased first pinyin letter. The sort is
        // stable, so ties keep input order, and the org stored in "current_orgid" is moved to the
        // front. Example: pinyins "bei", "an", "ai" give an, ai, bei. An empty or null pinyin
        // throws inside, and the catch returns the input unsorted.
        if (organizationVoList == null || organizationVoList.isEmpty() || organizationVoList.size() <= 1) {
            return organizationVoList;
        }
        try {
            List<Pair<String, OrgAndBranchVO>> temp = new ArrayList<>();
            for (OrgAndBranchVO vo : organizationVoList) {
                String name = vo.organizationVo.getPinyin();
                temp.add(new Pair<>(name, vo));
            }
            Collections.sort(temp, new Comparator<Pair<String, OrgAndBranchVO>>() {
                @Override
                public int compare(Pair<String, OrgAndBranchVO> o1, Pair<String, OrgAndBranchVO> o2) {
                    return o1.first.toLowerCase().charAt(0) - o2.first.toLowerCase().charAt(0);
                }
            });
            long myDefaultOrg = SharePrefsManager.getInstance().getLong("current_orgid");
            List<OrgAndBranchVO> result = new CopyOnWriteArrayList<>();
            for (Pair<String, OrgAndBranchVO> tempVo : temp) {
                if (myDefaultOrg != 0 && myDefaultOrg == tempVo.second.organizationVo.getId()) {
                    //放在第一位
                    result.add(0, tempVo.second);
                } else {
                    result.add(tempVo.second);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return organizationVoList;
        }
    }

    public static List<OrganizationVo> sortByPY(List<OrganizationVo> organizationVoList) {
        // Same first-letter sort without moving the current org, and the same fallback to the
        // input on any exception.
        if (organizationVoList == null || organizationVoList.isEmpty() || organizationVoList.size() <= 1) {
            return organizationVoList;
        }
        try {
            List<Pair<String, OrganizationVo>> temp = new ArrayList<>();
            for (OrganizationVo vo : organizationVoList) {
                String name = vo.pinyin;
                temp.add(new Pair<>(name, vo));
            }
            Collections.sort(temp, new Comparator<Pair<String, OrganizationVo>>() {
                @Override
                public int compare(Pair<String, OrganizationVo> o1, Pair<String, OrganizationVo> o2) {
                    return o1.first.toLowerCase().charAt(0) - o2.first.toLowerCase().charAt(0);
                }
            });

            List<OrganizationVo> result = new CopyOnWriteArrayList<>();
            for (Pair<String, OrganizationVo> tempVo : temp) {
                result.add(tempVo.second);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return organizationVoList;
        }
    }

    public static void sortByPinYin(List<OrganizationVo> data) {
        // Sorts in place by the full lowercase pinyin, with empty pinyins moved toward the end.
        // Exceptions are printed and leave the list in whatever order it had reached.
        try {
            if (data == null || data.isEmpty() || data.size() <= 1) {
                return;
            }
            Collections.sort(data, new Comparator<OrganizationVo>() {

                @Override
                public int compare(OrganizationVo lhs, OrganizationVo rhs) {
                    if (TextUtils.isEmpty(lhs.pinyin)) {
                        return 1;
                    }
                    if (TextUtils.isEmpty(rhs.pinyin)) {
                        return -1;
                    }
                    return lhs.pinyin.toLowerCase().compareTo(rhs.pinyin.toLowerCase());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getJoinGroupName(Context context, String name) {
        return context.getString(R.string.join_group_name, name);
    }

    public static String getJoinGroupPersonName(Context context, String name) {
        return context.getString(R.string.join_group_person_name, name);
    }

    public static String getJoinGroupMessage(JoinGroupEntity entity) {
        // With a source name, the message names the inviter, the member and the group
        // (join_group_msg2); without it, only the member and the group.
        if (!TextUtils.isEmpty(entity.getSrcName())) {
            return ApplicationContext.getInstance().getString(R.string.join_group_msg2, entity.getSrcName(), entity.getName(), entity.getGroupName());
        }
        return ApplicationContext.getInstance().getString(R.string.join_group_msg1, entity.getName(), entity.getGroupName());
    }

    public static int getListItemHeight(ListView listView, int position) {
        // Builds a fresh item view from the adapter (no convert view, no parent) and measures it.
        // Returns 0 for a null adapter, an out-of-range position or a getView failure. A fixed
        // positive layout height is measured exactly; anything else is measured unbounded.
        ListAdapter adapter = listView.getAdapter();
        int itemHeight = 0;
        if (adapter != null && position >= 0 && position < listView.getAdapter().getCount() + listView.getHeaderViewsCount()) {
            View itemView = null;
            try {
                itemView = listView.getAdapter().getView(position, null, null);
            } catch (Exception e) {

            }
            if (itemView != null) {
                AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) itemView.getLayoutParams();
                if (layoutParams == null) {
                    // Views created without a parent can lack layout params, so default ones are
                    // set to avoid a null dereference below.
                    layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT, 0);
                    itemView.setLayoutParams(layoutParams);
                }
                int widthSpec = ViewGroup.getChildMeasureSpec(0, layoutParams.width, -2);
                int height = layoutParams.height;
                int heightSpec;
                if (height > 0) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                } else {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                }
                itemView.measure(widthSpec, heightSpec);
                itemHeight = itemView.getMeasuredHeight();
            }
        }
        return itemHeight;
    }

    public static void setDraweeViewUri(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        // Resizing is requested only when both sizes are positive. The old controller is passed in
        // for reuse, and tapping retries a failed load.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    public static Result parseQRcodeBitmap(Bitmap bitmap) {
        // Copies every ARGB pixel (width x height ints), builds a luminance source and a hybrid
        // binarizer, and decodes with UTF-8 as the character set. Returns null when no QR code is
        // found or decoding fails.
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result;
        try {
            result = reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static void handleNoPermision(final Activity context, String content, DialogInterface.OnDismissListener listener) {
        // Confirm tries to open the system app-management screen by explicit class, and failures
        // are ignored. The dismiss listener is attached after show and fires whenever the dialog
        // later closes.
        CommonDialog dialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.MAIN");
                    intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
                    context.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        dialog.setTitle(context.getString(R.string.permission_get), content);
        dialog.show();
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    /**
     * Asks the user to grant a permission in the settings; back tells whether they went there
     * (onConfirm) or not (onCancel).
     */
    public static void handleNoPermision(final Activity context, String content, final IPermissionBack back) {
        CommonDialog dialog = new CommonDialog(context, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                // back may be null, in which case the dialog only informs.
                if (back != null) {
                    back.onConfirm();
                }
            }
        });
        dialog.setCancelListener(new CommonDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                if (back != null) {
                    back.onCancel();
                }
            }
        });
        dialog.setTitle(context.getString(R.string.permission_get), content);
        dialog.show();
    }

    public static void openNotifyPermission(Activity activity) {
        try {
            Intent intent = new Intent();
            // Android O and later take the package in the EXTRA_APP_PACKAGE key. Lollipop to N use
            // the app_package and app_uid extras. Older versions open the app details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleNoLocation(final Activity activity) {
        // Non-cancelable prompt. Confirm opens location settings with request code 0, and failures
        // to start are ignored.
        CommonDialog dialog = new CommonDialog(activity, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    activity.startActivityForResult(intent, 0);
                } catch (Exception e) {

                }
            }
        });
        dialog.setCancelable(false);
        dialog.setTitle(activity.getString(R.string.open_location_permission));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static boolean isMessageBoxCid(String cid) {
        // Numeric ids strictly between 10000 and 20000 count, minus the five listed exceptions.
        // Non-numeric or null input gives false. Example: "10100" is true, "12000" false and "abc"
        // false.
        try {
            long id = Long.valueOf(cid);
            if (id > 10000L && id < 20000L && id != 12000L && id != 19999L
                    && id != 11101L && id != 10104L && id != 10003L) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isMessageBoxNative(String cid) {
        // Exact string match against six ids; cid must be non-null.
        return cid.equals("10100") || cid.equals("10102") || cid.equals("10109") || cid.equals("10107") || cid.equals("10115")
                || cid.equals("10103");
    }

    public static void showBida(List<MessageVo> messageVos, int type) {
        // Queues each message that was not sent by the current user and is not in the
        // "has_show_bida_mid" list, keyed messageId_type. With the app in the background or no
        // current activity, the whole queue is saved to "show_bida_dialog" for later. Otherwise
        // EventShowBida asks the UI to show it. Saving or posting happens even when nothing new
        // was queued.
        if (messageVos == null || messageVos.size() == 0) {
            return;
        }
        String shownJson = SharePrefsManager.getInstance().getString("has_show_bida_mid");
        List<Long> shownIds = null;
        if (!TextUtils.isEmpty(shownJson)) {
            shownIds = (List<Long>) Jsons.fromJson(shownJson, new TypeToken<List<Long>>() {
            }.getType());
        }
        for (MessageVo vo : messageVos) {
            if (!TextUtils.isEmpty(vo.sendId) && vo.sendId.equals(AccountManager.getInstance().getUserId())) {
                continue;
            }
            boolean hasShown = false;
            if (shownIds != null) {
                for (Long id : shownIds) {
                    if (id.longValue() == vo.messageId) {
                        hasShown = true;
                        break;
                    }
                }
            }
            if (!hasShown) {
                bidaMap.put(vo.messageId + "_" + type, vo);
            }
        }
        if (!CommonUtils.isApplicationRunningForeground(ApplicationContext.getInstance())) {
            SharePrefsManager.getInstance().putString("show_bida_dialog", Jsons.toJson((Object) bidaMap));
            return;
        }
        if (MyActivityManager.getInstance().getCurrentActivity() == null) {
            SharePrefsManager.getInstance().putString("show_bida_dialog", Jsons.toJson((Object) bidaMap));
            return;
        }
        EventBus.getDefault().post(new EventShowBida());
    }

    public static void showBida(MessageVo vo, int type) {
        // Single-message form of the list version, with the same filtering, persistence and event.
        if (!TextUtils.isEmpty(vo.sendId) && vo.sendId.equals(AccountManager.getInstance().getUserId())) {
            return;
        }
        String shownJson = SharePrefsManager.getInstance().getString("has_show_bida_mid");
        if (!TextUtils.isEmpty(shownJson)) {
            List<Long> shownIds = (List<Long>) Jsons.fromJson(shownJson, new TypeToken<List<Long>>() {
            }.getType());
            if (shownIds != null) {
                for (Long id : shownIds) {
                    if (id.longValue() == vo.messageId) {
                        return;
                    }
                }
            }
        }
        bidaMap.put(vo.messageId + "_" + type, vo);
        if (!CommonUtils.isApplicationRunningForeground(ApplicationContext.getInstance())) {
            SharePrefsManager.getInstance().putString("show_bida_dialog", Jsons.toJson((Object) bidaMap));
            return;
        }
        if (MyActivityManager.getInstance().getCurrentActivity() == null) {
            SharePrefsManager.getInstance().putString("show_bida_dialog", Jsons.toJson((Object) bidaMap));
            return;
        }
        EventBus.getDefault().post(new EventShowBida());
    }

    public static boolean hasShowBida() {
        // The in-memory queue wins. Otherwise a saved queue is loaded and replaces bidaMap so the
        // caller can show it; the saved copy stays until clearBida.
        if (bidaMap.size() > 0) {
            return true;
        }
        String json = SharePrefsManager.getInstance().getString("show_bida_dialog");
        if (!TextUtils.isEmpty(json)) {
            TreeMap<String, MessageVo> map = (TreeMap<String, MessageVo>) Jsons.fromJson(json, new TypeToken<TreeMap<String, MessageVo>>() {
            }.getType());
            if (map != null && map.size() > 0) {
                bidaMap = map;
                return true;
            }
        }
        return false;
    }

    public static void clearBida() {
        // Appends every queued message id to "has_show_bida_mid" so showBida skips them later,
        // then empties the queue. The saved pending queue is cleared even when the map was already
        // empty. This must run after the notices are shown, or they come back.
        if (bidaMap.size() > 0) {
            String shownJson = SharePrefsManager.getInstance().getString("has_show_bida_mid");
            List<Long> shownIds = null;
            if (!TextUtils.isEmpty(shownJson)) {
                shownIds = (List<Long>) Jsons.fromJson(shownJson, new TypeToken<List<Long>>() {
                }.getType());
            }
            if (shownIds == null) {
                shownIds = new ArrayList<>();
            }
            for (MessageVo vo : bidaMap.values()) {
                shownIds.add(Long.valueOf(vo.messageId));
            }
            SharePrefsManager.getInstance().putString("has_show_bida_mid", Jsons.toJson(shownIds));
            bidaMap.clear();
        }
        SharePrefsManager.getInstance().putString("show_bida_dialog", "");
    }

    public static void showChangePhone(List<NewSystemMessageVo> messageVos) {
        // Adds each message's systemVo to the pending list in "show_change_phone", unless its id
        // is in "has_show_change_phone". The list is saved and EventShowChangePhone is posted even
        // when nothing was added.
        String shownJson = SharePrefsManager.getInstance().getString("has_show_change_phone");
        List<Long> shownIds = null;
        if (!TextUtils.isEmpty(shownJson)) {
            shownIds = (List<Long>) Jsons.fromJson(shownJson, new TypeToken<List<Long>>() {
            }.getType());
        }
        String pendingJson = SharePrefsManager.getInstance().getString("show_change_phone");
        List<NewSystemVo> pendingList = null;
        if (!TextUtils.isEmpty(pendingJson)) {
            pendingList = (List<NewSystemVo>) Jsons.fromJson(pendingJson, new TypeToken<List<NewSystemVo>>() {
            }.getType());
        }
        if (pendingList == null) {
            pendingList = new ArrayList<>();
        }
        for (NewSystemMessageVo vo : messageVos) {
            if (shownIds != null && shownIds.contains(vo.messageId)) {
                continue;
            }
            pendingList.add(vo.systemVo);
        }
        SharePrefsManager.getInstance().putString("show_change_phone", Jsons.toJson(pendingList));
        EventBus.getDefault().post(new EventShowChangePhone());
    }

    public static void showChangePhone(NewSystemMessageVo vo) {
        // Single-message form. An id already shown returns before anything is saved or posted.
        String shownJson = SharePrefsManager.getInstance().getString("has_show_change_phone");
        List<Long> shownIds = null;
        if (!TextUtils.isEmpty(shownJson)) {
            shownIds = (List<Long>) Jsons.fromJson(shownJson, new TypeToken<List<Long>>() {
            }.getType());
        }
        if (shownIds != null && shownIds.contains(vo.messageId)) {
            return;
        }
        String pendingJson = SharePrefsManager.getInstance().getString("show_change_phone");
        List<NewSystemVo> pendingList = null;
        if (!TextUtils.isEmpty(pendingJson)) {
            pendingList = (List<NewSystemVo>) Jsons.fromJson(pendingJson, new TypeToken<List<NewSystemVo>>() {
            }.getType());
        }
        if (pendingList == null) {
            pendingList = new ArrayList<>();
        }
        pendingList.add(vo.systemVo);
        SharePrefsManager.getInstance().putString("show_change_phone", Jsons.toJson(pendingList));
        EventBus.getDefault().post(new EventShowChangePhone());
    }

    public static NewSystemVo getShowChangePhone() {
        // Returns the newest pending notice and clears the whole pending list, so older pending
        // notices are dropped.
        String pendingJson = SharePrefsManager.getInstance().getString("show_change_phone");
        if (!TextUtils.isEmpty(pendingJson)) {
            List<NewSystemVo> pendingList = (List<NewSystemVo>) Jsons.fromJson(pendingJson, new TypeToken<List<NewSystemVo>>() {
            }.getType());
            if (pendingList != null && pendingList.size() > 0) {
                SharePrefsManager.getInstance().putString("show_change_phone", "");
                return pendingList.get(pendingList.size() - 1);
            }
        }
        return null;
    }

    public static void jumpPermission(Context context) {
        // Opens the app-details settings screen for the package in the fixed URI.
        Uri uri = Uri.parse("package:com.belrebex.baasioc.zhenjiang");
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
    }

    public static String getSpKeyByOrg(String key) {
        // Scopes a preference key to the current org: "unread" with org 42 becomes "unread_42".
        return key + "_" + AccountManager.getInstance().getCurrentOrgId();
    }

    public static void addPeople(final Context context, final long orgId, final long deptId, final String deptName) {
        // Offers three ways to add a member, in item order: the manual input form, then two
        // SelectPersonActivity.starForAddUser launches with different fixed arguments. The item
        // listener dismisses through the static field.
        listDialog = new ListDialog(context, new String[]{
                context.getString(com.belrebex.uban.R.string.add_user_by_input),
                context.getString(com.belrebex.uban.R.string.add_user_by_phone),
                context.getString(R.string.add_user_by_contacts)});
        listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        AddUserActivity.startActivity(context, orgId, deptId, deptName);
                        break;
                    case 1:
                        SelectPersonActivity.starForAddUser(context, 20, 1024, 50, 1, 4, orgId, deptId, deptName);
                        break;
                    case 2:
                        SelectPersonActivity.starForAddUser(context, 20, 2, 50, 1, 17, orgId, deptId, deptName);
                        break;
                    default:
                        break;
                }
                AppCommonUtils.listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    public static String getTodayNum() {
        // Day of month as a string, such as "7", taken from AccountManager's current time in the
        // calendar returned by TimeUtils.getCalByDefTZ.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(AccountManager.getInstance().getNowTime());
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static void setTextClickableSpan(Context context, TextView textView, String firstText, @ColorRes int firstColor, String secondText,
                                            @ColorRes int secondColor, ClickableSpan firstSpan, ClickableSpan secondSpan) {
        // A null view or null text leaves everything unchanged.
        if (textView == null || firstText == null || secondText == null) {
            return;
        }
        String text = firstText + secondText;
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, firstColor)), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, secondColor)), firstText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Click spans are optional. LinkMovementMethod is what routes taps to ClickableSpans, and
        // highlight color 0 (transparent) removes the tap highlight.
        if (firstSpan != null) {
            ss.setSpan(firstSpan, 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondSpan != null) {
            ss.setSpan(secondSpan, firstText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }

    public static boolean isEnglish() {
        // Reference comparison: true only when Constants.LOCALE is that exact Locale.ENGLISH
        // constant.
        return Constants.LOCALE == Locale.ENGLISH;
    }

    public static void openAttachmentFile(Context context, AttachmentVO info) {
        // Source 2 is treated as a cloud-disk file whose JSON is in originalUrl. It opens through
        // chatStartDisk with the attachment name applied. Other sources download originalUrl
        // directly.
        if (info.getSource() == 2) {
            DiskMessageVo mDiskMsg = new DiskMessageVo();
            mDiskMsg.setContent(info.getName());
            DiskVo disk = convertToDiskVo(info.getOriginalUrl(), info.getFileSize());
            if (disk != null) {
                mDiskMsg.disk = disk;
                mDiskMsg.disk.setFileName(info.getName());
                chatStartDisk(context, mDiskMsg);
            }
        } else {//直接下载
            DownloadFileActivity.startForUrl(context, info.getOriginalUrl(), info.getName(), info.getFileSize());
        }
    }

    private static DiskVo convertToDiskVo(String json, long fileSize) {
        // Type 1 needs only code, md5, size and type. Otherwise an empty nid means the JSON uses
        // the older CloudFile shape with fid and uid. When nid is present it is used as the file
        // id, with userId as a fallback for uid, plus code, orgId and md5.
        CloudFileNew cloudfile = Jsons.fromJson(json, CloudFileNew.class);
        if (cloudfile.getType() == 1) {
            DiskVo disk = new DiskVo();
            disk.setCode(cloudfile.getCode());
            disk.setFileSize(fileSize);
            disk.setMd5(cloudfile.getMd5());
            disk.setType(cloudfile.getType());
            return disk;
        }
        String fid;
        String uid;
        String code = null;
        String orgId = null;
        String md5 = null;
        if (TextUtils.isEmpty(cloudfile.getNid())) {
            CloudFile cn = Jsons.fromJson(json, CloudFile.class);
            fid = cn.getFid();
            uid = cn.getUid();
        } else {
            fid = cloudfile.getNid();
            uid = cloudfile.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = cloudfile.getUserId();
            }
            code = cloudfile.getCode();
            orgId = cloudfile.getOrgId();
            md5 = cloudfile.getMd5();
        }
        DiskVo disk = null;
        if (cloudfile != null) {
            disk = new DiskVo();
            disk.setFileId(fid);
            disk.setUserId(uid);
            disk.setCode(code);
            disk.setOrgId(orgId);
            disk.setFileSize(fileSize);
            disk.setMd5(md5);
        }
        return disk;
    }

    public static void openAttachmentFile(Context context, AttachmentInfo cloud) {
        // Same flow as the AttachmentVO overload, except the disk file name is not overwritten
        // with the attachment name.
        if (cloud.getSource() == 2) {
            DiskMessageVo mDiskMsg = new DiskMessageVo();
            mDiskMsg.setContent(cloud.getName());
            DiskVo diskVo = convertToDiskVo(cloud.getOriginalUrl(), cloud.size());
            if (diskVo != null) {
                mDiskMsg.disk = diskVo;
                chatStartDisk(context, mDiskMsg);
            }
        } else {//直接下载
            DownloadFileActivity.startForUrl(context, cloud.getOriginalUrl(), cloud.getName(), cloud.size());
        }
    }

    public static void chatStartDisk(Context context, DiskMessageVo mesVo) {
        // A numeric cid opens the file with its group. A non-numeric or null cid makes
        // Long.valueOf throw NumberFormatException, and the file opens without a group.
        if (mesVo != null && mesVo.disk != null) {
            try {
                DownloadFileActivity.start(context, mesVo, ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mesVo.cid)));
            } catch (NumberFormatException e) {//防止cid不是数字的时候
                DownloadFileActivity.start(context, mesVo.disk);
            }
        }
    }

    public static void clickPortalItem(Context context, ItemDTOVo item) {
        CommonRedirectActivity.startActivity(context, item.getAction());
    }

    public static void startApp(final Context context, long appId) {
        startApp(context, appId, "");
    }

    public static void startApp(final Context context, long appId, String params) {
        // Looks appId up in the current org's function table. A missing entry falls back to
        // startNative, and if that does not recognize the id, the not-listed toast shows.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(appId, orgId);
        if (entity == null) {
            boolean result = startNative(context, "" + appId, "", params, null, 0);
            if (!result) {
                ToastUtil.show(context, "应用还未上架，请确认后重试");
            }
        } else {
            FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(entity);
            AppCommonUtils.startApp(context, detail, params);
        }
    }

    public static void startMiniApp(final Context context, int appId, String name, String token, boolean enableCrosEnv) {
        startMiniApp(context, appId, name, token, enableCrosEnv, true);
    }

    public static void startMiniApp(final Context context, int appId, String name, String token,
                                    boolean enableCrosEnv, boolean isFromPortal) {
        // Same lookup as startApp(long, String). A found entry opens in MiniAppActivity with the
        // token, name, portal flag and enableCrosEnv.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(appId, orgId);
        if (entity == null) {
            boolean result = startNative(context, "" + appId, "", name, null, 0);
            if (!result) {
                ToastUtil.show(context, "应用还未上架，请确认后重试");
            }
        } else {
            FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(entity);
            MiniAppActivity.startActivity(context, detail.getAppId(), detail.getAppName(), detail.getIconUrl(), detail.getSmallApp()
                    , false, token, name, isFromPortal, enableCrosEnv);
        }
    }

    public static void startExperienceMiniApp(final Context context, SmallAppInfo appInfo, String token) {
        // The app URL also serves as the SmallAppVo download URL. Any failure is logged with the
        // app info, and a toast is shown.
        try {
            SmallAppVo appVo = new SmallAppVo();
            appVo.setDownloadUrl(appInfo.getAppUrl());
            MiniAppActivity.startExperienceMiniApp(context, appInfo, appVo, true, token);
        } catch (Exception e) {
            LogUtils.log("openExperienceMiniApp failed data:" + CommonUtils.toJson(appInfo));
            ToastUtil.show(context, "请求服务端错误，无法打开小程序体验版");
        }
    }

    public static void startExperienceMiniApp(final Context context, String appInfoStr, String token) {
        // Parses appInfoStr as SmallAppInfo first; a parse failure takes the same logging and
        // toast path.
        try {
            SmallAppInfo appInfo = Jsons.fromJson(appInfoStr, SmallAppInfo.class);
            SmallAppVo appVo = new SmallAppVo();
            appVo.setDownloadUrl(appInfo.getAppUrl());
            MiniAppActivity.startExperienceMiniApp(context, appInfo, appVo, true, token);
        } catch (Exception e) {
            LogUtils.log("openExperienceMiniApp failed data:" + appInfoStr);
            ToastUtil.show(context, "请求服务端错误，无法打开小程序体验版");
        }
    }

    public static void startCeshiExperienceMiniApp(final Context context, int appId, String token) {
        // Builds fixed test metadata for the test launcher, with app URL "ceshi" also used as the
        // download URL.
        try {
            SmallAppInfo appInfo = new SmallAppInfo();
            appInfo.setAppId(appId);
            appInfo.setAppName("开发测试专用");
            appInfo.setAppUrl("ceshi");
            appInfo.setVersion("0.0.1");
            appInfo.setIconUrl("http://203.0.113.10:41006/smallapp/fileManager/download?fileId=c8241595-1034-492d-88d9-7371b51897f3");
            SmallAppVo appVo = new SmallAppVo();
            appVo.setDownloadUrl(appInfo.getAppUrl());
            MiniAppActivity.startCeshiExperienceMiniApp(context, appInfo, appVo, true, token);
        } catch (Exception e) {
            LogUtils.log("openCeshiExperienceMiniApp failed ");
            ToastUtil.show(context, "请求服务端错误，无法打开小程序体验版");
        }
    }

    public static void startApp(final Context context, FunctionDetail function) {
        // Type 3 counts the click and redirects by action. Other types delegate to
        // startApp(context, function, ""), which counts the click, so each call adds exactly one
        // click.
        if (function.getType() == 3) {
            int count = SharePrefsManager.getInstance().getInt("function_click_count" + function.getAppId());
            SharePrefsManager.getInstance().putInt("function_click_count" + function.getAppId(), count + 1);
            CommonRedirectActivity.startActivity(context, function.getAction());
        } else {
            startApp(context, function, "");
        }

    }

    public static void startApp(final Context context, FunctionDetail function, String params) {
        // Counts the click under "function_click_count" + appId (for example, 4 becomes 5), then
        // reads this app's row for the current org, which may be null.
        int count = SharePrefsManager.getInstance().getInt("function_click_count" + function.getAppId());
        SharePrefsManager.getInstance().putInt("function_click_count" + function.getAppId(), count + 1);
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(function.getAppId(), orgId);
        FunctionDetail dbDetail = FunctionMapper.INSTANCE.dbToVo(entity);
        switch (function.getType()) {
            case 1:
            case 3:
                // Types 1 and 3: a local row of type 1 with a mini program opens that program.
                // Otherwise type 1 opens the caller's mini program, and type 3 tries startNative.
                // If startNative fails, the action link is followed unless it contains this app's
                // own id in the encoded appid pattern.
                if (dbDetail != null
                        && dbDetail.getSmallApp() != null
                        && dbDetail.getType() == 1) {
                    MiniAppActivity.startActivityParam(context, dbDetail.getAppId(), dbDetail.getAppName(), dbDetail.getIconUrl(), dbDetail.getSmallApp(), params);
                } else {
                    if (function.getType() == 1) {
                        MiniAppActivity.startActivityParam(context, function.getAppId(), function.getAppName(), function.getIconUrl(), function.getSmallApp(), params, function.isShowHome());
                    } else {
                        boolean result = startNative(context, "" + function.getAppId(), function.getAppName(), params, null, 0);
                        if (!result && !TextUtils.isEmpty(function.getAction())
                                && !function.getAction().contains("%22appid%22%3a%22" + function.getAppId() + "%22%2c")) {
                            CommonRedirectActivity.startActivity(context, function.getAction());
                        }
                    }
                }
                break;
            case 2:
            case 4:
                // Types 2 and 4, and every other type, prefer the local row's action and fall back
                // to the caller's.
                if (dbDetail != null && !TextUtils.isEmpty(dbDetail.getAction())) {
                    CommonRedirectActivity.startActivity(context, dbDetail.getAction());
                } else {
                    CommonRedirectActivity.startActivity(context, function.getAction());
                }
                break;
            default:
                if (dbDetail != null && !TextUtils.isEmpty(dbDetail.getAction())) {
                    CommonRedirectActivity.startActivity(context, dbDetail.getAction());
                } else {
                    CommonRedirectActivity.startActivity(context, function.getAction());
                }
                break;
        }
    }

    public static void startMiniAppCard(Context context, SmallAppInfo smallApp) {
        // Fetches experience info for the fixed id 25003, then launches it with a query string of
        // the card's versionId, appId and componentSymbol passed in the token position.
        if (smallApp == null) {
            return;
        }
        MiniAppDownloadManager.getExperienceByAppId(context, 25003, new com.belrebex.minisinglesdk.coreinterface.DefaultCallback<SmallAppInfo>(context) {
            @Override
            protected void onDataSuccess(SmallAppInfo newApp) {
                String params = "id=" + smallApp.versionId + "&appId=" + smallApp.getAppId()
                        + "&componentSymbol=" + (smallApp.getConfig() != null ? smallApp.getConfig().getComponentSymbol() : "");
                AppCommonUtils.startExperienceMiniApp(context, newApp, params);
            }
        });

    }

    public static int getIconfontByName(Context context, String name) {
        // Looks up the string resource "icon_font_" + name; returns 0 when no such resource
        // exists.
        return context.getResources().getIdentifier("icon_font_" + name, "string", context.getPackageName());
    }

    public static String getTagString(String tag, String split) {
        // Parses a JSON array of objects and joins their non-empty name fields with split.
        // Example: '[{"name":"a"},{"name":""},{"name":"b"}]' with "," gives "a,b". Any parse error
        // or non-object element gives "".
        if (!TextUtils.isEmpty(tag)) {
            try {
                JSONArray jsonArray = new JSONArray(tag);
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    String name = obj.optString("name", "");
                    if (!TextUtils.isEmpty(name)) {
                        nameList.add(name);
                    }
                }
                return Joiner.on(split).join(nameList);

            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static boolean containTab(Class<?> fragmentClass) {
        // Reads the cached portal tab list and compares each tab's fragment class by identity.
        List<AppMenuVo> menuVoList = (List<AppMenuVo>) SharePrefsManager.getInstance().getBean("portal_tree_vo_list", new TypeToken<List<AppMenuVo>>() {
        }.getType());
        if (CollectionsUtil.isNotEmpty(menuVoList)) {
            for (AppMenuVo vo : menuVoList) {
                if (vo.getFragment() == fragmentClass) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean readSysProperty(Context context, EmulatorCheckCallback emulatorCheckCallback) {
        return EmulatorCheckUtil.getSingleInstance().readSysProperty(context, emulatorCheckCallback);
    }

    public static boolean isRoot() {
        // Counts as rooted when ro.secure reads "0" or any of the listed su binaries exists.
        if (getroSecureProp() == 0) {
            return true;
        }
        return isSUExist();
    }

    private static int getroSecureProp() {
        int ro = 1;
        // Any value other than "0", including null, is treated as secure (1).
        String secure = EmulatorCheckUtil.getSingleInstance().getMProperty("ro.secure");
        if (secure != null && "0".equals(secure)) {
            ro = 0;
        } else {
            ro = 1;
        }
        return ro;
    }

    private static boolean isSUExist() {
        File file = null;
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    public static void disableCopyAndPaste(final EditText editText) {
        // Skipped for an Activity context unless CommonUtils.isBaas holds; non-Activity contexts
        // always get it. It blocks long-press, turns off the cursor and selection handles on each
        // touch down, and refuses the selection action mode.
        if (editText == null) return;
        if (editText.getContext() instanceof Activity) {
            Activity activity = (Activity) editText.getContext();
            if (!CommonUtils.isBaas(activity)) {
                return;
            }
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Re-applied on every ACTION_DOWN. Returning false keeps normal touch
                    // handling, such as focus and cursor placement.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false from onCreateActionMode keeps the cut/copy/paste action mode
                    // from starting.
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setInsertionDisabled(EditText editText) {
        // Uses reflection on TextView's private mEditor field and the controller flags of
        // android.widget.Editor. Where those hidden fields differ or are blocked, the exception is
        // printed and nothing changes.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int getBrandColor(Context context) {
        // Parses the portal brand color string, such as "#1E88E5". Empty or unparseable values
        // fall back to the c_brand resource.
        if (!TextUtils.isEmpty(PortalCache.getInstance().getBrandColor())) {
            try {
                return Color.parseColor(PortalCache.getInstance().getBrandColor());
            } catch (Exception e) {

            }
        }
        return context.getResources().getColor(R.color.c_brand);
    }

    public static void addWaterPrint(View view, long orgId) {
    }
}
