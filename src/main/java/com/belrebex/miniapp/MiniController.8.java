package com.belrebex.miniapp;
import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import androidx.annotation.RequiresApi;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.bluetooth.BlueToothManager;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleJsResultInfo;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.callback.CharacterListerImp;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.miniapp.model.PreViewCardBean;
import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ActionAnnotation;
import com.belrebex.minisinglesdk.coreinterface.BaseController;
import com.belrebex.minisinglesdk.coreinterface.CallbackHandler;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.im.MessageBoxBaasActivity;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.search.VoiceSearchActivity;
import com.belrebex.qoffice.biz.setting.SettingActivity;
import com.belrebex.qoffice.biz.setting.activity.FeedbackActivity;
import com.belrebex.qoffice.biz.setting.activity.SafeSettingActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.file.model.FileInfo;
import com.belrebex.router.model.MyHostInfoVo;
import com.belrebex.uban.Constants;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public class MiniController extends BaseController {

    Activity mContext;
    WebView mWebview;


    /**
     * 建立蓝牙低功耗连接, 结果通过返回的回调通知
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> createBLEConnection(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.createBLEConnection ( (FragmentActivity) mContext, bean.deviceId );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 断开蓝牙低功耗连接, 未传参数时以空设备id断开
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> closeBLEConnection(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.closeBLEConnection ( (FragmentActivity) mContext, bean.deviceId );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( Boolean.valueOf ( true ) ) );
            } else {
                BlueToothManager.closeBLEConnection ( (FragmentActivity) mContext, "" );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( Boolean.valueOf ( true ) ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 获取蓝牙设备的服务列表
     */
    @ActionAnnotation ( isAsyn = false )
    @RequiresApi ( api = 21 )
    public void getBLEDeviceServices(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                ArrayList<DeviceServiceBean> services = BlueToothManager.getBLEDeviceServices ( (FragmentActivity) mContext,
                        bean.deviceId );
                HashMap dataMap = new HashMap<> ();
                dataMap.put ( "services", services );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( (Object) dataMap ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
    }

    /**
     * 获取蓝牙设备某个服务的特征值列表
     */
    @ActionAnnotation ( isAsyn = false )
    @RequiresApi ( api = 18 )
    public void getBLEDeviceCharacteristics(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                ArrayList<ServiceCharacteristcsBean> characteristics = BlueToothManager.getBLEDeviceCharacteristics ( (FragmentActivity) mContext,
                        bean.deviceId, bean.serviceId );
                HashMap dataMap = new HashMap<> ();
                dataMap.put ( "characteristics", characteristics );
                Log.e ( "ble", "characteristics=" + Jsons.toJson ( (Object) dataMap ) );
                ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( (Object) dataMap ) );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
    }

    /**
     * 读取蓝牙特征值
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> readBLECharacteristicValue(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.readBLECharacteristicValue ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicRead(CharacteristicResultBean result, Object o) {
                        super.onCharacteristicRead ( result, o );
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( result ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 写入蓝牙特征值
     */
    @ActionAnnotation ( isAsyn = true )
    @RequiresApi ( api = 18 )
    public CallbackHandler<BleJsResultInfo<String>> writeBLECharacteristicValue(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.writeBLECharacteristicValue ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicWrite(boolean success, Object o) {
                        super.onCharacteristicWrite ( success, o );
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId,
                                Jsons.toJson ( Boolean.valueOf ( success ) ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 监听蓝牙特征值变化, 变化时同时触发 onBLECharacteristicValueChange 事件
     */
    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> notifyBLECharacteristicValueChange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.notifyBLECharacteristicValueChange ( (FragmentActivity) mContext, bean,
                        new CharacterListerImp () {
                    @Override
                    public void onCharacteristicChanged(CharacteristicResultBean result, Object o) {
                        super.onCharacteristicChanged ( result, o );
                        ResponeUtil.callJsOnEvent ( mWebview, 200, "onBLECharacteristicValueChange",
                                Jsons.toJson ( result ) );
                        ResponeUtil.callAppJs ( mWebview, 200, callbackId, Jsons.toJson ( result ) );
                    }
                } );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10007, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> onblecharacteristicvaluechange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.onblecharacteristicvaluechange ( (FragmentActivity) mContext, bean );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<BleJsResultInfo<String>> onbleconnectionstatechange(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                BleCallBackBean bean = Jsons.fromJson ( params, BleCallBackBean.class );
                BlueToothManager.onbleconnectionstatechange ( (FragmentActivity) mContext, bean.deviceId, bean.connected );
            }
        } catch (Exception e) {
            e.printStackTrace ();
            ResponeUtil.callAppJs ( mWebview, 10008, callbackId, "{}" );
        }
        return info -> ResponeUtil.callAppJs ( mWebview, info.code, callbackId, Jsons.toJson ( info.data ) );
    }

    /**
     * 返回文件服务地址(去掉结尾的 /)和端口
     */
    @ActionAnnotation ( isAsyn = false )
    public void getappconfig(String callbackId, String params) {
        MyHostInfoVo hostInfo = new MyHostInfoVo ();
        hostInfo.url_host = Constants.URL_FILE;
        hostInfo.allot_port = Constants.ALLOT_PORT;
        if (!TextUtils.isEmpty ( hostInfo.url_host ) && hostInfo.url_host.endsWith ( "/" )) {
            hostInfo.url_host = hostInfo.url_host.substring ( 0, hostInfo.url_host.length () - 1 );
        }
        ResponeUtil.callJsNew ( mWebview, callbackId, Jsons.toJson ( hostInfo ) );
    }

    /**
     * 预览卡片
     */
    @ActionAnnotation ( isAsyn = true )
    public void previewcard(String callbackId, String params) {
        try {
            if (!TextUtils.isEmpty ( params )) {
                PreViewCardBean bean = Jsons.fromJson ( params, PreViewCardBean.class );
                SmallAppInfo info = new SmallAppInfo ();
                info.setAppId ( bean.cardId );
                info.versionId = bean.versionId;
                SmallAppInfo.ConfigBean config = new SmallAppInfo.ConfigBean ();
                config.setComponentSymbol ( bean.componentSymbol );
                info.setConfig ( config );
                AppCommonUtils.startMiniAppCard ( mContext, info );
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上传文件
     *     url  请求url
     *     headers map
     *     filePath 要上传的文件地址
     *     name 文件名
     *     data  Map 请求的附加数据
     */
    @ActionAnnotation ( isAsyn = false )
    public void uploadFile(String callbackId, String params) {
        try {
            JSONObject obj = new JSONObject ( params );
            Map<String, String> header = new HashMap<> ();
            Map<String, String> data = new HashMap<> ();
            String url = obj.optString ( "url" );
            String filePath = obj.optString ( "filePath" );
            String fileName = obj.optString ( "name" );
            // data 非必要 可以没有
            JSONObject object = obj.optJSONObject ( "data" );
            if (object != null) {
                data = Jsons.fromJson ( object.toString (), new TypeToken<Map<String, String>> () {
                }.getType () );
            }
            // header 获取传递上来的头信息
            JSONObject headerObject = obj.optJSONObject ( "headers" );
            if (headerObject != null) {
                header = Jsons.fromJson ( headerObject.toString (), new TypeToken<Map<String, String>> () {}.getType() );
            }

            uploadSingleFile ( callbackId, url, header, data, filePath, fileName );
        } catch (Exception e) {
        }
    }


    private void uploadSingleFile(String id, String url, Map<String, String> headers, Map<String, String> data,
                               String filePath, String fileName) {
        final FileInfo fileInfo = new FileInfo ();
        File file = new File ( filePath );
        fileInfo.setPath ( filePath );
        fileInfo.setFileSize ( file.length () );
        fileInfo.setFileName ( file.getName () );
        fileInfo.setFileType ( com.belrebex.minisinglesdk.utils.FileUtils.getExtensionName ( filePath ) );
        fileInfo.setType ( 0 );

        ServiceManager.getInstance ().getFileManager ().uploadUrlFile ( headers, data, fileName, url, filePath, new ApiCallback<Response> () {
            @Override
            public void onDataReceived(Response response) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed ()) {
                    return;
                }
                if (response != null) {
                    String bodystr = null;
                    if (response.code ()==HttpURLConnection.HTTP_OK || response.code ()==HttpURLConnection.HTTP_BAD_REQUEST || response.code ()==HttpURLConnection.HTTP_UNAUTHORIZED || response.code ()==HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        ResponseBody body = response.body ();
                        try {
                            bodystr = new String ( body.bytes (), "utf-8" );
                        } catch (IOException e) {
                        }
                        if (BuildConfig.DEBUG) {
                            LogUtils.log ( bodystr );
                        }
                    }
                    if (TextUtils.isEmpty ( bodystr )) {
                        bodystr = "上传失败";
                    }
                    fileInfo.setData ( bodystr );
                    ResponeUtil.callAppJs ( mWebview, response.code (), id, fileInfo );
                } else {
                    fileInfo.setData ( "上传失败" );
                    ResponeUtil.callAppJs ( mWebview, -1, id, fileInfo );
                }
            }

            @Override
            public void onException(int i, String s) {
                if (mContext == null) {
                    return;
                }
                if (mContext.isDestroyed ()) {
                    return;
                }
                fileInfo.setData ( s );
                ResponeUtil.callAppJs ( mWebview, i, id, fileInfo );
            }

            @Override
            public void onProgress(Object o, int i) {

            }
        } );
    }

    /**
     * 打开卡片
     */
    @ActionAnnotation ( isAsyn = false )
    public void openCard(String id, String params) {
        try {
            JSONObject obj = new JSONObject ( params );
            int appId = obj.optInt ( "appId" );
            if (appId == 0) {
                appId = obj.optInt ( "appId" );
            }

            SmallAppEntity smallAppById = DatabaseManager.getInstance ()
                    .getDbSmallAppManager ().getSmallAppById(appId);
            if (smallAppById != null) {
                SmallAppInfo info = FunctionMapper.INSTANCE.dbToVo (smallAppById);
                AppCommonUtils.startMiniAppCard (mContext,info );
            } else {
                com.belrebex.minisinglesdk.utils.ToastUtil.show(mContext, "卡片不存在或暂无权限");
            }

        } catch (Exception e) {
        }
    }


    private void upLoadAllFile(String callbackId, String url, Map<String, String> headers, String[] filePaths, String partName) {
        MiniAppUtils.uploadAllFile ( headers, url,
                filePaths, null, partName,
                new com.belrebex.minisinglesdk.coreinterface.ApiCallback<List<FileInfo>> () {

                    @Override
                    public void onDataReceived(List<FileInfo> infos) {
                        if (mContext instanceof AppBaseActivity) {
                            if (!((AppBaseActivity) mContext).isFinished ()) {
                                ((AppBaseActivity) mContext).hideProgressDialog ();
                            }
                        }
                        ResponeUtil.callMiniJsNew ( mWebview, callbackId, infos );
                    }

                    @Override
                    public void onProgress(Object o, int i) {

                    }

                    @Override
                    public void onException(int i, String s) {
                        if (mContext instanceof AppBaseActivity) {
                            if (!((AppBaseActivity) mContext).isFinished ()) {
                                ((AppBaseActivity) mContext).hideProgressDialog ();
                            }
                        }
                        ResponeUtil.callAppJs ( mWebview, i, callbackId, s );
                    }
                } );

    }

    /**
     * 无返回参数 跳转到settings页面
     */
    @ActionAnnotation ( isAsyn = false )
    public void opensetting(String id, String params) {
        SettingActivity.startActivity ( mContext);
    }

    /**
     * 无返回参数 跳转到安全设置页面
     */
    @ActionAnnotation ( isAsyn = false )
    public void opensafesetting(String id, String params) {
        SafeSettingActivity.start ( mContext );
    }
    /**
     * 无返回参数 跳转到意见反馈
     */
    @ActionAnnotation ( isAsyn = false )
    public void openfeedback(String id, String params) {
        int appId = 10007;
        try {
            JSONObject obj = new JSONObject ( params );
            appId = obj.optInt ( "appId" );
        } catch (Exception e) {
        }
        AppCommonUtils.startApp ( mContext, appId);
    }

    /**
     * 无返回参数 跳转到意见反馈
     */
    @ActionAnnotation ( isAsyn = false )
    public void feedback(String id, String params) {
        FeedbackActivity.startActivity( mContext);
    }
    /**
     * 无返回参数 跳转到消息盒子
     */
    @ActionAnnotation ( isAsyn = false )
    public void openmessagebox(String id, String params) {
        MessageBoxBaasActivity.startActivity ( mContext );
    }

    @ActionAnnotation ( isAsyn = false )
    public void islogin(String id, String params) {
        Map dataMap = new HashMap();
        dataMap.put ( "isLogin", AccountManager.getInstance().isLogin());
        com.belrebex.core.common.jsbridge.ResponeUtil.callJsNew ( mWebview, id, CommonUtils.toJson ( dataMap ) );
    }

    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<PositionVo> selectaddress(String id, String params) {
        PositionSendActivity.startActivityForResult ( mContext, 151 );
        return positionVo -> {
            if (positionVo != null) {
                ResponeUtil.callMiniJsNew ( mWebview, id, CommonUtils.toJsonExpose ( positionVo ) );
            } else {
                ResponeUtil.callMiniJsNew ( mWebview, id, "[]" );
            }
        };
    }

    /**
     * 检查是否获取定位权限
     */
    @ActionAnnotation ( isAsyn = false )
    public void checkifhaslocationauthority(String id, String params) {

        Map dataMap = new HashMap();
        dataMap.put ( "LocationServicesEnabled", CommonUtils.hasPermission( Manifest.permission.ACCESS_COARSE_LOCATION )
                && CommonUtils.hasPermission(  Manifest.permission.ACCESS_FINE_LOCATION ) );

        ResponeUtil.callJsNew ( mWebview, id, CommonUtils.toJson ( dataMap ) );

    }



    /**
     * 录制视频
     */
    @ActionAnnotation ( isAsyn = true )
    public CallbackHandler<VedioVo> recordvideo(String id, String params) {

        int time = 0;
        try {
            JSONObject obj = new JSONObject ( params );
            time = obj.optInt ( "time" );
        } catch (Exception e) {
        }

        VedioActivity.startFrontActivity ( mContext, time, 152, new com.belrebex.base.core.Callback () {
            @Override
            public void call() {
                Map<String, String> error = new HashMap<> ();
                error.put ( "code", "404" );
                error.put ( "message", "用户取消录制" );
                ResponeUtil.callJsNew ( mWebview, id, Jsons.toJson ( error ) );
            }
        } );

        return vedioVo -> {
            if (vedioVo != null) {
                ResponeUtil.callMiniJsNew ( mWebview, id, CommonUtils.toJsonExpose ( vedioVo ) );
            } else {
                ResponeUtil.callMiniJsNew ( mWebview, id, "[]" );
            }
        };

    }

    /**
     * 打开语音搜索
     */
    @ActionAnnotation ( isAsyn = false )
    public void openvoicesearch(String id, String params) {
        VoiceSearchActivity.startActivity ( mContext );
    }

    /**
     * 根据dp转像素
     */
    @ActionAnnotation ( isAsyn = false )
    public void dp2px(String id, String params) {
        Map<String,String> data=new HashMap<>();
        try {
            JSONObject obj = new JSONObject ( params );
            int dp = obj.optInt ( "dp" );
            data.put ( "px",CommonUtils.dp2px ( dp )+"");
        } catch (Exception e) {
        }

        ResponeUtil.callJsNew ( mWebview, id, Jsons.toJson ( data ) );
    }

    @Override
    @ActionAnnotation ( isAsyn = false )
    public void contentLoaded(String id, String params) {
    }

    @ActionAnnotation ( isAsyn = false )
    public void getsmallappinfo(String id, String params) {
    }

    @Override
    @ActionAnnotation ( isAsyn = false )
    public void locate(String id, String params) {
    }

    @ActionAnnotation ( isAsyn = false )
    public void menu(String id, String params) {
    }

    @ActionAnnotation ( isAsyn = true )
    public void showworkunionbar(String id, String params) {
    }


}
