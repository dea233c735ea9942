package com.huawei.hwrouter.audiorouter;

import java.util.List;

/**
 * List helpers of the audio router.
 */
final class CustomUtil {
    private CustomUtil() {
    }

    static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
