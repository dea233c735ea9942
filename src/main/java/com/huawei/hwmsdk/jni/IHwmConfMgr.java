/*
 * Declares native calls that join meetings by id or anonymously, accept or reject invitations,
 * create, book, modify or cancel meetings, and query meeting and VMR information. Each call takes
 * a parameter object or an id and returns whatever the native side returns. A single shared
 * instance comes from getInstance.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.SupportCapability;

public class IHwmConfMgr {

    private static final IHwmConfMgr INSTANCE = new IHwmConfMgr();

    public static IHwmConfMgr getInstance() {
        return INSTANCE;
    }

    /**
     * The callback is a long rather than a Java object, so nothing on the Java side keeps it alive
     * or validates it.
     */
    public native void setConfMgrNotifyCallback(long callback);

    public native void setConfMgrResultCallback(long callback);

    public native int joinConfById(JoinConfByIdParam param);

    public native int joinConfAnonymouslyById(AnonymousJoinConfParam param);

    public native int acceptConf(AcceptConfParam param);

    public native int rejectConf(int inviteId);

    public native int createConf(CreateConfParam param);

    public native int cancelConf(CancelConfParam param);

    public native int modifyConf(ModifyConfParam param);

    public native int bookConf(BookConfParam param);

    public native int modifyVmrInfo(ModifyVmrParam param);

    /**
     * Unlike the query methods below, which return an int, this call returns the list information
     * directly as a String.
     */
    public native String getConfListInfo();

    public native int queryConfInfo(String confId);

    public native int queryVmrInfo();

    public native int setClientCapability(SupportCapability capability);

    /**
     * A boolean answer read from native code on each call, with no caching in this class.
     */
    public native boolean isInConf();


}
