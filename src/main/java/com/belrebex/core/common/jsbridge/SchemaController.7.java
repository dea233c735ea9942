package com.belrebex.core.common.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.eventbus.EventUpdateWork;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.core.utils.audio.IAudioListener;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.admin.ui.AdminMainActivity;
import com.belrebex.qoffice.biz.autograph.MarkUtils;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.PdfPageData;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.contacts.InviteAllActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.DataTranslateActivity;
import com.belrebex.qoffice.biz.login.InputPhoneActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.biz.videoplayer.FullPlayActivity;
import com.belrebex.qoffice.biz.work.ManagerWorkActivity;
import com.belrebex.qoffice.biz.work.MoreToolsActivity;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.MailManagerService;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaController extends BaseController {

    Activity mContext;
    ProxyWebview mWebview;

    private String audioRecordPath;
    private long audioRecordTime;
    private String audioPlayPath;
    private long audioStartTime;

    // 创建团队
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void createteam(String callbackId, String para) {
        CreateTeamActivity.startActivity(mContext);
    }

    // 查看公用工具集
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void opencommontools(String callbackId, String para) {
        MoreToolsActivity.startActivity(mContext);
    }

    // 进入工作应用管理
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void manageworkapp(String callbackId, String para) {
        ManagerWorkActivity.startActivity(mContext, 0);
    }

    // 通讯录管理
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void opencontactmanager(String callbackId, String para) {

        AccountManager mgr = AccountManager.getInstance();
        AdminMainActivity.startActivity(mContext, mgr.getCurrentOrgId(), mgr.getCurrentOrgName());
    }

    // 添加同事
    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void openinvite(String callbackId, String para) {
        InviteAllActivity.startActivity(mContext);
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void revisephonenumber(String callbackId, String para) {
        try {
            JSONObject jsonObject = new JSONObject(para);
            final String newmobile = jsonObject.optString("newmobile");
            final String oldmobile = jsonObject.optString("oldmobile");
            String messageTips = jsonObject.optString("messageTips");

            if (oldmobile.equals(AccountManager.getInstance().getPhone())) {
                DataTranslateActivity.startAcitivity(mContext, messageTips, oldmobile, newmobile);
            } else {
                InputPhoneActivity.startActivity(mContext, oldmobile, 8);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void switchfullautosign(String callbackId, String para) {
        try {
            JSONObject jsonObject = new JSONObject(para);
            boolean isOpen = jsonObject.optBoolean("isopen");
            LogUtil.print("AutoSignManager", "!!!! switchfullautosign isOpen ： " + isOpen);
            if (isOpen) {
                long orgId = jsonObject.optLong("orgid", 0);
                SharePrefsManager.getInstance().putLong("back_auto_sign_org_id", orgId);
                if (orgId != 0) {
                    AutoSignManager.getInstance().getDaysUserDuty(orgId).compose(TransformUtils.completableTaskSchedule()).subscribe();
                }
            } else {
                AutoSignManager.getInstance().cancelAlarm();
                SharePrefsManager.getInstance().putLong("back_auto_sign_org_id", 0);
            }
        } catch (JSONException e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> addibeacon(String methodName, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            long orgId = jsonObject.optLong("orgId");

            //跳转到添加ibeacon
            new DefaultUriRequest(mContext, "/ibeacon/add").start();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result -> {

            ResponeUtil.callJsNew(mWebview, methodName, "{}");
        };
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> ibeacondetail(String methodName, String args) {


        try {
            JSONObject jsonObject = new JSONObject(args);
            long id = jsonObject.optLong("id");
            long orgId = jsonObject.optLong("orgId");

            //跳转到ibeacon详情
            new DefaultUriRequest(mContext, "/ibeacon/detail").start();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result -> {

            ResponeUtil.callJsNew(mWebview, methodName, "{}");
        };
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> commenttool(String methodName, String args) {


        CommentObject objJson = Jsons.fromJson(args, CommentObject.class);
        AddCommentActivity.startActivity(mContext, objJson, 138);

        return response -> {
            ResponeUtil.shouldEscapes = false;
            ResponeUtil.callJsNew(mWebview, methodName, response);
        };

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void updatecardcenter(String methodName, String args) {
        EventBus.getDefault().post(new EventUpdateWork());
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DocumentMarkCallback> documentmark(String methodName, String args) {

        NewDocumentMark documentMark = Jsons.fromJson(args, NewDocumentMark.class);
        LogUtil.d("tag", "#### scheme documentmark:" + args);
        NativeMarkActivity.startActivity(mContext, documentMark);
        return result -> {
            LogUtil.d("tag", "#### result:" + result);
            String data = Jsons.toJson(result);
            ResponeUtil.callJsNew(mWebview, methodName, data);
        };

    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void clearmarkdata(String methodName, String args) {
        LogUtil.d("tag", "#### scheme clearmarkdata:");
    }

    @ActionAnnotation(isAsyn = false)
    public void openofficial(String methodName, String args) {
        try {
            LogUtil.d("tag", "#### scheme openofficial:" + args);
            JSONObject jsonObject = new JSONObject(args);
            final String url = jsonObject.optString("url");
            final int targetPage = jsonObject.optInt("targetPage");
            final PdfiumCore pdfiumCore = new PdfiumCore(mContext);

            MarkUtils.downloadFile(url, mContext).compose(TransformUtils.schedule()).subscribe(pdfFilePath -> {
                PdfDocument pdfDocument;
                pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY));
                pdfiumCore.openPage(pdfDocument, targetPage - 1);

                int pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, targetPage - 1);
                int pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, targetPage - 1);

                int pageTotal = pdfiumCore.getPageCount(pdfDocument);
                int iw = CommonUtils.getScreenWidth(mContext);
                int ih = CommonUtils.getScreenHeight(mContext);
                float n = (float) iw / (float) pageWidth;
                float f = (float) ih / (float) pageHeight;
                if (n <= f) {
                    f = n;
                }
                int w = (int) (pdfiumCore.getPageWidthPoint(pdfDocument, targetPage - 1) * f);
                int h = (int) (pdfiumCore.getPageHeightPoint(pdfDocument, targetPage - 1) * f);
                Bitmap pdfBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

                pdfiumCore.renderPageBitmap(pdfDocument, pdfBitmap, targetPage - 1,
                        0, 0, w, h, true);

                pdfiumCore.closeDocument(pdfDocument); // important!


                PdfPageData pdfPageData = new PdfPageData();
                String imgData = ImageUtils.bitmapToBase64(pdfBitmap);
                pdfPageData.setImgData(imgData);
                pdfPageData.setTargetPage(targetPage);
                pdfPageData.setTotalPage(pageTotal);
                pdfPageData.setUrl(url);
                String backJson = Jsons.toJson(pdfPageData);
                ResponeUtil.callJsNew(mWebview, methodName, backJson);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void callclientupdatecard(String methodName, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int cardType = jsonObject.optInt("cardType");
            EventBus.getDefault().post(new EventUpdateCardData(cardType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void horizontalScreen(String methodName, String args) {

        if (mContext.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getAppInfo(String methodName, String args) {

        Map<String, String> map = new HashMap<>();
        map.put("version", "1.3.8");
        map.put("name", mContext.getResources().getString(R.string.app_name));
        map.put("language", "zh-CN");
        map.put("fontSize", "default");
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getAppVersion(String methodName, String args) {

        Map<String, String> map = new HashMap<>();
        map.put("version", "1.3.8");
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void getUserInfo(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String uid = jsonObject.optString("uid");
            String orgId = jsonObject.optString("orgId");

            UserVo userVo = DatabaseManager.getInstance().getContactManager().queryFirstUser(Long.valueOf(orgId), Long.valueOf(uid));
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("userName", userVo.getName());
            map.put("mobile", userVo.getMobile());
            ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void startRecord(String methodName, String args) {

        //获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            ResponeUtil.callAppJs(mWebview, -1, methodName, getSingleString("没有录音权限"));
            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(true);
            }
            //没有权限
            new RxPermissions(mContext)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }

                    });
        } else {

            if (mContext instanceof AppBaseActivity) {
                ((AppBaseActivity) mContext).setIsRequestPermission(true);
            }
            new RxPermissions(mContext)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).setIsRequestPermission(false);
                        }
                        if (granted) {
                            int sampleRate = 16000;
                            int duration = 60000;
                            String format = "pcm";
                            String encodeBitRate = "16bit";
                            int numberOfChannels = 1;

                            try {
                                JSONObject jsonObject = new JSONObject(args);
                                duration = jsonObject.optInt("duration");
                                sampleRate = jsonObject.optInt("sampleRate");
                                format = jsonObject.optString("format");
                                encodeBitRate = jsonObject.optString("encodeBitRate");
                                numberOfChannels = jsonObject.optInt("numberOfChannels");
                            } catch (Exception e) {
                            }

                            CamcorderProfile profile = CamcorderProfile.get(0);
                            profile.audioSampleRate = sampleRate;

                            if (TextUtils.equals("wav", format)) {
                                profile.fileFormat = MediaRecorder.OutputFormat.DEFAULT;
                            } else if (TextUtils.equals("mp3", format)) {
                                profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                            } else {
                                profile.fileFormat = MediaRecorder.OutputFormat.AMR_NB;
                            }

                            if (TextUtils.equals("8bit", encodeBitRate)) {
                                profile.audioBitRate = 8;
                            } else {
                                profile.audioBitRate = 16;
                            }
                            profile.audioChannels = numberOfChannels;
                            profile.duration = duration;

                            AudioManagers.getInstance().setAudioProfile(profile);
                            audioRecordTime = 0;
                            audioStartTime = System.currentTimeMillis();
                            audioRecordPath = AudioManagers.getInstance().record(new IAudioListener() {
                                @Override
                                public void onRecording(String path, long duration, double voiceValue) {
                                }

                                @Override
                                public void onCompletion(String path, long duration) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("errMsg", "recorder:complete");
                                    map.put("duration", duration);
                                    map.put("filePath", path);
                                    audioRecordTime = duration;
                                    audioRecordPath = path;
                                    ResponeUtil.callJs(mWebview, 90, methodName, CommonUtils.toJson(map));
                                }

                                @Override
                                public void onTimeOut() {
                                }

                                @Override
                                public void onVoiceValue(double value) {
                                }

                                @Override
                                public void onFailue(int errCode) {
                                    ResponeUtil.callAppJs(mWebview, errCode, methodName, getSingleString(mContext.getResources().getString(R.string.start_record_fail_tip)));
                                }
                            });
                        }
                    });

        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void pauseRecord(String methodName, String args) {
        try {
            audioRecordTime += (System.currentTimeMillis() - audioStartTime);
            AudioManagers.getInstance().pauseRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void resumeRecord(String methodName, String args) {

        try {
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().resumeRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void cancelRecord(String methodName, String args) {
        try {
            audioRecordTime = 0;
            audioStartTime = System.currentTimeMillis();
            AudioManagers.getInstance().cancelRecord();
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void stopRecord(String methodName, String args) {

        try {
            audioRecordTime += (System.currentTimeMillis() - audioStartTime);
            AudioManagers.getInstance().stopRecord();
        } catch (Exception e) {
        }
        Map<String, Object> map = new HashMap<>();
        map.put("duration", audioRecordTime);
        map.put("filePath", audioRecordPath);
        ResponeUtil.callJsNew(mWebview, methodName, CommonUtils.toJson(map));

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void playAudio(String methodName, String args) {

        try {
            JSONObject object = new JSONObject(args);
            audioPlayPath = object.optString("url");
            AudioManagers.getInstance().play(audioPlayPath, null);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void playMedia(String methodName, String args) {

        try {
            JSONObject object = new JSONObject(args);
            String url = object.optString("url");
            String name = object.optString("title");
            FullPlayActivity.startActivity(mContext, url, name);
        } catch (Exception e) {
        }

    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void pauseAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().pause(audioPlayPath);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void resumeAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().resume(audioPlayPath);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void stopAudio(String methodName, String args) {

        try {
            AudioManagers.getInstance().stop(audioPlayPath);
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void makePhoneCall(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String dialNumber = jsonObject.optString("dialNumber");
            AppCommonUtils.doPhoneCall(mContext, dialNumber, true);
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void writeMail(String methodName, String args) {

        List<String> to = new ArrayList<>();
        List<String> cc = new ArrayList<>();
        List<String> bcc = new ArrayList<>();
        String subject = "";
        String content = "";
        List<MailAttachVo> attachments = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(args);
            JSONArray toArray = jsonObject.optJSONArray("to");
            if (toArray != null) {
                to = CommonUtils.parseJson(toArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            JSONArray ccArray = jsonObject.optJSONArray("cc");
            if (ccArray != null) {
                cc = CommonUtils.parseJson(ccArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            JSONArray bccArray = jsonObject.optJSONArray("bcc");
            if (bccArray != null) {
                bcc = CommonUtils.parseJson(bccArray.toString(), new TypeToken<ArrayList<String>>() {
                });
            }
            subject = jsonObject.optString("subject");
            content = jsonObject.optString("content");
            JSONArray attachmentData = jsonObject.optJSONArray("attachment");
            if (attachmentData != null) {
                attachments = CommonUtils.parseJson(attachmentData.toString(), new TypeToken<ArrayList<MailAttachVo>>() {
                });
            }
        } catch (Exception e) {
        }

        MailManagerService mMailManageService = Router.getService(MailManagerService.class, "mail");
        if (mMailManageService != null) {
            mMailManageService.writeMail(mContext, to, cc, bcc, subject, content, attachments);
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void log(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String con = jsonObject.optString("content");
            String type = jsonObject.optString("type");
            switch (type) {
                case "e":
                    LogUtil.e("mini_app", con);
                    break;
                case "w":
                    LogUtil.w("mini_app", con);
                    break;
                case "d":
                    LogUtil.d("mini_app", con);
                    break;
                default:
                    LogUtil.i("mini_app", con);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = false)
    public void openpending(String methodName, String args) {

        BacklogListActivity.startActivity(mContext, 1001);
    }

    @SuppressWarnings("unused")
    @ActionAnnotation(isAsyn = true)
    public void logToServer(String methodName, String args) {

        try {
            JSONObject jsonObject = new JSONObject(args);
            String mid = jsonObject.optString("mid");
            String hid = jsonObject.optString("eid");
            String value = jsonObject.optString("gid");
            Event event = new Event("", mid, hid);
            event.setFourth(value);
            DataClick.onEvent(event);
        } catch (Exception e) {
        }
    }


    private void showCancelTeamDialog(String methodName, long orgId) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setConfirmListener(() -> {
            showConfirmCancelDialog(methodName, orgId);
            dialog.dismiss();
        });
        dialog.setDismissDisable(true);
        dialog.setTitle(mContext.getString(R.string.cancel_team_dialog_title), mContext.getString(R.string.cancel_team_dialog_content));
        dialog.show();
    }

}
