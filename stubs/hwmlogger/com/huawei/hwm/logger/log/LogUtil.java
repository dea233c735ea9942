// Stand-in for the meeting SDK's logger com.huawei.hwm.logger, not served: logs go to android.util.Log, no files.
package com.huawei.hwm.logger.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void initECSLog(boolean encrypt, String logPath, String fileName, int maxSize, int maxCount) {
        Log.i("HWM", "log to android.util.Log instead of " + logPath + "/" + fileName);
    }
}
