package com.huawei.hwmconf.presentation.constant;

/**
 * Constants of the meeting screens.
 */
public class Constants {
    public enum PERMIT_RECORD_TYPE {
        PERMIT_ONLY_SELF(0),
        PERMIT_EVERYONE_USER(1),
        PERMIT_PART_USER(2);

        private final String value;

        PERMIT_RECORD_TYPE(int value) {
            this.value = String.valueOf(value);
        }

        /**
         * Type key of the record-permission menu item.
         */
        public String getRecordType() {
            return value;
        }
    }

    /**
     * Dots appended in turn to a text that is in progress; the last is the widest.
     */
    public static final String[] POINT_ARRAY = {".", "..", "..."};

}
