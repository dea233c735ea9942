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
        // Ordering uses sequence only; equal sequences compare as 0.
        return Integer.compare(this.sequence, o.sequence);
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
