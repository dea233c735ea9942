/*
 * Copies each needed view id from R.id into a constant of a nested id class. Code can then write
 * R2.id.name and get the same value as R.id.name. Every field is assigned straight from its R.id
 * entry, so the two sets of values stay equal.
 */
package com.belrebex.base;

/**
 * 供注解使用的资源 id 常量, 与 R 中的同名 id 取值相同
 */
public final class R2 {

    /**
     * Named id, in lower case, to mirror R.id, so references differ only in the outer class name.
     */
    public static final class id {
        public static final int back = R.id.back;
        public static final int back_layout = R.id.back_layout;
        public static final int btnCancel = R.id.btnCancel;
        public static final int btnConfirm = R.id.btnConfirm;
        public static final int close = R.id.close;
        public static final int confirm_tv = R.id.confirm_tv;
        public static final int custom_date_pickview = R.id.custom_date_pickview;
        public static final int custom_layout = R.id.custom_layout;
        public static final int custom_time_pickview = R.id.custom_time_pickview;
        public static final int custom_title_tv = R.id.custom_title_tv;
        public static final int day_pickview = R.id.day_pickview;
        public static final int divider = R.id.divider;
        public static final int help_iv = R.id.help_iv;
        public static final int hour_pickview = R.id.hour_pickview;
        public static final int min_pickview = R.id.min_pickview;
        public static final int month_pickview = R.id.month_pickview;
        public static final int specific_date_pickview = R.id.specific_date_pickview;
        public static final int specific_layout = R.id.specific_layout;
        public static final int specific_title_tv = R.id.specific_title_tv;
        public static final int sub_title = R.id.sub_title;
        public static final int title = R.id.title;
        public static final int title_date_tv = R.id.title_date_tv;
        public static final int title_weekday_tv = R.id.title_weekday_tv;
        public static final int year_pickview = R.id.year_pickview;
        /**
         * Named differently from its resource: layout_2 holds R.id.layout.
         */
        public static final int layout_2 = R.id.layout;
        /**
         * modeLayout holds R.id.mode_layout, in camelCase rather than the resource's snake_case.
         */
        public static final int modeLayout = R.id.mode_layout;
    }
}
