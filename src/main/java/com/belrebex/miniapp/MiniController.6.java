package com.belrebex.miniapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.minisinglesdk.api.model.ResultCardBean;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.model.MiniCardsBean;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.backlog.BacklogListActivity;
import com.belrebex.qoffice.biz.comment.activity.AddCommentActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.homepage.activity.HomePortalActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.qoffice.biz.trail.TrailService;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.router.model.MailAttachVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.router.service.VcService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniController extends BaseController {

    Activity mContext;

    WebView mWebview;

    @ActionAnnotation(isAsyn = false)
    @Override
    public void writeMail(final String callbackId, String params){
        List<String> tos = new ArrayList<>();
        List<String> ccs = new ArrayList<>();
        List<String> bccs = new ArrayList<>();
        String subject = "";
        String content = "";
        List<MailAttachVo> attachVos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONArray to = jsonObject.optJSONArray("to");
            if (to != null) {
                tos = CommonUtils.parseJson(to.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            JSONArray cc = jsonObject.optJSONArray("cc");
            if (cc != null) {
                ccs = CommonUtils.parseJson(cc.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            JSONArray bcc = jsonObject.optJSONArray("bcc");
            if (bcc != null) {
                bccs = CommonUtils.parseJson(bcc.toString(), new TypeToken<ArrayList<String>>() {

                });
            }
            subject = jsonObject.optString("subject");
            content = jsonObject.optString("content");
            JSONArray attachment = jsonObject.optJSONArray("attachment");
            if (attachment != null) {
                attachVos = CommonUtils.parseJson(attachment.toString(), new TypeToken<ArrayList<MailAttachVo>>() {

                });
            }
        } catch (Exception e) {
        }
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.writeMail(mContext, tos, ccs, bccs, subject, content, attachVos);
        }
    }

    /**
     * 日志打印
     */
    @ActionAnnotation(isAsyn = false)
    @Override
    public void log(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("content");
            String type = jsonObject.optString("type");
            switch (type) {
                case "e":
                    LogUtil.e("mini_app", msg);
                case "w":
                    LogUtil.w("mini_app", msg);
                case "d":
                    LogUtil.d("mini_app", msg);
                    break;
                default:
                    break;
            }
            LogUtil.i("mini_app", msg);
        } catch (Exception e) {
        }
    }

    /**
     * 上报日志到服务端
     */
    @ActionAnnotation(isAsyn = false)
    @Override
    public void logToServer(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String miniappId = jsonObject.optString("mid");
            String miniappEvent = jsonObject.optString("eid");
            String miniappGroup = jsonObject.optString("gid");

            final Event event = new Event("", miniappId, miniappEvent);
            event.setFourth(miniappGroup);
            DataClick.onEvent(event);
        } catch (Exception e) {

        }
    }

    /**
     * 获取文件信息
     */
    final FileInfo getFileInfo(String path) {
        FileInfo info = new FileInfo();
        File file = new File(path);
        info.setPath(path);
        info.setFileSize(file.length());
        info.setFileName(file.getName());
        info.setFileType(FileUtils.getExtensionName(path));
        info.setType(0);
        return info;
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void starttrail(final String callbackId, final String params) {
        if (mContext instanceof AppBaseActivity) {
            ((AppBaseActivity) mContext).setIsRequestPermission(true);
        }
        new RxPermissions(mContext).request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(granted -> {
                    if (mContext instanceof AppBaseActivity) {
                        ((AppBaseActivity) mContext).setIsRequestPermission(false);
                    }
                    if (granted) {
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            int duration = jsonObject.optInt("duration");
                            if (duration >= 0 && duration <= 8) {
                                SharePrefsManager.getInstance().putInt("trailclosetype", duration);
                                Intent intent = new Intent(mContext, TrailService.class);
                                intent.putExtra("from", "MiniController");
                                mContext.startService(intent);
                                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                            } else {
                                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("Invalid duration"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void stoptrail(final String callbackId, String params) {
        Intent intent = new Intent(mContext, TrailService.class);
        mContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                TrailService.LocalBinder binder = (TrailService.LocalBinder) service;
                TrailService trailService = binder.getService();
                trailService.stopTrail();
                mContext.unbindService(this);

                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("stop failed"));
            }
        }, Context.BIND_AUTO_CREATE);
    }

    @ActionAnnotation(isAsyn = true)
    public CallbackHandler<String> commenttool(final String callbackId, String shareParams) {
        CommentObject commentObject = Jsons.fromJson(shareParams, CommentObject.class);
        if (commentObject == null) {
            commentObject = new CommentObject();
            commentObject.setTextLimited(1000);
            commentObject.setFunctions(new ArrayList<>());
        }
        AddCommentActivity.startActivity(mContext, commentObject, 138);
        return data -> {
            ResponeUtil.shouldEscapes = false;
            ResponeUtil.callJsNew(mWebview, callbackId, data);
        };
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void showexceptiontip(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("msg");
            if (mContext instanceof MiniAppActivity) {
                ((MiniAppActivity) mContext).showError(msg);
            }
        } catch (Exception e) {
        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void openpending(final String callbackId, String params) {
        BacklogListActivity.startActivity(mContext, 1001);
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void opensearch(final String callbackId, String params) {
        int tab = 0;
        try {
            JSONObject jsonObject = new JSONObject(params);
            tab = jsonObject.optInt("tab");
        } catch (Exception e) {
            e.getMessage();
        }
        SearchActivity.startActivity(mContext, tab);
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void uploadimg(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String base64Code = jsonObject.optString("base64");
            if (!TextUtils.isEmpty(base64Code)) {
                byte[] decodedString = Base64.decode(base64Code, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                File file = FileUtils.newImageCacheFile(mContext);
                if (ImageUtils.writeBitmap(file.getPath(), bitmap, 100)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ServiceManager.getInstance().getFileManager().upload(file.getPath(), false,
                                    new DefaultCallback<String>(mContext) {
                                        @Override
                                        public void onException(int code, String s) {
                                            super.onException(code, s);
                                            if (mContext != null && mContext instanceof AppBaseActivity) {
                                                ((AppBaseActivity) mContext).hideProgressDialog();
                                            }
                                        }

                                        @Override
                                        public void onProgress(Object o, int progress) {
                                        }

                                        @Override
                                        protected void onDataSuccess(String s) {
                                            if (mContext != null && mContext instanceof AppBaseActivity) {
                                                ((AppBaseActivity) mContext).hideProgressDialog();
                                            }
                                            ResponeUtil.callJsNew(mWebview, callbackId, getSingleString(s));
                                        }
                                    });
                        }

                    });
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void shareimg(final String callbackId, String params) {
        ((AppBaseActivity) mContext).showProgressDialog("正在压缩图片");
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String base64Code = jsonObject.optString("base64");
                    if (!TextUtils.isEmpty(base64Code)) {
                        byte[] decodedString = Base64.decode(base64Code, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        File file = FileUtils.newImageCacheFile(mContext);
                        if (ImageUtils.writeBitmap(file.getPath(), bitmap, 100)) {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                    final ForwardMessageVo imageMessageVo = new ForwardMessageVo();
                                    PictureVo pictureVo = new PictureVo();
                                    pictureVo.setWidth(bitmap.getWidth());
                                    pictureVo.setHeight(bitmap.getHeight());
                                    pictureVo.setIsOrigin(true);
                                    pictureVo.setOriginPath(file.getAbsolutePath());
                                    imageMessageVo.setPicture(pictureVo);
                                    imageMessageVo.setType(2);
                                    SelectChatActivity.startActivity(mContext, imageMessageVo);

                                }
                            });
                        } else {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ((AppBaseActivity) mContext).hideProgressDialog();
                                    ToastUtil.show(mContext, "图片处理失败");
                                }
                            });

                        }
                    } else {
                        ((AppBaseActivity) mContext).hideProgressDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ((AppBaseActivity) mContext).hideProgressDialog();
                    ToastUtil.show(mContext, "图片处理失败");
                }
            }
        });
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void getpendingtasknum(final String callbackId, String params) {
        WorkManagerImp.getInstance().getBacklogNum().compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer num) {
                ResponeUtil.callJsNew(mWebview, callbackId, num);
            }

            @Override
            public void onError(Throwable throwable) {

                ResponeUtil.callAppJs(mWebview, 100, callbackId, "");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @ActionAnnotation(isAsyn = false)
    public void openvc(final String callbackId, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String DEVICE_CODE = jsonObject.optString("DEVICE_CODE");
            VcService service = Router.getService(VcService.class, "vc");
            if (service != null) {
                service.openMonitor(DEVICE_CODE, params);
            }
        } catch (Exception e) {

        }
    }

    @ActionAnnotation(isAsyn = false)
    @Override
    public void openportal(final String callbackId, String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                long portalId = jsonObject.getLong("portalId");
                String appName = jsonObject.getString("appName");
                String splash = null;
                try {
                    splash = jsonObject.getString("splash");
                } catch (Exception e) {
                }

                HomePortalActivity.startActivity(mContext, portalId, appName, splash);

            } catch (JSONException e) {

            }
        }
    }


    @ActionAnnotation(isAsyn = true)
    @Override
    public void sourceCheck(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                MiniCardsBean miniCardBean = Jsons.fromJson(params, MiniCardsBean.class);
                ArrayList<String> ids = miniCardBean.ids;
                ResultCardBean cardBean = new ResultCardBean();
                cardBean.mWebView=mWebview;
                cardBean.callbackId=callbackId;
                DownloadMiniCardHelper.questDownloadCards(mContext, ids,cardBean);
            }
        } catch (Exception e) {
        }

    }

    @ActionAnnotation(isAsyn = false)
    public void createTable(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String sql_CreateTable = "";
                String tableName = jsonObject.optString("tableName");
                JSONArray columnList = jsonObject.getJSONArray("columnList");
                StringBuilder build = new StringBuilder();
                build.append("CREATE TABLE IF NOT EXISTS " + "\"" + tableName + "\"" + " (");
              /*                                     double REAL  浮点值。
                                                    INTEGER  带符号的整型值。
                                                    TEXT  文本字符串，使用数据库编码（UTF-8，UTF-16BE or UTF-16LE）存储。
                                                    BLOB Blob 数据，完全根据输入存储*/
                if (columnList != null && columnList.length() > 0) {
                    int length = columnList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject opt = columnList.optJSONObject(i);
                        String column = opt.optString("column");
                        String type = opt.optString("type");
                        build.append("\"");
                        build.append(column);
                        build.append("\"");
                        build.append(" ");
                        build.append(type);
                        if (i == length - 1) {
                            build.append(");");
                        } else {
                            build.append(",");
                        }
                    }
                }

                sql_CreateTable = build.toString();
                DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(sql_CreateTable);
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }

    }


    public void createTable() {
        DbHelper.getInstance().getDaoMaster().getDatabase().execSQL("");
    }

    @ActionAnnotation(isAsyn = false)
    public void select(final String callbackId, String params) {
        try {

            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String condition = jsonObject.optString("condition");
                String query_sql = "SELECT * FROM ";
                query_sql += tableName;
                if (!TextUtils.isEmpty(condition)) {
                    query_sql += " " + condition;
                }

                Cursor cursor = DbHelper.getInstance().getDaoMaster().getDatabase().rawQuery(query_sql, null);
                if (null != cursor) {
                    List<Map<String, Object>> result = new ArrayList<>();
                    Map<String, Object> map;
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int columnCount = cursor.getColumnCount();
                        map = new HashMap<>();
                        for (int i = 0; i < columnCount; i++) {
                            String columnName = cursor.getColumnName(i);
                            if (columnName != null) {
                                int type = cursor.getType(i);
                                switch (type) {
                                    case Cursor.FIELD_TYPE_NULL:
                                        map.put(columnName, null);
                                        break;
                                    case Cursor.FIELD_TYPE_INTEGER:
                                        map.put(columnName, cursor.getLong(i));
                                        break;
                                    case Cursor.FIELD_TYPE_FLOAT:
                                        map.put(columnName, cursor.getDouble(i));
                                        break;
                                    case Cursor.FIELD_TYPE_STRING:
                                        map.put(columnName, cursor.getString(i));
                                        break;
                                    case Cursor.FIELD_TYPE_BLOB:
                                        map.put(columnName, cursor.getBlob(i).toString());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        result.add(map);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    cursor.close();
                    //回调给js端的是一个json数组
                    ResponeUtil.callJsNew(mWebview, callbackId, Jsons.toJson(result));

                }
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }


    @ActionAnnotation(isAsyn = false)
    public void update(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String condition = jsonObject.optString("condition");
                StringBuilder build = new StringBuilder();
                build.append("UPDATE ");
                build.append(tableName);
                if (!TextUtils.isEmpty(condition)) {
                    build.append(" " + condition);
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString());
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                }
            }
        } catch (Exception e) {

            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));

        }

    }


    @ActionAnnotation(isAsyn = false)
    public void insert(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                JSONArray listData = jsonObject.optJSONArray("list");
                if (listData == null) {
                    return;
                }
                int length = listData.length();
                if (length <= 0) {
                    return;
                }
                for (int position = 0; position < length; position++) {
                    String sql_Key = "";
                    String sql_Value = "";
                    List<Object> bindArgs = new ArrayList<>();
                    StringBuilder build = new StringBuilder();
                    build.append("INSERT INTO ");
                    build.append(tableName);
                    JSONObject data = listData.optJSONObject(position);
                    Iterator<String> itr = data.keys();
                    while (itr.hasNext()) {
                        //遍历json对象的key
                        String key = itr.next();
                        //处理为sql语句中的key格式
                        sql_Key += key + ",";
                        String value = data.optString(key);
                        //value作为绑定参数传入,不直接拼进sql语句
                        sql_Value += "?,";
                        bindArgs.add(value);
                    }
                    //剔除最后的一个","号
                    if (sql_Key.endsWith(",")) {
                        sql_Key = sql_Key.substring(0, sql_Key.length() - 1);
                    }
                    if (sql_Value.endsWith(",")) {
                        sql_Value = sql_Value.substring(0, sql_Value.length() - 1);
                    }
                    build.append("(");
                    build.append(sql_Key);
                    build.append(")");
                    build.append(" VALUES ");
                    build.append("(");
                    build.append(sql_Value);
                    build.append(")");
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString(), bindArgs.toArray());
                }
                ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }

    @ActionAnnotation(isAsyn = false)
    public void delete(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                StringBuilder build = new StringBuilder();
                JSONObject jsonObject = new JSONObject(params);
                String tableName = jsonObject.optString("tableName");
                String where = jsonObject.optString("where");
                //DELETE FROM table WHERE where
                build.append("DELETE FROM ");
                build.append(tableName);
                if (!TextUtils.isEmpty(where)) {
                    build.append(" WHERE ");
                    build.append(where);
                    DbHelper.getInstance().getDaoMaster().getDatabase().execSQL(build.toString());
                    ResponeUtil.callJsNew(mWebview, callbackId, getSingleString("success"));
                }
            }
        } catch (Exception e) {
            ResponeUtil.callAppJs(mWebview, -1, callbackId, getSingleString(e.getMessage()));
        }
    }

    @ActionAnnotation(isAsyn = true)
    @Override
    public void sourcecheckpreview(final String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                MiniCardsBean cardsBean = Jsons.fromJson(params, MiniCardsBean.class);
                ResultCardBean cardBean = new ResultCardBean();
                cardBean.mWebView=mWebview;
                cardBean.callbackId=callbackId;
                DownloadMiniCardHelper.questExperienceloadCards(mContext, cardsBean.id,cardBean);

            }
        } catch (Exception e) {
        }
    }
}
