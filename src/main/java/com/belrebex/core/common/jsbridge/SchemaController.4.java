package com.belrebex.core.common.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.base.core.widget.timepicker.StringThreePickerDialog;
import com.belrebex.base.core.widget.timepicker.StringTwoPickerDialog;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.BaseWebviewFragment;
import com.belrebex.core.common.RootWebViewFragment;
import com.belrebex.core.common.jsbridge.model.CompanyVo;
import com.belrebex.core.eventbus.EventWorkDataChanged;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.camera.CameraMarkUtils;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.CascadeActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles page-to-native bridge actions. Each action gets the page's callbackId and a parameter
 * string. Results go back to the page through ResponeUtil.callJsNew on mWebview. Async actions may
 * return a CallbackHandler that runs later with the result of a launched screen.
 */
public class SchemaController extends BaseController {

    ProxyWebview mWebview;

    Activity mContext;

    /**
     * 打开自定义数据选择框
     *
     * params示例:
     * {
     * "dialogTitle": "标题",
     * "level": 1, //级数
     * "datatype": 0, //data数据格式 0表示data传入的是一维数组 1表示传入的是二维数组
     * "mainColor": "#ff0000", //主题颜色
     * "selected": ["1"], //[第1级选中的值,第2级选中的值,第3级选中的值]
     * "data": [ //一维数组
     * {"key":"1","value":"北京"},
     * {"key":"2","value":"上海"}
     * ],
     * "idata": [ //二维数组，每一级一个字符串列表
     * ["北京", "上海"],
     * [...]
     * ]
     * }
     */
    @ActionAnnotation(isAsyn = true)
    public void customdataselect(final String callbackId, String params) {
        // Empty params means no dialog opens and the callback is never answered. A JSON parse
        // failure is caught below with the same outcome.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                final String dialogTitle = obj.optString("dialogTitle");
                int level = obj.optInt("level");
                int datatype = obj.optInt("datatype");
                String mainColor = obj.optString("mainColor");
                // "selected" is optional. Missing entries leave the matching id as "", so for
                // example ["1"] gives leftId "1" and empty center and right ids.
                JSONArray left = obj.optJSONArray("selected");
                String leftId = "";
                String centerId = "";
                String rightId = "";
                if (left != null) {

                    List<String> selectedArray = CommonUtils.parseJson(left.toString(), new TypeToken<List<String>>() {
                    });
                    if (selectedArray != null && selectedArray.size() >= 1) {
                        leftId = selectedArray.get(0);
                    } else {
                        leftId = "";
                    }

                    if (selectedArray != null && selectedArray.size() >= 2) {
                        centerId = selectedArray.get(1);
                    } else {
                        centerId = "";
                    }

                    if (selectedArray != null && selectedArray.size() >= 3) {
                        rightId = selectedArray.get(2);
                    } else {
                        rightId = "";
                    }
                }

                // Any datatype other than 0 is read as the two-dimensional "idata" form, not only
                // the value 1.
                if (datatype == 0) {
                    JSONArray array = obj.optJSONArray("data");
                    // A missing "data" array makes optJSONArray return null, and toString then
                    // throws. The catch below swallows it, so no dialog is shown.
                    List<CascadeVo> data = CommonUtils.parseJson(array.toString(), new TypeToken<List<CascadeVo>>() {
                    });
                    // Only levels 1 to 3 open a dialog. Any other level, including a missing one
                    // that reads as 0, does nothing and gives no callback.
                    switch (level) {
                        case 1:
                            StringPickerDialog dialog1 = new StringPickerDialog(mContext, CascadeVo.transformCascadeText(data),
                                    leftId, result -> selectResponse(callbackId, result));
                            // Title and main color are set after show(), here and in every case
                            // below.
                            dialog1.show();

                            dialog1.setTitle(dialogTitle);
                            dialog1.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog dialog2 = new StringTwoPickerDialog(mContext, data,
                                    leftId, centerId, (result1, result2) -> selectResponse(callbackId, result1, result2));
                            dialog2.show();
                            dialog2.setTitle(dialogTitle);
                            dialog2.setMainColor(mainColor);

                            break;
                        case 3:
                            StringThreePickerDialog dialog3 = new StringThreePickerDialog(mContext,
                                    data, leftId, centerId, rightId, (result1, result2, result3) -> selectResponse(callbackId, result1, result2,
                                    result3));
                            dialog3.show();
                            dialog3.setTitle(dialogTitle);
                            dialog3.setMainColor(mainColor);
                            break;
                    }

                } else {
                    JSONArray idata = obj.optJSONArray("idata");
                    // A missing "idata" throws the same way as a missing "data". Missing inner
                    // lists become empty lists, so a level-3 dialog given two lists gets an empty
                    // third column.
                    List<List<String>> array = CommonUtils.parseJson(idata.toString(), new TypeToken<List<List<String>>>() {
                    });

                    List<String> data1 = array != null && array.size() >= 1 ? array.get(0) : new ArrayList<>();

                    List<String> data2 = array != null && array.size() >= 2 ? array.get(1) : new ArrayList<>();

                    List<String> data3 = array != null && array.size() >= 3 ? array.get(2) : new ArrayList<>();

                    switch (level) {
                        case 1:
                            StringPickerDialog dialog1 = new StringPickerDialog(mContext, data1, leftId,
                                    result -> selectResponse(callbackId, result));
                            dialog1.show();

                            dialog1.setTitle(dialogTitle);
                            dialog1.setMainColor(mainColor);
                            break;
                        case 2:
                            StringTwoPickerDialog dialog2 = new StringTwoPickerDialog(mContext, data1, data2,
                                    leftId, centerId, (result1, result2) -> selectResponse(callbackId, result1, result2));
                            dialog2.show();
                            dialog2.setTitle(dialogTitle);
                            dialog2.setMainColor(mainColor);

                            break;
                        case 3:
                            StringThreePickerDialog dialog3 = new StringThreePickerDialog(mContext,
                                    data1, data2, data3, leftId, centerId, rightId, (result1, result2, result3) -> selectResponse(callbackId, result1, result2,
                                    result3));
                            dialog3.show();
                            dialog3.setTitle(dialogTitle);
                            dialog3.setMainColor(mainColor);
                            break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The return value works with launching CascadeActivity with request code 136. The selected
     * list is sent to the page as JSON once that screen returns. If params is empty or fails to
     * parse, null is returned and no callback is registered.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<String>> cascadedataselect(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                JSONArray array1 = obj.optJSONArray("selected");
                List<String> selectedArray = null;
                if (array1 != null) {
                    selectedArray = CommonUtils.parseJson(array1.toString(), new TypeToken<List<String>>() {
                    });
                }
                JSONArray array = obj.optJSONArray("data");
                // "data" is required. Without it the toString call throws, nothing opens, and the
                // method returns null.
                List<CascadeVo> data = CommonUtils.parseJson(array.toString(), new TypeToken<List<CascadeVo>>() {
                });
                CascadeActivity.startActivity(mContext,data, selectedArray, 136);

                return list ->
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(list));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * This is a synchronous action and never answers callbackId. All parse errors are swallowed
     * silently.
     */
    @ActionAnnotation(isAsyn = false)
    public void chat(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject obj = new JSONObject(params);
                int type = obj.optInt("type");
                String id = obj.optString("id");
                String name = obj.optString("name");
                int isBida = obj.optInt("isBida");
                JSONObject iMessage = obj.optJSONObject("message");

                // With no id, the person picker opens instead of a chat, using request code 1393.
                // The type, name and message fields are ignored in that case.
                if (TextUtils.isEmpty(id)) {
                    SelectPersonActivity.startCommonActivity(mContext,
                            8, 1, 1000, 2,
                            1393);
                    return;
                }

                // 3：服务号会话
                if (type == 3) {
                    final OpenAccountVo vo = ServiceManager.getInstance().getOpenAccountManager()
                            .getDetail(id);
                    if (vo == null) {
                        List<String> list = new ArrayList<>();
                        list.add(id);
                        ServiceManager.getInstance().getOpenAccountManager().getServiceAccount
                                (list, new ApiCallback<List<OpenAccountVo>>() {

                            @Override
                            public void onDataReceived(List<OpenAccountVo> openAccountVos) {
                                // An empty reply or an exception means no chat opens and nothing
                                // is reported.
                                if (openAccountVos != null && openAccountVos.size() > 0) {
                                    OpenAccountVo accountVo = openAccountVos.get(0);
                                    ChatDetailActivity.startActivity(mContext, id,
                                            name, type, accountVo);
                                }
                            }

                            @Override
                            public void onException(int errorType, String errorMsg) {
                            }

                            @Override
                            public void onProgress(Object obj, int progress) {
                            }
                        });
                    } else {
                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, vo);
                    }

                } else {
                    // This id always opens the announcement screen, whatever message or isBida
                    // values are passed. Its check comes before the other non-service branches.
                    if ("10108".equals(id)) {
                        AnnouncementActivity.startActivity(mContext);
                    } else if (iMessage != null) {
                        int itype = iMessage.optInt("type");
                        String content = iMessage.optString("content");
                        JSONObject extraJS = iMessage.optJSONObject("extra");

                        ForwardMessageVo vo = new ForwardMessageVo();
                        // A missing "extra" object is passed on as "", never null.
                        vo.initExtra(itype, content, extraJS != null ? extraJS.toString() : "", false);

                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, vo, true);
                    } else if (isBida == 1) {
                        String eid = obj.optString("eid");
                        String gid = obj.optString("gid");
                        ChatDetailActivity.startActivityForBida(mContext, id,
                                name, type, false, true, eid, gid);
                    } else {
                        ChatDetailActivity.startActivity(mContext, id,
                                name, type, false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The params only preselect a row by org name. If params is empty or cannot be parsed, the
     * list still opens if reached, with no selection. If the user has no orgs, no dialog opens and
     * the callback is never answered.
     */
    @ActionAnnotation(isAsyn = true)
    public void selectcorp(final String callbackId, String params) {

        try {
            CompanyVo check = null;
            if (!TextUtils.isEmpty(params)) {
                Gson gson = new Gson();
                check = gson.fromJson(params, CompanyVo.class);
            }
            List<OrganizationVo> list = ServiceManager.getInstance().getContactManager()
                    .getMyOrg();
            if (list != null && list.size() > 0) {
                // companyList and nameList are filled in the same order. That lets the clicked
                // position index straight into companyList.
                final List<CompanyVo> companyList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                for (OrganizationVo orgVo : list) {
                    CompanyVo vo = new CompanyVo();
                    vo.setOrgId(orgVo.id);
                    vo.setOrgName(orgVo.name);
                    companyList.add(vo);
                    nameList.add(orgVo.name);
                }

                final ListDialog listDialog = new ListDialog(mContext, nameList);
                if (check != null) {
                    listDialog.setCurrentString(check.getOrgName());
                }
                listDialog.setOnItemListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        listDialog.dismiss();
                        CompanyVo vo = companyList.get(position);
                        ResponeUtil.callJsNew(mWebview, callbackId, CommonUtils.toJson(vo));
                    }
                });
                listDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开拍照
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo(final String callbackId, String params) {
        Uri uri = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                WaterInfo water = Jsons.fromJson(params, WaterInfo.class);

                // The watermark capture is used only when the watermark list is non-empty. Both
                // capture paths share request code 115, so one result handler serves both.
                if (water != null && water.getList() != null && water.getList().size() > 0) {
                    //带水印
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, water, FileUtil.newCameraPath(), 115);
                }
            } catch (Exception e) {
                //解析失败则走不带水印的拍照
            }
        }

        if (uri == null) {
            File file = FileUtils.newImageCacheFile(mContext);
            // This is the fallback when there are no params, when they fail to parse, when the
            // list is empty, or when the watermark capture returned a null uri.
            uri = CameraUtils.openCapture(mContext, file.getPath(), 115);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                if (finalUri != null) {
                    // The compression and file read run inside the callback itself, on whatever
                    // thread delivers it. photo2 moves this work to a background task.
                    CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                    PictureVo vo = PictureUtil.compressAndRotateToBitmapThumbFile(mContext,
                            finalUri);
                    if (vo != null) {
                        File file = new File(vo.getPath());
                        String path = file.getAbsolutePath();
                        byte[] b = FileUtils.getFileBytes(path);
                        if (b != null) {
                            // NO_WRAP keeps the base64 on one line, so no line breaks end up
                            // inside the JSON string sent to the page.
                            String base64Str = Base64.encodeToString(b, Base64.NO_WRAP);
                            ResponeUtil.callJsNew(mWebview, callbackId,
                                    getSingleString(base64Str));
                        }
                    }
                }
            }
        };
    }

    /**
     * This works like photo but uses request code 135. It uploads the compressed file and returns
     * its URL as {"url": ...}, not base64.
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo2(final String callbackId, String params) {
        Uri uri = null;
        if (!TextUtils.isEmpty(params)) {
            try {
                WaterInfo water = Jsons.fromJson(params, WaterInfo.class);

                if (water != null && water.getList() != null && water.getList().size() > 0) {
                    //带水印
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, water, FileUtil.newCameraPath(), 135);
                }
            } catch (Exception e) {
                //解析失败则走不带水印的拍照
            }
        }

        if (uri == null) {
            File file = FileUtils.newImageCacheFile(mContext);
            uri = CameraUtils.openCapture(mContext, file.getPath(), 135);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                if (finalUri != null) {
                    if (null != mContext && mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showProgressDialog("正在上传...");
                    }
                    // Compression runs in the background. The upload is then started from the main
                    // thread.
                    AsyncTask.start(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                            final PictureVo vo = PictureUtil.compressAndRotateToBitmapThumbFile(
                                    mContext,
                                    finalUri);
                            // If compression fails, the progress dialog shown above is never
                            // hidden and the page gets no reply.
                            if (vo != null) {
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ServiceManager.getInstance().getFileManager().upload(
                                                vo.getPath(), false, new DefaultCallback<String>(mContext) {

                                            @Override
                                            public void onException(int errorType, String errorMsg) {
                                                super.onException(errorType, errorMsg);
                                                if (null != mContext && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                            }

                                            @Override
                                            protected void onDataSuccess(String res) {
                                                if (null != mContext && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                                // TreeMap keeps the keys in a fixed order in the
                                                // JSON. With only "url" it gives the same output as
                                                // any map.
                                                Map<String, String> tmpMap = new TreeMap<>();
                                                tmpMap.put("url", res);
                                                ResponeUtil.callJsNew(mWebview, callbackId,
                                                        Jsons.toJson(tmpMap));

                                            }

                                            @Override
                                            public void onProgress(Object obj, int progress) {
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * 调用js函数
     */
    @ActionAnnotation(isAsyn = false)
    public void calljs(String callbackId, String json) {
        // Despite the name, this sends the json to a function on this same webview.
        ResponeUtil.callParentJs(mWebview, callbackId, json);
    }

    /**
     * 调用上一级页面的js函数
     */
    @ActionAnnotation(isAsyn = false)
    public void callparentjs(String callbackId, String json) {

        // The current page is the top of the fragment stack. Index size-2 is the page below it, so
        // a single page means nothing is sent.
        int size = BaseWebviewFragment.mStack.size();
        if (size > 1) {
            RootWebViewFragment rootFragment = RootWebViewFragment.mStack.get(size - 2);
            if (rootFragment != null) {
                ResponeUtil.callParentJs(rootFragment.getProxyWebview(), callbackId, json);
            }
        }
    }

    /**
     * 通知工作台数据变更
     */
    @ActionAnnotation(isAsyn = false)
    public void callclientupdate(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            int icontype = obj.optInt("iconId");
            long corpId = obj.optLong("orgId");
            // Missing fields become 0. Listeners receive an event with iconId 0 or orgId 0 rather
            // than an error.
            EventBus.getDefault().post(new EventWorkDataChanged(icontype, corpId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void previewimages(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            int currentIndex = obj.optInt("position");
            JSONArray urls = obj.optJSONArray("urls");
            ArrayList<PictureVo> selectImgs = new ArrayList<>();
            // A missing "urls" array throws on length() and is swallowed, so no preview opens.
            // Each url is used as both the local path and the remote url.
            for (int i = 0; i < urls.length(); i++) {
                String url = urls.getString(i);
                PictureVo vo = new PictureVo();
                vo.setPath(url);
                vo.setUrl(url);
                selectImgs.add(vo);
            }
            // An out-of-range position falls back to the first image. For example, position 5 with
            // 3 urls shows image 0.
            if (currentIndex < 0 || currentIndex >= selectImgs.size()) {
                currentIndex = 0;
            }
            ShowImageActivity.startActivity(mContext, selectImgs, currentIndex, false, true);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void sendmsg(String callbackId, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            int type = obj.optInt("type");
            String info = obj.optString("message");
            String extdata = obj.optString("extdata");

            ForwardMessageVo vo = new ForwardMessageVo();
            vo.initExtra(type, info, extdata, false);

            String cid = obj.optString("cid");
            int cidType = obj.optInt("cidType");
            String name = obj.optString("name");
            // With a valid target conversation the chat opens directly. Otherwise the user picks a
            // chat from a list.
            if (!TextUtils.isEmpty(cid) && cidType > 0) {
                ChatDetailActivity.startActivity(mContext, cid, name, cidType, vo, false);
            } else {
                SelectChatActivity.startActivity(mContext, vo, true);
            }
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Boolean> schedule(final String callbackId, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String title = obj.optString("content");
            long time = obj.optLong("time");
            int remindtype = obj.optInt("remindtype");
            TeamRemindVo vo = new TeamRemindVo();
            vo.setContent(title);
            vo.setRemindType(remindtype);
            vo.setRemindTime(time);
            // The editor opens with request code 118. The returned handler reports {"built":1}
            // only when the result is true. A null or false result reports {"built":0}.
            CreateOrEditNewRemindActivity.startCreateActivityFromH5(mContext, vo, 118);

        } catch (Exception e) {
        }
        // The handler is returned even when parsing failed and no editor was launched.
        return built -> {
            if (built == null || !built) {
                ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":0}");
            } else {
                ResponeUtil.callJsNew(mWebview, callbackId, "{\"built\":1}");
            }
        };
    }

    @ActionAnnotation(isAsyn = false)
    public void pedometer(String callbackId, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            String pageIndex = obj.optString("pageIndex");
            long dateTime = obj.optLong("leaderboardTimestamp");
            String fromUid = obj.optString("fromUid", "");
            // A missing or zero timestamp means now, so it is routed to the main page.
            if (dateTime == 0) {
                dateTime = System.currentTimeMillis();
            }
            long todayTimestamp = TimeUtils.getToday();
            // Any time from the start of today onward, including future times, goes to the main
            // page. Only earlier dates go to the rank page.
            if (dateTime >= todayTimestamp) {
                //只有今天的走main页面
                new DefaultUriRequest(mContext, "/pedometer/main")
                        .putExtra("pageIndex", pageIndex)
                        .putExtra("fromUid", fromUid)
                        .start();
            } else {
                //非今天的走排行页面
                new DefaultUriRequest(mContext, "/pedometer/singleRank")
                        .putExtra("rankDate", dateTime)
                        .putExtra("pageIndex", pageIndex)
                        .putExtra("fromUid", fromUid)
                        .start();
            }

        } catch (JSONException e) {
        }
    }
}
