/*
 * Declares additional native join and booking paths: direct, nonce, verification-code, link and
 * pair-code joins, slider checks, key-log upload, and QR-code pairing calls that start, query
 * state and end. Every operation returns an int from native code. Two setters take a long for
 * callbacks, and the class keeps no Java-side state between calls.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;

public class IHwmPrivateConfMgr {
    private static final IHwmPrivateConfMgr INSTANCE = new IHwmPrivateConfMgr();

    public static IHwmPrivateConfMgr getInstance() {
        return INSTANCE;
    }

    public native void setPrivateConfMgrNotifyCallback(long callback);

    public native void setPrivateConfMgrResultCallback(long callback);

    public native int bookCtdConf(BookConfParam conf);

    public native int joinConfDirect(JoinConfParam info);

    public native int refreshSlider();

    public native int checkNeedSliderAuth(String confId, String token);

    public native int setUploadKeyLog(boolean isUpload);

    public native int startQrCodePair(StartPairParam param);

    /**
     * Takes the same parameter as startQrCodePair; the two differ only in which native entry point
     * is called.
     */
    public native int startQrCodePairForce(StartPairParam param);

    public native int getConfPairState();

    public native int endQrCodePair();

    public native int joinConfByNonce(NonceJoinConfParam info);

    /**
     * The code and the enum go to native code unchanged; a null for either is not caught here.
     */
    public native int joinConfByVerifyCode(String verifyCode, AutoRegisterMode isAutoRegister);

    public native int joinConfByLink(ConfJoinByLinkParam param);

    /**
     * Both len and type are plain ints passed straight through, and no range is checked here.
     */
    public native int requestVerifycode(int len, int type);

    public native int joinPairConf(String pairCode);
}
