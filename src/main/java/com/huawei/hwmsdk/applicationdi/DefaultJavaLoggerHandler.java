/*
 * Adapts the foundation logger interface onto LogUI. The constructor sets up file logging under
 * the given directory. Each level method puts "[type]" before the message when type is non-empty,
 * then forwards it to the LogUI level with the same letter; only c differs.
 */
package com.huawei.hwmsdk.applicationdi;

import android.text.TextUtils;

import com.huawei.hwm.logger.log.LogUI;
import com.huawei.hwm.logger.log.LogUtil;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;

public class DefaultJavaLoggerHandler implements IJavaLoggerHandler {
    public DefaultJavaLoggerHandler(String logPath) {
        // Logs go to meeting.txt under logPath. The size argument is 5 * 1024 * 1024 = 5,242,880,
        // and the last argument is 3.
        LogUtil.initECSLog(false, logPath, "meeting.txt", 5 * 1024 * 1024, 3);
    }

    @Override
    public void v(String type, String info) {
        LogUI.v(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }

    @Override
    public void d(String type, String info) {
        LogUI.d(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }

    @Override
    public void i(String type, String info) {
        LogUI.i(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }

    @Override
    public void c(String type, String info) {
        // Click events have no level of their own and are logged at info with a [UserClick] tag
        // after the type. For example, type "Conf" with info "ok" logs "[Conf][UserClick]ok", and
        // an empty type logs "[UserClick]ok".
        LogUI.i(TextUtils.isEmpty(type) ? "[UserClick]" + info : "[" + type + "][UserClick]" + info);
    }

    @Override
    public void w(String type, String info) {
        LogUI.w(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }

    @Override
    public void e(String type, String info) {
        LogUI.e(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }

    @Override
    public void j(String type, String info) {
        LogUI.j(TextUtils.isEmpty(type) ? info : "[" + type + "]" + info);
    }
}
