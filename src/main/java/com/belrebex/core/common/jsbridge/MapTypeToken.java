/*
 * Gson TypeToken subclass that captures Map<String, String> as a type for JSON parsing.
 */
package com.belrebex.core.common.jsbridge;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, String>> {
    final SchemaController controller;
    MapTypeToken(SchemaController controller) {
        this.controller = controller;
    }
}
