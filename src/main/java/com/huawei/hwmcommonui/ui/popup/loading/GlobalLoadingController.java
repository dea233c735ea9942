package com.huawei.hwmcommonui.ui.popup.loading;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loadings that are showing; a loading leaves when it is dismissed.
 */
public final class GlobalLoadingController {
    private static final List<GlobalLoading> LOADINGS = new ArrayList<>();

    private GlobalLoadingController() {
    }

    static synchronized void addLoading(GlobalLoading loading) {
        LOADINGS.add(loading);
    }

    static synchronized void removeLoading(GlobalLoading loading) {
        LOADINGS.remove(loading);
    }
}
