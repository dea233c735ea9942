/*
 * Holds a fixed lookup table from older host strings to their replacements. The groups are marked
 * TEH and PRO. For most hosts, entries exist as a full URL, as host plus port, and as a bare host.
 * Every key and value is a plain string, so a lookup matches only the exact form stored.
 */
package com.belrebex.base.core.utils;

import java.util.HashMap;

public interface Constants {
    /**
     * The double-brace initializer fills an anonymous HashMap subclass once, when the interface is
     * initialized. Being a HashMap, it can still be modified at runtime.
     */
    HashMap<String, String> REPLACE_HOST = new HashMap<String, String>() {
        {
            //TEH
            put("http://172.21.142.44:21009", "https://staging.service.example:21008");
            put("172.21.142.44:21009", "staging.service.example:21008");
            put("172.21.142.44", "staging.service.example");

            // Keys that already use the named host only change the port, and where a scheme is
            // present it becomes https. For these keys no bare-host entry exists.
            put("https://staging.service.example:21009", "https://staging.service.example:21008");
            put("http://staging.service.example:21009", "https://staging.service.example:21008");
            put("staging.service.example:21009", "staging.service.example:21008");

            put("http://203.0.113.65:21008", "https://staging.service.example:21008");
            put("203.0.113.65:21008", "staging.service.example:21008");
            put("203.0.113.65", "staging.service.example");

            //PRO
            put("https://service.example:21007", "https://service.example:21006");
            put("http://service.example:21007", "https://service.example:21006");
            put("service.example:21007", "service.example:21006");

            put("http://172.21.142.31:21007", "https://service.example:21006");
            put("172.21.142.31:21007", "service.example:21006");
            put("172.21.142.31", "service.example");

            put("http://203.0.113.67:21006", "https://service.example:21006");
            put("203.0.113.67:21006", "service.example:21006");
            put("203.0.113.67", "service.example");

        }
    };

}
