package com.huawei.cloudlink.tup.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response or notification of the native engine: its "result" code and its "param" object.
 */
public class TupResult {
    private int result;

    private JSONObject param;

    protected TupResult() {
    }

    /**
     * Text that is not JSON gives result -1 and no param.
     */
    public static TupResult newInstance(String response) {
        TupResult tupResult = new TupResult();
        try {
            JSONObject json = new JSONObject(response);
            tupResult.result = json.optInt("result");
            tupResult.param = json.optJSONObject("param");
        } catch (JSONException | NullPointerException e) {
            tupResult.result = -1;
        }
        return tupResult;
    }

    public int getResult() {
        return result;
    }

    public JSONObject getParam() {
        return param;
    }

    public boolean has(String key) {
        return param != null && param.has(key);
    }
}
