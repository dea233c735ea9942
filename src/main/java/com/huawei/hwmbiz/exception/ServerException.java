package com.huawei.hwmbiz.exception;

public class ServerException {
    public ServerException(Object obj, Object obj2) {
    }

    public static int getStatusCodeFromThrowable(Throwable throwable) {
        return 0;
    }

}
