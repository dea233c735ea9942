package com.belrebex.mail;

/**
 * Constant copies of the R ids that the login screen names in its binding annotations (annotation
 * values must be constants); the values are those aapt gives the same names in R.
 */
public final class R2 {
    public static final class id {
        public static final int back = 0x7f0c010c;
        public static final int bind_cb = 0x7f0c01ab;
        public static final int bind_iv = 0x7f0c01ac;
        public static final int bind_layout = 0x7f0c01ad;
        public static final int clear_btn = 0x7f0c01ae;
        public static final int clear_password_btn = 0x7f0c01af;
        public static final int drop_list = 0x7f0c01b0;
        public static final int help_iv = 0x7f0c01b1;
        public static final int ib_submit = 0x7f0c0197;
        public static final int org_name_tv = 0x7f0c01b2;
        public static final int password_et = 0x7f0c01b3;
        public static final int root_layout = 0x7f0c01b4;
        public static final int title_top_bar = 0x7f0c01b5;
        public static final int username_et = 0x7f0c01b6;
    }
}
