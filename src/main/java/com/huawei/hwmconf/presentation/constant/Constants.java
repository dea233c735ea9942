package com.huawei.hwmconf.presentation.constant;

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

    public static final int POINT_ARRAY = 0;

}
