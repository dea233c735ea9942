package com.huawei.hwmbiz.contact;

public class CorporateContactSearchConstant {
    public enum CorporateContactSearchScope {
        ALL(0),
        HARD_TERMINAL(1);

        private final int value;

        CorporateContactSearchScope(int value) {
            this.value = value;
        }
    }
    public static enum CorporateContactSearchScope {
        ALL(0),
        HARD_TERMINAL(1);

        private final int value;

        CorporateContactSearchScope(int value) {
            this.value = value;
        }

        public int getDescribe() {
            return value;
        }
    }
}
