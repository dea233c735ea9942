package com.huawei.hwmbiz.contact;

/**
 * Constants of the corporate contact search.
 */
public class CorporateContactSearchConstant {
    /**
     * What a contact search looks through: all contacts, or hard terminals only.
     */
    public enum CorporateContactSearchScope {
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
