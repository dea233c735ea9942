package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.model.GalleryVideoMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the page-splitting strategy of a gallery mode; the strategies are shared singletons.
 */
public class GalleryVideoStrategyFactory {
    private static final Map<GalleryVideoMode, GalleryVideoStrategy> STRATEGIES = new HashMap<>();

    static {
        STRATEGIES.put(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF, new FourVideoContainSelfStrategy());
    }

    public static GalleryVideoStrategy getStrategy(GalleryVideoMode mode) {
        return STRATEGIES.get(mode);
    }
}
