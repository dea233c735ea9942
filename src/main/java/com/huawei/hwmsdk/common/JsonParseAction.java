package com.huawei.hwmsdk.common;

import org.json.JSONObject;

/**
 * Turns the JSON payload of one SDK callback into the object handed to the caller.
 */
public interface JsonParseAction {
    Object parse(JSONObject object);
}
