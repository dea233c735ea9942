package com.belrebex.miniapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.timepicker.DateAndCustomDialog;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.jsbridge.model.BaseInfo;
import com.belrebex.core.common.jsbridge.model.BranchSchema;
import com.belrebex.core.common.jsbridge.model.LoginUserInfo;
import com.belrebex.core.common.jsbridge.model.OrgInfo;
import com.belrebex.core.common.jsbridge.model.TextParentVo;
import com.belrebex.core.common.jsbridge.model.UserSchema;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.core.widget.dialog.PickerDialog;
import com.belrebex.core.widget.dialog.SelectDialog;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.camera.CameraMarkUtils;
import com.belrebex.qoffice.biz.camera.model.WaterInfo;
import com.belrebex.qoffice.biz.contacts.SelectDepartActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.sign.AutoSignManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.Constants;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class MiniController extends BaseController {

    Activity mContext;
    WebView mWebview;
    private MiniWebviewFragment mFragment;

    /**
     * 选择人员
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<UserVo>> selectmembers(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);

                int selectMeType = jsonObject.optInt("selectMeType");
                long orgId = jsonObject.optLong("orgid");
                String orgName = jsonObject.optString("orgName");
                int selectCount = jsonObject.optInt("count");
                String beforeSelect = jsonObject.optString("selected");
                int userType = jsonObject.optInt("type");
                JSONArray array = jsonObject.optJSONArray("department");
                final ArrayList<Long> departmentList = new ArrayList<Long>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        departmentList.add(array.optLong(i));
                    }
                }

                int excludedType = jsonObject.optInt("excludedtype");
                long zbUid = jsonObject.optLong("zbUid");
                long zbId = jsonObject.optLong("zbId");
                int selectTypeFlag = 1;
                if (excludedType != 0) {
                    if ((excludedType & 1) == 1) {
                        selectTypeFlag |= 16;
                    }
                    if ((excludedType & 2) == 2) {
                        selectTypeFlag |= 8;
                    }
                    if ((excludedType & 4) == 4) {
                        selectTypeFlag |= 2;
                    }
                    if ((excludedType & 8) == 8) {
                        selectTypeFlag |= 4;
                    }
                    if ((excludedType & 16) == 16) {
                        selectTypeFlag |= 32;
                    }
                    if ((excludedType & 32) == 32) {
                        selectTypeFlag |= 64;
                    }
                    if ((excludedType & 256) == 256) {
                        selectTypeFlag |= 256;
                    }
                }

                boolean isOk = false;
                if (!TextUtils.isEmpty(beforeSelect) && selectCount != 1) {
                    ArrayList<UserVo> list = CommonUtils.parseJson(beforeSelect, new TypeToken<ArrayList<UserVo>>() {
                    });
                    if (list != null && list.size() > 0) {
                        if ((excludedType & 1) == 1) {//如果是排除共享，下面的人均为登录用户
                            for (UserVo user : list) {
                                user.isLogin = true;
                            }
                        }
                        SelectReceiverActivity.startOrgBranchActivityForResult(mContext, orgId, orgName, departmentList, selectTypeFlag, selectCount, selectMeType, userType, list, 116, zbUid, zbId);
                        isOk = true;
                    }
                }

                if (!isOk) {
                    SelectPersonActivity.startOrgBranchActivityForResult(mContext, orgId, orgName, departmentList, selectTypeFlag, selectCount, selectMeType, userType, null, 116, zbUid, zbId);
                }


            } catch (Exception e) {
            }
        }

        return new CallbackHandler<List<UserVo>>() {
            @Override
            public void onCallback(List<UserVo> userVos) {
                if (userVos != null && userVos.size() > 0) {
                    if (userVos.size() <= 100) {
                        for (UserVo userVo : userVos) {
                            if (TextUtils.isEmpty(userVo.departName) && userVo.departmentId > 0) {
                                BranchVo branchVo = DatabaseManager.getInstance().getContactManager().getDepartment(userVo.orgId, userVo.departmentId);
                                if (branchVo != null) {
                                    userVo.departName = branchVo.name;
                                }
                            }
                        }
                    }
                    List<UserSchema> list = new ArrayList<UserSchema>();
                    for (UserVo userVo : userVos) {
                        UserSchema schema = new UserSchema("" + userVo.uid, userVo.name, userVo.mobile, userVo.email, userVo.virtualCellPhone, userVo.virtualCode, "" + userVo.orgId, userVo.orgName, userVo.isLogin, userVo.departmentId, userVo.departName);
                        list.add(schema);
                    }
                    ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(list));
                } else {
                    ResponeUtil.callJsNew(mWebview, pageId, "[]");
                }
            }
        };
    }

    /**
     * 选择部门
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<List<BranchVo>> selectdepartments(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);

                long orgId = jsonObject.optLong("orgid");
                int selectCount = jsonObject.optInt("count");
                String beforeSelect = jsonObject.optString("selected");
                JSONArray array = jsonObject.optJSONArray("department");
                final ArrayList<Long> departmentList = new ArrayList<Long>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        departmentList.add(array.optLong(i));
                    }
                }

                ArrayList<BranchVo> selectList = null;
                if (!TextUtils.isEmpty(beforeSelect)) {
                    selectList = Jsons.fromJson(beforeSelect, new TypeToken<ArrayList<BranchVo>>() {
                    }.getType());
                }

                ArrayList<IBranchVo> selectdepartlists = null;
                if (selectList != null) {

                    selectdepartlists = new ArrayList<>();

                    for (BranchVo branchVo : selectList) {

                        selectdepartlists.add(branchVo);
                    }
                }

                if (CollectionsUtil.isNotEmpty(departmentList)) {
                    if (CollectionsUtil.isNotEmpty(selectList)) {
                        SelectDepartActivity.startActivity(mContext, orgId, departmentList, selectdepartlists, selectCount, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, departmentList, false, selectCount, 119);
                    }
                } else {
                    if (CollectionsUtil.isNotEmpty(selectList)) {
                        SelectDepartActivity.startActivity(mContext, orgId, selectdepartlists, selectCount, 119);
                    } else {
                        SelectDepartActivity.startActivity(mContext, orgId, selectCount, 119);
                    }
                }

            } catch (Exception e) {
            }
        }

        return new CallbackHandler<List<BranchVo>>() {
            @Override
            public void onCallback(List<BranchVo> branchList) {
                if (branchList != null && branchList.size() > 0) {

                    List<BranchSchema> list = new ArrayList<>();
                    for (BranchVo branchVo : branchList) {
                        BranchSchema schema = new BranchSchema("" + branchVo.orgId, "" + branchVo.departmentId, branchVo.name, "" + branchVo.parentId);
                        list.add(schema);
                    }
                    ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(list));
                } else {
                    ResponeUtil.callJsNew(mWebview, pageId, "[]");
                }
            }
        };
    }

    /**
     * 日期控件
     */
    @ActionAnnotation(isAsyn = true)
    public void selectdate(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int type = jsonObject.optInt("type"); //选择类型
                long defaultValue = jsonObject.optLong("defaultValue");  //默认时间

                String mainColor = jsonObject.optString("mainColor");

                Calendar calendar = Calendar.getInstance();
                if (defaultValue > 0) {
                    calendar.setTimeInMillis(defaultValue);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }

                if (type == 2) {
                    JSONArray jsa = jsonObject.optJSONArray("customData");
                    List<String> beanDataList = CommonUtils.parseJson(jsa.toString(), new TypeToken<ArrayList<String>>() {
                    });
                    String defaultCustomValue = jsonObject.optString("defaultCustomValue");
                    DateAndCustomDialog dialog = new DateAndCustomDialog(mContext, calendar, beanDataList, defaultCustomValue, (date, customData) -> {
                        String timeString = TimeUtils.formateTimeYY_MM_DD(date);
                        ResponeUtil.callJsNew(mWebview, pageId, getSingleString(timeString + " " + customData));
                    });
                    dialog.show();
                    dialog.setMainColor(mainColor);
                } else {
                    String format = jsonObject.optString("format");
                    TimePickerDialog dialog = new TimePickerDialog(mContext, format, new TimePickerDialog.OnTimeMillSelectedListener() {
                        @Override
                        public void onTimeMillSelected(String timeMillString) {
                            // 回调给js
                            ResponeUtil.callJsNew(mWebview, pageId, getSingleString(timeMillString));
                        }
                    }, calendar);
                    dialog.setStyle(1);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * 选择器控件
     */
    @ActionAnnotation(isAsyn = true)
    public void picker(final String pageId, final String params) {

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int type = jsonObject.optInt("type"); //选择类型
                String title = jsonObject.optString("title");  //标题
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                String defaultValue = jsonObject.optString("defaultValue");  //默认值
                String mainColor = jsonObject.optString("mainColor");

                final Gson gson = new Gson();
                Type listType = new TypeToken<List<TextParentVo>>() {
                }.getType();
                final List<TextParentVo> dataList = gson.fromJson(jsonArray.toString(), listType);
                List<String> textList = new ArrayList<>();
                String defaultText = null;
                for (int i = 0; i < dataList.size(); i++) {
                    TextParentVo vo = dataList.get(i);
                    textList.add(vo.getText());
                    if (!TextUtils.isEmpty(defaultValue) && defaultValue.equals(vo.getValue())) {
                        defaultText = vo.getText();
                    }
                }
                if (type == 0) {
                    final List<String> finalTextList = textList;
                    PickerDialog dialog = new PickerDialog(mContext, finalTextList, new PickerDialog.OnStrSelected() {
                        @Override
                        public void OnStrSelected(String selectedString) {
                            if (selectedString != null) {
                                int selectIndex = finalTextList.indexOf(selectedString);
                                TextParentVo vo = dataList.get(selectIndex);
                                ResponeUtil.callJsNew(mWebview, pageId, CommonUtils.toJson(vo));
                            }
                        }
                    });
                    dialog.setTitle(title);
                    dialog.show();
                    dialog.setMainColor(mainColor);
                    if (!TextUtils.isEmpty(defaultText)) {
                        dialog.setSelected(defaultText);
                    }
                } else {
                    List<String> selectText = new ArrayList<>();
                    if (!TextUtils.isEmpty(defaultText)) {
                        selectText.add(defaultText);
                    }
                    final List<String> finalTextList1 = textList;
                    SelectDialog dialog = new SelectDialog(mContext, title, finalTextList1, selectText, 0, new SelectDialog.OnSelected() {
                        @Override
                        public void OnSelected(List<String> selectedString) {
                            if (CollectionsUtil.isNotEmpty(selectedString)) {
                                int selectIndex = finalTextList1.indexOf(selectedString.get(0));
                                TextParentVo vo = dataList.get(selectIndex);
                                ResponeUtil.callJsNew(mWebview, pageId, CommonUtils.toJson(vo));
                            }
                        }
                    });
                    dialog.show();
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * 获取token
     */
    @ActionAnnotation(isAsyn = false)
    public String getToken(final String pageId, final String params) {
        int miniId = 0;
        if (mContext instanceof MiniAppActivity) {
            MiniAppActivity activity = (MiniAppActivity) mContext;
            miniId = activity.getAppId();
        } else {
            if (mFragment instanceof MainMiniFragment) {
                miniId = 20000;
            } else {
                miniId = mFragment.getAppId();
            }
        }

        String token = AccountManager.getInstance().getJsonToken(miniId + "", Constants.APP_TYPE, 0, AccountManager.getInstance().getCurrentOrgId(), null);
        StringBuilder result = new StringBuilder();
        result.append("\"").append(token).append("\"");
        return result.toString();
    }


    @ActionAnnotation(isAsyn = false)
    public void calljs(final String pageId, final String params) {
        ResponeUtil.callParentJs(mWebview, pageId, params);
    }

    private int getAppId() {
        int miniId = 0;
        if (mContext instanceof MiniAppActivity) {
            MiniAppActivity activity = (MiniAppActivity) mContext;
            miniId = activity.getAppId();
        } else {
            if (mFragment instanceof MainMiniFragment) {
                miniId = 20000;
            } else {
                miniId = mFragment.getAppId();
            }
        }
        return miniId;
    }


    /**
     * 获取组织列表
     */
    @ActionAnnotation(isAsyn = false)
    public String getorglist(final String pageId, final String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
        } catch (Exception e) {

        }
        String json = "";
        // 组装数据
        try {
            List<OrgAndBranchVO> orgBranchVos = ServiceManager.getInstance().getContactManager().getOrgStruct();
            List<Map<String, Object>> resultData = new ArrayList<>();
            List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.valueOf(AccountManager.getInstance().getUserId()));
            Map<Long, UserVo> userVoMap = new HashMap<>();
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    userVoMap.put(vo.orgId, vo);
                }
            }
            // 按组织填充部门和用户名
            if (orgBranchVos != null && orgBranchVos.size() > 0) {
                for (OrgAndBranchVO vo : orgBranchVos) {
                    if (vo.organizationVo != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orgId", String.valueOf(vo.organizationVo.getId()));
                        map.put("orgName", URLEncoder.encode(vo.organizationVo.getName(), "UTF-8"));
                        if (vo.branchVos != null && vo.branchVos.size() > 0) {
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            for (IBranchVo branchVo : vo.branchVos) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("id", branchVo.getDepartmentId());
                                map1.put("name", branchVo.getName());
                                mapList.add(map1);
                            }
                            map.put("departments", mapList);
                        } else {
                            map.put("deptName", "");
                        }

                        UserVo userVo = userVoMap.get(vo.organizationVo.getId());
                        if (userVo != null) {
                            map.put("userName", URLEncoder.encode(userVo.name, "UTF-8"));
                        }
                        resultData.add(map);
                    }
                }
            }
            if (resultData.size() > 0) {
                json = CommonUtils.toJson(resultData);
            } else {
                json = getSingleString(json);
            }

            return json;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 拍照并上传
     */
    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<Void> photo2(final String pageId, final String input) {

        Uri uri = null;
        if (!TextUtils.isEmpty(input)) {
            try {
                WaterInfo data = Jsons.fromJson(input, WaterInfo.class);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    uri = CameraMarkUtils.openCaptureWithWater(mContext, data, FileUtil.newCameraPath(), 135);
                }
            } catch (Exception e) {
            }
        }

        if (uri == null) {
            File cameraFile = FileUtils.newImageCacheFile(mContext);
            uri = CameraUtils.openCapture(mContext, cameraFile.getPath(), 135);
        }

        final Uri finalUri = uri;
        return new CallbackHandler<Void>() {
            @Override
            public void onCallback(Void param) {
                if (finalUri != null) {
                    if (mContext != null && mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).showProgressDialog("正在上传...");
                    }
                    AsyncTask.start(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtils.saveToDb(ApplicationContext.getInstance(), finalUri.getPath());
                            final PictureVo picture = PictureUtil.compressAndRotateToBitmapThumbFile(mContext, finalUri);
                            if (picture != null) {
                                Handlers.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ServiceManager.getInstance().getFileManager().upload(picture.getPath(), false, new DefaultCallback<String>(mContext) {
                                            @Override
                                            protected void onDataSuccess(String s) {
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                                Map<String, String> map = new TreeMap<String, String>();
                                                map.put("url", s);
                                                ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(map));
                                            }

                                            @Override
                                            public void onException(int errorCode, String errorMsg) {
                                                super.onException(errorCode, errorMsg);
                                                if (mContext != null && mContext instanceof AppBaseActivity) {
                                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                                }
                                            }

                                            @Override
                                            public void onProgress(Object tag, int progress) {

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


    @ActionAnnotation(isAsyn = false)
    public void openwifisettings(final String pageId, final String params) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void checkMalware(final String pageId, final String params) {

        String sign = AutoSignManager.getInstance().checkChecat();
        ResponeUtil.callJsNew(mWebview, pageId, sign);
    }

    @ActionAnnotation(isAsyn = false)
    public void getLoginUserInfo(final String pageId, final String params) {
        checkLogin(new com.belrebex.base.core.Callback() {
            @Override
            public void call() {
                LoginUserInfo info = new LoginUserInfo();
                AccountManager accountManager = AccountManager.getInstance();
                info.setMobile(accountManager.getPhone());
                info.setName(accountManager.getName());
                info.setUid(accountManager.getUserId());
                ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
            }
        });

    }

    private void checkLogin(final com.belrebex.base.core.Callback callback) {
        if (AccountManager.getInstance().isLogin()) {
            callback.call();
        } else {
            LoginActivity.startActivity(mContext, () -> callback.call());
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void getCurrentOrgInfo(final String pageId, final String params) {
        OrgInfo info = new OrgInfo();
        AccountManager accountManager = AccountManager.getInstance();
        info.setOrgId(accountManager.getCurrentOrgId() + "");
        info.setOrgName(accountManager.getCurrentOrgName());
        ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
    }

    @ActionAnnotation(isAsyn = false)
    public void getBaseInfo(final String pageId, final String params) {
        BaseInfo info = new BaseInfo();
        AccountManager accountManager = AccountManager.getInstance();
        info.setMobile(accountManager.getPhone());
        info.setOrgId(accountManager.getCurrentOrgId() + "");
        info.setOrgName(accountManager.getCurrentOrgName());
        info.setUserId(accountManager.getUserId());
        long serverTime = AccountManager.getInstance().getNowTime();
        info.setTimeStamp(String.valueOf(serverTime));
        info.setToken(accountManager.getHttpToken(serverTime));
        info.setUsername(accountManager.getName());
        info.setAppversion("Android_1.3.8");
        ResponeUtil.callJsNew(mWebview, pageId, Jsons.toJson(info));
    }

    @ActionAnnotation(isAsyn = false)
    public void goBack(final String pageId, final String params) {
        BaseMiniWebviewFragment currentFragment;
        Stack<BaseMiniWebviewFragment> currentStack = MiniStackManager.mCurrentStack;
        if (!CollectionsUtil.isEmpty(currentStack)) {
            currentFragment = currentStack.peek();
            currentFragment.goBack();
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void callparentjs(final String pageId, final String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String pageId2 = jsonObject.optString("callbackId");
            Object params2 = jsonObject.get("data");

            if (MiniStackManager.mCurrentStack.size() > 1) {
                final BaseMiniWebviewFragment fragment = MiniStackManager.mCurrentStack.get(MiniStackManager.mCurrentStack.size() - 2);
                if (fragment != null) {
                    Handlers.postMain(() -> ResponeUtil.callJsOnEvent(fragment.getProxyWebview(), 200, pageId2, params2));
                }
            }
        } catch (Exception e) {
        }
    }


}
