package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.qoffice.biz.autograph.AutographActivity;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.contacts.data.impl.OrgHelper;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.open.ui.PickAreaActivity;
import com.belrebex.qoffice.biz.open.ui.PickIndustryActivity;
import com.belrebex.qoffice.biz.recording.RecordingActivity;
import com.belrebex.qoffice.biz.redpacket.SendSinglePacketActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.video.ui.CameraActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.uban.Constants;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaController extends BaseController {

    ProxyWebview mWebview;

    Activity mContext;

    @ActionAnnotation(isAsyn = false)
    public void meetingadminpage(String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final long orgId = obj.optLong("orgid");
            final String orgName = obj.optString("orgname");
                if (!OrgHelper.getInstance().getOrgIds().contains(orgId)) {
                    showDialog(orgName);
                } else {
                    RoomAdminManagerActivity.startActivity(mContext, orgId);
                }
        } catch (JSONException e) {

        }

    }

    private void showDialog(String orgName) {
        ToastUtil.show(mContext, mContext.getString(com.belrebex.uban.R.string.meeting_room_change_org_tip, orgName));
    }

    @ActionAnnotation(isAsyn = false)
    public void openpdf(String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final String url = obj.optString("url");
            final String name = obj.optString("name");
            DownloadFileActivity.startForUrl(mContext, url, name, 0, true);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> openfile(final String callbackId, String parmas) {
        try {
            JSONObject obj = new JSONObject(parmas);
            final int hidebar = obj.optInt("hidebar");
            FileInfo fileInfo = (FileInfo) CommonUtils.parseJson(parmas, FileInfo.class);
            if (fileInfo != null) {
                DiskVo diskVo = new DiskVo();
                diskVo.setFileName(fileInfo.getFileName());
                diskVo.setUserId(fileInfo.getUserId());
                diskVo.setDownloadUrl(fileInfo.getUrl());
                if (!TextUtils.isEmpty(fileInfo.getNid())) {
                    diskVo.setFileId(fileInfo.getNid());
                } else {
                    diskVo.setFileId(fileInfo.getFileId());
                }
                diskVo.setFileSize(fileInfo.getFileSize());
                diskVo.setMd5(fileInfo.getMd5());
                diskVo.setCode(fileInfo.getCode());
                diskVo.setType(fileInfo.getType());
                if(!TextUtils.isEmpty(fileInfo.getOrgId())){
                    diskVo.setOrgId(fileInfo.getOrgId());
                }
                DownloadFileActivity.start(mContext, diskVo, hidebar > 0, 153);
            }
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void call(Map<String, String> result) {
                ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Long> opensingleredpacket(final String callbackId, String parmas) {
        String uid = "";
        String name = "";
        try {
            JSONObject obj = new JSONObject(parmas);
            uid = obj.optString("uid");
            name = obj.optString("name");
            String desc = obj.optString("desc");
            SendSinglePacketActivity.startActivity(mContext, uid, name, desc, 139);
        } catch (JSONException e) {

        }
        final String finalUid = uid;
        final String finalName = name;
        return new CallbackHandler<Long>() {
            @Override
            public void call(Long result) {
                ChatDetailActivity.startPacketActivity(mContext, finalUid, finalName, 1, result);
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<SelectFileModel> selectfile(final String callbackId, String parmas) {
        List<String> listStr = new ArrayList<>();
        int count = 9;
        try {
            JSONObject jsonObj = new JSONObject(parmas);
            count = jsonObj.optInt("count");
            // type is a bit mask: 1 photo, 2 cloud disk, 4 local file
            int tempType = jsonObj.optInt("type");
            if ((tempType & 1) == 1) {
                listStr.add(mContext.getString(R.string.mail_att_photo));
            }
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("1") && (tempType & 2) == 2) {
                listStr.add(mContext.getString(R.string.my_disk1));
            }
            if ((tempType & 4) == 4) {
                listStr.add(mContext.getString(R.string.single_file));
            }
        } catch (Exception e) {

        }
        if (listStr.size() > 0) {
            if (listStr.size() == 1) {
                handleSelect(listStr.get(0), count);
            } else {
                final String strings[] = new String[listStr.size()];
                for (int i = 0; i < listStr.size(); i++) {
                    strings[i] = listStr.get(i);
                }
                final int tempCount = count;
                final ListDialog listDialog = new ListDialog(mContext, strings);
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        handleSelect(strings[position], tempCount);
                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }

        }
        return new CallbackHandler<SelectFileModel>() {
            @Override
            public void call(final SelectFileModel result) {
                if (result.diskVo != null) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFileSize(result.diskVo.getFileSize());
                    fileInfo.setFileName(result.diskVo.getFileName());
                    fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(result.diskVo.getFileName()));
                    fileInfo.setNid(result.diskVo.getFileId());
                    fileInfo.setOrgId(result.diskVo.getOrgId());
                    fileInfo.setUserId(result.diskVo.getUserId());
                    fileInfo.setMd5(result.diskVo.getMd5());
                    fileInfo.setCode(result.diskVo.getCode());
                    fileInfo.setType(result.diskVo.getType());
                    List<FileInfo> list = new ArrayList<>();
                    list.add(fileInfo);
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(list));
                } else {
                    if (result.type == 2) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        handleSelectFile(result.path, null, callbackId);
                    } else if (result.type == 1) {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        AppCommonUtils.handleImage(result.path, true, new BizCallBack<String[]>() {
                            @Override
                            public void call(String[] strings) {
                                String[] names = new String[strings.length];
                                for (int i = 0; i < strings.length; i++) {
                                    names[i] = FileUtils.saveFileForImage(mContext, result.path, i);
                                }
                                if (names != null && names.length > 0) {
                                    handleSelectFile(strings, names, callbackId);
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    private void handleSelect(String str, int count) {
        if (str.equals(mContext.getString(R.string.mail_att_photo))) {
            MultiPictureSelectorActivity.startActivity(mContext, 0, 125, count);
        } else if (str.equals(mContext.getString(R.string.my_disk1))) {
            if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                DiskSelectDirOrFileActivity.start(mContext, 127);
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.disk_is_preparing));
            }
        } else if (str.equals(mContext.getString(R.string.single_file))) {
            DiskUploadSelectActivity.startActivityResult(mContext, count, 126);
        }
    }

    final void handleSelectFile(String[] files, String[] names, final String callbackId) {
        String url = Constants.URL_FILE + "sfs/upload/file";
        upload(url, files, names, callbackId);
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> savefile(final String callbackId, String parmas) {
        String url = "";
        Map<String, String> headers = null;
        try {
            JSONObject obj = new JSONObject(parmas);
            url = obj.optString("url");
            JSONObject objHeaders = obj.optJSONObject("headers");
            if (objHeaders != null) {
                headers = CommonUtils.parseJson(objHeaders.toString(), new TypeToken<Map<String, String>>() {
                });
            }
            DiskUploadSelectActivity.startActivityResult(mContext, 0, 122);
        } catch (Exception e) {

        }
        final String finalUrl = url;
        final Map finalHeaders = headers;
        return new CallbackHandler<String[]>() {
            @Override
            public void call(String[] result) {
                if (result != null && result.length > 0) {
                    if (TextUtils.isEmpty(finalUrl)) {
                        List<FileInfo> fileInfoList = new ArrayList<FileInfo>();
                        for (String file : result) {
                            FileInfo fileInfo = getFileInfo(file);
                            fileInfoList.add(fileInfo);
                        }
                        ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfoList);
                    } else {
                        if (mContext instanceof AppBaseActivity) {
                            ((AppBaseActivity) mContext).showProgressDialog();
                        }
                        uploadChoose(finalHeaders, finalUrl, result, null, callbackId);
                    }
                }
            }
        };
    }

    private void uploadChoose(final Map<String, String> headers, final String url, final String[] paths, final String[] realName, final String callbackId) {
        AsyncTask.build(new Runnable() {
            @Override
            public void run() {
                CountDownLatch latch = new CountDownLatch(paths.length);
                Map<String, FileInfo> fileInfoMap = new ConcurrentHashMap<>();
                int num = 0;
                for (String path : paths) {
                    if (realName != null) {
                        FileInfo fileInfo = new FileInfo();
                        File file = new File(path);
                        fileInfo.setFileSize(file.length());
                        fileInfo.setFileName(new File(realName[num]).getName());
                        fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(realName[num]));
                        fileInfoMap.put(path, fileInfo);
                    } else {
                        FileInfo fileInfo = getFileInfo(path);
                        fileInfoMap.put(path, fileInfo);
                    }
                    num++;
                    ServiceManager.getInstance().getFileManager().uploadFileFullRes(headers, url, path, true, new ApiCallback<String>() {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            latch.countDown();
                        }

                        @Override
                        public void onDataReceived(String s) {
                            FileInfo fileInfo = FileInfo.parseJsonObject(s);
                            FileInfo fileInfo1 = fileInfoMap.get(path);
                            fileInfo1.parseFile(fileInfo);
                            latch.countDown();
                        }
                    });
                }
                try {
                    latch.await();
                    List<FileInfo> fileInfos = new ArrayList<>();
                    for (String path : paths) {
                        if (fileInfoMap.get(path) != null) {
                            fileInfos.add(fileInfoMap.get(path));
                        }
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfos);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }

    private void upload(final String url, final String[] paths, final String[] realName, final String callbackId) {
        AsyncTask.build(new Runnable() {
            @Override
            public void run() {
                CountDownLatch latch = new CountDownLatch(paths.length);
                Map<String, FileInfo> fileInfoMap = new ConcurrentHashMap<>();
                int num = 0;
                for (String path : paths) {
                    if (realName != null) {
                        FileInfo fileInfo = new FileInfo();
                        File file = new File(path);
                        fileInfo.setFileSize(file.length());
                        fileInfo.setFileName(new File(realName[num]).getName());
                        fileInfo.setFileType(com.belrebex.component.util.FileUtils.getExtensionName(realName[num]));
                        fileInfoMap.put(path, fileInfo);
                    } else {
                        FileInfo fileInfo = getFileInfo(path);
                        fileInfoMap.put(path, fileInfo);
                    }
                    num++;
                    ServiceManager.getInstance().getFileManager().uploadFile(url, path, true, new ApiCallback<String>() {
                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            latch.countDown();
                        }

                        @Override
                        public void onDataReceived(String s) {
                            FileInfo fileInfo = FileInfo.parseJsonObject(s);
                            FileInfo fileInfo1 = fileInfoMap.get(path);
                            fileInfo1.parseFile(fileInfo);
                            latch.countDown();
                        }
                    });
                }
                try {
                    latch.await();
                    List<FileInfo> fileInfos = new ArrayList<>();
                    for (String path : paths) {
                        if (fileInfoMap.get(path) != null) {
                            fileInfos.add(fileInfoMap.get(path));
                        }
                    }
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ResponeUtil.callJsNew(mWebview, callbackId, (Object) fileInfos);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> chooseCloudDriverFile(final String callbackId, String params) {
        DiskSelectDirOrFileActivity.start(mContext, 127);
        return new CallbackHandler<DiskFileInfoVo>() {
            @Override
            public void call(DiskFileInfoVo result) {
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public void uploadfile(final String callbackId, String model) {
        try {
            JSONObject jsonObject = new JSONObject(model);
            Map<String, String> headers = new HashMap<>();
            Map<String, String> data = new HashMap<>();
            String url = jsonObject.optString("url");
            String filePath = jsonObject.optString("filePath");
            String name = jsonObject.optString("name");
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                data = Jsons.fromJson(dataObj.toString(), type);
            }
            JSONObject headObj = jsonObject.optJSONObject("headers");
            if (headObj != null) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                headers = Jsons.fromJson(headObj.toString(), type);
            }
            uploadSingleFile(callbackId, url, headers, data, filePath, name);
        } catch (Exception e) {
        }
    }

    private void uploadSingleFile(final String callbackId, String url, Map<String, String> headers,
                                  Map<String, String> data, String filePath, String name) {
        final FileInfo info = new FileInfo();
        File file = new File(filePath);
        info.setPath(filePath);
        info.setFileSize(file.length());
        info.setFileName(file.getName());
        info.setFileType(com.belrebex.minisinglesdk.utils.FileUtils.getExtensionName(filePath));
        info.setType(0);
        ServiceManager.getInstance().getFileManager().uploadUrlFile(headers, data, name, url, filePath, new ApiCallback<Response>() {
            @Override
            public void onException(int errorCode, String errorMsg) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed()) {
                    return;
                }
                info.setData(errorMsg);
                ResponeUtil.callAppJs(mWebview, -1, callbackId, Jsons.toJson(info));
            }

            @Override
            public void onDataReceived(Response response) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed()) {
                    return;
                }
                if (response == null) {
                    ResponeUtil.callAppJs(mWebview, -1, callbackId, "上传失败");
                    return;
                }
                String date = null;
                if (response.code() == 200 || response.code() == 400 || response.code() == 401|| response.code() == 500) {
                    ResponseBody body = response.body();
                    try {
                        date = new String(body.bytes(), "utf-8");
                    } catch (IOException e) {
                        date = null;
                    }
                    if (BuildConfig.DEBUG) {
                        LogUtils.log(date);
                    }
                }
                if (TextUtils.isEmpty(date)) {
                    date = "上传失败";
                }
                info.setData(date);
                ResponeUtil.callAppJs(mWebview, response.code(), callbackId, Jsons.toJson(info));
            }

            @Override
            public void onProgress(Object o, int i) {

            }
        });

    }

    @ActionAnnotation(isAsyn = false)
    public void openCloudDriverFile(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String str = jsonObject.optString("fileInfo");
            DiskFileInfoVo fileInfo = (DiskFileInfoVo) CommonUtils.parseJson(str, DiskFileInfoVo.class);
            DownloadFileActivity.start(mContext, fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo, 500);
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> uploadFileToCloudDriver(final String callbackId, String params) {
        String filePath = "";
        String fileName = "";
        final CallbackT<TwoContainer<Boolean,DiskFileInfoVo>> callbackT = new CallbackT<TwoContainer<Boolean, DiskFileInfoVo>>() {
            @Override
            public void call(TwoContainer<Boolean, DiskFileInfoVo> container) {
                Map<String, Object> result = new HashMap<>();
                result.put("state", container.getFirst());
                result.put("file", container.getSecond());
                ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
            }
        };
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean chooseUploadPath = jsonObject.optBoolean("chooseUploadPath");
            filePath = jsonObject.optString("filePath");
            fileName = jsonObject.optString("fileName");
            if (chooseUploadPath) {
                DiskSelectDirOrFileActivity.startSave(mContext, 148);
            }else{
                DownloadManager.getInstance().upload(AccountManager.getInstance().getCurrentOrgId(),1,0,0,fileName,filePath,callbackT);
            }

        } catch (Exception e) {

        }
        final String finalFileNam = fileName;
        final String finalFilePath = filePath;
        return new CallbackHandler<DiskFileInfoVo>() {
            @Override
            public void call(final DiskFileInfoVo result) {
                DownloadManager.getInstance().upload(result.orgId, result.shareType, result.shareId, result.dirId, finalFileNam, finalFilePath, callbackT);
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> videoRecord(final String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String url = obj.optString("url");
            CameraActivity.startActivity(mContext, url, 123);
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, Object>>() {
            @Override
            public void call(Map<String, Object> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }

            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, Object>> audioRecord(final String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String url = obj.optString("url");
            RecordingActivity.startActivity(mContext, url, 124);
        } catch (Exception e) {

        }
        return new CallbackHandler<Map<String, Object>>() {

            @Override
            public void call(Map<String, Object> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }

            }
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> autograph(final String callbackId, String params) {
        AutographActivity.startActivity(mContext, 134);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void call(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectcity(final String callbackId, String params) {
        PickAreaActivity.startActivity(mContext, 129);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void call(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Map<String, String>> selectindustry(final String callbackId, String params) {
        PickIndustryActivity.startActivity(mContext, 130);
        return new CallbackHandler<Map<String, String>>() {
            @Override
            public void call(Map<String, String> result) {
                if (result != null) {
                    ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(result));
                }
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void dissolveteam(final String callbackId, String params) {
        try {
            JSONObject jobj = new JSONObject(params);
            String orgId = jobj.optString("orgid");
            showCancelTeamDialog(callbackId, Long.valueOf(orgId));
        } catch (Exception e) {
        }
    }

}
