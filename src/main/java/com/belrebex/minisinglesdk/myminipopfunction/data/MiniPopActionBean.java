package com.belrebex.minisinglesdk.myminipopfunction.data;

import java.io.Serializable;

public class MiniPopActionBean implements Serializable, Comparable<MiniPopActionBean> {
    /**
     * action : string
     * name : 举报
     * config : {"type":1}
     * sequence : 1
     */

    public String action;
    public String name;
    public ConfigBean config;
    public int sequence;
    public String iconUrl;
    public int flag;

    @Override
    public int compareTo(MiniPopActionBean o) {
        // Ordering uses sequence only and never returns 0, so equal sequences keep no defined
        // relative order when sorted.
        if (this.sequence < o.sequence) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * Per-action settings; reverseIcon holds an alternate icon URL that is used only for some
     * types.
     */
    public static class ConfigBean implements Serializable {
        /**
         * type : 1
         * reverseIcon : url（1为反转icon后的url，2为空）
         */

        public int type;
        public String reverseIcon;
    }
}
