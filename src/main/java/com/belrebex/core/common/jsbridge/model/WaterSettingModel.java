package com.belrebex.core.common.jsbridge.model;

import java.io.Serializable;
import java.util.List;

/**
 * Watermark settings from the server: one switch with its text parts for all pages (global) and
 * one each for the contacts list, chats and files, plus the drawing style.
 */
public class WaterSettingModel implements Serializable {

    private WaterSettingItem global;
    private WaterSettingItem businessList;
    private WaterSettingItem im;
    private WaterSettingItem file;
    private WaterSettingStyle style;
    private boolean open;
    private String mode;

    public WaterSettingItem getGlobal() {
        return global;
    }

    public WaterSettingItem getBusinessList() {
        return businessList;
    }

    public WaterSettingItem getIm() {
        return im;
    }

    public WaterSettingItem getFile() {
        return file;
    }

    public WaterSettingStyle getStyle() {
        return style;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * "global" or "dept": whether the global setting or the org's own one applies.
     */
    public String getMode() {
        return mode;
    }

    /**
     * Whether the watermark shows on a kind of page, and what it is made of.
     */
    public static class WaterSettingItem implements Serializable {
        private boolean open;
        private List<WaterSettingConfig> config;

        public boolean isOpen() {
            return open;
        }

        public List<WaterSettingConfig> getConfig() {
            return config;
        }
    }

    /**
     * One part of the watermark text: a key such as username, mobile, account, date, time or
     * custom, with the text of a custom part.
     */
    public static class WaterSettingConfig implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * How the watermark is drawn; zero values mean the defaults.
     */
    public static class WaterSettingStyle implements Serializable {
        private int type;
        private int size;
        private int margin;
        private int opacity;
        private int radius;
        private String color;

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getMargin() {
            return margin;
        }

        public int getOpacity() {
            return opacity;
        }

        public int getRadius() {
            return radius;
        }

        public String getColor() {
            return color;
        }
    }
}
