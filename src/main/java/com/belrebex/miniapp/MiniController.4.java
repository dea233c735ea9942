package com.belrebex.miniapp;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SimpleSubscriber;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.StringThreePickerDialog;
import com.belrebex.base.core.widget.timepicker.StringTwoPickerDialog;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.core.eventbus.EventUpdateCardData;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.myminipopfunction.picselect.MultiPictureMiniSelectorActivity;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.autograph.MarkUtils;
import com.belrebex.qoffice.biz.autograph.NativeMarkActivity;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.PdfPageData;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.qoffice.widget.CascadeActivity;
import com.belrebex.uban.Constants;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特殊的root schme
 */
public class MiniController extends BaseController {

    WebView mWebview;//识别的webview对象

    Activity mContext;//识别的context对象

    @Override
    @ActionAnnotation(isAsyn = false)
    public void close(String id, String args) {
        if(mContext != null)
        mContext.finish();
    }

    /**
     * 签署文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DocumentMarkCallback> documentmark(String id, String args) {
        NewDocumentMark mark = Jsons.fromJson(args, NewDocumentMark.class);
        Log.d("tag", "#### scheme documentmark:" + args);
        NativeMarkActivity.startActivity(mContext, mark);
        return result -> {
            Log.d("tag", "#### result:" + result);
            String info = Jsons.toJson(result);
            ResponeUtil.callJsNew(mWebview, id, info);
        };

    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void clearmarkdata(String id, String args) {
        Log.d("tag", "#### scheme clearmarkdata:");
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void openofficial(String id, String args) {
        try {
            Log.d("tag", "#### scheme openofficial:" + args);
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int targetPage = jsonObject.optInt("targetPage");

            PdfiumCore pdfiumCore = new PdfiumCore(mContext);
            MarkUtils.downloadFile(url, mContext)
                    .compose(TransformUtils.schedule())
                    .subscribe(path -> {
                        final int pageNumber = targetPage - 1;
                        PdfDocument pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
                        pdfiumCore.openPage(pdfDocument, pageNumber);
                        int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
                        int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);
                        int total = pdfiumCore.getPageCount(pdfDocument);
                        int screenW = CommonUtils.getScreenWidth(mContext);
                        int screenH = CommonUtils.getScreenHeight(mContext);
                        float rateW = (float) screenW / (float) width;
                        float rateH = (float) screenH / (float) height;
                        if (rateW > rateH) {
                            rateW = rateH;
                        }
                        int bitmapW = (int) (pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber) * rateW);
                        int bitmapH = (int) (pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber) * rateW);
                        Bitmap bitmap = Bitmap.createBitmap(bitmapW, bitmapH,
                                Bitmap.Config.RGB_565);
                        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNumber, 0, 0, bitmapW, bitmapH, true);
                        pdfiumCore.closeDocument(pdfDocument);

                        PdfPageData data = new PdfPageData();
                        data.setImgData(ImageUtils.bitmapToBase64(bitmap));
                        data.setTargetPage(targetPage);
                        data.setTotalPage(total);
                        data.setUrl(url);
                        ResponeUtil.callJsNew(mWebview, id, Jsons.toJson(data));

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void callclientupdatecard(String id, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            int cardType = jsonObject.optInt("cardType");
            EventBus.getDefault().post(new EventUpdateCardData(cardType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(String id, String args) {
        try {

            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                JSONArray selectedJson = jsonObject.optJSONArray("selected");
                List<String> selectedList = null;
                if (selectedJson != null) {
                    selectedList = CommonUtils.parseJson(selectedJson.toString(), new TypeToken<List<String>>() {
                    });
                }
                JSONArray valueJson = jsonObject.optJSONArray("data");
                List<CascadeVo> dataList = CommonUtils.parseJson(valueJson.toString(), new TypeToken<List<CascadeVo>>() {
                });

                CascadeActivity.startActivity(mContext, dataList, selectedList, 136);
                return result -> {
                    ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(result));
                };
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String[]> savefile(String id, String args) {
        String url = "";
        Map<String, String> headers = new HashMap<>();
        String filekey = "file";//上传文件key
        try {

            JSONObject jsonObject = new JSONObject(args);
            int max = jsonObject.optInt("count", 1);
            url = jsonObject.optString("url");
            int type = jsonObject.optInt("type");
            boolean upload = jsonObject.optBoolean("upload", false);
            filekey = jsonObject.optString("name", "file");
            if (TextUtils.isEmpty(url) && upload) {
                url = Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken();
            }
            JSONObject headersObj = jsonObject.optJSONObject("headers");
            if (headersObj != null) {
                headers = CommonUtils.parseJson(headersObj.toString(), new TypeToken<Map<String, String>>() {
                });
            }
            if (CollectionsUtil.isNotEmpty(headers)) {
                String cookie = MiniAppUtils.getMiniCookie(url, mContext);
                headers.put("cookie", cookie);

                headers.put("accessToken", MiniSharePrefsManager.getInstance().getFloatString("access_token"));

            }
            String[] items = new String[]{"相册", "系统文件"};
            switch (type) {

                case 0:
                    items = new String[]{"相册", "系统文件"};
                    break;
                case 1:
                case 2:
                case 3:
                    //目前只支持相册
                    items = new String[]{"相册"};
                    break;
                case 4:
                    items = new String[]{"系统文件"};
                    break;
            }
            switch (type) {
                case 1:
                case 2:
                case 3:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MultiPictureMiniSelectorActivity.startActivity(mContext, 0,
                                    122, max);
                        }
                    }).create().show();
                    break;
                case 4:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DiskUploadSelectActivity.startActivityResult(mContext, max,
                                    122);
                        }
                    }).create().show();
                    break;
                default:
                    new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    //相册
                                    MultiPictureMiniSelectorActivity.startActivity(mContext, 0,
                                            122, max);
                                    break;

                                case 1:
                                    //系统文件
                                    DiskUploadSelectActivity.startActivityResult(mContext, max,
                                            122);
                                    break;
                            }
                        }
                    }).create().show();
            }
        } catch (Exception ex) {

        }
        String finalUrl = url;
        Map<String, String> finalHeaders = headers;
        String finalFilekey = filekey;
        return paths -> {
            if (paths != null && paths.length > 0) {
                if (TextUtils.isEmpty(finalUrl)) {
                    List<FileInfo> fileInfos = new ArrayList<>();
                    for (String path : paths) {
                        fileInfos.add(getFileInfo(path));
                    }

                    ResponeUtil.callMiniJsNew(mWebview, id, fileInfos);
                } else {
                    if (mContext instanceof AppBaseActivity) {

                        ((AppBaseActivity) mContext).showProgressDialog();
                    }
                    upLoadAllFile(id, finalUrl, finalHeaders, paths, finalFilekey);
                }
            }
        };
    }

    /**
     * 选择文件
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<SelectFileModel> selectfile(String id, String args) {

        List<String> types = new ArrayList<>();
        int max = 9;
        try {

            JSONObject jsonObject = new JSONObject(args);
            max = jsonObject.optInt("count");
            int type = jsonObject.optInt("type");
            if ((type & 1) == 1) {
                types.add(mContext.getString(R.string.mail_att_photo));
            }
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")) {
                if ((type & 2) == 2) {
                    types.add(mContext.getString(R.string.my_disk1));
                }
            }
            if ((type & 4) == 4) {
                types.add(mContext.getString(R.string.single_file));
            }

        } catch (Exception e) {

        }
        if (CollectionsUtil.isEmpty(types)) {
            types.add(mContext.getString(R.string.single_file));
        }
        if (types.size() > 0) {
            if (types.size() == 1) {
                handleSelect(types.get(0), max);
            } else {
                String[] array = new String[types.size()];
                for (int i = 0; i < types.size(); i++) {
                    array[i] = types.get(i);
                }
                ListDialog listDialog = new ListDialog(mContext, array);
                int count = max;
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        handleSelect(array[position], count);
                        listDialog.dismiss();
                    }

                });
                listDialog.show();
            }
        }

        return model -> {


            if (model.diskVo != null) {
                //视为网盘文件
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFileSize(model.diskVo.getFileSize());
                fileInfo.setFileName(model.diskVo.getFileName());
                fileInfo.setPath(model.diskVo.getFilePath());
                fileInfo.setFileType(FileUtils.getExtensionName(model.diskVo.getFileName()));
                fileInfo.setNid(model.diskVo.getFileId());
                fileInfo.setOrgId(model.diskVo.getOrgId());
                fileInfo.setUserId(model.diskVo.getUserId());
                fileInfo.setMd5(model.diskVo.getMd5());
                fileInfo.setCode(model.diskVo.getCode());
                fileInfo.setType(model.diskVo.getType());
                List<FileInfo> fileInfos = new ArrayList<>();
                fileInfos.add(fileInfo);
                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(fileInfos));
            } else if (model.type == 2) {
                //文件需要再次剪切处理
                List<FileInfo> fileInfos = new ArrayList<>();
                for (String path : model.path) {
                    fileInfos.add(getFileInfo(path));
                }
                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(fileInfos));
            } else if (model.type == 1) {
                //图片需要压缩
                AppCommonUtils.handleImage(model.path, true, new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setFileSize(file.length());
                        fileInfo.setFileName(file.getName());
                        fileInfo.setPath(file.getAbsolutePath());
                        fileInfo.setFileType(FileUtils.getExtensionName(file.getName()));

                        List<FileInfo> fileInfos = new ArrayList<>();
                        fileInfos.add(fileInfo);
                        ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(fileInfos));
                    }
                });
            }
        };

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> chooseCloudDriverFile(String id, String args) {

        DiskSelectDirOrFileActivity.start(mContext, 127);

        return vo -> {

            ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(vo));
        };
    }

    @Override
    @ActionAnnotation(isAsyn = false)
    public void openCloudDriverFile(String id, String args) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String fileInfo = jsonObject.optString("fileInfo");
            DiskFileInfoVo vo = CommonUtils.parseJson(fileInfo, DiskFileInfoVo.class);
            DownloadFileActivity.start(mContext, vo.orgId, vo.shareType, vo.shareId, vo, 500);
        } catch (Exception e) {

        }

    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<DiskFileInfoVo> uploadFileToCloudDriver(String id, String args) {
        String fileName = "";
        String filePath = "";
        CallbackT<TwoContainer<Boolean, DiskFileInfoVo>> t = new CallbackT<TwoContainer<Boolean, DiskFileInfoVo>>() {
            @Override
            public void call(TwoContainer<Boolean, DiskFileInfoVo> container) {
                HashMap<String,Object> params = new HashMap<>();
                params.put("state",container.getFirst());
                params.put("file",container.getSecond());

                ResponeUtil.callJsNew(mWebview, id, CommonUtils.toJson(params));
            }
        };
        try {
            JSONObject jsonObject = new JSONObject(args);
            boolean chooseUploadPath = jsonObject.optBoolean("chooseUploadPath");

            //可选目前上传路径
            filePath = jsonObject.optString("filePath");
            fileName = jsonObject.optString("fileName");
            if (chooseUploadPath) {

                //文件需要存在
                DiskSelectDirOrFileActivity.startSave(mContext, 148);

            } else {
                //直接上传文件到用户当前目录
                DownloadManager.getInstance().upload(AccountManager.getInstance().getCurrentOrgId(), 1, 0, 0, fileName, filePath, t);

            }
        } catch (Exception ex) {

        }

        String finalFileName = fileName;
        String finalFilePath = filePath;
        return vo -> {
            //文件需要存在
            DownloadManager.getInstance().upload(vo.orgId, vo.shareType, vo.shareId, vo.dirId, finalFileName, finalFilePath, t);
        };
    }

    @Override
    @ActionAnnotation(isAsyn = true)
    public void customdataselect(String id, String args) {

        try {

            if (!TextUtils.isEmpty(args)) {
                JSONObject jsonObject = new JSONObject(args);
                String title = jsonObject.optString("dialogTitle");
                int type = jsonObject.optInt("level");
                int datatype = jsonObject.optInt("datatype");
                String mainColor = jsonObject.optString("mainColor");
                JSONArray selectedJson = jsonObject.optJSONArray("selected");
                String first = "";
                String second = "";
                String third = "";
                if (selectedJson != null) {
                    List<String> selectList = CommonUtils.parseJson(selectedJson.toString(), new TypeToken<List<String>>() {
                    });
                    first = selectList != null && selectList.size() >= 1 ? selectList.get(0) : "";
                    second = selectList != null && selectList.size() >= 2 ? selectList.get(1) : "";
                    third = selectList != null && selectList.size() >= 3 ? selectList.get(2) : "";
                }
                if (datatype == 0) {
                    JSONArray valueJson = jsonObject.optJSONArray("data");
                    List<CascadeVo> dataList = CommonUtils.parseJson(valueJson.toString(), new TypeToken<List<CascadeVo>>() {
                    });
                    switch (type) {
                        case 1:
                            StringPickerDialog pickerDialog = new StringPickerDialog(mContext, CascadeVo.transformCascadeText(dataList), first, value -> selectResponse(id, value));
                            pickerDialog.show();
                            pickerDialog.setTitle(title);
                            pickerDialog.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog stringPickerDialog  = new StringTwoPickerDialog(mContext, dataList, first, second, (value1, value2) -> selectResponse(id, value1, value2));
                            stringPickerDialog.show();
                            stringPickerDialog.setTitle(title);
                            stringPickerDialog.setMainColor(mainColor);
                            break;
                        case 3:
                            StringThreePickerDialog stringThreePickerDialog  = new StringThreePickerDialog(mContext, dataList, first, second, third, (value1, value2, value3) -> selectResponse(id, value1, value2, value3));
                            stringThreePickerDialog.show();
                            stringThreePickerDialog.setTitle(title);
                            stringThreePickerDialog.setMainColor(mainColor);
                            break;
                    }
                } else {
                    JSONArray idataJson = jsonObject.optJSONArray("idata");
                    List<List<String>> dataList = CommonUtils.parseJson(idataJson.toString(), new TypeToken<List<List<String>>>() {
                    });
                    List<String> first_=dataList!=null&&dataList.size()>=1?dataList.get(0):new ArrayList<>();
                    List<String> second_=dataList!=null&&dataList.size()>=2?dataList.get(1):new ArrayList<>();
                    List<String> third_=dataList!=null&&dataList.size()>=3?dataList.get(2):new ArrayList<>();
                    switch (type) {
                        case 1:
                            StringPickerDialog pickerDialog = new StringPickerDialog(mContext, first_, first, value -> selectResponse(id, value));
                            pickerDialog.show();
                            pickerDialog.setTitle(title);
                            pickerDialog.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog stringPickerDialog  = new StringTwoPickerDialog(mContext, first_,second_, first, second, (value1, value2) -> selectResponse(id, value1, value2));
                            stringPickerDialog.show();
                            stringPickerDialog.setTitle(title);
                            stringPickerDialog.setMainColor(mainColor);
                            break;
                        case 3:
                            StringThreePickerDialog stringThreePickerDialog  = new StringThreePickerDialog(mContext, first_,second_,third_, first, second, third, (value1, value2, value3) -> selectResponse(id, value1, value2, value3));
                            stringThreePickerDialog.show();
                            stringThreePickerDialog.setTitle(title);
                            stringThreePickerDialog.setMainColor(mainColor);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取图片的base64
     */
    @Override
    @ActionAnnotation(isAsyn = false)
    public void getimgbase64(String id, String args) {
        try{
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.optString("url");
            int width = jsonObject.optInt("width");
            if(!TextUtils.isEmpty(url)){
                ImageUtils.getFrescoCacheBitmap(url, mContext, b -> {

                    String base64 = ImageUtils.bitmapToBase64(width>0?ImageUtils.getScaledBitmap(b,width):b);
                    ResponeUtil.callJsNew(mWebview, id, "\"" + base64 + "\"");
                });

            }
        }catch (Exception ex){

        }
    }

}
