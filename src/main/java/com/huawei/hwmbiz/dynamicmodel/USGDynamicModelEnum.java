package com.huawei.hwmbiz.dynamicmodel;

/**
 * Downloadable models the server can offer; the name is the one the server lists them under.
 */
public enum USGDynamicModelEnum {
    VIRTUAL_BACKGROUND("virtual_background"),
    SUPER_RESOLUTION("super_resolution");

    private final String name;

    USGDynamicModelEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
