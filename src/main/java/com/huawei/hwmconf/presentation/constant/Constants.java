package com.huawei.hwmconf.presentation.constant;

public class Constants {
    public enum PERMIT_RECORD_TYPE {
        PERMIT_ONLY_SELF(0),
        PERMIT_EVERYONE_USER(1),
        PERMIT_PART_USER(2);

        private final int value;

        PERMIT_RECORD_TYPE(int value) {
            this.value = value;
        }

        public int getRecordType() {
            return value;
        }
    }

    public static final int POINT_ARRAY = 0;

}
